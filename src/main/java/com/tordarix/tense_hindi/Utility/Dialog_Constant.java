/*
 * Keeps one shared loading dialog across activities and supplies the alphabet and digit strings
 * that CommonFunction.getMixCapSMSP mixes, plus storeTrimmedString, which saves that result minus
 * its last 28 characters to preferences. showProgressDialog reuses the stored dialog for the same
 * activity and otherwise replaces it, and hideProgressDialog dismisses and clears it.
 */
package com.tordarix.tense_hindi.Utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.preference.PreferenceConnector;

public class Dialog_Constant {

    /**
     * The dialog of the activity that last showed it, until it is hidden.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Acts only on a dialog that is currently showing; a created but hidden dialog keeps its
     * reference, and if dismiss throws the exception is printed and the reference stays set.
     */
    public static void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {

                // dismiss() releases the window and the activity; the next show makes a new dialog.
                mProgressDialog.dismiss();
                mProgressDialog = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the string without its last 28 characters under the key "AKBEDYbcd"; a string shorter
     * than 28 characters makes substring throw StringIndexOutOfBoundsException.
     */
    public static void storeTrimmedString(Context context, String mix)
    {
        String trimStr = mix.substring(0, mix.length() - 28);
        PreferenceConnector.writeString(context, "AKBEDYbcd",trimStr);
    }

    /**
     * A dialog built for another activity is dismissed and replaced, since a dialog's window
     * belongs to the activity it was built with; for the same activity the existing dialog is
     * reused.
     */
    public static void showProgressDialog(Activity activity) {
        if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != activity) {
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setOwnerActivity(activity);
            mProgressDialog.setMessage(activity.getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }

        try {

            // show() can fail, for example when the owner activity is finishing, and such failures
            // are only printed.
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds 97, the code of 'a', to 0 through 25, producing "abc…xyz".
     */
    public static String getAlphabetSM() {
        String s = "";
        for (int i = 0; i < 26; i++) {
            char ch = (char)(i + 97);
            s+= ch;
        }
        return s;
    }

    /**
     * Pairs uppercase letter i with lowercase letter 25 − i, so the 52-character result starts
     * "AzBy" and ends "Za".
     */
    public static String getMixCapSM() {
        String cap = AppConstants.getAlphabetCap();
        String sm = getAlphabetSM();
        String s = "";
        for (int i = 0; i < 26; i++) {
            s+= cap.charAt(i);
            s+= sm.charAt(25-i);
        }

        return s;
    }

    /**
     * Loops j from 1 to 49, appending even numbers to one string and odd numbers to another as
     * decimal digits, e.g. "2468101214…48"; i == 1 returns the evens and any other value returns
     * the odds.
     */
    public static String getOdd(int i) {
        String evenNumbers = "";
        String oddNumbers = "";

        for (int j = 1; j < 50; j++) {
            if ( j % 2 == 0)
            {
                evenNumbers = evenNumbers + j;
            }else {
                oddNumbers = oddNumbers + j;
            }

        }

        if ( i == 1){
            return evenNumbers;
        }else {
            return oddNumbers;
        }
    }
}
