/*
 * Receives the result of saving a menstrual setting and ignores every signal, so a save's values,
 * errors and completion all go unanswered.
 */
package com.fenvatia.scale.ui.activity.messagepush.presenter

import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MenstrualSaveObserver:Observer<MenstrualSetBean> {
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: MenstrualSetBean) {
    }

}
