/*
 * Defines the two sides of the post-bind screen. The view shows loading, reports bind and rename
 * outcomes, shows toasts and exposes a Context. The presenter binds a device, renames it, routes
 * to the next page and releases itself, and it reaches the view only through these callbacks.
 */
package com.fenvatia.haoqing.device.ui.bindsuccess;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.base.IBasePresenter;

public interface DeviceBindSuccessContract {
    interface DeviceBindSuccessView {
        void finish();
        void showLoading();
        void closeLoading();

        void onBindSuccess(long bindId);
        void onBindFail(String message);
        void onRenameSuccess();
        void onRenameFail(String message);

        void showToast(int msg);
        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void bindDevice(@NonNull String productId, @NonNull String deviceName, int deviceGroup);
        void renameDevice(long bindId, @NonNull String deviceName, @NonNull String mac, String nickName);
        void navigateAfterBind(long bindId,String nickName, String deviceName, String mac);
        void release();
    }
}
