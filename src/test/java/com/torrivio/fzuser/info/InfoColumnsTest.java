/*
 * Robolectric tests that drive the discover tab of MainActivity through the Phone helper. Each
 * test selects the discover tab, taps a column or item by its visible text, then checks one of
 * three things: which activity is on top, what it shows, or which intents left the app through
 * phone.outside. One test adds a column to the server's seeded column list and removes it again in
 * a finally block. html() reads the HTML string last loaded into the article WebView; the news and
 * guide tests check article bodies with it.
 */
package com.torrivio.fzuser.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.view.activity.HospitalMapActivity;
import com.torrivio.fzuser.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.Arrays;

/** Discover tab: the website columns, the introduction, directions, news and guides. */
@RunWith(RobolectricTestRunner.class)
public class InfoColumnsTest {

    /**
     * Common starting point for every test here: the main screen with the discover tab already
     * selected.
     */
    static Phone discover() {
        return new Phone().launch(MainActivity.class).tap("rb_discover");
    }

    static String html(Phone phone) {
        // Article bodies arrive as HTML strings through loadDataWithBaseURL, not as URLs, so the
        // data of the last such call is read. The cast fails if the view found under that id is
        // not a WebView.
        return shadowOf((WebView) phone.find("wv_hospital_navigation")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void discoverShowsTheColumnsAndOpensNews() {
        Phone phone = discover();
        assertTrue(phone.texts().containsAll(Arrays.asList("新闻动态", "医院简介", "科室介绍", "名医推荐", "来院导航")));
        phone.tapText("新闻动态");
        assertEquals("HospitalNewsActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void eachColumnOpensTheScreenItsNameMatches() {
        // The seeded array is changed in place and restored in the finally block, so the extra
        // column does not outlive this test.
        JsonArray columns = TestSupport.server().state.seedList("columns");
        // A column whose name matches none of the known routes; its expected target is
        // MainActivity, meaning a tap on it leaves the discover screen on top.
        JsonObject unknown = new JsonObject();
        unknown.addProperty("category_id", "c99");
        unknown.addProperty("category_name", "就医咨询");
        columns.add(unknown);
        try {
            Phone phone = discover();
            // Flat pairs: a column name at each even index, and at the next index the expected top
            // activity's simple name plus its "flag" extra. For example, 科室介绍 must open
            // AppointmentSelectDepartActivity with flag doctorsrecommend.
            String[] routes = {"医院简介", "HospitalDetailActivity", "科室介绍", "AppointmentSelectDepartActivity doctorsrecommend",
                    "名医推荐", "AppointmentSelectDepartActivity doctorIntroduce", "就医指南", "HospitalGuideActivity",
                    "使用帮助", "HospitalGuideActivity", "来院导航", "HospitalMapActivity", "室内导航", "WebViewActivity",
                    "就医咨询", "MainActivity"};
            for (int i = 0; i < routes.length; i += 2) {
                phone.tapText(routes[i]);
                String flag = phone.top().getIntent().getStringExtra("flag");
                // The column name is the assertion message, so a failure names the column whose
                // route was wrong.
                assertEquals(routes[i], routes[i + 1], phone.top().getClass().getSimpleName() + (flag == null ? "" : " " + flag));
                // Back is pressed only when a new screen opened; after the unknown column the
                // discover screen is still on top and the loop must not leave it.
                if (!(phone.top() instanceof MainActivity)) {
                    phone.back();
                }
            }
        } finally {
            columns.remove(unknown);
        }
    }

    @Test
    public void introductionOpensWebsiteCallAndMap() {
        Phone phone = discover().tapText("医院简介");
        assertTrue(phone.shows("示范人民医院是一所集医疗、教学、科研、预防为一体的三级甲等综合医院。"));
        phone.tap("tv_hospital_url_content");
        // phone.outside is read by position in the order the intents left the app: the website
        // first, then the permission request, then the call.
        assertEquals("http://www.hospital-app.example", phone.outside.get(0).getDataString());

        // the call permission is asked of the system first; the person allows it
        phone.tap("telephone").tapText("确定");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", phone.outside.get(1).getAction());
        // Robolectric does not answer permission requests on its own, so the test grants
        // CALL_PHONE itself. It then delivers the result with the request code the activity
        // actually used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.top().onRequestPermissionsResult(shadowOf(phone.top()).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the work queued after the permission result run before the outgoing call intent is
        // read.
        phone.settle();
        Intent call = phone.outside.get(2);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0591-87654321", call.getDataString());

        phone.tap("hint_addr");
        // Tapping the address must open the map screen.
        phone.top(HospitalMapActivity.class);
    }

    @Test
    public void directionsLoadTheMapAtTheHospital() throws Exception {
        Phone phone = discover().tapText("来院导航");
        String url = shadowOf((WebView) phone.find("wv_hospital_local")).getLastLoadedUrl();
        // The app must encode the address and hospital name in UTF-8 exactly as done here, or the
        // substring will not match.
        assertTrue(url, url.contains("marker?location=26.0745,119.2965&title=" + URLEncoder.encode("福州市鼓楼区人民路 100 号", "UTF-8")
                + "&content=" + URLEncoder.encode("示范人民医院", "UTF-8")));
    }

    @Test
    public void newsListsReviewedArticlesNewestFirst() {
        Phone phone = discover().tapText("新闻动态");
        String screen = String.join("|", phone.texts());
        // Newest first means the more recent title appears earlier in the joined screen text.
        assertTrue(screen, screen.indexOf("我院新增周末专家门诊") < screen.indexOf("我院开展“世界心脏日”大型义诊活动"));
        // No item carrying the pending-review mark may reach the list.
        assertFalse(screen.contains("待审核"));
        phone.tapText("我院开展“世界心脏日”大型义诊活动");
        assertTrue(phone.shows("2024-09-29"));
        // The article's image must appear in the HTML at full width with automatic height.
        assertTrue(html(phone).contains("<img src=\"http://www.hospital-app.example/upload/n01.jpg\" width=\"100%\" height=\"auto\">"));
    }

    @Test
    public void guidesShowArticlesAndAnEmptyColumnShowsTheEmptyView() {
        Phone phone = discover().tapText("就医指南").tapText("门诊就医流程");
        assertTrue(phone.shows("门诊就医流程") && html(phone).contains("一、预约挂号"));
        // A floor-guide article is checked: its title is not shown, its time view is gone, and
        // only the body carries the content.
        phone.back().back().tapText("楼层导航").tapText("门诊楼楼层分布");
        assertFalse(phone.shows("门诊楼楼层分布"));
        assertEquals(View.GONE, phone.top().findViewById(com.torrivio.fzuser.R.id.txt_time).getVisibility());
        assertTrue(html(phone).contains("二楼：内科诊区"));
        // 使用帮助 has no articles, so the empty view replaces the list.
        phone.back().back().tapText("使用帮助");
        assertEquals(View.VISIBLE, phone.find("rl_empty").getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(com.torrivio.fzuser.R.id.lv_hospital_navigation).getVisibility());
    }
}
