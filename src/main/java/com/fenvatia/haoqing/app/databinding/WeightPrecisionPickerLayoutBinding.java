/*
 * Binds the weight precision picker layout. It inflates the layout, looks up its title bar, cancel
 * and save texts, list and containers by id, and keeps them in final fields. Both inflate
 * overloads end in bind, which is the only path that creates an instance, since the constructor is
 * private. bind checks the views in a fixed order and throws as soon as one is missing, so a
 * returned binding has every field set. The root view serves as both rootView and bgView.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class WeightPrecisionPickerLayoutBinding implements ViewBinding {
    /**
     * This is the same object as the root: bind takes it from rootView instead of searching for it
     * by id.
     */
    @NonNull
    public final ConstraintLayout bgView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvWeightPrecision;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitile;

    private WeightPrecisionPickerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgView, @NonNull ConstraintLayout content,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvWeightPrecision,
            @NonNull View topView, @NonNull TextView tvCancel, @NonNull TextView tvSave,
            @NonNull TextView tvTitile) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.content = content;
        this.rlTitle = rlTitle;
        this.rvWeightPrecision = rvWeightPrecision;
        this.topView = topView;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitile = tvTitile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightPrecisionPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightPrecisionPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself rather than
        // parent; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.weight_precision_picker_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent when bind runs, so a failed bind leaves that view
        // attached.
        return bind(root);
    }

    @NonNull
    public static WeightPrecisionPickerLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException here, before any missing-view check.
            ConstraintLayout bgView = (ConstraintLayout) rootView;

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_weight_precision;
            RecyclerView rvWeightPrecision = ViewBindings.findChildViewById(rootView, id);
            if (rvWeightPrecision == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_titile;
            TextView tvTitile = ViewBindings.findChildViewById(rootView, id);
            if (tvTitile == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups returned non-null views.
            return new WeightPrecisionPickerLayoutBinding((ConstraintLayout) rootView, bgView,
                    content, rlTitle, rvWeightPrecision, topView, tvCancel, tvSave, tvTitile);
        }
        // Example: if tv_save is absent, the block exits with id still set to R.id.tv_save, so the
        // message names that view. Lookups after it never run, so only the first missing view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
