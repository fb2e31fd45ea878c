/*
 * Scans a QR code or a one-dimensional bar code, either from the camera or from a gallery image,
 * in the mode chosen by the ScanSourceEnum in the intent. Camera scans and gallery decodes both
 * arrive in onScanQRCodeSuccess. User QR codes go to ScanQRCodePresenter, which can call
 * resumeScan to restart scanning, while food bar codes are posted on EventBus and the screen
 * closes. For FOOD_BAR_CODE_SCAN a guide can be shown first, and the camera only starts once
 * foodBarMode is true. The camera and scan animation follow onStart and onStop.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.account.databinding.ActivityScanQrCodeBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.StatusBarUtils
import mime.MimeTypeUtils
import selector.ImageSelector
import unnamed.OnResultCallback
import logging.Logger
import org.libpag.PAGFile
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.getColorCompat

@Route(path = "/account/activity/QrCode")
@Suppress("unused")
class ScanQRCodeActivity : BaseMVPViewBindingActivity<ScanQRCodePresenter, ActivityScanQrCodeBinding>(),
    ScanContract.View2, QRCodeView.Delegate {

    private var flashlightOn = false
    /**
     * Read on first use, and both configureScanView and onScanQRCodeSuccess branch on it.
     */
    val sourceEnum: ScanSourceEnum by lazy {
        readSourceEnum()
    }
    // false while the food bar code guide is shown instead of the scanner
    private var foodBarMode = true
    // Restarts scanning after a handled result; removed again in onStop and onDestroy.
    private val restartScanRunnable = Runnable {
        binding.scanView.startSpot()
        playScanAnim()
    }

    companion object {
        fun launch(context: Context, sourceEnum: ScanSourceEnum) {
            val intent = Intent(context, ScanQRCodeActivity::class.java)
            intent.putExtra("KEY_QRCODE", sourceEnum)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        binding.scanView.setDelegate(this)
        configureScanView()
        binding.tvFlashlightSwitch.click(1000L) {
            toggleFlashlight()
        }
        binding.tvGallerySwitch.click {
            openGallery()
        }
        binding.tvStartScanCode.click {
            foodBarMode = true
            updateScanModeUi()
        }
        setupScanAnim()
    }

    override fun createPresenter(): ScanQRCodePresenter = ScanQRCodePresenter(this)

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        Logger.info("摄像头亮度变化")
    }

    override fun onDestroy() {
        // Removed first, so a queued restart cannot reach the scan view after it is destroyed.
        ActivityStack.instance.removeCallbacks(restartScanRunnable)
        binding.scanView.onDestroy()
        stopScanAnim()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        Logger.error("相机打开错误")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Logger.info("扫描结果：$result")
        // Every source value is handled. The food bar cases end the screen, while the QR case
        // leaves it open for the presenter.
        when (sourceEnum) {
            ScanSourceEnum.USER_QR_CODE -> mPresenter.handleScanResult(result)
            ScanSourceEnum.FOOD_BAR_CODE_ADD,
            ScanSourceEnum.FOOD_BAR_CODE_SCAN -> {
                // A null result is posted as an empty string, tagged with the source.
                EventBus.getDefault().post(ScanParams.ScanInfo(result ?: "", sourceEnum))
                finish()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        startScanning()
        // stopCamera put the light out; it comes back on as the user left it.
        if (flashlightOn) binding.scanView.openFlashlight()
    }

    override fun onStop() {
        // Removed before the camera stops, so a queued restart does not call startSpot on a
        // stopped camera.
        ActivityStack.instance.removeCallbacks(restartScanRunnable)
        binding.scanView.stopCamera()
        stopScanAnim()
        super.onStop()
    }

    override fun resumeScan() {
        ActivityStack.instance.removeCallbacks(restartScanRunnable)
        // Removing first keeps at most one restart queued. For example, two calls 1000 ms apart
        // restart scanning once, 1500 ms after the second call.
        ActivityStack.instance.postDelayed(restartScanRunnable, 1500L)
    }

    override fun showLoading(isShow: Boolean) {
        // Ignored once finishing. A show request while the dialog is already up does not open a
        // second one.
        if (isFinishing) return
        if (!isShow) {
            hideLoadDialog()
        } else if (!isShowLoadDialog()) {
            showLoadDialog(false)
        }
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    /**
     * A missing extra, or one of another type, yields USER_QR_CODE, so a start without launch,
     * such as through the route, scans QR codes.
     */
    private fun readSourceEnum(): ScanSourceEnum {
        val source = intent?.getSerializableExtra("KEY_QRCODE")
        return source as? ScanSourceEnum ?: ScanSourceEnum.USER_QR_CODE
    }

    private fun startScanning() {
        // Only the food bar scan with its guide showing keeps the camera off. Every other case
        // starts the camera, the scan spot and the animation.
        if (sourceEnum == ScanSourceEnum.FOOD_BAR_CODE_SCAN && !foodBarMode) {
            return
        }
        binding.scanView.startCamera()
        binding.scanView.startSpotAndShowRect()
        playScanAnim()
    }

    fun setupScanAnim() {
        binding.scanAnimView.composition = PAGFile.Load(assets, "pag/scan/scan_code_anim.pag")
        // 0 repeats the animation endlessly
        binding.scanAnimView.repeatCount = 0
    }

    fun configureScanView() {
        when (sourceEnum) {
            ScanSourceEnum.USER_QR_CODE -> {
                binding.scanView.setType(BarcodeType.ONLY_QR_CODE, null)
                binding.scanView.scanBoxView?.setQRCodeTipText(
                    getString(com.fenvatia.haoqing.biz.common.R.string.scan_qr_code_tip)
                )
            }
            ScanSourceEnum.FOOD_BAR_CODE_ADD -> {
                binding.scanView.setType(BarcodeType.ONE_DIMENSION, null)
                binding.scanView.scanBoxView?.setQRCodeTipText(
                    getString(com.fenvatia.haoqing.base.view.R.string.scan_food_bar_code_tip)
                )
            }
            ScanSourceEnum.FOOD_BAR_CODE_SCAN -> {
                // The guide flag is read before it is saved, so this opening uses the value stored
                // earlier. When it returns false, the guide is shown and the scanner waits for
                // tvStartScanCode.
                foodBarMode = ServiceRegistry.instance.cache.isFoodBarCodeScanGuide()
                ServiceRegistry.instance.cache.saveFoodBarCodeScanGuide()
                binding.scanView.setType(BarcodeType.ONE_DIMENSION, null)
                binding.scanView.scanBoxView?.setQRCodeTipText(
                    getString(com.fenvatia.haoqing.base.view.R.string.scan_food_bar_code_tip)
                )
            }
        }
        // Applies the mode to the views and starts scanning, unless the guide is showing.
        updateScanModeUi()
    }

    fun updateScanModeUi() {
        val bgColor = if (foodBarMode) {
            com.fenvatia.haoqing.base.view.R.color.transparent
        } else {
            com.fenvatia.haoqing.res.common.R.color.color_1D232E
        }
        // Scan mode uses a transparent root and the guide a solid color, and the two view groups
        // are shown one at a time.
        binding.root.setBackgroundColor(getColorCompat(bgColor))
        binding.groupFoodBarCodeGuide.visibility = if (foodBarMode) View.GONE else View.VISIBLE
        binding.groupScan.visibility = if (foodBarMode) View.VISIBLE else View.GONE
        // When reached from the start button, this is what starts the camera after the guide is
        // dismissed.
        startScanning()
    }

    fun openGallery() {
        ImageSelector.create(this).openGallery(MimeTypeUtils.ofImage())
            .maxSelectNum(1)
            .isCamera(false)
            .isEnableCrop(false)
            .forResult(object : OnResultCallback<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // An empty list, like a cancel, leaves the scanner as it was. With one item,
                    // its file path is decoded and the result comes back through
                    // onScanQRCodeSuccess like a camera scan.
                    if (result.isNotEmpty()) {
                        binding.scanView.startSpotAndShowRect()
                        playScanAnim()
                        binding.scanView.decodeQRCode(result[0].realPath)
                    }
                }

                override fun onCancel() {}
            })
    }

    fun playScanAnim() {
        binding.scanAnimView.play()
    }

    fun stopScanAnim() {
        binding.scanAnimView.stop()
    }

    fun toggleFlashlight() {
        // The label names the next action, so with the light on it offers to close it. The stored
        // flag also lets onStart turn the light back on.
        flashlightOn = !flashlightOn
        if (flashlightOn) {
            binding.tvFlashlightSwitch.text =
                getString(com.fenvatia.haoqing.biz.common.R.string.scan_qr_code_flashlight_close_tip)
            binding.scanView.openFlashlight()
        } else {
            binding.tvFlashlightSwitch.text =
                getString(com.fenvatia.haoqing.biz.common.R.string.scan_qr_code_flashlight_open_tip)
            binding.scanView.closeFlashlight()
        }
    }

}
