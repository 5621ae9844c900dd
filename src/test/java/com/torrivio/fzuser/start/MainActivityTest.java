/*
 * Checks the app's start screen and its bottom tabs. Launching MainActivity shows the hospital
 * name from the server and the outpatient home with its eight service entries. The test then
 * switches tabs and reads which fragment sits in the content container. While signed out, the
 * in-hospital and mine tabs still swap in their fragment but open the sign-in screen on top.
 * Backing out of it returns to MainActivity.
 */
package com.torrivio.fzuser.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.activity.LoginActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.fragment.DiscoverFragment;
import com.torrivio.fzuser.view.fragment.InHospitalFragment;
import com.torrivio.fzuser.view.fragment.MineFragment;
import com.torrivio.fzuser.view.fragment.OutPatientFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The app starts from its launcher and each bottom tab shows its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the fragment currently held in the id_content container.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        Phone phone = new Phone().launch(MainActivity.class);
        MainActivity main = phone.top(MainActivity.class);
        // The hospital name comes from the hospital info MainActivity holds after start.
        assertEquals("示范人民医院", main.getWebsiteHospitalInfoBean().hospital_name);
        assertTrue(shown(main) instanceof OutPatientFragment);
        assertTrue(phone.texts().containsAll(Arrays.asList("预约挂号", "智能导诊", "门诊缴费", "查看报告",
                "门诊缴费记录", "排队查询", "科室繁忙度", "满意度调查")));

        phone.tap("rb_discover");
        assertTrue(shown(main) instanceof DiscoverFragment);
        assertTrue(phone.shows("新闻动态"));

        // Signed out, the In-hospital and Mine tabs open the sign-in screen over their fragment.
        phone.tap("rb_notice");
        phone.top(LoginActivity.class);
        assertTrue(shown(main) instanceof InHospitalFragment);
        // After backing out of sign-in, top confirms MainActivity is in front again before the
        // next tab is tapped.
        phone.back().back();
        phone.top(MainActivity.class);

        phone.tap("rb_mine");
        phone.top(LoginActivity.class);
        assertTrue(shown(main) instanceof MineFragment);
        phone.back().back();

        // The home tab brings the outpatient fragment back.
        phone.tap("rb_home");
        assertTrue(shown(main) instanceof OutPatientFragment);
    }
}
