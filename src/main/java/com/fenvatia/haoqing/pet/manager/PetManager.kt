/*
 * Keeps one pet floating view attached to the decorView of whichever activity is resumed, driven
 * by Application activity lifecycle callbacks and by EventBus events delivered on the main thread.
 * On resume it syncs the tracked user through switchUser and checks canShowFloating. It then calls
 * fetchAndShow, which loads info from PetFloatingRepository and hands it to showFloating;
 * showFloating attaches or reuses the view and notifies the SyviTroScheduler. When the info asks
 * for a receive dialog that cannot be shown yet, the user id is kept as pending and retried on
 * resume or when tab 0 is selected. All state lives in mutable fields of a lazily created
 * singleton; register must run before any lifecycle-driven display, and release undoes it so
 * register can run again.
 */
package com.fenvatia.haoqing.pet.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import flags.AppFlags
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean
import com.fenvatia.haoqing.pet.constants.PetDisplayMode
import com.fenvatia.haoqing.pet.constants.PetDragScope
import com.fenvatia.haoqing.pet.constants.PetForm
import com.fenvatia.haoqing.pet.constants.PetIdlePlaybackMode
import com.fenvatia.haoqing.pet.view.PetFloatingView
import logging.Logger
import app.di4.PlusMemberService
import app.di4.getRepository
import common.Containers
import app.message2.PetMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state2.UiStates
import pet.receive.PetReceiveDialog
import app.registry.ServiceRegistry
import app.syvitro.SyviTroScheduler
import app.pet.repository.PetFloatingRepository
import service.ServiceType
import service.getService
import app.animation.pag.PetSkinManager
import app.util7.UserInfoUtil

/**
 * The private constructor means the only instance is the lazy companion `instance`.
 */
class PetManager private constructor() {

    private var application: Application? = null
    /**
     * Set in onActivityResumed and cleared on pause or destroy only when the same object is
     * passed, so it is non-null from an activity's resume until its pause.
     */
    private var currentActivity: Activity? = null
    /**
     * Bound to the activity whose context created it. attachToActivity replaces it when the
     * context differs, and onActivityDestroyed releases it when its own activity dies.
     */
    private var floatingView: PetFloatingView? = null
    /**
     * Makes register idempotent; release resets it.
     */
    private var registered = false
    /**
     * canShowFloating requires this filter to return true, so while it is null the floating view
     * is never shown.
     */
    private var activityFilter: ((Activity) -> Boolean)? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Set when the receive dialog is shown or its fragment is already found, and cleared only by
     * the dismiss event or by switchUser/release.
     */
    private var receiveDialogShowing = false
    /**
     * The user for whom the dialog was already shown; showReceiveDialog refuses that user again
     * until switchUser resets this field.
     */
    private var dialogUserId: Int = 199999999
    /**
     * 199999999 marks "nothing pending": tryConsumePending returns early on it, and
     * clearPendingReceive writes it back.
     */
    private var pendingUserId: Int = 199999999

    /**
     * Number of started-but-not-stopped activities, floored at 0 in onActivityStopped.
     */
    private var startedCount = 0
    /**
     * Re-armed whenever the started count leaves or reaches zero, and consumed by the next allowed
     * resume. Example: app opens A (true, say hi) then opens B (false, no say hi).
     */
    private var resumeAllowed = true

    /**
     * Null means "not set", and showFloating then leaves the view's own width untouched.
     */
    private var bubbleMaxWidth: Int? = null
    private var bottomExtraSafeDp: Float = 50f
    /**
     * The drag scope and idle playback mode are kept here so a freshly created view in
     * attachToActivity gets the last chosen values.
     */
    private var dragScope: PetDragScope = PetDragScope.FULL_SCREEN
    private var idlePlaybackMode: PetIdlePlaybackMode = PetIdlePlaybackMode.FIXED_RANDOM

    /**
     * 存活期间禁止展示浮窗的 PetH5Activity 实例
     */
    private val blockingActivities = mutableSetOf<Activity>()

    private val petInfoCache = PetFloatingRepository()
    /**
     * Last user seen by switchUser. A different id triggers a skin reset and clears dialog and
     * pending state.
     */
    private var trackedUserId: Int = 199999999
    /**
     * The providers are lambdas, so the scheduler reads the current activity and view at each call
     * rather than a snapshot.
     */
    private val receiveController = SyviTroScheduler(
        currentActivityProvider = { currentActivity },
        floatingViewProvider = { floatingView }
    )

