package com.fenvatia.haoqing.health.diet.upload;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface FoodUploadContract {

    public interface FoodUploadPresenter {
        void initData();

        /**
         * photoPath may be null, so implementations must handle a pick that yields no path.
         */
        void onPhotoPicked(@Nullable2 String photoPath);

        void onSubmit();

        void onRetry();
    }


    /**
     * Each of the three photo paths may be null, so callers check before use.
     */
    public interface FoodUploadView {
        @Nullable2
        String getFrontPath();

        @Nullable2
        String getNutrientPath();

        @Nullable2
        String getIngredientsPath();

        /**
         * Unlike the photo paths, the detail bean is annotated non-null.
         */
        @NonNull2
        FoodDetailBean getFoodDetailBean();


        void showErrorToast(@NonNull2 String msg);

        void showLoading(boolean show);

        void showExampleImage(@NonNull2 HealthExampleUploadImageBean bean);

        void showUploadSuccess(@NonNull2 String msg);

        void showInputWarning();

        void showBarCodeValid(@NonNull2 String barcode);

        void showBarCodeCheckResult(@NonNull2 String barcode);

        void finish();
    }
}
