/*
 * Connects the settings fragment's fields to views in its inflated layout and sends taps on eleven
 * views to the fragment's onClickEvent. The constructor looks up each view by id in the source
 * view, assigns typed references onto the target fragment, and keeps every clickable view in a
 * field of its own. unbind reverses this: it clears the fragment's fields and detaches the
 * listener from each stored view. The constructor needs the layout already inflated, and unbind
 * may be called only once.
 */
package com.fenvatia.haoqing.ui.activity.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private SettingFragment target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View settingUserAvatarView;

  private View unreadMessageView;

  private View settingSetView;

  private View reportView;

  private View qrCodeView;

  private View mineAdLayoutView;

  /**
   * This view and the four below have no field on the fragment; they are kept only for their click
   * listeners.
   */
  private View settingAccountView;

  private View userDescLayoutView;

  private View userArrowView;

  private View statisticsEditView;

  private View icpRecordationNumberView;

  /**
   * Runs on the UI thread. findRequiredView throws, naming the field or method in the description
   * string, when an id is missing from source, so a layout change that drops one of these ids
   * fails here rather than later.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_user_avatar, "field 'settingUserAvatar' and method 'onClickEvent'");
    target.settingUserAvatar = Utils.c(view, R.id.setting_user_avatar, "field 'settingUserAvatar'", AvatarView.class);
    settingUserAvatarView = view;
    // Every listener forwards the tapped view to the same onClickEvent, so that method has to tell
    // the views apart, for example by v.getId(). The debouncing listener drops a second click that
    // arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // From here to the next findRequiredView, the views get a fragment field but no click handler
    // and no field in this binding.
    target.userNameTv = Utils.f(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.mImageDraweeViewMedal = Utils.f(source, R.id.iv_medal, "field 'mImageDraweeViewMedal'", ImageDraweeView.class);
    target.userSignTv = Utils.f(source, R.id.user_sign_tv, "field 'userSignTv'", TextView.class);
    target.settingNormalItemlist1 = Utils.f(source, R.id.setting_normal_itemlist_1, "field 'settingNormalItemlist1'", GeneralRoundConstraintLayout.class);
    target.settingNormalItemlist2 = Utils.f(source, R.id.setting_normal_itemlist_2, "field 'settingNormalItemlist2'", GeneralRoundConstraintLayout.class);
    target.settingNormalItemlist3 = Utils.f(source, R.id.setting_normal_itemlist_3, "field 'settingNormalItemlist3'", GeneralRoundConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.unread_message_tv, "field 'mUnreadMessageTv' and method 'onClickEvent'");
    target.mUnreadMessageTv = Utils.c(view, R.id.unread_message_tv, "field 'mUnreadMessageTv'", TextView.class);
    unreadMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The statistics list is only bound here; its adapter and layout are left to the fragment.
    target.mRvStatisticsData = Utils.f(source, R.id.rv_statistics_data, "field 'mRvStatisticsData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_set, "field 'settingBtn' and method 'onClickEvent'");
    target.settingBtn = Utils.c(view, R.id.iv_setting_set, "field 'settingBtn'", ImageView.class);
    settingSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_report_iv, "field 'reportBtn' and method 'onClickEvent'");
    target.reportBtn = Utils.c(view, R.id.main_report_iv, "field 'reportBtn'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_qr_code, "field 'qrCodeBtn' and method 'onClickEvent'");
    target.qrCodeBtn = Utils.c(view, R.id.iv_setting_qr_code, "field 'qrCodeBtn'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.medalCountTv = Utils.f(source, R.id.tv_medal_name, "field 'medalCountTv'", TextView.class);
    target.medalLayout = Utils.f(source, R.id.medalLayout, "field 'medalLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_ad_layout, "field 'mineAdLayout' and method 'onClickEvent'");
    // The ad layout is stored as a plain View, so no cast is applied.
    target.mineAdLayout = view;
    mineAdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.ivMineAdType = Utils.f(source, R.id.iv_mine_ad_type, "field 'ivMineAdType'", ImageDraweeView.class);
    target.tvMineAdTitle = Utils.f(source, R.id.tv_mine_ad_title, "field 'tvMineAdTitle'", TextView.class);
    target.tvMineAdSubTitle = Utils.f(source, R.id.tv_mine_ad_sub_title, "field 'tvMineAdSubTitle'", TextView.class);
    // For views bound only to the method, the description names just onClickEvent; a missing id
    // reports that method.
    view = Utils.findRequiredView(source, R.id.iv_setting_account, "method 'onClickEvent'");
    settingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_desc_layout, "method 'onClickEvent'");
    userDescLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_arrow, "method 'onClickEvent'");
    userArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics_edit, "method 'onClickEvent'");
    statisticsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The last click-only view; adding another means a new field here and a matching detach in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_icp_recordation_number, "method 'onClickEvent'");
    icpRecordationNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * The target is read and nulled first, so a second call throws IllegalStateException instead of
   * running again over cleared fields. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be collected while the fragment instance lives on; code that
    // reads these fields after unbind gets null.
    target.settingUserAvatar = null;
    target.userNameTv = null;
    target.mImageDraweeViewMedal = null;
    target.userSignTv = null;
    target.settingNormalItemlist1 = null;
    target.settingNormalItemlist2 = null;
    target.settingNormalItemlist3 = null;
    target.mUnreadMessageTv = null;
    target.mRvStatisticsData = null;
    target.settingBtn = null;
    target.reportBtn = null;
    target.qrCodeBtn = null;
    target.medalCountTv = null;
    target.medalLayout = null;
    target.mineAdLayout = null;
    target.ivMineAdType = null;
    target.tvMineAdTitle = null;
    target.tvMineAdSubTitle = null;

    // Each listener captures the fragment, so detaching them keeps a view held elsewhere from
    // keeping the fragment alive. The order follows the constructor, and every clickable field is
    // cleared after its listener is removed.
    settingUserAvatarView.setOnClickListener(null);
    settingUserAvatarView = null;
    unreadMessageView.setOnClickListener(null);
    unreadMessageView = null;
    settingSetView.setOnClickListener(null);
    settingSetView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    mineAdLayoutView.setOnClickListener(null);
    mineAdLayoutView = null;
    settingAccountView.setOnClickListener(null);
    settingAccountView = null;
    userDescLayoutView.setOnClickListener(null);
    userDescLayoutView = null;
    userArrowView.setOnClickListener(null);
    userArrowView = null;
    statisticsEditView.setOnClickListener(null);
    statisticsEditView = null;
    icpRecordationNumberView.setOnClickListener(null);
    icpRecordationNumberView = null;
  }
}
