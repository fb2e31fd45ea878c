/*
 * Provides a stateless singleton `WeightCompareCallback` whose `onCompare` does nothing, so that a
 * `MainWeightCompareTextModel` can be given a callback whose results are dropped.
 */
package com.fenvatia.scale.ui.activity.main.change

import com.fenvatia.scale.common.MainWeightCompareTextModel
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo

internal object EmptyCompareListener : MainWeightCompareTextModel.WeightCompareCallback {
    override fun onCompare(compareText: String?, weightChart: WeightChart?, weightInfo: WeightInfo?) {
    }
}
