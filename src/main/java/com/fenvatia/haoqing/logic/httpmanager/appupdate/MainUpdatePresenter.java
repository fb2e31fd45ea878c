/*
 * Checks for a new app version when a signed-in user has a complete profile, and shows the dialog
 * for an already shown version only after a waiting time, holding it back while the home screen
 * runs a weighing animation. The constructor registers with the default EventBus and starts the
 * check, so unregisterEvents must be called when the owner is done. showUpdateDialog records a
 * pending request, and a later scale mode event of 2 or 3 shows a held-back one. Preferences keep
 * the last shown version and time for the next check.
 */
package com.fenvatia.haoqing.logic.httpmanager.appupdate;

import observer.HttpObserver;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import app.remote.api.AppApiClient;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.scale.config.ScaleModels;
import app.update.UpdateInfo;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.scale.R;

import toast.AppToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

import device.AndroidUtils;

public class MainUpdatePresenter {
    public final YmBasicActivity activity;
    public MainUpdateDialog updateDialog;

    /**
     * Time of the back press that showed the exit hint; a second press within 2000 ms of it exits.
     */
    public long lastDismissTime = 0;
    public UpdateInfo updateBean;
    /**
     * Set when the store page is opened from the dialog, after which back needs two presses.
     */
    public boolean upgradeStarted;
    public boolean isAnimating = false;

    public MainUpdatePresenter(YmBasicActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        checkUpdate();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * isDialogShown turns true once a dialog is built and is never reset here; isNeedShowDialog
     * records that a show was requested.
     */
    public boolean isDialogShown = false;
    public boolean isNeedShowDialog = false;

    public final void checkUpdate() {
        FileLogger.debug("","");
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();

        if (activity != null && user != null) {

            String localVersion = ServiceRegistry.getInstance().getPreferences().getUpgradeAppVersionCode();
            // The check runs only for a complete profile: a non-empty real name, height above 80,
            // positive age, and either a non-zero relevanceName or a zero PUId.
            if (!StringUtil.isNullOrEmpty(user.getRealName()) && user.getHeight() > 80 && user.getAge() > 0
                    && (user.getRelevanceName() != 0 || user.getPUId() == 0)) {
                //升级后版本号一致 去除需要升级记录
                if (localVersion.equals(String.valueOf(AndroidUtils.getVersionCode(activity)))) {
                    ServiceRegistry.getInstance().getPreferences().setUpgradeAppVersionCode("");
                }
                // onSubscribe drops the Disposable, so nothing here cancels the request; onError
                // does nothing, so a failed check shows no dialog.
                new AppApiClient().checkAppUpgrade()
                        .subscribe(new HttpObserver<HttpResponse<UpdateInfo>>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(HttpResponse<UpdateInfo> httpResponse) {
                                if (httpResponse != null && httpResponse.getData() != null) {
                                    updateBean = httpResponse.getData();
                                    // For a version already shown, the dialog returns only once
                                    // more than displayTime seconds have passed since then;
                                    // displayTime 86400 needs over 86,400,000 ms. A different
                                    // version shows at once.
                                    if (ServiceRegistry.getInstance().getPreferences().getLastUpdateVersionCode().equals(updateBean.getVersionName())) {
                                        if ((System.currentTimeMillis() - ServiceRegistry.getInstance().getPreferences().getLastUpdateTime()) > (updateBean.getDisplayTime() * 1000L)) {
                                            showUpdateDialog();
                                        }
                                    } else {
                                        showUpdateDialog();

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        }
    }
    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }
    /**
     * The request is recorded before the animation check, so the event handler can show it when
     * weighing ends.
     */
    public final void showUpdateDialog() {
        isNeedShowDialog = true;
        if (isAnimating) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
        } else {
            return;
        }
        // Written before the dialog appears, so the waiting time in checkUpdate counts from now
        // and this version name counts as shown.
        ServiceRegistry.getInstance().getPreferences().setLastUpdateTime(System.currentTimeMillis());
        ServiceRegistry.getInstance().getPreferences().setUpdateInProgress(true);
        ServiceRegistry.getInstance().getPreferences().setLastUpdateVersionCode(updateBean.getVersionName());
        isDialogShown = true;
        updateDialog = new MainUpdateDialog(activity, updateBean);
        updateDialog.setOnUpdateClikcListener(new MainUpdateDialog.UpdateClickListener() {
            @Override
            public void dismiss() {
                upgradeStarted = false;
                ServiceRegistry.getInstance().getPreferences().setUpdateInProgress(false);
            }

            @Override
            public void startUpdate() {

                try {
                    // Opens the app's store page in a new task; if nothing handles the URI the
                    // exception is printed and upgradeStarted is still set.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upgradeStarted = true;
            }

        });
        updateDialog.show();
        // Set after show, and it consumes every key, so back never cancels by default. Only the
        // first down event of a back press acts: before an update starts it closes the dialog;
        // afterwards the first press shows a hint and a second within 2 seconds closes it and
        // exits the app.
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (!upgradeStarted) {
                        updateDialog.dismiss();
                    } else {
                        if (System.currentTimeMillis() - lastDismissTime > 2000) {
                            String msg = activity.getString(R.string.guideJumpExit);
                            AppToast.INSTANCE.makeShortToast(msg);
                            lastDismissTime = System.currentTimeMillis();
                        } else {
                            updateDialog.dismiss();
                            ActivityStack.getInstance().exitApp();
                        }
                    }
                }
                return true;
            }
        });
    }

    public final void onPause() {
    }

    /**
     * Mode 1 holds dialogs back; modes 2 and 3 release them and show one only if a show was
     * requested and none has been built yet. Other modes change nothing.
     */
    @Subscribe
    public void onMainAnimationChangeEvent(ScaleModels.ScaleMode event) {
        // 首页开始称重时暂缓弹出更新框
        if (event.mode == 1) {
            isAnimating = true;
            FileLogger.logDebug( " 首页更新 开始秤重 ");
        } else if (event.mode == 2 || event.mode == 3) {
            FileLogger.logDebug( "" + isDialogShown + " isNeedShowDialog = " + isNeedShowDialog);
            isAnimating = false;
            if (updateBean != null && !isDialogShown && isNeedShowDialog) {
                showUpdateDialog();
            }
        }
    }
}
