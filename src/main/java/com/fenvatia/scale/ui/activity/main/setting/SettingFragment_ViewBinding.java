/*
 * Connects the settings fragment to its inflated layout. The constructor looks up each required
 * view in source by id and stores most of them in the fragment's fields. It also attaches a
 * debounced click listener to nine of them, and each listener forwards to the fragment's single
 * onClickEvent handler. unbind reverses both steps by clearing the fragment's view fields and
 * detaching every listener it attached. The constructor runs on the UI thread, and unbind may be
 * called only once per instance, because a second call finds target already null and throws.
 */
package com.fenvatia.scale.ui.activity.main.setting;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingFragment target;

  /**
   * These nine fields keep each clickable view only so unbind can detach its listener; four of
   * them (account, description layout, arrow, statistics edit) have no matching fragment field and
   * are reachable only here.
   */
  private View viewSettingUserAvatar;

  private View viewUnreadMessage;

  private View viewSettingSet;

  private View viewReport;

  private View viewQrCode;

  private View viewSettingAccount;

  private View viewUserDesc;

  private View viewUserArrow;

  private View viewStatisticsEdit;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method being bound and appears in the exception
    // raised when this id is absent from source, so a layout that drops this view fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.setting_user_avatar, "field 'settingUserAvatar' and method 'onClickEvent'");
    // castView checks the found view against AvatarView, so a layout that puts another class at
    // this id fails with a message naming the field instead of a later ClassCastException.
    target.settingUserAvatar = Utils.castView(view, R.id.setting_user_avatar, "field 'settingUserAvatar'", AvatarView.class);
    viewSettingUserAvatar = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been dispatched, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards the clicked view itself, so the one handler can
        // branch on which view was tapped.
        target.onClickEvent(clicked);
      }
    });
    // Views bound only as fields use findRequiredViewAsType, which does the lookup and the type
    // check in one step and attaches no listener.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.mImageDraweeViewMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'mImageDraweeViewMedal'", ImageDraweeView.class);
    target.userSignTv = Utils.findRequiredViewAsType(source, R.id.user_sign_tv, "field 'userSignTv'", TextView.class);
    target.settingNormalItemlist1 = Utils.findRequiredViewAsType(source, R.id.setting_normal_itemlist_1, "field 'settingNormalItemlist1'", GeneralRoundConstraintLayout.class);
    target.settingNormalItemlist2 = Utils.findRequiredViewAsType(source, R.id.setting_normal_itemlist_2, "field 'settingNormalItemlist2'", GeneralRoundConstraintLayout.class);
    target.settingNormalItemlist3 = Utils.findRequiredViewAsType(source, R.id.setting_normal_itemlist_3, "field 'settingNormalItemlist3'", GeneralRoundConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.unread_message_tv, "field 'mUnreadMessageTv' and method 'onClickEvent'");
    target.mUnreadMessageTv = Utils.castView(view, R.id.unread_message_tv, "field 'mUnreadMessageTv'", TextView.class);
    viewUnreadMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mRvStatisticsData = Utils.findRequiredViewAsType(source, R.id.rv_statistics_data, "field 'mRvStatisticsData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_set, "field 'settingBtn' and method 'onClickEvent'");
    target.settingBtn = Utils.castView(view, R.id.iv_setting_set, "field 'settingBtn'", ImageView.class);
    viewSettingSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_report_iv, "field 'reportBtn' and method 'onClickEvent'");
    target.reportBtn = Utils.castView(view, R.id.main_report_iv, "field 'reportBtn'", ImageView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_qr_code, "field 'qrCodeBtn' and method 'onClickEvent'");
    target.qrCodeBtn = Utils.castView(view, R.id.iv_setting_qr_code, "field 'qrCodeBtn'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.medalCountTv = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'medalCountTv'", TextView.class);
    target.medalLayout = Utils.findRequiredViewAsType(source, R.id.medalLayout, "field 'medalLayout'", ConstraintLayout.class);
    // From here on the views are bound for clicks only: nothing is assigned to the fragment, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_setting_account, "method 'onClickEvent'");
    viewSettingAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_desc_layout, "method 'onClickEvent'");
    viewUserDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_arrow, "method 'onClickEvent'");
    viewUserArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics_edit, "method 'onClickEvent'");
    viewStatisticsEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binder's reference is copied to a local before being cleared so the fragment's fields
    // can still be reset below.
    SettingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields leaves the fragment holding no views from this layout, so any fragment
    // code that runs after unbind must not touch them.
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

    // Removing each listener drops the view's link to the anonymous listener, which captures the
    // fragment, so the views stop calling onClickEvent; the view fields are then cleared so this
    // binder holds nothing either.
    viewSettingUserAvatar.setOnClickListener(null);
    viewSettingUserAvatar = null;
    viewUnreadMessage.setOnClickListener(null);
    viewUnreadMessage = null;
    viewSettingSet.setOnClickListener(null);
    viewSettingSet = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewSettingAccount.setOnClickListener(null);
    viewSettingAccount = null;
    viewUserDesc.setOnClickListener(null);
    viewUserDesc = null;
    viewUserArrow.setOnClickListener(null);
    viewUserArrow = null;
    viewStatisticsEdit.setOnClickListener(null);
    viewStatisticsEdit = null;
  }
}
