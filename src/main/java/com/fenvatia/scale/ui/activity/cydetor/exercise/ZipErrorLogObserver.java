/*
 * Consumes the result of the error report sent from the listener's status 6 case; both the value
 * and any error only go to the log, leaving the screen and presenter state unchanged.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import logging.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ZipErrorLogObserver implements Observer<Boolean> {
    final DownloadListener listener;

    ZipErrorLogObserver(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        Logger.log("tubage", "FILE_DOWNLOAD_STATUS_ZIPERROR boolean:" + aBoolean);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("tubage", "FILE_DOWNLOAD_STATUS_ZIPERROR onError:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
