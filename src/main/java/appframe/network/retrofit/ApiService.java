/*
 * Declares the app's backend calls as a Retrofit interface, grouped by topic: sign-in and
 * verification codes, patients and their cards, hospital busyness, reports, departments, doctors
 * and schedules, registration and booking, medical exams, user profile, orders and payments,
 * inpatient expenses, e-card balance, questionnaires, news content, queue reminders, check
 * reminders and guide data. Every method but one posts a RequestParams or PageRequestParams
 * wrapper as the request body. Each returns an RxJava Observable of MResponse, whose type argument
 * tells the converter how to decode the reply's data, and list replies use CommonListResponse.
 * Several paths are mapped by more than one method with different result types, so the same server
 * reply can be decoded in different shapes.
 */
package appframe.network.retrofit;

import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseParams;
import appframe.network.request.CommonParams;
import appframe.network.request.CommonPayParams;
import appframe.network.request.CommonReportParams;
import appframe.network.request.CommonUserActionParams;
import appframe.network.request.DepartmentParams;
import appframe.network.request.DoctorParams;
import appframe.network.request.FastParams;
import appframe.network.request.LoginParams;
import appframe.network.request.MotherParams;
import appframe.network.request.PageRequestParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

import com.torrivio.fzuser.model.AppraiseDataBean;
import com.torrivio.fzuser.model.ConfigBean;
import com.torrivio.fzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentBusynessBean;
import com.torrivio.fzuser.model.DepartmentCategory;
import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DoctorDetailInfo;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.model.DrugBean;
import com.torrivio.fzuser.model.ECardBalanceBean;
import com.torrivio.fzuser.model.FloorBean;
import com.torrivio.fzuser.model.HosChageBean;
import com.torrivio.fzuser.model.HospitalBean;
import com.torrivio.fzuser.model.HospitalInfoBean;
import com.torrivio.fzuser.model.HospitalizationDayExpense;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.model.IsExistsBean;
import com.torrivio.fzuser.model.LoginCodeBean;
import com.torrivio.fzuser.model.LoginInfoBean;
import com.torrivio.fzuser.model.MedicalBean;
import com.torrivio.fzuser.model.MedicalExamScheduleBean;
import com.torrivio.fzuser.model.MedicalNaBean;
import com.torrivio.fzuser.model.MedicalSuccessBean;
import com.torrivio.fzuser.model.MotherBean;
import com.torrivio.fzuser.model.MotherDetailBean;
import com.torrivio.fzuser.model.NewsBean;
import com.torrivio.fzuser.model.OrderChannelInfoBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OrderInfoChildBean;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.fzuser.model.OutpatientPayItemBean;
import com.torrivio.fzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.fzuser.model.OutpatientSourceBean;
import com.torrivio.fzuser.model.PatientCardInfoBean;
import com.torrivio.fzuser.model.PatientEcodeBean;
import com.torrivio.fzuser.model.PatientExpenseBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.PatientOutInfoBean;
import com.torrivio.fzuser.model.PatientPartBean;
import com.torrivio.fzuser.model.PhysicalDetailBean;
import com.torrivio.fzuser.model.PhysicalResultBean;
import com.torrivio.fzuser.model.QueueAddBean;
import com.torrivio.fzuser.model.QueueInformationBean;
import com.torrivio.fzuser.model.QueueUpBean;
import com.torrivio.fzuser.model.RegisterByCustomerBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportDetailBean;
import com.torrivio.fzuser.model.SatisfactionBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.model.TablesByDeptBean;
import com.torrivio.fzuser.model.UserInfoBean;
import com.torrivio.fzuser.model.VisitTimeBean;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation through Retrofit.create. No path here has a leading slash,
 * so each is resolved relative to the base URL's path rather than from the host root. The
 * Observable return types need an RxJava 2 call adapter registered on the Retrofit instance, and
 * the body and MResponse types need a converter. A malformed declaration surfaces when the method
 * is first used, not at compile time. Calling a method only builds an Observable: the request is
 * sent on subscription, once per subscriber.
 */
public interface ApiService {

