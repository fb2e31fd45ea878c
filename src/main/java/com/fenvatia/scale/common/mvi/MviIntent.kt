package com.fenvatia.scale.common.mvi

/**
 * The older version's MVI contracts (written from their callers, BaseViewModel and the check-in
 * page): an intent a view sends, a state it draws, the view model between them, the view.
 */
interface MviIntent

interface MviViewState

interface MviViewModel<I : MviIntent, S : MviViewState> {
    fun processIntents(intents: io.reactivex.Observable<I>)

    fun states(): io.reactivex.Observable<S>
}

interface MviView<I : MviIntent, S : MviViewState> {
    fun intents(): io.reactivex.Observable<I>

    fun render(state: S)
}
