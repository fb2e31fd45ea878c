/*
 * Shows a weighing overlay that connects a scale binding (ScaleBinder) to ScaleWeighingPresenter.
 * Each live reading updates WeighingLayout and restarts two Handler timers: one ends the weighing
 * if the reading has stayed zero for 4 s, the other if no finished result arrives within 8 s of
 * the last reading. A finished result cancels both timers and shows the result. The save, cancel
 * and dismiss choices in the dialogs either save through the presenter or post the unfinished
 * runnable and reset it. initView must run first because it creates the presenter, log and layout,
 * and setActivity must be called before any dialog is shown.
 */
package com.fenvatia.scale.scale.activity.weighting

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.WeightInfo
import com.fenvatia.scale.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.dialog.CheckUserDialog
import com.fenvatia.scale.ui.dialog.NoFatPopup
import com.fenvatia.scale.ui.view.main.WeighingLayout
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumListener
import com.fenvatia.scale.ui.weight.WeighingRootView
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.EventMessages
import unnamed.MaiLog

class ScaleWeighingView(mContext: Context) : WeighingRootView(mContext), WeighingContract.View2 {

    lateinit var mPresenter: ScaleWeighingPresenter
    lateinit var maiLog: MaiLog

    /**
     * Overwritten on every getUser call and read only there.
     */
    private var cachedUser: UserBase? = null
    private var currentWeight = 0f
    /**
     * Stays true from arming the zero check until resetHandle, so the 4 s timer is armed once per
     * weighing rather than restarted on each zero reading.
     */
    private var zeroCheckPending = false

    private val handler = Handler()
    private lateinit var weighingLayout: WeighingLayout
    private var activity: Activity? = null
    /**
     * Last activity reported by ActivityResumeEvent; isActivityChanged compares it with activity.
     */
    private var resumedActivity: Activity? = null
    private var scaleBinder: ScaleBinder? = null
    private var noFatPopup: NoFatPopup? = null
    private var checkUserDialog: CheckUserDialog? = null
    private var retryDialog: CheckUserDialog? = null
    private var enabled = false

    // Ends the weighing if the scale still reads zero when this runs
    private val checkZeroRunnable = Runnable { onCheckZero() }

    // Ends the weighing when no finished result arrived in time
    private val unfinishedRunnable = Runnable { onUnfinishingWeighing() }

    /**
     * Handed to WeighingLayout.showWeightResult when a result is shown.
     */
    val listenerAdapter: ImageNumListener = ListenerAdapter()

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setScaleBinder(iScaleBind: ScaleBinder) {
        this.scaleBinder = iScaleBind
    }

    /**
     * Rechecks the weight when the timer fires, so a nonzero reading that arrived in the meantime
     * cancels the ending. zeroCheckPending then stays true, and no new zero check is armed until
     * resetHandle runs.
     */
    private fun onCheckZero() {
        if (currentWeight == 0f) {
            maiLog.log("checkZeroRunnable run!!!")
            resetHandle()
            resetWeighingLayout()
            endWeighing(false)
        }
    }

    /**
     * Ends the weighing unsaved whatever the current weight, because it runs only when no finished
     * result arrived.
     */
    private fun onUnfinishingWeighing() {
        maiLog.log("unfinishedRunnable run!!!")
        resetHandle()
        resetWeighingLayout()
        endWeighing(false)
    }

    /**
     * Called when a result finishes and from both timeout paths, so neither timer can fire after
     * the weighing is over.
     */
    private fun resetHandle() {
        maiLog.log("resetHandle resetHandle!!!")
        zeroCheckPending = false
        handler.removeCallbacks(unfinishedRunnable)
        handler.removeCallbacks(checkZeroRunnable)
    }

    private fun resetWeighingLayout() {
        weighingLayout.reset()
        weighingLayout.setProcessingVisible(false)
    }

    /**
     * Removing first restarts the countdown from each reading: readings at 0 s and 5 s make the
     * timeout fire at 13 s.
     */
    private fun scheduleUnfinished() {
        handler.removeCallbacks(unfinishedRunnable)
        handler.postDelayed(unfinishedRunnable, 8000)
    }

