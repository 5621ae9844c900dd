/*
 * Backend stand-in: the hospital's reference data (hospital info, website columns and their
 * articles, department and doctor introductions, department search, the weekly timetable, smart
 * triage, department busyness). Seed keys "hospital", "columns", "info"; departments, doctors and
 * schedules are read from the "booking" section.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HospitalRoutes {

    private final State state;
    private final StubServer server;

    private HospitalRoutes(StubServer server) {
        this.state = server.state;
        this.server = server;
    }

    static void register(StubServer server) {
        final State state = server.state;
        HospitalRoutes h = new HospitalRoutes(server);
        server.route("hospital/qryHospitalById", r -> hospital(server, r));
        server.route("content/queryCategories", r -> list(state.seedList("columns")));
        server.route("content/queryNews", h::news);
        server.route("department/qryDeptIntroduce", r -> h.department(r.str("department_id")));
        server.route("department/queryDepartmentsByCatagory", h::searchDepartments);
        server.route("doctor/qryDoctorsByDepartmentId", h::doctors);
        server.route("schedule/qryScheduleTablesByDept", h::timetable);
        server.route("smartGuide/getPartList", h::parts);
        server.route("smartGuide/queryOutpatientSource", h::outpatientSources);
        server.route("busyness/floorList", h::floors);
        server.route("busyness/qryDepartmentBusyness", h::busyness);
        server.route("busyness/queryWaitingPerson", h::waitingPerson);
    }

    static Object hospital(StubServer server, StubServer.Request r) throws StubServer.Refusal {
        JsonObject hospital = server.state.seed.getAsJsonObject("hospital").deepCopy();
        if (!hospital.get("hospital_id").getAsString().equals(r.str("hospital_id"))) {
            throw new StubServer.Refusal(404, "医院不存在");
        }
        // pictures are served by the stand-in itself (files/...)
        hospital.addProperty("hospital_logo", server.url() + hospital.get("hospital_logo").getAsString());
        return hospital;
    }

    /** The CommonListResponse shape that most list paths answer in. */
    static JsonObject list(Object items) {
        return list("list", items);
    }

    static JsonObject list(String key, Object items) {
        JsonObject list = new JsonObject();
        list.add(key, new com.google.gson.Gson().toJsonTree(items));
        return list;
    }

    private JsonObject info() {
        return state.seed.getAsJsonObject("info");
    }

    private List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                objects.add(e.getAsJsonObject());
            }
        }
        return objects;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- 新闻、指南：一个栏目的文章 ----

    private Object news(StubServer.Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : objects(info().getAsJsonArray("news"))) {
            if (str(n, "category_id").equals(r.str("category_id"))
                    && (r.str("status").isEmpty() || str(n, "status").equals(r.str("status")))) {
                items.add(n);
            }
        }
        items.sort(Comparator.comparing((JsonObject n) -> str(n, "update_date")).reversed());
        return list(items);
    }

    // ---- 科室、医生（数据在 booking 段） ----

    private List<JsonObject> departments() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject category : objects(state.seed.getAsJsonObject("booking").getAsJsonArray("departments"))) {
            all.addAll(objects(category.getAsJsonArray("departmentList")));
        }
        return all;
    }

    private JsonObject department(String departmentId) throws StubServer.Refusal {
        for (JsonObject d : departments()) {
            if (str(d, "department_id").equals(departmentId)) {
                return d;
            }
        }
        throw new StubServer.Refusal(404, "科室不存在");
    }

    private Object searchDepartments(StubServer.Request r) {
        String name = r.str("department_name").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : departments()) {
            if (!name.isEmpty() && str(d, "department_name").contains(name)) {
                found.add(d);
            }
        }
        return list(found);
    }

    private Object doctors(StubServer.Request r) throws StubServer.Refusal {
        String departmentId = r.str("department_id");
        department(departmentId);
        String condition = r.str("search_condition").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : objects(state.seed.getAsJsonObject("booking").getAsJsonArray("doctors"))) {
            if (str(d, "department_id").equals(departmentId)
                    && (condition.isEmpty() || str(d, "doctor_name").contains(condition))) {
                found.add(d);
            }
        }
        return list(found);
    }

    private JsonObject doctor(String doctorId) {
        for (JsonObject d : objects(state.seed.getAsJsonObject("booking").getAsJsonArray("doctors"))) {
            if (str(d, "doctor_id").equals(doctorId)) {
                return d;
            }
        }
        return null;
    }

    // ---- 医生排班表：各科室今天起 7 天里医生出诊的半天（排班在 booking 段） ----

    private Object timetable(StubServer.Request r) {
        LocalDate today = LocalDate.now();
        Map<String, JsonObject> tables = new LinkedHashMap<>();
        for (JsonObject d : departments()) {
            JsonObject table = new JsonObject();
            table.addProperty("department_id", str(d, "department_id"));
            table.addProperty("department_code", str(d, "department_code"));
            table.addProperty("department_name", str(d, "department_name"));
            table.add("list", new JsonArray());
            tables.put(str(d, "department_id"), table);
        }
        for (BookingRoutes.Slot slot : BookingRoutes.of(state).slots.values()) {
            LocalDate date = LocalDate.parse(slot.date);
            if (slot.doctor == null || date.isBefore(today) || date.isAfter(today.plusDays(6))) {
                continue;
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("clinic_date", slot.date);
            cell.addProperty("clinic_week", "一二三四五六日".substring(date.getDayOfWeek().getValue() - 1, date.getDayOfWeek().getValue()));
            cell.addProperty("clinic_time", str(slot.schedule, "clinic_time"));
            cell.addProperty("doctor_id", str(slot.doctor, "doctor_id"));
            cell.addProperty("doctor_code", str(slot.doctor, "doctor_code"));
            cell.addProperty("doctor_name", str(slot.doctor, "doctor_name"));
            cell.addProperty("cli_job_title", str(slot.doctor, "cli_job_title"));
            cell.addProperty("resource_id", slot.id);
            tables.get(str(slot.department, "department_id")).getAsJsonArray("list").add(cell);
        }
        List<JsonObject> withDoctors = new ArrayList<>();
        for (JsonObject table : tables.values()) {
            if (table.getAsJsonArray("list").size() > 0) {
                withDoctors.add(table);
            }
        }
        return list(withDoctors);
    }

    // ---- 智能导诊：部位、症状 → 推荐科室 ----

    /** suit_gender "1" 男、"2" 女；"0" 的部位和症状男女通用。 */
    private static boolean suits(JsonObject o, String gender) {
        String g = str(o, "suit_gender");
        return g.isEmpty() || g.equals("0") || g.equals(gender);
    }

    private static String gender(StubServer.Request r) throws StubServer.Refusal {
        String gender = r.str("suit_gender");
        if (!gender.equals("1") && !gender.equals("2")) {
            throw new StubServer.Refusal(400, "请选择性别");
        }
        return gender;
    }

    private Object parts(StubServer.Request r) throws StubServer.Refusal {
        String gender = gender(r);
        JsonArray parts = new JsonArray();
        for (JsonObject p : objects(info().getAsJsonArray("parts"))) {
            if (!suits(p, gender)) {
                continue;
            }
            JsonArray symptoms = new JsonArray();
            for (JsonObject s : objects(p.getAsJsonArray("symptomList"))) {
                if (suits(s, gender)) {
                    JsonObject symptom = new JsonObject();
                    symptom.addProperty("symptom_id", str(s, "symptom_id"));
                    symptom.addProperty("symptom_name", str(s, "symptom_name"));
                    symptoms.add(symptom);
                }
            }
            JsonObject part = new JsonObject();
            part.addProperty("part_id", str(p, "part_id"));
            part.addProperty("part_name", str(p, "part_name"));
            part.add("symptomList", symptoms);
            parts.add(part);
        }
        return list("partList", parts);
    }

    private Object outpatientSources(StubServer.Request r) throws StubServer.Refusal {
        String gender = gender(r);
        for (JsonObject p : objects(info().getAsJsonArray("parts"))) {
            for (JsonObject s : objects(p.getAsJsonArray("symptomList"))) {
                if (!str(s, "symptom_id").equals(r.str("symptom_id"))) {
                    continue;
                }
                if (!suits(p, gender) || !suits(s, gender)) {
                    throw new StubServer.Refusal(404, "该症状不适用于所选性别");
                }
                List<JsonObject> sources = new ArrayList<>();
                for (JsonElement id : s.getAsJsonArray("department_ids")) {
                    JsonObject d = department(id.getAsString());
                    JsonObject source = new JsonObject();
                    source.addProperty("department_id", str(d, "department_id"));
                    source.addProperty("department_name", str(d, "department_name"));
                    source.addProperty("department_address", str(d, "department_address"));
                    source.addProperty("log", str(d, "department_logo"));
                    source.addProperty("hospital_id", str(d, "hospital_id"));
                    // 号源：该科室今天起各出诊半天的号数、剩余号数
                    int total = 0;
                    int left = 0;
                    for (BookingRoutes.Slot slot : BookingRoutes.of(state).slots.values()) {
                        if (slot.department == null || !str(slot.department, "department_id").equals(str(d, "department_id"))
                                || LocalDate.parse(slot.date).isBefore(LocalDate.now())) {
                            continue;
                        }
                        total += slot.numbers.size();
                        left += slot.left();
                    }
                    source.addProperty("source", String.valueOf(total));
                    source.addProperty("left_source", String.valueOf(left));
                    source.addProperty("has_source", left > 0 ? "1" : "0");
                    sources.add(source);
                }
                return list("outpatientSourceList", sources);
            }
        }
        throw new StubServer.Refusal(404, "症状不存在");
    }

    // ---- 科室繁忙度：楼宇、楼层、候诊人数 ----

    /** 楼层平面图：由替身自己提供的图片（files/...）。 */
    private String floorPicPath(JsonObject floor) {
        return "files/floor_" + str(floor, "floor_id") + ".png";
    }

    /** 一层楼：FloorBean 的字段；withWaiting 时带各科室位置和候诊人数。 */
    private JsonObject floorBean(JsonObject building, JsonObject f, boolean withWaiting) throws StubServer.Refusal {
        JsonObject floor = new JsonObject();
        floor.addProperty("floor_id", str(f, "floor_id"));
        floor.addProperty("floor_name", str(f, "floor_name"));
        floor.addProperty("floor_index", str(f, "floor_index"));
        floor.addProperty("building_id", str(building, "building_id"));
        floor.addProperty("is_invisible", str(f, "is_invisible"));
        floor.addProperty("floor_pic_url", server.url() + floorPicPath(f));
        JsonObject web = new JsonObject();
        web.addProperty("img_width", str(f, "img_width"));
        web.addProperty("img_height", str(f, "img_height"));
        JsonArray webList = new JsonArray();
        webList.add(web);
        floor.add("departmentLocationWeb", webList);
        JsonArray app = new JsonArray();
        if (withWaiting) {
            for (JsonObject location : objects(f.getAsJsonArray("departmentLocationApp"))) {
                JsonObject d = location.deepCopy();
                d.addProperty("department_name", str(department(str(location, "department_id")), "department_name"));
                JsonArray queues = new JsonArray();
                int total = 0;
                for (JsonObject q : objects(location.getAsJsonArray("doctorQueueList"))) {
                    JsonObject doctor = doctor(str(q, "doctor_id"));
                    JsonObject queue = new JsonObject();
                    queue.addProperty("doctor_name", doctor == null ? "" : str(doctor, "doctor_name"));
                    queue.addProperty("waiting_person", str(q, "waiting_person"));
                    queues.add(queue);
                    total += Integer.parseInt(str(q, "waiting_person"));
                }
                d.add("doctorQueueList", queues);
                d.addProperty("waiting_pepple", String.valueOf(total));
                app.add(d);
            }
        }
        floor.add("departmentLocationApp", app);
        return floor;
    }

    private List<JsonObject> visibleFloors(JsonObject building) {
        List<JsonObject> floors = new ArrayList<>();
        for (JsonObject f : objects(building.getAsJsonArray("floors"))) {
            if (str(f, "is_invisible").equals("0")) {
                floors.add(f);
            }
        }
        floors.sort(Comparator.comparingInt((JsonObject f) -> Integer.parseInt(str(f, "floor_index"))));
        return floors;
    }

    private Object floors(StubServer.Request r) throws StubServer.Refusal {
        List<JsonObject> floors = new ArrayList<>();
        for (JsonObject building : objects(info().getAsJsonArray("buildings"))) {
            if (!str(building, "building_id").equals(r.str("building_id"))) {
                continue;
            }
            for (JsonObject f : objects(building.getAsJsonArray("floors"))) {
                if (r.str("is_invisible").isEmpty() || str(f, "is_invisible").equals(r.str("is_invisible"))) {
                    floors.add(floorBean(building, f, false));
                }
            }
        }
        floors.sort(Comparator.comparingInt((JsonObject f) -> Integer.parseInt(str(f, "floor_index"))));
        return list(floors);
    }

    private Object busyness(StubServer.Request r) throws StubServer.Refusal {
        String name = r.str("department_name").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject building : objects(info().getAsJsonArray("buildings"))) {
            for (JsonObject f : visibleFloors(building)) {
                for (JsonObject location : objects(f.getAsJsonArray("departmentLocationApp"))) {
                    JsonObject d = department(str(location, "department_id"));
                    if (!str(d, "department_name").contains(name)) {
                        continue;
                    }
                    JsonObject bean = new JsonObject();
                    bean.addProperty("department_id", str(d, "department_id"));
                    bean.addProperty("hospital_id", str(d, "hospital_id"));
                    bean.addProperty("department_name", str(d, "department_name"));
                    bean.addProperty("building_id", str(building, "building_id"));
                    bean.addProperty("building_name", str(building, "building_name"));
                    bean.addProperty("floor_id", str(f, "floor_id"));
                    bean.addProperty("floor_index", str(f, "floor_index"));
                    bean.addProperty("floor_pic_url", server.url() + floorPicPath(f));
                    found.add(bean);
                }
            }
        }
        return list(found);
    }

    private Object waitingPerson(StubServer.Request r) throws StubServer.Refusal {
        for (JsonObject building : objects(info().getAsJsonArray("buildings"))) {
            for (JsonObject f : objects(building.getAsJsonArray("floors"))) {
                if (str(f, "floor_id").equals(r.str("floor_id"))) {
                    return floorBean(building, f, true);
                }
            }
        }
        throw new StubServer.Refusal(404, "楼层不存在");
    }
}
