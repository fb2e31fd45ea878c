/*
 * Binds the activity_rope_bridge_choose layout, exposing its ConstraintLayout root and one
 * RecyclerView found by the bindRv ID. Both inflate overloads inflate the layout and then call
 * bind, the only way to build an instance.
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

public final class ActivityRopeBridgeChooseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bindRv;

    private ActivityRopeBridgeChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView bindRv) {
        this.rootView = rootView;
        this.bindRv = bindRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeBridgeChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_rope_bridge_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeBridgeChooseBinding bind(@NonNull View rootView) {
        // With one required view, the check is direct rather than a labeled block. A missing
        // bindRv throws NullPointerException with its resource name, and a root that is not a
        // ConstraintLayout throws ClassCastException at the cast below.
        int id = R.id.bindRv;
        RecyclerView bindRv = rootView.findViewById(id);
        if (bindRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityRopeBridgeChooseBinding((ConstraintLayout) rootView, bindRv);
    }
}
