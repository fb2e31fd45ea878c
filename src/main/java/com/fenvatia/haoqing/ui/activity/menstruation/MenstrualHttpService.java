/*
 * Retrofit interface for the menstrual-cycle endpoints: cycle settings, period records,
 * recommendations and daily feeling notes. Each method returns an RxJava Observable of the
 * response wrapper, so nothing is sent until the caller subscribes. GET methods send query
 * parameters, and POST methods are form-encoded with @Field values. Every method carries the same
 * Domain-Name header.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MenstrualHttpService {

    // 月经周期-设置情况
    @GET("menstrual/get.json")
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    Observable<HttpResponse<MenstrualSetBean>> getMenstrualSetInfo(@Query("versionCode") int versionCode);

    /**
     * Returns every stored period record as a list, with only the version code as a query
     * parameter.
     */
    @GET("menstrual/getRecord.json")
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    Observable<HttpResponse<List<MenstruationRecord>>> getMenstrualRecord(@Query("versionCode") int versionCode);

    //设置
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    @POST("menstrual/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<MenstrualSetBean>> saveMenstrualSetInfo(
            @Field("days") String days,
            @Field("period") String period,
            @Field("lastTime") String lastTime,
            @Field("menstrualAlertTime") String menstrualAlertTime);

    /**
     * The recommendation request takes the weight as a float and the current start, end and next
     * start dates as ints.
     */
    @GET("menstrual/recommends.json")
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    Observable<HttpResponse<MenstruationRecommendBean>> getMenstrualRecommendInfo(
            @Query("versionCode") int versionCode,
            @Query("weight") float weight,
            @Query("startDate") int startDate,
            @Query("endDate") int endDate,
            @Query("nextStartDate") int nextStartDate
    );

    // 月经周期-记录经期设置
    @GET("menstrual/getFeel.json")
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    Observable<HttpResponse<MenstruationNoteBean>> getMenstrualFeelingNoteInfo(
            @Query("versionCode") int versionCode,
            @Query("dateStamp") int dateStamp);

    /**
     * Returns the plain response type with no payload; the note to delete is identified only by
     * its date stamp.
     */
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    @POST("menstrual/delFeel.d")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteMenstrualFeelingNoteInfo(@Field("versionCode") int versionCode,
                                                           @Field("dateStamp") int dateStamp);

    // 月经周期-记录经期设置
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    @POST("menstrual/saveFeel.d")
    @FormUrlEncoded
    Observable<HttpResponse<MenstruationNoteBean>> saveMenstrualFeelingNoteInfo(@Field("versionCode") int versionCode,
                                                                         @Field("dateStamp") int dateStamp,
                                                                         @Field("moodIds") String moodIds,
                                                                         @Field("bodyFeelIds") String bodyFeelIds,
                                                                         @Field("perception") String perception);

    /**
     * Posts to the same saveRecord.do path as saveMenstrualRecord, but sends no id and no version
     * code, and passes the dates as ints.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/saveRecord.do")
    Observable<HttpResponse<MenstruationRecord>> addMenstrualRecord(@Field("startDate") int startDate,
                                                             @Field("endDate") int endDate);

    /**
     * The editing variant sends the record id, the dates as strings and the version code to the
     * same path as addMenstrualRecord.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/saveRecord.do")
    Observable<HttpResponse<MenstruationRecord>> saveMenstrualRecord(@Field("id") String id,
                                                              @Field("startDate") String startDate,
                                                              @Field("endDate") String endDate,
                                                              @Field("versionCode") int versionCode);

    /**
     * The body is a single form field holding JSON text that the caller must build; the response
     * is the raw, untyped wrapper.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/ignore.do")
    Observable<HttpResponse> saveMenstrualChoiceDataV1(@Field("jsonData") String jsonData);

    /**
     * Deletes by numeric record id; the payload type of the response is a String.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/appapi/android/")
    @POST("menstrual/deleteRecord.do")
    Observable<HttpResponse<String>> delMenstrualRecord(@Field("id") int id);


    /**
     * Posts to the same save.do path as saveMenstrualSetInfo, adding start and end alert times,
     * and sends the version code as a string rather than an int.
     */
    @Headers({"Domain-Name:https://restapi.example/appapi/android/"})
    @POST("menstrual/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<MenstrualSetBean>> saveMenstrualSetInfoV1(
            @Field("days") String days,
            @Field("period") String period,
            @Field("lastTime") String lastTime,
            @Field("menstrualAlertTime") String menstrualAlertTime,
            @Field("startAlertTime") String startAlertTime,
            @Field("endAlertTime") String endAlertTime,
            @Field("versionCode") String versionCode);
}
