/*
 * Checks the refusals behind the account scenarios: blank sign-in fields rejected on the device
 * with no request sent, wrong or unknown credentials rejected by the server, each registration
 * precondition enforced in turn, and logout invalidating the old token on the server as well as in
 * the app.
 */
package com.torrivio.fzuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.view.activity.LoginActivity;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The rules the account jobs rest on: local checks, refusals of the stand-in, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void signInRefusals() {
        State.Account account = Accounts.create();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_mine");
        // served() counts requests the server has handled, so taking it before the tap lets the
        // next assert prove that no request went out.
        int served = TestSupport.server().served();
        phone.type("mobile", account.userName).type("password", "").tap("sign_in_button");
        assertEquals("手机号/密码不能为空", Accounts.toast());
        assertEquals("refused on the screen, no request", served, TestSupport.server().served());
        phone.type("password", "654321").tap("sign_in_button");
        assertEquals("密码错误", Accounts.toast());
        // A fresh number has no account, which gives the unregistered refusal rather than the
        // wrong-password one.
        phone.type("mobile", Accounts.freshMobile()).type("password", "123456").tap("sign_in_button");
        assertEquals("该手机号未注册", Accounts.toast());
        phone.top(LoginActivity.class);
        // None of the refusals leaves a token stored.
        assertEquals("", MyApplication.getInstance().getToken());
    }

    @Test
    public void registerRefusals() {
        State.Account existing = Accounts.create();
        String mobile = Accounts.freshMobile();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_mine").tap("txt_regist");
        // A number that has an account gets no code; nor does a wrong picture code.
        phone.type("mobile", existing.userName).type("et_imgvaildcode", Codes.last("图形验证码")).tap("send_verify_code");
        assertEquals("该手机号已注册", Accounts.toast());
        // Tapping iv_imgvaildcode requests a new picture before the wrong code x is sent.
        phone.tap("iv_imgvaildcode").type("mobile", mobile).type("et_imgvaildcode", "x").tap("send_verify_code");
        assertEquals("图形验证码错误", Accounts.toast());
        // Each picture code is good for one try: a new picture, then the code it shows.
        phone.tap("iv_imgvaildcode").type("et_imgvaildcode", Codes.last("图形验证码")).tap("send_verify_code");
        // The password is valid and 000000 is a wrong SMS code, so only the code is at fault.
        phone.type("password", "abc123").type("verify_code", "000000").tap("sign_in_button");
        assertEquals("验证码错误", Accounts.toast());
        // This tap clears the agreement check box, so even the correct code is refused and no
        // account appears on the server.
        phone.tap("check_btn").type("verify_code", Codes.last(mobile + " (1)")).tap("sign_in_button");
        assertEquals("请勾选注册使用说明", Accounts.toast());
        assertFalse(Accounts.state().accounts.containsKey(mobile));
        // With the box checked again, a two-character password fails the length rule.
        phone.tap("check_btn").type("password", "ab").tap("sign_in_button");
        assertEquals("密码需要6-16位数字或字母组合的密码", Accounts.toast());
        phone.type("password", "abc123").tap("sign_in_button");
        // With box, code and password all valid, the account now exists on the server.
        assertTrue(Accounts.state().accounts.containsKey(mobile));
    }

    @Test
    public void logoutEndsTheSession() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account);
        String token = MyApplication.getInstance().getToken();
        phone.tap("rl_settings").tap("txt_loginout");
        assertEquals("退出成功", Accounts.toast());
        assertEquals("", MyApplication.getInstance().getToken());
        // The server's session for that token is removed as well, not only the app's copy.
        assertFalse(Accounts.state().sessions.containsKey(token));
        // The old token no longer opens the account's data.
        MyApplication.getInstance().setToken(token);
        new Phone().launch(MainActivity.class).tap("rb_mine").tapText("常用就诊人");
        // With the old token put back locally, the server refuses it and the app asks for sign-in.
        assertEquals("请先登录", Accounts.toast());
    }
}
