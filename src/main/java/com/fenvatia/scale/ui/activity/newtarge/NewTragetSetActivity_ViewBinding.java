/*
 * Binds the activity's four layout views to its annotated fields by view id and clears them again
 * on unbind. Each lookup is required, so a missing view or wrong type fails during binding.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.widget.HorizontalProgressBar;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class NewTragetSetActivity_ViewBinding implements Unbinder {
    private NewTragetSetActivity target;

    @UiThread
    public NewTragetSetActivity_ViewBinding(NewTragetSetActivity target) {
        // Uses the window's decor view as the root to search, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTragetSetActivity_ViewBinding(NewTragetSetActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class; the
        // string names the field in that error.
        target.mNoVelroNoLayout = Utils.findRequiredViewAsType(source, R.id.target_no_weight, "field 'mNoVelroNoLayout'", LinearLayout.class);
        target.mTargetSetLayout = Utils.findRequiredViewAsType(source, R.id.user_target_fragment, "field 'mTargetSetLayout'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTitleView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.target_horizontal_progressBar, "field 'progressBar'", HorizontalProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTragetSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // again.
        this.target = null;

        target.mNoVelroNoLayout = null;
        target.mTargetSetLayout = null;
        target.titleView = null;
        target.progressBar = null;
    }
}
