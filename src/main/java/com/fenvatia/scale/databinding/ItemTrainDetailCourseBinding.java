/*
 * Wraps the item_train_detail_course layout, whose root is itself a RecyclerView. bind casts that
 * root and stores it both as the root and as rvCourseActionList, with no child lookups. inflate
 * supplies the view and can attach it to a parent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainDetailCourseBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvCourseActionList;

    private ItemTrainDetailCourseBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvCourseActionList) {
        this.rootView = rootView;
        this.rvCourseActionList = rvCourseActionList;
    }

    @NonNull
    public static ItemTrainDetailCourseBinding bind(@NonNull View rootView) {
        // No lookup can fail here, so a null root is rejected by this explicit check instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One RecyclerView object fills both fields, so an adapter set through rvCourseActionList
        // is the one on getRoot(). Any other root type throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ItemTrainDetailCourseBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static ItemTrainDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainDetailCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_train_detail_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
