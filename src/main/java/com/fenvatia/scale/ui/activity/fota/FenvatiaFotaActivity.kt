/*
 * Runs a firmware update screen for one Bluetooth device, identified by the MAC and name passed in
 * the launch intent. onCreate hands both to the presenter and, shortly after, fills in the
 * version, product name and picture from the local device manager and the device info list. The
 * presenter then drives the screen through the contract callbacks: refreshUpgradeState switches
 * between three layout states (update available, already newest, updating), and
 * refreshFoatProgress moves the progress view. showUpdateSucc and showUpdateFailWindow send the
 * update timing to the presenter and show a result dialog. startTime is taken when the user taps
 * the update layout and endTime when a result arrives, both in whole seconds.
 */
package com.fenvatia.scale.ui.activity.fota

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.ContextSubscriber
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.deviceinfo.galtelin.AppDeviceInfoProvider
import com.fenvatia.scale.logic.bean.LocalDevicesBean
import com.fenvatia.scale.logic.bean.UpgradeState
import com.fenvatia.scale.ui.base.BaseMVPActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.UpdateProgressView
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils
import timber.log.Timber
import app.registry.ServiceRegistry
import logging.Logger

class FenvatiaFotaActivity : BaseMVPActivity<FenvatiaFotaPresenter>(), FenvatiaFotaContract.RopeV2PreferenceContractView {

    companion object {
        /**
         * Intent extra keys written by start and read back in onCreate, so both sides must use
         * these same constants.
         */
        const private val EXTRA_MAC = "MAC"
        const private val EXTRA_NAME = "NAME"

        @JvmStatic
        fun start(context: Context, mac: String?, bleName: String?) {
            val intent = Intent(context, FenvatiaFotaActivity::class.java)
            intent.putExtra(EXTRA_MAC, mac)
            intent.putExtra(EXTRA_NAME, bleName)
            Timber.d("fota:FenvatiaFotaActivity goActivity!${mac} bleName:${bleName}")
            context.startActivity(intent)
        }

        @JvmStatic
        public fun showDisconnectWindow(act: FenvatiaFotaActivity) {
            act.showDisconnectWindowOnUi()
        }

        private fun FenvatiaFotaActivity.showDisconnectWindowOnUi() {
            // Prevents a second copy of the dialog from stacking up, and prevents showing a window
            // on an activity that is already going away.
            if (!disconnectDialog.isShowing && !isFinishing) {
                disconnectDialog.show()
            }
        }
    }

    @BindView(R.id.firmware_update_image)
    lateinit var firmwareImage: ImageDraweeView

    @BindView(R.id.firmware_device_product_name)
    lateinit var tvDeviceProductName: AppCompatTextView

    @BindView(R.id.firmware_update_content_layout)
    lateinit var updateContentLayout: FrameLayout

    @BindView(R.id.firmware_update_info_layout)
    lateinit var firmwareInfoLayout: LinearLayout

    private  var mac: String? = null

    private var mDeviceName: String? = null

    /**
     * Assigned only inside the delayed callback in loadBeanDealy, so reading it before that
     * callback runs throws UninitializedPropertyAccessException.
     */
    lateinit var bean: LocalDevicesBean

    @BindView(R.id.firmware_update_has_new_layout)
    lateinit var hasUpdateLayout: LinearLayout

    @BindView(R.id.firmware_update_already_newest_layout)
    lateinit var newestLayout: LinearLayout

    @BindView(R.id.firmware_update_already_newest)
    lateinit var newestTextView: AppCompatTextView

    @BindView(R.id.firmware_update_text_layout)
    lateinit var updatetextLayout: LinearLayout

    @BindView(R.id.firmware_update_text)
    lateinit var updateTextView: AppCompatTextView

    @BindView(R.id.firmware_update_text_addlayout)
    lateinit var updatetextaddlayout: LinearLayout

    @BindView(R.id.firmware_updating_layout)
    lateinit var updatingLayout: LinearLayout

