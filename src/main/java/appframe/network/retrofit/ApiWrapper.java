/*
 * Builds each request the app sends to its back-end and hands it to an ApiService obtained through
 * the inherited getService for NetPathConstants.SERVER_URL. A public method fills a fresh
 * parameter object, places it in a RequestParams or PageRequestParams envelope with a token, and
 * returns the resulting Observable. The token is read from MyApplication when the wrapper method
 * runs, not when the Observable is later subscribed. The calls that send an empty token, plus
 * getImgValidCode and logout, go to the plain service; all the others go through the proxy built
 * by the inherited getProxy. Every Observable except the one from syncLogin is passed through the
 * inherited applySchedulers before it is returned.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseItemParams;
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

import com.torrivio.fzuser.app.MyApplication;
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

/**
 * Extends Api to reuse getService, getProxy and applySchedulers, and keeps no state besides the
 * single instance. A request therefore depends only on its arguments, the literal values written
 * into each builder and the token read at the moment of the call, so two calls with the same
 * arguments and the same stored token produce the same body.
 */
public class ApiWrapper extends Api {

    /**
     * Assigned once by the first getInstance call and never cleared afterwards. The constructor is
     * private, so getInstance is the only way code outside this class can obtain an ApiWrapper,
     * and later calls from any caller return this same object.
     */
    private static ApiWrapper mInstance;

    private ApiWrapper() {
    }


    public static ApiWrapper getInstance() {
        // The class lock is taken on every call, not just the first, so the null check and the
        // assignment happen together. Two threads racing on the first call both end up with the
        // same instance, and returning after the lock is released is fine because the field is not
        // written again. The cost is one lock per access.
        synchronized (ApiWrapper.class) {
            if (mInstance == null) {
                mInstance = new ApiWrapper();
            }
        }
        return mInstance;
    }

    /**
     * Asks Api for the service bound to SERVER_URL each time a request is built instead of keeping
     * it in a field. Whether this builds a new service every time or returns a cached one is
     * decided by getService, so a change in the server address takes effect as far as that method
     * allows.
     */
    private ApiService prepareApiService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Wraps the same service with getProxy. Methods using this path and methods using
     * prepareApiService call the same ApiService interface, so moving a call from one path to the
     * other changes only whatever getProxy adds around the calls, not the request body or the
     * endpoint.
     */
    private ApiService getApiServiceProxy() {
        return getProxy(prepareApiService());
    }

    //获取验证码
    public Observable<MResponse<Object>> getValidCode(String user_name, String info_type) {
        // Requests a code for the given account. The token is the empty string instead of
        // MyApplication's token, and the call goes to the plain service, not the proxy. info_type
        // is passed through from the caller, whereas updatePwd and dynamicLogin write fixed values
        // into the same field.
        CommonParams params = new CommonParams();
        params.user_name = user_name;
        params.info_type = info_type;
        // The same literal client id is written into most builders below. Changing the client
        // means editing each occurrence; a few methods, such as addPatientCard, queryReportList
        // and queryOrderStatus, take the hospital id as an argument instead, and
        // getAppraiseTemplates uses a differently named field.
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return applySchedulers(prepareApiService().getValidCode(request));
    }

    //获取图形验证码
    public Observable<MResponse<LoginInfoBean>> getImgValidCode() {
        // The one request here with no envelope and no body: the service method takes no argument,
        // so neither a token nor a client id is sent. The returned LoginInfoBean is the same type
        // that password login returns.
        return applySchedulers(prepareApiService().imgValidCode());
    }

    //注册&忘记密码  校验验证码
    public Observable<MResponse<Object>> validCode(String user_name, String valid_code, String info_type) {
        // Nothing is kept between getValidCode and this call, so the caller supplies user_name and
        // info_type again together with the code entered by the user. It uses the empty token and
        // the plain service, like the other calls made before a session exists.
        CommonParams params = new CommonParams();
        params.user_name = user_name;
        params.valid_code = valid_code;
        params.hospital_id = "demohospitalid";//客户标识
        params.info_type = info_type;
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return applySchedulers(prepareApiService().validCode(request));
    }

    //注册
    public Observable<MResponse<Object>> register(String user_name, String user_password, String valid_code) {
        // Creates an account in one request that carries the name, password and code together, so
        // there is no separate validCode step inside this method. user_type is fixed, so every
        // account made through here gets the kind named in the inline note. Empty token, plain
        // service.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.user_name = user_name;
        params.user_password = user_password;
        params.valid_code = valid_code;
        params.user_type = "2";//用户类型，1：医护，  2：病人
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return applySchedulers(prepareApiService().register(request));
    }

    //忘记密码修改密码
    public Observable<MResponse<Object>> updatePwd(String user_name, String user_password, String valid_code) {
        // Resets a forgotten password without a token. info_type is fixed here rather than taken
        // from the caller as in getValidCode and validCode, so whatever value the caller used when
        // requesting the code, this body carries the literal one. The password string is copied as
        // given.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.user_name = user_name;
        params.user_password = user_password;
        params.valid_code = valid_code;
        params.info_type = "2";
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return applySchedulers(prepareApiService().updatePwd(request));
    }

