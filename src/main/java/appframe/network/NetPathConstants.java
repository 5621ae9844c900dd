/*
 * Holds the server base address and the relative endpoint paths that the app's network layer
 * requests. The base and the update-manifest address are the only values set at run time. Each is
 * set once, in the static block when the class first initializes, from a JVM system property with
 * a built-in default. Every other field is a compile-time string constant with no host and no
 * leading slash, meant to be appended to SERVER_URL. URL_APP_UPDATE is instead a complete address
 * of its own. Banner comments group the paths by feature: login and verification, scheduling,
 * payment, patient cards, reports, push settings, campus navigation and hospital content.
 */
package appframe.network;

/**
 * 描述：网络接口路径常量
 */

public class NetPathConstants {

    /**
     * A blank final assigned only in the static block. Because it is not a compile-time constant,
     * the compiler does not inline it into other classes, so callers always read the value chosen
     * at initialization. The path constants below, by contrast, are copied into callers, and those
     * callers must be recompiled when a path changes.
     */
    public static  final String SERVER_URL ;
    /**
     * A complete address rather than a path under SERVER_URL, with its own property, so the update
     * check can point at a different host from the API.
     */
    public static  final String URL_APP_UPDATE;

    /**
     * 初始化服务器地址
     */
    static {
        // Paths below are relative with no leading slash, so this base must keep its trailing
        // slash or joined URLs lose a separator.
        // A system property of the same name points the app at another server (tests, a local stand-in).
        SERVER_URL = System.getProperty("SERVER_URL", "https://api.hospital-app.example/eHospital2/");
        // Both properties are read a single time, so setting either after this class has
        // initialized changes nothing. Tests must set them before the first read of SERVER_URL or
        // URL_APP_UPDATE. Reading only the compile-time path constants does not initialize the
        // class.
        URL_APP_UPDATE = System.getProperty("URL_APP_UPDATE", "http://update.hospital-app.example/pub/app/q/app_android.json");
        // Only the server base is echoed to standard output, so a run's console shows which API
        // host it uses; the update address is not printed.
        System.out.println("SERVER_URL:" + SERVER_URL);
    }

    //---------------------------登录接口-------------------------//
    /**
     * URL_LOGIN:登录接口
     */
    public static final String URL_LOGIN = "auth/appLogin";


    /**
     * 动态登录
     */
    public static final String URL_SEND_DYNAMICLOGIN = "auth/dynamicLogin";


    /**
     * URL_CODE_LOGIN:验证码登录接口
     */
    public static final String URL_CODE_LOGIN = "auth/sendValidCodeEx";


    //---------------------------退出登录接口-------------------------//
    /**
     * URL_LOGINOUT:退出登录
     */
    public static final String URL_LOGINOUT = "logout";




    /**
     * 动态登录发送验证码
     *
     */
    public static final String URL_SEND_VERIFY_CODE = "ed/shortInfo";

    /**
     * URL_SET_PASSWORD:动态登录设置密码
     */
    public static final String URL_SET_PASSWORD = "ed/edReg";


    //---------------------------注册接口-------------------------//
    /**
     * URL_REGISTER:注册接口
     */
    public static final String URL_REGISTER = "auth/registerUser";


    //---------------------------获取验证码接口-------------------------//
    /**
     * URL_GET_VALID_CODE:发送验证码接口
     */
    public static final String URL_GET_VALID_CODE = "auth/sendValidCode";


    /**
     * URL_IMG_VALIDATE_VERIFY_CODE:获取图形验证码
     */
    public static final String URL_IMG_VALIDATE_VERIFY_CODE = "auth/getImgVaildCode";


    /**
     * URL_VALIDATE_VERIFY_CODE:动态验证码校验
     */
    public static final String URL_VALIDATE_VERIFY_CODE = "auth/validateShort";


    //---------------------------更新接口-------------------------//
    /**
     * URL_UPDATE_PASSWORD:重置密码接口
     */
    public static final String URL_UPDATE_PASSWORD = "auth/updatePwd";


    //---------------------------首页接口-------------------------//

    /**
     * URL_QUERY_SCHEDULE_BY_PERIOD:查询指定时间段内（包括起始时间）有号有数据的日期
     */
    public static final String URL_QUERY_SCHEDULE_BY_PERIOD = "schedule/qryByClinicDate";

