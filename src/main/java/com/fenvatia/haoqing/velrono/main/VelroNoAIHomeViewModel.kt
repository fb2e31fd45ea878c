/*
 * Keeps the data for an AI-assisted home screen. It fetches the user's target plan, writes it to
 * the local database and keeps it in memory. It also loads today's recommended intake, a Q&A list,
 * cooking-summary availability and sport/food recommendations, and it submits food choices and
 * recipe changes. Each result goes into a private MutableLiveData that is exposed read-only
 * through a getter. Order matters: intake and the Q&A list load only after a plan refresh
 * succeeds, and loadSportRecommend updates the cached plan only if a refresh has already filled
 * target.
 */
package com.fenvatia.haoqing.velrono.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.Logger
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.db.AccountPrefs
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.health.bean.HealthTodayRecommendIntakeBean
import com.fenvatia.haoqing.health.export.http.HealthApi
import com.fenvatia.haoqing.health.export.http.healthApi
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.bean.AICookingSummaryBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import target.NewTargetClearHistoryEvent as TargetChangedEvent2
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import targetapi.WeightTargetApi

class VelroNoAIHomeViewModel : BaseViewModel() {
    /**
     * Null until refreshTargetPlan delivers a plan. RecommendSportObserver reads this object and
     * changes it in place, so that step depends on a refresh having run first.
     */
    private val target = MutableLiveData<NewTargetBean?>()
    /**
     * Only refreshTargetPlan's error path writes here; the other error paths write to liveMessage
     * instead.
     */
    private val toastMessage = MutableLiveData<String>()
    private val qaList = MutableLiveData<List<VelroNoQAListBean>>()
    private val todayIntake = MutableLiveData<HealthTodayRecommendIntakeBean?>()
    private val sportFood = MutableLiveData<NewTargetRecommendSportFoodBean?>()
    /**
     * Shared by submitFoods and by RecommendSportObserver when showLoading is true, so both flows
     * set and clear the same flag.
     */
    private val loading = MutableLiveData<Boolean>()
    private val foodsUpdated = MutableLiveData<Boolean>()
    private val cookingAvailable = MutableLiveData<Boolean>()
    private val recipeUpdated = MutableLiveData<Boolean>()


    /**
     * Turns a plan response into a single-item stream for flatMap. A code of 0 with non-null data
     * emits the plan. Any other case ends as an HttpResultError carrying msgcn and the code, and
     * that includes code 0 with null data. A null result returns null instead of a stream.
     */
    private fun saveTargetPlan(result: HttpResponse<NewTargetBean>): Observable<NewTargetBean>? {
        val httpResult = result.result ?: return null
        if (httpResult.code == 0 && result.data != null) {
            val data = result.data
            // These fields are not in the server data: the user id and the JSON copies of
            // ajustRecord and weekGoals are filled in before the plan is saved.
            data!!.userId = UserManager.getInstance().getUserId()
            data.ajustRecordGson = JSON.toJSONString(data.ajustRecord)
            data.weekGoalsGson = JSON.toJSONString(data.weekGoals)
            val newTargetBeanLocal = getInstance(TargetApi.defaultApi).getCachedTarget()
            // If the cached plan has the same planId, it reuses that row's id and hasAddWeight so
            // update overwrites the existing row. Otherwise a new row is created. For example,
            // cached planId 12 and server planId 12 leads to an update, while cached 12 and server
            // 13 leads to a create.
            if (null != newTargetBeanLocal && newTargetBeanLocal.planId == data.planId) {
                data.id = newTargetBeanLocal.id
                data.hasAddWeight = newTargetBeanLocal.hasAddWeight
                Logger.debug("wenny", " new getTargetPlan 修改一条数据 = ")
                NewTargetDBManager(AppContextHolder.getApplication()).update(data)
            } else {
                Logger.debug("wenny", " new getTargetPlan 创建一条数据 = ")
                NewTargetDBManager(AppContextHolder.getApplication()).create(data)
            }
            return Observable.just(data)
        } else if (httpResult.code == 1501) {
            AccountPrefs.setTargetPlanRejected(true)
        }
        return Observable.error(HttpResultError(httpResult.msgcn, httpResult.code))
    }

