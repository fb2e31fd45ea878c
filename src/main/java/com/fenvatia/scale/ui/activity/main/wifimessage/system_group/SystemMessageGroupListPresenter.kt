/*
 * Loads the stored message-center entries for the system message types and hands them to the view.
 * getData asks MessageCenterModel for those types, moves delivery onto the main thread and passes
 * each emitted list to refreshData.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.system_group

import com.fenvatia.scale.ui.activity.main.wifimessage.MessageCenterHelper
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterModel
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.MainScheduler

class SystemMessageGroupListPresenter(private val mView: SystemMessageGroupListContract.DeviceMainViewContract) :
    SystemMessageGroupListContract.DeviceMainPresenterContract {

    private val mMessageCenterModel by lazy { MessageCenterModel() }

    override fun getData() {
        // The query runs with the view's context, so getData needs the view to be present.
        // Observing on the main thread means refreshData is always called there.
        mMessageCenterModel.queryMessageList(mView.context, MessageCenterHelper.getSystemMessageTypes())
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                object : Observer<List<MessageCenterTable>> {
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(list: List<MessageCenterTable>) {
                        mView.refreshData(list)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                }
            )
    }
}
