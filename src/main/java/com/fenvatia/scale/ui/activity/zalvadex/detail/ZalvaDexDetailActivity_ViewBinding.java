/*
 * Binds the activity's list, no-data text and progress bar fields to their layout views by ID, and
 * sets them back to null on unbind.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ZalvaDexDetailActivity_ViewBinding implements Unbinder {
  private ZalvaDexDetailActivity target;

  @UiThread public ZalvaDexDetailActivity_ViewBinding(ZalvaDexDetailActivity target) {
    // Searches the window's decor view, so it has to run after setContentView, as the activity's
    // ButterKnife.bind call does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ZalvaDexDetailActivity_ViewBinding(ZalvaDexDetailActivity target, View source) {
    this.target = target;

    // Fails if the ID is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.rvDetailList =
        Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_list, "field 'rvDetailList'", RecyclerView.class);
    target.tvNoWeightData =
        Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_no_weight_data, "field 'tvNoWeightData'", AppCompatTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_pb, "field 'pbLoading'", ProgressBar.class);
  }

  @CallSuper @Override public void unbind() {
    ZalvaDexDetailActivity target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so the binding
    // holds no activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetailList = null;
    target.tvNoWeightData = null;
    target.pbLoading = null;
  }
}
