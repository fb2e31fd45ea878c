/*
 * Gives typed access to the activity_post_target layout, whose ConstraintLayout root holds a title
 * view and a FrameLayout container. inflate builds the view tree and passes it to bind. bind looks
 * up each required child by id and throws with the resource name of the first one it cannot find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityPostTargetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleView targetTitle;

    @NonNull
    public final FrameLayout userTargetFragment;

    private ActivityPostTargetBinding(@NonNull ConstraintLayout rootView,
        @NonNull CustomTitleView targetTitle, @NonNull FrameLayout userTargetFragment) {
        this.rootView = rootView;
        this.targetTitle = targetTitle;
        this.userTargetFragment = userTargetFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params.
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_post_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostTargetBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the missing
        // view's id, so one throw site serves every child.
        missingId: {
            id = R.id.target_title;
            CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
            if (targetTitle == null) {
                break missingId;
            }

            id = R.id.user_target_fragment;
            FrameLayout userTargetFragment = ViewBindings.findChildViewById(rootView, id);
            if (userTargetFragment == null) {
                break missingId;
            }

            // The cast requires the bound view's root to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ActivityPostTargetBinding((ConstraintLayout) rootView, targetTitle,
                userTargetFragment);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