    private var items: List<PetMenuItem> = emptyList()

    /**
     * ALREADY_ATTACHED means the same view is already in the same activity's decorView; ATTACHED
     * means it was just added and still needs postOnReady setup.
     */
    private enum class AttachResult {
        ALREADY_ATTACHED,
        ATTACHED
    }

    /**
     * 按可见性显示或隐藏浮窗
     */
    fun refreshVisibility(visible: Boolean) {
        // No say hi here. A detached or missing view goes through a full fetch, while an attached
        // one is only made visible and its queue refreshed.
        if (visible) {
            currentActivity?.let { activity ->
                if (!canShowFloating(activity)) return

                // 如果之前被隐藏了（或者还没创建），恢复显示
                if (floatingView?.parent == null) {
                    // 尝试重新添加到当前页面
                     fetchAndShow(activity, sayHiOnAttach = false)
                } else {
                    floatingView?.visibility = View.VISIBLE
                    receiveController.onPageChanged(UserInfoUtil.getInstance().storedUId)
                }
            }
        } else {
            // Hiding also removes the view from its parent, so a later visible=true takes the
            // fetchAndShow branch.
            hideFloating()
        }
    }

    /** 设置拖动范围 */
    fun setDragScope(scope: PetDragScope) {
        dragScope = scope
        // Pushed to the live view immediately; the stored value covers views created later.
        floatingView?.dragScope = scope
    }

    /** 设置待机动画播放策略 */
    fun setIdlePlaybackMode(mode: PetIdlePlaybackMode) {
        // Returns early so the view is not touched when the mode is unchanged.
        if (idlePlaybackMode == mode) return
        idlePlaybackMode = mode
        floatingView?.idlePlaybackMode = mode
    }

    /** 切换宠物形态（蛋 <-> 宠物） */
    internal fun applyForm(form: PetForm) {
        val storedUId = UserInfoUtil.getInstance().storedUId
        // Nothing happens when the stored id equals 199999999 or no view exists.
        if (storedUId == 199999999) return
        val view = floatingView ?: return

        view.stateManager.form = form
        // Persists the per-user flag as true exactly when switching to EGG; refreshFloatingState
        // later reads a flag through isFlagSet.
        ServiceRegistry.getInstance().pet.setFlag(storedUId, form == PetForm.EGG)

        // 停止动画并重置展示状态
        view.petAnimController.stopAnimation(view.petAvatarView.pagView)
        view.petAvatarView.reset()
        view.stateManager.displayMode = PetDisplayMode.PAG_IDLE

        // The half state picks the alone layout; otherwise the full layout is used.
        if (view.stateManager.half) {
            view.showAlone()
        } else {
            view.showBaseFull()
        }

        when (form) {
            PetForm.EGG -> {
                view.petAvatarView.showEggAnimation()
            }
            PetForm.PET -> {
                view.petAnimController.start(view.petAvatarView.pagView)
            }
        }
    }

