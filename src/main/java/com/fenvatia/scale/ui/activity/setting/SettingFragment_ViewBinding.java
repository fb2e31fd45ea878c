/*
 * Fills ten ImageView fields of SettingFragment from a given source view, one per icon id, and
 * sets them back to null in unbind. Unlike the feedback binding, it attaches no listeners. It also
 * has no constructor that takes only the target, so callers must supply the source view.
 */
package com.fenvatia.scale.ui.activity.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to catch a repeated call.
   */
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Each field is assigned in turn from source, keyed by its own id and named in the message
    // argument.
    target.mUnitIconIv = Utils.b(source, R.id.iv_unit, "field 'mUnitIconIv'", ImageView.class);
    target.mProductIconIv = Utils.b(source, R.id.iv_product, "field 'mProductIconIv'", ImageView.class);
    target.mIntegralIconIv = Utils.b(source, R.id.iv_integral, "field 'mIntegralIconIv'", ImageView.class);
    target.mFamilyIconIv = Utils.b(source, R.id.iv_family, "field 'mFamilyIconIv'", ImageView.class);
    target.mAlartIconIv = Utils.b(source, R.id.iv_alart, "field 'mAlartIconIv'", ImageView.class);
    target.mTargalIconIv = Utils.b(source, R.id.iv_targal, "field 'mTargalIconIv'", ImageView.class);
    target.mBindDevideIconIv = Utils.b(source, R.id.iv_bind_device, "field 'mBindDevideIconIv'", ImageView.class);
    target.mShareIconIv = Utils.b(source, R.id.iv_share_icon, "field 'mShareIconIv'", ImageView.class);
    target.mMallIconIv = Utils.b(source, R.id.iv_mall, "field 'mMallIconIv'", ImageView.class);
    target.mSettingIconIv = Utils.b(source, R.id.iv_setting, "field 'mSettingIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the fragment keeps no reference to these views after
    // unbinding.
    target.mUnitIconIv = null;
    target.mProductIconIv = null;
    target.mIntegralIconIv = null;
    target.mFamilyIconIv = null;
    target.mAlartIconIv = null;
    target.mTargalIconIv = null;
    target.mBindDevideIconIv = null;
    target.mShareIconIv = null;
    target.mMallIconIv = null;
    target.mSettingIconIv = null;
  }
}
