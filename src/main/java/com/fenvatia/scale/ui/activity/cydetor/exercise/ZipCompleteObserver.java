/*
 * Receives the result of the missing-file fetch started after a zip error and ends the download
 * through the presenter's onDownloadFinished. onNext only logs, so the emitted value does not
 * change the outcome.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import logging.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Finishes in onComplete, and also in onError so the button leaves its download state.
 */
class ZipCompleteObserver implements Observer<Boolean> {
    /**
     * Reaches the presenter through the listener's subscriber.
     */
    final DownloadListener listener;

    ZipCompleteObserver(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        Logger.print("owen15", "FILE_DOWNLOAD_STATUS_COMPLETE isubscribe subscribe subscribe! ");
    }

    @Override
    public void onError(Throwable e) {
        Logger.print("owen15", "downloadMissPackage onError onError onError! " + e.getMessage());
        listener.subscriber.presenter.onDownloadFinished();
    }

    @Override
    public void onComplete() {
        Logger.print("owen15", "onComplete\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
        listener.subscriber.presenter.onDownloadFinished();
    }
}
