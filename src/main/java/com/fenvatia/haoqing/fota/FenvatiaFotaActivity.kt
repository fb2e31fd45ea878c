/*
 * Runs the firmware-update screen for one device, named by the mac and name intent extras, as the
 * view of FotaPresenter. The presenter pushes progress, release-note lines and upgrade state back
 * through the FotaUpdateContract callbacks, and the callbacks that may arrive off the main thread
 * go through runOnUiThread before touching views. Which of the info, has-update, updating and
 * newest layouts is visible acts as shared state: while the updating layout is visible, back is
 * blocked, failures are reported and an exit request asks for confirmation. Start and end times in
 * seconds are taken around an update and handed to the presenter's report tasks.
 */
package com.fenvatia.haoqing.fota

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.date.DensityUtils
import app.date.StringUtil
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fota.databinding.ActivityFotaBinding
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UpgradeState
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.UpdateProgressView
import device.export.AppConstants
import device.export.toJService
import logging.Logger
import display.DensityUtil
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * The screen is reached by this route path. The view references below are filled by initView from
 * the view binding, so they must not be read before onCreate has run it.
 */
@Route(path = "/fotamodule/activity/devicefota")
class FenvatiaFotaActivity : BaseMVPViewBindingActivity<FotaPresenter, ActivityFotaBinding>(), FotaUpdateContract.FotaUpdateView {

    lateinit var progressView: UpdateProgressView
    lateinit var updateTextView: AppCompatTextView
    lateinit var versionTv: AppCompatTextView
    lateinit var newestTextView: AppCompatTextView
    /**
     * Starts at -1 so the first progress value, even 0, always redraws the progress view.
     */
    private var lastProgress: Int = -1
    lateinit var firmwareInfoLayout: LinearLayout
    lateinit var updatingLayout: LinearLayout
    lateinit var newestLayout: LinearLayout
    lateinit var hasUpdateLayout: LinearLayout
    lateinit var firmwareImage : ImageDraweeView
    /**
     * Set only in loadDeviceInfo, so reading it before that delayed call has run throws an
     * uninitialized-property error.
     */
    lateinit var bean : LocalDevicesBean
    lateinit var updatetextLayout: LinearLayout
    lateinit var updatetextaddlayout: LinearLayout
    lateinit var tvDeviceProductName: AppCompatTextView
    lateinit var updateContentLayout: FrameLayout
    lateinit var tvUpdateNewestVersion: AppCompatTextView

    /**
     * Both times are whole seconds since the epoch, taken as currentTimeMillis divided by 1000,
     * and are passed to the presenter's report tasks.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var hasReported = false
    private var deviceMac: String?= null
    private var deviceName: String? = null
    private var isUpdating = false
    /**
     * The lazy dialogs are built on first use and then reused, so each show call re-shows the same
     * instance and the isShowing checks keep it from showing twice.
     */
    val failureContents by lazy { loadFailureContents() }
    val imageSize by lazy { getPreviewImageSize() }
    val successDialog by lazy { createSuccessDialog() }
    val failureDialog by lazy { createFailureDialog() }
    val disconnectDialog by lazy { createDisconnectDialog() }
    val exitDialog by lazy { createExitDialog() }

    private fun createExitDialog() = YmThemeColorDialog(this)
        .setTitle(getString(R.string.firmware_exit_updating))
        .setContent(getString(R.string.firmware_check_updating_desc))
        .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
        .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
        .setButtonListener(object : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                finish()
            }

