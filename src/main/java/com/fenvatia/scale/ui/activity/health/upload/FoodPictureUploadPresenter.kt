/*
 * Drives the food picture upload screen. initData fetches a sample image and shows it only when
 * the response passes its success check. uploadFoodPicture works in two stages. First it
 * compresses and reads the chosen image and uploads the bytes through AppImageManager to the
 * foodPicture bucket. Then, on success, it submits the returned URL for the food, and
 * PictureUploadSubscriber reports that result back through the view.
 */
package com.fenvatia.scale.ui.activity.health.upload

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.utils.common.FileUtils
import com.fenvatia.haoqing.ui.view.AppImageManager
import com.fenvatia.scale.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.HealthExampleUploadImageBean
import com.fenvatia.utils.common.FormatUtil
import java.io.File
import java.io.IOException
import unnamed.ImageUploadCallback

class FoodPictureUploadPresenter(internal val view: FoodPictureUploadContract.FoodPictureUploadView) :
    FoodPictureUploadContract.MenstruationReportContract {

    /**
     * Created on first use and shared by the sample-image request and the submit request.
     */
    private val model: HabitRepository by lazy { HabitRepository() }



    override fun initData() {
        model.getExampleUploadImage()
                .subscribe(object : ContextSubscriber<HttpResponse<HealthExampleUploadImageBean>>(MainApplication.mContext) {
                    override fun onNext(response: HttpResponse<HealthExampleUploadImageBean>) {
                        super.onNext(response)
                        // Failed responses are dropped silently, with no error shown to the view.
                        if (response.checkIsAskSuccess(false)) {
                            view.showExampleImage(response.data)
                        }
                    }
                })
    }

    override fun uploadFoodPicture(foodName: String, foodId: Int, imgUrl: String) {
        try {
            // Compression may return null; in that case the original file at imgUrl is read
            // instead.
            val compressFilePath = FileUtils.compressImage(view.getContext(), imgUrl, 300)
            val userId: Int = UserManager.getInstance().getUserId()
            val imageData: ByteArray = FormatUtil.readFileToByteArray(if (compressFilePath != null) File(compressFilePath) else File(imgUrl))

            AppImageManager.getInstance().uploadImage(imageData, userId, object : ImageUploadCallback {
                // Progress updates are ignored.
                override fun onProgress(objectKey: String, progress: Int, total: Int) {
                }

                override fun onSuccess(objectKey: String, sourceUrl: String, extra: String?) {
                    // The second stage sends the uploaded image's source URL for the food. The
                    // subscriber keeps the food name for analytics and reaches the view through
                    // this presenter.
                    model.submitFoodPicture(foodId, sourceUrl).subscribe(PictureUploadSubscriber(this@FoodPictureUploadPresenter, foodName, MainApplication.mContext))

                }

                // A storage upload failure never reaches the submit request.
                override fun onFailure(objectKey: String) {
                    view.onUploadFailure()
                }
            }, BlucktType.foodPicture)

        } catch (e: IOException) {
            // Only an IOException from compressing or reading the file is turned into an upload
            // failure; any other exception propagates to the caller.
            view.onUploadFailure()
        }
    }

}
