/*
 * Adds payment result, channel and error keys to those inherited from BaseActions.
 */
package com.torrivio.fzuser.actions;

public interface PayOrderActions extends BaseActions{

    String UNIQUE_ERROR_OVERTIME = "error_overtime";
    String UNIQUE_ERROR_PAY_FAILED = "pay_failed";

    String ACTION_QUERY_PAY_RESULT = "query_pay";
    String ACTION_SELECT_PAY_CHANNEL = "select_pay_channel";
    String ACTION_PAY_SUCCEED  = "pay_succeed";

}
