/*
 * Declares the Retrofit endpoints of the AI assistant: reading and renaming its name, the
 * remaining chat count, paging sessions and their message history, creating and deleting sessions,
 * uploading recorded audio, saving a photo record and asking for follow-up question suggestions.
 * Every method returns an RxJava Observable of a typed HttpResponse or a SimpleHttpResponse, and
 * every method sends the same Domain-Name header. Audio recognition and recommended questions each
 * take two calls: one request is posted, and a separate GET then reads the result by a uniqueCode
 * string, so the caller must keep that code between the two calls.
 */
package com.fenvatia.haoqing.aiagent.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.aiagent.bean.AiAgentSettingBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatAudioRecognitionTextResultBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionResultBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionUniqueCodeBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionAvailableTimesBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionCreateBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordListBean;
import com.fenvatia.haoqing.aiagent.bean.AiChatUploadAudioUniqueCodeBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Retrofit builds each call from the annotations: GET methods put their arguments in the query
 * string, FormUrlEncoded POST methods send form fields, and the upload sends one
 * MultipartBody.Part. Retrofit leaves out a query or form parameter whose value is null, so a null
 * lastId, lastMessageId, pageSize, messageId, imageUrl, content or punchFood is not sent at all,
 * while primitive long and int arguments are always sent. Wire names come from the annotations,
 * not the Java names: createNewSession sends its int as versionCode, and saveFoodPunchInfo sends
 * reAnswer as opt.
 */
public interface AiAgentHttpServer {

    /**
     * 发起 AI助手获取用户自定义的AI 名称请求
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiHelper/getSetting.json")
    public Observable<HttpResponse<AiAgentSettingBean>> getAiAgentName();

    /**
     * 发起 AI助手重新命令 AI 名称请求
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiHelper/setting.d")
    public Observable<SimpleHttpResponse> renameAiAgentName(@Field("name") @NonNull String name);

    /**
     * 发起 AI助手获取会话的剩余次数请求
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiChat/availableTimes.json")
    public Observable<HttpResponse<AiChatSessionAvailableTimesBean>> getAiChatAvailableTimes();

    /**
     * 发起 AI助手获取会话列表请求
     * @param lastId  上一页最后一个会话的id
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiChatSession/list.json")
    public Observable<HttpResponse<AiChatSessionRecordListBean>> getAiChatSessionList(@Query("lastId") @Nullable Long lastId);

    /**
     * 发起 AI助手获取会话的历史消息请求
     * @param chatSessionId         AI会话ID
     * @param lastMessageId         上一页最后一条消息ID
     * @param pageSize              每页大小
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiChat/listHistory.json")
    public Observable<HttpResponse<AiChatSessionBean>> getAiChatSessionMessageHistoryList(@Query("chatSessionId") @Nullable  Long chatSessionId, @Query("lastMessageId") @Nullable Long lastMessageId, @Query("pageSize") @Nullable Long pageSize);

    /**
     * 创建新会话
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiChatSession/create.d")
    public Observable<HttpResponse<AiChatSessionCreateBean>> createNewSession(@Field("versionCode") int actionType);

    /**
     * 删除AI 会话
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiChatSession/del.d")
    public Observable<SimpleHttpResponse> delAiChatSession(@Field("chatSessionId") long deleteSessionId);


    /**
     * 发起 AI助手推荐问题，更新问题列表
     * @param chatSessionId 会话ID
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiChat/getQuestion.json")
    public Observable<HttpResponse<AiChatSessionMessageBean>> getChatQuestion(@Query("chatSessionId") long chatSessionId);

    /**
     * 发起 上传语音文件请求
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @Multipart
    @POST("audio/transcriptions.d")
    public Observable<HttpResponse<AiChatUploadAudioUniqueCodeBean>> uploadAudioFile(@Part @NonNull MultipartBody.Part file);

    /**
     * 发起 获取语音识别结果请求
     * @param uniqueCode  唯一标识
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("audio/getTranscriptions.json")
    public Observable<HttpResponse<AiChatAudioRecognitionTextResultBean>> getAudioRecognitionResult(@Query("uniqueCode") @NonNull String uniqueCode);



    /**
     * 上传录音成功，发起AI问答
     * @param chatSessionId         AI会话ID
     * @param messageId             消息ID
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiChat/uploadRecordSuccess.d")
    public Observable<HttpResponse<AiChatSessionMessageBean>> uploadRecordSuccess(@Field("chatSessionId") long chatSessionId, @Field("messageId") long messageId);


    /**
     * 发起 AI 提问拍照记录，将照片的url发送到后台
     *
     * @param chatSessionId 会话ID
     * @param messageId     消息ID
     * @param imageUrl      图片的url
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiChat/saveFoodPunchInfo.d")
    public Observable<HttpResponse<AiChatSessionMessageBean>> saveFoodPunchInfo(@Field("chatSessionId") long chatSessionId,
                                                                                     @Field("messageId") @Nullable Long messageId,
                                                                                     @Field("imgUrl") @Nullable String imageUrl,
                                                                                     @Field("opt") int reAnswer,
                                                                                     @Field("content") @Nullable String content,
                                                                                     @Field("punchFood") @Nullable String punchFood);




    /**
     * 发起 生成AI 追问的推荐问题唯一标识，处理后获取推荐问题
     * @param chatSessionId         AI会话ID
     * @param messageId             消息ID
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiChat/recQuestion.d")
    public Observable<HttpResponse<AiChatRecommendQuestionUniqueCodeBean>> postRecommendQuestionRequest(@Field("chatSessionId") long chatSessionId, @Field("messageId") long messageId);

    /**
     * 发起 获取AI 追问的推荐问题结果
     * @param uniqueCode    唯一标识
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @GET("aiChat/getRecQuestionResult.json")
    public Observable<HttpResponse<AiChatRecommendQuestionResultBean>> getRecommendQuestionResult(@Query("uniqueCode") @NonNull String uniqueCode);


    /**
     * 发起 上传 AI 推荐问题记录
     *
     * @param resId     记录ID
     */
    @Headers("Domain-Name:https://assistant.example/assistantapi/android/")
    @NonNull
    @FormUrlEncoded
    @POST("aiRecommendTopic/addHint.d")
    public Observable<SimpleHttpResponse> postRecommendTopicClick(@Field("id") long resId);

}
