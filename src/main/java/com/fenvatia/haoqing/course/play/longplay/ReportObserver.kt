/*
 * Receives the result of the V1 upload started in LongPlayerControlChildRope.endTrain and turns it
 * into navigation away from the course page.
 */
package com.fenvatia.haoqing.course.play.longplay

import com.fenvatia.haoqing.medal.export.MedalManager
import com.fenvatia.haoqing.medal.export.instance
import com.fenvatia.haoqing.report.DradeFenRepository
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import rope.v2.openReportFull

internal class ReportObserver(
    private val rope: LongPlayerControlChildRope,
    private val bean: UploadRopeBean): Observer<Boolean> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Boolean) {
        onSaveResult(t)
    }

    override fun onError(e: Throwable) {
        rope.exitCourse()
    }

    override fun onComplete() {}

    /**
     * A successful save with a context opens the converted V1 report; the medal grant and
     * exitCourse run on every result, and an upload error only exits.
     */
    fun onSaveResult(success: Boolean) {
        if(success && rope.parentView.context != null){
            val report = DradeFenRepository().convertRopeV1Data(bean)
            openReportFull(rope.parentView.context, 1, null, report)
        }
        // 跳绳 V1 上报成功或失败均发放
        MedalManager.instance.grantMedal(7)
        rope.exitCourse()
    }
}
