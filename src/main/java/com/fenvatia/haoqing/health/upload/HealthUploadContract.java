/*
 * Defines the MVP contract for the health upload screen. The view reports its entry mode and shows
 * loading, an example image, upload state and toasts. The presenter loads initial data and is told
 * when a picture upload finishes, with the file path, the success count and the failed URL.
 */
package com.fenvatia.haoqing.health.upload;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

/**
 * MVP 契约：定义 HealthUpload 模块的视图与展示接口。
 */
public interface HealthUploadContract {

    interface UploadView {

        int getEnterModeType();

        void showLoading(boolean isShow);

        @NonNull
        Context getContext();

        void showExampleImage(@NonNull HealthExampleUploadImageBean bean);

        void refreshState(@NonNull FoodPictureUploadActivity.PictureUploadState state);

        void showSuccessToast(@NonNull String toast);

        void showErrorToast(@NonNull String toast);

        /**
         * 带默认参数调用 showErrorToast：mask 第 0 位为 1 时使用空字符串
         */
        static void showErrorToast$default(UploadView view, String toast, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which is rejected.
            // Otherwise bit 0 of mask picks the empty-string default: mask 1 shows "" and mask 0
            // shows the given toast.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorToast");
            }
            view.showErrorToast((mask & 1) != 0 ? "" : toast);
        }

        /**
         * Forwards to the same static helper, so callers through either entry point get identical
         * default handling.
         */
        final class DefaultImpls {
            public static void showErrorToast$default(UploadView view, String toast, int mask, Object handler) {
                UploadView.showErrorToast$default(view, toast, mask, handler);
            }
        }
    }

    interface UploadPresenter extends BasePresenter2 {

        void initData();

        void onPictureUploaded(@NonNull String filePath, int successCount, @NonNull String failedUrl);
    }
}