    /**
     * 注册生命周期回调
     */
    fun register(
        application: Application,
        activityFilter: ((Activity) -> Boolean)? = null
    ) {
        // A second call is ignored until release clears the flag.
        if (registered) return
        registered = true

        this.application = application
        this.activityFilter = activityFilter

        val callbacks = object : PetActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // PetH5Activity instances are tracked from creation, so the floating view stays
                // blocked for as long as any of them is alive.
                if (isPetH5Activity(activity)) {
                    blockingActivities.add(activity)
                    Logger.debug("Pet floating blocked: PetH5Activity opened, count=%s", blockingActivities.size)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Only the transition from zero started activities re-arms resumeAllowed.
                val wasStopped = startedCount == 0
                startedCount++
                if (wasStopped) {
                    resumeAllowed = true
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The floor keeps the count at 0 if a stop arrives for an activity that started
                // before registration.
                startedCount = (startedCount - 1).coerceAtLeast(0)
                // With no started activity left, the say-hi flag is re-armed and the scheduler's
                // state is reset.
                if (startedCount == 0) {
                    resumeAllowed = true
                    receiveController.resetState()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (isPetH5Activity(activity)) {
                    blockingActivities.remove(activity)
                    Logger.debug("Pet floating block released: PetH5Activity destroyed, count=%s", blockingActivities.size)
                }

                if (currentActivity === activity) currentActivity = null

                val view = floatingView
                // The view was built with this activity's context, so it is detached, released and
                // dropped instead of outliving that activity.
                if (view?.context === activity) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    view.release()
                    floatingView = null
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // The view object is kept; if the same activity resumes, attachToActivity reuses
                // it because the context still matches.
                if (currentActivity === activity) currentActivity = null
                receiveController.hideBubbleOnStop()
                floatingView?.pause()
                removeFloatingFrom(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // Set first, because isStillValid in the async fetch callbacks compares against
                // this field.
                currentActivity = activity

                val activeUserId = UserInfoUtil.getInstance().storedUId
                // The user is synced before showing, so info or dialog state from a previous user
                // is cleared first.
                switchUser(activeUserId)

                if (canShowFloating(activity)) {
                    // Read-then-clear, so only the first allowed resume after the count leaves or
                    // reaches zero says hi and forces a refresh.
                    val shouldSayHiOnAttach = resumeAllowed
                    resumeAllowed = false
                    fetchAndShow(activity, sayHiOnAttach = shouldSayHiOnAttach)
                    // 尝试补弹之前被拦截的领取弹窗
                    tryConsumePending("onActivityResumed")
                } else {
                    hideFloating()
                }
            }
        }
        lifecycleCallbacks = callbacks

        application.registerActivityLifecycleCallbacks(callbacks)

        // EventBus throws when an already registered subscriber is registered again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Seeded directly instead of through switchUser, so the first resume for the same user
        // does not reset skin or dialog state.
        trackedUserId = UserInfoUtil.getInstance().storedUId

        PetAnimationController.refreshSelectedIndex()

        PetSkinManager.checkSkinCache(trackedUserId)
    }

    /**
     * 主页 Tab 变更
     */
    fun onMainTabChanged2(tab: Int) {
        // The scheduler resumes before visibility is updated for the new tab.
        receiveController.onResume()
        updateForMainTab(tab)
        if (tab == 0) {
            // 切回首个 TAB 时尝试消费 pending
            tryConsumePending("onMainTabChanged(index=$tab)")
        }
    }

    /**
     * 会员状态更新
     */
    fun onPlusStatusUpdated() {
        val storedUId = UserInfoUtil.getInstance().storedUId
        switchUser(storedUId)
        // For 199999999 the view is hidden and the whole info cache dropped.
        if (storedUId == 199999999) {
            hideFloating()
            clearInfoCache()
            return
        }

        // Without a showable page, only the repository cache is refreshed.
        val activity = currentActivity
        if (activity != null && canShowFloating(activity)) {
            fetchAndShow(activity, sayHiOnAttach = true)
        } else {
            fetchSilently(storedUId)
        }
    }

    /**
     * 释放所有资源
     */
    fun release() {
        val callbacks = lifecycleCallbacks
        if (callbacks != null && application != null) {
            application?.unregisterActivityLifecycleCallbacks(callbacks)
        }
        lifecycleCallbacks = null

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
        floatingView?.release()
        floatingView = null
        application = null
        currentActivity = null
        registered = false

        receiveDialogShowing = false
        dialogUserId = 199999999
        pendingUserId = 199999999
        startedCount = 0
        blockingActivities.clear()
        resumeAllowed = true
        receiveController.onSessionEnd()
        clearInfoCache()
    }

    /**
     * 判断当前页面是否可展示浮窗
     */
    fun canShowFloating(activity: Activity): Boolean {
        // Any live PetH5Activity wins over everything else. Next, the filter must return true, and
        // on the main activity the current tab must be 0, 1, 2 or 4. Example: main activity on tab
        // 3 gives false.
        if (hasActiveBlockingActivity()) return false
        return activityFilter?.invoke(activity) == true && (!isMainActivity(activity) || isTabShowingPet(AppFlags.currentTabIndex))
    }

    /**
     * 将浮窗挂载到页面的 decorView
     */
    private fun attachToActivity(activity: Activity): AttachResult {
        val decorView = activity.window.decorView as FrameLayout
        val currentParent = floatingView?.parent as? ViewGroup
        // The same decorView and the same context mean nothing needs to change.
        if (currentParent === decorView && floatingView?.context === activity) {
            return AttachResult.ALREADY_ATTACHED
        }
        // A view can have only one parent, so it is removed from any previous parent before
        // addView.
        currentParent?.removeView(floatingView)
        // A new view is built when none exists or the existing one belongs to another activity;
        // the old one is released first.
        if (floatingView == null || floatingView?.context !== activity) {
            floatingView?.release()
            floatingView = PetFloatingView(activity).apply {
                setPetActionListener(object : PetFloatingView.PetActionListener {
                    override fun onOpenLink(url: String) {
                        openPetLink(url)
                    }

                    override fun onMessageCountChanged(counts: Int) {
                        // A count of 0 resets the scheduler. The cached count is stored under the
                        // currently stored user id, not a captured one.
                        if (counts == 0) receiveController.resetState()

                        petInfoCache.updateCachedCount(UserInfoUtil.getInstance().storedUId, counts)
                    }

                    override fun onReady() {
                        receiveController.onFloatingViewReady()
                    }
                })
            }
        }

        // Pushes the stored settings onto both reused and new views before adding.
        floatingView?.dragScope = dragScope
        floatingView?.bottomExtraSafeDp = bottomExtraSafeDp
        floatingView?.idlePlaybackMode = idlePlaybackMode
        // Match-parent in both directions, so the view covers the whole decorView.
        val layoutParams = createLayoutParams()
        decorView.addView(floatingView, layoutParams)
        return AttachResult.ATTACHED
    }

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 从页面移除浮窗
     */
    private fun removeFloatingFrom(activity: Activity) {
        // A safe cast with early return makes this a no-op when the decorView is not a
        // FrameLayout.
        val decorView = activity.window.decorView as? FrameLayout ?: return
        floatingView?.let { decorView.removeView(it) }
    }

    /**
     * 获取半屏高度
     */
    private fun getHalfScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Integer division, for example 2401 px gives 1200.
        return displayMetrics.heightPixels / 2
    }

    private fun isMainActivity(activity: Activity): Boolean {
        // Matches either by simple class name or by the component class name containing the
        // constant.
        return activity.javaClass.simpleName == MAIN_ACTIVITY_NAME ||
            activity.componentName?.className?.contains(MAIN_ACTIVITY_NAME) == true
    }

    /**
     * 判断该 Tab 是否展示宠物
     */
    private fun isTabShowingPet(tab:Int): Boolean{
        // TAB_INDEX_3 is excluded, so tab 3 hides the pet on the main activity.
        return tab == TAB_INDEX_0 || tab == TAB_INDEX_1 || tab == TAB_INDEX_2 || tab == TAB_INDEX_4
    }

    private fun isPetH5Activity(activity: Activity): Boolean {
        return activity.javaClass.simpleName == PET_H5_ACTIVITY_NAME ||
            activity.componentName?.className?.contains(PET_H5_ACTIVITY_NAME) == true
    }

    private fun hasActiveBlockingActivity(): Boolean {
        // Destroyed entries are pruned first, then a blocker only counts if it is neither
        // finishing nor destroyed.
        blockingActivities.removeAll { it.isDestroyed }
        return blockingActivities.any { isActivityAlive(it) }
    }

    private fun isActivityAlive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun updateForMainTab(tab: Int) {
        val activity = currentActivity
        // Only the main activity reacts to tab changes; other pages are left as they are.
        if (activity != null && isMainActivity(activity)) {

            if (!isTabShowingPet(tab)) {
                Logger.debug("Pet hidden on main tab=%s", tab)
                hideFloating()
                return
            }

            // When the tab shows a pet but another rule blocks the view, it is left unchanged
            // rather than hidden.
            if (!canShowFloating(activity)) return

            // 视图已挂载且可见时只刷新队列
            if (floatingView?.parent != null && floatingView?.visibility == View.VISIBLE) {
                receiveController.onPageChanged(UserInfoUtil.getInstance().storedUId)
            } else {
                // 否则重新拉取并展示
                fetchAndShow(activity, sayHiOnAttach = false)
            }
        }
    }

    /**
     * 本地关闭领取通知
     */
    fun onReceiveNoticeClosed(userId: Int) {
        // Always keep local UI state in sync with current logged-in user.
        switchUser(UserInfoUtil.getInstance().storedUId)
        // Ignored unless the notice belongs to the current user and that id is not 199999999.
        if (userId != UserInfoUtil.getInstance().storedUId) return
        if (userId == 199999999) return
        // Status 0 is written into the cache, and any pending dialog for this user is dropped.
        petInfoCache.updateCachedStatus(userId, 0)
        clearPendingReceive(userId, "receive notice closed locally")
    }

    /**
     * 隐藏并移除浮窗
     */
    private fun hideFloating() {
        // Hides the bubble, pauses, marks the view GONE and detaches it; the view object itself is
        // kept for reuse.
        receiveController.hideBubbleOnStop()
        floatingView?.pause()
        floatingView?.visibility = View.GONE
        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
    }

    /**
     * 校验用户与页面是否仍有效
     */
    private fun isStillValid(activity: Activity, userId: Int): Boolean {
        // Used by async callbacks. It passes only if the user, the resumed activity, its liveness
        // and canShowFloating are all unchanged since the request.
        if (UserInfoUtil.getInstance().storedUId != userId) return false
        if (currentActivity !== activity) return false
        if (!isActivityAlive(activity)) return false
        if (!canShowFloating(activity)) return false
        return true
    }

    fun dispatchPetAction(type: String) {
        val userId = UserInfoUtil.getInstance().storedUId
        // The current stored id is passed with the action type to the scheduler.
        receiveController.onReminderEvent(type, userId)
    }

    /** 在浮窗气泡中展示文本 */
    fun showPetBubble(text: String?) {
        floatingView?.petBubbleController?.showBubble(text)
    }

    fun refreshFloatingView() {
        floatingView?.refresh()
    }

    fun onExpGained(userId: Int) {
        val storedUId = UserInfoUtil.getInstance().storedUId
        switchUser(storedUId)
        // Returns when the stored id is 199999999 or the second argument is not positive.
        if (storedUId == 199999999 || userId <= 0) return

        ServiceRegistry.getInstance().pet.setFlag(storedUId, false)

        // When the cached value cannot be updated, this user's cache entry is cleared so the next
        // load refetches.
        if (!petInfoCache.updateCachedValue(storedUId,userId)) {petInfoCache.clearCache(storedUId)}

        // 已展示的蛋形态浮窗切换为宠物形态
        floatingView?.takeIf { it.parent != null && it.visibility == View.VISIBLE && it.stateManager.form == PetForm.EGG }
            ?.let { applyForm(PetForm.PET) }
    }

    /**
     * No-op for the same id. On a change it cancels skin requests, resets the old user's skin
     * without notifying, checks the new user's skin cache and re-applies the skin. It then clears
     * dialog and pending state, resets the scheduler and clears the info cache.
     */
    private fun switchUser(userId: Int) {
        if (userId == trackedUserId) return
        val previousId = trackedUserId
        trackedUserId = userId

        PetSkinManager.cancelPendingRequests()

        if (previousId != 199999999) {
            PetSkinManager.resetSkin(previousId, notify = false)
        }

        PetSkinManager.checkSkinCache(userId)

        applyPetSkin()

        dialogUserId = 199999999
        pendingUserId = 199999999
        receiveDialogShowing = false
        receiveController.switchPage(userId, reset = true)
        clearInfoCache()
    }

    fun clearInfoCache() {
        petInfoCache.clearCache()
    }

    /**
     * 展示领取弹窗
     */
    private fun showReceiveDialog(activity: Activity, userId: Int, reason: String) {
        // The dialog is shown once per user while dialogUserId holds it, and never stacked.
        if (dialogUserId == userId || receiveDialogShowing) {
            clearPendingReceive(userId, "dialog already shown or is showing")
            return
        }
        // Non-VIP users drop pending at once instead of waiting for a retry.
        if (!PlusMemberService.getRepository().isVip()) {
            Logger.debug("PetReceiveDialog blocked(%s): member not active, drop pending", reason)
            clearPendingReceive(userId, "member not active")
            return
        }

        val fragmentActivity = activity as? FragmentActivity
        // On a failed precondition, a VIP user keeps pending so tryConsumePending can retry later;
        // otherwise pending is dropped.
        if (!checkReceiveDialogPrecondition(activity, userId, reason)) {
            // 条件不满足时按会员态决策：VIP 才保留 pending 等待重试；非 VIP 直接清理
            if (!PlusMemberService.getRepository().isVip()) {
                clearPendingReceive(userId, "member not active after precondition check")
            } else {
                setPendingReceive(userId, "blocked by precondition in $reason")
            }
            return
        }

        if (fragmentActivity == null) {
            setPendingReceive(userId, "activity is not FragmentActivity")
            return
        }
        if (!isActivityAlive(fragmentActivity)) {
            return
        }

        val fragmentManager = fragmentActivity.supportFragmentManager
        // Showing a DialogFragment after state is saved throws, so the request is kept pending
        // instead.
        if (fragmentManager.isStateSaved) {
            setPendingReceive(userId, "fragment manager state saved")
            return
        }
        // A fragment with the tag already exists, so only the flag is synced.
        if (fragmentManager.findFragmentByTag(RECEIVE_DIALOG_TAG) != null) {
            receiveDialogShowing = true
            clearPendingReceive(userId, "dialog fragment already exists")
            return
        }

        // Both fields are set before show, so re-entrant calls see the dialog as already showing.
        dialogUserId = userId
        receiveDialogShowing = true
        clearPendingReceive(userId, "dialog shown")
        PetReceiveDialog.newInstance(isFromWeb = false).show(fragmentManager, RECEIVE_DIALOG_TAG)
    }
    /**
     * Checks are ordered user, VIP, main activity, tab 0, FragmentActivity and liveness, and each
     * failure logs the reason.
     */
    private fun checkReceiveDialogPrecondition(activity: Activity, userId: Int, reason: String): Boolean {
        val currentUserId = UserInfoUtil.getInstance().storedUId
        if (currentUserId != userId) {
            Logger.debug("PetReceiveDialog blocked(%s): user changed, request=%s current=%s", reason, userId, currentUserId)
            return false
        }
        if (!PlusMemberService.getRepository().isVip()) {
            Logger.debug("PetReceiveDialog blocked(%s): member not active", reason)
            return false
        }
        if (!isMainActivity(activity)) {
            Logger.debug("PetReceiveDialog blocked(%s): activity=%s", reason, activity.javaClass.simpleName)
            return false
        }
        if (AppFlags.currentTabIndex != 0) {
            Logger.debug("PetReceiveDialog blocked(%s): tab=%s", reason, AppFlags.currentTabIndex)
            return false
        }
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null) {
            Logger.debug("PetReceiveDialog blocked(%s): not FragmentActivity", reason)
            return false
        }
        if (!isActivityAlive(fragmentActivity)) {
            Logger.debug("PetReceiveDialog blocked(%s): activity not shown", reason)
            return false
        }
        return true
    }

