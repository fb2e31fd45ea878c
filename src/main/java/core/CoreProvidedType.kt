package core

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import io.reactivex.Observable

/**
 * The weight-target services other modules use: the target pages, the local target, its plan, recipe
 * and sport recommendations and the food sync. Bound to newtarget.NewTargetManager; reached through
 * app.locator.BodyLocator or CoreProvidedType.resolve().
 */
interface CoreProvidedType {

    fun openNewTargetPage(context: Context, from: Boolean, source: NewTargetSetSourceEnum)

    fun openTargetSportSettings(context: Context, isWeightEqualsTarget: Boolean, isSportDiagnosisCompleted: Boolean, isWeightExceeded: Boolean, needResetInit: Boolean, source: NewTargetSetSourceEnum)

    /** Fetches the current target from the cloud into the local store. */
    fun refreshCurrentGoal(context: Context)

    fun updateTargetType(context: Context)

    fun getNewTargetRecommendSport(planType: Int, weightKg: Float): Observable<HttpResponse<NewTargetRecommendSportFoodBean>>

    fun getTargetPlan3(): Observable<HttpResponse<NewTargetBean>>

    /** The locally stored current target, or null. */
    fun getNewTargetBean(): NewTargetBean?

    /** Stores a target locally and returns it as stored. */
    fun saveTargetLocally(context: Context, newTargetBean: NewTargetBean): NewTargetBean?

    /** Stores a target locally and tells the listeners. */
    fun saveTargetLocallyAndNotify(context: Context, bean: NewTargetBean?)

    fun changeKeepTarget(newTargetBean: NewTargetBean): Observable<HttpResponse<NewTargetBean>>

    fun changeTarget2(newTargetBean: NewTargetBean): Observable<HttpResponse<NewTargetBean>>

    fun showConfirmDialog(fm: FragmentManager, recipeName: String, isWeightChanged: Boolean, aiManaged: Boolean, confirmAction: () -> Unit)

    fun showSyncFoodDialog(fragmentManager: FragmentManager, bean: NewTargetRecommendSportFoodBean, isRecommend: Boolean, dataTransfer: FoodSelectTransfer)

    fun showSyncTip(fragmentManager: FragmentManager)

    fun syncTargetFood3(foodIds: String?): Observable<SimpleHttpResponse>

    fun getTargetWeightSportRiskInfo(): Observable<HttpResponse<VelroNoSportRiskBean>>

    fun getUserPlanInfo(): Observable<HttpResponse<TrainDashboardPlanInfoBean>>

    fun getPunchCardRecommendSport(weightKg: Float): Observable<HttpResponse<PunchCardRecommendSportBean>>

    /** The user's latest weighing, or null. */
    fun getWeightInfo(userId: Int): WeightInfo?

    /** Holds app.locator's resolve(). */
    companion object
}

/** Receives the food ids (comma-joined) picked in the sync-food dialog. */
fun interface FoodSelectTransfer {
    fun onFoodsSelected(foodIds: String)
}
