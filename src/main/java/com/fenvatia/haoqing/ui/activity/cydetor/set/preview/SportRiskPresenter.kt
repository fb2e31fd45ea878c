/*
 * Tells the view whether the current user has a sport risk. A true value cached for the user id is
 * reported at once with no request; otherwise the course service is asked and its answer is shown.
 * Only a true answer is cached, so a user without risk is asked again on every check, and a failed
 * request is shown as no risk.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.registry.ServiceRegistry
import course.router.CourseService
import course.router.serviceOf
import app.util7.UserInfoUtil

class SportRiskPresenter(
    val view: SportRiskContract.SportRiskView
) : BasePresenter(),
    SportRiskContract.SportRiskPresenter {
    override fun checkSportRiskStatus() {
        val userBase = UserInfoUtil.getInstance().getCurrentUser()
        //本地已缓存有运动风险
        if (ServiceRegistry.getInstance().cache.getSportRiskStatus(userBase.userId)) {
            view.showSportRiskStatus(true)
        } else {
            CourseService.DEFAULT.serviceOf().checkSportRiskStatus()
                .subscribeAndTrack(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        view.showSportRiskStatus(t)
                        if (t) {//有风险时缓存到本地
                            ServiceRegistry.getInstance().cache.setSportRiskStatus(userBase.userId, true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showSportRiskStatus(false)
                    }
                })
        }
    }

}
