/*
 * Binds the toast_center layout: a FrameLayout root holding one TextView, tv_message. Inflate
 * builds the view and passes it to bind, which looks up that single id and either wraps both views
 * or throws.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ToastCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvMessage;

    private ToastCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind gets the FrameLayout root rather than the
        // parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastCenterBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; id is set once and serves both
        // the lookup and, on failure, the resource name in the message.
        int id = R.id.tv_message;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Any root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ToastCenterBinding((FrameLayout) rootView, tvMessage);
    }
}
