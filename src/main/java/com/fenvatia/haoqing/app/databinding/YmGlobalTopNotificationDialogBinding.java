/*
 * Binds a notification dialog layout whose root is a ConstraintLayout holding one TextView;
 * inflate always goes through bind, which looks up that TextView and either returns a binding or
 * throws if the view is absent.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class YmGlobalTopNotificationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is set once in the constructor and never changed by this class, so showing text
     * is left to callers.
     */
    @NonNull
    public final TextView tvNotificationContent;

    private YmGlobalTopNotificationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvNotificationContent) {
        this.rootView = rootView;
        this.tvNotificationContent = tvNotificationContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGlobalTopNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmGlobalTopNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ym_global_top_notification_dialog, parent, false);
        // addView requires a non-null parent here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmGlobalTopNotificationDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the code after it can still read the id that
        // failed.
        int id;
        missingId: {
            id = R.id.tv_notification_content;
            TextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationContent == null) {
                break missingId;
            }

            // The cast comes only after the lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new YmGlobalTopNotificationDialogBinding((ConstraintLayout) rootView,
                    tvNotificationContent);
        }
        // With only one lookup, reaching this line always means tv_notification_content was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
