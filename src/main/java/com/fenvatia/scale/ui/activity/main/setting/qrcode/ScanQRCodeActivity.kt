/*
 * Runs a camera scan screen that accepts only the code type chosen by the ScanSourceEnum in the
 * launching Intent, and sends each result down one of two paths. A user QR result goes to
 * ScanQRCodePresenter, which calls back through ScanQRCodeView (showLoading, showToastStr,
 * resumeScan). A food barcode result is posted on EventBus and the screen closes. The scan view's
 * camera work and the PAG animation start in onStart and stop in onStop. A pending delayed restart
 * is cancelled in both onStop and onDestroy, and flashlightOn keeps the user's torch choice across
 * a stop and start.
 */
package com.fenvatia.scale.ui.activity.main.setting.qrcode

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView

import com.fenvatia.imageselector.ImageSelector
import com.fenvatia.imageselector.config.MediaMimeType
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityScanQrCodeBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.getColorCompat
import com.fenvatia.scale.ui.activity.main.setting.ScanEvents
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile

import timber.log.Timber

import unnamed.OnResultCallbackListener

class ScanQRCodeActivity : BaseMVPViewBindingActivity<ScanQRCodePresenter, ActivityScanQrCodeBinding>(), ScanQRCodeView, QRCodeView.Delegate {

    companion object {
        // 扫描来源的 Intent 参数键
        private const val SCAN_SOURCE_KEY = "SCAN_SOURCE"

        /**
         * The enum goes in as a Serializable extra, and scanSource reads it back under the same
         * key.
         */
        fun start(context: Context, sourceEnum: ScanSourceEnum) {
            context.startActivity(Intent(context, ScanQRCodeActivity::class.java).apply {
                putExtra(SCAN_SOURCE_KEY, sourceEnum)
            })
        }
    }

    /**
     * Flipped only by toggleFlashlight and read again in onStart, so the torch choice outlives a
     * trip to the background.
     */
    private var flashlightOn = false //记录闪光灯状态

    // 延迟重新开始扫描的任务
    private val restartScanRunnable = Runnable { restartScan() }

    // 扫描内容类型
    private val scanSource by lazy {
        (intent?.getSerializableExtra(SCAN_SOURCE_KEY) as? ScanSourceEnum) ?: ScanSourceEnum.USER_QR_CODE
    }

    /** 初始化扫描动画 */
    private fun initScanAnim() {
        // The composition is loaded from the APK assets on each onCreate, before onStart first
        // calls playAnimation.
        binding.scanAnimView?.setComposition(PAGFile.Load(assets, "pag/scan/scan_code_anim.pag"))
        binding.scanAnimView?.setRepeatCount(0)
    }

    /** 设置扫描模式 */
    private fun applyScanMode() {
        // A source other than the two handled leaves the scan view on its default settings and
        // shows no tip text.
        when (scanSource) {
            ScanSourceEnum.USER_QR_CODE -> {
                binding.scanView?.K(BarcodeType.ONLY_QR_CODE, null) // 这里只识别二维码
                binding.scanView?.scanBoxView?.setQRCodeTipText(getString(R.string.scan_qr_code_tip))
            }
            ScanSourceEnum.FOOD_BAR_CODE -> {
                binding.scanView?.K(BarcodeType.ONE_DIMENSION, null) // 这里是扫描条形码，不能识别二维码
                binding.scanView?.scanBoxView?.setQRCodeTipText(getString(R.string.scan_food_bar_code_tip))
            }
            else -> {
                // ignore
            }
        }
    }

