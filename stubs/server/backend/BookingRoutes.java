/*
 * Backend stand-in: paths of the booking jobs (seed key "booking"). Departments, doctors and their
 * schedules come from the seed (day offsets become dates when the server starts); the numbers
 * taken and the bookings (registrations type "2", appointments type "1") are kept here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BookingRoutes {

    /** One number of a slot: its visit time and the booking holding it (null when free). */
    static class Number {
        int no;
        String visitTime;
        JsonObject holder;
    }

    /** A doctor's (or the general clinic's) half day on one date. */
    static class Slot {
        String id;
        JsonObject schedule;
        JsonObject department;
        JsonObject doctor;
        String date;
        final List<Number> numbers = new ArrayList<>();

        int left() {
            int left = 0;
            for (Number n : numbers) {
                if (n.holder == null) {
                    left++;
                }
            }
            return left;
        }
    }

    private static final Map<State, BookingRoutes> INSTANCES = new WeakHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final State state;
    final JsonObject hospital;
    final String registrationAddress;
    final Map<String, JsonObject> departments = new LinkedHashMap<>();
    final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    final Map<String, Slot> slots = new LinkedHashMap<>();
    /** Every booking, newest last. */
    public final List<JsonObject> bookings = new ArrayList<>();
    int nextId = 1;

    static void register(StubServer server) {
        final BookingRoutes b = new BookingRoutes(server.state, LocalDate.now());
        synchronized (INSTANCES) {
            INSTANCES.put(server.state, b);
        }
        // 一级科室分类及其科室（seed booking.departments）
        server.route("department/qryAllDepartment", r -> HospitalRoutes.list(booking(server.state).getAsJsonArray("departments")));
        server.route("schedule/qryByClinicDate", b::period);
        server.route("schedule/qrySchedule", b::day);
        server.route("schedule/qryVisitTime", b::visitTimes);
        server.route("register/addRegister", r -> b.book(r, "2"));
        server.route("subscription/addSubscription", r -> b.book(r, "1"));
        server.route("register/queryRegisterByCusId", b::records);
        server.route("register/queryRegSubDetailById", r -> b.find(r.account(), r.str("type"), r.str("id")));
        server.route("register/cancelRegister", r -> b.cancel(b.find(r.account(), "2", r.str("register_id"))));
        server.route("subscription/cancelSubscription", r -> b.cancel(b.find(r.account(), "1", r.str("subscription_id"))));
    }

    static JsonObject booking(State state) {
        return state.seed.getAsJsonObject("booking");
    }

    /** The booking data of a server's state (for the payment routes and tests). */
    public static BookingRoutes of(State state) {
        synchronized (INSTANCES) {
            return INSTANCES.get(state);
        }
    }

    BookingRoutes(State state, LocalDate today) {
        this.state = state;
        JsonObject seed = booking(state);
        hospital = state.seed.getAsJsonObject("hospital");
        registrationAddress = seed.get("registration_address").getAsString();
        for (JsonElement c : seed.getAsJsonArray("departments")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("departmentList")) {
                JsonObject department = d.getAsJsonObject().deepCopy();
                department.addProperty("hospital_area_id", c.getAsJsonObject().get("hospital_area_id").getAsString());
                departments.put(department.get("department_id").getAsString(), department);
            }
        }
        for (JsonElement d : seed.getAsJsonArray("doctors")) {
            doctors.put(d.getAsJsonObject().get("doctor_id").getAsString(), d.getAsJsonObject());
        }
        // 排班：每个出诊安排按天数偏移展开成具体日期的号源
        for (JsonElement e : seed.getAsJsonArray("schedules")) {
            JsonObject schedule = e.getAsJsonObject();
            for (JsonElement day : schedule.getAsJsonArray("days")) {
                Slot slot = new Slot();
                slot.schedule = schedule;
                slot.date = today.plusDays(day.getAsInt()).toString();
                slot.id = schedule.get("schedule_id").getAsString() + "-" + slot.date;
                slot.department = departments.get(schedule.get("department_id").getAsString());
                slot.doctor = schedule.has("doctor_id") ? doctors.get(schedule.get("doctor_id").getAsString()) : null;
                int no = 1;
                for (JsonElement t : schedule.getAsJsonArray("visit_times")) {
                    JsonArray time = t.getAsJsonArray();
                    for (int i = 0; i < time.get(1).getAsInt(); i++) {
                        Number n = new Number();
                        n.no = no++;
                        n.visitTime = time.get(0).getAsString();
                        slot.numbers.add(n);
                    }
                }
                slots.put(slot.id, slot);
            }
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject department(String id) throws StubServer.Refusal {
        JsonObject department = departments.get(id);
        if (department == null) {
            throw new StubServer.Refusal(404, "科室不存在");
        }
        return department;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    private static JsonObject source(String date, boolean hasNum) {
        JsonObject source = new JsonObject();
        source.addProperty("clinic_date", date);
        source.addProperty("has_num", hasNum ? "1" : "0");
        return source;
    }

    /** schedule/qryByClinicDate: a department's days from start to end, general and per doctor. */
    Object period(StubServer.Request r) throws StubServer.Refusal {
        JsonObject department = department(r.str("department_id"));
        String start = r.str("start");
        String end = r.str("end");
        Map<String, Boolean> general = new java.util.TreeMap<>();
        Map<String, Map<String, Boolean>> perDoctor = new LinkedHashMap<>();
        for (Slot slot : slots.values()) {
            if (slot.department != department || slot.date.compareTo(start) < 0 || slot.date.compareTo(end) > 0
                    || slot.date.compareTo(today()) < 0) {
                continue;
            }
            Map<String, Boolean> days = general;
            if (slot.doctor != null) {
                days = perDoctor.computeIfAbsent(str(slot.doctor, "doctor_id"), k -> new java.util.TreeMap<>());
            }
            days.merge(slot.date, slot.left() > 0, Boolean::logicalOr);
        }
        JsonObject bean = copy(department, "department_id", "department_name", "department_address",
                "department_summary", "department_feature", "department_logo");
        bean.addProperty("hasScheduleFlag", !general.isEmpty() || !perDoctor.isEmpty());
        JsonArray sources = new JsonArray();
        general.forEach((date, has) -> sources.add(source(date, has)));
        bean.add("scheduleSourceList", sources);
        JsonArray doctorList = new JsonArray();
        for (JsonObject doctor : doctors.values()) {
            Map<String, Boolean> days = perDoctor.get(str(doctor, "doctor_id"));
            if (days == null) {
                continue;
            }
            JsonObject d = doctor.deepCopy();
            d.addProperty("department_address", str(department, "department_address"));
            JsonArray list = new JsonArray();
            days.forEach((date, has) -> list.add(source(date, has)));
            d.add("scheduleSourceList", list);
            doctorList.add(d);
        }
        bean.add("doctorList", doctorList);
        return bean;
    }

    private JsonObject slotBean(Slot slot) {
        JsonObject s = slot.schedule;
        JsonObject bean = new JsonObject();
        bean.addProperty("resource_id", slot.id);
        bean.addProperty("schedule_id", slot.id);
        bean.addProperty("clinic_date", slot.date);
        bean.addProperty("clinic_time", str(s, "clinic_time"));
        bean.addProperty("clinic_time_quantum", str(s, "clinic_time_quantum"));
        bean.addProperty("register_level", str(s, "register_level"));
        bean.addProperty("money", str(s, "money"));
        bean.addProperty("registe_fee", str(s, "money"));
        bean.addProperty("clinic_fee", "0.00");
        bean.addProperty("have_number", String.valueOf(slot.left()));
        bean.addProperty("online_register_no", String.valueOf(slot.numbers.size()));
        bean.addProperty("doctor_id", str(slot.doctor, "doctor_id"));
        bean.addProperty("doctor_code", str(slot.doctor, "doctor_code"));
        return bean;
    }

    /** schedule/qrySchedule: one date's slots, of a doctor (type "3") or of the general clinic (type "2"). */
    Object day(StubServer.Request r) throws StubServer.Refusal {
        JsonObject department = department(r.str("department_id"));
        boolean expert = "3".equals(r.str("type"));
        String doctorCode = r.str("doctor_code");
        JsonArray list = new JsonArray();
        JsonObject doctor = null;
        for (Slot slot : slots.values()) {
            if (slot.department == department && slot.date.equals(r.str("clinic_date"))
                    && (expert ? slot.doctor != null && str(slot.doctor, "doctor_code").equals(doctorCode) : slot.doctor == null)) {
                list.add(slotBean(slot));
                doctor = slot.doctor;
            }
        }
        if (list.size() == 0) {
            throw new StubServer.Refusal(404, "暂无号源");
        }
        JsonObject bean = copy(department, "department_id", "department_name", "department_address",
                "department_summary", "department_feature", "department_logo", "department_code", "hospital_area_id");
        bean.addProperty("hasScheduleFlag", true);
        bean.addProperty("isQryVisitTime", "1");
        JsonArray doctorList = new JsonArray();
        JsonArray generalList = new JsonArray();
        if (expert) {
            JsonObject d = doctor.deepCopy();
            d.addProperty("money", list.get(0).getAsJsonObject().get("money").getAsString());
            d.add("specialScheduleList", list);
            doctorList.add(d);
        } else {
            JsonObject g = new JsonObject();
            g.addProperty("schedule_name", "普通门诊");
            g.add("scheduleList", list);
            generalList.add(g);
        }
        bean.add("doctorList", doctorList);
        bean.add("generalScheduleList", generalList);
        bean.add("scheduleTimelist", new JsonArray());
        return bean;
    }

    /** schedule/qryVisitTime: the first free number of each visit time of a slot (none when full). */
    Object visitTimes(StubServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        Slot slot = slots.get(r.str("schedule_id"));
        if (slot != null) {
            String last = null;
            for (Number n : slot.numbers) {
                if (n.holder != null || n.visitTime.equals(last)) {
                    continue;
                }
                last = n.visitTime;
                JsonObject v = new JsonObject();
                v.addProperty("visit_time", n.visitTime);
                v.addProperty("source_no", String.valueOf(n.no));
                v.addProperty("source_order", String.valueOf(n.no));
                v.addProperty("registration_address", registrationAddress);
                v.addProperty("hava_no", "1");
                v.addProperty("clinic_date", slot.date);
                v.addProperty("clinic_time", str(slot.schedule, "clinic_time"));
                v.addProperty("schedule_id", slot.id);
                v.addProperty("department_id", str(slot.department, "department_id"));
                v.addProperty("department_name", str(slot.department, "department_name"));
                v.addProperty("doctor_code", str(slot.doctor, "doctor_code"));
                v.addProperty("doctor_name", str(slot.doctor, "doctor_name"));
                list.add(v);
            }
        }
        return HospitalRoutes.list(list);
    }

    private static boolean paid(JsonObject booking) {
        String status = str(booking, "status");
        return "2".equals(status) || "8".equals(status) || "0".equals(status) && "2".equals(str(booking, "type"));
    }

    private static boolean pending(JsonObject booking) {
        String status = str(booking, "status");
        return "2".equals(str(booking, "type")) ? "1".equals(status)
                : "0".equals(status) || "1".equals(status) || "7".equals(status);
    }

    /** register/addRegister (type "2", today; or an appointment turned into a registration) and subscription/addSubscription (type "1", a later day). */
    Object book(StubServer.Request r, String type) throws StubServer.Refusal {
        State.Account account = r.account();
        String subscriptionId = r.str("subscription_id");
        if ("2".equals(type) && !subscriptionId.isEmpty()) {
            return fromAppointment(account, find(account, "1", subscriptionId));
        }
        JsonObject patient = null;
        for (JsonObject p : account.patients) {
            if (str(p, "patient_id").equals(r.str("patient_id"))) {
                patient = p;
            }
        }
        if (patient == null) {
            throw new StubServer.Refusal(0, "请选择就诊人");
        }
        Slot slot = slots.get(r.str("resource_id").isEmpty() ? r.str("schedule_id") : r.str("resource_id"));
        if (slot == null || !slot.date.equals(r.str("clinic_date"))) {
            throw new StubServer.Refusal(0, "号源不存在，请重新选择");
        }
        if (!str(slot.schedule, "money").equals(r.str("sub_diagnostic_fee"))) {
            throw new StubServer.Refusal(0, "挂号费与号源不符，请重新选择");
        }
        int days = slot.date.compareTo(today());
        if (days < 0) {
            throw new StubServer.Refusal(0, "该号源已过期");
        }
        if ("2".equals(type) && days > 0) {
            throw new StubServer.Refusal(0, "只能挂当天的号，其他日期请预约");
        }
        if ("1".equals(type) && days == 0) {
            throw new StubServer.Refusal(0, "当天的号请直接挂号");
        }
        // 冲突：同一就诊人、同一科室、同一天已支付（1 预约转挂号，3 挂号）；同一时段未支付（2 预约，4 挂号）
        String clinicTime = str(slot.schedule, "clinic_time");
        for (JsonObject b : bookings) {
            if (!str(b, "patient_id").equals(str(patient, "patient_id")) || !str(b, "department_id").equals(str(slot.department, "department_id"))
                    || !str(b, "clinic_date").equals(slot.date)) {
                continue;
            }
            boolean register = "2".equals(str(b, "type"));
            if (register && paid(b)) {
                throw new StubServer.Refusal(str(b, "subscription_id").isEmpty() ? 3 : 1, str(b, "id"));
            }
            if (pending(b) && str(b, "clinic_time").equals(clinicTime)) {
                throw new StubServer.Refusal(register ? 4 : 2, str(b, "id"));
            }
        }
        Number number = null;
        for (Number n : slot.numbers) {
            if (n.holder == null && (number == null || String.valueOf(n.no).equals(r.str("source_no")))) {
                number = n;
            }
        }
        if (number == null) {
            throw new StubServer.Refusal(5, "该时段已无号源，请选择其他时段");
        }
        JsonObject b = new JsonObject();
        String id = ("2".equals(type) ? "R" : "S") + String.format("%05d", nextId++);
        b.addProperty("id", id);
        b.addProperty("type", type);
        b.addProperty("register_id", "2".equals(type) ? id : null);
        b.addProperty("subscription_id", "1".equals(type) ? id : "");
        b.addProperty("status", "1");
        b.addProperty("customer_id", account.userName);
        for (String key : new String[]{"patient_id", "real_name", "id_card", "patient_card", "his_no", "patient_phone"}) {
            b.addProperty(key, str(patient, key.equals("patient_phone") ? "phone" : key));
        }
        b.addProperty("hospital_id", str(hospital, "hospital_id"));
        b.addProperty("hospital_name", str(hospital, "hospital_name"));
        b.addProperty("hospital_area_id", str(slot.department, "hospital_area_id"));
        for (String key : new String[]{"department_id", "department_name", "department_address", "department_logo", "department_code"}) {
            b.addProperty(key, str(slot.department, key));
        }
        for (String key : new String[]{"doctor_id", "doctor_code", "doctor_name", "photo"}) {
            b.addProperty(key, str(slot.doctor, key));
        }
        b.addProperty("clinic_type", slot.doctor == null ? "普通门诊" : "专家门诊");
        b.addProperty("registration_type", slot.doctor == null ? "clinic_general" : "clinic_specialist");
        b.addProperty("clinic_date", slot.date);
        b.addProperty("clinic_time", clinicTime);
        b.addProperty("clinic_time_quantum", str(slot.schedule, "clinic_time_quantum"));
        b.addProperty("visit_time", number.visitTime);
        b.addProperty("source_no", String.valueOf(number.no));
        b.addProperty("source_order", String.valueOf(number.no));
        b.addProperty("number_addr", number.no + "号");
        b.addProperty("schedule_id", slot.id);
        b.addProperty("register_level", str(slot.schedule, "register_level"));
        // 费用以排班为准
        b.addProperty("sub_diagnostic_fee", str(slot.schedule, "money"));
        b.addProperty("registration_address", registrationAddress);
        String now = LocalDateTime.now().format(TIME);
        b.addProperty("create_date", now);
        b.addProperty("update_date", now);
        b.addProperty("registration_time", str(slot.schedule, "clinic_time_quantum"));
        b.addProperty("invoice_no", "");
        number.holder = b;
        bookings.add(b);
        return b;
    }

    /** Paying an appointment: a registration on the same number, linked to the appointment (once). */
    private JsonObject fromAppointment(State.Account account, JsonObject appointment) throws StubServer.Refusal {
        for (JsonObject b : bookings) {
            if ("2".equals(str(b, "type")) && str(b, "subscription_id").equals(str(appointment, "id")) && !"3".equals(str(b, "status"))) {
                return b;
            }
        }
        if (!pending(appointment)) {
            throw new StubServer.Refusal(0, "该预约当前不能支付");
        }
        JsonObject b = appointment.deepCopy();
        String id = "R" + String.format("%05d", nextId++);
        b.addProperty("id", id);
        b.addProperty("type", "2");
        b.addProperty("register_id", id);
        b.addProperty("subscription_id", str(appointment, "id"));
        b.addProperty("status", "1");
        String now = LocalDateTime.now().format(TIME);
        b.addProperty("create_date", now);
        b.addProperty("update_date", now);
        bookings.add(b);
        return b;
    }

    /** register/queryRegisterByCusId: the account's bookings, newest first; of one patient when patient_id is given; at most total (0 = all). */
    Object records(StubServer.Request r) throws StubServer.Refusal {
        State.Account account = r.account();
        String patientId = r.str("patient_id");
        int total = r.data.has("total") ? r.data.get("total").getAsInt() : 0;
        List<JsonObject> list = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            JsonObject b = bookings.get(i);
            if (str(b, "customer_id").equals(account.userName) && (patientId.isEmpty() || str(b, "patient_id").equals(patientId))
                    && (total <= 0 || list.size() < total)) {
                list.add(b);
            }
        }
        return HospitalRoutes.list(list);
    }

    /** A booking of the account by type ("1" appointment, "2" registration) and id. */
    JsonObject find(State.Account account, String type, String id) throws StubServer.Refusal {
        for (JsonObject b : bookings) {
            if (str(b, "type").equals(type) && str(b, "id").equals(id) && str(b, "customer_id").equals(account.userName)) {
                return b;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该记录");
    }

    /** Cancels a booking that is waiting for payment and frees its number (with its linked booking). */
    JsonObject cancel(JsonObject booking) throws StubServer.Refusal {
        if (!pending(booking)) {
            throw new StubServer.Refusal(0, "当前状态不能取消");
        }
        String now = LocalDateTime.now().format(TIME);
        for (JsonObject b : bookings) {
            boolean linked = b == booking || str(b, "id").equals(str(booking, "subscription_id"))
                    || "2".equals(str(b, "type")) && str(b, "subscription_id").equals(str(booking, "id"));
            if (linked && pending(b)) {
                b.addProperty("status", "3");
                b.addProperty("cancel_time", now);
                b.addProperty("update_date", now);
            }
        }
        for (Slot slot : slots.values()) {
            for (Number n : slot.numbers) {
                if (n.holder != null && "3".equals(str(n.holder, "status"))) {
                    n.holder = null;
                }
            }
        }
        return booking;
    }

    /**
     * An order of data_src "register" or "subscription" with biz_id = register_id was paid: the
     * registration, and the appointment it came from, become 挂号成功 (status "2").
     */
    public boolean orderPaid(String bizId) {
        for (JsonObject b : bookings) {
            if ("2".equals(str(b, "type")) && str(b, "id").equals(bizId) && pending(b)) {
                for (JsonObject s : bookings) {
                    if (s == b || "1".equals(str(s, "type")) && str(s, "id").equals(str(b, "subscription_id"))) {
                        s.addProperty("status", "2");
                        s.addProperty("update_date", LocalDateTime.now().format(TIME));
                    }
                }
                return true;
            }
        }
        return false;
    }
}
