/*
 * Holds screen state for the weight-plan feature. Each load or submit method starts an Rx request,
 * and its observer writes the outcome into one of the private MutableLiveData fields, which are
 * exposed read-only through getters and the plan and errorMessage properties. loadPlan drives the
 * main path: it fetches the plan, persists it through handlePlanResponse, publishes it, and then
 * chains loadIntake and loadQaList. RecipeObserver reads planData to store recipe and
 * training-plan types locally, so it only changes a saved plan once loadPlan has produced one.
 * loadingData is shared by submitFoodIds and by loadRecipeSport when asked to show loading.
 */
package com.fenvatia.haoqing.velrono.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.CourseApi
import app.base.BaseViewModel
import app.date.DateUtils2 as DateUtils
import app.date.StringUtil
import app.locator.BodyLocator
import app.locator.RecordLocator
import app.locator2.ReportUseCase
import app.health.ReportEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.storage.UserDataFacade
import app.util7.UserInfoUtil
import app.velrono.repository.VelroNoRepository
import analytics2.SensorsTracker
import app.health4.ResultHolders
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.HealthTodayRecommendIntakeBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.velrono.bean.AICookingSummaryBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import core.CoreProvidedType
import events.TargetDeletedEvent as PlanDeletedEvent
import appcontext.AppContextHolder

class VelroNoViewModel : BaseViewModel() {

    companion object {
        /**
         * Turns a plan response into the stream loadPlan continues with. On code 0 with data, it
         * stamps the stored user id and JSON copies of ajustRecord and weekGoals onto the plan,
         * then saves it locally. It passes the upload deviation days (or -1 when absent) to
         * setRange and emits the plan. Any other code becomes an HttpResultError, and code 1501
         * also marks the user as new. A response without a result returns null.
         */
        @JvmStatic
        fun handlePlanResponse(response: HttpResponse<*>): io.reactivex.ObservableSource<NewTargetBean>? {
            val result = response.result
            if (result != null) {
                if (result.code == 0 && response.data != null) {
                    val target = response.getData() as NewTargetBean
                    val userId = UserInfoUtil.getInstance().storedUId
                    target.userId = userId
                    // The JSON strings are filled in before the database write below, so the
                    // stored row carries the nested lists as text.
                    target.ajustRecordGson = JSON.toJSONString(target.ajustRecord)
                    target.weekGoalsGson = JSON.toJSONString(target.weekGoals)
                    val oldBean = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
                    // A matching planId means the same plan is being refreshed. Reusing the old
                    // row id makes update hit that row, and copying hasAddWeight keeps the local
                    // value instead of the fetched one. Any other case creates a new row.
                    if (oldBean != null && oldBean.planId == target.planId) {
                        target.id = oldBean.id
                        target.hasAddWeight = oldBean.hasAddWeight
                        FileLogger.debug("jamie", " new getTargetPlan 修改一条数据 = ")
                        NewTargetDBManager(AppContextHolder.getApplication()).update(target)
                    } else {
                        FileLogger.debug("jamie", " new getTargetPlan 创建一条数据 = ")
                        NewTargetDBManager(AppContextHolder.getApplication()).create(target)
                    }
                    // For example, a deviation of 3 days passes 3 to setRange, and a missing value
                    // passes -1.
                    val uploadWeightDeviationDays = target.getUploadWeightDeviationDays()
                    ServiceRegistry.getInstance().getVelroNo()
                        .setRange(
                            userId,
                            uploadWeightDeviationDays?.toInt() ?: -1
                        )
                    return io.reactivex.Observable.just(target)
                }
                if (result.code == 1501) {
                    UserDataFacade.setNewUser(true)
                }
                return io.reactivex.Observable.error(HttpResultError(result.getMsgcn(), result.code))
            }
            return null
        }
    }

    private val planData = MutableLiveData<NewTargetBean?>()
    private val errorMessageData = MutableLiveData<String?>()
    private val qaListData = MutableLiveData<List<VelroNoQAListBean?>?>()
    private val intakeData = MutableLiveData<HealthTodayRecommendIntakeBean?>()
    private val recipeData = MutableLiveData<NewTargetRecommendSportFoodBean?>()
    private val summaryData = MutableLiveData<TodaySummaryBean?>()
    /**
     * loadingData is set true when a request starts and false when it ends, by submitFoodIds
     * always and by RecipeObserver only when showLoading is set.
     */
    private val loadingData = MutableLiveData<Boolean?>()
    /**
     * submitResult and useRecipeResult both hold whether the server answered with code 0.
     */
    private val submitResult = MutableLiveData<Boolean>()
    private val aiCookingAvailable = MutableLiveData<Boolean>()
    private val useRecipeResult = MutableLiveData<Boolean?>()

