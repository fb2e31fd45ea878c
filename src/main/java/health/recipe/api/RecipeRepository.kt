/*
 * Wraps the recipe HTTP service in one Observable-returning method per endpoint. Each method
 * fetches the service through BaseModel's getRetrofitService and passes its arguments straight
 * through. Every method schedules subscription work on the scheduler from obtainIoThread and
 * delivers results on the main thread, so callers can update views directly in their observers.
 * Several calls add fixed integer arguments that callers cannot change, and altering one changes
 * the request for every caller of that method.
 */
package health.recipe.api

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.bean.AvailableTimesBean
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.health.bean.UniqueCodeBean
import com.fenvatia.haoqing.health.recipe.RecipeHttpService
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeListBean
import com.fenvatia.haoqing.health.recipe.bean.RecommendCalorieBean
import com.fenvatia.haoqing.ui.base.BaseModel
import schedulers.RxSchedulers

class RecipeRepository : BaseModel() {

    fun getHomeRecipeData2(): Observable<HttpResponse<HomeRecipeBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The argument 6 is fixed, so every caller sends the same value for this request.
        return retrofitService.getHomeRecipeData(6)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getHealthCurrentUsingRecipe(): Observable<HttpResponse<HealthHomeUsingRecipeBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // Sends the fixed value 2 with the request and takes no caller parameters.
        return retrofitService.getHealthCurrentUsingRecipeInfo(2)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getRecipeDetail(
        recipeId: Int,
        dailyNumber: Int
    ): Observable<HttpResponse<RecipeDetailBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // recipeId and dailyNumber pass through in order, followed by the fixed value 3.
        return retrofitService.getRecipeDetailData(recipeId, dailyNumber, 3)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun stopRecommendRecipe2(reason: Int): Observable<SimpleHttpResponse> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The reason code goes to the service unchanged, with no range check here.
        return retrofitService.stopRecommendRecipe(reason)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun useOrChangeRecipe2(
        recipeId: Int,
        type: Int,
        mealCount: Int,
        dailyNumber: Int,
        fastDietDays: String
    ): Observable<SimpleHttpResponse> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // fastDietDays is sent as the caller's string verbatim, so any formatting or joining of
        // days must happen before this call.
        return retrofitService.useOrChangeRecipe(recipeId, type, mealCount, dailyNumber, fastDietDays)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getRecipeListPage(page: Int): Observable<HttpResponse<RecipeListBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The page number passes through with the fixed values 20 and 2. The page is not validated
        // or offset here, so the caller decides whether counting starts at 0 or 1.
        return retrofitService.getRecipeListPageData(page, 20, 2)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getRecipeListFirstPage(page: Int): Observable<HttpResponse<RecipeListBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The page argument is forwarded as given rather than forced to a first page, paired with
        // the fixed value 5.
        return retrofitService.getRecipeListFirstData(page, 5)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getRecommendCalorie2(
        gender: Int,
        height: Float,
        age: Int,
        level: Int
    ): Observable<HttpResponse<RecommendCalorieBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // gender, height, age and level are forwarded in this order with no conversion, and height
        // stays a Float.
        return retrofitService.getRecommendCalorie(gender, height, age, level)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun listRecipesByTag(
        tagId: Int,
        refreshDirection:Int
    ): Observable<HttpResponse<RecipeListBean>> {

        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // tagId and refreshDirection pass through with the fixed value 2 appended.
        return retrofitService.listByTag(tagId,refreshDirection,2)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun syncFoodToPunchCard(aiDailyRecipeItemIds: String): Observable<SimpleHttpResponse> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The item ids arrive as one string, so the caller must join multiple ids before calling.
        return retrofitService.syncFood2punchcard(aiDailyRecipeItemIds)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun fetchFastDietDays(): Observable<HttpResponse<RecipeFastDietDaysBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        return retrofitService.getFastDietDays()
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun fetchAvailableTimes(): Observable<HttpResponse<AvailableTimesBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        return retrofitService.availableTimes()
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun createRecipe(
        recommendCalory: Float,
        goal: Int,
        mealCount: Int,
        imgUrl: String,
        content: String,
        createTime: Long
    ): Observable<HttpResponse<UniqueCodeBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // The six values are passed by position in the same order as the parameters, so reordering
        // either signature would silently swap same-typed values such as goal and mealCount.
        return retrofitService.create(
            recommendCalory,
            goal,
            mealCount,
            imgUrl,
            content,
            createTime
        )
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getLatestRecipe(): Observable<HttpResponse<RecipeDataBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        return retrofitService.getLatest()
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }

    fun getRecipeByCode(uniqueCode: String): Observable<HttpResponse<RecipeDataBean>> {
        val retrofitService = getRetrofitService(RecipeHttpService::class.java)
        // uniqueCode is forwarded as given, with no empty check here, and the parameter type is a
        // non-null String.
        return retrofitService.getByCode(uniqueCode)
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
    }
}
