/*
 * Hosts a web game behind a login overlay, leaving SDK setup, login and the JavaScript bridge to
 * subclasses. onCreate builds the overlay and a hidden web view, then asks McPermissions for
 * permissions; initSDK runs only if all are granted, and otherwise a toast asks the user to
 * reopen. Clicking the login button shows the spinner and calls onLogin. loadGameUrl reveals the
 * web view and loads the game, and when a page finishes loading the overlay is hidden;
 * showLoginPage hides the web view again and offers the login button.
 */
package com.gallano.yx.wdbase;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mc.common.basics.utils.FullScreenUtils;
import com.mc.common.basics.utils.ParamsBuilder;
import com.mc.microbody.analysis.AnalysisMicro;
import com.mc.microbody.analysis.config.AnalysisMicroConfig;
import com.mc.microbody.bean.LoadParams;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class GameBaseActivity extends FragmentActivity {

    /**
     * 业务的TAG
     */
    public static final String TAG = "McGame";

    protected GameWebView mGameWebView;
    private FrameLayout mContainerLayout;
    protected LoginView mLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_game_base);
        // Views are set up before the permission request, so the overlay already shows progress
        // while the permission dialog is up.
        initGameView();
        //统计，初始化SDK
        AnalysisMicro.getInstance().logSdkInit();
        McPermissions.requestPermissions(this, new McPermissionsListener() {
            @Override
            public void complete(boolean allGranted) {
                if (allGranted) {
                    initSDK();
                } else {
                    Toast.makeText(GameBaseActivity.this, "请同意权限，重新打开", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so McPermissions can complete the request started in onCreate.
        McPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets McPermissions when the activity is destroyed.
        McPermissions.reset();
    }

    private void initGameView() {
        mContainerLayout = findViewById(R.id.mc_game_base_webview_container);
        mLoginView = findViewById(R.id.mc_game_base_loginView);
        mLoginView.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计，点击登录
                AnalysisMicro.getInstance().onClickLogin();
                AnalysisMicro.getInstance().callLogin();
                mLoginView.showProgress();
                onLogin();
            }
        });
        mLoginView.showProgress();
        mGameWebView = new GameWebView(this);
        // The web view is attached but invisible, so the overlay's spinner is what the user sees
        // until loadGameUrl makes it visible.
        mGameWebView.setVisibility(View.INVISIBLE);
        mGameWebView.addParent(mContainerLayout);
        mGameWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // This fires for every finished page, so any completed load hides the whole
                // overlay.
                mLoginView.loginSuccess();
            }
        });
        // The subclass hook runs here, before any URL is loaded into the web view.
        addJavascriptInterface(mGameWebView);
    }

    /**
     * 拼接游戏Url并加载
     */
    protected void loadGameUrl(LoadParams params) {
        // ParamsBuilder joins the params onto the configured game URL.
        final String url = ParamsBuilder.builderRequestUrl(AnalysisMicroConfig.getGameUrl(), params);
        Log.e(TAG, "gameUrl: " + url);
        // The spinner covers the web view until onPageFinished hides the overlay.
        mLoginView.showProgress();
        mGameWebView.setVisibility(View.VISIBLE);
        mGameWebView.loadUrl(url);
        //统计，页面跳转
        AnalysisMicro.getInstance().jumpGamePage(params.openId);
    }

    /**
     * 显示登录页面
     */
    public void showLoginPage() {
        mGameWebView.setVisibility(View.INVISIBLE);
        mLoginView.showLoginBtn();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FullScreenUtils.onWindowFocusChanged(this, hasFocus);
    }

    /**
     * 初始化sdk
     */
    protected abstract void initSDK();

    /**
     * 登录，具体的SDK登录
     */
    protected abstract void onLogin();

    /**
     * 添加js到h5的js交互接口
     */
    protected abstract void addJavascriptInterface(GameWebView webView);

}
