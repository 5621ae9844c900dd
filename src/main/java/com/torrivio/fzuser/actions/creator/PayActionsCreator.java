/*
 * Drives the payment screens: it picks the patient, lists that patient's clinic visits and unpaid
 * items, and creates outpatient or e-card orders. It also queries paid orders and their items and
 * details, inpatient prepayment details, e-card balance and discharge info. Every public method
 * dispatches request_start, sends one ApiWrapper request, answers with a success event or
 * common_fail carrying error_msg, and dispatches request_end from onFinish. List replies go
 * through listOf, so their events never carry null. The query methods that return a single bean
 * turn a null reply into common_fail with a local message, while the two order methods forward
 * their bean unchecked.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ECardBalanceBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OrderInfoChildBean;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.fzuser.model.OutpatientPayItemBean;
import com.torrivio.fzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.PatientOutInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊缴费、缴费记录、住院缴费记录、一卡通余额、出院记录、报告的就诊人
 * 每个请求：request_start，成功或 common_fail，request_end
 */
public class PayActionsCreator extends BaseRxAction {

    public PayActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //获取默认就诊人；selectedPatientId 不为空时取该就诊人
    public void getDefaultPatient(final String selectedPatientId) {
        // selectedPatientId is final so the callback below can compare against it after the reply
        // arrives.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                // listOf turns a null response or list into an empty loop, which falls through to
                // common_no_patient.
                for (PatientInfoBean bean : listOf(response)) {
                    // With no id, the first patient flagged is_default wins; with an id, the first
                    // whose patient_id equals it wins. For example, id "" with A (is_default
                    // false) and B (true) picks B, while id "7" picks the patient whose patient_id
                    // is "7" even if another is default. equals is called on the non-empty id, so
                    // a null patient_id just fails to match.
                    boolean match = TextUtils.isEmpty(selectedPatientId)
                            ? bean.is_default : selectedPatientId.equals(bean.patient_id);
                    if (match) {
                        mDispatcher.dispatch("get_default_patient", "success_data", bean);
                        // Returning here ends the loop, so exactly one get_default_patient is sent
                        // and common_no_patient is skipped.
                        return;
                    }
                }
                // No match is reported as its own event with no payload, separate from
                // common_fail, and request_end still follows from onFinish.
                mDispatcher.dispatch("common_no_patient");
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

    //就诊人的门诊就诊号列表
    public void queryClinicnolist(String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryClinicnolist(patientId), new MyCallBack<CommonListResponse<OutpatientPayClinicnolistBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OutpatientPayClinicnolistBean> response) {
                // This is always a non-null list, possibly empty, so listeners need no null check.
                mDispatcher.dispatch("get_clinicnolist", "success_data", listOf(response));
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

    //一次就诊的待缴费项目
    public void doSelectUnPayRecord(String patientId, String clinicNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(patientId, clinicNo), new MyCallBack<OutpatientPayItemBean>() {
            @Override
            public void onSuccess(OutpatientPayItemBean payItemBean) {
                // A missing or empty item list is reported as common_fail, so get_unpayed only
                // ever carries a bean with at least one item.
                if (payItemBean == null || payItemBean.list == null || payItemBean.list.size() == 0) {
                    mDispatcher.dispatch("common_fail", "error_msg", "暂无待缴费项目");
                } else {
                    mDispatcher.dispatch("get_unpayed", "success_data", payItemBean);
                }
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

    //待缴费项目的明细（结果放在事件里）
    public void queryOutpatientFeeDetail(String hisId, String patientId, String cardType) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientFeeDetail(hisId, patientId, cardType), new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> response) {
                // The detail rows arrive as a non-null list, empty when the server sends none.
                mDispatcher.dispatch("get_unpayed_infos", "success_data", listOf(response));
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

    //门诊缴费下单（支付来源 hisSrc），bizId、visitId 为本次就诊的 visit_id
    public void createOutOrder(String clinicNo, String patientId, String patientCard, String totleAmt,
                               String realName, String idCard, String bizId, String visitId) {
        mDispatcher.dispatch("request_start");
        // The arguments are reordered for ApiWrapper: "hisSrc" follows totleAmt, then come bizId,
        // realName, idCard and visitId. A change to either signature must keep this mapping.
        addSubscription(ApiWrapper.getInstance().createOutOrder(clinicNo, patientId, patientCard, totleAmt,
                "hisSrc", bizId, realName, idCard, visitId), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                // The order bean is forwarded without a null check; createECardOrder dispatches
                // the same prepay_order event.
                mDispatcher.dispatch("prepay_order", "success_data", orderInfoBean);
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

    //一卡通充值下单（支付来源 eCardPay）
    public void createECardOrder(String patientCard, String patientId, String totleAmt, String realName,
                                 String idCard, String hospitalAreaId) {
        mDispatcher.dispatch("request_start");
        // createOrder is used here rather than createOutOrder. "eCardPay" follows totleAmt, and
        // two positions are sent as empty strings: one right after the payment source and one
        // last, after hospitalAreaId.
        addSubscription(ApiWrapper.getInstance().createOrder(patientCard, patientId, totleAmt, "eCardPay", "",
                realName, idCard, hospitalAreaId, ""), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                // This is the same prepay_order event as createOutOrder, so the event name alone
                // does not show which kind of order was created.
                mDispatcher.dispatch("prepay_order", "success_data", orderInfoBean);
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

    //已缴费订单（结果放在事件里），type 1 门诊 2 住院
    public void doSelectHosPayed(String patientId, String type) {
        mDispatcher.dispatch("request_start");
        // type is sent unchecked, and the paid orders come back as a non-null list through listOf.
        addSubscription(ApiWrapper.getInstance().queryHosPaidOrder(patientId, type), new MyCallBack<CommonListResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OrderInfoBean> response) {
                mDispatcher.dispatch("get_payed", "success_data", listOf(response));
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

    //一笔已缴费订单的缴费项目（结果放在事件里）
    public void qryPaidRecord(String tradeNo, String patientId, String cardType) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryPaidRecord(tradeNo, patientId, cardType), new MyCallBack<OrderInfoChildBean>() {
            @Override
            public void onSuccess(OrderInfoChildBean childBean) {
                // Only a null bean or a null list fails here. An empty list still dispatches
                // action_qry_paid_record, unlike doSelectUnPayRecord, which rejects empty lists.
                if (childBean == null || childBean.list == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到缴费项目");
                } else {
                    mDispatcher.dispatch("action_qry_paid_record", "success_data", childBean);
                }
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

    //已缴费项目的明细
    public void doSelectPayedDetail(String hisId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPaidOrderDetail(hisId), new MyCallBack<CommonListResponse<OutpatientPayRecordDetailBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OutpatientPayRecordDetailBean> response) {
                // The detail rows come back as a non-null list through listOf.
                mDispatcher.dispatch("get_payed_detail", "success_data", listOf(response));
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

    //住院预交金缴费详情
    public void queryPaidDetial(String tradeNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPaidDetial(tradeNo), new MyCallBack<OutpatientPayItemFeeDetailBean>() {
            @Override
            public void onSuccess(OutpatientPayItemFeeDetailBean feeDetailBean) {
                // A null reply becomes common_fail with a local message, so
                // action_get_payed_detail never carries null.
                if (feeDetailBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到缴费详情");
                } else {
                    mDispatcher.dispatch("action_get_payed_detail", "success_data", feeDetailBean);
                }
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

    //一卡通余额
    public void qryECardBalance(String phone, String realName, String patientCard, String idCard, String patientId) {
        mDispatcher.dispatch("request_start");
        // All five identity fields are sent unchecked; only the reply is tested, for null.
        addSubscription(ApiWrapper.getInstance().qryECardBalance(phone, realName, patientCard, idCard, patientId), new MyCallBack<ECardBalanceBean>() {
            @Override
            public void onSuccess(ECardBalanceBean balanceBean) {
                if (balanceBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到一卡通余额");
                } else {
                    mDispatcher.dispatch("query_ecardbalance", "success_data", balanceBean);
                }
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

    //出院记录的病人信息
    public void qryOutPatientInfo(String realName, String patientCard) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(realName, patientCard), new MyCallBack<PatientOutInfoBean>() {
            @Override
            public void onSuccess(PatientOutInfoBean outInfoBean) {
                // A null reply becomes common_fail, so action_get_qryoutpatientinfo always carries
                // a bean.
                if (outInfoBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到出院记录");
                } else {
                    mDispatcher.dispatch("action_get_qryoutpatientinfo", "success_data", outInfoBean);
                }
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

    //服务器没带 list 时按空列表处理
    private static <T> List<T> listOf(CommonListResponse<T> response) {
        // A null response and a null list each give a new empty ArrayList. Otherwise the
        // response's own list is returned, not a copy, so the dispatched payload is that same list
        // object.
        if (response == null || response.list == null) {
            return new ArrayList<>();
        }
        return response.list;
    }
}
