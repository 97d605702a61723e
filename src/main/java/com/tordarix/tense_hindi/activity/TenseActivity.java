/*
 * Shows the lesson for one tense, chosen by the ACTION_FOR extra and titled by the TITLE extra.
 * onCreate opens the database, sets up the toolbar, starts two banner ads through LoadAdd and
 * loadBanner, then calls setData. setData gets the chapter JSON from readChapter, picks the node
 * for the tense, and inflates a header followed by nested sections into dynamicRoot. The dbHelper
 * field is shared by these steps: onCreate opens it, and readChapter closes it and opens a new one
 * after SQLCipher is initialised. The back key and the toolbar home button both close the screen
 * with the same slide animation, and onDestroy releases both ad views.
 */
package com.tordarix.tense_hindi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.tordarix.tense_hindi.Utility.IntegerToRoman;
import com.tordarix.tense_hindi.cryptography.AESEnDecryption;
import com.tordarix.tense_hindi.db.SqlLiteDbHelper;
import com.tordarix.tense_hindi.preference.PreferenceConnector;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class TenseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must equal one of the twelve AppConstants tense keys compared in setData; any other value
     * selects no node.
     */
    private String ACTION_FOR;
    Activity activity;
    /**
     * readChapter replaces this helper, so later code must read the field again rather than keep
     * an older reference.
     */
    SqlLiteDbHelper dbHelper;
    Dialog loadingDialog = null;
    private String title;
    private String TAG = "TenseActivity";

    private AdView Top_Ad;
    private AdView Bottom_Ad;
    FrameLayout topAdContainer, bottomAdContainer;
    LinearLayout dynamicRoot;

    /**
     * Static, so every TenseActivity instance shares it; readChapter passes it to
     * CommonFunction.InitializeSQLCipher.
     */
    public static SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alankaar);
        activity=TenseActivity.this;
        dbHelper = new SqlLiteDbHelper(activity);
        dbHelper.openDataBase();
        loadingDialog = AppConstants.GetDialog("Loading please wait...", activity);
        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);
        dynamicRoot=findViewById(R.id.alankaar_dynamic_root);
        // getExtras() is used without a null check, so the launching intent must carry extras; a
        // missing ACTION_FOR makes the first equals in setData throw, and its catch then leaves
        // the page with no content.
        Bundle bnd = getIntent().getExtras();
        title = bnd.getString(AppConstants.TITLE);
        ACTION_FOR = bnd.getString(AppConstants.ACTION_FOR);
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/baskvl.ttf");
        // Runs before setData inflates the lesson views, so those views are not yet in the tree
        // when the font is applied here.
        CommonFunction.setFont(findViewById(R.id.alankaar_root), font);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back
            getSupportActionBar().setTitle(title);
            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setTypeface(font);
            toolbar_title.setText(title);
        }
        // Ads are set up before setData, so the banners are already loading even if reading or
        // parsing the chapter fails.
        LoadAdd();
        setData();

    }
    /**
     * The request configuration is set before initialize and before either loadAd, so both banner
     * requests carry the under-age consent tag and the G content cap.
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
        Top_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad = new AdView(this);
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdContainer.addView(Top_Ad);
        bottomAdContainer.addView(Bottom_Ad);
        loadBanner();
    }

    private void loadBanner() {
        // Each banner gets its own AdRequest, although both are built the same way.
        AdRequest adRequestTop = new AdRequest
                .Builder()
                .build();
        AdRequest adRequestbottom = new AdRequest
                .Builder()
                .build();

        // One adaptive size computed for this activity is shared by both banners.
        AdSize adSize = new CommonFunction().getAdSize(activity);
        // Set the adaptive ad size to the ad view.
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);

        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequestTop);
        Bottom_Ad.loadAd(adRequestbottom);

    }
    protected void setData(){
        try{

            // readChapter is called inside the try, so database and decryption failures are caught
            // in the same place as JSON errors.
            JSONObject tenseObject=readChapter().getJSONObject("tense");
            JSONObject dataobj=null;
            // Each tense key maps to a group node, then to a tense node; for example,
            // PAST_CONTINUOUS_TENSE reads tense.past_tense.past_continuous_tense. If no branch
            // matches, dataobj stays null and the first getString below throws.
            if (ACTION_FOR.equals(AppConstants.SIMPLE_PRESENT_TENSE)){
                dataobj=tenseObject.getJSONObject("present_tense").getJSONObject("present_indefinite_tense");
            }else if (ACTION_FOR.equals(AppConstants.PRESENT_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("present_tense").getJSONObject("present_continuous_tense");
            }else if (ACTION_FOR.equals(AppConstants.PRESENT_PERFECT_TENSE)){
                dataobj=tenseObject.getJSONObject("present_tense").getJSONObject("present_perfect_tense");
            }else if (ACTION_FOR.equals(AppConstants.PRESENT_PERFECT_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("present_tense").getJSONObject("present_perfect_continuous_tense");
            }else if (ACTION_FOR.equals(AppConstants.SIMPLE_PAST_TENSE)){
                dataobj=tenseObject.getJSONObject("past_tense").getJSONObject("past_indefinite_tense");
            }else if (ACTION_FOR.equals(AppConstants.PAST_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("past_tense").getJSONObject("past_continuous_tense");
            }else if (ACTION_FOR.equals(AppConstants.PAST_PERFECT_TENSE)){
                dataobj=tenseObject.getJSONObject("past_tense").getJSONObject("past_perfect_tense");
            }else if (ACTION_FOR.equals(AppConstants.PAST_PERFECT_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("past_tense").getJSONObject("past_perfect_continuous_tense");
            }else if (ACTION_FOR.equals(AppConstants.SIMPLE_FUTURE_TENSE)){
                dataobj=tenseObject.getJSONObject("future_tense").getJSONObject("future_indefinite_tense");
            }else if (ACTION_FOR.equals(AppConstants.FUTURE_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("future_tense").getJSONObject("future_continuous_tense");
            }else if (ACTION_FOR.equals(AppConstants.FUTURE_PERFECT_TENSE)){
                dataobj=tenseObject.getJSONObject("future_tense").getJSONObject("future_perfect_tense");
            }else if (ACTION_FOR.equals(AppConstants.FUTURE_PERFECT_CONTINUOUS_TENSE)){
                dataobj=tenseObject.getJSONObject("future_tense").getJSONObject("future_perfect_continuous_tense");
            }

            LayoutInflater li = LayoutInflater.from(activity);
            // Inflated with no parent and filled in before being appended to dynamicRoot, so the
            // main header is always the first view this method adds.
            View MainHeader = li.inflate(R.layout.main_header, null);
            LinearLayout root_ex_lout=MainHeader.findViewById(R.id.root_example_lout);
            TextView root_example=MainHeader.findViewById(R.id.root_example);
            TextView Main_Header=MainHeader.findViewById(R.id.main_header);
            TextView Main_Description=MainHeader.findViewById(R.id.main_Description);
            Main_Header.setText(dataobj.getString("main_heading"));
            Main_Description.setText(dataobj.getString("main_defination"));
            root_example.setText(dataobj.getString("example"));
            // An empty example hides its whole box instead of showing a blank one; the same check
            // is repeated for each section and subsection.
            if (dataobj.getString("example").equals("")){
                root_ex_lout.setVisibility(View.GONE);
            }else{
                root_ex_lout.setVisibility(View.VISIBLE);
            }
            dynamicRoot.addView(MainHeader);

            // Each "type" entry becomes one sub_header view, in array order. Its "subtype" entries
            // are inflated into that view's sub_ex_lout before the view itself is appended to
            // dynamicRoot.
            JSONArray typeDataarry = dataobj.getJSONArray("type");
            for (int i = 0; i < typeDataarry.length(); i++) {
                JSONObject Subtypedata = typeDataarry.getJSONObject(i);
                View Subheader = li.inflate(R.layout.sub_header, null);
                LinearLayout sub_ex_lout = Subheader.findViewById(R.id.sub_header2_root_lout);
                LinearLayout main_ex_lout = Subheader.findViewById(R.id.main_example_lout);
                TextView sub_heading = Subheader.findViewById(R.id.sub_header);
                TextView sub_description = Subheader.findViewById(R.id.sub_description);
                TextView sub_example = Subheader.findViewById(R.id.sub_example);
                sub_heading.setText(Subtypedata.getString("heading"));
                sub_description.setText(Subtypedata.getString("defination"));
                sub_example.setText(Subtypedata.getString("example"));
                // getString throws JSONException when a key is missing, so one incomplete entry
                // stops the build at that point.
                if (Subtypedata.getString("example").equals("")){
                    main_ex_lout.setVisibility(View.GONE);
                }else{
                    main_ex_lout.setVisibility(View.VISIBLE);
                }
                JSONArray sub2arry = Subtypedata.getJSONArray("subtype");
                for (int j=0;j<sub2arry.length();j++){
                    JSONObject subtype2Data=sub2arry.getJSONObject(j);
                    View SubHeader2 = li.inflate(R.layout.sub_header2, null);
                    LinearLayout Subheader2_example_lout=SubHeader2.findViewById(R.id.sub_example_lout);
                    TextView sub_header=SubHeader2.findViewById(R.id.sub_sub_header);
                    TextView sub_description2=SubHeader2.findViewById(R.id.sub_sub_description);
                    TextView sub_example2=SubHeader2.findViewById(R.id.sub_sub_example);

                    // The number restarts at 1 for each type entry, because j counts from 0 within
                    // it; for example, the third subtype is labelled with number_toRoman(3), then
                    // ". ", then its heading.
                    sub_header.setText(IntegerToRoman.number_toRoman(j+1)+"."+" "+subtype2Data.getString("heading"));
                    sub_description2.setText(subtype2Data.getString("defination"));
                    sub_example2.setText(subtype2Data.getString("example"));
                    if (subtype2Data.getString("example").equals("")){
                        Subheader2_example_lout.setVisibility(View.GONE);
                    }else{
                        Subheader2_example_lout.setVisibility(View.VISIBLE);
                    }
                    // Subsections are added to this section's container, not to dynamicRoot, so
                    // they stay grouped under their section heading.
                    sub_ex_lout.addView(SubHeader2);
                }
                dynamicRoot.addView(Subheader);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The chapter JSON, decrypted with the key/IV pair kept in the database.
     */
    protected JSONObject readChapter() throws Exception {
        // The stored value is read with an empty default, and that value is passed as the cipher
        // key below.
        String cipherKey = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
        // The helper opened in onCreate is closed and replaced by one opened after SQLCipher is
        // initialised.
        CommonFunction.InitializeSQLCipher(activity, database, cipherKey);
        dbHelper.close();
        dbHelper = new SqlLiteDbHelper(activity);
        dbHelper.openDataBase();
        // The list must hold at least two entries. Index 1 is passed as the first argument and
        // index 0 as the second, and the encrypted chapter text read from the same helper is the
        // third.
        ArrayList<String> IvrKeyList = dbHelper.Get_IvrKey(activity);
        String jsonData=AESEnDecryption.decryptStrAndFromBase64(IvrKeyList.get(1),IvrKeyList.get(0),dbHelper.Get_ChapterDetail(activity));
        // The decrypted text must be a JSON object; setData then requires a "tense" key at its top
        // level.
        return new JSONObject(jsonData);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the slide animation applies to this activity's
        // closing.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    protected void onDestroy() {
        // Both ad views are created in LoadAdd during onCreate, so they exist by the time
        // onDestroy runs.
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Handles the home button the same way as the back key: finish first, then the same
            // animation pair.
            finish();
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
        // The result of the superclass call is returned for every item, including home.
        return super.onOptionsItemSelected(item);
    }

}
