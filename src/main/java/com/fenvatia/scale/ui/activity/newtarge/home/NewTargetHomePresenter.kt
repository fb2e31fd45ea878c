/*
 * Drives the weight-target home screen. Each public method starts one network call through
 * NewTargetModel or RecipeModel, shows the view's loading indicator around it, and passes data or
 * an error message to the nullable view. Most calls go through subscribeRequest from
 * BaseDestroyPresenter with an error-toasting observer, while acceptExtraFood, previewPlan and
 * replacePlan subscribe directly and register their Disposable in mDisposable. getPlanData also
 * persists locally: it fetches the plan, stores or updates it in the local database via
 * saveTargetPlan, then hands it to the view. Successful food syncs additionally post a bus event
 * and send analytics for the chosen foods.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel
import com.fenvatia.scale.ui.activity.newtarge.bean.Food
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

import unnamed.AppPreferences
import unnamed.EventMessages
import unnamed.FoodEvents
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler

/**
 * view is nullable and every callback reaches it through a safe call, so with a null view all UI
 * updates become no-ops while requests and side effects (database writes, bus events, tracking)
 * still run.
 */
class NewTargetHomePresenter(private val view: NewTargetHomeContract.View?) : BaseDestroyPresenter(), NewTargetHomeContract.Presenter {
    /**
     * Created on first access and then reused by loadRecommend, syncFood, the plan methods and
     * saveTargetPlan, which reads the stored plan through it.
     */
    private val model: NewTargetModel by lazy { NewTargetModel() }

    /**
     * Lazily created; only changeRecipe uses it.
     */
    private val recipeModel: RecipeModel by lazy { RecipeModel() }

