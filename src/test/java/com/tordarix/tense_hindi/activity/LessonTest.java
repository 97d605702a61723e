/*
 * Robolectric tests of a lesson screen, of reading and decrypting the bundled chapter, and of
 * Roman numerals. text is also used by the other screen tests. The lesson checks depend on the
 * chapter's wording, so changing that content means changing the expected strings.
 */
package com.tordarix.tense_hindi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.IntegerToRoman;
import com.tordarix.tense_hindi.cryptography.AESEnDecryption;
import com.tordarix.tense_hindi.db.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Finds id under root and returns its text; a missing id fails with NullPointerException, and
     * a view that is not a TextView fails with ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardOpensItsLesson() {
        TenseActivity lesson = HomeScreenTest.openFromHome(R.id.simple_present_tense_cardview, TenseActivity.class);

        assertEquals("Simple Present Tense", text(lesson.findViewById(R.id.toolbar), R.id.toolbar_title));
        LinearLayout content = lesson.findViewById(R.id.alankaar_dynamic_root);
        // The main header, then the affirmative, negative and interrogative types.
        assertEquals(4, content.getChildCount());
        assertTrue(text(content.getChildAt(0), R.id.main_header).startsWith("Simple Present Tense"));
        assertTrue(text(content.getChildAt(0), R.id.main_Description).contains("पहचान"));
        View affirmative = content.getChildAt(1);
        assertTrue(text(affirmative, R.id.sub_description).contains("Subject + V1"));
        LinearLayout subtypes = affirmative.findViewById(R.id.sub_header2_root_lout);
        assertEquals(2, subtypes.getChildCount());
        assertTrue(text(subtypes.getChildAt(0), R.id.sub_sub_header).startsWith("I. He, She, It"));
        assertTrue(text(subtypes.getChildAt(1), R.id.sub_sub_header).startsWith("II. I, We"));
    }

    @Test
    public void chapterDecryptsOnlyWithItsKey() throws Exception {
        // The plain activity only gives the helper a Context; openDataBase copies tense_hindi.db
        // from assets on first use and then opens it read-only.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SqlLiteDbHelper helper = new SqlLiteDbHelper(activity);
        helper.openDataBase();
        ArrayList<String> keyAndIv = helper.Get_IvrKey(activity);
        String chapter = helper.Get_ChapterDetail(activity);

        // Get_IvrKey gives the key first and the IV second, so the IV goes in as the first
        // argument and the key as the second.
        assertTrue(AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), keyAndIv.get(0), chapter)
                .startsWith("{\"tense\""));
        // A wrong 16-character key is still a valid AES-128 key, so init passes and the exception
        // comes from doFinal, where the last decrypted block fails the PKCS5 padding check.
        assertThrows(Exception.class, () ->
                AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), "0123456789abcdef", chapter));
    }

    @Test
    public void romanNumerals() {
        // The cases cover each subtractive pair: IV, IX, XL, XC and CD on their own, and CM inside
        // 1994, which is M, then CM for 900, XC for 90 and IV for 4.
        int[] numbers = {1, 4, 9, 14, 40, 90, 400, 1994};
        String[] romans = {"I", "IV", "IX", "XIV", "XL", "XC", "CD", "MCMXCIV"};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(romans[i], IntegerToRoman.number_toRoman(numbers[i]));
        }
    }
}
