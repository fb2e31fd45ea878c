/*
 * Wraps the item_statistics_sport_type layout, whose ConstraintLayout root holds one TextView.
 * inflate creates the view and can add it to a parent, then bind finds the text view by id, and
 * the private constructor stores both references.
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

public final class ItemStatisticsSportTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSportTypeName;

    private ItemStatisticsSportTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSportTypeName) {
        this.rootView = rootView;
        this.tvSportTypeName = tvSportTypeName;
    }

    @NonNull
    public static ItemStatisticsSportTypeBinding bind(@NonNull View rootView) {
        String missingId;
        TextView tvSportTypeName = (TextView) rootView.findViewById(R.id.tv_sport_type_name);
        // With only one child, the id is passed directly rather than through a reused variable. A
        // missing view is reported by its full resource name.
        if (tvSportTypeName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_sport_type_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemStatisticsSportTypeBinding((ConstraintLayout) rootView, tvSportTypeName);
    }

    @NonNull
    public static ItemStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatisticsSportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches manually, so bind receives the item root and not the parent.
        View root = inflater.inflate(R.layout.item_statistics_sport_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
