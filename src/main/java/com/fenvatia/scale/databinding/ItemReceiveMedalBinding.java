/*
 * Binds the item_receive_medal layout, a LinearLayout root containing one ImageDraweeView with id
 * imageView. The inflate overloads load the layout and call bind. bind finds that image view or
 * throws a NullPointerException with its resource name.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemReceiveMedalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageDraweeView imageView;

    private ItemReceiveMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageDraweeView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiveMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiveMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent provides layout parameters. addView below
        // attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_receive_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiveMedalBinding bind(@NonNull View rootView) {

        ImageDraweeView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout without a check, so a different root type throws
        // ClassCastException.
        return new ItemReceiveMedalBinding((LinearLayout) rootView, imageView);
    }
}
