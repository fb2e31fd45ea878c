/*
 * Connects HomeFragment's annotated fields and its click handler to views in an inflated layout.
 * The constructor looks up each required view by id, assigns it to the fragment, and routes clicks
 * on four views to onClickEvent through debouncing listeners. unbind reverses all of this and may
 * run only once per binding.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Clicked views are kept here so unbind can detach their listeners later.
     */
    private View viewOpenPermiss;

    private View viewSetting;

    private View viewRank;

    private View viewBack;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, if the id is missing from
        // the layout or the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mGradientBgView = Utils.findRequiredViewAsType(source, R.id.gradient_bg_view, "field 'mGradientBgView'", HomeGradientBgView.class);
        // The permission block is both a field and a click target, so it is found once as a plain
        // View, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_open_permiss, "field 'mOpenPermissLayout' and method 'onClickEvent'");
        target.mOpenPermissLayout = Utils.castView(view, R.id.ll_open_permiss, "field 'mOpenPermissLayout'", CustomBlockLayout.class);
        viewOpenPermiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.connect_state_tv = Utils.findRequiredViewAsType(source, R.id.connect_state_tv, "field 'connect_state_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickEvent'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClickEvent'");
        viewRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mGradientBgView = null;
        target.mOpenPermissLayout = null;
        target.connect_state_tv = null;

        // Removing the listeners stops the views from holding the fragment through their click
        // callbacks.
        viewOpenPermiss.setOnClickListener(null);
        viewOpenPermiss = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
