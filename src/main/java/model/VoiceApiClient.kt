package model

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

    companion object {
        /** The assistant API version the chat requests send (AssistantChatPresenter sends "2"). */
        const val VERSION_CODE = 2
    }
}
