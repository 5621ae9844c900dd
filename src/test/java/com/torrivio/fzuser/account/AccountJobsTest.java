/*
 * End-to-end account scenarios run under Robolectric: each test launches MainActivity through the
 * Phone helper, taps and types by view id or visible text, and checks toasts, the app's stored
 * token and login name, and the account and session maps in the stub server's state. Accounts
 * either creates server-side accounts or seeds a signed-in session directly, and Codes reads the
 * picture and SMS codes the server prints. Each code is read only after the request that makes the
 * server print it.
 */
package com.torrivio.fzuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.view.activity.ChangeMobileActivity;
import com.torrivio.fzuser.view.activity.ForgetPwdActivity;
import com.torrivio.fzuser.view.activity.HospitalMapActivity;
import com.torrivio.fzuser.view.activity.LoginActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.ModifyPwdActivity;
import com.torrivio.fzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.fzuser.view.activity.PregnantMumActivity;
import com.torrivio.fzuser.view.activity.SettingsActivity;
import com.torrivio.fzuser.view.activity.SuggestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appframe.utils.SharedPreferencesUtils;
import backend.State;

/** The account jobs (issue 6), each from MainActivity through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Reads the mobile number the app saved at sign-in, or an empty string when none is stored.
     */
    private static String loginName() {
        return SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
    }

    /**
     * Fills both sign-in fields and taps the button, returning the Phone from the tap so calls can
     * chain.
     */
    private static Phone signIn(Phone phone, String mobile, String password) {
        return phone.type("mobile", mobile).type("password", password).tap("sign_in_button");
    }

    @Test
    public void signInFromMineTab() {
        // The return value is unused; the call reaches the shared server and, through Codes.init,
        // installs the console capture before any request. Sign-in succeeding below shows this
        // number already exists in the server's seed data.
        Accounts.state();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_mine");
        phone.top(LoginActivity.class);
        signIn(phone, "13800000001", "123456");
        phone.top(MainActivity.class);
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
        assertEquals("13800000001", loginName());
        assertTrue(phone.shows("张三"));
    }

    @Test
    public void registerThenSignIn() {
        Accounts.state();
        // A number no account uses yet, so registration is not refused as a duplicate.
        String mobile = Accounts.freshMobile();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_mine").tap("txt_regist");
        phone.type("mobile", mobile).type("password", "abc123")
                .type("et_imgvaildcode", Codes.last("图形验证码")).tap("send_verify_code");
        assertEquals("验证码发送成功", Accounts.toast());
        // The SMS code is the last one printed for this mobile with the (1) tag.
        phone.type("verify_code", Codes.last(mobile + " (1)")).tap("sign_in_button");
        assertEquals("注册成功", Accounts.toast());
        // Signing in with the same credentials proves the server stored the new account.
        signIn(phone, mobile, "abc123");
        phone.top(MainActivity.class);
        assertTrue(phone.shows(mobile));
    }

    @Test
    public void resetForgottenPassword() {
        State.Account account = Accounts.create();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_mine").tap("forget_password");
        phone.top(ForgetPwdActivity.class);
        // As in registration, the picture code is read after the screen has opened, and the SMS
        // code carries the (2) tag.
        phone.type("mobile", account.userName).type("et_imgvaildcode", Codes.last("图形验证码")).tap("send_verify_code");
        phone.type("verify_code", Codes.last(account.userName + " (2)")).type("password", "new456").tap("btn_next");
        // Dismissing the confirmation dialog should leave the sign-in screen on top.
        phone.tapText("我知道了");
        phone.top(LoginActivity.class);
        signIn(phone, account.userName, "123456");
        // The old password must now be refused, and only the new one reaches MainActivity.
        assertEquals("密码错误", Accounts.toast());
        signIn(phone, account.userName, "new456");
        phone.top(MainActivity.class);
    }

    @Test
    public void mineTabShowsNameAndRoutesEntries() {
        State.Account account = Accounts.create();
        // The server's account object is edited directly, and the Mine tab must show the name it
        // gets from the server.
        account.realName = "李四";
        Phone phone = Accounts.signedInOnMine(account);
        assertTrue(phone.shows("李四"));
        // No patient yet: booking history and payment records lead to the patient list first.
        phone.tapText("预约历史");
        assertEquals("CommonPatientActivity", phone.top().getClass().getSimpleName());
        phone.back();
        phone.tapText("常用就诊人");
        assertEquals("CommonPatientActivity", phone.top().getClass().getSimpleName());
        // With a patient (the tab reloads when shown again) the records open.
        Accounts.patient(account, "李四", "350102198001010099", "");
        phone.back();
        phone.tapText("门诊缴费记录");
        assertEquals("OutPatientRecordActivity", phone.top().getClass().getSimpleName());
        phone.back();
        phone.tapText("住院缴费记录");
        assertEquals("HospitalizationPaymentRecordActivity", phone.top().getClass().getSimpleName());
        phone.back();
        phone.tap("rl_settings").top(SettingsActivity.class);
    }

    @Test
    public void settingsAndLogout() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tap("rl_settings");
        assertTrue(phone.shows(account.userName));
        phone.tap("rl_about_us");
        assertEquals("AboutUsActivity", phone.top().getClass().getSimpleName());
        phone.back().tap("rl_service");
        assertEquals("AgreementActivity", phone.top().getClass().getSimpleName());
        phone.back().tap("txt_loginout");
        phone.top(LoginActivity.class);
        // Logout must clear the app's token and remove every server session that pointed at this
        // account, compared by identity.
        assertEquals("", MyApplication.getInstance().getToken());
        assertTrue(Accounts.state().sessions.values().stream().noneMatch(a -> a == account));
        // The app started again: a tab that needs a token asks for sign-in again.
        new Phone().launch(MainActivity.class).tap("rb_notice").top(LoginActivity.class);
    }

    @Test
    public void changePassword() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tap("rl_settings").tap("rl_change_pwd");
        phone.top(ModifyPwdActivity.class);
        phone.type("old_password", "000000").type("password", "new789").tap("complete");
        // A wrong old password is refused before anything changes on the server.
        assertEquals("原密码错误", Accounts.toast());
        // Only the old password is retyped; the new one typed above stays in its field.
        phone.type("old_password", "123456").tap("complete").tapText("我知道了");
        // The server's account object holds the new password once the dialog is dismissed.
        assertEquals("new789", account.password);
        phone.tap("txt_loginout");
        signIn(phone, account.userName, "123456");
        // Logging out leads to the sign-in screen, where the old password now fails and the new
        // one yields a token.
        assertEquals("密码错误", Accounts.toast());
        signIn(phone, account.userName, "new789");
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void changeMobile() {
        State.Account account = Accounts.create();
        String old = account.userName;
        String mobile = Accounts.freshMobile();
        Phone phone = Accounts.signedInOnMine(account).tap("rl_settings").tap("rl_change_phone");
        phone.top(ChangeMobileActivity.class);
        phone.type("mobile", mobile).type("et_imgvaildcode", Codes.last("图形验证码")).tap("send_verify_code");
        // The code for the new mobile carries the (3) tag.
        phone.type("verify_code", Codes.last(mobile + " (3)")).tap("btn_complete").tapText("我知道了");
        // The saved login name follows the change at once, before any new sign-in.
        assertEquals(mobile, loginName());
        phone.top(SettingsActivity.class);
        assertTrue(phone.shows(mobile));
        phone.tap("txt_loginout");
        // After logout the sign-in screen's mobile field is prefilled with the new number.
        assertEquals(mobile, ((android.widget.TextView) phone.find("mobile")).getText().toString());
        signIn(phone, old, "123456");
        // The old number no longer has an account, so the server reports it as unregistered rather
        // than as a wrong password.
        assertEquals("该手机号未注册", Accounts.toast());
        signIn(phone, mobile, "123456");
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
    }

    @Test
    public void sendSuggestion() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tap("rl_settings").tap("rl_suggestion");
        phone.top(SuggestActivity.class);
        phone.tap("sign_in_button");
        // An empty suggestion is refused with a toast before anything is sent.
        assertEquals("请输入您的建议", Accounts.toast());
        phone.type("et_personal_skill", "希望增加夜间门诊").tap("sign_in_button");
        // Only the start of the success toast is fixed, and the screen then closes back to
        // settings.
        assertTrue(Accounts.toast().startsWith("感谢您的反馈"));
        phone.top(SettingsActivity.class);
    }

    @Test
    public void appUpdateCheck() {
        // The seed's app_update object is shared server state, so the test restores versionCode in
        // the finally block for later tests.
        com.google.gson.JsonObject update = Accounts.state().seed.getAsJsonObject("app_update");
        Phone phone = new Phone().launch(MainActivity.class);
        // A fresh launch checks for updates and offers version 1.1 at once.
        assertTrue(phone.shows("发现新版本 1.1"));
        // The stand-in has no package to download: the app says so.
        phone.tapText("立即更新");
        assertEquals("下载失败，请稍后重试", Accounts.toast());
        com.google.gson.JsonElement newest = update.get("versionCode");
        // With versionCode lowered to 1, a new launch must not offer the update.
        update.addProperty("versionCode", 1);
        try {
            assertFalse(new Phone().launch(MainActivity.class).shows("发现新版本 1.1"));
        } finally {
            update.add("versionCode", newest);
        }
    }

    @Test
    public void moreFunctions() {
        State.Account account = Accounts.create();
        Phone phone = new Phone().launch(MainActivity.class);
        // the last entry of the Home grid: scrolled to, as a person would
        ((android.widget.AbsListView) phone.find("gv_home")).setSelection(8);
        // Lets the grid lay out the scrolled-to entry before it is tapped by its text.
        phone.settle();
        phone.tapText("更多功能");
        phone.top(MoreFunctionsActivity.class);
        phone.tap("ll_map").top(HospitalMapActivity.class);
        // The service entry needs a token, so without one it opens sign-in; after signing in the
        // app returns to MoreFunctionsActivity.
        phone.back().tap("ll_service").top(LoginActivity.class);
        signIn(phone, account.userName, "123456");
        phone.top(MoreFunctionsActivity.class);
        // Now that the user is signed in, the entry opens its screen directly.
        phone.tap("ll_mam").top(PregnantMumActivity.class);
    }
}
