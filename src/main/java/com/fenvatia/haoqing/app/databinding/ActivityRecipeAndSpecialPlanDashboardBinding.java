/*
 * Binds the activity_recipe_and_special_plan_dashboard layout: a ConstraintLayout root holding a
 * custom tab layout, a title view and a ViewPager. Both inflate overloads end in bind. bind checks
 * the children in the order tab layout, title, pager, then either builds the binding with all
 * three or reports the first id it cannot find.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityRecipeAndSpecialPlanDashboardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final ViewPager viewpager;

    private ActivityRecipeAndSpecialPlanDashboardBinding(@NonNull ConstraintLayout rootView,
        @NonNull EnhanceTabLayout tabLayout, @NonNull CustomTitleView title,
        @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeAndSpecialPlanDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeAndSpecialPlanDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params come from it; adding the view to it is left
        // to the check below.
        View root = inflater.inflate(R.layout.activity_recipe_and_special_plan_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeAndSpecialPlanDashboardBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks decides the error: if both the title and the pager are absent, only
        // the title's id is reported, because it is checked first.
        missingId: {
            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // findChildViewById searches below each child of the root, so the pager need not be a
            // direct child.
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityRecipeAndSpecialPlanDashboardBinding((ConstraintLayout) rootView,
                tabLayout, title, viewpager);
        }
        // Reached only through a break, with id set to the view that was null.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here instead of leaving a null field, so every public field can be
        // marked non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
