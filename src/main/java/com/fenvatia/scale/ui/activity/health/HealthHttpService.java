/*
 * Declares, as a Retrofit interface, the client's HTTP endpoints for diet and exercise punch
 * cards, the food and exercise libraries (search, favourites, custom entries, set meals,
 * corrections, pictures), habit cards and drink tracking. Each method maps to one request: GET
 * methods put their arguments in the query string, and POST methods are form-encoded, with each
 * @Field argument becoming one body parameter. Every method adds a Domain-Name header holding an
 * absolute base address, and the relative paths are resolved against the Retrofit base URL. Most
 * groups share one header value, but the habit month summary and all drink endpoints carry
 * different ones. Results come back as RxJava Observables: most wrap a typed HttpResponse, and the
 * package-food upload wraps a SimpleHttpResponse.
 */
package com.fenvatia.scale.ui.activity.health;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.ui.activity.health.bean.CorrectionFoodBean;
import com.fenvatia.scale.ui.activity.health.bean.DietMonthBean;
import com.fenvatia.scale.ui.activity.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardHistoryBean;
import com.fenvatia.scale.ui.activity.health.bean.HabitData;
import com.fenvatia.haoqing.health.bean.HabitMonthBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthExampleUploadImageBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import io.reactivex.Observable;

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

public interface HealthHttpService {

    // 获取单日打卡数据
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/v3/listCard.json")
    Observable<HttpResponse<HealthHomeBean>> getHealthHomeList(@Query("versionCode")int versionCode,@Query("dayNum")int dayNum);

    //饮食搜索
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/v3/search.json")
    Observable<HttpResponse<List<FoodBean>>> getDietSearchList(@Query("versionCode")int versionCode, @Query("word")String word);
    //饮食搜索的热搜Food
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/v3/hot-search.json")
    Observable<HttpResponse<List<FoodBean>>> getDietSearchHotList(@Query("versionCode")int versionCode);
    //饮食列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/v3/list.json")
    Observable<HttpResponse<List<FoodBean>>> getDietList(@Query("versionCode")int versionCode, @Query("type")int type,@Query("punchType")int punchType);
    //饮食收藏列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/favorite/list.json")
    Observable<HttpResponse<JSONObject>> getDietCollectList(@Query("versionCode")int versionCode, @Query("page")int page,@Query("rows")int rows);
    //饮食添加收藏
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/favorite/add.d")
    Observable<HttpResponse<String>> collectDiet(@Field("versionCode")int versionCode, @Field("foodId") int foodId);
    //取消饮食的收藏
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/favorite/remove.d")
    Observable<HttpResponse<String>> cancleCollectDiet(@Field("foodId") int foodId);
    //饮食自定义的列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/custom/list.json")
    Observable<HttpResponse<JSONObject>> getDietCustomtList(@Query("page")int page,@Query("rows")int rows);
    //饮食自定义添加
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/custom/save.d")
    Observable<HttpResponse<FoodBean>> saveCustomDiet(@Field("name")String name,@Field("unit")String unit, @Field("quantity") String quantity,
                                                        @Field("calory") String calory,@Field("imgUrl")String imgUrl, @Field("carbohydrate") String carbohydrate,
                                                        @Field("protein") String protein,@Field("fat")String fat);
    //删除自定义的饮食
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/custom/remove.d")
    Observable<HttpResponse<String>> delectCustomDiet(@Field("customFoodId")int customFoodId,@Field("recordType")int recordType);
    //饮食套餐的列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/setmeal/list.json")
    Observable<HttpResponse<JSONObject>> getDietPackageList(@Query("versionCode")int versionCode,@Query("page")int page,@Query("rows")int rows);
    //删除套餐的饮食
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/setmeal/remove.d")
    Observable<HttpResponse<String>> delectPackageDiet(@Field("setmealId")int setmealId);
    //饮食套餐的添加
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/setmeal/save.d")
    Observable<HttpResponse<FoodPackageBean>> saveDietPackage(@Field("versionCode")int versionCode,@Field("setmealName")String setmealName, @Field("foodJson") String foodJson);
    //打卡其他饮食的增加
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/save.d")
    Observable<HttpResponse<HealthHomeBean.FoodsTypeBean>> saveDietPunch(@Field("versionCode")int versionCode,@Field("punchType")int punchType, @Field("punchId") int punchId,
                                                                          @Field("content") String content,@Field("punchTS")int punchTS);
    //饮食打卡的删除
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/remove.d")
    Observable<HttpResponse<String>> delectDietAllPunch(@Field("punchId")int punchId);
    //运动打卡
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/saveExerciseCard.d")
    Observable<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>> saveSportPunch(@Field("punchId")int punchId, @Field("content")String content,@Field("punchTS")int punchTS);

