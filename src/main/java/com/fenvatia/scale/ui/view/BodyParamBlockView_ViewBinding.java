/*
 * Fills the block view's seven child-view fields by id for ButterKnife and clears them again in
 * unbind. Each lookup is required, so a missing view or a view of another type fails at bind time,
 * naming the quoted field in the error.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.haoqing.ui.view.BodyParamBlockView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyParamBlockView_ViewBinding implements Unbinder {
    private BodyParamBlockView target;

    @UiThread
    public BodyParamBlockView_ViewBinding(BodyParamBlockView target) {
        this(target, target);
    }

    @UiThread
    public BodyParamBlockView_ViewBinding(BodyParamBlockView target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvResultText = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResultText'", TextView.class);
        target.bgResult = Utils.findRequiredViewAsType(source, R.id.bg_result, "field 'bgResult'", CustomBlockLayout.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_stauts, "field 'ivStatus'", ImageView.class);
    }

    /**
     * Any override must still call this so that the fields are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        BodyParamBlockView target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field releases the view's references to its child views after
        // unbinding.
        target.tvName = null;
        target.tvResultText = null;
        target.bgResult = null;
        target.tvValue = null;
        target.llStatus = null;
        target.tvStatusValue = null;
        target.ivStatus = null;
    }
}
