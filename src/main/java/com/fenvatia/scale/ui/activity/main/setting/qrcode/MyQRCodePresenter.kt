/*
 * Loads the user's QR content from AccountApi and encodes it into a bitmap on the API's IO thread.
 * It reports the bitmap, or null on failure, to the view. qrCodeReady records a successful encode
 * and gates sharing and saving. Share and save render the view they receive into a bitmap; share
 * then opens a ShareDialog, and save writes the image to the gallery and toasts the result. Scan
 * asks for the camera permission and then opens the scanner. Dialogs and permission prompts use
 * the top activity from ActivityStack, not the view's own context.
 */
package com.fenvatia.scale.ui.activity.main.setting.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import api.AccountApi
import com.fenvatia.scale.logic.share.ShareDialog
import app.util2.ShareImageUtil
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.scale.ui.activity.main.setting.bean.MyQRCodeBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber
import unnamed.IoScheduler
import unnamed.LocationUtils
import unnamed.MainScheduler
import unnamed.PermissionHelper
import unnamed.ViewBitmapHelper

class MyQRCodePresenter(mView: MyQRCodeContract.View) :
    BaseDestroyPresenter(), MyQRCodeContract.Presenter {

    /**
     * Kept as a property because shareQRCode and saveQRCode take a parameter also called view, so
     * those methods reach this one through this.view.
     */
    val view: MyQRCodeContract.View = mView

    /**
     * QR side length in pixels, computed from 192 dp on first use and passed to the encoder.
     */
    private val qrCodeWidth by lazy { DensityUtil2.dpToPx(192f) }

    private val accountModel by lazy { AccountApi() }

    /**
     * Read lazily once, so later shares keep the id that was current on first access.
     */
    private val userId by lazy { UserManager.getInstance().getUserId() }

    /**
     * Set only after a bitmap is encoded and never cleared, so a failed load leaves share and save
     * blocked with a toast.
     */
    private var qrCodeReady: Boolean = false

    override fun loadQRCode() {
        addSubscribe(
            accountModel.myQRCodeInfo,
            object :
                HttpResponseObserver<HttpResponse<MyQRCodeBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<MyQRCodeBean>) {
                    super.onNext(t)
                    val myQRCodeBean = t.data
                    // A response without data still reports null, so the activity can hide its
                    // loading dialog.
                    if (null != myQRCodeBean) {
                        generateQrCode(myQRCodeBean.qrcode)
                    } else {
                        view.showQRCodeContent(null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showQRCodeContent(null)
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission(activity: FragmentActivity) {
        PermissionHelper(activity).request(Manifest.permission.CAMERA)
            .subscribe {
                onCameraPermissionResult(activity, it)
            }
    }

    private fun generateQrCode(qrCode: String?) {
        qrCode?.let {
            // Encoding runs on the API's IO thread and is observed on the main thread. A null
            // encoder result is turned into onError, so the view receives null in that case.
            val mSub = Observable.create<Bitmap> { emitter ->
                val bitmap = QRCodeEncoder.syncEncodeQRCode(qrCode, qrCodeWidth)
                bitmap?.let {
                    emitter.onNext(bitmap)
                    emitter.onComplete()
                } ?: emitter.onError(Throwable("error"))
            }.subscribeOn(accountModel.obtainIoThread())
                .unsubscribeOn(accountModel.obtainIoThread())
                .observeOn(MainScheduler.mainThread())
            addSubscribe(mSub, object : ContextSubscriber<Bitmap>(MainApplication.mContext) {
                override fun onNext(t: Bitmap) {
                    super.onNext(t)
                    qrCodeReady = true
                    view.showQRCodeContent(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showQRCodeContent(null)
                }
            })
        } ?: view.showQRCodeContent(null)
    }

    @SuppressLint("CheckResult")
    override fun shareQRCode(view: View?) {
        // The readiness check comes before the activity lookup, so the toast appears even when no
        // activity is on the stack.
        if (!qrCodeReady) {
            this.view.showToastStr(ResourceUtils.getString(R.string.setting_my_qr_code_create_error))
            return
        }

        val activity = ActivityStack.getInstance().getTopActivity() ?: return

        // The view is rendered into a bitmap. The loading dialog is shown in onBegin and hidden in
        // both onError and onNext, but only when the top activity is a YmBasicActivity.
        ViewBitmapHelper().getViewBitmap(view)
            .subscribe(object : ContextSubscriber<Bitmap>(activity) {
                override fun onBegin() {
                    if (activity is YmBasicActivity) {
                        activity.showLoadDialog(false)
                    }
                }

                override fun onError(e: Throwable) {
                    if (activity is YmBasicActivity) {
                        activity.hideLoadDialog()
                    }
                }

                override fun onNext(bitmap: Bitmap) {
                    if (activity is YmBasicActivity) {
                        activity.hideLoadDialog()
                    }
                    // The bitmap is dropped if it was recycled or the activity began finishing
                    // while the render was running.
                    if (bitmap.isRecycled || activity.isFinishing) {
                        return
                    }

                    share(activity, bitmap)
                }
            })
    }

    override fun saveQRCode(view: View?) {
        // Here the activity lookup comes first, so with no top activity the method returns
        // silently, without the readiness toast.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return

        if (!qrCodeReady) {
            this.view.showToastStr(ResourceUtils.getString(R.string.setting_my_qr_code_create_error))
            return
        }
        // A null view does nothing and shows no message.
        view?.let {
            // flatMap defers saveViewAsImage until subscription, so the gallery write runs on the
            // IO scheduler and only the toast runs on the main thread.
            Observable.just(view)
                .flatMap {
                    saveViewAsImage(view)
                }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .unsubscribeOn(IoScheduler.io())
                .subscribe(object : ContextSubscriber<Boolean>(activity) {
                    override fun onError(e: Throwable) {
                        this@MyQRCodePresenter.view.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_failure))
                    }

                    override fun onNext(o: Boolean) {
                        onSaveResult(o)
                    }

                    private fun onSaveResult(result: Boolean) {
                        if (result) {
                            this@MyQRCodePresenter.view.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_success))
                        } else {
                            this@MyQRCodePresenter.view.showToastStr(ResourceUtils.getString(R.string.save_pic_in_local_failure))
                        }
                    }
                })
        }
    }

    override fun scanQRCode() {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        // PermissionHelper and the scanner start both take a FragmentActivity, so any other
        // activity type ends the scan silently.
        if (activity !is FragmentActivity) {
            return
        }

        requestCameraPermission(activity)
    }

    /**
     * Builds share tracking data from a fixed numeric id, a fixed label and the user id string.
     * The dialog opens only for a FragmentActivity that is not finishing.
     */
    private fun share(activity: Activity, bitmap: Bitmap) {
        val shareModuleBean = ShareModuleBean(
            28,
            "个人二维码",
            userId.toString()
        )
        val yMShareConfig = YMShareConfig.Builder(
            activity,
            2,
            shareModuleBean,
            ShareCategoryEnum.IMAGE_HIDE
        )
            .withImagePath(FileUtils.getImagePath(activity))
            .withShareBitmap(bitmap)
            .build()

        if (!activity.isFinishing) {
            if (activity is FragmentActivity) {
                val fm: FragmentManager = activity.supportFragmentManager
                ShareDialog(activity, fm, yMShareConfig).show()
            }
        }
    }

    companion object {

        /**
         * saveViewToGallery runs when this method is called, because it is the argument to just.
         * Called from inside flatMap, that call happens on the subscribing IO thread, and its
         * Boolean success result is then wrapped in the returned source.
         */
        private fun saveViewAsImage(view: View): ObservableSource<Boolean> {
            return Observable.just(ShareImageUtil.saveViewToGallery(view, "HQ_QRCode"))
        }

        /**
         * A granted camera permission opens ScanQRCodeActivity with the USER_QR_CODE source; a
         * denial shows the camera permission tip instead.
         */
        private fun onCameraPermissionResult(activity: FragmentActivity, result: Boolean) {
            Timber.d("扫描 摄像头权限：$result")
            if (result) {
                ScanQRCodeActivity.start(activity, ScanSourceEnum.USER_QR_CODE)
            } else {
                LocationUtils.showPermissionTip(activity, ResourceUtils.getString(R.string.permission_camera_desc))
            }
        }
    }
}
