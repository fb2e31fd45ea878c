/*
 * Connects a HealthAddDietDialog to the views of its inflated layout. The constructor looks up
 * each view by resource id in the given source view and stores it in the matching field of the
 * dialog. It also wires five clickable views to dialog methods through debouncing listeners, and
 * keeps those views in its own fields so unbind can later detach the listeners. The constructor
 * must run on the UI thread before the dialog uses any bound field, and unbind may run only once;
 * a second call throws.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class HealthAddDietDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HealthAddDietDialog target;

  /**
   * Each click view is kept here because unbind must remove its listener, and three of the five
   * (detail, close, estimate) have no counterpart field in the dialog.
   */
  private View collectView;

  private View sureView;

  private View detailView;

  private View closeView;

  private View estimateView;

  @UiThread
  public HealthAddDietDialog_ViewBinding(final HealthAddDietDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_title, "field 'tvTitle'", AppCompatTextView.class);
    target.npUnit = Utils.findRequiredViewAsType(source, R.id.np_add_diet_dialog, "field 'npUnit'", NumberPicker.class);
    target.rwWheel = Utils.findRequiredViewAsType(source, R.id.rw_add_diet_dialog, "field 'rwWheel'", RulerWheel.class);
    target.tvValueOfUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_quality, "field 'tvValueOfUnit'", AppCompatTextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_calories, "field 'tvCalories'", AppCompatTextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_unit, "field 'tvUnit'", AppCompatTextView.class);
    // This view both fills a field and triggers a method, so it is looked up once as a plain View,
    // then cast and stored, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mCollectLayout' and method 'onCollect'");
    target.mCollectLayout = Utils.castView(view, R.id.ll_collect, "field 'mCollectLayout'", LinearLayout.class);
    collectView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click's dispatch is
    // still pending, so a double tap calls onCollect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect();
      }
    });
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mCollectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mSureTv' and method 'onOkClick'");
    target.mSureTv = Utils.castView(view, R.id.tv_sure, "field 'mSureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_diet_num, "field 'mNumTv'", TextView.class);
    target.mIconTv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIconTv'", ImageDraweeView.class);
    target.mLightView = Utils.findRequiredView(source, R.id.light_view, "field 'mLightView'");
    target.mDetailMoreView = Utils.findRequiredViewAsType(source, R.id.iv_diet_more, "field 'mDetailMoreView'", ImageView.class);
    target.tvReviewing = Utils.findRequiredViewAsType(source, R.id.tvReviewing, "field 'tvReviewing'", TextView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", TextView.class);
    // Views bound only to a method are not stored on the dialog; only the local field below keeps
    // them for unbind.
    view = Utils.findRequiredView(source, R.id.detail_view, "method 'onFoodDetailClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onCancelClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight_estimate, "method 'toEstimateH5'");
    estimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEstimateH5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled before the dialog's fields are cleared; a
    // second call finds null and throws.
    HealthAddDietDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the view tree, so the views can be
    // collected once the dialog's view is gone.
    target.tvTitle = null;
    target.npUnit = null;
    target.rwWheel = null;
    target.tvValueOfUnit = null;
    target.tvCalories = null;
    target.tvUnit = null;
    target.mCollectLayout = null;
    target.mCollectIv = null;
    target.mCollectTv = null;
    target.mSureTv = null;
    target.mNumTv = null;
    target.mIconTv = null;
    target.mLightView = null;
    target.mDetailMoreView = null;
    target.tvReviewing = null;
    target.btnUpload = null;

    // Removing each listener breaks the link from the view back to the dialog through the
    // anonymous listener.
    collectView.setOnClickListener(null);
    collectView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    estimateView.setOnClickListener(null);
    estimateView = null;
  }
}
