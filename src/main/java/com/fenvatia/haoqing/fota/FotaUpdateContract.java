/*
 * Contract for the firmware update screen, made of two interfaces. The presenter calls
 * FotaUpdateView to show progress, upgrade state, loading, toasts, failure, success, disconnect
 * and low power, and to close the screen. The view calls FotaUpdatePresenter, a BasePresenter2, to
 * supply versions, start the update, ask whether it is running and release it.
 */
package com.fenvatia.haoqing.fota;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class FotaUpdateContract {
    public static final int STABILITY_VERSION = 0;

    public interface FotaUpdateView {
        void refreshFoatProgress(int pro);
        /**
         * Passes a group of failure texts together with one success text in a single call.
         */
        void refreshUpgradeText(@NonNull String[] errorStrArray, @NonNull String successStrDesc);
        void showUpdateFailWindow(@Nullable String stateInfo);
        void showUpdateSucc();
        void closeLoading();
        void showLoading(@Nullable String str);
        void refreshUpgradeState(@NonNull UpgradeState state);
        void showToast(@Nullable String str);
        void showDisconnect();
        void showLowPower();
        void finish();
        @NonNull
        Context getContext();
    }

    public interface FotaUpdatePresenter extends BasePresenter2 {
        void startUpdate();
        void setVersions(@NonNull String currentVersion, @NonNull String newVersion);
        void release();
        boolean isUpdating();
    }
}
