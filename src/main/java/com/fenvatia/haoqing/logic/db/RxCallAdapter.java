/*
 * Wraps a DBAccessorImpl in a cold Observable. Nothing touches the database until someone
 * subscribes. Each subscription calls createQuery once, emits its ResultHolder and completes.
 * flatMap then unwraps the holder into its value. The scheduler from ApiManager2 decides which
 * thread performs createQuery.
 */
package com.fenvatia.haoqing.logic.db;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import app.util7.ApiManager2;

public class RxCallAdapter<T> implements CallAdapter{

    @Override
    public T adapt(DBAccessorImpl accessor) {
        return (T) Observable
                .create(new ObservableOnSubscribe<ResultHolder>() {
                    @Override
                    public void subscribe(ObservableEmitter<ResultHolder> emitter) throws Exception {
                        // Emits one value and then completes. An exception from
                        // createQuery reaches the subscriber as onError.
                        emitter.onNext(accessor.createQuery());
                        emitter.onComplete();
                    }
                })
                .flatMap(new Function<ResultHolder, Observable<?>>() {
                    @Override
                    public Observable<T> apply(final ResultHolder resultHolder) throws Exception {
                        // RxJava 2 rejects null items, so a holder whose value is null reaches the
                        // subscriber as an onError with NullPointerException rather than as an
                        // item.
                        return Observable.just((T) resultHolder.value);
                    }
                })
                .subscribeOn(ApiManager2.getInstance().obtainMainThread());
    }
}
