/*
 * Wraps two JoggingHttpServer calls as Observables that do their network work and unsubscribe on
 * the IO thread, and deliver results on the main thread.
 */
package jogging.ui

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingHistoryRecordBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingSaveResponseBean
import com.fenvatia.haoqing.ui.activity.main.jogging.http.JoggingHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 范围运动历史记录 服务器接口
 */
class JoggingHistoryRepository : BaseModel() {
    /**
     * 范围运动 历史记录
     */
    fun getJoggingHistory(page: Int? = null): Observable<HttpResponse<JoggingHistoryRecordBean>> {
        // Requests the given page with a fixed page size of 30; page may be null.
        return getRetrofitService(
            JoggingHttpServer::class.java
        ).getJoggingHistoryRecord(page, 30)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


    /**
     * 范围运动数据上传
     */
    fun getJoggingTop(record: String?): Observable<HttpResponse<JoggingSaveResponseBean>> {
        // Uploads the given record string through saveJoggingRecord and returns the server's save
        // response.
        return getRetrofitService(JoggingHttpServer::class.java)
            .saveJoggingRecord(record)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }


}