    //获取套餐图片上传的列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/custom/listUploadFood.json")
    Observable<HttpResponse<JSONObject>> getPackageFoodUploadList(@Query("page")int page, @Query("rows")int rows);
    //设置饮食的所需热量
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/setIntake.d")
    Observable<HttpResponse<String>> changeCalorie(@Field("intake") int intake);
    //修改快捷记录
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/saveFastCard.d")
    Observable<HttpResponse<HealthHomeBean.FoodsTypeBean>> dietFastSignIn(@Field("punchType") int punchType,
                                                                           @Field("punchId") int punchId,
                                                                           @Field("content") String content,
                                                                           @Field("punchTS") int punchTS,
                                                                           @Field("versionCode") int versionCode);
    //追加饮食打卡
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/appendFood.d")
    Observable<HttpResponse<BigDecimal>> apendFood(@Field("punchType") int punchType, @Field("content") String content,@Field("isFastCard") int isFastCard);


    //运动
    //获取运动列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("exercise/v3/list.json")
    Observable<HttpResponse<List<SportBean>>> getSportList();
    //运动搜索
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("exercise/v3/search.json")
    Observable<HttpResponse<List<SportBean>>> getSportSearchList(@Query("word") String word);
    //运动搜索的热搜
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("exercise/v3/hot-search.json")
    Observable<HttpResponse<List<SportBean>>>getSportSearchHotList();
    //运动收藏列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("exercise/favorite/list.json")
    Observable<HttpResponse<JSONObject>> getSportCollenctList(@Query("page") int page, @Query("rows") int rows);
    //取消运动的收藏
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("exercise/favorite/remove.d")
    Observable<HttpResponse<String>> cancleCollectSport(@Field("exerciseId") int exerciseId);
    //运动添加收藏
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("exercise/favorite/add.d")
    Observable<HttpResponse<String>> collectSport(@Field("exerciseId") int exerciseId);
    //获取自定义运动列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("exercise/custom/list.json")
    Observable<HttpResponse<JSONObject>> getSportCustomtList(@Query("page")int page,@Query("rows")int rows);
    //运动自定义添加
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("exercise/custom/save.d")
    Observable<HttpResponse<SportBean>> saveCustomSport(@Field("name")String name,@Field("unit")String unit, @Field("quantity") String quantity,
                                                         @Field("calory") String calory,@Field("imgUrl")String imgUrl);
    //删除自定义运动
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("exercise/custom/remove.d")
    Observable<HttpResponse<String>> delectCustomSport(@Field("exerciseId")int exerciseId);
    //检查条形码的有效性
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/checkBarcode.d")
    Observable<HttpResponse<Integer>> checkFoodBarCodeValid(@Field("barcode") String barcode);
    //饮食的更正信息的提交
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/saveCorrection.d")
    Observable<HttpResponse<CorrectionFoodBean>> saveFoodCorrection(@Field("foodJsonData") String foodJsonData);
    //饮食的更正同步自定义
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/syncCorrectionFoodToCustom.d")
    Observable<HttpResponse<String>> syncCorrectionFoodToCustom(@Field("foodCorrectionId") int foodCorrectionId);
    //饮食的获取食物营养信息
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/getDetail.json")
    Observable<HttpResponse<FoodDetailBean>> getFoodDetail(@Query("foodId") int foodId, @Query("versionCode") int versionCode);
    //获取饮食示例图片
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/getFoodExampleImg.json")
    Observable<HttpResponse<HealthExampleUploadImageBean>> getExampleImage();
    //饮食食物上传图片
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/saveFoodImg.d")
    Observable<HttpResponse<String>> uploadFoodPicture(@Field("foodId") int foodId, @Field("imgUrl") String imgUrl);

