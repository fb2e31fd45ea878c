/*
 * Declares the Retrofit endpoints for the sport ranking screen. The two GET calls load the overall
 * and per-province rankings as RankListBean. The form-encoded POSTs toggle zan on a user and store
 * the user's province, and getUserProvince reads that province back. Every call returns an RxJava
 * Observable wrapping HttpResponse, so no request is sent until something subscribes. Every method
 * carries the same Domain-Name header.
 */
package com.fenvatia.haoqing.ui.activity.rank.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.bean.RankListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RanklHttpService {

    /**
     * Loads the full ranking for one user, rank type and sport type, returning the caller's own
     * row plus the list.
     */
    @Headers("Domain-Name:https://api.example/")
    @GET("behaviour/android/sportRank/rankInfo.json")
    Observable<HttpResponse<RankListBean>> rankInfo(@Query("userId") int userId, @Query("rankType") int rankType, @Query("sportType") int sportType);

    /**
     * Same query as rankInfo plus a province code, which is sent as the query parameter named
     * province. The result is limited to that province.
     */
    @Headers("Domain-Name:https://api.example/")
    @GET("behaviour/android/sportRank/cityRankInfo.json")
    Observable<HttpResponse<RankListBean>> cityRankInfo(@Query("userId") int userId, @Query("rankType") int rankType, @Query("sportType") int sportType, @Query("province")int provinceCode);

    /**
     * @param opt 0: cancel like, 1: like
     */
    @Headers("Domain-Name:https://api.example/")
    @FormUrlEncoded
    @POST("behaviour/android/sportRank/zan.d")
    Observable<HttpResponse<String>> zan(@Field("userId") int userId, @Field("zanUserId") int zanUserId, @Field("rankType")
            int rankType, @Field("sportType") int sportType, @Field("opt") int opt);

    /**
     * Fetches the province saved for this user; the returned ProvinceBean supplies the code that
     * cityRankInfo expects.
     */
    @Headers("Domain-Name:https://api.example/")
    @GET("behaviour/android/sportRank/getUserProvince.json")
    Observable<HttpResponse<ProvinceBean>> getUserProvince(@Query("userId") int userId);

    /**
     * Saves the user's province code and location text as form fields; the response body is a
     * plain String.
     */
    @Headers("Domain-Name:https://api.example/")
    @FormUrlEncoded
    @POST("behaviour/android/sportRank/setUserProvince.d")
    Observable<HttpResponse<String>> setUserProvince(@Field("userId") int userId, @Field("provinceCode") int provinceCode, @Field
            ("location") String location);

}
