/*
 * ButterKnife binding for the weight row holder. The constructor resolves thirteen views in the
 * inflated row and assigns them to the holder fields that WeightHistoryItemModel.bind writes to.
 * Each lookup throws if its id is absent, and all but one also check the view's class. unbind
 * releases every field.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeightHistoryItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeightHistoryItemModel.WSDItemHolder target;

  @UiThread
  public WeightHistoryItemModel$WSDItemHolder_ViewBinding(WeightHistoryItemModel.WSDItemHolder target, View source) {
    this.target = target;

    // The row root is looked up as a FrameLayout. The model enables, disables and recolours it,
    // and sets the row click listener on it.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_item_parent_layout, "field 'cvParent'", FrameLayout.class);
    // The cover is fetched as a plain View with no class check; the model only changes its
    // visibility.
    target.mCoverView = Utils.findRequiredView(source, R.id.view_cover, "field 'mCoverView'");
    target.mCheckLayout = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mCheckLayout'", FrameLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select_check, "field 'checkBox'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tvWeight'", TextView.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_nuit, "field 'tvWeightUnit'", TextView.class);
    target.tvFatOrBmiTitle = Utils.findRequiredViewAsType(source, R.id.tv_bim_or_fat, "field 'tvFatOrBmiTitle'", TextView.class);
    target.tvFatOrBmiValue = Utils.findRequiredViewAsType(source, R.id.tv_fat_or_bmi_value, "field 'tvFatOrBmiValue'", TextView.class);
    target.tvFatStatus = Utils.findRequiredViewAsType(source, R.id.tv_fat_or_bmi_status, "field 'tvFatStatus'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrowIv'", ImageView.class);
    target.mShowTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mShowTypeIv'", ImageView.class);
    target.bmiLayout = Utils.findRequiredViewAsType(source, R.id.ll_bmi, "field 'bmiLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeightHistoryItemModel.WSDItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views after release.
    target.cvParent = null;
    target.mCoverView = null;
    target.mCheckLayout = null;
    target.checkBox = null;
    target.tvTime = null;
    target.tvWeight = null;
    target.tvWeightUnit = null;
    target.tvFatOrBmiTitle = null;
    target.tvFatOrBmiValue = null;
    target.tvFatStatus = null;
    target.mArrowIv = null;
    target.mShowTypeIv = null;
    target.bmiLayout = null;
  }
}
