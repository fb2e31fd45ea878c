/*
 * Implements CoreProvidedType as one injected instance that forwards each target-related call to
 * launchers, repositories, dialog helpers and the weight service. Most methods create a fresh
 * NewTargetRepository per call, and the manager has no fields, so nothing is kept between calls.
 * Network methods return the repository Observables unchanged, which leaves subscribing and
 * threading to the repository and the caller. The food-sync dialog is the one flow with its own
 * logic: its callback closes the dialog and passes the selected ids on only when some were chosen.
 */
package newtarget

import io.reactivex.Observable
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.evnovel.FoodSelectListener
import app.evnovel.SyncFoodDialogFragment
import app.home.cards.NewTargetLauncher
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import core.CoreProvidedType
import core.FoodSelectTransfer
import health.recipe.api.DialogHelper
import javax.inject.Inject
import javax.inject.Singleton
import appcontext.AppContextHolder
import share.ShareWeightHelper
import train.dashboard.repository.TrainDashboardRepository

/**
 * Singleton scope lets every injection site share this instance, which holds no state.
 */
@Singleton
class NewTargetManager @Inject constructor() : CoreProvidedType {

    override fun openNewTargetPage(context: Context, from: Boolean, source: NewTargetSetSourceEnum) {
        NewTargetLauncher.launchSimpleWithFlagAndSource(context, from, source)
    }

    override fun openTargetSportSettings(context: Context, isWeightEqualsTarget: Boolean, isSportDiagnosisCompleted: Boolean, isWeightExceeded: Boolean, needResetInit: Boolean, source: NewTargetSetSourceEnum) {
        // The four flags and the source are passed in the same order the launcher takes them
        // positionally, so swapping two Booleans would compile but change the page shown.
        NewTargetLauncher.launchWith4FlagsAndSource(context, isWeightEqualsTarget, isSportDiagnosisCompleted, isWeightExceeded, needResetInit, source)
    }

    override fun refreshCurrentGoal(context: Context) {
        val repository = NewTargetRepository()
        repository.refreshCurrentGoal(context)
    }

    override fun updateTargetType(context: Context) {
        ShareWeightHelper.updateTargetType(context)
    }

    override fun getNewTargetRecommendSport(planType: Int, weightKg: Float): Observable<HttpResponse<NewTargetRecommendSportFoodBean>> {
        return NewTargetRepository().getNewTargetRecommend2(planType, weightKg)
    }

    override fun getTargetPlan3(): Observable<HttpResponse<NewTargetBean>> =
        NewTargetRepository().getTargetPlanSafe()

    /**
     * Reads the locally stored target with the application context, because this interface method
     * receives no context.
     */
    override fun getNewTargetBean() = NewTargetRepository().queryLocalTarget(AppContextHolder.getApplication())

    override fun saveTargetLocally(context: Context, newTargetBean: NewTargetBean): NewTargetBean? {
        return NewTargetRepository().saveTargetLocally(context, newTargetBean)
    }

    /**
     * A null bean is ignored, so nothing is saved and no notification is sent.
     */
    override fun saveTargetLocallyAndNotify(context: Context, bean: NewTargetBean?) {
        bean?.let {
            NewTargetRepository().saveTargetLocallyAndNotify(context,it)
        }
    }

    override fun changeKeepTarget(newTargetBean: NewTargetBean) = NewTargetRepository().updateKeepTarget(newTargetBean)

    override fun changeTarget2(newTargetBean: NewTargetBean) = NewTargetRepository().updateTarget(newTargetBean)

    override fun showConfirmDialog(fm: FragmentManager, recipeName: String, isWeightChanged: Boolean, aiManaged: Boolean, confirmAction: () -> Unit) {
        DialogHelper.showChangeRecipeDialog(fm, recipeName, isWeightChanged, aiManaged, confirmAction)
    }

    override fun showSyncFoodDialog(
        fragmentManager: FragmentManager,
        bean: NewTargetRecommendSportFoodBean,
        isRecommend: Boolean,
        dataTransfer: FoodSelectTransfer
    ) {
        val dialog = SyncFoodDialogFragment.newInstance(bean, isRecommend)
        // The listener is set before show, so the dialog has its callback from the moment it
        // appears.
        dialog.setListener(FoodSelectCallbackImpl(dialog, dataTransfer))
        dialog.show(fragmentManager, "NewTargetSyncFoodDialogFragment")
    }

    /**
     * Bridges the dialog's FoodSelectListener to the caller's FoodSelectTransfer and keeps the
     * dialog so it can close it once a choice arrives.
     */
    class FoodSelectCallbackImpl(
        private val dialog: SyncFoodDialogFragment,
        private val listener: FoodSelectTransfer
    ) : FoodSelectListener {
        override fun onFoodsSelected(foodIds: String) {
            // An empty id string keeps the dialog open and is not forwarded, so the caller only
            // receives non-empty selections.
            if (foodIds.isEmpty()) return
            // The dialog is dismissed before the caller is told about the selection.
            dialog.dismiss()
            listener.onFoodsSelected(foodIds)
        }
    }

    override fun showSyncTip(fragmentManager: FragmentManager) {
        DialogHelper.showRecipeEffectDialog(fragmentManager)
    }

    override fun syncTargetFood3(foodIds: String?) =
        NewTargetRepository().syncTargetFood2(foodIds)

    override fun getTargetWeightSportRiskInfo(): Observable<HttpResponse<VelroNoSportRiskBean>> =
        NewTargetRepository().getWeightSportRisk()

    override fun getUserPlanInfo(): Observable<HttpResponse<TrainDashboardPlanInfoBean>> =
        TrainDashboardRepository().loadUserPlanInfo()

    override fun getPunchCardRecommendSport(weightKg: Float) =
        NewTargetRepository().getPunchRecommendSport2(weightKg)

    /**
     * Builds a WeightBaseService on the application context on every call and returns its latest
     * weight record for userId.
     */
    override fun getWeightInfo(userId: Int) =
        WeightBaseService(AppContextHolder.getApplication()).getLatestWeightInfo(userId)
}
