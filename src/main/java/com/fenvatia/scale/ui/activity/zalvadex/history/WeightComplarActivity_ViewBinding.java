/*
 * Binds the activity's title bar, tab layout and content frame by resource id, and clears those
 * fields again on unbind.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public class WeightComplarActivity_ViewBinding implements Unbinder {
    private WeightComplarActivity target;

    @UiThread
    public WeightComplarActivity_ViewBinding(WeightComplarActivity target) {
        // Looks the views up from the window's decor view, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightComplarActivity_ViewBinding(WeightComplarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, naming the field
        // in the message.
        target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'customTitleView'", CustomTitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
        target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightComplarActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customTitleView = null;
        target.tabLayout = null;
        target.mContentFl = null;
    }
}
