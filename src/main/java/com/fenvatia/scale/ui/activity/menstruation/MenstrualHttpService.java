/*
 * Declares the Retrofit endpoints for the menstrual feature. They read and save cycle settings,
 * list, add, edit and delete period records, and post choice data as one JSON string. Each call
 * returns an RxJava Observable wrapping the shared HttpResponse type; with Retrofit's Rx adapter,
 * a request is sent only when the Observable is subscribed. Every method sends the same
 * Domain-Name header. The POST methods are form-encoded, so their @Field values travel in the
 * request body.
 */
package com.fenvatia.scale.ui.activity.menstruation;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MenstrualHttpService {
    /**
     * The app version goes as a query parameter, and the settings bean comes back inside
     * HttpResponse.
     */
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @GET("menstrual/get.json")
    Observable<HttpResponse<MenstrualSetBean>> getMenstrualSetInfo(@Query("versionCode") int versionCode);

    /**
     * Posts four settings fields to the save path. saveMenstrualSetInfoV1 posts to the same path
     * and adds start and end alert times plus a version code, so the caller decides which field
     * set the server receives.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/save.do")
    Observable<HttpResponse<MenstrualSetBean>> saveMenstrualSetInfo(@Field("days")  String days, @Field("period") String period, @Field("lastTime") String lastTime, @Field("menstrualAlertTime") String menstrualAlertTime);

    /**
     * Every field here is a String, including versionCode, which the GET methods send as an int.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/save.do")
    Observable<HttpResponse<MenstrualSetBean>> saveMenstrualSetInfoV1(@Field("days")  String days
                                                            , @Field("period") String period
                                                            , @Field("lastTime") String lastTime
                                                            , @Field("menstrualAlertTime") String menstrualAlertTime
                                                            , @Field("startAlertTime") String startAlertTime
                                                            , @Field("endAlertTime") String endAlertTime
                                                            , @Field("versionCode") String versionCode
                                                            );

    /**
     * 月经期记录
     */
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @GET("menstrual/getRecord.json")
    Observable<HttpResponse<List<MenstruationRecord>>> getMenstrualRecord(@Query("versionCode") int versionCode);

    /**
     * 添加月经期记录
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/saveRecord.do")
    Observable<HttpResponse<MenstruationRecord>> addMenstrualRecord(@Field("startDate")  int startDate, @Field("endDate") int endDate);

    /**
     * 编辑月经期记录
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/saveRecord.do")
    Observable<HttpResponse<MenstruationRecord>> saveMenstrualRecord(@Field("id")  String id
                                                            , @Field("startDate") String startDate
                                                            , @Field("endDate") String endDate
                                                            , @Field("versionCode") int versionCode
    );

    /**
     * The record id is sent as an int here, while saveMenstrualRecord takes it as a String. Adding
     * and editing both post to saveRecord.do: adding sends integer dates without an id, and
     * editing sends the id, string dates and a version code.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/deleteRecord.do")
    Observable<HttpResponse<String>> delMenstrualRecord(@Field("id") int id);

    /**
     * The response has no type argument, so any payload comes back untyped. The caller must
     * serialise the choices into jsonData before the call.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/ignore.do")
    Observable<HttpResponse> saveMenstrualChoiceDataV1(@Field("jsonData") String jsonData);
}
