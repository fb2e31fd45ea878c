/*
 * Contract for a scan screen. The presenter receives each raw scan result, which may be null, and
 * drives the view: it shows a toast or the loading state, resumes scanning, or finishes the
 * screen.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ScanContract {

    interface View2 {

        /**
         * Toast提示
         *
         * @param messages
         */
        void showToastStr(@NonNull String messages);

        /**
         * 继续扫码
         */
        void resumeScan();

        void showLoading(boolean isShow);

        void finish();
    }


    interface Presenter extends BasePresenter2 {
        void handleScanResult(@Nullable String result);
    }
}
