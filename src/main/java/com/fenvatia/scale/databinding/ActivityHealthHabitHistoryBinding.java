/*
 * Gives typed access to the views of the habit history layout: a pull-to-refresh list, a
 * CustomTitleView header, a share icon and a punch-card row with its status icon and text. inflate
 * creates the layout and hands it to bind; bind can also take a tree that was inflated elsewhere.
 * bind resolves each ID in a fixed order, throwing on the first view that is absent, then casts
 * the root and builds the binding. Every field is final, so one binding always refers to the same
 * view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthHabitHistoryBinding implements ViewBinding {
    /**
     * The view that bind received, cast to ConstraintLayout, and the value getRoot() returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPunchCardStatus;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llHabitPunchCard;

    /**
     * Typed as PullToRefreshRecyclerView, not a plain RecyclerView. The element with ID
     * recyclerView in this layout must be that class or a subclass, or the assignment in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvPunchCardStatus;

    /**
     * Only bind calls this. ivPunchCardStatus and ivShare are both ImageView, so reordering them
     * would still compile but bind the wrong icons.
     */
    private ActivityHealthHabitHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPunchCardStatus, @NonNull ImageView ivShare,
            @NonNull LinearLayout llHabitPunchCard, @NonNull PullToRefreshRecyclerView recyclerView,
            @NonNull CustomTitleView titleView, @NonNull TextView tvPunchCardStatus) {
        this.rootView = rootView;
        this.ivPunchCardStatus = ivPunchCardStatus;
        this.ivShare = ivShare;
        this.llHabitPunchCard = llHabitPunchCard;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvPunchCardStatus = tvPunchCardStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes from the layout file are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent is used only to resolve layout params.
        View view = inflater.inflate(R.layout.activity_health_habit_history, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so the two arguments must
            // agree.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup first stores the ID in id, so the error text comes from getResourceName and
     * names the missing entry. The order is iv_punch_card_status, iv_share, ll_habit_punch_card,
     * recyclerView, title_view, tv_punch_card_status, and a missing view hides any later ones.
     */
    @NonNull
    public static ActivityHealthHabitHistoryBinding bind(@NonNull View rootView) {
        // Find views
        int id = R.id.iv_punch_card_status;
        ImageView ivPunchCardStatus = rootView.findViewById(R.id.iv_punch_card_status);
        if (ivPunchCardStatus == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_share;
        ImageView ivShare = rootView.findViewById(R.id.iv_share);
        if (ivShare == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_habit_punch_card;
        LinearLayout llHabitPunchCard = rootView.findViewById(R.id.ll_habit_punch_card);
        if (llHabitPunchCard == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView;
        PullToRefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.title_view;
        CustomTitleView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_punch_card_status;
        TextView tvPunchCardStatus = rootView.findViewById(R.id.tv_punch_card_status);
        if (tvPunchCardStatus == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root cast runs only after all six views are found, so a wrong root type is reported
        // after any missing-view error.
        return new ActivityHealthHabitHistoryBinding((ConstraintLayout) rootView, ivPunchCardStatus,
                ivShare, llHabitPunchCard, recyclerView, titleView, tvPunchCardStatus);
    }
}
