/*
 * Starts the three kinds of adjustment requests and hands their results to the shared polling
 * singleton. Each request first asks the backend for a job; the tips request can return a finished
 * result that is posted directly, while the other responses yield a unique code that
 * AdjustInfoRepository.start polls until it ends. Results of every kind arrive through
 * adjustResult, which is the repository's LiveData, so every AdjustViewModel instance observes the
 * same stream. The init block and onCleared register and unregister with the repository, so
 * polling stops once the last ViewModel is cleared. Food request errors feed a message LiveData,
 * and error code 24001 clears the stored member status.
 */
package velrono.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.date.StringUtil
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.velrono.adjust.AdjustType
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustFoodQuantityBean
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import com.fenvatia.lib.application.BaseApplication
import logging.DebugLogger
import app.velrono.repository.VelroNoRepository

class AdjustViewModel : BaseViewModel() {

    private val api by lazy { createApi() }

    /**
     * Receives a readable message when either food request fails; tips failures are not reported
     * here.
     */
    private val errorLiveData = MutableLiveData<String>()

    /**
     * Set true when a food adjustment job starts polling; in this class only setLoading can set it
     * back to false.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()

    private fun createApi(): VelroNoRepository {
        return VelroNoRepository()
    }

    /**
     * Each instance adds one to the repository's user count and onCleared removes it, keeping
     * register and unregister paired per ViewModel.
     */
    init {
        AdjustInfoRepository.register()
    }

     override fun onCleared() {
        super.onCleared()
         AdjustInfoRepository.unregister()
    }


    /**
     * Asks for adjustment tips for the given weight and plan; the result arrives later on
     * adjustResult, either straight from this response or after polling.
     */
    open fun requestAdjustTips(
        adjustType: Int,
        weight: Float,
        starPlanId: String?
    ) {
        DebugLogger.log("获取动态调整提示 ----->>>  开始")
        api.getAiVelroNoAdjustInfo(
            adjustType,
            weight,
            starPlanId
        )
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustInfoBean>>(
                    AppContextHolder.application()
                ) {
                override fun onNext(response: HttpResponse<TrainDashboardPlanAdjustInfoBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        //拿到 code
                        val needCreate = response.data.needCreate
                        // needCreate == 0 is logged as a cache hit: the finished data is posted
                        // straight into the repository's LiveData through a cast of adjustResult;
                        // any other value starts polling by the unique code.
                        if (needCreate == 0){
                            DebugLogger.log("获取动态调整提示 ----->>>  命中缓存")
                            (adjustResult as MutableLiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>>)
                                .postValue(Pair(AdjustType.ADJUST_TIPS,response.data))
                        }else{
                            DebugLogger.log("获取动态调整提示 ----->>>  开始轮询  code = "+response.data.uniqueCode)
                            // start ignores a null code and a code that is already being polled.
                            AdjustInfoRepository.start(response.data.uniqueCode,AdjustType.ADJUST_TIPS)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // handleException is called for its own effect; unlike the food requests, its
                    // returned message is not used.
                    HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    DebugLogger.log("获取动态调整提示 ----->>>  请求出错 " + e.message)

                    if (e is HttpResultError) {
                        val resultError = e
                        // 24001 clears the default plus-member status; no message is surfaced for
                        // this request.
                        if (resultError.code == 24001) {
                            RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                                .clearMemberStatus()
                        }
                    }
                }
            })
    }

    /**
     * Starts a job that rebuilds the food plan from the given calorie and macro targets; the plan
     * arrives on adjustResult once polling ends.
     */
    open fun requestAdjustFoodPlan(
        kcal: Int?,
        protein_advice: Float,
        fat_advice: Float,
        carbohydrate_advice: Float,
        plan_id: Float,
    ) {
        DebugLogger.log("获取调整饮食方案code ----->>>  开始")

        api.adjustFoodPlan2(kcal,protein_advice,fat_advice,carbohydrate_advice,plan_id)
            .subscribe(object :SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>>(
                AppContextHolder.application()
            ) {
                override fun onNext(response: HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)){
                        // Loading is switched on only after the job is accepted and stays on until
                        // setLoading(false) is called.
                        loadingLiveData.postValue(true)
                        DebugLogger.log("获取调整饮食方案code ----->>>  开始轮询  code = "+response.data.uniqueCode)
                        AdjustInfoRepository.start(response.data.uniqueCode,AdjustType.ADJUST_FOOD_PLAN)
                    }
                }

                override fun onError(e: Throwable) {
                    val helper = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    DebugLogger.log("获取调整饮食方案code ----->>>  请求出错  " + e.message)
                    if (e is HttpResultError) {
                        val resultError = e
                        if (resultError.code == 24001) {
                            RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                                .clearMemberStatus()
                        }
                        // The server's own message wins; when it is empty, the helper's message is
                        // used instead.
                        if (StringUtil.hasValue(resultError.msg)) {
                            errorLiveData.value = resultError.msg
                        } else {
                            errorLiveData.setValue(helper.getMsg())
                        }
                    } else {
                        // Errors that are not HttpResultError, such as network failures, always
                        // show the helper's message.
                        errorLiveData.setValue(helper.getMsg())
                    }
                }
            })
    }

    /**
     * Same flow as requestAdjustFoodPlan against the portion-size endpoint, polled as
     * ADJUST_FOOD_QUANTITY so observers can tell the two results apart.
     */
    open fun requestAdjustFoodQuantity(
        kcal: Int?,
        protein_advice: Float,
        fat_advice: Float,
        carbohydrate_advice: Float,
        plan_id: Float,
    ) {
        DebugLogger.log("获取调整饮食份量code ----->>>  开始")
        api.adjustFoodQuantity2(kcal,protein_advice,fat_advice,carbohydrate_advice,plan_id)
            .subscribe(object :SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>>(
                AppContextHolder.application()
            ) {
                override fun onNext(response: HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)){
                        loadingLiveData.postValue(true)
                        DebugLogger.log("获取调整饮食份量code ----->>>  开始轮询  code = "+response.data.uniqueCode)
                        AdjustInfoRepository.start(response.data.uniqueCode,AdjustType.ADJUST_FOOD_QUANTITY)
                    }
                }

                override fun onError(e: Throwable) {
                    val helper = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    DebugLogger.log("获取调整饮食份量code ----->>>  请求出错  " + e.message)
                    if (e is HttpResultError) {
                        val resultError = e
                        if (resultError.code == 24001) {
                            RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                                .clearMemberStatus()
                        }
                        if (StringUtil.hasValue(resultError.msg)) {
                            // setValue, unlike postValue, updates synchronously and must run on
                            // the main thread.
                            errorLiveData.value = resultError.msg
                        } else {
                            errorLiveData.setValue(helper.getMsg())
                        }
                    } else {
                        errorLiveData.setValue(helper.getMsg())
                    }
                }
            })
    }


    fun getErrorMessage(): LiveData<String> {
        return errorLiveData
    }

    fun getLoading(): LiveData<Boolean> {
        return loadingLiveData
    }
    /** 调整结果，供外部观察 */
    val adjustResult: LiveData<Pair<AdjustType,TrainDashboardPlanAdjustInfoBean>>
        get() = AdjustInfoRepository.result
    /**
     * postValue lets this be called from any thread; the value is delivered on the main thread.
     */
    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }
}
