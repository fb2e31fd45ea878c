package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem

/**
 * The check-in page's work, one per intent (the class stands nowhere in the sources; written from
 * HealthSignInViewModel, which turns each intent into one, and HealthSignInActionProcessHolder,
 * which does it).
 */
sealed class HealthSignInAction {

    class InitAction : HealthSignInAction()

    class SwitchDateAction(val date: Long) : HealthSignInAction()

    class SignInCompletedAction : HealthSignInAction()

    class DeleteSignInAction(val listItem: HealthSignInListItem) : HealthSignInAction()

    class DeleteRowAction(val index: Int, val listItem: HealthSignInListItem) : HealthSignInAction()

    class DeleteGroupingAction(val name: String, val listItem: HealthSignInListItem) : HealthSignInAction()

    class DeleteGroupingSetAction(val name: String, val index: Int, val listItem: HealthSignInListItem) : HealthSignInAction()

    class HabitSignInAction(val punchType: Int, val name: String, val isCopy: Boolean) : HealthSignInAction()

    class PublishDynamicsAction(val listItem: HealthSignInListItem, val content: String) : HealthSignInAction()

    class ShowSuccessDialogAction(val intent: HealthSignInIntent.ShowSignInSuccessDialogIntent) : HealthSignInAction()

    class JumpToDietReportAction : HealthSignInAction()
}
