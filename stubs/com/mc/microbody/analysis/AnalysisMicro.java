// Stand-in for the maker's analytics: logs each event under one tag.
package com.mc.microbody.analysis;

import android.util.Log;

public class AnalysisMicro {
    public static final String TAG = "AnalysisMicro";
    private static final AnalysisMicro INSTANCE = new AnalysisMicro();

    public static AnalysisMicro getInstance() {
        return INSTANCE;
    }

    public void logSdkInit() {
        Log.i(TAG, "sdkInit");
    }

    public void onClickLogin() {
        Log.i(TAG, "clickLogin");
    }

    public void callLogin() {
        Log.i(TAG, "callLogin");
    }

    public void jumpGamePage(String openId) {
        Log.i(TAG, "jumpGamePage " + openId);
    }
}
