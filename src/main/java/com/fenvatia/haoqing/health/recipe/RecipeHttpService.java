/*
 * Declares Retrofit endpoints for recipes and AI daily recipes, each returning an RxJava
 * Observable whose request runs when it is subscribed. Every method has a Domain-Name header
 * naming one of two hosts and a path relative to that host. GET methods send their arguments as
 * query parameters, and FormUrlEncoded POSTs send them as form fields. Methods returning
 * HttpResponse<T> wrap a typed bean, while stopRecommendRecipe, useOrChangeRecipe and
 * syncFood2punchcard return SimpleHttpResponse.
 */
package com.fenvatia.haoqing.health.recipe;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.health.bean.AvailableTimesBean;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean;
import com.fenvatia.haoqing.health.bean.UniqueCodeBean;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeListBean;
import com.fenvatia.haoqing.health.recipe.bean.RecommendCalorieBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

public interface RecipeHttpService {

    /**
     * availableTimes, getByCode and create share this Domain-Name host; every other method here
     * uses the second host.
     */
    @Headers("Domain-Name:https://ai-assistant.app.example/assistantapi/android/")
    @GET("aiDailyRecipe/availableTimes.json")
    @NonNull
    Observable<HttpResponse<AvailableTimesBean>> availableTimes();

    /**
     * Fetches a RecipeDataBean by the uniqueCode query parameter; getLatest returns the same bean
     * type without needing a code.
     */
    @Headers("Domain-Name:https://ai-assistant.app.example/assistantapi/android/")
    @GET("aiDailyRecipe/getByCode.json")
    @NonNull
    Observable<HttpResponse<RecipeDataBean>> getByCode(@Query("uniqueCode") @NonNull String uniqueCode);

    /**
     * This is the only endpoint that sends a second header, IssignV1:open, alongside Domain-Name;
     * versionCode goes as a query parameter.
     */
    @Headers({"Domain-Name:https://restapi.app.example/", "IssignV1:open"})
    @GET("targetweight/android/recipe/home.json")
    @NonNull
    Observable<HttpResponse<HomeRecipeBean>> getHomeRecipeData(@Query("versionCode") int versionCode);

    /**
     * Returns a paged list filtered by tagId, with page and versionCode also sent as query
     * parameters.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/listByTag.json")
    @NonNull
    Observable<HttpResponse<RecipeListBean>> listByTag(@Query("tagId") int tagId, @Query("page") int page, @Query("versionCode") int versionCode);

    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/aiDailyRecipe/getLatest.json")
    @NonNull
    Observable<HttpResponse<RecipeDataBean>> getLatest();

    /**
     * Takes a page but no pageSize, unlike getRecipeListPageData, which adds pageSize and uses a
     * separate list/page path; both return RecipeListBean.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/list.json")
    @NonNull
    Observable<HttpResponse<RecipeListBean>> getRecipeListFirstData(@Query("page") int page, @Query("versionCode") int versionCode);

    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/list/page.json")
    @NonNull
    Observable<HttpResponse<RecipeListBean>> getRecipeListPageData(@Query("page") int page, @Query("pageSize") int pageSize, @Query("versionCode") int versionCode);

    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/detail.json")
    @NonNull
    Observable<HttpResponse<RecipeDetailBean>> getRecipeDetailData(@Query("recipeId") int recipeId, @Query("type") int type, @Query("versionCode") int versionCode);

    /**
     * Form POST in which the id argument is sent under the field name recipeId.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @FormUrlEncoded
    @POST("targetweight/android/recipe/terminate.d")
    @NonNull
    Observable<SimpleHttpResponse> stopRecommendRecipe(@Field("recipeId") int id);

    /**
     * Form POST with five fields: the time argument is sent as timePeriod, and executionDays is a
     * required String.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @FormUrlEncoded
    @POST("targetweight/android/recipe/switchRecipe.d")
    @NonNull
    Observable<SimpleHttpResponse> useOrChangeRecipe(@Field("recipeId") int id, @Field("type") int type, @Field("category") int category, @Field("timePeriod") int time, @Field("executionDays") @NonNull String executionDays);

    /**
     * Form POST on the assistant host that sends dayNum as dateNum, id as the long relatedId and
     * weight as a float, and returns a UniqueCodeBean.
     */
    @Headers("Domain-Name:https://ai-assistant.app.example/assistantapi/android/")
    @FormUrlEncoded
    @POST("aiDailyRecipe/create.d")
    @NonNull
    Observable<HttpResponse<UniqueCodeBean>> create(@Field("weight") float weight, @Field("dateNum") int dayNum, @Field("mealType") int mealType, @Field("imgUrl") @NonNull String imgUrl, @Field("content")  @NonNull String content, @Field("relatedId") long id);


    /**
     * Sends height, weight, age and sex as query parameters; weight is a float and the other three
     * are ints.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/recommendCalory.json")
    @NonNull
    Observable<HttpResponse<RecommendCalorieBean>> getRecommendCalorie(@Query("height") int height, @Query("weight") float weight, @Query("age") int age, @Query("sex") int sex);

    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/userActiveRecipe/detail.json")
    @NonNull
    Observable<HttpResponse<HealthHomeUsingRecipeBean>> getHealthCurrentUsingRecipeInfo(@Query("versionCode") int versionCode);


    @Headers("Domain-Name:https://restapi.app.example/")
    @GET("targetweight/android/recipe/listExecutionDays.json")
    @NonNull
    Observable<HttpResponse<RecipeFastDietDaysBean>> getFastDietDays();

    /**
     * The item ids are sent as one String field named aiDailyRecipeItemIds, not as a list.
     */
    @Headers("Domain-Name:https://restapi.app.example/")
    @POST("targetweight/android/aiDailyRecipe/syncFood2punchcard.d")
    @FormUrlEncoded
    @NonNull
    Observable<SimpleHttpResponse> syncFood2punchcard(@Field("aiDailyRecipeItemIds") @NonNull String aiDailyRecipeItemIds);

}
