/*
 * Wraps the success_window layout, whose root is a LinearLayout with no child views exposed;
 * inflate builds the view, and bind only null-checks it and casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class SuccessWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SuccessWindowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.success_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessWindowBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only failure checked; it raises a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a LinearLayout makes this cast throw ClassCastException.
        return new SuccessWindowBinding((LinearLayout) rootView);
    }
}
