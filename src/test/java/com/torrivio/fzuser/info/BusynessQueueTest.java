/*
 * The Home busyness tile only shows a toast, so OfficeBusyActivity is started directly. That test
 * checks the floor list, search by text, the waiting counts on a floor plan, and a touch on one
 * department's area. The queue test checks that a category switch replaces the department list.
 * Both tests end with DepartmentsDoctorsTest's sign-out, because the queue test signs in through
 * that class.
 */
package com.torrivio.fzuser.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.OfficeBusyActivity;
import com.torrivio.fzuser.view.activity.OfficeDepartmentActivity;
import com.torrivio.fzuser.view.activity.QueueUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Department busyness (floors, search, waiting counts) and the queue screen's department lists. */
@RunWith(RobolectricTestRunner.class)
public class BusynessQueueTest {

    @After
    public void signOut() {
        // added in that class is static, so a fresh instance's signOut still clears what signIn
        // set.
        new DepartmentsDoctorsTest().signOut();
    }

    @Test
    @Config(qualifiers = "w640dp-h1000dp")
    public void busynessShowsFloorsFindsADepartmentAndItsWaitingCounts() {
        // the Home tile is not open yet (the app's own choice); the screens work when started
        new Phone().launch(MainActivity.class).tapText("科室繁忙度");
        assertEquals("功能尚未开放，敬请期待", ShadowToast.getTextOfLatestToast());

        Phone phone = new Phone().launch(OfficeBusyActivity.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("一楼", "二楼", "三楼")));
        assertFalse(phone.shows("负一楼"));
        TextView search = (TextView) phone.find("cet_search_depart");
        search.setText("内科");
        // The search runs on the keyboard's search action rather than on a text change, so the
        // action is fired and the screen settled.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertTrue(phone.texts().containsAll(Arrays.asList("心血管内科", "门诊楼 2楼", "神经内科", "门诊楼 3楼")));
        assertFalse(phone.shows("骨科"));

        phone.tapText("消化内科");
        OfficeDepartmentActivity floor = phone.top(OfficeDepartmentActivity.class);
        // the waiting counts sit on the floor plan once the picture has loaded
        TestSupport.until(() -> phone.shows("11"));
        assertTrue(phone.shows("二楼") && phone.shows("5") && phone.shows("0"));
        // a tap on 心血管内科's area (20..180 x 40..160 on the 640 px plan, drawn at a fit of 1) lists its doctors' queues
        int[] plan = new int[2];
        phone.find("floor_office").getLocationOnScreen(plan);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent. The y coordinate is the plan's top plus 100, inside 40..160;
        // x is 150 as given, inside 20..180.
        floor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, plan[1] + 100, 0));
        phone.settle();
        assertTrue(phone.shows("心血管内科") && phone.shows("陈明") && phone.shows("候诊 8 人") && phone.shows("候诊 3 人"));
    }

    @Test
    public void queueScreenListsCategoriesAndTheirDepartments() {
        DepartmentsDoctorsTest.signIn();
        // title_right on the queue lookup screen opens QueueUpActivity.
        Phone phone = new Phone().launch(MainActivity.class).tapText("排队查询").tap("title_right");
        phone.top(QueueUpActivity.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("内科", "外科", "五官科", "心血管内科", "神经内科")));
        phone.tapText("外科");
        assertTrue(phone.shows("骨科") && phone.shows("泌尿外科"));
        // Tapping 外科 replaces the list, so 内科's 心血管内科 is gone.
        assertFalse(phone.shows("心血管内科"));
    }
}
