package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View

import androidx.fragment.app.FragmentActivity

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import share.ImageSaveUtil
import share.ShareDialog

import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.export.aroute.AccountRouter
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.http.AccountHttpService
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.compose.util.ShareComposer
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.main.setting.bean.MyQRCodeBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.lib.util.ImageCompressor
import com.fenvatia.scale.permission.PermissionDialogs
import com.fenvatia.scale.permission.PermissionHelper
import com.fenvatia.utils.common.DisplayUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Loads the user's QR code content and draws it as a bitmap. Share and save are refused until a
 * bitmap has reached the view.
 */
class MyQRCodePresenter(
    val mView: MyQRCodeContract.MyQRCodeView
) : BaseDestroyPresenter(), MyQRCodeContract.Presenter {

    /**
     * Bitmap side length is 192dp in pixels, for example 576 px at density 3.
     */
    private val qrCodeWidth by lazy {
        DisplayUtils.dpToPx(BaseApplication.mContext, 192f)
    }
    private val accountModel by lazy { AccountHttpService() }
    /**
     * Read once on first use, so this presenter keeps the first id it sees.
     */
    private val userId by lazy {
        UserManager.instance().userId
    }
    /**
     * Set only after a drawn bitmap reaches the view. Share and save check it first.
     */
    private var qrCodeCreated: Boolean = false

    /**
     * With camera access already granted, opens the scanner through the router. Otherwise it shows
     * a rationale and requests the permission only after the user proceeds. A denial shows the
     * denied dialog.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission(activity: FragmentActivity) {
        val permissionHelper = PermissionHelper(activity)
        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            AccountRouter.openScan(activity,ScanSourceEnum.USER_QR_CODE)
        } else {
            PermissionDialogs.showRationaleDialog(
                activity.supportFragmentManager,
                R.string.permission_camera_request_desc
            ) {
                permissionHelper
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted: Boolean ->
                        Timber.d("扫描 摄像头权限：$granted")
                        if (granted) {
                            ScanQRCodeActivity.start(activity, ScanSourceEnum.USER_QR_CODE)
                        } else {
                            PermissionDialogs.showDeniedDialog(
                                activity, ResourceUtils.getString(
                                    R.string.permission_camera_desc
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * @param qrCodeContent 二维码内容
     */
    private fun createQRCodeBitmap(qrCodeContent: String?) {
        // Null content skips encoding and reports no bitmap straight away.
        if (qrCodeContent != null) {
            // Encoding runs off the main thread. A null bitmap from the encoder becomes an error,
            // so the view is always answered, either with a bitmap or with null.
            Observable.create<Bitmap> {
                val bitmap = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, qrCodeWidth)
                if (bitmap == null) {
                    it.onError(Throwable("error"))
                } else {
                    it.onNext(bitmap)
                    it.onComplete()
                }
            }.subscribeOn(accountModel.obtainIoThread())
                .unsubscribeOn(accountModel.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDisposable(object :
                    SimpleDisposableObserver<Bitmap>(BaseApplication.mContext) {
                    override fun onNext(value: Bitmap) {
                        super.onNext(value)
                        // Marks the code as usable for share and save.
                        qrCodeCreated = true
                        mView.showQRCodeContent(value)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showQRCodeContent(null)
                    }
                })
        } else {
            mView.showQRCodeContent(null)
        }
    }


    @SuppressLint("CheckResult")
    override fun shareQRCode(mComponentsView: View?) {

        // Without a drawn code, sharing would capture an empty view, so the user gets an error
        // toast instead.
        if (qrCodeCreated.not()) {
            mView.showToastStr(
                ResourceUtils.getString(
                    R.string.setting_my_qr_code_create_error
                )
            )
            return
        }

        // A live activity is needed to host the loading and share dialogs. With none, nothing
        // happens.
        val currentActivity = ActivityStack.getInstance().topActivity ?: return

        // Captures the given view as a bitmap, which ShareQRCodeObserver passes to the share
        // dialog.
        ShareComposer()
            .captureView(mComponentsView)
            .subscribe(
                ShareQRCodeObserver(
                    activity = currentActivity,
                    presenter = this
                )
            )
    }


    override fun saveQRCode(view: View?) {
        val activity = ActivityStack.getInstance().topActivity
        activity ?: return

        // Same guard as sharing. Saving an undrawn code is refused with a toast.
        if (qrCodeCreated.not()) {
            mView.showToastStr(ResourceUtils.getString(R.string.setting_my_qr_code_create_error))
            return
        }

        // A null view is ignored without feedback.
        view?.let { v ->

            Observable.just(v)
                .flatMap {
                    // The gallery write runs on the subscribeOn scheduler. Its Boolean result
                    // reaches SavePicObserver on the main thread.
                    Observable.just(ImageSaveUtil.saveViewToGallery(it!!, "HQ_QRCode"))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(
                    SavePicObserver(
                        activity = activity,
                        presenter = this
                    )
                )
        }
    }

    override fun scanQRCode() {
        val currentActivity = ActivityStack.getInstance().topActivity ?: return
        // The permission dialogs need a FragmentActivity. Other top activities are ignored.
        if (currentActivity is FragmentActivity) {
            requestCameraPermission(currentActivity)
        }
    }

    /**
     * Missing data and a failed request both leave the view with a null bitmap.
     */
    override fun loadQRCode() {
        accountModel.myQRCodeInfo
            .subscribeWithDisposable(object :
                SimpleErrorToastDisposableObserver<HttpResponse<MyQRCodeBean>>(
                    BaseApplication.mContext
                ) {
                override fun onNext(value: HttpResponse<MyQRCodeBean>) {
                    super.onNext(value)
                    if (value.data != null) {
                        createQRCodeBitmap(value.data!!.qrcode)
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

    /**
     * Shows a loading dialog while the view is captured and hides it on both success and error.
     */
    class ShareQRCodeObserver(
        private val activity: Activity,
        private val presenter: MyQRCodePresenter
    ) : SimpleDisposableObserver<Bitmap>(activity) {
        override fun onStart() {
            if (activity is YmBasicActivity) {
                activity.showLoadDialog(false)
            }
        }

        override fun onNext(bitmap: Bitmap) {
            if (activity is YmBasicActivity) {
                activity.hideLoadDialog()
            }

            // Skips sharing if the bitmap is already recycled or the activity is closing.
            if (bitmap.isRecycled || activity.isFinishing) {
                return
            }

            ShareModuleBean(
                28,
                "个人二维码",
                presenter.userId.toString()
            ).let { bean ->
                YMShareConfig.ShareConfigBuilder(
                    activity, 2,
                    bean, ShareCategoryEnum.IMAGE_HIDE
                )
                    .setWatermark(ImageCompressor.compress(activity))
                    .setBitmap(bitmap)
                    .build()
            }.let { config ->
                if (!activity.isFinishing && activity is FragmentActivity) {
                    ShareDialog(
                        activity, activity.supportFragmentManager, config
                    ).show()
                }
            }
        }

        override fun onError(e: Throwable) {
            if (activity is YmBasicActivity) {
                activity.hideLoadDialog()
            }
        }
    }

    /**
     * Turns the save result into a success or failure toast. A stream error also counts as
     * failure.
     */
    class SavePicObserver(
        activity: Activity,
        private val presenter: MyQRCodePresenter
    ) : SimpleDisposableObserver<Any>(activity) {
        override fun onNext(value: Any) {
            // The save stream emits a Boolean. Any other value type would fail this cast.
            onResult(value as Boolean)
        }

        fun onResult(isSuccess: Boolean) {
            if (isSuccess) {
                presenter.mView.showToastStr(
                    ResourceUtils.getString(
                        R.string.save_pic_in_local_success
                    )
                )
            } else {
                presenter.mView.showToastStr(
                    ResourceUtils.getString(
                        R.string.save_pic_in_local_failure
                    )
                )
            }
        }

        override fun onError(e: Throwable) {
            presenter.mView.showToastStr(
                ResourceUtils.getString(
                    R.string.save_pic_in_local_failure
                )
            )
        }
    }
}
