/*
 * Tests of department search and of the body-part triage; both flows end in a booking, checked
 * through DepartmentsDoctorsTest.bookingIn. The search tests sign in through
 * DepartmentsDoctorsTest.signIn, and the @After method signs out after every test. Search history
 * is read back from storage through ChargeHistoryDataManager.
 */
package com.torrivio.fzuser.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.database.ChargeHistoryDataManager;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Searching a department to book, and the smart triage from body part to department. */
@RunWith(RobolectricTestRunner.class)
public class SearchTriageTest {

    @After
    public void signOut() {
        // signOut is an instance method of the other test class, so a throwaway instance is made
        // to call it.
        new DepartmentsDoctorsTest().signOut();
    }

    @Test
    public void searchFindsDepartmentsKeepsHistoryAndBooks() {
        DepartmentsDoctorsTest.signIn();
        Phone phone = new Phone().launch(MainActivity.class).tap("ll_appointment").tap("btn_appoint").tapText("搜索科室");
        // 内 is typed before 内科; the history check below shows that only 内科 of these two was kept.
        phone.type("search_edit", "内");
        phone.type("search_edit", "内科");
        assertTrue(phone.texts().containsAll(Arrays.asList("心血管内科", "呼吸内科", "消化内科", "神经内科")));
        phone.type("search_edit", "骨").tapText("骨科");
        // bookingIn reports the department id and name that the booking screen opened for.
        assertEquals("d202 骨科", DepartmentsDoctorsTest.bookingIn(phone));
        // Typed 内, 内科, 骨 in that order, the stored history is [骨, 内科]: newest first, and without
        // the intermediate prefix.
        assertEquals(Arrays.asList("骨", "内科"), new ChargeHistoryDataManager(phone.top()).query());
    }

    @Test
    public void anEmptySearchShowsTheEmptyViewAndHistoryClears() {
        DepartmentsDoctorsTest.signIn();
        Phone phone = new Phone().launch(MainActivity.class).tap("ll_appointment").tap("btn_appoint").tapText("搜索科室");
        phone.type("search_edit", "牙");
        assertEquals(View.VISIBLE, phone.find("rl_search_empty").getVisibility());
        // Clearing the field brings back the history, which keeps 牙 even though that search found
        // nothing.
        phone.type("search_edit", "");
        assertTrue(phone.shows("牙"));
        // The delete icon clears the history both on screen and in storage.
        phone.tap("iv_search_delete");
        assertFalse(phone.shows("牙"));
        assertTrue(new ChargeHistoryDataManager(phone.top()).query().isEmpty());
    }

    @Test
    public void triageRecommendsDepartmentsForASymptomAndBooks() {
        // Triage runs without signing in; abdomen then 痛经 must recommend 妇科 with its room and slot
        // count.
        Phone phone = new Phone().launch(MainActivity.class).tapText("智能导诊").tap("abdomen").tapText("痛经");
        assertTrue(phone.shows("妇科") && phone.shows("门诊楼4楼东区401诊室") && phone.shows("总号源：40"));
        phone.tapText("去挂号");
        assertEquals("d301 妇科", DepartmentsDoctorsTest.bookingIn(phone));
    }

    @Test
    public void bodyPartsFollowTheChosenGender() {
        Phone phone = new Phone().launch(MainActivity.class).tapText("智能导诊");
        phone.tap("reproductive");
        assertTrue(phone.shows("女性生殖") && phone.shows("月经不调"));
        // After 男 is chosen, the same reproductive id shows male content, and the abdomen list
        // loses the female-only 痛经.
        phone.back().tap("icon_man").tap("reproductive");
        assertTrue(phone.shows("男性生殖") && phone.shows("排尿困难"));
        phone.back().tap("abdomen");
        assertTrue(phone.shows("腹痛"));
        assertFalse(phone.shows("痛经"));
    }
}
