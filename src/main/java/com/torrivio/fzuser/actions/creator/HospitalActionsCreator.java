/*
 * Wraps hospital-related ApiWrapper queries and turns each reply into Dispatcher events: message
 * configuration, hospital, department and doctor details, doctors by department, news for a
 * column, inpatient charge items, and website columns. Every method dispatches "request_start" and
 * registers its call with addSubscription. Its callback sends one method-specific success action
 * with the data under "success_data", or "common_fail" with the message under "error_msg", then
 * "request_end" from onFinish. Single-record queries pass the bean itself and list queries pass
 * response.list; only the news query turns an empty list into a failure.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ConfigBean;
import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DoctorDetailInfo;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.model.HosChageBean;
import com.torrivio.fzuser.model.NewsBean;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;

/**
 * 功能描述：关于医院相关信息
 */
public class HospitalActionsCreator extends BaseRxAction {

    /**
     * Hands the dispatcher to BaseRxAction; all events below go out through the inherited
     * mDispatcher.
     */
    public HospitalActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
    //应用 消息推送
    public void qryMessageConfig() {
        mDispatcher.dispatch("request_start");
        // Identical to HomeActionsCreator.qryMessageConfig, down to the "action_get_configbean"
        // action, so either creator can serve the same listener.
        addSubscription(ApiWrapper.getInstance().qryMessageConfig(), new MyCallBack<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                mDispatcher.dispatch("action_get_configbean"
                        , "success_data"
                        , configBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // errorCode is dropped here and in every callback below; listeners receive only
                // errorMsg, so they cannot tell failure kinds apart by code.
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });

    }
    //获取医院信息
    public void getHospitalInfo(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryWebsiteHospitalInfo(),new MyCallBack<WebsiteHospitalInfoBean>() {
            @Override
            public void onSuccess(WebsiteHospitalInfoBean websiteHospitalInfoBean) {
                // The WebsiteHospitalInfoBean is passed on as received, with no checks, under
                // "get_hospital_info".
                mDispatcher.dispatch("get_hospital_info","success_data",websiteHospitalInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    //获取科室信息
    public void getDepartmentIntroduce(String departmentId){
        mDispatcher.dispatch("request_start");
        // departmentId goes to getDepartmentInfo unchanged; it is not checked here for null or
        // empty.
        addSubscription(ApiWrapper.getInstance().getDepartmentInfo(departmentId),new MyCallBack<DepartmentDetailInfo>() {
            @Override
            public void onSuccess(DepartmentDetailInfo departmentDetailInfo) {
                // Listeners match on "get_department_info", which differs from the method name
                // getDepartmentIntroduce.
                mDispatcher.dispatch("get_department_info","success_data",departmentDetailInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    //获取医生信息
    public void getDoctorIntroduce(String doctorId){
        mDispatcher.dispatch("request_start");
        // doctorId is forwarded unchecked, as with departmentId above.
        addSubscription(ApiWrapper.getInstance().getDoctorInfo(doctorId),new MyCallBack<DoctorDetailInfo>() {
            @Override
            public void onSuccess(DoctorDetailInfo doctorDetailInfo) {
                // Listeners match on "get_doctor_info", not on the method name getDoctorIntroduce.
                mDispatcher.dispatch("get_doctor_info","success_data",doctorDetailInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }
            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //查询科室下属医生信息
    public void getDoctorList(String  departmentId){
        mDispatcher.dispatch("request_start");
        // The second argument of ApiWrapper.getDoctorList is passed as null here, so departmentId
        // is the only value the caller controls.
        addSubscription(ApiWrapper.getInstance().getDoctorList(departmentId,null),new MyCallBack<CommonListResponse<DoctorInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DoctorInfoBean> response) {
                // Forwards response.list, not the wrapper, under "get_doctor_list".
                mDispatcher.dispatch("get_doctor_list","success_data",response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });

    }
    //首页 通知和公告
    public void getHospitalNavigation(String  columnId){
        mDispatcher.dispatch("request_start");
        // columnId is passed unchanged to queryWebsiteNews; results go out as "get_navigation",
        // not under a news-named action.
        addSubscription(ApiWrapper.getInstance().queryWebsiteNews(columnId),new MyCallBack<CommonListResponse<NewsBean>>() {
            @Override
            public void onSuccess(CommonListResponse<NewsBean> response) {
                // Unlike the other lists, an empty result becomes "common_fail" with a fixed
                // message instead of an empty success, so listeners of "get_navigation" only ever
                // get a non-empty list. A missing list is treated the same as an empty one.
                if(response == null || response.list == null || response.list.size() == 0){
                    mDispatcher.dispatch("common_fail"
                            , "error_msg"
                            , "未查询到结果");
                }else{
                    mDispatcher.dispatch("get_navigation","success_data",response.list);
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }
            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    //住院费用
    public void getItemList(int page,String patientId){
        mDispatcher.dispatch("request_start");
        // page is forwarded with no range check. Each call yields one "get_itemlist" event
        // carrying only that page's list; nothing here combines pages.
        addSubscription(ApiWrapper.getInstance().queryItemList(page,patientId),new MyCallBack<CommonListResponse<HosChageBean>>() {
            @Override
            public void onSuccess(CommonListResponse<HosChageBean> response) {
                mDispatcher.dispatch("get_itemlist","success_data",response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }
            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
  //医院快报
    public void queryWebsiteColumnList(){
        mDispatcher.dispatch("request_start");
        // Takes no arguments; the WebsiteColumnBean list goes out under "get_columist", which
        // listeners must match exactly.
        addSubscription(ApiWrapper.getInstance().queryWebsiteColumnList(),new MyCallBack<CommonListResponse<WebsiteColumnBean>>() {
            @Override
            public void onSuccess(CommonListResponse<WebsiteColumnBean> response) {
                mDispatcher.dispatch("get_columist","success_data",response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }
            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
