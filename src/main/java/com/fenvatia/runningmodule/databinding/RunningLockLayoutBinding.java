/*
 * Binds the running_lock_layout view tree to a binding object for two views: the FrameLayout with
 * id reg_content and the root LinearLayout. inflate builds the tree and optionally attaches it,
 * bind checks for the one required child, and getRoot returns the root.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class RunningLockLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout regContent;
    @NonNull
    public final LinearLayout runLockMain;

    /**
     * rootView and runLockMain receive the same object from bind.
     */
    private RunningLockLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout regContent, @NonNull LinearLayout runLockMain) {
        this.rootView = rootView;
        this.regContent = regContent;
        this.runLockMain = runLockMain;
    }

    @NonNull
    public static RunningLockLayoutBinding bind(@NonNull View view) {
        int i = R.id.reg_content;
        FrameLayout regContent = (FrameLayout) view.findViewById(i);
        if (regContent != null) {
            // The view passed to bind is itself stored as runLockMain, so no lookup is needed. A
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout runLockMain = (LinearLayout) view;
            return new RunningLockLayoutBinding(runLockMain, regContent, runLockMain);
        }
        // Only reg_content is looked up, so this message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RunningLockLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RunningLockLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.running_lock_layout, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is required whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
