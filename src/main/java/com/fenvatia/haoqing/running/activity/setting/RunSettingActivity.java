/*
 * Edits the running settings: voice broadcast with its volume slider and announcer voice,
 * screen-on, auto-stop and lock-screen info. After onCreate the presenter loads a stored or
 * fetched RunSetBean and passes it back to refreshView, which sets every control. The listeners
 * then act at once, changing the media stream volume, animating the volume row and posting
 * EventBus events. A back press gathers the controls into a new RunSetBean and saves it, either
 * straight to the local cache or through the presenter's server call, which closes the screen on
 * success. The lock-screen switch depends on the overlay permission, asked for through a dialog
 * and the system settings screen.
 */
package com.fenvatia.haoqing.running.activity.setting;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.view.RunSetCheckBox;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.databinding.RunSettingActivitynewBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.dialog2.BottomTipDialog;
import app.dialog.BaseDialogFragment;
import app.logging.FileLogger;
import app.persistence.RunSettingCache;
import app.date.DensityUtils;
import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import running.RunningConfig;
import jalderio.JaldeRioConfig;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;

public class RunSettingActivity extends BaseMVPViewBindingActivity<RunSettingPresenterImpl, RunSettingActivitynewBinding> implements RunSettingContract.RunSettingView {

    public SeekBar volumeSeekBar;
    public RadioGroup voiceRadioGroup;
    public RelativeLayout volumeLayout;

    public RelativeLayout lockShowInfoLayout;

    /**
     * Announcer chosen in the radio group: 1 for the run_man_rb button and 0 for run_woman_rb. It
     * is read when saving on back press.
     */
    public int voiceAnnouncer;// 播报

    /**
     * Height animators for the volume row; the close animation cancels a running open one so the
     * two don't fight over the row height.
     */
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;

    /**
     * Last bean handed to refreshView. It stays null until then, and refreshLockShowInfoSwitch
     * uses that as its "not loaded yet" check.
     */
    public RunSetBean runSetBean;

    public RunSetCheckBox autoStopSwitch;
    public RunSetCheckBox screenOnSwitch;
    public RunSetCheckBox lockShowInfoSwitch;
    public RunSetCheckBox volumeSwitch;

    public AudioManager audioManager;
    public RelativeLayout premissionLayout;
    /**
     * Maximum and startup volume of STREAM_MUSIC, read once in initView; every slider percentage
     * is scaled against maxVoice.
     */
    public int maxVoice;
    public int currentVoice;

    public CustomTitleView titleView;

    /**
     * Set while the overlay prompt is showing so repeated switch changes don't stack dialogs;
     * cleared by the dialog's dismiss callback.
     */
    public boolean overlayDialogShowing;
    /**
     * Open height of the volume row, 50dp in pixels. It is the target of the open animation and
     * the start of the close one.
     */
    public int volumeLayoutHeight;

    /**
     * Request code that ties the overlay settings screen's result back to onActivityResult.
     */
    public static final int REQUEST_CODE_OVERLAY = 1000;

    public RunSettingPresenterImpl presenter;

    /**
     * Opens this screen only when JaldeRioConfig.showOfflineToastIfNeeded returns false; otherwise
     * nothing is started.
     */
    public static void toActivity(Context context) {
        if (!JaldeRioConfig.showOfflineToastIfNeeded(context)) {
            context.startActivity(new Intent(context, RunSettingActivity.class));
        }
    }