    /**
     * pending set/clear
     */
    private fun setPendingReceive(userId: Int, reason: String) {
        if (pendingUserId != userId) {
            Logger.debug("PetReceiveDialog pending set: userId=%s, reason=%s", userId, reason)
        } else {
            Logger.debug("PetReceiveDialog pending keep: userId=%s, reason=%s", userId, reason)
        }
        // Only one pending user is kept; a new id overwrites the previous one.
        pendingUserId = userId
    }

    private fun clearPendingReceive(userId: Int, reason: String) {
        // Only clears when the id matches, so a clear for another user leaves the current pending
        // untouched.
        if (pendingUserId != userId) return
        Logger.debug("PetReceiveDialog pending clear: userId=%s, reason=%s", userId, reason)
        pendingUserId = 199999999
    }

    /**
     * 尝试消费被拦截的领取弹窗
     */
    private fun tryConsumePending(reason: String) {
        val pending = pendingUserId
        if (pending == 199999999) return
        val activity = currentActivity ?: return
        val storedUId = UserInfoUtil.getInstance().storedUId
        // switchUser may itself reset pendingUserId, which is why the pending value is read into a
        // local first.
        switchUser(storedUId)
        if (storedUId != pending) {
            // pending 对应的是其他用户
            clearPendingReceive(pending, "pending dropped because user changed before consume ($reason)")
            return
        }
        Logger.debug("PetReceiveDialog try consume pending(%s), userId=%s", reason, storedUId)
        showReceiveDialog(activity, storedUId, "pending consume: $reason")
    }

