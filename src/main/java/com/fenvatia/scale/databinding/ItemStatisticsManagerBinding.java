/*
 * Holds the root ConstraintLayout and the single TextView of the item_statistics_manager layout.
 * inflate creates the layout and passes its root to bind. bind looks up
 * R.id.tv_statistics_type_name and builds the holder when it is found, or throws naming that ID.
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

public final class ItemStatisticsManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvStatisticsTypeName;

    private ItemStatisticsManagerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvStatisticsTypeName = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticsManagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStatisticsManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the item root is returned. When attachToParent is true, the
        // next lines add it to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_statistics_manager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticsManagerBinding bind(@NonNull View view) {
        // findViewById searches the root and all its descendants, so the TextView may sit at any
        // depth inside the item.
        TextView textView = (TextView) view.findViewById(R.id.tv_statistics_type_name);
        if (textView != null) {
            return new ItemStatisticsManagerBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_statistics_type_name)));
    }
}
