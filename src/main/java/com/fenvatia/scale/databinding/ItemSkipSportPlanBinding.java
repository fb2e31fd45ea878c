/*
 * Holds typed references to the views of the item_skip_sport_plan layout: the root, one ImageView
 * and two TextViews. inflate builds the layout and passes its root to bind. bind checks the three
 * children by ID in order and throws with the resource name of the first one missing. The root
 * ConstraintLayout is exposed twice, as cl and through getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemSkipSportPlanBinding implements ViewBinding {
    /**
     * cl is the same object as rootView, because bind passes the root for both parameters; it is a
     * public handle to the root alongside getRoot.
     */
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvOpenTip;
    @NonNull
    public final TextView tvTipDes;

    private ItemSkipSportPlanBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.cl = constraintLayout2;
        this.ivTopBg = imageView;
        this.tvOpenTip = textView;
        this.tvTipDes = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSkipSportPlanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSkipSportPlanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it.
        // attachToRoot stays false so the returned view is the item itself.
        View inflate = layoutInflater.inflate(R.layout.item_skip_sport_plan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSkipSportPlanBinding bind(@NonNull View view) {
        // The cast happens before any child lookup, so a root of another type fails with
        // ClassCastException even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.iv_top_bg;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_top_bg);
        if (imageView != null) {
            i = R.id.tv_open_tip;
            TextView textView = (TextView) view.findViewById(R.id.tv_open_tip);
            if (textView != null) {
                i = R.id.tv_tip_des;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_tip_des);
                if (textView2 != null) {
                    return new ItemSkipSportPlanBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
