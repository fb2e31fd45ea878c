/*
 * Handles the response to the recognition request. On success it builds a RecipeDataBean around
 * the returned unique code and shows it through the presenter's view. Otherwise it shows a toast
 * or, for two error codes, the renewal dialog. In every case the optional dismiss listener is told
 * afterwards.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.bean.UniqueCodeBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import toast.ToastUtil
import app.util7.startOfTodaySeconds

/**
 * 我有什么食材 识别结果 uniqueCode Observer 处理识别结果及异常
 */
class UniqueCodeObserver(
    private val timeSlot: Int,
    private val sourceType: Int,
    private val content : String,
    private val timestamp: Long,
    private val presenter: GenerateDishPresenter,
    private val dismissListener: RecognitionDismissListener?
) : Observer<HttpResponse<UniqueCodeBean>> {

    /**
     * The disposable is not kept, so nothing here cancels the request.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: HttpResponse<UniqueCodeBean>) {
        if (response.checkIsAskSuccess(false)) {
            // For example, timeSlot 3 becomes dateNum 3L. The creation time is the start of today
            // in seconds rather than the request timestamp, which goes into relatedId.
            val data = RecipeDataBean(
                dateNum = timeSlot.toLong(),
                createTime = startOfTodaySeconds(),
                mealType = sourceType,
                generateCode = response.data.uniqueCode,
                content = content,
                relatedId = timestamp
            )
            presenter.view.showRecognitionResult(data)
        } else {
            ToastUtil.makeShortToast(response.result.msgcn)
        }
        dismissListener?.onDismiss()
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // 232005 and 232006 open the renewal dialog with the expired and trial-limit modules;
        // every other code, including 1332, just toasts the error message.
        if (e is HttpResultError) {
            when (e.code) {
                232004 -> ToastUtil.makeShortToast(e.message)
                232005 -> presenter.showRenewalDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED)
                232006 -> presenter.showRenewalDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT)
                1332 -> ToastUtil.makeShortToast(e.message)
                else -> ToastUtil.makeShortToast(e.message)
            }
        } else {
            val parse = HttpExceptionHelper.convert(BaseApplication.mContext, e)
            ToastUtil.makeShortToast(parse.msg)
        }
        dismissListener?.onDismiss()
    }
}
