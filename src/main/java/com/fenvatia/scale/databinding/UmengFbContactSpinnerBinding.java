/*
 * Binds the umeng_fb_contact_spinner layout, which is a single TextView. bind performs no id
 * lookups: after a null check it uses the root itself as umengFbSpinnerTarget, so both fields
 * always hold the same object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbContactSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, since the whole layout is this one TextView.
     */
    @NonNull
    public final TextView umengFbSpinnerTarget;

    private UmengFbContactSpinnerBinding(@NonNull TextView rootView, @NonNull TextView umengFbSpinnerTarget) {
        this.rootView = rootView;
        this.umengFbSpinnerTarget = umengFbSpinnerTarget;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbContactSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbContactSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the TextView itself rather than the parent; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.umeng_fb_contact_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbContactSpinnerBinding bind(@NonNull View rootView) {
        // With no lookup to fail and a null cast that would succeed, this check is the only guard
        // against building a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a TextView.
        TextView umengFbSpinnerTarget = (TextView) rootView;

        return new UmengFbContactSpinnerBinding((TextView) rootView, umengFbSpinnerTarget);
    }
}
