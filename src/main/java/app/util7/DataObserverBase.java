package app.util7;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that ignores every signal; subclasses override the ones they use. Unlike a
 * DisposableObserver it keeps no subscription state, so one instance can be subscribed again.
 */
public class DataObserverBase implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
