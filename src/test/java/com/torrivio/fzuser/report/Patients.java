/*
 * Sets up the signed-in account for report tests and finds list rows in the view tree. signIn adds
 * the seeded patient to the account stored under that phone number. It then maps a fixed session
 * token to the account in the test server's state and hands the same token to the app, so the
 * app's requests resolve to that account. add skips any patient whose patient_id is already
 * present, so signing in before every test never duplicates it. row finds the first TextView with
 * exactly the given text, depth first, and climbs to the view directly under an AdapterView.
 */
package com.torrivio.fzuser.report;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;

import backend.State;

/** The seeded account signed in, with the patient the report seed knows (张三). */
final class Patients {

    private Patients() {
    }

    static void signIn() {
        State state = TestSupport.server().state;
        add("{patient_id:'P90001',hospital_area_id:'area01',real_name:'张三',id_card:'350102199001011234',"
                + "phone:'13800000001',card_type:'1',patient_card:'0012345678',gender:'男',is_default:true}");
        // The token must be in the server's sessions before the app gets it, or the app's first
        // request would carry an unknown token.
        state.sessions.put("report-token", account());
        MyApplication.getInstance().setToken("report-token");
    }

    static State.Account account() {
        return TestSupport.server().state.accounts.get("13800000001");
    }

    /** Adds the patient unless the account has one of its id; returns it. */
    static JsonObject add(String json) {
        JsonObject patient = new JsonParser().parse(json).getAsJsonObject();
        for (JsonObject p : account().patients) {
            // JsonElement equality compares values, so a freshly parsed id matches the stored one.
            if (p.get("patient_id").equals(patient.get("patient_id"))) {
                return p;
            }
        }
        account().patients.add(patient);
        return patient;
    }

    /** The row (list item) of the top activity that shows this text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs parent by parent until the parent is the AdapterView, so the result is the whole
        // list item rather than the TextView; it stays null when no TextView shows the text.
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // The match is exact on the full text, so a partial string finds nothing.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