            override fun onNoClick() {}
        })

    private fun createDisconnectDialog() = YmThemeColorDialog(this)
        .setContent(getString(R.string.firmware_update_disconnect))
        .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
        .setButtonListener(object : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                finish()
            }

            override fun onNoClick() {}
        })

    private fun createFailureDialog() = YmThemeColorDialog(this)
        .setTitle(getString(R.string.firmware_update_failure))
        .setMultiContent(failureContents)
        .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
        .setImgDrawable(R.drawable.ic_fota_update_failure)
        .setButtonListener(object : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                finish()
            }

            override fun onNoClick() {}
        })

    override fun createPresenter() = FotaPresenter(this)

    override fun getContext(): Context = this

    /**
     * Gives the edge length used to load the device's big image in loadDeviceInfo.
     */
    private fun getPreviewImageSize(): Int =
        DensityUtil.dpToPx(180F)

    override fun onBackPressed() {
        // A visible updating layout means a flash is in progress, so back only shows a warning
        // toast and the activity stays open.
        if (updatingLayout.visibility == View.VISIBLE) {
            FileLogger.log(
                "devtag3333",
                "dana:showUpdateFailWindow ....updatingLayout.."
            )
            ToastUtils.showToast(
                ResourceUtils.getString(R.string.firmware_updating_warning_text),
                false
            )
            return
        }

        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Keeps the display on for as long as this window is shown, so the screen does not sleep
        // in the middle of an update.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtils.setFullScreenTransparent(
            this,
            true
        )

        // Must run before anything below, because the lateinit view fields are assigned here.
        initView()



        deviceMac = intent.getStringExtra("key_device_mac")
        deviceName = intent.getStringExtra("key_device_name")

        // If either extra is missing, the screen stays as inflated: the presenter gets no
        // versions, no device info loads and the has-update layout gets no click listener.
        if (StringUtil.isNullOrEmpty(deviceMac) || StringUtil.isNullOrEmpty(deviceName)) {
            return
        }

        deviceMac?.let {
            // The non-null assertion holds because the check above has already returned on a null
            // or empty name.
            mPresenter.setVersions(it, deviceName!!)
            // Device info is loaded after a short delay of 10 passed to ActivityStack's
            // postDelayed, and not inline.
            loadDeviceInfoDelayed(10, it)
        }

        hasUpdateLayout.setOnClickListener { view ->
            if (ClickUtils.isValidClick(view.id)) {
                if (mPresenter.isUpdating()) {
                    // The start time is recorded just before startUpdate, so that endTime minus
                    // startTime in the report covers the update.
                    startTime = System.currentTimeMillis() / 1000
                    mPresenter.startUpdate()
                } else {
                    showDisconnect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base teardown, so any presenter callback that
        // arrives later is not handled by this screen.
        mPresenter.release()
    }

    override fun refreshFoatProgress(progress: Int) {
        runOnUiThread { updateProgress(progress) }
    }

    override fun refreshUpgradeText(upgradetext: Array<out String>, newestVersion: String) {

        runOnUiThread { showUpgradeTexts(upgradetext,newestVersion) }
    }


    private fun updateProgress(progress: Int) {
        // Repeated values are ignored: with progress 40 then 40, the second call leaves the view
        // untouched; 40 then 41 redraws once.
        if (progress != lastProgress) {
            lastProgress = progress
            progressView.apply {
                setMaxValue(100)
                setCurrentValue(progress.toLong())
                setValueText("$progress")
                resetDrawing()
            }
        }
    }

    private  fun showUpgradeTexts(ss:Array<out String>,newestver :String){

        // An empty list hides the release-note section and leaves the version label unchanged.
        if (ss.size==0){
            updatetextLayout.setVisibility(View.GONE);
            return
        }

        updatetextLayout.setVisibility(View.VISIBLE);
        // The label shows the newest version with a V prefix, for example newestver "2.1.0" shows
        // as V2.1.0.
        tvUpdateNewestVersion.setText("可更新至V${newestver}版本")
        // Each string becomes one new text view appended to updatetextaddlayout; existing children
        // are not removed first.
        for (s in ss ){
            addOneText(s)
        }

    }

    fun loadDeviceInfoDelayed(delayTime:Int,deviceMac: String){
        ActivityStack.getInstance().postDelayed({
            loadDeviceInfo(deviceMac)
        },delayTime.toLong())

    }

    private fun loadDeviceInfo(deviceMac: String){


        // The activity may have finished during the delay, and views must not be touched after
        // that.
        if (isFinishing) {return}



        bean = ServiceRegistry.getInstance().getUpgrade()
        .getLocalDevice(deviceMac)

        Logger.info("fota:version :${bean.versionName}")

        // The version label keeps its layout text when versionName has no value.
        if (StringUtil.hasValue(bean.versionName)) {
            versionTv.text = "V${bean.versionName}"
        }
        val allLocalDevices = toJService(AppConstants)
            .getAllDevices()

        // Every device whose name equals the extra overwrites the product name and image, so if
        // several match, the last one in the list wins.
        for (lbean in allLocalDevices) {
            if (lbean.deviceName == deviceName) {
                tvDeviceProductName.text = lbean.productName
                firmwareImage.setPlaceholderRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                    .setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                    .loadImageResized(lbean.bigImgUrl, imageSize)
            }
        }
    }

    fun setUpgradeing() {
        if (isFinishing) return

        // Resets the progress view to 0 through the UI-thread path before the updating layout
        // becomes visible.
        refreshFoatProgress(0)
        firmwareInfoLayout.visibility = View.GONE
        hasUpdateLayout.visibility = View.GONE
        // Making this layout visible is what turns on the back-press block, the failure report and
        // the exit confirmation.
        updatingLayout.visibility = View.VISIBLE
        updatetextLayout.visibility = View.VISIBLE
        newestLayout.visibility = View.GONE
    }

    fun showCheckUpdateingWindow() {
        runOnUiThread { showCheckUpdateingDialogOrFinish() }
    }

    private fun showCheckUpdateingDialogOrFinish() {
        // When no update is running, the screen finishes at once without asking; otherwise the
        // exit dialog's yes button finishes it.
        if (updatingLayout.visibility != View.VISIBLE) {
            FileLogger.log(
                "devtag3333",
                "dana:showUpdateFailWindow ....updatingLayout.."
            )
            finish()
            return
        }
        Logger.debug("dana:showCheckUpdateingWindow ......")
        exitDialog.show()
    }

    private fun postShowDisconnectDialog() {
        val showDialogTask = Runnable { showDisconnectDialog() }
    }

    private fun showDisconnectDialog() {
        // Skips the dialog if it is already up or the activity is closing, since showing a dialog
        // on a finishing activity is not wanted.
        if (disconnectDialog.isShowing.not() && isFinishing.not()) {
            disconnectDialog.show()
        }
    }

    override fun showDisconnect() {
        runOnUiThread { postShowDisconnectDialog() }
    }

    private fun reportUpdateFailure(error: String?) {
        // Failures are acted on only while the updating layout is visible, so a failure that
        // arrives after showUpdateSucc has switched to the newest layout is logged and dropped.
        if (updatingLayout.visibility != View.VISIBLE) {
            FileLogger.log(
                "devtag3333",
                "dana:showUpdateFailWindow ....updatingLayout.."
            )
            return
        }
        if (isFinishing) return
        Logger.debug("dana:showUpdateFailWindow ......")
        isUpdating = false
        hasReported = false
        endTime = System.currentTimeMillis() / 1000
        // A null error is reported as an empty string, and both the result and any error of the
        // report are ignored.
        mPresenter.buildSecondaryUpgradeTask(startTime, endTime, error ?: "")
            .subscribe(object : SimpleDisposableObserver<Boolean>(this) {

                override fun onError(e: Throwable) {}
                override fun onNext(t: Boolean) {}
            })

        // Shows the failure dialog once, and its yes button closes the screen.
        if (!failureDialog.isShowing && !isFinishing) {
            failureDialog.show()
        }
    }

    override fun showUpdateFailWindow(error: String?) {
        runOnUiThread { reportUpdateFailure(error) }
    }

    override fun showUpdateSucc() {
        if (isFinishing) return
        endTime = System.currentTimeMillis() / 1000
        // Progress is forced to 100 through runOnUiThread, while setHadNewest runs directly on the
        // calling thread.
        refreshFoatProgress(100)
        // Hiding the updating layout here means later failure callbacks are ignored and back
        // navigation works again.
        setHadNewest()
        // The success report's outcome only adds a log line when true; errors are ignored.
        mPresenter.buildUpgradeTask(startTime, endTime).subscribe(object :
            SimpleDisposableObserver<Boolean>(this) {
            override fun onNext(t: Boolean) {
                if (t) {
                    FileLogger.log(
                        "fota",
                        "showUpdateSucc reportSuccess!!!"
                    )
                }
            }

            override fun onError(e: Throwable) {}
        })
        if (!successDialog.isShowing && !isFinishing) {
            successDialog.show()
        }
    }

    private fun createSuccessDialog() = YmThemeColorDialog(this)
        .setTitle(getString(R.string.firmware_update_success))
        .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.complete))
        .setImgDrawable(R.drawable.ic_fota_update_success)
        .setButtonListener(object : YmThemeColorDialog.ButtonListener {
            override fun onYesClick() {
                finish()
            }

            override fun onNoClick() {}
        })

    private fun loadFailureContents(): List<String> {
        // Each entry of the string array becomes one line in the failure dialog's multi-line
        // content.
        val contents = resources.getStringArray(R.array.firmware_update_failure_content)
        return contents.toList()
    }

    /**
     * The loading dialog is always shown with false, and the error text passed in is not used.
     */
    override fun showToast(content: String?) = showToastL(content)
    override fun showLoading(error: String?) = showLoadDialog(false)

    override fun showLowPower() =
        ToastUtils.showToast(ResourceUtils.getString(R.string.firmware_upgrade_low_power), false)

    override fun closeLoading() = hideLoadDialog()
    private fun initView() {
        progressView = binding.firmwareUpdateProgressView
        updateTextView = binding.firmwareUpdateText
        versionTv = binding.version
        firmwareInfoLayout = binding.firmwareUpdateInfoLayout
        updatingLayout = binding.firmwareUpdatingLayout
        newestLayout = binding.firmwareUpdateAlreadyNewestLayout
        hasUpdateLayout = binding.firmwareUpdateHasNewLayout
        newestTextView = binding.firmwareUpdateAlreadyNewest
        firmwareImage = binding.firmwareUpdateImage
        updatetextLayout = binding.firmwareUpdateTextLayout
        updatetextaddlayout = binding.firmwareUpdateTextAddlayout
        tvDeviceProductName = binding.firmwareDeviceProductName
        updateContentLayout = binding.firmwareUpdateContentLayout
        tvUpdateNewestVersion = binding.firmwareUpdateNewestVersionTv
    }

    fun addOneText(c: String) {
        // Each line is 15sp, a single line ellipsized at the end, with a 3dp top margin, at full
        // width and wrapped height.
        val tv1 = AppCompatTextView(baseContext)
        tv1.text = c
        tv1.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_80))
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tv1.setGravity(Gravity.CENTER_VERTICAL);
        tv1.setSingleLine(true)
        tv1.setLines(1);
        tv1.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        var mtop = DensityUtils.dpToPx(applicationContext,3f)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0,mtop,0,0)

        updatetextaddlayout.addView(tv1, layoutParams)
    }

    /**
     * Shows the up-to-date state: device info plus the newest layout, with release notes and the
     * updating layout hidden.
     */
    fun setHadNewest() {
        firmwareInfoLayout.visibility = View.VISIBLE
        hasUpdateLayout.visibility = View.GONE
        updatingLayout.visibility = View.GONE
        updatetextLayout.visibility = View.GONE
        newestLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the update-available state: device info, the start-update layout and the release
     * notes.
     */
    fun setNewesting() {
        firmwareInfoLayout.visibility = View.VISIBLE
        hasUpdateLayout.visibility = View.VISIBLE
        updatingLayout.visibility = View.GONE
        updatetextLayout.visibility = View.VISIBLE
        newestLayout.visibility = View.GONE
    }


    override fun refreshUpgradeState(state: UpgradeState) {

        // Only these three states change the layouts, and any other state leaves the current ones
        // as they are.
        if(state == UpgradeState.HASUPGRADE){
            setNewesting()
        }else if(state == UpgradeState.UPGRADED){
            setHadNewest()
        }else if(state == UpgradeState.UPGRADEING){
            setUpgradeing()
        }


    }
}
