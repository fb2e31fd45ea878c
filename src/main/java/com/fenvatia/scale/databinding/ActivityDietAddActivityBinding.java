/*
 * Gives typed, final references to nine views of the activity_diet_add_activity layout, whose root
 * is a FrameLayout. The inflate methods inflate the layout without attaching it, optionally add it
 * to a parent, and hand the root to bind. bind finds each view by id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that id. Only a fully
 * resolved set of views reaches the private constructor.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class ActivityDietAddActivityBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the root it receives to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like the other public fields, this is set once and is never null after construction.
     */
    @NonNull
    public final FrameLayout flExerciseDietAddedSignInListParentContent;

    @NonNull
    public final FrameLayout flExerciseDietFragmentContent;

    @NonNull
    public final HealthCartView healthCart;

    @NonNull
    public final LinearLayout llExerciseDietSearch;

    @NonNull
    public final RecyclerView rvCartList;

    @NonNull
    public final TextView searchTv;

    @NonNull
    public final EnhanceTabLayout tabLayout;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final ViewPager vpExerciseDietCategoryList;

    /**
     * Instances are created only by bind, after all nine lookups have succeeded.
     */
    private ActivityDietAddActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flExerciseDietAddedSignInListParentContent,
            @NonNull FrameLayout flExerciseDietFragmentContent, @NonNull HealthCartView healthCart,
            @NonNull LinearLayout llExerciseDietSearch, @NonNull RecyclerView rvCartList,
            @NonNull TextView searchTv, @NonNull EnhanceTabLayout tabLayout,
            @NonNull CustomTitleView titleView, @NonNull ViewPager vpExerciseDietCategoryList) {
        this.rootView = rootView;
        this.flExerciseDietAddedSignInListParentContent = flExerciseDietAddedSignInListParentContent;
        this.flExerciseDietFragmentContent = flExerciseDietFragmentContent;
        this.healthCart = healthCart;
        this.llExerciseDietSearch = llExerciseDietSearch;
        this.rvCartList = rvCartList;
        this.searchTv = searchTv;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.vpExerciseDietCategoryList = vpExerciseDietCategoryList;
    }

    /**
     * Returns the same FrameLayout that bind was given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attachment.
     */
    @NonNull
    public static ActivityDietAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityDietAddActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so root is the layout's top view. A non-null parent
        // is used only to build that view's layout params.
        View root = inflater.inflate(R.layout.activity_diet_add_activity, parent, false);
        if (attachToParent) {
            // Adding the view separately, after inflation, keeps root as the layout root for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root view must be a FrameLayout and must contain all nine ids in its subtree. The cast
     * happens only after every lookup has passed.
     */
    @NonNull
    public static ActivityDietAddActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Order matters for error reporting. If both health_cart and search_tv are absent, the
            // exception names health_cart, because it is looked up first.
            id = R.id.fl_exercise_diet_added_sign_in_list_parent_content;
            FrameLayout flExerciseDietAddedSignInListParentContent = rootView.findViewById(id);
            if (flExerciseDietAddedSignInListParentContent == null) {
                break missingId;
            }

            id = R.id.fl_exercise_diet_fragment_content;
            FrameLayout flExerciseDietFragmentContent = rootView.findViewById(id);
            if (flExerciseDietFragmentContent == null) {
                break missingId;
            }

            id = R.id.health_cart;
            HealthCartView healthCart = rootView.findViewById(id);
            if (healthCart == null) {
                break missingId;
            }

            id = R.id.ll_exercise_diet_search;
            LinearLayout llExerciseDietSearch = rootView.findViewById(id);
            if (llExerciseDietSearch == null) {
                break missingId;
            }

            id = R.id.rv_cart_list;
            RecyclerView rvCartList = rootView.findViewById(id);
            if (rvCartList == null) {
                break missingId;
            }

            id = R.id.search_tv;
            TextView searchTv = rootView.findViewById(id);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            EnhanceTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            CustomTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.vp_exercise_diet_category_list;
            ViewPager vpExerciseDietCategoryList = rootView.findViewById(id);
            if (vpExerciseDietCategoryList == null) {
                break missingId;
            }

            // Runs only when no lookup returned null.
            return new ActivityDietAddActivityBinding((FrameLayout) rootView,
                    flExerciseDietAddedSignInListParentContent, flExerciseDietFragmentContent,
                    healthCart, llExerciseDietSearch, rvCartList, searchTv, tabLayout, titleView,
                    vpExerciseDietCategoryList);
        }
        // id holds the first id that was not found, and getResourceName turns it into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception's message carries that resource name, so the failing view can be
        // identified from a stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
