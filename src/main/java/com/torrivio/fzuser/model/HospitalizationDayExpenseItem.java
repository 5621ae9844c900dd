/*
 * One expense line: price, fee type, amount and count, all as strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class HospitalizationDayExpenseItem implements Serializable  {
        public String price;
        public String fee_type;
        public String amount;
        public String count;
}
