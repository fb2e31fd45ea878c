package app.dralerex.challenge

import ac0.z_2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.BaseModel
import dc0.a_2

/**
 * Every loader shares one chain: the request is subscribed and disposed on obtainIoThread(), and
 * results are observed on a_2.c().
 */
class ChallengeRepository : BaseModel() {

    fun loadChallengeList(page: Int): z_2<HttpResponse<RopeV2ChallengeMainDataBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getChallengeList(page)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    /**
     * Same chain as loadChallengeList; only the service call, getChallengeList7, differs.
     */
    fun loadChallengeList7Days(page: Int): z_2<HttpResponse<RopeV2ChallengeMainDataBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getChallengeList7(page)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    fun loadHomeList(page: Int, pageSize: Int): z_2<HttpResponse<RopeV2ChallengeMainListBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getHomeList(page, pageSize)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    /**
     * requestId and userId go to the service unchanged; the response body is typed as a plain
     * String.
     */
    fun acceptFriendReply(requestId: Int, userId: Int): z_2<HttpResponse<String>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .replyFriendAccept(requestId, userId)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }

    /**
     * Mirrors acceptFriendReply but calls replyPKAccept.
     */
    fun acceptPkReply(requestId: Int, userId: Int): z_2<HttpResponse<String>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .replyPKAccept(requestId, userId)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(a_2.c())
    }
}
