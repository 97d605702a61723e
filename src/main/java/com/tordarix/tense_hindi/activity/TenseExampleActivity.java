package com.tordarix.tense_hindi.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.AppConstants;
import com.tordarix.tense_hindi.Utility.IntegerToRoman;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one tense's examples, a Hindi sentence with its English translation each, from the same
 * decrypted chapter as the lessons. It is laid out as TenseActivity is: the ACTION_FOR extra picks
 * the tense and the TITLE extra sets the toolbar text.
 */
public class TenseExampleActivity extends TenseActivity {

    /** The four forms of a tense, in the order they are shown. */
    private static final String[] FORMS = {"indefinite", "continuous", "perfect", "perfect_continuous"};

    /**
     * Each form gets a sub-header with its rows numbered from I. If ACTION_FOR matches none of the
     * three tenses, the lookup throws and the catch leaves the screen without rows.
     */
    @Override
    protected void setData() {
        try {
            String actionFor = getIntent().getStringExtra(AppConstants.ACTION_FOR);
            String tense = null;
            if (AppConstants.PRESENT_TENSE_EXAMPLE.equals(actionFor)) {
                tense = "present";
            } else if (AppConstants.PAST_TENSE_EXAMPLE.equals(actionFor)) {
                tense = "past";
            } else if (AppConstants.FUTURE_TENSE_EXAMPLE.equals(actionFor)) {
                tense = "future";
            }
            JSONObject tenseobj = readChapter().getJSONObject("tense").getJSONObject(tense + "_tense");

            LayoutInflater li = LayoutInflater.from(activity);
            for (String form : FORMS) {
                JSONObject formobj = tenseobj.getJSONObject(tense + "_" + form + "_tense");
                View Subheader = li.inflate(R.layout.sub_header, null);
                ((TextView) Subheader.findViewById(R.id.sub_header)).setText(formobj.getString("main_heading"));
                Subheader.findViewById(R.id.sub_description).setVisibility(View.GONE);
                Subheader.findViewById(R.id.main_example_lout).setVisibility(View.GONE);
                LinearLayout rows = Subheader.findViewById(R.id.sub_header2_root_lout);
                JSONArray examples = formobj.getJSONArray("examples");
                for (int j = 0; j < examples.length(); j++) {
                    JSONObject example = examples.getJSONObject(j);
                    View row = li.inflate(R.layout.sub_header2, null);
                    ((TextView) row.findViewById(R.id.sub_sub_header)).setText(
                            IntegerToRoman.number_toRoman(j + 1) + ". " + example.getString("hindi"));
                    ((TextView) row.findViewById(R.id.sub_sub_description)).setText(example.getString("english"));
                    row.findViewById(R.id.sub_example_lout).setVisibility(View.GONE);
                    rows.addView(row);
                }
                dynamicRoot.addView(Subheader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
