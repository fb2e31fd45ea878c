/*
 * Backs a recipe diet method detail screen. loadDetail fetches one method by id and, on a
 * successful response, publishes the bean. It then derives the effect range and text, key points,
 * sport list and per-meal food cards into LiveData, and finally chains a request for the method's
 * Q&A list. submitUse posts a use request and reports loading, success and error through separate
 * LiveData. The visibility, badge and status helpers turn a bean's currUse and recommend flags
 * into View constants, drawables and strings, with currUse taking precedence over recommend. An
 * HttpResultError with code 24001 from either request also opens the member page.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietFoodBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailSportBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder
import velrono.VelroNoApi

class RecipeMethodDetailViewModel : BaseViewModel() {
    /**
     * Created on first use, so the API object exists only once a request is made.
     */
    private val velroNoModel by lazy { VelroNoApi() }
    private val detail = MutableLiveData<RecipeDietMethodDetailBean>()
    /**
     * Starts as an empty list so observers see a non-null value before the Q&A request finishes; a
     * failed request resets it to empty.
     */
    private val qaList = MutableLiveData<List<VelroNoQAListBean>>(arrayListOf())

    private val keyPoints = MutableLiveData<List<String>>()
    private val foodList = MutableLiveData<List<RecipeDietFoodBean>>(arrayListOf())
    private val sportList = MutableLiveData<List<RecipeDietMethodDetailSportBean>>()
    /**
     * Shown as "-" until applyEffect replaces it.
     */
    private val effectRange = MutableLiveData<String>("-")
    private val effectText = MutableLiveData<String>("")
    private val loading = MutableLiveData<Boolean>()
    private val actionSuccess = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()

    fun getDetail(): LiveData<RecipeDietMethodDetailBean> = detail

    fun getLoading(): LiveData<Boolean> = loading

    fun getSportList(): LiveData<List<RecipeDietMethodDetailSportBean>> = sportList

    fun getSportVisibility(bean: RecipeDietMethodDetailBean): Int {
        // The sport section is hidden while the method is in use or has no sport entries, which
        // matches loadDetail skipping applySport when currUse is 1.
        return if (bean.currUse == 1 || bean.sport.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getBadgeIcon(bean: RecipeDietMethodDetailBean): Int {
        // currUse is checked first, so a bean with both currUse and recommend equal to 1 gets the
        // in-use icon; 0 means no drawable.
        return when {
            bean.currUse == 1 -> R.drawable.ic_recipe_method_use
            bean.recommend == 1 -> R.drawable.ic_recipe_method_recommend
            else -> 0
        }
    }

    /**
     * Uses the same precedence as getBadgeIcon and returns an empty string when neither flag is 1.
     */
    fun getStatusText(bean: RecipeDietMethodDetailBean): String {
        return when {
            bean.currUse == 1 -> ResourceUtils.getString(R.string.health_diet_vip_list_using)
            bean.recommend == 1 -> ResourceUtils.getString(R.string.health_diet_vip_list_recommend)
            else -> ""
        }
    }

    fun getBadgeVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1 || bean.recommend == 1) View.VISIBLE else View.GONE
    }

    /**
     * alias is optional and passed to useMethod unchanged.
     */
    fun submitUse(methodId: Int, alias: String? = null) {
        velroNoModel.useMethod(methodId, alias)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // Success means the result code is exactly 0; a response whose result is null
                    // publishes false.
                    actionSuccess.value = t.result?.code == 0
                    // onStart sets loading to true, and both onNext and onError clear it, so the
                    // flag ends false whether the call succeeds or fails.
                    loading.value = false
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    val responseThrowable = HttpExceptionHelper.getResponseThrowable(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        // Code 24001 opens the member page, and the branch below still publishes
                        // an error message.
                        if (e.code == 24001) {
                            HaoqingPlusMember.instance().openMemberPage()
                        }
                        // The server's own message is preferred; when it is empty, the generic
                        // message from HttpExceptionHelper is used instead.
                        if (StringUtils.isNotEmpty(e.msg)) {
                            errorMessage.value = e.msg
                        } else {
                            errorMessage.value = responseThrowable.msg
                        }
                    } else {
                        errorMessage.value = responseThrowable.msg
                    }
                }

                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }
            })
    }

    fun getActionSuccess(): LiveData<Boolean> = actionSuccess

    fun getUseButtonVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1) View.GONE else View.VISIBLE
    }

    fun getUsingVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1) View.VISIBLE else View.GONE
    }

    fun getEffectText(): LiveData<String> = effectText

    fun getEffectRange(): LiveData<String> = effectRange

    fun getErrorMessage(): LiveData<String> = errorMessage

    fun getFoodList(): LiveData<List<RecipeDietFoodBean>> = foodList

    fun getQaList(): LiveData<List<VelroNoQAListBean>> = qaList

    fun loadDetail(methodId: Int?) {
        // A null id returns at once, with no request made and every LiveData left unchanged.
        if (methodId == null) return
        velroNoModel.getMethodDetail(methodId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RecipeDietMethodDetailBean>>(BaseApplication.mContext) {
                override fun onNext(responseBaseModel: HttpResponse<RecipeDietMethodDetailBean>) {
                    super.onNext(responseBaseModel)
                    // Nothing is published unless checkIsAskSuccess(false) passes, and then the
                    // Q&A request is not made either.
                    if (responseBaseModel.checkIsAskSuccess(false)) {
                        val data = responseBaseModel.data
                        detail.value = data
                        applyEffect(data)
                        applyKeyPoints(data)
                        // When the method is in use, sportList is not touched, so it keeps any
                        // earlier value, or null if none was ever set.
                        if (data.currUse != 1) {
                            applySport(data)
                        }
                        applyFoodList(data)
                        // The Q&A list is only requested after the detail loads successfully,
                        // using the method id as its string key.
                        requestQaList(methodId.toString())
                    }
                }

                // The loading flag is not used by this request; failures are reported only through
                // errorMessage, with the same 24001 and message rules as submitUse.
                override fun onError(e: Throwable) {
                    val responseThrowable = HttpExceptionHelper.getResponseThrowable(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        if (e.code == 24001) {
                            HaoqingPlusMember.instance().openMemberPage()
                        }
                        if (StringUtils.isNotEmpty(e.msg)) {
                            errorMessage.value = e.msg
                        } else {
                            errorMessage.value = responseThrowable.msg
                        }
                    } else {
                        errorMessage.value = responseThrowable.msg
                    }
                }
            })
    }

    fun getKeyPoints(): LiveData<List<String>> {
        return keyPoints
    }

    /**
     * Builds the effect range and text from the current target and appends the user's nickname in
     * parentheses. Target type 2 gives range "-" and the keep text. Otherwise, status 0 gives
     * "min-max" with the up text for type 0 and the down text for any other type. Any other
     * status, or no target at all, uses the bean's own effect text. For example, min "1" and max
     * "3" give the range "1-3".
     */
    private fun applyEffect(detailBean: RecipeDietMethodDetailBean) {
        val min = detailBean.effectMinString
        val max = detailBean.effectMaxString
        val currentTarget = TargetApi.getInstance().getCurrentTarget()
        if (currentTarget != null) {
            // Type 2 is checked before status, so a keep target shows "-" whatever its status.
            if (currentTarget.targetType == 2) {
                effectRange.setValue("-")
                effectText.setValue(ResourceUtils.getString(R.string.new_target_detail_keep) + "(" + UserManager.getInstance().getNickname() + ")")
            } else if (currentTarget.status == 0) {
                // The range is built from the bean's min and max strings exactly as given; a null
                // string appears as "null" in the template.
                effectRange.value = "$min-$max"
                if (currentTarget.targetType == 0) {
                    effectText.value = ResourceUtils.getString(R.string.recipe_method_detail_effect_up_type) + "(" + UserManager.getInstance().getNickname() + ")"
                } else {
                    effectText.value = ResourceUtils.getString(R.string.recipe_method_detail_effect_down_type) + "(" + UserManager.getInstance().getNickname() + ")"
                }
            } else {
                effectRange.value = "$min-$max"
                effectText.value = detailBean.effect + "(" + UserManager.getInstance().getNickname() + ")"
            }
        } else {
            effectRange.value = "$min-$max"
            effectText.value = detailBean.effect + "(" + UserManager.getInstance().getNickname() + ")"
        }
    }

    private fun applySport(bean: RecipeDietMethodDetailBean) {
        sportList.value = bean.sport
    }

    private fun applyKeyPoints(bean: RecipeDietMethodDetailBean) {
        keyPoints.value = bean.keyPoint
    }

    private fun applyFoodList(bean: RecipeDietMethodDetailBean) {
        val result = mutableListOf<RecipeDietFoodBean>()
        // The same four-colour list is given to every meal card, so all cards share one list
        // instance.
        val color = arrayListOf(
            ResourceUtils.getColor(R.color.color_F1FFB9),
            ResourceUtils.getColor(R.color.color_F4FEDB),
            ResourceUtils.getColor(R.color.color_DAFECD),
            ResourceUtils.getColor(R.color.color_BFFDDB)
        )
        // Meals whose ratio is null or empty are skipped. Cards keep breakfast, lunch, dinner
        // order, and if all three ratios are empty, foodList becomes an empty list.
        if (!bean.breakFastFoodRatio.isNullOrEmpty()) {
            RecipeDietFoodBean().apply {
                name = ResourceUtils.getString(R.string.health_punch_breakfast)
                this.foodRatio = bean.breakFastFoodRatio
                this.suggest = bean.breakfastSuggest
                this.colors = color
                result.add(this)
            }
        }
        if (!bean.lunchFoodRatio.isNullOrEmpty()) {
            RecipeDietFoodBean().apply {
                name = ResourceUtils.getString(R.string.health_punch_lunch)
                this.foodRatio = bean.lunchFoodRatio
                this.suggest = bean.lunchSuggest
                this.colors = color
                result.add(this)
            }
        }
        if (!bean.dinnerFoodRatio.isNullOrEmpty()) {
            RecipeDietFoodBean().apply {
                name = ResourceUtils.getString(R.string.health_punch_dinner)
                this.foodRatio = bean.dinnerFoodRatio
                this.suggest = bean.dinnerSuggest
                this.colors = color
                result.add(this)
            }
        }
        // The whole list is replaced in one assignment, so observers are notified once per detail
        // load.
        foodList.value = result
    }

    private fun requestQaList(planId: String?) {
        if (planId != null) {
            // This request's observer is built with the application from AppContextHolder, not
            // BaseApplication.mContext as the other requests use.
            velroNoModel.getQaList(planId).subscribe(object : SimpleDisposableObserver<HttpResponse<List<VelroNoQAListBean>>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<List<VelroNoQAListBean>>) {
                    super.onNext(response)
                    // An unsuccessful response leaves the previous Q&A list in place.
                    if (response.checkIsAskSuccess(false)) {
                        qaList.value = response.data
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On error the list is cleared, so the screen never shows stale Q&A after a
                    // failed fetch.
                    qaList.value = arrayListOf()
                }
            })
        } else {
            // A null id clears the list without making a request.
            qaList.value = arrayListOf()
        }
    }
}