    /**
     * Example: the first zero reading at 0 s arms the check for 4 s, and later zero readings leave
     * that time unchanged.
     */
    private fun scheduleZeroCheck() {
        if (currentWeight == 0f && !zeroCheckPending) {
            zeroCheckPending = true
            handler.removeCallbacks(checkZeroRunnable)
            handler.postDelayed(checkZeroRunnable, 4000)
        }
    }

    /**
     * Null when no binder has been set.
     */
    override fun isConnected(): Boolean? {
        return scaleBinder?.isConnected
    }

    override fun isNoFatPopupShowing(): Boolean {
        return noFatPopup?.isShowing == true
    }

    /**
     * Returns without a popup while the activity is finishing. activity must already be set, since
     * it is dereferenced with !!.
     */
    override fun showNoFatPopup() {
        if (activity!!.isFinishing) return

        noFatPopup = NoFatPopup(activity!!)
        noFatPopup?.apply {
            isClippingEnabled = false
            // First button: ends the weighing through unfinishedRunnable and resets the presenter.
            setOnButtonClickListener(0) { v ->
                Timber.d("devtag:mNoFatPopup again!")
                noFatPopup?.dismissPopup()

                getHandler().post(unfinishedRunnable)
                mPresenter.resetWeighing()
            }
            // Second button: sets the shared popupState to 1 and saves for the user chosen by
            // getUser.
            setOnButtonClickListener(1) { v ->
                Timber.d("devtag:mNoFatPopup save and update!!")
                noFatPopup?.dismissPopup()
                popupState = 1

                mPresenter.saveWeightInfo(getUser())
            }
            show()
        }
    }

    override fun isMeasuring(): Boolean? {
        return scaleBinder?.isMeasuring
    }

    // ========== 生命周期 ==========

    override fun initView() {
        inflate(context, R.layout.weighting_dialog_v1, this)
        weighingLayout = findViewById(R.id.weighting_layout)
        weighingLayout.visibility = View.GONE
        weighingLayout.setStartDelayTime(300)

        // popupState lives in the companion object, so this resets it for every instance.
        popupState = 1
        mPresenter = ScaleWeighingPresenter(this)
        mPresenter.init()
        maiLog = MaiLog("weight_online")
        maiLog.log("ScaleWeighingView init!!!")
        // The check keeps a second initView call from registering the view twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun unInitView() {
        mPresenter.release()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        maiLog.log("ScaleWeighingView unInitView....")
    }


    /**
     * The weight is stored before scheduling so that scheduleZeroCheck tests this reading. The
     * layout update is posted to the handler's looper, which is the thread that built the view.
     */
    override fun onWeightChanging(mac: String, weight: Float) {
        currentWeight = weight
        scheduleZeroCheck()
        scheduleUnfinished()
        handler.post { weighingLayout.updateWeight(weight, mac) }
    }

    override fun onWeighingFinished(weightInfo: WeightInfo) {
        maiLog.log("称重完成，体重：${weightInfo.weight} fat:${weightInfo.fat}")
        // Cancels both timeouts so a completed result is not ended as unfinished.
        resetHandle()
        handler.post {
            weighingLayout.showWeightResult(weightInfo, listenerAdapter)
        }
    }

    override fun getActivity(): Activity? {
        return activity
    }

    override fun getAppContext(): Context {
        return MainApplication.mContext!!
    }

    /**
     * Picks the family user when ScaleFamilyMemberMainActivity is on top, otherwise the main user.
     * The !! throws if the chosen user is null.
     */
    override fun getUser(): UserBase {
        cachedUser = if (ActivityStack.getInstance().topActivity is ScaleFamilyMemberMainActivity) {
            UserManager.getInstance().familyUser
        } else {
            UserManager.getInstance().mainUser
        }
        return cachedUser!!
    }

    override fun isCheckUserDialogShowing(): Boolean {
        return checkUserDialog?.isShowing == true
    }

    /**
     * Treated as changed when either activity is unknown; otherwise the two references are
     * compared.
     */
    override fun isActivityChanged(): Boolean {
        if (activity == null || resumedActivity == null) {
            return true
        }
        return activity != resumedActivity
    }

