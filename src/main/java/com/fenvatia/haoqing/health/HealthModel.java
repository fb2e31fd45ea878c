/*
 * Gives the health pages' server requests the names their callers use: diet, sport, habit and
 * drink calls. Each method forwards its arguments to one request method of the HealthRepository
 * superclass and returns that Observable. The only change is in the two intake calls, where
 * succeeded maps a SimpleHttpResponse to a Boolean. Many pairs of methods send the very same
 * request under different names, so they behave identically. The class holds no fields and applies
 * no schedulers, so subscribing and threading are up to the caller.
 */
package com.fenvatia.haoqing.health;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.health.bean.DietMonthBean;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodCommonDataBean;
import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.health.bean.HabitMonthBean;
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;
import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Observable;

/**
 * The health pages' data model: the names the presenters and dialogs call, over the requests of
 * {@link HealthRepository}.
 */
public class HealthModel extends HealthRepository {

    private static Observable<Boolean> succeeded(Observable<SimpleHttpResponse> request) {
        // True only when the response has a result with code 0. A response without a result maps
        // to false instead of failing inside map, and errors from the request itself pass through
        // as Observable errors.
        return request.map(response -> response.getResult() != null && response.getResult().getCode() == 0);
    }

    // ---- diet ----

    public Observable<HttpResponse<HealthHomeBean>> getHomeData(int dayNum) {
        // dayNum is forwarded unchanged.
        return getHealthHome(dayNum);
    }

    public Observable<HttpResponse<List<RecentWeekBean>>> getRecentWeek() {
        return getRecentWeekIntake();
    }

    public Observable<HttpResponse<DietMonthBean>> getDietMonth(int month) {
        return getDietCalendar2(month);
    }

    public Observable<HttpResponse<FoodCommonDataBean>> getCommonFoodList(int categoryId) {
        return getDietListByCategory(categoryId);
    }

    public Observable<HttpResponse<List<FoodBean>>> searchFood(String keyword) {
        // The second argument is always 1, so a search never asks for any other value there.
        return getDietSearchList2(keyword, 1);
    }

    public Observable<HttpResponse<List<FoodBean>>> getFoodHistory() {
        return getDietSearchHotList2();
    }

    public Observable<HttpResponse<FoodBean>> searchFoodByBarCode(String barCode) {
        return getFoodInfoByBarCode2(barCode);
    }

    public Observable<HttpResponse<FoodDetailBean>> getFoodDetail(int foodId) {
        return getFoodDetail2(foodId);
    }

    /**
     * addCollect and collectFood send the same collect request.
     */
    public Observable<Boolean> addCollect(int foodId) {
        return collectDiet2(foodId);
    }

    public Observable<Boolean> collectFood(int foodId) {
        return collectDiet2(foodId);
    }

    /**
     * removeCollect and uncollectFood send the same cancel request.
     */
    public Observable<Boolean> removeCollect(int foodId) {
        return cancelCollectDiet(foodId);
    }

    public Observable<Boolean> uncollectFood(int foodId) {
        return cancelCollectDiet(foodId);
    }

    public Observable<List<FoodBean>> getCollectList(int page, int pageSize) {
        return getDietCollectList2(page, pageSize);
    }

    public Observable<List<FoodBean>> getCustomFoodList(int page, int pageSize) {
        return getDietCustomList(page, pageSize);
    }

    /**
     * Returns the list from getPackageFoodUploadList2 with the page and page size unchanged.
     */
    public Observable<List<FoodBean>> getFoodList(int page, int pageSize) {
        return getPackageFoodUploadList2(page, pageSize);
    }

    /**
     * deleteCustomFood and deleteFood send the same request with both values unchanged.
     */
    public Observable<HttpResponse<String>> deleteCustomFood(int foodId, int recordType) {
        return deleteCustomDiet(foodId, recordType);
    }

    public Observable<HttpResponse<String>> deleteFood(int foodId, int recordType) {
        return deleteCustomDiet(foodId, recordType);
    }

