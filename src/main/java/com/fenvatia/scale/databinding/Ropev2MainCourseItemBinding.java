/*
 * Gives one course-list row typed access to its consume text, image and name. inflate creates the
 * row from its layout, optionally adds it to a parent, and passes it to bind. bind looks up the
 * three children in a fixed order and either builds the binding or throws, naming the first child
 * it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * View references for one dralerex_main_course_item row. All three children are required, so an
 * instance never holds a null view.
 */
public final class Ropev2MainCourseItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ropev2CourseConsume;

    @NonNull
    public final ImageDraweeView ropev2CourseImg;

    @NonNull
    public final TextView ropev2CourseName;

    private Ropev2MainCourseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ropev2CourseConsume, @NonNull ImageDraweeView ropev2CourseImg, @NonNull TextView ropev2CourseName) {
        this.rootView = rootView;
        this.ropev2CourseConsume = ropev2CourseConsume;
        this.ropev2CourseImg = ropev2CourseImg;
        this.ropev2CourseName = ropev2CourseName;
    }

    @NonNull
    public static Ropev2MainCourseItemBinding bind(@NonNull View view) {
        // i always names the lookup in progress, so if dralerex_course_img is missing, the
        // exception reports that id even though the consume text was found.
        int i = R.id.dralerex_course_consume;
        TextView ropev2CourseConsume = view.findViewById(R.id.dralerex_course_consume);
        if (ropev2CourseConsume != null) {
            i = R.id.dralerex_course_img;
            ImageDraweeView ropev2CourseImg = view.findViewById(R.id.dralerex_course_img);
            if (ropev2CourseImg != null) {
                i = R.id.dralerex_course_name;
                TextView ropev2CourseName = view.findViewById(R.id.dralerex_course_name);
                if (ropev2CourseName != null) {
                    // Reached only when all three lookups succeed; the root must be a
                    // RelativeLayout or this cast throws.
                    return new Ropev2MainCourseItemBinding((RelativeLayout) view, ropev2CourseConsume, ropev2CourseImg, ropev2CourseName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2MainCourseItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2MainCourseItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that bind receives the row's own root, not the
        // parent; adding it to the parent happens next, and only if z is true.
        View view = layoutInflater.inflate(R.layout.dralerex_main_course_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
