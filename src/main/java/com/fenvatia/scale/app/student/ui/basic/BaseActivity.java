/*
 * Base activity that puts a shared toolbar layout into the support action bar and adds title and
 * keyboard helpers. Each setContentView overload attaches the content first. It then looks up the
 * toolbar views by id and, unless disabled, makes the navigation button call onBackPressed. Two
 * flags are read at fixed moments: statusBarTransparent once in onCreate after the superclass
 * runs, and toolbarBackEnabled on every setContentView call, so their setters must run before
 * those points. Subclasses customise the bar through configureToolbar and configureActionBar,
 * which findToolbarViews calls.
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.permission.PermissionHelper;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

public class BaseActivity extends YmBasicActivity {
    protected Toolbar toolbar;
    protected ActionBar actionBar;
    /**
     * Both stay null until setContentView runs, and also when the layout lacks the matching ids;
     * the title setters then silently do nothing.
     */
    protected AppCompatTextView centerTitle, rightButton;

    /**
     * Fetched on the first hideSoftKeyboard call and reused afterwards.
     */
    private InputMethodManager inputMethodManager;
    private boolean toolbarBackEnabled = true;
    private boolean statusBarTransparent = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The storage permission result is only logged, and only for a recreated activity with
        // non-null saved state; nothing else here depends on it.
        if(savedInstanceState != null){
            if(!PermissionHelper.hasStoragePermission(this)){
                Log.e("gg", "no permissions no permissions " + getComponentName().getClassName());
            }else{
                Log.e("gg", "permission---------> " + getComponentName().getClassName());
            }
        }

        super.onCreate(savedInstanceState);

        // Read after super.onCreate, so a subclass must call setNeedStatusBarTransparent(false)
        // before calling super.onCreate to keep the status bar opaque.
        if (statusBarTransparent)
            StatusBarUtils.setStatusBarTransparent(this);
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar can only be found once the layout is attached, so lookup follows
        // super.setContentView; a second call repeats the lookup and rebinds the action bar.
        findToolbarViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findToolbarViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findToolbarViews();
        if (toolbarBackEnabled)
            setupToolbarBack();
    }

    protected void findToolbarViews() {
        toolbar = findViewById(R.id.base_toolbar);
        centerTitle = findViewById(R.id.base_toolbar_center_title);
        rightButton = findViewById(R.id.base_toolbar_right_button);
        if (toolbar != null) {
            // setSupportActionBar must run before getSupportActionBar can return the bar for this
            // toolbar; the built-in title is then hidden so centerTitle carries the title text.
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
                    // Reports the click to VdsAgent before navigating back.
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
        // This is an exact equality check, so a mode that combines the hidden state with adjust
        // flags does not match and falls through to the hide branch.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 打开软件盘的界面不弹出键盘
        } else {
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * set a flag to judge whether the status bar can be transparent
     *
     * @param isTransparent true is transparent, default value is true
     */
    public void setNeedStatusBarTransparent(boolean isTransparent) {
        statusBarTransparent = isTransparent;
    }
}
