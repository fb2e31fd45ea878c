/*
 * Presenter for a recipe that is in use: it loads the day's recipe detail, syncs checked-off
 * foods, stops the recipe and builds a share link, each through one network call passed to
 * subscribe. Each call's observer sets the view's loading state with false in onStart and true
 * once a result or error arrives. loadRecipeDetail is the only writer of detailBean, which
 * shareRecipe and the tracking helpers then read. Until a detail has loaded, sharing does nothing,
 * and the tracking helpers send an empty name or skip the event.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailListBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeShareUploadBean
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import unnamed.FoodEvents
import logging.Logger

class UsingRecipePresenter(private val view: BodySizeContract.View) : BaseDestroyPresenter(), BodySizeContract.Presenter {


    /**
     * The three models are lazy, so each is built on its first call, not when the presenter is
     * created.
     */
    private val recipeModel: RecipeModel by lazy {
        RecipeModel()
    }
    private val communityModel: CommunityApi by lazy {
        CommunityApi()
    }
    private val model: NewTargetModel by lazy {
        NewTargetModel()
    }
    /**
     * Stays null until a detail response arrives with data. A later response without data keeps
     * the previous bean.
     */
    private var detailBean: RecipeDetailBean? = null

    /** 上报食谱名称 */
    private fun reportRecipeName() {
        // With no detail loaded, an empty name is tracked rather than skipping the event.
        SensorsTracker.getInstance().trackRecipeName(detailBean?.name ?: "")
    }

    /** 上报饮食记录 */
    private fun reportMatchedFoods(foodIds: String, foodList: List<FoodsRecommend>) {
        // A food is reported when its id appears as a whole entry in foodIds.
        val syncedIds = foodIds.split(Regex("\\W+")).toSet()
        for (mealBean in foodList) {
            // Meal types 6, 7 and 8 map to breakfast, lunch and dinner; any other value is
            // reported as an extra meal.
            val mealName: String = when (mealBean.mealType) {
                6 -> "早餐"
                7 -> "午餐"
                8 -> "晚餐"
                else -> "加餐"
            }
            for (food in mealBean.food) {
                if (syncedIds.contains(food.id.toString())) {
                    SensorsTracker.getInstance().trackFoodRecord(false, mealName, food.name, food.calory.toString(), "食谱打卡")
                }
            }
        }
    }

    /** 停止食谱成功后上报 */
    private fun reportRecipeCheckIn() {
        detailBean?.let { SensorsTracker.getInstance().trackRecipeCheckIn(it.name) }
    }

    /** 上报完成度:完成最后一天打卡时 */
    private fun reportDayCompletion() {
        detailBean?.let { itDetail ->
            if (itDetail.currDayNum == itDetail.totalDays) {
                // Only the first value from getCourseValues is used, kept to two decimals below.
                val completion = CourseUtils.getCourseValues(MainApplication.mContext)[0]
                SensorsTracker.getInstance().trackRecipeCompletion(NumberUtils.keepDecimals(completion, 2), itDetail.name)
            }
        }
    }

    override fun shareRecipe() {
        // Sharing needs a loaded detail with a non-null image URL; otherwise the call returns
        // silently with no request.
        detailBean?.run {
            imgUrl?.let {
                val shareInfo = HtmlShareInfoBean()
                shareInfo.shareIcon = it
                shareInfo.shareTitle = "我发现“$name”食谱效果真的很棒，强烈推荐你使用"
                shareInfo.shareContent = "由专业的营养师制定的饮食计划，可以通过吃出健康身材"

                val list = ArrayList<FoodsRecommend>()
                // Only the first day's foods go into the share payload. The element is cast to
                // RecipeDetailListBean to reach its foodList.
                if (recipeDetailList.isNotEmpty()) {
                    val mutableList = (recipeDetailList[0] as RecipeDetailListBean).foodList
                    list.addAll(mutableList)
                }

                val uploadBean = RecipeShareUploadBean()
                uploadBean.effect = effect
                // Effect bounds are kept to two decimals before being turned into strings for the
                // JSON payload.
                uploadBean.effectMin = NumberUtils.keepDecimals(effectMin, 2) .toString()
                uploadBean.effectMax =  NumberUtils.keepDecimals(effectMax, 2) .toString()
                uploadBean.subtitle = subtitle
                uploadBean.name = name
                uploadBean.memo = memo
                uploadBean.type = type
                uploadBean.memoUrl = memoUrl
                uploadBean.totalDays = totalDays
                uploadBean.shareInfo = shareInfo
                uploadBean.foodList = list

                Logger.d("======分享食谱=$uploadBean")
                // The whole bean is serialized with fastjson and sent as the body of a RECIPE
                // share.
                subscribe(communityModel.createRecipeShare(JSON.toJSONString(uploadBean), HtmlShareTypeEnum.RECIPE),
                        object : HttpResponseObserver<HttpResponse<HtmlShareBean>>(MainApplication.mContext) {

                            override fun onStart() {
                                super.onStart()
                                view.showLoading(false, false)
                            }

                            override fun onNext(t: HttpResponse<HtmlShareBean>) {
                                super.onNext(t)
                                view.showLoading(true, false)
                                t.data?.let {
                                    // The Weibo text is the share title followed directly by the
                                    // returned URL, with no separator. The view gets shareInfo
                                    // only when the response carries data.
                                    shareInfo.shareSinaText = shareInfo.shareTitle + it.shareUrl
                                    shareInfo.shareUrl = it.shareUrl
                                    view.shareParam(shareInfo)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                view.showLoading(true, false)
                            }

                        })
            }
        }
    }

    override fun syncFood2(foodIds: String, foodList: List<FoodsRecommend>) {
        // foodList is not sent to the server; it is kept only so matched foods can be tracked
        // after a successful sync.
        subscribe(model.syncTargetFood(foodIds),
                object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {

                    override fun onStart() {
                        super.onStart()
                        view.showLoading(false, false)
                    }

                    override fun onNext(t: SimpleHttpResponse) {
                        super.onNext(t)
                        // A null result reaches neither the success nor the failure path; the
                        // loading state is still ended in onComplete.
                        t.result?.let {
                            if (it.code == 0) {
                                // The view is updated first, then an event is posted so other
                                // screens can refresh, and tracking runs last.
                                view.syncFood()
                                EventBus.getDefault().post(FoodEvents.EvnoVelEvent())

                                reportMatchedFoods(foodIds, foodList)
                                reportRecipeName()
                                reportDayCompletion()
                            } else {
                                // A null or blank Chinese message falls back to a generic "try
                                // again later" text.
                                val msg = if (it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                                view.syncFoodFailure(msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Unlike the other calls, this one ends loading in onComplete instead of
                        // onNext, so it happens after the success or failure handling.
                        view.showLoading(true, false)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoading(true, false)
                    }

                })
    }

    override fun stopRecipe(dishId: Int) {
        subscribe(recipeModel.stopRecipe(dishId),
                object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {

                    override fun onStart() {
                        super.onStart()
                        view.showLoading(false, false)
                    }

                    override fun onNext(t: SimpleHttpResponse) {
                        super.onNext(t)
                        // Loading ends before the result is checked, so even a null result leaves
                        // the view out of the loading state.
                        view.showLoading(true, false)
                        t.result?.let {
                            if (it.code == 0) {
                                // Check-in tracking runs before the view is told of success. At
                                // this point detailBean still holds the recipe name.
                                reportRecipeCheckIn()
                                view.stopRecipeSuccess()
                            } else {
                                val msg = if (it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                                view.stopRecipeFailure(msg)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoading(true, false)
                    }

                })
    }

    override fun loadRecipeDetail(recipeId: Int, dayIndex: Int) {
        subscribe(recipeModel.getRecipeDetail(recipeId, dayIndex),
                object : HttpResponseObserver<HttpResponse<RecipeDetailBean>>(MainApplication.mContext) {
                    override fun onStart() {
                        super.onStart()
                        // The second argument is true only for the detail load, setting it apart
                        // from the action calls.
                        view.showLoading(false, true)
                    }

                    override fun onNext(t: HttpResponse<RecipeDetailBean>) {
                        super.onNext(t)
                        view.showLoading(true, true)
                        t.data?.let {
                            // The bean is stored before it is shown, so sharing and tracking see
                            // the same data the view displays.
                            detailBean = it
                            view.showUsingDetailData(it)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoading(true, true)
                    }
                })
    }
}
