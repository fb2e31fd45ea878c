/*
 * Binds the activity's three required views by id into its package-visible fields, throwing an
 * error that names the field if a view is missing or has another type. unbind clears those fields
 * and can run only once per binding.
 */
package com.fenvatia.scale.ui.activity.community.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    private CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Searches for the ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;

        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.target_plan_share_layout, "field 'mContentLayout'", RelativeLayout.class);
        target.mInputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'mInputEd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind fails the check above and
        // throws.
        this.target = null;

        target.refreshRecyclerView = null;
        target.mContentLayout = null;
        target.mInputEd = null;
    }
}
