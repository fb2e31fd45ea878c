/*
 * Turns the health check-in screen's intents into view states for the MVI base class. Intents
 * arrive through a relay and pass a filter that admits one InitialIntent. Each is then mapped to
 * one action and run through the injected process holder's actionProcessor, which yields the
 * states. Values on the injected completion subject become SignInCompletedIntent instances and are
 * merged into the base class's extra intents. The resulting state stream starts at once and
 * replays its latest value.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.jakewharton.rxrelay2.PublishRelay
import com.fenvatia.scale.common.mvi.BaseViewModel
import com.fenvatia.scale.ui.activity.healthsignin.di.SignInComplete
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HealthSignInViewModel @Inject constructor(
    private val healthSignInActionProcessHolder: HealthSignInActionProcessHolder,
    @SignInComplete private val healthSignInCompleteSubject: PublishSubject<Boolean>
) : BaseViewModel<HealthSignInIntent, HealthSignInViewState>() {

    // Lets only the first InitialIntent through; every other intent passes unchanged.
    private val intentFilter: ObservableTransformer<HealthSignInIntent, HealthSignInIntent> =
        ObservableTransformer { intents ->
            intents.publish { shared ->
                Observable.merge(
                    shared.ofType(HealthSignInIntent.InitialIntent::class.java).take(1),
                    shared.filter { it !is HealthSignInIntent.InitialIntent }
                )
            }
        }

    override fun mergeExtraIntents(intents: Observable<HealthSignInIntent>): Observable<HealthSignInIntent> {
        // mergeWith interleaves the two streams in arrival order and imposes no ordering between
        // user intents and completion events.
        return super.mergeExtraIntents(intents).mergeWith(extraIntents())
    }

    private fun extraIntents(): Observable<HealthSignInIntent> {
        // The Boolean payload is ignored, so false yields a completion intent just as true does.
        // As a PublishSubject, it drops values emitted while nothing is subscribed. The type
        // argument widens the mapped type to HealthSignInIntent so it matches the return type.
        return healthSignInCompleteSubject.map<HealthSignInIntent> {
            HealthSignInIntent.SignInCompletedIntent()
        }
    }

    override fun compose(intentsSubject: PublishRelay<HealthSignInIntent>): Observable<HealthSignInViewState> {
        // The filter runs before mapping, so the sequence InitialIntent, SwitchDateIntent,
        // InitialIntent produces only InitAction and then SwitchDateAction. autoConnect(0)
        // subscribes upstream right away and stays connected, so intents are processed even with
        // no view subscribed. replay(1) hands a late subscriber the most recent state.
        return intentsSubject
            .compose(intentFilter)
            .map { actionFromIntent(it) }
            .compose(healthSignInActionProcessHolder.actionProcessor())
            .replay(1)
            .autoConnect(0)
    }

    /**
     * The when is an expression with no else branch, so it must be exhaustive. Adding an intent
     * subtype without a matching branch here stops the build. The close of a success dialog asks
     * for the day again, as a finished check-in does.
     */
    private fun actionFromIntent(intent: HealthSignInIntent): HealthSignInAction {
        // Two intents map to SignInCompletedAction, so the processor cannot tell them apart.
        return when (intent) {
            is HealthSignInIntent.InitialIntent -> HealthSignInAction.InitAction()
            is HealthSignInIntent.SwitchDateIntent -> HealthSignInAction.SwitchDateAction(intent.date)
            is HealthSignInIntent.SignInCompletedIntent -> HealthSignInAction.SignInCompletedAction()
            is HealthSignInIntent.CheckHaoqingIndexIntent -> HealthSignInAction.SignInCompletedAction()
            is HealthSignInIntent.DeleteSignInIntent -> HealthSignInAction.DeleteSignInAction(intent.listItem)
            is HealthSignInIntent.DeleteNotGroupingItemIntent -> HealthSignInAction.DeleteRowAction(
                intent.position,
                intent.listItem
            )
            is HealthSignInIntent.DeleteGroupingItemIntent -> HealthSignInAction.DeleteGroupingAction(
                intent.groupingItemName,
                intent.listItem
            )
            is HealthSignInIntent.DeleteGroupingSubItemIntent -> HealthSignInAction.DeleteGroupingSetAction(
                intent.subTitle,
                intent.position,
                intent.listItem
            )
            is HealthSignInIntent.HabitSignInIntent -> HealthSignInAction.HabitSignInAction(
                intent.punchType,
                intent.habitName,
                intent.isCopy
            )
            is HealthSignInIntent.PublishDynamicsIntent -> HealthSignInAction.PublishDynamicsAction(
                intent.listItem,
                intent.content
            )
            is HealthSignInIntent.ShowSignInSuccessDialogIntent -> HealthSignInAction.ShowSuccessDialogAction(intent)
            is HealthSignInIntent.JumpToDietAnalysisReportIntent -> HealthSignInAction.JumpToDietReportAction()
        }
    }
}
