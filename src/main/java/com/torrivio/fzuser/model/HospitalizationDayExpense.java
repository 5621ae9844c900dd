/*
 * A day's inpatient expense: campus, total amount and patient identifiers, with one item per fee
 * line.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

public class HospitalizationDayExpense implements Serializable  {
    public String hospital_area_id;
    public String totle_amt;
    public String id_card;
    public String hosid;
    public List<HospitalizationDayExpenseItem> list;
}
