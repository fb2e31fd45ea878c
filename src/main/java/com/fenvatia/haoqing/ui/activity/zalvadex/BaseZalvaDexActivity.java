/*
 * Gives activities a shared toolbar setup that runs again after every setContentView overload,
 * once the new view hierarchy exists. The setup finds the toolbar, a centre title view and a right
 * button by id, then installs the toolbar as the support action bar. It wires navigation clicks to
 * a back press and hands the action bar to configureActionBar. Subclasses can override
 * configureActionBar and bindToolbarNavigation to change the up arrow or the click handling.
 * onCreate only adjusts the status bar mode, so the toolbar fields stay null until content is set.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.Nullable;

import app.util7.StatusBarUtils;

@StabilityInferred(parameters = 0)
public abstract class BaseZalvaDexActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> {
    public static final int $stable = 8;

    @Nullable
    public AppCompatTextView baseToolbarRightButton;

    @Nullable
    public AppCompatTextView titleTv;

    @Nullable
    public ActionBar supportActionBar;

    @Nullable
    public Toolbar toolbar;

    @SensorsDataInstrumented
    public static final void onNavigationClick(BaseZalvaDexActivity baseZalvaDexActivity, View view) {
        baseZalvaDexActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void initToolbar() {
        // Each lookup may return null when the current layout lacks that id, so every field here
        // is nullable and callers must check it.
        this.toolbar = (Toolbar) findViewById(com.fenvatia.haoqing.scale.R.id.base_toolbar);
        this.titleTv = (AppCompatTextView) findViewById(com.fenvatia.scale.R.id.base_toolbar_center_title);
        this.baseToolbarRightButton = (AppCompatTextView) findViewById(com.fenvatia.scale.R.id.base_toolbar_right_button);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // The support action bar must be set before getSupportActionBar is read, so that the
            // action bar returned below wraps this toolbar.
            setSupportActionBar(toolbar);
            bindToolbarNavigation(this.toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            this.supportActionBar = supportActionBar;
            if (supportActionBar != null) {
                if (supportActionBar != null) {
                    // Turns off the action bar's own title text; nothing in this method writes to
                    // titleTv.
                    supportActionBar.setDisplayShowTitleEnabled(false);
                }
                // Runs only when an action bar exists, so overriding configureActionBar never sees
                // the no-toolbar case from here.
                configureActionBar(this.supportActionBar);
            }
        }
    }

    @Nullable
    public final AppCompatTextView getBase_toolbar_right_button() {
        return this.baseToolbarRightButton;
    }

    @Nullable
    public final AppCompatTextView getMTitleTv() {
        return this.titleTv;
    }

    @Nullable
    public final Toolbar getMToolbar() {
        return this.toolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarMode(this, false);
    }

    /**
     * Default action bar setup: enables the home/up button and swaps in the back-arrow drawable;
     * each call is guarded so a null bar is ignored.
     */
    public void configureActionBar(@Nullable ActionBar supportActionBar) {
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
        }
    }

    public final void setBase_toolbar_right_button(@Nullable AppCompatTextView appCompatTextView) {
        this.baseToolbarRightButton = appCompatTextView;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The lookups run after inflation; finding views before super.setContentView would leave
        // every field null.
        initToolbar();
    }

    public final void setMTitleTv(@Nullable AppCompatTextView appCompatTextView) {
        this.titleTv = appCompatTextView;
    }

    public final void setMToolbar(@Nullable Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Nullable
    public final ActionBar getToolbarActionBar() {
        return this.supportActionBar;
    }

    public final void setToolbarActionBar(@Nullable ActionBar supportActionBar) {
        this.supportActionBar = supportActionBar;
    }

    @Override
    public void setContentView(@Nullable View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    public void setContentView(@Nullable View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
    }

    /**
     * Overridable hook; a null toolbar installs no listener, and the default routes clicks through
     * onNavigationClick.
     */
    public void bindToolbarNavigation(@Nullable Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        }
    }
}
