/*
 * Declares the Retrofit endpoints behind the diet-recipe and AI plan-adjustment features. Each
 * method returns an RxJava Observable whose request is made when it is subscribed. Every request
 * sets a Domain-Name header naming one of two base addresses: one for the recipe and target
 * endpoints, and one for the endpoints under aiTargetPlan. POST methods send form-encoded fields,
 * while GET methods pass their values as query parameters. Several AI queries take only a
 * uniqueCode string instead of weight data.
 */
package com.fenvatia.haoqing.velrono.api;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.velrono.bean.AICookingSummaryBean;
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean;
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodListBean;
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustFoodQuantityBean;
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean;
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodListBean;
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VelroNoHttpService {

    /**
     * 使用推荐食谱法
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @POST("recipeDietMethod/useRecommend.d")
    @NonNull
    Observable<SimpleHttpResponse> useRecommendRecipeMethod(@Field("lastWeightDeviation") int lastWeightDeviation, @Nullable @Field("executionDays") String executionDays);


    /**
     * 获取食谱法详情
     */
    @GET("recipeDietMethod/detail.json")
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @NonNull
    Observable<HttpResponse<RecipeDietMethodDetailBean>> getRecipeDietMethodDetail(@Query("id") int recipeDietMethodId);

    /**
     * 获取食谱法列表
     */
    @GET("recipeDietMethod/list.json")
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @NonNull
    Observable<HttpResponse<RecipeDietMethodListBean>> getRecipeDietMethodList();


    /**
     * 更换餐点
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @POST("targetPlan/changeUserRecommendFood.d")
    @NonNull
    Observable<SimpleHttpResponse> changeRecipeMethodFood(@Field("dateNum") int dateNum, @Field("mealType") int mealType
            , @Field("recommendFoodId") int currFoodId, @Field("foodId") int changeFoodId, @Field("quantity") int changeQuantity);

    /**
     * 切换食谱法
     *
     * @param recipeDietMethodId id
     * @param executionDays      executionDays
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @POST("recipeDietMethod/change.d")
    @NonNull
    Observable<SimpleHttpResponse> changeRecipeMethod(@Field("recipeDietMethodId") int recipeDietMethodId
            , @Nullable @Field("executionDays") String executionDays);

    /**
     * 调整饮食方案
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @POST("aiTargetPlan/adjustFoodPlan.d")
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> adjustFoodPlan(@Nullable @Field("lastWeightDeviation") Integer lastWeightDeviation,
                                                                                       @Field("weight") float weight,
                                                                                       @Field("currTargetWeight") float currTargetWeight,
                                                                                       @Field("bmi") float bmi,
                                                                                       @Field("fat") float fat);


    /**
     * 热量调整
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @POST("aiTargetPlan/adjustFoodQuantity.d")
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> adjustFoodQuantity(@Nullable @Field("lastWeightDeviation") Integer lastWeightDeviation,
                                                                                           @Field("weight") float weight,
                                                                                           @Field("currTargetWeight") float currTargetWeight,
                                                                                           @Field("bmi") float bmi,
                                                                                           @Field("fat") float fat);


    /**
     * 获取热量解答
     */
    @GET("aiTargetPlan/getAdjustFoodQuantityRes.json")
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> getAdjustFoodQuantityRes(@Query("uniqueCode") @NonNull String uniqueCode);


    /**
     * 获取餐次调整解答
     */
    @GET("aiTargetPlan/getAdjustFoodPlanRes.json")
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> getAdjustFoodPlanRes(@Query("uniqueCode") @NonNull String uniqueCode);


    /**
     * Posts the last weigh-in to the AI address: the dateNum argument goes out as lastWeightDate,
     * along with lastWeight and an optional deviation string. It returns the same bean type as the
     * uniqueCode queries.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @POST("aiTargetPlan/getAdjustInfo.d")
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> getAIVelroNoAdjustInfo(@Field("lastWeightDate") int dateNum, @Field("lastWeight") float lastWeight, @Nullable @Field("weightDeviation") String weightDeviation);


    /**
     * Reads adjustment info by uniqueCode alone, with no weight data; the code is sent as a query
     * parameter and is marked NonNull.
     */
    @GET("aiTargetPlan/getAdjusInfotByCode.json")
    @Headers({"Domain-Name:https://ai-assistant.vendor.example/assistantapi/android/"})
    @NonNull
    Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> getAIVelroNoAdjustInfoByCode(@Query("uniqueCode") @NonNull String uniqueCode);


    /**
     * Sends every entry of the map as a form field, with its key as the field name. Retrofit
     * rejects a null map, or a null key or value, with an exception when the request is created.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @POST("saveAITargetPlan.d")
    @NonNull
    Observable<HttpResponse<NewTargetBean>> saveAITarget(@FieldMap @NonNull Map<String, String> map);


    /**
     * Fetches the cooking summary for one day, passing dateNum as an int query parameter.
     */
    @GET("v2/getAICookingSummary.json")
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @NonNull
    Observable<HttpResponse<AICookingSummaryBean>> getAICookingSummary(@Query("dateNum") int dateNum);


    /**
     * Takes no parameters and reads the getFavoriteFoods path, returning the favorite-food list
     * bean.
     */
    @GET("v2/getFavoriteFoods.json")    //饮食列表
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @NonNull
    Observable<HttpResponse<VelroNoQAFavoriteFoodListBean>> getVelroNoQuestionAnswerList();


    /**
     * 获取问题和体重记录问题列表
     *
     * @param recipeDietMethodId 食谱法id
     */
    @GET("recipeQuestion/list.json")
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @NonNull
    Observable<HttpResponse<List<VelroNoQAListBean>>> getVelroNoQAList(@Nullable @Query("recipeDietMethodId") String recipeDietMethodId);


    /**
     * Posts to becomeAI on the same base address as saveAITarget, with the same form-field map
     * rules and the same NewTargetBean result.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://restapi.vendor.example/targetweight/android/"})
    @POST("targetPlan/becomeAI.d")
    @NonNull
    Observable<HttpResponse<NewTargetBean>> upgradeAIVelroNo(@FieldMap @NonNull Map<String, String> map);
}