    /**
     * URL_AUTH_PATIENTS_NAME:授权接口
     */
    public static final String URL_AUTH_PATIENTS_NAME = "auth/qryPatientsByUName";

    //---------------------------挂号-------------------------//
    /**
     * URL_QUERY_SCHEDULE_BY_DATE:当天挂号信息查询
     */
    public static final String URL_QUERY_SCHEDULE_BY_DATE = "schedule/qrySchedule";

    /**
     * URL_QUERY_CITY_LIST:查询城市级联
     */
    public static final String URL_QUERY_CITY_LIST = "cities/qryCitiesByPCode";

    /**
     * URL_QUERY_SCHEDULE_TABLESBYDEPT:科室医生号表
     */
    public static final String URL_QUERY_SCHEDULE_TABLESBYDEPT = "schedule/qryScheduleTablesByDept";


    /**
     * URL_SELECT_PAY_CHANNEL:选择支付渠道
     */
    public static final String URL_SELECT_PAY_CHANNEL = "order/UnifiedOrder";

    /**
     * URL_QUERY_VISIT_DATE:查询下次就诊日期
     */
    public static final String URL_QUERY_VISIT_DATE = "schedule/qryVisitTime";


    /**
     * URL_QUERY_CLINICNOLIST:查询某个医院绑定的可显示的就诊卡列表
     */
    public static final String URL_QUERY_CLINICNOLIST = "outpatient/qryClinicNoList";

    //---------------------------查询--------------------------//
    /**
     * URL_GET_DOCTOR_LIST_BY_DEPARTMENT:科室下的医生
     */
    public static final String URL_GET_DOCTOR_LIST_BY_DEPARTMENT = "doctor/qryDoctorsByDepartmentId";

    /**
     * 查询挂号记录
     */
    public static final String URL_QUERY_REGISTER_CUSTOMER = "register/queryRegisterByCustomer";
    /**
     * Shares the registration-record description above with URL_QUERY_REGISTER_CUSTOMER; both sit
     * under register/ and differ only in their final segment.
     */
    public static final String URL_QUERY_REGISTER = "register/queryRegisterByCusId";


    //---------------------------自助服务-------------------------//
    /**
     * URL_QUERY_OUTPATIENT_FEE_DETAIL:门诊费用明细查询
     */
    public static final String URL_QUERY_OUTPATIENT_FEE_DETAIL = "outpatient/qryOutpatientPayDetails";

    /**
     * URL_CREATE_ORDER 创建订单
     */
    public static final String URL_CREATE_ORDER = "order/createOrder";

    //---------------------------自助服务-------------------------//
    /**
     * 查询住院费用
     */
    public static final String URL_QUERY_PREPAID_DAY_EXPENSE = "inhospital/qryDayExpense";
    /**
     * Second inpatient query under the heading above, beside the daily-expense path; both use the
     * inhospital/ prefix.
     */
    public static final String URL_QUERY_PREPAID_RECORD = "inhospital/qryPrepaidRecord";

    /**
     * 查询诊疗卡余额
     */
    public static final String URL_QRY_ECARDBALANCE = "eCard/qryECardBalance";

    /**
     * URL_QUERY_QUEUE_INFORMATION:查询排队信息
     */
    public static final String URL_QUERY_QUEUE_INFORMATION = "queueRemind/queryQueueInformation";

    /**
     * Lists departments without a filter, unlike URL_QUERY_ALL_DEPARTMENTSBYCATAGORY further down,
     * which its description ties to a category.
     */
    public static final String URL_QUERY_ALL_DEPART = "department/qryAllDepartment";

    /**
     * URL_QUERY_OUTPATIENT_PAY_RECORD:查询门诊缴费记录
     */
    public static final String URL_QUERY_OUTPATIENT_PAY_RECORD = "outpatient/qryOutpatientPayRecords";

    /**
     * URL_QUERY_PAID_RECORD_DETAIL:查询门诊缴费记录明细
     */
    public static final String URL_QUERY_PAID_RECORD_DETAIL = "outpatient/qryOutpatientPaidDetails";
    /**
     * 查询缴费记录
     */
    public static final String URL_QUERY_PAID_RECORD = "order/qryOrderList";
    /**
     * A second order/ path for paid records beside URL_QUERY_PAID_RECORD; it lacks the URL_
     * prefix, so searches for that prefix miss it.
     */
    public static final String QRY_PAID_RECORD = "order/qryPaidRecord";
    /**
     * URL_QUERY_INHOSPITAL_RECORD:查询住院缴费记录
     */
    public static final String URL_QUERY_INHOSPITAL_RECORD = "inhospital/getPatientExpenseByDate";
    /**
     * URL_QUERY_PAID_DETAIL:查询住院缴费记录明细
     */
    public static final String URL_QUERY_PAID_DETAIL = "inhospital/qryPrepayDetail";
    /**
     * URL_QRY_HOSPITALAREABYHOSPITALID:查询院区列表
     */
    public static final String URL_QRY_HOSPITALAREABYHOSPITALID = "hospital/qryHospitalAreaByHospitalId";