    /**
     * 后台静默刷新宠物信息
     */
    private fun fetchSilently(userId: Int) {
        // The refresh is always forced; a failure is only logged and the cache is not touched.
        petInfoCache.loadInfo(userId, forceRefresh = true, onSuccess = { data ->
            Logger.debug("Pet entry silent refreshed, userId=%s, petId=%s", userId, data.id)
        }, onError = { throwable ->
            Logger.warn(throwable, "Pet entry silent refresh failed, keep cache. userId=%s", userId)
        })
    }

    /**
     * 拉取宠物信息并展示浮窗
     */
    private fun fetchAndShow(
        activity: Activity,
        sayHiOnAttach: Boolean,
        onHeartbeatLoaded: ((PetFloatingInfoBean) -> Unit)? = null
    ) {
        val storedUId = UserInfoUtil.getInstance().storedUId
        // The user is synced before loading; for 199999999 the view is hidden and the callback
        // gets an empty bean.
        switchUser(storedUId)
        if (storedUId == 199999999) {
            hideFloating()
            onHeartbeatLoaded?.invoke(PetFloatingInfoBean())
            return
        }

        // sayHiOnAttach doubles as forceRefresh. Both callbacks re-check isStillValid, since the
        // page or user may have changed before they run.
        petInfoCache.loadInfo(storedUId, forceRefresh = sayHiOnAttach, onSuccess = {
            if (!isStillValid(activity, storedUId)) return@loadInfo
            showFloating(
                activity = activity,
                userId = storedUId,
                info = it,
                sayHiOnAttach = sayHiOnAttach,
                onHeartbeatLoaded = onHeartbeatLoaded
            )
        }, onError = {
            if (!isStillValid(activity, storedUId)) return@loadInfo
            hideFloating()
            onHeartbeatLoaded?.invoke(PetFloatingInfoBean())
        })
    }

