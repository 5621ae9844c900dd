/*
 * Tests the queue screen reached from Home. The default patient's place is shown, refreshed and
 * replaced when another patient without a queue entry is picked. An account with no patients shows
 * the add-patient state. The queue-call reminder tab is checked for a patient with a reminder and
 * then for an account without one. Each test signs in through ServiceSupport with its own
 * patients, and the After method restores the account's seeded patients.
 */
package com.torrivio.fzuser.service;

import static com.torrivio.fzuser.service.ServiceSupport.QUEUED_CARD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.QueueDepActivity;
import com.torrivio.fzuser.view.activity.QueueUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Home → 排队查询: the default patient's place in the queue; from there the queue-call reminders. */
@RunWith(RobolectricTestRunner.class)
public class QueueJobsTest {

    @After
    public void ownPatientsBack() {
        ServiceSupport.restore();
    }

    @Test
    public void placeInTheQueueRefreshedAndForAnotherPatient() {
        // The first patient carries QUEUED_CARD and is the default; the second has a card with no
        // queue entry.
        ServiceSupport.signIn("张三", QUEUED_CARD, "李四", "0019999999");
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("排队查询");
        phone.top(QueueDepActivity.class);
        // 心血管内科 calls 12; 13 and 14 wait before 张三's 15
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList(
                "张三", "心血管内科", "2", "12", "15")));
        // Refreshing reloads the same queue, so number 15 is still shown.
        phone.tap("refrush");
        assertTrue(phone.shows("15"));

        // Switching patient reloads the queue for the other card, which has none, so the
        // department is gone.
        phone.tap("txt_exchange");
        phone.tapText("李四");
        phone.top(QueueDepActivity.class);
        assertTrue(phone.shows("李四"));
        assertTrue(phone.shows("暂无排队信息"));
        assertFalse(phone.shows("心血管内科"));
    }

    @Test
    public void noPatientShowsTheAddPatientState() {
        // With no arguments the account is left with no patients.
        ServiceSupport.signIn();
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("排队查询");
        assertTrue(phone.shows("您还没有就诊人"));
        // The patient selector is hidden while there is no patient.
        assertEquals(View.GONE, phone.top().findViewById(com.torrivio.fzuser.R.id.select_patient).getVisibility());
        assertTrue(phone.shows("暂无排队信息"));
    }

    @Test
    public void remindersReachTheMyRemindersTab() {
        ServiceSupport.signIn("张三", QUEUED_CARD);
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("排队查询");
        phone.tap("title_right");
        phone.top(QueueUpActivity.class);
        phone.tap("rb_warn");
        phone.settle(); // the tab's request may leave after a long first layout
        // The reminder row joins patient, department, doctor, the current and own numbers and the
        // alert threshold; the message prints every text on failure.
        assertTrue(phone.texts().toString(), phone.shows("张三  心血管内科  李明\n当前叫号：12　我的号码：15\n前面还有 2 人时提醒"));

        // an account whose patients have no reminder
        ServiceSupport.signIn("李四", "0019999999");
        // The second signIn replaced the patients and the token, and leaving the tab and returning
        // makes it load again for them.
        phone.tap("rb_dep");
        phone.tap("rb_warn");
        phone.settle();
        assertTrue(phone.shows("暂无排队提醒"));
    }
}
