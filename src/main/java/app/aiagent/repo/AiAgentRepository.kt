/*
 * Wraps each AI agent HTTP endpoint of AiAgentHttpServer as an RxJava Observable for callers such
 * as view models. Every method follows the same path: it obtains the service from
 * getRetrofitService, calls one endpoint with its arguments unchanged, subscribes on the scheduler
 * from obtainIoThread, delivers results on the Android main thread, and also runs disposal on the
 * io scheduler. No state is kept between calls. Results come as HttpResponse with a typed bean, or
 * as SimpleHttpResponse where no payload is returned.
 */
package app.aiagent.repo

import io.reactivex.Observable
import com.fenvatia.haoqing.aiagent.bean.AiAgentSettingBean
import com.fenvatia.haoqing.aiagent.bean.AiChatAudioRecognitionTextResultBean
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionResultBean
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionUniqueCodeBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionAvailableTimesBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionCreateBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordListBean
import com.fenvatia.haoqing.aiagent.bean.AiChatUploadAudioUniqueCodeBean
import com.fenvatia.haoqing.aiagent.http.AiAgentHttpServer
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Description :AI Agent相关repository
 */
class AiAgentRepository @Inject constructor() : BaseModel() {

    /**
     * Changing the scheduler chain in any one method makes it differ from the others, so callers
     * that touch views in onNext would need to switch threads themselves.
     */
    fun getAiAgentName(): Observable<HttpResponse<AiAgentSettingBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getAiAgentName()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The name is forwarded as given, with no trimming or empty check, so an empty string reaches
     * the server.
     */
    fun postRenameAgent(name: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .renameAiAgentName(name)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The response carries no bean, so callers can only tell success from failure and must refresh
     * any cached session list themselves.
     */
    fun postDelSession(sessionId: Long): Observable<SimpleHttpResponse> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .delAiChatSession(sessionId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The service argument is fixed at 1 for every call, so no caller can choose it, and changing
     * it here affects every session created through this repository.
     */
    fun createNewSession(): Observable<HttpResponse<AiChatSessionCreateBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .createNewSession(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Takes no arguments, so each call asks for the count afresh.
     */
    fun getAiChatAvailableTimes(): Observable<HttpResponse<AiChatSessionAvailableTimesBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getAiChatAvailableTimes()
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * lastId may be null and is passed through without a default.
     */
    fun getAiChatSessionList(lastId: Long?): Observable<HttpResponse<AiChatSessionRecordListBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getAiChatSessionList(lastId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * All three paging values are nullable and forwarded as-is, with no range check on size, so a
     * null or zero size goes to the server unchanged.
     */
    fun getAiChatSessionMessageHistoryList(
        sessionId: Long?,
        lastMessageId: Long?,
        size: Long?
    ): Observable<HttpResponse<AiChatSessionBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getAiChatSessionMessageHistoryList(sessionId, lastMessageId, size)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The uniqueCode string is matched by type to the String in AiChatUploadAudioUniqueCodeBean,
     * from uploadAudioFile.
     */
    fun getAudioRecognitionResult(uniqueCode: String): Observable<HttpResponse<AiChatAudioRecognitionTextResultBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getAudioRecognitionResult(uniqueCode)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Returns a single message bean for the given id.
     */
    fun getChatQuestion(messageId: Long): Observable<HttpResponse<AiChatSessionMessageBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getChatQuestion(messageId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Takes a uniqueCode string, as postRecommendQuestionRequest returns a unique-code bean.
     */
    fun getRecommendQuestionResult(uniqueCode: String): Observable<HttpResponse<AiChatRecommendQuestionResultBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .getRecommendQuestionResult(uniqueCode)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Both ids are required here, unlike the nullable paging ids above.
     */
    fun postRecommendQuestionRequest(
        sessionId: Long,
        messageId: Long
    ): Observable<HttpResponse<AiChatRecommendQuestionUniqueCodeBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .postRecommendQuestionRequest(sessionId, messageId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Returns no payload, so the caller gets only a success or failure result.
     */
    fun postRecommendTopicClick(topicId: Long): Observable<SimpleHttpResponse> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .postRecommendTopicClick(topicId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * punchType has no default and comes after defaulted parameters, so callers that skip optional
     * ones must use named arguments; for example saveFoodPunchInfo(sessionId = 5, punchType = 2)
     * sends null for messageId, foodInfo, imageUrl and extra.
     */
    fun saveFoodPunchInfo(
        sessionId: Long,
        messageId: Long? = null,
        foodInfo: String? = null,
        punchType: Int,
        imageUrl: String? = null,
        extra: String? = null
    ): Observable<HttpResponse<AiChatSessionMessageBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .saveFoodPunchInfo(sessionId, messageId, foodInfo, punchType, imageUrl, extra)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * The caller must build the multipart part, including its form name and body, before calling.
     */
    fun uploadAudioFile(audioFile: MultipartBody.Part): Observable<HttpResponse<AiChatUploadAudioUniqueCodeBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .uploadAudioFile(audioFile)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /**
     * Both ids are required, and the reply is a full message bean rather than a bare status.
     */
    fun uploadRecordSuccess(sessionId: Long, recordId: Long): Observable<HttpResponse<AiChatSessionMessageBean>> {
        return getRetrofitService(
            AiAgentHttpServer::class.java
        )
            .uploadRecordSuccess(sessionId, recordId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}
