/*
 * Robolectric tests of GameBaseActivity through the subclass Game, which counts initSDK calls,
 * logs in with a fixed openId and keeps the web view given to addJavascriptInterface. Each test
 * gets a freshly set-up activity from the field initializer. answer replays the activity's last
 * permission request with the given grant results, and shown encodes the visibility of four views
 * as letters.
 */
package com.gallano.yx.wdbase;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.mc.microbody.bean.LoadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameBaseActivityTest {
    private final Game game = start();

    public static class Game extends GameBaseActivity {
        int inits;
        GameWebView bridged;

        @Override
        protected void initSDK() {
            inits++;
        }

        @Override
        protected void onLogin() {
            LoadParams params = new LoadParams();
            params.openId = "a b&c";
            loadGameUrl(params);
        }

        @Override
        protected void addJavascriptInterface(GameWebView webView) {
            bridged = webView;
        }
    }

    private static Game start() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    private static void answer(Game game, int... results) {
        // The request code is read back from the last request, so it matches whatever code the
        // activity used; the permissions argument is left null.
        game.onRequestPermissionsResult(shadowOf(game).getLastRequestedPermission().requestCode, null, results);
    }

    /** Overlay, button, progress bar, web view: V visible, I invisible, G gone. */
    private String shown() {
        String s = "";
        for (View v : new View[]{game.mLoginView, game.mLoginView.loginBtn, game.mLoginView.progressBar, game.mGameWebView}) {
            // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, which index 'V', 'I' and 'G' in this
            // string; for example, GONE gives charAt(8), which is 'G'.
            s += "V   I   G".charAt(v.getVisibility());
        }
        return s;
    }

    @Test
    public void loginViewStates() {
        LoginView v = game.mLoginView;
        assertEquals(R.drawable.mc_game_base_login_btn, shadowOf(v.loginBtn.getDrawable()).getCreatedFromResId());
        v.showLoginBtn();
        assertEquals("VVGI", shown());
        v.showLoginPage();
        assertEquals("VGGI", shown());
        v.loginSuccess();
        assertEquals("GGGI", shown());
    }

    @Test
    public void startShowsProgressOverHiddenWebView() {
        // Right after setup, the overlay and progress bar are visible, the button is gone and the
        // web view is invisible.
        assertEquals("VGVI", shown());
        assertEquals(game.findViewById(R.id.mc_game_base_webview_container), game.bridged.getParent());
    }

    @Test
    public void grantedPermissionRunsInitSdkOnce() {
        answer(game, PERMISSION_GRANTED);
        // The first answer used up the pending listener, so this second answer adds no init.
        answer(game, PERMISSION_GRANTED);
        assertEquals(1, game.inits);
        shadowOf(game.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // With the permission already granted, a new activity reaches initSDK without any answer.
        assertEquals(1, start().inits);
    }

    @Test
    public void deniedCancelledOrLateResultRunsNothing() {
        answer(game, PERMISSION_DENIED);
        Game cancelled = start();
        // No results at all stands for a cancelled dialog, which counts as a denial; with the
        // first denial this gives two toasts.
        answer(cancelled);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请同意权限，重新打开", ShadowToast.getTextOfLatestToast());
        // This activity is destroyed before its answer arrives, so granting afterwards must run
        // nothing.
        Game late = Robolectric.buildActivity(Game.class).setup().destroy().get();
        answer(late, PERMISSION_GRANTED);
        assertEquals(0, game.inits + cancelled.inits + late.inits);
    }

    @Test
    public void loginButtonLoadsTheGame() {
        game.showLoginPage();
        game.mLoginView.loginBtn.performClick();
        // The space and the ampersand in the openId are percent-encoded in the query string.
        assertEquals("http://localhost:8080/?openId=a%20b%26c", shadowOf((WebView) game.mGameWebView.getView()).getLastLoadedUrl());
        // After sdkInit, clickLogin and callLogin.
        assertEquals("jumpGamePage a b&c", ShadowLog.getLogsForTag("AnalysisMicro").get(3).msg);
        assertEquals("VGVV", shown());
    }

    @Test
    public void finishedPageHidesOverlay() {
        WebView web = (WebView) game.mGameWebView.getView();
        // A null URL is passed, since finishing any page is enough to hide the overlay.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals("GGGI", shown());
    }

    @Test
    public void showLoginPageHidesGame() {
        game.onLogin();
        game.showLoginPage();
        assertEquals("VVGI", shown());
    }

    @Test
    public void focusHidesSystemBars() {
        game.onWindowFocusChanged(true);
        int bars = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // The mask ignores any other flags, such as immersive sticky, that the decor view may also
        // carry.
        assertEquals(bars, game.getWindow().getDecorView().getSystemUiVisibility() & bars);
    }
}