    /**
     * Looks up patients by account name and patient name. It sends the empty token and uses the
     * plain service like the registration calls above, so it does not depend on a login.
     */
    public Observable<MResponse<IsExistsBean>> qryPatientsByUName(String user_name, String patient_name) {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.user_name = user_name;
        params.patient_name = patient_name;
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return applySchedulers(prepareApiService().qryPatientsByUName(request));
    }

    //退出登录
    public Observable<MResponse<Object>> logout() {
        // Sends the stored token with an empty body through the plain service rather than the
        // proxy. The token is read when logout is called, so a caller that clears its local token
        // first sends whatever getToken returns at that point instead of the session being ended.
        CommonParams params = new CommonParams();
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(prepareApiService().logout(request));
    }

    //修改手机号
    public Observable<MResponse<Object>> updateMobile(String user_name, String valid_code) {
        // The new mobile number travels in user_name together with the code. Unlike the
        // registration flow, this call carries the current token and goes through the proxy, so it
        // requires a signed-in session on the client side.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.valid_code = valid_code;
        params.user_name = user_name;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updateMobile(request));
    }

    /**
     * Copies the old and new password values unchanged and adds no client id. Any digesting
     * implied by the name pwd_digest must already have been done by the caller, because this
     * method performs no transformation on either string.
     */
    public Observable<MResponse<Object>> updateSettingPassword(String user_name, String pwd_old, String pwd_digest) {
        CommonParams params = new CommonParams();
        params.pwd_old = pwd_old;
        params.pwd_digest = pwd_digest;
        params.user_name = user_name;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updateSettingPassword(request));
    }

    //科室信息获取接口
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(String total) {
        // Only the client id and the token reach the server; the returned categories come from a
        // body that carries no other field.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryDepartmentList(request));
    }

    /**
     * Filters departments by department_name. The name is copied as typed, so an empty string is
     * sent as an empty value and trimming or case handling is left to the caller.
     */
    public Observable<MResponse<CommonListResponse<DepartmentInfoBean>>> searchDepartmentList(String department_name) {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.department_name = department_name;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().searchDepartmentList(request));
    }

    /**
     * Uses the paged envelope with a fixed first page of 50 entries, so a period with more
     * schedules than that returns only the first 50 unless these page fields are changed. start
     * and end are strings sent in whatever date format the caller uses; nothing here parses or
     * checks them.
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String department_id, String start, String end, String subType) {
        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.department_id = department_id;
        params.start = start;
        params.end = end;
        params.subType = subType;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        request.pageNumber = 1;
        request.pageSize = 50;
        return applySchedulers(getApiServiceProxy().queryScheduleByPeriod(request));
    }

    /**
     * doctor_id is written into both doctor_id and doctor_code, so the server receives the same
     * value under two keys. The page is fixed at the first 10 entries, smaller than the 50 used by
     * queryScheduleByPeriod, so a busy day shows at most ten rows from one call.
     */
    public Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(String department_id, String clinic_date, String doctor_id, String search_condition, String type) {
        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.department_id = department_id;
        params.clinic_date = clinic_date;
        params.doctor_id = doctor_id;
        params.doctor_code = doctor_id;
        params.search_condition = search_condition;
        params.type = type;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        request.pageNumber = 1;
        request.pageSize = 10;
        return applySchedulers(getApiServiceProxy().queryScheduleByDay(request));
    }

    //获取具体的诊疗号
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String schedule_id, String clinic_time, String clinic_date, String department_id, String doctor_code) {
        // Sends the schedule, date, time, department and doctor code together and uses the plain
        // envelope, so no paging applies and the whole list comes back in one response.
        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.clinic_time = clinic_time;
        params.schedule_id = schedule_id;
        params.clinic_date = clinic_date;
        params.department_id = department_id;
        params.doctor_code = doctor_code;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryVisitTime(request));
    }

    public Observable<MResponse<UserInfoBean>> queryUserInfo() {
        // The body is an empty CommonParams with no client id, so the token alone identifies which
        // user is returned.
        CommonParams params = new CommonParams();
        RequestParams request = new RequestParams();

        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryUserInfo(request));
    }

    /**
     * The caller's UserInfoBean itself becomes the request body, so every field it holds is sent
     * and no client id is added. Values loaded by queryUserInfo and then edited travel back as one
     * object.
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean requestData) {
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = requestData;
        return applySchedulers(getApiServiceProxy().modifyUserInfo(request));
    }

    //头像上传
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        // The picture travels inside the body as the string fileContent with its extension beside
        // it, so the caller must turn the image bytes into a string before calling, and a large
        // image makes the request body equally large.
        CommonUserActionParams params = new CommonUserActionParams();
        params.fileContent = fileContent;
        params.fileExtName = fileExtName;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().changeHeadPic(request));
    }

    /**
     * Lists the patients attached to the signed-in account; only the client id and token are sent.
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPatientList(request));
    }

    //客户应用配置接口
    public Observable<MResponse<ConfigBean>> qryMessageConfig() {
        // message_type is sent empty and message_code is fixed to Notice001, so this fetches the
        // same configuration entry regardless of caller; changing which notice is read means
        // changing this literal.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.message_type = "";
        params.message_code = "Notice001";
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryMessageConfig(request));
    }

    //查询患者实时信息
    public Observable<MResponse<PatientInfoBean>> qryPatientRealTime(String patient_id) {
        // Fetches current data for one patient_id. Each call builds a new request, so repeated
        // polling rereads the token every time.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryPatientRealTime(request));
    }

    //校对his_id
    public Observable<MResponse<MedicalNaBean>> checkHisPatientCard(String id_card, String phone, String real_name) {
        // Sends identity number, phone and real name to match a patient record and returns a
        // MedicalNaBean. None of the three values is checked here, so blank strings are sent as
        // given.
        CommonParams params = new CommonParams();
        params.id_card = id_card;
        params.phone = phone;
        params.real_name = real_name;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().checkHisPatientCard(request));
    }

    /**
     * The flag arrives as a primitive boolean, so the caller states true or false explicitly and
     * cannot pass a missing value.
     */
    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean is_default) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.is_default = is_default;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updateDefaultPatient(request));
    }

    /******************************************************************
     *  患者
     ******************************************************************/
    //查询患者卡
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {
        // Sends only patient_id, without a client id, so cards for that patient are requested
        // without naming a hospital.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPatientCardList(request));
    }

    //新增卡信息
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String patient_card) {
        // hospital_id comes from the caller instead of the fixed client id, so the card is tied to
        // whichever hospital the caller names. deletePatientCard builds exactly the same three
        // fields.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = hospital_id;
        params.patient_card = patient_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addPatientCard(request));
    }

    //逻辑删除卡信息
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {
        // The body matches addPatientCard field for field; only the endpoint differs, so the same
        // triple of patient, hospital and card identifies the card to remove.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = hospital_id;
        params.patient_card = patient_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().deletePatientCard(request));
    }

    /**
     * Writes the client id into the caller's own params object before sending, so the object
     * passed in comes back modified and any hospital_id the caller set on it is overwritten.
     */
    public Observable<MResponse<PatientInfoBean>> updatePatientInfo(CommonUserActionParams params) {
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updatePatientInfo(request));
    }

    public Observable<MResponse<Object>> patientSendcode(String phone, String patient_id) {
        // Asks for a code to be sent to phone for the given patient; only these two values and the
        // client id are in the body.
        CommonUserActionParams params = new CommonUserActionParams();
        params.phone = phone;
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().patientSendcode(request));
    }


    public Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(String patient_id, String real_name, String card_type, String id_card) {
        // patient_card and patient_privatecard are set to empty strings, so no card data is sent
        // and only name, card type and identity number describe the patient. confirmPatientVerify
        // and confirmPatientVerifyYd send the same shape with empiCode added.
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "demohospitalid";
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.id_card = id_card;
        params.patient_card = "";
        params.patient_privatecard = "";
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().resendEmpiCodeYd(request));
    }

    /**
     * Same body as confirmPatientVerifyYd; the two differ in endpoint and in the response type,
     * Object here against PatientInfoBean there, so a caller that needs the updated patient record
     * uses the other method.
     */
    public Observable<MResponse<Object>> confirmPatientVerify(String patient_id, String real_name, String card_type, String id_card, String empiCode) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.empiCode = empiCode;
        params.id_card = id_card;
        params.patient_card = "";
        params.patient_privatecard = "";
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().confirmPatientVerify(request));
    }

    public Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(String patient_id, String real_name, String card_type, String id_card, String empiCode) {

        // Returns the patient as a PatientInfoBean, matching resendEmpiCodeYd, which uses the same
        // card-less body without the code.
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.empiCode = empiCode;
        params.id_card = id_card;
        params.patient_card = "";
        params.patient_privatecard = "";
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().confirmPatientVerifyYd(request));
    }


    //删除患者列表信息
    public Observable<MResponse<Object>> deletePatient(String patient_id) {
        // Besides patient and client id, the body carries a fixed source_type, so every delete
        // from this method is marked with the same source value.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.source_type = "app"; //身份标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().deletePatient(request));
    }

    /**
     * Looks up a card by real name and identity number alone; no patient_id is sent.
     */
    public Observable<MResponse<PatientCardInfoBean>> queryPatientCard(String real_name, String id_card) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.real_name = real_name;
        params.id_card = id_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPatientCard(request));
    }

    /******************************************************************
     *  检查
     ******************************************************************/
    //患者报告列表
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospital_id, String real_name, String patient_id, String report_scope, String patient_card, String card_type) {
        // Sends query_type and medical_no as empty strings and takes the scene from report_scope.
        // queryReportPhList calls the same service method but fills query_type instead and leaves
        // report_scope, real_name and card_type unset, so the two select reports by different
        // fields.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;
        params.query_type = "";
        params.patient_id = patient_id;
        params.report_scope = report_scope;//场景：0-门诊，1-住院
        params.medical_no = "";
        params.real_name = real_name;
        params.patient_card = patient_card;
        params.card_type = card_type;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryReportList(request));
    }


    //获取门诊、住院体检检查
    public Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryPhyReportList(String hospital_id, String report_scope, String medical_no) {
        // Calls queryReportMainPh, not queryReportList. It selects by medical_no and report_scope
        // with a caller-supplied hospital id and sends no patient fields at all.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;
        params.report_scope = report_scope;//场景：0-门诊，1-住院
        params.medical_no = medical_no;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryReportMainPh(request));
    }

    //患者报告列表
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportPhList(String patient_card, String patient_id, String query_type) {
        // Uses the fixed client id and passes query_type from the caller, while queryReportList
        // takes the hospital id as an argument; the service method is the same for both.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.query_type = query_type;//1住院 0门诊
        params.patient_card = patient_card;
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryReportList(request));
    }

    //获取报告详细信息
    public Observable<MResponse<ReportDetailBean>> queryReportDetail(ReportBean bean) {
        // Reads four fields from the given ReportBean, so a null bean throws NullPointerException
        // before any request is built. The fields are copied as they are, with no check that
        // report_type or report_id is set.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.report_type = bean.report_type;//住院体检0，门诊体检1，检查2
        params.report_id = bean.report_id;//报告单标识ID
        params.real_name = bean.real_name;
        params.report_name = bean.report_name;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryReportDetail(request));
    }

    /**
     * 获取体检检查的信息
     */
    public Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(String hospital_id, String patient_id, String report_type, String report_id) {
        // Takes the hospital id from the caller and returns a list of PhysicalDetailBean rather
        // than a single detail, unlike queryReportDetail.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;//客户标识
        params.report_type = report_type;//住院体检0，门诊体检1，检查2   3体验
        params.report_id = report_id;//报告单标识ID
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryReportPhDetail(request));
    }

    /******************************************************************
     *  缴费 门诊,住院，预存金额，体检，检查都在
     ******************************************************************/
    //门诊查询缴费记录
    public Observable<MResponse<OutpatientPayItemBean>> queryOutpatientPayRecord(String patient_id, String clinic_no) {
        // Apart from patient_id, clinic_no and the client id, each field is set to an empty string
        // rather than left at its default, so the body carries those keys with blank values and
        // the lookup rests on patient and prescription number.
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.clinic_no = clinic_no; //处方号
        params.patient_card = "";
        params.real_name = "";
        params.clinic_date = "";
        params.id_card = "";
        params.department_name = "";

        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryOutpatientPayRecord(request));
    }

    //门诊查询缴费明细
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String his_id, String patient_id, String card_type) {
        // Takes his_id and card_type from the caller; the fixed client id is added.
        CommonPayParams params = new CommonPayParams();
        params.his_id = his_id;//his_id
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.card_type = card_type;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryOutpatientFeeDetail(request));
    }

    /**
     * 查询门诊缴费号
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(String patient_id) {
        // Only patient id and client id are sent; the result lists clinic numbers for that
        // patient.
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid"; //客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryClinicnolist(request));
    }

    //查询预存金额
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String patient_id, String patient_card, String real_name,
                                                                            String id_card, String serial_number) {
        // Sends patient, card, name, identity number and serial_number together; none is checked
        // for blanks here.
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.patient_card = patient_card;
        params.serial_number = serial_number;
        params.real_name = real_name;
        params.id_card = id_card;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPrepaidRecord(request));
    }

    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String patient_card, String real_name, String id_card,
                                                                                   String serial_number, String fee_date) {
        // Calls the service's queryDayExpense. patient_id is not set, so the day is identified by
        // card, name, identity number and serial_number together with fee_date.
        CommonPayParams params = new CommonPayParams();
        params.patient_card = patient_card;
        params.fee_date = fee_date;
        params.real_name = real_name;
        params.id_card = id_card;
        params.serial_number = serial_number;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryDayExpense(request));
    }

    public Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(String real_name, String patient_card) {
        // Looks up outpatient data by name and card only.
        CommonPayParams params = new CommonPayParams();
        params.real_name = real_name;
        params.patient_card = patient_card;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryOutPatientInfo(request));
    }

    /**
     * Every order builder below posts to the same service createOrder call and differs only in
     * which fields it fills. This one adds clinic_no and fixes pay_type to app; amounts are
     * strings, so no rounding or formatting happens on the client.
     */
    public Observable<MResponse<OrderInfoBean>> createOutOrder(String clinic_no, String patient_id, String patient_card, String totle_amt, String data_src, String biz_id, String real_name, String id_card, String visit_id) {
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.patient_card = patient_card;
        params.hospital_id = "demohospitalid";//客户标识
        params.clinic_no = clinic_no;
        params.totle_amt = totle_amt;
        params.data_src = data_src;//区分支付来源
        params.biz_id = biz_id;//业务ID
        params.visit_id = visit_id;
        params.pay_type = "app";
        params.real_name = real_name;
        params.id_card = id_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().createOrder(request));
    }

    /**
     * Copies biz_id into visit_id as well and leaves pay_type, patient_card and hospital_area_id
     * unset. Both createOrder overloads take only Strings and are told apart by argument count
     * (seven here, nine below), and their leading arguments are ordered differently, so a swapped
     * argument still compiles.
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card, String clinic_no) {
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.totle_amt = totle_amt;
        params.data_src = data_src;//区分支付来源
        params.biz_id = biz_id;//业务ID
        params.visit_id = biz_id;
        params.real_name = real_name;
        params.id_card = id_card;
        params.clinic_no = clinic_no;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().createOrder(request));
    }

    /**
     * Takes its own visit_id and a hospital_area_id and fixes pay_type to app. Example: given
     * biz_id B and visit_id V this sends biz_id B and visit_id V, while the seven-argument
     * overload given biz_id B sends visit_id B.
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_card, String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card, String hospital_area_id, String visit_id) {
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.patient_card = patient_card;
        params.hospital_id = "demohospitalid";//客户标识
        params.totle_amt = totle_amt;
        params.data_src = data_src;//区分支付来源
        params.biz_id = biz_id;//业务ID
        params.visit_id = visit_id;
        params.pay_type = "app";
        params.hospital_area_id = hospital_area_id;
        params.real_name = real_name;
        params.id_card = id_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().createOrder(request));
    }

    /**
     * Like the nine-argument createOrder without patient_card, but data_src is fixed to
     * examinationSrc, so payments created here carry that source value regardless of what the
     * caller passes.
     */
    public Observable<MResponse<OrderInfoBean>> createPhyOrder(String biz_id, String patient_id, String totle_amt, String visit_id, String real_name, String id_card, String hospital_area_id) {
        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.totle_amt = totle_amt;
        params.data_src = "examinationSrc";//区分支付来源
        params.biz_id = biz_id;//业务ID
        params.visit_id = visit_id;
        params.pay_type = "app";
        params.hospital_area_id = hospital_area_id;
        params.real_name = real_name;
        params.id_card = id_card;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().createOrder(request));
    }

    //选择支付方式
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String id, String trade_no, String order_amount, String pay_type) {
        // Sends the order id, trade number, amount and chosen pay_type as strings exactly as
        // received; the client does no arithmetic on order_amount.
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.id = id;
        params.trade_no = trade_no;
        params.order_amount = order_amount;
        params.pay_type = pay_type;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().selectPayChannel(request));
    }

    public Observable<MResponse<ECardBalanceBean>> qryECardBalance(String phone, String real_name, String patient_card, String id_card, String patient_id) {
        // Sends phone, name, card, identity number and patient id together to read a card balance.
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.phone = phone;
        params.real_name = real_name;
        params.patient_card = patient_card;
        params.id_card = id_card;
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryECardBalance(request));
    }


    //查询订单状态
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospital_id, String trade_no) {
        // Takes hospital_id from the caller. Each status check builds a fresh envelope and reads
        // the token again, so repeated polling keeps using the current token.
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = hospital_id;//客户标识
        params.trade_no = trade_no;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryOrderStatus(request));
    }

    //院内平台接口已缴费支付记录
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryHosPaidOrder(String patient_id, String type) {
        // Goes to the service's queryPaidOrder call with CommonPayParams, whereas the wrapper
        // queryPaidOrder below goes to qryHosPaidRecord with CommonParams, so these two are
        // matched by the service call they make, not by their names.
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.qry_type = type;//门诊查询0  住院查询1
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPaidOrder(request));
    }

    //获取已缴费记录
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String patient_id, String type, String card_type) {
        // Adds card_type to the body and uses CommonParams; the type value is passed through from
        // the caller.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.qry_type = type;//门诊查询0  住院查询1
        params.patient_id = patient_id;
        params.card_type = card_type;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryHosPaidRecord(request));
    }

    /**
     * 查询住院已缴费记录
     */
    public Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(String month_from, String patient_card, String real_name) {

        // Selects inpatient payments by month_from, card and name; no patient_id is sent.
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.month_from = month_from;
        params.patient_card = patient_card;
        params.real_name = real_name;

        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryInhospitalPaidOrder(request));
    }

    /**
     * Selects by trade_no alone and calls the service method spelled queryPaidDetial.
     */
    public Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(String trade_no) {
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.trade_no = trade_no;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPaidDetial(request));
    }

    /**
     * Selects by his_id and calls the service method spelled queryPaidOrderDetial.
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailBean>>> queryPaidOrderDetail(String his_id) {
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.his_id = his_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryPaidOrderDetial(request));
    }

    /******************************************************************
     *  验证
     ******************************************************************/
    public Observable<MResponse<LoginInfoBean>> syncLogin(String user_name, String user_password, String info_type) {
        // Returns the service Observable as it is, without applySchedulers, through the plain
        // service with an empty token. login wraps it; a caller that chains this into another
        // stream applies whatever scheduling it needs itself.
        LoginParams params = new LoginParams();
        params.user_name = user_name;
        params.user_password = user_password;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = "";
        request.requestData = params;
        return prepareApiService().login(request);
    }

    public Observable<MResponse<LoginInfoBean>> login(String user_name, String user_password, String info_type) {
        // The same request as syncLogin, passed through applySchedulers.
        return applySchedulers(syncLogin(user_name, user_password, info_type));
    }

    public Observable<MResponse<LoginInfoBean>> sendValidCode(String user_name, String info_type, String imgId, String imgCode) {
        // Unlike getValidCode, this carries imgId and imgCode from the graphic code flow and goes
        // through the proxy with the stored token, which before login is whatever getToken
        // returns.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.user_name = user_name;
        params.info_type = info_type;
        params.imgId = imgId;
        params.imgCode = imgCode;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().sendValidCode(request));
    }

    /**
     * Signs in with a code instead of a password. info_type is fixed to 4, and the response type
     * LoginCodeBean differs from the LoginInfoBean returned by password login, so callers handle
     * the two results separately.
     */
    public Observable<MResponse<LoginCodeBean>> dynamicLogin(String user_name, String valid_code) {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.user_name = user_name;
        params.valid_code = valid_code;
        params.info_type = "4";
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().dynamicLogin(request));
    }

    //查询科室详情
    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String department_id) {
        // Sends only department_id, with no client id.
        DepartmentParams params = new DepartmentParams();
        params.department_id = department_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getDepartmentInfo(request));
    }

    //查询医生列表
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String department_id, String search_condition) {
        // search_condition narrows the doctors within department_id; both are copied unchanged.
        DepartmentParams params = new DepartmentParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.department_id = department_id;
        params.search_condition = search_condition;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getDoctorList(request));
    }

    public Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept() {
        // Only the client id and token are sent.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryScheduleTablesByDept(request));
    }

    //查询医生详情
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctor_id) {
        // Sends only doctor_id, with no client id.
        DoctorParams params = new DoctorParams();
        params.doctor_id = doctor_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getDoctorInfo(request));
    }

    //添加预约
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String patient_id, String clinic_date, String registration_type, String doctor_name,
                                                                               String doctor_code, String clinic_time, String visit_time, String source_no,
                                                                               String source_order, String department_id, String resource_id,
                                                                               String registration_address, String doctor_id, String sub_diagnostic_fee, String register_level) {
        // Fifteen String parameters are copied one to one into SubscriptionRegisterParams; the
        // compiler cannot catch a swapped pair, so callers must follow the declared order. No
        // schedule_id or subscription_id is sent, which separates this body from the long
        // addRegister overload.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        params.clinic_date = clinic_date;
        params.registration_type = registration_type;
        params.doctor_name = doctor_name;
        params.doctor_code = doctor_code;
        params.clinic_time = clinic_time;
        params.visit_time = visit_time;
        params.source_no = source_no;
        params.register_level = register_level;
        params.source_order = source_order;
        params.department_id = department_id;
        params.resource_id = resource_id;
        params.registration_address = registration_address;
        params.doctor_id = doctor_id;
        params.sub_diagnostic_fee = sub_diagnostic_fee;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addSubscription(request));
    }

    //取消预约
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String subscription_id) {
        // Identifies the booking by subscription_id alone.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.subscription_id = subscription_id;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().cancelSubscription(request));
    }

    //新增挂号单
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String schedule_id, String subscription_id) {
        // Sends only patient, schedule and subscription ids. The overload below sends the full
        // slot details as well; the two are told apart by argument count, three against seventeen.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.patient_id = patient_id;
        params.schedule_id = schedule_id;
        params.subscription_id = subscription_id;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addRegister(request));
    }

    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String clinic_date, String registration_type, String doctor_name,
                                                                           String doctor_code, String clinic_time, String visit_time, String source_no,
                                                                           String source_order, String department_id, String resource_id, String schedule_id,
                                                                           String registration_address, String doctor_id, String sub_diagnostic_fee, String subscription_id,
                                                                           String register_level) {
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.patient_id = patient_id;
        params.clinic_date = clinic_date;
        params.registration_type = registration_type;
        // registration_type is sent twice, also as clinic_type, so both keys carry the same value;
        // addSubscription sets only registration_type.
        params.clinic_type = registration_type;
        params.doctor_name = doctor_name;
        params.doctor_code = doctor_code;
        params.clinic_time = clinic_time;
        params.visit_time = visit_time;
        params.register_level = register_level;
        params.source_no = source_no;
        params.source_order = source_order;
        params.sub_diagnostic_fee = sub_diagnostic_fee;
        params.department_id = department_id;
        params.resource_id = resource_id;
        params.schedule_id = schedule_id;
        params.registration_address = registration_address;
        params.doctor_id = doctor_id;
        params.subscription_id = subscription_id;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addRegister(request));
    }

    //取消挂号单
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String register_id) {
        // Identifies the registration by register_id alone.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.register_id = register_id;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().cancelRegister(request));
    }

    //查询挂号单列表
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(int  total, String patient_id) {
        // Uses FastParams with a numeric total and calls the service method named queryRegister.
        FastParams params = new FastParams();
        params.total = total;
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryRegister(request));
    }

    //查询挂号单/预约单详情
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String type, String id) {
        // One service method serves both registrations and bookings; the caller picks which with
        // type and passes the matching id.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.id = id;
        params.type = type;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryRegSubDetail(request));
    }

    //其他接口
    //查询院区列表
    public Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId() {

        // Returns a plain List instead of CommonListResponse and uses SubscriptionRegisterParams
        // only to carry the client id.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryHospitalAreaByHospitalId(request));
    }

    //网站 栏目列表
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList() {

        // Only the client id and token are sent.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryWebsiteColumnList(request));
    }

    //首页配置
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {

        // Only the client id and token are sent; the result is one WebsiteHospitalInfoBean.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryWebsiteHospitalInfo(request));
    }

    //提交意见建议
    public Observable<MResponse<Object>> addSuggest(String contents) {
        // Sends the text as given, without a client id.
        CommonParams params = new CommonParams();
        params.contents = contents;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addSuggest(request));
    }

    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String registerId, String hospitalId) {
        // Uses camel-case registerId and hospitalId fields instead of register_id and hospital_id,
        // and takes the hospital id from the caller, so its body keys differ from addAppraise,
        // which sends register_id.
        CommonParams params = new CommonParams();
        params.registerId = registerId;
        params.hospitalId = hospitalId;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getAppraiseTemplates(request));
    }

    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String suit_gender) {
        // The gender value selects which parts come back; it is copied as given.
        CommonParams params = new CommonParams();
        params.suit_gender = suit_gender;    //区分男女 0,1
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getPartList(request));
    }

    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String symptom_id, String suit_gender) {

        // Sends symptom_id with the same suit_gender field used by getPartList.
        CommonParams params = new CommonParams();
        params.symptom_id = symptom_id;
        params.suit_gender = suit_gender;
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryOutpatientSource(request));
    }

    public Observable<MResponse<Object>> addAppraise(String register_id_src, List<AppraiseItemParams> params) {
        // The caller's list goes into the body by reference, so changing it before the request is
        // serialized changes what is sent. No client id is added.
        AppraiseParams requestParams = new AppraiseParams();
        requestParams.register_id = register_id_src;
        requestParams.list = params;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = requestParams;
        return applySchedulers(getApiServiceProxy().addAppraise(request));
    }

    public Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(DepartmentCategory bean) {
        // Reads hospital_area_id and params from a DepartmentCategory, so a null bean throws
        // before the request is built.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识

        params.hospital_area_id = bean.hospital_area_id;
        params.params = bean.params;

        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryQueueInformation(request));
    }

    /**********************************************************************************
     * 就诊提醒
     **********************************************************************************/
    //获取提醒记录
    public Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord() {
        // Only the client id and token are sent.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().getQueueRemindRecord(request));
    }

    //添加记录
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(String register_id) {
        // Names the registration by register_id and returns a list of QueueAddBean.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.register_id = register_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addQueueRemindRecord(request));
    }

    //更新信息
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(String register_id) {
        // The body matches addQueueRemindRecord; only the endpoint differs, and both return a list
        // of QueueAddBean.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.register_id = register_id;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updateQueueRemindRecord(request));
    }

    //删除提醒记录
    public Observable<MResponse<Object>> deleteQueueRemindRecord() {
        // The body is empty: no register_id and no client id, so the request names no single
        // record and only the token travels with it.
        CommonParams params = new CommonParams();
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().deleteQueueRemindRecord(request));
    }

    /**********************************************************************************
     * 孕期贴士
     **********************************************************************************/
    //第一次设置
    public Observable<MResponse<Object>> addCheckremind(String menstrual, String expected_date) {
        // Both dates are strings in the caller's format and are not checked here.
        MotherParams params = new MotherParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.menstrual = menstrual;
        params.expected_date = expected_date;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().addCheckremind(request));
    }

    //更新孕期贴士
    public Observable<MResponse<Object>> updateCheckremind(String for_check_date, boolean if_remind) {
        // if_remind arrives as a primitive boolean, so the caller states true or false explicitly.
        MotherParams params = new MotherParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.for_check_date = for_check_date;
        params.if_remind = if_remind;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().updateCheckremind(request));
    }

    //查询孕期贴士
    public Observable<MResponse<MotherDetailBean>> queryCheckremind() {
        // Only the client id and token are sent.
        MotherParams params = new MotherParams();
        params.hospital_id = "demohospitalid";//客户标识
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryCheckremind(request));
    }

    /**********************************************************************************
     * 孕期周期表
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall() {
        // Sends an empty MotherParams with no client id.
        MotherParams params = new MotherParams();
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryCheckall(request));
    }

    /**********************************************************************************
     * 收费项目查询
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(int pageNumber, String item_name) {
        // pageNumber comes from the caller and the size is fixed at 20, so loading more means
        // calling again with a higher page number; three calls cover 60 items.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.item_name = item_name;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        request.pageNumber = pageNumber;
        request.pageSize = 20;
        return applySchedulers(getApiServiceProxy().queryItemList(request));
    }

    /**********************************************************************************
     * 问卷调查
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(String question_type) {

        // question_type is copied as given alongside the client id.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";
        params.question_type = question_type;
        RequestParams request = new RequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().surveyMyQa(request));

    }


    /**********************************************************************************
     * 资讯列表
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String category_id) {
        // user_type and status are fixed, so every caller gets the same filtered list; only the
        // first page of 50 is requested.
        CommonParams params = new CommonParams();
        params.category_id = category_id;
        params.hospital_id = "demohospitalid";//客户标识
        params.user_type = "3";
        params.status = "1"; //是否审核

        PageRequestParams request = new PageRequestParams();
        request.pageNumber = 1;
        request.pageSize = 50;
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryWebsiteNews(request));
    }




    /**********************************************************************************
     * 药品信息
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(int pageNumber, String search_condition) {
        // pageNumber from the caller with a fixed size of 20, as in queryItemList.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.search_condition = search_condition;
        PageRequestParams request = new PageRequestParams();
        request.pageNumber = pageNumber;
        request.pageSize = 20;
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().drugInfoList(request));
    }

    /**********************************************************************************
     * 医技信息
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(int pageNumber, String search_condition) {
        // Same request shape as drugInfoList, including DrugBean as the element type; only the
        // endpoint differs.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.search_condition = search_condition;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        request.pageNumber = pageNumber;
        request.pageSize = 20;
        return applySchedulers(getApiServiceProxy().medicalTechInfoList(request));
    }

    /**********************************************************************************
     * 体检信息
     **********************************************************************************/
    public Observable<MResponse<MedicalBean>> medicalExamList(String patient_id, String marriage, String hospital_area_id) {
        // Uses PageRequestParams without setting pageNumber or pageSize, so those keep whatever
        // defaults that class gives them; the same holds for each method from here to the end of
        // the class.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        params.marriage = marriage;
        params.hospital_area_id = hospital_area_id;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().medicalExamList(request));
    }

    /**
     * Selects one package by package_id.
     */
    public Observable<MResponse<MedicalBean>> medicalExamListDetail(String package_id) {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.package_id = package_id;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().medicalExamListDetail(request));
    }

    /**********************************************************************************
     * 体检排期获取
     **********************************************************************************/
    public Observable<MResponse<MedicalExamScheduleBean>> medicalExamSchedule(String patient_id, String marriage, String package_id,
                                                                              String price, String hospital_area_id, String package_name)

    {
        // Price is passed as a string and sent unchanged with the package and area fields.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        params.marriage = marriage;
        params.package_id = package_id;
        params.price = price;
        params.hospital_area_id = hospital_area_id;
        params.package_name=package_name;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().medicalExamSchedule(request));
    }


    /**********************************************************************************
     * 添加体检预约
     **********************************************************************************/
    public Observable<MResponse<MedicalSuccessBean>> examAddSubscription(String source_id, String price, String schedule_date,
                                                                         String patient_id, String marriage,
                                                                         String hospital_area_id, String package_id, String package_name) {
        // source_id and schedule_date pick the slot, while price and the package fields are sent
        // again by the client alongside it.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";
        params.source_id=source_id;
        params.price=price;
        params.schedule_date=schedule_date;
        params.patient_id=patient_id;
        params.marriage=marriage;

        params.hospital_area_id=hospital_area_id;
        params.package_id=package_id;
        params.package_name=package_name;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().examAddSubscription(request));
    }


    /**********************************************************************************
     * 取消体检预约
     **********************************************************************************/
    public Observable<MResponse<MedicalSuccessBean>> examCancelSubscription(String subscription_id, String patient_id_card, String patient_name) {
        // Uses the keys patient_id_card and patient_name rather than the id_card and real_name
        // used elsewhere in this class.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.subscription_id = subscription_id;
        params.patient_id_card = patient_id_card;
        params.patient_name = patient_name;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().examCancelSubscription(request));
    }

    /**********************************************************************************
     * 我的体检预约列表
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<MedicalSuccessBean>>> mySubscriptionsList() {
        // Only the client id and token are sent.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().mySubscriptionsList(request));
    }

    /**********************************************************************************
     *  E就医码获取
     **********************************************************************************/
    public Observable<MResponse<PatientEcodeBean>> qryPatientECode(String hospital_area_id, String patient_id) {
        // Selects by hospital area and patient; both copied as given.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.hospital_area_id = hospital_area_id;
        params.patient_id = patient_id;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryPatientECode(request));
    }



    /**********************************************************************************
     *  已挂号记录
     **********************************************************************************/
    public Observable<MResponse<OrderInfoChildBean>> qryPaidRecord(String trade_no, String patient_id, String department_id) {
        // qry_type is fixed to 1 here, while queryPaidOrder takes the same field from its caller.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.trade_no = trade_no;
        params.patient_id = patient_id;
        params.qry_type="1";
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryPaidRecord(request));
    }


    /**********************************************************************************
     *  通过不同用户身份查询挂号单
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<RegisterByCustomerBean>>> queryRegisterByCustomer(String patient_id) {
        // Selects by patient_id alone.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.patient_id = patient_id;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryRegisterByCustomer(request));
    }


    /**********************************************************************************
     *  建筑物信息
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<HospitalBean>>> overallPreview() {
        // Only the client id and token are sent.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().overallPreview(request));
    }

    /**********************************************************************************
     *  楼层信息
     **********************************************************************************/
    public Observable<MResponse<CommonListResponse<FloorBean>>> floorList(String buildingId) {
        // The camel-case buildingId argument is sent under building_id, with is_invisible fixed to
        // 0.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.building_id = buildingId;
        params.is_invisible="0";
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().floorList(request));
    }

    /**********************************************************************************
     *  取号等候
     **********************************************************************************/
    public Observable<MResponse<FloorBean>> queryWaitingPerson(String floor_id) {
        // Returns a single FloorBean for the given floor_id.
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.floor_id = floor_id;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().queryWaitingPerson(request));
    }

    /**
     * Filters by department_name, copied as typed.
     */
    public Observable<MResponse<CommonListResponse<DepartmentBusynessBean>>> qryDepartmentBusyness(String department_name) {
        CommonParams params = new CommonParams();
        params.hospital_id = "demohospitalid";//客户标识
        params.department_name = department_name;
        PageRequestParams request = new PageRequestParams();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        return applySchedulers(getApiServiceProxy().qryDepartmentBusyness(request));
    }
}
