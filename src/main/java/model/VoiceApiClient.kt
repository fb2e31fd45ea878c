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

    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())

    /** The assistant's push settings (one switch per push kind). */
    fun getPushSettings(): Observable<HttpResponse<ChatPushSettingConfigListBean>> {
        return service.getAssistantPushSettingConfig(VERSION_CODE).onMain()
    }

    /** Saves the whole settings list, as JSON. */
    fun savePushSettings(settings: String): Observable<SimpleHttpResponse> {
        return service.postAssistantPushSettingConfig(VERSION_CODE, settings).onMain()
    }

    /** The chat's opening message. */
    fun getInitChatMessage(): Observable<HttpResponse<ChatMessageHttpBean>> {
        return service.initChatMessage(VERSION_CODE).onMain()
    }

    /** Asks the server to stop the reply it is streaming. */
    fun stopChatStream(): Observable<SimpleHttpResponse> {
        return service.closeStream(VERSION_CODE).onMain()
    }

    /** Rates a message useful (1) or useless (2). */
    fun feedbackChatMessage(msgId: String, useful: Int): Observable<SimpleHttpResponse> {
        return service.feedbackChatMessage(VERSION_CODE, msgId, useful).onMain()
    }

    fun deleteChatRecord(msgId: String): Observable<SimpleHttpResponse> {
        return service.deleteChatMessage(VERSION_CODE, msgId).onMain()
    }

    fun agreeAssistantPrivacy(): Observable<SimpleHttpResponse> {
        return service.agreeAiPrivacy(VERSION_CODE).onMain()
    }

    /** The head cards and tool boxes the chat room shows. */
    fun getHomeModules(): Observable<HttpResponse<ChatHomeModuleListBean>> {
        return service.getHomeModules(VERSION_CODE).onMain()
    }

    /** Punches one food of a recipe message's meal. */
    fun punchRecipe(foodId: Int, msgId: String, mealType: Int): Observable<SimpleHttpResponse> {
        return service.punchMealRecipe(VERSION_CODE, foodId, msgId, mealType).onMain()
    }

    /** The pushed messages not read yet. */
    fun getPushMessages(): Observable<HttpResponse<ChatPushResponseDataBean>> {
        return service.getPushChatMessageList(VERSION_CODE).onMain()
    }

    companion object {
        /** The assistant API version the chat requests send (AssistantChatPresenter sends "2"). */
        const val VERSION_CODE = 2
    }
}
