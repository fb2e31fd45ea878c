/*
 * Binds the activity_custom_recycle layout, a LinearLayout root holding a CustomListNoDataLayout,
 * a PullToRefreshRecyclerView and a CustomTitleView, to typed fields. The inflate overloads
 * inflate that layout and pass the root to bind, and bind can also be called on an existing tree.
 * An instance exists only when all three children are found.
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
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityCustomRecycleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomListNoDataLayout nodataLayout;

    @NonNull
    public final PullToRefreshRecyclerView recycleview;

    @NonNull
    public final CustomTitleView title;

    private ActivityCustomRecycleBinding(@NonNull LinearLayout linearLayout, @NonNull CustomListNoDataLayout customListNoDataLayout, @NonNull PullToRefreshRecyclerView pullToRefreshRecyclerView, @NonNull CustomTitleView customTitleView) {
        this.rootView = linearLayout;
        this.nodataLayout = customListNoDataLayout;
        this.recycleview = pullToRefreshRecyclerView;
        this.title = customTitleView;
    }

    /**
     * Checks nodata_layout, then recycleview, then title, and reassigns id before each lookup. If
     * recycleview is missing, for instance, the exception names recycleview and title is never
     * looked up.
     */
    @NonNull
    public static ActivityCustomRecycleBinding bind(@NonNull View view) {
        int id = R.id.nodata_layout;
        CustomListNoDataLayout customListNoDataLayout = (CustomListNoDataLayout) view.findViewById(id);
        if (customListNoDataLayout != null) {
            id = R.id.recycleview;
            PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(id);
            if (pullToRefreshRecyclerView != null) {
                id = R.id.title;
                CustomTitleView customTitleView = (CustomTitleView) view.findViewById(id);
                if (customTitleView != null) {
                    // The root is cast to LinearLayout only after all children are found; any
                    // other root type throws ClassCastException.
                    return new ActivityCustomRecycleBinding((LinearLayout) view, customListNoDataLayout, pullToRefreshRecyclerView, customTitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCustomRecycleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCustomRecycleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the new root, which bind needs. The parent is
        // added to by hand only when z is true, and it must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_custom_recycle, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
