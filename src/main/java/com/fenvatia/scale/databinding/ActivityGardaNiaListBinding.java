/*
 * Binds the activity_fascia_gun_list layout, which has a ConstraintLayout root and one
 * RecyclerView found by id. inflate builds the tree unattached, optionally adds it to a parent,
 * and passes it to bind, which throws a NullPointerException naming rv_fascia_gun if that view is
 * absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityGardaNiaListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind sets it from the root itself rather than
     * from a lookup.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final RecyclerView rvGardaNia;

    private ActivityGardaNiaListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvGardaNia) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.rvGardaNia = rvGardaNia;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardaNiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_fascia_gun_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaListBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before the RecyclerView lookup runs.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;
            id = R.id.rv_fascia_gun;
            RecyclerView rvGardaNia = rootView.findViewById(id);
            if (rvGardaNia == null) {
                break missingId;
            }

            return new ActivityGardaNiaListBinding((ConstraintLayout) rootView, clContainer, rvGardaNia);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
