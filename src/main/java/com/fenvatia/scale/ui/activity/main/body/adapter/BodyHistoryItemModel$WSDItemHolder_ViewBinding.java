/*
 * Wires the views of one body history row into a BodyHistoryItemModel.WSDItemHolder. The
 * constructor looks up seven views by id in the inflated layout and stores each in the matching
 * holder field, and unbind clears them all again. ButterKnife.bind in the holder's bindView
 * creates this class, so the holder fields are filled before the model's bind runs.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyHistoryItemModel$WSDItemHolder_ViewBinding implements Unbinder {
    private BodyHistoryItemModel.WSDItemHolder target;

    @UiThread
    public BodyHistoryItemModel$WSDItemHolder_ViewBinding(BodyHistoryItemModel.WSDItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
        // requested type. The quoted field name is used in that error message.
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_item_parent_layout, "field 'cvParent'", FrameLayout.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.tvBodyTypeName = Utils.findRequiredViewAsType(source, R.id.body_type_name_tv, "field 'tvBodyTypeName'", TextView.class);
        target.tvBodyTypeStatu = Utils.findRequiredViewAsType(source, R.id.tv_boyd_type_status, "field 'tvBodyTypeStatu'", TextView.class);
        target.tvBodyTypeScore = Utils.findRequiredViewAsType(source, R.id.tv_boyd_type_store, "field 'tvBodyTypeScore'", TextView.class);
        target.tvBodyTypeValue = Utils.findRequiredViewAsType(source, R.id.body_type_value_tv, "field 'tvBodyTypeValue'", TextView.class);
        target.mShowTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mShowTypeIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BodyHistoryItemModel.WSDItemHolder target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvParent = null;
        target.mTimeTv = null;
        target.tvBodyTypeName = null;
        target.tvBodyTypeStatu = null;
        target.tvBodyTypeScore = null;
        target.tvBodyTypeValue = null;
        target.mShowTypeIv = null;
    }
}
