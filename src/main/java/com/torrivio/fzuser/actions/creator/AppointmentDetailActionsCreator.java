/*
 * Turns appointment and registration requests from the UI into ApiWrapper calls and reports each
 * outcome as a string-keyed event on the Dispatcher. Most methods dispatch "request_start" first
 * and "request_end" from onFinish. Results go out under a method-specific event with a
 * "success_data" payload. Failures go out as "common_fail" with the message under "error_msg";
 * addRegister is the exception. createSpecialPayOrder chains two calls, creating the order and
 * then choosing the pay channel, and closes its own request before reloading the detail through
 * queryRegSubDetail.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderChannelInfoBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Declares no fields of its own: mDispatcher and addSubscription come from BaseRxAction, so every
 * event from these methods reaches the dispatcher passed to the constructor.
 */
public class AppointmentDetailActionsCreator extends BaseRxAction {
    public AppointmentDetailActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询实时就诊信息
     */
    public void qryPatientRealTime(String id_card) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryPatientRealTime(id_card), new MyCallBack<PatientInfoBean>() {
            @Override
            public void onSuccess(PatientInfoBean patientInfoBean) {
                // Only the his_no field is forwarded, not the whole bean, so listeners of this
                // event receive a String.
                mDispatcher.dispatch("action_get_patient_status","success_data",patientInfoBean.his_no);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 获取点的患者信息
     */
    public void queryPatient(String selectedPatientId, String patientName) {
        // Returns before "request_start" when both keys are empty, so no loading state is opened
        // and no event at all is sent for that call.
        if (TextUtils.isEmpty(selectedPatientId) && TextUtils.isEmpty(patientName)) {
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> listCommonListResponse) {
                List<PatientInfoBean> patientInfoBeanList = listCommonListResponse.list;
                if (patientInfoBeanList != null && patientInfoBeanList.size() != 0) {
                    // The guard above means an empty selectedPatientId implies a non-empty
                    // patientName, so patientName.equals is never called on null here. When both
                    // are given, the id wins and the name is ignored.
                    if (TextUtils.isEmpty(selectedPatientId)) {
                        // The whole patient list is fetched and filtered on the client; the first
                        // entry whose real_name matches is dispatched. With two patients of the
                        // same name, only the earlier one is sent. If none matches, only
                        // "request_end" follows.
                        for (PatientInfoBean patientInfoBean : patientInfoBeanList) {
                            if (patientName.equals(patientInfoBean.real_name)) {
                                mDispatcher.dispatch("get_patient", "success_data", patientInfoBean);
                                break;
                            }
                        }

                    } else {
                        // Same first-match rule as the name search, keyed on patient_id; an id
                        // absent from the list produces no "get_patient" event.
                        for (PatientInfoBean patientInfoBean : patientInfoBeanList) {
                            if (selectedPatientId.equals(patientInfoBean.patient_id)) {
                                mDispatcher.dispatch("get_patient", "success_data", patientInfoBean);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 查询挂号/预约信息详情
     */
    public void queryRegSubDetail(String type, String subscriptionId) {
        mDispatcher.dispatch("request_start");
        // type is passed through unchanged; createSpecialPayOrder calls this with "2" and the
        // register id after a payment.
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(type, subscriptionId), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
                // Also reached from createSpecialPayOrder after payment, to refresh the detail
                // with its own "request_start"/"request_end" pair.
                mDispatcher.dispatch("query_sub_detail", "success_data", subscriptionRegisterInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 取消预约单
     *
     * @param orderNo
     */
    public void cancelSubscription(String orderNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelSubscription(orderNo), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
                // The cancelled record is sent back as the payload so the screen can show the
                // updated state.
                mDispatcher.dispatch("cancel_subscription", "success_data", subscriptionRegisterInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 取消挂号
     *
     * @param registerNo
     */
    public void cancelRegister(String registerNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelRegister(registerNo), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
                // Uses the same "cancel_subscription" event as cancelSubscription, so listeners
                // handle a cancelled registration and a cancelled appointment in one place.
                mDispatcher.dispatch("cancel_subscription", "success_data", subscriptionRegisterInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 预缴预约挂号费
     */
    public void createPrepayOrder(String patientId, String price, String cardNo, String scheduleId, String date, String noons, String sourceId, String timeSlot) {
        mDispatcher.dispatch("request_start");
        // Arguments are passed in createOrder's positional order, not this method's parameter
        // order: cardNo comes before price, and timeSlot before sourceId. The last argument is an
        // empty string.
        addSubscription(ApiWrapper.getInstance().createOrder(
                patientId,
                cardNo,
                price,
                scheduleId,
                date,
                noons,
                timeSlot,
                sourceId,
                ""
        ), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                mDispatcher.dispatch("prepay_order", "success_data", orderInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 预缴预约挂号费
     */
    public void createPrepayOrder(String patientId, String cardNo, String price, String orderId, String registerNo, String sourceId) {
        mDispatcher.dispatch("request_start");
        // This overload fills createOrder's schedule slot with the constant "prepaySrc" and the
        // next one with "". orderId and registerNo go in the positions the other overload uses for
        // noons and timeSlot, and the final argument is "app". Both overloads report through
        // "prepay_order".
        addSubscription(ApiWrapper.getInstance().createOrder(
                patientId,
                cardNo,
                price,
                "prepaySrc",
                "",
                orderId,
                registerNo,
                sourceId,
                "app"
        ), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                mDispatcher.dispatch("prepay_order", "success_data", orderInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 预约挂号费用缴费
     */
    public void createSpecialPayOrder(String patientId, final String totle_amt, final String cardNo, String scheduleId, final String registerId) {
        mDispatcher.dispatch("request_start");
        // Uses addSubscriptionChain so the pay-channel request runs only after the order has been
        // created. The callback below receives the second call's result, not the order.
        addSubscriptionChain(ApiWrapper.getInstance().createOrder(
                patientId,
                cardNo,
                totle_amt,
                scheduleId,
                registerId,
                null,
                null,
                "",
                ""
        ), new Function<MResponse<OrderInfoBean>, Observable<MResponse<OrderChannelInfoBean>>>() {
            @Override
            public Observable<MResponse<OrderChannelInfoBean>> apply(MResponse<OrderInfoBean> orderInfoBeanMResponse) throws Exception {
                OrderInfoBean orderInfoBean = orderInfoBeanMResponse.responseData;
                // The created order's id and trade_no feed the channel request; totle_amt is sent
                // again, and the channel is the fixed value "wechatApp".
                return ApiWrapper.getInstance().selectPayChannel(orderInfoBean.id, orderInfoBean.trade_no, totle_amt, "wechatApp");
            }
        }, new MyCallBack<OrderChannelInfoBean>() {
            @Override
            public void onSuccess(OrderChannelInfoBean channelInfoBean) {
                // "request_end" is dispatched before the refresh so this request's start/end pair
                // is closed before queryRegSubDetail opens its own.
                mDispatcher.dispatch("request_end");
                // registerId is captured as final so the callback can use it after the chain
                // completes.
                queryRegSubDetail("2", registerId);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
                // Failure also closes the request itself, because onFinish below sends nothing.
                mDispatcher.dispatch("request_end");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 添加预约挂号
     * _dept_code      科室代码
     * _dept_name      科室名称
     * _doctor_code    医生代码
     * _doctor_name    医生名称
     * _schedule_date  排班日期
     * _schedule_time  排班时段
     * _schedule_id    排班ID
     * _source_id      号源ID
     * _time_slot      时间分段
     * _patient_name   就诊人姓名
     * _phone          手机号
     * _id_card        身份证号
     * _card_type      证件类型
     * _card_no        证件号码
     *
     */
    public void addRegister(String patient_id,String dept_code,
                            String dept_name,String doctor_code,
                            String doctor_name,String schedule_date,
                            String schedule_time,String schedule_id,
                            String source_id,String time_slot,
                            String patient_name,String phone,
                            String id_card,String card_type,
                            String card_no,String gender,String birthday) {

        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addRegister(
                patient_id, dept_code, dept_name, doctor_code, doctor_name, schedule_date,
                schedule_time, schedule_id, source_id, time_slot, patient_name, phone,
                id_card, card_type, card_no, gender, birthday), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean info) {
                mDispatcher.dispatch("action_add_regist_success", "success_data",info);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Unlike the other methods, failure wraps both the error code and the message in
                // an ErrorBean and dispatches it as "unique_fail", so listeners can branch on the
                // code.
                ErrorBean errorBean = new ErrorBean(errorCode, msg);
                mDispatcher.dispatch("unique_fail", "error_msg",errorBean);

            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
