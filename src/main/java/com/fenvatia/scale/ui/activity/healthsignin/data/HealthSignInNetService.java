/*
 * Declares the Retrofit endpoints for health sign-in. The GET methods list exercises, foods, BMR
 * data, sign-in entries, the index, history, watermarks, sign-in types and punch days. The three
 * form POST methods create a sign-in, delete one and delete a custom type. Each call returns an
 * Observable of a Retrofit Response that wraps an HttpResponse, so callers can check the HTTP
 * status as well as the body envelope. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that builds the service.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.app.student.ui.activity.order.model.Nothing;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitResultData;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.AddHealthSignInList;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHaoqingIndex;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHistory;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInList;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListBmr;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInWatermark;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HealthSignInNetService {

    /**
     * The Java parameter pages is sent under the query name "page", together with rows for page
     * size.
     */
    @GET("exercise/list.json")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInExercise>>>>
    getExerciseList(@Query("punchType") String punchType,
                    @Query("rows") int rows,
                    @Query("page") int pages,
                    @Query("status") String status,
                    @Query("updateTime") String updateTime);

    /**
     * The paging parameter here is sent as "pages", unlike the "page" used by getExerciseList and
     * getSignInHistory.
     */
    @GET("food/list.json")
    Observable<Response<HttpResponse<DataWithRows<Food>>>>
    getDietList(@Query("rows") int rows,
                @Query("pages") int pages,
                @Query("useDegree") int useDegree,
                @Query("updateTime") String updateTime);

    /**
     * The date bounds are sent as long values under fromDate and toDate.
     */
    @GET("punch-card/list-bmr.json")
    Observable<Response<HttpResponse<HealthSignInListBmr>>>
    getListBmr(@Query("fromDate") long fromDate,
               @Query("toDate") long toDate);

    @GET("punch-card/list-card.json")
    Observable<Response<HttpResponse<HealthSignInList>>>
    getHealthSignInList(@Query("userId") int userId,
                        @Query("punchType") String punchType,
                        @Query("fromDate") long fromDate,
                        @Query("toDate") long toDate);

    @GET("punch-card/haoqing-index.json")
    Observable<Response<HttpResponse<HealthSignInHaoqingIndex>>>
    getHaoqingIndex(@Query("date") long timestamp);

    @GET("punch-card/get-record.json")
    Observable<Response<HttpResponse<HealthSignInHistory>>>
    getSignInHistory(@Query("type") int type,
                     @Query("page") int page,
                     @Query("rows") int rows);

    /**
     * Both lists are single query strings, so the caller joins the values before passing them.
     */
    @GET("punch-card/get-waterMark.json")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInWatermark>>>>
    getWatermarkList(@Query("typeList") String typeList,
                     @Query("objectIdList") String objectIdList);


    /**
     * The body is a plain list instead of a DataWithRows wrapper.
     */
    @GET("punchType/list.json")
    Observable<Response<HttpResponse<List<AddHealthSignInList>>>>
    getAddHealthSignList();

    @GET("punch-card/get-punch-day.json")
    Observable<Response<HttpResponse<AddHabitResultData>>>
    getHabitPunchDay(@Query("punchType") int punchType);

    @FormUrlEncoded
    @POST("punch-card/punch-card.d")
    Observable<Response<HttpResponse<HealthSignInResult>>>
    signIn(@Field("punchId") int punchId,
           @Field("type") int signType,
           @Field("content") String logsJsonStr,
           @Field("timestamp") long timestamp);

    /**
     * The Nothing body means only the status and envelope matter; the entry is identified by id,
     * punch type and punch day.
     */
    @FormUrlEncoded
    @POST("punch-card/delete-punch.d")
    Observable<Response<HttpResponse<Nothing>>>
    deletePunch(@Field("id") int logId,
                @Field("punchType") int signType,
                @Field("punchDay") long punchDay);

    /**
     * Takes the same three form fields as deletePunch but posts them to a different path.
     */
    @FormUrlEncoded
    @POST("punch-card/delete-custom-type.d")
    Observable<Response<HttpResponse<Nothing>>>
    deleteCustomType(@Field("id") int logId,
                     @Field("punchType") int signType,
                     @Field("punchDay") long punchDay);
}