    private fun loadTodayIntake() {
        healthApi(HealthApi.defaultApi).getTodayRecommendIntake()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthTodayRecommendIntakeBean>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(healthTodayRecommendIntakeBeanHttpResponse: HttpResponse<HealthTodayRecommendIntakeBean>) {
                    super.onNext(healthTodayRecommendIntakeBeanHttpResponse)
                    // If the response does not pass checkIsAskSuccess, todayIntake keeps its
                    // previous value and observers get nothing new.
                    if (healthTodayRecommendIntakeBeanHttpResponse.checkIsAskSuccess(false)) {
                        todayIntake.value = healthTodayRecommendIntakeBeanHttpResponse.data
                    }
                }
            })
    }

    private fun loadQaList() {
        WeightTargetApi().getQaList()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<VelroNoQAListBean>>>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(listHttpResponse: HttpResponse<List<VelroNoQAListBean>>) {
                    super.onNext(listHttpResponse)
                    if (listHttpResponse.checkIsAskSuccess(false)) {
                        qaList.value = listHttpResponse.data
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On a network or conversion error an empty list is posted, so observers still
                    // get a value. A response that only fails checkIsAskSuccess posts nothing.
                    qaList.value = ArrayList<VelroNoQAListBean>()
                }
            })
    }

    fun getTodayIntake(): LiveData<HealthTodayRecommendIntakeBean?> {
        return todayIntake
    }

    /**
     * Only this chain sets threads explicitly. The fetch and saveTargetPlan's database write run
     * on the io scheduler, and the callbacks run on the main thread, where they set LiveData
     * values.
     */
    fun refreshTargetPlan() {
        getInstance(TargetApi.defaultApi).fetchTargetPlan()
            .flatMap { result: HttpResponse<NewTargetBean> ->
                saveTargetPlan(
                    result
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<NewTargetBean>(AppContextHolder.getApplication()) {
                    override fun onNext(target: NewTargetBean) {
                        super.onNext(target)
                        this@VelroNoAIHomeViewModel.target.value = target
                        // Intake and the Q&A list are requested only after a plan arrives. A
                        // failed refresh skips both.
                        loadTodayIntake()
                        loadQaList()
                    }

                    override fun onError(e: Throwable) {
                        val httpException = HttpExceptionHelper.convert(
                            AppContextHolder.getApplication(), e
                        )
                        var errorMessage = httpException.msg
                        if (e is HttpResultError) {
                            val resultError = e
                            // For code 1331 the local NewTargetBean rows for the current user are
                            // deleted, and TargetChangedEvent2 is posted on the default EventBus.
                            if (resultError.code == 1331) {
                                NewTargetDBManager(
                                    AppContextHolder.getApplication(),
                                    0,
                                    UserManager.getInstance().getUserId()
                                ).delete(
                                    NewTargetBean::class.java
                                )
                                EventBus.getDefault().post(TargetChangedEvent2())
                            }
                            // The HttpResultError's own msg wins when it is non-empty. Otherwise
                            // the message from HttpExceptionHelper is used.
                            errorMessage =
                                (if (StringUtils.isNotEmpty(resultError.msg)) resultError.msg else httpException.msg)
                        }
                        toastMessage.value = errorMessage
                    }
                })
    }

    /**
     * Sends the food id string as given. foodsUpdated becomes true only for result code 0. The
     * beans argument does not take part in the request.
     */
    fun submitFoods(foodIds: String, beans: List<FoodsRecommend>?) {
        getInstance(TargetApi.defaultApi).submitFoodIds(foodIds)
            .subscribe(object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(
                AppContextHolder.getApplication()
            ) {
                override fun onNext(simpleHttpResponseHttpResponse: SimpleHttpResponse) {
                    super.onNext(simpleHttpResponseHttpResponse)
                    foodsUpdated.value =
                        simpleHttpResponseHttpResponse.result.code == 0
                    loading.value = false
                }

                // loading is cleared before the message is built. The message follows the same
                // non-empty-msg rule as refreshTargetPlan, but it goes to liveMessage rather than
                // toastMessage, and super.onError is not called here.
                override fun onError(error: Throwable) {
                    loading.value = false
                    val httperror = HttpExceptionHelper.convert(
                        AppContextHolder.getApplication(),
                        error
                    )
                    var errorMsg = httperror.msg
                    if (error is HttpResultError) {
                        val he = error
                        errorMsg = if (StringUtils.isNotEmpty(he.msg)) he.msg else httperror.msg
                    }
                    liveMessage.value = errorMsg
                }

                // loading turns true when the subscription starts and is cleared in both onNext
                // and onError.
                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }
            })
    }

    fun changeRecipe(
        recipeId: Int,
        recipeIdNew: Int,
        index: Int,
        days: Int,
        fastDietDays: String
    ) {
        // recipeUpdated gets true for code 0 and false for any other code. There is no onError
        // override, so a failed request leaves recipeUpdated unchanged apart from what the base
        // observer does.
        healthApi(HealthApi.defaultApi).useOrChangeRecipe(
            recipeId, recipeIdNew, index, days,
            fastDietDays
        )
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(simpleHttpResponseHttpResponse: SimpleHttpResponse) {
                    super.onNext(simpleHttpResponseHttpResponse)
                    recipeUpdated.value = simpleHttpResponseHttpResponse.result.code == 0
                }
            })
    }

    /**
     * velroNoAIMealType is sent to the server. mealType (7 lunch, 8 dinner) only selects
     * which part of the answer is read.
     */
    fun loadCookingSummary(velroNoAIMealType: Int, mealType: Int) {
        WeightTargetApi().getCookingSummary(velroNoAIMealType)
            .subscribe(
                CookingSummaryObserver(
                    mealType,
                    this,
                    AppContextHolder.getApplication()
                )
            )
    }

    /**
     * Holds the view model as an explicit reference so it can write the view model's private
     * LiveData fields from a nested class.
     */
    private class CookingSummaryObserver(
        private val mealType: Int,
        private val model: VelroNoAIHomeViewModel,
        application: Application
    ) :
        SimpleDisposableObserver<HttpResponse<AICookingSummaryBean>>(application) {

        override fun onNext(bean: HttpResponse<AICookingSummaryBean>) {
            super.onNext(bean)
            if (bean.checkIsAskSuccess(false)) {
                val availableTimes = bean.data.availableTimes
                val lunch = bean.data.lunch
                val dinner = bean.data.dinner
                // 7: lunch, 8: dinner
                if (mealType == 7) {
                    if (null != lunch && lunch.hasCreated == 1) {
                        model.cookingAvailable.value = true
                    } else {
                        model.cookingAvailable.value = availableTimes > 0
                    }
                } else if (mealType == 8) {
                    if (null != dinner && dinner.hasCreated == 1) {
                        model.cookingAvailable.value = true
                    } else {
                        model.cookingAvailable.value = availableTimes > 0
                    }
                }
            }
        }

        /**
         * Errors are reported through liveMessage. cookingAvailable is left untouched on failure.
         */
        override fun onError(error: Throwable) {
            val httperror = HttpExceptionHelper.convert(
                AppContextHolder.getApplication(), error
            )
            var errorMsg = httperror.msg
            if (error is HttpResultError) {
                val he = error
                errorMsg = if (StringUtils.isNotEmpty(he.msg)) he.msg else httperror.msg
            }
            model.liveMessage.value = errorMsg
        }
    }

    fun getCookingAvailable(): LiveData<Boolean> {
        return cookingAvailable
    }

    fun getRecipeUpdated(): LiveData<Boolean> {
        return recipeUpdated
    }

    fun getTargetLive(): LiveData<NewTargetBean?> {
        return target
    }

    fun getToastMessage(): LiveData<String> {
        return toastMessage
    }

    fun getQaList(): LiveData<List<VelroNoQAListBean>> {
        return qaList
    }


    /**
     * The request runs for any caller, but showLoading decides whether this request drives the
     * shared loading flag.
     */
    fun loadSportRecommend(type: Int, weight: Float, showLoading: Boolean) {
        getInstance(TargetApi.defaultApi).getRecommendSport(type, weight)
            .subscribe(
                RecommendSportObserver(
                    showLoading, this,
                    AppContextHolder.getApplication()
                )
            )
    }

    private class RecommendSportObserver(
        private val showLoading: Boolean,
        private val model: VelroNoAIHomeViewModel,
        application: Application
    ) : SimpleErrorToastDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(
        application
    ) {
        /**
         * This class writes to the view model's private fields through model. It can only read
         * target after refreshTargetPlan has filled it.
         */
        override fun onNext(beanHttpResponse: HttpResponse<NewTargetRecommendSportFoodBean>) {
            super.onNext(beanHttpResponse)
            if (beanHttpResponse.checkIsAskSuccess(false)) {
                model.sportFood.value = beanHttpResponse.data
                val target = model.target.value
                if (target != null) {
                    // The bean already held in target is changed in place and not set again, so
                    // target observers are not notified. The updated plan is written through
                    // saveTargetCache instead.
                    target.recipeType = beanHttpResponse.data.recipeType
                    target.trainplanType = beanHttpResponse.data.trainplanType
                    getInstance(TargetApi.defaultApi).saveTargetCache(
                        AppContextHolder.getApplication(),
                        target
                    )
                }
            }
            // loading is cleared whether or not checkIsAskSuccess passed, as long as this request
            // set it.
            if (showLoading) {
                model.loading.value = false
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (showLoading) {
                model.loading.value = false
            }
        }

        /**
         * Only requests with showLoading true set loading here, and only those clear it in onNext
         * or onError.
         */
        override fun onStart() {
            super.onStart()
            if (showLoading) {
                model.loading.value = true
            }
        }
    }

    fun getSportFood(): LiveData<NewTargetRecommendSportFoodBean?> {
        return sportFood
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getFoodsUpdated(): LiveData<Boolean> {
        return foodsUpdated
    }

}
