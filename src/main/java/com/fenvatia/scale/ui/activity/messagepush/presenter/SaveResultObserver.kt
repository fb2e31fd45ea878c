/*
 * Receives the response to a push settings save and inspects its data and result code. No branch
 * has any effect, so success, failure and errors look the same to whoever subscribed it.
 */
package com.fenvatia.scale.ui.activity.messagepush.presenter

import com.fenvatia.haoqing.common.HttpResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SaveResultObserver : Observer<HttpResponse<String>> {
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(bean: HttpResponse<String>) {
        // A response with null data skips the code check entirely.
        bean.data?.let {
            // The result code is read but not acted on
            if (bean.result.code == 0) {

            }
        }
    }

}
