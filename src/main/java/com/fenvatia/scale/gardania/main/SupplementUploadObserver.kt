/*
 * Receives the Boolean reply for one pending record and passes it to applyUploadResult. When the
 * record is last in its batch, it also posts UploadFinished so the data is refreshed once.
 */
package com.fenvatia.scale.gardania.main

import com.fenvatia.scale.gardania.GardaNiaEvents
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * 补传 单机自由上传 单条记录
 *
 */
class SupplementUploadObserver(
    private val presenter: GardaNiaMainUploadPresenter,
    private val bean: GardaNiaRecordBean,
    private val index: Int,
    private val list: List<GardaNiaRecordBean>
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 start ！！ 第 $index 条 ")
    }

    override fun onNext(result: Any) {
        presenter.applyUploadResult(bean, result as Boolean)
        // Example: for a list of 3, only index 2 posts the event. This depends on position, not
        // finishing order, and onError never posts it.
        if (index == list.size - 1) {
            // 最后一条上传后，一次性刷新数据
            EventBus.getDefault().post(GardaNiaEvents.UploadFinished(true))
        }
        GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 success ！！ 第 $index 条  结果： $result ")
    }

    /**
     * A failed post leaves the record's upload value unchanged, so it stays pending.
     */
    override fun onError(e: Throwable) {
        presenter.applyUploadResult(bean, false)
        GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 第 $index 条 error ！！ error: ${e.message}")
    }

    override fun onComplete() {
        GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 结束 ！！ 第 $index 条 ")
    }
}
