/*
 * Retrofit service for the fasting feature. GET calls read the template list, the current plan and
 * the FAQ, and form-encoded POST calls start, update or quit a plan. Each call returns an RxJava
 * Observable of the shared HttpResponse wrapper, and no request is sent until that Observable is
 * subscribed. Every method carries the same Domain-Name header value.
 */
package com.fenvatia.haoqing.fasting.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.fasting.bean.FastingFaqListBean;
import com.fenvatia.haoqing.fasting.bean.FastingModeListBean;
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

public interface FastingHttpServer {
    @GET("behaviour/android/jejunitas/template/list.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull
    Observable<HttpResponse<FastingModeListBean>> getFastingModeList();

    /**
     * Starts a plan from a template chosen by its numeric templateId. The start time goes as
     * separate hour, minute and second fields, and the length goes in minutes. For example, a
     * 16-hour fast from 20:00:00 sends startHour=20, startMinute=0, startSecond=0 and
     * jejunitasMinute=960.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/startNewSetting.d")
    @NonNull
    Observable<HttpResponse<FastingSettingBean>> saveFastingSetting(@Field("templateId") int templateId,
                                                                     @Field("startHour") int startHour,
                                                                     @Field("startMinute") int startMinute,
                                                                     @Field("startSecond") int startSecond,
                                                                     @Field("jejunitasMinute") int jejunitasMinute);

    /**
     * Changes an existing plan, found by its string id rather than by a template id. The time
     * fields take the same form as in saveFastingSetting.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/updateSetting.d")
    @NonNull
    Observable<HttpResponse<FastingSettingBean>> updateFastingSetting(@Field("id") @NonNull String id,
                                                                       @Field("startHour") int startHour,
                                                                       @Field("startMinute") int startMinute,
                                                                       @Field("startSecond") int startSecond,
                                                                       @Field("jejunitasMinute") int jejunitasMinute);

    /**
     * Sends only the plan id, and the response is parsed as a FastingSettingBean like the other
     * plan calls.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/quit.d")
    @NonNull
    Observable<HttpResponse<FastingSettingBean>> exitFasting(@Field("id") @NonNull String id);

    /**
     * Takes no parameters; the plan comes back in the same FastingSettingBean shape that start,
     * update and quit return.
     */
    @GET("behaviour/android/jejunitas/currentSetting.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull
    Observable<HttpResponse<FastingSettingBean>> getFastingSetting();

    /**
     * The type is appended to the URL as the query parameter type instead of being sent as a form
     * field.
     */
    @GET("helpapi/android/question/public_api/listOftenByType.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull
    Observable<HttpResponse<FastingFaqListBean>> getFastingFaq(@Query("type") int type);
}
