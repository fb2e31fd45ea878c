/*
 * Takes the local rows found for a new summary's start time and saves the summary. With a match,
 * it updates that row, reusing the first row's s_id; with none, it inserts a new row. Either way
 * it then hands the bean to presenter.uploadRecord.
 */
package com.fenvatia.scale.gardania.main

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import gardania.dao.GardaNiaRecordDao
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *  本地单机/自由放松完整记录
 */
class LocalRecordObserver(
    private val bean: GardaNiaRecordBean,
    private val presenter: GardaNiaMainUploadPresenter
) : Observer<List<GardaNiaRecordBean>> {
    override fun onSubscribe(d: Disposable) {
        GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 查询本地记录是否存在 start")
    }

    override fun onNext(t: List<GardaNiaRecordBean>) {
        if (t.isNotEmpty()) {
            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 本地有记录 更新 ${t.size}")
            bean.run {
                // Copying s_id makes the update hit the existing row rather than adding a
                // duplicate; if several rows match, only the first is used.
                s_id = t[0].s_id
            }
            GardaNiaRecordDao(MainApplication.mContext).update(bean) // 更新
            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 本地有记录 更新 完成")
        } else {
            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 本地无记录 插入 ")
            GardaNiaRecordDao(MainApplication.mContext).create(bean)// 插入
            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 本地无记录 插入 完成")
        }
        // 存储完成后，上传
        presenter.uploadRecord(bean)
    }

    /**
     * On a query error the summary is neither saved nor uploaded.
     */
    override fun onError(e: Throwable) {
        GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 查询本地记录 error:${e.message}")
    }

    override fun onComplete() {
        GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 存储本地完成！！")
    }
}
