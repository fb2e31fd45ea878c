/*
 * Defines the contract for the rope device settings screen. The presenter loads data, starts
 * binding and reports an update time for a bind and product id. The view shows toasts and loading,
 * refreshes its data, shows whether offline records are still unsent and hears when unbinding
 * succeeds.
 */
package com.fenvatia.haoqing.dralerex.setting;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

@StabilityInferred(parameters = 1)
public final class RopeV2SettingContract {

    public static final int STABILITY_VALUE = 0;

    public interface RopeV2SettingView {
        void showToast(int text);
        void showLoading();
        void dismissLoading();
        Context getContext();
        FragmentActivity getActivity();
        void refreshData();
        void refreshExistNoUploadOfflineBean(boolean existNoUploadOfflineBean);
        void unBindSuccess();
    }

    public interface RopeV2SettingPresenter extends BasePresenter2 {
        void initData();
        void startBind();
        void reportUpdateTime(long bindId, long productId);
    }
}
