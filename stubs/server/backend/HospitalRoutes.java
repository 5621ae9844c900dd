/*
 * Backend stand-in: the hospital's reference data (hospital info, website columns).
 */
package backend;

import com.google.gson.JsonObject;

class HospitalRoutes {

    static void register(StubServer server) {
        final State state = server.state;
        server.route("hospital/qryHospitalById", r -> hospital(server, r));
        server.route("content/queryCategories", r -> list(state.seedList("columns")));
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
        JsonObject list = new JsonObject();
        list.add("list", new com.google.gson.Gson().toJsonTree(items));
        return list;
    }
}
