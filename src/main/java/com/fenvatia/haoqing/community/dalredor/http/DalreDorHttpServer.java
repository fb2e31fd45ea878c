/*
 * Retrofit service for the space feature: creating, leaving and breaking up a space, member
 * interactions, recruit status, detail, tips, score rank, data boards and the join-application
 * flow. Every method sends prefix in a Domain-Name header alongside its relative path. POST
 * methods are form-encoded and send their arguments as fields, while GET methods send theirs as
 * query parameters. Each call returns an Observable, so no request is made until something
 * subscribes. Most responses wrap a typed body in HttpResponse; reportViewEffect uses
 * SimpleHttpResponse, and the plain actions return an untyped JSONObject body.
 */
package com.fenvatia.haoqing.community.dalredor.http;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalListBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDataBoardExtBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDetailBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorScoreRankListBean;
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorTipBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Calls fall into three groups. Lifecycle posts send only versionCode. Member, rank and board
 * calls are keyed by spaceId, and the rank and board calls also take a dateNum. The application
 * flow covers postDalreDorRequest, which accepts a nullable spaceId or spaceCode plus content;
 * getApprovalList, which pages by a nullable lastApplicationTime; and agree or refuse, which act
 * on one applicationId. Retrofit leaves out a null field or query value, so a null
 * lastApplicationTime sends the list request with no time parameter.
 */
public interface DalreDorHttpServer {
    /**
     * Interface constants are implicitly static and final, so this one value feeds every
     * Domain-Name header below; changing it moves all endpoints together.
     */
    String prefix = "https://restapi.vendor.example/weightlossbuddy/android/";

    //建空间
    @Headers("Domain-Name:" + prefix)
    @POST("space/create.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> createDalreDor(@Field("versionCode") int versionCode);

    //退空间
    @Headers("Domain-Name:" + prefix)
    @POST("space/exit.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> exitDalreDor(@Field("versionCode") int versionCode);

    //断空间
    @Headers("Domain-Name:" + prefix)
    @POST("space/breakUp.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> breakupDalreDor(@Field("versionCode") int versionCode);

    //互赏
    @Headers("Domain-Name:" + prefix)
    @POST("space/member/interact.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> interactWithMember(@Field("spaceId") long spaceId,
                                                @Field("toMemberId") long spaceMemberId,
                                                @Field("type") int type);

    //切换空间招募状态
    @Headers("Domain-Name:" + prefix)
    @POST("space/recruitStatusSet.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> switchRecruitStatus(@Field("spaceId") long spaceId,
                                             @Field("opt") int opt);

    /**
     * Takes no arguments, unlike the member endpoints that pass spaceId, so the caller does not
     * choose which space's detail comes back.
     */
    @Headers("Domain-Name:" + prefix)
    @GET("space/detail.json")
    @NonNull
    Observable<HttpResponse<DalreDorDetailBean>> getDalreDorDetail();

    //上报展示点位使用
    @Headers("Domain-Name:" + prefix)
    @POST("space/reportViewEffect.d")
    @FormUrlEncoded
    @NonNull
    Observable<SimpleHttpResponse> reportViewEffect(@Field("spaceId") long spaceId);

    /**
     * Like getDalreDorDetail, it takes no arguments and returns its bean wrapped in HttpResponse,
     * whereas the reportViewEffect post above yields only SimpleHttpResponse.
     */
    @Headers("Domain-Name:" + prefix)
    @GET("space/getTip.json")
    @NonNull
    Observable<HttpResponse<DalreDorTipBean>> getDalreDorTip();

    //互赏排行榜
    @Headers("Domain-Name:" + prefix)
    @GET("space/member/getScoreRank.json")
    @NonNull
    Observable<HttpResponse<DalreDorScoreRankListBean>> getDalreDorScoreRank(@Query("spaceId") long spaceId,
                                                                                 @Query("dateNum") long dateNum);

    //数据看板
    @Headers("Domain-Name:" + prefix)
    @GET("space/member/getDataBoard.json")
    @NonNull
    Observable<HttpResponse<DalreDorDataBoardBean>> getDalreDorDataBoard(@Query("spaceId") long spaceId,
                                                                             @Query("dateNum") long dateNum);

    /**
     * Takes the same spaceId and dateNum pair as getDalreDorDataBoard, so callers wanting both
     * should pass matching values.
     */
    @Headers("Domain-Name:" + prefix)
    @GET("space/member/getDataBoardExt.json")
    @NonNull
    Observable<HttpResponse<DalreDorDataBoardExtBean>> getDalreDorDataBoardExt(@Query("spaceId") long spaceId,
                                                           @Query("dateNum") long dateNum);

    //发起加入请求
    @Headers("Domain-Name:" + prefix)
    @POST("space/application/create.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> postDalreDorRequest(@Field("spaceId") @Nullable Long spaceId,
                                                               @Field("spaceCode") @Nullable String spaceCode,
                                                               @Field("content") @Nullable String content);

    //拉取申请列表
    @Headers("Domain-Name:" + prefix)
    @GET("space/application/list.json")
    @NonNull
    Observable<HttpResponse<DalreDorApprovalListBean>> getApprovalList(@Query("lastApplicationTime") @Nullable Long lastApplicationTime);

    //获取最后一次申请列表的最后申请时间
    @Headers("Domain-Name:" + prefix)
    @GET("space/application/getLastTime.json")
    @NonNull
    Observable<HttpResponse<Long>> getApprovalLatestTime(@Query("spaceId") long spaceId);

    //通过申请
    @Headers("Domain-Name:" + prefix)
    @POST("space/application/agree.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> agreeDalreDorRequest(@Field("applicationId") long applicationId);

    //未通过申请
    @Headers("Domain-Name:" + prefix)
    @POST("space/application/refuse.d")
    @FormUrlEncoded
    @NonNull
    Observable<HttpResponse<JSONObject>> refuseDalreDorRequest(@Field("applicationId") long applicationId);
}
