/*
 * Robolectric tests of the validation rules behind the in-hospital jobs. Each refusal is checked
 * through the latest toast text and by the expected screen still being on top. Most tests reuse
 * InHospitalJobsTest.query; the rest sign in through PaySupport and launch directly.
 */
package com.torrivio.fzuser.inhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.pay.PaySupport;
import com.torrivio.fzuser.view.activity.HosToPayActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.PayConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the in-hospital jobs rest on: name and stay number, the deposit amount, the records' stay number. */
@RunWith(RobolectricTestRunner.class)
public class InHospitalRulesTest {

    @Test
    public void nameAndStayNumberMustMatchAnAdmittedPatient() {
        // An empty stay number: query() still taps next, so the latest toast must be the prompt
        // for a stay number.
        Phone phone = InHospitalJobsTest.query("住院预交金", "");
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        // Then an unknown number, then a known number with the wrong name; each gets its own
        // message, and the query screen stays on top.
        phone.type("tv_hos_id", "ZY00000000");
        phone.tap("btn_next");
        assertEquals("未查询到该住院号的在院信息", ShadowToast.getTextOfLatestToast());
        phone.type("tv_hos_id", InHospitalJobsTest.STAY);
        phone.type("tv_patient_name_in", "李四");
        phone.tap("btn_next");
        assertEquals("姓名与住院号不符", ShadowToast.getTextOfLatestToast());
        phone.top(HospitalizationPaymentActivity.class);
    }

    @Test
    public void depositNeedsAValidAmount() {
        Phone phone = InHospitalJobsTest.query("住院预交金", InHospitalJobsTest.STAY);
        phone.tap("btn_topay");
        // An empty amount, zero and "00" are each refused on HosToPayActivity; the amount is the
        // assertion message.
        for (String amount : new String[]{"", "0", "00"}) {
            phone.type("txt_money", amount);
            phone.tap("btn_go_pay");
            phone.top(HosToPayActivity.class);
            assertEquals(amount, "请输入有效金额", ShadowToast.getTextOfLatestToast());
        }
        phone.type("txt_money", "12.5");
        phone.tap("btn_go_pay");
        OrderInfoBean order = (OrderInfoBean) phone.top(PayConfirmActivity.class).getIntent().getSerializableExtra("payOrder");
        // A typed 12.5 reaches the order formatted to two decimals.
        assertEquals("12.50", order.order_amount);
    }

    @Test
    public void recordsNeedAStayNumber() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("rb_notice");
        phone.tapText("住院缴费记录");
        // Searching with an empty field is refused before any query; an unknown number gives an
        // empty list.
        phone.tap("txt_search");
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        phone.type("search", "ZY00000000");
        phone.tap("txt_search");
        phone.top(HospitalizationPaymentRecordActivity.class);
        assertTrue(phone.shows("暂无住院缴费记录"));
    }

    @Test
    public void withoutATitleTheScreenIsTheDeposit() {
        PaySupport.signIn();
        // Launched directly with no extras, the screen shows the deposit query title.
        Phone phone = new Phone().launch(HospitalizationPaymentActivity.class);
        assertTrue(phone.shows("查询住院费用"));
    }
}
