/*
 * Callback interface for the two actions on an appointment-history row.
 */
package com.torrivio.fzuser.view.listener;

import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;

/**
 * 我的预约挂号，点击项监听
 */

public interface OnAppointmentHistoryItemClickListener {
    /**
     * index is the row position, passed along with that row's record.
     */
    void onDetailClick(int index,SubscriptionRegisterInfoBean signInInfo);
    void onFastAppointmentClick(int index,SubscriptionRegisterInfoBean signInInfo);
}
