package observer;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: the caller handles the result in onNext; a subscription, completion or
 * error it does not handle is ignored (errors are logged).
 */
public abstract class HttpObserver<T> implements Observer<T> {

    protected final Context context;

    public HttpObserver() { this(null); }

    public HttpObserver(Context context) { this.context = context; }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onError(Throwable e) {
        Log.w("HttpObserver", "request failed", e);
    }

    @Override
    public void onComplete() {}
}