    /**
     * 图文咨询 评价
     * @return
     */
    @POST("appraise/getAppraiseTemplate")
    Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams<CommonParams> params);

    /**
     * 提交评价
     */
    @POST("appraise/addAppraise")
    Observable<MResponse<Object>> addAppraise(@Body RequestParams<AppraiseParams> params);

    /**
     * 获取验证码接口
     *
     * @param params
     * @return
     */
    @POST("auth/sendValidCode")
    Observable<MResponse<Object>> getValidCode(@Body RequestParams<CommonParams> params);

    /**
     * Uses the same CommonParams body as getValidCode but posts to a different path, and decodes
     * the reply's data as LoginInfoBean instead of discarding it as Object. Callers of this
     * variant can therefore read fields from the response, so the two are not interchangeable when
     * the data is needed.
     */
    @POST("auth/sendValidCodeEx")
    Observable<MResponse<LoginInfoBean>> sendValidCode(@Body RequestParams<CommonParams> params);
    /**
     * 校验验证码
     */
    @POST("auth/validateShort")
    Observable<MResponse<Object>> validCode(@Body RequestParams<CommonParams> params);

    /**
     * 注册user接口
     */
    @POST("auth/registerUser")
    Observable<MResponse<Object>> register(@Body RequestParams<CommonParams> params);

    /**
     * 修改或者设置密码
     */
    @POST("auth/updatePwd")
    Observable<MResponse<Object>> updatePwd(@Body RequestParams<CommonParams> params);

    /**
     * Takes CommonParams rather than the LoginParams used by login, and decodes into LoginCodeBean
     * rather than LoginInfoBean. Code handling this result cannot reuse login's handling of the
     * returned data without converting between the two types.
     */
    @POST("auth/dynamicLogin")
    Observable<MResponse<LoginCodeBean>> dynamicLogin(@Body RequestParams<CommonParams> params);

    /**
     * 用户登录
     */
    @POST("auth/appLogin")
    Observable<MResponse<LoginInfoBean>> login(@Body RequestParams<LoginParams> params);

    /**
     * 用户登出
     */
    @POST("logout")
    Observable<MResponse<Object>> logout(@Body RequestParams<CommonParams> params);

    @GET("auth/getImgVaildCode")
    Observable<MResponse<LoginInfoBean>> imgValidCode();

    /**
     * Posted under the auth/ path with a CommonParams body. The reply's data is decoded into
     * IsExistsBean rather than any patient type, so callers read only the fields that bean
     * declares.
     */
    @POST("auth/qryPatientsByUName")
    Observable<MResponse<IsExistsBean>> qryPatientsByUName(@Body RequestParams<CommonParams> params);

    /**
     * 头像修改
     */
    @POST("userinfo/changeHeadPic")
    Observable<MResponse<Object>> changeHeadPic(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 获取患者列表
     */
    @POST("patient/patientList")
    Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams<CommonParams> params);

    /**
     * 患者就诊卡添加 post
     */
    @POST("patient/addPatientCard")
    Observable<MResponse<Object>> addPatientCard(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 患者发送验证码
     */
    @POST("patient/sendCodeYd")
    Observable<MResponse<Object>> patientSendcode(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 删除患者
     */
    @POST("patient/delPatient")
    Observable<MResponse<Object>> deletePatient(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 修改患者信息
     */
    @POST("patient/updatePatient")
    Observable<MResponse<PatientInfoBean>> updatePatientInfo(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 设置患者是否选为默认就诊人
     */
    @POST("patient/updateDefaultPatient")
    Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams<CommonUserActionParams> params);


    /**
     * 查询就诊卡
     */
    @POST("patient/qryPatientCardByIdCard")
    Observable<MResponse<PatientCardInfoBean>> queryPatientCard(@Body RequestParams<CommonUserActionParams> params);

    /**
     * List form of queryPatientCard, with the same CommonUserActionParams body. The data is a
     * CommonListResponse of PatientCardInfoBean, so callers must read whichever of its list fields
     * the reply fills and handle the others being null.
     */
    @POST("patient/qryPatientCardList")
    Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Unlike the neighbouring card calls, this one takes a CommonParams body rather than
     * CommonUserActionParams, so callers build the other parameter type. The reply's data is
     * decoded as MedicalNaBean.
     */
    @POST("patient/checkHisPatientCard")
    Observable<MResponse<MedicalNaBean>> checkHisPatientCard(@Body RequestParams<CommonParams> params);

    /**
     * Shares the patient/confirmPatientVerifyYd path and body type with confirmPatientVerifyYd
     * below, but types the data as Object, which suits callers that ignore the payload. The path
     * is repeated in both annotations, so moving the endpoint means editing both.
     */
    @POST("patient/confirmPatientVerifyYd")
    Observable<MResponse<Object>> confirmPatientVerify(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Same request as confirmPatientVerify above, differing only in decoding the reply's data as
     * PatientInfoBean. Retrofit builds each method independently, so the two can be called side by
     * side, and each subscription sends its own request.
     */
    @POST("patient/confirmPatientVerifyYd")
    Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Like confirmPatientVerifyYd, it returns a PatientInfoBean, so a resend reply can be handled
     * with the same patient-typed code as a confirm reply.
     */
    @POST("patient/resendEmpiCodeYd")
    Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(@Body RequestParams<CommonUserActionParams> params);

    /**
     * Distinct from deletePatient: it uses a different path with the same CommonUserActionParams
     * body. The data is typed Object, so the result carries nothing typed beyond the MResponse
     * wrapper itself.
     */
    @POST("patient/deletePatientCard")
    Observable<MResponse<Object>> deletePatientCard(@Body RequestParams<CommonUserActionParams> params);


    /*************************************************************** 首页 *******************************************/
    /**
     * 获取发现页列表信息
     *
     * @return
     */
    @POST("busyness/overallPreview")
    Observable<MResponse<CommonListResponse<HospitalBean>>> overallPreview(@Body RequestParams<CommonParams> params);

    /**
     * 查询当前医院楼层
     */
    @POST("busyness/floorList")
    Observable<MResponse<CommonListResponse<FloorBean>>> floorList(@Body RequestParams<CommonParams> params);

    /**
     * 查询当前科室忙闲分布
     */
    @POST("busyness/qryDepartmentBusyness")
    Observable<MResponse<CommonListResponse<DepartmentBusynessBean>>> qryDepartmentBusyness(@Body RequestParams<CommonParams> params);

    /**
     * 查询候诊人数
     */
    @POST("busyness/queryWaitingPerson")
    Observable<MResponse<FloorBean>> queryWaitingPerson(@Body RequestParams<CommonParams> params);
    /********************************************************* 检查检验*********************************************************************/

    /**
     * 获取检查结果列表
     */
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams<CommonReportParams> params);
    /**
     * 获取检查结果详情
     */
    @POST("report/reportDetail")
    Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams<CommonReportParams> params);

    /**
     * 获取物理诊断列表
     */
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportMainPh(@Body RequestParams<CommonReportParams> params);
    /**
     * 获取物理诊断详情
     */
    @POST("report/reportDetail")
    Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(@Body RequestParams<CommonReportParams> params);


    /********************************************************* 挂号 预约 *********************************************************************/

    /**
     * 建议反馈
     *
     */
    @POST("suggest/addSuggestInfo")
    Observable<MResponse<Object>> addSuggest(@Body RequestParams<CommonParams> params);

    /**
     * 获取科室列表信息
     */
    @POST("department/qryAllDepartment")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams<CommonParams> params);

    //按照科室分类查询科室
    @POST("department/queryDepartmentsByCatagory")
    Observable<MResponse<CommonListResponse<DepartmentInfoBean>>> searchDepartmentList(@Body RequestParams<CommonParams> params);
    /**
     * 获取医生列表信息
     *
     * @param params
     * @return
     */

    @POST("doctor/qryDoctorsByDepartmentId")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams<DepartmentParams> params);


    /**预约时段
     *
     * @param params
     * @return
     */
    @POST("schedule/qryVisitTime")
    Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams<AppointmentParams> params);

    /**
     * 医生详情
     *
     * @param params
     * @return
     */
    @POST("doctor/qryDocIntroduce")
    Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams<DoctorParams> params);


    /**
     * 科室详情
     *
     * @param params
     * @return
     */
    @POST("department/qryDeptIntroduce")
    Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams<DepartmentParams> params);

    /**
     * 查询医院院区
     */
    @POST("hospital/qryHospitalAreaByHospitalId")
    Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Takes PageRequestParams rather than RequestParams, unlike most calls here. It decodes the
     * data as a single DepartNewScheduleInfoBean rather than a CommonListResponse, so the reply is
     * read through that bean's own fields, not a list wrapper.
     */
    @POST("schedule/qrySchedule")
    Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams<AppointmentParams> params);

    /**
     * Also paged and also fed AppointmentParams, but it posts to schedule/qryByClinicDate and
     * decodes into DepartmentScheduleInfoBean, a different type from queryScheduleByDay. The two
     * schedule calls cannot share result handling without adapting one type to the other.
     */
    @POST("schedule/qryByClinicDate")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams<AppointmentParams> params);

    // 可预约排班表
    @POST("schedule/qryScheduleTablesByDept")
    Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept(@Body RequestParams<CommonParams> params);

    /**
     * 预约挂号
     *
     * @param params
     * @return
     */
    @POST("register/addRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * 取消挂号
     */
    @POST("register/cancelRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * 预约挂号缴费
     *
     * @param params
     * @return
     */
    @POST("subscription/addSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * Counterpart of addSubscription, with the same SubscriptionRegisterParams body and
     * SubscriptionRegisterInfoBean data type. These are the same types the register add and cancel
     * calls use, so one handler type covers all four replies.
     */
    @POST("subscription/cancelSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams<SubscriptionRegisterParams> params);




    /**
     * 查询预约是否支付
     *
     * @param params
     * @return
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * One of three methods, with queryRegSubDetail and queryRegDetail, that share this exact path,
     * body type and result type. On the wire they are the same request, so a change to the
     * endpoint or its parameters must be made in all three annotations to keep them alike.
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> querySubDetail(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * 查询预约是否支付
     *
     * @param params
     * @return
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegDetail(@Body RequestParams<SubscriptionRegisterParams> params);

    //按用户查询挂号记录
    @POST("register/queryRegisterByCusId")
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams<FastParams> params);

    /**
     * Although the path reads as a list, the data is decoded into one MedicalBean, not a
     * CommonListResponse, so whatever the reply lists is read through MedicalBean's fields.
     * packageDetail below decodes into the same type.
     */
    @POST("medicalExam/packageList")
    Observable<MResponse<MedicalBean>> medicalExamList(@Body RequestParams<CommonParams> params);

    /**
     * Decodes into MedicalBean like packageList, so list and detail replies share one model type,
     * and any field either reply needs must exist on it.
     */
    @POST("medicalExam/packageDetail")
    Observable<MResponse<MedicalBean>> medicalExamListDetail(@Body RequestParams<CommonParams> params);

    /**
     * Posts a plain RequestParams of CommonParams and decodes the data as MedicalExamScheduleBean,
     * separate from the department schedule beans used by the schedule/ calls.
     */
    @POST("medicalExam/schedule")
    Observable<MResponse<MedicalExamScheduleBean>> medicalExamSchedule(@Body RequestParams<CommonParams> params);

    /**
     * Uses a RequestParams body, while examCancelSubscription below uses PageRequestParams. Add
     * and cancel requests are therefore built with different wrapper types, though both decode
     * MedicalSuccessBean.
     */
    @POST("medicalExam/examAddSubscription")
    Observable<MResponse<MedicalSuccessBean>> examAddSubscription(@Body RequestParams<CommonParams> params);

    /**
     * Takes PageRequestParams, not RequestParams like its add counterpart, and returns the same
     * MedicalSuccessBean data type. The add and cancel results can be handled alike even though
     * their requests differ.
     */
    @POST("medicalExam/examCancelSubscription")
    Observable<MResponse<MedicalSuccessBean>> examCancelSubscription(@Body PageRequestParams<CommonParams> params);

    /**
     * Paged list whose elements are MedicalSuccessBean, the same type add and cancel return, so a
     * single entry model is shared across all three. Callers read whichever CommonListResponse
     * list field is set.
     */
    @POST("medicalExam/mySubscriptions")
    Observable<MResponse<CommonListResponse<MedicalSuccessBean>>> mySubscriptionsList(@Body PageRequestParams<CommonParams> params);

    /********************************************************* 我的 *********************************************************************/
    @POST("userinfo/qryUserInfo")
    Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams<CommonParams> params);

    /**
     * 修改用户信息
     */
    @POST("userinfo/updateUserinfo")
    Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams<UserInfoBean> params);

    /**
     * 修改用户登录名
     */
    @POST("userinfo/updateLoginName")
    Observable<MResponse<Object>> updateMobile(@Body RequestParams<CommonParams> params);
    /**
     * 修改用户登录密码
     */
    @POST("userinfo/modifyPassword")
    Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams<CommonParams> params);

    /**
     * 获取我的轮询列表
     *
     * @param params
     * @return
     */
    @POST("queueRemind/queryPatientQueueInfo")
    Observable<MResponse<CommonListResponse<RegisterByCustomerBean>>> queryRegisterByCustomer(@Body RequestParams<CommonParams> params);

    /**
     * 获取消息配置信息
     */
    @POST("message/qryMessageConfig")
    Observable<MResponse<ConfigBean>> qryMessageConfig(@Body RequestParams<CommonParams> params);

    /*******************************************************我的   门诊//***********************************************************************/

    /**
     * 查询订单列表
     *
     * @param params
     * @return
     */
    @POST("order/qryOrderList")
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * 门诊缴费查询未缴费记录
     *
     * @param params
     * @return
     */
    @POST("outpatient/qryOutpatientPayRecords")
    Observable<MResponse<OutpatientPayItemBean>> queryOutpatientPayRecord(@Body RequestParams<CommonPayParams> params);

    /**
     * 门诊缴费具体未缴费收费项目
     */
    @POST("outpatient/qryOutpatientPayDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams<CommonPayParams> params);

    /**
     * 门诊缴费查询结算记录
     */
    @POST("outpatient/qryOutpatientPaidDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailBean>>> queryPaidOrderDetial(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询缴费记录列表
     */
    @POST("order/qryPaidRecord")
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> qryHosPaidRecord(@Body RequestParams<CommonParams> params);

    /**
     * 门诊缴费查询 clinicno
     *
     * @return
     */
    @POST("outpatient/qryClinicNoList")
    Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(@Body RequestParams<CommonPayParams> params);


    /*******************************************************我的   体检 //***********************************************************************/

    @POST("patient/qryOutPatientInfo")
    Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(@Body RequestParams<CommonPayParams> params);

    /**
     * Decodes the data into PatientInfoBean, the type also used by updatePatientInfo and the Yd
     * verification calls. It takes a CommonParams body instead of CommonUserActionParams.
     */
    @POST("patient/qryPatientRealTime")
    Observable<MResponse<PatientInfoBean>> qryPatientRealTime(@Body RequestParams<CommonParams> params);

    /**
     * 查询收费项目
     */
    @POST("department/queryItemList")
    Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(@Body PageRequestParams<CommonParams> params);

    /**
     * 查询住院缴费
     * 传入住院病历号
     */
    @POST("inhospital/qryPrepaidRecord")
    Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams<CommonPayParams> params);


    /**
     * 查询住院缴费 无细项
     */
    @POST("inhospital/getPatientExpenseByDate")
    Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * 天数查询
     */
    @POST("inhospital/qryDayExpense")
    Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询住院缴费 具体费用
     */
    @POST("inhospital/qryPrepayDetail")
    Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(@Body RequestParams<CommonPayParams> params);

    //创建订单
    @POST("order/createOrder")
    Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams<CommonPayParams> params);
    //选择支付渠道
    @POST("order/UnifiedOrder")
    Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams<CommonPayParams> params);

    /**
     * 我的查询缴费记录
     *
     * @param params
     * @return
     */
    @POST("order/qryPaidRecord")
    Observable<MResponse<OrderInfoChildBean>> qryPaidRecord(@Body RequestParams<CommonParams> params);
    /**
     * 查询订单状态
     *
     * @param params
     * @return
     */
    @POST("order/qryOrderStatus")
    Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询患者eCode
     *
     * @param params
     * @return
     */
    @POST("patient/qryPatientECode")
    Observable<MResponse<PatientEcodeBean>> qryPatientECode(@Body PageRequestParams<CommonParams> params);
    /*******************************************************我的 e卡通//***********************************************************************/

    /**
     * 查询 e卡通余额
     *
     * @return
     */
    @POST("eCard/qryECardBalance")
    Observable<MResponse<ECardBalanceBean>> qryECardBalance(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询问卷列表
     *
     * @param params
     * @return
     */
    @POST("manager/questionnaire/qryQuestionnaireSurveyList")
    Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(@Body RequestParams<CommonParams> params);

    /*******************************************************内容运营//***********************************************************************/

    @POST("content/queryCategories")
    Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams<CommonParams> params);

    /**
     * Lives under hospital/ though grouped with the content calls, and returns one
     * WebsiteHospitalInfoBean. By contrast, qryHospitalAreaByHospitalId decodes a bare List rather
     * than a CommonListResponse, so hospital data arrives in two different wrapper shapes.
     */
    @POST("hospital/qryHospitalById")
    Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams<CommonParams> params);

    /**
     * Paged like the other PageRequestParams calls, with news entries arriving as NewsBean
     * elements in a CommonListResponse. queryWebsiteColumnList above uses a plain RequestParams
     * body instead.
     */
    @POST("content/queryNews")
    Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams<CommonParams> params);


    /*******************************************************智能导诊//***********************************************************************/

    /**
     * 查询轮询列表
     *
     * @param params
     * @return
     */
    @POST("queueRemind/queryQueueInformation")
    Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(@Body RequestParams<CommonParams> params);


    /**
     * Paged, and decodes its elements as DrugBean, the same element type as drugInfoList below
     * though the path differs. Both lists share one model, so any field either reply needs must
     * exist on it.
     */
    @POST("medicalTechInfo/medicalTechInfoList")
    Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(@Body PageRequestParams<CommonParams> params);


    /*******************************************************检验   检查花费详情 //***********************************************************************/
    @POST("drugInfo/drugInfoList")
    Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(@Body PageRequestParams<CommonParams> params);


    /**
     * 添加、更新队列提醒信息
     */
    @POST("queueRemind/addQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(@Body RequestParams<CommonParams> params);

    /**
     * Same body and result types as addQueueRemindRecord, differing only in path, so the two can
     * share calling and result code. Both reply with a CommonListResponse of QueueAddBean.
     */
    @POST("queueRemind/updateQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(@Body RequestParams<CommonParams> params);

    /**
     * Reads reminders back with element type QueueUpBean, not the QueueAddBean returned by add and
     * update. The list fetched here cannot be merged with their replies without mapping between
     * the two types.
     */
    @POST("queueRemind/getQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord(@Body RequestParams<CommonParams> params);

    /**
     * 删除用户队列提醒信息
     */
    @POST("queueRemind/deleteQueueRemindRecord")
    Observable<MResponse<Object>> deleteQueueRemindRecord(@Body RequestParams<CommonParams> params);

    // 获取就诊建议
    @POST("forcheck/qryForCheck")
    Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall(@Body RequestParams<MotherParams> params);

    // 获取就诊提醒详情
    @POST("forcheck/qryForCheckRemind")
    Observable<MResponse<MotherDetailBean>> queryCheckremind(@Body RequestParams<MotherParams> params);

    // 更新就诊提醒
    @POST("forcheck/updForCheckRemind")
    Observable<MResponse<Object>> updateCheckremind(@Body RequestParams<MotherParams> params);

    // 添加就诊提醒
    @POST("forcheck/addForCheckRemind")
    Observable<MResponse<Object>> addCheckremind(@Body RequestParams<MotherParams> params);

    /**
     * 获取部位列表
     */
    @POST("smartGuide/getPartList")
    Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams<CommonParams> params);

    // 获取门诊类型
    @POST("smartGuide/queryOutpatientSource")
    Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams<CommonParams> params);


}
