/*
 * Runs a version check on demand and shows the update dialog whenever the server returns update
 * info, with no profile or timing conditions. Results reach the caller through UpdateCallback, and
 * onResult is only ever called with false: when nothing is returned, when the request fails, or
 * when the dialog closes. The check starts from the constructor, so creating the presenter
 * triggers it.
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
import app.update.UpdateInfo;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.scale.R;

import toast.AppToast;

import io.reactivex.disposables.Disposable;

import device.AndroidUtils;

public class UpdateCheckPresenter   {

    public interface UpdateCallback {
        void onResult(boolean isUpdateing);
    }

    public final YmBasicActivity activity;
    public MainUpdateDialog updateDialog;
    public final UpdateCallback callback;

    public final long lastDismissTime = 0;
    public UpdateInfo updateBean;
    public boolean upgradeStarted;

    public UpdateCheckPresenter(YmBasicActivity activity, UpdateCallback callback) {
        this.activity = activity;
        this.callback = callback;
        checkUpdate();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public final void checkUpdate() {
        FileLogger.debug("","");
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        if (activity != null && user != null) {
            // Unlike MainUpdatePresenter, no profile fields gate the check here.
            String localVersion = ServiceRegistry.getInstance().getPreferences().getUpgradeAppVersionCode();
            {
                //升级后版本号一致 去除需要升级记录
                if (localVersion.equals(String.valueOf(AndroidUtils.getVersionCode(activity)))) {
                    ServiceRegistry.getInstance().getPreferences().setUpgradeAppVersionCode("");
                }
                new AppApiClient().checkAppUpgrade()
                        .subscribe(new HttpObserver<HttpResponse<UpdateInfo>>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(HttpResponse<UpdateInfo> httpResponse) {
                                // Any returned info shows the dialog regardless of version or last
                                // shown time; an empty response reports false and shows the
                                // no-update toast.
                                if (httpResponse != null && httpResponse.getData() != null) {
                                    updateBean = httpResponse.getData();
                                    showUpdateDialog();
                                }else {
                                    callback.onResult(false);
                                    AppToast.INSTANCE.makeShortToastRes(R.string.update_no);
                                }
                            }

                            // A failed request is treated like no update, with the same callback
                            // and toast.
                            @Override
                            public void onError(Throwable throwable) {
                                callback.onResult(false);
                                AppToast.INSTANCE.makeShortToastRes(R.string.update_no);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        }
    }

    /**
     * Unlike MainUpdatePresenter this writes no preferences and never defers; the key listener is
     * attached before show.
     */
    public final void showUpdateDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        updateDialog = new MainUpdateDialog(activity, updateBean);
        updateDialog.setOnUpdateClikcListener(new MainUpdateDialog.UpdateClickListener() {
            // Closing reports false to the caller and clears the in-progress flag, which this
            // class never sets itself.
            @Override
            public void dismiss() {
                upgradeStarted = false;
                callback.onResult(false);
                ServiceRegistry.getInstance().getPreferences().setUpdateInProgress(false);
            }

            @Override
            public void startUpdate() {

                // If no app can open the market URI, the exception is printed and upgradeStarted
                // is still set.
                try {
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
        // Consumes every key; the first back press always closes the dialog, and the dialog's
        // dismiss override passes that on to this listener and then the callback.
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    updateDialog.dismiss();
                }
                return true;
            }
        });
        updateDialog.show();
    }
}
