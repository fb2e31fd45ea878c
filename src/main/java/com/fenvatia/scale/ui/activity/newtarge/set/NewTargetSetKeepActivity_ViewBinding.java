/*
 * Binds NewTargetSetKeepActivity's view fields and click handlers, and releases them again. The
 * constructor finds each required view by id in the source view and assigns it to the matching
 * field. The four clickable views get debouncing listeners that all call onClickEvent, and each is
 * kept in a field so unbind can detach it. unbind nulls every field and listener, and a second
 * call throws.
 */
package com.fenvatia.scale.ui.activity.newtarge.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;

public class NewTargetSetKeepActivity_ViewBinding implements Unbinder {
    private NewTargetSetKeepActivity target;

    private View nextView;
    private View minWeightView;
    private View maxWeightView;
    private View setWeightView;

    /**
     * Uses the window's decor view as the source, so it must be called after the content view is
     * set.
     */
    @UiThread
    public NewTargetSetKeepActivity_ViewBinding(NewTargetSetKeepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTargetSetKeepActivity_ViewBinding(final NewTargetSetKeepActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming the field and method
        // involved.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
        target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
        nextView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run onClickEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickEvent(v);
            }
        });

        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
        target.arrowRoundRectView = Utils.findRequiredView(source, R.id.tips_layout, "field 'arrowRoundRectView'");
        view = Utils.findRequiredView(source, R.id.tv_min_weight, "field 'mMinWeightTv' and method 'onClickEvent'");
        target.mMinWeightTv = Utils.castView(view, R.id.tv_min_weight, "field 'mMinWeightTv'", TextView.class);
        minWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickEvent(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_max_weight, "field 'mMaxWeightTv' and method 'onClickEvent'");
        target.mMaxWeightTv = Utils.castView(view, R.id.tv_max_weight, "field 'mMaxWeightTv'", TextView.class);
        maxWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickEvent(v);
            }
        });

        target.mTargetRuler = Utils.findRequiredViewAsType(source, R.id.target_ruler, "field 'mTargetRuler'", RulerWheel.class);
        target.mSelectWeightUnitTv = Utils.findRequiredViewAsType(source, R.id.target_weight_unit, "field 'mSelectWeightUnitTv'", TextView.class);
        target.mSelectMinIv = Utils.findRequiredViewAsType(source, R.id.iv_select_min, "field 'mSelectMinIv'", ImageView.class);
        target.mSelectMaxIv = Utils.findRequiredViewAsType(source, R.id.iv_select_max, "field 'mSelectMaxIv'", ImageView.class);
        target.mNoVelroNoLayout = Utils.findRequiredViewAsType(source, R.id.target_no_weight, "field 'mNoVelroNoLayout'", LinearLayout.class);
        target.mTargetSetLayout = Utils.findRequiredViewAsType(source, R.id.layout_target_keep, "field 'mTargetSetLayout'", NestedScrollView.class);
        // This view has a click handler but no field. It is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_to_set_weight, "method 'onClickEvent'");
        setWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClickEvent(v);
            }
        });
    }

    /**
     * The binding must be released exactly once. target is cleared first, so a repeated call hits
     * the check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewTargetSetKeepActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNextTv = null;
        target.mTipsTv = null;
        target.arrowRoundRectView= null;
        target.mMinWeightTv = null;
        target.mMaxWeightTv = null;
        target.mTargetRuler = null;
        target.mSelectWeightUnitTv = null;
        target.mSelectMinIv = null;
        target.mSelectMaxIv = null;
        target.mNoVelroNoLayout = null;
        target.mTargetSetLayout = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // listeners hold through target.
        nextView.setOnClickListener(null);
        nextView = null;
        minWeightView.setOnClickListener(null);
        minWeightView = null;
        maxWeightView.setOnClickListener(null);
        maxWeightView = null;
        setWeightView.setOnClickListener(null);
        setWeightView = null;
    }
}
