/*
 * Holds dashboard state as LiveData that several screens can observe. It covers title, page state,
 * paging info, layout flags, selected tab, list position, count, a range, loading and reload
 * signals, and three server-loaded data sets. Every setter uses postValue, so it may be called
 * from any thread; observers receive the value later on the main thread, and only the latest of
 * several quick posts is delivered. Getters hand out the same objects typed as read-only LiveData,
 * so outside code can observe them but cannot write to them. The three load methods subscribe to
 * repository requests and post data only when the response passes checkIsAskSuccess, so a failure
 * leaves the previous value in place.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import train.dashboard.repository.TrainDashboardRepository
import appcontext.AppContextHolder as AppContext
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanRecommendRecipeBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TrainDashboardSharedViewModel : BaseViewModel() {
    private val repository: TrainDashboardRepository by lazy {
        TrainDashboardRepository()
    }
    private val title = MutableLiveData<String>()

    /**
     * Starts at INIT so observers get a defined state before any setPageState call.
     */
    private val pageState = MutableLiveData<TrainDashboardState>(TrainDashboardState.INIT)
    /**
     * Starts false and is only ever set to true in this class, by requestReload.
     */
    private val reloadFlag = MutableLiveData(false)
    private val count = MutableLiveData(0)
    /**
     * A min/max pair written by setRange; it starts at 0 to 0.
     */
    private val range = MutableLiveData(0 to 0)
    private val recipes = MutableLiveData<List<RecipeBean>>()
    private val specialPlans = MutableLiveData<List<SpecialPlanBean>>()
    private val summaryInfo = MutableLiveData<TrainDashboardPlanCurrUseSummaryInfoBean>()
    private val selectedTab = MutableLiveData<Int>()
    private val listPosition = MutableLiveData<Int>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Packed as page, page size and has-more, in the order setPageInfo receives them.
     */
    private val pageInfo = MutableLiveData<Triple<Int, Int, Boolean>>()
    /**
     * Packed as isVertical, hasRecipe and hasPlan, in the order setFlags receives them.
     */
    private val flags = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    fun setTitle(text: String) {
        title.postValue(text)
    }

    fun setPageInfo(page: Int, pageSize: Int, hasMore: Boolean) {
        pageInfo.postValue(Triple(page, pageSize, hasMore))
    }

    fun setFlags(isVertical: Boolean, hasRecipe: Boolean, hasPlan: Boolean) {
        flags.postValue(Triple(isVertical, hasRecipe, hasPlan))
    }

    fun setSelectedTab(flag: Int) {
        selectedTab.postValue(flag)
    }

    fun requestReload() {
        reloadFlag.postValue(true)
    }

    /**
     * Only ever posts true within this class.
     */
    fun showLoading() {
        loading.postValue(true)
    }

    fun setPageState(state: TrainDashboardState) {
        pageState.postValue(state)
    }

    fun getRange(): LiveData<Pair<Int, Int>> {
        return range
    }

    fun getSummaryInfo(): LiveData<TrainDashboardPlanCurrUseSummaryInfoBean> {
        return summaryInfo
    }

    fun getRecipes2(): LiveData<List<RecipeBean>> {
        return recipes
    }

    fun getSpecialPlans(): LiveData<List<SpecialPlanBean>> {
        return specialPlans
    }

    fun getReloadFlag(): LiveData<Boolean> {
        return reloadFlag
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getListPosition(): LiveData<Int> {
        return listPosition
    }

    fun getPageInfo(): LiveData<Triple<Int, Int, Boolean>> {
        return pageInfo
    }

    fun getFlags(): LiveData<Triple<Boolean, Boolean, Boolean>> {
        return flags
    }

    fun getCount(): LiveData<Int> {
        return count
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    fun getPageState(): LiveData<TrainDashboardState> {
        return pageState
    }
    fun getSelectedTab(): LiveData<Int> {
        return selectedTab
    }

    fun setRange(min: Int, max: Int) {
        range.postValue(min to max)
    }

    @SuppressLint("CheckResult")
    fun loadSummaryInfo() {
        repository.loadCurrentPlanSummary()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>>(AppContext.getApplication()) {
                override fun onNext(t: HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>) {
                    super.onNext(t)
                    // An unsuccessful response leaves summaryInfo unchanged, so observers keep the
                    // last good value.
                    if (t.checkIsAskSuccess(false)) {
                        summaryInfo.postValue(t.data)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadSpecialPlans() {
        repository.loadRecommendTrain()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<SpecialPlanBean>>>(AppContext.getApplication()) {
                override fun onNext(t: HttpResponse<List<SpecialPlanBean>>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        specialPlans.postValue(t.data)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadRecipes() {
        repository.loadRecommendRecipe()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanRecommendRecipeBean>>(AppContext.getApplication()) {
                override fun onNext(t: HttpResponse<TrainDashboardPlanRecommendRecipeBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        // A null recipe list becomes an empty list, so every value posted here is
                        // non-null.
                        recipes.postValue(t.data.recipes ?: arrayListOf())
                    }
                }
            })
    }

    fun setListPosition(index: Int) {
        listPosition.postValue(index)
    }

    fun setCount(size: Int) {
        count.postValue(size)
    }
}
