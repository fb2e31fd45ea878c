/*
 * Connects SettingActivity's layout to its fields and its click handler, following the ButterKnife
 * binding pattern. The constructor looks up each view by id, fills the annotated fields, and gives
 * every clickable row a debouncing listener that forwards to target.onClick. It keeps each clicked
 * view, so unbind can later detach those listeners. unbind clears the activity fields first and
 * the listeners second, and may run only once.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private SettingActivity target;

  /**
   * Each view field below keeps a clickable row only so that unbind can remove its listener;
   * nothing else reads them.
   */
  private View viewSettingUser;

  private View viewSettingResetData;

  private View viewSettingShealth;

  private View viewSettingEmoji;

  private View viewSettingUserAgreement;

  private View viewSettingResetDataVideo;

  private View viewSettingAbout;

  private View viewVisitorPattern;

  private View viewLoginUserThirdLayout;

  private View viewSettingUserInfo;

  private View viewSettingHwhealth;

  private View viewSettingPrivacyAgreement;

  private View viewSettingAppMarket;

  private View viewSettingStep;

  private View viewSettingMessagePush;

  private View viewSettingCollectPersonalInfo;

  private View viewSettingThirdPartyList;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup. findRequiredView throws if an id is absent from the layout, with a
    // message naming the field or method that needed it.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_user, "field 'mUserLayout' and method 'onClick'");
    // castView checks the view's type, so changing this row away from RelativeLayout in the layout
    // fails here, at bind time.
    target.mUserLayout = Utils.castView(view, R.id.setting_user, "field 'mUserLayout'", RelativeLayout.class);
    viewSettingUser = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // finished handling the current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same lookup, cast, keep and listen steps as above, repeated for each row that also has a
    // field.
    view = Utils.findRequiredView(source, R.id.setting_shealth, "field 'mSHealthLayout' and method 'onClick'");
    target.mSHealthLayout = Utils.castView(view, R.id.setting_shealth, "field 'mSHealthLayout'", RelativeLayout.class);
    viewSettingShealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_hwhealth, "field 'setting_hwhealth' and method 'onClick'");
    target.setting_hwhealth = Utils.castView(view, R.id.setting_hwhealth, "field 'setting_hwhealth'", RelativeLayout.class);
    viewSettingHwhealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a field but no listener, so unbind only sets them to null.
    target.decShealthState = Utils.findRequiredViewAsType(source, R.id.dec_shealth_state, "field 'decShealthState'", TextView.class);
    target.decHuaweihealthState = Utils.findRequiredViewAsType(source, R.id.dec_huaweihealth_state, "field 'decHuaweihealthState'", TextView.class);
    target.huawei_new_img = Utils.findRequiredViewAsType(source, R.id.huawei_new_img, "field 'huawei_new_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_emoji, "field 'mRelativeLayoutSettingWeight' and method 'onClick'");
    target.mRelativeLayoutSettingWeight = Utils.castView(view, R.id.setting_emoji, "field 'mRelativeLayoutSettingWeight'", RelativeLayout.class);
    viewSettingEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextViewWeight = Utils.findRequiredViewAsType(source, R.id.tv_emoji, "field 'mTextViewWeight'", TextView.class);
    // Rows bound only for clicks have no activity field; the kept view exists just so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.setting_reset_data, "method 'onClick'");
    viewSettingResetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_visitor_pattern, "method 'onClick'");
    viewVisitorPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_reset_data_video, "method 'onClick'");
    viewSettingResetDataVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_third_layout, "method 'onClick'");
    viewLoginUserThirdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_market, "method 'onClick'");
    viewSettingAppMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_info, "method 'onClick'");
    viewSettingUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_step, "method 'onClick'");
    viewSettingStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_agreement, "method 'onClick'");
    viewSettingPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_agreement, "method 'onClick'");
    viewSettingUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_third_party_list, "method 'onClick'");
    viewSettingThirdPartyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_collect_personal_info, "method 'onClick'");
    viewSettingCollectPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last row in this sequence. Every id in the activity's @OnClick list gets exactly one
    // listener here.
    view = Utils.findRequiredView(source, R.id.setting_message_push, "method 'onClick'");
    viewSettingMessagePush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if it is called a second time. The activity fields are set to null first;
   * updateShealthState and updateHuaweiHealthState check their labels for null before posting.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserLayout = null;
    target.mSHealthLayout = null;
    target.setting_hwhealth = null;
    target.decShealthState = null;
    target.decHuaweihealthState = null;
    target.huawei_new_img = null;
    target.mRelativeLayoutSettingWeight = null;
    target.mTextViewWeight = null;

    // Each listener is removed from its kept view, and the view reference is then dropped, so no
    // row keeps a reference back to the activity.
    viewSettingUser.setOnClickListener(null);
    viewSettingUser = null;
    viewSettingShealth.setOnClickListener(null);
    viewSettingShealth = null;
    viewSettingHwhealth.setOnClickListener(null);
    viewSettingHwhealth = null;
    viewSettingEmoji.setOnClickListener(null);
    viewSettingEmoji = null;
    viewSettingResetData.setOnClickListener(null);
    viewSettingResetData = null;
    viewVisitorPattern.setOnClickListener(null);
    viewVisitorPattern = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingResetDataVideo.setOnClickListener(null);
    viewSettingResetDataVideo = null;
    viewLoginUserThirdLayout.setOnClickListener(null);
    viewLoginUserThirdLayout = null;
    viewSettingAppMarket.setOnClickListener(null);
    viewSettingAppMarket = null;
    viewSettingUserInfo.setOnClickListener(null);
    viewSettingUserInfo = null;
    viewSettingStep.setOnClickListener(null);
    viewSettingStep = null;
    viewSettingPrivacyAgreement.setOnClickListener(null);
    viewSettingPrivacyAgreement = null;
    viewSettingUserAgreement.setOnClickListener(null);
    viewSettingUserAgreement = null;
    viewSettingThirdPartyList.setOnClickListener(null);
    viewSettingThirdPartyList = null;
    viewSettingCollectPersonalInfo.setOnClickListener(null);
    viewSettingCollectPersonalInfo = null;
    viewSettingMessagePush.setOnClickListener(null);
    viewSettingMessagePush = null;
  }
}
