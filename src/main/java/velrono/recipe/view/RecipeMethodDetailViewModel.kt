/*
 * Backs a recipe method detail screen: it fetches one method, spreads the result into separate
 * LiveData streams the view observes, and switches the user to a method. loadDetail is the entry
 * point; only on a successful response does it derive the effect range, key points, sport list and
 * meal groups, and then chain loadQaList with the same id. useRecipe drives loading and result
 * independently of the detail load. The get*Visibility, icon and label helpers read the currUse
 * and recommend flags of a bean the caller passes in and touch no state.
 */
package velrono.recipe.view

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import core.CoreProvidedType
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.locator.BodyLocator
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.velrono.repository.VelroNoRepository
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietFoodBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailSportBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.lib.application.BaseApplication

class RecipeMethodDetailViewModel : BaseViewModel() {

    /**
     * The repository is built on the first request, not when the view model is created.
     */
    private val apiLazy = lazy { VelroNoRepository() }
    private val apiService get() = apiLazy.value

    private val _detail = MutableLiveData<RecipeDietMethodDetailBean>()
    val detail: LiveData<RecipeDietMethodDetailBean> get() = _detail

    /**
     * Starts as an empty list so observers never see null before loadQaList runs.
     */
    private val _qaList = MutableLiveData<List<VelroNoQAListBean>>(arrayListOf())
    val qaList: LiveData<List<VelroNoQAListBean>> get() = _qaList

    private val _keyPoints = MutableLiveData<List<String>>()
    val keyPoints: LiveData<List<String>> get() = _keyPoints

    private val _foodGroups = MutableLiveData<List<RecipeDietFoodBean>>(arrayListOf())
    val foodGroups: LiveData<List<RecipeDietFoodBean>> get() = _foodGroups

    private val _sport = MutableLiveData<List<RecipeDietMethodDetailSportBean>>()
    val sport: LiveData<List<RecipeDietMethodDetailSportBean>> get() = _sport

    /**
     * Shows "-" until updateEffect posts a real range.
     */
    private val _effectRange = MutableLiveData("-")
    val effectRange: LiveData<String> get() = _effectRange

    private val _effectText = MutableLiveData("")
    val effectText: LiveData<String> get() = _effectText

