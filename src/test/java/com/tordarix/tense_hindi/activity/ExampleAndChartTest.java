/*
 * Robolectric tests of the example and chart screens: each screen is opened from the home screen,
 * or with an intent built by hand, and then its toolbar title and the text it added are checked.
 * The expected headings and labels come from the bundled content, so changing that content means
 * changing these strings.
 */
package com.tordarix.tense_hindi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleAndChartTest {

    @Test
    public void exampleCardOpensItsTenseExamples() {
        TenseExampleActivity examples =
                HomeScreenTest.openFromHome(R.id.past_tense_example_cardview, TenseExampleActivity.class);

        assertEquals("Past Tense Example", LessonTest.text(examples.findViewById(R.id.toolbar), R.id.toolbar_title));
        LinearLayout content = examples.findViewById(R.id.alankaar_dynamic_root);
        // Four, because setData adds one sub-header per entry of FORMS (indefinite, continuous,
        // perfect, perfect_continuous), so child 3 is the perfect continuous form.
        assertEquals(4, content.getChildCount());
        assertTrue(LessonTest.text(content.getChildAt(0), R.id.sub_header).startsWith("Simple Past Tense"));
        assertTrue(LessonTest.text(content.getChildAt(3), R.id.sub_header).startsWith("Past Perfect Continuous Tense"));
        LinearLayout rows = content.getChildAt(0).findViewById(R.id.sub_header2_root_lout);
        assertTrue(rows.getChildCount() > 1);
        // Row index 1 is the second example: j + 1 = 2, which number_toRoman turns into "II",
        // followed by ". " and the Hindi text.
        assertTrue(LessonTest.text(rows.getChildAt(1), R.id.sub_sub_header).startsWith("II. "));
        // The description holds the example's English text; the pattern asks for a capital first
        // letter and a full stop at the end.
        assertTrue(LessonTest.text(rows.getChildAt(1), R.id.sub_sub_description).matches("[A-Z].*\\."));
    }

    @Test
    public void unknownTenseShowsNoExamples() {
        // NO_SUCH_TENSE matches none of the three example actions, so tense stays null and the
        // lookup of "null_tense" throws; the catch in setData then leaves the root with no
        // children.
        Intent intent = new Intent().putExtra(AppConstants.ACTION_FOR, "NO_SUCH_TENSE")
                .putExtra(AppConstants.TITLE, "Examples");
        TenseExampleActivity examples =
                Robolectric.buildActivity(TenseExampleActivity.class, intent).setup().get();

        assertEquals(0, ((ViewGroup) examples.findViewById(R.id.alankaar_dynamic_root)).getChildCount());
    }

    /**
     * Walks the tree depth first and adds each TextView's text plus a newline, so a title and the
     * text shown right after it appear as "title\n..." in that order.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void chartEntryOpensTheChart() {
        TenseChartActivity chart = HomeScreenTest.openFromHome(R.id.tensechart_view, TenseChartActivity.class);

        assertEquals("Tense Chart", LessonTest.text(chart.findViewById(R.id.toolbar), R.id.toolbar_title));
        StringBuilder shown = new StringBuilder();
        collectText(chart.findViewById(R.id.tense_chart_root), shown);
        String[] tenses = {AppConstants.SIMPLE_PRESENT_TENSE_TITLE, AppConstants.PRESENT_CONTINUOUS_TENSE_TITLE,
                AppConstants.PRESENT_PERFECT_TENSE_TITLE, AppConstants.PRESENT_PERFECT_CONTINUOUS_TENSE_TITLE,
                AppConstants.SIMPLE_PAST_TENSE_TITLE, AppConstants.PAST_CONTINUOUS_TENSE_TITLE,
                AppConstants.PAST_PERFECT_TENSE_TITLE, AppConstants.PAST_PERFECT_CONTINUOUS_TENSE_TITLE,
                AppConstants.SIMPLE_FUTURE_TENSE_TITLE, AppConstants.FUTURE_CONTINUOUS_TENSE_TITLE,
                AppConstants.FUTURE_PERFECT_TENSE_TITLE, AppConstants.FUTURE_PERFECT_CONTINUOUS_TENSE_TITLE};
        for (String tense : tenses) {
            // Each of the twelve titles must be followed directly by a TextView whose text starts
            // with that label; the title is the failure message, so a failure names the missing
            // tense.
            assertTrue(tense, shown.indexOf(tense + "\nपहचान: ") >= 0);
        }
    }
}
