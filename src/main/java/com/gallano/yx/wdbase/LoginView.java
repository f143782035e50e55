/*
 * Draws an overlay above the game web view, with a background image, a login button and a progress
 * bar. Each constructor calls initView, which inflates the layout into this view and loads both
 * images through ResUtil by resource name. The show and login methods switch between four states
 * by setting the visibility of the overlay, button and spinner together.
 */
package com.gallano.yx.wdbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mc.common.basics.utils.ResUtil;

public class LoginView extends FrameLayout {
    public LoginView(Context context) {
        super(context);
        initView();
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageView bgIv;
    public ImageView loginBtn;
    public ProgressBar progressBar;

    public void initView() {
        // Passing this as the root attaches the inflated layout, so the returned view is this
        // overlay itself.
        View view = inflate(getContext(), R.layout.ui_base_game_login_view, this);
        bgIv = view.findViewById(R.id.mc_game_base_login_bg);
        loginBtn = view.findViewById(R.id.mc_game_base_login_btn);
        progressBar = view.findViewById(R.id.mc_game_base_login_progress);
        bgIv.setImageResource(ResUtil.drawable("mc_game_base_login_bg"));
        loginBtn.setImageResource(ResUtil.drawable("mc_game_base_login_btn"));
    }

    public void showProgress() {
        setVisibility(VISIBLE);
        loginBtn.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void loginSuccess() {
        setVisibility(GONE);
        loginBtn.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public void showLoginBtn() {
        setVisibility(VISIBLE);
        loginBtn.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Unlike loginSuccess, this keeps the overlay and its background visible while hiding both the
     * button and the spinner.
     */
    public void showLoginPage() {
        setVisibility(VISIBLE);
        loginBtn.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }
}
