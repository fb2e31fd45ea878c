/*
 * Turns the check-in page's actions into view states for one day at a time. actionProcessor runs
 * each action on the main thread, one after another, and process maps it either to a request or
 * straight to a state. A request's outcome is either an error message String or a result. A String
 * becomes a one-off failure copied onto the last loaded state; any other outcome goes through
 * load, which fetches the day's range and lets dayState build the list. The holder keeps the shown
 * day's start in date and the last loaded state in shown, and only load writes shown.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import android.content.Context
import app.date.DateUtils2
import app.util7.SchemeRouter
import app.util7.UserInfoUtil
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIBottomPlaceholder
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSICircleHeader
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIMoreCard
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIRows
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInCardRequest
import com.fenvatia.scale.ui.activity.healthsignin.data.SignInRequest
import com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter.HealthSignInListItemDeserializer
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInList
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

/**
 * Does the check-in page's work (the class stands nowhere in the sources; written from
 * HealthSignInViewModel, which hands it the actions, and the states the page draws): the shown day's
 * cards (punch-card/list-card.json, the signed-in user's, epoch millis from the day's start to its
 * end) under the day's calories circle (intake from the meals, burn from the exercises, the rest
 * against the day's BMR, which is also the day's recommendation: chosen here, the sources give no
 * other), the types not checked in yet and the more card; a card's changes (SignInCardRequest), a
 * habit's check-in (SignInRequest; its success dialog, on the shown day or, copied, today), a
 * card published (its watermarks asked for, then its text to the publish page), a success dialog,
 * and the diet report (the program's daily report page, its diet/dailyreport link). Each change
 * reloads the day; a failure is shown once and the list stays.
 */
class HealthSignInActionProcessHolder(context: Context, private val service: HealthSignInNetService) {

    /**
     * Only the application context is kept, so the holder does not keep a screen's context alive.
     */
    private val context: Context = context.applicationContext
    /**
     * Start of the day shown, in epoch millis; only SwitchDateAction changes it, and each load
     * reads it.
     */
    private var date: Long = DateUtils2.startOfDayMillis(System.currentTimeMillis())
    /**
     * Last state that load built; one-off states are copies of it that are emitted but not stored,
     * so the next state no longer carries their failure, dialog, jump or publish text.
     */
    private var shown = HealthSignInViewState()

    init {
        // Registered in init, so before the first request this holder sends.
        HealthSignInListItemDeserializer.register()
    }

    /**
     * concatMap waits for an action's states to complete before it starts the next, so a slow load
     * holds back later actions, and date and shown are only touched on the main thread.
     */
    fun actionProcessor(): ObservableTransformer<HealthSignInAction, HealthSignInViewState> =
        ObservableTransformer { actions -> actions.observeOn(AndroidSchedulers.mainThread()).concatMap { process(it) } }

    private fun process(action: HealthSignInAction): Observable<HealthSignInViewState> = when (action) {
        is HealthSignInAction.InitAction -> load(false)
        is HealthSignInAction.SwitchDateAction -> {
            // Normalised to the day's start, so the checks against today's start in the habit
            // check-in and in dayState hold for any time of that day.
            date = DateUtils2.startOfDayMillis(action.date)
            // true plays the header's date-switch animation and turns off the list's item
            // animation.
            load(true)
        }
        is HealthSignInAction.SignInCompletedAction -> load(false)
        is HealthSignInAction.DeleteSignInAction -> change(SignInCardRequest.delete(context, service, action.listItem))
        is HealthSignInAction.DeleteRowAction ->
            change(SignInCardRequest.deleteRow(context, service, action.listItem, action.index))
        is HealthSignInAction.DeleteGroupingAction ->
            change(SignInCardRequest.deleteGroup(context, service, action.listItem, action.name))
        is HealthSignInAction.DeleteGroupingSetAction ->
            change(SignInCardRequest.deleteSet(context, service, action.listItem, action.name, action.index))
        is HealthSignInAction.HabitSignInAction -> {
            // A copy, or a check-in while today is shown, is stamped now; on another day it is
            // stamped with that day's start, so yesterday's page without copy sends yesterday's
            // midnight.
            val time = if (action.isCopy || date == DateUtils2.startOfDayMillis(System.currentTimeMillis())) System.currentTimeMillis() else date
            SignInRequest.signInHabit(context, service, action.punchType, action.name, time)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap { outcome ->
                    if (outcome is SignInResult) {
                        // The dialog state comes first, still with the old list, then the reload's
                        // loading and day states.
                        Observable.just(shown.copy(success = outcome)).concatWith(load(false))
                    } else {
                        // Any outcome that is not a SignInResult is taken to be the error message
                        // String.
                        Observable.just(shown.copy(failure = Throwable(outcome as String)))
                    }
                }
        }
        is HealthSignInAction.PublishDynamicsAction -> SignInCardRequest.watermarks(context, service, action.listItem)
            .observeOn(AndroidSchedulers.mainThread())
            .map { outcome ->
                if (outcome is String) shown.copy(failure = Throwable(outcome)) else shown.copy(publishText = action.content)
            }
        is HealthSignInAction.ShowSuccessDialogAction -> {
            val intent = action.intent
            // The first credited item's text becomes the growth text; with no credit list, or an
            // empty one, the points count is shown as a number.
            val credit = intent.healthSignInResult.credit?.firstOrNull()
            // A negative signInDays leaves the days text empty; 0 or more is formatted into the
            // habit's day string.
            Observable.just(shown.copy(success = SignInResult(intent.punchType, intent.publishTagName, intent.publishContent,
                if (intent.signInDays >= 0) context.getString(R.string.health_sign_in_habit_punch_day, intent.signInDays) else "",
                credit?.text ?: intent.points.toString(), intent.publishTagName)))
        }
        is HealthSignInAction.JumpToDietReportAction ->
            Observable.just(shown.copy(jump = SchemeRouter.SCHEME + "://" + SchemeRouter.DIET_HOST + "/dailyreport"))
    }

