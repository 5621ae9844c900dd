/*
 * Backend stand-in: the signed-in person's data (user info, patients).
 */
package backend;

import com.google.gson.JsonObject;

class AccountRoutes {

    static void register(StubServer server) {
        server.route("userinfo/qryUserInfo", r -> {
            State.Account account = r.account();
            JsonObject user = new JsonObject();
            user.addProperty("user_name", account.userName);
            user.addProperty("user_nick", account.realName);
            user.addProperty("phone", account.userName);
            return user;
        });
        server.route("patient/patientList", r -> HospitalRoutes.list(r.account().patients));
    }
}
