/*
 * Drives the user's own QR code screen: it fetches the code text from the account API, encodes it
 * into a bitmap on an IO scheduler and hands the view either that bitmap or null for the empty
 * state. The qrCodeLoaded flag is set only after a bitmap arrives, and both sharing and saving
 * check it first, so until loadMyQrCode has succeeded they only show a toast. Sharing captures the
 * on-screen view as a bitmap and opens the share launcher. Saving writes the view to an image file
 * off the main thread. Scanning checks the camera permission, explaining it in a dialog when
 * needed, before opening the scan activity.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import io.reactivex.Observable

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.FragmentActivity

import api.AccountApi

import app.share4.ViewBitmapCapture

import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.main.setting.bean.MyQRCodeBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

import app.date.DensityUtils
import com.fenvatia.haoqing.ui.ActivityStack
import logging.Logger
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import app.share2.ShareImageSaver
import app.share2.ShareLauncher
import app.util2.ShareImageUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

class QRCodePresenter(val mView: QrCodeContract.View2) : BasePresenter(), QrCodeContract.Presenter {

    /**
     * 网络请求接口集合类
     */
    private val repository: AccountApi by lazy {
        AccountApi()
    }

    /**
     * Set to true only in the bitmap observer's onNext and never reset, so once a code has
     * rendered it stays true for this presenter's lifetime.
     */
    private var qrCodeLoaded = false
    /**
     * Edge length in pixels for the encoded code: 192dp converted with the application context's
     * density, e.g. 576px at density 3. It is computed once, on the first encode.
     */
    private val qrSizePx by lazy {
        DensityUtils.dp2px(
            BaseApplication.mContext,
            192f
        )
    }

    /**
     * Both a null data field and a request error end with showQRCodeContent(null), so the view is
     * told to show its empty state instead of waiting.
     */
    override fun loadMyQrCode() {
        subscribe(
            repository.getMyQRCodeInfo2(),
            object : SimpleErrorToastDisposableObserver<HttpResponse<MyQRCodeBean?>>(
                BaseApplication.mContext
            ) {
                override fun onNext(myQRCodeBeanHttpResponse: HttpResponse<MyQRCodeBean?>) {
                    super.onNext(myQRCodeBeanHttpResponse)

                    val data = myQRCodeBeanHttpResponse.data

                    // Non-null data moves on to encoding, and loadQrCode itself handles a null
                    // qrcode string.
                    if (data != null) {
                        loadQrCode(data.qrcode)
                    } else {
                        mView.showQRCodeContent(null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showQRCodeContent(null)
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun shareQrCode(qrCodeView: View?) {
        // Blocks sharing before a bitmap exists. The toast uses the same creation-error string as
        // savePicture.
        if (!qrCodeLoaded) {
            mView.showToastStr(ResourceUtils.getString(com.fenvatia.haoqing.biz.common.R.string.setting_my_qr_code_create_error))
            return
        }

        // With no current activity nothing is shared. The captured bitmap goes to
        // ShareQrCodeObserver, which also shows and hides the loading dialog.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        ViewBitmapCapture().captureBitmap(qrCodeView).subscribe(ShareQrCodeObserver(activity, this))
    }

    /**
     * Encoding runs on the repository's IO scheduler and results are delivered on the main thread,
     * because the view update touches UI.
     */
    private fun loadQrCode(code: String?) {
        if (code != null) {
            subscribe(
                Observable.create<Bitmap> { emitter ->
                    val bitmap: Bitmap? = QRCodeEncoder.syncEncodeQRCode(code, qrSizePx)
                    // A null bitmap from the encoder is turned into an error, so the observer's
                    // onError shows the empty state and onNext never receives null.
                    if (bitmap == null) {
                        emitter.onError(Throwable("error"))
                        return@create
                    }
                    emitter.onNext(bitmap)
                    emitter.onComplete()
                }
                    .subscribeOn(repository.obtainIoThread())
                    .unsubscribeOn(repository.obtainIoThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                object : SimpleDisposableObserver<Bitmap>(BaseApplication.mContext) {
                    override fun onNext(bitmap: Bitmap) {
                        super.onNext(bitmap)
                        // The flag is set before the view update, so share and save work as soon
                        // as the code is visible.
                        qrCodeLoaded = true
                        mView.showQRCodeContent(bitmap)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showQRCodeContent(null)
                    }
                })
        } else {
            // A null qrcode string skips encoding and goes straight to the empty state.
            mView.showQRCodeContent(null)
        }
    }


    @SuppressLint("CheckResult")
    override fun savePicture(qrCodeView: View?) {
        // Unlike shareQrCode, this looks up the activity before the loaded check, so with no
        // current activity not even the toast appears.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return

        if (!qrCodeLoaded) {
            mView.showToastStr(ResourceUtils.getString(com.fenvatia.haoqing.biz.common.R.string.setting_my_qr_code_create_error))
            return
        }

        // A null view skips saving with no message. The saver call is wrapped in an Observable so
        // the write runs on the IO scheduler, and SavePictureObserver reads its result as a
        // Boolean.
        qrCodeView?.let {
            Observable.just(it)
                .flatMap { savedView ->
                    Observable.just(ShareImageSaver.saveViewAsImage(savedView, "HQ_QRCode"))
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(SavePictureObserver(activity, this))
        }
    }

    /**
     * Scanning needs a FragmentActivity because the permission dialog is shown through its
     * supportFragmentManager, so other activity types are ignored.
     */
    override fun scanQrCode() {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity !is FragmentActivity) {
            return
        }

        requestCameraPermission(activity)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission(activity: FragmentActivity) {
        val permissionRequester = PermissionRequester(activity)

        // If the camera permission is already granted, the scanner opens directly. Otherwise an
        // explanation dialog is shown first, and its callback starts the runtime request.
        if (permissionRequester.isGranted(android.Manifest.permission.CAMERA)) {
            ScanQRCodeActivity.launch(activity, ScanSourceEnum.USER_QR_CODE)
        } else {
            PermissionHelper.showRequestPermissionDialog(activity.supportFragmentManager,
                R.string.permission_camera_request_desc,
                {
                    requestCameraAndScan(permissionRequester, activity)
                }
            )
        }
    }

    /**
     * Turns the saver's emitted value into a success or failure toast. onNext casts the value to
     * Boolean, so the upstream must emit a Boolean.
     */
    class SavePictureObserver(activity: Activity?, private val presenter: QRCodePresenter) :
        SimpleDisposableObserver<Any>(activity) {

        // 保存到本地
        private fun showSaveResult(result: Boolean) {
            if (result) {
                presenter.mView.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_success))
            } else {
                presenter.mView.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_failure))
            }
        }

        /**
         * Any error while saving is reported with the same failure toast as a false result.
         */
        override fun onError(e: Throwable) {
            presenter.mView.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_failure))
        }

        override fun onNext(o: Any) {
            showSaveResult(o as Boolean)
        }
    }

    /**
     * Receives the bitmap captured from the QR view, keeps the loading dialog up during capture,
     * and builds and launches the share configuration.
     */
    class ShareQrCodeObserver(
        private val activity: Activity,
        private val presenter: QRCodePresenter
    ) : SimpleDisposableObserver<Bitmap>(activity) {
        override fun onStart() {
            showLoadingDialog()
        }

        override fun onError(e: Throwable) {
            closeLoadingDialog()
        }

        override fun onNext(bitmap: Bitmap) {
            closeLoadingDialog()

            // Drops the result if the bitmap is already recycled or the activity is closing.
            if (bitmap.isRecycled) return
            if (activity.isFinishing) return


            val shareModuleBean = ShareModuleBean(
                28,
                "个人二维码",
                presenter.userId.toString()
            )

            val shareConfig = YMShareConfig.Builder(
                activity,
                2,
                shareModuleBean,
                ShareCategoryEnum.IMAGE_HIDE
            )
                .withImagePath(
                    ShareImageUtil.createQRCodePicPath(
                        activity
                    )
                )
                .withShareBitmap(bitmap)
                .build()

            // Rechecked right before the share sheet is launched.
            if (activity.isFinishing) return

            // ShareLauncher needs a fragment manager, so activities that are not FragmentActivity
            // stop here.
            val fragmentActivity = activity as? FragmentActivity ?: return

            ShareLauncher(
                activity, fragmentActivity.supportFragmentManager, shareConfig
            ).showShare()
        }

        /**
         * The loading dialog exists only on YmBasicActivity, so other activities show no dialog.
         */
        private fun showLoadingDialog() {
            if (activity is YmBasicActivity) {
                activity.showLoadDialog(false)
            }
        }

        private fun closeLoadingDialog() {
            if (activity is YmBasicActivity) {
                activity.hideLoadDialog()
            }
        }
    }

    /**
     * Handles the runtime permission result: granted opens the scanner, and denied shows the
     * go-to-settings dialog with the camera explanation.
     */
    private fun requestCameraAndScan(permissionRequester: PermissionRequester, activity: FragmentActivity) {
        permissionRequester.request(android.Manifest.permission.CAMERA)
            .subscribe { granted ->
                Logger.log("扫描 摄像头权限：${granted}")
                if (granted) {
                    ScanQRCodeActivity.launch(
                        activity,
                        ScanSourceEnum.USER_QR_CODE
                    )
                } else {
                    PermissionHelper.showGoToSettingsDialog(activity,
                        ResourceUtils.getString(R.string.permission_camera_desc)
                    )
                }
            }
    }

    /**
     * Read once, on the first share, and reused afterwards.
     */
    private val userId: Int by lazy {
        UserInfoUtil.getInstance().getUserId()
    }
}
