/*
 * Wraps five RopeV2HttpService requests (challenge list, seven-day challenge list, home list,
 * friend reply and PK reply) with the same threading setup. Each service comes from
 * getRetrofitService, inherited from BaseModel. The request is subscribed and unsubscribed on the
 * scheduler returned by obtainIoThread, and its results are observed on the Android main thread,
 * so observers can touch views directly. No state is kept between calls.
 */
package app.dralerex.challenge

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.http.RopeV2HttpService
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class ChallengeRepository : BaseModel() {

    fun loadChallengeList(page: Int): Observable<HttpResponse<RopeV2ChallengeMainDataBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getChallengeList(page)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same chain as loadChallengeList, but it calls getChallengeList7 and returns the same bean
     * type.
     */
    fun loadChallengeList7Days(page: Int): Observable<HttpResponse<RopeV2ChallengeMainDataBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getChallengeList7(page)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The only call here that also takes a page size, and it yields a list bean rather than the
     * main data bean.
     */
    fun loadHomeList(page: Int, pageSize: Int): Observable<HttpResponse<RopeV2ChallengeMainListBean>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .getHomeList(page, pageSize)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This and acceptPkReply take the same ids and return a String payload; only the endpoint
     * differs.
     */
    fun acceptFriendReply(requestId: Int, userId: Int): Observable<HttpResponse<String>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .replyFriendAccept(requestId, userId)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun acceptPkReply(requestId: Int, userId: Int): Observable<HttpResponse<String>> {
        return getRetrofitService(RopeV2HttpService::class.java)
            .replyPKAccept(requestId, userId)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
