/*
 * Handles the reply to a pet mall browse-task report for one user. On a successful response it
 * logs, shows a done toast and posts a PlainEventT event.
 */
package app.di.scale

import android.app.Application
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.pet.R
import com.fenvatia.haoqing.pet.bean.PetBrowseMallPageReportBean
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import logging.Logger
import toast.ToastUtil
import app.date.DateUtils2

class BrowseReportObserver(
    private val userId: Int,
    application: Application,
) : SimpleDisposableObserver<HttpResponse<PetBrowseMallPageReportBean>>(application) {
    override fun onNext(response: HttpResponse<PetBrowseMallPageReportBean>) {
        super.onNext(response)
        if (response.checkIsAskSuccess(false)) {
            val proceed = response.data.proceed
            Logger.info("宠物商城浏览任务上报成功 ")
            // Only a proceed value of 0 stores today's seconds value for the user; PetSkinService
            // compares that stored value with today's to avoid a second report on the same day.
            if (proceed == 0) {
                ServiceRegistry.instance.pet.setLong(
                    userId,
                    DateUtils2.todaySeconds().toLong(),
                )
            }
            ToastUtil.makeToast(R.string.ym_pet_task_browse_mall_page_done)
            org.greenrobot.eventbus.EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        }
    }
}
