/*
 * Binds each recommended plan bean to a TrainDashboardInitPlanView, setting its plan type and
 * current-use summary every time a row is bound.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.other

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanView
import com.fenvatia.scale.R

class TrainDashboardOtherRecommendPlanAdapter :
    BaseQuickAdapter<TrainDashboardInitPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_other_recommend_plan) {
    override fun convert(holder: BaseViewHolder, item: TrainDashboardInitPlanBean) {
        val planView = holder.getView<TrainDashboardInitPlanView>(R.id.plan_view)
        planView.applyPlanType(item.planType)
        planView.bindCurrUseSummary(item.usePlanSummaryInfo)
    }

    /**
     * Logo ratio and hidden history are set once per created holder, because they are the same for
     * every row; convert only applies the per-item data.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val planView = viewHolder.getView<TrainDashboardInitPlanView>(R.id.plan_view)
        planView.setLogoRatio(true)
        planView.setPlanHistoryVisible(false)
    }
}
