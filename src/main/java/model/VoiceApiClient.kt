package model

import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.bean.ChatMessageHttpBean
import com.fenvatia.haoqing.ai.bean.ChatPushResponseDataBean
import com.fenvatia.haoqing.ai.bean.ChatPushSettingConfigListBean
import com.fenvatia.haoqing.ai.http.AIHttpServer
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The AI assistant's requests (AIHttpServer): each runs on the IO thread and reports on the main
 * thread.
 */
class VoiceApiClient : BaseModel() {

    private val service: AIHttpServer
        get() = getRetrofitService(AIHttpServer::class.java)

    /** The assistant's push settings (one switch per push kind). */
    fun getPushSettings(): Observable<HttpResponse<ChatPushSettingConfigListBean>> {
        return service.getAssistantPushSettingConfig(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Saves the whole settings list, as JSON. */
    fun savePushSettings(settings: String): Observable<SimpleHttpResponse> {
        return service.postAssistantPushSettingConfig(VERSION_CODE, settings)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** The chat's opening message. */
    fun getInitChatMessage(): Observable<HttpResponse<ChatMessageHttpBean>> {
        return service.initChatMessage(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Asks the server to stop the reply it is streaming. */
    fun stopChatStream(): Observable<SimpleHttpResponse> {
        return service.closeStream(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Rates a message useful (1) or useless (2). */
    fun feedbackChatMessage(msgId: String, useful: Int): Observable<SimpleHttpResponse> {
        return service.feedbackChatMessage(VERSION_CODE, msgId, useful)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteChatRecord(msgId: String): Observable<SimpleHttpResponse> {
        return service.deleteChatMessage(VERSION_CODE, msgId)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    fun agreeAssistantPrivacy(): Observable<SimpleHttpResponse> {
        return service.agreeAiPrivacy(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** The head cards and tool boxes the chat room shows. */
    fun getHomeModules(): Observable<HttpResponse<ChatHomeModuleListBean>> {
        return service.getHomeModules(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Punches one food of a recipe message's meal. */
    fun punchRecipe(foodId: Int, msgId: String, mealType: Int): Observable<SimpleHttpResponse> {
        return service.punchMealRecipe(VERSION_CODE, foodId, msgId, mealType)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /** The pushed messages not read yet. */
    fun getPushMessages(): Observable<HttpResponse<ChatPushResponseDataBean>> {
        return service.getPushChatMessageList(VERSION_CODE)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** The assistant API version the chat requests send (AssistantChatPresenter sends "2"). */
        const val VERSION_CODE = 2
    }
}
