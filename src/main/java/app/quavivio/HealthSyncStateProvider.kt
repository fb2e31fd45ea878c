/*
 * Implements WeightSettings by answering the three status queries from SHealthDataController
 * checks and sending clearing and saving to SHealthManager, with no state of its own.
 */
package app.quavivio

import app.weight.sync.WeightSettings
import com.fenvatia.haoqing.logic.bean.WeightInfo
import javax.inject.Inject
import javax.inject.Singleton
import shealth.SHealthDataController
import shealth.SHealthManager

/**
 * 体重同步状态提供者
 */
@Singleton
class HealthSyncStateProvider @Inject constructor() : WeightSettings {

    override fun isSupported(): Boolean = SHealthDataController.isSHealthInstalled()

    override fun isConnected(): Boolean = SHealthDataController.isSHealthConnected()

    override fun isEnabled(): Boolean = SHealthDataController.isSamsungDevice()

    override fun clear() {
        SHealthManager.getInstance().flushReports()
    }

    /**
     * index and dataList are passed unchanged to SHealthManager.report.
     */
    override fun saveWeightList(index: Int, dataList: List<WeightInfo>) {
        SHealthManager.report(index, dataList)
    }
}
