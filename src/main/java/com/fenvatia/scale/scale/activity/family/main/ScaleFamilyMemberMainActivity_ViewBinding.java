/*
 * Binds the activity's view fields by id. The constructor looks up each view in the source view,
 * which defaults to the window's decor view, and assigns it to the matching field. Butter Knife's
 * required lookups throw an exception naming the field when a view is missing or has the wrong
 * type. unbind nulls every field and can be called only once.
 */
package com.fenvatia.scale.scale.activity.family.main;
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public class ScaleFamilyMemberMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. null means the bindings were already cleared.
   */
  private ScaleFamilyMemberMainActivity target;

  @UiThread
  public ScaleFamilyMemberMainActivity_ViewBinding(ScaleFamilyMemberMainActivity target) {
    // Uses the decor view as the root, so any view in the window's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleFamilyMemberMainActivity_ViewBinding(ScaleFamilyMemberMainActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_title, "field 'titleLayout'", ConstraintLayout.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_bg, "field 'bgImg'", ImageView.class);
    target.bgAdultImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_adult_bg, "field 'bgAdultImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_head, "field 'headImg'", AvatarView.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_head_tv, "field 'headTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_name, "field 'nameTv'", TextView.class);
    target.adultLayout = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_adult_layout, "field 'adultLayout'", NestedScrollView.class);
    target.adultContent = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_adult_content, "field 'adultContent'", FrameLayout.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_num_view, "field 'numView'", MagicWeightViewNew.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_adult_result_view, "field 'resultView'", MagicWeightResultView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.addWeightBtn = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_add_weight, "field 'addWeightBtn'", LinearLayout.class);
    target.babyModeBtn = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_baby_mode, "field 'babyModeBtn'", LinearLayout.class);
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_history, "field 'historyBtn'", LinearLayout.class);
    target.bodyInfoBg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_body_info_bg, "field 'bodyInfoBg'", GeneralRoundConstraintLayout.class);
    target.teenagerBmiLayout = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_teenager_bmi_layout, "field 'teenagerBmiLayout'", RelativeLayout.class);
    target.addWeightBtnImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_add_weight_img, "field 'addWeightBtnImg'", ImageView.class);
    target.historyBtnImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_history_img, "field 'historyBtnImg'", ImageView.class);
    target.addBabyBtnImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_add_baby_img, "field 'addBabyBtnImg'", ImageView.class);
    target.babyBtnImg = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_baby_img, "field 'babyBtnImg'", ImageView.class);
    target.babyBtnTv = Utils.findRequiredViewAsType(source, R.id.scale_family_member_main_btn_baby_tv, "field 'babyBtnTv'", TextView.class);
    // rootLayout is declared as a plain View, so it is found without a type cast.
    target.rootLayout = Utils.findRequiredView(source, R.id.scale_family_member_main_root_layout, "field 'rootLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleFamilyMemberMainActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the holder before the fields, so the method cannot clear the same activity twice.
    this.target = null;

    // Nulling each field stops the activity from keeping its views alive after unbinding.
    target.titleLayout = null;
    target.bgImg = null;
    target.bgAdultImg = null;
    target.headImg = null;
    target.headTv = null;
    target.nameTv = null;
    target.adultLayout = null;
    target.adultContent = null;
    target.numView = null;
    target.resultView = null;
    target.bottomLayout = null;
    target.addWeightBtn = null;
    target.babyModeBtn = null;
    target.historyBtn = null;
    target.bodyInfoBg = null;
    target.teenagerBmiLayout = null;
    target.addWeightBtnImg = null;
    target.historyBtnImg = null;
    target.addBabyBtnImg = null;
    target.babyBtnImg = null;
    target.babyBtnTv = null;
    target.rootLayout = null;
  }
}