    /** 从相册选择图片进行扫描 */
    private fun pickImage() {
        // Lets the user pick one still image from the gallery, with the camera and GIFs turned
        // off, to scan instead of the live preview.
        ImageSelector.create(this)
            .openGallery(MediaMimeType.ofImage())
            .maxSelectNum(1)
            .enableCamera(false)
            .enableGif(false)
            .forResult(object : OnResultCallbackListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty selection is treated the same as a cancel, so live scanning carries
                    // on untouched.
                    if (result.isNotEmpty()) {
                        binding.scanView?.D()
                        playAnimation()
                        // 开始进行图片识别二维码
                        binding.scanView?.g(result[0].path)
                    }
                }

                override fun onCancel() {
                    // nothing to do
                }

            })
    }

    /** 重新开始扫描 */
    private fun restartScan() {
        binding.scanView?.C()
        playAnimation()
    }


    /** 开始扫码动画 */
    private fun playAnimation() {
        // 播放 PAG 动画，路径以及名字需要提前设置好
        binding.scanAnimView?.play()
    }

    /** 停止扫码动画 */
    private fun stopAnimation() {
        binding.scanAnimView?.stop()
    }

    /** 设置闪关灯状态 */
    private fun toggleFlashlight() {
        // The state flips first, so the label then names the action that undoes it: once the torch
        // is on, the label shows the close tip.
        flashlightOn = !flashlightOn
        if (flashlightOn) {
            binding.tvFlashlightSwitch?.text = getString(R.string.scan_qr_code_flashlight_close_tip)
            binding.scanView?.s()
        } else {
            binding.tvFlashlightSwitch?.text = getString(R.string.scan_qr_code_flashlight_open_tip)
            binding.scanView?.e()
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        Timber.d("摄像头亮度变化")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false)
        window?.let {
            // The navigation bar colour can only be set from API 21 onward, so older devices keep
            // their default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.navigationBarColor = getColorCompat(this, R.color.black_70)
            }
        }
        // The delegate is set before anything starts, so open errors and results reach this
        // activity.
        binding.scanView?.setDelegate(this)
        applyScanMode() //根据扫码需求设置扫码类型
        binding.tvFlashlightSwitch?.click(1000L) {
            // 设置闪光灯
            toggleFlashlight()
        }
        binding.titleView?.rightTextView?.click {
            // 选择相册图片
            pickImage()
        }
        initScanAnim()
    }

    override fun onDestroy() {
        // Drops a restart that is still queued, so restartScan cannot run against a view that is
        // being destroyed.
        binding.root.removeCallbacks(restartScanRunnable)
        binding.scanView?.o()
        stopAnimation()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        Timber.d("相机打开错误")
    }

    /**
     * 扫描结果回调，结果可能为空
     */
    override fun onScanQRCodeSuccess(result: String?) {
        // The result is logged as it arrives and may be null.
        Timber.d("扫描结果：$result")
        when(scanSource) {
            // The presenter checks the string and either opens a profile or calls resumeScan.
            ScanSourceEnum.USER_QR_CODE -> {
                // 跳转用户主页
                mPresenter.handleScanResult(result)
            }
            ScanSourceEnum.FOOD_BAR_CODE -> {
                // 直接返回条形码
                EventBus.getDefault().post(ScanEvents.ScanResultEvent(result ?: ""))
                finish()
            }
            else -> {
                // ignore
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so scanning and the animation restart after each
        // onStop.
        binding.scanView?.z()
        binding.scanView?.D()
        playAnimation()
        // E() in onStop put the light out; it comes back on as the user left it.
        if (flashlightOn) binding.scanView?.s()
    }

    override fun onStop() {
        // Cancels the delayed restart, so the scanner is not restarted while the screen is
        // stopped.
        binding.root.removeCallbacks(restartScanRunnable)
        binding.scanView?.E()
        stopAnimation()
        super.onStop()
    }

    override fun resumeScan() {
        //重新开始扫描
        binding.root.removeCallbacks(restartScanRunnable)
        // Cancelling first means at most one restart is ever queued. Each call pushes the restart
        // back to 1500 ms after the latest call; for example, two calls 1 s apart restart the scan
        // 2.5 s after the first one.
        binding.root.postDelayed(restartScanRunnable, 1500)
    }

    override fun showLoading(isShow: Boolean) {
        // Once the activity is finishing, the loading dialog is neither shown nor hidden.
        if (isFinishing) {
            return
        }
        if (isShow) {
            // This check stops a second dialog from stacking when onRequestStart fires while a
            // dialog is already up.
            if (!isShowLoadDialog()) {
                showLoadDialog(false)
            }
        } else {
            hideLoadDialog()
        }
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    override fun createPresenter(): ScanQRCodePresenter {
        return ScanQRCodePresenter(this)
    }
}
