/*
 * Signs in the seeded account 13800000001 without the login screen, by working directly on the
 * test server's state. It finds the patient with ID_CARD, or creates one, and makes it the
 * account's only default. It then stores a random session token for the account and gives the same
 * token to the app.
 */
package com.torrivio.fzuser.pay;


import com.google.gson.JsonObject;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;

import java.util.UUID;

import backend.State;

/** The seed's account signed in, with its default patient 张三: the visits, card and stay of the pay seed are his. */
public final class PaySupport {

    public static final String ID_CARD = "350102199001011234";

    private PaySupport() {
    }

    public static JsonObject signIn() {
        State state = TestSupport.server().state;
        State.Account account = state.accounts.get("13800000001");
        JsonObject patient = null;
        // Every patient is first marked non-default, including the match, which is set back below;
        // if several match, the last one is used.
        for (JsonObject p : account.patients) {
            if (ID_CARD.equals(p.get("id_card").getAsString())) {
                patient = p;
            }
            p.addProperty("is_default", false);
        }
        if (patient == null) {
            // Created only when the account has no patient with this card, with the fixed id
            // pay-p1.
            patient = new JsonObject();
            patient.addProperty("patient_id", "pay-p1");
            patient.addProperty("real_name", "张三");
            patient.addProperty("id_card", ID_CARD);
            patient.addProperty("patient_card", "0012345678");
            patient.addProperty("card_type", "1");
            patient.addProperty("phone", "13800000001");
            account.patients.add(patient);
        }
        patient.addProperty("is_default", true);
        // A new token on every call, so each call opens another session; earlier sessions remain
        // in the map.
        String token = UUID.randomUUID().toString();
        state.sessions.put(token, account);
        MyApplication.getInstance().setToken(token);
        return patient;
    }
}
