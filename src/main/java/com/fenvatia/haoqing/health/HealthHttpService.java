/*
 * Declares the Retrofit endpoints behind the health features: diet and sport punch cards, food
 * search and custom foods, meal packages, habit cards, water-drinking records, nutrient ratios, AI
 * food-image recognition and food rankings. Every method returns an RxJava Observable whose
 * payload is one of three kinds: HttpResponse<T> with a typed body, HttpResponse<JSONObject> that
 * the caller must read by key, or SimpleHttpResponse with no typed body. GET methods put their
 * arguments in the URL as @Query or @QueryMap parameters, while every POST is @FormUrlEncoded and
 * sends @Field or @FieldMap form fields. Each method also carries a Domain-Name header whose value
 * differs by feature group, and the relative path in the verb annotation completes it. The AI
 * recognition methods are tied together by the uniqueCode name, which both the result query and
 * the AI punch save send.
 */
package com.fenvatia.haoqing.health;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionFreeBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPostBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPunchResultBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;
import com.fenvatia.haoqing.health.bean.CorrectionFoodBean;
import com.fenvatia.haoqing.health.bean.DietMonthBean;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodCommonDataBean;
import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.health.bean.ZendeRaBean;
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean;
import com.fenvatia.haoqing.health.bean.FoodShareDatabaseConfigBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.health.bean.HabitData;
import com.fenvatia.haoqing.health.bean.HabitMonthBean;
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.HealthIntakeAndNutrientBean;
import com.fenvatia.haoqing.health.bean.HealthTodayRecommendIntakeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HealthHttpService {


    //获取可能用到的输入方式
    @GET("punch-card/getKeyboard.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getInputTypeSetting(@Query("versionCode") int versionCode);

    //保存输入方式
    @POST("punch-card/saveKeyboard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> saveInputTypeSetting(@Field("keyboardType") int keyboardType);

    //获取食物详情
    @GET("food/getDetail.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<FoodDetailBean>> getFoodDetail(@Query("foodId") int foodId, @Query("versionCode") int versionCode);

    //获取饮食列表 新接口
    @GET("food/v3/listOftenUseByCategory.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<FoodCommonDataBean>> getDietList(@QueryMap() Map<String, String> map);

    //通过条形码来获取food数据
    @GET("food/v3/getByBarCode.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<FoodBean>> getFoodInfoByBarCode(@Query("versionCode") int versionCode, @Query("barCode") String barCode);

    //饮食食材搜索
    @GET("food/v3/search.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<FoodBean>>> getDietSearchList(@Query("versionCode") int versionCode, @Query("word") String word, @Query("page") int page);

    //饮食热门食材
    @GET("food/v3/hot-search.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<FoodBean>>> getDietSearchHotList(@Query("versionCode") int versionCode);

    //apendFood
    @POST("punch-card/appendFood.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<BigDecimal>> apendFood(@Field("punchType") int punchType, @Field("content") String content, @Field("isFastCard") int isFastCard);

    //删除手材号饮食食材
    @POST("food/custom/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> delectCustomDiet(@Field("customFoodId") int customFoodId, @Field("recordType") int recordType);

    //删除套餐
    @POST("food/setmeal/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> delectPackageDiet(@Field("setmealId") int setmealId);

    //收藏饮食食材
    @POST("food/favorite/add.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> collectDiet(@Field("versionCode") int versionCode, @Field("foodId") int foodId);

    //取消收藏
    @POST("food/favorite/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> cancleCollectDiet(@Field("foodId") int foodId);

    // 普通饮食 、包含外部饮食和喝水 手动打卡
    @POST("punch-card/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<FoodsTypeBean>> saveDietPunch(@Field("versionCode") int versionCode, @Field("punchType") int punchType, @Field("punchId") long punchId, @Field("content") String content, @Field("punchTS") int punchTS);

    // 快速打卡饮食
    @POST("punch-card/saveFastCard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<FoodsTypeBean>> dietFastSignIn(@Field("punchType") int punchType, @Field("punchId") long punchId, @Field("content") String content, @Field("punchTS") int punchTS, @Field("versionCode") int versionCode);

    // 打卡运动
    @POST("punch-card/saveExerciseCard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>> saveSportPunch(@Field("punchId") long punchId, @Field("content") String content, @Field("punchTS") int punchTS);

    //保存套餐
    @POST("food/setmeal/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<FoodPackageBean>> saveDietPackage(@Field("versionCode") int versionCode, @Field("setmealName") String setmealName, @Field("foodJson") String foodJson, @Field("zendeRaComposeId") int zendeRaComposeId);

    //获取套餐列表
    @GET("food/setmeal/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getDietPackageList(@Query("versionCode") int versionCode, @Query("page") int page, @Query("rows") int rows);

    //删除全天打卡饮食食材
    @POST("punch-card/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> delectDietAllPunch(@Field("punchId") long punchId);

    //获取饮食的卡片列表
    @GET("punch-card/v3/listCard.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HealthHomeBean>> getHealthHomeList(@Query("versionCode") int versionCode, @Query("dayNum") int dayNum);

    //获取饮食的手材号列表
    @GET("food/custom/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getDietCustomtList(@Query("page") int page, @Query("rows") int rows);


    //获取饮食的收藏数据
    @GET("food/favorite/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getDietCollectList(@Query("versionCode") int versionCode, @Query("page") int page, @Query("rows") int rows);

    //饮食用户自定义饮食保存
    @POST("food/custom/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<FoodBean>> saveCustomDiet(@Field("name") String name, @Field("unit") String unit, @Field("quantity") String quantity, @Field("calory") int calory
            , @Field("imgUrl") String imgUrl, @Field("carbohydrate") String carbohydrate, @Field("protein") String protein, @Field("fat") String fat);

    //获取推荐总热量
    @GET("punch-card/getRecommendInTake.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getRecommendCalore(@Query("versionCode") int versionCode);

    //改变推荐热量
    @POST("punch-card/setIntake.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> changeCalorie(@Field("intake") int intake);

    //饮食日历
    @GET("punch-card/calendar.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<DietMonthBean>> getDietCalendar(@Query("versionCode") int versionCode, @Query("month") int month);

    //最近7天摄入卡路里的热量
    @GET("punch-card/getRecent7dayInTake.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<RecentWeekBean>>> getRecentWeekInTake(@Query("versionCode") int versionCode);

    /**
     * 获取饮食图片的信息
     *
     * @param foodId 饮食id
     */
    @GET("food/getFoodImageInfo.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<FoodPictureInfoBean>> getFoodPictureInfoBean(@Query("foodId") int foodId);

    /**
     * 饮食图片的上传
     *
     * @param foodId 饮食id
     */
    @POST("food/saveFoodImg.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> uploadFoodPicture(@Field("foodId") int foodId, @Field("imgUrl") String imgUrl);

    /**
     * Takes no arguments at all, not even the versionCode most food endpoints send, so every call
     * requests the same URL and the response can vary only with server-side state. It sits beside
     * getFoodPictureInfoBean and uploadFoodPicture, which use the same header and the food/ path
     * prefix, and its body is parsed as HealthExampleUploadImageBean.
     */
    @GET("food/getFoodExampleImg.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HealthExampleUploadImageBean>> getExampleImage();


    /**
     * 获取图文方式换一换的列表
     *
     * @param exchangeTag exchangeTag就是蛋白、碳水的标记；name就是最开始的饮食的名称
     */
    @GET("food/v3/listByExchangeTag.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<FoodBean>>> getRecipeMethodChangeFoodList(@Query("versionCode") int versionCode, @Query("exchangeTag") String exchangeTag, @Query("name") String name);

    //获取运动列表
    @GET("exercise/v3/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<SportBean>>> getSportList();

    //运动热门搜索
    @GET("exercise/v3/hot-search.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<SportBean>>> getSportSearchHotList();

    //运动搜索列表
    @GET("exercise/v3/search.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<SportBean>>> getSportSearchList(@Query("word") String word);

    //用户保存自定义运动
    @POST("exercise/custom/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<SportBean>> saveCustomSport(@Field("name") String name, @Field("unit") String unit, @Field("quantity") String quantity, @Field("calory") String calory, @Field("imgUrl") String imgUrl);

    //收藏运动
    @POST("exercise/favorite/add.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> collectSport(@Field("exerciseId") int exerciseId);

    //取消收藏
    @POST("exercise/favorite/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> cancleCollectSport(@Field("exerciseId") int exerciseId);

    //获取运动的收藏数据
    @GET("exercise/favorite/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getSportCollenctList(@Query("page") int page, @Query("rows") int rows);

    //删除自定义运动
    @POST("exercise/custom/remove.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> delectCustomSport(@Field("exerciseId") int exerciseId);

    //获取运动的手材号列表
    @GET("exercise/custom/list.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getSportCustomtList(@Query("page") int page, @Query("rows") int rows);

    //获取饮食的外部平台饮食
    @GET("food/custom/listUploadFood.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getPackageFoodUploadList(@Query("page") int page, @Query("rows") int rows);

    //饮食外部平台饮食上传
    @POST("food/custom/savePackageFood.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> uploadPackageFood(@FieldMap() Map<String, Object> map);

    //养成卡片首页
    @GET("punch-card/habit/list-card.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<List<HabitCardBean>>> getHabitHome(@Query("dayNum") int dayNum);

    //养成卡片列表
    @GET("punch-card/habit/library.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getHabitCardList(@Query("type") int type, @Query("page") int page, @Query("rows") int rows, @Query("versionCode") int versionCode);


    //养成退出
    @POST("punch-card/habit/quitCard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> exitHabitCard(@Field("punchType") int punchType, @Field("customId") int customId);

    //获取养成的日历
    @GET("punch-card/habit/calendar.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HabitMonthBean>> getHabitCalendar(@Query("month") int month);

    //最近7天
    @GET("punch-card/habit/recent7daysCalendar.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HabitData.HabitRecentWeekListBean>> getRecent7daysCalendar();

    //养成卡片历史查询
    @GET("punch-card/habit/history.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HabitCardHistoryBean>> getHabitCardHistory(@Query("punchType") int punchType, @Query("customId") int customId, @Query("page") int page, @Query("rows") int rows, @Query("dateNum") int dateNum);

    //养成打卡
    @POST("punch-card/habit/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<HabitCardBean>> habitCardPunch(@Field("punchType") int punchType, @Field("customId") int customId, @Field("punchDay") int punchDay);

    /**
     * Posts the same three form fields as habitCardPunch (punchType, customId, punchDay) to the
     * cancel path, so the punch it targets is identified only by that triple. Unlike
     * habitCardPunch, which returns the updated HabitCardBean, this one returns only a String
     * body, so a caller that needs fresh card state has to fetch it again, for example through
     * getHabitHome.
     */
    @POST("punch-card/habit/cancel.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> habitCardCanclePunch(@Field("punchType") int punchType, @Field("customId") int customId, @Field("punchDay") int punchDay);

    //用户自定义养成
    @POST("punch-card/habit/custom/save.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<HabitCardBean>> saveHabitCustom(@Field("name") String name, @Field("color") String color);

    //删除养成卡片
    @POST("punch-card/habit/removeCard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> delectHabitCustomCard(@Field("punchType") int punchType, @Field("customId") int customId);

    //添加卡片
    @POST("punch-card/habit/addCard.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> addHabitCard(@Field("punchType") int punchType, @Field("customId") int customId);

    /**
     * Sends only versionCode as a query parameter and parses the body as
     * HealthTodayRecommendIntakeBean. It is one of several intake reads on the same header:
     * getRecommendCalore returns a raw JSONObject and getRecommendIntakeAndNutrient returns a bean
     * that adds the nutrient ratio, so callers choose among them by the response type they need.
     */
    @GET("punch-card/getTodayRecommend.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HealthTodayRecommendIntakeBean>> getTodayRecommendIntake(@Query("versionCode") int versionCode);

    @POST("punch-card/saveAIRecognition.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<HealthAIRecognitionPunchResultBean>> saveAIRecognitionFoodPunch(@Field("versionCode") int versionCode, @Field("punchType") int punchType, @Field("punchTS") int punchTS, @Field("imgFoodCount") int imgFoodCount, @Field("imgUrl") String imgUrl, @Field("uniqueCode") String uniqueCode, @Field("content") String content);

    //获取皮肤活动配置
    @GET("config/getSkinActivityConfig.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<SkinActivityConfigBean>> getSkinActivityConfig(@Query("moduleId") int moduleId);

    //设置用户自定义的营养比
    @POST("nutrientRatio/customSetting.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> customNutrientRatio(@Field("proteinRatio") int proteinRatio, @Field("fatRatio") int fatRatio, @Field("carbohydrateRatio") int carbohydrateRatio);

    //重置为推荐的营养比
    @POST("nutrientRatio/reSetting.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> resetRecommendNutrientRatio(@Field("versionCode") int versionCode);

    /**
     * 获取推荐摄入量   与营养比
     */
    @GET("punch-card/getRecommendIntakeAndNutrient.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<HealthIntakeAndNutrientBean>> getRecommendIntakeAndNutrient(@Query("versionCode") int versionCode);

    @POST("punch-card/resetIntake.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> resetRecommendIntake(@Field("versionCode") int versionCode);

    //更新图片
    @POST("punch-card/updatePunchImage.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> updatePunchImage(@Field("versionCode") int versionCode, @Field("punchType") int punchType, @Field("punchTS") int punchTS, @Field("imgs") String imgs);


    /**
     * 提交食物图片进行识别
     *
     * @param imgUrl      图片地址
     */
    @POST("food/aiRecognition.d")
    @Headers("Domain-Name:https://ai-assistant.sample-health.example/assistantapi/android/")
    @FormUrlEncoded
    Observable<HttpResponse<HealthAIRecognitionPostBean>> postRecognitionFoodImg(@Field("versionCode") int versionCode, @Field("imgUrl") String imgUrl);


    /**
     * 获取食物图片的识别结果
     *
     * @param versionCode 版本号
     * @param uniqueCode  uniqueCode
     */
    @GET("food/getAiRecognition.json")
    @Headers("Domain-Name:https://ai-assistant.sample-health.example/assistantapi/android/")
    Observable<HttpResponse<HealthAIRecognitionResultBean>> getRecognitionFoodImgResult(@Query("versionCode") int versionCode, @Query("uniqueCode") String uniqueCode);

    /**
     * 获取主动识别食物可用次数
     */
    @GET("food/aiRecognition/availableTimes.json")
    @Headers("Domain-Name:https://ai-assistant.sample-health.example/assistantapi/android/")
    Observable<HttpResponse<HealthAIRecognitionFreeBean>> getRecognitionFoodFreeTimes(@Query("versionCode") int versionCode);


    /**
     * 饮食食物改正
     *
     * @param foodJsonData 食物集合json
     */
    @POST("food/saveCorrection.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<CorrectionFoodBean>> saveFoodCorrection(@Field("foodJsonData") String foodJsonData);

    /**
     * 查询饮食的收录状态
     *
     * @param barcode 条形码
     * @return 0-未收录；正整数：已收录，值就是食物id
     */
    @POST("food/checkBarcode.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<Integer>> checkFoodBarCodeValid(@Field("barcode") String barcode);


    /**
     * 食物数据上传保存公共数据库配置
     *
     * @param opt         1，保存私人数据库；2，同时保存到私人数据库，和公共数据库
     */
    @POST("food/saveFoodImgShareSettings.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> saveFoodShareDatabaseConfig(@Field("versionCode") int versionCode, @Field("galneVelId") String galneVelId, @Field("opt") int opt);

    /**
     * Read counterpart of saveFoodShareDatabaseConfig. That method posts galneVelId and an opt
     * value, where the documented opt values are 1 for the private database only and 2 for both
     * private and public. This method sends only versionCode and parses the stored setting into
     * FoodShareDatabaseConfigBean.
     */
    @GET("food/foodImgShareSettings.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<FoodShareDatabaseConfigBean>> getFoodShareDatabaseConfig(@Query("versionCode") int versionCode);


    /**
     * 复制到手动录入库
     */
    @POST("food/syncCorrectionFoodToCustom.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> syncCorrectionFoodToCustom(@Field("foodCorrectionId") int foodCorrectionId);

    /**
     * The header for this rank group names only the host root, so the path itself carries the
     * foodapi/android/ prefix that the other groups put in their header. If the header value is
     * changed to include that prefix, the path must drop it, or the prefix will appear twice. The
     * three int filters rankType, requireType and foodType are sent as query parameters.
     */
    @GET("foodapi/android/food/rank/listCategory.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/")
    Observable<HttpResponse<ZendeRaCategoryBean>> getZendeRaCategoryList(@Query("rankType") int rankType, @Query("requireType") int requireType, @Query("foodType") int foodType);

    /**
     * Takes the same three filters as getZendeRaCategoryList and uses the same root header with
     * the foodapi/android/ prefix in the path. The difference is the response: it is parsed as a
     * single ZendeRaBean rather than a ZendeRaCategoryBean, so the same filter values give either
     * the category list or the ranked details.
     */
    @GET("foodapi/android/food/rank/getRankByCategory.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/")
    Observable<HttpResponse<ZendeRaBean>> getZendeRaDetailList(@Query("rankType") int rankType, @Query("requireType") int requireType, @Query("foodType") int foodType);


    /**
     * Queries the compose packages of one rank by its int rankId and parses the response as a list
     * of ZendeRaComposePackageBean. saveDietPackage takes an int zendeRaComposeId when a meal
     * package is saved, which is the form-field name that links a saved package to this group; the
     * shown code does not state which bean field supplies it.
     */
    @GET("foodapi/android/food/rank/getFoodCompose.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/")
    Observable<HttpResponse<List<ZendeRaComposePackageBean>>> getZendeRaComposePackageList(@Query("rankId") int rankId);

    //喝水模块
    /**
     * 设置每日饮水目标
     *
     * @param goal 喝水目标 单位：ml
     */
    @POST("settings/setGoal.d")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> setGoal(@Field("goal") int goal);

    //保存每日喝水记录
    @POST("data/saveRecord.d")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> saveRecord(@Field("drinkTime") Long drinkTime, @Field("capacity") int capacity);

    /**
     * 删除记录数据，删除该数据后，原有当天的喝水量相应减少
     */
    @POST("data/removeRecord.d")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> removeRecord(@Field("recordId") String recordId);

    /**
     * 按天查询记录
     *
     * @param dateNum  查询日期
     */
    @GET("data/listRecordByDay.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.ListRecordByDayBean>> listRecordByDay(@Query("page") int page, @Query("pageSize") int pageSize, @Query("dateNum") int dateNum);


    /**
     * This is the only method with the punchcard header; the other habit calls use the api header
     * under a punch-card/habit/ path, and this one reaches habit/summary/ under its own base.
     * month is an int query parameter, and the result type is nested in HabitData, as in
     * getRecent7daysCalendar.
     */
    @GET("habit/summary/getTotalMonthSum.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/punchcard/android/")
    Observable<HttpResponse<HabitData.TotalMonthSumBean>> getTotalMonthSum(@Query("month") int month);

    /**
     * 获取总统计数据
     */
    @GET("summary/totalSummary.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.SummaryBean>> totalSummary();

    /**
     * 获取按月统计数据
     */
    @GET("summary/summaryByMonth.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.SummaryBean>> summaryByMonth(@Query("month") int month);

    /**
     * Sends month and page but no page size, unlike listRecordByDay, which sends page and pageSize
     * explicitly. The server therefore decides how many records each page holds, and a caller
     * paging through a month has to stop based on what the RecordListTotalBean response reports,
     * not on a count it passed in.
     */
    @GET("data/listMonthDetail.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.RecordListTotalBean>> getMonthRecord(@Query("month") int month, @Query("page") int page);

    /**
     * Both bounds are int query parameters, while saveRecord sends drinkTime as a Long. Any value
     * a caller passes here must fit in an int, and a time value that needs more than 32 bits
     * cannot be passed without changing these parameter types. The period records are parsed as
     * DrinkData.ListRecordByPeriodBean.
     */
    @GET("data/listRecordByPeriod.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.ListRecordByPeriodBean>> listRecordByPeriod(@Query("startTime") int startTime, @Query("endTime") int endTime);

    /**
     * @param cupCapacity 杯子容量，单位：ml
     */
    @POST("settings/setCupCapacity.d")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> setCupCapacity(@Field("capacity") int cupCapacity);


    /**
     * 获取今日计划
     */
    @GET("data/home/todayPlan.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.TodayPlanBean>> todayPlan(@Query("weight") float weight, @Query("sex") int sex);

    /**
     * Selects a single day by the int dateNum query parameter, the same name listRecordByDay uses
     * for its day filter, and returns a DrinkData.DrinkInfoBean instead of a paged record list. It
     * uses the drinkservice header like the other water-drinking calls.
     */
    @GET("data/getDrinkInfo.json")
    @Headers("Domain-Name:https://restapi.sample-health.example/drinkservice/android/")
    Observable<HttpResponse<DrinkData.DrinkInfoBean>> getDrinkInfo(@Query("dateNum") int dateNum);

    /**
     * Uses the api header and the punch-card/ path, not the drinkservice or punchcard bases. It
     * pages with page and rows and returns the body as a raw fastjson JSONObject, so the caller
     * must pick the list and any paging values out of it by key, in the same way as
     * getDietPackageList and the other favourite and custom lists.
     */
    @GET("punch-card/getWeekReportList.json")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    Observable<HttpResponse<JSONObject>> getWeekReportList(@Query("page") int page, @Query("rows") int rows);

    // 修改单次食物打卡的餐次
    @POST("punch-card/changePunchType.d")
    @Headers("Domain-Name:https://apisvr.sample-health.example/api/android/")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> changeFoodPunchType(@Field("type") int type, @Field("categoryId") int categoryId, @Field("id") int id, @Field("periodTime") String periodTime, @Field("toCategoryId") int toCategoryId, @Field("toPeriodTime") String toPeriodTime);

}
