/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root, so bind performs no
 * id lookups and can never report a missing view.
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

public final class FragmentLesmillsCourseTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLesmillsCourseTipsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLesmillsCourseTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params; attaching is done by addView, which needs a non-null
     * parent when attachToParent is true.
     */
    @NonNull
    public static FragmentLesmillsCourseTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lesmills_course_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLesmillsCourseTipsBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentLesmillsCourseTipsBinding((ConstraintLayout) rootView);
    }
}