    /**
     * URL_SETTING_UPDATE_PASSWORD:用户修改密码
     */
    public static final String URL_SETTING_UPDATE_PASSWORD = "userinfo/modifyPassword";

    /**
     * URL_UPDATE_MOBILE:用户修改手机
     */
    public static final String URL_UPDATE_MOBILE = "userinfo/updateLoginName";

    /**
     * URL_MODIFY_USER_INFO:修改用户信息
     */
    public static final String URL_MODIFY_USER_INFO = "userinfo/updateUserinfo";

    /**
     * URL_QUERY_PATIENT_CARD:根据身份证来查询是否存在就诊卡信息
     */
    public static final String URL_QUERY_PATIENT_CARD = "patient/qryPatientCardByIdCard";
    /**
     * URL_QUERY_PATIENT_LIST:查询就诊人列表
     */
    public static final String URL_QUERY_PATIENT_LIST = "patient/patientList";
    /**
     * URL_DELETE_PATIENT:删除就诊人列表
     */
    public static final String URL_DELETE_PATIENT = "patient/delPatient";

    /**
     * URL_UPDATE_DEFAULT_PATIENT:设置默认联系人
     */
    public static final String URL_UPDATE_DEFAULT_PATIENT = "patient/updateDefaultPatient";


    /**
     * URL_UPDATE_PATIENT_INFO:修改就诊人信息
     */
    public static final String URL_UPDATE_PATIENT_INFO = "patient/updatePatient";


    /**
     * URL_QUERY_ORDER_STATUS:查询订单状态
     */
    public static final String URL_QUERY_ORDER_STATUS = "order/qryOrderStatus";

    /**
     * 挂号详情、预约详情查询
     */
    public static final String URL_QUERY_REG_DETAIL = "register/queryRegDetailById";
    /**
     * Subscription detail query, covered by the same description as the registration detail path
     * above; the two use different prefixes, register/ and subscription/.
     */
    public static final String URL_QUERY_SUB_DETAIL = "subscription/querySubDetailById";

    /**
     * URL_QUERY_REG_SUB_DETAIL:用户预约挂号查询
     */
    public static final String URL_QUERY_REG_SUB_DETAIL = "register/queryRegSubDetailById";

    /**
     * URL_QUERY_CHECKREMIND: 查询孕产检信息
     */
    public static final String URL_QUERY_CHECKREMIND = "forcheck/qryForCheckRemind";

    /**
     * URL_QUERY_CHECKALL: 查询所有孕产检信息
     */
    public static final String URL_QUERY_CHECKALL = "forcheck/qryForCheck";

    /**
     * URL_UPDATE_CHECKREMIND: 更新孕产检信息
     */
    public static final String URL_UPDATE_CHECKREMIND = "forcheck/updForCheckRemind";

    /**
     * URL_ADD_CHECKREMIND: 新增孕产检信息
     */
    public static final String URL_ADD_CHECKREMIND = "forcheck/addForCheckRemind";

    /**
     * URL_PATIENT_CARD_LIST:就诊卡列表
     */
    public static final String URL_PATIENT_CARD_LIST = "patient/qryPatientCardList";
    /**
     * URL_QUERY_OUTPATIENTINFO:根据绑定的身份证列表来查询就诊卡信息
     */
    public static final String URL_QUERY_OUTPATIENTINFO = "patient/qryOutPatientInfo";

    /**
     * URL_DELETE_PATIENT_CARD:删除就诊卡
     */
    public static final String URL_DELETE_PATIENT_CARD = "patient/deletePatientCard";
    /**
     * URL_ADD_PATIENT_CARD:新增就诊卡
     */
    public static final String URL_ADD_PATIENT_CARD = "patient/addPatientCard";

