/*
 * Wraps two community-topic requests from the CommunityHttpServer Retrofit service as Observables.
 * Each one subscribes on the IO scheduler from obtainIoThread and delivers on the main thread, so
 * callers can update views directly in their observers.
 */
package community.topic2

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.CommunityHttpServer
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean
import com.fenvatia.haoqing.ui.base.BaseModel
import schedulers.RxSchedulers

class TopicRepository : BaseModel() {

    /**
     * 获取话题首页数据
     */
    fun getTopicHomeData2(): Observable<HttpResponse<List<TopicHomeBean>>> {
        return getRetrofitService(CommunityHttpServer::class.java).topicHomeData
                .subscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
    }

    /**
     * 获取话题子列表数据
     */
    fun getTopicChildData(
        pageNo: Int,
        pageSize: Int
    ): Observable<HttpResponse<TopicChildTotalBean>> {
        // Page number and page size are passed straight to the service, and nothing here checks
        // their range.
        return getRetrofitService(CommunityHttpServer::class.java).getTopicHomeChildData(
            pageNo, pageSize
        )
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }
}
