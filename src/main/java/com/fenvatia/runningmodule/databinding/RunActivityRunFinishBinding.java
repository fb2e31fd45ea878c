/*
 * Binds the run_activity_run_finish layout, whose CoordinatorLayout root contains twelve views
 * found by id. Among them are an app bar with a collapsing toolbar, a MapView with a
 * RunMapLineView and a cover view, a scroll view, two CardViews, and an included section exposed
 * as its own RunFinishDataBinding. inflate builds the layout and forwards its root to bind. bind
 * resolves the ids in order and throws a NullPointerException with the resource name of the first
 * one missing. The included section is bound within the same pass, between the map lookups and the
 * card lookups.
 */
package com.fenvatia.runningmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapLineView;
import com.fenvatia.scale.ui.view.CustomScrollView;

public final class RunActivityRunFinishBinding implements ViewBinding {
    /**
     * The view handed to bind, returned by getRoot; the cast in bind requires it to be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;

    @NonNull
    public final ImageView ivPrivacy;

    @NonNull
    public final FrameLayout llTitle;

    /**
     * Declared as plain View, so any view class can sit under map_cover without changing this
     * binding.
     */
    @NonNull
    public final View mapCover;

    @NonNull
    public final RunMapLineView mapLine;

    @NonNull
    public final MapView mapview;

    /**
     * Unlike the other fields this is a nested binding rather than a view; it wraps the view found
     * under run_finiish_layout and gives access to that section's own children.
     */
    @NonNull
    public final RunFinishDataBinding runFiniishLayout;

    @NonNull
    public final CardView runFinishBackLayout;

    @NonNull
    public final ImageView runningMapLocationImg;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final CardView shareLayout;

    private RunActivityRunFinishBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull ImageView ivPrivacy, @NonNull FrameLayout llTitle, @NonNull View mapCover,
            @NonNull RunMapLineView mapLine, @NonNull MapView mapview,
            @NonNull RunFinishDataBinding runFiniishLayout, @NonNull CardView runFinishBackLayout,
            @NonNull ImageView runningMapLocationImg, @NonNull CustomScrollView scrollView,
            @NonNull CardView shareLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.ivPrivacy = ivPrivacy;
        this.llTitle = llTitle;
        this.mapCover = mapCover;
        this.mapLine = mapLine;
        this.mapview = mapview;
        this.runFiniishLayout = runFiniishLayout;
        this.runFinishBackLayout = runFinishBackLayout;
        this.runningMapLocationImg = runningMapLocationImg;
        this.scrollView = scrollView;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RunActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the layout root itself; it is attached to parent by hand
        // next, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.run_activity_run_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RunActivityRunFinishBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view when a lookup fails.
        int id;
        // Lookups stop at the first null. For example, if map_line is missing, mapview, the
        // included section and the four later ids are never looked up, and the message names
        // map_line.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingLayout;
            CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
            if (collapsingLayout == null) {
                break missingId;
            }

            id = R.id.iv_privacy;
            ImageView ivPrivacy = rootView.findViewById(id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_title;
            FrameLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.map_cover;
            View mapCover = rootView.findViewById(id);
            if (mapCover == null) {
                break missingId;
            }

            id = R.id.map_line;
            RunMapLineView mapLine = rootView.findViewById(id);
            if (mapLine == null) {
                break missingId;
            }

            id = R.id.mapview;
            MapView mapview = rootView.findViewById(id);
            if (mapview == null) {
                break missingId;
            }

            // The included section is first found as a plain View, so a missing include is
            // reported here under run_finiish_layout before RunFinishDataBinding.bind is ever
            // called.
            id = R.id.run_finiish_layout;
            View runFiniishLayout = rootView.findViewById(id);
            if (runFiniishLayout == null) {
                break missingId;
            }
            // The nested bind runs before the last four lookups, so whatever it does with the
            // included section's children happens ahead of the run_finish_back_layout check.
            RunFinishDataBinding binding_runFiniishLayout = RunFinishDataBinding.bind(runFiniishLayout);

            id = R.id.run_finish_back_layout;
            CardView runFinishBackLayout = rootView.findViewById(id);
            if (runFinishBackLayout == null) {
                break missingId;
            }

            id = R.id.running_map_location_img;
            ImageView runningMapLocationImg = rootView.findViewById(id);
            if (runningMapLocationImg == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CustomScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share_layout;
            CardView shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast requires a CoordinatorLayout
            // root, and the nested binding is passed in place of the raw included view.
            return new RunActivityRunFinishBinding((CoordinatorLayout) rootView, appBar,
                    collapsingLayout, ivPrivacy, llTitle, mapCover, mapLine, mapview,
                    binding_runFiniishLayout, runFinishBackLayout, runningMapLocationImg,
                    scrollView, shareLayout);
        }
        // The id still holds the value from the failed lookup, and getResourceName turns it into
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
