/*
 * Runs the scale-binding flow. onCreate sets up the title and guide text, then initData posts a
 * BLE connect request on EventBus, initialises the presenter and schedules startSearch.
 * startSearch checks, in order, that the activity is alive, Bluetooth is on, location services are
 * enabled and fine-location permission is granted, and only then asks the presenter to scan. The
 * overridden contract View methods show the guide animation or swap success and failure fragments
 * into bind_content, and their callbacks lead on to the Wi-Fi fragment or a retry. onDestroy
 * dismisses the help popup, stops the animation and releases the presenter.
 */
package com.fenvatia.scale.scale.activity.searchnew

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityScaleSearchNewBinding
import com.fenvatia.scale.lib.util.LocationChecker
import com.fenvatia.scale.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.WebActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.BindHelpPopup
import com.fenvatia.scale.ui.dialog.GpsDialogFragment
import com.fenvatia.scale.ui.view.MainTitleLayout
import com.fenvatia.utils.common.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import logging.DebugLogger
import unnamed.EventMessages
import unnamed.FailFragment
import unnamed.LocationUtils
import unnamed.MainScheduler
import unnamed.PermissionHelper
import unnamed.SearchCallback
import unnamed.SuccessFragment
import unnamed.WifiFragment

class NewScaleSearchActivity :
    BaseMVPViewBindingActivity<NewScaleSearchPresenter, ActivityScaleSearchNewBinding>(),
    NewScaleSearchContract.View {

    /**
     * Asset path of the PAG guide animation that startPagAnimation loads.
     */
    val fileName = "pag/scale_guide/device_guide_3.pag"
    var view: ScaleWeighingView? = null
    /**
     * Kept once created and reused on later success reports, together with the callback attached
     * when it was created.
     */
    var successFragment: SuccessFragment? = null
    /**
     * Replaced on every failure report and set back to null when the user retries.
     */
    var failFragment: FailFragment? = null
    /**
     * Created on the first Wi-Fi request; later requests only refresh its device info and show it
     * again.
     */
    var wifiFragment: WifiFragment? = null
    private var helpDialog: BindHelpPopup? = null
    /**
     * Latest values passed to showSuccessFragment. The success callback reads these fields rather
     * than its creation-time arguments, so a reused fragment forwards the most recent device to
     * the Wi-Fi step.
     */
    private var successDeviceId: Long = 0L
    private var successMac: String = ""
    private var successDeviceName: String = ""

    override val weightView: View
        get() {
            // Builds the view once and gives it this activity and the presenter's scale binder.
            // mPresenter must already exist on first access, and later reads return the same
            // instance.
            if (view == null) {
                view = ScaleWeighingView(this)
                view?.setActivity(this)
                view?.setScaleBinder(mPresenter.getScaleBinder())
            }
            return view!!
        }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, NewScaleSearchActivity::class.java))
        }
    }

    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout).run {
            setBottomLineVisibility(View.INVISIBLE)
            setTitleRes(R.string.device_type_scale)
            setRightText(R.string.bind_device_help)
            setRightTextVisibility(View.VISIBLE)
            setTitleColor(ContextCompat.getColor(this@NewScaleSearchActivity, R.color.theme_text_color))
            setRightTextColor(ContextCompat.getColor(this@NewScaleSearchActivity, R.color.theme_text_color_80))
            // Only clicks reported with the right text view's id open the help page; onHelpClick
            // ignores all other clicks.
            this.setOnClickListener { v ->
                onHelpClick(v)
            }
        }

        binding.fragmentDeviceGuide.tvTitle.text = getString(R.string.scale_please_weight)
        val str = getString(R.string.scale_device_search_desc)
        // Bolds the text before the first ASCII comma and sets it to 16dp. The resource must
        // contain a comma, because an index of -1 would give setSpan an end before its start, and
        // setSpan throws on that.
        val index = str.indexOf(",")
        val spannableString = SpannableString(str)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(DensityUtil.dp2px(this@NewScaleSearchActivity, 16f)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.fragmentDeviceGuide.tvDesc.text = spannableString
    }

    private fun initData() {
        EventBus.getDefault().post(EventMessages.BleConnectRequestEvent())

        mPresenter.init()

        // The search starts from a posted message 100 ms later rather than inside onCreate.
        delayStartSearch(100)
    }

    private fun onHelpClick(v: View) {
        if (v.id == R.id.id_right_tv) {
            WebActivity.toActivity(this, "https://www.vendor.example/others/binding-help/")
        }
    }

    override fun delayStartSearch(delayTime: Long) {
        // Posts through the ActivityStack singleton, so the call can still run after this activity
        // finishes; startSearch checks isFinishing for that case.
        ActivityStack.getInstance().postDelayed({ this.startSearch() }, delayTime)
    }

    private fun startSearch() {
        if (isFinishing) {
            return
        }
        // When Bluetooth is off, this only asks for it to be turned on and returns. The method
        // does not reschedule itself, so another delayStartSearch call is needed to go on.
        if (!BleManager.getInstance().isBluetoothOn) {
            BleManager.getInstance().openBluetooth()
            return
        }

        // With location services off, a dialog that cannot be cancelled is shown, and confirming
        // it retries the checks after 500 ms.
        if (!LocationChecker.isLocationEnabled(applicationContext)) {
            GpsDialogFragment().run {
                isShowCancelButton = true
                setMessage(this@NewScaleSearchActivity.getString(R.string.permission_location_switch_desc))
                show(supportFragmentManager, "GpsDialogFragment")
                setCancelable(false)
                setOnConfirm {
                    retryDelayedSearch()
                }
            }
            return
        }

        // The permission result is observed on the main thread. Granted starts the presenter scan,
        // and denied opens the location settings.
        PermissionHelper(this)
            .requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : ContextSubscriber<Boolean>(applicationContext) {
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        mPresenter.startScan()
                    } else {
                        LocationUtils.openLocationSettings(this@NewScaleSearchActivity)
                    }
                }
            })
    }

    private fun retryDelayedSearch() {
        delayStartSearch(500)
    }

    /**
     * Holds the loaded composition while the guide view plays it.
     */
    private var pagFile: PAGFile? = null

    /**
     * 执行启动动画
     */
    private fun startPagAnimation() {
        pagFile = PAGFile.Load(assets, fileName)
        binding.fragmentDeviceGuide.pagvDeviceTips.setComposition(pagFile)
        binding.fragmentDeviceGuide.pagvDeviceTips.setRepeatCount(-1)
        binding.fragmentDeviceGuide.pagvDeviceTips.play()
    }

    private fun stopPagAnimation() {
        // Stopping only while playing makes this a no-op when nothing started, for example in
        // onDestroy before showSearch ever ran.
        if (binding.fragmentDeviceGuide.pagvDeviceTips.isPlaying) {
            binding.fragmentDeviceGuide.pagvDeviceTips.stop()
        }
    }

    /**
     * Replaces whatever is in bind_content, so a fragment shown this way removes the previous one.
     * All four transaction helpers use the same fade animations and commit asynchronously.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.alpha_anim_in_1,
            R.anim.alpha_anim_out_1
        )
            .replace(R.id.bind_content, fragment).commit()
    }

    fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.alpha_anim_in_1,
            R.anim.alpha_anim_out_1
        )
            .hide(fragment).commit()
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.alpha_anim_in_1,
            R.anim.alpha_anim_out_1
        )
            .remove(fragment).commit()
    }

    /**
     * Unlike showFragment, this only unhides a fragment that is still attached; it does not add
     * one.
     */
    private fun showExistingFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.alpha_anim_in_1,
            R.anim.alpha_anim_out_1
        )
            .show(fragment).commit()
    }

    private fun showWifiFragment(deviceId: Long, mac: String, deviceName: String) {
        // An existing Wi-Fi fragment gets the new device info and is unhidden. Otherwise it is
        // created and put in with replace.
        if (wifiFragment != null) {
            wifiFragment?.setDeviceInfo(deviceId, mac, deviceName)
            showExistingFragment(wifiFragment!!)
            return
        }

        wifiFragment = WifiFragment.create(12)
        wifiFragment?.setDeviceInfo(deviceId, mac, deviceName)
        showFragment(wifiFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        initView()
        initData()
    }

    /**
     * Back presses only dismiss the help popup. super is not called, so back does not finish this
     * screen.
     */
    override fun onBackPressed() {
        hideHelpDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideHelpDialog()
        stopPagAnimation()
        mPresenter.release()
    }

    /**
     * Gives contract callers the application context rather than the activity.
     */
    override val context: Context
        get() = applicationContext

    override fun createPresenter(): NewScaleSearchPresenter {
        return NewScaleSearchPresenter(this)
    }

    override fun showLoading(msg: String) {
        // The message becomes the load dialog's prefix before the dialog is shown.
        setLoadDialogPrefix(msg)
        showLoadDialog(false)
    }

    override fun showSearch() {
        // Dismisses any help popup before the guide animation starts; each call loads the PAG file
        // again.
        hideHelpDialog()
        startPagAnimation()
    }

    override fun showSuccessFragment(deviceId: Long, mac: String, deviceName: String) {
        successDeviceId = deviceId
        successMac = mac
        successDeviceName = deviceName
        // The first success creates the fragment and its callback. Later successes only refresh
        // the device info and replace the fragment back into bind_content.
        if (successFragment != null) {
            DebugLogger.i("second showSuccessFragment！！")
            successFragment?.setDeviceInfo(deviceId, mac, deviceName)
            showFragment(successFragment!!)
        } else {
            DebugLogger.i("showSuccessFragment！！")
            successFragment = SuccessFragment.create(10)
            successFragment?.setCallback(object : SearchCallbackAdapter() {
                override fun onWifiRequested() {
                    showWifiFragment(successDeviceId, successMac, successDeviceName)
                }

                override fun onTitleVisibilityChanged(visibility: Int) {
                    // The fragment controls the title bar's visibility, and the help popup
                    // anchored to the title is dismissed at the same time.
                    findViewById<MainTitleLayout>(R.id.id_title_layout).visibility = visibility
                    hideHelpDialog()
                }
            })
            successFragment?.setDeviceInfo(deviceId, mac, deviceName)
            showFragment(successFragment!!)
        }
    }

    override fun showFailFragment(failMsg: String) {
        // Each failure builds a new fragment and callback, and the reference to any previous one
        // is dropped.
        failFragment = FailFragment.create(11)
        failFragment?.setFailMessage(failMsg)
        failFragment?.setCallback(object : SearchCallbackAdapter() {
            override fun onRetryRequested() {
                // Retry removes the fragment, restarts the checks at once and clears the
                // reference, so the next failure starts fresh.
                removeFragment(failFragment!!)
                delayStartSearch(0)
                failFragment = null
            }

            override fun onBindHelpRequested() {
                DebugLogger.i("showBindHelpDialog!!!!!!")
                // Dismissing first is needed because showHelpDialog overwrites helpDialog, and
                // after that an older popup could no longer be reached to dismiss it.
                hideHelpDialog()
                showHelpDialog()
            }
        })
        showFragment(failFragment!!)
    }

    override fun closeLoading() {
        hideLoadDialog()
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    override fun refreshCounDownText(counDownTime: String) {
        // Shows the countdown string exactly as it is passed in.
        binding.fragmentDeviceGuide.tvTimeCountdown.text = counDownTime
    }

    private fun showHelpDialog() {
        // Builds a new popup on each call and anchors it to the title's right text, but shows it
        // only while isActive() holds.
        helpDialog = BindHelpPopup(this)
        helpDialog?.let {
            it.isOutsideTouchable = true
            if (isActive()) {
                DebugLogger.i("showHelpDialog showTips!")
                it.showAt(findViewById<MainTitleLayout>(R.id.id_title_layout).rightTextView)
            }
        }
    }

    private fun hideHelpDialog() {
        helpDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                DebugLogger.i("showHelpDialog dismiss!")
            }
        }
    }

    /**
     * No-op defaults let the anonymous callbacks above override only the events they handle; none
     * of them overrides onCancelRequested.
     */
    open class SearchCallbackAdapter : SearchCallback {
        override fun onWifiRequested() {}

        override fun onRetryRequested() {}

        override fun onBindHelpRequested() {}

        override fun onTitleVisibilityChanged(visibility: Int) {}

        override fun onCancelRequested() {}
    }

    override fun handleWeighing(): Boolean {
        // Always returns true.
        return true
    }
}
