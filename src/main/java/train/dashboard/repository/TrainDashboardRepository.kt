/*
 * Exposes the training dashboard requests from TrainDashboardHttpServer as Observables for the
 * caller to subscribe to. Each method obtains the service through getRetrofitService and runs the
 * request and its disposal on the scheduler from obtainIoThread. Results are delivered on the
 * Android main thread. Only reportTargetCourse transforms the response, reducing it to a success
 * flag.
 */
package train.dashboard.repository

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanRecommendRecipeBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanUserFoodAnalysisInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.http.TrainDashboardHttpServer
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.date.DateUtils2

/**
 * 训练看板数据仓库。
 *
 * 统一封装计划概览、推荐食谱、食物分析、推荐训练和当前计划信息等接口请求。
 */
class TrainDashboardRepository : BaseModel() {

    /**
     * 获取当前正在使用的计划摘要信息。
     *
     * @return 计划概览结果。
     */
    fun loadCurrentPlanSummary(): Observable<HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>> {
        // subscribeOn places the request on the IO scheduler and unsubscribeOn runs disposal there
        // too. observeOn moves emissions to the main thread. Every method below repeats this same
        // chain, so a scheduling change has to be made in each of them.
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .getPlanCurrentUseSummaryInfo()
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取推荐食谱信息。
     *
     * @return 推荐食谱结果。
     */
    fun loadRecommendRecipe(): Observable<HttpResponse<TrainDashboardPlanRecommendRecipeBean>> {
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .getPlanRecommendRecipeInfo()
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取推荐训练列表。
     *
     * @return 推荐训练结果。
     */
    fun loadRecommendTrain(): Observable<HttpResponse<List<SpecialPlanBean>>> {
        // The response carries a list of SpecialPlanBean and is passed through without filtering
        // or mapping.
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .getPlanRecommendTrainInfo()
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取用户食物分析信息。
     *
     * @return 食物分析结果。
     */
    fun loadFoodAnalysis(): Observable<HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>> {
        // A fixed argument of 4 is sent with every call, so callers cannot choose a different
        // value.
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .getUserFoodAnalysisInfo(4)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取当前用户正在进行的计划信息。
     *
     * @return 当前计划信息。
     */
    fun loadUserPlanInfo(): Observable<HttpResponse<TrainDashboardPlanInfoBean>> {
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .getUserPlanInfo()
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 上报体重目标课程。
     *
     * @param userActionId 用户动作 ID。
     * @param courseNo 课程编号。
     * @param dateSeconds 日期时间戳（秒），内部换算为毫秒。
     * @return 是否上报成功。
     */
    fun reportTargetCourse(userActionId: Int, courseNo: String, dateSeconds: Int): Observable<Boolean> {
        // Multiplying by 1000L makes the product a Long, so large second counts cannot overflow
        // Int; for example 1_700_000_000 becomes 1_700_000_000_000 ms before being passed to
        // startOfDaySeconds.
        return getRetrofitService(TrainDashboardHttpServer::class.java)
            .reportVelroNoCourse(
                userActionId,
                courseNo,
                DateUtils2.startOfDaySeconds(dateSeconds * 1000L)
            )
            .flatMap {
                // A result code of 0 maps to true and any other code to false. flatMap to a single
                // just acts like map here, emitting exactly one Boolean per response. A failed
                // request still ends the stream with an error instead of emitting false.
                Observable.just(it.result.code == 0)
            }
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
