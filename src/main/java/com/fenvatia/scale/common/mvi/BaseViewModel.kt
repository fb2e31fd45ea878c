/*
 * Base for MVI view models: intents from the view are pushed into one relay, and a subclass's
 * compose turns that relay into the state stream that states() hands out.
 */
package com.fenvatia.scale.common.mvi

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

abstract class BaseViewModel<I : MviIntent, S : MviViewState> : ViewModel(), MviViewModel<I, S> {

    private val intentsSubject: PublishRelay<I> = PublishRelay.create()
    /**
     * Lazy, so compose runs once, on the first states() call, and every later caller shares that
     * same Observable.
     */
    private val statesObservable: Observable<S> by lazy { compose(intentsSubject) }

    override fun processIntents(intents: Observable<I>) {
        // Intents, plus any extra ones a subclass merges in, are fed into the relay that compose
        // reads.
        mergeExtraIntents(intents).subscribe(intentsSubject)

    }

    override fun states(): Observable<S> = statesObservable

    /**
     * 有时我们会额外多一些不是由用户交互带来的intent  （但是请保证他不是从state的处理流程中产生的）
     */
    open fun mergeExtraIntents(intents: Observable<I>): Observable<I> = intents

    abstract fun compose(intents: PublishRelay<I>): Observable<S>

}
