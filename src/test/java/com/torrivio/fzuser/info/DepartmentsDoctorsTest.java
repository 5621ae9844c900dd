/*
 * Walks from the discover page and from the Home notice timetable to the doctor-selection screen.
 * Each test checks which department that screen was opened for, read from its intent extra. signIn
 * and signOut manage the seed account's session and, if needed, one temporary patient. Both are
 * held in the server state and in a static field, so any test class in the package can use them;
 * BusynessQueueTest does.
 */
package com.torrivio.fzuser.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.fzuser.view.activity.DoctorFormActivity;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Department introduction, recommended doctors and the weekly timetable, each leading to booking. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentsDoctorsTest {

    /**
     * Set only when signIn had to add a patient; otherwise it stays null.
     */
    private static JsonObject added;

    /** The seed account signed in, with a patient (one of its own, or one added until signOut). */
    static void signIn() {
        State state = TestSupport.server().state;
        State.Account account = state.accounts.get("13800000001");
        // A patient is added only if the account has none, so an existing patient is used as it
        // is.
        if (account.patients.isEmpty()) {
            added = new JsonObject();
            added.addProperty("patient_id", "info-p1");
            added.addProperty("real_name", "张三");
            added.addProperty("is_default", true);
            account.patients.add(added);
        }
        // The token must be both registered on the server and set in the app for requests to act
        // as the seed account.
        state.sessions.put("info-token", account);
        MyApplication.getInstance().setToken("info-token");
    }

    @After
    public void signOut() {
        State state = TestSupport.server().state;
        // Runs after every test, including ones that never signed in; it then removes a null
        // patient and an absent session.
        state.accounts.get("13800000001").patients.remove(added);
        state.sessions.remove("info-token");
        added = null;
    }

    /** The department the doctor screen on top books in. */
    static String bookingIn(Phone phone) {
        // The department comes from the DepartmentInfoBean extra, returned as id and name, such as
        // "d103 消化内科".
        DepartmentInfoBean bean = (DepartmentInfoBean) phone.top(AppointmentSelectDoctorActivity.class).getIntent()
                .getSerializableExtra("DepartmentInfoBean");
        return bean.department_id + " " + bean.department_name;
    }

    @Test
    public void departmentIntroductionLeadsToBooking() {
        Phone phone = InfoColumnsTest.discover().tapText("科室介绍").tapText("消化内科");
        assertTrue(phone.shows("门诊楼2楼西区208诊室") && phone.shows("开展无痛胃肠镜检查及内镜下治疗。"));
        phone.tap("btn_go_appointment_register");
        assertEquals("d103 消化内科", bookingIn(phone));
    }

    @Test
    public void recommendedDoctorsFilterByTitleAndBook() {
        Phone phone = InfoColumnsTest.discover().tapText("名医推荐").tapText("心血管内科");
        assertTrue(phone.shows("陈明") && phone.shows("林静"));
        // The title filter narrows the list: director keeps only 陈明, vice director only 林静, and
        // all brings both back.
        phone.tap("select_doctor_title").tap("doctor_title_director");
        assertTrue(phone.shows("陈明"));
        assertFalse(phone.shows("林静"));
        phone.tap("select_doctor_title").tap("doctor_title_vice_director");
        assertTrue(phone.shows("林静"));
        assertFalse(phone.shows("陈明"));
        phone.tap("select_doctor_title").tap("doctor_title_all");
        assertTrue(phone.shows("陈明") && phone.shows("林静"));

        phone.tapText("林静");
        assertTrue(phone.shows("心律失常、起搏器随访") && phone.shows("从事心血管内科临床工作十余年。"));
        phone.tap("btn_go_appointment_register");
        assertEquals("d101 心血管内科", bookingIn(phone));
    }

    @Test
    public void timetableBooksWithADoctorOnALaterDay() {
        signIn();
        Phone phone = new Phone().launch(MainActivity.class).tap("rb_notice").tapText("医生排班");
        phone.top(DoctorFormActivity.class);
        assertTrue(phone.shows("心血管内科") && phone.shows("神经内科") && phone.shows("郑强"));
        // 陈明's first cell is today's morning: no booking from here on the same day
        phone.tapText("陈明");
        phone.top(DoctorFormActivity.class);
        phone.tapText("吴芳");
        assertEquals("d103 消化内科", bookingIn(phone));
    }
}
