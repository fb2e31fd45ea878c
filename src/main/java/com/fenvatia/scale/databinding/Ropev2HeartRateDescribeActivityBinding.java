/*
 * Wraps the heart-rate description screen's root view and its required children in one object.
 * Callers get an instance from inflate, which builds the layout and hands it to bind, or they call
 * bind directly on a view inflated elsewhere. bind looks up each child in turn and either returns
 * a binding with every field set or throws. The title area is kept as its own nested binding
 * rather than as a plain view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;

/**
 * Holds direct references to the views of dralerex_heart_rate_describe_activity so callers skip
 * repeated lookups. Every field is non-null once an instance exists, because bind is the only path
 * to the private constructor.
 */
public final class Ropev2HeartRateDescribeActivityBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; it is the same object that bind received,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bpmAerobicRangeTv;

    @NonNull
    public final TextView bpmAnaerobicRangeTv;

    @NonNull
    public final TextView bpmBurnRangeTv;

    @NonNull
    public final TextView bpmLimitRangeTv;

    @NonNull
    public final TextView bpmStillRangeTv;

    @NonNull
    public final TextView bpmWarmRangeTv;

    @NonNull
    public final ItemMainTitleLayoutBinding mTitleLayout;

    @NonNull
    public final TextView maxHeartRareTv;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null
     * here.
     */
    private Ropev2HeartRateDescribeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bpmAerobicRangeTv, @NonNull TextView bpmAnaerobicRangeTv, @NonNull TextView bpmBurnRangeTv, @NonNull TextView bpmLimitRangeTv, @NonNull TextView bpmStillRangeTv, @NonNull TextView bpmWarmRangeTv, @NonNull ItemMainTitleLayoutBinding mTitleLayout, @NonNull TextView maxHeartRareTv) {
        this.rootView = rootView;
        this.bpmAerobicRangeTv = bpmAerobicRangeTv;
        this.bpmAnaerobicRangeTv = bpmAnaerobicRangeTv;
        this.bpmBurnRangeTv = bpmBurnRangeTv;
        this.bpmLimitRangeTv = bpmLimitRangeTv;
        this.bpmStillRangeTv = bpmStillRangeTv;
        this.bpmWarmRangeTv = bpmWarmRangeTv;
        this.mTitleLayout = mTitleLayout;
        this.maxHeartRareTv = maxHeartRareTv;
    }

    @NonNull
    public static Ropev2HeartRateDescribeActivityBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress. When a lookup returns null, the nested ifs
        // fall through with i still naming that view, so the exception reports the first missing
        // child. For example, if bpmBurnRangeTv is absent, i was last set to R.id.bpmBurnRangeTv
        // and the message carries its resource name.
        int i = R.id.bpmAerobicRangeTv;
        TextView bpmAerobicRangeTv = view.findViewById(R.id.bpmAerobicRangeTv);
        if (bpmAerobicRangeTv != null) {
            i = R.id.bpmAnaerobicRangeTv;
            TextView bpmAnaerobicRangeTv = view.findViewById(R.id.bpmAnaerobicRangeTv);
            if (bpmAnaerobicRangeTv != null) {
                i = R.id.bpmBurnRangeTv;
                TextView bpmBurnRangeTv = view.findViewById(R.id.bpmBurnRangeTv);
                if (bpmBurnRangeTv != null) {
                    i = R.id.bpmLimitRangeTv;
                    TextView bpmLimitRangeTv = view.findViewById(R.id.bpmLimitRangeTv);
                    if (bpmLimitRangeTv != null) {
                        i = R.id.bpmStillRangeTv;
                        TextView bpmStillRangeTv = view.findViewById(R.id.bpmStillRangeTv);
                        if (bpmStillRangeTv != null) {
                            i = R.id.bpmWarmRangeTv;
                            TextView bpmWarmRangeTv = view.findViewById(R.id.bpmWarmRangeTv);
                            if (bpmWarmRangeTv != null) {
                                i = R.id.mTitleLayout;
                                // The title is found as a plain View and then wrapped by
                                // ItemMainTitleLayoutBinding.bind, so mTitleLayout holds a
                                // binding, not the view itself. This wrapping happens before
                                // maxHeartRareTv is looked up.
                                View titleLayoutView = view.findViewById(R.id.mTitleLayout);
                                if (titleLayoutView != null) {
                                    ItemMainTitleLayoutBinding titleLayoutBinding = ItemMainTitleLayoutBinding.bind(titleLayoutView);
                                    i = R.id.maxHeartRareTv;
                                    TextView maxHeartRareTv = view.findViewById(R.id.maxHeartRareTv);
                                    if (maxHeartRareTv != null) {
                                        // The cast assumes the layout root is a ConstraintLayout;
                                        // a root of another type fails here with
                                        // ClassCastException.
                                        return new Ropev2HeartRateDescribeActivityBinding((ConstraintLayout) view, bpmAerobicRangeTv, bpmAnaerobicRangeTv, bpmBurnRangeTv, bpmLimitRangeTv, bpmStillRangeTv, bpmWarmRangeTv, titleLayoutBinding, maxHeartRareTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2HeartRateDescribeActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent and false means the view is inflated without parent layout params and
        // is not attached anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2HeartRateDescribeActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent is used only so the inflated root gets
        // layout params from it, and attaching is done separately below when z is set.
        View view = layoutInflater.inflate(R.layout.dralerex_heart_rate_describe_activity, viewGroup, false);
        // When z is true, the view is added to viewGroup as its last child before binding; with z
        // false, adding it is left to the caller.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
