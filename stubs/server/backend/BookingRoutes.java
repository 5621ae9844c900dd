/*
 * Backend stand-in: paths of the booking jobs (seed key "booking").
 */
package backend;

import com.google.gson.JsonObject;

class BookingRoutes {

    static void register(StubServer server) {
        final State state = server.state;
        // 一级科室分类及其科室（seed booking.departments）
        server.route("department/qryAllDepartment", r -> HospitalRoutes.list(booking(state).getAsJsonArray("departments")));
    }

    static JsonObject booking(State state) {
        return state.seed.getAsJsonObject("booking");
    }
}
