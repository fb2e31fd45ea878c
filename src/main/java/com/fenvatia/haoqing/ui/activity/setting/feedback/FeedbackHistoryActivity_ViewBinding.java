/*
 * Binds the feedback history screen's refreshable list and its empty-state layout onto a
 * FeedbackHistoryActivity, searching the window's decor view by default, and clears both fields on
 * unbind. No listeners are set, so unbind only nulls the fields and the target.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.R;

public class FeedbackHistoryActivity_ViewBinding implements Unbinder {
    private FeedbackHistoryActivity target;

    @UiThread
    public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity feedbackHistoryActivity) {
        this(feedbackHistoryActivity, feedbackHistoryActivity.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity feedbackHistoryActivity, View view) {
        this.target = feedbackHistoryActivity;
        // The id is looked up as a PullToRefreshRecyclerView. A view of another type under this id
        // fails the required type check and throws.
        feedbackHistoryActivity.refreshRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycleview, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
        feedbackHistoryActivity.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.nodata_layout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FeedbackHistoryActivity feedbackHistoryActivity = this.target;
        if (feedbackHistoryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds the target null and throws above.
        this.target = null;
        feedbackHistoryActivity.refreshRecyclerView = null;
        feedbackHistoryActivity.mNoDataLayout = null;
    }
}
