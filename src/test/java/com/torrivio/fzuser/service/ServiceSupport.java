package com.torrivio.fzuser.service;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import appframe.utils.SharedPreferencesUtils;
import backend.State;

/**
 * The seed's account signed in (token, and the islogin flag sign-in writes) with the given patients, the first the
 * default; restore() gives the account its own patients back for the other areas' tests.
 */
final class ServiceSupport {

    /** The seed queue has this card at number 15 in 心血管内科 (now calling 12) and a reminder for it. */
    static final String QUEUED_CARD = "0012345678";

    private ServiceSupport() {
    }

    private static List<JsonObject> sOwnPatients;

    static State.Account signIn(String... namesAndCards) {
        State state = TestSupport.server().state;
        State.Account account = state.accounts.get("13800000001");
        if (sOwnPatients == null) {
            sOwnPatients = new ArrayList<>(account.patients);
        }
        account.patients.clear();
        for (int i = 0; i < namesAndCards.length; i += 2) {
            JsonObject patient = new JsonObject();
            patient.addProperty("patient_id", "svc-p" + i);
            patient.addProperty("real_name", namesAndCards[i]);
            patient.addProperty("id_card", "35010219900101" + (1000 + i));
            patient.addProperty("patient_card", namesAndCards[i + 1]);
            patient.addProperty("card_type", "1");
            patient.addProperty("is_default", i == 0);
            account.patients.add(patient);
        }
        String token = UUID.randomUUID().toString();
        state.sessions.put(token, account);
        MyApplication.getInstance().setToken(token);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", true);
        return account;
    }

    static void restore() {
        if (sOwnPatients != null) {
            List<JsonObject> patients = TestSupport.server().state.accounts.get("13800000001").patients;
            patients.clear();
            patients.addAll(sOwnPatients);
            sOwnPatients = null;
        }
    }
}
