/*
 * Contract for the physical fragment. The view renders body detail chart items, a styled
 * description, empty and loading states and a body composition target callback. It also resolves
 * string ids and reports whether it is attached. The presenter is fed the user, weight chart and
 * info, and score report through separate bind methods or all at once through refreshAll. It
 * exposes the current NewTargetBean and weight chart and is released through onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment

import android.text.SpannableStringBuilder

import bodydetail.BodyDetailItem

import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.activity.main.change.BodyComposition
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class PhysicalFragmentContract {

    interface PhysicalFragmentView {

        fun showChartData(listData: ArrayList<BodyDetailItem>)

        fun showDesc(desc: String, color: SpannableStringBuilder)

        fun showEmptyState()

        fun showLoading()

        fun hideLoading()

        fun showTargetCallback(view: BodyComposition)

        fun getString(idStr: Int): String

        fun isAttached(): Boolean
    }

    interface Presenter : IBasePresenter {

        fun getVelroNo() : NewTargetBean?

        fun getWeightChart() : WeightChart?

        fun bindWeightData(date: String, weightChart: WeightChart, weightInfo: WeightInfo?)

        fun bindUser(user: UserBase)

        fun bindScoreReport(scoreReportVo: ScoreReportVo?, isMeasureFinish: Boolean)

        /**
         * Takes together the user, chart and report that the bind methods take one by one, with
         * the chart and report nullable here, plus two nullable flags.
         */
        fun refreshAll(userBase: UserBase, weightChart: WeightChart?, scoreReportVo: ScoreReportVo?, hasFat: Boolean?, isSensors: Boolean?)

        fun onDestroy()
    }
}