    public fun getQaList(): LiveData<List<VelroNoQAListBean?>?> {
        return qaListData
    }

    public fun getRecipe(): LiveData<NewTargetRecommendSportFoodBean?> {
        return recipeData
    }

    public fun getLoading(): LiveData<Boolean?> {
        return loadingData
    }

    public fun getSummary(): LiveData<TodaySummaryBean?> {
        return summaryData
    }

    public fun getSubmitResult(): LiveData<Boolean> {
        return submitResult
    }

    public fun getIntake(): LiveData<HealthTodayRecommendIntakeBean?> {
        return intakeData
    }

    public fun getAiCookingAvailable(): LiveData<Boolean> {
        return aiCookingAvailable
    }

    public fun getUseRecipeResult(): LiveData<Boolean?> {
        return useRecipeResult
    }

    val plan: LiveData<NewTargetBean?>
        get() = this.planData

    val errorMessage: LiveData<String?>
        get() = this.errorMessageData

    /**
     * Fetches the recommended food and sport for a meal type and calorie gap. RecipeObserver
     * publishes the result to recipeData and may update the saved plan.
     */
    public fun loadRecipeSport(mealTypeId: Int, caloriesGap: Float, showLoading: Boolean) {
        val regService = BodyLocator.resolve(CoreProvidedType)
        regService.getNewTargetRecommendSport(mealTypeId, caloriesGap)
            .subscribe(RecipeObserver(showLoading, this, AppContextHolder.getApplication()))
    }

    /**
     * If the passed seconds differ from DateUtils.todaySeconds(), nothing is fetched and
     * summaryData keeps its previous value.
     */
    public fun loadTodaySummary(toadySecond: Int) {
        if (toadySecond != DateUtils.todaySeconds()) {
            FileLogger.logError(">>>>>>>>>>>>>>>>>>>getTodayHealthSummaryBean  非今日跳过   ")
            // 非当日不请求
            return
        }
        val service = RecordLocator.resolve(CourseApi.DEFAULT)
        service.getTodaySummary().subscribe(object :
            SimpleDisposableObserver<HttpResponse<TodaySummaryBean?>>(
                AppContextHolder.getApplication()
            ) {
            public override fun onNext(todaySummaryBeanHttpResponse: HttpResponse<TodaySummaryBean?>) {
                super.onNext(todaySummaryBeanHttpResponse)
                // Unlike loadIntake, no success check is made here, so whatever data the response
                // carries is published, null included.
                summaryData.setValue(todaySummaryBeanHttpResponse.getData())
            }
        })
    }

