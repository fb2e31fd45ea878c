/*
 * Presenter for a packaged-food upload screen. onSubmit opens a barcode scanner once camera
 * permission is granted, and onPhotoPicked checks the scanned barcode with the server. initData
 * loads example images, and onRetry validates the form before uploading. The submit path runs
 * onRetry → uploadPhotos → uploadFoodBean, and SaveFoodObserver ends it by hiding loading and, on
 * success, closing the view. All requests share the view and the lazily built api.
 */
package com.fenvatia.haoqing.health.diet.upload

import analytics2.SensorsTracker
import android.Manifest
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.date.StringUtil
import app.image.AppImageManager
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanQRCodeActivity
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanSourceEnum
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import logging.Logger
import com.fenvatia.haoqing.ui.ActivityStack

class FoodUploadPresenter(val view: FoodUploadContract.FoodUploadView) : BasePresenter(),
    FoodUploadContract.FoodUploadPresenter {

    /**
     * Built on first use through the companion's createApiService; every request in this presenter
     * then shares the same HealthRepository.
     */
    val api by lazy { createApiService() }

    override fun onSubmit() {
        // Returns silently when there is no top activity or it is not a FragmentActivity, because
        // the permission dialog needs its supportFragmentManager.
        val activity = ActivityStack.getInstance().topActivity ?: return
        if (activity !is FragmentActivity) return
        checkCameraPermission(activity)
    }

    override fun onRetry() {
        val foodDetailBean = view.getFoodDetailBean()
        val frontPath = view.getFrontPath()
        val ingredientsPath = view.getIngredientsPath()
        val nutrientPath = view.getNutrientPath()
        // Every text field must be non-blank and each nutrient must be non-negative, so a calory
        // of 0 passes and -1 fails; all three photo paths are required as well.
        if (foodDetailBean.barcode.isBlank() ||
            foodDetailBean.brand.isBlank() ||
            foodDetailBean.name.isBlank() ||
            foodDetailBean.netQuantity.isBlank() ||
            foodDetailBean.defaultQuantity.isBlank() ||
            foodDetailBean.calory < 0 ||
            foodDetailBean.protein < 0 ||
            foodDetailBean.fat < 0 ||
            foodDetailBean.carbohydrate < 0 ||
            foodDetailBean.natrium < 0 ||
            frontPath.isNullOrBlank() ||
            ingredientsPath.isNullOrBlank() ||
            nutrientPath.isNullOrBlank()
        ) {
            view.showInputWarning()
            view.showErrorToast(ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_required_input_tip))
            return
        }
        // Only the failure branch of uploadPhotos or SaveFoodObserver turns this loading state off
        // again.
        view.showLoading(true)
        // Order is front, ingredients, nutrient; uploadPhotos reads the results back by positions
        // 0, 1 and 2 in this order.
        val list = mutableListOf<String>()
        list.add(frontPath)
        list.add(ingredientsPath)
        list.add(nutrientPath)
        uploadPhotos(list, foodDetailBean)
    }

    override fun onPhotoPicked(barcode: String?) {
        // A null or blank barcode shows the error toast and makes no network call.
        if (barcode.isNullOrBlank()) {
            view.showErrorToast(ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_bar_code_error))
            return
        }
        api.checkFoodBarCodeValid2(barcode)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<Int>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<Int>) {
                    super.onNext(t)
                    // A data value of 0 marks the barcode as valid. Any other value, null
                    // included, is reported with the repeat message.
                    if (t.checkIsAskSuccess(false)) {
                        if (t.data == 0) {
                            view.showBarCodeValid(barcode)
                        } else {
                            val error = ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_bar_code_repeat)
                            view.showBarCodeCheckResult(error)
                        }
                        // notFound is true only for data 0; the remark is then empty, and
                        // otherwise it is a fixed non-empty text.
                        val notFound = t.data == 0
                        val remark =
                            if (t.data != null && t.data == 0) "" else "已收录"
                        SensorsTracker.getInstance().trackFoodEwm("上传食物", notFound, remark)
                    } else {
                        val error = ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_bar_code_error)
                        view.showBarCodeCheckResult(error)
                    }
                }

                // The message is chosen in this order: the HttpResultError's own msg if it has a
                // value, then the handled exception's msg, then the default bar-code error string.
                override fun onError(e: Throwable) {
                    val error = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        val httpError = e as HttpResultError
                        if (StringUtil.hasValue(httpError.msg)) {
                            view.showBarCodeCheckResult(httpError.msg)
                            return
                        }

                        if (error.msg != null) {
                            view.showBarCodeCheckResult(error.msg)
                            return
                        }
                        val errorStr = ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_bar_code_error)
                        view.showBarCodeCheckResult(errorStr)
                        return
                    }
                    if (error.msg != null) {
                        view.showBarCodeCheckResult(error.msg)
                        return
                    }
                    val errorStr = ResourceUtils.getString(com.fenvatia.scale.R.string.package_upload_bar_code_error)
                    view.showBarCodeCheckResult(errorStr)
                }
            })

    }

    override fun initData() {
        // There is no onError override here, so failures go to SimpleDisposableObserver's default
        // handling and no example image is shown.
        api.getExampleImage2()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HealthExampleUploadImageBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<HealthExampleUploadImageBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val bean = t.data
                        view.showExampleImage(bean)
                    }
                }
            })
    }

    /**
     * 上传图片
     */
    @SuppressLint("CheckResult")
    fun uploadPhotos(
        photoPaths: MutableList<String>,
        foodDetailBean: FoodDetailBean
    ) {
        // Each UploadPhotoBean carries its local path and its position in photoPaths as the index.
        val uploadImgList = mutableListOf<UploadPhotoBean>()
        photoPaths.forEachIndexed { index, item ->
            val uploadPhotoBean = UploadPhotoBean()
            uploadPhotoBean.localpath = item
            uploadPhotoBean.setIndex(index)
            uploadImgList.add(uploadPhotoBean)
        }
        // Uploads under the stored user id into the packageFood bucket type; the success callback
        // receives the uploaded results as a list.
        AppImageManager.getInstance().uploadMomentImages(
            uploadImgList,
            UserInfoUtil.getInstance().getStoredUId(),
            BlucktType.packageFood
        ).subscribe(
            {
                // Assumes at least three results in the order of photoPaths. The thumbnail URLs
                // are written into the same bean that is then posted.
                foodDetailBean.foodFrontImage = it[0].thumbnailUrl
                foodDetailBean.foodIngredientImage = it[1].thumbnailUrl
                foodDetailBean.nutritionFactsLabel = it[2].thumbnailUrl
                uploadFoodBean(foodDetailBean)
            },
            { error ->
                view.showLoading(false)
                // Loading is turned off first; a toast appears only when the handled exception
                // yields a non-null message.
                val msg = HttpExceptionHelper.handleException(BaseApplication.mContext, error).msg
                if (msg != null) {
                    view.showErrorToast(msg)
                }
            }
        )
    }
    /**
     * 上传食物信息
     */
    fun uploadFoodBean(foodDetailBean: FoodDetailBean) {
        // The reply goes to SaveFoodObserver, which gets this presenter so it can reach the view.
        api.uploadPackageFood2(foodDetailBean).subscribe(
            SaveFoodObserver(foodDetailBean, this, BaseApplication.mContext)
        )
    }

    @SuppressLint("CheckResult")
    fun checkCameraPermission(activity: FragmentActivity) {
        val requester = PermissionRequester(activity)
        // If the permission is already granted, the scanner opens directly; otherwise an
        // explanation dialog appears first, and its callback starts the system request.
        if (requester.hasPermission(Manifest.permission.CAMERA)) {
            ScanQRCodeActivity.launch(activity, ScanSourceEnum.FOOD_BAR_CODE_ADD)
            return
        }
        PermissionHelper.showRequestPermissionDialog(
            activity.supportFragmentManager,
            R.string.permission_camera_request_desc
        ) {
            requestCameraPermission(requester, activity)
        }
    }

    companion object {

        /**
         * These helpers receive the activity and requester as arguments, since companion members
         * cannot reach the presenter instance.
         */
        private fun requestCameraPermission(
            requester: PermissionRequester,
            activity: FragmentActivity,
        ) {
            // The returned disposable is not kept, so the result callback is not tied to the
            // presenter's lifecycle.
            requester.request(Manifest.permission.CAMERA).subscribe { granted ->
                onCameraPermissionResult(activity, granted)
            }
        }

        private fun onCameraPermissionResult(activity: FragmentActivity, granted: Boolean) {
            Logger.info("扫描 摄像头权限：$granted")
            // A grant opens the same scanner source as the direct path in checkCameraPermission; a
            // denial offers the go-to-settings dialog instead.
            if (granted) {
                ScanQRCodeActivity.launch(activity, ScanSourceEnum.FOOD_BAR_CODE_ADD)
                return
            }
            PermissionHelper.showGoToSettingsDialog(
                activity,
                ResourceUtils.getString(R.string.permission_camera_desc)
            )
        }

        private fun createApiService(): HealthRepository {
            return HealthRepository()
        }
    }
}
