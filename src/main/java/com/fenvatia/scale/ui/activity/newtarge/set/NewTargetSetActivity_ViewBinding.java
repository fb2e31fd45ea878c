/*
 * Connects the activity's three annotated view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind drops the target before nulling the fields, so a second call finds it null and
 * throws; each binding can be released only once.
 */
package com.fenvatia.scale.ui.activity.newtarge.set;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class NewTargetSetActivity_ViewBinding implements Unbinder {
    private NewTargetSetActivity target;

    @UiThread
    public NewTargetSetActivity_ViewBinding(NewTargetSetActivity newTargetSetActivity) {
        this(newTargetSetActivity, newTargetSetActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTargetSetActivity newTargetSetActivity = this.target;
        if (newTargetSetActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        newTargetSetActivity.mNoVelroNoLayout = null;
        newTargetSetActivity.mTargetSetLayout = null;
        newTargetSetActivity.titleView = null;
    }

    @UiThread
    public NewTargetSetActivity_ViewBinding(NewTargetSetActivity newTargetSetActivity, View view) {
        this.target = newTargetSetActivity;
        newTargetSetActivity.mNoVelroNoLayout = Utils.f(view, R.id.target_no_weight, "field 'mNoVelroNoLayout'", LinearLayout.class);
        newTargetSetActivity.mTargetSetLayout = Utils.f(view, R.id.user_target_fragment, "field 'mTargetSetLayout'", FrameLayout.class);
        newTargetSetActivity.titleView = Utils.f(view, R.id.target_title, "field 'titleView'", CustomTitleView.class);
    }
}
