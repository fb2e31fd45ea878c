/*
 * Binds the view_bbs_collect layout, a FrameLayout root with one ImageView. The inflate overloads
 * create a new tree from the layout and optionally add it to a parent. Both pass the root to bind,
 * which finds the ImageView by R.id.image_view or throws an error naming that id.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewBbsCollectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ViewBbsCollectBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBbsCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBbsCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the new root as inflate's result, while a non-null parent supplies
        // its LayoutParams. The addView below attaches the root and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_bbs_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBbsCollectBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after the ImageView is found, so a missing child is
            // reported before a wrong root type.
            return new ViewBbsCollectBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
