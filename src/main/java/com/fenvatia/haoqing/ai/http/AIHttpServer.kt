/*
 * Declares the Retrofit endpoints of the AI health assistant: chat setup and stream closing,
 * polling for a pending reply by message id, voice parameters and speech-result upload,
 * push-notification settings, message feedback and deletion, agreement consent, home modules,
 * one-tap meal punching and unread pushes. Each method only builds a request. Because the return
 * type is an RxJava Observable, nothing is sent until a caller subscribes, and the Retrofit
 * instance that creates this interface must have an RxJava call adapter registered. Results arrive
 * either as HttpResponse wrapping a bean or as SimpleHttpResponse when only success or failure is
 * reported.
 */
package com.fenvatia.haoqing.ai.http

import com.fenvatia.haoqing.ai.bean.AliSpeechRecognitionBean
import com.fenvatia.haoqing.ai.bean.AliVoiceParamBean
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.bean.ChatMessageHttpBean
import com.fenvatia.haoqing.ai.bean.ChatPushResponseDataBean
import com.fenvatia.haoqing.ai.bean.ChatPushSettingConfigListBean
import com.fenvatia.haoqing.ai.bean.ChatResponseDataBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AIHttpServer {

    /**
     * 初始化聊天消息
     * */
    @POST("assistantapi/android/chat/initChat.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun initChatMessage(
        @Field("versionCode") versionCode: Int
    ): Observable<HttpResponse<ChatMessageHttpBean>>

    /**
     * 关闭Stream
     */
    @POST("assistantapi/android/chat/closeStream.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun closeStream(
        @Field("versionCode") versionCode: Int
    ): Observable<SimpleHttpResponse>

    /**
     * 获取等待响应数据
     * */
    @GET("assistantapi/android/chat/waitResp.json")
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun queryWaitingResponse(
        @Query("versionCode") versionCode: Int,
        @Query("msgId") msgId: String
    ): Observable<HttpResponse<ChatResponseDataBean>>

    /**
     * 获取用户阿里语音配置参数
     */
    @GET("assistantapi/android/chat/getAliVoiceParam.json")
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun getAliVoiceParam(
        @Query("versionCode") versionCode: Int
    ): Observable<HttpResponse<AliVoiceParamBean>>

    /**
     * 发送语音识别结果
     */
    @POST("assistantapi/android/content-identify/punchCard.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun postSpeechRecognition(
        @Field("versionCode") versionCode: Int,
        @Field("message") message: String
    ): Observable<HttpResponse<AliSpeechRecognitionBean>>

    /**
     * 获取关闭消息通知数据
     */
    @GET("assistantapi/android/chat/notifySettings.json")
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun getAssistantPushSettingConfig(
        @Query("versionCode") versionCode: Int
    ): Observable<HttpResponse<ChatPushSettingConfigListBean>>

    /**
     * 设置关闭消息提醒
     */
    @POST("assistantapi/android/chat/notifySettings.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun postAssistantPushSettingConfig(
        @Field("versionCode") versionCode: Int,
        @Field("settings") settings: String
    ): Observable<SimpleHttpResponse>


    /**
     * AI助手消息是否有用反馈
     */
    @POST("assistantapi/android/chat/useful.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun feedbackChatMessage(
        @Field("versionCode") versionCode: Int,
        @Field("msgId") msgId: String,
        @Field("useful") useful: Int
    ): Observable<SimpleHttpResponse>


    /**
     * AI助手删除消息
     */
    @POST("assistantapi/android/chat/del.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun deleteChatMessage(
        @Field("versionCode") versionCode: Int,
        @Field("msgId") msgId: String
    ): Observable<SimpleHttpResponse>

    /**
     * AI健康助手 同意协议
     */
    @POST("assistantapi/android/chat/agreeAiAgreement.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun agreeAiPrivacy(
        @Field("versionCode") versionCode: Int,
    ): Observable<SimpleHttpResponse>

    /**
     * 获取首页模块列表
     */
    @GET("assistantapi/android/chat/homeModules.json")
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun getHomeModules(
        @Query("versionCode") versionCode: Int
    ): Observable<HttpResponse<ChatHomeModuleListBean>>

    /**
     * AI 一键饮食打卡
     */
    @POST("assistantapi/android/chat/punch-food.d")
    @FormUrlEncoded
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun punchMealRecipe(
        @Field("versionCode") versionCode: Int,
        @Field("foodId") foodId: Int,
        @Field("msgId") msgId: String,
        @Field("mealType") mealType: Int
    ): Observable<SimpleHttpResponse>

    /**
     * 获取未读的推送消息
     */
    @GET("assistantapi/android/chat/notReadPush.json")
    @Headers("Domain-Name:https://ai-assistant.example/")
    fun getPushChatMessageList(
        @Query("versionCode") versionCode: Int
    ): Observable<HttpResponse<ChatPushResponseDataBean>>
}
