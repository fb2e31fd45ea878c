/*
 * Wires an input-weight screen to its layout: the constructor looks up each required view by id in
 * a source view, stores it in the target activity's fields, and attaches click listeners that all
 * forward to the activity's single onClickEvent handler. The clickable views are also kept in this
 * object's own fields so that unbind can later remove their listeners. Call unbind once, after the
 * views are no longer needed; a second call throws. Field binding and listener setup happen only
 * during construction, so the layout must already be inflated by then.
 */
package com.fenvatia.scale.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public class InputWeightActivity_ViewBinding implements Unbinder {
  private InputWeightActivity target;

  /**
   * Each of these holds one view that received a click listener in the constructor. They exist
   * only so unbind can detach that listener again, including for views the activity itself keeps
   * no field for.
   */
  private View repairWeightTimeView;

  private View repairWeightView;

  private View saveButtonView;

  private View selectRepairDateView;

  private View selectRepairTimeView;

  private View selectRepairDateImgView;

  private View selectRepairTimeImgView;

  private View closeLayoutView;

  private View bgMainView;

  @UiThread
  public InputWeightActivity_ViewBinding(InputWeightActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWeightActivity_ViewBinding(final InputWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception, rather than returning null, when the id is
    // absent or the view is not the requested class; the quoted string only names the field in
    // that message.
    target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.customKeyboard_layout, "field 'customKeyboard'", CustomKeyboard.class);
    target.mInputNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mInputNumTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
    // Clickable views take two steps: a plain lookup keeps the untyped view for the listener, then
    // castView checks the type for the activity's field. The same local variable is reused for
    // each clickable view.
    view = Utils.findRequiredView(source, R.id.ll_repair_weight_time, "field 'mRepairTimeLayout' and method 'onClickEvent'");
    target.mRepairTimeLayout = Utils.castView(view, R.id.ll_repair_weight_time, "field 'mRepairTimeLayout'", ConstraintLayout.class);
    repairWeightTimeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on this view reaches onClickEvent once. The handler receives the clicked view and
    // must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair_weight, "field 'mRepairLayout' and method 'onClickEvent'");
    target.mRepairLayout = Utils.castView(view, R.id.ll_repair_weight, "field 'mRepairLayout'", LinearLayout.class);
    repairWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.key_title, "field 'mTitleTv'", TextView.class);
    target.mInputKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_keyboard, "field 'mInputKeyboardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_Layout, "field 'mSaveBtn' and method 'onClickEvent'");
    target.mSaveBtn = Utils.castView(view, R.id.btn_save_Layout, "field 'mSaveBtn'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The banner comes from the third-party com.youth.banner library; any failure here also
    // prevents the remaining fields from being bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mGoRepairTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'mGoRepairTimeLayout'", LinearLayout.class);
    target.mRepairResultTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_repair_weight_time, "field 'mRepairResultTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_repair_date, "field 'mRepairSelectDateTv' and method 'onClickEvent'");
    target.mRepairSelectDateTv = Utils.castView(view, R.id.tv_select_repair_date, "field 'mRepairSelectDateTv'", TextView.class);
    selectRepairDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_repair_time, "field 'mRepairSelectTimeTv' and method 'onClickEvent'");
    target.mRepairSelectTimeTv = Utils.castView(view, R.id.tv_select_repair_time, "field 'mRepairSelectTimeTv'", TextView.class);
    selectRepairTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The four time text views get no listener, so taps on them never reach onClickEvent from this
    // binding.
    target.mRepairSelectTimeTv1 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time_1, "field 'mRepairSelectTimeTv1'", TextView.class);
    target.mRepairSelectTimeTv2 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time_2, "field 'mRepairSelectTimeTv2'", TextView.class);
    target.mRepairSelectTimeTv3 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time_3, "field 'mRepairSelectTimeTv3'", TextView.class);
    target.mRepairSelectTimeTv4 = Utils.findRequiredViewAsType(source, R.id.tv_repair_time_4, "field 'mRepairSelectTimeTv4'", TextView.class);
    target.mRepairSelectTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repair_select_time, "field 'mRepairSelectTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select_repair_date, "field 'mRepairSelectDateImg' and method 'onClickEvent'");
    target.mRepairSelectDateImg = Utils.castView(view, R.id.img_select_repair_date, "field 'mRepairSelectDateImg'", ImageView.class);
    selectRepairDateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_repair_time, "field 'mRepairSelectTimeImg' and method 'onClickEvent'");
    target.mRepairSelectTimeImg = Utils.castView(view, R.id.img_select_repair_time, "field 'mRepairSelectTimeImg'", ImageView.class);
    selectRepairTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // Bound without a cast, so the activity field only needs to be a View of any subclass.
    target.mFakeCurveView = Utils.findRequiredView(source, R.id.fake_curve_view, "field 'mFakeCurveView'");
    // This view and bgMainView get a listener but no activity field; the references kept in
    // closeLayoutView and bgMainView are the only handles unbind has for them.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClickEvent'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgMainView, "method 'onClickEvent'");
    bgMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Callers that override this must call the super version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputWeightActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails here
    // instead of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below means a repeated call is rejected even if nulling the
    // fields were to throw partway.
    this.target = null;

    // Nulling every bound field releases the activity's hold on the view tree; code that reads
    // these fields after unbind will see null.
    target.customKeyboard = null;
    target.mInputNumTv = null;
    target.mUnitTv = null;
    target.mRepairTimeLayout = null;
    target.mRepairLayout = null;
    target.mCloseIv = null;
    target.mBackIv = null;
    target.mContentView = null;
    target.mTitleTv = null;
    target.mInputKeyboardLayout = null;
    target.mSaveBtn = null;
    target.banner = null;
    target.mGoRepairTimeLayout = null;
    target.mRepairResultTimeTv = null;
    target.mRepairSelectDateTv = null;
    target.mRepairSelectTimeTv = null;
    target.mRepairSelectTimeTv1 = null;
    target.mRepairSelectTimeTv2 = null;
    target.mRepairSelectTimeTv3 = null;
    target.mRepairSelectTimeTv4 = null;
    target.mRepairSelectTimeLayout = null;
    target.mRepairSelectDateImg = null;
    target.mRepairSelectTimeImg = null;
    target.mFakeCurveView = null;

    // Removing each listener drops the anonymous class's reference back to the activity, then the
    // stored view is released. These references are only non-null when the constructor finished,
    // so each call here relies on a complete bind.
    repairWeightTimeView.setOnClickListener(null);
    repairWeightTimeView = null;
    repairWeightView.setOnClickListener(null);
    repairWeightView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    selectRepairDateView.setOnClickListener(null);
    selectRepairDateView = null;
    selectRepairTimeView.setOnClickListener(null);
    selectRepairTimeView = null;
    selectRepairDateImgView.setOnClickListener(null);
    selectRepairDateImgView = null;
    selectRepairTimeImgView.setOnClickListener(null);
    selectRepairTimeImgView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    bgMainView.setOnClickListener(null);
    bgMainView = null;
  }
}
