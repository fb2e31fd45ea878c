/*
 * Implements ReportUseCase as an injected singleton with no fields. Most methods build a new
 * HealthRepository or RecipeRepository for the call and return its Observable unchanged, so the
 * caller must subscribe to start the request and handle errors. Several calls narrow Long
 * arguments to Int before passing them on. The remaining methods build a five-and-two fasting
 * dialog from the top activity, schedule drink-water alerts and delegate sport value formatting to
 * HealthCalculationHelper. Because nothing is shared between calls, they need no particular order.
 */
package app.health

import io.reactivex.Observable
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.locator2.ReportUseCase
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.HealthRepository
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
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.RecipeFastDietEnum
import fasting.dialog.LightFastingStyle2SettingDialog
import health.recipe.api.RecipeRepository
import javax.inject.Inject
import javax.inject.Singleton
import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context

@Singleton
class HealthApiImpl @Inject constructor() : ReportUseCase {
    override fun getHealthHome(time: Long): Observable<HttpResponse<HealthHomeBean>> {
        // time is narrowed with toInt, which keeps only the low 32 bits, so it must already fit in
        // Int to reach the repository unchanged.
        return HealthRepository().getHealthHome(time.toInt())
    }

    override fun getRecognitionFoodFreeTimes3(): Observable<HttpResponse<HealthAIRecognitionFreeBean>> {
        // Methods ending in 3 map onto the repository methods ending in 2, with the same arguments
        // passed through.
        return HealthRepository().getRecognitionFoodFreeTimes2()
    }

    override fun postRecognitionFoodImg3(imgUrl: String): Observable<HttpResponse<HealthAIRecognitionPostBean>> {
        return HealthRepository().postRecognitionFoodImg2(imgUrl)
    }

    override fun getRecognitionFoodImgResult3(uniqueCode: String): Observable<HttpResponse<HealthAIRecognitionResultBean>> {
        return HealthRepository().getRecognitionFoodImgResult2(uniqueCode)
    }

    override fun saveAiRecognitionFoodPunch(recipeMode: Int, punchTime: Long, sportCalorie: Int, uniqueCode: String?, aiRecipeResult: String?, imgUrl: String?): Observable<HttpResponse<HealthAIRecognitionPunchResultBean>> {
        // Only punchTime is narrowed to Int; the nullable strings are passed on as they are, null
        // included.
        return HealthRepository().saveAIRecognitionFoodPunch2(recipeMode, punchTime.toInt(), sportCalorie, uniqueCode, aiRecipeResult, imgUrl)
    }

    override fun getTodayRecommendIntake3(): Observable<HttpResponse<HealthTodayRecommendIntakeBean>> {
        return HealthRepository().getTodayRecommendIntake2()
    }

    override fun getSportSearchList(keyword: String): Observable<HttpResponse<List<SportBean>>> {
        return HealthRepository().getSportSearchList2(keyword)
    }

    override fun getRecipeMethodChangeFoodList3(foodId: String?, caloryChange: String?): Observable<HttpResponse<List<FoodBean>>> {
        return HealthRepository().getRecipeMethodChangeFoodList2(foodId, caloryChange)
    }

    override fun getDrinkTodayPlan(drinkVol: Float, drinkTimes: Int): Observable<HttpResponse<DrinkData.TodayPlanBean>> {
        return HealthRepository().getDrinkTodayPlan(drinkVol, drinkTimes)
    }

    override fun saveDietPunch3(flag: Int, foodAddBeans: MutableList<out FoodAddBean>, createTime: Long, planId: Long): Observable<HttpResponse<FoodsTypeBean>> {
        // The cast changes only the declared variance and is not checked at run time, since list
        // generics are erased. planId is narrowed to Int in the same way as the time fields.
        return HealthRepository().saveDietPunch2(flag, foodAddBeans as MutableList<FoodAddBean>, createTime,planId.toInt())
    }

    override fun getHabitCalendarList2(habitId: Int): Observable<HttpResponse<HabitMonthBean>> {
        return HealthRepository().getHabitCalendar2(habitId)
    }

    /**
     * Unlike the other calls, this returns the list directly rather than wrapped in an
     * HttpResponse.
     */
    override fun getWeekReportList(startDate: Int, endDate: Int): Observable<MutableList<WeekReportBean>> {
        return HealthRepository().getWeekReportList2(startDate, endDate)
    }

    override fun saveFoodShareDatabaseConfig(recordId: String?, delType: Int) {
        // Fire-and-forget: the save is started with empty handlers and its outcome never reaches
        // the caller.
        HealthRepository().saveFoodShareDatabaseConfig2(recordId, delType).subscribe({ }, { })
    }

    override fun saveRecord3(startTime: Long, duration: Int): Observable<HttpResponse<String>> {
        // startTime stays a Long here and is not narrowed to Int.
        return HealthRepository().saveRecord2(startTime, duration)
    }

    override fun useOrChangeRecipe(dietId: Int, mealType: Int, weekScore: Int, gift: Int, fastDietDays: String): Observable<SimpleHttpResponse> {

        // fastDietDays is forwarded as the raw string given by the caller.
        return RecipeRepository().useOrChangeRecipe2(dietId, mealType, weekScore, gift, fastDietDays)
    }

    override fun getRecommendCalorie(calory: Int, kg: Float, cm: Int, age: Int): Observable<HttpResponse<RecommendCalorieBean>> {
        return RecipeRepository().getRecommendCalorie2(calory, kg, cm, age)
    }

    override fun getFiveAndTwoRecipeDialog(): BaseDialogFragment? {
        // Null is returned when no activity is on the stack; the caller must handle a missing
        // dialog.
        val activity = ActivityStack.getInstance().topActivity ?: return null
        // A finishing activity cannot host a new dialog, so no dialog is built for it.
        if (activity.isFinishing) return null

        // The dialog needs a FragmentActivity; any other activity type gives null.
        return if (activity is FragmentActivity) {
            // The five-and-two recipe category is fixed here, so this method only ever builds that
            // style of dialog.
            LightFastingStyle2SettingDialog.newInstance(activity, RecipeFastDietEnum.FIVE_AND_TWO.recipeCategory)
        } else {
            null
        }
    }

    override fun getFastDietDays(): Observable<HttpResponse<RecipeFastDietDaysBean>> {
        return RecipeRepository().fetchFastDietDays()
    }

    override fun openHealthFeature(context: Context) {
        // Scheduling runs synchronously in the calling thread, and nothing is returned to confirm
        // it.
        DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(context)
    }

    /*** @param context  项目上下文 */
    override fun getSportValueForSet2(context: Context, set: SportAddBean.SetListBean, position: Int, isKcal: Boolean): String {
        // set, position and isKcal go to the helper unchanged; the returned string is its
        // formatted value.
        return HealthCalculationHelper.getSportValueForSet(context, set, position, isKcal)
    }

    override fun getTotalMonthSum(habitId: Int): Observable<HttpResponse<HabitData.TotalMonthSumBean>> {
        return HealthRepository().getTotalMonthSum2(habitId)
    }


}
