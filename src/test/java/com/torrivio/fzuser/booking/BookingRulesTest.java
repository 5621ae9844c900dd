/*
 * Checks the rules beneath the booking flow: the order of the department list, next-day
 * appointments, full slots, four kinds of booking conflict, a missing patient when the patient
 * list cannot load, and the status texts for each booking type. To reach each case, the tests
 * change the server state in the middle of a flow, for example by marking orders paid, dropping
 * the session, or editing a stored booking's fields. The sign-in and clean-up come from Booking,
 * as in the booking jobs tests.
 */
package com.torrivio.fzuser.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.view.activity.AppointmentDetailActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectNoonActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.fzuser.view.activity.CommonPatientActivity;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import backend.BookingRoutes;
import backend.State;

/** The rules the booking jobs rest on: today or a later day, full slots, conflicts, status texts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BookingRulesTest {

    /** Home → notice → the department's doctor screen. */
    static Phone toDepartment(String department) {
        // Same start as the booking jobs' route, but it stops on the chosen department's doctor
        // screen.
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("ll_appointment").tap("btn_appoint");
        Booking.tapIn(phone, "lst_department", null, department);
        return phone;
    }

    /**
     * Presses back at most six times, stopping as soon as the top activity is an instance of
     * screen; phone.top then checks that it is. The cast is needed because the class arrives as
     * Class<?>.
     */
    @SuppressWarnings("unchecked")
    static void backTo(Phone phone, Class<?> screen) {
        for (int i = 0; i < 6 && !screen.isInstance(phone.top()); i++) {
            phone.back();
        }
        phone.top((Class<android.app.Activity>) screen);
    }

    @After
    public void takeOffPatients() {
        Booking.removePatients();
    }

    @Test
    public void departmentsByInitialLaterDayIsAnAppointment() {
        Booking.signIn("br1", "陈一");
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("ll_appointment").tap("btn_appoint");
        // every category's departments, under their pinyin initials
        List<String> texts = phone.texts();
        int last = -1;
        // lastIndexOf takes the final occurrence of each name, so a name also shown earlier on the
        // screen does not break the order check. Each index must exceed the previous one; for
        // example, 骨科 must come after G.
        for (String name : new String[]{"C", "产科", "E", "儿科", "耳鼻咽喉科", "F", "妇科", "G", "骨科", "H", "呼吸内科",
                "K", "口腔科", "M", "泌尿外科", "P", "普通外科", "S", "神经内科", "X", "心血管内科", "消化内科", "Y", "眼科"}) {
            assertTrue(name, texts.lastIndexOf(name) > last);
            last = texts.lastIndexOf(name);
        }
        Booking.tapIn(phone, "lst_department", null, "骨科");
        Booking.tapIn(phone, "lv_doctors", "王刚", "预约");
        assertTrue(phone.shows("确认预约"));
        phone.tapText("上午").tapText("10:00-11:00").tap("btn_submit_appoint");
        assertTrue(Booking.showsAll(phone, "预约申请已提交", "预约成功，请于就诊日当天支付，完成挂号", "取消预约"));
        JsonObject booking = Booking.last("br1");
        // A 预约 is stored as type "1" and dated tomorrow.
        assertEquals("1", booking.get("type").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.get("clinic_date").getAsString());
    }

    @Test
    public void fullSlotCannotBeTaken() {
        Booking.signIn("br2", "陈二");
        Phone phone = toDepartment("儿科");
        // expert: the day shows 无号, its slot too, and no visit time is offered
        Booking.tapIn(phone, "lv_doctors", "李红", "无号");
        phone.top(AppointmentSelectTimeActivity.class);
        assertTrue(phone.shows("无号"));
        phone.tapText("上午");
        // A full expert day refuses the noon choice with a toast, so no visit-time list opens.
        assertEquals("暂无号源", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.shows("请选择就诊时间"));
        phone.back();
        // general: today's afternoon has no number left; the stand-in refuses it (code 5, a toast)
        phone.tap("general_clinic");
        Booking.tapIn(phone, "gv_select_data", null, "挂号");
        phone.tapText("下午").tap("btn_submit_appoint");
        phone.top(AppointmentSelectNoonActivity.class);
        // The server refuses the afternoon and the screen stays on the noon step, so no booking
        // exists for br2.
        assertEquals("该时段已无号源，请选择其他时段", ShadowToast.getTextOfLatestToast());
        assertNull(Booking.last("br2"));
    }

    @Test
    public void conflictsShowTheExistingBooking() {
        Booking.signIn("br3", "陈三");
        BookingRoutes routes = BookingRoutes.of(Booking.state());
        Phone phone = toDepartment("骨科");
        phone.tap("general_clinic");
        Booking.tapIn(phone, "gv_select_data", null, "挂号");
        phone.tapText("上午").tap("btn_submit_appoint");
        // This registration's id is what routes.orderPaid marks paid below.
        String registerId = Booking.last("br3").get("id").getAsString();
        phone.back();
        // 4: an unpaid registration at the same time; 查看详情 opens it
        phone.tap("btn_submit_appoint");
        assertTrue(phone.shows("同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次预约！"));
        phone.tapText("查看详情");
        phone.top(AppointmentDetailActivity.class);
        assertTrue(Booking.showsAll(phone, "挂号申请已提交", "普通门诊", "陈三"));
        phone.back();
        // 3: a paid registration that day
        routes.orderPaid(registerId);
        phone.tap("btn_submit_appoint");
        assertTrue(phone.shows("您有当前科室已支付的挂号记录，是否查看？"));
        phone.tapText("取消");
        phone.back();
        // 2: an unpaid appointment at the same time
        Booking.tapIn(phone, "gv_select_data", null, "预约");
        phone.tapText("上午").tap("btn_submit_appoint");
        // The pay screen is only opened and left; the appointment stays unpaid for the same-time
        // check.
        phone.tap("btn_go_pay");
        backTo(phone, AppointmentSelectNoonActivity.class);
        phone.tap("btn_submit_appoint");
        assertTrue(phone.shows("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！"));
        phone.tapText("取消");
        // 1: the appointment paid (as a registration)
        JsonObject fromAppointment = Booking.last("br3");
        assertEquals("2", fromAppointment.get("type").getAsString());
        routes.orderPaid(fromAppointment.get("id").getAsString());
        phone.tap("btn_submit_appoint");
        assertTrue(phone.shows("您有当前科室已支付的预约记录，是否查看？"));
        phone.tapText("查看详情");
        assertTrue(Booking.showsAll(phone, "挂号成功", "待就诊", "陈三"));
    }

    @Test
    public void leavingThePatientPickerWhenPatientsCannotLoadAsksForAPatient() {
        Booking.signIn("br5", "陈五");
        State.Account account = Booking.state().accounts.get("13800000001");
        Phone phone = toDepartment("骨科");
        // the expert's day: a time, then the picker left while the patients cannot be loaded
        Booking.tapIn(phone, "lv_doctors", "王刚", "挂号");
        phone.tapText("上午").tapText("09:00-10:00").tap("txt_exchange").top(CommonPatientActivity.class);
        // Dropping the session on the server while the picker is open stops the patients from
        // loading; after back, submitting is refused with a toast.
        Booking.state().sessions.remove("booking-token");
        phone.back().tap("btn_submit_appoint");
        phone.top(AppointmentSelectTimeActivity.class);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        // the general clinic's day
        Booking.state().sessions.put("booking-token", account);
        phone.back().tap("general_clinic");
        Booking.tapIn(phone, "gv_select_data", null, "挂号");
        phone.tapText("上午").tap("txt_exchange").top(CommonPatientActivity.class);
        Booking.state().sessions.remove("booking-token");
        phone.back().tap("btn_submit_appoint");
        phone.top(AppointmentSelectNoonActivity.class);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        // Neither submit created a booking.
        assertNull(Booking.last("br5"));
    }

    @Test
    public void statusTexts() {
        Booking.signIn("br4", "陈四");
        Phone phone = toDepartment("骨科");
        phone.tap("general_clinic");
        Booking.tapIn(phone, "gv_select_data", null, "挂号");
        phone.tapText("上午").tap("btn_submit_appoint");
        // This is the object held in the server's booking list, so setting its fields changes what
        // the history and detail screens load next.
        JsonObject booking = Booking.last("br4");
        backTo(phone, MainActivity.class);
        phone.tap("rb_mine").tap("appointment_history");
        // Each row holds a status code, the list label and the detail text; for example, "2" shows
        // 待就诊 in the list and 挂号成功 in the detail.
        String[][] register = {{"0", "已就诊", "就诊成功"}, {"2", "待就诊", "挂号成功"}, {"4", "退款中", "退款中"},
                {"5", "支付失败", "支付失败"}, {"6", "系统处理中", "系统处理中"}, {"7", "已退款", "已退款"}, {"9", "挂号异常", "挂号异常"}};
        for (String[] code : register) {
            booking.addProperty("status", code[0]);
            // The detail is opened first, then back must show the list label for the same code.
            phone.tapText("查看详情");
            assertTrue(code[0], Booking.showsAll(phone, code[2]));
            phone.back();
            assertTrue(code[0], phone.shows(code[1]));
        }
        // the same booking as an appointment (the list reloads when the screen opens again)
        booking.addProperty("type", "1");
        phone.back().tap("appointment_history");
        // A status code reads differently by type: "7" is 已退款 for a registration but 待支付 for an
        // appointment.
        String[][] appointment = {{"7", "待支付", "请于15分钟内支付"}, {"4", "已爽约", "您已爽约"}, {"8", "待就诊", "挂号成功"}};
        for (String[] code : appointment) {
            booking.addProperty("status", code[0]);
            phone.tapText("查看详情");
            assertTrue(code[0], Booking.showsAll(phone, code[2]));
            phone.back();
            assertTrue(code[0], phone.shows(code[1]));
        }
    }
}
