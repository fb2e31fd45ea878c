/*
 * Declares the Retrofit endpoints for sport rankings: two GET reads of a ranking list (overall and
 * per province), a GET and a form POST for the user's province, and a form POST named zan. Each
 * method returns an RxJava Observable of HttpResponse wrapping the typed payload, and every
 * request carries the same static Domain-Name header.
 */
package com.fenvatia.scale.ui.activity.rank.net;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.scale.ui.activity.rank.bean.RankListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RanklHttpService {

    /**
     * The three ints go out as the query parameters userId, rankType and sportType; the Java
     * parameter is spelled uesrId, but the wire name is userId.
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("behaviour/android/sportRank/rankInfo.json")
    Observable<HttpResponse<RankListBean>> rankInfo(@Query("userId") int uesrId,
                                                    @Query("rankType") int rankType,
                                                    @Query("sportType") int sportType);


    /**
     * Same query as rankInfo plus a province parameter taken from provinceCode, answered with the
     * same RankListBean type.
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("behaviour/android/sportRank/cityRankInfo.json")
    Observable<HttpResponse<RankListBean>> cityRankInfo(@Query("userId") int uesrId,
                                                        @Query("rankType") int rankType,
                                                        @Query("sportType") int sportType,
                                                        @Query("province") int provinceCode);

    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("behaviour/android/sportRank/zan.d")
    Observable<HttpResponse<String>> zan(@Field("userId") int uesrId,
                                         @Field("zanUserId") int zanUserId,
                                         @Field("rankType") int rankType,
                                         @Field("sportType") int sportType,
                                         @Field("opt") int opt);

    @Headers("Domain-Name:https://restapi.example/")
    @GET("behaviour/android/sportRank/getUserProvince.json")
    Observable<HttpResponse<ProvinceBean>> getUserProvince(@Query("userId") int uesrId);

    /**
     * The Java names code and address are sent as provinceCode and location.
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("behaviour/android/sportRank/setUserProvince.d")
    Observable<HttpResponse<String>> setUserProvince(@Field("userId") int uesrId,
                                                     @Field("provinceCode") int code,
                                                     @Field("location") String address);
}
