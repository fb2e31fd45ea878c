/*
 * Consumes the result of the report carrying a failed download's URL, sent from the listener's
 * status 7 case; its value and any error only go to the log, leaving the screen and presenter
 * state as they are.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import logging.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ZipErrorReportObserver implements Observer<Boolean> {
    final DownloadListener listener;

    ZipErrorReportObserver(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        Logger.log("tubage", "FILE_DOWNLOAD_STATUS_ZIPERROR1111 boolean:" + aBoolean);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("tubage", "FILE_DOWNLOAD_STATUS_ZIPERROR11111 onError:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
