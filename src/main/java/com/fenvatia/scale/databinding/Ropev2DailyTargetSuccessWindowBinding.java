/*
 * Binds the daily target success window. inflate builds
 * R.layout.dralerex_daily_target_success_window, and bind checks for its single LinearLayout child
 * before wrapping it together with the ConstraintLayout root. A missing child ends in a
 * NullPointerException that names the id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Обёртка ViewBinding для {@code dralerex_daily_target_success_window.xml}.
 */
public final class Ropev2DailyTargetSuccessWindowBinding implements ViewBinding {
    /**
     * The root and its one child are both required. bind() fails if the layout lacks
     * dralerex_daily_target_success_bg.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final LinearLayout ropev2DailyTargetSuccessBg;

    private Ropev2DailyTargetSuccessWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout ropev2DailyTargetSuccessBg) {
        this.rootView = rootView;
        this.ropev2DailyTargetSuccessBg = ropev2DailyTargetSuccessBg;
    }

    @Override @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static Ropev2DailyTargetSuccessWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ropev2DailyTargetSuccessWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only lends layout params here. Attachment is done by hand on the next
        // line so that the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.dralerex_daily_target_success_window, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static Ropev2DailyTargetSuccessWindowBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a failure always names dralerex_daily_target_success_bg.
        missingId: {
            id = R.id.dralerex_daily_target_success_bg;
            LinearLayout ropev2DailyTargetSuccessBg = rootView.findViewById(id);
            if (ropev2DailyTargetSuccessBg == null) break missingId;

            // The ConstraintLayout cast comes after the lookup, so a root of the wrong type raises
            // ClassCastException only when the child exists.
            return new Ropev2DailyTargetSuccessWindowBinding((ConstraintLayout) rootView, ropev2DailyTargetSuccessBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
