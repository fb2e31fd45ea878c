/*
 * Assigns the seven view fields of BodyHistoryItemModel.WSDItemHolder from a source view through
 * Utils.b, passing each view id, a field description and the expected class, and clears them again
 * in unbind.
 */
package com.fenvatia.scale.ui.activity.main.body;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BodyHistoryItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  private BodyHistoryItemModel.WSDItemHolder target;

  @UiThread
  public BodyHistoryItemModel$WSDItemHolder_ViewBinding(BodyHistoryItemModel.WSDItemHolder target,
      View source) {
    // Kept so unbind can reach the holder; unbind sets it back to null.
    this.target = target;

    target.cvParent = Utils.b(source, R.id.weight_summary_detail_item_parent_layout, "field 'cvParent'", FrameLayout.class);
    target.mDateTv = Utils.b(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mTimeTv = Utils.b(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.tvBodyTypeName = Utils.b(source, R.id.body_type_name_tv, "field 'tvBodyTypeName'", TextView.class);
    target.tvBodyTypeStatu = Utils.b(source, R.id.tv_boyd_type_status, "field 'tvBodyTypeStatu'", TextView.class);
    target.tvBodyTypeScore = Utils.b(source, R.id.tv_boyd_type_store, "field 'tvBodyTypeScore'", TextView.class);
    target.tvBodyTypeValue = Utils.b(source, R.id.body_type_value_tv, "field 'tvBodyTypeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyHistoryItemModel.WSDItemHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.cvParent = null;
    target.mDateTv = null;
    target.mTimeTv = null;
    target.tvBodyTypeName = null;
    target.tvBodyTypeStatu = null;
    target.tvBodyTypeScore = null;
    target.tvBodyTypeValue = null;
  }
}
