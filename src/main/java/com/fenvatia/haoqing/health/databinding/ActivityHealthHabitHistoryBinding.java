/*
 * Holds typed references to the habit history screen's views, so callers can skip repeated ID
 * lookups. A caller gets an instance from inflate, which builds the layout and passes its root to
 * bind, or calls bind directly on a view tree that already exists. bind resolves every required
 * child before the private constructor runs. The instance keeps nothing but these final
 * references, and getRoot returns the same root that bind received.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthHabitHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPunchCardStatus;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llHabitPunchCard;

    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvPunchCardStatus;

    /**
     * The constructor is private, so bind is the only place an instance is made, and every field
     * is therefore non-null once a binding exists.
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
        // Inflates with no parent and leaves the root detached, so the caller must attach getRoot
        // itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthHabitHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false but still passes parent, so the root gets
        // layout parameters suited to it; attaching is done by hand below, and a null parent
        // combined with attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_health_habit_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthHabitHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw,
        // with id still holding the lookup that failed; checks run in the order shown, so if
        // iv_share and title_view were both absent only iv_share would be named.
        missingId: {
            id = R.HealthIdRes.iv_punch_card_status;
            ImageView ivPunchCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPunchCardStatus == null) {
                break missingId;
            }

            id = R.HealthIdRes.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.HealthIdRes.ll_habit_punch_card;
            LinearLayout llHabitPunchCard = ViewBindings.findChildViewById(rootView, id);
            if (llHabitPunchCard == null) {
                break missingId;
            }

            id = R.HealthIdRes.recyclerView;
            PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.HealthIdRes.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_punch_card_status;
            TextView tvPunchCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchCardStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here instead of producing a binding.
            return new ActivityHealthHabitHistoryBinding((ConstraintLayout) rootView, ivPunchCardStatus,
                    ivShare, llHabitPunchCard, recyclerView, titleView, tvPunchCardStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
