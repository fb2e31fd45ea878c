/*
 * Runs the Wi-Fi setup step for a bound scale: it opens a network dialog, asks the scale over BLE
 * for nearby networks, and sends the chosen password. Network lists arrive as EventBus events in
 * OnSearchWifiNameListener. Password receipt and connection states arrive through a WifiCallback
 * registered with ScaleConnectDispatcher. Two Runnables on the shared ActivityStack handler and a
 * CountDownTimer put time limits on each wait, and onDestroy tears all of them down along with
 * both registrations. The passwordSent flag gates status handling, so only results that follow the
 * scale's password confirmation change the page.
 */
package com.fenvatia.haoqing.scale.activity.searchnew.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import scale.callback.WifiCallback
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.ViewAnimationHelper
import com.fenvatia.scale.logic.bean.WifiBasicInfo
import com.fenvatia.scale.R
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.ble.ScaleConnectDispatcher
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.scale.databinding.FragmentScaleSearchBindWifiBinding
import com.fenvatia.haoqing.scale.view.ScaleSearchWifiDialog
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.ActivityStack
import device.export.DeviceRouter
import app.date.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindWifiFragment : AbstBindStateFragment<FragmentScaleSearchBindWifiBinding>() {
    companion object {
        /**
         * Stores type in the arguments bundle under key D, so the value goes with the fragment
         * instead of a constructor argument.
         */
        fun newInstance(type: Int): BindWifiFragment {
            val fragment = BindWifiFragment()
            val bundle = Bundle()
            bundle.run {
                putInt(D, type)
            }
            fragment.arguments = bundle
            return fragment
        }

        private const val D = "type"
    }


    /**
     * Becomes true only in showBindSuccessState and goes back to false on status 0 or 3 after the
     * password. It switches the main button from opening the dialog to finishing the flow.
     */
    var bindSuccess: Boolean = false
    private var wifiDialog: ScaleSearchWifiDialog? = null
    
    // Set once the scale has received the WIFI password; status updates are ignored before that
    @Volatile
    private var passwordSent: Boolean = false
    
    /**
     * Holds only the latest polling timer, and cancelWifiStatusTimer stops just the one referenced
     * here.
     */
    private var checkTimer: CountDownTimer? = null
    /**
     * The last password confirmed in the dialog, kept alongside securityType.
     */
    var wifiPassword: String = ""
    /**
     * Records the bound device. deviceMac is the target of every BLE command below, deviceName
     * decides whether a permission check runs, and deviceId goes to the success route.
     */
    override fun onBindSuccess(bindDeviceId: Long, mac: String, deviceName: String) {
        deviceId = bindDeviceId
        deviceMac = mac
        this.deviceName = deviceName
    }


    /**
     * The security type chosen in the dialog. It is sent with the password and again on every
     * status poll.
     */
    var securityType = 0
    var deviceId: Long = 0L
    private var deviceMac: String = ""
    var deviceName: String = ""
    /**
     * With the one-second tick in startWifiStatusTimer, this allows about 60 status polls before
     * onFinish reports a timeout.
     */
    private val checkTimeoutMillis = 60000L

    /**
     * Runs when no WIFI list arrives in time.
     */
    private val wifiListTimeoutTask = Runnable {
        onWifiListTimeout()
    }
    
    /**
     * Runs when sending the WIFI password is not confirmed in time.
     */
    private val passwordTimeoutTask = Runnable {
        onPasswordTimeout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScaleCheckLogger.logInfo("wifiFragment onCreate\uff01")
        // EventBus throws when a subscriber that is already registered registers again, so the
        // check avoids that on a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The handler is registered in onCreate, so callbacks can arrive while the view or
        // activity is gone. The UI helpers below guard for that.
        ScaleConnectDispatcher.getInstance().registerHandler(wifiCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ScaleCheckLogger.logInfo("wifiFragment onDestroy\uff01")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ScaleConnectDispatcher.getInstance().unregisterHandler(wifiCallback)
        // The timer and both Runnables are cancelled here because they run on the shared
        // ActivityStack handler and not on the fragment. Without this they could still fire after
        // destruction.
        cancelWifiStatusTimer()
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().handler.removeCallbacks(passwordTimeoutTask)
    }

    /**
     * Receives the scale's WIFI password and connection state results.
     */
    private val wifiCallback = object : WifiCallback() {
        override fun onWifiMac(mac: String) {
            // The flag is set first so that status callbacks arriving from now on are accepted.
            // Removing passwordTimeoutTask stops the 30 s password timeout, since the confirmation
            // came in time.
            passwordSent = true
            ActivityStack.getInstance().handler.removeCallbacks(passwordTimeoutTask)
            
            ScaleCheckLogger.logInfo("\u53d1\u9001wifi\u5bc6\u7801\u6210\u529f\uff01\uff01\uff01\uff0c\u68c0\u67e5\u8fde\u63a5\u72b6\u6001\uff01")
            showLoadDialogWithPrefix("\u68c0\u67e5WI-FI\u8fde\u63a5")
            // Poll the scale's WIFI state until it reports a result
            startWifiStatusTimer()
        }

        // Any state other than 0, 2 or 3 is ignored, and so are all states before onWifiMac. For
        // example, a 2 that arrives before the password confirmation is dropped, while a 2 after
        // it shows the success page.
        override fun onWifiStatus(state: Int) {
            when (state) {
                // connection failed
                0 -> {
                    ScaleCheckLogger.logInfo("wifi\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u786e\u4fdd\u7f51\u7edc\u4ee5\u53ca\u5bc6\u7801\u6b63\u786e\uff01\uff01\uff01")
                    // Unlike state 3, this branch leaves the polling timer running, so later polls
                    // can still report 2 or 3.
                    if (passwordSent) {
                        bindSuccess = false
                        hideLoadDialogWithToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u786e\u4fdd\u7f51\u7edc\u4ee5\u53ca\u5bc6\u7801\u6b63\u786e")
                    }
                }

                // connection error
                3 -> {
                    if (passwordSent) {
                        bindSuccess = false
                        ScaleCheckLogger.logInfo("wifi\u8fde\u63a5\u5f02\u5e38\uff01\uff01\uff01")
                        // Stopping the timer here ends the polls, and its onFinish timeout message
                        // will not show later.
                        cancelWifiStatusTimer()
                        hideLoadDialogWithToast("wifi\u8fde\u63a5\u5f02\u5e38")
                    }
                }

                // connected
                2 -> {
                    if (passwordSent) {
                        showToast("\u8bbe\u7f6e\u6210\u529f\uff01")
                        ScaleCheckLogger.logInfo("wifi\u8fde\u63a5\u6210\u529f\uff01\uff01\uff01")
                        cancelWifiStatusTimer()
                        // showBindSuccessState is what sets bindSuccess to true.
                        showBindSuccessState()
                    }
                }
            }
        }

    }


    private fun onBindButtonClick(view: View) {
        if (!ClickUtils.isValidClick(view.id)) {
            return
        }
        // After success the button acts as "complete". When getType() is 100 the result goes to
        // getBindControl(); otherwise the success screen opens and the activity finishes.
        if (bindSuccess) {
            if (getType() == 100){
                getBindControl()?.onComplete()
            }else{
                DeviceRouter.startBindSuccess(requireContext(), deviceId, "", deviceMac)
                activity?.finish()
            }
        } else {
            // For devices where hasSyncedData(deviceName) is true, location permission must be
            // granted first. The dialog opens only on a true result, and a denial does nothing.
            if (BleDeviceHelper.hasSyncedData(deviceName)) {
                // activity!! throws if the fragment is detached when the button is clicked.
                BlePermissionUtils.requestWifiLocationPermissionForDevice(activity!!, EnumDevicePermission.PERMISSION_LOCATION)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleDisposableObserver<Boolean>(activity) {

                        override fun onNext(t: Boolean) {
                            if (t == true) {
                                showWifiDialog()
                            }
                        }
                    })
            } else {
                showWifiDialog()
            }
        }


    }

    /**
     * Skipping leaves without setting up Wi-Fi. It uses the same success route, with the same
     * empty second argument, as the completed path.
     */
    private fun onSkipButtonClick(view: View) {
        if (!ClickUtils.isValidClick(view.id)) {
            return
        }
        ScaleCheckLogger.logInfo("\u70b9\u51fb \u8df3\u8fc7")
        DeviceRouter.startBindSuccess(requireContext(), deviceId, "", deviceMac)
        activity?.finish()
    }

    private fun onScaleAnimationUpdate(
        constraintSet: ConstraintSet,
        it: ValueAnimator
    ) {
        // Runs once per animation frame with the value moving from 0.36 to 0.48. Each frame
        // changes only the image's vertical bias and reapplies the whole set, which was cloned
        // once in initView, so the other constraints stay as they were.
        ScaleCheckLogger.logInfo("ValueAnimator it.animatedValue:" + (it.animatedValue as Float))
        constraintSet.setVerticalBias(R.id.search_bind_finish_scale_img, it.animatedValue as Float)
        constraintSet.applyTo(binding.scaleSearchBindWifiLayout)
    }

    /**
     * Passes a WIFI list to the dialog.
     * @param wifiList WIFI networks found
     * @param isFinished whether the search is complete
     */
    private fun showWifiList(wifiList: ArrayList<WifiBasicInfo>, isFinished: Boolean) {
        // Does nothing while wifiDialog is null, so lists that arrive before the dialog exists are
        // dropped.
        wifiDialog?.refreshWifiList(wifiList, isFinished)
    }

    private fun onWifiListTimeout() {
        // Fires 30 s after startGetWifiList unless a non-empty list removes it first. The empty
        // list marked as finished ends the dialog's search with nothing listed.
        showWifiList(ArrayList(), true)
    }
    
    /**
     * Fires 30 s after startSetWifiPassword unless onWifiMac removes it first. It also stops any
     * polling that is still running.
     */
    private fun onPasswordTimeout() {
        cancelWifiStatusTimer()
        hideLoadDialogWithToast("\u8bbe\u7f6e\u5bc6\u7801\u8d85\u65f6")
        if (!isAdded || checkStateInvalid() || activity == null) {
            return
        }
        (activity as YmBasicActivity).hideLoadDialog()
    }

    /**
     * The prefix is set before the dialog is shown, so the new text appears with it. When the
     * fragment is detached, neither happens.
     */
    private fun showLoadDialogWithPrefix(content: String) {
        if (!isAdded || checkStateInvalid() || activity == null
            ) {
            return
        }
        (activity as YmBasicActivity).setLoadDialogPrefix(content)
        (activity as YmBasicActivity).showLoadDialog(false)
    }
    
    /**
     * BLE callbacks, timers and handler tasks can reach this after the fragment is detached. In
     * that case neither the dialog is hidden nor the toast shown.
     */
    private fun hideLoadDialogWithToast(message: String) {
        if (!isAdded || checkStateInvalid() || activity == null) {
            return
        }
        (activity as YmBasicActivity).hideLoadDialog()
        showToast(message)
    }

    /**
     * Switches the page to the WIFI success state with animations.
     */
    private fun showBindSuccessState() {
        // If the fragment is not attached, bindSuccess stays false and none of the views change.
        if (!isAdded || checkStateInvalid() || activity == null
            ) {
            return
        }
        (activity as YmBasicActivity).hideLoadDialog()
        bindSuccess = true
        binding.scaleSearchBindWifiBtn.setText(getString(R.string.complete))

        // The animations form a chain. The skip button and tips fade out. Only when the tips fade
        // ends does the success layout fade in and the finish image scale from 0 to 1 with
        // overshoot.
        binding.scaleSearchWifiJumpBtn?.let {
            ViewAnimationHelper.fadeOutView(it, null)
        }
        binding.scaleSearchSetWifiTipsLayout?.let {
            ViewAnimationHelper.fadeOutView(it, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The fade-out can end after the fragment is gone, so the state is checked
                    // again before binding is touched.
                    if (checkStateInvalid()){
                        return
                    }
                    binding.scaleSearchWifiJumpBtn?.clearAnimation()
                    binding.scaleSearchSetWifiTipsLayout?.clearAnimation()
                    binding.scaleSearchSetWifiSuccessLayout?.let {
                        ViewAnimationHelper.fadeInView(it, null)
                    }

                    binding.searchBindFinishImg?.let {
                        ViewAnimationHelper.overshootScaleIn(
                            it,
                            0f,
                            1f,
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationStart(animation)
                                    if (checkStateInvalid()){
                                        return
                                    }
                                    binding.scaleSearchSetWifiSuccessLayout?.clearAnimation()
                                    binding.searchBindFinishImg?.clearAnimation()
                                }
                            })
                    }
                }
            })
        }
    }

    /**
     * Opens the WIFI selection dialog and starts searching for networks.
     */
    private fun showWifiDialog() {
        // A local copy keeps the null check, the finishing check and the dialog constructor on the
        // same Activity instance.
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // The list request and its 30 s timeout start before the dialog is created. Each call
        // creates a new dialog and replaces wifiDialog.
        startGetWifiList(deviceMac)
        wifiDialog = ScaleSearchWifiDialog(activity)
        wifiDialog?.show()
        wifiDialog?.setSearchListener(object : ScaleSearchWifiDialog.WifiSearchListener {
            // A new search also clears passwordSent and restarts the 30 s list timeout.
            override fun onResearch() {
                startGetWifiList(deviceMac)
            }

            // The password and type are stored before sending, and the polls in
            // startWifiStatusTimer reuse securityType.
            override fun onPasswordConfirmed(password: String, type: Int) {
                wifiPassword = password
                securityType = type
                startSetWifiPassword(deviceMac, deviceName, password, type)
            }
        })
    }

    /**
     * Polls the scale's WIFI state every second until the timeout.
     */
    private fun startWifiStatusTimer() {
        checkTimer =
            object :
                CountDownTimer(checkTimeoutMillis, 1000) {
                    // Each tick asks the scale for its status again. Answers come back through
                    // wifiCallback.onWifiStatus, where states 2 and 3 cancel this timer.
                    override fun onTick(millisUntilFinished: Long) {
                        val time = (millisUntilFinished / 1000) % 60
                        BleDeviceHelper.updateDeviceStatus(deviceMac, securityType)
                    }

                    // Reached only if neither state 2 nor state 3 cancelled the timer within
                    // checkTimeoutMillis.
                    override fun onFinish() {
                        hideLoadDialogWithToast("\u68c0\u67e5WI-FI\u8fde\u63a5\u72b6\u6001\u8d85\u65f6")
                    }
                }
        checkTimer?.start()
        ScaleCheckLogger.logInfo("wifi\u72b6\u6001\u5b9a\u65f6\u68c0\u67e5\u5668 \u542f\u52a8\uff01\uff01")
    }

    private fun cancelWifiStatusTimer() {
        // Does nothing when no timer has been started yet.
        checkTimer?.cancel()
    }

    /**
     * Receives WIFI networks found by the scale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearchWifiNameListener(event: ScaleModels.WifiListResult) {
        // requireActivity() is called only after the null check, so it does not throw here.
        if (activity == null || requireActivity().isFinishing
        ) {
            return
        }
        // A null or empty list is ignored and leaves wifiListTimeoutTask pending. Only a non-empty
        // list cancels the timeout.
        if (event.wifiList != null && event.wifiList.size > 0) {
            ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
            showWifiList(
                event.wifiList,
                event.hasMore
            )
        }
    }

    override fun initView() {
        // When getType() is 100, the layout is made invisible and the dialog opens at once. No
        // click listeners are set and no animation runs.
        if (getType() == 100){
            binding.scaleSearchBindWifiLayout.alpha = 0f
            showWifiDialog()
        }else{
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The new params replace the layout's existing ones, and the top margin of status-bar
            // height keeps the content below the status bar.
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context)
            binding.scaleSearchBindWifiLayout.layoutParams = layoutParams

            binding.scaleSearchBindWifiBtn.setOnClickListener { onBindButtonClick(it) }
            binding.scaleSearchWifiJumpBtn.setOnClickListener { onSkipButtonClick(it) }
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.scaleSearchBindWifiLayout)

            TransitionManager.beginDelayedTransition(binding.scaleSearchBindWifiLayout)
            // Animates the finish image's vertical bias from 0.36 to 0.48 over 500 ms through
            // onScaleAnimationUpdate.
            val animator = ValueAnimator.ofFloat(0.36f, 0.48f)
            animator.setDuration(500)
            animator.addUpdateListener {
                onScaleAnimationUpdate(constraintSet, it)
            }
            ScaleCheckLogger.logInfo("ValueAnimator start!")
            animator.start()
        }
    }


    /**
     * Sends the WIFI password to the scale.
     */
    fun startSetWifiPassword(
        deviceMac: String,
        deviceName: String,
        password: String,
        securityType: Int
    ) {
        // Stops any polling left from an earlier attempt, so old ticks do not run during this one.
        cancelWifiStatusTimer()
        showLoadDialogWithPrefix("\u8bbe\u7f6e\u5bc6\u7801")
        ScaleCheckLogger.logInfo("startSetWifiPassword\uff01\uff01\uff01\uff01")
        
        BleDeviceHelper.sendCommand(deviceMac, password, securityType)
        
        // Removing before posting keeps only one timeout pending, so a retry restarts the full 30
        // s window.
        ActivityStack.getInstance().handler.removeCallbacks(passwordTimeoutTask)
        ActivityStack.getInstance().handler.postDelayed(
            passwordTimeoutTask, 30000
        )
    }

    /**
     * Asks the scale for nearby WIFI networks.
     */
    fun startGetWifiList(deviceMac: String) {
        // Clearing the flag makes status updates from an earlier attempt be ignored until the next
        // onWifiMac.
        passwordSent = false
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().handler.postDelayed(
            wifiListTimeoutTask, 30 * 1000
        )
        ScaleCheckLogger.logInfo("startGetWifiList\uff01\uff01\uff01\uff01")
        // Lists are then handled in OnSearchWifiNameListener, and wifiListTimeoutTask covers the
        // case where no non-empty list arrives.
        BleDeviceHelper.sendUserConfig(true, deviceMac, 0, 0)

    }
}
