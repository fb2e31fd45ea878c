/*
 * Defines the two sides of the screen that follows device discovery. The presenter binds, renames
 * and routes onward, while the view shows loading, reports each outcome and closes itself. Each
 * presenter call reports back through the matching view callbacks.
 */
package com.fenvatia.haoqing.device.ui.bindsuccess;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public interface BindSuccessContract {

    interface ChallengeMainPresenter extends BasePresenter2 {

        /**
         * The implementation passes the second argument to the repository as the device name and
         * the int as the bind source.
         */
        void bindDevice(@NonNull String address, @NonNull String address2, int type);

        void renameDevice(long bindId, @NonNull String bindDataBleName, @NonNull String bindDataBleName2, String aliaName);


        /**
         * 设备绑定成功后续跳转
         * @param bindId
         */
        void navigateAfterBind(long bindId, String bindDataBleName, @NonNull String bindDataBleName2,@NonNull String bindDataBleAddress);

        /**
         * Unregisters the view from the default EventBus and should be called when the view is
         * destroyed.
         */
        void release();
    }

    interface ChallengeMainView {


        Context getContext();

        void onBindFail(String message);

        void onBindSuccess(long bindId);

        void onRenameSuccess();

        void onRenameFail(String message);

        void showLoading();

        void closeLoading();

        void finish();
        void showToast(int failure_tip);
    }
}
