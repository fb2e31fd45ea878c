/*
 * Wraps the health module's HTTP endpoints, declared on HealthHttpService, as RxJava Observables
 * for diet, sport, drink, habit-card and food-recognition features. Each public method fetches the
 * service through the inherited getRetrofitService, subscribes on the scheduler returned by
 * obtainIoThread and delivers results on the Android main thread; some also move disposal to that
 * scheduler with unsubscribeOn. Several methods first build request text from beans with fastjson,
 * and several reshape replies with flatMap: paged replies become typed lists read from a "rows"
 * array, write replies become a Boolean, and the input preference becomes an Integer that falls
 * back to 1. The class keeps no state of its own between calls.
 */
package com.fenvatia.haoqing.health;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionFreeBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPostBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPunchResultBean;
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean;
import com.fenvatia.haoqing.health.bean.CorrectionFoodBean;
import com.fenvatia.haoqing.health.bean.DietMonthBean;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.FastSignInBean;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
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
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.bean.WeekReportBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.ResourceUtils;

/**
 * 健康模块的网络请求
 */
public class HealthRepository extends BaseModel {


    /**
     * 获取食物列表
     *
     * @param categoryId 小于0时不传该参数
     */
    public Observable<HttpResponse<FoodCommonDataBean>> getDietListByCategory(int categoryId) {
        // The query map starts empty so that the category key is present only when the caller asks
        // for one.
        HashMap<String, String> map = new HashMap<>();

        // A negative id means no category filter: -1 sends only versionCode, while 0 and above are
        // sent as text, so 0 is a real filter value and not a sentinel.
        if (categoryId >= 0) {
            map.put("categoryId", String.valueOf(categoryId));
        }
        // versionCode is added unconditionally with the text "1", so the map is never empty when
        // it reaches getDietList.
        map.put("versionCode", String.valueOf(1));

        // Subscribing starts the request on the obtainIoThread scheduler; the reply, or an error,
        // is delivered on the main thread so subscribers can update views directly.
        return getRetrofitService(HealthHttpService.class).getDietList(map)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存自定义食物套餐
     */
    public Observable<HttpResponse<FoodPackageBean>> saveDietPackage2(String packageName, List<FoodAddBean> list, int mealType) {

        // Each FoodAddBean is reduced to a plain JSONObject holding only foodId, quantity, unitId
        // and calory, so no other property of the bean reaches the server; an empty list
        // serializes to [].
        List<JSONObject> jsonObjectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            FoodAddBean addBean = list.get(i);
            // getFood() must return a non-null food here, otherwise this line throws
            // NullPointerException before any request is made.
            jsonObject.put("foodId", addBean.getFood().getId());
            jsonObject.put("quantity", addBean.getQuantity());
            jsonObject.put("unitId", addBean.getUnitId());
            jsonObject.put("calory", addBean.getCalory());
            jsonObjectList.add(jsonObject);
        }


        // The item list travels as one JSON string next to the package name and meal type.
        // DisableCircularReferenceDetect stops fastjson from writing $ref placeholders when the
        // same object appears twice, so every entry is written out in full. The leading 2 is a
        // fixed argument passed unchanged.
        return getRetrofitService(HealthHttpService.class).saveDietPackage(2, packageName, JSON.toJSONString(jsonObjectList, SerializerFeature.DisableCircularReferenceDetect), mealType)

                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取自定义食物套餐
     */
    public Observable<List<FoodPackageBean>> getDietPackageList2(int quantityUnit, int categoryId) {
        // The service replies with a raw JSONObject rather than a typed bean, and the flatMap
        // below turns it into the list; because flatMap comes after observeOn, that parsing runs
        // on the main thread.
        return getRetrofitService(HealthHttpService.class).getDietPackageList(2, quantityUnit, categoryId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<FoodPackageBean>>>() {
                    @Override
                    public ObservableSource<List<FoodPackageBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        // A missing reply or a reply without data yields an empty list instead of
                        // an error, so subscribers see an empty page rather than onError.
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        // Package entries live under the rows key; the array is written back to
                        // JSON text and parsed again as FoodPackageBean, which converts each
                        // loosely typed element into the bean. Data that lacks rows, for example
                        // {}, also gives an empty list.
                        if (jsonObject.containsKey("rows")) {
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), FoodPackageBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 保存记录
     */
    public Observable<HttpResponse<String>> saveRecord2(Long date, int type) {
        // date is passed as a boxed Long straight through to saveRecord; this method adds no
        // checks of its own.
        return getRetrofitService(HealthHttpService.class).saveRecord(date, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物热搜列表
     */
    public Observable<HttpResponse<List<FoodBean>>> getDietSearchHotList2() {
        // Takes no caller input; the only argument sent is the fixed value 2.
        return getRetrofitService(HealthHttpService.class).getDietSearchHotList(2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存运动
     */
    public Observable<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>> saveSportPunch2(List<SportAddBean> list, long time, int from) {
        // Unlike saveDietPackage2, the SportAddBean list is serialized whole through fastjson's
        // getter-based output, so every readable property of the bean is sent; circular-reference
        // markers are turned off so repeated objects are written out in full.
        return getRetrofitService(HealthHttpService.class).saveSportPunch(time, JSON.toJSONString(list, SerializerFeature.DisableCircularReferenceDetect), from)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索食物列表
     */
    public Observable<HttpResponse<List<FoodBean>>> getDietSearchList2(String keywords,
                                                                       int categoryId) {
        // keywords is forwarded as given after a fixed 2, so handling of empty or null text is
        // left to HealthHttpService and the server.
        return getRetrofitService(HealthHttpService.class).getDietSearchList(2, keywords, categoryId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置杯容量
     */
    public Observable<HttpResponse<String>> setCupCapacity2(int cupCapacity) {
        // Sends the capacity unchanged; the reply's String payload reaches the subscriber without
        // inspection.
        return getRetrofitService(HealthHttpService.class).setCupCapacity(cupCapacity)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取喝水信息
     */
    public Observable<HttpResponse<DrinkData.DrinkInfoBean>> getDrinkInfo2(int id) {
        // id is passed straight to getDrinkInfo and the typed reply is delivered with no
        // reshaping.
        return getRetrofitService(HealthHttpService.class).getDrinkInfo(id)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置目标
     */
    public Observable<HttpResponse<String>> setGoal2(int goal) {
        // goal goes through unchanged, with no range check in this class.
        return getRetrofitService(HealthHttpService.class).setGoal(goal)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取健康打卡示例图
     */
    public Observable<HttpResponse<HealthExampleUploadImageBean>> getExampleImage2() {
        // unsubscribeOn moves disposal of the upstream to the obtainIoThread scheduler, so
        // cancelling from the main thread does not run the cancellation work there.
        return getRetrofitService(HealthHttpService.class).getExampleImage()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 按月查询概览
     */
    public Observable<HttpResponse<DrinkData.SummaryBean>> getDrinkSummaryByMonth(int month) {
        // month is sent as the given int; its encoding is settled between caller and server, not
        // here.
        return getRetrofitService(HealthHttpService.class).summaryByMonth(month)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物详情
     */
    public Observable<HttpResponse<FoodDetailBean>> getFoodDetail2(int foodId) {
        // Sends foodId together with a fixed trailing 2.
        return getRetrofitService(HealthHttpService.class).getFoodDetail(foodId, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 将纠正过的食物添加至自定义
     */
    public Observable<HttpResponse<String>> syncCorrectionFoodToCustom2(int correctionFoodId) {
        // Only the correction id travels; the reply's String payload is not inspected here.
        return getRetrofitService(HealthHttpService.class).syncCorrectionFoodToCustom(correctionFoodId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 条形码获取食物信息
     */
    public Observable<HttpResponse<FoodBean>> getFoodInfoByBarCode2(String barcode) {
        // Passes a fixed 1 before the barcode text; disposal runs on the I/O scheduler like the
        // other barcode and recognition calls.
        return getRetrofitService(HealthHttpService.class).getFoodInfoByBarCode(1, barcode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 获取今日喝水计划
     */
    public Observable<HttpResponse<DrinkData.TodayPlanBean>> getDrinkTodayPlan(float weight, int goal) {
        // weight is a float and goal an int, both forwarded unchanged to todayPlan.
        return getRetrofitService(HealthHttpService.class).todayPlan(weight, goal)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物图片
     */
    public Observable<HttpResponse<FoodPictureInfoBean>> getFoodPictureInfo(int foodId) {
        // A thin pass-through: foodId is the only input and the reply gets no post-processing.
        return getRetrofitService(HealthHttpService.class).getFoodPictureInfoBean(foodId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取总概览
     */
    public Observable<HttpResponse<DrinkData.SummaryBean>> getDrinkTotalSummary() {
        // No parameters; the reply type is the same SummaryBean that getDrinkSummaryByMonth
        // delivers.
        return getRetrofitService(HealthHttpService.class).totalSummary()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物排行列表类别
     */
    public Observable<HttpResponse<ZendeRaCategoryBean>> getZendeRaCategoryList2(int categoryId, int page, int limit) {
        // page and limit are forwarded for server-side paging; unlike the rows-based list methods,
        // this one returns the typed wrapper as is.
        return getRetrofitService(HealthHttpService.class).getZendeRaCategoryList(categoryId, page, limit)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 更新打卡图片
     */
    public Observable<SimpleHttpResponse> updatePunchImage2(int categoryId, int id, String coverImage) {
        // The result type is SimpleHttpResponse rather than an HttpResponse with a payload type; a
        // fixed 1 precedes category id, record id and the new cover image text.
        return getRetrofitService(HealthHttpService.class).updatePunchImage(1, categoryId, id, coverImage)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 获取热量排行组合套餐列表
     */
    public Observable<HttpResponse<List<ZendeRaComposePackageBean>>> getZendeRaComposePackageList2(int type) {
        // type is forwarded unchanged and the list arrives already typed inside HttpResponse, so
        // no rows unwrapping is needed.
        return getRetrofitService(HealthHttpService.class).getZendeRaComposePackageList(type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 上传图片
     */
    public Observable<HttpResponse<String>> uploadFoodPicture2(int foodId, String pictureUrl) {
        // Only the text pictureUrl is sent, not image bytes, so any transfer of the file itself
        // has to happen before this call.
        return getRetrofitService(HealthHttpService.class).uploadFoodPicture(foodId, pictureUrl)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物排行详情排行榜
     */
    public Observable<HttpResponse<ZendeRaBean>> getZendeRaDetailList2(int type, int id, int stage) {
        // type, id and stage are passed in that order; disposal happens on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).getZendeRaDetailList(type, id, stage)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 上传预包装食物
     */
    public Observable<SimpleHttpResponse> uploadPackageFood2(FoodDetailBean foodDetailBean) {
        // Builds a loose key-to-value map from the bean's getters; HashMap accepts null values, so
        // unset fields are put as null and what the request does with them depends on
        // HealthHttpService.
        Map<String, Object> params = new HashMap<>();

        params.put("barcode", foodDetailBean.getBarcode());

        params.put("name", foodDetailBean.getName());

        params.put("brand", foodDetailBean.getBrand());

        params.put("foodFrontImage", foodDetailBean.getFoodFrontImage());

        params.put("foodIngredientImage", foodDetailBean.getFoodIngredientImage());

        // Quantities and their units are copied as the bean holds them, with no rounding, unlike
        // saveCustomDiet2 which rounds to two decimals.
        params.put("netQuantity", foodDetailBean.getNetQuantity());

        params.put("netQuantityUnit", foodDetailBean.getNetQuantityUnit());

        params.put("nutritionFactsLabel", foodDetailBean.getNutritionFactsLabel());

        params.put("defaultQuantity", foodDetailBean.getDefaultQuantity());

        params.put("defaultQuantityUnit", foodDetailBean.getDefaultQuantityUnit());

        // calory is copied raw; only its unit label is translated below.
        params.put("calory", foodDetailBean.getCalory());

        String caloryUnit = foodDetailBean.getCaloryUnit();
        // The unit is compared with the unit_energy string resource: equal text sends the
        // unit_energy_en resource, and any other value, including null because equals(null) is
        // false, sends unit_calory_en.
        if (ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_energy).equals(caloryUnit)) {
            params.put("caloryUnit", ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_energy_en));
        } else {
            params.put("caloryUnit", ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory_en));
        }

        // 营养项
        params.put("protein", foodDetailBean.getProtein());

        // Every nutrient value from protein down to manganese is copied under a key of the same
        // name, without conversion.
        params.put("carbohydrate", foodDetailBean.getCarbohydrate());

        params.put("fat", foodDetailBean.getFat());

        params.put("natrium", foodDetailBean.getNatrium());

        params.put("satuFatty", foodDetailBean.getSatuFatty());

        params.put("transFat", foodDetailBean.getTransFat());

        params.put("cholesterol", foodDetailBean.getCholesterol());


        params.put("sugar", foodDetailBean.getSugar());

        params.put("fiber", foodDetailBean.getFiber());

        params.put("alcohol", foodDetailBean.getAlcohol());

        params.put("carotene", foodDetailBean.getCarotene());

        params.put("folate", foodDetailBean.getFolate());

        params.put("vitaminA", foodDetailBean.getVitaminA());

        params.put("vitaminC", foodDetailBean.getVitaminC());

        params.put("vitaminD", foodDetailBean.getVitaminD());

        params.put("vitaminE", foodDetailBean.getVitaminE());

        params.put("vitaminK", foodDetailBean.getVitaminK());

        params.put("vitaminB1", foodDetailBean.getVitaminB1());

        params.put("vitaminB2", foodDetailBean.getVitaminB2());

        params.put("vitaminB6", foodDetailBean.getVitaminB6());

        params.put("vitaminB12", foodDetailBean.getVitaminB12());

        params.put("niacin", foodDetailBean.getNiacin());

        params.put("phosphorus", foodDetailBean.getPhosphorus());

        params.put("kalium", foodDetailBean.getKalium());

        params.put("magnesium", foodDetailBean.getMagnesium());

        params.put("calcium", foodDetailBean.getCalcium());

        params.put("iron", foodDetailBean.getIron());

        params.put("zinc", foodDetailBean.getZinc());

        params.put("iodine", foodDetailBean.getIodine());

        params.put("selenium", foodDetailBean.getSelenium());

        params.put("copper", foodDetailBean.getCopper());

        params.put("fluorine", foodDetailBean.getFluorine());

        params.put("manganese", foodDetailBean.getManganese());

        // The assembled map is the only argument; disposal of the call runs on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).uploadPackageFood(params)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 获取食物共享配置开关状态
     */

    public Observable<HttpResponse<FoodShareDatabaseConfigBean>> getFoodShareDatabaseConfig2() {
        // Shares the fixed leading 1 with saveFoodShareDatabaseConfig2 and delivers the config
        // bean without reshaping.
        return getRetrofitService(HealthHttpService.class).getFoodShareDatabaseConfig(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 获取打卡月历
     */
    public Observable<HttpResponse<HabitMonthBean>> getHabitCalendar2(int yearMonth) {
        // yearMonth is a single int; getTotalMonthSum2 takes a value of the same form.
        return getRetrofitService(HealthHttpService.class).getHabitCalendar(yearMonth)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取习惯卡片列表
     */
    public Observable<List<HabitCardBean>> getHabitCardList2(int type, int page, int limit) {
        // type, page and limit are followed by a fixed 2; the JSONObject reply is unwrapped below
        // into HabitCardBean items.
        return getRetrofitService(HealthHttpService.class).getHabitCardList(type, page, limit, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<HabitCardBean>>>() {
                    @Override
                    public ObservableSource<List<HabitCardBean>> apply(HttpResponse<JSONObject> response) throws Exception {
                        // A null reply or null data produces an empty list, so a reply without
                        // data looks like an empty page to the subscriber.
                        if (response == null || response.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = response.getData();
                        // Only the rows array is kept; any other fields in the data object are
                        // dropped.
                        if (jsonObject.containsKey("rows")) {
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), HabitCardBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 获取习惯卡片打卡历史
     */
    public Observable<HttpResponse<HabitCardHistoryBean>> getHabitCardHistory2(int cardId, int year, int month, int page, int limit) {
        // Five values go through unchanged: the card id, year and month as separate ints, then
        // page and limit.
        return getRetrofitService(HealthHttpService.class).getHabitCardHistory(cardId, year, month, page, limit)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取习惯卡片首页列表
     */
    public Observable<HttpResponse<List<HabitCardBean>>> getHabitHome2(int dataType) {
        // dataType is forwarded as is; getHealthHome takes the same parameter but sends a fixed 4
        // in front of it.
        return getRetrofitService(HealthHttpService.class).getHabitHome(dataType)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页模块
     */
    public Observable<HttpResponse<HealthHomeBean>> getHealthHome(int dataType) {
        // Sends a fixed 4 before dataType; the whole home bean is delivered without reshaping.
        return getRetrofitService(HealthHttpService.class).getHealthHomeList(4, dataType)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取输入偏好，没有数据时默认为1
     */
    public Observable<Integer> getInputTypeSetting2() {
        // The reply is unwrapped to a single Integer; the mapping runs on the main thread because
        // flatMap follows observeOn.
        return getRetrofitService(HealthHttpService.class).getInputTypeSetting(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(HttpResponse<JSONObject> response) throws Exception {
                        // Trace: data {"keyboardType":2} emits 2; a null reply, null data, or data
                        // without that key emits the default 1.
                        if (response != null && response.getData() != null) {
                            JSONObject jsonObject = response.getData();
                            if (jsonObject.containsKey("keyboardType")) {
                                Integer keyboardType = jsonObject.getInteger("keyboardType");
                                return Observable.just(keyboardType);
                            }
                        }
                        return Observable.just(1);
                    }
                });
    }

    /**
     * Same rows unwrapping as the other paged lists, typed as FoodBean; this one applies no
     * unsubscribeOn.
     */
    public Observable<List<FoodBean>> getPackageFoodUploadList2(int page, int limit) {
        return getRetrofitService(HealthHttpService.class).getPackageFoodUploadList(page, limit)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<FoodBean>>>() {
                    @Override
                    public ObservableSource<List<FoodBean>> apply(HttpResponse<JSONObject> response) throws Exception {
                        // An empty ArrayList stands in for a missing reply, so the subscriber
                        // never receives null.
                        if (response == null || response.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = response.getData();
                        if (jsonObject.containsKey("rows")) {
                            // rows is re-serialized and parsed with JSON.parseArray into FoodBean
                            // objects.
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), FoodBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 查询最近七天习惯卡打卡
     */
    public Observable<HttpResponse<HabitData.HabitRecentWeekListBean>> getRecent7DaysCalendar() {
        // No parameters; the seven-day window is chosen by the server and not computed here.
        return getRetrofitService(HealthHttpService.class).getRecent7daysCalendar()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取最近一周的摄入数据
     */
    public Observable<HttpResponse<List<RecentWeekBean>>> getRecentWeekIntake() {
        // A fixed 3 is the only argument; the result is the server's list of RecentWeekBean items.
        return getRetrofitService(HealthHttpService.class).getRecentWeekInTake(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取转换做法食物列表
     */
    public Observable<HttpResponse<List<FoodBean>>> getRecipeMethodChangeFoodList2(String ingredientFoodIds, String recipeMethodCode) {
        // ingredientFoodIds is one String, so multiple ids must already be packed into that text
        // by the caller; a fixed 1 precedes it.
        return getRetrofitService(HealthHttpService.class).getRecipeMethodChangeFoodList(1, ingredientFoodIds, recipeMethodCode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 识别美食入口免费次数
     */
    public Observable<HttpResponse<HealthAIRecognitionFreeBean>> getRecognitionFoodFreeTimes2() {
        // Fixed 1 as the only argument, with disposal on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).getRecognitionFoodFreeTimes(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 识别美食结果查询
     */
    public Observable<HttpResponse<HealthAIRecognitionResultBean>> getRecognitionFoodImgResult2(String requestId) {
        // requestId is passed as text after a fixed 1; this method makes one query, so any repeat
        // querying is left to the subscriber.
        return getRetrofitService(HealthHttpService.class).getRecognitionFoodImgResult(1, requestId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Sends a fixed 3 and hands back the reply data as an untyped JSONObject, so callers read its
     * fields by key themselves.
     */
    public Observable<HttpResponse<JSONObject>> getRecommendCalorie() {
        return getRetrofitService(HealthHttpService.class).getRecommendCalore(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取推荐摄入和营养素
     */
    public Observable<HttpResponse<HealthIntakeAndNutrientBean>> getRecommendIntakeAndNutrient2() {
        // Also sends a fixed 3, but the reply is already typed as HealthIntakeAndNutrientBean.
        return getRetrofitService(HealthHttpService.class).getRecommendIntakeAndNutrient(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 皮肤活动获取配置
     */
    public Observable<HttpResponse<SkinActivityConfigBean>> getSkinActivityConfig2(int activityType) {
        // activityType is passed unchanged and the config bean is delivered as returned.
        return getRetrofitService(HealthHttpService.class).getSkinActivityConfig(activityType)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运动收藏列表
     */
    public Observable<List<SportBean>> getSportCollectList(int page, int pageSize) {
        // Paged sport favourites: page and pageSize go to the server, and the rows array in the
        // reply becomes SportBean items.
        return getRetrofitService(HealthHttpService.class).getSportCollenctList(page, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<SportBean>>>() {
                    @Override
                    public ObservableSource<List<SportBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        // A null reply or null data gives an empty list rather than an error.
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        if (jsonObject.containsKey("rows")) {
                            // Each row is mapped to SportBean through a JSON round trip.
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), SportBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }


    /**
     * 获取自定义运动列表
     */
    public Observable<List<SportBean>> getSportCustomList(int page, int pageSize) {
        // Same shape as getSportCollectList but against the custom-sport endpoint.
        return getRetrofitService(HealthHttpService.class).getSportCustomtList(page, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<SportBean>>>() {
                    @Override
                    public ObservableSource<List<SportBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        if (jsonObject.containsKey("rows")) {
                            // Data without rows, for example {}, yields an empty list.
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), SportBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 运动分类
     */
    public Observable<HttpResponse<List<SportBean>>> getSportList2() {
        // No parameters; the typed list is delivered as returned.
        return getRetrofitService(HealthHttpService.class).getSportList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运动热搜列表
     */
    public Observable<HttpResponse<List<SportBean>>> getSportSearchHotList2() {
        // No input and no reshaping; the list comes back inside HttpResponse.
        return getRetrofitService(HealthHttpService.class).getSportSearchHotList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我参与习惯卡片
     */
    public Observable<Boolean> addHabitCard2(int id, int type) {
        // Converts the reply into a Boolean: the flatMap below reports true only when the reply
        // object exists and its result is non-null.
        return getRetrofitService(HealthHttpService.class).addHabitCard(id, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        // Trace: null reply gives false; a reply whose getResult() is null gives
                        // false; any non-null result gives true. Request errors still arrive as
                        // onError, not as false, because flatMap only maps emitted values.
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 运动搜索
     */
    public Observable<HttpResponse<List<SportBean>>> getSportSearchList2(String name) {
        // name is forwarded unchanged to getSportSearchList.
        return getRetrofitService(HealthHttpService.class).getSportSearchList(name)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请添加食物
     */
    public Observable<HttpResponse<BigDecimal>> applyFood(int foodId, String foodName, int type) {
        // foodId, foodName and type are forwarded in that order; the reply payload is a BigDecimal
        // delivered inside HttpResponse.
        return getRetrofitService(HealthHttpService.class).apendFood(foodId, foodName, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取今日实时推荐摄入
     */
    public Observable<HttpResponse<HealthTodayRecommendIntakeBean>> getTodayRecommendIntake2() {
        // Fixed 1 argument with disposal on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).getTodayRecommendIntake(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 取消收藏食物列表
     */
    public Observable<Boolean> cancelCollectDiet(int foodId) {
        // The Boolean outcome follows the same rule as addHabitCard2: true only for a non-null
        // reply with a non-null result.
        return getRetrofitService(HealthHttpService.class).cancleCollectDiet(foodId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 获取习惯卡片累计打卡数据
     */
    public Observable<HttpResponse<HabitData.TotalMonthSumBean>> getTotalMonthSum2(int yearMonth) {
        // Takes the same single yearMonth int as getHabitCalendar2.
        return getRetrofitService(HealthHttpService.class).getTotalMonthSum(yearMonth)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消收藏运动
     */
    public Observable<Boolean> cancelCollectSport(int sportId) {
        // The reply is reduced to a Boolean derived from getResult().
        return getRetrofitService(HealthHttpService.class).cancleCollectSport(sportId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        // A null reply maps to false instead of an error.
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 查询历史记录
     */
    public Observable<HttpResponse<DrinkData.ListRecordByPeriodBean>> listRecordByPeriod2(int from, int to) {
        // from and to are passed as ints in that order; nothing here checks that from precedes to.
        return getRetrofitService(HealthHttpService.class).listRecordByPeriod(from, to)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改热量值
     */
    public Observable<SimpleHttpResponse> changeCalorie2(int calorie) {
        // calorie goes through unchanged; the reply type is SimpleHttpResponse.
        return getRetrofitService(HealthHttpService.class).changeCalorie(calorie)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取周报告列表
     */
    public Observable<List<WeekReportBean>> getWeekReportList2(int year, int weekOfYear) {
        // year and weekOfYear are forwarded; the reply's rows become WeekReportBean items, or an
        // empty list when absent.
        return getRetrofitService(HealthHttpService.class).getWeekReportList(year, weekOfYear)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<WeekReportBean>>>() {
                    @Override
                    public ObservableSource<List<WeekReportBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        // A null reply yields an empty list, as in the other paged methods.
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        if (jsonObject.containsKey("rows")) {
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), WeekReportBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 修改单次食物打卡的类型
     */
    public Observable<SimpleHttpResponse> changeFoodPunchType2(int categoryId, int id, String periodTime, int toCategoryId, String toPeriodTime) {
        // Sends a fixed 1, then categoryId, id, periodTime, toCategoryId and toPeriodTime in that
        // order, with disposal on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).changeFoodPunchType(1, categoryId, id, periodTime, toCategoryId, toPeriodTime)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 取消习惯卡片打卡
     */
    public Observable<Boolean> cancelHabitCardPunch(int cardId, int yearMonth, int day) {
        // cardId, yearMonth and day are forwarded and the outcome becomes a Boolean.
        return getRetrofitService(HealthHttpService.class).habitCardCanclePunch(cardId, yearMonth, day)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 检测条形码是否有效
     */
    public Observable<HttpResponse<Integer>> checkFoodBarCodeValid2(String barCode) {
        // The reply carries an Integer that is delivered unread, so interpreting it is left to the
        // caller.
        return getRetrofitService(HealthHttpService.class).checkFoodBarCodeValid(barCode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 习惯卡片打卡
     */
    public Observable<HttpResponse<HabitCardBean>> habitCardPunch2(int cardId, int yearMonth, int day) {
        // Takes the same three arguments as cancelHabitCardPunch but delivers a HabitCardBean
        // inside HttpResponse instead of a Boolean.
        return getRetrofitService(HealthHttpService.class).habitCardPunch(cardId, yearMonth, day)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏食物列表
     */
    public Observable<Boolean> collectDiet2(int foodId) {
        // Sends a fixed 2 before foodId and maps the reply to a Boolean.
        return getRetrofitService(HealthHttpService.class).collectDiet(2, foodId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        // false for a null reply; otherwise true exactly when getResult() is
                        // non-null.
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 按天查询
     */
    public Observable<HttpResponse<DrinkData.ListRecordByDayBean>> listRecordByDay2(int year, int month, int day) {
        // year, month and day are separate ints, unlike the habit calls that take a single
        // yearMonth.
        return getRetrofitService(HealthHttpService.class).listRecordByDay(year, month, day)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏运动
     */
    public Observable<Boolean> collectSport2(int sportId) {
        // Maps the reply to a Boolean like the other write calls.
        return getRetrofitService(HealthHttpService.class).collectSport(sportId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 识别美食
     */
    public Observable<HttpResponse<HealthAIRecognitionPostBean>> postRecognitionFoodImg2(String imgUrl) {
        // Only the image address text is sent, with a fixed 1 in front; disposal runs on the I/O
        // scheduler.
        return getRetrofitService(HealthHttpService.class).postRecognitionFoodImg(1, imgUrl)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 自定义营养素配比
     */
    public Observable<SimpleHttpResponse> setCustomNutrientRatio(int carbohydrateRatio, int proteinRatio, int fatRatio) {
        // The three ratios go through as ints; this method does not check that they add up to any
        // total.
        return getRetrofitService(HealthHttpService.class).customNutrientRatio(carbohydrateRatio, proteinRatio, fatRatio)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除单次打卡记录
     */
    public Observable<HttpResponse<String>> deletePunchFoodBean2(String id) {
        // id is a String here, unlike most other ids in this class, which are ints.
        return getRetrofitService(HealthHttpService.class).removeRecord(id)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除自定义食物
     */
    public Observable<HttpResponse<String>> deleteCustomDiet(int foodId, int id) {
        // Both foodId and id are sent; the reply's String is delivered without a Boolean mapping,
        // unlike deleteCustomSport.
        return getRetrofitService(HealthHttpService.class).delectCustomDiet(foodId, id)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 重置推荐摄入
     */
    public Observable<SimpleHttpResponse> resetRecommendIntake2() {
        // Fixed 3 and no other input.
        return getRetrofitService(HealthHttpService.class).resetRecommendIntake(3)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除自定义运动
     */
    public Observable<Boolean> deleteCustomSport(int sportId) {
        // Boolean result from getResult(), with false for a null reply.
        return getRetrofitService(HealthHttpService.class).delectCustomSport(sportId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 重置推荐营养素配比
     */
    public Observable<SimpleHttpResponse> resetRecommendNutrientRatio2() {
        // Fixed 1 and no other input.
        return getRetrofitService(HealthHttpService.class).resetRecommendNutrientRatio(1)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除自定义习惯卡片
     */
    public Observable<Boolean> deleteHabitCustomCard(int cardId, int type) {
        // cardId and type are forwarded; success becomes a Boolean.
        return getRetrofitService(HealthHttpService.class).delectHabitCustomCard(cardId, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 保存AI识别食物打卡
     */
    public Observable<HttpResponse<HealthAIRecognitionPunchResultBean>> saveAIRecognitionFoodPunch2(int type, int categoryId, int quantity, String time, String unit, String description) {
        // Sends a fixed 2, then type, categoryId, quantity, time, unit and description in that
        // order; quantity is an int, so fractional amounts cannot be passed.
        return getRetrofitService(HealthHttpService.class).saveAIRecognitionFoodPunch(2, type, categoryId, quantity, time, unit, description)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 删除当天所有饮食打卡接口
     */
    public Observable<Boolean> deleteDietAllPunch(long time) {
        // time is a long; the flatMap reports whether the reply held a result.
        return getRetrofitService(HealthHttpService.class).delectDietAllPunch(time)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 保存自定义食物
     * barcode 条形码
     */
    public Observable<HttpResponse<FoodBean>> saveCustomDiet2(String name, String brand, String barcode, int type, String defaultQuantityUnit
            , String defaultQuantity, String calory, String protein) {
        // 输入的数值保留2位小数
        if (StringUtil.hasValue(defaultQuantity)) {
            // Trace: "3.14159" comes out as 3.14 through a float parse and half-up rounding. Text
            // that Float.parseFloat rejects throws NumberFormatException here, synchronously,
            // before any Observable exists, so the caller gets an exception rather than onError.
            defaultQuantity = NumberUtils.formatFloatHalfUp(Float.parseFloat(defaultQuantity), 2);
        }
        if (StringUtil.hasValue(calory)) {
            // calory gets the same two-decimal rounding.
            calory = NumberUtils.formatFloatHalfUp(Float.parseFloat(calory), 2);
        }
        if (StringUtil.hasValue(protein)) {
            // protein is rounded the same way; values that StringUtil.hasValue rejects are sent
            // unchanged.
            protein = NumberUtils.formatFloatHalfUp(Float.parseFloat(protein), 2);
        }
        // saveCustomDiet takes calory before defaultQuantity, the reverse of this method's
        // parameter order; keep that order in mind if either signature changes.
        return getRetrofitService(HealthHttpService.class).saveCustomDiet(name, brand, barcode, type, defaultQuantityUnit, calory, defaultQuantity, protein)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除预包装食物
     */
    public Observable<Boolean> deletePackageDiet(int id) {
        // Removes a prepackaged food by id and reports success as a Boolean.
        return getRetrofitService(HealthHttpService.class).delectPackageDiet(id)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }


    /**
     * 创建习惯
     */
    public Observable<HttpResponse<HabitCardBean>> saveHabitCustom2(String name, String targets) {
        // targets is one String, so any structure inside it is built by the caller.
        return getRetrofitService(HealthHttpService.class).saveHabitCustom(name, targets)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 快速签入-食物打卡接口
     */
    public Observable<HttpResponse<FoodsTypeBean>> dietFastSignIn2(int categoryId, FastSignInBean fastSignInBean, long periodTime, int type) {
        // The single entry is converted by fastSignInBean.toFoodAddBean() and wrapped in a
        // one-element list, so the payload is a JSON array of one item, serialized from the whole
        // FoodAddBean with fastjson defaults and circular-reference detection left on.
        ArrayList<FoodAddBean> list = new ArrayList<>();
        list.add(fastSignInBean.toFoodAddBean());
        return getRetrofitService(HealthHttpService.class).dietFastSignIn(categoryId, periodTime, JSON.toJSONString(list), type, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建自定义运动
     */
    public Observable<HttpResponse<SportBean>> saveCustomSport2(String chineseName, String unit, String quantity, String calory, String englishName) {
        // Five strings go through unchanged; quantity and calory are not rounded here, unlike in
        // saveCustomDiet2.
        return getRetrofitService(HealthHttpService.class).saveCustomSport(chineseName, unit, quantity, calory, englishName)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出习惯卡片
     */
    public Observable<Boolean> exitHabitCard(int id, int type) {
        // Takes the same id and type arguments as addHabitCard2 and applies the same Boolean rule.
        return getRetrofitService(HealthHttpService.class).exitHabitCard(id, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        if (stringHttpResponse == null) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }
                });
    }

    /**
     * 食物打卡接口
     */
    public Observable<HttpResponse<FoodsTypeBean>> saveDietPunch2(int categoryId, List<FoodAddBean> list, long periodTime, int type) {
        // Builds a JSONArray by hand so that each entry carries exactly the listed fields plus a
        // nested food object; an empty list sends [].
        JSONArray jsonArray = new JSONArray();
        for (FoodAddBean addBean : list) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("calory", addBean.getCalory());
            // getFood() is read several more times below and must be non-null for every item.
            jsonObject.put("foodId", addBean.getFood().getId());
            jsonObject.put("quantity", addBean.getQuantity());
            jsonObject.put("unit", addBean.getUnit());
            jsonObject.put("unitId", addBean.getUnitId());

            // The nested food object copies calory, id, name, type and unit from the FoodBean
            // itself, so the server gets both the per-entry values and the food's own values.
            JSONObject food = new JSONObject();
            food.put("calory", addBean.getFood().getCalory());
            food.put("id", addBean.getFood().getId());
            food.put("name", addBean.getFood().getName());
            food.put("type", addBean.getFood().getType());
            food.put("unit", addBean.getFood().getUnit());

            jsonObject.put("food", food);

            jsonArray.add(jsonObject);
        }
        // jsonArray.toJSONString produces the text; a fixed 2 leads the call, followed by
        // categoryId, periodTime, the items and type.
        return getRetrofitService(HealthHttpService.class).saveDietPunch(2, categoryId, periodTime, jsonArray.toJSONString(), type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取饮食打卡月历
     */
    public Observable<HttpResponse<DietMonthBean>> getDietCalendar2(int yearMonth) {
        // Fixed 2 then yearMonth; the month bean is delivered as returned.
        return getRetrofitService(HealthHttpService.class).getDietCalendar(2, yearMonth)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交纠正食物接口
     */
    public Observable<HttpResponse<CorrectionFoodBean>> saveFoodCorrection2(FoodDetailBean foodDetailBean) {
        // The whole FoodDetailBean is serialized through fastjson's getter-based output, so every
        // readable property is sent, unlike uploadPackageFood2, which picks keys and translates
        // the calory unit.
        String params = JSON.toJSONString(foodDetailBean);
        return getRetrofitService(HealthHttpService.class).saveFoodCorrection(params)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取食物收藏列表
     */
    public Observable<List<FoodBean>> getDietCollectList2(int page, int pageSize) {
        // Fixed 2, then page and pageSize; rows in the reply become FoodBean items.
        return getRetrofitService(HealthHttpService.class).getDietCollectList(2, page, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<FoodBean>>>() {
                    @Override
                    public ObservableSource<List<FoodBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        if (jsonObject.containsKey("rows")) {
                            // A JSON round trip turns rows into FoodBean objects.
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), FoodBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 食物共享数据库配置设置
     */
    public Observable<SimpleHttpResponse> saveFoodShareDatabaseConfig2(String shareId, int status) {
        // Sends a fixed 1, shareId and status; disposal runs on the I/O scheduler.
        return getRetrofitService(HealthHttpService.class).saveFoodShareDatabaseConfig(1, shareId, status)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * 自定义食物列表
     */
    public Observable<List<FoodBean>> getDietCustomList(int page, int pageSize) {
        // Custom foods are paged by page and pageSize and unwrapped from rows like the favourites
        // list.
        return getRetrofitService(HealthHttpService.class).getDietCustomtList(page, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<FoodBean>>>() {
                    @Override
                    public ObservableSource<List<FoodBean>> apply(HttpResponse<JSONObject> foodComposePackageBeanHttpResponse) throws Exception {
                        // No reply or no data gives an empty list.
                        if (foodComposePackageBeanHttpResponse == null || foodComposePackageBeanHttpResponse.getData() == null) {
                            return Observable.just(new ArrayList<>());
                        }

                        JSONObject jsonObject = foodComposePackageBeanHttpResponse.getData();
                        if (jsonObject.containsKey("rows")) {
                            return Observable.just(JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), FoodBean.class));
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 保存输入偏好
     */
    public Observable<SimpleHttpResponse> saveInputTypeSetting2(int type) {
        // type is sent as is; getInputTypeSetting2 reads the preference back and falls back to 1
        // when the reply lacks it.
        return getRetrofitService(HealthHttpService.class).saveInputTypeSetting(type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }
}