    @BindView(R.id.firmware_update_progress_view)
    lateinit var progressView: UpdateProgressView

    @BindView(R.id.firmware_update_newest_version_tv)
    lateinit var tvUpdateNewestVersion: AppCompatTextView

    @BindView(R.id.version)
    lateinit var versionTv: AppCompatTextView

    /**
     * Width of the whole physical display in pixels, taken from system resources rather than this
     * activity's window. It is used as the target width when the device picture is requested.
     */
    private val firmwareImgWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    /**
     * Starts at -1 so that the first value reported, including 0, always passes the change check
     * in refreshFoatProgress.
     */
    private var lastProgress = -1

    /**
     * Both hold Unix time in seconds. startTime is set on the update tap and endTime when success
     * or failure arrives, and the pair is sent to the presenter.
     */
    private var startTime = 0L
    private var endTime = 0L

    override fun getContext(): Context {
        return this
    }

    private val failureContentList by lazy {
        resources.getStringArray(R.array.firmware_update_failure_content).toList()
    }

    /**
     * Each dialog is built on first use and reused afterwards, and each gets its own click
     * listener object bound to this activity.
     */
    private val successDialog: ConfirmDialog2 by lazy {
        ConfirmDialog2(this)
                .setTitleText(getString(R.string.firmware_update_success))
                .setConfirmText(getString(R.string.complete))
                .setTopImage(R.drawable.ic_fota_update_success)
                .setOnDialogClickListener(SuccessDialogFinisher(this))
    }

    private val failureDialog: ConfirmDialog2 by lazy {
        ConfirmDialog2(this)
                .setTitleText(getString(R.string.firmware_update_failure))
                .setContentList(failureContentList)
                .setConfirmText(getString(R.string.sure))
                .setTopImage(R.drawable.ic_fota_update_failure)
                .setOnDialogClickListener(FailureDialogFinisher(this))
    }

    private val disconnectDialog: ConfirmDialog2 by lazy {
        ConfirmDialog2(this)
                .setMessage(getString(R.string.firmware_update_disconnect))
                .setConfirmText(getString(R.string.sure))
                .setOnDialogClickListener(DisconnectDialogFinisher(this))
    }
    /**
     * Asks the user to confirm leaving while an update is running; it is the only dialog here with
     * both confirm and cancel buttons.
     */
    private val checkDialog: ConfirmDialog2 by lazy {
        ConfirmDialog2(this)
                .setTitleText(getString(R.string.firmware_exit_updating))
                .setMessage(getString(R.string.firmware_check_updating_desc))
                .setConfirmText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTopImage(R.drawable.ic_fota_update_failure)
                .setOnDialogClickListener(CheckDialogFinisher(this))
    }


    override fun closeLoading(){
        hideLoadDialog()
    }