    public Observable<List<FoodPackageBean>> getFoodPackages(int page, int pageSize) {
        return getDietPackageList2(page, pageSize);
    }

    public Observable<HttpResponse<FoodPackageBean>> addFoodPackage(String name, List<FoodAddBean> foods, int mealType) {
        return saveDietPackage2(name, foods, mealType);
    }

    /**
     * deleteFoodPackage and deleteSetmeal send the same request.
     */
    public Observable<Boolean> deleteFoodPackage(int id) {
        return deletePackageDiet(id);
    }

    public Observable<Boolean> deleteSetmeal(int id) {
        return deletePackageDiet(id);
    }

    public Observable<HttpResponse<List<ZendeRaComposePackageBean>>> getComposePackageList(int rankId) {
        return getZendeRaComposePackageList2(rankId);
    }

    public Observable<HttpResponse<ZendeRaCategoryBean>> getZendeRaCategory(int categoryId, int typeId, int rankType) {
        return getZendeRaCategoryList2(categoryId, typeId, rankType);
    }

    public Observable<HttpResponse<BigDecimal>> submitFoods(int punchType, String content, int isFastCard) {
        // isFastCard is an int flag, passed unchanged to applyFood.
        return applyFood(punchType, content, isFastCard);
    }

    /**
     * punchDiet and updateFoodRecord send the same save request. Whether a record is created or
     * changed depends only on the arguments given to saveDietPunch2, not on which name is called.
     */
    public Observable<HttpResponse<FoodsTypeBean>> punchDiet(int punchType, List<FoodAddBean> foods, long punchId, int punchTime) {
        return saveDietPunch2(punchType, foods, punchId, punchTime);
    }

    public Observable<HttpResponse<FoodsTypeBean>> updateFoodRecord(int punchType, List<FoodAddBean> foods, long punchId, int punchTime) {
        return saveDietPunch2(punchType, foods, punchId, punchTime);
    }

    public Observable<Boolean> deletePunch(long punchId) {
        return deleteDietAllPunch(punchId);
    }

    public Observable<SimpleHttpResponse> updateFoodImages(int punchType, int punchTime, String images) {
        return updatePunchImage2(punchType, punchTime, images);
    }

    public Observable<SimpleHttpResponse> updatePunchType(int punchTime, int punchType, String id, int toPunchType, String toPunchTime) {
        // Arguments reach changeFoodPunchType2 in the same order, with punchTime first and
        // punchType second.
        return changeFoodPunchType2(punchTime, punchType, id, toPunchType, toPunchTime);
    }

    /** Back to the recommended daily intake. */
    public Observable<Boolean> deleteAllRecords() {
        // The Boolean comes from succeeded, so a missing result also reads as false.
        return succeeded(resetRecommendIntake2());
    }

    /** A custom daily intake. */
    public Observable<Boolean> deleteRecord(int intake) {
        // The int is forwarded as the new calorie value, and the outcome is reduced to a Boolean
        // by succeeded.
        return succeeded(changeCalorie2(intake));
    }

    public Observable<Integer> getInputTypeSetting() {
        return getInputTypeSetting2();
    }

    /**
     * type is forwarded unchanged, and the raw response is returned without a success check.
     */
    public Observable<SimpleHttpResponse> saveInputTypeSetting(int type) {
        return saveInputTypeSetting2(type);
    }

    public Observable<HttpResponse<Integer>> checkBarCode(String barCode) {
        return checkFoodBarCodeValid2(barCode);
    }

    public Observable<HttpResponse<HealthExampleUploadImageBean>> getExampleUploadImage() {
        return getExampleImage2();
    }

    public Observable<SimpleHttpResponse> uploadPackageFood(FoodDetailBean foodDetailBean) {
        return uploadPackageFood2(foodDetailBean);
    }

    // ---- sport ----

    public Observable<HttpResponse<List<SportBean>>> getSportList() {
        return getSportList2();
    }

    /**
     * keyword is forwarded unchanged.
     */
    public Observable<HttpResponse<List<SportBean>>> searchSport(String keyword) {
        return getSportSearchList2(keyword);
    }

