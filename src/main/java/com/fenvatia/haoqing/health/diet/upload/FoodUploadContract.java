/*
 * Pairs a presenter and a view for uploading food details with photos. The presenter receives user
 * and lifecycle events: initialisation, a picked photo path that may be null, submit and retry.
 * The view supplies three nullable photo paths and a non-null detail bean. It renders error
 * toasts, a loading state, example images, success messages, input warnings and two kinds of
 * barcode result, and can finish.
 */
package com.fenvatia.haoqing.health.diet.upload;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FoodUploadContract {

    public interface FoodUploadPresenter {
        void initData();

        void onPhotoPicked(@Nullable String photoPath);

        void onSubmit();

        void onRetry();
    }


    public interface FoodUploadView {
        @Nullable
        String getFrontPath();

        @Nullable
        String getNutrientPath();

        @Nullable
        String getIngredientsPath();

        @NonNull
        FoodDetailBean getFoodDetailBean();


        void showErrorToast(@NonNull String msg);

        void showLoading(boolean show);

        void showExampleImage(@NonNull HealthExampleUploadImageBean bean);

        void showUploadSuccess(@NonNull String msg);

        void showInputWarning();

        void showBarCodeValid(@NonNull String barcode);

        void showBarCodeCheckResult(@NonNull String barcode);

        void finish();
    }
}
