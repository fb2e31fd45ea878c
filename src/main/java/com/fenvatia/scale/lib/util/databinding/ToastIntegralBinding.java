/*
 * Binds the toast_integral layout, a LinearLayout root holding one TextView. The inflate overloads
 * create a new tree from the layout and optionally add it to a parent before passing the root to
 * bind. bind finds the TextView under the platform id android.R.id.message rather than an id from
 * the app's R class, and throws if it is absent.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ToastIntegralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    private ToastIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastIntegralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root, and parent, if non-null, only
        // supplies LayoutParams. Attaching with attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.toast_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastIntegralBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = android.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookup, so a missing message view is reported
            // before a wrong root type.
            return new ToastIntegralBinding((LinearLayout) rootView, message);
        }
        // For the platform id, this name comes out as android:id/message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
