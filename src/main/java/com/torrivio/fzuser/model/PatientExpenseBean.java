/*
 * Serializable holder for one hospital expense entry; the amount and both times are kept as text.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class PatientExpenseBean implements Serializable{
    public String hospitalTime;

    public String totalAmount;

    public String feeType;

    public String expenseId;

    public String outHospitalTime;

}
