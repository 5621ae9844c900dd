/*
 * Card balance for a patient at a hospital; balance is kept as text.
 */
package com.torrivio.fzuser.model;

/**
 * Description : 充值
 */

public class ECardBalanceBean {

    public String patient_id;
    public String patient_card;
    public String real_name;
    public String hospital_name;
    public String hospital_logo;
    public String balance;
}
