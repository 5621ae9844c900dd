/*
 * Keeps hospital website data: hospital information, columns, department and doctor details,
 * doctor, news and item lists. Each data action stores its "success_data" payload in a field
 * before emitting the type string, except the config case, which only passes its payload on.
 * getDoctorListByTitle derives a filtered view from the stored doctor list without changing it.
 */
package com.torrivio.fzuser.stores;

import android.text.TextUtils;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DoctorDetailInfo;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.model.HosChageBean;
import com.torrivio.fzuser.model.NewsBean;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalStore extends Store {

    public HospitalStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

     //记录当前网站首页的医院信息
     WebsiteHospitalInfoBean mHospitalInfo;
     //记录自定义栏目列表
     List<WebsiteColumnBean> mColumnList;
     /**
      * Department detail from the last "get_department_info" action, or null before one arrives.
      */
     DepartmentDetailInfo mDepartmentInfo;
     DoctorDetailInfo mDoctorInfo;
     /**
      * This is the source list for getDoctorListByTitle and is replaced wholesale by each
      * "get_doctor_list" action.
      */
     List<DoctorInfoBean> mDoctorList;
     List<NewsBean> mNewsList;
     List<HosChageBean> mItemList;

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_hospital_info": //获取医院信息
                mHospitalInfo = (WebsiteHospitalInfoBean) action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;
            case "get_department_info":
                mDepartmentInfo = (DepartmentDetailInfo) action.getData().get("success_data");
                emitStoreChange("get_department_info");
                break;
            case "get_doctor_info":
                mDoctorInfo = (DoctorDetailInfo) action.getData().get("success_data");
                emitStoreChange("get_doctor_info");
                break;
            case "get_doctor_list":
                mDoctorList = (List<DoctorInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_list");
                break;
            case "get_navigation":
                mNewsList = (List<NewsBean>) action.getData().get("success_data");
                emitStoreChange("get_navigation");
                break;
            case "get_itemlist":
                mItemList = (List<HosChageBean>) action.getData().get("success_data");
                emitStoreChange("get_itemlist");
                break;
            //获取configbean 以供使用。
            case "action_get_configbean":
                emitStoreChange("action_get_configbean",action.getData().get("success_data"));
                break;
            //获取自定义栏目结果
            case "get_columist":
                mColumnList = (List<WebsiteColumnBean>) action.getData().get("success_data");
                emitStoreChange("get_columist");
                break;

        }
    }

    public List<WebsiteColumnBean> getColumnList() {
        return mColumnList;
    }

    public List<DoctorInfoBean> getDoctorList() {
        return mDoctorList;
    }

    public List<NewsBean>getNewsList(){
        return mNewsList;
    }

    public List<HosChageBean>getItemList(){
        return mItemList;
    }

    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }

    public DepartmentDetailInfo getDepartmentInfo() {
        return mDepartmentInfo;
    }

    public DoctorDetailInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    /**
     * Builds a new list from mDoctorList in the same order, keeping doctors by the text of
     * cli_job_title. Passing true keeps titles containing "副". Passing false keeps titles that
     * contain "主任" but not "副". So "副主任" goes only to the true list, "主任" only to the false list,
     * and a title with neither goes to neither.
     */
    public List<DoctorInfoBean> getDoctorListByTitle(boolean deputy){
        List<DoctorInfoBean> deputyList = new ArrayList<>();
        // If no doctor list has been stored, the result is null rather than an empty list, so
        // callers must handle both.
        if(mDoctorList==null){
            return null;
        }
        for(int i=0,len = mDoctorList.size();i<len;i++){
            DoctorInfoBean doctorInfoBean = mDoctorList.get(i);
            // Entries with a null or empty title are skipped under both flags.
            if(!TextUtils.isEmpty(doctorInfoBean.cli_job_title)){
                if(deputy&&doctorInfoBean.cli_job_title.contains("副")){
                    deputyList.add(doctorInfoBean);
                }else if(!deputy&&!doctorInfoBean.cli_job_title.contains("副")&& doctorInfoBean.cli_job_title.contains("主任")){
                    deputyList.add(doctorInfoBean);
                }
            }
        }
        return deputyList;
    }
}