    /**
     * Dismisses an earlier dialog first so only one is on screen.
     */
    override fun showCheckUserDialog(skipNoFatCheck: Boolean) {
        checkUserDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        if (activity!!.isFinishing) return

        checkUserDialog = CheckUserDialog(activity!!)
        checkUserDialog?.apply {
            setSaveDialogListener(object : CheckUserDialog.SaveDialogListener {
                override fun onSave() {
                    // Example: fat 0 and age 30 with skipNoFatCheck false shows the no-fat popup.
                    // Age 17, a nonzero fat, or skipNoFatCheck true saves directly.
                    if ((mPresenter.currentWeightInfo.fat == 0f && getUser().age >= 18) && !skipNoFatCheck) {
                        showNoFatPopup()
                        AnalyticsTracker.trackEvent("c_home_saveweight_n")
                    } else {
                        AnalyticsTracker.trackEvent("c_home_saveweight_y")
                        mPresenter.saveWeightInfo(getUser())
                    }
                }

                override fun onCancel() {
                    AnalyticsTracker.trackEvent("c_home_saveweight_n")
                    getHandler().post(unfinishedRunnable)
                    mPresenter.resetWeighing()
                }

                override fun onDismiss() {
                    getHandler().post(unfinishedRunnable)
                    mPresenter.resetWeighing()
                }
            })
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * The dismiss is always posted. When saving, a chart event carrying the current result's mac
     * and device name is posted 300 ms later.
     */
    override fun endWeighing(save: Boolean) {
        handler.post { weighingLayout.dismiss(true) }
        if (save) {
            handler.postDelayed({
                var event = EventMessages.WeightChartEvent(mPresenter.currentWeightInfo.entityToWeightChart());
                event.macNo = mPresenter.currentWeightInfo.macNo;
                event.deviceName = mPresenter.currentWeightInfo.deviceName;
                EventBus.getDefault().post(event);
            }, 300)
        }
    }

    override fun updateCurrentScale(currentScaleMac: String, currentScaleDeviceName: String) {
        scaleBinder?.setCurrentScale(currentScaleMac, currentScaleDeviceName)
    }

    // ========== 事件订阅 ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResume(event: EventMessages.ActivityResumeEvent) {
        // Delivered on the main thread, so it is ordered with the handler work posted there.
        resumedActivity = event.activity
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhattodoSave(saveAgain: EventMessages.SaveEvent) {
        maiLog.log("onWhattodoSave....")
        // Saves for whichever user getUser picks at the moment the event arrives.
        mPresenter.saveWeightInfo(getUser())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhattodoSaveAgain(saveAgain: EventMessages.FailPopupEvent) {
        maiLog.log("onWhattodoSaveAgain....")
        // Same end-and-reset path as cancelling the check dialog.
        getHandler().post(unfinishedRunnable)
        mPresenter.resetWeighing()
    }

    // ========== 辅助方法 ==========

    private class ListenerAdapter : ImageNumListener()

    /**
     * Works like showCheckUserDialog but forwards the choices to the given callback instead of the
     * presenter.
     */
    override fun showRetryDialog(listener: WeighingDialogCallback) {
        retryDialog?.apply {
            if (isShowing) dismiss()
        }
        if (activity!!.isFinishing) return

        retryDialog = CheckUserDialog(activity!!)
        retryDialog?.apply {
            setSaveDialogListener(DialogCallbackAdapter(listener))
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Forwards dialog events to the callback; with a null callback every event does nothing.
     */
    private class DialogCallbackAdapter(private val listener: WeighingDialogCallback?) :
        CheckUserDialog.SaveDialogListener {
        override fun onSave() {
            listener?.onDismiss()
        }

        override fun onCancel() {
            listener?.onCancel()
        }

        override fun onDismiss() {
            listener?.onSave()
        }
    }

    interface WeighingDialogCallback {
        fun onSave()
        fun onCancel()
        fun onDismiss()
    }

    companion object {

        @JvmField
        var popupState: Int = 1
    }

}
