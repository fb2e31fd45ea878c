/*
 * Binds the layout_course_slide_view_item layout to an ImageDraweeView and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up image_view,
 * tv_1 and tv_2 in that order, and either returns a complete binding or throws a
 * NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public final class LayoutCourseSlideViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView imageView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private LayoutCourseSlideViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageDraweeView imageView, @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCourseSlideViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCourseSlideViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params. The addView
        // below attaches the root when requested and needs a non-null parent then.
        View root = inflater.inflate(R.layout.layout_course_slide_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCourseSlideViewItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // For example, if only tv_2 is absent, image_view and tv_1 are found, the third lookup
        // breaks with id set to R.id.tv_2, and that name goes into the message.
        missingId: {
            id = R.id.image_view;
            ImageDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            return new LayoutCourseSlideViewItemBinding((ConstraintLayout) rootView, imageView, tv1,
                    tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
