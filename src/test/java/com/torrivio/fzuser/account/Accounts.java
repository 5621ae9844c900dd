package com.torrivio.fzuser.account;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
