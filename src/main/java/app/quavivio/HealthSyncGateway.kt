/*
 * Implements WeightSyncController by forwarding each call to a HwHealthManager static method,
 * keeping no state of its own. As a singleton, one instance is shared by every injection site.
 */
package app.quavivio

import android.content.Context
import app.weight.sync.WeightSyncController
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.oblanor.hihealth.HwHealthManager
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 体重同步适配器
 */
@Singleton
class HealthSyncGateway @Inject constructor() : WeightSyncController {
    override fun startSync() {
        HwHealthManager.requestHeightWeightScope()
    }

    override fun stopSync() {
        HwHealthManager.requestWeightWriteScope()
    }

    override fun clearCache() {
        HwHealthManager.registerWeightListener()
    }

    override fun release() {
        HwHealthManager.release()
    }

    /**
     * The context and list are passed through unchanged, including a null context.
     */
    override fun saveWeights(context: Context?, weights: List<WeightInfo>) {
        HwHealthManager.saveWeightsToHealth(context, weights)
    }

    override fun setLastSyncTime(timestamp: Date) {
        HwHealthManager.markPendingCreateTime(timestamp)
    }
}
