/*
 * Caches lab report and physical-exam results for the report screens. onAction prints the action
 * type, stores success_data in the field matching the type, and emits an event of the same name.
 * Listeners then read the data through the getters. Request and common-failure types only forward,
 * and unlisted types are ignored. getPhysicalResultBean narrows the cached get_report_main list to
 * its first element.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PhysicalDetailBean;
import com.torrivio.fzuser.model.PhysicalResultBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportDetailBean;

import java.util.List;

public class ReportStore extends Store {

    /**
     * reportList and reportPhList share the element type ReportBean but are filled by get_report
     * and get_report_phlist respectively, so each keeps its own last result.
     */
    List<ReportBean> reportList;
    List<ReportBean> reportPhList;
    ReportDetailBean reportDetailBean;
    List<PhysicalDetailBean>mPhysicalDetailList;
    List<PhysicalResultBean>mPhysicalResultBean;


    public ReportStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Prints before the switch, so unhandled types are logged too.
        System.out.println("ReportStore:"+action.getType());
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            case "get_report":
                reportList= (List<ReportBean>) action.getData().get("success_data");
                emitStoreChange("get_report");
                break;
            // "get_report_detai" and "get_report_detail" are two distinct types. This one stores a
            // single ReportDetailBean, the other a list of PhysicalDetailBean, so sending the
            // wrong string fills the wrong field.
            case "get_report_detai":
                reportDetailBean= (ReportDetailBean) action.getData().get("success_data");
                emitStoreChange("get_report_detai");
                break;
            case "get_report_phlist":
                reportPhList= (List<ReportBean>) action.getData().get("success_data");
                emitStoreChange("get_report_phlist");
                break;
            case "get_report_main":
                // The whole list is stored, but only getPhysicalResultBean reads it, and that
                // getter returns just element 0.
                mPhysicalResultBean= (List<PhysicalResultBean>) action.getData().get("success_data");
                emitStoreChange("get_report_main");
                break;
            case "get_report_detail":
                mPhysicalDetailList= (List<PhysicalDetailBean>) action.getData().get("success_data");
                emitStoreChange("get_report_detail");
                break;
        }
    }

    public List<ReportBean> getReportList(){
        return reportList;
    }
    public List<PhysicalDetailBean>getPhysicalDetailList(){
        return mPhysicalDetailList;
    }
    /**
     * Returns element 0 of the get_report_main result, or null before that action arrives or when
     * the list is empty.
     */
    public PhysicalResultBean getPhysicalResultBean(){
        return mPhysicalResultBean == null || mPhysicalResultBean.isEmpty() ? null : mPhysicalResultBean.get(0);
    }
    public List<ReportBean> getReportPhList(){
        return reportPhList;
    }
    public  ReportDetailBean getReportDetail(){
        return reportDetailBean;
    }
}
