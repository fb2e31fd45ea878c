/*
 * View binding for the add-habit screen. inflate builds the activity_health_add_habit layout, and
 * bind looks up the tab layout, title view and view pager under its root, returning a holder of
 * those references. The lookups run in a fixed order, and the first one not found aborts with a
 * NullPointerException naming its resource id, so a binding never holds a null view.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityHealthAddHabitBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final ViewPager vpExerciseDietCategoryList;

    private ActivityHealthAddHabitBinding(@NonNull LinearLayout rootView, @NonNull EnhanceTabLayout tabLayout, @NonNull CustomTitleView titleView, @NonNull ViewPager vpExerciseDietCategoryList) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.vpExerciseDietCategoryList = vpExerciseDietCategoryList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthAddHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout root rather
        // than the parent; it is attached separately below, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_health_add_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthAddHabitBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The ids are checked in the order tab layout, title view, view pager, and only the first
        // absent one is reported.
        missingId: {
            id = R.HealthIdRes.tabLayout;
            EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.HealthIdRes.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.HealthIdRes.vp_exercise_diet_category_list;
            ViewPager vpExerciseDietCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (vpExerciseDietCategoryList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // when all three children were found.
            return new ActivityHealthAddHabitBinding((LinearLayout) rootView, tabLayout, titleView,
                    vpExerciseDietCategoryList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
