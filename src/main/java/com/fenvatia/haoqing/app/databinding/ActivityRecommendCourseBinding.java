/*
 * Wraps the activity_recommend_course layout under a ConstraintLayout root. It exposes a spacer, a
 * top background image, a title, a RecyclerView list and a custom tab layout. inflate produces the
 * tree and passes it to bind. bind resolves the five children one at a time, then either builds
 * the binding with all of them or throws naming the first id that was not found. Fields are final
 * and fixed at construction, so each inflated tree needs its own binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityRecommendCourseBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which is typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Space takes up layout room but draws nothing.
     */
    @NonNull
    public final Space bottomLine;

    @NonNull
    public final ImageView ivRecommendCourseTopBg;

    @NonNull
    public final CustomTitleView recipeTitle;

    @NonNull
    public final RecyclerView rvRecommendCourseList;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    private ActivityRecommendCourseBinding(@NonNull ConstraintLayout rootView,
        @NonNull Space bottomLine, @NonNull ImageView ivRecommendCourseTopBg,
        @NonNull CustomTitleView recipeTitle, @NonNull RecyclerView rvRecommendCourseList,
        @NonNull EnhanceTabLayout tabLayout) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.ivRecommendCourseTopBg = ivRecommendCourseTopBg;
        this.recipeTitle = recipeTitle;
        this.rvRecommendCourseList = rvRecommendCourseList;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
        // A null parent with attachToParent true would throw here, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendCourseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order bottom line, background image, title, list, tab layout. id is
        // updated before each lookup so that the error names the right view.
        missingId: {
            id = R.id.bottom_line;
            Space bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.iv_recommend_course_top_bg;
            ImageView ivRecommendCourseTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendCourseTopBg == null) {
                break missingId;
            }

            id = R.id.recipe_title;
            CustomTitleView recipeTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipeTitle == null) {
                break missingId;
            }

            id = R.id.rv_recommend_course_list;
            RecyclerView rvRecommendCourseList = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendCourseList == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every field is non-null.
            return new ActivityRecommendCourseBinding((ConstraintLayout) rootView, bottomLine,
                ivRecommendCourseTopBg, recipeTitle, rvRecommendCourseList, tabLayout);
        }
        // Example: if only the list is absent, id holds R.id.rv_recommend_course_list and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
