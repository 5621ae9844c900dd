/*
 * Runs whole booking flows from MainActivity against the server state, on a tall screen so the
 * lists lay out their rows. Each test signs the seed account in through Booking.signIn with its
 * own patient ids. It then walks the screens with Phone and Booking.tapIn and checks both the
 * texts shown and the booking the server recorded, read back with Booking.last. After each test,
 * Booking.removePatients takes those patients off again and restores the account's earlier
 * default, so one test's patients never leak into the next.
 */
package com.torrivio.fzuser.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.view.activity.AppointmentCancelActivity;
import com.torrivio.fzuser.view.activity.AppointmentDetailActivity;
import com.torrivio.fzuser.view.activity.AppointmentHistoryActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.PayConfirmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The booking jobs from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BookingJobsTest {

    /** Home → notice → 骨科 → the doctor's cell for that day. */
    static Phone toDoctorDay(String doctor, String cell) {
        // Starts a fresh app on each call. The last tap is looked up inside the doctor's own row,
        // because several doctor rows show the same cell text, such as 挂号.
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("ll_appointment").tap("btn_appoint");
        Booking.tapIn(phone, "lst_department", null, "骨科");
        Booking.tapIn(phone, "lv_doctors", doctor, cell);
        return phone;
    }

    @After
    public void takeOffPatients() {
        // Must run after every test; otherwise the seed account keeps this test's patients and has
        // no default set.
        Booking.removePatients();
    }

    @Test
    public void bookAVisitToday() {
        // A 挂号 cell books today and is stored as type "2"; a 预约 cell books the next day.
        Booking.signIn("bk1", "李四");
        Phone phone = toDoctorDay("王刚", "挂号");
        phone.tapText("上午").tapText("09:00-10:00");
        // The chosen-time line shows LocalDate.now() in yyyy-MM-dd form followed by the slot.
        assertTrue(phone.shows("您已选择:" + LocalDate.now() + " 09:00-10:00"));
        phone.tap("btn_submit_appoint");
        phone.top(AppointmentDetailActivity.class);
        assertTrue(Booking.showsAll(phone, "挂号申请已提交", "待支付", "骨科", "专家门诊王刚", "李四", "¥20.00"));
        JsonObject booking = Booking.last("bk1");
        assertEquals("2", booking.get("type").getAsString());
        assertEquals(LocalDate.now().toString(), booking.get("clinic_date").getAsString());
        assertEquals("09:00-10:00", booking.get("visit_time").getAsString());
    }

    @Test
    public void withoutAPatientPickOneFirst() {
        // With no pairs, signIn still clears every default flag and sets the session. Emptying the
        // list then makes the appointment tab open the patient picker; the copy in others is put
        // back at the end.
        Booking.signIn();
        List<JsonObject> patients = Booking.state().accounts.get("13800000001").patients;
        List<JsonObject> others = new ArrayList<>(patients);
        patients.clear();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("ll_appointment");
        phone.top(CommonPatientActivity.class);
        // the person adds a patient (the patient screens' job), then picks it
        Booking.signIn("bk0", "赵六");
        phone.tap("btn_add_patient_empty").back();
        phone.tapText("赵六");
        phone.top(MainActivity.class);
        phone.tap("btn_appoint");
        assertTrue(phone.shows("骨科"));
        patients.addAll(others);
    }

    @Test
    public void quickRebook() {
        Booking.signIn("bk2", "钱七");
        Phone phone = toDoctorDay("王刚", "挂号");
        phone.tapText("上午").tapText("10:00-11:00").tap("btn_submit_appoint");
        // Three backs leave the booking screens. The quick-rebook button there and the one in the
        // history list both open the doctor screen for the department last booked, 骨科.
        phone.back().back().back();
        phone.tap("btn_faster_appointment");
        assertEquals("骨科", phone.top(AppointmentSelectDoctorActivity.class).getDepartmentCategory().department_name);
        phone.back().back().tap("rb_mine").tap("appointment_history").tap("tv_fast_appoint");
        assertEquals("骨科", phone.top(AppointmentSelectDoctorActivity.class).getDepartmentCategory().department_name);
    }

    @Test
    public void seeABookingAndPay() {
        Booking.signIn("bk3", "孙八");
        Phone phone = toDoctorDay("王刚", "挂号");
        phone.tapText("上午").tapText("11:00-12:00").tap("btn_submit_appoint");
        phone.top(AppointmentDetailActivity.class);
        assertTrue(Booking.showsAll(phone, "待支付", "门诊楼1楼西区110诊室", "孙八", "¥20.00"));
        phone.tap("btn_go_pay");
        // The pay screen gets the order as the serializable "payOrder" extra. Its biz_id must
        // equal the register_id the server stored for this booking.
        OrderInfoBean order = (OrderInfoBean) phone.top(PayConfirmActivity.class).getIntent().getSerializableExtra("payOrder");
        assertEquals("register", order.data_src);
        assertEquals(Booking.last("bk3").get("register_id").getAsString(), order.biz_id);
        assertTrue(Booking.showsAll(phone, "¥20.00"));
    }

    @Test
    public void cancelFreesTheNumber() {
        Booking.signIn("bk4", "周九");
        Phone phone = toDoctorDay("刘洋", "挂号");
        phone.tapText("下午").tapText("14:00-15:00").tap("btn_submit_appoint");
        phone.tap("btn_cancel_appointment").tapText("确定");
        phone.top(AppointmentCancelActivity.class);
        assertTrue(Booking.showsAll(phone, "已取消", "骨科", "专家门诊刘洋", "周九"));
        // Status "3" is the cancelled record. Going back, the time screen offers the afternoon
        // slot again, so the number is free.
        assertEquals("3", Booking.last("bk4").get("status").getAsString());
        phone.back();
        phone.top(AppointmentSelectTimeActivity.class);
        phone.tapText("下午");
        assertTrue(phone.shows("14:00-15:00"));
    }

    @Test
    public void history() {
        // The first pair, bk5, becomes the default, so the booking below goes to 吴十 while 郑一 has
        // none.
        Booking.signIn("bk5", "吴十", "bk6", "郑一");
        Phone phone = toDoctorDay("王刚", "预约");
        phone.tapText("上午").tapText("08:00-09:00").tap("btn_submit_appoint");
        for (int i = 0; i < 4; i++) {
            phone.back();
        }
        phone.tap("rb_mine").tap("appointment_history");
        // A 预约 cell books tomorrow, so the history row shows tomorrow's date followed by the
        // weekday text that starts with 周.
        assertTrue(Booking.showsAll(phone, "吴十", "待支付", "骨科", LocalDate.now().plusDays(1) + " 周", "上午 08:00-09:00", "专家门诊 王刚"));
        phone.tapText("查看详情");
        assertTrue(Booking.showsAll(phone, "预约申请已提交", "吴十"));
        phone.tap("btn_cancel_appointment").tapText("确定").back();
        phone.top(AppointmentHistoryActivity.class);
        assertTrue(Booking.showsAll(phone, "已取消"));
        phone.tapText("查看详情");
        phone.top(AppointmentCancelActivity.class);
        // Switching the patient through rl_patient_info reloads the history for 郑一, who has no
        // bookings.
        phone.back().tap("rl_patient_info").tapText("郑一");
        assertTrue(Booking.showsAll(phone, "郑一", "暂无预约挂号记录~~"));
    }

    @Test
    public void historyShowsThePatientPickedWhenNoneIsDefault() {
        Booking.signIn("bk7", "王二");
        Phone phone = toDoctorDay("王刚", "挂号");
        phone.tapText("上午").tapText("08:00-09:00").tap("btn_submit_appoint");
        for (int i = 0; i < 4; i++) {
            phone.back();
        }
        // Clearing every default after booking makes the history open with no patient until one is
        // picked.
        for (JsonObject p : Booking.state().accounts.get("13800000001").patients) {
            p.addProperty("is_default", false);
        }
        phone.tap("rb_mine").tap("appointment_history");
        assertTrue(phone.shows("暂无就诊人~~"));
        phone.tap("rl_patient_info").tapText("王二");
        assertTrue(Booking.showsAll(phone, "王二", "骨科", "查看详情"));
    }
}
