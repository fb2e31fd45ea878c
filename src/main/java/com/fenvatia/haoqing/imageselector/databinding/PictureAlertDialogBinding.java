/*
 * Builds the typed holder for the loading-dialog layout, whose root LinearLayout is itself exposed
 * as loading. inflate builds the tree, and bind wraps the root without searching for any child.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.imageselector.R;

public final class PictureAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loading;

    private PictureAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the root is attached only by the addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureAlertDialogBinding bind(@NonNull View rootView) {
        // No child lookup can fail here, so a null root is the only input rejected, with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // loading and the root refer to the same view object, so work done through either field
        // affects the other.
        LinearLayout loading = (LinearLayout) rootView;

        return new PictureAlertDialogBinding((LinearLayout) rootView, loading);
    }
}
