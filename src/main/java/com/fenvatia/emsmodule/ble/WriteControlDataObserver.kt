/*
 * Handles the result string of a control command write. A non-empty result posts a WorkingEvent on
 * the default EventBus, built from the bound bean's type and whether its state differs from 3.
 * Every call is logged.
 */
package com.fenvatia.emsmodule.ble

import com.fenvatia.haoqing.ems.EmsEventBusIds
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * 描述：写入控制命令 发送事件
 */
class WriteControlDataObserver(private val bean: com.fenvatia.emsmodule.db.EmsConfigBean) : Observer<String> {

    override fun onComplete() {
        Timber.d("tubage:startEmsWriteControlData1 onComplete")
    }

    override fun onError(e: Throwable) {
        Timber.e("tubage: startEmsWriteControlData1 error!" + e.message)
    }

    override fun onNext(t: String) {
        if (StringUtils.isNotEmpty(t)) {
//            需要设置一个启动事件
            val event = EmsEventBusIds.WorkingEvent(bean.type, bean.state != 3)
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        }
        Timber.d("fenvatia:startEmsWriteControlData1 onNext t：" + t)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
