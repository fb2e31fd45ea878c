/*
 * Binds each TrainDashboardInitPlanBean to the plan view in item_train_dashboard_init_plan by
 * passing it the item's plan type and its possibly null summary.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanView
import com.fenvatia.scale.R

class TrainDashboardInitPlanAdapter : BaseQuickAdapter<TrainDashboardInitPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_init_plan) {

    override fun convert(holder: BaseViewHolder, item: TrainDashboardInitPlanBean) {
        holder.getView<TrainDashboardInitPlanView>(R.id.plan_view).apply {
            applyPlanType(item.planType)
            // History is shown for every row, whatever the item holds.
            setPlanHistoryVisible(true)
            bindCurrUseSummary(item.usePlanSummaryInfo)
        }
    }
}
