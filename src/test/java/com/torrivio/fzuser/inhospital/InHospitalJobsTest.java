/*
 * Robolectric tests of the in-hospital jobs. query() is the shared entry: it signs in through
 * PaySupport, opens an entry on the in-hospital tab, and checks that the default patient's name is
 * prefilled. It then types a stay number and submits. Payment outcomes are checked both on screen
 * and in the server's order state through PayRoutes. The discharge test adds a patient to the
 * seeded account and removes it in a finally block.
 */
package com.torrivio.fzuser.inhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.pay.PaySupport;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentDetailActivity;
import com.torrivio.fzuser.view.activity.HospitalizationPaymentInfoActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.OutHosRecordActivity;
import com.torrivio.fzuser.view.activity.OutHosRecordWebActivity;
import com.torrivio.fzuser.view.activity.PayConfirmActivity;
import com.torrivio.fzuser.view.activity.PayedFailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;

import backend.PayRoutes;

/** The in-hospital jobs from the app's In-hospital tab: deposit, daily cost list, payment records, discharge record. */
@RunWith(RobolectricTestRunner.class)
public class InHospitalJobsTest {

    /**
     * The stay number used throughout, as seeded for the signed-in patient.
     */
    static final String STAY = "ZY20240518";

    /** In-hospital tab → the entry named → the default patient's name and the stay number → query. */
    static Phone query(String entry, String stay) {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("rb_notice");
        phone.tapText(entry);
        // PaySupport.signIn makes 张三 the default patient, so the name field must already hold that
        // name.
        assertEquals("张三", phone.top().<android.widget.EditText>findViewById(com.torrivio.fzuser.R.id.tv_patient_name_in)
                .getText().toString());
        phone.type("tv_hos_id", stay);
        phone.tap("btn_next");
        return phone;
    }

    @Test
    public void depositTopUpMakesAnOrderForTheStay() {
        Phone phone = query("住院预交金", STAY);
        phone.top(HospitalizationPaymentInfoActivity.class);
        // The stay's seeded amounts; the third is the first minus the second: 4000.00 − 2975.00 =
        // 1025.00.
        assertTrue(phone.shows("¥4000.00"));
        assertTrue(phone.shows("¥2975.00"));
        assertTrue(phone.shows("¥1025.00"));
        phone.tap("btn_topay");
        // The first preset amount is chosen; the confirmation screen shows it as ¥500.00.
        phone.tap("btn_one");
        phone.tap("btn_go_pay");
        OrderInfoBean order = (OrderInfoBean) phone.top(PayConfirmActivity.class).getIntent().getSerializableExtra("payOrder");
        // A deposit order is marked prepaySrc, and its patient_id field carries the stay number.
        assertEquals("prepaySrc", order.data_src);
        assertEquals(STAY, order.patient_id);
        assertTrue(phone.shows("¥500.00"));
        // No payment is recorded and the Alipay answer is left unpaid, so the flow ends on the
        // failure page. The server order stays at status "1".
        phone.tap("rb_ali_pay");
        phone.tap("btn_go_pay");
        phone.top(PayedFailedActivity.class);
        assertTrue(phone.shows("住院预缴异常"));
        assertEquals("1", PayRoutes.of(TestSupport.server()).order(order.trade_no).get("order_status").getAsString());
        // Back from the failure page returns to the confirmation screen, so the payment can be
        // retried.
        phone.back();
        phone.top(PayConfirmActivity.class);
    }

    @Test
    public void dailyCostListShowsYesterdayThenThePickedDay() {
        Phone phone = query("住院费用清单", STAY);
        assertTrue(phone.shows("¥130.00"));
        assertTrue(phone.shows("西药费"));
        phone.tap("icon_calendar_white");
        // Confirming the picker unchanged loads a day whose list differs from the first one: 75.00
        // with 换药费.
        phone.tap("date_ok");
        assertTrue(phone.shows("¥75.00"));
        assertTrue(phone.shows("换药费"));
        // a day of another year: no expenses
        phone.tap("icon_calendar_white");
        NumberPicker year = (NumberPicker) phone.find("date_year");
        // The same date a year earlier, for which the seed has no expenses, so the total reads
        // ¥0.00.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
        phone.tap("date_ok");
        assertTrue(phone.shows("¥0.00"));
    }

    @Test
    public void paymentRecordsOfAStayAndADepositsDetail() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("rb_mine");
        phone.tap("record_inhos");
        phone.type("search", STAY);
        phone.tap("txt_search");
        // The records list the stay's orders; the ¥3000.00 entry opens a detail showing the amount
        // in words, the pay channel and the ward.
        assertTrue(phone.shows("订单号：ZYJ20240514001"));
        assertTrue(phone.shows("¥1000.00"));
        assertTrue(phone.shows("已支付"));
        phone.tapText("¥3000.00");
        phone.top(HospitalizationPaymentDetailActivity.class);
        assertTrue(phone.shows("叁仟元整"));
        assertTrue(phone.shows("微信支付"));
        assertTrue(phone.shows("骨科一病区"));
    }

    @Test
    public void dischargeRecordPageGetsThePatientsRecord() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("rb_notice");
        phone.tapText("出院记录");
        // The default patient's card number is shown before querying.
        assertTrue(phone.shows("0012345678"));
        phone.tap("btn_next");
        WebView page = (WebView) phone.top(OutHosRecordWebActivity.class).findViewById(com.torrivio.fzuser.R.id.wv);
        // The record page URL carries the hospital id, the serial number and the real name, with
        // the name left unencoded.
        assertEquals("https://hospital.example/ehospital3web/web/payment-outpatient-record-list"
                + "?hospital_id=demohospitalid&serial_number=H0045678&real_name=张三", Shadows.shadowOf(page).getLastLoadedUrl());

        // another patient, who has no discharge record: the button opens nothing
        JsonObject other = new JsonParser().parse("{patient_id:'P90078',real_name:'李四',id_card:'350102199202022345',"
                + "card_type:'1',patient_card:'0012340078',is_default:false}").getAsJsonObject();
        // The account's patient list is changed in place, so the finally block removes the extra
        // patient even if an assertion fails.
        java.util.List<JsonObject> patients = TestSupport.server().state.accounts.get("13800000001").patients;
        patients.add(other);
        try {
            phone.back();
            phone.tap("txt_exchange");
            phone.tapText("李四");
            phone.tap("btn_next");
            // For a patient without a record, the button leaves the query screen on top, now
            // showing that patient's card number.
            phone.top(OutHosRecordActivity.class);
            assertTrue(phone.shows("0012340078"));
        } finally {
            patients.remove(other);
        }
    }
}
