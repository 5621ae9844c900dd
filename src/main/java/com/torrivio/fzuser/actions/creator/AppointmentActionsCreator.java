/*
 * Starts the appointment, schedule, patient, hospital-fee, checkup and busyness requests and
 * reports their outcomes as Dispatcher events. Almost every network method dispatches
 * request_start, subscribes an ApiWrapper call through the inherited addSubscription helper, and
 * has its MyCallBack dispatch a result event keyed "success_data", common_fail keyed "error_msg",
 * and request_end from onFinish. listOf turns a response with no list into an empty list. A few
 * methods pick one item or treat a null body as a failure before dispatching. selectVisitTime and
 * savePatientInfo only dispatch local choices.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.TimeUtils;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentBusynessBean;
import com.torrivio.fzuser.model.DepartmentCategory;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.FloorBean;
import com.torrivio.fzuser.model.HospitalizationDayExpense;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.model.MedicalBean;
import com.torrivio.fzuser.model.MedicalExamScheduleBean;
import com.torrivio.fzuser.model.MedicalSuccessBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.model.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号、排班、就诊人、住院费用、体检套餐、科室繁忙度
 * 每个请求：request_start，成功或 common_fail（挂号冲突为 unique_fail），request_end
 */
public class AppointmentActionsCreator extends BaseRxAction {

    //快速预约显示的最近记录条数
    private static final int FAST_APPOINTMENT_TOTAL = 3;
    //预约挂号记录：0 表示不限条数
    private static final int ALL_RECORDS = 0;
    //按时段查询排班的天数（含今天）
    private static final int SCHEDULE_DAYS = 7;

