/*
 * Wraps a layout whose root is itself a single TextView, so the binding holds that one view twice:
 * as root and as tvFoodCommonCategory. The inflate overloads create the view and hand it to bind,
 * which does no child lookup, only a null check and a cast.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemFoodCommonCategoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvFoodCommonCategory;

    private ItemFoodCommonCategoryBinding(@NonNull TextView rootView,
                                          @NonNull TextView tvFoodCommonCategory) {
        this.rootView = rootView;
        this.tvFoodCommonCategory = tvFoodCommonCategory;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoodCommonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoodCommonCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the TextView itself, not the parent. The
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_food_common_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoodCommonCategoryBinding bind(@NonNull View rootView) {
        // Enforces the @NonNull contract at run time, so a null view fails here with the message
        // "rootView" rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView tvFoodCommonCategory = (TextView) rootView;

        return new ItemFoodCommonCategoryBinding((TextView) rootView, tvFoodCommonCategory);
    }
}