    fun showIfAllowed(sayHiOnAttach: Boolean = true) {
        val activity = currentActivity ?: return
        // Needs a resumed activity that passes canShowFloating; otherwise nothing happens.
        if (!canShowFloating(activity)) return
        fetchAndShow(activity, sayHiOnAttach = sayHiOnAttach)
    }

    /**
     * 按存储的位置与模式重置浮窗展示
     */
    private fun refreshFloatingState(activity: Activity) {
        val view = floatingView ?: return
        val userId = UserInfoUtil.getInstance().storedUId
        // The value from getInt3, queried with half the screen height, is used as the view's Y
        // position below.
        val shouldBeFull = ServiceRegistry.getInstance().pet.getInt3(userId, getHalfScreenHeight(activity))
        val shouldAlone = ServiceRegistry.getInstance().pet.isFlagSet(userId)
        val currentForm = view.stateManager.form

        // 重置前收回气泡
        view.petBubbleController?.hideBubble()

        // The state is reset and the animation stopped before half and position are applied. The
        // form read beforehand is then replayed.
        view.stateManager.reset()
        view.petAnimController.stopAnimation(view.petAvatarView.pagView)

        // 先设置 alone 状态，再显示
        view.stateManager.half = shouldAlone
        view.setPositionY(shouldBeFull)

        if (shouldAlone) {
            view.petAvatarView.reset()
            view.showAlone()
            view.stateManager.displayMode = PetDisplayMode.PAG_IDLE
            when (currentForm) {
                PetForm.EGG -> {
                    view.petAvatarView.showEggAnimation()
                }
                PetForm.PET -> {
                    view.petAnimController.start(view.petAvatarView.pagView)
                }
            }
        } else {
            view.showBaseFull()
            view.petAvatarView.reset()
            view.stateManager.displayMode = PetDisplayMode.PAG_IDLE
            when (currentForm) {
                PetForm.EGG -> {
                    view.petAvatarView.showEggAnimation()
                }
                PetForm.PET -> {
                    view.petAnimController.start(view.petAvatarView.pagView)
                }
            }
        }
    }

