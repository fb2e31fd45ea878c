package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.common.mvi.MviIntent
import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult

/**
 * What the older check-in page asks of its view model (the class stands nowhere in the sources;
 * written from HealthSignInFragment, which sends them, and the mappers beside it): open the page,
 * show a day, reload after a check-in, delete a card, a row, a grouped exercise or a set, check a
 * habit in (or copy it to today), publish a card, show a check-in's success dialog, its close, and
 * open the diet report.
 */
sealed class HealthSignInIntent : MviIntent {

    class InitialIntent : HealthSignInIntent()

    class SwitchDateIntent(val date: Long) : HealthSignInIntent()

    class SignInCompletedIntent : HealthSignInIntent()

    class DeleteSignInIntent(val listItem: HealthSignInListItem) : HealthSignInIntent()

    class DeleteNotGroupingItemIntent(val position: Int, val listItem: HealthSignInListItem, val name: String) : HealthSignInIntent()

    class DeleteGroupingItemIntent(val groupingItemName: String, val listItem: HealthSignInListItem) : HealthSignInIntent()

    class DeleteGroupingSubItemIntent(val subTitle: String, val position: Int, val listItem: HealthSignInListItem) : HealthSignInIntent()

    class HabitSignInIntent(val punchType: Int, val habitName: String, val isCopy: Boolean) : HealthSignInIntent()

    class PublishDynamicsIntent(val listItem: HealthSignInListItem, val content: String) : HealthSignInIntent()

    /** A check-in's success dialog: its title, calories text, days and growth value, and its type. */
    class ShowSignInSuccessDialogIntent(
        val healthSignInResult: HealthSignInResult,
        val signInDays: Int,
        val publishTagName: String,
        val publishContent: String,
        val imageUrl: String,
        val isWatermarked: Boolean,
        val points: Int,
        val coins: Int,
        val punchType: Int = 0
    ) : HealthSignInIntent() {
        constructor(success: HealthSignInActionResult.SignInSuccess) : this(
            success.healthSignInResult(), -1, success.title(), success.content(), success.imageUrl(),
            false, success.growthValue(), 0, success.punchType()
        )
    }

    class CheckHaoqingIndexIntent(val list: List<HealthSignIn>) : HealthSignInIntent()

    class JumpToDietAnalysisReportIntent : HealthSignInIntent()
}
