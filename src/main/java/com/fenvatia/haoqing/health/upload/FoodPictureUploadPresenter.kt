/*
 * Uploads a food photo and shows an example upload image. initData fetches the example image from
 * the repository and hands it to the view. onPictureUploaded compresses the local image, uploads
 * its bytes to object storage under the food-picture bucket type, and then sends the returned URL
 * and food type to the backend through the same lazily created repository. The view is then told
 * the outcome through loading, state, toast and analytics calls. The backend request only starts
 * from the storage callback, so the steps always run in that order.
 */
package com.fenvatia.haoqing.health.upload

import app.util2.ShareImageUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.Downloader
import analytics2.SensorsTracker
import app.upload.UploadCallback
import oss.upload.OssUploadManager
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

class FoodPictureUploadPresenter(val view: HealthUploadContract.UploadView) :
    HealthUploadContract.UploadPresenter {
    /**
     * Created on first use and shared by initData and every upload.
     */
    private val model by lazy { HealthRepository() }

    override fun initData() {
        model.getExampleImage2()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthExampleUploadImageBean>>(BaseApplication.mContext) {
                override fun onNext(it: HttpResponse<HealthExampleUploadImageBean>) {
                    super.onNext(it)
                    // The example image is shown only when the response passes checkIsAskSuccess;
                    // otherwise the view is left unchanged.
                    if (it.checkIsAskSuccess(false)) {
                        view.showExampleImage(it.data)
                    }
                }

            })
    }

    override fun onPictureUploaded(foodName: String, foodType: Int, imgUrl: String) {
        // The catch covers only the synchronous work, compression and file reading; failures in
        // the asynchronous callbacks are reported inside those callbacks instead.
        try {
            //先压缩图片
            val compressImageToFile =
                ShareImageUtil.compressImageToFile(view.getContext(), imgUrl, 300)
            // If compression returns null, the original file at imgUrl is read instead; the value
            // 300 is passed to the compressor unchanged.
            val uid = UserInfoUtil.getInstance().getStoredUId()
            //进行上传
            OssUploadManager.getInstance().uploadAvatarImage(
                Downloader.readFileToByteArray(if (compressImageToFile != null) File(compressImageToFile) else File(imgUrl)),
                uid, object :
                    UploadCallback {
                    // Runs only after the storage upload succeeds. sourceUrl and foodType go to
                    // the backend, while foodName is used only for tracking.
                    override fun onUploaded(objectKey: String, sourceUrl: String, extra: String?) {
                        model.uploadFoodPicture2(foodType, sourceUrl)
                            .subscribe(object :
                                SimpleDisposableObserver<HttpResponse<String>>(BaseApplication.mContext) {
                                // Loading is shown when the backend request subscribes, so it does
                                // not cover the storage transfer before it.
                                override fun onStart() {
                                    super.onStart()
                                    view.showLoading(true)
                                }

                                // Left empty, so the base onComplete is not called; loading is
                                // hidden in onNext and onError instead.
                                override fun onComplete() {}

                                // The exception message is shown when present, and the generic
                                // failure text otherwise.
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    view.showLoading(false)
                                    view.showErrorToast(
                                        e.message ?: ResourceUtils.getString(
                                            R.string.food_upload_picture_failure_tip
                                        )
                                    )
                                }

                                override fun onNext(it: HttpResponse<String>) {
                                    super.onNext(it)
                                    view.showLoading(false)
                                    if (it.checkIsAskSuccess(true)) {
                                        // On success the view moves to the under-review state, and
                                        // a FoodPictureUploadEvent is posted so other EventBus
                                        // subscribers can react.
                                        view.refreshState(FoodPictureUploadActivity.PictureUploadState.UNDER_REVIEW)
                                        //弹出提示语
                                        view.showSuccessToast(ResourceUtils.getString(R.string.food_upload_picture_success_tip))
                                        EventBus.getDefault()
                                            .post(HealthEvents.FoodPictureUploadEvent())
                                        //弹窗提示打点
                                        val from = if (view.getEnterModeType() == 1) "食物详情" else "食物打卡弹窗"
                                        // The source label depends on getEnterModeType: 1 gives
                                        // "食物详情", and any other value gives "食物打卡弹窗".
                                        SensorsTracker.getInstance()
                                            .trackUploadFoodMap(foodName, from)
                                    } else {
                                        // On a rejected response, the server's msgcn text is
                                        // shown.
                                        view.showErrorToast(it.result.msgcn)
                                    }
                                }
                            })
                    }

                    override fun onProgress(objectKey: String, current: Int, total: Int) {
                    }

                    // A storage failure only shows a toast; loading was never shown at this stage,
                    // so there is nothing to hide.
                    override fun onFailure(objectKey: String) {
                        view.showErrorToast(ResourceUtils.getString(R.string.food_upload_picture_failure_tip))
                    }

                },
                BlucktType.foodPicture
            )

        } catch (e: IOException) {
            view.showErrorToast(ResourceUtils.getString(R.string.food_upload_picture_failure_tip))
        }
    }
}
