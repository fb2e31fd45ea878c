/*
 * Wires a header holder's title view from the inflated row and releases it again on unbind.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WSDHeaderModel$WSDHeaderHolder_ViewBinding implements Unbinder {
    private WSDHeaderModel.WSDHeaderHolder target;

    @UiThread
    public WSDHeaderModel$WSDHeaderHolder_ViewBinding(WSDHeaderModel.WSDHeaderHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an AppCompatTextView, so the
        // layout and the holder must agree.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_header_title, "field 'tvTitle'",
                AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WSDHeaderModel.WSDHeaderHolder target = this.target;
        // Unbinding twice is an error; clearing target first marks this binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
