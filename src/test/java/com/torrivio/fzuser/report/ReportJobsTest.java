/*
 * Covers the four report paths reached from Home's 查看报告 on a fixed-size screen. Outpatient reports
 * are checked with their high and low marks and with an empty list for a second patient.
 * In-hospital reports check the input rules and the name-to-stay-number match. Physical exam
 * reports are looked up by card number and checked for status, items and advice. Reports by month
 * are checked for their range filter and for where each kind of item leads. Each test signs in the
 * seeded patient and starts on the report screen, and mark reads a row's arrow drawable to assert
 * the high or low state.
 */
package com.torrivio.fzuser.report;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.PhysicalExamActivity;
import com.torrivio.fzuser.view.activity.PhysicalInfosActivity;
import com.torrivio.fzuser.view.activity.PhysicalSuggestActivity;
import com.torrivio.fzuser.view.activity.ReportActivity;
import com.torrivio.fzuser.view.activity.ReportDetailActivity;
import com.torrivio.fzuser.view.activity.ReportInfoActivity;
import com.torrivio.fzuser.view.activity.ReportListActivity;
import com.torrivio.fzuser.view.activity.SurveyReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Reports from Home's "查看报告": outpatient, in-hospital, physical exam, and the reports by month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ReportJobsTest {

    private Phone phone;

    @Before
    public void reports() {
        Patients.signIn();
        phone = new Phone().launch(MainActivity.class);
        phone.tapText("查看报告");
    }

    /** The high/low mark of an item row: the arrow's drawable, 0 when it has none. */
    private static int mark(Activity activity, String item, int markId) {
        View index = Patients.row(activity, item).findViewById(markId);
        return index.getVisibility() == View.VISIBLE ? shadowOf(index.getBackground()).getCreatedFromResId() : 0;
    }

    @Test
    public void outpatientReportsWithMarksAndAnEmptyList() {
        // The default report type is outpatient, so next goes straight to the list.
        phone.tap("btn_next");
        phone.top(ReportListActivity.class);
        assertTrue(phone.texts().containsAll(asList("血常规", "胸部正位片", "尿常规", "检查中", "检查完成")));
        phone.tapText("血常规");
        ReportDetailActivity detail = phone.top(ReportDetailActivity.class);
        // The white cell count is marked rising and haemoglobin falling, while the red cell count
        // has no visible mark.
        assertEquals(R.drawable.index_rise, mark(detail, "白细胞计数", R.id.index));
        assertEquals(R.drawable.index_fell, mark(detail, "血红蛋白", R.id.index));
        assertEquals(0, mark(detail, "红细胞计数", R.id.index));

        // another patient, who has no reports
        JsonObject other = Patients.add("{patient_id:'P90077',hospital_area_id:'area01',real_name:'李四',"
                + "id_card:'350102199202022345',card_type:'1',patient_card:'0012340077',is_default:false}");
        // The finally removes the added patient so later tests see only the seeded one, even when
        // an assertion fails.
        try {
            // Back from detail and list to the report screen, then switch the patient there.
            phone.back().back();
            phone.tap("txt_exchange");
            phone.tapText("李四");
            phone.top(ReportActivity.class);
            phone.tap("btn_next");
            // rl_empty being visible means the list came back empty for the patient without
            // reports.
            assertEquals(View.VISIBLE, phone.top(ReportListActivity.class).findViewById(R.id.rl_empty).getVisibility());
            assertFalse(phone.shows("血常规"));
        } finally {
            Patients.account().patients.remove(other);
        }
    }

    @Test
    public void inHospitalReportsNeedNameAndStayNumber() {
        // Validation order for in-hospital reports: the stay number is checked first, then the
        // name, then the server's match of the two.
        phone.tap("rl_select_type");
        phone.tapText("住院报告");
        phone.tap("btn_next");
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        phone.type("tv_hos_id", "ZY20240518");
        // Empties the name field so that only the name check can fail.
        phone.type("tv_patient_name_in", "");
        phone.tap("btn_next");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        phone.top(ReportActivity.class);

        phone.type("tv_patient_name_in", "王五");
        phone.tap("btn_next");
        assertEquals("姓名与住院号不符", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.type("tv_patient_name_in", "张三");
        phone.tap("btn_next");
        // With a matching name and stay number, the list holds a lab report and an imaging report.
        assertTrue(phone.texts().containsAll(asList("血生化", "右膝关节CT")));
        phone.tapText("血生化");
        ReportDetailActivity detail = phone.top(ReportDetailActivity.class);
        assertEquals(R.drawable.index_fell, mark(detail, "血钾", R.id.index));
        assertEquals(R.drawable.index_rise, mark(detail, "空腹血糖", R.id.index));
        phone.back();
        phone.tapText("右膝关节CT");
        assertTrue(phone.shows("右胫骨平台骨折，关节腔少量积液。"));
    }

    @Test
    public void physicalExamReportConclusionItemsAndAdvice() {
        phone.tap("rl_select_type");
        phone.tapText("体检报告");
        phone.tap("btn_next");
        // An empty card number is refused before any query is sent.
        phone.tap("btn_query");
        assertEquals("请输入体检卡号", ShadowToast.getTextOfLatestToast());
        phone.type("edt_card_no", "TJ20240001");
        phone.tap("btn_query");
        phone.top(PhysicalExamActivity.class);
        assertTrue(phone.texts().containsAll(asList("检查中", "检查完成")));

        phone.tapText("检查中");
        // A report still in progress opens without the tab group.
        assertEquals(View.GONE, phone.top(PhysicalInfosActivity.class).findViewById(R.id.rg_tab).getVisibility());
        phone.back();
        phone.tapText("检查完成");
        assertTrue(phone.shows("本次体检发现：1. 血脂偏高；2. 轻度脂肪肝。其余项目未见明显异常。"));
        phone.tap("rb_info");
        Activity infos = phone.top(PhysicalInfosActivity.class);
        assertTrue(phone.shows("正常参考值:90-139"));
        // Systolic pressure lies within its 90-139 range, so its status mark is INVISIBLE rather
        // than shown.
        assertEquals(View.INVISIBLE, Patients.row(infos, "收缩压").findViewById(R.id.real_status).getVisibility());
        phone.tap("rb_report");
        phone.tap("txt_sugg");
        phone.top(PhysicalSuggestActivity.class);
        assertTrue(phone.texts().containsAll(asList("1. 血脂偏高", "低脂饮食，适量运动，三个月后复查血脂。")));
    }

    @Test
    public void reportsByMonthOpenTheSurveyAndTheDetail() {
        // title_right on the list opens the reports by month. The default range lists the blood
        // test only, and 近三月 widens it to include the urine test.
        phone.tap("btn_next");
        phone.tap("title_right");
        phone.top(ReportInfoActivity.class);
        assertTrue(phone.shows("• 血常规"));
        assertFalse(phone.shows("• 尿常规"));
        phone.tapText("近三月");
        assertTrue(phone.shows("• 尿常规"));

        // Lab items open the survey-style screen with value and reference range, while imaging
        // items open ReportDetailActivity.
        phone.tapText("• 血常规");
        phone.top(SurveyReportActivity.class);
        assertTrue(phone.texts().containsAll(asList("白细胞计数", "11.6", "3.5-9.5")));
        phone.back();
        phone.tapText("• 胸部正位片");
        phone.top(ReportDetailActivity.class);
        assertTrue(phone.shows("心肺未见明显异常。"));
    }
}
