/*
 * Binds the activity_rope_v2_count_down layout, keeping its ConstraintLayout root and one
 * TextView, with the same inflate-then-bind flow as the larger bindings but a single direct null
 * check instead of a labeled block.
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

public final class ActivityRopeV2CountDownBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view this binding keeps a reference to.
     */
    @NonNull
    public final TextView ropev2CountDownTv;

    private ActivityRopeV2CountDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ropev2CountDownTv) {
        this.rootView = rootView;
        this.ropev2CountDownTv = ropev2CountDownTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRopeV2CountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeV2CountDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent, for bind
        // to cast.
        View root = inflater.inflate(R.layout.activity_rope_v2_count_down, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeV2CountDownBinding bind(@NonNull View rootView) {
        // A missing dralerex_count_down_tv throws NullPointerException with its resource name. The
        // root cast below runs only after that check passes.
        int id = R.id.dralerex_count_down_tv;
        TextView ropev2CountDownTv = rootView.findViewById(id);
        if (ropev2CountDownTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if rootView is not a ConstraintLayout.
        return new ActivityRopeV2CountDownBinding((ConstraintLayout) rootView, ropev2CountDownTv);
    }
}
