/*
 * Subscribes with no-op callbacks, so the upstream runs while its value, completion and errors are
 * all ignored.
 */
package medal2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MedalCheckObserver : Observer<Boolean> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Boolean) {
    }


    override fun onError(e: Throwable) {
    }


}