    public Observable<HttpResponse<List<SportBean>>> getSportHistory() {
        return getSportSearchHotList2();
    }

    public Observable<List<SportBean>> getCollectSports(int page, int pageSize) {
        return getSportCollectList(page, pageSize);
    }

    public Observable<Boolean> addSportFavorite(int sportId) {
        // addSportFavorite and removeSportFavorite send the collect and cancel requests for
        // sports.
        return collectSport2(sportId);
    }

    public Observable<Boolean> removeSportFavorite(int sportId) {
        return cancelCollectSport(sportId);
    }

    /**
     * postSports and updateExerciseRecord send the same save request.
     */
    public Observable<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>> postSports(List<SportAddBean> sports, long punchId, int punchTime) {
        return saveSportPunch2(sports, punchId, punchTime);
    }

    public Observable<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>> updateExerciseRecord(List<SportAddBean> sports, long punchId, int punchTime) {
        return saveSportPunch2(sports, punchId, punchTime);
    }

    // ---- habit ----

    public Observable<HttpResponse<List<HabitCardBean>>> getHabitCardList(int dayNum) {
        return getHabitHome2(dayNum);
    }

    public Observable<List<HabitCardBean>> getHabitList(int type, int page, int pageSize) {
        return getHabitCardList2(type, page, pageSize);
    }

    /**
     * addHabitCard and addCustomHabit send the same request.
     */
    public Observable<Boolean> addHabitCard(int punchType, int customId) {
        return addHabitCard2(punchType, customId);
    }

    public Observable<Boolean> addCustomHabit(int punchType, int customId) {
        return addHabitCard2(punchType, customId);
    }

    public Observable<Boolean> deleteCustomHabit(int punchType, int customId) {
        return deleteHabitCustomCard(punchType, customId);
    }

    public Observable<HttpResponse<HabitCardHistoryBean>> getHabitHistory(int punchType, int customId, int page, int pageSize, int dayNum) {
        return getHabitCardHistory2(punchType, customId, page, pageSize, dayNum);
    }

    public Observable<HttpResponse<HabitCardBean>> punchHabitCard(int punchType, int customId, int punchDay) {
        return habitCardPunch2(punchType, customId, punchDay);
    }

    /**
     * repairHabitCard sends the cancel request cancelHabitCardPunch with the same three values.
     */
    public Observable<Boolean> repairHabitCard(int punchType, int customId, int punchDay) {
        return cancelHabitCardPunch(punchType, customId, punchDay);
    }

    /** The habit calendar of a month. */
    public Observable<HttpResponse<HabitMonthBean>> L(int month) {
        // month is forwarded unchanged to getHabitCalendar2.
        return getHabitCalendar2(month);
    }

    // ---- drink ----

    public Observable<HttpResponse<DrinkData.TodayPlanBean>> getTodayDrinkPlan(float weight, int sex) {
        // weight and sex are forwarded unchanged.
        return getDrinkTodayPlan(weight, sex);
    }

    public Observable<HttpResponse<String>> addDrinkRecord(Long drinkTime, int capacity) {
        // drinkTime is a boxed Long and is passed as is, so null reaches saveRecord2 unchanged.
        return saveRecord2(drinkTime, capacity);
    }

    public Observable<HttpResponse<String>> deleteDrinkRecord(Object recordId) {
        // String.valueOf turns any id into text; a null recordId becomes the string "null" rather
        // than throwing.
        return deletePunchFoodBean2(String.valueOf(recordId));
    }

    /**
     * Sends the same delete request as deleteDrinkRecord.
     */
    public Observable<HttpResponse<String>> cancelDrinkRecord(Object recordId) {
        return deletePunchFoodBean2(String.valueOf(recordId));
    }

    public Observable<HttpResponse<DrinkData.ListRecordByPeriodBean>> getDrinkRecords(int startTime, int endTime) {
        // The start and end are forwarded unchanged.
        return listRecordByPeriod2(startTime, endTime);
    }
}