    public AppointmentActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //科室列表
    public void getHospitalDepartment(String total) {
        mDispatcher.dispatch("request_start");
        // A non-empty list goes out as get_department. An empty or missing list goes out as
        // listsize_none with no payload, so the screen can show an empty state instead of an empty
        // list.
        addSubscription(ApiWrapper.getInstance().queryDepartmentList(total), new MyCallBack<CommonListResponse<DepartmentCategory>>() {
            @Override
            public void onSuccess(CommonListResponse<DepartmentCategory> response) {
                List<DepartmentCategory> list = listOf(response);
                if (list.size() == 0) {
                    mDispatcher.dispatch("listsize_none");
                } else {
                    mDispatcher.dispatch("get_department", "success_data", list);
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

    //快速预约：本账号最近的预约挂号记录（不限就诊人）
    public void getFastAppointment() {
        mDispatcher.dispatch("request_start");
        // The patient filter is an empty string, so records for all of the account's patients are
        // requested, capped at FAST_APPOINTMENT_TOTAL.
        addSubscription(ApiWrapper.getInstance().queryRegisterList(FAST_APPOINTMENT_TOTAL, ""), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                mDispatcher.dispatch("fast_appoint", "success_data", listOf(response));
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

    //科室从今天起一周的排班（专家、普通门诊）
    public void queryDepartmentScheduleByPeriod(String departmentId) {
        mDispatcher.dispatch("request_start");
        String start = TimeUtils.getCurrentDate();
        // The window runs from today through today plus SCHEDULE_DAYS - 1. With 7 days, a request
        // made on day N asks for days N to N+6, both formatted yyyy-MM-dd.
        String end = TimeUtils.dateToStr(TimeUtils.addDay(SCHEDULE_DAYS - 1));
        // subType 1：与 AppointmentParams 注释中的示例相同
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(departmentId, start, end, "1"), new MyCallBack<DepartmentScheduleInfoBean>() {
            @Override
            public void onSuccess(DepartmentScheduleInfoBean scheduleInfoBean) {
                // A null body is reported only as unique_fail without a message, not as
                // common_fail, so no error toast is shown for a schedule that is simply empty.
                if (scheduleInfoBean == null) {
                    // 无排班：两个页面显示空
                    mDispatcher.dispatch("unique_fail");
                } else {
                    mDispatcher.dispatch("get_schedule", "success_data", scheduleInfoBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
                // 清空两个页面的旧排班
                mDispatcher.dispatch("unique_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //某一天的号源（type 3 专家，2 普通）
    public void queryScheduleByDay(String departmentId, String clinicDate, String doctorCode, String searchCondition, String type) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryScheduleByDay(departmentId, clinicDate, doctorCode, searchCondition, type), new MyCallBack<DepartNewScheduleInfoBean>() {
            @Override
            public void onSuccess(DepartNewScheduleInfoBean scheduleInfoBean) {
                // A null body becomes a common_fail with a fixed "no source" message, so listeners
                // only ever receive a non-null bean with get_schedule_by_day_with_doctor.
                if (scheduleInfoBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "暂无号源");
                } else {
                    mDispatcher.dispatch("get_schedule_by_day_with_doctor", "success_data", scheduleInfoBean);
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

    //号源的分时就诊时间点
    public void queryVisitTime(String scheduleId, String clinicTime, String clinicDate, String departmentId, String doctorCode) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryVisitTime(scheduleId, clinicTime, clinicDate, departmentId, doctorCode), new MyCallBack<CommonListResponse<VisitTimeBean>>() {
            @Override
            public void onSuccess(CommonListResponse<VisitTimeBean> response) {
                mDispatcher.dispatch("get_visit", "success_data", listOf(response));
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

    //用户选择了一个就诊时间点（本地）
    public void selectVisitTime(VisitTimeBean visitTimeBean) {
        // No request is made, so no request_start or request_end surrounds this event.
        mDispatcher.dispatch("select_visit_time", "success_data", visitTimeBean);
    }

    //获取默认就诊人；selectedPatientId 不为空时取该就诊人
    public void getDefaultPatient(final String selectedPatientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                // Only the first match is dispatched. With an empty selectedPatientId the match is
                // the first bean whose is_default is set; otherwise it is the first whose
                // patient_id equals the id. If no bean matches, including when the list is empty,
                // common_no_patient is sent instead.
                for (PatientInfoBean bean : listOf(response)) {
                    boolean match = TextUtils.isEmpty(selectedPatientId)
                            ? bean.is_default : selectedPatientId.equals(bean.patient_id);
                    if (match) {
                        mDispatcher.dispatch("get_default_patient", "success_data", bean);
                        return;
                    }
                }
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

    //记录用户选择的就诊人（本地），null 表示清空
    public void savePatientInfo(PatientInfoBean patientInfoBean) {
        // The payload is stored under "patientDetailsInfo" instead of "success_data", so listeners
        // must read that key; a null patient is passed through as the value.
        mDispatcher.dispatch("set_patient", "patientDetailsInfo", patientInfoBean);
    }

    //挂号（当天）
    public void addRegister(String patient_id, String clinic_date, String registration_type, String doctor_name,
                            String doctor_code, String clinic_time, String visit_time, String source_no,
                            String source_order, String department_id, String resource_id, String schedule_id,
                            String registration_address, String doctor_id, String sub_diagnostic_fee,
                            String subscription_id, String register_level) {
        mDispatcher.dispatch("request_start");
        // The two-argument addSubscription here resolves to the inherited subscription helper, not
        // to this class's booking method of the same name. That method takes fifteen Strings, so
        // it cannot match.
        addSubscription(ApiWrapper.getInstance().addRegister(patient_id, clinic_date, registration_type, doctor_name,
                doctor_code, clinic_time, visit_time, source_no, source_order, department_id, resource_id, schedule_id,
                registration_address, doctor_id, sub_diagnostic_fee, subscription_id, register_level),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean info) {
                        mDispatcher.dispatch("action_add_regist_success", "success_data", info);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A booking conflict is routed through dispatchBookingFail so the screen
                        // gets the business code and not just text.
                        dispatchBookingFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //预约（以后的日期）
    public void addSubscription(String patient_id, String clinic_date, String registration_type, String doctor_name,
                                String doctor_code, String clinic_time, String visit_time, String source_no,
                                String source_order, String department_id, String resource_id,
                                String registration_address, String doctor_id, String sub_diagnostic_fee,
                                String register_level) {
        mDispatcher.dispatch("request_start");
        // As in addRegister, this two-argument call is the inherited helper. The surrounding
        // method is an overload that shares its name, so a call from here does not recurse.
        addSubscription(ApiWrapper.getInstance().addSubscription(patient_id, clinic_date, registration_type, doctor_name,
                doctor_code, clinic_time, visit_time, source_no, source_order, department_id, resource_id,
                registration_address, doctor_id, sub_diagnostic_fee, register_level),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean info) {
                        mDispatcher.dispatch("add_subscription_sc", "success_data", info);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dispatchBookingFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //挂号/预约冲突（业务码 1-4，错误信息为已有记录的 id）交给界面弹框，其余提示
    private void dispatchBookingFail(int errorCode, String errorMsg) {
        // For example, errorCode 3 becomes unique_fail carrying an ErrorBean built from the code
        // and message, while 0, 5 or 500 become a plain common_fail string. Both addRegister and
        // addSubscription rely on this split.
        if (errorCode >= 1 && errorCode <= 4) {
            mDispatcher.dispatch("unique_fail", "error_msg", new ErrorBean(errorCode, errorMsg));
        } else {
            mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
        }
    }

    //在就诊人的预约挂号记录里找到 id 和类型（1 预约，2 挂号）相同的一条
    public void getAppointmentDetailFromList(String patientId, final String type, final String id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegisterList(ALL_RECORDS, patientId), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                for (SubscriptionRegisterInfoBean bean : listOf(response)) {
                    // A null id never matches, so it ends in the "not found" common_fail. An empty
                    // type accepts a record of any type, and the first matching record ends the
                    // search.
                    if (id != null && id.equals(bean.id) && (TextUtils.isEmpty(type) || type.equals(bean.type))) {
                        mDispatcher.dispatch("query_sub_detail", "success_data", bean);
                        return;
                    }
                }
                mDispatcher.dispatch("common_fail", "error_msg", "未查询到该记录");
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

    //就诊人的全部预约挂号记录
    public void getAppointmentAndRegisterList(String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegisterList(ALL_RECORDS, patientId), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                mDispatcher.dispatch("appointment_history_list", "success_data", listOf(response));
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

    //按名称搜索科室（结果放在事件里）
    public void searchDepartmentList(String departmentName) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().searchDepartmentList(departmentName), new MyCallBack<CommonListResponse<DepartmentInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DepartmentInfoBean> response) {
                mDispatcher.dispatch("search_department", "success_data", listOf(response));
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

    //楼宇的楼层列表
    public void floorList(String buildingId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().floorList(buildingId), new MyCallBack<CommonListResponse<FloorBean>>() {
            @Override
            public void onSuccess(CommonListResponse<FloorBean> response) {
                // Busyness events use slash-separated type names, unlike the underscore names used
                // elsewhere in this class.
                mDispatcher.dispatch("busyness/floorList", "success_data", listOf(response));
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

    //楼层各科室候诊人数
    public void queryWaitingPerson(String floorId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryWaitingPerson(floorId), new MyCallBack<FloorBean>() {
            @Override
            public void onSuccess(FloorBean floorBean) {
                // A null floor body is turned into a common_fail with a fixed message, so
                // busyness/queryWaitingPerson always carries a bean.
                if (floorBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到楼层信息");
                } else {
                    mDispatcher.dispatch("busyness/queryWaitingPerson", "success_data", floorBean);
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

    //按科室名称查繁忙度
    public void qryDepartmentBusyness(String departmentName) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryDepartmentBusyness(departmentName), new MyCallBack<CommonListResponse<DepartmentBusynessBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DepartmentBusynessBean> response) {
                mDispatcher.dispatch("busyness/qryDepartmentBusyness", "success_data", listOf(response));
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

    //住院预交金：查询住院信息
    public void doSelectUnPayHos(String patientId, String patientCard, String realName, String idCard, String serialNumber) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPrepaidRecord(patientId, patientCard, realName, idCard, serialNumber), new MyCallBack<HospitalizationPayBean>() {
            @Override
            public void onSuccess(HospitalizationPayBean payBean) {
                // A null body is reported as common_fail. get_unpayed_hos is dispatched only with
                // a non-null HospitalizationPayBean.
                if (payBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到住院信息");
                } else {
                    mDispatcher.dispatch("get_unpayed_hos", "success_data", payBean);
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

    //住院某一天的费用清单
    public void queryPrepaidDayExpense(String patientCard, String realName, String idCard, String serialNumber, String feeDate) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPrepaidDayExpense(patientCard, realName, idCard, serialNumber, feeDate), new MyCallBack<HospitalizationDayExpense>() {
            @Override
            public void onSuccess(HospitalizationDayExpense dayExpense) {
                // As with the pay query, a null day-expense body becomes common_fail.
                // get_hos_prepaiddayexpense only carries a non-null bean.
                if (dayExpense == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到费用清单");
                } else {
                    mDispatcher.dispatch("get_hos_prepaiddayexpense", "success_data", dayExpense);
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

    //体检套餐详情（结果放在事件里）
    public void medicalExamDetail(String packageId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().medicalExamListDetail(packageId), new MyCallBack<MedicalBean>() {
            @Override
            public void onSuccess(MedicalBean medicalBean) {
                // Detail and list share the action_get_examlist event. The detail path rejects a
                // null bean first, so listeners cannot tell from the type alone which request
                // answered.
                if (medicalBean == null) {
                    mDispatcher.dispatch("common_fail", "error_msg", "未查询到套餐详情");
                } else {
                    mDispatcher.dispatch("action_get_examlist", "success_data", medicalBean);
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

    //体检套餐列表（按婚姻状态，结果放在事件里）
    public void medicalExamList(String patientId, String marriage, String hospitalAreaId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().medicalExamList(patientId, marriage, hospitalAreaId), new MyCallBack<MedicalBean>() {
            @Override
            public void onSuccess(MedicalBean medicalBean) {
                // Unlike medicalExamDetail, a null body here is dispatched as the payload without
                // a check, so listeners of action_get_examlist may receive null.
                mDispatcher.dispatch("action_get_examlist", "success_data", medicalBean);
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

    //体检套餐排期（结果放在事件里）
    public void medicalExamSchedule(String patientId, String marriage, String packageId, String price, String hospitalAreaId, String packageName) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().medicalExamSchedule(patientId, marriage, packageId, price, hospitalAreaId, packageName), new MyCallBack<MedicalExamScheduleBean>() {
            @Override
            public void onSuccess(MedicalExamScheduleBean scheduleBean) {
                // The schedule bean is forwarded without a null check.
                mDispatcher.dispatch("action_get_examschedule", "success_data", scheduleBean);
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

    //预约体检（结果放在事件里）
    public void examAddSubscription(String sourceId, String price, String scheduleDate, String patientId, String marriage,
                                    String hospitalAreaId, String packageId, String packageName) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().examAddSubscription(sourceId, price, scheduleDate, patientId, marriage,
                hospitalAreaId, packageId, packageName), new MyCallBack<MedicalSuccessBean>() {
            @Override
            public void onSuccess(MedicalSuccessBean successBean) {
                // The result bean is forwarded without a null check.
                mDispatcher.dispatch("action_exam_addsubscription", "success_data", successBean);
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

    //体检预约下单（data_src examinationSrc，业务 ID 为预约号）
    public void createPhyOrder(String subscriptionId, String patientId, String price, String realName, String idCard, String hospitalAreaId) {
        mDispatcher.dispatch("request_start");
        // subscriptionId fills two parameters of createPhyOrder: the subscription field and the
        // business id that follows the price.
        addSubscription(ApiWrapper.getInstance().createPhyOrder(subscriptionId, patientId, price, subscriptionId, realName,
                idCard, hospitalAreaId), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                // A successful order goes out as prepay_order for the payment step.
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

    //我的体检预约（结果放在事件里）
    public void mySubscriptionsList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().mySubscriptionsList(), new MyCallBack<CommonListResponse<MedicalSuccessBean>>() {
            @Override
            public void onSuccess(CommonListResponse<MedicalSuccessBean> response) {
                // listOf makes sure the payload is never null, even when the server sends no list.
                mDispatcher.dispatch("action_mysubscriptions", "success_data", listOf(response));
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

    //取消体检预约（结果放在事件里）
    public void examCancelSubscription(String subscriptionId, String idCard, String name) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().examCancelSubscription(subscriptionId, idCard, name), new MyCallBack<MedicalSuccessBean>() {
            @Override
            public void onSuccess(MedicalSuccessBean successBean) {
                // The cancel result reuses MedicalSuccessBean and is forwarded without a null
                // check.
                mDispatcher.dispatch("action_exam_cancelsubscription", "success_data", successBean);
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
        // When a list is present, the response's own list object is returned, so listeners share
        // it with the response. Otherwise a new empty ArrayList is returned, which is why size()
        // is safe to call in getHospitalDepartment.
        if (response == null || response.list == null) {
            return new ArrayList<>();
        }
        return response.list;
    }
}
