/*
 * Tests the satisfaction survey list on Home. Only questionnaires of the patients' type are
 * listed, and a tap loads the item's page into a WebView. The second test swaps the seed's
 * questionnaires array for an empty one to check the empty view, and its finally puts the original
 * array back so later tests see the full list.
 */
package com.torrivio.fzuser.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrivio.fzuser.Phone;
import com.torrivio.fzuser.TestSupport;
import com.torrivio.fzuser.view.activity.MainActivity;
import com.torrivio.fzuser.view.activity.SatisfactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home → 满意度调查: the patients' questionnaires; a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {

    @Test
    public void questionnaireOpensItsPage() {
        Phone phone = new Phone().launch(MainActivity.class);
        phone.tapText("满意度调查");
        phone.top(SatisfactionActivity.class);
        assertTrue(phone.shows("门诊就医满意度调查"));
        assertTrue(phone.shows("住院服务满意度调查"));
        // The staff survey is excluded because the list keeps question_type 2 only.
        assertFalse(phone.shows("职工满意度调查")); // question_type 1, not the patients' 2

        phone.tapText("住院服务满意度调查");
        WebView web = (WebView) phone.find("web_view");
        // The shadow records the last URL handed to the WebView, which is compared with the
        // questionnaire's page address.
        assertEquals("http://www.hospital-app.example/survey/inpatient.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noQuestionnaireShowsTheEmptyView() {
        JsonObject service = TestSupport.server().state.seed.getAsJsonObject("service");
        JsonArray all = service.getAsJsonArray("questionnaires");
        // JsonObject.add replaces the existing member, so the server then serves an empty list.
        service.add("questionnaires", new JsonArray());
        try {
            Phone phone = new Phone().launch(MainActivity.class);
            phone.tapText("满意度调查");
            assertTrue(phone.shows("暂无调查问卷"));
            assertFalse(phone.shows("门诊就医满意度调查"));
        } finally {
            service.add("questionnaires", all);
        }
    }
}
