/*
 * Loads report lists and details for a patient. Each method makes one API call bracketed by
 * "request_start" and "request_end", then dispatches either a named success event with the payload
 * or "common_fail" with the error message. The list calls and getReportPhDetail forward
 * response.list, while getReportDetail forwards the whole ReportDetailBean. getReportInfo,
 * getPhyReportInfo and getReportPhDetail pass the same fixed string literal as their first API
 * argument; the other two methods do not.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PhysicalDetailBean;
import com.torrivio.fzuser.model.PhysicalResultBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportDetailBean;

/**
 * desc   : 我的报告相关的creator
 */
public class ReportActionsCreator extends BaseRxAction {
    public ReportActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getReportInfo(final String patient_id, final String medical_no, final String date_start, final String date_end, final String category) {
        mDispatcher.dispatch("request_start");
        // The date range and category are passed through as given; their format and order are not
        // checked here.
        addSubscription(ApiWrapper.getInstance().queryReportList("fzsdyrmyyadmin", medical_no, patient_id, date_start, date_end, category), new MyCallBack<CommonListResponse<ReportBean>>() {

            @Override
            public void onSuccess(CommonListResponse<ReportBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_report", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void getReportList(final String medicalNo, final String patient_id, final String date) {
        mDispatcher.dispatch("request_start");
        // Unlike getReportInfo, no fixed literal is passed; the query uses only medicalNo,
        // patient_id and date.
        addSubscription(ApiWrapper.getInstance().queryReportPhList(medicalNo, patient_id,date), new MyCallBack<CommonListResponse<ReportBean>>() {
            @Override
            public void onSuccess(CommonListResponse<ReportBean> response) {
                System.out.println("onSuccess:");
                // The separate event name get_report_phlist keeps this list apart from get_report,
                // so listeners can handle each one on its own.
                mDispatcher.dispatch("get_report_phlist", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
//获取体检报告列表
    public void getPhyReportInfo(final String patient_id,final String physical_id){
        mDispatcher.dispatch("request_start");
        // Takes a physical_id instead of a date range, and results arrive as PhysicalResultBean
        // items under get_report_main.
        addSubscription(ApiWrapper.getInstance().queryPhyReportList("fzsdyrmyyadmin",patient_id, physical_id), new MyCallBack<CommonListResponse<PhysicalResultBean>>() {

            @Override
            public void onSuccess(CommonListResponse<PhysicalResultBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_report_main", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void getReportDetail(final ReportBean reportInfo) {
        mDispatcher.dispatch("request_start");
        // The whole ReportBean is handed to the API call rather than chosen fields.
        addSubscription(ApiWrapper.getInstance().queryReportDetail(reportInfo), new MyCallBack<ReportDetailBean>() {

            @Override
            public void onSuccess(ReportDetailBean response) {
                System.out.println("onSuccess:");
                // The event name here is get_report_detai, which is not the same as
                // get_report_detail used by getReportPhDetail, so listeners must match each
                // spelling exactly as written.
                mDispatcher.dispatch("get_report_detai", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 体检报告详情
     * @param medicalNo
     * @param patient_id
     * @param physicalId
     */
    public void getReportPhDetail(final String medicalNo, final String patient_id, final String physicalId) {
        mDispatcher.dispatch("request_start");
        // The detail arrives as a list of PhysicalDetailBean, not as a single bean as in
        // getReportDetail.
        addSubscription(ApiWrapper.getInstance().queryReportPhDetail("fzsdyrmyyadmin",medicalNo, patient_id,physicalId), new MyCallBack<CommonListResponse<PhysicalDetailBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PhysicalDetailBean> response) {
                System.out.println("onSuccess:");
                // Listeners of get_report_detail receive a List, not a single detail object.
                mDispatcher.dispatch("get_report_detail", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
