/*
 * Decides whether pet bubble reminders for weight, meals and the drink goal should appear for a
 * user. collectCandidates runs the weight and meal checks. Each check queries data asynchronously
 * and sends a SyviTroCandidate through a callback only when its reminder applies. validate later
 * re-checks a candidate against its expiry, the shared SyviTroFrequencyStore and the same data.
 * Meal reminders depend on fixed time windows of the day, and the drink goal candidate is built on
 * request from an event string. Pending queries live in one CompositeDisposable, which dispose
 * cancels.
 */
package app.syvitro

import io.reactivex.Observable
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.pet.export.R
import com.fenvatia.haoqing.pet.reminder.SyviTroDispatchPolicy
import com.fenvatia.haoqing.pet.reminder.SyviTroSource
import com.fenvatia.haoqing.pet.reminder.SyviTroType
import app.date.DateUtils2
import app.device.WeightRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import app.locator2.ReportUseCase
import app.health.ReportEntryPoint
import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors
import logging.Logger
import app.scale.service.toProfileService

class SyviTroEvaluator(
    private val frequencyStore: SyviTroFrequencyStore = SyviTroFrequencyStore(),
) {

    /**
     * punchType selects the food entry in the health home response, and startMinute..endMinute is
     * an inclusive minute-of-day range.
     */
    data class DietWindow(
        val type: SyviTroType,
        val punchType: Int,
        val messageRes: Int,
        val startMinute: Int,
        val endMinute: Int,
    )

    /**
     * Holds every pending weight and diet subscription, so dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    // Start and end are minutes of the day.
    private val dietWindows = listOf(
        DietWindow(SyviTroType.DIET_BREAKFAST, 6, R.string.ym_pet_bubble_breakfast_notice, 7 * 60, 9 * 60 + 30),
        DietWindow(SyviTroType.DIET_LUNCH, 7, R.string.ym_pet_bubble_lunch_notice, 11 * 60 + 30, 13 * 60 + 30),
        DietWindow(SyviTroType.DIET_DINNER, 8, R.string.ym_pet_bubble_dinner_notice, 17 * 60 + 30, 19 * 60 + 30),
    )

    /**
     * This returns before any candidate arrives: each check calls onCandidate at most once, later,
     * so zero, one or two callbacks follow in no fixed order.
     */
    fun collectCandidates(userId: Int, onCandidate: (SyviTroCandidate) -> Unit) {
        checkWeightCandidate(userId, onCandidate)
        checkDietCandidate(userId, onCandidate)
    }

    /**
     * Expiry and the shown-today flag answer false at once. Only after those checks does the
     * type-specific query run, and its answer arrives later. DRINK_GOAL needs no data, so it
     * passes whenever it is unexpired and not yet shown today.
     */
    fun validate(userId: Int, candidate: SyviTroCandidate, onResult: (Boolean) -> Unit) {
        if (System.currentTimeMillis() > candidate.validUntilMs) {
            onResult(false)
            return
        }
        if (frequencyStore.hasReminderShown(userId, candidate.type.frequencyKey)) {
            onResult(false)
            return
        }
        when (candidate.type) {
            SyviTroType.WEIGHT -> checkWeightReminder(userId, onResult)
            SyviTroType.DIET_BREAKFAST,
            SyviTroType.DIET_LUNCH,
            SyviTroType.DIET_DINNER -> checkDietWindow(userId, candidate.type, onResult)
            SyviTroType.DRINK_GOAL -> onResult(true)
        }
    }

    fun dispose() {
        disposables.clear()
    }

    /**
     * No request is made outside every window or once this meal's reminder was shown today. A
     * candidate is sent only when the meal has no recorded content.
     */
    private fun checkDietCandidate(userId: Int, onCandidate: (SyviTroCandidate) -> Unit) {
        val window = currentDietWindow() ?: return
        if (frequencyStore.hasReminderShown(userId, window.type.frequencyKey)) {
            return
        }
        fetchDietFoodType(window) { hasDiet ->
            if (!hasDiet) {
                onCandidate(window.toCandidate())
            }
        }
    }

    /**
     * Fails when the clock has left the candidate's window. For example, a lunch candidate
     * validated at 17:40 finds the dinner window and answers false.
     */
    private fun checkDietWindow(userId: Int, type: SyviTroType, onResult: (Boolean) -> Unit) {
        val window = currentDietWindow()
        if (window == null || window.type != type || frequencyStore.hasReminderShown(userId, type.frequencyKey)) {
            onResult(false)
            return
        }
        fetchDietFoodType(window) { hasDiet ->
            onResult(!hasDiet)
        }
    }

    /**
     * This check skips the query entirely, and hasWeightRecordToday repeats it on the io thread.
     */
    private fun checkWeightCandidate(userId: Int, onCandidate: (SyviTroCandidate) -> Unit) {
        if (frequencyStore.hasReminderShown(userId, SyviTroType.WEIGHT.frequencyKey)) {
            return
        }
        disposables.add(
            Observable.fromCallable { hasWeightRecordToday(userId) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { hasWeight ->
                        if (hasWeight) {
                            // True here means no weight was recorded today, so the reminder is
                            // offered. Errors are only logged and send nothing.
                            onCandidate(
                                SyviTroCandidate(
                                    type = SyviTroType.WEIGHT,
                                    messageRes = R.string.ym_pet_bubble_weight_notice,
                                    source = SyviTroSource.AUTO,
                                    supportedPages = SyviTroPages.mainPages,
                                ),
                            )
                        }
                    },
                    { error ->
                        Logger.error(error, "Pet weight reminder evaluate failed")
                    },
                ),
        )
    }

    private fun checkWeightReminder(userId: Int, onResult: (Boolean) -> Unit) {
        disposables.add(
            Observable.fromCallable { hasWeightRecordToday(userId) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { hasWeight -> onResult(hasWeight) },
                    { error ->
                        Logger.error(error, "Pet weight reminder validate failed")
                        // A failed query counts as not needing the reminder.
                        onResult(false)
                    },
                ),
        )
    }

    // Returns true when no weight has been recorded today and the reminder was not shown yet.
    private fun hasWeightRecordToday(userId: Int): Boolean {
        // Checked again because this runs later on an io thread, after the caller's own check.
        if (frequencyStore.hasReminderShown(userId, SyviTroType.WEIGHT.frequencyKey)) {
            return false
        }

        // Both bounds use today's date number, so only today is queried. A failing query is logged
        // and yields false, which suppresses the reminder.
        val todayDateNum = DateUtils2.getDateNum(Date())
        return runCatching {
            WeightRepository.DEFAULT.toProfileService()
                .queryWeights(userId, todayDateNum, todayDateNum)
                .isEmpty()
        }.onFailure { error ->
            Logger.error(error, "Pet weight reminder query failed")
        }.getOrDefault(false)
    }

    // Reports true when diet content exists or the request did not succeed.
    private fun fetchDietFoodType(window: DietWindow, onResult: (Boolean) -> Unit) {
        val recordTime = DateUtils2.todaySeconds()
        disposables.add(
            EntryPointAccessors.fromApplication(AppContextHolder.getApp(), ReportEntryPoint::class.java).reportUseCase.getHealthHome(recordTime.toLong())
                .subscribe(
                    { response ->
                        if (!response.checkIsAskSuccess(false)) {
                            // Callers read true as already recorded, so an unsuccessful response
                            // suppresses the reminder.
                            onResult(true)
                            return@subscribe
                        }

                        val home = response.data as HealthHomeBean
                        val foodType = home.getFoodTypeBean(window.punchType)!!
                        onResult(foodType.hasDietContent())
                    },
                    { error ->
                        Logger.error(error, "Pet diet reminder evaluate failed")
                        // Errors follow the same rule and suppress the reminder.
                        onResult(true)
                    },
                ),
        )
    }

    private fun currentDietWindow(): DietWindow? {
        val calendar = Calendar.getInstance()
        // The windows do not overlap, so at most one matches. For example, 12:15 gives 735, inside
        // lunch's 690..810, while 10:00 gives 600, between breakfast and lunch, so the result is
        // null.
        val nowMinuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return dietWindows.firstOrNull { window ->
            nowMinuteOfDay in window.startMinute..window.endMinute
        }
    }

    /**
     * The candidate expires at the end of the window's last minute, which matches the inclusive
     * range check.
     */
    private fun DietWindow.toCandidate(): SyviTroCandidate =
        SyviTroCandidate(
            type = type,
            messageRes = messageRes,
            source = SyviTroSource.AUTO,
            supportedPages = SyviTroPages.mainPages,
            validUntilMs = minuteToMillis(endMinute),
        )

    /**
     * Any one of these signals marks the meal as recorded. A failing JSON parse counts as an empty
     * list instead of throwing.
     */
    private fun FoodsTypeBean.hasDietContent(): Boolean {
        val foodAddBeansByJson = runCatching { getFoodAddBeansByJson() }.getOrDefault(emptyList())
        return id > 0 ||
            intake > 0 ||
            isFastCard ||
            !content.isNullOrBlank() ||
            !foodAddBeans.isNullOrEmpty() ||
            foodAddBeansByJson.isNotEmpty()
    }

    /**
     * Only this exact event string yields a candidate. It is an ACTIVE candidate limited to the
     * drink page and dispatched with PREEMPT, unlike the AUTO weight and meal candidates.
     */
    fun getDrinkGoalCandidate(type: String, userId: Int): SyviTroCandidate? {
        if (type != "drink_goal_complete") {
            return null
        }
        if (frequencyStore.hasReminderShown(userId, SyviTroType.DRINK_GOAL.frequencyKey)) {
            return null
        }
        return SyviTroCandidate(
            type = SyviTroType.DRINK_GOAL,
            messageRes = R.string.ym_pet_bubble_drink_notice,
            source = SyviTroSource.ACTIVE,
            supportedPages = SyviTroPages.drinkOnlyPages,
            dispatchPolicy = SyviTroDispatchPolicy.PREEMPT,
        )
    }

    /**
     * Uses today's date from the current calendar. For example, minute 570 becomes 09:30:59.999
     * today.
     */
    private fun minuteToMillis(minuteOfDay: Int): Long =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minuteOfDay / 60)
            set(Calendar.MINUTE, minuteOfDay % 60)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
}
