/*
 * Shared helpers for activities: Play Store navigation for more apps, rating and sharing, a
 * connectivity check and its alerts, two exit confirmations, screen-size and font utilities, an
 * adaptive banner size, and setup of an encrypted local database. getMixCapSMSP builds a string
 * from the alphabet, digit and BuildConfig character sources in AppConstants and Dialog_Constant.
 * It stores a shortened copy in preferences through Dialog_Constant.storeTrimmedString and returns
 * the full string. InitializeSQLCipher recreates the database file with the passphrase it is
 * given. All methods except getAdSize are static and keep no state.
 */
package com.tordarix.tense_hindi.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tordarix.tense_hindi.R;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class CommonFunction {

    public static final String NETWORK_CONNECTIVITY_MESSAGE = "No Internet connection. Please make sure that you have Internet" +

            " connectivity and try again.";

    public static final String NETWORK_CONNECTIVITY_TITLE = "Network Problem";

    public static final String NETWORK_CONNECTIVITY_MESSAGE_1 = "No offline data available, Please connect your device to the internet.";

    public static final String EXIT_MESSAGE = "Are you sure you want to exit?";

    /**
     * Tries the Play Store app first through a market: URI; if starting it throws, for example
     * when no app handles that scheme, the same search opens as a web URL, and an exception from
     * that second startActivity propagates to the caller.
     */
    public static void MoreApps(Activity activity) {
        Uri marketUri = Uri.parse("market://search?q=pub:Sample+Publisher");
        Uri webUri = Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Publisher");
        Intent intent = null;

        try {
            intent = new Intent(Intent.ACTION_VIEW, marketUri);
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as its own task in recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            activity.startActivity(intent);
        } catch (Exception e1) {
            intent = new Intent(Intent.ACTION_VIEW, webUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            activity.startActivity(intent);
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void networkAlert(Activity activity) {
        // Only informs the user: the OK listener does nothing because AlertDialog buttons dismiss
        // the dialog themselves, and the activity keeps running.
        new AlertDialog.Builder(activity)

                .setTitle(NETWORK_CONNECTIVITY_TITLE)

                .setMessage(NETWORK_CONNECTIVITY_MESSAGE)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {



                    }

                })

                .setIcon(R.drawable.ic_network_check)

                .show();
    }

    /**
     * OK dismisses and finishes the calling activity, No only dismisses, and the neutral rate
     * button dismisses then opens this app's store page through goApp.
     */
    public static void exitAlert(Activity activity) {
        new AlertDialog.Builder(activity)

                .setTitle(activity.getString(R.string.app_name))
                .setIcon(R.drawable.app_icon)
                .setMessage(EXIT_MESSAGE)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        activity.finish();
                    }

                })

                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }

                })

                .setNeutralButton(R.string.rateus, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        goApp(activity);

                    }

                })

                .show();
    }

    public static void exitAlert_Custom(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        // The transparent window background lets the exit_dialog layout's own background show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView; Android throws if the order is
        // reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);

        Button rateus = dialog.findViewById(R.id.rateus);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);

        // A new AdView is created on every call and placed in the layout's frame; it needs its
        // unit id and size before loadAd, which is why setAdSize comes ahead of loading.
        FrameLayout placeHolder = dialog.findViewById(R.id.resultAddView_lout);
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        placeHolder.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // getAdSize is an instance method, so a throwaway CommonFunction is created just to call
        // it.
        AdSize adSize = new CommonFunction().getAdSize(activity);
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);

        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goApp(activity);
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Unlike alert_dataloading this dialog stays cancelable, so Back closes it just as the No
        // button does.
        dialog.show();

    }

    /**
     * Builds the details URI from the running package name, so the rating page matches whichever
     * app calls it; the market scheme is tried first and any exception switches to the web URL.
     */
    private static void goApp(Activity activity) {
        final String appName = activity.getPackageName();

        Uri marketUri = Uri.parse("market://details?id=" + appName);

        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |

                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |

                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
            activity.startActivity(webIntent);
        }
    }

    /**
     * Sends plain text through the system chooser; the body is the app_share_message resource
     * followed by a store link built from the package name.
     */
    public static void appShareDialog(Activity context) {

        Intent i = new Intent(Intent.ACTION_SEND);

        i.putExtra(Intent.EXTRA_EMAIL, new String[] { "@gmail.com" });

        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_share_subject));

        i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_share_message) + "\n\nDownload it by clicking http://play.google.com/store/apps/details?id=" + context.getPackageName());

        i.setType("text/plain");

        context.startActivity(Intent.createChooser(i, "Share via..."));
    }

    /**
     * Divides raw pixels by the density scale, e.g. 1080 px at density 3.0 gives 360 dp, and
     * Math.round rounds to the nearest whole dp.
     */
    public static int getScreenWidthInDPs(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return Math.round(dm.widthPixels / dm.density);
    }

    /**
     * Same pixel-to-dp conversion as the width, applied to heightPixels.
     */
    public static int getScreenHeightInDPs(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return Math.round(dm.heightPixels / dm.density);
    }

    /**
     * Walks the view tree depth-first: TextView and Button children get the typeface, nested
     * ViewGroups are recursed into, and any other view is left alone.
     */
    public static void setFont(ViewGroup group, Typeface font) {
        int count = group.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = group.getChildAt(i);
            if (v instanceof TextView || v instanceof Button)
                ((TextView) v).setTypeface(font);
            else if (v instanceof ViewGroup)
                setFont((ViewGroup) v, font);
        }
    }

    /**
     * Not cancelable, so OK is the only way out, and it finishes the activity.
     */
    public static void alert_dataloading(Activity activity) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)

                .setTitle(NETWORK_CONNECTIVITY_TITLE)

                .setMessage(NETWORK_CONNECTIVITY_MESSAGE_1)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        activity.finish();

                    }

                })

                .setIcon(R.drawable.ic_network_check)

                .show();
    }

    /**
     * Starts from the 52-character alternating alphabet and inserts characters from three sources
     * in turn; each insert shifts later characters right, so final positions depend on the order
     * of the loops.
     */
    public static String getMixCapSMSP(Activity activity) {

        String sp = AppConstants.getSP();
        String mixCapSm = Dialog_Constant.getMixCapSM();
        //insert every fifth special character at its own index

        for (int i = 0; i < sp.length(); i++) {
            if ( i % 5 == 0){
                mixCapSm = new StringBuffer(mixCapSm).insert(i, "" + sp.charAt(i)).toString();
            }
        }

        // getOdd(1) returns the even numbers 2 to 48 joined as digits, 44 characters, and the
        // characters at indices 0, 3, …, 42, fifteen in all, are inserted; e.g. at i = 3 its
        // fourth character, '8', goes in at index 3.
        String evenNumbers = Dialog_Constant.getOdd(1);

        for (int i = 0; i < evenNumbers.length(); i++) {
            if ( i % 3 == 0){
                mixCapSm = new StringBuffer(mixCapSm).insert(i, "" + evenNumbers.charAt(i)).toString();
            }
        }

        // getOdd(2) returns the odd numbers 1 to 49 joined, 45 characters, and again fifteen
        // characters at indices divisible by 3 are inserted.
        String oddNumbers = Dialog_Constant.getOdd(2);

        for (int i = 0; i < oddNumbers.length(); i++) {
            if ( i % 3 == 0){
                mixCapSm = new StringBuffer(mixCapSm).insert(i, "" + oddNumbers.charAt(i)).toString();
            }
        }

        // Only the string minus its last 28 characters is persisted, while the caller receives the
        // full string.
        Dialog_Constant.storeTrimmedString(activity, mixCapSm);
        return mixCapSm;
    }

    /**
     * Loads the SQLCipher native libraries, which must happen before any other SQLCipher call,
     * then recreates Tense.db in the app's database directory encrypted with cipherKey; an
     * existing file at that path is deleted first, so its content is lost on every call.
     */
    public static void InitializeSQLCipher(Context context, SQLiteDatabase db , String cipherKey){
        // Create/Open secure database
        SQLiteDatabase.loadLibs(context);
        File databaseFile = context.getDatabasePath("Tense.db");
        // mkdirs creates any missing directories along the path, and the delete that follows
        // removes whatever then sits at the file path itself so a new file can be created there.
        databaseFile.mkdirs();

        // delete database file if it exists
        databaseFile.delete();
        // Creates the new encrypted file with cipherKey as passphrase and closes the handle at
        // once, so callers must reopen the database with the same key to use it.
        SQLiteDatabase.openOrCreateDatabase(databaseFile, cipherKey, null).close();
    }

    /**
     * The banner width in dp is the screen width divided by density, truncated by the int cast,
     * e.g. 1080 px at density 2.625 gives 411; the anchored adaptive size then picks a height for
     * that width in the current orientation.
     */
    public  AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

 }