    //---------------------------报告查询-------------------------//
    /**
     * URL_QUERY_REPORT_LIST：报告列表查询
     */
    public static final String URL_QUERY_REPORT_LIST = "report/reportList";

    /**
     * URL_QUERY_REPORT_DETAIL：报告详情查询
     */
    public static final String URL_QUERY_REPORT_DETAIL = "report/reportDetail";


    //---------------------------预约挂号-------------------------//
    /**
     * URL_ADD_SUBSCRIPTION:预约挂号
     */
    public static final String URL_ADD_SUBSCRIPTION = "subscription/addSubscription";

    /**
     * URL_CANCEL_SUBSCRIPTION:取消预约挂号
     */
    public static final String URL_CANCEL_SUBSCRIPTION = "subscription/cancelSubscription";

    /**
     * 医生、科室介绍
     */
    public static final String URL_DOCTOR_INFO = "doctor/qryDocIntroduce";
    /**
     * Department counterpart of URL_DOCTOR_INFO, covered by the same introduction description but
     * under the department/ prefix.
     */
    public static final String URL_DEPARTMENT_INFO = "department/qryDeptIntroduce";

    //---------------------------推送开关-------------------------//
    /**
     * QRY_MESSAGE_CONFIG: 查询信息推送配置
     */
    public static final String QRY_MESSAGE_CONFIG = "message/qryMessageConfig";

    /**
     * URL_GET_QUEUE_REMINDRECORD: 查询叫号推送设置配置
     */
    public static final String URL_GET_QUEUE_REMINDRECORD = "queueRemind/getQueueRemindRecord";

    /**
     * URL_UPDATE_QUEUE_REMINDRECORD: 更新叫号推送设置配置
     */
    public static final String URL_UPDATE_QUEUE_REMINDRECORD = "queueRemind/updateQueueRemindRecord";

    /**
     * URL_ADD_QUEUE_REMINDRECORD: 增加叫号推送设置配置
     */
    public static final String URL_ADD_QUEUE_REMINDRECORD = "queueRemind/addQueueRemindRecord";

    /**
     * URL_DELETE_QUEUE_REMINDRECORD: 删除叫号推送设置配置
     */
    public static final String URL_DELETE_QUEUE_REMINDRECORD = "queueRemind/deleteQueueRemindRecord";

    //---------------------------院区导航-------------------------//
    /**
     * URL_REQUEST_SEARCH_DEPARTMENT: 搜索科室
     */
    public static final String URL_REQUEST_SEARCH_DEPARTMENT = "busyness/qryDepartmentBusyness";
    /**
     * URL_REQUEST_BUILDING_LAYOUT: 获取某栋大楼的科室信息
     */
    public static final String URL_REQUEST_BUILDING_LAYOUT = "busyness/floorList";
    /**
     * URL_REQUEST_HOSPITAL_LAYOUT: 获取整个院区的概览
     */
    public static final String URL_REQUEST_HOSPITAL_LAYOUT = "busyness/overallPreview";
    /**
     * URL_REQUEST_WAITING_PEOPLE: 获取科室的等待人数
     */
    public static final String URL_REQUEST_WAITING_PEOPLE = "busyness/queryWaitingPerson";


    //---------------------------问卷调查-------------------------//
    /**
     * URL_SURVEY_MYQA:我的问卷
     */
    public static final String URL_SURVEY_MYQA = "manager/questionnaire/qryQuestionnaireSurveyList";

    /**
     * URL_QUERY_USER_INFO:获取用户信息
     */
    public static final String URL_QUERY_USER_INFO= "userinfo/qryUserInfo";

    /**
     * 就医指南
     */
    public static final String URL_GET_PART_LIST= "smartGuide/getPartList";
    /**
     * Second smartGuide/ path, grouped with URL_GET_PART_LIST under the guide description.
     */
    public static final String URL_QUERY_OUTPATIENT_SOURCE= "smartGuide/queryOutpatientSource";

    /**
     * 按类别查询科室
     */
    public static final String URL_QUERY_ALL_DEPARTMENTSBYCATAGORY  = "department/queryDepartmentsByCatagory";
    /**
     * 查询医院列表
     */
    public static final String URL_QUERY_HOSPITAL_LIST  = "hospital/qryHospitalListByPHospitalId";
    /**
     * Belongs to the department/ prefix, although it follows the hospital-list constant.
     */
    public static final String URL_QUERY_ITEMLIST = "department/queryItemList";

