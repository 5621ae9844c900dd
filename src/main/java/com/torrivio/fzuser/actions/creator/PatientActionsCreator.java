/*
 * Loads the body-part list with symptoms for a gender, then the departments recommended for a
 * chosen symptom. Each call dispatches request_start, a success event or common_fail, and
 * request_end. Both read a dedicated field of CommonListResponse instead of its list field, and
 * neither checks its arguments locally.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OutpatientSourceBean;
import com.torrivio.fzuser.model.PatientPartBean;

/**
 * 智能导诊：身体部位及症状，按症状推荐科室
 */
public class PatientActionsCreator extends BaseRxAction {

    public PatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //部位列表（带症状），suit_gender 1 男 2 女；服务器把列表放在 partList
    public void getPartList(String suitGender) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getPartList(suitGender), new MyCallBack<CommonListResponse<PatientPartBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientPartBean> response) {
                // A null response gives a null payload, and so does a response without partList;
                // no empty list is substituted, unlike listOf in PayActionsCreator.
                mDispatcher.dispatch("get_part_list", "success_data", response == null ? null : response.partList);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //按症状推荐的科室；服务器把列表放在 outpatientSourceList
    public void queryOutpatientSourceList(String symptomId, String suitGender) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientSource(symptomId, suitGender), new MyCallBack<CommonListResponse<OutpatientSourceBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OutpatientSourceBean> response) {
                // This reads outpatientSourceList, not list, with the same null handling as
                // getPartList; symptomId and suitGender are sent unchecked.
                mDispatcher.dispatch("query_outpatient_source", "success_data", response == null ? null : response.outpatientSourceList);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
