/*
 * Shows a fixed tense chart from the tense_chart layout, with a toolbar titled "Tense Chart" and a
 * banner ad at the top and bottom. onCreate applies the font to the chart root, sets up the
 * toolbar, and calls LoadAdd, which creates both AdViews and passes control to loadBanner. This
 * screen has no database or JSON step; its content comes entirely from the layout. The back key
 * and the home button close it with the same slide animation, and onDestroy releases both banners.
 */
package com.tordarix.tense_hindi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tordarix.tense_hindi.R;
import com.tordarix.tense_hindi.Utility.AppConstants;
import com.tordarix.tense_hindi.Utility.CommonFunction;

public class TenseChartActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    Dialog loadingDialog = null;
    private String TAG = "TenseChartActivity";

    private AdView Top_Ad;
    private AdView Bottom_Ad;
    FrameLayout topAdContainer, bottomAdContainer;
    RelativeLayout chartRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tense_chart);
        activity=TenseChartActivity.this;
        // Built with this activity as its context; onCreate does not show it.
        loadingDialog = AppConstants.GetDialog("Loading please wait...", this);
        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);
        chartRoot=findViewById(R.id.tense_chart_root);
        Typeface font = Typeface.createFromAsset(this.getAssets(),
                "fonts/baskvl.ttf");
        // Applied to the chart root, which is also kept in chartRoot, so the font covers the chart
        // from the layout.
        CommonFunction.setFont(findViewById(R.id.tense_chart_root),font);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The action bar is set up only when the layout contains a toolbar; without one, the
        // screen still loads its ads.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back
            getSupportActionBar().setTitle("Tense Chart");
            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setTypeface(font);
            toolbar_title.setText("Tense Chart");
        }
        // The ad containers are looked up above, so they exist before LoadAdd adds the AdViews to
        // them.
        LoadAdd();

    }
  /**
   * Same ad setup as TenseActivity. The configuration is set before initialize and before both
   * loadAd calls, so both banners carry the under-age consent tag and the G content cap.
   */
  private void LoadAdd() {
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-","onInitializationComplete");
            }
        });
        // Both AdViews use the same unit id resource, so the two slots differ only in their
        // container.
        Top_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad = new AdView(this);
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdContainer.addView(Top_Ad);
        bottomAdContainer.addView(Bottom_Ad);
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequestTop = new AdRequest
                .Builder()
                .build();
        AdRequest adRequestbottom = new AdRequest
                .Builder()
                .build();

        // One adaptive size object is computed from the activity and applied to both banners
        // before either loads.
        AdSize adSize = new CommonFunction().getAdSize(activity);
        // Set the adaptive ad size to the ad view.
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);

        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequestTop);
        Bottom_Ad.loadAd(adRequestbottom);

    }
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the transition applies to this screen's exit.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    protected void onDestroy() {
        // Both banners are created in onCreate, so they are non-null here and are released before
        // the superclass teardown.
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button finishes the screen and plays the same animation as the back key,
            // then defers to the superclass.
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
        return super.onOptionsItemSelected(item);
    }

}
