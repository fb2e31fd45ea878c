/*
 * Deletes the locally stored offline row-detail and heart-rate records of one record for the
 * current user, and exposes the two DAOs obtained through the inherited getDatabase.
 * deleteOfflineData builds one RopeV2OfflineDbManager for each bean type, each with the same user
 * id and record id, and deletes through it.
 */
package app.dralerex.offline

import logging.Logger
import app.rope.dao.HeartRateDao
import app.rope.dao.RowDetailDao
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineDbManager
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication

/**
 * DraleRex 离线数据清理器
 */
class RopeV2OfflineDataCleaner : BaseModel() {

    /**
     * 清理指定记录ID的离线数据
     * @param recordId 记录ID
     */
    fun deleteOfflineData(recordId: Int) {
        // Both managers below get this stored uid and the recordId, so the two deletions target
        // the same user and record.
        val myUid = UserInfoUtil.getInstance().storedUId
        val dbManagerRowDetail = RopeV2OfflineDbManager(BaseApplication.mContext, 
            1, myUid, recordId)
        dbManagerRowDetail.delete(RopeV2RowDetailBean::class.java)

        val dbManagerHeartRate = RopeV2OfflineDbManager(BaseApplication.mContext, 
            2, myUid, recordId)
        dbManagerHeartRate.delete(RopeV2HeartRateBean::class.java)

        Logger.info("offline:handleUploadDataByList success!!")
    }

    fun getRowDetailDao(): RowDetailDao {
        return getDatabase(BaseApplication.mContext, RowDetailDao::class.java)
    }

    fun getHeartRateDao(): HeartRateDao {
        return getDatabase(BaseApplication.mContext, HeartRateDao::class.java)
    }
}
