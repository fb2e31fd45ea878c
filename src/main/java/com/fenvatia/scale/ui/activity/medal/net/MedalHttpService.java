/*
 * Declares the Retrofit endpoints for the medal feature. Each method describes one HTTP call and
 * returns an RxJava Observable that emits the server's HttpResponse wrapper. GET calls pass their
 * arguments as URL query parameters, and POST calls send them as form-encoded fields. Every method
 * carries the same Domain-Name header, so all medal requests go out with an identical header
 * value.
 */
package com.fenvatia.scale.ui.activity.medal.net;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MedalSupportCheckBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MedalHttpService {

    /**
     * Reports whether the medal feature should be shown. The decision is keyed on the client
     * versionCode and a nameCodeNum.
     */
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/checkSupportShow.json")
    Observable<HttpResponse<MedalSupportCheckBean>> getMedalSupportCheck(@Query("versionCode") int versionCode, @Query("nameCodeNum") int nameCodeNum);

    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @POST("behaviour/android/medal/wear.d")
    Observable<HttpResponse> wear(@Field("userId") long userId, @Field("medalId") long medalId, @Field("status") int status);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/getWear.json")
    Observable<HttpResponse<MedalListBean>> getWear(@Query("userId") long userId);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/listWaitReceive.json")
    Observable<HttpResponse<MedalListBean>> listWaitReceive(@Query("userId") long userId);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/listByNameCode.json")
    Observable<HttpResponse<MedalListBean>> listByNameCode(@Query("userId") long userId, @Query("targetUserId") long targetUserId, @Query("nameCode") String nameCode);

    /**
     * Sends only the userId. The response is untyped, like wear, so success is judged from the
     * result code alone.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @POST("behaviour/android/medal/receiveAll.d")
    Observable<HttpResponse> receiveAll(@Field("userId") long userId);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/myMedals.json")
    Observable<HttpResponse<MyMedalBean>> myMedals(@Query("versionCode") int versionCode, @Query("userId") long userId, @Query("targetUserId") long targetUserId);

    /**
     * The Java method name differs from the endpoint path; the form field is continueDays and the
     * response data is read as a String.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @POST("behaviour/android/medal/syncLaunchContinueDays.d")
    Observable<HttpResponse<String>> syncContinueLaunchDay(@Field("continueDays") int continueDays);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/personCenter.json")
    Observable<HttpResponse<MedalListBean>> personCenter(@Query("targetUserId") long targetUserId);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/countMedals.json")
    Observable<HttpResponse<MedalCountBean>> getMedalCount(@Query("userId") long userId);

    /**
     * Returns a bare list of MedalBean rather than a MedalListBean, filtered by the type string.
     */
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/moduleRelativeMedal.json")
    Observable<HttpResponse<List<MedalBean>>> getModuleRelativeMedal(@Query("type") String type);

    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/courseRelativeMedal.json")
    Observable<HttpResponse<List<MedalBean>>> getCourseRelativeMedal();

    /**
     * The Java parameter is named nameCode, but it is sent under the query key nameCodeNums, so
     * the server sees only that key.
     */
    @Headers("Domain-Name:https://restapi.vendor.example/")
    @GET("behaviour/android/medal/getWaitReceiveOne.json")
    Observable<HttpResponse<MedalBean>> getWaitReceiveOne(@Query("userId") long userId, @Query("nameCodeNums") String nameCode);
}
