package com.torrivio.fzuser.account;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import com.google.gson.JsonObject;
import java.util.concurrent.atomic.AtomicInteger;

import appframe.utils.SharedPreferencesUtils;
import backend.State;

/** Sets up accounts on the stand-in for the account and patient tests. */
final class Accounts {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Accounts() {
    }

    static State state() {
        Codes.init();
        return TestSupport.server().state;
    }

    /** A mobile number no account has yet. */
    static String freshMobile() {
        return String.format("139%08d", SEQ.incrementAndGet());
    }

    /** A new account (no patients) with password 123456. */
    static State.Account create() {
        State.Account account = new State.Account(freshMobile(), "123456");
        state().accounts.put(account.userName, account);
        return account;
    }

    /** The account signed in, as after the sign-in screen, and the app started on the Mine tab. */
    static Phone signedInOnMine(State.Account account) {
        String token = UUID.randomUUID().toString();
        state().sessions.put(token, account);
        MyApplication.getInstance().setToken(token);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", account.userName);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", true);
        return new Phone().launch(MainActivity.class).tap("rb_mine");
    }

    /** A patient kept on the account, as the stand-in stores one (card_type 1, his_no set when verified). */
    static JsonObject patient(State.Account account, String name, String idCard, String hisNo) {
        JsonObject p = new JsonObject();
        p.addProperty("patient_id", "T" + SEQ.incrementAndGet());
        p.addProperty("hospital_area_id", "area01");
        p.addProperty("relationship", "其他");
        p.addProperty("real_name", name);
        p.addProperty("id_card", idCard);
        p.addProperty("phone", account.userName);
        p.addProperty("card_type", "1");
        p.addProperty("patient_card", "00" + idCard.substring(idCard.length() - 8));
        p.addProperty("his_no", hisNo);
        p.addProperty("is_default", account.patients.isEmpty());
        account.patients.add(p);
        return p;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
