/*
 * Defines the string keys and display titles that screens exchange for quiz categories and tense
 * lessons, plus a few static helpers. The helpers are a non-cancelable ProgressDialog factory, a
 * lookup from quiz key to Hindi title, and two character sources that CommonFunction.getMixCapSMSP
 * combines: one builds the uppercase alphabet and one joins BuildConfig.metaCharacters in order.
 * Fields are public static and not final, so any class can read or reassign them.
 */
package com.tordarix.tense_hindi.Utility;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tordarix.tense_hindi.BuildConfig;

public class AppConstants {

    public static String BROADCAST_NOTIFICATION_ACTION = "com.example.allgk.GENERATENOTIFICATION";

    public static String TITLE = "TITLE";
    public static String ACTION_FOR = "ACTION_FOR";

    /**
     * These five quiz keys are the only ones getTitle recognises, and it matches them ignoring
     * case.
     */
    public static String GK_QUIZ = "GK_QUIZ";
    public static String REASONING_QUIZ = "REASONING_QUIZ";
    public static String MATHS_QUIZ = "MATHS_QUIZ";
    public static String IMPORTANT_TOPICS_QUIZ = "IMPORTANT_TOPICS_QUIZ";
    public static String HINDI_QUIZ = "HINDI_QUIZ";

    public static String PRESENT_TENSE_EXAMPLE = "PRESENT_TENSE_EXAMPLE";
    public static String PRESENT_TENSE_EXAMPLE_TITLE = "Present Tense Example";

    public static String PAST_TENSE_EXAMPLE = "PAST_TENSE_EXAMPLE";
    public static String PAST_TENSE_EXAMPLE_TITLE = "Past Tense Example";

    public static String FUTURE_TENSE_EXAMPLE = "FUTURE_TENSE_EXAMPLE";
    public static String FUTURE_TENSE_EXAMPLE_TITLE = "Future Tense Example";

    public static String SIMPLE_PRESENT_TENSE = "SIMPLE_PRESENT_TENSE";
    public static String SIMPLE_PRESENT_TENSE_TITLE = "Simple Present Tense";

    public static String SIMPLE_PAST_TENSE = "SIMPLE_PAST_TENSE";
    public static String SIMPLE_PAST_TENSE_TITLE = "Simple Past Tense";

    public static String SIMPLE_FUTURE_TENSE = "SIMPLE_FUTURE_TENSE";
    public static String SIMPLE_FUTURE_TENSE_TITLE = "Simple Future Tense";

    public static String PRESENT_CONTINUOUS_TENSE = "PRESENT_CONTINUOUS_TENSE";
    public static String PRESENT_CONTINUOUS_TENSE_TITLE = "Present Continuous Tense";
    public static String PRESENT_PERFECT_TENSE = "PRESENT_PERFECT_TENSE";
    public static String PRESENT_PERFECT_TENSE_TITLE = "Present Perfect Tense";
    /**
     * The value orders its words CONTINUOUS_PERFECT, unlike the field name;
     * PAST_PERFECT_CONTINUOUS_TENSE does the same, while FUTURE_PERFECT_CONTINUOUS_TENSE matches
     * its name, so compare against the field rather than a literal copied from the name.
     */
    public static String PRESENT_PERFECT_CONTINUOUS_TENSE = "PRESENT_CONTINUOUS_PERFECT_TENSE";
    public static String PRESENT_PERFECT_CONTINUOUS_TENSE_TITLE = "Present Perfect Continuous Tense";

    public static String PAST_CONTINUOUS_TENSE = "PAST_CONTINUOUS_TENSE";
    public static String PAST_CONTINUOUS_TENSE_TITLE = "Past Continuous Tense";
    public static String PAST_PERFECT_TENSE = "PAST_PERFECT_TENSE";
    public static String PAST_PERFECT_TENSE_TITLE = "Past Perfect Tense";
    public static String PAST_PERFECT_CONTINUOUS_TENSE = "PAST_CONTINUOUS_PERFECT_TENSE";
    public static String PAST_PERFECT_CONTINUOUS_TENSE_TITLE = "Past Perfect Continuous Tense";

    public static String FUTURE_CONTINUOUS_TENSE = "FUTURE_CONTINUOUS_TENSE";
    public static String FUTURE_CONTINUOUS_TENSE_TITLE = "Future Continuous Tense";
    public static String FUTURE_PERFECT_TENSE = "FUTURE_PERFECT_TENSE";
    public static String FUTURE_PERFECT_TENSE_TITLE = "Future Perfect Tense";
    public static String FUTURE_PERFECT_CONTINUOUS_TENSE = "FUTURE_PERFECT_CONTINUOUS_TENSE";
    public static String FUTURE_PERFECT_CONTINUOUS_TENSE_TITLE = "Future Perfect Continuous Tense";

    /**
     * Builds the dialog but does not show it; because it is not cancelable, Back and outside taps
     * cannot close it, so the caller must call show() and later dismiss() itself.
     */
    public static ProgressDialog GetDialog(String msg, Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Tests the quiz keys in order with case-insensitive matching, so "gk_quiz" also yields the
     * first title; tense keys and any other string fall through to the empty string, and a null
     * key throws NullPointerException at the first equalsIgnoreCase.
     */
    public static String getTitle(String key, Activity activity) {

        String title = "";

        if (key.equalsIgnoreCase(GK_QUIZ)) {
            title = "सामान्य ज्ञान";
        } else if (key.equalsIgnoreCase(REASONING_QUIZ)) {
            title = "रिसनिंग(तर्कशक्ति)";
        }else if (key.equalsIgnoreCase(MATHS_QUIZ)) {
            title = "गणित";
        }else if (key.equalsIgnoreCase(IMPORTANT_TOPICS_QUIZ)) {
            title = "प्रथम व्यक्ति एवं महत्वपूर्ण दिवस";
        }else if (key.equalsIgnoreCase(HINDI_QUIZ)) {
            title = "हिन्दी व्याकरण";
        }

        return title;
    }

    /**
     * Adds 65, the code of 'A', to 0 through 25, giving the 26-letter string "ABC…XYZ".
     */
    public static String getAlphabetCap() {
        String s = "";
        for (int i = 0; i < 26; i++) {
            char ch = (char)(i + 65);
            s+= ch;
        }
        return s;
    }

    /**
     * Joins the BuildConfig.metaCharacters entries in array order with no separator; an empty
     * array gives "".
     */
    public static String getSP() {
        String[] arrOfStr = BuildConfig.metaCharacters;
        String s = "";
        for (int i = 0; i < arrOfStr.length; i++) {
            s+= arrOfStr[i];
        }

        return s;
    }
}
