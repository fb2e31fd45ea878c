/*
 * Binds the activity_integral_detail layout, a LinearLayout root holding a required
 * RotationLoadingView, PullToRefreshRecyclerView and CustomTitleView. The inflate overloads build
 * this layout and pass its root to bind. bind returns a new instance only when every ID resolves,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public final class ActivityIntegralDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RotationLoadingView followLoadingview;

    @NonNull
    public final PullToRefreshRecyclerView followRecyclerview;

    @NonNull
    public final CustomTitleView titleBar;

    private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView, @NonNull RotationLoadingView followLoadingview,
            @NonNull PullToRefreshRecyclerView followRecyclerview, @NonNull CustomTitleView titleBar) {
        this.rootView = rootView;
        this.followLoadingview = followLoadingview;
        this.followRecyclerview = followRecyclerview;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        // The order is follow_loadingview, follow_recyclerview, then title_bar. A layout lacking
        // the first two reports only follow_loadingview.
        missingId: {
            id = R.id.follow_loadingview;
            RotationLoadingView followLoadingview = rootView.findViewById(id);
            if (followLoadingview == null) {
                break missingId;
            }

            id = R.id.follow_recyclerview;
            // The assignment casts to PullToRefreshRecyclerView, so a different view class under
            // this ID throws ClassCastException before the null check.
            PullToRefreshRecyclerView followRecyclerview = rootView.findViewById(id);
            if (followRecyclerview == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityIntegralDetailBinding((LinearLayout) rootView, followLoadingview, followRecyclerview,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root. Any attachment happens through
        // addView just below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }
}
