/*
 * Robolectric tests of Main_Activity: its entries, what a launch stores and logs, the exit dialog
 * on back, a message passed as intent extras, and the shared progress dialog. Other screen tests
 * call openFromHome to reach a screen the way a user does, by tapping its entry. The launch checks
 * read captured log messages through ShadowLog and settings through PreferenceConnector.
 */
package com.tordarix.tense_hindi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.CommonFunction;
import com.tordarix.tense_hindi.Utility.Dialog_Constant;
import com.tordarix.tense_hindi.preference.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Taps an entry on a new home screen and starts the screen that the tap asked for. */
    static <T extends Activity> T openFromHome(int entryId, Class<T> screen) {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(entryId).performClick();
        // Runs any work the click queued on the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        // Returns a recorded start and takes it off the record, or null if the click started
        // nothing, which fails at getComponent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent the home screen sent, so it gets that intent's
        // extras, and setup takes it through its lifecycle until it is visible.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static boolean logged(String prefix) {
        // Matches only the message text, whatever its tag or level.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith(prefix));
    }

    @Test
    public void launchShowsEntriesStoresKeyAndSignsIn() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Sixteen entries: twelve lessons, three example screens and the chart.
        int[] entries = {R.id.simple_present_tense_cardview, R.id.present_continuous_tense_cardview,
                R.id.present_perfect_tense_cardview, R.id.present_perfect_continuous_tense_cardview,
                R.id.simple_past_tense_cardview, R.id.past_continuous_tense_cardview,
                R.id.past_perfect_tense_cardview, R.id.past_perfect_continuous_tense_cardview,
                R.id.simple_future_tense_cardview, R.id.future_continuous_tense_cardview,
                R.id.future_perfect_tense_cardview, R.id.future_perfect_continuous_tense_cardview,
                R.id.present_tense_example_cardview, R.id.past_tense_example_cardview,
                R.id.future_tense_example_cardview, R.id.tensechart_view};
        for (int id : entries) {
            ViewGroup entry = home.findViewById(id);
            assertTrue(entry.isShown());
            assertTrue(entry.hasOnClickListeners());
            // Child 0 of each entry must be a TextView with a label; any other first child fails
            // with ClassCastException.
            assertFalse(((TextView) entry.getChildAt(0)).getText().toString().isEmpty());
        }

        String storedKey = PreferenceConnector.readString(home, "AKBEDYbcd", "");
        String fullKey = CommonFunction.getMixCapSMSP(home);
        // The stored value must equal the full key without its last 28 characters; for a
        // 66-character key, that is the first 38.
        assertEquals(fullKey.substring(0, fullKey.length() - 28), storedKey);

        // Sign-in ran in this launch, and stored the signed-in uid.
        assertTrue(logged("signIn:onComplete:true"));
        String uid = PreferenceConnector.readString(home, "USER_ID", "");
        assertFalse(uid.isEmpty());
        // Matching the current user's uid shows that the value comes from this sign-in and not
        // from a default.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), uid);

        assertTrue(logged("FCM registration token: "));
        // With no message extras in the intent, a plain launch must show no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsWork() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();

        home.onBackPressed();
        // The dialog is read again after each back press, so the test does not assume the same
        // instance is shown each time.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // No only closes the dialog; the screen keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateus).performClick();
        assertFalse(dialog.isShowing());
        // Rate us closes the dialog and starts a view intent for this package's store page.
        assertEquals("market://details?id=com.tordarix.tense_hindi",
                shadowOf(home).getNextStartedActivity().getData().toString());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Yes finishes the screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationMessageDropsMissingExtras() {
        Intent intent = new Intent().putExtra("dataa", "Hi").putExtra("dataa2", "there");
        Robolectric.buildActivity(Main_Activity.class, intent).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two spaces show how the screen joins its message extras: the ones it reads besides
        // dataa and dataa2 are absent and add no text, but the separators around them stay.
        assertEquals("Hi  there", ((TextView) dialog.findViewById(R.id.notification_text)).getText().toString());
        dialog.findViewById(R.id.customDialogCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogBelongsToTheScreenThatShowsIt() {
        ActivityController<Main_Activity> first = Robolectric.buildActivity(Main_Activity.class).setup();
        Dialog_Constant.showProgressDialog(first.get());
        // The first screen is destroyed while its progress dialog is still up, so the next call
        // must not reuse a dialog tied to a destroyed activity.
        first.pause().stop().destroy();

        Main_Activity second = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Dialog_Constant.showProgressDialog(second);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the second screen, so the dialog was made for the screen that
        // asked for it.
        assertSame(second, ((ContextWrapper) progress.getContext()).getBaseContext());
        assertTrue(progress.isShowing());

        Dialog_Constant.hideProgressDialog();
        // hideProgressDialog takes no screen, so it acts on the dialog shown last;
        // hasBeenDismissed confirms dismiss was called on it.
        assertTrue(shadowOf(progress).hasBeenDismissed());
    }
}
