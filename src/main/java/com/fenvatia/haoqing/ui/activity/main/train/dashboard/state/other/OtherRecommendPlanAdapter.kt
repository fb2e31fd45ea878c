/*
 * Binds plan beans into the other-recommend list, one TrainDashboardInitPlanView per row. Per-view
 * setup runs once when the holder is created, and convert only pushes each item's plan type and
 * summary, so recycled rows keep the logo ratio and hidden history set there.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.other

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanView
import com.fenvatia.scale.R

class OtherRecommendPlanAdapter : BaseQuickAdapter<TrainDashboardInitPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_other_recommend_plan) {
    override fun onItemViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(holder, viewType)
        holder.getView<TrainDashboardInitPlanView>(R.id.plan_view).apply {
            setLogoRatio(true)
            setPlanHistoryVisible(false)
        }
    }


    /**
     * On every bind, including a recycled holder, the plan type is applied before the summary.
     */
    override fun convert(holder: BaseViewHolder, item: TrainDashboardInitPlanBean) {
        val planView = holder.getView<TrainDashboardInitPlanView>(R.id.plan_view)
        planView.applyPlanType(item.planType)
        planView.bindCurrUseSummary(item.usePlanSummaryInfo)
    }

}
