/*
 * Each method is a pass-through to one VelroNoRepository and adds no schedulers, so threading and
 * errors stay with the caller. The two starting calls map to their fetch calls through the
 * repository: adjustFoodPlan2 pairs with getAdjustFoodPlanRes2, and adjustFoodQuantity2 with
 * getAdjustFoodQuantityRes2.
 */
package model

import app.velrono.repository.VelroNoRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustFoodQuantityBean
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import io.reactivex.Observable

/**
 * The AI plan's adjustments: each request returns a code at once, and the answer is then fetched
 * by that code until it is ready.
 */
class AdjustApi : BaseModel() {
    /**
     * Created once per model instance and reused by every call below.
     */
    private val repository = VelroNoRepository()

    /**
     * lastWeightDeviation may be null and is passed on unchanged, as are the weight, target
     * weight, BMI and fat values.
     */
    fun getAdjustFoodPlanCode(
        lastWeightDeviation: Int?, weight: Float, currTargetWeight: Float, bmi: Float, fat: Float,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> =
        repository.adjustFoodPlan2(lastWeightDeviation, weight, currTargetWeight, bmi, fat)

    fun getAdjustFoodQuantityCode(
        lastWeightDeviation: Int?, weight: Float, currTargetWeight: Float, bmi: Float, fat: Float,
    ): Observable<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>> =
        repository.adjustFoodQuantity2(lastWeightDeviation, weight, currTargetWeight, bmi, fat)

    /** Asks for the adjustment tips after the weighing of [lastWeightDate]. */
    fun getAdjustTips(lastWeightDate: Int, lastWeight: Float, weightDeviation: String?): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> =
        repository.getAiVelroNoAdjustInfo(lastWeightDate, lastWeight, weightDeviation)

    fun queryAdjustTips(code: String): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> =
        repository.getAiVelroNoAdjustInfoByCode(code)

    /**
     * The fetch calls return TrainDashboardPlanAdjustInfoBean, while their starting calls return
     * TrainDashboardPlanAdjustFoodQuantityBean.
     */
    fun queryAdjustFoodPlan(code: String): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> =
        repository.getAdjustFoodPlanRes2(code)

    fun queryAdjustFoodQuantity(code: String): Observable<HttpResponse<TrainDashboardPlanAdjustInfoBean>> =
        repository.getAdjustFoodQuantityRes2(code)
}
