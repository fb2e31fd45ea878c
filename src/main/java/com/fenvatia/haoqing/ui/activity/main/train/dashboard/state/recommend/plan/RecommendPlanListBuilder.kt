/*
 * Builds the starter plan cards for the train dashboard, each with a plan type and no summary. The
 * first card is the AI target when the user is VIP and at least one device is registered,
 * otherwise the normal target. The recipe state and the default list then add a normal plan card
 * after it.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType
import device.export.AppConstants
import device.export.deviceRepository
import app.di4.PlusMemberService
import app.di4.getRepository

class RecommendPlanListBuilder {

    /**
     * Membership and device count are read fresh on each call, and a new list is returned that the
     * caller may change; any state other than RECIPE gives a single card.
     */
    fun createPlanListFor(pageState: TrainDashboardState): MutableList<TrainDashboardInitPlanBean> {
        val data = mutableListOf<TrainDashboardInitPlanBean>()

        val isVip = PlusMemberService.getRepository().isVip()
        val isMCSDevice = AppConstants.deviceRepository().getDeviceCount() > 0
        val aiEnabled = isVip && isMCSDevice

        data.add(
            TrainDashboardInitPlanBean(
                if (aiEnabled) TrainDashboardInitPlanType.AI_TARGET else TrainDashboardInitPlanType.NORMAL_TARGET,
                null
            )
        )

        when (pageState) {
            TrainDashboardState.RECIPE -> {
                data.add(
                    TrainDashboardInitPlanBean(
                        TrainDashboardInitPlanType.NORMAL_PLAN,
                        null
                    )
                )
            }
            else -> {

            }
        }
        return data
    }
    /**
     * Gives the same two cards as the RECIPE case of createPlanListFor, whatever the page state.
     */
    fun createDefaultPlanList(): MutableList<TrainDashboardInitPlanBean> {
        val data = mutableListOf<TrainDashboardInitPlanBean>()

        val isVip = PlusMemberService.getRepository().isVip()
        val isMCSDevice = AppConstants.deviceRepository().getDeviceCount() > 0
        val aiEnabled = isVip && isMCSDevice

        data.add(
            TrainDashboardInitPlanBean(
                if (aiEnabled) TrainDashboardInitPlanType.AI_TARGET else TrainDashboardInitPlanType.NORMAL_TARGET,
                null
            )
        )

        data.add(
            TrainDashboardInitPlanBean(
                TrainDashboardInitPlanType.NORMAL_PLAN,
                null
            )
        )
        return data
    }

}
