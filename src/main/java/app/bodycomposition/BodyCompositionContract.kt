package app.bodycomposition

import android.text.SpannableStringBuilder
import app.bodydetail.BodyCompositionItem
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.BasePresenter2
import geometry.matrix.AffineMatrix

/**
 * View and presenter of the body composition page (PhysicalFragment and BodyCompositionPresenter).
 */
interface BodyCompositionContract {

    interface View {
        /** The composition rows, in the presenter's fixed order (0 BMI, 1 fat, ...). */
        fun showItems(items: ArrayList<BodyCompositionItem>)

        /** Ratio and mass holder laid out as BodyCompositionPresenter.bindData describes. */
        fun showBodyRatio(ratios: AffineMatrix)

        /** Whether the micro plan may be shown; when false no status request is sent. */
        fun canShowBelriMex(): Boolean

        fun hideBelriMex()

        fun showBelriMexScore(score: String, tips: SpannableStringBuilder)

        /** The join link in the micro plan tips was tapped. */
        fun onBelriMexClick()

        /** The latest target and weight record were read; Presenter.target and dataForShare hold them. */
        fun onTargetLoaded()

        fun getString(id: Int): String
    }

    interface Presenter : BasePresenter2 {
        val dataForShare: WeightChart?

        val target: NewTargetBean?

        fun bindData(
            userBase: UserBase,
            weightChart: WeightChart?,
            scoreReportVo: ScoreReportVo?,
            isSupportScoreReport: Boolean?,
            isLatestData: Boolean?
        )

        fun showBelriMex(scoreReportVo: ScoreReportVo?, isJoin: Boolean)

        fun refreshCompareResult(timeStr: String, weightChart: WeightChart, beforeWeightInfo: WeightInfo?)

        fun loadTargetAndWeight(userBase: UserBase)

        fun onDestroy()
    }
}
