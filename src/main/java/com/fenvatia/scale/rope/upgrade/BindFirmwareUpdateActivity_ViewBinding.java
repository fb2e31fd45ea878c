/*
 * Binds the upgrade activity's views for ButterKnife. The constructor looks up each required view
 * by id and stores it in the activity's fields; it throws if a view is missing or has the wrong
 * type. It also wires a debounced click on the update text to startUpdate. unbind clears every
 * field and the click listener, and it may run only once.
 */
package com.fenvatia.scale.rope.upgrade;
import com.fenvatia.haoqing.rope.upgrade.BindFirmwareUpdateActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public class BindFirmwareUpdateActivity_ViewBinding implements Unbinder {
  private BindFirmwareUpdateActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View sourceView;

  @UiThread
  public BindFirmwareUpdateActivity_ViewBinding(BindFirmwareUpdateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindFirmwareUpdateActivity_ViewBinding(final BindFirmwareUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.firmware_update_progress_view, "field 'progressView'", UpdateProgressView.class);
    // One view serves as both a field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.firmware_update_text, "field 'updateTextView' and method 'startUpdate'");
    target.updateTextView = Utils.castView(view, R.id.firmware_update_text, "field 'updateTextView'", AppCompatTextView.class);
    sourceView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not start two
    // upgrades.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpdate();
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTv'", AppCompatTextView.class);
    target.firmwareInfoLayout = Utils.findRequiredViewAsType(source, R.id.firmware_update_info_layout, "field 'firmwareInfoLayout'", RelativeLayout.class);
    target.updatingLayout = Utils.findRequiredViewAsType(source, R.id.firmware_updating_layout, "field 'updatingLayout'", LinearLayout.class);
    target.newestLayout = Utils.findRequiredViewAsType(source, R.id.firmware_update_already_newest_layout, "field 'newestLayout'", LinearLayout.class);
    target.hasUpdateLayout = Utils.findRequiredViewAsType(source, R.id.firmware_update_has_new_layout, "field 'hasUpdateLayout'", LinearLayout.class);
    target.newestTextView = Utils.findRequiredViewAsType(source, R.id.firmware_update_already_newest, "field 'newestTextView'", AppCompatTextView.class);
    target.firmwareImage = Utils.findRequiredViewAsType(source, R.id.firmware_update_image, "field 'firmwareImage'", ImageDraweeView.class);
    target.updatetextLayout = Utils.findRequiredViewAsType(source, R.id.firmware_update_text_layout, "field 'updatetextLayout'", LinearLayout.class);
    target.updatetextaddlayout = Utils.findRequiredViewAsType(source, R.id.firmware_update_text_addlayout, "field 'updatetextaddlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFirmwareUpdateActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleLayout = null;
    target.progressView = null;
    target.updateTextView = null;
    target.versionTv = null;
    target.firmwareInfoLayout = null;
    target.updatingLayout = null;
    target.newestLayout = null;
    target.hasUpdateLayout = null;
    target.newestTextView = null;
    target.firmwareImage = null;
    target.updatetextLayout = null;
    target.updatetextaddlayout = null;

    // Detaches the click so the released view no longer calls into the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
