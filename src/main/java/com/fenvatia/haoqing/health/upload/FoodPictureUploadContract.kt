/*
 * Declares the view and presenter pair for the food picture upload screen. The presenter loads the
 * example image and submits an upload, and the view shows loading, toasts, the upload state and
 * how the screen was entered.
 */
package com.fenvatia.haoqing.health.upload

import android.content.Context
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface FoodPictureUploadContract {
    interface FoodPictureUploadView {
        fun getContext(): Context

        fun showExampleImage(bean: HealthExampleUploadImageBean)

        fun showLoading(isLoading: Boolean)

        fun showSuccessToast(content: String)

        /**
         * Callers may omit the text, which passes an empty string.
         */
        fun showErrorToast(content: String = "")

        fun refreshState(state: FoodPictureUploadActivity.PictureUploadState)

        fun getEnterModeType(): Int
    }

    interface Presenter : IBasePresenter {
        fun initData()

        fun uploadPicture(foodName: String, healthFoodInfoId: Int, imgUrl: String)
    }
}