    /**
     * 修改用户头像
     */
    public static final String URL_CHANGE_HEAD_PIC = "userinfo/changeHeadPic";
    /**
     * URL_ADD_REGISTER 当天挂号
     */
    public static final String URL_ADD_REGISTER = "register/addRegister";


    /**
     * URL_CANCEL_REGISTER 取消挂号
     */
    public static final String URL_CANCEL_REGISTER = "register/cancelRegister";
    /**
     * 体检预约
     */
    public static final String QRY_MEDICALEXAM_MYSUBSCRIPTIONS  = "medicalExam/mySubscriptions";
    /**
     * The medicalExam/ paths from here on cover the user's bookings, the package list and detail,
     * the schedule, cancellation and booking. All of them carry the QRY_ prefix, whether they read
     * data or change it.
     */
    public static final String QRY_MEDICALEXAM_PACKAGELIST = "medicalExam/packageList";
    public static final String QRY_MEDICALEXAM_PACKAGEDETAIL = "medicalExam/packageDetail";

    /**
     * Exam schedule path; the slot data it names is separate from the registration schedule paths
     * under schedule/.
     */
    public static final String QRY_MEDICALEXAM_SCHEDULE  = "medicalExam/schedule";
    /**
     * Cancels an exam booking; the path for creating one is QRY_EXAM_ADDSUBSCRIPTION on the next
     * line.
     */
    public static final String QRY_MEDICALEXAM_EXAMCANCELSUBSCRIPTION = "medicalExam/examCancelSubscription";
    public static final String QRY_EXAM_ADDSUBSCRIPTION = "medicalExam/examAddSubscription";

    /**
     * A patient/ path placed with the exam constants, not under medicalExam/.
     */
    public static final String QRY_CHECK_HISPATIENTCARD = "patient/checkHisPatientCard";

    /**
     * 用户评价
     */
    public static final String URL_ADD_APPRAISE= "appraise/addAppraise";
    /**
     * Template fetch under the same appraise/ prefix as URL_ADD_APPRAISE above.
     */
    public static final String URL_GET_APPRAISE_ITEMS= "appraise/getAppraiseTemplate";

    /**
     * 药品信息、医技信息
     */
    public static final String QRY_DRUGINFO_LIST = "drugInfo/drugInfoList";
    /**
     * Medical-tech half of the drug and medical-tech description above, under its own
     * medicalTechInfo/ prefix.
     */
    public static final String QRY_MEDICALTECHINFO_LIST = "medicalTechInfo/medicalTechInfoList";

    /**
     * Patient-specific queue path under queueRemind/, separate from URL_QUERY_QUEUE_INFORMATION,
     * which shares the prefix.
     */
    public static final String QUERY_PATIENT_QUEUEINFO= "queueRemind/queryPatientQueueInfo";


    /**
     * Starts a group of patient/ paths for the patient code: the query here, then sending a code
     * and confirming verification.
     */
    public static final String QRY_PATIENT_ECODE = "patient/qryPatientECode";
    /**
     * Sends the code whose confirmation goes to CONFIRM_PATIENT_VERIFYYD on the next line.
     */
    public static final String PATIENT_SENDCODEYD = "patient/sendCodeYd";
    /**
     * Confirms with the code sent through PATIENT_SENDCODEYD just above.
     */
    public static final String CONFIRM_PATIENT_VERIFYYD = "patient/confirmPatientVerifyYd";

    // 就诊卡补录（实时验证电子健康码接口）
    public static final String QRY_PATIENT_REALTIME= "patient/qryPatientRealTime";
    /**
     * Resend path in the real-time card supplement group named by the comment above.
     */
    public static final String RESEND_EMPICODEYD = "patient/resendEmpiCodeYd";




    /**
     * 查询官网信息
     */
    public static final String URL_QUERY_WEBSITE_NEWS = "content/queryNews";// 新闻
    /**
     * Category listing under the same content/ prefix as the news path above.
     */
    public static final String URL_QUERY_WEBSITE_CONTENT_LIST= "content/queryCategories";// 新闻列表
    /**
     * Uses the hospital/ prefix, although it sits with the site content paths.
     */
    public static final String URL_QUERY_WEBSITE_HOSPITAL_INFO = "hospital/qryHospitalById";// 医院信息


    /**
     * Suggestion submission path, outside any banner group.
     */
    public static final String URL_ADD_SUGGEST = "suggest/addSuggestInfo";


}