    /**
     * Returns picture information for one food, selected only by foodId and sent as a query
     * parameter. Unlike getFoodDetail, it sends no versionCode. It reads data for the same foodId
     * that uploadFoodPicture writes an imgUrl for, so a caller can re-query after an upload to see
     * the stored picture state.
     */
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("food/getFoodImageInfo.json")
    Observable<HttpResponse<FoodPictureInfoBean>> getFoodPictureInfoBean(@Query("foodId") int foodId);

    // 最近7-8天摄入热量图列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/getRecent7dayInTake.json")
    Observable<HttpResponse<List<RecentWeekBean>>> getRecentWeekInTake(@Query("versionCode")int versionCode);

    // 饮食日历列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/calendar.json")
    Observable<HttpResponse<DietMonthBean>> getDietCalendar(@Query("versionCode")int versionCode, @Query("month")int month);

    // 获取推荐热量
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/getRecommendInTake.json")
    Observable<HttpResponse<JSONObject>> getRecommendCalore(@Query("versionCode")int versionCode);

    //获取周报列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/getWeekReportList.json")
    Observable<HttpResponse<JSONObject>> getWeekReportList(@Query("page")int page,@Query("rows")int rows);

    //习惯
    //获取习惯打卡365日历列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/habit/calendar.json")
    Observable<HttpResponse<HabitMonthBean>> getHabitCalendar(@Query("month")int month);

    //获取习惯打卡近7-8天列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/habit/recent7daysCalendar.json")
    Observable<HttpResponse<HabitData.HabitRecentWeekListBean>> getRecent7daysCalendar();

    /**
     * This is the only habit endpoint whose Domain-Name header names the punchcard rest service
     * instead of the shared api base, so the path after it starts at habit/ without the
     * punch-card/ prefix that the other habit calls use. The month argument is sent as a plain int
     * query parameter, like getHabitCalendar. Its result type is a nested class of HabitData, not
     * one of the standalone habit beans.
     */
    @Headers("Domain-Name:https://restapi.example/punchcard/android/")
    @GET("habit/summary/getTotalMonthSum.json")
    Observable<HttpResponse<HabitData.TotalMonthSumBean>> getTotalMonthSum(@Query("month") int month);

    //获取习惯首页列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/habit/list-card.json")
    Observable<HttpResponse<List<HabitCardBean>>> getHabitHome(@Query("dayNum")int dayNum);

    //获取习惯添加列表
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/habit/library.json")
    Observable<HttpResponse<JSONObject>> getHabitCardList(@Query("type")int type,@Query("page")int page, @Query("rows") int rows,@Query("versionCode") int versionCode);

    //保存习惯自定义卡片
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/custom/save.d")
    Observable<HttpResponse<HabitCardBean>> saveHabitCustom(@Field("name")String name, @Field("color") String color);
    //保存习惯打卡卡片
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/addCard.d")
    Observable<HttpResponse<String>> addHabitCard(@Field("punchType")int punchType,@Field("customId") int customId);

    //删除习惯打卡的自定义
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/removeCard.d")
    Observable<HttpResponse<String>> delectHabitCustomCard(@Field("punchType")int punchType,@Field("customId") int customId);

    //习惯卡片的打卡
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/save.d")
    Observable<HttpResponse<HabitCardBean>> habitCardPunch(@Field("punchType")int punchType,@Field("customId") int customId,@Field("punchDay")int punchDay);
    //取消习惯卡片的打卡
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/cancel.d")
    Observable<HttpResponse<String>> habitCardCanclePunch(@Field("punchType")int punchType,@Field("customId") int customId,@Field("punchDay")int punchDay);

    //退出习惯打卡
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("punch-card/habit/quitCard.d")
    Observable<HttpResponse<String>> exitHabitCard(@Field("punchType")int punchType,@Field("customId") int customId);

