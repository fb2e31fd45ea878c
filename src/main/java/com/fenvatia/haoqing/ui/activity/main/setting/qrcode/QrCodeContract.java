/*
 * Contract between the QR code screen and its presenter. The view only shows toast text and a QR
 * bitmap, which may be null. The presenter loads the QR code, saves or shares a captured view, and
 * opens scanning, then reports back through View2.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode;

import android.graphics.Bitmap;
import android.view.View;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface QrCodeContract {

    interface View2 {
        /**
         * Toast 展示文字
         *
         * @param messageStr
         */
        void showToastStr(@NonNull String messageStr);

        /**
         * 展示二维码
         *
         * @param bitmap
         */
        void showQRCodeContent(@Nullable Bitmap bitmap);

    }


    interface Presenter extends BasePresenter2 {

        /**
         * 加载Qrcode信息
         */
        void loadMyQrCode();

        /**
         * 保存图片
         *
         * @param view
         */
        void savePicture(@Nullable View view);

        /**
         * 跳转扫码
         */
        void scanQrCode();

        /**
         * 分享
         */
        void shareQrCode(@Nullable View view);


    }
}
