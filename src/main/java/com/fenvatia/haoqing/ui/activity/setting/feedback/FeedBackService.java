/*
 * Declares the Retrofit endpoints of the feedback flow: submitting a new entry, paging history,
 * fetching the type dictionary, loading one conversation, replying and finishing it. Each call
 * returns an RxJava Observable of HttpResponse, so nothing is sent until a caller subscribes. The
 * three POST calls are form-encoded and carry a Domain-Name header alongside their full URLs,
 * while the GET calls put their arguments in the query string.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * History, dictionary and conversation responses stay as raw JSONObject data, so callers parse the
 * fields they need themselves.
 */
public interface FeedBackService {


    /**
     * Every argument is a plain form field sent exactly as the caller built it, so
     * FeedbackActivity passes a comma-joined image list and an empty logFileUrl when the log
     * upload failed.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.service.example/")
    @POST("https://restapi.service.example//helpapi/android/feedback/save.d")
    Observable<HttpResponse<String>> feedback(@Field("feedbackTypes") String feedbackTypes,
                                              @Field("content") String content,
                                              @Field("phone") String phone,
                                              @Field("imageUrls") String imageUrls,
                                              @Field("module") String module,
                                              @Field("appVersion") String appVersion,
                                              @Field("sysVersion") String sysVersion,
                                              @Field("phoneModel") String phoneModel,
                                              @Field("logFileUrl") String logFileUrl);


    /**
     * 历史反馈
     */
    @GET("https://restapi.service.example//helpapi/android/feedback/history.json")
    Observable<HttpResponse<JSONObject>> getFeedbackHistoryList(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * 反馈类型
     */
    @GET("https://restapi.service.example//helpapi/android/feedback/getDictionary.json")
    Observable<HttpResponse<JSONObject>> getFeedbackTypeList();

    /**
     * 消息列表
     */
    @GET("https://restapi.service.example//helpapi/android/feedback/getDetail.json")
    Observable<HttpResponse<JSONObject>> getFeedbackChatList(@Query("id") int id);

    /**
     * 回复
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.service.example/")
    @POST("https://restapi.service.example//helpapi/android/feedback/saveReply.d")
    Observable<HttpResponse<JSONObject>> feedbackChatSendMessage(@Field("feedbackId") int id,
                                                                 @Field("content") String content);

    /**
     * 结束聊天
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.service.example/")
    @POST("https://restapi.service.example//helpapi/android/feedback/finish.d")
    Observable<HttpResponse<JSONObject>> feedbackChatFinish(@Field("feedbackId") int id);
}
