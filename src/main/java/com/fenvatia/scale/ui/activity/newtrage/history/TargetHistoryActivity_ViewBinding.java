/*
 * Connects TargetHistoryActivity's title, empty-state and list fields to its views. The
 * constructor assigns each field from Utils.c, passing the source view, a resource id, a
 * description naming the field and the expected class. unbind sets the same fields back to null.
 */
package com.fenvatia.scale.ui.activity.newtrage.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class TargetHistoryActivity_ViewBinding implements Unbinder {
    private TargetHistoryActivity target;

    @UiThread
    public TargetHistoryActivity_ViewBinding(TargetHistoryActivity target) {
        // With no source given, the window's decor view is used, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetHistoryActivity_ViewBinding(TargetHistoryActivity target, View source) {
        this.target = target;

        target.titleView = Utils.c(source, R.id.target_history_title, "field 'titleView'", CustomTitleView.class);
        target.ll_no_data = Utils.c(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.histroy_rcy = Utils.c(source, R.id.histroy_rcy, "field 'histroy_rcy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TargetHistoryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.ll_no_data = null;
        target.histroy_rcy = null;
    }
}
