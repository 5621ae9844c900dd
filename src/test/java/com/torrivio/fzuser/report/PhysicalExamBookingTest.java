/*
 * Drives the physical-exam booking flow on a fixed 360x760 dp screen, starting from the report
 * screen reached through Home. The first test checks the marital-status rule and the packages
 * offered to an unmarried patient. It then checks that a full day cannot be chosen, creates the
 * order, pays with the payment task answering paid, and confirms that a paid booking cannot be
 * cancelled in the app. The second test books a package and cancels it while unpaid. Dates are
 * computed from today, so the expected calendar cells move with the run date.
 */
package com.torrivio.fzuser.report;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.PayConfirmActivity;
import com.torrivio.fzuser.view.activity.PhysicalAppointActivity;
import com.torrivio.fzuser.view.activity.PhysicalAppointDetailActivity;
import com.torrivio.fzuser.view.activity.PhysicalAppointListActivity;
import com.torrivio.fzuser.view.activity.PhysicalPaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.PayRoutes;

/** Book a physical exam: registration, packages for the marital status, a date from the schedule, the order, payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PhysicalExamBookingTest {

    private Phone phone;

    /**
     * Common path for both tests: 查看报告, choose the 体检报告 type, next, then the appointment link; top
     * asserts the booking screen is in front.
     */
    @Before
    public void toBooking() {
        Patients.signIn();
        phone = new Phone().launch(MainActivity.class);
        phone.tapText("查看报告");
        phone.tap("rl_select_type");
        phone.tapText("体检报告");
        phone.tap("btn_next");
        phone.tap("txt_appoint");
        phone.top(PhysicalAppointActivity.class);
    }

    /**
     * Formats as yyyy-MM-dd, so substring(8) is the two-digit day of the month, which is the text
     * of the calendar cell.
     */
    private static String date(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    private String chosenDate() {
        return ((TextView) phone.find("txt_date")).getText().toString();
    }

    @Test
    public void bookAndPayTheLastPlaceOfADay() {
        phone.tap("btn_submit");
        assertEquals("请选择婚姻状态", ShadowToast.getTextOfLatestToast());
        phone.top(PhysicalAppointActivity.class);
        phone.tapText("未婚");
        phone.tap("btn_submit");
        phone.top(PhysicalAppointListActivity.class);
        // An unmarried patient is offered the basic and premarital packages but not the married
        // women's package.
        assertTrue(phone.texts().containsAll(asList("基础体检套餐    ￥150.00", "婚前体检套餐    ￥260.00")));
        assertFalse(phone.shows("已婚女性体检套餐    ￥480.00"));

        phone.tapText("基础体检套餐    ￥150.00");
        phone.top(PhysicalAppointDetailActivity.class);
        assertTrue(phone.texts().containsAll(asList("一般检查", "五分类血细胞分析", "胸部正位片")));
        // The detail screen preselects tomorrow; tapping the full day two leaves that choice
        // unchanged.
        assertEquals("体检日期：" + date(1), chosenDate());
        phone.tapText(date(2).substring(8)); // full
        assertEquals("体检日期：" + date(1), chosenDate());
        phone.tapText(date(8).substring(8)); // its one place
        assertEquals("体检日期：" + date(8), chosenDate());
        phone.tap("btn_appoint");

        // The pay screen receives the created order as a Serializable extra; data_src marks it as
        // an exam order.
        OrderInfoBean order = (OrderInfoBean) phone.top(PayConfirmActivity.class).getIntent().getSerializableExtra("payOrder");
        assertEquals("examinationSrc", order.data_src);
        // The server records the payment for this trade number before the pay button is tapped.
        PayRoutes.of(TestSupport.server()).recordPayment(order.trade_no);
        // While true, PayTask.payV2 answers resultStatus 9000. The finally resets it so later
        // tests get the 6001 unpaid answer even if a tap throws.
        PayTask.sAnswerPaid = true;
        try {
            phone.tap("rb_ali_pay");
            phone.tap("btn_go_pay");
        } finally {
            PayTask.sAnswerPaid = false;
        }
        phone.top(PhysicalPaySuccessActivity.class);
        // The success screen must show the patient, the amount and both the trade and business ids
        // of the same order.
        assertTrue(phone.texts().containsAll(asList("张三", "￥150.00", order.trade_no, order.biz_id)));

        // the day is full now; the paid booking stays
        phone.tap("btn_finish");
        phone.back();
        phone.tapText("基础体检套餐    ￥150.00");
        phone.tapText(date(8).substring(8));
        // Day eight had a single place and the booking took it, so tapping it now keeps the
        // default day.
        assertEquals("体检日期：" + date(1), chosenDate());
        phone.back().back();
        // Two backs reach the booking screen, where the package is listed as booked; cancelling a
        // paid booking is refused with a toast.
        phone.tapText("基础体检套餐（已预约）");
        phone.tapText("取消预约");
        assertEquals("已支付的体检预约请到体检中心办理退费", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAnUnpaidBooking() {
        // Choosing married offers the married women's package, which is booked here and left
        // unpaid.
        phone.tapText("已婚");
        phone.tap("btn_submit");
        phone.tapText("已婚女性体检套餐    ￥480.00");
        phone.tap("btn_appoint");
        phone.top(PayConfirmActivity.class);
        // Three backs leave the pay screen, the detail and the package list; the unpaid booking
        // then cancels at once and is shown as cancelled.
        phone.back().back().back();
        phone.top(PhysicalAppointActivity.class);
        phone.tapText("已婚女性体检套餐（已预约）");
        phone.tapText("取消预约");
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.shows("已婚女性体检套餐（已取消）"));
    }
}
