/*
 * Wraps the welcome screen layout, whose root is a ConstraintLayout with no child views bound;
 * both inflate overloads go through bind, which only checks the root for null and casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class WelcomeactivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private WelcomeactivityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcomeactivity, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeactivityBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a NullPointerException named rootView,
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new WelcomeactivityBinding((ConstraintLayout) rootView);
    }
}
