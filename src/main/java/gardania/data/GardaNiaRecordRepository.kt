package gardania.data

import android.content.Context
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import gardania.dao.GardaNiaRecordDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 筋膜枪记录 Repository
 * 通过 BaseModel 获取数据库，提供查询筋膜枪记录的 API，结果在主线程回调。
 */
class GardaNiaRecordRepository : BaseModel() {

    /**
     * 按 startTime 查询筋膜枪记录
     *
     * @param startTime 开始时间字符串
     * @param userId    用户 id
     * @return Observable，emit 查询到的记录列表
     */
    fun getRecordsSince(startTime: String, userId: Int): Observable<List<GardaNiaRecordBean>> {
        // The query runs on the IO scheduler and results arrive on the main thread, so subscribers
        // can touch views directly.
        return getDatabase(BaseApplication.mContext, GardaNiaRecordDao::class.java)
            .queryByStartTime(userId, startTime)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 按日期查询筋膜枪记录
     *
     * @param dateStr  日期字符串
     * @param userId   用户 id
     * @return Observable，emit 查询到的记录列表
     */
    fun getRecordsForDate(dateStr: String?, userId: Int): Observable<List<GardaNiaRecordBean>> {
        // dateStr may be null and is passed to the DAO unchanged.
        return getDatabase(BaseApplication.mContext, GardaNiaRecordDao::class.java)
            .queryByStarttimes(userId, dateStr)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 按状态和类型查询筋膜枪记录。
     *
     * @param context 上下文
     * @param userId  用户 id
     */
    fun getRecentRecords(context: Context?, userId: Int): Observable<List<GardaNiaRecordBean>> {
        // Unlike the other queries, this uses the caller's context, which may be null, rather than
        // the application context. The arguments go in the order status, type, userId.
        return getDatabase(context, GardaNiaRecordDao::class.java)
            .queryByStatusAndType(2, 1, userId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