    /**
     * The loader is shown on start and hidden in either onNext or onError; a response with null
     * data hides the loader without refreshing the view.
     */
    override fun loadRecommend(dateNum: Int, weight: Float) {
        val observable = model.getNewTargetRecommend(dateNum, weight)
        subscribeRequest(
            observable,
            object : HttpResponseObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(MainApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }

                override fun onNext(response: HttpResponse<NewTargetRecommendSportFoodBean>) {
                    super.onNext(response)
                    val data: NewTargetRecommendSportFoodBean? = response.data
                    if (data != null) {
                        view?.refreshRecommend(data)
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
     * foodIds is sent to the server as given and later re-split for tracking, while foodList is
     * used only for analytics.
     */
    override fun syncFood(foodIds: String, foodList: List<FoodsRecommend>) {
        val observable = model.syncTargetFood(foodIds)
        subscribeRequest(
            observable,
            object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }

                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)

                    val result: SimpleHttpResponse.Result? = response.result
                    if (result != null) {
                        // On code 0 the view, any EventBus subscribers of FoodEvents.SyncFood and
                        // the tracker are notified in that order; a non-zero code shows msgcn, or
                        // the fixed fallback text when msgcn is null or blank. A null result skips
                        // both branches and only hides the loader.
                        if (result.code == 0) {
                            view?.syncFood()
                            EventBus.getDefault().post(FoodEvents.SyncFood())

                            trackRecommendedFoods(foodIds, foodList)
                        } else {
                            val msg = if (result.msgcn.isNullOrBlank()) {
                                "请稍后再试"
                            } else {
                                result.msgcn
                            }
                            view?.syncFoodFailure(msg)
                        }
                    }
                    view?.showSyncLoading(false)
                }

                // The loader is hidden here as well as in onNext, so a stream that completes
                // without emitting still clears it.
                override fun onComplete() {
                    super.onComplete()
                    view?.showSyncLoading(false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showSyncLoading(false)
                }
            })
    }

    /**
     * For each recommended food whose id appears in selectedFoodIdList, sends one food-record
     * event carrying its meal label, name and calories.
     */
    private fun trackRecommendedFoods(selectedFoodIdList: String, foodsRecommendList: List<FoodsRecommend>) {
        // Splits on any run of non-digits, so "12,34" and "12; 34" both give ["12","34"]; a
        // leading separator such as ",12" yields an empty first entry that matches nothing.
        val selectedIds = selectedFoodIdList.split(Regex("\\D+"))
        foodsRecommendList.forEach {
            // mealType 6, 7 and 8 get fixed meal labels; every other value, including unexpected
            // ones, falls back to the snack label.
            val mealName = when (it.mealType) {
                6 -> {
                    "早餐"
                }
                7 -> {
                    "午餐"
                }
                8 -> {
                    "晚餐"
                }
                else -> {
                    "加餐"
                }
            }

            it.food.forEach { foodsDTO ->
                if (selectedIds.contains(foodsDTO.id.toString())) {
                    SensorsTracker.getInstance().trackFoodRecord(
                        false,
                        mealName,
                        foodsDTO.name,
                        foodsDTO.calory.toString(),
                        "体重目标打卡"
                    )
                }
            }
        }
    }

    /**
     * Reports success through useOrChangeRecipe and a non-zero code through
     * useOrChangeRecipeFailure, with the same msgcn fallback as syncFood; a null result triggers
     * neither call.
     */
    override fun changeRecipe(recipeId: Int, planId: Int, needConfirm: Boolean, recipeType: Int, useRecipeId: Int) {
        val observable: Observable<SimpleHttpResponse> = recipeModel.changeRecipe(recipeId, planId, recipeType, useRecipeId, "")
        subscribeRequest(
            observable,
            object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view?.showSyncLoading(true)
                }

                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    // Unlike syncFood, the loader is hidden before the result is examined, so it
                    // clears even when the result is null.
                    view?.showSyncLoading(false)
                    val result: SimpleHttpResponse.Result? = response.result
                    if (result != null) {
                        if (result.code == 0) {
                            view?.useOrChangeRecipe()
                        } else {
                            val msg = if (result.msgcn.isNullOrBlank()) {
                                "请稍后再试"
                            } else {
                                result.msgcn
                            }
                            view?.useOrChangeRecipeFailure(msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showSyncLoading(false)
                }
            })
    }

    /**
     * The plan request is subscribed on the IO scheduler and saveTargetPlan runs inside flatMap
     * before observeOn, so its database reads and writes happen before the switch to the main
     * thread.
     */
    override fun getPlanData() {
        val start: Observable<NewTargetBean> =
            model.getRetrofitService(NewTargetHttpService::class.java)
            .getTargetPlan(2)
            .flatMap { response -> saveTargetPlan(response) }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
        subscribeRequest(
            start,
            object : HttpResponseObserver<NewTargetBean>(MainApplication.mContext) {

                override fun onNext(bean: NewTargetBean) {
                    super.onNext(bean)
                    view?.refreshPlanData(bean)
                }

                // This handler does not call super.onError, so the message reaches the user only
                // through getPlanDataError. Errors emitted by saveTargetPlan arrive here as
                // HttpResultError carrying the server code and msgcn.
                override fun onError(e: Throwable) {
                    val responseThrowable = HttpExceptionHelper.toResponseThrowable(
                        MainApplication.mContext,
                        e
                    )
                    val msg: String = if (e is HttpResultError) {
                        val httpResultError = e
                        val code: Int = httpResultError.code
                        // Code 1331 additionally clears the stored plan and broadcasts PlanDeleted
                        // before the message is reported.
                        if (code == 1331) {
                            // remove the locally stored plan of the current user
                            NewTargetDao(MainApplication.mContext, 0, arrayOf<Any>(UserManager.getInstance().userId))
                                .delete(NewTargetBean::class.java)
                            EventBus.getDefault().post(EventMessages.PlanDeleted())
                        }
                        // A non-empty server message is preferred; otherwise, and for any
                        // throwable that is not an HttpResultError, the text comes from
                        // HttpExceptionHelper.toResponseThrowable.
                        if (StringUtils.isNotEmpty(httpResultError.msg)) {
                            httpResultError.msg
                        } else {
                            responseThrowable.msg
                        }
                    } else {
                        responseThrowable.msg
                    }
                    view?.getPlanDataError(msg)
                }
            }
        )
    }

    /**
     * Success requires code 0 and non-null data. Code 0 with null data is treated as an error and
     * yields HttpResultError with code 0, which getPlanData reports without the 1331 cleanup.
     */
    private fun saveTargetPlan(response: HttpResponse<NewTargetBean>): Observable<NewTargetBean>? {
        val result = response.result
        if (result != null) {
            return if (result.code == 0 && response.data != null) {
                val data: NewTargetBean =
                    response.data

                data.userId = UserManager.getInstance().userId // 计划作用与当前用户
                // The nested ajustRecord and weekGoals values are also serialized with fastjson
                // into the Gson-suffixed text fields before the bean is written.
                data.ajustRecordGson = JSON.toJSONString(data.ajustRecord)
                data.weekGoalsGson = JSON.toJSONString(data.weekGoals)
                val dbBean: NewTargetBean? =
                    model.getNewTargetDb(MainApplication.mContext)
                // When the stored plan has the same planId, its local id and hasAddWeight flag are
                // carried over, so update rewrites that row and keeps the local flag; a different
                // or absent stored plan creates a new row.
                if (dbBean != null && dbBean.planId == data.planId) {
                    data.id = dbBean.id
                    data.hasAddWeight = dbBean.hasAddWeight
                    Logger.log("wenny", " new getTargetPlan 修改一条数据 = ")
                    NewTargetDao(MainApplication.mContext)
                        .update(data)
                } else {
                    Logger.log("wenny", " new getTargetPlan 创建一条数据 = ")
                    NewTargetDao(MainApplication.mContext)
                        .create(data)
                }
                Observable.just(data)
            } else {
                // Code 1501 also sets the target-plan state flag in AppPreferences before the
                // error is emitted.
                if (result.code == 1501) {
                    AppPreferences.saveTargetPlanState(true)
                }
                Observable.error(HttpResultError(result.msgcn, result.code))
            }
        }
        return null
    }

    /**
     * The loader stays visible until onNext or onError, since onComplete does nothing. A response
     * passing checkIsAskSuccess(false) refreshes the view with true, and any other outcome only
     * clears the loader.
     */
    override fun acceptExtraFood(recommendId: Int) {
        // This is subscribed directly rather than through subscribeRequest, so onSubscribe adds the
        // Disposable to mDisposable itself. The same holds for previewPlan and replacePlan.
        model.acceptExtraFoodRecommend(recommendId).subscribe(object : Observer<HttpResponse<List<Food>>> {
            override fun onSubscribe(d: Disposable) {
                mDisposable.add(d)
                view?.showSyncLoading(true)
            }
            override fun onComplete() {
            }
            override fun onNext(response: HttpResponse<List<Food>>) {
                view?.showSyncLoading(false)
                if (response.checkIsAskSuccess(false)) {
                    view?.refreshByAcceptExtraFoodRecommend(true)
                }
            }
            override fun onError(e: Throwable) {
                view?.showSyncLoading(false)
            }
        })
    }

    /**
     * On success the response payload goes to showPreviewPlan; a failed check or an error only
     * hides the loader.
     */
    override fun previewPlan(recommendId: Int) {
        model.getPreviewPlan(recommendId)
            .subscribe(object : Observer<HttpResponse<NewTargetRecommendSportFoodBean>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                    view?.showSyncLoading(true)
                }
                override fun onComplete() {
                }
                override fun onNext(data: HttpResponse<NewTargetRecommendSportFoodBean>) {
                    view?.showSyncLoading(false)
                    if (data.checkIsAskSuccess(false)) {
                        view?.showPreviewPlan(data.data)
                    }
                }
                override fun onError(e: Throwable) {
                    view?.showSyncLoading(false)
                }
            })
    }

    /**
     * Success reuses refreshByAcceptExtraFoodRecommend, but with false instead of
     * acceptExtraFood's true, and calls checkIsAskSuccess with true. Here the loader is hidden
     * after the success check rather than before it.
     */
    override fun replacePlan(recipeId: Int, trainplanId: Int, start: Int) {
        model.replacePlan(recipeId, trainplanId, start)
            .subscribe(object : Observer<HttpResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                    view?.showSyncLoading(true)
                }
                override fun onComplete() {
                }
                override fun onNext(data: HttpResponse<String>) {
                    if (data.checkIsAskSuccess(true)) {
                        view?.refreshByAcceptExtraFoodRecommend(false)
                    }
                    view?.showSyncLoading(false)
                }
                override fun onError(e: Throwable) {
                    view?.showSyncLoading(false)
                }
            })
    }

    /**
     * Not part of the contract interface. It sends one recipe-click event built from two localized
     * string resources and a fixed source label, and makes no network request.
     */
    fun trackCustomRecipeClick(recipeName: String) {
        SensorsTracker.getInstance().trackRecipeClick(
            recipeName, MainApplication.mContext.getString(R.string.recipe_recommend_title),
            "体重目标定制食谱",
            MainApplication.mContext.getString(R.string.recipe_custom_title)
        )
    }
}