    /**
     * Looks up the bound views and reads the audio limits, then wires every listener. It runs
     * before presenter.init, so the listeners are already in place when refreshView sets the
     * controls, and they fire for those programmatic changes too.
     */
    private void initView(Bundle savedInstanceState) {
        titleView = getBinding().runTitle;
        autoStopSwitch = getBinding().runSettingAutostopSwitch;
        screenOnSwitch = getBinding().runSettingScreenonSwitch;
        lockShowInfoSwitch = getBinding().runSettingLockshowinfoSwitch;
        volumeSwitch = getBinding().runSettingVolumeSwitch;
        volumeSeekBar = getBinding().runVolumeSeekBar;
        voiceRadioGroup = getBinding().runVoiceRg;
        volumeLayout = getBinding().runVolumeLayout;
        premissionLayout = getBinding().runPremissionLayout;
        lockShowInfoLayout = getBinding().runLockshowinfoLayout;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVoice = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // System volume as a 0-100 percent; for example, 6 of 15 gives 6/15*100 = 40. Float
        // division keeps the fraction until the cast truncates.
        int systemProgress = (int) ((float) currentVoice / (float) maxVoice * 100);
        Logger.error("tubage:mAudioManager initView:" + maxVoice + " currentVoice:" + currentVoice + " systemProgress:" + systemProgress);

        volumeLayoutHeight = DensityUtils.dp2px(getContext(), 50f);


        // Maps the checked radio button to voiceAnnouncer; any other id leaves the value
        // unchanged.
        voiceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.run_man_rb) {
                    voiceAnnouncer = 1;
                    Logger.error("tunage:setCheckRadioTab11 " + "OnCheckedChangeListener:" + voiceAnnouncer + "");
                } else if (checkedId == R.id.run_woman_rb) {
                    voiceAnnouncer = 0;
                    Logger.error("tunage:setCheckRadioTab11 " + "OnCheckedChangeListener:" + voiceAnnouncer + "");
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // setProgress from refreshView also reaches onProgressChanged, with fromUser false, so
        // loading settings writes the stream volume too.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the slider percent back to a stream index and truncates. With maxVoice
                // 15, progress 33 gives 15*33 = 495, and 495/100 = 4.95, so 4.
                int current = (int) (maxVoice * progress / 100f);
                Logger.error("tubage:volumeBar progress:" + progress + " " + " current:" + current);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // The volume row follows the broadcast switch; refreshView's setChecked triggers this as
        // well.
        volumeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Logger.error("tubage:OnChangeListener " + ".....");
                    // 打开动画
                    showVolumeLayout();
                } else {
                    Logger.error("tubage:OnChangeListener " + "11111" + " .....");
                    hideVolumeLayout();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The screen-on switch only posts an event: RunSyncEvent when turned on and RunPaceEvent
        // when turned off. The stored value is written on back press.
        screenOnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Logger.error("tubage:screenonSwith " + "open" + " .....");
                    EventBus.getDefault().post(new RunningEventBusIds.RunSyncEvent());
                } else {
                    Logger.error("tubage:screenonSwith " + "close" + " .....");
                    EventBus.getDefault().post(new RunningEventBusIds.RunPaceEvent());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        lockShowInfoLayout.setVisibility(View.VISIBLE);
        // Turning lock-screen info on without overlay permission shows the prompt but leaves the
        // switch on. refreshLockShowInfoSwitch resets it from the permission when the settings
        // screen returns.
        lockShowInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //  否则跳系统授权
                    if (!Settings.canDrawOverlays(getApplicationContext())) {
                        showOverLayoutDialog();
                    }
                    Logger.error("tubage:screenonSwith " + "open" + " .....");
                } else {
                    Logger.error("tubage:screenonSwith " + "close" + " .....");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        premissionLayout.setOnClickListener(v -> {
            RunPremissionActivity.to(RunSettingActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Animates the volume row from its open height down to 0 over 200 ms. A fresh MATCH_PARENT
     * params object is set on each frame, so these params replace the row's previous ones.
     */
    public final void hideVolumeLayout() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancelling the open animation stops it from pushing the height back up while this one
        // shrinks it.
        if (openAnimator != null) {
            openAnimator.cancel();
        }
        closeAnimator = ValueAnimator.ofInt(volumeLayoutHeight, 0);
        closeAnimator.setDuration(200);
        closeAnimator.addUpdateListener(animatorReset -> {
            int height = (int) animatorReset.getAnimatedValue();
            layoutParams.height = height;
            volumeLayout.setLayoutParams(layoutParams);
        });

        closeAnimator.start();
    }

    /**
     * Mirror of hideVolumeLayout: grows the row from 0 to volumeLayoutHeight over 300 ms.
     */
    public final void showVolumeLayout() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        openAnimator = ValueAnimator.ofInt(0, volumeLayoutHeight);
        openAnimator.setDuration(300);
        openAnimator.addUpdateListener(animatorReset -> {
            int height = (int) animatorReset.getAnimatedValue();
            layoutParams.height = height;
            volumeLayout.setLayoutParams(layoutParams);
        });

        openAnimator.start();
    }

    /**
     * Keeps the presenter in a field; onCreate and the back press use it directly.
     */
    @Override
    public RunSettingPresenterImpl createPresenter() {
        presenter = new RunSettingPresenterImpl(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once when the offline check shows its toast, before any views are set up or
        // settings are loaded.
        if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        StatusBarUtils.applyStatusBarPadding(getBinding().getRoot());
        // Listeners are set up first, then settings are loaded, so the loaded values pass through
        // the listeners and the volume row animates to match.
        initView(savedInstanceState);
        presenter.init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.error("tunage:refreshView onResume" + " canDrawOverlays :" + Settings.canDrawOverlays(this));

    }

    /**
     * Applies a loaded bean to every control. The lock-screen switch is forced off without overlay
     * permission, whatever the bean says. The volume row is shown or hidden last, from the switch
     * state just set.
     */
    @Override
    public void refreshView(RunSetBean bean) {
        runSetBean = bean;
        if (volumeSeekBar != null) {
            // Only a positive stored volume is applied to the stream. A value of 0 or less leaves
            // the stream as it is and shows the system volume percent on the slider.
            if (bean.getVolume() > 0) {
                // Scales the stored percent to a stream index: stored 40 with maxVoice 15 gives
                // 15*40 = 600, and 600/100 = 6.
                int volume = (int) (maxVoice * bean.getVolume() / 100f);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
                volumeSeekBar.setProgress(bean.getVolume());
                Logger.error("tunage:refreshView 刷新音量 :" + volume + " 进度：" + bean.getVolume());
            } else {
                int systemProgress = (int) ((float) currentVoice / (float) maxVoice * 100);
                Logger.error("tunage:refreshView 系统默认音量 :" + systemProgress);
                volumeSeekBar.setProgress(systemProgress);
            }
        }
        if (Settings.canDrawOverlays(this)) {
            lockShowInfoSwitch.setChecked(bean.getShowAtLockScreen() == 1);
        } else {
            Logger.error("tunage:refreshView " + "，可能是首次安装，没有授权 ");
            lockShowInfoSwitch.setChecked(false);
        }

        // Each status field is 1 for on; any other value turns the switch off.
        volumeSwitch.setChecked(bean.getVoicebroadcastStatus() == 1);
        screenOnSwitch.setChecked(bean.getScreenLightStatus() == 1);
        autoStopSwitch.setChecked(bean.getAutoStopStatus() == 1);
        setCheckedVoice(bean.getVoiceAnnouncer());
        Logger.error("tunage:refreshView " + "bean :" + bean);
        if (volumeSwitch.isChecked()) {
            showVolumeLayout();
        } else {
            hideVolumeLayout();
        }
    }


    /**
     * Checks the radio button for an announcer id: 1 selects the male button, while 0 and any
     * other value select the female one. RadioGroup.check fires the group listener on a change,
     * which writes voiceAnnouncer back.
     */
    public final void setCheckedVoice(int voiceid) {
        switch (voiceid) {
            case 0:
                voiceRadioGroup.check(R.id.run_woman_rb);
                Logger.error("tunage:setCheckRadioTab11 voiceid:" + voiceid);
                break;
            case 1:
                voiceRadioGroup.check(R.id.run_man_rb);
                Logger.error("tunage:setCheckRadioTab voiceid:" + voiceid);
                break;
            default:
                voiceRadioGroup.check(R.id.run_woman_rb);
                break;
        }
    }

    /**
     * Returns the application context rather than the activity, so callers such as the presenter
     * and the network check get a context not tied to this screen.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Back press is the save action. In the offline-toast case the screen closes without saving.
     * With network, the controls are turned into a RunSetBean and saved; without network the
     * screen closes through the normal back path and changes are dropped.
     */
    @Override
    public void onBackPressed() {
        if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }
        boolean netWorkAvailable = NetworkStateUtils.isNetworkAvailable(getContext());
        if (netWorkAvailable) {
            int weavestatus, screenStatus, lockShowInfostatus, autoStopStatus;
            weavestatus = volumeSwitch.isChecked() == true ? 1 : 0;
            screenStatus = screenOnSwitch.isChecked() == true ? 1 : 0;
            lockShowInfostatus = lockShowInfoSwitch.isChecked() == true ? 1 : 0;
            autoStopStatus = autoStopSwitch.isChecked() == true ? 1 : 0;
            Logger.error("tunage:onBackPressed " + "lockShowInfostatus :" + lockShowInfostatus);
            // The slider percent (0-100) is saved, not the stream index.
            int volume = volumeSeekBar.getProgress();
            final RunSetBean publicBean = new RunSetBean();
            publicBean.setAutoStopStatus(autoStopStatus);
            publicBean.setScreenLightStatus(screenStatus);
            publicBean.setVoicebroadcastStatus(weavestatus);
            publicBean.setVolume(volume);
            publicBean.setVoiceAnnouncer(voiceAnnouncer);
            publicBean.setShowAtLockScreen(lockShowInfostatus);

            // For this one user id the settings are saved only locally and pushed to SportClient
            // without a server call, the same steps the presenter takes on success.
            if(RunningConfig.getUserInfo().getUserId() == 199999999){
                RunSettingCache.helper.saveRunSettingRecord(RunningConfig.getContext(), RunningConfig.getUserInfo().getUserId(), FDJsonUtil.toJsonString(publicBean));
                Logger.error("tubage:saveSetting success!成功！！" + publicBean.toString());
                String json ="";
                // Reads the record straight back, used only for the log line.
                json = RunSettingCache.helper.loadRunSetting(getContext().getApplicationContext(), RunningConfig.getUserInfo().getUserId()).toString();
                Logger.error("tubage:saveSetting success!成功 json json:" + json);
                SportClient.getInstance().postSetBean(publicBean);
                EventBus.getDefault().post(new RunningEventBusIds.LocationUpdateEvent());
                finish();
                return;
            }
            // Server path. The presenter closes the screen on success or on an offline error;
            // other failures show a toast and keep the screen open.
            presenter.saveSetting(publicBean, volume, volumeSwitch.isChecked(), autoStopSwitch.isChecked(), screenOnSwitch.isChecked(), voiceAnnouncer, lockShowInfoSwitch.isChecked());

        } else {
            super.onBackPressed();
        }
    }


    /**
     * Both OK and CANCELED from the overlay screen resync the lock-screen switch, because the
     * switch follows the permission itself rather than the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_OVERLAY && resultCode == Activity.RESULT_OK) {
            refreshLockShowInfoSwitch();
        } else if (requestCode == REQUEST_CODE_OVERLAY && resultCode == Activity.RESULT_CANCELED) {
            Logger.error("tunage:onBackPressed " + "onActivityResult :" + resultCode);
            refreshLockShowInfoSwitch();
        }
        Logger.error("tunage:onBackPressed " + "onActivityResult :" + resultCode + " requestCode:" + requestCode);
    }

    /**
     * 请求悬浮窗权限。
     */
    public final void requestOverlayPermission() {
        // On Android O and later the intent carries no package URI, so the general overlay
        // settings list opens; earlier versions target this app with a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        }
    }

    /**
     * Shows a bottom dialog asking to enable overlays. Its confirm action calls
     * requestOverlayPermission, and its dismiss action clears overlayDialogShowing.
     */
    public void showOverLayoutDialog() {
        if (!overlayDialogShowing) {
            overlayDialogShowing = true;
            final BaseDialogFragment bottomTipDialog = BottomTipDialog.newWithDismissListener(null, false, 0,
                    false, ResourceUtils.getString(R.string.toopenoverlayout), null,
                    ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.permission_granted_confirm),
                    ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.permission_granted_cancel),
                    17, true, true, false, true,
                    () -> requestOverlayPermission(),
                    null, false, () -> overlayDialogShowing = false);
            if (!isFinishing()) {
                FileLogger.error("dev", "showComfirmDialog。。。。");
                bottomTipDialog.show(getSupportFragmentManager(), "showAutoStopDialog");
            }
        }
    }


    // 根据悬浮窗权限刷新锁屏显示开关
    public final void refreshLockShowInfoSwitch() {
        // Does nothing before refreshView has run. Otherwise it sets the switch from the
        // permission alone; turning it on cannot reopen the prompt, because the listener only
        // prompts when permission is missing.
        if (runSetBean == null) return;
        if (Settings.canDrawOverlays(this)) {
            lockShowInfoSwitch.setChecked(true);
        } else {
            lockShowInfoSwitch.setChecked(false);
        }
    }
}
