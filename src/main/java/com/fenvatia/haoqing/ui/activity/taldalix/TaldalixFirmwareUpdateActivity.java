/*
 * Runs the firmware upgrade page for a connected device. onCreate registers for EventBus, binds
 * the views, shows the cached version and asks the presenter to check the upgrade state. The
 * presenter answers through refreshUpgradeState, refreshUpgradeText and showVer. A click on the
 * update text starts the upgrade, and upgrade events posted on EventBus then drive the progress
 * bar and the final success or failure. The page moves between three layout states: update
 * available, already newest and upgrading. A failure popup is shown only while the upgrading
 * layout is visible, and it offers a retry or a return to the update-available state.
 */
package com.fenvatia.haoqing.ui.activity.taldalix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.taldalix.databinding.ActivityFirmwareUpdateBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BleUpgradeFailWindow;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.UpdateProgressView;

import logging.Logger;

import firmware.TaldalixFirmwareUpdater;
import firmware.UpgradeView;

import fold.FotaUpgradeEvents;

import app.logging.FileLogger;

import firmware.upgrade.FirmwareUpgrader;

import taldalix.bluetooth.PressureBleManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

/**
 * 固件升级
 */
public class TaldalixFirmwareUpdateActivity extends BaseMVPViewBindingActivity<TaldalixFirmwareUpdater, ActivityFirmwareUpdateBinding>
  implements UpgradeView {

  public static final String TAG = "TaldalixFirmwareUpdateActivity";
  public BleUpgradeFailWindow upgradeFailWindow;
  /**
   * Set true when an upgrade starts or is retried, and false when a failure is shown.
   */
  public boolean upgradeStarted = false;
  public boolean failWindowShown = false;
  /**
   * Last percentage drawn. refreshFoatProgress compares against it to skip redraws; it starts at
   * 0.
   */
  public int progress;
  public CustomTitleView titleView;
  public UpdateProgressView progressView;
  public AppCompatTextView updateText;
  public AppCompatTextView versionText;
  public LinearLayout infoLayout;
  public LinearLayout updatingLayout;
  public LinearLayout alreadyNewestLayout;
  public LinearLayout hasNewLayout;
  public ImageDraweeView imageView;
  public LinearLayout textLayout;
  public LinearLayout textAddLayout;

  @Override @Nullable public TaldalixFirmwareUpdater createPresenter() {
    // Built with this activity as its UpgradeView, so the presenter can call the refresh and show
    // methods back.
    return new TaldalixFirmwareUpdater(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The screen stays on while this page is in front, for the length of an upgrade.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    StatusBarUtils.setStatusBarTransparent(this);
    // The guard avoids registering twice; EventBus throws if the same subscriber is registered
    // again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    titleView = getBinding().title;
    progressView = getBinding().firmwareUpdateProgressView;
    updateText = getBinding().firmwareUpdateText;
    versionText = getBinding().version;
    infoLayout = getBinding().firmwareUpdateInfoLayout;
    updatingLayout = getBinding().firmwareUpdatingLayout;
    alreadyNewestLayout = getBinding().firmwareUpdateAlreadyNewestLayout;
    hasNewLayout = getBinding().firmwareUpdateHasNewLayout;
    imageView = getBinding().firmwareUpdateImage;
    textLayout = getBinding().firmwareUpdateTextLayout;
    textAddLayout = getBinding().firmwareUpdateTextAddlayout;

    getBinding().firmwareUpdateText.setOnClickListener(this::startUpdate);

    //cache
    LocalDevicesBean devicesBean = FirmwareUpgrader.UpgradeCache.loadLocalDevice(this);

    // devicesBean is used without a null check, so the cache must return an object. The version
    // line is filled only when the name has a value, for example "1.2.3" becomes "V1.2.3".
    Logger.log("sam:version :" + devicesBean.getVersionName());
    if (StringUtil.hasValue(devicesBean.getVersionName())) {
      showVer("V" + devicesBean.getVersionName());
    }
    imageView.setImageResourceId(com.fenvatia.haoqing.taldalix.R.drawable.nn_device_default);
    titleView.setTitleBg(
      getResources().getDrawable(com.fenvatia.haoqing.taldalix.R.drawable.shape_taldalix_setting_title_bg));

    // Called last because the presenter's callbacks change the views bound above.
    getMPresenter().checkUpgradeState();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is shut down before the activity stops receiving upgrade events.
    getMPresenter().onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, so the handlers below can change views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpGradeFileEvent(final FotaUpgradeEvents.UpgradeEvent event) {
    if (event == null) {
      return;
    }
    FileLogger.debug("robin",
      "event.getProgress():" + event.getProgress() + " event.getUpgradeState():" + event.getUpgradeState());
    // Only an in-progress event with progress 0 or more moves the bar. An in-progress event with
    // negative progress goes to refreshFoatState, which has no case for it and changes nothing.
    if (event.getUpgradeState() == FotaState.BT_UPDATE_ING && event.getProgress() >= 0) {
      refreshFoatProgress(event.getProgress());
    } else {
      refreshFoatState(event.getProgress(), event.getUpgradeState());
    }
  }

  @Override
  public void refreshFoatProgress(int progress) {
    // Redraw is skipped when the value equals the last one drawn. Because the field starts at 0, a
    // reset to 0 before any progress arrives leaves the view unchanged.
    if (progress != this.progress) {
      this.progress = progress;
      progressView.setMaxValue(100L)
        .setCurrentValue(progress)
        .setValueText(String.valueOf(progress))
        .resetDrawing();
    }
  }

  @Override
  public void refreshFoatState(int progress, FotaState state) {
    // This state is treated as failure whatever the progress, before the switch runs.
    if (state == FotaState.BT_UPGRADE_CONN_LOST) {
      showUpdateFailWindow();
      return;
    }

    // States not listed here change nothing.
    switch (state) {
      case BT_UPDATE_SUCCESS:
      {
        // Success counts only at exactly 100; a success event with lower progress is ignored.
        if (progress == 100) {
          showUpdateSucc();
        }
        break;
      }
      case BT_CONN_LOST:
      {
        // Losing the connection below 100 is a failure; at 100 it is ignored, so success can still
        // be shown.
        if (progress < 100) {
          showUpdateFailWindow();
          return;
        }
        break;
      }
      case INIT_TIMOUT:
      {
        showUpdateFailWindow();
        return;
      }
    }
  }


  @Override
  public void refreshUpgradeState(UpgradeState state) {
    // Maps the presenter's check result to a layout: an available update, already current, or an
    // upgrade in progress. Other values leave the layout as it is.
    if (state == UpgradeState.HASUPGRADE) {
      setNewesting();
    } else if (state == UpgradeState.UPGRADED) {
      setHadNewest();
    } else if (state == UpgradeState.UPGRADEING) {
      setUpgradeing();
    }
  }

  @Override public void refreshUpgradeText(String[] list) {
    // Rows are appended to textAddLayout without removing earlier ones. A null or empty list hides
    // the whole text area.
    if (list != null && list.length != 0) {
      textLayout.setVisibility(View.VISIBLE);
      for (int i = 0; i < list.length; i++) {
        addOneText(list[i]);
        // Dividers go only between items: a single item gets none, 3 items give 3 rows and 2
        // dividers.
        if (i + 1 == list.length) {
          continue;
        }
        addOneLine();
      }
    } else {
      textLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void showUpdateFailWindow() {

    // Failures are ignored unless the upgrading layout is showing, so events after a cancel or a
    // success do not open the popup.
    if (updatingLayout.getVisibility() != View.VISIBLE) {
      return;
    }
    upgradeStarted = false;
    failWindowShown = false;

    if (upgradeFailWindow == null) {
      // Created once and reused for later failures.
      upgradeFailWindow = new BleUpgradeFailWindow(this);
    }
    upgradeFailWindow.show(new BleUpgradeFailWindow.ActionListener() {
      @Override public void again() {
        upgradeFailWindow.dismiss();
        // A retry restarts the DFU scan and returns to the upgrading layout at 0 percent.
        getMPresenter().restartDfuScan();
        setUpgradeing();
        upgradeStarted = true;
      }

      @Override public void cancel() {
        upgradeFailWindow.dismiss();
        // Cancel goes back to the update-available layout, which also makes later failure events
        // ignored by the guard above.
        setNewesting();
      }
    });
  }

  private void showUpdateSucc() {
    // Fills the bar to 100 before switching to the already-newest layout and showing a two-second
    // toast.
    refreshFoatProgress(100);
    setHadNewest();
    CommonToastWindow toastWindow = new CommonToastWindow(this);
    toastWindow.setContent(getString(com.fenvatia.haoqing.base.view.R.string.bind_device_update_succ));
    toastWindow.show();
  }

  public static void to(Context context) {
    // No extras are passed; the page reads its device from the upgrade cache in onCreate.
    Intent intent = new Intent(context, TaldalixFirmwareUpdateActivity.class);
    context.startActivity(intent);
  }

  @Override public void showVer(String verstr) {
    // The label is prefixed to the given text, which onCreate already starts with "V".
    versionText.setText("版本： " + verstr);
  }
  private void setHadNewest() {
    // Already-newest state: info and already-newest visible, update notes hidden.
    infoLayout.setVisibility(View.VISIBLE);
    hasNewLayout.setVisibility(View.GONE);
    updatingLayout.setVisibility(View.GONE);
    textLayout.setVisibility(View.GONE);
    alreadyNewestLayout.setVisibility(View.VISIBLE);
  }

  private void setNewesting() {
    // Update-available state: info, the new-version layout and the update notes visible.
    infoLayout.setVisibility(View.VISIBLE);
    hasNewLayout.setVisibility(View.VISIBLE);
    updatingLayout.setVisibility(View.GONE);
    textLayout.setVisibility(View.VISIBLE);
    alreadyNewestLayout.setVisibility(View.GONE);
  }

  private void setUpgradeing() {
    // Upgrading state: progress reset, only the upgrading layout and the update notes visible.
    refreshFoatProgress(0);
    infoLayout.setVisibility(View.GONE);
    hasNewLayout.setVisibility(View.GONE);
    updatingLayout.setVisibility(View.VISIBLE);
    textLayout.setVisibility(View.VISIBLE);
    alreadyNewestLayout.setVisibility(View.GONE);
  }

  @Override public FragmentActivity getActivity() {
    return TaldalixFirmwareUpdateActivity.this;
  }

  @Override public Context getContext() {
    return TaldalixFirmwareUpdateActivity.this;
  }

  private void addOneText(String mText) {
    // Each row is 44dp high with 15dp side margins, a single line cut with an ellipsis at the end.
    final AppCompatTextView textView = new AppCompatTextView(getBaseContext());
    textView.setText(mText);
    textView.setTextColor(Color.parseColor("#515F7B"));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    textView.setGravity(Gravity.CENTER_VERTICAL);
    textView.setSingleLine(true);
    textView.setLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    int paddingText = DensityUtils.dpToPx(getApplicationContext(), 15.0F);
    int heightText = DensityUtils.dpToPx(getApplicationContext(), 44.0F);
    LinearLayout.LayoutParams params =
      new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightText);
    params.setMargins(paddingText, 0, paddingText, 0);
    textAddLayout.addView(textView, params);
  }

  private void addOneLine() {
    // The 1px divider spans the full width apart from a 15dp left margin.
    int padding = DensityUtils.dpToPx(getApplicationContext(), 15.0F);
    View view = new View(getBaseContext());
    view.setBackgroundColor(
      ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white));
    LinearLayout.LayoutParams layoutParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    layoutParams.setMargins(padding, 0, 0, 0);

    textAddLayout.addView(view, layoutParams);
  }

  @SensorsDataInstrumented
  public void startUpdate(View view) {
    // Without a device connection only a hint is shown. The click is recorded for analytics on
    // both paths.
    if (!PressureBleManager.Companion.getConnected()) {
      showToast(com.fenvatia.haoqing.base.view.R.string.bind_device_updating_desc);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // The upgrading layout is shown before the scan restarts, so failure events from the new
    // attempt pass the visibility guard in showUpdateFailWindow.
    setUpgradeing();
    upgradeStarted = true;
    getMPresenter().restartDfuScan();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