    /**
     * 显示浮窗
     */
    private fun showFloating(
        activity: Activity,
        userId: Int,
        info: PetFloatingInfoBean,
        sayHiOnAttach: Boolean,
        onHeartbeatLoaded: ((PetFloatingInfoBean) -> Unit)? = null
    ) {
        // Checked again because showFloating runs from an async callback.
        if (!isStillValid(activity, userId)) return
        // An id of 0 or below, or a non-VIP user, hides the view. Example: id 0 with
        // receivePetNotice 1 still tries the receive dialog; id -1 only clears pending.
        if (info.id <= 0L || !PlusMemberService.getRepository().isVip()) {
            hideFloating()
            onHeartbeatLoaded?.invoke(info)
            if (info.id == 0L && info.receivePetNotice == 1) {
                showReceiveDialog(activity, userId, "refresh callback")
            } else {
                clearPendingReceive(userId, "latest info does not require receive dialog")
            }
            return
        }

        val attachResult = attachToActivity(activity)
        val view = floatingView ?: return

        if (attachResult == AttachResult.ATTACHED) {
            // A newly attached view stays INVISIBLE until postOnReady has applied position and
            // form, so it does not flash in a default state.
            view.visibility = View.INVISIBLE
        }

        bubbleMaxWidth?.let { view.bubbleMaxWidth = it }
        view.bottomExtraSafeDp = bottomExtraSafeDp

        applyPetInfo(userId, info)

        // A reused view is already laid out, so the scheduler is notified right away.
        if (attachResult == AttachResult.ALREADY_ATTACHED) {
            receiveController.onPageChanged(userId)
            receiveController.switchPage(userId, reset = sayHiOnAttach)
            onHeartbeatLoaded?.invoke(info)
        } else {
            view.postOnReady {
                // Skipped if the view was replaced or the page became invalid before the ready
                // callback.
                if (floatingView !== view) return@postOnReady
                if (!isStillValid(activity, userId)) return@postOnReady

                refreshFloatingState(activity)
                floatingView?.visibility = View.VISIBLE
                view.onAttached()

                receiveController.onPageChanged(userId)
                receiveController.switchPage(userId, reset = sayHiOnAttach)

                onHeartbeatLoaded?.invoke(info)
            }
        }
        // Both the attached and the reused paths make the same receive-dialog decision as the
        // hidden path above.
        val containsReceive = info.id == 0L && info.receivePetNotice == 1
        if (containsReceive) showReceiveDialog(activity, userId, "refresh callback")
        else clearPendingReceive(userId, "latest info does not require receive dialog")
    }

