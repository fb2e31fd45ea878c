package com.fenvatia.scale.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds a subscription to the set (`disposables += subscription`, as the older pages write it). */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
