/*
 * Keeps static handles to the running application object and its context for code lacking a
 * Context.
 */
package com.tordarix.tense_hindi.activity;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    public static Context context;


    private static MyApplication instance=null;
    public static MyApplication getInstance() {
        return instance;
    }
    public MyApplication() {
        instance = this;
    }



    @Override
    public void onCreate() {        super.onCreate();
        // Set only here, so context is null until onCreate runs.
        context=getApplicationContext();
    }
}
