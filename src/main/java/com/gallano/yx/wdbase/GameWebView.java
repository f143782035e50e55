package com.gallano.yx.wdbase;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/** The game's X5 web view, with JavaScript on for the page and its bridge. */
public class GameWebView extends WebView {
    public GameWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void addParent(FrameLayout parent) {
        parent.addView(this);
    }
}
