/*
 * Binds EmsFirmwareUpdateActivity's title, progress view, version text, image and several state
 * layouts, and makes the update text view start the update when tapped. The constructor fills each
 * activity field from the layout under one root. It also attaches a debounced listener that calls
 * startUpdate. unbind clears all twelve fields and detaches that listener. Binding must happen
 * after the content view exists, and unbind may run only once.
 */
package com.fenvatia.emsmodule.activity.upgrade;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public class EmsFirmwareUpdateActivity_ViewBinding implements Unbinder {
  private EmsFirmwareUpdateActivity target;

  /**
   * The update text view, kept so unbind can clear its listener after the activity's own field has
   * been nulled.
   */
  private View view7f0b00d2;

  @UiThread
  public EmsFirmwareUpdateActivity_ViewBinding(EmsFirmwareUpdateActivity target) {
    // The decor view covers the whole window, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsFirmwareUpdateActivity_ViewBinding(final EmsFirmwareUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or the view has another type, so a
    // layout lacking any of these views fails here rather than later with a null field.
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.ems_title_layout, "field 'customTitleView'", CustomTitleView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_progress_view, "field 'progressView'", UpdateProgressView.class);
    // Fetched as a plain View so one reference serves the typed field, the saved copy used by
    // unbind and the click listener.
    view = Utils.findRequiredView(source, R.id.ems_firmware_update_text, "field 'updateTextView' and method 'startUpdate'");
    target.updateTextView = Utils.castView(view, R.id.ems_firmware_update_text, "field 'updateTextView'", AppCompatTextView.class);
    view7f0b00d2 = view;
    // Debouncing keeps a quick double tap from calling startUpdate twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startUpdate();
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTv'", AppCompatTextView.class);
    target.firmwareInfoLayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_info_layout, "field 'firmwareInfoLayout'", LinearLayout.class);
    target.updatingLayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_updating_layout, "field 'updatingLayout'", LinearLayout.class);
    target.newestLayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_already_newest_layout, "field 'newestLayout'", LinearLayout.class);
    target.hasUpdateLayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_has_new_layout, "field 'hasUpdateLayout'", LinearLayout.class);
    target.newestTextView = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_already_newest, "field 'newestTextView'", AppCompatTextView.class);
    target.firmwareImage = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_image, "field 'firmwareImage'", ImageDraweeView.class);
    target.updatetextLayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_text_layout, "field 'updatetextLayout'", LinearLayout.class);
    target.updatetextaddlayout = Utils.findRequiredViewAsType(source, R.id.ems_firmware_update_text_addlayout, "field 'updatetextaddlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsFirmwareUpdateActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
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

    // Removing the listener drops this view's reference to the anonymous listener and, through it,
    // to the activity.
    view7f0b00d2.setOnClickListener(null);
    view7f0b00d2 = null;
  }
}
