/*
 * Pairs the training-report screen with its presenter: loadTrainReport is the only entry point,
 * and the view receives loading-dialog toggles, the report bean and four bar-chart lists for
 * weight, muscle, fat and burn.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class NewTrainReportContract {

    interface NewTrainReportView {
        fun showLoadDialog()
        fun dismissLoadDialog()
        fun showTrainData(trainReportBean: TrainReportBean)
        fun showWeightChar(beans: List<ReportBarBean>)
        fun showWeightMuscleChar(beans: List<ReportBarBean>)
        fun showWeightFatChar(beans: List<ReportBarBean>)
        fun showBurnChar(beans: List<ReportBarBean>)
    }

    interface Presenter : IBasePresenter {
        fun loadTrainReport(trainId: Int)
    }
}
