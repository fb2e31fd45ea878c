/*
 * Binds the bbs_dynamic_course_tag_layout layout: a ConstraintLayout root holding a course-tag
 * image and a link text. bind casts the root, finds the two children and throws with the missing
 * id's name if either is absent. inflate creates the layout and hands it to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class BbsDynamicCourseTagLayoutBinding implements ViewBinding {

    /**
     * Same instance as rootView, filled from the root in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout courseTagLayout;

    @NonNull
    public final ImageView ivCourseTag;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCourseTagLink;

    private BbsDynamicCourseTagLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.courseTagLayout = constraintLayout2;
        this.ivCourseTag = imageView;
        this.tvCourseTagLink = textView;
    }

    @NonNull
    public static BbsDynamicCourseTagLayoutBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another type fails with ClassCastException before
        // either child is looked up.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.iv_course_tag;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tv_course_tag_link;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new BbsDynamicCourseTagLayoutBinding(constraintLayout, constraintLayout, imageView, textView);
            }
        }
        // id names the lookup that failed: iv_course_tag if the image is absent, otherwise
        // tv_course_tag_link.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BbsDynamicCourseTagLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbsDynamicCourseTagLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as this layout's root; attaching happens only
        // when z is true and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbs_dynamic_course_tag_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