    /**
     * Appends one single-line row that is cut off with an ellipsis at the end. Nothing clears
     * updatetextaddlayout first, so every call to refreshUpgradeText adds its lines after any rows
     * already there.
     */
    private fun addOneText(textStr:String){
        //添加一项单行文字描述
        val textview = AppCompatTextView(baseContext)
        textview.text = textStr
        textview.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_80))
        textview.textSize = 15f
        textview.gravity = Gravity.CENTER_VERTICAL
        textview.setSingleLine(true)
        textview.setLines(1)
        textview.ellipsize = TextUtils.TruncateAt.valueOf(
            "END"
        )
        val topMargin = DensityUtil.dp2px(
            applicationContext,
            3f
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and takes only
        // the height it needs.
        val layoutParams = LinearLayout.LayoutParams(
            -1,
            -2
        )
        layoutParams.setMargins(0, topMargin, 0, 0)
        updatetextaddlayout.addView(textview, layoutParams)

    }
    /**
     * Runs later through ActivityStack and does nothing once the activity is finishing. A version
     * of 1.2.3 is shown as V1.2.3, and an empty version leaves the text as it was. Every device
     * info entry whose deviceName equals mDeviceName sets the product name and picture, so with
     * duplicate names the last match wins.
     */
    private fun loadBeanDealy(delay: Int, mac: String) {
        ActivityStack.getInstance().postDelayed({
            if (!isFinishing) {
                bean = ServiceRegistry.getInstance().getLocalDeviceManager().findByMac(mac)
                Timber.d("fota:version :${bean.getVersionName()}")
                if (StringUtils.isNotEmpty(bean.getVersionName())) {
                    versionTv.setText("V${bean.getVersionName()}")
                }
                val deviceInfoList = (AppDeviceInfoProvider.instance).getDeviceList()
                for (deviceInfo in deviceInfoList) {
                    if (deviceInfo.deviceName == mDeviceName) {
                        tvDeviceProductName.text = deviceInfo.productName
                        firmwareImage.setPlaceholderImageRes(R.drawable.hotgroup_img_default)
                                .setFailureImageRes(R.drawable.hotgroup_img_default)
                                .setImageUrlResized(deviceInfo.bigImgUrl, firmwareImgWidth)
                    }
                }
            }
        }, delay)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake so the screen does not sleep while firmware is transferring.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.setLightStatusBar(this, true)

        mac = intent.getStringExtra(EXTRA_MAC)
        mDeviceName = intent.getStringExtra(EXTRA_NAME)

        // This return skips the presenter setup and the click listener, leaving an inert screen.
        if (StringUtils.isEmpty(mac) || StringUtils.isEmpty(mDeviceName)) {
            return;
        }
        mac?.also {
            // The !! relies on the emptiness check above having already rejected a missing name.
            mPresenter.onDeviceReady(it, mDeviceName!!)
            loadBeanDealy(10, it)
        }

        hasUpdateLayout.setOnClickListener {
            // Goes on only when ClickUtils.canClick allows this view id. Without a connection it
            // shows the disconnect path instead of starting the update.
            if (ClickUtils.canClick(it.id)) {
                if (mPresenter.isConnected()) {
                    startTime =  System.currentTimeMillis()/1000
                    mPresenter.startUpdate()
                } else {
                    showDisconnect()
                }
            }
            // Analytics is recorded for every tap, including taps that canClick filtered out.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun createPresenter(): FenvatiaFotaPresenter {
        mPresenter = FenvatiaFotaPresenter(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scale_fota
    }

    override fun onDestroy() {
        super.onDestroy()

        mPresenter.release()
    }

    /**
     * Posts to the UI thread and ignores repeated values; for example, 42 followed by 42 redraws
     * only once. The total is fixed at 100, so progress is read as a percentage.
     */
    override fun refreshFoatProgress(progress: Int) {
        runOnUiThread {
            if (progress != lastProgress) {
                lastProgress = progress
                progressView.setTotal(100)
                        .setProgress(lastProgress)
                        .setValueText("${lastProgress}")
                        .reset()
            }

        }
    }



    /**
     * Unlike the other callbacks, this one does not post to the UI thread, so the presenter must
     * call it on the main thread. States other than the three listed leave the layout unchanged.
     */
    override fun refreshUpgradeState(state: UpgradeState) {
        when (state) {
            UpgradeState.HASUPGRADE -> setNewesting()
            UpgradeState.UPGRADED -> setHadNewest()
            UpgradeState.UPGRADEING -> setUpgradeing()
            else -> {}
        }
    }

    /**
     * An empty array hides the text section. Otherwise it shows the target version header and
     * appends one row for each string.
     */
    override fun refreshUpgradeText(upgradetext: Array<out String>, newestVersion: String) {
        runOnUiThread {
            if (upgradetext.size == 0) {
                updatetextLayout.visibility = View.GONE
            } else {
                updatetextLayout.visibility = View.VISIBLE
                tvUpdateNewestVersion.setText("可更新至V${newestVersion}版本")
                for (str in upgradetext) {
                    addOneText(str)
                }
            }
        }
    }

    /**
     * Already-newest state: only the device info block and the newest notice are visible.
     */
    private fun setHadNewest() {
        firmwareInfoLayout.visibility = View.VISIBLE

        hasUpdateLayout.visibility = View.GONE
        updatingLayout.visibility = View.GONE
        updatetextLayout.visibility = View.GONE
        newestLayout.visibility = View.VISIBLE

    }

    /**
     * Update-available state: shows the update button and the change text, and hides the progress
     * block.
     */
    private fun setNewesting() {
        firmwareInfoLayout.visibility = View.VISIBLE

        hasUpdateLayout.visibility = View.VISIBLE
        updatingLayout.visibility = View.GONE
        updatetextLayout.visibility = View.VISIBLE
        newestLayout.visibility = View.GONE

    }

    /**
     * Updating state: resets the progress to 0 first, then hides the info block and the update
     * button so the update cannot be started twice.
     */
    private fun setUpgradeing() {
        if (isFinishing) {
            return
        }
        refreshFoatProgress(0)
        firmwareInfoLayout.visibility = View.GONE
        hasUpdateLayout.visibility = View.GONE

        updatingLayout.visibility = View.VISIBLE
        updatetextLayout.visibility = View.VISIBLE
        newestLayout.visibility = View.GONE

    }

    /**
     * If no update is running, the activity simply finishes; otherwise the user must confirm
     * through checkDialog.
     */
    fun showCheckUpdateingWindow() {
        runOnUiThread {
            if (updatingLayout.visibility != View.VISIBLE) {
                Logger.info("fotatrace", "jules:showUpdateFailWindow ....updatingLayout..")
                finish()
            } else {
                Timber.d("jules:showCheckUpdateingWindow ......")
                checkDialog.show()
            }
        }

    }


    override fun showDisconnect() {
        runOnUiThread {
        }
    }

    private var isUpdateFailed: Boolean = false
    private var isReporting: Boolean = false
    /**
     * Acts only while the updating layout is visible. After showUpdateSucc has switched to the
     * newest layout, a later failure report is ignored. A null failMsg is sent as an empty string.
     */
    override fun showUpdateFailWindow(failMsg: String?) {
        runOnUiThread {
            if (updatingLayout.visibility != View.VISIBLE) {
                Logger.info("fotatrace", "jules:showUpdateFailWindow ....updatingLayout..")
                return@runOnUiThread
            }
            if (isFinishing) {
                return@runOnUiThread
            }
            Timber.e("jules:showUpdateFailWindow ......")
            isUpdateFailed = false
            isReporting = false

            endTime = System.currentTimeMillis()/1000

            // The outcome of the report is not used; both handlers are empty.
            mPresenter.sendFirmwareData(startTime, endTime, failMsg?:"")
                    .subscribe(object : ContextSubscriber<Boolean>(context) {
                        override fun onNext(t: Boolean) {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })

            if (!failureDialog.isShowing && !isFinishing) {
                failureDialog.show()
            }
        }

    }


    /**
     * Order matters here: endTime is taken first, then the progress is pinned to 100, and then the
     * layout switches to newest. The layout switch also makes any later showUpdateFailWindow call
     * return early.
     */
    override fun showUpdateSucc() {
        if (isFinishing) {
            return
        }
        endTime = System.currentTimeMillis()/1000
        refreshFoatProgress(100)
        setHadNewest()
        // Reports the start and end seconds; a true result is only logged.
        mPresenter.startUpgradeTransfer(startTime, endTime)
                .subscribe(object : ContextSubscriber<Boolean>(context) {
                    override fun onNext(t: Boolean) {
                        if(t){
                            Logger.info("fota", "showUpdateSucc reportSuccess!!!")
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })



        if (!successDialog.isShowing && !isFinishing) {
            successDialog.show()
        }
    }


    /**
     * The message is ignored, and the loading dialog is always shown with the same false flag.
     */
    override fun showLoading(msg: String?) {
        showLoadDialog(false)
    }

    override fun showToast(showText: String?) {
        super.showToastL(showText)
    }


}
