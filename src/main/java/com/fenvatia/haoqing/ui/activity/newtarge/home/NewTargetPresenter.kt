/*
 * Drives the new weight-target home screen. Each public method builds an RxJava request from one
 * of two lazily created repositories, subscribes to it, and reports results to the optional view,
 * which may be null. Most methods switch the view's loading indicator on when the request starts
 * and off when it ends. Every subscription goes either through subscribeAndTrack or into
 * disposables. loadPlanData sends the fetched plan through saveTargetPlan, which stores it in the
 * local database and sets a reminder range before the view sees it. Successful food syncs and
 * recipe actions are also reported to SensorsTracker.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import com.alibaba.fastjson.JSON
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.scale.R

import app.storage.UserDataFacade
import app.logging.FileLogger
import app.health4.ResultHolders
import analytics2.SensorsTracker
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.date.StringUtil
import health.recipe.api.RecipeRepository

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

import target.NewTargetClearHistoryEvent

class NewTargetPresenter(
    private val view: NewTargetHomeContract.HomeView?
) : BasePresenter(), NewTargetHomeContract.HomePresenter {
    /**
     * Both repositories are built on first access through the companion factories, so a presenter
     * that never calls a method creates neither.
     */
    private val repository: NewTargetRepository by lazy { createRepository() }
    private val recommendRepository: RecipeRepository by lazy { createRecommendRepository() }

    override fun loadPlanData() {
        // observeOn comes after flatMap, so saveTargetPlan's database work runs before the switch,
        // and only the observer callbacks are moved to the main thread.
        val observable = repository.getRetrofitService(NewTargetHttpService::class.java)
            .getTargetPlan(2, 2)
            .flatMap(this::saveTargetPlan)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<NewTargetBean>(BaseApplication.mContext) {
                override fun onNext(t: NewTargetBean) {
                    super.onNext(t)
                    view?.refreshPlanData(t)
                }

                // super.onError is not called here; the message shown comes only from the branches
                // below.
                override fun onError(e: Throwable) {
                    var msg = ""
                    val httpException = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    // Errors emitted by saveTargetPlan are HttpResultError and carry the server
                    // code. Other failures, such as network exceptions, take the else branch and
                    // use the helper's message.
                    if (e is HttpResultError) {
                        // Code 1331 deletes this user's stored plan and posts
                        // NewTargetClearHistoryEvent before the error message reaches the view.
                        if (e.getCode() == 1331) {
                            // The delete is scoped to the current user through forUser, so other
                            // users' stored plans are left alone.
                            NewTargetDBManager.forUser(BaseApplication.mContext, UserInfoUtil.getInstance().getUserId())
                                .delete(NewTargetBean::class.java)
                            EventBus.getDefault().post(NewTargetClearHistoryEvent())
                        }
                        // The server message wins when it has a value. For example, an
                        // HttpResultError with a blank message falls back to
                        // httpException.getMsg().
                        msg = if (StringUtil.hasValue(e.getMsg())) {
                            e.getMsg()
                        } else {
                            httpException.getMsg()
                        }
                    } else {
                        msg = httpException.getMsg()
                    }
                    view?.getPlanDataError(msg)
                }
            })
    }

    override fun syncFood(
        foodIds: String,
        foodList: List<FoodsRecommend>
    ) {
        // foodIds is sent as one string. foodList is used only for analytics after success.
        val observable = repository.syncTargetFood2(foodIds)
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    val result = t.getResult()
                    if (result != null) {
                        // Only code 0 counts as success. That updates the view, posts
                        // SyncFoodEvent for other listeners, and then records the analytics
                        // events.
                        if (result.getCode() == 0) {
                            view?.syncFood()
                            EventBus.getDefault().post(ResultHolders.SyncFoodEvent())
                            trackMatchedFoods(foodIds, foodList)
                            trackWeightGoalRecipe();
                        } else {
                            // A blank or null Chinese message is replaced by the fixed fallback
                            // text.
                            val error = if (result.getMsgcn().isNullOrBlank()) {
                                "请稍后再试"
                            } else {
                                result.getMsgcn()
                            }
                            view?.syncFoodFailure(error)
                        }

                    }
                    // The loading indicator is hidden even when result is null. In that case the
                    // view gets neither a success nor a failure callback.
                    view?.showSyncLoading(false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showSyncLoading(false)
                }

                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }

                override fun onComplete() {
                    super.onComplete()
                    // The indicator is hidden again on completion. Repeated hides are expected,
                    // since onNext already hid it.
                    view?.showSyncLoading(false)
                }
            })
    }

    override fun replacePlan(planId: Int, planType: Int, days: Int) {
        // A plain Observer is used here, so the disposable is added to disposables by hand in
        // onSubscribe, where the loading indicator also starts.
        repository.replaceTargetPlan(planId, planType, days)
            .subscribe(object : Observer<HttpResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showSyncLoading(true)
                }

                override fun onNext(t: HttpResponse<String>) {
                    // The view is refreshed only when checkIsAskSuccess(true) passes. onError
                    // below only hides the indicator and shows no message.
                    if (t.checkIsAskSuccess(true)) {
                        view?.refreshByAcceptExtraFoodRecommend(false)
                    }
                    view?.showSyncLoading(false)
                }

                override fun onError(e: Throwable) {
                    view?.showSyncLoading(false)
                }

                // Nothing is left to do here, because onNext and onError already hide the
                // indicator.
                override fun onComplete() {

                }
            })
    }

    override fun updateTargetWeight(targetType: Int, weight: Float) {
        val observable = repository.getNewTargetRecommend2(targetType, weight)
        subscribeAndTrack(observable,
            object : SimpleErrorToastDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(t: HttpResponse<NewTargetRecommendSportFoodBean>) {
                    super.onNext(t)
                    // A response without data skips the refresh but still hides the indicator.
                    val recommend = t.getData()
                    if (recommend != null) {
                        view?.refreshRecommend(recommend)
                    }
                    view?.showSyncLoading(false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showSyncLoading(false)
                }

                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }
            }
        )
    }

    override fun savePlanSettings(
        recipeId: Int,
        cycleType: Int,
        changeRecipe: Boolean,
        action: Int,
        mealTime: Int
    ) {
        // The changeRecipe argument is not forwarded. The remaining arguments are passed in the
        // order recipeId, cycleType, action, mealTime.
        val observable = recommendRepository.useOrChangeRecipe2(
            recipeId,
            cycleType,
            action,
            mealTime,
            "",
        )
        subscribeAndTrack(observable,
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showSyncLoading(false)
                }

                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // The indicator is hidden before the result is checked, so a null result ends
                    // silently.
                    view?.showSyncLoading(false)
                    t.getResult()
                        ?.let { result ->
                            if (result.getCode() == 0) {
                                view?.useOrChangeRecipe()
                            } else {
                                val error = if (result.getMsgcn().isNullOrBlank()) {
                                    "请稍后再试"
                                } else {
                                    result.getMsgcn()
                                }
                                view?.useOrChangeRecipeFailure(error)
                            }
                        }
                }
            })
    }

    override fun setPlanDays(cycleType: Int) {
        // The observer is built first and subscribed below. Its onSubscribe registers the
        // disposable and shows loading before the request emits.
        val observer =
            object : Observer<HttpResponse<NewTargetRecommendSportFoodBean>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showSyncLoading(true)
                }

                override fun onNext(t: HttpResponse<NewTargetRecommendSportFoodBean>) {
                    view?.showSyncLoading(false)
                    // The preview is shown only when checkIsAskSuccess(false) passes. Failures
                    // just hide the indicator.
                    if (t.checkIsAskSuccess(false)) {
                        view?.showPreviewPlan(t.getData() as NewTargetRecommendSportFoodBean)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.showSyncLoading(false)
                }

                override fun onComplete() {

                }
            }
        repository.getPreviewPlan2(cycleType)
            .subscribe(observer)
    }

    override fun selectPlanType(action: Int) {
        repository.getExtraFoodRecommend(action)
            .subscribe(object : Observer<HttpResponse<MutableList<Food>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showSyncLoading(true)
                }

                // The response body is not read. Any emitted response triggers
                // refreshByAcceptExtraFoodRecommend(true), whatever its code.
                override fun onNext(t: HttpResponse<MutableList<Food>>) {
                    view?.showSyncLoading(false)
                    view?.refreshByAcceptExtraFoodRecommend(true)
                }

                override fun onError(e: Throwable) {
                    view?.showSyncLoading(false)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Records a recipe-replace analytics event that uses two string resources and a fixed source
     * label. No request is made.
     */
    fun showRecipeActions(recipeName: String) {
        SensorsTracker.getInstance().trackRecipesReplace(
            recipeName,
            BaseApplication.mContext.getString(R.string.recipe_recommend_title),
            "体重目标定制食谱",
            BaseApplication.mContext.getString(R.string.recipe_custom_title)

        )
    }

    private fun trackWeightGoalRecipe() {
        // Uses an empty name when the view is null or returns no name.
        SensorsTracker.getInstance().trackRecipesUse(view?.getRecipeName()
            ?: "", "体重目标")
    }

    /**
     * foodIds is one comma-separated string, and each food is matched against its entries. Each
     * matched food is tracked with the meal name of its group.
     */
    private fun trackMatchedFoods(foodIds: String,foodList:List<FoodsRecommend>){
        // Matching is exact string equality with no trimming. For example, foodIds "3,7" and a
        // group holding foods 3 and 5 track only food 3, and "3, 7" would not match food 7 because
        // of the space.
        val checkedIds = foodIds.split(",")
        for (item in foodList) {
            // The meal name is worked out once per group and shared by every food tracked from
            // that group.
            val name = HealthCalculationHelper.getMealName(item.mealType)
            item.food.forEach {
                if(checkedIds.contains(it.id.toString())) {
                    // Each matched food's calorie value is sent as a string.
                    SensorsTracker.getInstance().trackRecordFood(
                        false,
                        name,
                        it.name,
                        it.calory.toString(),
                        "体重目标打卡"
                    )
                }
            }
        }
    }

    // Stores the fetched plan locally, reusing the local row when it holds the same plan.
    private fun saveTargetPlan(response: HttpResponse<NewTargetBean>): ObservableSource<NewTargetBean>? {
        // A response without a result gives null back to the flatMap in loadPlanData.
        val result = response.getResult() ?: return null

        // Only code 0 with data present is stored. Any other code becomes an error emission below.
        if (result.getCode() == 0 && response.getData() != null) {
            response.getData()?.let { remotePlan ->
                val userId = UserInfoUtil.getInstance().getUserId()
                // The plan is tagged with the current user. Its adjust records and week goals are
                // also serialized to JSON strings so they can be stored alongside it.
                remotePlan.setUserId(userId)
                remotePlan.setAjustRecordGson(JSON.toJSONString(remotePlan.getAjustRecord()))
                remotePlan.setWeekGoalsGson(JSON.toJSONString(remotePlan.getWeekGoals()))

                val localPlan = repository.queryLocalTarget(BaseApplication.mContext)
                // When the local row holds the same planId, its id and hasAddWeight are copied
                // over so the update overwrites that row and keeps the flag. For example, a local
                // row with planId 5 and id 12 plus a remote plan 5 gives an update of row 12,
                // while a remote plan 6 creates a new row.
                if (localPlan != null && localPlan.planId == remotePlan.planId) {
                    remotePlan.setId(localPlan.id)
                    remotePlan.setHasAddWeight(localPlan.hasAddWeight)
                    FileLogger.debug("plan_debug", " new getTargetPlan 修改一条数据 = ")
                    NewTargetDBManager(BaseApplication.mContext).update(remotePlan)
                } else {
                    FileLogger.debug("plan_debug", " new getTargetPlan 创建一条数据 = ")
                    NewTargetDBManager(BaseApplication.mContext).create(remotePlan)
                }

                val reminderDays = remotePlan.getUploadWeightDeviationDays()
                // A missing deviation-days value is passed to setRange as -1.
                ServiceRegistry.getInstance().velroNo
                    .setRange(userId, reminderDays ?: -1)
                return Observable.just(remotePlan)
            }
        } else {
            // Code 1501 marks the user as new before the error is emitted.
            if (result.getCode() == 1501) {
                UserDataFacade.setNewUser(true)
            }
            // The server code travels inside HttpResultError, which is how loadPlanData's onError
            // can react to a specific code such as 1331.
            return Observable.error(HttpResultError(result.getMsgcn(), result.getCode()))
        }
        return null
    }

    /**
     * These factories back the lazy repository properties.
     */
    private companion object {
        private fun createRepository(): NewTargetRepository = NewTargetRepository()

        private fun createRecommendRepository(): RecipeRepository = RecipeRepository()
    }
}
