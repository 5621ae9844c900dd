/*
 * Backend stand-in: paths of the service jobs (seed key "service"): the queue and queue-call
 * reminders, satisfaction questionnaires, due date and prenatal-check reminders, and the price
 * look-ups (charge items, drugs, medical-tech services).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ServiceRoutes {

    private static final Map<StubServer, ServiceRoutes> INSTANCES = new IdentityHashMap<>();

    /** 末次月经到预产期 280 天（40 周） */
    static final int PREGNANCY_DAYS = 280;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final JsonObject seed;
    /** 叫号提醒（就诊卡号、科室、提前几位提醒），开始时取自 seed */
    public final List<JsonObject> reminders = new ArrayList<>();
    /** 每个账号的预产期与产检提醒 */
    public final Map<State.Account, JsonObject> forChecks = new IdentityHashMap<>();

    private ServiceRoutes(State state) {
        seed = state.seed.getAsJsonObject("service");
        for (JsonElement e : seed.getAsJsonArray("queue_reminders")) {
            JsonObject reminder = e.getAsJsonObject().deepCopy();
            JsonElement day = reminder.remove("create_day");
            reminder.addProperty("create_date", LocalDate.now().plusDays(day == null ? 0 : day.getAsInt()).format(DAY));
            reminders.add(reminder);
        }
    }

    static void register(StubServer server) {
        final ServiceRoutes s = new ServiceRoutes(server.state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, s);
        }
        server.route("queueRemind/queryPatientQueueInfo", s::patientQueue);
        server.route("queueRemind/getQueueRemindRecord", s::remindRecords);
        server.route("manager/questionnaire/qryQuestionnaireSurveyList", s::questionnaires);
        server.route("forcheck/addForCheckRemind", s::addForCheck);
        server.route("forcheck/updForCheckRemind", s::updateForCheck);
        server.route("forcheck/qryForCheckRemind", s::forCheck);
        server.route("forcheck/qryForCheck", r -> HospitalRoutes.list(s.seed.getAsJsonArray("check_stages")));
        server.route("department/queryItemList", r -> s.page(r, "charge_items", "item_name", r.str("item_name")));
        server.route("drugInfo/drugInfoList", r -> s.page(r, "drugs", "name", r.str("search_condition")));
        server.route("medicalTechInfo/medicalTechInfoList", r -> s.page(r, "medical_tech", "name", r.str("search_condition")));
    }

    /** The service area's in-memory data of a running stand-in. */
    public static ServiceRoutes of(StubServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    // ---- 排队 ----

    /** 就诊人今天在各科室的排队：当前叫号、我的号码、前面还有几人 */
    private Object patientQueue(StubServer.Request r) throws StubServer.Refusal {
        JsonObject patient = null;
        for (JsonObject p : r.account().patients) {
            if (r.str("patient_id").equals(str(p, "patient_id"))) {
                patient = p;
            }
        }
        if (patient == null) {
            throw new StubServer.Refusal(404, "就诊人不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        String card = str(patient, "patient_card");
        for (JsonElement e : seed.getAsJsonArray("queues")) {
            JsonObject queue = e.getAsJsonObject();
            int myNum = numberOf(queue, card);
            if (myNum < 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("department_name", str(queue, "department_name"));
            item.addProperty("doctor_name", str(queue, "doctor_name"));
            item.addProperty("nownum", str(queue, "nownum"));
            item.addProperty("myNum", String.valueOf(myNum));
            item.addProperty("waiting_person", String.valueOf(ahead(queue, myNum)));
            item.addProperty("real_name", str(patient, "real_name"));
            item.addProperty("patient_card", card);
            item.addProperty("hospital_id", r.str("hospital_id"));
            list.add(item);
        }
        return HospitalRoutes.list(list);
    }

    /** 账号下各就诊人的叫号提醒，带上科室的当前叫号和自己的号码 */
    private Object remindRecords(StubServer.Request r) throws StubServer.Refusal {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject patient : r.account().patients) {
            String card = str(patient, "patient_card");
            for (JsonObject reminder : reminders) {
                if (card.isEmpty() || !card.equals(str(reminder, "patient_card"))) {
                    continue;
                }
                JsonObject queue = queueOf(str(reminder, "department_name"));
                int myNum = queue == null ? -1 : numberOf(queue, card);
                JsonObject item = new JsonObject();
                item.addProperty("attention_id", str(reminder, "attention_id"));
                item.addProperty("attention_depname", str(reminder, "department_name"));
                item.addProperty("attention_docname", queue == null ? "" : str(queue, "doctor_name"));
                item.addProperty("attention_quenownum", queue == null ? "" : str(queue, "nownum"));
                item.addProperty("attention_patnum", myNum < 0 ? "" : String.valueOf(myNum));
                item.addProperty("attention_num", str(reminder, "attention_num"));
                item.addProperty("attention_patcard", card);
                item.addProperty("attention_realname", str(patient, "real_name"));
                item.addProperty("attention_status", myNum < 0 ? "0" : "1");
                item.addProperty("create_date", str(reminder, "create_date"));
                list.add(item);
            }
        }
        return HospitalRoutes.list(list);
    }

    private JsonObject queueOf(String department) {
        for (JsonElement e : seed.getAsJsonArray("queues")) {
            if (department.equals(str(e.getAsJsonObject(), "department_name"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 就诊卡在该队列中的号码，不在队列中为 -1 */
    private static int numberOf(JsonObject queue, String card) {
        for (JsonElement e : queue.getAsJsonArray("waiting")) {
            if (!card.isEmpty() && card.equals(str(e.getAsJsonObject(), "patient_card"))) {
                return e.getAsJsonObject().get("num").getAsInt();
            }
        }
        return -1;
    }

    /** 当前叫号之后、我的号码之前还在等候的人数 */
    private static int ahead(JsonObject queue, int myNum) {
        int now = queue.get("nownum").getAsInt();
        int count = 0;
        for (JsonElement e : queue.getAsJsonArray("waiting")) {
            int num = e.getAsJsonObject().get("num").getAsInt();
            if (num > now && num < myNum) {
                count++;
            }
        }
        return count;
    }

    // ---- 满意度调查 ----

    private Object questionnaires(StubServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (r.str("question_type").isEmpty() || r.str("question_type").equals(str(q, "question_type"))) {
                JsonObject item = q.deepCopy();
                item.addProperty("hospital_id", r.str("hospital_id"));
                item.addProperty("is_answer", "0");
                list.add(item);
            }
        }
        return HospitalRoutes.list(list);
    }

    // ---- 孕期：预产期与产检提醒 ----

    /** 设置末次月经或预产期（另一个由 280 天推出） */
    private Object addForCheck(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        LocalDate today = LocalDate.now();
        LocalDate menstrual;
        if (!r.str("menstrual").isEmpty()) {
            menstrual = day(r.str("menstrual"));
            if (menstrual.isAfter(today)) {
                throw new StubServer.Refusal(400, "末次月经日期不能晚于今天");
            }
            if (ChronoUnit.DAYS.between(menstrual, today) > PREGNANCY_DAYS) {
                throw new StubServer.Refusal(400, "末次月经日期距今已超过40周");
            }
        } else if (!r.str("expected_date").isEmpty()) {
            LocalDate expected = day(r.str("expected_date"));
            if (expected.isBefore(today) || ChronoUnit.DAYS.between(today, expected) > PREGNANCY_DAYS) {
                throw new StubServer.Refusal(400, "预产期应在今天起280天之内");
            }
            menstrual = expected.minusDays(PREGNANCY_DAYS);
        } else {
            throw new StubServer.Refusal(400, "请选择日期");
        }
        JsonObject record = new JsonObject();
        record.addProperty("menstrual", menstrual.format(DAY));
        record.addProperty("expected_date", menstrual.plusDays(PREGNANCY_DAYS).format(DAY));
        record.addProperty("for_check_date", "");
        record.addProperty("if_remind", true);
        forChecks.put(account, record);
        return null;
    }

    /** 修改产检日期及是否提醒 */
    private Object updateForCheck(StubServer.Request r) throws StubServer.Refusal {
        JsonObject record = forChecks.get(r.account());
        if (record == null) {
            throw new StubServer.Refusal(404, "请先设置预产期");
        }
        LocalDate date = day(r.str("for_check_date"));
        if (date.isBefore(LocalDate.now())) {
            throw new StubServer.Refusal(400, "产检日期不能早于今天");
        }
        record.addProperty("for_check_date", date.format(DAY));
        record.addProperty("if_remind", r.data.has("if_remind") && r.data.get("if_remind").getAsBoolean());
        return null;
    }

    /** 未设置时为 null；否则带上今天的孕周和当前（或下一个）产检阶段 */
    private Object forCheck(StubServer.Request r) throws StubServer.Refusal {
        JsonObject record = forChecks.get(r.account());
        if (record == null) {
            return null;
        }
        LocalDate menstrual = LocalDate.parse(str(record, "menstrual"), DAY);
        LocalDate today = LocalDate.now();
        long days = ChronoUnit.DAYS.between(menstrual, today);
        JsonObject detail = record.deepCopy();
        detail.addProperty("week", days / 7 + "周" + days % 7 + "天");
        detail.addProperty("day", String.valueOf(ChronoUnit.DAYS.between(today, menstrual.plusDays(PREGNANCY_DAYS))));
        JsonArray stages = seed.getAsJsonArray("check_stages");
        JsonObject stage = stages.get(stages.size() - 1).getAsJsonObject();
        for (JsonElement e : stages) {
            if (Integer.parseInt(str(e.getAsJsonObject(), "end_week")) >= days / 7) {
                stage = e.getAsJsonObject();
                break;
            }
        }
        for (String key : new String[]{"start_week", "end_week", "check_project", "check_explain", "be_careful", "frequency"}) {
            detail.addProperty(key, str(stage, key));
        }
        return detail;
    }

    private static LocalDate day(String text) throws StubServer.Refusal {
        try {
            return LocalDate.parse(text.trim(), ANY_DAY);
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal(400, "日期格式不正确");
        }
    }

    // ---- 价格查询 ----

    /** 按名称包含关键字筛选，再按 pageNumber / pageSize 分页 */
    private Object page(StubServer.Request r, String key, String nameField, String keyword) {
        int page = Math.max(1, intOf(r.body, "pageNumber", 1));
        int size = Math.max(1, intOf(r.body, "pageSize", 20));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), nameField).contains(keyword.trim())) {
                found.add(e.getAsJsonObject());
            }
        }
        int from = Math.min(found.size(), (page - 1) * size);
        return HospitalRoutes.list(found.subList(from, Math.min(found.size(), from + size)));
    }

    private static int intOf(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
