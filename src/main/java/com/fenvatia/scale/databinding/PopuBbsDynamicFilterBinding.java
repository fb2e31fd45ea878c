/*
 * Binds the popu_bbs_dynamic_filter layout: a FrameLayout root and two TextViews found by id.
 * inflate inflates the layout and passes its root to bind, and bind can also be called on an
 * existing root. rootLayout is taken from the root rather than looked up, so only the two
 * TextViews can trigger the missing-view exception. rootLayout and getRoot return the same
 * FrameLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PopuBbsDynamicFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, exposed under its own field name.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvFilterComposite;

    @NonNull
    public final TextView tvFilterTime;

    private PopuBbsDynamicFilterBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout, @NonNull TextView tvFilterComposite,
            @NonNull TextView tvFilterTime) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvFilterComposite = tvFilterComposite;
        this.tvFilterTime = tvFilterTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the caller must place the returned root.
     */
    @NonNull
    public static PopuBbsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBbsDynamicFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, with a non-null parent lending
        // its layout parameters. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.popu_bbs_dynamic_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBbsDynamicFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Runs before any id is assigned and never breaks. A root that is not a FrameLayout
            // throws a ClassCastException here, before either lookup.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // From here id tracks the current lookup, so a break reports tv_filter_composite or
            // tv_filter_time, whichever is absent first.
            id = R.id.tv_filter_composite;
            TextView tvFilterComposite = (TextView) rootView.findViewById(id);
            if (tvFilterComposite == null) {
                break missingId;
            }

            id = R.id.tv_filter_time;
            TextView tvFilterTime = (TextView) rootView.findViewById(id);
            if (tvFilterTime == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both fields end up
            // referencing the same object.
            return new PopuBbsDynamicFilterBinding((FrameLayout) rootView, rootLayout,
                    tvFilterComposite, tvFilterTime);
        }
        // Reached only through a break from one of the two TextView lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
