/*
 * Binds the item_province layout: a ConstraintLayout root with one required text view whose id is
 * textView. The inflate overloads load the layout and call bind. bind looks up that single child
 * and builds the binding, or throws a NullPointerException carrying the resource name when it is
 * missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemProvinceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemProvinceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and attaching is left to the addView call below. That
        // call throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProvinceBinding bind(@NonNull View rootView) {

        TextView textView = rootView.findViewById(R.id.textView);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The unchecked cast requires the root to be a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new ItemProvinceBinding((ConstraintLayout) rootView, textView);
    }
}