    /**
     * Shared by the four delete actions: a String outcome is shown as a failure without reloading,
     * and any other outcome reloads the day.
     */
    private fun change(request: Observable<Any>): Observable<HealthSignInViewState> =
        request.observeOn(AndroidSchedulers.mainThread()).concatMap { outcome ->
            if (outcome is String) Observable.just(shown.copy(failure = Throwable(outcome))) else load(false)
        }

    /**
     * Emits a loading copy of shown first, so the list stays on screen, then the day's state or a
     * failure; a stream error, such as no network, becomes the not_network failure instead of
     * ending the action stream.
     */
    private fun load(switched: Boolean): Observable<HealthSignInViewState> {
        // date is read once, so the request range and dayState's today check use the same start.
        val day = date
        // Both ends of the range are inclusive: a start of 0 asks up to 86,399,999. A String from
        // errorOf is an error message; a missing body or data reads as an empty day.
        return service.getHealthSignInList(UserInfoUtil.getInstance().storedUId, "", day, day + DAY_MILLIS - 1)
            .subscribeOn(Schedulers.io())
            .map<Any> { response -> SignInRequest.errorOf(context, response) ?: (response.body()?.data ?: HealthSignInList()) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { outcome ->
                if (outcome is String) {
                    // A failure leaves shown as it was, so the last list remains.
                    shown.copy(failure = Throwable(outcome))
                } else {
                    // The only place shown is replaced.
                    shown = dayState(outcome as HealthSignInList, day, switched)
                    shown
                }
            }
            .onErrorReturn { shown.copy(failure = Throwable(context.getString(R.string.not_network))) }
            .startWith(shown.copy(loading = true))
    }

    private fun dayState(day: HealthSignInList, start: Long, switched: Boolean): HealthSignInViewState {
        val cards = day.cardList ?: emptyList()
        // The last BMR entry, rounded (1534.6 gives 1535); with none, the BMR of the state shown
        // before, which is 0 until a day has given one.
        val bmr = day.bmrList?.lastOrNull()?.bmr?.roundToInt() ?: shown.bmr()
        var intake = 0
        var burn = 0
        for (card in cards) {
            val calories = ExerciseDietPresenter.caloriesOf(card.content ?: emptyList())
            // Exercise types are checked first, so a type both checks accept counts as burn; types
            // neither check accepts add nothing.
            if (ExerciseDietUtils.isExerciseType(card.punchType)) {
                burn += calories
            } else if (ExerciseDietUtils.isExerciseOrDiet(card.punchType)) {
                intake += calories
            }
        }
        // Drives the return-to-today button and the state's today flag.
        val today = start == DateUtils2.startOfDayMillis(System.currentTimeMillis())
        // The budget is at least 1 so the percentages never divide by zero: a BMR of 0 and no
        // exercise give 1.
        val budget = (bmr + burn).coerceAtLeast(1)
        val kcal = context.getString(R.string.kcal)
        val rows = ArrayList<HealthSignIn>()
        // With BMR 1500, burn 300 and intake 1200: rest is 600, the first tip shows, the intake
        // share is 1200/1800 ≈ 0.67 and the exercise share 300/1800 ≈ 0.17. Intake over the budget
        // makes rest negative, picks the second tip and caps the intake share at 1. The first-load
        // animation plays only while the previously shown list is empty.
        rows.add(HSICircleHeader.builder()
            .setDietIntakeCalories("$intake $kcal")
            .setExerciseCalories("$burn $kcal")
            .setRestCalories((bmr + burn - intake).toString())
            .setSuggestTips(context.getString(R.string.health_sign_in_tips_title))
            .setCaloriesTips(context.getString(if (intake <= bmr + burn) R.string.health_sign_in_calories_tips_1 else R.string.health_sign_in_calories_tips_2))
            .setBmrPercent((intake.toFloat() / budget).coerceAtMost(1f))
            .setExercisePercent(burn.toFloat() / budget)
            .setShowSwitchDateAnimation(switched)
            .setShowReturnToday(!today)
            .setShowFirstLoadAnimation(shown.healthSignInList().isEmpty())
            .setShouldPlayAnimation(true)
            .build())
        // Card rows are numbered from 0 and waiting rows continue from the card count, so with 3
        // cards the waiting rows get 3, 4 and on.
        cards.forEachIndexed { index, card -> rows.add(HSIRows.header(context, card, index)) }
        day.waitPunchList?.forEachIndexed { index, type -> rows.add(HSIRows.waiting(context, type, cards.size + index)) }
        rows.add(HSIMoreCard(true))
        rows.add(HSIBottomPlaceholder())
        // Built fresh rather than copied, so failure, jump, publish text and dialog are cleared;
        // the recommendation is the BMR, and items animate except after a date switch.
        return HealthSignInViewState(list = rows, today = today, recommend = bmr, bmrValue = bmr,
            todayLine = context.getString(R.string.health_sign_in_food_uptake), todayText = "$intake $kcal",
            animate = !switched)
    }

    private companion object {
        /**
         * 86,400,000 ms, one 24-hour day.
         */
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
