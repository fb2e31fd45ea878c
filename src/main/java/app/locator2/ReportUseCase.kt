/*
 * Declares the calls the health module offers to other modules. Most return an RxJava Observable
 * of the server's HttpResponse, from which the caller reads the bean. getWeekReportList and
 * useOrChangeRecipe return an Observable of another shape. Four members return no Observable at
 * all: a save with no result, a dialog getter, an opener and a text formatter.
 */
package app.locator2

import android.content.Context
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionFreeBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPostBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPunchResultBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HabitData
import com.fenvatia.haoqing.health.bean.HabitMonthBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.bean.HealthTodayRecommendIntakeBean
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.health.bean.SportBean
import com.fenvatia.haoqing.health.bean.WeekReportBean
import com.fenvatia.haoqing.health.recipe.bean.RecommendCalorieBean
import io.reactivex.Observable

/**
 * The health module's API for other modules (diet, drink, habit, recipe, AI food recognition);
 * HealthApiImpl implements it and AppComponent hands it out.
 */
interface ReportUseCase {
    fun getHealthHome(time: Long): Observable<HttpResponse<HealthHomeBean>>
    fun getRecognitionFoodFreeTimes3(): Observable<HttpResponse<HealthAIRecognitionFreeBean>>
    /**
     * The image is sent as a URL string, not as bytes.
     */
    fun postRecognitionFoodImg3(imgUrl: String): Observable<HttpResponse<HealthAIRecognitionPostBean>>
    /**
     * Keyed by a unique code string; saveAiRecognitionFoodPunch takes a parameter of the same
     * name, but there it may be null.
     */
    fun getRecognitionFoodImgResult3(uniqueCode: String): Observable<HttpResponse<HealthAIRecognitionResultBean>>
    /**
     * uniqueCode, aiRecipeResult and imgUrl are nullable, so a punch can be saved without a
     * recognition. recipeMode, punchTime and sportCalorie are always required.
     */
    fun saveAiRecognitionFoodPunch(recipeMode: Int, punchTime: Long, sportCalorie: Int, uniqueCode: String?, aiRecipeResult: String?, imgUrl: String?): Observable<HttpResponse<HealthAIRecognitionPunchResultBean>>
    fun getTodayRecommendIntake3(): Observable<HttpResponse<HealthTodayRecommendIntakeBean>>
    fun getSportSearchList(keyword: String): Observable<HttpResponse<List<SportBean>>>
    /**
     * Both the food id and the calorie change are nullable strings.
     */
    fun getRecipeMethodChangeFoodList3(foodId: String?, caloryChange: String?): Observable<HttpResponse<List<FoodBean>>>
    fun getDrinkTodayPlan(drinkVol: Float, drinkTimes: Int): Observable<HttpResponse<DrinkData.TodayPlanBean>>
    /**
     * The out-projected list accepts a list of any FoodAddBean subtype, and the method can only
     * read from it.
     */
    fun saveDietPunch3(flag: Int, foodAddBeans: MutableList<out FoodAddBean>, createTime: Long, planId: Long): Observable<HttpResponse<FoodsTypeBean>>
    fun getHabitCalendarList2(habitId: Int): Observable<HttpResponse<HabitMonthBean>>
    /**
     * The reports come as a plain list, not wrapped in HttpResponse. The dates are Int values, not
     * Long times.
     */
    fun getWeekReportList(startDate: Int, endDate: Int): Observable<MutableList<WeekReportBean>>
    /**
     * Returns Unit and no Observable, so the caller gets no result or error back from this save.
     */
    fun saveFoodShareDatabaseConfig(recordId: String?, delType: Int)
    fun saveRecord3(startTime: Long, duration: Int): Observable<HttpResponse<String>>
    /**
     * Answers with a SimpleHttpResponse that carries no bean. The fast-diet days are passed as one
     * String.
     */
    fun useOrChangeRecipe(dietId: Int, mealType: Int, weekScore: Int, gift: Int, fastDietDays: String): Observable<SimpleHttpResponse>
    fun getRecommendCalorie(calory: Int, kg: Float, cm: Int, age: Int): Observable<HttpResponse<RecommendCalorieBean>>
    /**
     * Nullable: the caller must handle getting no dialog.
     */
    fun getFiveAndTwoRecipeDialog(): BaseDialogFragment?
    fun getFastDietDays(): Observable<HttpResponse<RecipeFastDietDaysBean>>
    fun openHealthFeature(context: Context)
    /**
     * Synchronous: builds the display text for one set at the given position, in kcal or not per
     * isKcal.
     */
    fun getSportValueForSet2(context: Context, set: SportAddBean.SetListBean, position: Int, isKcal: Boolean): String
    fun getTotalMonthSum(habitId: Int): Observable<HttpResponse<HabitData.TotalMonthSumBean>>
}
