/*
 * Checks whether the user has confirmed the sport risk notice for the special plan preview, and
 * reports the answer to SportRiskContract.SportRiskView. A per-user flag in the ServiceRegistry
 * cache answers at once when set. Otherwise CourseService is asked, a true reply is cached, and an
 * error is reported as false.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import course.router.CourseService
import course.router.serviceOf
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import app.registry.ServiceRegistry

class SpecialPlanPreviewPresenter(private val view: SportRiskContract.SportRiskView) : BaseDestroyPresenter(),
    SportRiskContract.SportRiskPresenter {

    /**
     * 检查专项计划风险告知状态
     */
    override fun checkSportRiskStatus() {
        val userInfo = UserManager.getInstance().getUserBase()
        // When the cached flag is set for this user, no request is made.
        if (ServiceRegistry.getInstance().cache.getSportRiskStatus(userInfo.getUserId())) {
            view.showSportRiskStatus(true)
            return
        }
        CourseService.DEFAULT.serviceOf().checkSportRiskStatus()
            .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext){
                override fun onNext(t: Boolean) {
                    onRiskStatus(t)
                }
                private fun onRiskStatus(t: Boolean) {
                    super.onNext(t)
                    view.showSportRiskStatus(t)
                    // Only a confirmed status is stored, so an unconfirmed user is asked again on
                    // the next check.
                    if (t) {
                        // 风险确认状态-存储
                        ServiceRegistry.getInstance().cache.setSportRiskStatus(userInfo.getUserId(), true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An error leaves the cache untouched and reports false.
                    view.showSportRiskStatus(false)
                }
            })
    }
}
