/*
 * Presenter for the dish-generation screen. It queries the remaining generation count, sends the
 * recognition request, and opens the membership renewal dialog when UniqueCodeObserver asks for
 * it. Results go back through view, which UniqueCodeObserver also reads to show the recognition
 * result.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import com.fenvatia.haoqing.ui.ActivityStack
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.AvailableTimesBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import health.recipe.api.RecipeRepository

/**
 * 我有什么食材 生成菜品页面：管理会员续费弹窗、剩余次数查询、识别。
 */
class GenerateDishPresenter(val view: AnyIngredientsContract.AnyIngredientsView) : BasePresenter(),
    AnyIngredientsContract.AnyIngredientsPresenter {

    /**
     * Built on first use, so creating the presenter creates no repository.
     */
    private val repository: RecipeRepository by lazy { RecipeRepository() }

    /**
     * 我有什么食材 显示会员续费/订阅弹窗
     */
    fun showRenewalDialog(dialogModule: HaoqingPlusMemberDialogModule) {
        // Does nothing when there is no top activity, when it is finishing, or when it is not a
        // FragmentActivity.
        val activity = ActivityStack.getInstance().topActivity
            ?.takeIf { !it.isFinishing && it is FragmentActivity } as? FragmentActivity
            ?: return
        RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
            .showPlusMemberRenewalDialog(activity, dialogModule, false)
    }

    /**
     * 我有什么食材  剩余次数查询
     */
    override fun availableTimes() {
        repository.fetchAvailableTimes()
            .subscribe(object :
                SimpleErrorToastDisposableObserver<HttpResponse<AvailableTimesBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<AvailableTimesBean>) {
                    super.onNext(t)
                    // Only the count is passed on; errors are left to the base observer.
                    view.onRecognitionProgress(t.data.availableTimes)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onStart() {
                    super.onStart()
                }
            })
    }

    /**
     * 我有什么食材 识别接口请求
     */
    override fun postRecognition(
        weight: Float,
        timeSlot: Int,
        sourceType: Int,
        imgUrl: String,
        content: String,
        timestamp: Long,
        dismissListener: RecognitionDismissListener?
    ) {
        // weight and imgUrl go only into the request; the other values are also handed to the
        // observer, which builds the result bean from them.
        repository.createRecipe(weight, timeSlot, sourceType, imgUrl,content,timestamp)
            .subscribe(UniqueCodeObserver(timeSlot, sourceType,content,timestamp, this, dismissListener))
    }


}
