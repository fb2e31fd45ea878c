/*
 * Declares the Retrofit endpoints for recipes, and each call returns an RxJava Observable that
 * emits the parsed response body. The read calls use GET with query parameters, while the two
 * calls that change state send form-encoded POST fields and return a SimpleHttpResponse. Every
 * method carries the same Domain-Name header. Only the home call adds the IssignV1 header.
 */
package com.fenvatia.scale.ui.activity.main.recipe

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeListBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callers such as the presenter's model layer receive cold Observables, so no request is sent
 * until something subscribes.
 */
interface RecipeHttpService {

    /**
     * This is the only endpoint here that also sends IssignV1, and it takes versionCode alone,
     * with no paging.
     */
    @GET("targetweight/android/recipe/home.json")
    @Headers("Domain-Name:https://api.service.example/", "IssignV1:open")
    fun getHomeRecipeData(@Query("versionCode") versionCode: Int): Observable<HttpResponse<HomeRecipeBean>>

    /**
     * Fetches the first list page without a pageSize, unlike the paged variant below.
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("targetweight/android/recipe/list.json")
    fun getRecipeListFirstData(@Query("page") page: Int,
                               @Query("versionCode") versionCode: Int): Observable<HttpResponse<RecipeListBean>>

    /**
     * Same list payload as the first-page call, but the caller picks the page size.
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("targetweight/android/recipe/list/page.json")
    fun getRecipeListPageData(@Query("page") page: Int,
                              @Query("pageSize") pageSize: Int,
                              @Query("versionCode") versionCode: Int): Observable<HttpResponse<RecipeListBean>>

    /**
     * recipeId and type are both sent, so the same id with a different type is a separate request.
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("targetweight/android/recipe/detail.json")
    fun getRecipeDetailData(@Query("recipeId") recipeId: Int,
                              @Query("type") type: Int,
                              @Query("versionCode") versionCode: Int): Observable<HttpResponse<RecipeDetailBean>>


    /**
     * Takes no parameters and returns the execution-days bean.
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("targetweight/android/recipe/listExecutionDays.json")
    fun getFastDietDays(): Observable<HttpResponse<RecipeFastDietDaysBean>>

    @Headers("Domain-Name:https://api.service.example/")
    @FormUrlEncoded
    @POST("targetweight/android/recipe/switchRecipe.d")
    fun useOrChangeRecipe(@Field("recipeId") recipeId: Int,
                          @Field("type") type: Int,
                          @Field("category") category: Int,
                          @Field("timePeriod") timePeriod: Int,
                          @Field("executionDays") executionDays: String): Observable<SimpleHttpResponse>

    /**
     * Tag-filtered listing pages by page only and reuses the RecipeListBean payload.
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("targetweight/android/recipe/listByTag.json")
    fun listByTag(@Query("tagId") tagId: Int, @Query("page") page: Int, @Query("versionCode") versionCode: Int): Observable<HttpResponse<RecipeListBean>>

    /**
     * 停止食推
     */
    @Headers("Domain-Name:https://api.service.example/")
    @FormUrlEncoded
    @POST("targetweight/android/recipe/terminate.d")
    fun stopRecommendRecipe(@Field("recipeId") recipeId: Int): Observable<SimpleHttpResponse>
}
