/*
 * Declares Retrofit GET endpoints for frequently used exercises and foods, paged exercise and food
 * lists, brand food lists, foods by id and a typed food list. Every method returns an RxJava
 * Observable of a Retrofit Response, so the HTTP status stays visible and only transport or
 * parsing failures become stream errors. The body is an HttpResponse around a DataWithRows list.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitFood;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExerciseDietNetService {
    /**
     * One path serves both kinds of item, and punchType picks the data. The diet variant below
     * also sends a fixed versionCode=2.
     */
    @GET("punch-card/get-often-use.json")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInExercise>>>> getCommonUsedExercise(
            @Query("punchType") int type);

    @GET("punch-card/get-often-use.json?versionCode=2")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getCommonUsedDiet(@Query("punchType") int type);

    @GET("exercise/list.json")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInExercise>>>> getExerciseList(@Query("punchType") String punchType,
                                                                                @Query("rows") int rows,
                                                                                @Query("page") int page,
                                                                                @Query("status") String status,
                                                                                @Query("updateTime") String updateTime,
                                                                                @Query("name") String name);

    /**
     * The page index is sent under the key pages. Retrofit leaves a null updateTime or name out of
     * the URL.
     */
    @GET("food/list.json")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getDietList(
            @Query("rows") int rows,
            @Query("pages")int pages,
            @Query("useDegree")int useDegree,
            @Query("updateTime")String updateTime,
            @Query("name")String name);

    /**
     * Same endpoint as getDietList, but filtered by brand instead of by updateTime and name.
     */
    @GET("food/list.json")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getBrandDietList(
            @Query("rows") int rows,
            @Query("pages")int pages,
            @Query("useDegree")int useDegree,
            @Query("brand")String brand);

    //通过Id拉取食物列表
    @GET("food/list.json")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getDietByIds(
            @Query("ids") String ids);

    /**
     * versionCode=1 is fixed in the path, and Retrofit appends type to it.
     */
    @GET("food/v2/list.json?versionCode=1")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getSlimmingDiet(
            @Query("type")String type);
}
