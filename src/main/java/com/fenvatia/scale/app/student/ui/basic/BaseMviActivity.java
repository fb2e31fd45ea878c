/*
 * Abstract MVI activity base with the same toolbar wiring as the plain activity base, plus a left
 * toolbar button lookup and a show-keyboard helper. Every setContentView overload calls bindViews
 * to find the toolbar views by id and bind the support action bar. Unless disabled, it then routes
 * navigation clicks to onBackPressed. In onCreate the status bar text mode is applied from
 * statusBarTextDark, which defaults to false, so setStatusBarTextDark must run before that point.
 */
package com.fenvatia.scale.app.student.ui.basic;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.ui.activity.YmBaseMviActivity;

public abstract class BaseMviActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends YmBaseMviActivity<V, P> {
    protected Toolbar toolbar;
    protected ActionBar actionBar;
    /**
     * Each of these is null when the layout lacks its id; leftButton is only looked up, never
     * configured here.
     */
    protected AppCompatTextView leftButton, centerTitle, rightButton;

    private InputMethodManager inputMethodManager;
    private boolean toolbarBackEnabled = true;
    private boolean statusBarTextDark = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so a subclass that wants dark status bar text must set
        // the flag before calling super.onCreate.
        StatusBarUtils.setStatusBarMode(this, statusBarTextDark);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // bindViews needs the attached layout, so it follows super.setContentView.
        // toolbarBackEnabled is read here, so setEnableToolbarBack must be called first.
        bindViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    protected void bindViews() {
        toolbar = findViewById(R.id.base_toolbar);
        centerTitle = findViewById(R.id.base_toolbar_center_title);
        leftButton = findViewById(R.id.base_toolbar_left_btn);
        rightButton = findViewById(R.id.base_toolbar_right_button);
        if (toolbar != null) {
            // The support action bar must be set before getSupportActionBar can return it; the
            // default title is hidden so centerTitle shows the text.
            setSupportActionBar(toolbar);
            configureToolbar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                configureActionBar(actionBar);
            }
        }
    }

    protected void setupToolbarBack() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onBackPressed();
                }
            });
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.btn_title_g_back);
            }
        }
    }

    protected void configureToolbar(Toolbar toolbar) {
    }

    protected void configureActionBar(ActionBar actionBar) {
    }

    public void setEnableToolbarBack(boolean isEnable) {
        toolbarBackEnabled = isEnable;
    }

    public void setTitleText(String title) {
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
    }

    public void setTitleText(@StringRes int resId) {
        if (centerTitle != null) {
            centerTitle.setText(resId);
        }
    }

    public void hideSoftKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Only an exact SOFT_INPUT_STATE_HIDDEN mode skips hiding; a mode that also carries adjust
        // flags falls through.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 打开软件盘的界面不弹出键盘
        } else {
            // Without a focused view there is no window token, so the call is skipped.
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyboard(View editText) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // If the system service is unavailable, the method returns without doing anything.
        if (inputMethodManager == null)
            return;

        // The view is focused first because the input method shows for the focused view.
        // SHOW_IMPLICIT marks the request as not made explicitly by the user. editText must not be
        // null.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setStatusBarTextDark(boolean statusBarTextDark) {
        this.statusBarTextDark = statusBarTextDark;
    }
}
