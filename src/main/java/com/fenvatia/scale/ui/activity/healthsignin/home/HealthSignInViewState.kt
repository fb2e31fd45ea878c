package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.common.mvi.MviViewState
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn

/**
 * What the older check-in page draws (the class stands nowhere in the sources; written from
 * HealthSignInFragment.render): the day's list with its day, recommended calories, BMR and the
 * line it tells about today; or, once, loading, an error, a page to open, a card to publish or a
 * check-in's success dialog.
 */
data class HealthSignInViewState(
    private val list: List<HealthSignIn> = emptyList(),
    private val today: Boolean = true,
    private val recommend: Int = -1,
    private val bmrValue: Int = 0,
    private val todayLine: String = "",
    private val todayText: String = "",
    private val animate: Boolean = false,
    private val loading: Boolean = false,
    private val failure: Throwable? = null,
    private val jump: String? = null,
    private val publishText: String? = null,
    private val success: SignInResult? = null
) : MviViewState {

    fun healthSignInList() = list

    fun isToday() = today

    fun recommendCalories() = recommend

    fun bmr() = bmrValue

    fun todayTitle() = todayLine

    fun todayContent() = todayText

    fun animateItems() = animate

    fun isLoading() = loading

    fun error() = failure

    fun needJump() = jump != null

    fun jumpUrl() = jump

    fun isShowShareImage() = publishText != null

    fun shareContent() = publishText

    fun isShowSuccessDialog() = success != null

    fun successPunchType() = success?.type ?: 0

    fun successTitle() = success?.name ?: ""

    fun successContent() = success?.calories ?: ""

    fun successDays() = success?.days ?: ""

    fun successGrowthText() = success?.growthValue ?: ""

    // The diet report tips never show: the sources give no rule for when they do.
    fun isShowDietAnalysisTips() = false

    fun isShowDietAnalysisCountTips() = false

    fun dietAnalysisCount() = 0
}
