/*
 * Binds EmsReportItemLayout's device name, training count, use time and total user labels, plus
 * its body and indicator images. It makes the item layout clickable through a debounced listener
 * that calls target.onViewClicked. That layout is bound only for its click method, so no target
 * field holds it and this binding keeps the sole reference. unbind nulls the seven fields,
 * detaches the listener and may run once.
 */
package com.fenvatia.emsmodule.activity.report;
import com.fenvatia.haoqing.ems.activity.report.EmsReportItemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class EmsReportItemLayout_ViewBinding implements Unbinder {
  private EmsReportItemLayout target;

  /**
   * Only reference to the clickable item layout, needed later to detach its listener.
   */
  private View itemLayoutView;

  @UiThread
  public EmsReportItemLayout_ViewBinding(EmsReportItemLayout target) {
    this(target, target);
  }

  @UiThread
  public EmsReportItemLayout_ViewBinding(final EmsReportItemLayout target, View source) {
    this.target = target;

    View view;
    target.emsReportDevicename = Utils.findRequiredViewAsType(source, R.id.ems_report_devicename, "field 'emsReportDevicename'", TextView.class);
    target.emsReportDevicenameLayout = Utils.findRequiredViewAsType(source, R.id.ems_report_devicename_layout, "field 'emsReportDevicenameLayout'", LinearLayout.class);
    target.emsReportTraintimesValue = Utils.findRequiredViewAsType(source, R.id.ems_report_traintimes_value, "field 'emsReportTraintimesValue'", TextView.class);
    target.emsReportUsertimeValue = Utils.findRequiredViewAsType(source, R.id.ems_report_usertime_value, "field 'emsReportUsertimeValue'", TextView.class);
    target.emsReportAlluserValue = Utils.findRequiredViewAsType(source, R.id.ems_report_alluser_value, "field 'emsReportAlluserValue'", TextView.class);
    target.emsReportItemBodyImg = Utils.findRequiredViewAsType(source, R.id.ems_report_item_body_img, "field 'emsReportItemBodyImg'", ImageView.class);
    target.emsReportItemIndicator = Utils.findRequiredViewAsType(source, R.id.ems_report_item_indicator, "field 'emsReportItemIndicator'", ImageView.class);
    // The description names only the method, since no field receives this view; a missing id fails
    // with that text.
    view = Utils.findRequiredView(source, R.id.ems_report_item_layout, "method 'onViewClicked'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsReportItemLayout target = this.target;
    // Rejects a repeated unbind through the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsReportDevicename = null;
    target.emsReportDevicenameLayout = null;
    target.emsReportTraintimesValue = null;
    target.emsReportUsertimeValue = null;
    target.emsReportAlluserValue = null;
    target.emsReportItemBodyImg = null;
    target.emsReportItemIndicator = null;

    // Clearing the listener releases the captured target, so the layout no longer refers to it
    // through the click handler.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
