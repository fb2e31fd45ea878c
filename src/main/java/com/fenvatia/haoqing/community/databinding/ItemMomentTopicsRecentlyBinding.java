/*
 * Inflates the recently-used topic item layout and holds its ConstraintLayout root and one
 * topic-name text view. Inflation optionally attaches the root and passes it to bind. bind finds
 * the text view or throws with the missing ID's resource name, so a binding never exists without
 * tvTopicsName.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class ItemMomentTopicsRecentlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTopicsName;

    private ItemMomentTopicsRecentlyBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView tvTopicsName) {
        this.rootView = rootView;
        this.tvTopicsName = tvTopicsName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentTopicsRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root, since there is no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentTopicsRecentlyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The parent serves only for layout params, and the
        // following addView does the attaching.
        View root = inflater.inflate(R.layout.item_moment_topics_recently, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentTopicsRecentlyBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its ID for the error message.
        int id;
        missingId: {
            id = com.fenvatia.scale.R.id.tv_topics_name;
            // Looks the name up among the root's descendants. A null result jumps past the labeled
            // block.
            TextView tvTopicsName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMomentTopicsRecentlyBinding((ConstraintLayout) rootView, tvTopicsName);
        }
        // Maps the failing ID to package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
