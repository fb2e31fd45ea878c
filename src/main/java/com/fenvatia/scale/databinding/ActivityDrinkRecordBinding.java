/*
 * Binds the two views of the activity_drink_record layout, a PullToRefreshRecyclerView and a
 * CustomTitleView, under a ConstraintLayout root. inflate creates the layout, optionally attaches
 * it, and calls bind. bind finds drinkRecordRv first, then title_layout, and throws a
 * NullPointerException naming whichever is absent first.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityDrinkRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PullToRefreshRecyclerView drinkRecordRv;

    @NonNull
    public final CustomTitleView titleLayout;

    /**
     * Called only from bind, with both views already checked for null.
     */
    private ActivityDrinkRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull PullToRefreshRecyclerView drinkRecordRv, @NonNull CustomTitleView titleLayout) {
        this.rootView = rootView;
        this.drinkRecordRv = drinkRecordRv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so root is the layout's own top view.
        View root = inflater.inflate(R.layout.activity_drink_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; that cast runs only after both lookups succeed.
     */
    @NonNull
    public static ActivityDrinkRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // If both views are absent, the error names drinkRecordRv, since it is checked first.
            id = R.id.drinkRecordRv;
            PullToRefreshRecyclerView drinkRecordRv = rootView.findViewById(id);
            if (drinkRecordRv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ActivityDrinkRecordBinding((ConstraintLayout) rootView, drinkRecordRv,
                    titleLayout);
        }
        // id holds the id that failed, turned into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
