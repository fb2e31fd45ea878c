/*
 * Declares the Retrofit search endpoints for exercise and food: hot-search suggestions and keyword
 * search. Each returns an Observable of the Response-wrapped HttpResponse envelope.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.net.DataWithRows;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitFood;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.TransitSearchFood;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExerciseDietSearchNetService {
    @GET("exercise/hot-search.json")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInExercise>>>> getExerciseHotSearch(@Query("punchType") String punchType);

    /**
     * The fixed query string caps the keyword search at ten rows, and Retrofit appends punchType
     * and word to it.
     */
    @GET("exercise/search.json?rows=10&versionCode=1")
    Observable<Response<HttpResponse<DataWithRows<HealthSignInExercise>>>> getExerciseSearch(@Query("punchType") String punchType,
                                                                                      @Query("word") String word);

    /**
     * Food hot search takes no parameters and returns a TransitSearchFood body rather than a
     * DataWithRows list.
     */
    @GET("food/hot-search.json?versionCode=2")
    Observable<Response<HttpResponse<TransitSearchFood>>> getDietHotSearch();

    @GET("food/search.json?rows=10&versionCode=1")
    Observable<Response<HttpResponse<DataWithRows<TransitFood>>>> getFoodSearch(@Query("word") String word);
}
