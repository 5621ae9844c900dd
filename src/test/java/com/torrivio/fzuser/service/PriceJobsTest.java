/*
 * Tests the price columns under Discover. The charge list is loaded in pages until a short page,
 * and the charge search keeps its terms in a database until cleared. The drug and medical-tech
 * lists are searched by name. column is shared by all three tests and reaches a column by
 * scrolling the Discover grid. scrollToEnd drives the list's load-more and waits for the reply.
 * The server's served count shows whether a scroll sent a request.
 */
package com.torrivio.fzuser.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;

import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.database.ChargeHistoryDataManager;
import com.torrivio.fzuser.view.activity.ChargeSearchActivity;
import com.torrivio.fzuser.view.activity.DrugInfoActivity;
import com.torrivio.fzuser.view.activity.HosChargeActivity;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.widget.LoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Discover → 收费项目 (pages, search with history), 药品信息 and 医技信息 (search by name). */
@RunWith(RobolectricTestRunner.class)
public class PriceJobsTest {

    /** Discover, its grid scrolled down as a person would, then the column. */
    static Phone column(String name) {
        // Selecting the last grid cell scrolls it into view, and idling the main looper runs the
        // layout so the column label exists before tapText looks for it.
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tap("rb_discover");
        GridView grid = (GridView) phone.find("gv_dicover");
        grid.setSelection(grid.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return phone.tapText(name);
    }

    /** Scrolls the list to its end and lets it come to rest. */
    static void scrollToEnd(Phone phone, LoadMoreListView list) {
        // Selects the last row, lets layout run, then delivers SCROLL_STATE_IDLE directly to the
        // list's scroll listener, which is where it checks for load-more; settle lets the page
        // request and reply finish.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
    }

    @Test
    public void chargeItemsLoadByPagesAndStopAtTheLast() {
        Phone phone = column("收费项目");
        HosChargeActivity charges = phone.top(HosChargeActivity.class);
        LoadMoreListView list = (LoadMoreListView) phone.find("list");
        // The first page holds 20 items.
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(phone.shows("挂号费"));

        scrollToEnd(phone, list);
        // 20 from page one plus 5 from page two gives 25.
        assertEquals(25, list.getAdapter().getCount()); // page 2 holds the last 5
        // served counts the requests the server answered. An unchanged count after another scroll
        // means page two, with fewer than 20 items, ended the paging.
        int served = TestSupport.server().served();
        scrollToEnd(phone, list);
        assertEquals(served, TestSupport.server().served()); // a short page was the last
        assertEquals(25, list.getAdapter().getCount());
        assertTrue(phone.shows("¥26.00"));
        // The same activity is still in front, so reaching the end opened no other screen.
        assertTrue(charges == phone.top());
    }

    @Test
    public void chargeSearchKeepsItsHistoryUntilCleared() {
        Phone phone = column("收费项目");
        phone.tap("title_right");
        phone.top(ChargeSearchActivity.class);
        assertTrue(phone.shows("暂无搜索记录"));
        phone.type("search_edit", "彩");
        // Each type call replaces the field's text.
        phone.type("search_edit", "彩超");
        assertTrue(phone.shows("腹部彩超"));
        assertTrue(phone.shows("心脏彩超"));
        assertFalse(phone.shows("挂号费"));
        phone.type("search_edit", "没有这一项");
        assertTrue(phone.shows("没有找到相关的收费项目"));

        phone.back();
        phone.tap("title_right");
        assertTrue(phone.shows("彩超"));
        assertTrue(phone.shows("没有这一项"));
        // query lists the terms newest first: only the two searches appear, and the intermediate 彩
        // does not.
        assertEquals(Arrays.asList("没有这一项", "彩超"), new ChargeHistoryDataManager(phone.top()).query());
        // Tapping a history term runs that search again.
        phone.tapText("彩超");
        assertTrue(phone.shows("腹部彩超"));

        phone.type("search_edit", "");
        // With the field empty, the delete icon clears the history. Reopening the search shows the
        // clearing is kept in the database.
        phone.tap("iv_search_delete");
        assertTrue(phone.shows("暂无搜索记录"));
        phone.back();
        phone.tap("title_right");
        assertTrue(phone.shows("暂无搜索记录"));
    }

    @Test
    public void drugsAndMedicalTechServicesSearchByName() {
        Phone phone = column("药品信息");
        phone.top(DrugInfoActivity.class);
        assertTrue(phone.shows("阿莫西林胶囊"));
        assertTrue(phone.shows("¥12.50/盒"));
        assertTrue(phone.shows("生产厂家：华北制药股份有限公司"));
        // The search matches part of a name: 片 keeps 复方甘草片 and drops 阿莫西林胶囊.
        phone.type("edt_search", "片");
        phone.tap("txt_search");
        assertTrue(phone.shows("复方甘草片"));
        assertFalse(phone.shows("阿莫西林胶囊"));
        phone.type("edt_search", "没有这种药");
        phone.tap("txt_search");
        // A search with no match shows the empty text.
        assertTrue(phone.shows("暂无数据"));

        phone.back();
        // Back on Discover, the medical-tech column lists services with per-use prices instead of
        // drugs.
        phone.tapText("医技信息");
        assertTrue(phone.shows("腹部彩超"));
        assertTrue(phone.shows("¥150.00/次"));
        assertFalse(phone.shows("阿莫西林胶囊"));
    }
}
