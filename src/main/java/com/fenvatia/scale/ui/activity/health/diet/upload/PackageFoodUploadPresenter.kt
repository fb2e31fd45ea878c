/*
 * Drives the packaged-food upload screen: it scans a barcode after asking for camera permission,
 * checks a barcode against the server, loads example photos, and submits a new packaged food.
 * Submission first validates the form, then uploads the three photos at the same time. It writes
 * their returned thumbnail URLs into the bean by position and posts the bean. SubmitObserver
 * reports the result, posts a PackageFoodUploadEvent on EventBus and closes the view on success.
 * Each request's outcome goes back through the view's toast, loading and finish methods.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.view.AppImageManager
import com.fenvatia.scale.logic.appImage.oss.BlucktType
import com.fenvatia.scale.logic.appImage.oss.ossupload.UploadPhotoBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanQRCodeActivity
import com.fenvatia.scale.ui.activity.main.setting.qrcode.ScanSourceEnum
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.LocationUtils
import unnamed.PermissionHelper

class PackageFoodUploadPresenter(val view: FoodUploadContract.View2):
    BaseDestroyPresenter(), FoodUploadContract.Presenter {

    private val healthModel: HabitRepository by lazy {
        HabitRepository()
    }

    override fun scanBarCode() {
        // The scan uses the topmost activity from ActivityStack, not the view. It does nothing
        // when there is no current activity or when that activity is not a FragmentActivity,
        // because PermissionHelper needs one.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity !is FragmentActivity) {
            return
        }

        requestCameraPermission(activity)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission(fragmentActivity: FragmentActivity) {
        // The disposable is discarded. The callback handles each permission result the helper
        // emits.
        PermissionHelper(fragmentActivity).request(Manifest.permission.CAMERA)
            .subscribe { permission ->
                onCameraPermissionResult(fragmentActivity, permission)
            }
    }

    /**
     * If permission is granted, the scanner opens with the FOOD_BAR_CODE source. If it is denied,
     * a tip explains why the camera is needed.
     */
    private fun onCameraPermissionResult(fragmentActivity: FragmentActivity, permission: Boolean) {
        Timber.d("扫描 摄像头权限：$permission")
        if (permission) {
            ScanQRCodeActivity.start(fragmentActivity, ScanSourceEnum.FOOD_BAR_CODE)
        } else {
            LocationUtils.showPermissionTip(fragmentActivity, ResourceUtils.getString(R.string.permission_camera_desc))
        }
    }

    /**
     * The numeric checks accept zero. For example, calory 0 passes, while calory -1 blocks the
     * upload.
     */
    override fun submitPackageFood() {
        val foodDetailBean = view.getFoodDetailBean()
        val frontPath = view.getFrontPath()
        val ingredientPath = view.getIngredientsPath()
        val nutrientPath = view.getNutrientPath()

        // All required fields and the three photos must be filled in before uploading
        if (foodDetailBean.barcode.isNotBlank() &&
            foodDetailBean.brand.isNotBlank() &&
            foodDetailBean.name.isNotBlank() &&
            foodDetailBean.netQuantity.isNotBlank() &&
            foodDetailBean.defaultQuantity.isNotBlank() &&
            foodDetailBean.calory >= 0 &&
            foodDetailBean.protein >= 0 &&
            foodDetailBean.fat >= 0 &&
            foodDetailBean.carbohydrate >= 0 &&
            foodDetailBean.natrium >= 0 &&
            !frontPath.isNullOrBlank() &&
            !ingredientPath.isNullOrBlank() &&
            !nutrientPath.isNullOrBlank()
        ) {
            // The loading indicator stays on until hideLoadingOnError or SubmitObserver turns it
            // off.
            view.showLoading(true)
            // The order front, ingredients, nutrients sets indices 0, 1 and 2, which
            // fillImagesAndSubmit relies on.
            val imagePaths = ArrayList<String>().apply {
                add(frontPath)
                add(ingredientPath)
                add(nutrientPath)
            }
            uploadImages(imagePaths, foodDetailBean)
            return
        }

        // Any missing field, numeric value or photo produces this single generic toast.
        view.showErrorToast(ResourceUtils.getString(R.string.package_upload_required_input_tip))
    }

    override fun checkBarCode(barCode: String?) {
        // A null or blank barcode is rejected locally, with no request sent.
        if (barCode.isNullOrBlank()) {
            view.showErrorToast(ResourceUtils.getString(R.string.package_upload_bar_code_error))
            return
        }
        healthModel.checkBarCode(barCode)
            .subscribe(object : ContextSubscriber<HttpResponse<Int>>(MainApplication.mContext) {
                override fun onNext(response: HttpResponse<Int>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // Any non-zero data value means the barcode is already registered, so it
                        // is reported and tracked as a repeat. Zero marks it as valid.
                        if (response.data != 0) {
                            view.showErrorToast(ResourceUtils.getString(R.string.package_upload_bar_code_repeat))
                            SensorsTracker.getInstance().trackPackageBarCodeRepeat(barCode)
                        } else {
                            view.showBarCodeValid(barCode)
                        }
                    } else {
                        view.showErrorToast(ResourceUtils.getString(R.string.package_upload_bar_code_error))
                    }
                }

                // A non-empty server message from HttpResultError wins. Otherwise the converted
                // throwable's message is used, and the generic barcode error is the last fallback.
                override fun onError(e: Throwable) {
                    val responseThrowable =
                        HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e)
                    if (e is HttpResultError && StringUtils.isNotEmpty(e.msg)) {
                        view.showErrorToast(e.msg)
                    } else {
                        view.showErrorToast(
                            responseThrowable.msg ?: ResourceUtils.getString(R.string.package_upload_bar_code_error)
                        )
                    }
                }
            })
    }

    /**
     * Example images are shown only on a successful response. This observer does not override
     * onError, so failures go to ContextSubscriber's default handling.
     */
    override fun initData() {
        healthModel.getExampleUploadImage()
            .subscribe(object : ContextSubscriber<HttpResponse<HealthExampleUploadImageBean>>(MainApplication.mContext) {
                override fun onNext(response: HttpResponse<HealthExampleUploadImageBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        view.showExampleImage(response.data)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun uploadImages(list: List<String>, foodDetailBean: FoodDetailBean) {
        // imageBeanList starts with the local beans as placeholders, one per path, each tagged
        // with its position so results can be matched back.
        val uploadRequests: MutableList<Observable<UploadPhotoBean>> = ArrayList()
        val imageBeanList: MutableList<UploadPhotoBean> = ArrayList()
        for (i in list.indices) {
            val photoBean = UploadPhotoBean()
            photoBean.localpath = list[i]
            photoBean.index = i
            imageBeanList.add(photoBean)
            val uploadRequest = AppImageManager.getInstance()
                .uploadMomentImage(photoBean, UserManager.getInstance().getUserId(), BlucktType.packageFood)
            uploadRequests.add(uploadRequest)
        }
        // merge runs every upload at the same time and emits results in completion order, not list
        // order. The first error ends the stream, so completion and submission only happen when
        // all uploads finish without error.
        Observable.merge(uploadRequests)
            .subscribe({ s ->
                putUploadedImage(imageBeanList, s)
            }, {
                hideLoadingOnError(it)
            }) {
                // Completion means every upload has finished, so the bean can be filled and
                // posted.
                fillImagesAndSubmit(foodDetailBean, imageBeanList)
            }
    }

    // Each finished upload replaces the local entry at its original index
    private fun putUploadedImage(imageBeanList: MutableList<UploadPhotoBean>, s: UploadPhotoBean) {
        // Results are placed by their own index. For example, a result with index 2 replaces the
        // nutrient-label placeholder even if it arrives first. An index outside the list is
        // ignored.
        if (s.index < imageBeanList.size) {
            imageBeanList[s.index] = s
        }
    }

    private fun hideLoadingOnError(throwable: Throwable) {
        view.showErrorToast(throwable.message ?: ResourceUtils.getString(R.string.package_upload_failure_tip))
        view.showLoading(false)
    }

    private fun fillImagesAndSubmit(
        foodDetailBean: FoodDetailBean,
        imageBeanList: List<UploadPhotoBean>
    ) {
        // Slots 0, 1 and 2 match the path order built in submitPackageFood.
        foodDetailBean.foodFrontImage = imageBeanList[0].thumbnailUrl
        foodDetailBean.foodIngredientImage = imageBeanList[1].thumbnailUrl
        foodDetailBean.nutritionFactsLabel = imageBeanList[2].thumbnailUrl
        uploadFoodDetail(foodDetailBean)
    }

    private fun uploadFoodDetail(foodDetailBean: FoodDetailBean) {
        healthModel.uploadPackageFood(foodDetailBean)
            .subscribe(SubmitObserver(foodDetailBean, this, MainApplication.mContext))
    }

    /**
     * This is a nested, non-inner class, so it reaches the view only through the presenter
     * reference passed in.
     */
    class SubmitObserver(
        private val bean: FoodDetailBean,
        private val presenter: PackageFoodUploadPresenter,
        context: Context?
    ) :
        ContextSubscriber<SimpleHttpResponse>(context) {

        override fun onNext(response: SimpleHttpResponse) {
            super.onNext(response)
            // Any code other than 0 counts as failure, and so does a null result, because null is
            // not equal to 0.
            if (response.result?.code != 0) {
                presenter.view.showErrorToast(ResourceUtils.getString(R.string.package_upload_failure_tip))
                presenter.view.showLoading(false)
                return
            }
            // On success, it tracks the upload first, then posts the event for subscribers. After
            // that it shows the success toast, hides the loading indicator and finishes the view.
            SensorsTracker.getInstance().trackPackageFoodUpload(bean.barcode, bean.name)
            EventBus.getDefault().post(HabitEvents.PackageFoodUploadEvent())
            presenter.view.let {
                it.showUploadSuccess(ResourceUtils.getString(R.string.package_upload_success_tip))
                it.showLoading(false)
                it.finish()
            }
        }

        /**
         * The superclass handler runs first. The view then shows the exception message, or the
         * generic failure text, and hides the loading indicator.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view.let {
                it.showErrorToast(e.message ?: ResourceUtils.getString(R.string.package_upload_failure_tip))
                it.showLoading(false)
            }
        }
    }

}
