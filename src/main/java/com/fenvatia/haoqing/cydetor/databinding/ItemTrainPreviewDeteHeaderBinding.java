/*
 * Wraps a layout whose root view is itself a RecyclerView. That view is exposed both as the
 * binding root and as rvPlanDate. An instance comes from inflate, which inflates
 * item_train_preview_dete_header and hands the result to bind, or from bind on an existing view.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.cydetor.R;

public final class ItemTrainPreviewDeteHeaderBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvPlanDate;

    private ItemTrainPreviewDeteHeaderBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvPlanDate) {
        this.rootView = rootView;
        this.rvPlanDate = rvPlanDate;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainPreviewDeteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainPreviewDeteHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so parent supplies only layout parameters; the view is
        // added to parent afterwards, and only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_train_preview_dete_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainPreviewDeteHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens: the root is cast directly, so rvPlanDate and getRoot return the
        // same object. A root of any other type throws ClassCastException.
        RecyclerView rvPlanDate = (RecyclerView) rootView ;

        return new ItemTrainPreviewDeteHeaderBinding((RecyclerView) rootView, rvPlanDate);
    }
}
