/*
 * Queues reminder candidates for a floating pet view and shows them one at a time as auto-hiding
 * bubbles. Candidates arrive from switchPage, where the evaluator collects them for a key, or from
 * onReminderEvent. Enqueueing dedupes by frequencyKey, sorts by priority and then age, and keeps
 * at most eight. showNext takes the first candidate that fits the current page, validates it
 * asynchronously, then calls tryShow. activeCandidate and displayPending gate display to one
 * bubble at a time. The generation counter makes callbacks that started before clearPending or
 * resetState do nothing.
 */
package app.syvitro

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.fenvatia.haoqing.pet.reminder.SyviTroDispatchPolicy
import com.fenvatia.haoqing.pet.reminder.SyviTroPage
import com.fenvatia.haoqing.pet.reminder.SyviTroSource
import com.fenvatia.haoqing.pet.view.PetFloatingView

class SyviTroScheduler(
    private val currentActivityProvider: () -> Activity?,
    private val floatingViewProvider: () -> PetFloatingView?,
    private val frequencyStore: SyviTroFrequencyStore = SyviTroFrequencyStore(),
    private val evaluator: SyviTroEvaluator = SyviTroEvaluator(frequencyStore)
) {
    companion object {
        /**
         * trimQueue sorts first and then drops from the tail, so once there are more than eight,
         * the lowest-priority and newest candidates are dropped.
         */
        private const val MAX_QUEUE_SIZE = 8
    }

    private val queue = mutableListOf<SyviTroCandidate>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val showNextRunnable = Runnable { showNext() }

    // 199999999 表示无效 key
    private var currentKey: Int = 199999999
    /**
     * This is non-null while a bubble is on screen, and while it is set, showNext does nothing.
     */
    private var activeCandidate: SyviTroCandidate? = null
    /**
     * This is the key whose collection was last started. A non-reset switchPage to the same key
     * returns without collecting again.
     */
    private var pendingKey: Int = 199999999
    /**
     * The value is captured before each asynchronous evaluator call and bumped by clearPending and
     * resetState. A callback whose captured value no longer matches returns without acting.
     */
    private var generation = 0
    /**
     * This is true from the moment a candidate leaves the queue until its validate callback
     * arrives, so a second showNext cannot start another validation meanwhile.
     */
    private var displayPending = false

    /**
     * 轻量级页面切换：仅更新 currentKey 并触发 showNext。
     */
    fun onPageChanged(key: Int) {
        // generation and pendingKey are left alone here. Collection callbacks for an older key are
        // still dropped, because they compare against currentKey.
        currentKey = key
        showNext()
    }

    /**
     * 页面 key 切换：reset 时先清理待处理数据，再重新收集候选项。
     */
    fun switchPage(key: Int, reset: Boolean = false) {
        if (key == 199999999) return
        if (reset) {
            clearPending()
        } else if (pendingKey == key) {
            return
        }
        currentKey = key
        pendingKey = key
        val gen = generation
        // Results arriving after a reset, or after the page moved to another key, are discarded.
        evaluator.collectCandidates(key) { candidate ->
            if (gen != generation || key != currentKey) return@collectCandidates
            enqueue(key, candidate)
        }
    }

    /**
     * 悬浮窗就绪后重新调度一次。
     */
    fun onFloatingViewReady() {
        showNext()
    }

    /**
     * 事件触发的提醒入口：PREEMPT 策略抢占显示，其余入队等待 showNext 调度。
     */
    fun onReminderEvent(type: String, key: Int) {
        if (key == 199999999) return
        // If no page key is known yet, the event's key is adopted so that the key check in enqueue
        // passes.
        if (currentKey == 199999999) {
            currentKey = key
        }
        val candidate = evaluator.getDrinkGoalCandidate(type, key) ?: return
        if (candidate.dispatchPolicy == SyviTroDispatchPolicy.PREEMPT) {
            preemptCurrent(key, candidate)
            return
        }
        enqueue(key, candidate)
    }

    private fun preemptCurrent(key: Int, candidate: SyviTroCandidate) {
        // Preemption applies only to the current key, and only to reminders not yet shown for it.
        if (key != currentKey) return
        if (frequencyStore.hasReminderShown(key, candidate.type.frequencyKey)) return

        // The scheduled showNext is cancelled and both gates are cleared, so the validated
        // candidate can show without waiting.
        mainHandler.removeCallbacks(showNextRunnable)
        activeCandidate = null
        displayPending = false

        val gen = generation
        evaluator.validate(key, candidate) { allowed ->
            if (gen != generation || key != currentKey) return@validate
            if (allowed) {
                tryShow(key, candidate, force = true)
            }
        }
    }

    /**
     * Unlike enqueue, this ignores the key and shown state and does not call showNext. It only
     * puts back a candidate that could not be shown, unless it has expired or is already queued.
     */
    private fun enqueueIfValid(candidate: SyviTroCandidate) {
        if (System.currentTimeMillis() > candidate.validUntilMs) return
        if (queue.any { it.frequencyKey == candidate.frequencyKey }) return
        queue.add(candidate)
        trimQueue()
    }

    fun showNext() {
        if (activeCandidate != null || displayPending) return
        val key = currentKey
        if (key == 199999999) return
        val floatingView = floatingViewProvider() ?: return
        val page = SyviTroPages.resolvePage(currentActivityProvider())
        // No bubble is shown on UNKNOWN or MALL pages, whatever the candidate supports.
        if (page == SyviTroPage.UNKNOWN || page == SyviTroPage.MALL) return
        if (!floatingView.stateManager.canAutoHideBubbleReminder()) return
        // If an overlay or a persistent bubble is visible, this retries in 3000 ms instead of
        // dropping the turn.
        if (floatingView.stateManager.isOverlayVisible() || floatingView.petBubbleController.isPersistentBubbleVisible()) {
            postShowNextDelayed(3000L)
            return
        }

        val candidate = pollNextFor(key, page) ?: return
        // The candidate is removed before validation so it cannot be picked twice. If it is
        // rejected, it is not put back.
        queue.remove(candidate)
        displayPending = true
        val gen = generation
        evaluator.validate(key, candidate) { allowed ->
            if (gen != generation) return@validate
            displayPending = false
            if (allowed && key == currentKey) {
                tryShow(key, candidate)
            } else {
                // The candidate was rejected or the key changed, so try the next one at once.
                showNext()
            }
        }
    }

    /**
     * With force, a candidate that cannot show is dropped, unless the view is moving or snapped.
     * Without force, it is always put back in the queue.
     */
    private fun tryShow(key: Int, candidate: SyviTroCandidate, force: Boolean = false) {
        val floatingView = floatingViewProvider()
        val page = SyviTroPages.resolvePage(currentActivityProvider())
        val motionBlocked = floatingView?.stateManager?.isMovingOrSnapped == true
        // For example, if the page is missing from supportedPages, the view is not moving and
        // force is true, the candidate is discarded.
        if (floatingView == null || page !in candidate.supportedPages || !floatingView.stateManager.canAutoHideBubbleReminder()) {
            if (!force || motionBlocked) {
                enqueueIfValid(candidate)
            }
            return
        }
        if (floatingView.stateManager.isOverlayVisible() || floatingView.petBubbleController.isPersistentBubbleVisible()) {
            if (!force) {
                enqueueIfValid(candidate)
                return
            }
            // A forced show dismisses whatever bubble blocks it and clears the active gate first.
            mainHandler.removeCallbacks(showNextRunnable)
            activeCandidate = null
            floatingView.petBubbleController.dismiss(false)
        }
        if (force) {
            // Queued copies with the same frequencyKey are removed so the reminder does not show
            // twice.
            queue.removeAll { it.frequencyKey == candidate.frequencyKey }
        }
        // This is checked again because dismissing the previous bubble may have changed the view's
        // state.
        if (!floatingView.stateManager.canAutoHideBubbleReminder()) {
            if (!force || floatingView.stateManager.isMovingOrSnapped) {
                enqueueIfValid(candidate)
            }
            return
        }

        activeCandidate = candidate
        val content = floatingView.context.getString(candidate.messageRes)
        val shown = floatingView.showAutoHideBubble(content, candidate.displayDurationMs) {
            onCandidateFinished(candidate)
        }
        if (shown) {
            // The reminder is recorded as shown only when the view accepted the bubble.
            frequencyStore.markReminderShown(key, candidate.type.frequencyKey)
            return
        }

        activeCandidate = null
        if (!force || floatingView.stateManager.isMovingOrSnapped) {
            enqueueIfValid(candidate)
        }
    }

    /**
     * The queue and displayPending are left alone, so queued reminders can still show later.
     */
    fun hideBubble() {
        mainHandler.removeCallbacks(showNextRunnable)
        activeCandidate = null
        floatingViewProvider()?.petBubbleController?.dismiss(false)
    }

    fun hideBubbleOnStop() {
        hideBubble()
    }

    fun onResume() {
        // Clears any leftover bubble before looking for the next candidate.
        hideBubble()
        showNext()
    }

    fun resetState() {
        generation++
        mainHandler.removeCallbacksAndMessages(null)
        queue.clear()
        activeCandidate = null
        displayPending = false
        pendingKey = 199999999
        evaluator.dispose()
        floatingViewProvider()?.petBubbleController?.dismiss(false)
    }

    fun onSessionEnd() {
        resetState()
    }

    /**
     * 重置全部状态后切换到新的 key。
     */
    fun resetForKey(key: Int) {
        resetState()
        currentKey = key
        // pendingKey is set back to the sentinel so that the next switchPage to this key still
        // collects candidates.
        pendingKey = 199999999
    }

    /**
     * Rejects candidates for another key, candidates already shown, and candidates already active
     * or queued, then attempts display at once.
     */
    private fun enqueue(key: Int, candidate: SyviTroCandidate) {
        if (key != currentKey) return
        if (frequencyStore.hasReminderShown(key, candidate.type.frequencyKey)) return
        if (activeCandidate?.frequencyKey == candidate.frequencyKey) return
        if (queue.any { it.frequencyKey == candidate.frequencyKey }) return
        queue.add(candidate)
        trimQueue()
        showNext()
    }

    private fun pollNextFor(key: Int, page: SyviTroPage): SyviTroCandidate? {
        val now = System.currentTimeMillis()
        // Expired candidates and candidates already shown for this key are purged before picking.
        queue.removeAll { candidate ->
            now > candidate.validUntilMs || frequencyStore.hasReminderShown(key, candidate.type.frequencyKey)
        }
        trimQueue()
        // Returns the highest-ranked candidate that supports the page. Candidates for other pages
        // stay queued.
        return queue.firstOrNull { page in it.supportedPages }
    }

    private fun trimQueue() {
        // For example, priorities 2, 5 and 5 created at times 10, 30 and 20 sort as 5@20, 5@30,
        // 2@10.
        queue.sortWith(
            compareByDescending<SyviTroCandidate> { it.type.priority }
                .thenBy { it.createdAtMs }
        )
        while (queue.size > MAX_QUEUE_SIZE) {
            queue.removeAt(queue.lastIndex)
        }
    }

    private fun onCandidateFinished(candidate: SyviTroCandidate) {
        // This only clears the gate if the finishing bubble is still the active one. After a
        // preempt, another candidate may already be active.
        if (activeCandidate?.frequencyKey == candidate.frequencyKey) {
            activeCandidate = null
        }
        postShowNextDelayed(candidate.delayAfterDismissMs)
    }

    private fun postShowNextDelayed(delayMs: Long) {
        mainHandler.removeCallbacks(showNextRunnable)
        // Any earlier scheduled run is replaced, so at most one delayed showNext is pending, and a
        // negative delay becomes zero.
        mainHandler.postDelayed(showNextRunnable, delayMs.coerceAtLeast(0L))
    }

    private fun clearPending() {
        generation++
        mainHandler.removeCallbacks(showNextRunnable)
        evaluator.dispose()
        // Only candidates with source AUTO are dropped. Candidates of any other source survive the
        // page reset.
        queue.removeAll { it.source == SyviTroSource.AUTO }
        displayPending = false
        pendingKey = 199999999
    }
}
