/*
 * Gives the train plan post screen typed access to its eight required views, including a
 * ConstraintLayout Group, a PAGView, a SportPlanLoadingProgressView and a RecyclerView, under a
 * ConstraintLayout root. Callers obtain an instance only through inflate or bind, since the
 * constructor is private; inflate produces the tree from the activity_train_plan_post_new layout
 * and passes its root to bind. bind searches the tree for each ID in a set order, assigning each
 * result to a local, and constructs the binding only after the last lookup succeeds, so every
 * public field is non-null. A missing view aborts with a NullPointerException whose message
 * carries that view's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanLoadingProgressView;
import com.fenvatia.scale.ui.view.CustomTitleView;

import org.libpag.PAGView;

public final class ActivityTrainPlanPostNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group groupLoading;

    @NonNull
    public final SportPlanLoadingProgressView loadingProgress;

    @NonNull
    public final PAGView ltPlanLoading;

    @NonNull
    public final ImageView planLoadingBg;

    @NonNull
    public final RecyclerView rvLastPlanFilter;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvRecustom;

    /**
     * Private and only reached from bind, so each argument has already passed its null check.
     */
    private ActivityTrainPlanPostNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupLoading, @NonNull SportPlanLoadingProgressView loadingProgress,
            @NonNull PAGView ltPlanLoading, @NonNull ImageView planLoadingBg,
            @NonNull RecyclerView rvLastPlanFilter, @NonNull CustomTitleView titleLayout,
            @NonNull TextView tvPost, @NonNull TextView tvRecustom) {
        this.rootView = rootView;
        this.groupLoading = groupLoading;
        this.loadingProgress = loadingProgress;
        this.ltPlanLoading = ltPlanLoading;
        this.planLoadingBg = planLoadingBg;
        this.rvLastPlanFilter = rvLastPlanFilter;
        this.titleLayout = titleLayout;
        this.tvPost = tvPost;
        this.tvRecustom = tvRecustom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainPlanPostNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with no parent, so the root comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainPlanPostNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_train_plan_post_new, parent, false);
        if (attachToParent) {
            // Only taken when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainPlanPostNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so if, say, rv_last_plan_filter is absent after
        // the first four succeed, the break leaves id at R.id.rv_last_plan_filter and tv_post and
        // tv_recustom are never looked up.
        missingId: {
            id = R.id.group_loading;
            Group groupLoading = rootView.findViewById(id);
            if (groupLoading == null) {
                break missingId;
            }
            id = R.id.loadingProgress;
            SportPlanLoadingProgressView loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.lt_plan_loading;
            PAGView ltPlanLoading = rootView.findViewById(id);
            if (ltPlanLoading == null) {
                break missingId;
            }
            id = R.id.plan_loading_bg;
            ImageView planLoadingBg = rootView.findViewById(id);
            if (planLoadingBg == null) {
                break missingId;
            }
            id = R.id.rv_last_plan_filter;
            RecyclerView rvLastPlanFilter = rootView.findViewById(id);
            if (rvLastPlanFilter == null) {
                break missingId;
            }
            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }
            id = R.id.tv_recustom;
            TextView tvRecustom = rootView.findViewById(id);
            if (tvRecustom == null) {
                break missingId;
            }

            return new ActivityTrainPlanPostNewBinding((ConstraintLayout) rootView, groupLoading,
                    loadingProgress, ltPlanLoading, planLoadingBg, rvLastPlanFilter, titleLayout,
                    tvPost, tvRecustom);
        }
        // Only reached through a break; the resource name makes the message identify the missing
        // view rather than printing a raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
