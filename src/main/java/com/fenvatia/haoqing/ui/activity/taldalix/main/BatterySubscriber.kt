/*
 * Receives the string results of a battery request and only logs them: each value and completion
 * at info level, failures at error level with the exception message.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger

class BatterySubscriber : Observer<String> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: String) {
        Logger.instance.info("acmehealth:getPower onNext t：$t")
    }

    override fun onError(e: Throwable) {
        Logger.instance.error("jdoe: getPower error!" + e.message)
    }

    override fun onComplete() {
        Logger.instance.info("acmehealth:getPower onComplete")
    }
}
