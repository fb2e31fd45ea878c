/*
 * Binds the views of a single recent-course entry: consume text, image and name under a
 * LinearLayout root. Both inflate overloads funnel into the three-argument one, which inflates
 * dralerex_main_recent_course_item and hands the result to bind; bind also works on a view
 * inflated elsewhere. The call either returns a binding with every field set or throws a
 * NullPointerException naming the missing child.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * View references for one dralerex_main_recent_course_item entry. The consume text, image and name
 * are all required children of the root.
 */
public final class Ropev2MainRecentCourseItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ropev2RecentCourseConsume;

    @NonNull
    public final ImageDraweeView ropev2RecentCourseImg;

    @NonNull
    public final TextView ropev2RecentCourseName;

    private Ropev2MainRecentCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ropev2RecentCourseConsume, @NonNull ImageDraweeView ropev2RecentCourseImg, @NonNull TextView ropev2RecentCourseName) {
        this.rootView = rootView;
        this.ropev2RecentCourseConsume = ropev2RecentCourseConsume;
        this.ropev2RecentCourseImg = ropev2RecentCourseImg;
        this.ropev2RecentCourseName = ropev2RecentCourseName;
    }

    @NonNull
    public static Ropev2MainRecentCourseItemBinding bind(@NonNull View view) {
        // The three lookups are nested, so a later child is searched for only if every earlier one
        // was found; i is updated before each search so that a failure is labelled with the right
        // id.
        int i = R.id.dralerex_recent_course_consume;
        TextView ropev2RecentCourseConsume = view.findViewById(R.id.dralerex_recent_course_consume);
        if (ropev2RecentCourseConsume != null) {
            i = R.id.dralerex_recent_course_img;
            ImageDraweeView ropev2RecentCourseImg = view.findViewById(R.id.dralerex_recent_course_img);
            if (ropev2RecentCourseImg != null) {
                i = R.id.dralerex_recent_course_name;
                TextView ropev2RecentCourseName = view.findViewById(R.id.dralerex_recent_course_name);
                if (ropev2RecentCourseName != null) {
                    // The root view itself becomes rootView, cast to LinearLayout, and is what
                    // getRoot returns.
                    return new Ropev2MainRecentCourseItemBinding((LinearLayout) view, ropev2RecentCourseConsume, ropev2RecentCourseImg, ropev2RecentCourseName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2MainRecentCourseItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent and z false: the entry is created detached and without
        // parent-supplied layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2MainRecentCourseItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.dralerex_main_recent_course_item, viewGroup, false);
        // addView on viewGroup runs only when z is true, after inflation and before the children
        // are bound.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
