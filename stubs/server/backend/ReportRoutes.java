/*
 * Backend stand-in: paths of the report jobs (seed key "report"). Reports per patient (outpatient by
 * id card, in-hospital by stay number) with their items and reference ranges, the high/low mark of
 * each item worked out from its range; physical-exam reports by exam card; physical-exam packages,
 * their details and schedule, and the exam bookings made here (kept in memory; a booking takes a
 * place of its day, a cancelled one gives it back). The order of a booking is PayRoutes' examinationSrc.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReportRoutes {

    private final StubServer server;
    private final JsonObject seed;
    /** subscription_id → booking (MedicalSuccessBean fields plus source_id) */
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** source_id → places taken */
    private final Map<String, Integer> taken = new HashMap<>();
    private int lastId;

    private ReportRoutes(StubServer server) {
        this.server = server;
        this.seed = server.state.seed.getAsJsonObject("report");
    }

    static void register(StubServer server) {
        final ReportRoutes report = new ReportRoutes(server);
        server.route("report/reportList", report::reportList);
        server.route("report/reportDetail", report::reportDetail);
        server.route("medicalExam/packageList", report::packageList);
        server.route("medicalExam/packageDetail", report::packageDetail);
        server.route("medicalExam/schedule", report::schedule);
        server.route("medicalExam/examAddSubscription", report::addSubscription);
        server.route("medicalExam/mySubscriptions", report::mySubscriptions);
        server.route("medicalExam/examCancelSubscription", report::cancelSubscription);
    }

    // ---- reports ----

    /** report_scope "1" by patient, "2" by name and stay number (patient_card), "3" an exam's summary
     * (medical_no = report_id); none: the exams of an exam card (patient_card). */
    private Object reportList(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        String scope = r.str("report_scope");
        List<JsonObject> list = new ArrayList<>();
        switch (scope) {
            case "1": {
                String idCard = str(patient(account, r.str("patient_id")), "id_card");
                for (JsonObject report : each("reports")) {
                    if ("1".equals(str(report, "report_scope")) && idCard.equals(str(report, "id_card"))) {
                        list.add(reportBean(report));
                    }
                }
                break;
            }
            case "2": {
                String name = r.str("real_name");
                String stay = r.str("patient_card");
                if (name.isEmpty() || stay.isEmpty()) {
                    throw new StubServer.Refusal(400, name.isEmpty() ? "请输入姓名" : "请输入住院号");
                }
                for (JsonObject report : each("reports")) {
                    if ("2".equals(str(report, "report_scope")) && stay.equals(str(report, "serial_number"))) {
                        if (!name.equals(str(report, "real_name"))) {
                            throw new StubServer.Refusal(404, "姓名与住院号不符");
                        }
                        list.add(reportBean(report));
                    }
                }
                break;
            }
            case "3":
                list.add(examSummary(exam(r.str("medical_no"))));
                break;
            case "": {
                String card = r.str("patient_card");
                if (card.isEmpty()) {
                    throw new StubServer.Refusal(400, "请输入体检卡号");
                }
                for (JsonObject exam : each("exams")) {
                    if (card.equals(str(exam, "card_no"))) {
                        JsonObject bean = reportBean(exam);
                        bean.addProperty("report_type", "3");
                        bean.addProperty("report_scope", "3");
                        list.add(bean);
                    }
                }
                break;
            }
            default:
                throw new StubServer.Refusal(400, "未知的报告类型");
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "report_date")).reversed());
        return HospitalRoutes.list(list);
    }

    private Object reportDetail(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        if ("3".equals(r.str("report_type"))) {
            JsonObject exam = exam(r.str("report_id"));
            List<JsonObject> sections = new ArrayList<>();
            for (JsonElement e : exam.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                JsonObject bean = copy(section, "inspect_item_name", "inspect_item_doctor", "summary");
                bean.addProperty("inspect_item_date", PayRoutes.date(exam.get("day").getAsInt()));
                JsonArray items = new JsonArray();
                for (JsonElement i : section.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("real_status", level(str(item, "realresult"), str(item, "referprint")));
                    items.add(item);
                }
                bean.add("typedetailList", items);
                sections.add(bean);
            }
            return HospitalRoutes.list(sections);
        }
        JsonObject report = null;
        for (JsonObject each : each("reports")) {
            if (r.str("report_id").equals(str(each, "report_id"))) {
                report = each;
            }
        }
        if (report == null || !str(report, "real_name").equals(r.str("real_name"))) {
            throw new StubServer.Refusal(404, "未查询到该报告");
        }
        if (!"1".equals(str(report, "status"))) {
            throw new StubServer.Refusal(400, "报告尚未出具，请稍后查询");
        }
        JsonObject detail = copy(report, "real_name", "age", "gender", "report_name", "report_message", "report_result");
        String date = reportDate(report);
        detail.addProperty("report_date", date);
        if ("1".equals(str(report, "report_type"))) {
            detail.addProperty("inspect_name", str(report, "report_name"));
            detail.addProperty("inspect_date", date);
            JsonArray items = new JsonArray();
            for (JsonElement i : report.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                item.addProperty("sample", str(report, "sample"));
                item.addProperty("resultLev", level(str(item, "inspect_result"), str(item, "reference")));
                items.add(item);
            }
            detail.add("itemList", items);
        }
        return detail;
    }

    /** "偏高" above the reference range "low-high", "偏低" below it, "" within it or when either is no number. */
    static String level(String result, String reference) {
        String[] range = reference.split("-");
        try {
            double value = Double.parseDouble(result.trim());
            if (range.length == 2 && value < Double.parseDouble(range[0].trim())) {
                return "偏低";
            }
            if (range.length == 2 && value > Double.parseDouble(range[1].trim())) {
                return "偏高";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return "";
    }

    private static JsonObject reportBean(JsonObject report) {
        JsonObject bean = copy(report, "report_id", "real_name", "age", "report_scope", "status", "report_name",
                "report_type");
        bean.addProperty("report_date", reportDate(report));
        bean.addProperty("hospital_area_name", "本院");
        return bean;
    }

    private static String reportDate(JsonObject report) {
        String time = str(report, "time");
        return PayRoutes.date(report.get("day").getAsInt()) + (time.isEmpty() ? "" : " " + time);
    }

    private JsonObject exam(String reportId) throws StubServer.Refusal {
        for (JsonObject exam : each("exams")) {
            if (reportId.equals(str(exam, "report_id"))) {
                if (!"1".equals(str(exam, "status"))) {
                    throw new StubServer.Refusal(400, "体检尚未完成，报告未出具");
                }
                return exam;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该体检报告");
    }

    private static JsonObject examSummary(JsonObject exam) {
        JsonObject bean = copy(exam, "real_name", "gender", "age", "chiefDoctor", "conclusion");
        bean.addProperty("item_name", str(exam, "report_name"));
        bean.addProperty("check_date", PayRoutes.date(exam.get("day").getAsInt()));
        bean.add("itemList", exam.getAsJsonArray("advice").deepCopy());
        return bean;
    }

    // ---- physical-exam packages and bookings ----

    private Object packageList(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        patient(account, r.str("patient_id"));
        String marriage = marriage(r);
        JsonArray list = new JsonArray();
        for (JsonObject p : each("packages")) {
            if (str(p, "marriage").isEmpty() || str(p, "marriage").equals(marriage)) {
                list.add(copy(p, "package_id", "package_name", "price", "original_price", "marriage", "note"));
            }
        }
        JsonObject bean = copy(r.data, "patient_id", "marriage", "hospital_area_id");
        bean.add("list", list);
        return bean;
    }

    private Object packageDetail(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        JsonObject p = pack(r.str("package_id"));
        JsonObject bean = copy(p, "package_id", "package_name", "price", "marriage");
        bean.add("details", p.getAsJsonArray("details").deepCopy());
        return bean;
    }

    private Object schedule(StubServer.Request r) throws StubServer.Refusal {
        patient(r.account(), r.str("patient_id"));
        JsonObject p = suitable(r);
        JsonArray list = new JsonArray();
        for (JsonObject day : each("schedule")) {
            JsonObject source = new JsonObject();
            String date = PayRoutes.date(day.get("day").getAsInt());
            source.addProperty("source_id", sourceId(p, date));
            source.addProperty("schedule_date", date);
            source.addProperty("source_num", String.valueOf(left(p, day)));
            list.add(source);
        }
        JsonObject bean = copy(p, "package_id", "package_name", "price");
        bean.addProperty("marriage", r.str("marriage"));
        bean.addProperty("hospital_area_id", r.str("hospital_area_id"));
        bean.addProperty("patient_id", r.str("patient_id"));
        bean.add("list", list);
        return bean;
    }

    private Object addSubscription(StubServer.Request r) throws StubServer.Refusal {
        JsonObject patient = patient(r.account(), r.str("patient_id"));
        JsonObject p = suitable(r);
        JsonObject day = null;
        for (JsonObject each : each("schedule")) {
            String date = PayRoutes.date(each.get("day").getAsInt());
            if (date.equals(r.str("schedule_date")) && sourceId(p, date).equals(r.str("source_id"))) {
                day = each;
            }
        }
        if (day == null) {
            throw new StubServer.Refusal(404, "该日期不可预约，请重新选择");
        }
        if (left(p, day) <= 0) {
            throw new StubServer.Refusal(400, "该日期已约满，请选择其他日期");
        }
        if (!str(p, "price").equals(r.str("price"))) {
            throw new StubServer.Refusal(400, "套餐价格已变化，请重新选择");
        }
        for (JsonObject booking : bookings.values()) {
            if ("1".equals(str(booking, "status")) && str(patient, "patient_id").equals(str(booking, "patient_id"))
                    && r.str("schedule_date").equals(str(booking, "schedule_date"))) {
                throw new StubServer.Refusal(400, "该就诊人当天已有体检预约");
            }
        }
        JsonObject booking = copy(p, "package_name", "price");
        booking.addProperty("subscription_id", "TJ" + String.format("%06d", ++lastId));
        booking.addProperty("patient_id", str(patient, "patient_id"));
        booking.addProperty("patient_name", str(patient, "real_name"));
        booking.addProperty("patient_id_card", str(patient, "id_card"));
        booking.addProperty("patient_gender", str(patient, "gender"));
        booking.addProperty("patient_phone", str(patient, "phone"));
        booking.addProperty("hospital_area_id", r.str("hospital_area_id"));
        booking.addProperty("schedule_date", r.str("schedule_date"));
        booking.addProperty("submit_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        booking.addProperty("status", "1");
        booking.addProperty("week", week(r.str("schedule_date")));
        booking.addProperty("morning_afternoon", "上午");
        booking.addProperty("marriage", r.str("marriage"));
        booking.addProperty("source_id", r.str("source_id"));
        taken.merge(r.str("source_id"), 1, Integer::sum);
        bookings.put(str(booking, "subscription_id"), booking);
        return booking.deepCopy();
    }

    private Object mySubscriptions(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject booking : bookings.values()) {
            for (JsonObject patient : account.patients) {
                if (str(patient, "patient_id").equals(str(booking, "patient_id"))) {
                    list.add(booking.deepCopy());
                }
            }
        }
        return HospitalRoutes.list(list);
    }

    private Object cancelSubscription(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        JsonObject booking = bookings.get(r.str("subscription_id"));
        if (booking == null || !r.str("patient_id_card").equals(str(booking, "patient_id_card"))
                || !r.str("patient_name").equals(str(booking, "patient_name"))) {
            throw new StubServer.Refusal(404, "未查询到该体检预约");
        }
        patient(account, str(booking, "patient_id"));
        if (!"1".equals(str(booking, "status"))) {
            throw new StubServer.Refusal(400, "该预约已取消");
        }
        for (PayRoutes.Order order : PayRoutes.of(server).orders.values()) {
            if ("examinationSrc".equals(str(order.bean, "data_src")) && PayRoutes.paid(order.bean)
                    && str(booking, "subscription_id").equals(str(order.bean, "biz_id"))) {
                throw new StubServer.Refusal(400, "已支付的体检预约请到体检中心办理退费");
            }
        }
        booking.addProperty("status", "2");
        taken.merge(str(booking, "source_id"), -1, Integer::sum);
        return booking.deepCopy();
    }

    private static String marriage(StubServer.Request r) throws StubServer.Refusal {
        String marriage = r.str("marriage");
        if (marriage.isEmpty()) {
            throw new StubServer.Refusal(400, "请选择婚姻状态");
        }
        return marriage;
    }

    /** The requested package, refused when it is not for the patient's marital status. */
    private JsonObject suitable(StubServer.Request r) throws StubServer.Refusal {
        String marriage = marriage(r);
        JsonObject p = pack(r.str("package_id"));
        if (!str(p, "marriage").isEmpty() && !str(p, "marriage").equals(marriage)) {
            throw new StubServer.Refusal(400, "该套餐仅限" + str(p, "marriage") + "人士预约");
        }
        return p;
    }

    private JsonObject pack(String packageId) throws StubServer.Refusal {
        for (JsonObject p : each("packages")) {
            if (packageId.equals(str(p, "package_id"))) {
                return p;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该体检套餐");
    }

    private int left(JsonObject p, JsonObject day) {
        String id = sourceId(p, PayRoutes.date(day.get("day").getAsInt()));
        return day.get("source_num").getAsInt() - taken.getOrDefault(id, 0);
    }

    private static String sourceId(JsonObject p, String date) {
        return str(p, "package_id") + "-" + date.replace("-", "");
    }

    private static String week(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    // ---- helpers ----

    private static JsonObject patient(State.Account account, String patientId) throws StubServer.Refusal {
        for (JsonObject p : account.patients) {
            if (patientId.equals(str(p, "patient_id"))) {
                return p;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该就诊人");
    }

    private List<JsonObject> each(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
        return to;
    }

    private static String str(JsonObject object, String key) {
        return PayRoutes.str(object, key);
    }
}