    /**
     * Only useRecipe changes this; loadDetail never sets it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * True only when the response's result code is 0; a missing result also gives false.
     */
    private val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = _result

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * A null id returns at once, so no request is made and no LiveData changes.
     */
    fun loadDetail(id: Int?) {
        if (id == null) return
        apiService.getRecipeDietMethodDetail2(id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RecipeDietMethodDetailBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<RecipeDietMethodDetailBean>) {
                    super.onNext(response)
                    // If checkIsAskSuccess(false) fails, nothing is posted and the QA list is not
                    // requested.
                    if (!response.checkIsAskSuccess(false)) return
                    val data = response.data
                    _detail.value = data
                    updateEffect(data!!)
                    updateKeyPoints(data)
                    // sport suggestions are only shown for a method that is not in use
                    if (data.currUse != 1) {
                        updateSport(data)
                    }
                    updateFoodGroups(data)
                    // The QA list is requested only after a successful detail load, with the id
                    // converted to a string (for example 12 becomes "12").
                    loadQaList(id.toString())
                }

                // Message choice: a HttpResultError with a non-empty msg uses that msg; any other
                // case uses the message from HttpExceptionHelper. Error code 24001 also clears the
                // stored member status first.
                override fun onError(e: Throwable) {
                    val error = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        if (e.code == 24001) {
                            RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus()
                        }
                        if (app.date.StringUtil.hasValue(e.msg)) {
                            _errorMessage.value = e.msg
                        } else {
                            _errorMessage.value = error.msg
                        }
                    } else {
                        _errorMessage.value = error.msg
                    }
                }
            })
    }

    fun useRecipe(recipeId: Int, remark: String? = null, weightDeviation: Int = 0, adjust: Boolean = false) {
        // With adjust set, only weightDeviation is sent; otherwise only recipeId is sent.
        val observable = if (adjust) {
            apiService.useRecommendRecipeMethod2(weightDeviation, remark)
        } else {
            apiService.changeRecipeMethod2(recipeId, remark)
        }
        observable.subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            // Loading is set before the request result arrives, and both onNext and onError clear
            // it, so the flag cannot stay true after either callback.
            override fun onStart() {
                super.onStart()
                _loading.value = true
            }

            override fun onNext(response: SimpleHttpResponse) {
                super.onNext(response)
                _result.value = response.result?.code == 0
                _loading.value = false
            }

            override fun onError(e: Throwable) {
                _loading.value = false
                val error = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                if (e is HttpResultError) {
                    if (e.code == 24001) {
                        RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus()
                    }
                    if (app.date.StringUtil.hasValue(e.msg)) {
                        _errorMessage.value = e.msg
                    } else {
                        _errorMessage.value = error.msg
                    }
                } else {
                    _errorMessage.value = error.msg
                }
            }
        })
    }

    /**
     * Each helper checks currUse == 1 first, so "in use" always wins over recommend.
     */
    fun getUsingVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1) View.VISIBLE else View.GONE
    }

    /**
     * Example: currUse 1 with recommend 1 gives the "use" icon; currUse 0 with recommend 1 gives
     * the recommend icon; neither gives 0.
     */
    fun getIconRes(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1) {
            R.drawable.ic_recipe_method_use
        } else if (bean.recommend == 1) {
            R.drawable.ic_recipe_method_recommend
        } else {
            0
        }
    }

    /**
     * Returns "" when the method is neither in use nor recommended, matching getBadgeVisibility
     * returning GONE in that case.
     */
    fun getUseLabel(bean: RecipeDietMethodDetailBean): String {
        return if (bean.currUse == 1) {
            ResourceUtils.getString(R.string.health_diet_vip_list_using)!!
        } else if (bean.recommend == 1) {
            ResourceUtils.getString(R.string.health_diet_vip_list_recommend)!!
        } else {
            ""
        }
    }

    fun getBadgeVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1 || bean.recommend == 1) View.VISIBLE else View.GONE
    }

    fun getChangeVisibility(bean: RecipeDietMethodDetailBean): Int {
        return if (bean.currUse == 1) View.GONE else View.VISIBLE
    }

    /**
     * GONE when the method is in use or the sport list is null or empty; VISIBLE only for an
     * unused method that has at least one sport entry.
     */
    fun getSportVisibility(bean: RecipeDietMethodDetailBean): Int {
        if (bean.currUse == 1) return View.GONE
        return if (bean.sport.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A null planId clears the list without a request.
     */
    fun loadQaList(planId: String?) {
        if (planId == null) {
            _qaList.value = arrayListOf()
            return
        }
        apiService.getVelroNoQaList(planId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<MutableList<VelroNoQAListBean>>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<MutableList<VelroNoQAListBean>>) {
                    super.onNext(response)
                    // A failed success check keeps whatever list was posted before, whereas a
                    // transport error below resets it to empty.
                    if (response.checkIsAskSuccess(false)) {
                        _qaList.value = response.data
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _qaList.value = arrayListOf()
                }
            })
    }


    /**
     * In every branch except the keep-weight target, the range is "$min-$max"; for example, if the
     * min string is "1" and the max string is "3", the range shown is "1-3".
     */
    private fun updateEffect(bean: RecipeDietMethodDetailBean) {
        val min = bean.getEffectMinString()
        val max = bean.getEffectMaxString()
        // The target comes from BodyLocator, not from the bean, so the same detail can show
        // different text depending on the user's current target.
        val target = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        if (target != null) {
            // a keep-weight target has no effect range
            if (target.targetType == 2) {
                _effectRange.value = "-"
                _effectText.value = ResourceUtils.getString(R.string.new_target_detail_keep) + "(" + UserInfoUtil.getInstance().weightUnitName + ")"
            } else {
                // With status 0 the text comes from a fixed string: targetType 0 picks the "up"
                // string and any other non-2 type picks the "down" string. With any other status,
                // the bean's own effect text is used.
                if (target.status == 0) {
                    _effectRange.value = "$min-$max"
                    if (target.targetType == 0) {
                        _effectText.value = ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_up_type) + "(" + UserInfoUtil.getInstance().weightUnitName + ")"
                    } else {
                        _effectText.value = ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_down_type) + "(" + UserInfoUtil.getInstance().weightUnitName + ")"
                    }
                } else {
                    _effectRange.value = "$min-$max"
                    _effectText.value = bean.effect + "(" + UserInfoUtil.getInstance().weightUnitName + ")"
                }
            }
        } else {
            _effectRange.value = "$min-$max"
            _effectText.value = bean.effect + "(" + UserInfoUtil.getInstance().weightUnitName + ")"
        }
    }

    /**
     * Called only when currUse is not 1, so an in-use method keeps whatever sport value was posted
     * earlier.
     */
    private fun updateSport(bean: RecipeDietMethodDetailBean) {
        _sport.value = bean.sport
    }

    private fun updateKeyPoints(bean: RecipeDietMethodDetailBean) {
        _keyPoints.value = bean.keyPoint
    }

    /**
     * Builds up to three groups in breakfast, lunch, dinner order; a meal whose ratio is null or
     * empty is skipped. Example: with only the lunch and dinner ratios set, the list has two
     * entries, with lunch first.
     */
    private fun updateFoodGroups(bean: RecipeDietMethodDetailBean) {
        val list = mutableListOf<RecipeDietFoodBean>()
        // One color list is created per call, and every group receives the same instance.
        val colors = arrayListOf(
            ResourceUtils.getAppColor(R.color.color_F1FFB9),
            ResourceUtils.getAppColor(R.color.color_F4FEDB),
            ResourceUtils.getAppColor(R.color.color_DAFECD),
            ResourceUtils.getAppColor(R.color.color_BFFDDB)
        )

        bean.breakFastFoodRatio?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                RecipeDietFoodBean().apply {
                    name = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_breakfast)
                    foodRatio = bean.breakFastFoodRatio
                    suggest = bean.breakfastSuggest
                    this.colors = colors
                }
            )
        }
        bean.lunchFoodRatio?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                RecipeDietFoodBean().apply {
                    name = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_lunch)
                    foodRatio = bean.lunchFoodRatio
                    suggest = bean.lunchSuggest
                    this.colors = colors
                }
            )
        }
        bean.dinnerFoodRatio?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                RecipeDietFoodBean().apply {
                    name = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_dinner)
                    foodRatio = bean.dinnerFoodRatio
                    suggest = bean.dinnerSuggest
                    this.colors = colors
                }
            )
        }

        // Posted even when empty, which replaces any earlier groups with an empty list.
        _foodGroups.value = list
    }
}
