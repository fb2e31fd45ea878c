/*
 * Observer that ignores subscription, errors and completion. It casts each emitted value to
 * Boolean and passes it to onResult, which does nothing unless a subclass overrides it.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.system_group

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class ToggleResultObserver : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(it: Any) {
        onResult(it as Boolean)
    }

    open fun onResult(isSuccess: Boolean) {

    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