    //获取习惯打卡的历史
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("punch-card/habit/history.json")
    Observable<HttpResponse<HabitCardHistoryBean>> getHabitCardHistory(@Query("punchType")int punchType,@Query("customId")int customId,@Query("page")int page,
                                                                      @Query("rows")int rows, @Query("dateNum")int dateNum);

    //喝水api
    /**
     * 获取喝水数据
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("data/getDrinkInfo.json")
    Observable<HttpResponse<DrinkData.DrinkInfoBean>> getDrinkInfo(@Query("dateNum")int dateNum);

    /**
     * Sets the drink goal with a single form field. The body parses as a String, so the caller
     * learns success from the HttpResponse wrapper, not from a returned value. Because goal is a
     * primitive int, it is always present in the form body, and 0 or a negative number is sent
     * exactly as given.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @FormUrlEncoded
    @POST("settings/setGoal.d")
    Observable<HttpResponse<String>> setGoal(@Field("goal")int goal);
    //设置杯子容量
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @FormUrlEncoded
    @POST("settings/setCupCapacity.d")
    Observable<HttpResponse<String>> setCupCapacity(@Field("capacity")int capacity);

    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("data/listRecordByPeriod.json")
    Observable<HttpResponse<DrinkData.ListRecordByPeriodBean>> listRecordByPeriod(@Query("startTime") int start, @Query("endTime")int end);

    /**
     * Takes no arguments, so the request is the bare path plus the header. It returns the same
     * SummaryBean type as summaryByMonth, which lets one piece of handling code serve both the
     * all-time summary and the monthly one.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("summary/totalSummary.json")
    Observable<HttpResponse<DrinkData.SummaryBean>> totalSummary();

    /**
     * Monthly counterpart of totalSummary, selected by a single int month query parameter. It
     * parses into the same SummaryBean, so a change to that bean's fields affects both calls.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("summary/summaryByMonth.json")
    Observable<HttpResponse<DrinkData.SummaryBean>> summaryByMonth(@Query("month")int month);

    /**
     * Pages through one month's drink records by page number alone. Unlike listRecordByDay, it
     * sends no page-size parameter, so the number of records per page is decided entirely on the
     * server side.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("data/listMonthDetail.json")
    Observable<HttpResponse<DrinkData.RecordListTotalBean>> getMonthRecord(@Query("month")int month,@Query("page")int page);

    /**
     * The float weight goes through Retrofit's default string conversion of the boxed value, so
     * 60.5f is sent as weight=60.5, and a whole value such as 60f is sent as weight=60.0. The sex
     * argument is an int query parameter whose coding is not defined in this interface. Both
     * parameters are required in every call because they are primitives.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("data/home/todayPlan.json")
    Observable<HttpResponse<DrinkData.TodayPlanBean>> todayPlan(@Query("weight")float weight, @Query("sex")int sex);

    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @FormUrlEncoded
    @POST("data/saveRecord.d")
    Observable<HttpResponse<String>> saveRecord(@Field("drinkTime") Long drinkTime, @Field("capacity")int capacity);

    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @FormUrlEncoded
    @POST("data/removeRecord.d")
    Observable<HttpResponse<String>> removeRecord(@Field("recordId") String recordId);

    /**
     * Pages a single day's drink records using page and pageSize, which differ from the page and
     * rows names that the food and exercise list endpoints use. Copying a call from those
     * endpoints without renaming the parameters would send parameter names this path does not
     * declare. The dateNum argument selects the day, just as it does in getDrinkInfo.
     */
    @Headers("Domain-Name:https://restapi.example/drinkservice/android/")
    @GET("data/listRecordByDay.json")
    Observable<HttpResponse<DrinkData.ListRecordByDayBean>> listRecordByDay(@Query("page")int page,
                                                                           @Query("pageSize")int pageSize, @Query("dateNum")int dateNum);

    /**
     * 上传套餐饮食
     */
    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("food/custom/savePackageFood.d")
    Observable<SimpleHttpResponse> uploadPackageFood(@FieldMap Map<String,Object> map);

}
