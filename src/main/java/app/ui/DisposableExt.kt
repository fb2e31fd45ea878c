package app.ui

import io.reactivex.disposables.Disposable

/** Disposes this subscription unless it is already disposed. */
fun Disposable.safeDispose() {
    if (!isDisposed) {
        dispose()
    }
}
