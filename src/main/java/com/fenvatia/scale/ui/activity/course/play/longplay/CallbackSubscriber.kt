/*
 * Adapts a no-argument callback to an Observer<String>, running it on every emitted value and on
 * error, and ignoring completion.
 */
package com.fenvatia.scale.ui.activity.course.play.longplay

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CallbackSubscriber(private val callback: () -> Unit) : Observer<String> {
    override fun onNext(t: String) = callback()
    override fun onError(e: Throwable) = callback()
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
}
