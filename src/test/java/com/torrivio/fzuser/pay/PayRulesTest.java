/*
 * Tests of the payment rules, most of them below the UI. Action creators post to a Dispatcher, and
 * the stores answer with StoreChangeEvents. Screen is registered as a subscriber and records every
 * event type in order, so tests can wait on request start and end events and read outcomes by
 * position. outcome() and failure() each build a fresh dispatcher and PayOrderStore for one
 * status, so their events never mix. The last two tests go through the UI.
 */
package com.torrivio.fzuser.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.PayOrderStore;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.OneCardActivity;
import com.torrivio.fzuser.view.activity.OutPatientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.PayRoutes;

/** The rules the payment jobs rest on: the order's total, the status codes, the patient and amount checks. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /** What reaches a screen from a store. */
    public static class Screen {
        /**
         * Event types in arrival order; tests read them by index, for example index 1 as the first
         * event after the opening request_start.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Data of the most recent common_fail event, used as the failure message.
         */
        Object failure;

        @Subscribe
        public void onStoreChange(Store.StoreChangeEvent event) {
            events.add(event.getEventType());
            if ("common_fail".equals(event.getEventType())) {
                failure = event.getEventData();
            }
        }

        /**
         * Counts the events of one type by a full scan.
         */
        int count(String type) {
            int n = 0;
            for (String e : events) {
                n += e.equals(type) ? 1 : 0;
            }
            return n;
        }

        /** Waits until every request started has ended. */
        Screen settle() {
            // Needs at least one request to start first, then waits until the ends match the
            // starts. That also covers repeated queries.
            TestSupport.until(() -> count("request_start") > 0 && count("request_end") == count("request_start"));
            return this;
        }
    }

    private final Dispatcher dispatcher = new Dispatcher();
    private final Screen screen = new Screen();
    private final PayStore store = new PayStore(dispatcher);

    {
        // Every test instance gets its own dispatcher, with the store and the recorder registered.
        dispatcher.register(store);
        dispatcher.register(screen);
    }

    @Test
    public void theOrderMustPayTheVisitsUnpaidFees() {
        JsonObject patient = PaySupport.signIn();
        String id = patient.get("patient_id").getAsString();
        // Fees for V0001 and V0002 total 89.10, so an order of 64.10 for both is refused. For
        // V0001 alone, 64.10 matches and the order is made.
        new PayActionsCreator(dispatcher).createOutOrder("MZ240518001", id, "", "64.10", "张三", PaySupport.ID_CARD,
                "V0001,V0002", "V0001,V0002");
        screen.settle();
        assertEquals("订单金额与待缴费用不符", screen.failure);
        new PayActionsCreator(dispatcher).createOutOrder("MZ240518001", id, "", "64.10", "张三", PaySupport.ID_CARD,
                "V0001", "V0001");
        screen.settle();
        assertEquals("64.10", store.getOrderInfo().order_amount);
    }

    @Test
    public void theOrderStatusDecidesWhereThePaymentEnds() {
        PaySupport.signIn();
        // An e-card order of 20 supplies a real trade number, whose status the outcome checks
        // below rewrite.
        new PayActionsCreator(dispatcher).createECardOrder("0012345678", "", "20", "张三", PaySupport.ID_CARD, "");
        screen.settle();
        String tradeNo = store.getOrderInfo().trade_no;
        JsonObject order = PayRoutes.of(TestSupport.server()).order(tradeNo);
        // Status "9" ends in pay_succeed. Statuses "7", "4", "41" and "5" end in pay_failed with
        // the message asserted; for "5" it is the order's his_message.
        assertEquals("pay_succeed", outcome(order, "9").events.get(1));
        assertEquals("由于系统异常，交易失败。\n若已扣费，请前往线下窗口进行退费。", failure(order, "7"));
        assertEquals("由于系统异常，交易失败。\n若已扣款，系统将在1~7个工作日内自动退费到原支付账户。", failure(order, "4"));
        assertEquals("由于系统异常，交易失败。\n若已扣款，系统将在1~7个工作日内自动退费到原支付账户。", failure(order, "41"));
        order.addProperty("his_message", "订单已关闭");
        assertEquals("订单已关闭", failure(order, "5"));
        // still waiting: asked again every 3 s, 60 times, then given up
        Screen waiting = outcome(order, "1");
        // Status "1" is queried 61 times in all, the first query plus 60 retries, and then ends in
        // pay_failed.
        assertEquals(61, waiting.count("request_start"));
        assertEquals("pay_failed", waiting.events.get(waiting.events.size() - 2));
        assertEquals("unique_fail", outcome(order, "2").events.get(121));
        // an empty status: nothing follows, the spinner stops
        assertEquals("[request_start, request_end]", outcome(order, "").events.toString());
    }

    private static Screen outcome(JsonObject order, String status) {
        // The status is written into the server's order before querying, so the query reads it
        // back.
        order.addProperty("order_status", status);
        Dispatcher dispatcher = new Dispatcher();
        Screen screen = new Screen();
        dispatcher.register(new PayOrderStore(dispatcher));
        dispatcher.register(screen);
        new PayOrderActionsCreator(dispatcher).queryOrderStatus("demohospitalid", order.get("trade_no").getAsString());
        return screen.settle();
    }

    private static String failure(JsonObject order, String status) {
        Dispatcher dispatcher = new Dispatcher();
        PayOrderStore store = new PayOrderStore(dispatcher);
        Screen screen = new Screen();
        dispatcher.register(store);
        dispatcher.register(screen);
        order.addProperty("order_status", status);
        new PayOrderActionsCreator(dispatcher).queryOrderStatus("demohospitalid", order.get("trade_no").getAsString());
        screen.settle();
        assertEquals("pay_failed", screen.events.get(1));
        // Passes only after pay_failed, then returns the message from the store's error order.
        return store.getErrOrderInfoBean().his_message;
    }

    @Test
    public void withoutAPatientTheScreenRefuses() {
        JsonObject patient = PaySupport.signIn();
        // With no default patient, the fee screen offers to add one and refuses to continue.
        patient.addProperty("is_default", false);
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("门诊缴费");
        assertTrue(phone.shows("+ 添加就诊人"));
        phone.tap("btn_next");
        phone.top(OutPatientActivity.class);
        assertEquals("请先添加就诊人", ShadowToast.getTextOfLatestToast());
        patient.addProperty("is_default", true);
    }

    @Test
    public void theTopUpTakesATypedAmount() {
        PaySupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("一卡通充值");
        // The balance view shares the amount field's id, so the typed field is found by walking
        // the view tree.
        EditText typed = amountField(phone.top(OneCardActivity.class).getWindow().getDecorView());
        typed.setText("30.5");
        phone.tap("btn_topay");
        assertEquals("30.50", PayJobsTest.order(phone).order_amount);
    }

    /** The typed amount (the balance on the card shares its id). */
    private static EditText amountField(View view) {
        // Depth-first over the tree; the first EditText with the id wins, and null means none was
        // found.
        if (view instanceof EditText && view.getId() == R.id.txt_money) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = amountField(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
