/*
 * Loads system-group messages from the local message repository and hands them to the view.
 * getData filters by the types from MessageCenterUtils and moves delivery to the main thread. It
 * then passes each emitted list to refreshData. Errors and completion cause no change in the view.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group

import com.fenvatia.haoqing.ui.activity.main.wifimessage.MessageCenterUtils
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 类描述：消息列表页面--系统通知组列表
 */
class SystemMessageGroupListPresenter(private val mView: SystemMessageGroupListContract.View2): SystemMessageGroupListContract.Presenter {
    /** 建立与数据库交互的请求  */
    private val messageCenterModel by lazy {
        MessageCenterRepository()
    }

    /** 获取列表数据  */
    override fun getData() {
        // The view's Context is fetched on each call. The set of types treated as system-group
        // messages is decided by getSystemGroupTypes, not here.
        messageCenterModel.getMessagesByType(mView.getContext(), MessageCenterUtils.getSystemGroupTypes())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<MessageCenterTable>> {
                override fun onSubscribe(d: Disposable) {}
                // Each emitted list is passed whole to the view, so several emissions mean several
                // refreshes.
                override fun onNext(t: List<MessageCenterTable>) {
                    mView.refreshData(t)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
