/*
 * Binds the activity_message_group_list layout: a LinearLayout root that holds a pull-to-refresh
 * recycler view and a title view. inflate creates the layout and passes its root to bind. bind
 * finds both children by id, recycler view first, and builds the binding. If either child is
 * missing, bind throws an exception that names the missing id's resource.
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

public final class ActivityMessageGroupListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshRecyclerView recycleview;

    @NonNull
    public final CustomTitleView title;

    private ActivityMessageGroupListBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshRecyclerView recycleview, @NonNull CustomTitleView title) {
        this.rootView = rootView;
        this.recycleview = recycleview;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent; attaching
        // happens through addView only when requested, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_message_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageGroupListBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so the exception can name whichever of the two
        // lookups failed first.
        int id;
        missingId: {
            id = R.id.recycleview;
            PullToRefreshRecyclerView recycleview = (PullToRefreshRecyclerView) rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMessageGroupListBinding((LinearLayout) rootView, recycleview, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
