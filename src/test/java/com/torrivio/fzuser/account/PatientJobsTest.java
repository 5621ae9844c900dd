/*
 * End-to-end patient scenarios under Robolectric: each test signs an account in on the Mine tab,
 * then either seeds patients straight into the account's server-side list or adds them through the
 * app's forms. It then drives the patient screens and checks both what is shown and the patient
 * JSON objects the server holds. SMS and verification codes come from Codes and are read only
 * after the tap that makes the server print them.
 */
package com.torrivio.fzuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.CommonPatientEditActivity;
import com.torrivio.fzuser.view.activity.ElectronicBigCodeActivity;
import com.torrivio.fzuser.view.activity.ElectronicCodeActivity;
import com.torrivio.fzuser.view.activity.OutPatientActivity;
import com.torrivio.fzuser.view.activity.PatientAddCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The patient jobs (issue 7), each from MainActivity through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {

    /**
     * Reads the is_default flag of a patient object as the server holds it.
     */
    private static boolean isDefault(JsonObject p) {
        return p.get("is_default").getAsBoolean();
    }

    @Test
    public void listAndSetDefault() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人");
        phone.top(CommonPatientActivity.class);
        assertTrue(phone.shows("暂无就诊人，请先添加就诊人"));
        // The patients are added after the list was first shown, so going back and reopening it
        // fetches them.
        JsonObject first = Accounts.patient(account, "王一", "350102198001010011", "");
        JsonObject second = Accounts.patient(account, "王二", "350102198001010022", "");
        phone.back().tapText("常用就诊人");
        // The counts imply a limit of five patients: two added leaves three, just as one added
        // leaves four below.
        assertTrue(phone.shows("已添加2人，还可添加3人"));
        assertTrue(phone.shows("王一") && phone.shows("王二"));
        // Only the second patient offers this button, because Accounts.patient marks a patient
        // default only when the account had none.
        phone.tapText("设为默认");
        assertFalse(isDefault(first));
        assertTrue(isDefault(second));
        assertTrue(phone.shows("默认就诊人") && phone.shows("设为默认"));
        // The list must have finished reloading, with no loading text left.
        assertFalse(phone.shows("加载中..."));
    }

    @Test
    public void pickPatientForPayment() {
        State.Account account = Accounts.create();
        Accounts.patient(account, "王一", "350102198001010011", "");
        Accounts.patient(account, "王二", "350102198001010022", "");
        // Payment starts with the default patient, which is the first one added.
        Phone phone = Accounts.signedInOnMine(account).tap("rb_home").tapText("门诊缴费");
        phone.top(OutPatientActivity.class);
        assertTrue(phone.shows("王一"));
        phone.tap("txt_exchange").top(CommonPatientActivity.class);
        // Picking from the list returns to payment with the chosen patient.
        phone.tapText("王二");
        phone.top(OutPatientActivity.class);
        assertTrue(phone.shows("王二"));
    }

    @Test
    public void addPatientWithCard() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tap("btn_add_patient_empty");
        phone.top(CommonPatientEditActivity.class);
        phone.tap("ct_relationship").tap("relationship_self");
        phone.type("et_patient_name", "赵六").type("et_patient_idcard", "350102199202020033")
                .type("et_patient_phone", account.userName).tap("send_verify_code");
        // The code is read for the patient's phone after send_verify_code; the card number is
        // typed and cb_userinfo is ticked before adding.
        phone.type("et_code", Codes.last(account.userName + " (就诊人)"))
                .tap("rb_patient_card").type("et_patient_card", "0099887766").tap("cb_userinfo").tap("btn_add_patient");
        phone.top(CommonPatientActivity.class);
        assertTrue(phone.shows("赵六") && phone.shows("已添加1人，还可添加4人"));
        // The server stored the typed card number and, because this is the account's only patient,
        // made it the default.
        JsonObject p = account.patients.get(0);
        assertEquals("0099887766", p.get("patient_card").getAsString());
        assertTrue(isDefault(p));
    }

    @Test
    public void addChildWithoutCard() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tap("btn_add_patient_empty")
                .tap("btn_add_card");
        phone.top(PatientAddCardActivity.class);
        phone.tap("ct_relationship").tap("relationship_child");
        phone.type("et_patient_name", "赵小宝").type("et_patient_phone", account.userName).tap("cb_userinfo");
        phone.tapText("女").type("et_patient_birth", "2024-03-05").tap("btn_add_patient");
        phone.top(CommonPatientActivity.class);
        // With no card, the list shows the virtual-card label and the server stores card_type 5.
        assertTrue(phone.shows("赵小宝") && phone.shows("卡类型：虚拟卡"));
        JsonObject p = account.patients.get(0);
        // Picking relationship_child stores the relationship as 新生儿.
        assertEquals("新生儿", p.get("relationship").getAsString());
        assertEquals("女", p.get("gender").getAsString());
        assertEquals("5", p.get("card_type").getAsString());
    }

    @Test
    public void editMobileThenDelete() {
        State.Account account = Accounts.create();
        JsonObject p = Accounts.patient(account, "钱七", "350102198503030044", "");
        String mobile = Accounts.freshMobile();
        // Tapping the relationship text 其他, which Accounts.patient sets, opens the edit form for
        // that patient.
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tapText("其他");
        phone.top(CommonPatientEditActivity.class);
        phone.type("et_patient_phone", mobile).tap("send_verify_code")
                .type("et_code", Codes.last(mobile + " (就诊人)")).tap("btn_save_patient");
        assertEquals("修改成功", Accounts.toast());
        phone.top(CommonPatientActivity.class);
        assertEquals(mobile, p.get("phone").getAsString());
        // Cancel in the confirm dialog keeps the patient, and confirm below removes it from the
        // server list.
        phone.tapText("其他").tap("btn_del_patient").tapText("取消");
        assertEquals(1, account.patients.size());
        phone.tap("btn_del_patient").tapText("确定");
        phone.top(CommonPatientActivity.class);
        assertTrue(account.patients.isEmpty());
        assertTrue(phone.shows("暂无就诊人，请先添加就诊人"));
    }

    @Test
    public void verifyPatientBySms() {
        State.Account account = Accounts.create();
        JsonObject p = Accounts.patient(account, "孙八", "350102198504040055", "");
        // An unverified patient (empty his_no) shows this entry, which opens a code dialog.
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tapText("实名认证");
        assertTrue(phone.shows("请输入验证码"));
        // Typing the digits submits without a tap, and a wrong code gives a toast.
        phone.type("code_input_view", "000000");
        assertEquals("验证码错误", Accounts.toast());
        phone.type("code_input_view", Codes.last("(实名认证 孙八)"));
        // A correct code sets his_no on the server, and both the dialog and the entry go away.
        assertFalse(p.get("his_no").getAsString().isEmpty());
        assertFalse(phone.shows("请输入验证码") || phone.shows("实名认证"));
    }

    @Test
    public void electronicCode() {
        State.Account account = Accounts.create();
        Accounts.patient(account, "周九", "350102198505050066", "");
        // Only the second patient has a his_no, so only that one counts as verified.
        Accounts.patient(account, "吴十", "350102198506060077", "8812345678");
        Phone phone = Accounts.signedInOnMine(account).tapText("电子就诊码");
        phone.top(CommonPatientActivity.class);
        phone.tapText("周九");
        // An unverified patient gets a notice instead of a code screen.
        assertTrue(phone.shows("您暂未实名认证，请前往窗口进行实名认证"));
        phone.tapText("知道了").tapText("吴十");
        phone.top(ElectronicCodeActivity.class);
        // The bar code image must have a drawable once the code screen opens, and tapping the code
        // opens the large view.
        assertTrue(((ImageView) phone.find("iv_bar_code")).getDrawable() != null);
        phone.tap("iv_code").top(ElectronicBigCodeActivity.class);
    }
}
