package com.torrivio.fzuser.booking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

import backend.BookingRoutes;
import backend.State;

/** Set-up for the booking tests: the seed account signed in with its own patients, and taps inside one list. */
final class Booking {

    private Booking() {
    }

    static State state() {
        return TestSupport.server().state;
    }

    private static final List<JsonObject> added = new ArrayList<>();
    private static final List<JsonObject> defaults = new ArrayList<>();

    /** Takes this area's patients off the account again, and gives back the default (other areas' tests use it too). */
    static void removePatients() {
        state().accounts.get("13800000001").patients.removeAll(added);
        added.clear();
        for (JsonObject p : defaults) {
            p.addProperty("is_default", true);
        }
        defaults.clear();
    }

    /** Signs the seed account in, adding these patients (id, name pairs); the first one becomes the default. */
    static void signIn(String... patients) {
        State.Account account = state().accounts.get("13800000001");
        for (JsonObject p : account.patients) {
            if (p.get("is_default").getAsBoolean() && !added.contains(p)) {
                defaults.add(p);
            }
            p.addProperty("is_default", false);
        }
        for (int i = 0; i < patients.length; i += 2) {
            JsonObject p = new JsonObject();
            p.addProperty("patient_id", patients[i]);
            p.addProperty("real_name", patients[i + 1]);
            p.addProperty("id_card", "35010219800101" + (1000 + i));
            p.addProperty("patient_card", "C" + patients[i]);
            p.addProperty("is_default", i == 0);
            account.patients.add(p);
            added.add(p);
        }
        state().sessions.put("booking-token", account);
        MyApplication.getInstance().setToken("booking-token");
    }

    /** Whether the screen shows each of the texts (the app joins some parts with "\b"). */
    static boolean showsAll(Phone phone, String... texts) {
        String screen = String.join("|", phone.texts()).replace("\b", "");
        for (String text : texts) {
            if (!screen.contains(text)) {
                System.out.println("missing " + text + " in " + screen);
                return false;
            }
        }
        return true;
    }

    /** The patient's latest booking on the stand-in. */
    static JsonObject last(String patientId) {
        JsonObject last = null;
        for (JsonObject b : BookingRoutes.of(state()).bookings) {
            if (b.get("patient_id").getAsString().equals(patientId)) {
                last = b;
            }
        }
        return last;
    }

    /** Taps what shows text inside the view of that id, in its row that shows row (the screen may show the same text elsewhere). */
    static void tapIn(Phone phone, String id, String row, String text) {
        View in = phone.find(id);
        for (int i = 0; row != null && i < ((ViewGroup) in).getChildCount(); i++) {
            if (find(((ViewGroup) in).getChildAt(i), row) != null) {
                in = ((ViewGroup) in).getChildAt(i);
                break;
            }
        }
        View v = find(in, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + id + "; screen: " + phone.texts());
        }
        Phone.assertDrawn(v);
        while (!v.isClickable()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                phone.settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        phone.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
