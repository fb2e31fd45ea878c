/*
 * Reacts to database changes on WeightChart records by telling the user service, through
 * setWeightType, that chart weight data changed.
 */
package app.scale.di

import app.scale.service.ScaleManager
import app.scale.service.toUserService
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.scale.export.WeightType

class LatestWeightChartRecord : EntityClassHolder<WeightChart>() {

    var latestWeightChart: WeightChart? = null


    override fun onAfterDelete(t: WeightChart?) {
        updateLatest(t)
    }

    override fun onBatchInserted(list: List<WeightChart?>?) {
        toUserService(ScaleManager).setWeightType(WeightType.weightChar)
    }

    override fun onBatchDeleted(list: List<WeightChart?>?) {
        toUserService(ScaleManager).setWeightType(WeightType.weightChar)
    }

    /**
     * Replaces the cached record and notifies only when a record is already cached, the given
     * record is not null and its create time is later. For example, a cached time of 1000 ms and a
     * record at 2000 ms trigger the update. Exceptions are printed and swallowed.
     */
    private fun updateLatest(weightChart: WeightChart?) {
        try {
            val localLatest = latestWeightChart ?: return
            if (weightChart == null) {
                return
            }
            if (localLatest.getCreateTime().time < weightChart.getCreateTime().time) {
                latestWeightChart = weightChart
                toUserService(ScaleManager).setWeightType(WeightType.weightChar)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
