/*
 * Main screen of a tense-learning app: a grid of cards opens a tense lesson, an example list or a
 * tense chart, and each tap except the more-apps card goes through ShowAd, which sometimes shows
 * an interstitial before starting the screen. onCreate wires everything together. It opens the
 * local database, shows a dialog built from launch extras, logs the messaging token and starts a
 * background store-version check. It also loads the ads and signs in to FirebaseAuth with
 * credentials read from the database. The static mInterstitialAd is shared between
 * requestNewInterstitial, which fills or clears it, and ShowAd, which uses and clears it.
 */
package com.tordarix.tense_hindi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.AppConstants;
import com.tordarix.tense_hindi.Utility.CommonFunction;
import com.tordarix.tense_hindi.db.SqlLiteDbHelper;
import com.tordarix.tense_hindi.preference.PreferenceConnector;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Main_Activity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "FireBase Login";
    Activity activity;
    /**
     * Static, so it is shared by every instance of this activity; null means no ad is ready,
     * either because none has loaded yet, the last load failed, or the last one was already shown.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Created in LoadAdd and destroyed in onDestroy, so onDestroy expects LoadAdd to have run.
     */
    private AdView Top_Ad, Bottom_Ad;

    Animation moveLeftRightAnimation, moveRightLeftAnimation;
    Animation fadeInAnimation, fadeInAnimationAlt;
    FrameLayout topAdContainer, bottomAdContainer;
    /**
     * Counts navigations through ShowAd; an interstitial is tried only while it is a multiple of
     * 5.
     */
    int adCounter = 0;
    String fcmToken = "";
    /**
     * Static handle passed with the stored cipher key to CommonFunction.InitializeSQLCipher in
     * signIn; this class does not assign it.
     */
    public static SQLiteDatabase database;
    String versionName;
    /**
     * Opened in onCreate, then closed and replaced by a fresh instance in signIn.
     */
    SqlLiteDbHelper dbHelper;
    private FirebaseAuth mAuth;

    /**
     * overridePendingTransition applies to the startActivity call just made, so it must follow it.
     */
    private void Intent_Action(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Sets the request configuration before initializing the SDK and loading banners, so the
     * consent tag and G rating apply to the requests made here. Needs topAdContainer and
     * bottomAdContainer already found, as onCreate does before calling it.
     */
    private void LoadAdd() {

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-", "onInitializationComplete");
            }
        });

        // Both banners use the same unit id; each is added to its own container before loadBanner
        // sizes and loads it.
        Top_Ad = new AdView(this);
        Bottom_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdContainer.addView(Top_Ad);
        bottomAdContainer.addView(Bottom_Ad);
        loadBanner();
    }

    private CardView simplePresentTenseCardview,
            presentContinuousTenseCardview,
            presentPerfectTenseCardview,
            presentPerfectContinuousTenseCardview,
            simplePastTenseCardview,
            pastContinuousTenseCardview,
            pastPerfectTenseCardview,
            pastPerfectContinuousTenseCardview,
            simpleFutureTenseCardview,
            futureContinuousTenseCardview,
            futurePerfectTenseCardview,
            futurePerfectContinuousTenseCardview,
            presentTenseExampleCardview,
            pastTenseExampleCardview,
            futureTenseExampleCardview;
    private LinearLayout more_card_view, tensechartView;

    private void initView() {
        tensechartView = findViewById(R.id.tensechart_view);
        simplePresentTenseCardview = findViewById(R.id.simple_present_tense_cardview);
        presentContinuousTenseCardview = findViewById(R.id.present_continuous_tense_cardview);
        presentPerfectTenseCardview = findViewById(R.id.present_perfect_tense_cardview);
        presentPerfectContinuousTenseCardview = findViewById(R.id.present_perfect_continuous_tense_cardview);
        simplePastTenseCardview = findViewById(R.id.simple_past_tense_cardview);
        pastContinuousTenseCardview = findViewById(R.id.past_continuous_tense_cardview);
        pastPerfectTenseCardview = findViewById(R.id.past_perfect_tense_cardview);
        pastPerfectContinuousTenseCardview = findViewById(R.id.past_perfect_continuous_tense_cardview);
        simpleFutureTenseCardview = findViewById(R.id.simple_future_tense_cardview);
        futureContinuousTenseCardview = findViewById(R.id.future_continuous_tense_cardview);
        futurePerfectTenseCardview = findViewById(R.id.future_perfect_tense_cardview);
        futurePerfectContinuousTenseCardview = findViewById(R.id.future_perfect_continuous_tense_cardview);
        presentTenseExampleCardview = findViewById(R.id.present_tense_example_cardview);
        pastTenseExampleCardview = findViewById(R.id.past_tense_example_cardview);
        futureTenseExampleCardview = findViewById(R.id.future_tense_example_cardview);

        tensechartView.setOnClickListener(this);
        simplePresentTenseCardview.setOnClickListener(this);
        presentContinuousTenseCardview.setOnClickListener(this);
        presentPerfectTenseCardview.setOnClickListener(this);
        presentPerfectContinuousTenseCardview.setOnClickListener(this);
        simplePastTenseCardview.setOnClickListener(this);
        pastContinuousTenseCardview.setOnClickListener(this);
        pastPerfectTenseCardview.setOnClickListener(this);
        pastPerfectContinuousTenseCardview.setOnClickListener(this);
        simpleFutureTenseCardview.setOnClickListener(this);
        futureContinuousTenseCardview.setOnClickListener(this);
        futurePerfectTenseCardview.setOnClickListener(this);
        futurePerfectContinuousTenseCardview.setOnClickListener(this);
        presentTenseExampleCardview.setOnClickListener(this);
        pastTenseExampleCardview.setOnClickListener(this);
        futureTenseExampleCardview.setOnClickListener(this);
    }

    /**
     * Builds one request per banner and sets the size from CommonFunction.getAdSize before loadAd.
     * Uses the activity field, so onCreate must set activity first.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdSize adSize = new CommonFunction().getAdSize(activity);
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);
        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequest);
        Bottom_Ad.loadAd(adRequest1);
    }

    /**
     * Stores the signed-in user's uid under USER_ID; reached from the sign-in callback and from
     * onStart.
     */
    private void onAuthSuccess(FirebaseUser user) {
        PreferenceConnector.writeString(activity,"USER_ID",user.getUid());
    }

    /**
     * The load is asynchronous and its callback sets or clears the static mInterstitialAd later,
     * so a ShowAd call right after this may still find it null.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.FullSizeBannerID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Reads the cipher key stored under AKBEDYbcd, empty if absent, and hands it to
     * CommonFunction.InitializeSQLCipher. It then closes the helper opened in onCreate and opens a
     * new one before reading the login details.
     */
    private void signIn() {
        Log.d(TAG, "signIn");
        String cipherKey = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
        CommonFunction.InitializeSQLCipher(activity, database, cipherKey);
        dbHelper.close();
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        ArrayList<String> loginDetails = dbHelper.Get_LOGDetail(activity);
        // The first entry is the email and the second the password, so the list must hold at least
        // two entries or get throws IndexOutOfBoundsException.
        mAuth.signInWithEmailAndPassword(loginDetails.get(0), loginDetails.get(1))
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {

                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.e(TAG, "signIn:onComplete:" + task.isSuccessful());
                        // Only success writes the uid; a failure is just logged and USER_ID keeps
                        // its previous value.
                        if (task.isSuccessful()) {
                            onAuthSuccess(task.getResult().getUser());
                        } else {
                            Log.e(TAG, "----->Sign In Failed");
                        }
                    }
                });
    }

    /**
     * Called from GetVersionCode.onPostExecute on the main thread; the update button dismisses the
     * dialog and opens the store page through gotoMarket, the other button only dismisses.
     */
    private void updateAlert(String latestVersion) {

        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature is called before setContentView, which the Dialog API requires.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_dialog);
        TextView version_details = dialog.findViewById(R.id.txt_version_detail);
        version_details.setText(String.format("A new version(V" + latestVersion + ") of the app is available! \n\nDo you want to update it now?"));
        Button btn_updatenow = dialog.findViewById(R.id.btn_updatenow);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        FrameLayout resultAdContainer = dialog.findViewById(R.id.resultAddView_lout);
        AdView popupBannerAd = new AdView(activity);
        popupBannerAd.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        resultAdContainer.addView(popupBannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();
        popupBannerAd.setAdSize(new CommonFunction().getAdSize(activity));
        popupBannerAd.loadAd(adRequest);

        btn_updatenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gotoMarket();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Order matters. setContentView precedes every findViewById, activity is set before helpers
     * take it, and the ad containers are found before LoadAdd. dbHelper and mAuth exist before
     * signIn, and initView runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        activity = this;
        CommonFunction.getMixCapSMSP(this);

        mAuth = FirebaseAuth.getInstance();

        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        moveLeftRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_left_right);
        moveRightLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_left);
        getResources().getIntArray(R.array.androidcolors);

        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);

        more_card_view = findViewById(R.id.more_card_view);
        more_card_view.setOnClickListener(this);
        // When the activity starts with no extras, getExtras returns null, and the exception from
        // bundle.getString is caught here, so no dialog appears.
        try {
            Bundle bundle = getIntent().getExtras();
            String a = bundle.getString("dataa");
            // The dialog is shown only when the dataa extra is present.
            if (a != null) {
                String b = bundle.getString("dataa1");
                String c = bundle.getString("dataa2");
                String d = bundle.getString("dataa3");
                String e = bundle.getString("dataa4");
                String f = bundle.getString("dataa5");
                // Missing extras concatenate as the word null, which is then removed before
                // trimming: with a=Hi, b=there and the rest absent, "Hi there null null null null"
                // becomes "Hi there". A literal null inside real text is removed as well.
                String msg = a + " " + b + " " + c + " " + d + " " + e + " " + f;
                String content = msg.replaceAll("null", "").trim();
                showNotificationDialog(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token arrives asynchronously and is only logged through the msg_token_fmt format; on
        // failure the exception is logged and the callback returns.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.e(TAG, msg);
                    }
                });
        Log.e("New Token", fcmToken);
        // Compare the installed version with the Play Store listing
        try {
            // versionName is read here for GetVersionCode.onPostExecute; if getPackageInfo throws,
            // the task is never started.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            new GetVersionCode().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requested early so an ad may be ready by the first card tap.
        requestNewInterstitial();
        LoadAdd();
        signIn();

        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        fadeInAnimationAlt = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        // The asset font is applied to every view under mainactivity_root through
        // CommonFunction.setFont and, when a toolbar exists, to its title.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");

        CommonFunction.setFont(findViewById(R.id.mainactivity_root), typeface);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            TextView header = toolbar.findViewById(R.id.toolbar_title);
            header.setTypeface(typeface);
        }
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        // Replaces the icon of the first item, so menu_notification must contain at least one
        // item.
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.notifications_white));

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case falls through to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case R.id.action_moreapp:
                CommonFunction.MoreApps(activity);
                break;

            case R.id.action_shareapp:
                CommonFunction.appShareDialog(activity);
                break;

            case R.id.action_notification:
                if (CommonFunction.isNetworkAvailable(activity)) {

                } else {
                    CommonFunction.networkAlert(activity);
                }

                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // onStart follows onCreate, so the sign-in started there may not have finished; this
        // stores the uid of a user FirebaseAuth already holds.
        super.onStart();
        // Check auth on Activity start
        if (mAuth.getCurrentUser() != null) {
            onAuthSuccess(mAuth.getCurrentUser());
        }
    }

    /**
     * Every card navigation except more-apps comes here. The counter is checked before it is
     * incremented, so with taps numbered from 1 the ad is tried on taps 1, 6, 11 and so on, and
     * the other taps open the screen at once.
     */
    public void ShowAd(final Intent intent) {
        // Show the ad every 5th time, otherwise open the screen directly
        if (adCounter % 5 == 0 || adCounter == 0) {
            // The target screen opens only after the ad is dismissed or fails to show, so the
            // callback captures the intent.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Main_Activity.this);
                // A new ad is requested only on dismissal; a failed show just navigates.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        requestNewInterstitial();
                        Log.d("TAG", "The ad was dismissed.");
                        Intent_Action(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        Intent_Action(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            } else {
                // With no ad ready the tap is not delayed. A new load starts and the screen opens
                // at once, and the counter still advances, so the next try comes five taps later.
                requestNewInterstitial();
                Intent_Action(intent);
            }

        } else {
            Intent_Action(intent);
        }

        // Increment the counter
        adCounter++;
    }

    public void showNotificationDialog(String message) {
        final Dialog dialog = new Dialog(activity);
        // Not cancelable, so only the cancel image closes it; back presses and outside touches do
        // nothing.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notification_dialog);
        dialog.setTitle(getResources().getString(R.string.app_name));
        TextView notificationText = dialog.findViewById(R.id.notification_text);
        notificationText.setText(message);
        ImageView customDialogCancel = dialog.findViewById(R.id.customDialogCancel);
        customDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fetches the store page in doInBackground off the main thread and passes the version text to
     * onPostExecute, which runs on the main thread where the dialog can be shown.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                // 30-second timeout; any network or parse failure is caught below and leaves
                // newVersion null.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id="
                        + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    // newVersion is overwritten by the text of every sibling of every match. The
                    // result is the last sibling of the last element whose own text contains
                    // Current Version, and it stays null when nothing matches.
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);

            try {
                // Null or empty means the lookup failed, so nothing is compared.
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    // The versions are compared part by part as numbers, so "1.9" against "1.10"
                    // shows the dialog. A part that is not a number throws NumberFormatException,
                    // which is caught, so no dialog appears.
                    String[] installed = versionName.split("\\."), online = onlineVersion.split("\\.");
                    int compare = 0;
                    // Missing parts count as 0, and the loop stops at the first differing part.
                    // Installed 1.2 against online 1.2.1 compares 1 with 1, 2 with 2, then 0 with
                    // 1, gives a negative result and shows the dialog.
                    for (int i = 0; compare == 0 && i < Math.max(installed.length, online.length); i++) {
                        compare = Integer.compare(i < installed.length ? Integer.parseInt(installed[i]) : 0,
                                i < online.length ? Integer.parseInt(online[i]) : 0);
                    }
                    // Only a strictly newer online version shows the alert; an equal or older one
                    // does nothing.
                    if (compare < 0) {
                        updateAlert(onlineVersion);
                    }
                }
                Log.e("update", "Current version " + versionName + "playstore version " + onlineVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //---------------------------
    // Card click listener
    //---------------------------
    @Override
    public void onClick(View v) {

        // The more-apps card skips ShowAd and never advances the ad counter.
        if (v == more_card_view) {

            CommonFunction.MoreApps(activity);
        } else {
            Intent intent = null;
            // The chart opens with no extras. Tense cards open TenseActivity and example cards
            // open TenseExampleActivity, each with ACTION_FOR and TITLE extras from AppConstants.
            if (v == tensechartView) {

                intent = new Intent(activity, TenseChartActivity.class);
            } else if (v == simplePresentTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.SIMPLE_PRESENT_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.SIMPLE_PRESENT_TENSE_TITLE);
            } else if (v == presentContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PRESENT_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PRESENT_CONTINUOUS_TENSE_TITLE);
            } else if (v == presentPerfectTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PRESENT_PERFECT_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PRESENT_PERFECT_TENSE_TITLE);
            } else if (v == presentPerfectContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PRESENT_PERFECT_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PRESENT_PERFECT_CONTINUOUS_TENSE_TITLE);
            } else if (v == simplePastTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.SIMPLE_PAST_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.SIMPLE_PAST_TENSE_TITLE);

            } else if (v == pastContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PAST_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PAST_CONTINUOUS_TENSE_TITLE);
            } else if (v == pastPerfectTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PAST_PERFECT_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PAST_PERFECT_TENSE_TITLE);
            } else if (v == pastPerfectContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PAST_PERFECT_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PAST_PERFECT_CONTINUOUS_TENSE_TITLE);
            } else if (v == simpleFutureTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.SIMPLE_FUTURE_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.SIMPLE_FUTURE_TENSE_TITLE);
            } else if (v == futureContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.FUTURE_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.FUTURE_CONTINUOUS_TENSE_TITLE);
            } else if (v == futurePerfectTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.FUTURE_PERFECT_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.FUTURE_PERFECT_TENSE_TITLE);
            } else if (v == futurePerfectContinuousTenseCardview) {

                intent = new Intent(activity, TenseActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.FUTURE_PERFECT_CONTINUOUS_TENSE);
                intent.putExtra(AppConstants.TITLE, AppConstants.FUTURE_PERFECT_CONTINUOUS_TENSE_TITLE);
            } else if (v == presentTenseExampleCardview) {

                intent = new Intent(activity, TenseExampleActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PRESENT_TENSE_EXAMPLE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PRESENT_TENSE_EXAMPLE_TITLE);
            } else if (v == pastTenseExampleCardview) {

                intent = new Intent(activity, TenseExampleActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.PAST_TENSE_EXAMPLE);
                intent.putExtra(AppConstants.TITLE, AppConstants.PAST_TENSE_EXAMPLE_TITLE);
            } else if (v == futureTenseExampleCardview) {

                intent = new Intent(activity, TenseExampleActivity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.FUTURE_TENSE_EXAMPLE);
                intent.putExtra(AppConstants.TITLE, AppConstants.FUTURE_TENSE_EXAMPLE_TITLE);
            } else {

                // A view matching no card returns here, so ShowAd never gets a null intent.
                return;
            }
            ShowAd(intent);
        }
    }

    /**
     * Uses the market scheme; if no activity handles it, startActivity throws and the exception is
     * only printed.
     */
    public void gotoMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both banners come from LoadAdd and are destroyed before the superclass teardown.
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        super.onDestroy();
    }

    // Ask the user to confirm before leaving the app
    @Override
    public void onBackPressed() {
        CommonFunction.exitAlert_Custom(activity);

    }
}
