/*
 * Wraps the item_statistics_img_empty_view layout; the binding holds no child references, only the
 * root ConstraintLayout. inflate creates the layout, and bind casts the root and stores it for
 * getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemStatisticsImgEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemStatisticsImgEmptyViewBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticsImgEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsImgEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_statistics_img_empty_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsImgEmptyViewBinding bind(@NonNull View view) {
        // With no children to find, the only check is on the view itself. A null view throws with
        // the message rootView instead of a missing-ID message.
        if (view != null) {
            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemStatisticsImgEmptyViewBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
