/*
 * Drives the package-food upload screen: it checks a barcode against the server, opens the barcode
 * scanner once camera permission is held, loads an example image, and submits a food entry.
 * Submission runs in a fixed order: submitFoodDetail validates the view's fields,
 * uploadImagesThenDetail uploads the three photos together, onAllImagesUploaded copies their
 * thumbnail URLs into the FoodDetailBean, and uploadFoodDetail sends it, with FoodUploadObserver
 * closing the screen on success. Every result goes back through the view passed to the
 * constructor, and the loading state turned on at submit is turned off on each failure path and on
 * success.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.account.export.aroute.AccountRouter
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanSourceEnum
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.permission.PermissionDialogs
import com.fenvatia.scale.permission.PermissionHelper
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class PackageFoodUploadPresenter(val view: PackageFoodUploadContract.View) : BaseDestroyPresenter(), PackageFoodUploadContract.Presenter {
    /**
     * Created on first use, so a presenter that never reaches the network never builds a
     * HealthModel.
     */
    private val healthModel: HealthModel by lazy { HealthModel() }

    override fun checkBarCode(barCode: String?) {
        // A null or blank barcode is rejected locally with a toast and never reaches the server.
        if (barCode.isNullOrBlank()) {
            view.showErrorToast(ResourceUtils.getString(R.string.package_upload_bar_code_error))
            return
        }
        healthModel.checkBarCode(barCode).subscribe(object : SimpleDisposableObserver<HttpResponse<Int>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<Int>) {
                super.onNext(t)
                // A response that fails checkIsAskSuccess shows the generic bar-code error rather
                // than the repeat message.
                if (t.checkIsAskSuccess(false)) {
                    val data = t.data
                    // Only a data value of exactly 0 leads to showBarCodeValid; null or any other
                    // value, such as 1, shows the repeat message.
                    if (data == null || data != 0) {
                        view.showBarCodeCheckResult(ResourceUtils.getString(R.string.package_upload_bar_code_repeat))
                    } else {
                        view.showBarCodeValid(barCode)
                    }
                    // The tracker gets whether data was 0, with an empty label in that case and a
                    // fixed label otherwise.
                    SensorsTracker.getInstance().trackBarCodeCheck("上传食物", t.data == 0, if (t.data == 0) "" else "已收录")
                } else {
                    view.showBarCodeCheckResult(ResourceUtils.getString(R.string.package_upload_bar_code_error))
                }
            }

            // The message is chosen in this order: a non-empty msg on an HttpResultError, then the
            // msg from HttpExceptionHelper, then the generic bar-code error string. Unlike the
            // other observers here, this override does not call super.onError.
            override fun onError(e: Throwable) {
                val response = HttpExceptionHelper.handle(BaseApplication.mContext, e)
                if (e is HttpResultError) {
                    if (StringUtils.isNotEmpty(e.msg)) {
                        view.showBarCodeCheckResult(e.msg)
                    } else {
                        view.showBarCodeCheckResult(
                                response.msg ?: (ResourceUtils.getString(R.string.package_upload_bar_code_error)))
                    }
                } else {
                    view.showBarCodeCheckResult(response.msg ?: (ResourceUtils.getString(R.string.package_upload_bar_code_error)))
                }
            }
        })
    }

    override fun startScan() {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        // Scanning needs a FragmentActivity for the permission dialog's fragment manager; if the
        // top activity is missing or of another type, the call does nothing.
        if (activity !is FragmentActivity) return
        checkCameraPermissionAndScan(activity)
    }

    /**
     * Only a successful response updates the view; errors are left to SimpleDisposableObserver's
     * own handling.
     */
    override fun initData() {
        healthModel.getExampleUploadImage().subscribe(object : SimpleDisposableObserver<HttpResponse<HealthExampleUploadImageBean>>(BaseApplication.mContext) {
            override fun onNext(response: HttpResponse<HealthExampleUploadImageBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    view.showExampleImage(response.data)
                }
            }
        })
    }

    override fun submitFoodDetail() {
        val detailBean = view.getFoodDetailBean()
        val frontPath = view.getFrontPath()
        val ingredientsPath = view.getIngredientsPath()
        val nutrientPath = view.getNutrientPath()
        // 空的判断
        if ((detailBean.barcode.isBlank() || detailBean.brand.isBlank() || detailBean.name.isBlank() || detailBean.netQuantity.isBlank()
                        || detailBean.defaultQuantity.isBlank() || detailBean.calory < 0 ||
                        detailBean.protein < 0 || detailBean.fat < 0 || detailBean.carbohydrate < 0 || detailBean.natrium < 0)
                || (frontPath.isNullOrBlank() || ingredientsPath.isNullOrBlank() || nutrientPath.isNullOrBlank())) {
            // Every text field must be non-blank and each nutrient value must be zero or more, so
            // a calory of 0 passes while -1 fails; all three photo paths are also required. On
            // failure the inputs are marked, a toast is shown, and loading is never turned on.
            view.showInputWarning()
            //弹出错误提示
            view.showErrorToast(ResourceUtils.getString(R.string.package_upload_required_input_tip))
            return
        }
        view.showLoading(true)
        // The path order front, ingredients, nutrient is relied on by onAllImagesUploaded, which
        // reads list slots 0, 1 and 2.
        uploadImagesThenDetail(listOf(frontPath, ingredientsPath, nutrientPath), detailBean)
    }

    /**
     * If camera permission is already granted the scanner opens at once; otherwise an explanation
     * dialog is shown first, and the system request only runs from its callback.
     */
    @SuppressLint("CheckResult")
    private fun checkCameraPermissionAndScan(activity: FragmentActivity) {
        val rxPermissions = PermissionHelper(activity)
        if (rxPermissions.checkPermissionsdGranted(Manifest.permission.CAMERA)) {
            AccountRouter.openScan(activity, ScanSourceEnum.FOOD_BAR_CODE_ADD)
        } else {
            // 无相机权限
            PermissionDialogs.showPermissionRequestDialog(activity.supportFragmentManager, R.string.permission_camera_request_desc) {
                requestCameraAndScan(rxPermissions, activity)
            }
        }
    }

    private fun requestCameraAndScan(rxPermissions: PermissionHelper, activity: FragmentActivity) {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { isGranted: Boolean ->
            onCameraPermissionResult(activity, isGranted)
        }
    }

    /**
     * A denial shows a dialog explaining the camera use instead of opening the scanner.
     */
    private fun onCameraPermissionResult(activity: FragmentActivity, isGranted: Boolean) {
        Timber.d("扫描 摄像头权限：$isGranted")
        if (isGranted) {
            //有相机权限
            AccountRouter.openScan(activity, ScanSourceEnum.FOOD_BAR_CODE_ADD)
        } else {
            // 无相机权限
            PermissionDialogs.showPermissionDeniedDialog(activity,
                    ResourceUtils.getString(R.string.permission_camera_desc))
        }
    }

    /**
     * Reached only after all three images have uploaded; from here the observer handles the rest
     * of the flow, including hiding the loading state.
     */
    private fun uploadFoodDetail(foodDetailBean: FoodDetailBean) {
        healthModel.uploadPackageFood(foodDetailBean).subscribe(FoodUploadObserver(foodDetailBean, this,
                BaseApplication.mContext))
    }

    //保存食物详情的结果
    private class FoodUploadObserver(private val bean: FoodDetailBean, private val presenter: PackageFoodUploadPresenter, context: Context) : SimpleDisposableObserver<SimpleHttpResponse>(context) {
        override fun onNext(t: SimpleHttpResponse) {
            super.onNext(t)
            // A null result counts as failure because null is not equal to 0; only code 0 leads to
            // tracking, the PackageFoodUploadEvent, the success message and finish.
            if (t.result?.code != 0) {
                presenter.view.showErrorToast(ResourceUtils.getString(R.string.package_upload_failure_tip))
                presenter.view.showLoading(false)
                return
            }
            //上传成功的埋点
            SensorsTracker.getInstance().trackPackageFoodUpload(bean.barcode, bean.name)
            //上传成功通知
            EventBus.getDefault().post(HealthEvents.PackageFoodUploadEvent())
            //绘制成功结果
            presenter.view.showUploadSuccess(ResourceUtils.getString(R.string.package_upload_success_tip))
            presenter.view.showLoading(false)
            //销毁页面
            presenter.view.finish()
        }

        /**
         * Unlike the barcode observer, this calls super.onError first, then shows the exception
         * message or the generic failure tip.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view.showErrorToast(e.message ?: ResourceUtils.getString(R.string.package_upload_failure_tip))
            presenter.view.showLoading(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadImagesThenDetail(paths: List<String>, detailBean: FoodDetailBean) {
        val observableList = mutableListOf<Observable<UploadPhotoBean>>()
        // imageBeanList starts with one placeholder bean per path, stored at that path's index,
        // and is filled in as uploads finish.
        val imageBeanList = mutableListOf<UploadPhotoBean>()
        for (index in paths.indices) {
            val bean = UploadPhotoBean()
            bean.localpath = paths[index]
            bean.index = index
            imageBeanList.add(bean)
            val observable = AppImageLoader.getInstance().uploadImage(bean,
                    UserManager.getInstance().getUserId(), BlucktType.packageFood)
            observableList.add(observable)
        }
        // merge runs the uploads together and emits them in completion order, not submission
        // order. For example, the nutrient photo may arrive first with index 2, and
        // storeUploadedImage puts it back in slot 2. onComplete fires only after every upload has
        // completed.
        Observable.merge(observableList).subscribe(
                { t ->
                    storeUploadedImage(imageBeanList, t)
                },
                { throwable ->
                    onImageUploadError(this, throwable)
                },
                {
                    onAllImagesUploaded(detailBean, imageBeanList, this)
                }
        )
    }

    /**
     * 存储上传了的图片
     */
    private fun storeUploadedImage(imageBeanList: MutableList<UploadPhotoBean>, s: UploadPhotoBean) {
        // An index outside the list is dropped rather than allowed to throw.
        if (s.index < imageBeanList.size) {
            imageBeanList[s.index] = s
        }
    }

    /**
     * 上传图片出现错误，可能存在任一张图片失败的情况，直接处理
     */
    private fun onImageUploadError(presenter: PackageFoodUploadPresenter, throwable: Throwable) {
        // Once merge has errored, the other uploads' results are no longer delivered. The error
        // is shown and the loading state is hidden.
        presenter.view.showErrorToast(throwable.message ?: ResourceUtils.getString(R.string.package_upload_failure_tip))
        // Because onComplete is not reached after an error, uploadFoodDetail is not called; a
        // later submit uploads all three images again.
        presenter.view.showLoading(false)
    }

    /**
     * 所有图片上传完成了，提交食物信息
     */
    private fun onAllImagesUploaded(detailBean: FoodDetailBean, imageBeanList: MutableList<UploadPhotoBean>, presenter: PackageFoodUploadPresenter) {
        // Slots 0, 1 and 2 map to the front, ingredient and nutrition-label images, and their
        // thumbnail URLs are what get stored. The list always has three entries here, since
        // uploadImagesThenDetail is only called from submitFoodDetail with three paths.
        detailBean.foodFrontImage = imageBeanList[0].thumbnailUrl
        detailBean.foodIngredientImage = imageBeanList[1].thumbnailUrl
        detailBean.nutritionFactsLabel = imageBeanList[2].thumbnailUrl
        presenter.uploadFoodDetail(detailBean)
    }
}
