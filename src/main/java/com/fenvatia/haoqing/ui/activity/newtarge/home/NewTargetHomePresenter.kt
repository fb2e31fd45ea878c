/*
 * Presenter for the weight-target home screen. Most methods start one network call through
 * NewTargetModel or RecipeRepository and turn the view's sync loading indicator on and off around
 * it. They then forward a success or a server message to the view. Every subscription is handed to
 * the base presenter, either through subscribeWithDisposable or by adding the Disposable to
 * mDisposable in onSubscribe, so the base class holds the running requests. loadTargetPlan also
 * writes the fetched plan into the local database before the view sees it. The view may be null,
 * so every view call is null-safe.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import logging.Logger
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.db.AccountPrefs
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.recipe.RecipeRepository
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import target.NewTargetClearHistoryEvent as TargetChangedEvent2
import com.fenvatia.scale.R
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class NewTargetHomePresenter(private val view: NewTargetHomeContract.View2?) : NewTargetHomeContract.Presenter, BaseDestroyPresenter() {

    /**
     * Created on first use and shared by the recommendation, extra-food, plan-replacement,
     * food-sync, preview and target-plan requests.
     */
    private val model by lazy {
        NewTargetModel()
    }

    private val recipeModel by lazy { RecipeRepository() }

    /**
     * Sends the chosen recipe with both calorie values and an empty final argument. A result code
     * of 0 means success; any other code shows the server's Chinese message.
     */
    override fun requestUseOrChangeRecipe(ration_plan_id: Int, plan_template_id: Int, is_custom_recipe: Boolean, drop_calorie: Int, exercise_calorie: Int) {
        subscribeWithDisposable(recipeModel.useOrChangeRecipe(ration_plan_id, plan_template_id, drop_calorie, exercise_calorie, ""), object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view?.showSyncLoading(true)
            }

            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view?.showSyncLoading(false)
                // When the response carries no result object, the method stops here. The loading
                // indicator is already hidden, and the view gets neither a success nor a failure
                // callback.
                val result = t.getResult() ?: return
                if (result.getCode() == 0) {
                    view?.useOrChangeRecipe()
                } else {
                    // A blank or null server message falls back to a fixed "try again later" text,
                    // so the view never receives an empty string.
                    val msg = if (result.getMsgcn().isNullOrBlank()) {
                        "请稍后再试"
                    } else {
                        result.getMsgcn()
                    }
                    view?.useOrChangeRecipeFailure(msg)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showSyncLoading(false)
            }
        })
    }

    /**
     * Only a non-null data payload refreshes the view. A response without data just hides the
     * loading indicator.
     */
    override fun loadNewTargetRecommend(dateNum: Int, weight: Float) {
        subscribeWithDisposable(model.getNewTargetRecommend(dateNum, weight), object : SimpleErrorToastDisposableObserver<com.fenvatia.haoqing.common.HttpResponse<NewTargetRecommendSportFoodBean>>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view?.showSyncLoading(true)
            }

            override fun onNext(response: com.fenvatia.haoqing.common.HttpResponse<NewTargetRecommendSportFoodBean>) {
                super.onNext(response)
                response?.data?.let {
                    view?.refreshRecommend(it)
                }
                view?.showSyncLoading(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showSyncLoading(false)
            }
        })
    }
    /**
     * Reports a recipe click to analytics, using the current item name together with localized
     * title strings.
     */
    fun onCustomRecipeClick(currentItemName: String){
        SensorsTracker.getInstance().trackRecipeClick(currentItemName, MainApplication.mContext.getString(R.string.recipe_recommend_title), "体重目标定制食谱", MainApplication.mContext.getString( R.string.recipe_custom_title))
    }

    /**
     * Uses a plain Observer instead of the toast observer, so errors here only hide the indicator.
     * The subscription is still registered in mDisposable from onSubscribe.
     */
    override fun acceptExtraFoodRecommend(planId: Int) {

        model.acceptExtraFood(planId).subscribe(object : Observer<HttpResponse<List<Food>>> {
            override fun onSubscribe(d: Disposable) {
                mDisposable.add(d)
                view?.showSyncLoading(true)
            }

            override fun onNext(response: HttpResponse<List<Food>>) {
                view?.showSyncLoading(false)
                // On success, the view refreshes with true, which separates this path from
                // replacePlan, where the view refreshes with false.
                if (response.checkIsAskSuccess(false)) {
                    view?.refreshByAcceptExtraFoodRecommend(true)
                }
            }

            override fun onError(e: Throwable) {
                view?.showSyncLoading(false)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Same pattern as acceptExtraFoodRecommend, but it checks the response with true and refreshes
     * the view with false.
     */
    override fun replacePlan(type: Int, planId: Int, recipeId: Int) {
        model.replacePlan(type, planId, recipeId).subscribe(object : Observer<HttpResponse<String>> {
            override fun onSubscribe(d: Disposable) {
                mDisposable.add(d)
                view?.showSyncLoading(true)
            }

            override fun onNext(response: HttpResponse<String>) {
                if (response.checkIsAskSuccess(true)) {
                    view?.refreshByAcceptExtraFoodRecommend(false)
                }
                view?.showSyncLoading(false)
            }

            override fun onError(e: Throwable) {
                view?.showSyncLoading(false)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * On result code 0, three things happen in order. The view is told, a DietChangedEvent is
     * posted so other subscribers can reload diet data, and the checked foods are reported to
     * analytics.
     */
    override fun syncFood(foodIds: String,foodList: List<FoodsRecommend>) {
        subscribeWithDisposable(model.syncTargetFood(foodIds), object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(MainApplication.mContext) {

            override fun onStart() {
                super.onStart()
                view?.showSyncLoading(true)
            }

            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                val result = t.getResult()
                if (result != null) {
                    if (result.getCode() == 0) {
                        view?.syncFood()
                        EventBus.getDefault().post(HealthEvents.DietChangedEvent())
                        reportMatchedFoods(foodIds, foodList)
                    } else {
                        val msg = if (result.getMsgcn().isNullOrBlank()) {
                            "请稍后再试"
                        } else {
                            result.getMsgcn()
                        }
                        view?.syncFoodFailure(msg)
                    }
                }
                // Hides the indicator even when the result is null, because no other branch of
                // this method does so.
                view?.showSyncLoading(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showSyncLoading(false)
            }

            // Also hides the indicator here, which covers a stream that completes without
            // emitting.
            override fun onComplete() {
                super.onComplete()
                view?.showSyncLoading(false)
            }
        })
    }

    /**
     * The ids string is split on runs of non-digits, so any separator or bracket works. Example:
     * "[3,7]" gives "", "3", "7", "". Foods with ids 3 and 7 are reported, and a food with id 37
     * is not, because whole tokens are compared.
     */
    private fun reportMatchedFoods(foodIds: String, foodList: List<FoodsRecommend>) {
        val checkedIds = foodIds.split(Regex("\\D+"))
        foodList.forEach { i ->
            val mealTypeName = HealthCalculationHelper.getMealTypeName(i.mealType)
            i.food.forEach { j ->
                if (checkedIds.contains(j.id.toString()))
                    SensorsTracker.getInstance().trackFoodRecord(
                        false,
                        mealTypeName,
                        j.name,
                        j.calory.toString(),
                        "体重目标打卡"
                    )
            }
        }
    }

    /**
     * Preview requests only hide the indicator on error and show no message. The data is cast to
     * the bean type once the success check passes.
     */
    override fun loadPlanPreview(planId: Int) {
        model.getPlanPreview(planId).subscribe(object : Observer<HttpResponse<NewTargetRecommendSportFoodBean>> {
            override fun onSubscribe(d: Disposable) {
                mDisposable.add(d)
                view?.showSyncLoading(true)
            }

            override fun onNext(response: HttpResponse<NewTargetRecommendSportFoodBean>) {
                view?.showSyncLoading(false)
                if (response.checkIsAskSuccess(false)) {
                    view?.showPreviewPlan(response.getData() as NewTargetRecommendSportFoodBean)
                }
            }

            override fun onError(e: Throwable) {
                view?.showSyncLoading(false)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * subscribeOn(Schedulers.io()) keeps the request and the database work in this flatMap off the
     * main thread. observeOn moves the results back to the main thread for the view.
     */
    override fun loadTargetPlan() {
        val flowable = model.getRetrofitService(NewTargetHttpService::class.java).getTargetPlan(2, 2).flatMap { response ->
            if (response.result != null) {
                if (response.result.code == 0 && response.data != null) {
                    val newTargetBean = response.data
                    // The bean is tagged with the current user. Its adjust records and weekly
                    // goals are stored as JSON strings so they can be kept in the database row.
                    newTargetBean.userId = UserManager.getInstance().getUserId()
                    newTargetBean.ajustRecordGson = JSON.toJSONString(newTargetBean.ajustRecord)
                    newTargetBean.weekGoalsGson = JSON.toJSONString(newTargetBean.weekGoals)

                    //查询上次的数据对比
                    val oldData = model.getNewTargetDb(MainApplication.mContext)
                    // When the stored plan has the same plan id, the row is updated in place. Its
                    // local id and its hasAddWeight flag are kept, because the server copy does
                    // not carry them. A missing or different plan gets a new row.
                    if (oldData != null && oldData.getPlanId() == newTargetBean.getPlanId()) {
                        newTargetBean.setId(oldData.getId())
                        newTargetBean.setHasAddWeight(oldData.getHasAddWeight())
                        Logger.debug("tester"," new getTargetPlan 修改一条数据 = ")
                        NewTargetDBManager(MainApplication.mContext).update(newTargetBean)
                    } else {
                        Logger.debug("tester"," new getTargetPlan 创建一条数据 = ")
                        NewTargetDBManager(MainApplication.mContext).create(newTargetBean)
                    }
                    // Emits the saved bean so the observer can show the same data that was just
                    // stored.
                    return@flatMap Observable.just(newTargetBean)
                } else {
                    // Code 1501 sets the account flag before the request fails.
                    if (response.result.code == 1501) {
                        AccountPrefs.setAccountFlag(true)
                    }
                    // Turns any other result code, or a code 0 with no data, into an
                    // HttpResultError carrying the server message and code. onError reads that
                    // code below.
                    return@flatMap Observable.error(HttpResultError(response.result.msgcn, response.result.code))
                }
            }
            return@flatMap null
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        subscribeWithDisposable(flowable, object : SimpleErrorToastDisposableObserver<NewTargetBean>(MainApplication.mContext) {
            override fun onNext(newTargetBean: NewTargetBean) {
                super.onNext(newTargetBean)
                view?.refreshPlanData(newTargetBean)
            }

            // super.onError is not called here, so this method alone decides what message the view
            // shows.
            override fun onError(e: Throwable) {
                val httpError = HttpExceptionHelper.handleException(MainApplication.mContext, e)
                var msg: String? = null
                if (e is HttpResultError) {
                    val resultError = e
                    // 1331: 删除本地目标数据并通知目标变更
                    if (resultError.getCode() == 1331) {
                        NewTargetDBManager(MainApplication.mContext, 0, UserManager.getInstance().getUserId()).delete(NewTargetBean::class.java)
                        EventBus.getDefault().post(TargetChangedEvent2())
                    }
                    // Prefers the server's own message. If that is empty, it uses the message from
                    // HttpExceptionHelper, which also covers errors that are not HttpResultError.
                    msg = if (StringUtils.isNotEmpty(resultError.getMsg())) {
                        resultError.getMsg()
                    } else {
                        httpError.getMsg()
                    }
                } else {
                    msg = httpError.getMsg()
                }
                // The message chosen above is passed to the view as the reason the plan data
                // failed to load.
                view?.getPlanDataError(msg!!)
            }
        })
    }
}
