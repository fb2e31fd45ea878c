package com.fenvatia.scale.ui.activity.healthsignin.home

import com.jakewharton.rxrelay2.PublishRelay
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.ui.activity.healthsignin.di.HealthSignInCompleteQualifier
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HealthSignInViewModel @Inject constructor(
    private val healthSignInActionProcessHolder: HealthSignInActionProcessHolder,
    @HealthSignInCompleteQualifier private val healthSignInCompleteSubject: PublishSubject<Boolean>
) : BaseViewModel<HealthSignInIntent, HealthSignInViewState>() {

    // Lets only the first Init intent through; every other intent passes unchanged.
    private val intentFilter: ObservableTransformer<HealthSignInIntent, HealthSignInIntent> =
        ObservableTransformer { intents ->
            intents.publish { shared ->
                Observable.merge(
                    shared.ofType(HealthSignInIntent.Init::class.java).take(1),
                    shared.filter { it !is HealthSignInIntent.Init }
                )
            }
        }

    /**
     * Adds completion events from the shared subject to the intents the base class already merges.
     */
    override fun mergeExtraIntents(intents: Observable<HealthSignInIntent>): Observable<HealthSignInIntent> {
        return super.mergeExtraIntents(intents).mergeWith(extraIntents())
    }

    private fun extraIntents(): Observable<HealthSignInIntent> {
        // Every emission becomes a SignInCompletedIntent; the Boolean value itself is ignored, so
        // false also counts as a completion.
        return healthSignInCompleteSubject.map<HealthSignInIntent> {
            HealthSignInIntent.SignInCompletedIntent()
        }
    }

    /**
     * replay(1) hands the latest view state to each new subscriber. autoConnect(0) connects at
     * once, so intents are processed even before any view subscribes, and the chain is never
     * disconnected when subscribers leave.
     */
    override fun compose(intentsSubject: PublishRelay<HealthSignInIntent>): Observable<HealthSignInViewState> {
        return intentsSubject
            .compose(intentFilter)
            .map { actionFromIntent(it) }
            .compose(healthSignInActionProcessHolder.actionProcessor())
            .replay(1)
            .autoConnect(0)
    }

    /**
     * The when is an expression with no else branch, so it must be exhaustive. Adding an intent
     * subtype without a matching branch here stops the build. Each intent's fields are passed to
     * its action in the same order.
     */
    private fun actionFromIntent(intent: HealthSignInIntent): HealthSignInAction {
        return when (intent) {
            is HealthSignInIntent.Init -> HealthSignInAction.InitAction()
            is HealthSignInIntent.SelectDateIntent -> HealthSignInAction.SelectDateAction(intent.date)
            is HealthSignInIntent.SignInCompletedIntent -> HealthSignInAction.SignInCompletedAction()
            is HealthSignInIntent.RefreshIntent -> HealthSignInAction.RefreshAction(intent.date)
            is HealthSignInIntent.DeleteRecordIntent -> HealthSignInAction.DeleteRecordAction(
                intent.recordId,
                intent.recordType,
                intent.date
            )
            is HealthSignInIntent.LoadCalendarIntent -> HealthSignInAction.LoadCalendarAction(
                intent.startDate,
                intent.endDate
            )
            is HealthSignInIntent.AddFoodIntent -> HealthSignInAction.AddFoodAction(
                intent.foods,
                intent.mealType,
                intent.date
            )
            is HealthSignInIntent.AddExerciseIntent -> HealthSignInAction.AddExerciseAction(
                intent.exercises,
                intent.exerciseType,
                intent.date
            )
            is HealthSignInIntent.EditRecordIntent -> HealthSignInAction.EditRecordAction(
                intent.record,
                intent.date
            )
            is HealthSignInIntent.SaveSignInIntent -> HealthSignInAction.SaveSignInAction(
                intent.date,
                intent.type,
                intent.name,
                intent.amount,
                intent.unit,
                intent.calories,
                intent.imageUrl,
                intent.remark
            )
            is HealthSignInIntent.ShareIntent -> HealthSignInAction.ShareAction(intent.content)
            is HealthSignInIntent.LoadMoreIntent -> HealthSignInAction.LoadMoreAction()
        }
    }
}
