/*
 * Displays live scale readings, resets the display when readings stall or stay at zero, and uses
 * confirmation dialogs to decide whether a finished measurement is saved. Readings arrive through
 * showProgress, which records the weight and restarts the timeouts. They also arrive through
 * showWeight, which cancels the timeouts and binds the final WeightInfo. A WeightingPresenter
 * created in initView supplies weight data and performs saves and close events; dialog buttons and
 * EventBus events lead either to updateUser or to the reset in unfinishedRunnable. initView must
 * run before the other methods, and setActivity must be called before any dialog is shown.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.haoqing.ui.view.main.WeighingLayout
import com.fenvatia.haoqing.ui.view.main.imagenumview.ImageNumListener
import com.fenvatia.haoqing.ui.weight.WeighingRootView
import app.scale.config.ScaleModels
import logging.DebugLogger
import app.dialog.NoFatTipsPopup
import app.dialog.SimpleCallback
import app.dialog.WeightChangeConfirmDialog
import java.lang.ref.WeakReference
import logging.Logger
import com.fenvatia.haoqing.ui.ActivityStack
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.settings2.SettingsChecker
import app.share.ShareHolders
import app.util7.UserInfoUtil

class ScaleWeighingView : WeighingRootView, WeightingContract.WeighingView {

    /**
     * An ImageNumListener with no overrides, handed to bindWeight in showWeight.
     */
    val listenerAdapter: ImageNumListener = object : ImageNumListener() {}

    private lateinit var weighingLayout: WeighingLayout
    /**
     * Set from each ShareHolders.ActivityHolder event and held weakly so this view does not keep
     * that activity alive; isLoading compares it with activity.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Dereferenced with !! in setListener, setScanning and setButtonsVisible, so it must be set
     * first; dialogs are only shown when it is a FragmentActivity.
     */
    private var activity: Activity? = null

    private var checkFlag = false

    private var user: UserBase? = null

    lateinit var mPresenter: WeightingPresenter

    lateinit var maiLog: DebugLogger

    /**
     * When null, isScaleEnabled and isFinished return null and showWeightText does nothing.
     */
    private var scaleBinder: SettingsChecker? = null

    /**
     * isConnected reports whether this popup is showing, and isWeighing reports the same for
     * intelligentPopup.
     */
    private var noFatPopup: NoFatTipsPopup? = null
    private var intelligentPopup: WeightChangeConfirmDialog? = null
    private var bindIntelligentPopup: WeightChangeConfirmDialog? = null

    // 当前体重
    private var currentWeight: Float = 0f
    /**
     * Keeps the zero check from being re-posted on every zero reading, so the 4-second delay
     * counts from the first zero; only resetHandler clears it.
     */
    private var zeroCheckPending = false
    private val handler = Handler()
    /**
     * The weight is checked again when this runs because a non-zero reading may have arrived
     * during the delay; only a still-zero weight resets the display.
     */
    private val checkZeroRunnable = Runnable {
        if (currentWeight == 0f) {
            maiLog.log("checkZeroRunnable run!!!")
            resetHandler()
            resetLayout()
            setLoadingVisible(false)
        }
    }

    /**
     * Resets without any check; it runs 8 seconds after the last reading, or at once when a
     * dialog's close action is chosen.
     */
    private val unfinishedRunnable = Runnable {
        maiLog.log("unfinishedRunnable run!!!")
        resetHandler()
        resetLayout()
        setLoadingVisible(false)
    }

    constructor(mContext: Context) : super(mContext)

    /**
     * For example, zero readings at 0 s, 1 s and 2 s post one check at 0 s that runs at 4 s; a
     * non-zero reading returns early without cancelling a check already posted.
     */
    fun startZeroCheckTimer() {
        if (currentWeight != 0f) return
        if (zeroCheckPending) return
        zeroCheckPending = true
        handler.removeCallbacks(checkZeroRunnable)
        handler.postDelayed(checkZeroRunnable, 4000)
    }

    /**
     * Cancels both timeouts and allows a new zero check; called when a measurement completes and
     * by both runnables.
     */
    fun resetHandler() {
        maiLog.log("resetHandle resetHandle!!!")
        zeroCheckPending = false
        handler.removeCallbacks(unfinishedRunnable)
        handler.removeCallbacks(checkZeroRunnable)
    }

    override fun isScaleEnabled(): Boolean? {
        return scaleBinder?.isEnabled
    }

    override fun isConnected(): Boolean {
        return noFatPopup != null && noFatPopup!!.isShowing
    }

    /**
     * Forwards the MAC and device name to scaleBinder for saving.
     */
    override fun showWeightText(currentScaleMac: String, currentScaleDeviceName: String) {
        scaleBinder?.saveSetting(currentScaleMac, currentScaleDeviceName)
    }

    /**
     * Any showing bind dialog is dismissed before a new one is created, so only one is tracked;
     * the first button calls onSave and the second onClose.
     */
    override fun setListener(listener: PopupListener) {
        if (bindIntelligentPopup != null && bindIntelligentPopup!!.isShowing) {
            bindIntelligentPopup!!.dismiss()
        }
        if (!activity!!.isFinishing) {
            bindIntelligentPopup = WeightChangeConfirmDialog.create(IntelligentPopupCallback(listener))
            val activity = activity
            if (activity is FragmentActivity) {
                bindIntelligentPopup?.show(activity.supportFragmentManager, "mBindIntelligentPopup")
            }
        }
    }

    override fun isWeighing(): Boolean {
        return intelligentPopup != null && intelligentPopup!!.isShowing
    }

    internal class IntelligentPopupCallback(private val listener: PopupListener) : SimpleCallback {
        override fun onFirst() {
            listener.onSave()
        }
        override fun onSecond() {
            listener.onClose()
        }
    }

    interface PopupListener {
        fun onSave()

        fun onRetry()

        fun onClose()
    }

    companion object {
        /**
         * Static through JvmField; this view only ever sets it to 1, in initView and on the no-fat
         * save action.
         */
        @JvmField
        var popupMode = 1
    }

    /**
     * A new popup is built on each call; action 0 closes it and resets the display with a close
     * event, and action 1 closes it and saves for the current user.
     */
    override fun setScanning(scanning: Boolean) {
        if (activity!!.isFinishing) return
        noFatPopup = NoFatTipsPopup(activity, scanning)
        noFatPopup?.setClippingEnabled(false)
        noFatPopup?.setActionListener(0) {
            Logger.log("tubage:mNoFatPopup again!")
            noFatPopup?.closeTips()
            getHandler().post(unfinishedRunnable)
            mPresenter.postPendingCloseEvent()
        }
        noFatPopup?.setActionListener(1) {
            Logger.log("tubage:mNoFatPopup save and update!!")
            noFatPopup?.closeTips()
            popupMode = 1
            mPresenter.updateUser(getUser())
        }
        noFatPopup?.show()

    }

    /**
     * dismissWeighing is posted whatever the flag is; when visible, after 300 ms the presenter's
     * weight info becomes a ChartShareData (title = MAC, content = device name) posted on
     * EventBus, or nothing happens if there is no weight info.
     */
    override fun setLoadingVisible(visible: Boolean) {
        handler.post {
            weighingLayout.dismissWeighing(true)
        }
        if (visible) {
            handler.postDelayed({
                val weightInfo = mPresenter.getWeightInfo() ?: return@postDelayed
                val entityToWeightChart = weightInfo.entityToWeightChart()
                val chartShareData = ScaleModels.ChartShareData(entityToWeightChart)
                chartShareData.shareTitle = weightInfo.macNo
                chartShareData.shareContent = weightInfo.deviceName
                EventBus.getDefault().post(chartShareData)
            }, 300)
        }
    }

    override fun getActivity(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setScaleBinder(iScaleBind: SettingsChecker) {
        scaleBinder = iScaleBind
    }

    override fun getAppContext(): Context {
        return context
    }

    /**
     * The family user is picked while ScaleFamilyMemberMainActivity is current, otherwise the
     * current user; the result is cached in user and must be non-null.
     */
    override fun getUser(): UserBase {
        user = if (ActivityStack.getInstance().getCurrentActivity() is ScaleFamilyMemberMainActivity) {
            UserInfoUtil.getInstance().familyUser
        } else {
            UserInfoUtil.getInstance().currentUser
        }
        return user!!
    }

    /**
     * On the first button, adults aged 18 to 80 inclusive branch: fat 0 with no fat data gives
     * setScanning(false), a failed heart rate gives setScanning(true), otherwise a save. Age 12 or
     * 81 always saves.
     */
    override fun setButtonsVisible(hasFatData: Boolean, heartRateFailed: Boolean) {
        if (intelligentPopup != null && intelligentPopup!!.isShowing) {
            intelligentPopup!!.dismiss()
        }
        if (!activity!!.isFinishing) {
            intelligentPopup = WeightChangeConfirmDialog.create(object : SimpleCallback {
                override fun onFirst() {
                    val weightInfo = mPresenter.getWeightInfo() ?: return
                    if (getUser().age in 18..80) {//成年人
                        if (weightInfo.fat == 0f && !hasFatData) {
                            maiLog.log("是本人，称重无体脂，弹窗无脂肪弹窗....")
                            setScanning(false)
                        } else {
                            if (heartRateFailed) {
                                maiLog.log("是本人，称重心率测量失败.... ")
                                setScanning(true)
                            } else {
                                maiLog.log("是本人， 正常保存....")
                                mPresenter.updateUser(getUser())
                            }
                        }
                    } else {//未成年 一律按照体重测量保存
                        maiLog.log("未成年/80岁以上老人 是本人， 正常保存....")
                        mPresenter.updateUser(getUser())
                    }
                }

                // The display is reset at once and the presenter is told the result was closed.
                override fun onSecond() {
                    getHandler().post(unfinishedRunnable)
                    mPresenter.postPendingCloseEvent()
                }
            })
            val activity = activity
            if (activity is FragmentActivity) {
                intelligentPopup?.show(activity.supportFragmentManager, "mIntelligentPopup")
            }
        }
    }

    override fun showWeight(weightInfo: WeightInfo) {
        // 本次称重完成/停止计时器
        maiLog.log("称重完成，体重：" + weightInfo.weight + " fat:" + weightInfo.fat)
        // Cancels the timeouts so the final result is not cleared by a stall or zero reset.
        resetHandler()
        handler.post { weighingLayout.bindWeight(weightInfo, listenerAdapter) }
    }

    override fun initView() {
        // The layout must be inflated before weighingLayout is looked up; it starts hidden.
        LayoutInflater.from(context).inflate(R.layout.weighting_dialog_v1, this, true)
        weighingLayout = findViewById(R.id.weighting_layout)
        weighingLayout.visibility = GONE
        weighingLayout.startDelayTime = 300
        popupMode = 1
        mPresenter = WeightingPresenter(this)
        mPresenter.init()
        maiLog = DebugLogger("weight_online")
        maiLog.log("ScaleWeighingView init!!!")

        // The isRegistered check lets initView run again without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Every reading restarts the 8-second timeout, so readings at 0 s and 5 s reset the display at
     * 13 s unless showWeight arrives first.
     */
    override fun showProgress(mac: String, weight: Float, stable: Boolean) {
        currentWeight = weight
        startZeroCheckTimer()
        startUnfinishedTimer()
        handler.post { weighingLayout.showBmiResult(weight, mac, stable) }
    }

    fun startUnfinishedTimer() {
        handler.removeCallbacks(unfinishedRunnable)
        // 开始计时
        handler.postDelayed(unfinishedRunnable, (4 + 4).toLong() * 1000)
    }

    /**
     * Returns the binder's connection flag, or null without a binder.
     */
    override fun isFinished(): Boolean? {
        return scaleBinder?.isConnected
    }

    override fun unInitView() {
        mPresenter.onResume()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        maiLog.log("ScaleWeighingView unInitView....")
    }

    // True unless the last resumed activity is known and is the one hosting this view
    override fun isLoading(): Boolean {
        if (activity != null) {
            val resumedActivity = activityRef?.get() ?: return true
            return activity != resumedActivity
        }
        return true
    }

    /**
     * Clears the bound values and turns off the loading state; the runnables call it directly
     * since they already run on the handler.
     */
    fun resetLayout() {
        weighingLayout.clearView()
        weighingLayout.setLoading(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResume(event: ShareHolders.ActivityHolder) {
        activityRef = WeakReference(event.activity)
    }

    /**
     * Saves for the current user like the no-fat popup's save action, but leaves popupMode
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhattodoSave(saveAgain: ScaleModels.NoFatSaveEvent) {
        maiLog.log("onWhattodoSave....")
        mPresenter.updateUser(getUser())
    }

    /**
     * Follows the same reset and close-event path as a dialog's second button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhattodoSaveAgain(saveAgain: ScaleModels.NoFatDismissEvent) {
        maiLog.log("onWhattodoSaveAgain....")
        getHandler().post(unfinishedRunnable)
        mPresenter.postPendingCloseEvent()
    }
}
