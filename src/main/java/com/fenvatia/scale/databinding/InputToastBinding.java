/*
 * Binds the input_toast layout, whose LinearLayout root must contain a TextView with the ID
 * input_tv. inflate builds the tree and hands it to bind, which looks up that one view and throws
 * a NullPointerException naming the ID if it is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class InputToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView inputTv;

    private InputToastBinding(@NonNull LinearLayout rootView, @NonNull TextView inputTv) {
        this.rootView = rootView;
        this.inputTv = inputTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate variants, the parent only informs layout parameters here;
        // attachToParent true with a null parent makes addView fail.
        View root = inflater.inflate(R.layout.input_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputToastBinding bind(@NonNull View rootView) {
        // With a single required view, the ID is used directly instead of through a labeled block.
        TextView inputTv = rootView.findViewById(R.id.input_tv);
        if (inputTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.input_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a root that contains input_tv but is not a
        // LinearLayout fails with ClassCastException here.
        return new InputToastBinding((LinearLayout) rootView, inputTv);
    }
}
