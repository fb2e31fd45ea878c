/*
 * Holds the training dashboard's UI state as LiveData that fragments read through read-only
 * getters and change through setters. It also holds two lists and a plan summary loaded from
 * TrainDashboardRepository. Each load method subscribes to a repository call and posts the
 * response data only when the response reports success, so a failed request leaves the last value
 * in place. Every setter uses postValue, which may be called from any thread and delivers on the
 * main thread; when several posts are made before delivery, only the last one is kept.
 */
package train.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanRecommendRecipeBean
import train.dashboard.repository.TrainDashboardRepository
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState

class TrainDashboardViewModel : BaseViewModel() {

    /**
     * The repository is created on the first getRepository call and then shared. Kotlin's default
     * lazy is synchronized, so concurrent first calls still build only one repository.
     */
    private val lazyRepository by lazy {
        TrainDashboardRepository()
    }
    fun getRepository(): TrainDashboardRepository {
        return lazyRepository
    }



    /**
     * pageState, stepCount, rangePair and resetEvent start with a value that new observers receive
     * at once. The other LiveData fields stay empty until they are first set.
     */
    private val pageState: MutableLiveData<TrainDashboardState> = MutableLiveData(TrainDashboardState.INIT)

    private val countData: MutableLiveData<Int> = MutableLiveData()

    private val title: MutableLiveData<String> = MutableLiveData()

    private val booleanTriple: MutableLiveData<Triple<Boolean, Boolean, Boolean>> = MutableLiveData()

    private val intTriple: MutableLiveData<Triple<Int, Int, Boolean>> = MutableLiveData()
    private val stepCount: MutableLiveData<Int> = MutableLiveData(0)
    private val indexData: MutableLiveData<Int> = MutableLiveData()
    private val rangePair: MutableLiveData<Pair<Int, Int>> = MutableLiveData(Pair(0, 0))

    /**
     * Nothing here posts false after triggerReset, and LiveData keeps its last value. So an
     * observer that attaches later still receives true at once.
     */
    private val resetEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    private val completeEvent: MutableLiveData<Boolean> = MutableLiveData()


    private val recipes: MutableLiveData<List<RecipeBean>> = MutableLiveData()

    fun getRecipes2(): LiveData<List<RecipeBean>> {
        return recipes
    }

    fun loadRecipes() {
        // super.onNext runs first, so the base observer sees every response before the success
        // check.
        getRepository().loadRecommendRecipe().subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanRecommendRecipeBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<TrainDashboardPlanRecommendRecipeBean>) {
                super.onNext(response)
                // Only a response for which checkIsAskSuccess(false) is true gets posted;
                // otherwise recipes keeps its previous value.
                if (response.checkIsAskSuccess(false)) {
                    // A null recipes field becomes an empty list, so this path never posts null to
                    // observers of getRecipes2.
                    recipes.postValue(response.data.recipes ?: ArrayList())
                }
            }
        })
    }

    private val specialPlans: MutableLiveData<List<SpecialPlanBean>> = MutableLiveData()

    fun getSpecialPlans(): LiveData<List<SpecialPlanBean>> {
        return specialPlans
    }

    fun loadSpecialPlans() {
        getRepository().loadRecommendTrain().subscribe(object : SimpleDisposableObserver<HttpResponse<List<SpecialPlanBean>>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<List<SpecialPlanBean>>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    // response.data is posted as it is, without the empty-list substitution that
                    // loadRecipes makes.
                    specialPlans.postValue(response.data)
                }
            }
        })
    }

    private val summaryInfo: MutableLiveData<TrainDashboardPlanCurrUseSummaryInfoBean> = MutableLiveData()

    fun getSummaryInfo(): LiveData<TrainDashboardPlanCurrUseSummaryInfoBean> {
        return summaryInfo
    }

    fun loadSummaryInfo() {
        getRepository().loadCurrentPlanSummary().subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    summaryInfo.postValue(response.data)
                }
            }
        })
    }

    fun getRangePair(): LiveData<Pair<Int, Int>> {
        return rangePair
    }

    /**
     * BaseDashboardFragment.showFragment calls this each time it reuses a fragment. Posting true
     * again still notifies observers, because LiveData dispatches every set even when the value is
     * equal.
     */
    fun triggerReset() {
        resetEvent.postValue(true)
    }

    fun getResetEvent(): LiveData<Boolean> {
        return resetEvent
    }

    /**
     * completeEvent has no initial value, so observers receive nothing until the first call.
     */
    fun triggerComplete() {
        completeEvent.postValue(true)
    }

    fun getCompleteEvent(): LiveData<Boolean> {
        return completeEvent
    }


    fun getIndexData(): LiveData<Int> {
        return indexData
    }

    fun getIntTriple(): LiveData<Triple<Int, Int, Boolean>> {
        return intTriple
    }

    fun getBooleanTriple(): LiveData<Triple<Boolean, Boolean, Boolean>> {
        return booleanTriple
    }

    fun getStepCount(): LiveData<Int> {
        return stepCount
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    fun getPageState(): LiveData<TrainDashboardState> {
        return pageState
    }


    fun getCountData(): LiveData<Int> {
        return countData
    }

    fun setRangePair(a: Int, b: Int) {
        rangePair.postValue(Pair(a, b))
    }

    fun setIndexData(indexData: Int) {
        this.indexData.postValue(indexData)
    }

    fun setStepCount(stepCount: Int) {
        this.stepCount.postValue(stepCount)
    }

    fun setTitle(title: String) {
        this.title.postValue(title)
    }

    fun setIntTriple(arg0: Int, arg1: Int, arg2: Boolean) {
        this.intTriple.postValue(Triple(arg0, arg1, arg2))
    }

    fun setBooleanTriple(arg0: Boolean, arg1: Boolean, arg2: Boolean) {
        this.booleanTriple.postValue(Triple(arg0, arg1, arg2))
    }

    fun setCountData(countData: Int) {
        this.countData.postValue(countData)
    }

    fun setPageState(pageState: TrainDashboardState) {
        this.pageState.postValue(pageState)
    }

}
