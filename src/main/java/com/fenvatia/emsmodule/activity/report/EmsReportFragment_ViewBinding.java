/*
 * Binds EmsReportFragment's back image, title bar, avatar, username, item list container and root
 * layout from a caller-supplied root view. Back-image clicks go through a debounced listener to
 * the argument-free target.onViewClicked. Only the two-argument constructor exists, so the caller
 * must pass the inflated root. unbind nulls the six fields, detaches the listener and may run
 * once.
 */
package com.fenvatia.emsmodule.activity.report;
import com.fenvatia.haoqing.ems.activity.report.EmsReportFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

public class EmsReportFragment_ViewBinding implements Unbinder {
  private EmsReportFragment target;

  /**
   * Retained so unbind can clear the click listener after nulling the fragment's fields.
   */
  private View backImgView;

  @UiThread
  public EmsReportFragment_ViewBinding(final EmsReportFragment target, View source) {
    this.target = target;

    View view;
    // A missing back image fails here with an error naming both its field and its click method.
    view = Utils.findRequiredView(source, R.id.ems_report_back_img, "field 'emsReportBackImg' and method 'onViewClicked'");
    target.emsReportBackImg = Utils.castView(view, R.id.ems_report_back_img, "field 'emsReportBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.emsReportTitleLayout = Utils.findRequiredViewAsType(source, R.id.ems_report_title_layout, "field 'emsReportTitleLayout'", RelativeLayout.class);
    target.emsReportAvatarRound = Utils.findRequiredViewAsType(source, R.id.ems_report_avatar_round, "field 'emsReportAvatarRound'", AvatarView.class);
    target.emsReportUsername = Utils.findRequiredViewAsType(source, R.id.ems_report_username, "field 'emsReportUsername'", TextView.class);
    target.emsReportItemlistLayout = Utils.findRequiredViewAsType(source, R.id.ems_report_itemlist_layout, "field 'emsReportItemlistLayout'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.ems_report_root_main, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsReportFragment target = this.target;
    // Throws if unbind already ran, since target is nulled before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsReportBackImg = null;
    target.emsReportTitleLayout = null;
    target.emsReportAvatarRound = null;
    target.emsReportUsername = null;
    target.emsReportItemlistLayout = null;
    target.layout_2 = null;

    // Removes the listener, which captured the fragment, so the back image no longer refers to it.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
