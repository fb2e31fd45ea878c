/*
 * Ties FenvatiaFotaActivity's view fields to its layout. The constructors store the activity, then
 * fill each of fourteen fields with the result of Utils.f for one resource id, a field label and
 * an expected view class. unbind() must come after construction and only once. It drops the stored
 * activity and sets the same fourteen fields back to null, so the activity stops holding those
 * views.
 */
package com.fenvatia.scale.ui.activity.fota;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

/**
 * Connects the fields of FenvatiaFotaActivity to the views in its layout. Each field here must also
 * be set to null in unbind(), or it keeps its view after unbinding.
 */
public final class FenvatiaFotaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads null here as a sign that the
   * bindings were already cleared.
   */
  private FenvatiaFotaActivity target;

  @UiThread
  public FenvatiaFotaActivity_ViewBinding(FenvatiaFotaActivity target) {
    // Ids are looked up from the top of the window's view tree, so the activity's layout should be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenvatiaFotaActivity_ViewBinding(FenvatiaFotaActivity target, View source) {
    this.target = target;

    // Each call gets its view from source by resource id, with the quoted label naming the target
    // field and the class argument giving the assigned type. No assignment here depends on
    // another, so their order carries no rule.
    target.progressView = Utils.f(source, R.id.firmware_update_progress_view, "field 'progressView'", UpdateProgressView.class);
    target.updateTextView = Utils.f(source, R.id.firmware_update_text, "field 'updateTextView'", AppCompatTextView.class);
    target.versionTv = Utils.f(source, R.id.version, "field 'versionTv'", AppCompatTextView.class);
    target.firmwareInfoLayout = Utils.f(source, R.id.firmware_update_info_layout, "field 'firmwareInfoLayout'", LinearLayout.class);
    target.updatingLayout = Utils.f(source, R.id.firmware_updating_layout, "field 'updatingLayout'", LinearLayout.class);
    target.newestLayout = Utils.f(source, R.id.firmware_update_already_newest_layout, "field 'newestLayout'", LinearLayout.class);
    target.hasUpdateLayout = Utils.f(source, R.id.firmware_update_has_new_layout, "field 'hasUpdateLayout'", LinearLayout.class);
    target.newestTextView = Utils.f(source, R.id.firmware_update_already_newest, "field 'newestTextView'", AppCompatTextView.class);
    target.firmwareImage = Utils.f(source, R.id.firmware_update_image, "field 'firmwareImage'", ImageDraweeView.class);
    target.updatetextLayout = Utils.f(source, R.id.firmware_update_text_layout, "field 'updatetextLayout'", LinearLayout.class);
    target.updatetextaddlayout = Utils.f(source, R.id.firmware_update_text_addlayout, "field 'updatetextaddlayout'", LinearLayout.class);
    target.tvDeviceProductName = Utils.f(source, R.id.firmware_device_product_name, "field 'tvDeviceProductName'", AppCompatTextView.class);
    target.updateContentLayout = Utils.f(source, R.id.firmware_update_content_layout, "field 'updateContentLayout'", FrameLayout.class);
    target.tvUpdateNewestVersion = Utils.f(source, R.id.firmware_update_newest_version_tv, "field 'tvUpdateNewestVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FenvatiaFotaActivity target = this.target;
    // A second unbind() reaches here with null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above, while the local copy
    // still lets the fields below be reset.
    this.target = null;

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
    target.tvDeviceProductName = null;
    target.updateContentLayout = null;
    target.tvUpdateNewestVersion = null;
  }
}
