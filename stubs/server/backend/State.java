/*
 * The backend stand-in's state: the seed's reference data, and in memory what people do
 * (accounts, sessions, patients). Part of the stand-in for the hospital's backend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    public static class Account {
        public final String userName;
        public String password;
        public String realName = "";
        public final List<JsonObject> patients = new ArrayList<>();

        Account(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }

    /** A route's answer that also hands a session token to the app (MResponse.responseToken). */
    public static class Session {
        final String token;
        final Object data;

        Session(String token, Object data) {
            this.token = token;
            this.data = data;
        }
    }

    public final JsonObject seed;
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<String, Account> sessions = new HashMap<>();

    State(String seedPath) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = new Account(a.get("user_name").getAsString(), a.get("user_password").getAsString());
            account.realName = a.get("real_name").getAsString();
            accounts.put(account.userName, account);
        }
    }

    public JsonArray seedList(String key) {
        return seed.getAsJsonArray(key);
    }

    /** Opens a session for the account and returns the answer that carries its token. */
    public Session signIn(Account account, Object data) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return new Session(token, data);
    }
}
