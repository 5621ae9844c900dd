/*
 * Drives the patient screens with a fresh account from Accounts and checks two things: the
 * add-patient forms refuse an incomplete submission one field at a time, and the patient list
 * stops offering additions at five patients. Each test starts on the signed-in "mine" screen and
 * opens the common-patients entry, then chains taps and typing on one Phone. After each refused
 * tap, the toast is compared by prefix. The account's patient list on the server state then shows
 * whether anything was saved.
 */
package com.torrivio.fzuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.PatientAddCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The rules of the patient forms and list. */
@RunWith(RobolectricTestRunner.class)
public class PatientRulesTest {

    /**
     * Taps the button and asserts that the text from Accounts.toast() begins with the message, so
     * extra text after it still passes; on failure the whole toast becomes the assertion message.
     */
    private static void refused(Phone phone, String button, String message) {
        phone.tap(button);
        assertTrue(Accounts.toast(), Accounts.toast().startsWith(message));
    }

    @Test
    public void cardFormRefusesEachMissingFieldInOrder() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tap("btn_add_patient_empty");
        // Each refusal appears only once every field before it is filled, so moving a step ahead
        // of the field it needs would show an earlier message instead.
        refused(phone, "btn_add_patient", "请选择关系");
        phone.tap("ct_relationship").tap("relationship_others");
        refused(phone, "btn_add_patient", "请输入正确的姓名");
        phone.type("et_patient_name", "郑一");
        refused(phone, "btn_add_patient", "请填写身份证号");
        // Seven digits are refused as a phone number; the account's own user name is then typed as
        // a valid one.
        phone.type("et_patient_idcard", "350102199303030088").type("et_patient_phone", "1380000");
        refused(phone, "btn_add_patient", "请输入正确的手机号");
        phone.type("et_patient_phone", account.userName);
        refused(phone, "btn_add_patient", "请选择卡类型");
        phone.tap("rb_social_card");
        refused(phone, "btn_add_patient", "卡号码不能为空");
        phone.type("et_patient_card", "S12345678");
        refused(phone, "btn_add_patient", "请仔细阅读");
        // The stand-in wants the SMS code sent to the phone.
        phone.tap("cb_userinfo");
        refused(phone, "btn_add_patient", "请输入短信验证码");
        phone.tap("send_verify_code").type("et_code", "000000");
        refused(phone, "btn_add_patient", "验证码错误");
        // Nothing was saved, since every submit above was refused.
        assertTrue(account.patients.isEmpty());
    }

    @Test
    public void cardlessFormChildNeedsGenderAndBirthOthersAnIdNumber() {
        State.Account account = Accounts.create();
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人").tap("btn_add_patient_empty")
                .tap("btn_add_card");
        // btn_add_card leads to the form without a card, PatientAddCardActivity.
        phone.top(PatientAddCardActivity.class);
        phone.tap("ct_relationship").tap("relationship_child").type("et_patient_name", "郑小二").tap("cb_userinfo");
        refused(phone, "btn_add_patient", "性别未选择");
        phone.tapText("男");
        refused(phone, "btn_add_patient", "请选择出生日期");
        // The relationship decides which fields are required: with child the form asks for gender
        // and birth date, and with self it asks for an ID number instead.
        phone.tap("ct_relationship").tap("relationship_self");
        refused(phone, "btn_add_patient", "请填写身份证号");
        // On this form the ID number is typed into et_patient_card.
        phone.type("et_patient_card", "350102199404040099");
        refused(phone, "btn_add_patient", "请输入正确的手机号");
        phone.type("et_patient_phone", account.userName).tap("btn_add_patient");
        phone.top(CommonPatientActivity.class);
        // The patient is saved with an empty gender string, even though 男 was tapped while the
        // relationship was child.
        assertEquals("", account.patients.get(0).get("gender").getAsString());
    }

    @Test
    public void listStopsAddingAtFivePatients() {
        State.Account account = Accounts.create();
        // Five patients are seeded straight onto the account, with ID numbers that differ only in
        // the last digit, i = 1 to 5.
        for (int i = 1; i <= 5; i++) {
            Accounts.patient(account, "病人" + i, "35010219800101010" + i, "");
        }
        Phone phone = Accounts.signedInOnMine(account).tapText("常用就诊人");
        assertTrue(phone.shows("已添加5人，还可添加0人"));
        // The button is looked up by name through getIdentifier, and its visibility must be
        // exactly View.GONE.
        assertEquals(View.GONE, phone.top().findViewById(
                phone.top().getResources().getIdentifier("btn_add_patient_empty", "id", phone.top().getPackageName())).getVisibility());
        // Deleting the default patient makes another one the default.
        phone.tapText("其他").tap("btn_del_patient").tapText("确定");
        // One deletion frees a place: the count reads 4 and 1, a default label still shows, and
        // the empty-list add button is shown again.
        assertTrue(phone.shows("已添加4人，还可添加1人") && phone.shows("默认就诊人"));
        assertTrue(phone.find("btn_add_patient_empty").isShown());
    }
}
