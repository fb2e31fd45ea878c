/*
 * Loads the messages of the types returned by MessageTypes.getRankTypes() through a lazily created
 * MessageCenterRepository and hands each emitted list to the view. Only onNext acts. The
 * subscribe, error and complete callbacks are empty, so a failure leaves the view as it was.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group

import observer.HttpObserver
import com.fenvatia.haoqing.ui.activity.main.wifimessage.MessageTypes
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import schedulers.RxSchedulers
import io.reactivex.disposables.Disposable

/**
 * 系统消息
 */
class SystemMessageGroupPresenter(private val mView: SystemGroupContract.View) : SystemGroupContract.Presenter {
    private val model by lazy { MessageCenterRepository() }

    /**
     * mView.context must be usable when getData runs, because the repository query takes it.
     */
    override fun getData() {
        model.getMessagesByType(mView.context, MessageTypes.getRankTypes()).observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<List<MessageCenterTable>>() {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(list: List<MessageCenterTable>) {
                    mView.refreshData(list)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
}
