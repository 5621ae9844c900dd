/*
 * Robolectric tests of the payment flows started from the home screen. PayTask.sAnswerPaid and
 * WXAPIFactory.sAnswerPaid are static switches that tests set to true to get a paid outcome; the
 * @After method resets both so every test starts unpaid. Orders on the server are read and changed
 * through PayRoutes. Tests that pay set the order back to status "4" at the end, so the fees count
 * as unpaid for later tests.
 */
package com.torrivio.fzuser.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.view.activity.ECardSuccessActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.OneCardPayedStatusActivity;
import com.torrivio.fzuser.view.activity.OutPatientInfosActivity;
import com.torrivio.fzuser.view.activity.OutPatientListActivity;
import com.torrivio.fzuser.view.activity.OutPatinetDetailActivity;
import com.torrivio.fzuser.view.activity.PayConfirmActivity;
import com.torrivio.fzuser.view.activity.PayedFailedActivity;
import com.torrivio.fzuser.view.activity.PhysicalPaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PayRoutes;

/** The payment jobs from the app's start: outpatient fees, the payment and its outcome, the records, the one-card top-up. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Bound to the shared test server, so orders created through the UI can be read back by trade
     * number.
     */
    private final PayRoutes pay = PayRoutes.of(TestSupport.server());

    @After
    public void unpaidAgain() {
        // Static switches outlive a test, so they are reset after each one.
        PayTask.sAnswerPaid = false;
        WXAPIFactory.sAnswerPaid = false;
    }

    /** Home → 门诊缴费 → the default patient's visit with unpaid fees → its items → an order for their total. */
    static Phone toPayConfirm() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("门诊缴费");
        assertTrue(phone.shows("张三"));
        phone.tap("btn_next");
        phone.tapText("心血管内科");
        // The screen's texts are the assertion message, so a failure shows what was listed instead
        // of ¥89.10.
        assertTrue(phone.texts().toString(), phone.shows("¥89.10"));
        phone.tap("btn_topay");
        phone.top(PayConfirmActivity.class);
        return phone;
    }

    static OrderInfoBean order(Phone phone) {
        // Also checks that the confirmation screen is on top before reading its Serializable order
        // extra.
        return (OrderInfoBean) phone.top(PayConfirmActivity.class).getIntent().getSerializableExtra("payOrder");
    }

    @Test
    public void outpatientFeesMakeAnOrderForTheVisitsTotal() {
        Phone phone = toPayConfirm();
        assertTrue(phone.shows("¥89.10"));
        JsonObject order = pay.order(order(phone).trade_no);
        // An outpatient order is marked hisSrc, pays both visits (V0001,V0002) for 89.10, and
        // starts at status "1".
        assertEquals("hisSrc", order.get("data_src").getAsString());
        assertEquals("89.10", order.get("order_amount").getAsString());
        assertEquals("V0001,V0002", order.get("visit_id").getAsString());
        assertEquals("1", order.get("order_status").getAsString());
    }

    @Test
    public void unpaidEndsOnTheFailurePagePaidOnTheSuccessPage() {
        Phone phone = toPayConfirm();
        String unpaid = order(phone).trade_no;
        phone.tap("rb_ali_pay");
        phone.tap("btn_go_pay");
        phone.top(PayedFailedActivity.class);
        assertTrue(phone.shows("门诊缴费异常"));
        assertTrue(phone.shows("支付失败"));
        assertEquals("1", pay.order(unpaid).get("order_status").getAsString());

        // Back returns to the fee list, and btn_topay there creates a fresh order with a new trade
        // number.
        phone.back();
        phone.top(OutPatientListActivity.class);
        phone.tap("btn_topay");
        String tradeNo = order(phone).trade_no;
        // A payment is recorded for the new order on the server, and the WeChat answer is switched
        // to paid, so the flow ends on the success page.
        pay.recordPayment(tradeNo);
        WXAPIFactory.sAnswerPaid = true;
        phone.tap("rb_wechat_pay");
        phone.tap("btn_go_pay");
        phone.top(PhysicalPaySuccessActivity.class);
        assertTrue(phone.shows(tradeNo));
        // paid fees are no longer unpaid
        phone.tap("btn_finish");
        // Two backs return to the home screen; querying again finds no unpaid fees.
        phone.back();
        phone.back();
        phone.tapText("门诊缴费");
        phone.tap("btn_next");
        assertTrue(phone.shows("暂无待缴费记录"));
        pay.order(tradeNo).addProperty("order_status", "4"); // refunded: the fees are unpaid again
    }

    @Test
    public void recordsShowAPaidOrderItsFeesAndDetail() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("门诊缴费记录");
        assertTrue(phone.shows("订单号：T202404300917"));
        assertTrue(phone.shows("已支付"));
        phone.tapText("订单号：T202404300917");
        phone.tapText("化验费");
        phone.top(OutPatientInfosActivity.class);
        assertTrue(phone.shows("血常规"));
        assertTrue(phone.shows("C反应蛋白"));
        phone.back();
        phone.tapText("查看明细");
        phone.top(OutPatinetDetailActivity.class);
        assertTrue(phone.shows("T202404300917"));
        assertTrue(phone.shows("FP240430017"));
        assertTrue(phone.shows("¥50.00"));
        // The detail must draw a bar code bitmap into the image view.
        assertNotNull(((BitmapDrawable) ((ImageView) phone.find("iv_bar_code")).getDrawable()).getBitmap());
    }

    @Test
    public void oneCardTopUpShowsTheBalanceAndPays() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("一卡通充值");
        // The card's seeded balance is 86.50; the second preset makes an order marked eCardPay.
        assertTrue(phone.shows("86.50"));
        phone.tap("btn_two");
        phone.tap("btn_topay");
        assertEquals("eCardPay", order(phone).data_src);
        phone.tap("rb_ali_pay");
        phone.tap("btn_go_pay");
        phone.top(OneCardPayedStatusActivity.class);
        assertTrue(phone.shows("充值失败"));

        phone.back();
        // The third preset, paid, ends on the success page with ¥200.00.
        phone.tap("btn_three");
        phone.tap("btn_topay");
        String tradeNo = order(phone).trade_no;
        pay.recordPayment(tradeNo);
        PayTask.sAnswerPaid = true;
        phone.tap("rb_ali_pay");
        phone.tap("btn_go_pay");
        phone.top(ECardSuccessActivity.class);
        assertTrue(phone.shows("¥200.00"));
        // Status "4" returns the order to the refunded state for later tests; the success page
        // must not show the failure text.
        pay.order(tradeNo).addProperty("order_status", "4");
        assertFalse(phone.shows("充值失败"));
    }
}
