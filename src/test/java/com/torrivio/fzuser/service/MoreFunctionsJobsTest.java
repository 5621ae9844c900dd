/*
 * Tests the pregnancy area and the medication reminders, launching MoreFunctionsActivity directly
 * while signed in through ServiceSupport with one patient. Before each test the account's stored
 * check entry is removed from ServiceRoutes.forChecks, so the area starts with no due date. After
 * each test, restore puts the account's own patients back. The tests cover today set as the due
 * date followed by a reminder edit, the refusals for an empty or too-distant date, last-period
 * entry, and opening the medication reminder editor.
 */
package com.torrivio.fzuser.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.view.activity.MoreFunctionsActivity;
import com.torrivio.fzuser.view.activity.PharmacyActivity;
import com.torrivio.fzuser.view.activity.PharmacyEdtActivity;
import com.torrivio.fzuser.view.activity.PregmentActivity;
import com.torrivio.fzuser.view.activity.PregnantMumActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.ServiceRoutes;
import backend.State;

/**
 * More functions (signed in): 孕妈专区 (due date, week of pregnancy, next check, check reminder) and 用药提醒.
 * MoreFunctionsActivity is launched itself until the account helper joins it to the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFunctionsJobsTest {

    @After
    public void ownPatientsBack() {
        ServiceSupport.restore();
    }

    private State.Account account;

    @Before
    public void signedInWithNoDueDate() {
        // signIn returns the account, which keys the server's stored check entry read later.
        account = ServiceSupport.signIn("王五", "0018888888");
        ServiceRoutes.of(TestSupport.server()).forChecks.remove(account);
    }

    @Test
    public void dueDateShowsTheWeekAndNextCheckThenTheReminderChanges() {
        Phone phone = new Phone().launch(MoreFunctionsActivity.class);
        phone.tapText("孕妈专区");
        phone.top(PregnantMumActivity.class);
        phone.tap("rl_select");
        phone.tap("date_ok"); // the picker starts on today: due today
        phone.tap("btn_save");

        phone.top(PregmentActivity.class);
        LocalDate today = LocalDate.now();
        // Due today means day 280 of pregnancy, shown as 40 weeks 0 days (280 / 7 = 40). The first
        // argument prints every text on the screen if the check fails.
        assertTrue(phone.texts().toString(), phone.shows("40周0天"));
        assertTrue(phone.shows("预产期：" + today));
        // The last period is derived as the due date minus 280 days.
        assertTrue(phone.shows("末次月经：" + today.minusDays(280)));
        // At week 40 the next check shown is the 37-41 week one, and no reminder date is set yet.
        assertTrue(phone.shows("孕37-41周产检"));
        assertTrue(phone.shows("未设置"));

        phone.tap("warn_date");
        phone.top(PregnantMumActivity.class);
        assertTrue(phone.shows("提醒设置"));
        // check_btn turns the reminder off, so the saved entry's if_remind is false.
        phone.tap("check_btn"); // reminder off
        phone.tap("rl_select");
        phone.tap("date_ok");
        phone.tap("btn_save");
        phone.top(PregmentActivity.class);
        assertTrue(phone.shows(today.toString()));
        // Reads what the server stored for this account: the chosen check date and the reminder
        // flag.
        JsonObject kept = ServiceRoutes.of(TestSupport.server()).forChecks.get(account);
        assertEquals(today.toString(), kept.get("for_check_date").getAsString());
        assertEquals(false, kept.get("if_remind").getAsBoolean());
    }

    @Test
    public void lastPeriodDateAndTheRulesOnDates() {
        Phone phone = new Phone().launch(MoreFunctionsActivity.class);
        phone.tapText("孕妈专区");
        phone.tap("btn_save");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        // a due date more than 280 days ahead is refused
        phone.tap("rl_select");
        NumberPicker year = (NumberPicker) phone.find("date_year");
        // Moving the picker one year ahead puts the due date past the 280-day limit.
        year.setValue(year.getValue() + 1);
        phone.tap("date_ok");
        phone.tap("btn_save");
        assertEquals("预产期应在今天起280天之内", ShadowToast.getTextOfLatestToast());
        phone.top(PregnantMumActivity.class);

        // the last period today: week 0, due in 280 days, the first check comes next
        phone.tap("txt_com");
        phone.tap("rl_select");
        phone.tap("date_ok");
        phone.tap("btn_save");
        phone.top(PregmentActivity.class);
        // A last period of today gives 0 weeks 0 days, a due date 280 days on and the 6-13 week
        // check as the next one.
        assertTrue(phone.shows("0周0天"));
        assertTrue(phone.shows("预产期：" + LocalDate.now().plusDays(280)));
        assertTrue(phone.shows("孕6-13周产检"));

        // the shown due date opens the setting again, which then leads back with the new dates
        phone.tap("txt_birth");
        phone.top(PregnantMumActivity.class);
        phone.tap("rl_select");
        phone.tap("date_ok");
        phone.tap("btn_save");
        phone.top(PregmentActivity.class);
        // Saving today as the due date replaces the dates computed from the last period.
        assertTrue(phone.shows("预产期：" + LocalDate.now()));
    }

    @Test
    public void medicationRemindersOpenFromTheirRow() {
        Phone phone = new Phone().launch(MoreFunctionsActivity.class);
        phone.tapText("用药提醒");
        phone.top(PharmacyActivity.class);
        // A new account has no medication reminders, and title_right opens the editor.
        assertTrue(phone.shows("暂无用药提醒"));
        phone.tap("title_right");
        phone.top(PharmacyEdtActivity.class);
        assertTrue(phone.shows("用药提醒"));
    }
}