    /**
     * Gets the report use case through the Hilt entry point on the application rather than by
     * injection. Today's recommended intake is published only when checkIsAskSuccess(false)
     * passes; an unsuccessful response leaves intakeData unchanged.
     */
    public fun loadIntake() {
        val regService = EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), ReportEntryPoint::class.java).getReportUseCase()
        regService.getTodayRecommendIntake3()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HealthTodayRecommendIntakeBean>>(
                    AppContextHolder.getApplication()
                ) {
                public override fun onNext(healthTodayRecommendIntakeBean: HttpResponse<HealthTodayRecommendIntakeBean>) {
                    super.onNext(healthTodayRecommendIntakeBean)
                    if (healthTodayRecommendIntakeBean.checkIsAskSuccess(false)) {
                        intakeData.setValue(healthTodayRecommendIntakeBean.getData())
                    }
                }
            })
    }

    /**
     * The request and handlePlanResponse's database writes run on the io scheduler, and the
     * observer runs on the main thread. There it sets planData and then starts loadIntake and
     * loadQaList, so those two loads follow only a successful plan load.
     */
    fun loadPlan() {
        val regService = BodyLocator.resolve(CoreProvidedType)
        regService.getTargetPlan3()
            .flatMap<NewTargetBean> { response ->
                handlePlanResponse(
                    response
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                SimpleDisposableObserver<NewTargetBean>(
                    AppContextHolder.getApplication()
                ) {
                public override fun onNext(newTargetBean: NewTargetBean) {
                    super.onNext(newTargetBean)
                    planData.setValue(newTargetBean)
                    loadIntake()
                    loadQaList()
                }

                // Does not call super. Code 1331 deletes the stored NewTargetBean rows through
                // NewTargetDBManager and posts PlanDeletedEvent. The message published to
                // errorMessageData is the HttpResultError's own msg when it is non-empty, and
                // otherwise the converted throwable's msg.
                override fun onError(e: Throwable) {
                    val throwable = HttpExceptionHelper.toResponseThrowable(AppContextHolder.getApplication(), e)
                    var message = throwable.msg
                    if (e is HttpResultError) {
                        val error: HttpResultError? = e as HttpResultError?
                        if (error!!.code == 1331) {
                            NewTargetDBManager(
                                AppContextHolder.getApplication(),
                                0,
                                arrayOf<Any>(UserInfoUtil.getInstance().storedUId)
                            ).delete(NewTargetBean::class.java)
                            // 删除target的成功回调
                            org.greenrobot.eventbus.EventBus.getDefault().post(PlanDeletedEvent())
                        }
                        if (StringUtil.hasValue(error.msg)) {
                            message = error.msg
                        }
                    }
                    errorMessageData.setValue(message)
                }
            })
    }


    /**
     * mealTypeId is not sent to the server. AiCookingObserver uses it to pick which meal's data
     * decides aiCookingAvailable.
     */
    public fun loadAiCookingSummary(recipeType: Int, mealTypeId: Int) {
        val repository = VelroNoRepository()
        repository.getAiCookingSummary(recipeType)
            .subscribe(
                AiCookingObserver(
                    mealTypeId,
                    this,
                    AppContextHolder.getApplication()
                )
            )
    }

    /**
     * A failure publishes an empty list, so observers get an empty result instead of no update. A
     * delivered but unsuccessful response leaves qaListData unchanged.
     */
    public fun loadQaList() {
        val repository = VelroNoRepository()
        repository.getVelroNoQaList().subscribe(object :
            SimpleDisposableObserver<HttpResponse<MutableList<VelroNoQAListBean>>>(
                AppContextHolder.getApplication()
            ) {
            public override fun onNext(list: HttpResponse<MutableList<VelroNoQAListBean>>) {
                super.onNext(list)
                if (list.checkIsAskSuccess(false)) {
                    qaListData.setValue(list.getData())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                qaListData.setValue(ArrayList<VelroNoQAListBean?>())
            }
        })
    }

    /**
     * Reports the current recipe's name under a fixed source label, or an empty string when no
     * recipe has been loaded yet.
     */
    private fun reportRecipeName() {
        SensorsTracker.getInstance().trackRecipesUse(
            recipeData.getValue()?.getRecipeName() ?: "",
            "体重目标"
        )
    }

    /**
     * foodIds is a comma-separated id list. Each recommended food whose id, as text, equals one of
     * the split pieces is tracked with its meal name and calories. For example, "12,40" tracks
     * foods 12 and 40 and ignores the rest. The pieces are compared exactly, so "12, 40" would not
     * match 40. A null or empty recommends list tracks nothing.
     */
    private fun logMatchedFoods(foodIds: String, recommends: MutableList<FoodsRecommend?>?) {
        if (!recommends.isNullOrEmpty()) {
            val checkedIds = foodIds.split(",")
            for (item in recommends) {
                var meal = HealthCalculationHelper.getMealName(item!!.mealType)

                for (foodsBean in item.food) {
                    val foodId = foodsBean.id
                    if (checkedIds.contains(foodId.toString())) {
                        //找到有被打卡的食物
                        SensorsTracker.getInstance().trackRecordFood(
                            false,
                            meal,
                            foodsBean.name,
                            foodsBean.calory.toString() + "",
                            "体重目标打卡"
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the checked food ids. onStart turns loading on, and both success and error turn it
     * off.
     */
    public fun submitFoodIds(foodIds: String, recommends: MutableList<FoodsRecommend?>?) {
        val regSerialService = BodyLocator.resolve(CoreProvidedType)
        regSerialService.syncTargetFood3(foodIds)
            .subscribe(object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(
                AppContextHolder.getApplication()
            ) {
                public override fun onNext(simpleHttpResponse: SimpleHttpResponse) {
                    super.onNext(simpleHttpResponse)
                    // submitResult is true only for code 0. The food-record event and both
                    // tracking calls run only then.
                    submitResult.setValue(simpleHttpResponse.result.code == 0)
                    loadingData.setValue(false)
                    if (simpleHttpResponse.result.code != 0) return
                    org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.FoodRecordEvent())
                    logMatchedFoods(foodIds, recommends)
                    reportRecipeName()
                }

                // Does not call super. The message goes to the base view model's getMessage()
                // LiveData, not to errorMessage, and a non-empty HttpResultError msg is preferred
                // over the converted one.
                override fun onError(e: Throwable) {
                    loadingData.setValue(false)

                    val throwable =
                        HttpExceptionHelper.toResponseThrowable(
                            AppContextHolder.getApplication(),
                            e
                        )
                    var message = throwable.msg
                    if (e is HttpResultError) {
                        val error = e
                        if (StringUtil.hasValue(error.msg)) {
                            message = error.msg
                        }
                    }
                    this@VelroNoViewModel.getMessage().setValue(message)
                }

                public override fun onStart() {
                    super.onStart()
                    loadingData.setValue(true)
                }
            })
    }

    /**
     * Asks the report use case to use or switch a recipe and sets useRecipeResult to whether the
     * result code was 0. It does not reload recipeData itself.
     */
    public fun changeRecipe(
        recipeId: Int,
        recipeType: Int,
        mealTypeId: Int,
        recipeGroupType: Int,
        fastDietDays: String
    ) {
        val service = EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), ReportEntryPoint::class.java).getReportUseCase()
        service.useOrChangeRecipe(recipeId, recipeType, mealTypeId, recipeGroupType, fastDietDays)
            .subscribe(object :
                SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                public override fun onNext(simpleHttpResponse: SimpleHttpResponse) {
                    super.onNext(simpleHttpResponse)
                    useRecipeResult.setValue(simpleHttpResponse.result.code == 0)
                }
            })
    }

    /**
     * Decides whether AI cooking can be offered. For meal type 7 the answer is true when lunch was
     * already created (hasCreated == 1) or availableTimes is above 0; meal type 8 uses the same
     * rule with dinner. For example, with lunch not created and availableTimes 0, the result is
     * false. Other meal types, or an unsuccessful response, leave aiCookingAvailable unchanged.
     * Errors go to the view model's getMessage() LiveData.
     */
    internal class AiCookingObserver(
        private val mealTypeId: Int,
        private val viewModel: VelroNoViewModel,
        application: Application?,
    ) :
        SimpleDisposableObserver<HttpResponse<AICookingSummaryBean>>(application) {
        override fun onError(e: Throwable) {
            val throwable = HttpExceptionHelper.toResponseThrowable(AppContextHolder.getApplication(), e)
            var message = throwable.msg
            if (e is HttpResultError) {
                val error = e
                if (StringUtil.hasValue(error.msg)) {
                    message = error.msg
                }
            }
            viewModel.getMessage().setValue(message)
        }

        public override fun onNext(aiCookingSummaryBeanHttpResponse: HttpResponse<AICookingSummaryBean>) {
            super.onNext(aiCookingSummaryBeanHttpResponse)
            if (aiCookingSummaryBeanHttpResponse.checkIsAskSuccess(false)) {
                val availableTimes = aiCookingSummaryBeanHttpResponse.getData()!!.availableTimes
                val lunchData = aiCookingSummaryBeanHttpResponse.getData()!!.lunch
                val dinnerData =
                    aiCookingSummaryBeanHttpResponse.getData()!!.dinner
                if (mealTypeId == 7) {
                    if (lunchData != null && lunchData.hasCreated == 1) {
                        viewModel.aiCookingAvailable.setValue(true)
                        return
                    } else {
                        viewModel.aiCookingAvailable.setValue(availableTimes > 0)
                    }
                } else if (mealTypeId == 8) {
                    if (dinnerData != null && dinnerData.hasCreated == 1) {
                        viewModel.aiCookingAvailable.setValue(true)
                    } else {
                        viewModel.aiCookingAvailable.setValue(availableTimes > 0)
                    }
                }
            }
        }
    }

    /**
     * showLoading decides whether this request toggles loadingData at start and end. On success it
     * publishes the recipe. If a plan is already loaded, it copies the recipe and training-plan
     * types onto that same plan object and saves it locally, without setting planData again, so
     * plan observers are not notified.
     */
    internal class RecipeObserver(
        private val showLoading: Boolean,
        private val viewModel: VelroNoViewModel,
        application: Application?,
    ) :
        SimpleErrorToastDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(
            application
        ) {
        override fun onError(e: Throwable) {
            super.onError(e)
            if (showLoading) {
                viewModel.loadingData.setValue(false)
            }
        }

        public override fun onNext(newTargetRecommendSportFoodBeanHttpResponse: HttpResponse<NewTargetRecommendSportFoodBean>) {
            super.onNext(newTargetRecommendSportFoodBeanHttpResponse)
            if (newTargetRecommendSportFoodBeanHttpResponse.checkIsAskSuccess(false)) {
                viewModel.recipeData
                    .setValue(newTargetRecommendSportFoodBeanHttpResponse.getData())
                val data: NewTargetBean? = viewModel.planData.getValue()
                if (data != null) {
                    data.setRecipeType(
                        newTargetRecommendSportFoodBeanHttpResponse.getData()!!.getRecipeType()
                    )
                    data.setTrainplanType(
                        newTargetRecommendSportFoodBeanHttpResponse.getData()!!.getTrainplanType()
                    )
                    val regService = BodyLocator.resolve(CoreProvidedType)
                    regService.saveTargetLocally(AppContextHolder.getApplication(), data)
                }
            }
            // Loading is cleared after the success check, so an unsuccessful response still ends
            // the loading state.
            if (showLoading) {
                viewModel.loadingData.setValue(false)
            }
        }

        public override fun onStart() {
            super.onStart()
            if (showLoading) {
                viewModel.loadingData.setValue(true)
            }
        }
    }
}
