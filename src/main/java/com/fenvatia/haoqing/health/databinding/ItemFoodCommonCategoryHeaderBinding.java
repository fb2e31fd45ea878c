/*
 * Wraps a layout made of one RecyclerView, which serves as both the root and rvFoodCommonCategory.
 * Both inflate overloads end in bind, and bind only checks for null and casts the given view, so
 * it finds no children and has no missing-id path.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

/**
 * item_food_common_category_header.xml
 */
public final class ItemFoodCommonCategoryHeaderBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvFoodCommonCategory;

    private ItemFoodCommonCategoryHeaderBinding(@NonNull RecyclerView rootView,
                                                @NonNull RecyclerView rvFoodCommonCategory) {
        this.rootView = rootView;
        this.rvFoodCommonCategory = rvFoodCommonCategory;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFoodCommonCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoodCommonCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. The RecyclerView itself is returned for bind,
        // and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_food_common_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoodCommonCategoryHeaderBinding bind(@NonNull View rootView) {
        // Gives a null view a clear "rootView" NullPointerException instead of a failure at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-RecyclerView root throws ClassCastException. Both fields refer to this same
        // object, so state set through either one is shared.
        RecyclerView rvFoodCommonCategory = (RecyclerView) rootView;

        return new ItemFoodCommonCategoryHeaderBinding((RecyclerView) rootView, rvFoodCommonCategory);
    }
}
