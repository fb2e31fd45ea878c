/*
 * Binds seven views of RopeV2SettingActivityNew to three click handlers. The heart-rate warning
 * description and the delete view call onHeartRatesViewClick. The teach, teach-book, upgrade and
 * device-name entries call onOtherViewClick, and the target-count entry alone calls
 * onTargetViewClick. Each view is stored in a field and given a debounced listener, and unbind,
 * callable once, removes those listeners and nulls every reference. Lookups start at the window's
 * decor view unless a root is passed.
 */
package com.fenvatia.scale.dralerex.setting;
import com.fenvatia.haoqing.dralerex.setting.RopeV2SettingActivityNew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public final class RopeV2SettingActivityNew_ViewBinding implements Unbinder {

    /**
     * Non-null only while bound; unbind uses it as its single-use guard.
     */
    private RopeV2SettingActivityNew activity;

    private View heartRateWarningDescription;

    private View deleteTv;

    private View teachView;

    private View teachBookView;

    private View upgradeView;

    private View deviceNameView;

    private View targetCountView;

    @UiThread
    public RopeV2SettingActivityNew_ViewBinding(RopeV2SettingActivityNew activity) {
        // Delegates with the decor view, so the content view must already be set, or the first
        // required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RopeV2SettingActivityNew target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so a second call throws the cleared-bindings exception instead
        // of a NullPointerException on a nulled field.
        this.activity = null;

        // Listeners are removed in the order the constructor added them. Each anonymous listener
        // holds the activity, so a listener left on a view would keep the activity referenced from
        // that view.
        this.heartRateWarningDescription.setOnClickListener(null);
        this.heartRateWarningDescription = null;
        this.deleteTv.setOnClickListener(null);
        this.deleteTv = null;
        this.teachView.setOnClickListener(null);
        this.teachView = null;
        this.teachBookView.setOnClickListener(null);
        this.teachBookView = null;
        this.upgradeView.setOnClickListener(null);
        this.upgradeView = null;
        this.deviceNameView.setOnClickListener(null);
        this.deviceNameView = null;
        this.targetCountView.setOnClickListener(null);
        this.targetCountView = null;
    }

    @UiThread
    public RopeV2SettingActivityNew_ViewBinding(RopeV2SettingActivityNew activity, View decorView) {
        this.activity = activity;
        View view;

        // If this id is missing, findRequiredView throws IllegalStateException quoting the handler
        // name, and no later view gets bound.
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_heart_rate_warning_description, "method 'onHeartRatesViewClick'");
        this.heartRateWarningDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onHeartRatesViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.deleteTv, "method 'onHeartRatesViewClick'");
        this.deleteTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onHeartRatesViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_teach, "method 'onOtherViewClick'");
        this.teachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOtherViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_teach_book, "method 'onOtherViewClick'");
        this.teachBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOtherViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_upgrade, "method 'onOtherViewClick'");
        this.upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOtherViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_device_name, "method 'onOtherViewClick'");
        this.deviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onOtherViewClick(clickedView);
            }
        });
        // This is the last lookup, and the target-count view is the only view routed to
        // onTargetViewClick.
        view = Utils.findRequiredView(decorView, R.id.dralerex_setting_target_count, "method 'onTargetViewClick'");
        this.targetCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onTargetViewClick(clickedView);
            }
        });
    }
}