    private fun applyPetInfo(userId: Int, info: PetFloatingInfoBean) {
        petInfoCache.storeInfo(userId, info)
        floatingView?.applyInfo(info)
        // The per-user flag is set when the level is 0 or below.
        ServiceRegistry.getInstance().pet.setFlag(userId, info.level <= 0)
    }

    private fun openPetLink(url: String) {
        ServiceType.getService().openLink(url)
    }

    fun setBubbleMaxWidth(widthPx: Int) {
        bubbleMaxWidth = widthPx
        floatingView?.bubbleMaxWidth = widthPx
    }

    fun setBottomExtraSafeDpValue(dp: Float) {
        // NaN and negatives are clamped to 0, for example -3f becomes 0f, while 12.5f is kept.
        val normalized = if (dp.isNaN() || dp < 0f) 0f else dp
        bottomExtraSafeDp = normalized
        floatingView?.bottomExtraSafeDp = normalized
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(ignored: Containers.Result2) {
        onPlusStatusUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetReceiveDialogDismiss(ignored: UiStates.EmptyState) {
        receiveDialogShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetReceiveSuccess(event: UiStates.MessageState) {
        val activity = currentActivity ?: return
        // Refetches with forceRefresh. Afterwards, unless event.visibility is true, it opens
        // event.message or else latest.linkUrl, and does nothing if both are null.
        fetchAndShow(activity, sayHiOnAttach = true) { latest ->
            if (event.visibility) return@fetchAndShow
            openPetLink(event.message ?: latest.linkUrl ?: return@fetchAndShow)
        }
    }

    /** 重置浮窗动画并按当前形态重新展示 */
    private fun applyPetSkin() {
        val view = floatingView ?: return

        // The animating flag is cleared and the display mode reset to PAG_IDLE before the current
        // form is replayed with the new skin.
        view.petAnimController.stopAnimation(view.petAvatarView.pagView)
        view.petAvatarView.reset()
        view.stateManager.animating = false
        view.stateManager.displayMode = PetDisplayMode.PAG_IDLE

        // 根据当前形态恢复对应展示
        when (view.stateManager.form) {
            PetForm.EGG -> {
                view.petAvatarView.showEggAnimation()
            }
            PetForm.PET -> {
                view.petAnimController.start(view.petAvatarView.pagView)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetSkinChanged(event: UiStates.RangeState) {
        // Only skin changes whose start value equals the current stored id are applied.
        if (event.start != UserInfoUtil.getInstance().storedUId) return
        applyPetSkin()
    }

    companion object {
        /**
         * Activities are matched by these names through simple name or component class name, not
         * by class reference.
         */
        private const val MAIN_ACTIVITY_NAME = "NewMainActivity"
        private const val PET_H5_ACTIVITY_NAME = "PetH5Activity"
        private const val RECEIVE_DIALOG_TAG = "pet_receive_dialog"
        const val TAB_INDEX_0 = 0
        const val TAB_INDEX_1 = 1
        const val TAB_INDEX_2 = 2
        const val TAB_INDEX_3 = 3
        const val TAB_INDEX_4 = 4

        /**
         * Kotlin's default lazy is synchronized, so the instance is created once on first access.
         */
        private val lazyInstance = lazy {
            PetManager()
        }
        val instance: PetManager by lazyInstance
    }
}
