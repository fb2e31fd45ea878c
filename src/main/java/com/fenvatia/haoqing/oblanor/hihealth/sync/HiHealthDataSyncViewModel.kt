/*
 * Reads step or weight records from Huawei Health, matches them by day against the user's cloud
 * records, and exposes the result as a selectable list that can then be uploaded. Either
 * readStepData or readWeightData fills _syncList through buildStepItems or buildWeightItems.
 * setItemSelected and selectAll change the selection and keep _selectedCount in step.
 * uploadStepData or uploadWeightData then sends the selected entries and shrinks the list to what
 * is left. The three LiveData fields are the only shared state, and _loading is raised and cleared
 * around each read and upload. An upload does nothing unless a read has filled the list first.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import appevent.AppEvents
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.huawei.hms.support.api.entity.auth.Scope
import com.fenvatia.haoqing.common.EnumDataSource
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthLog
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep
import com.fenvatia.haoqing.running.service.bean.RunStepBean
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.haoqing.oblanor.hihealth.hasScopeAuthorized
import com.fenvatia.haoqing.oblanor.hihealth.requestHiHealthSteps
import com.fenvatia.haoqing.oblanor.hihealth.requestHiHealthWeightList
import com.fenvatia.haoqing.oblanor.hihealth.requestRunStepMap
import com.fenvatia.haoqing.oblanor.hihealth.requestStatisticsSteps
import com.fenvatia.haoqing.oblanor.hihealth.requestWeightInfoList
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepBean
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import app.logging.FileLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.locator.OfflineStepApi
import app.locator.resolve
import app.util7.UserInfoUtil
import app.base.BaseViewModel
import app.device.WeightRepository
import app.scale.service.toProfileService

class HiHealthDataSyncViewModel : BaseViewModel() {

    /** userId 使用 Lazy 延迟加载 */
    private val userId: Int by lazy {
        // Resolved on first access and then cached for the ViewModel's lifetime, so a later switch
        // of the current user is not picked up here.
        UserInfoUtil.getInstance().currentUser.userId
    }

    /** 用户体重 使用 Lazy 延迟加载 */
    val userWeight: Float by lazy {
        // Only the first element of the returned list is used as the weight; buildStepItems feeds
        // it into the calorie calculation for every step item.
        val weightList = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())
        weightList[0]
    }

    // ---- 列表数据 ----
    private val _syncList = MutableLiveData<List<HiHealthSyncData>>()
    /**
     * The items inside the list are mutable, and setItemSelected changes them in place without
     * publishing a new list.
     */
    val syncListData: LiveData<List<HiHealthSyncData>> = _syncList

    // ---- 选中数量 ----
    private val _selectedCount = MutableLiveData<Int>()
    val selectedCountData: LiveData<Int> = _selectedCount

    // ---- 加载中 ----
    private val _loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = _loading

    init {
        // Gives observers a defined start state of zero selected and not loading before any read
        // has run.
        _selectedCount.value = 0
        _loading.value = false
    }

    /**
     * 构建步数同步列表数据：标记每条是否已同步到云端、构建对应的统计步数数据
     */
    fun readStepData() {
        // Runs on viewModelScope, so the work is cancelled when the ViewModel is cleared, and the
        // .value writes below stay on the main thread.
        viewModelScope.launch {
            try {
                _loading.value = true

                // 1. 检查并授权相关权限
                val sportScopeAuth = hasScopeAuthorized(Scope("https://www.huawei.com/healthkit/extend/sport.read"))

                // 2. 获取华为运动健康上的步数数据
                val healthList = requestHiHealthSteps()

                // 3. 获取云端接口得到的步数数据
                val cloudList = requestStatisticsSteps()

                // 4. 跑步步数数据（日期->RunStepBean）
                val runStepList = requestRunStepMap()

                // 拼接成列表展示
                _syncList.value = buildStepItems(healthList, cloudList, runStepList)
                _loading.value = false
            } catch (exception: Throwable) {
                HealthLog.logError("获取华为运动健康步数数据异常 e：$exception")
                _loading.value = false
            }
        }
    }

    /**
     * 构建体重数据列表
     */
    fun readWeightData() {
        viewModelScope.launch {
            try {
                _loading.value = true

                // 1. 检查并授权相关权限
                val weightScopeAuth = hasScopeAuthorized(Scope("https://www.huawei.com/healthkit/heightweight.read"))

                // 2. 获取华为运动健康上的体重数据
                val healthList = requestHiHealthWeightList()

                // 3. 获取云端接口得到的体重数据
                val cloudList = requestWeightInfoList(userId)

                // 拼接成列表展示
                _syncList.value = buildWeightItems(healthList, cloudList)

                _loading.value = false
            } catch (exception: Throwable) {
                _loading.value = false
                HealthLog.logError("获取华为运动健康体重数据异常 e：$exception")
            }
        }
    }

    /**
     * 同步成功后移除列表已同步的数据
     */
    fun removeSyncedItems(syncedList: List<WeightInfo>) {
        // If nothing has been loaded yet, there is nothing to remove.
        val currentList = _syncList.value ?: return
        // Records are matched by exact createTime in milliseconds, the same key that
        // uploadWeightBatch uses to fill the synced list.
        val syncedTimeList = syncedList.map { it.createTime.time }
        val syncedTimeSet = syncedTimeList.toSet()

        val newList = ArrayList<HiHealthSyncData>()
        for (item in currentList) {
            // Items without healthWeightInfo produce a null key, which never matches a Long in the
            // set, so those items are kept.
            if (!syncedTimeSet.contains(item.healthWeightInfo?.createTime?.time)) {
                newList.add(item)
            }
        }
        _syncList.value = newList.toList()
        // The count is recomputed from the surviving items, so removed selections no longer count.
        _selectedCount.value = _syncList.value?.count { it.isSelect }
    }

    fun buildWeightItems(
        healthWeightList: List<HiHealthWeightBean>,
        cloudWeightList: List<WeightInfo>
    ): List<HiHealthSyncData> {
        val result = ArrayList<HiHealthSyncData>()
        // The label lets an exact timestamp match skip the whole health record, so no item is
        // built for it.
        healthLoop@ for (healthBean in healthWeightList) {
            val item = HiHealthSyncData(syncType = HiHealthSyncType.WEIGHT)
            val createTime = Date(healthBean.startTime)

            for (cloudBean in cloudWeightList) {
                // An identical timestamp means the record is already in the cloud. For example, a
                // health record and a cloud record both stamped at 1000 ms produce no item.
                if (createTime == cloudBean.createTime) {
                    // 完全相同则忽略
                    FileLogger.logDebug("运动健康 标记体重数据  存在同一时间数据  过滤 称重时间：$createTime")
                    continue@healthLoop
                }
                // A same-day match with a different time still yields an item, flagged as existing
                // in the cloud. If several cloud records fall on that day, the last one in the
                // list is the one kept.
                if (DateUtils2.isSameDay(cloudBean.createTime, createTime)) {
                    item.cloudWeightInfo = cloudBean
                    item.isCloudExist = true
                }
            }

            // 转换成云端所需的体重对象
            val healthWeight =
                WeightRepository.DEFAULT.toProfileService().buildWeightInfo(healthBean.weight, userId)
            // The converted record is what gets uploaded: it is tagged with the health-sync source
            // and keeps the Health timestamp so success matching and removal work by that time.
            healthWeight.apply {
                dataSource = EnumDataSource.TYPE_HEALTH_SYNC_ADD.getVal()
                this.createTime = createTime
                visceraFat = 200  // 内脏脂肪值固定为 200
            }
            item.healthWeightInfo = healthWeight
            item.createDateText = DateUtils2.format2(createTime, EnumDateFormatter.DATE_YEAR_MONTH_DAY)
            // The raw millisecond timestamp is kept for sorting, while createDateText is only for
            // display.
            item.createDate = healthBean.startTime
            result.add(item)
        }

        // 按日期从大到小排序
        if (result.size > 1) {
            result.sortWith(WeightDateComparator())
        }

        return result
    }

    private class WeightDateComparator : Comparator<HiHealthSyncData> {
        override fun compare(o1: HiHealthSyncData, o2: HiHealthSyncData): Int {
            // The arguments are swapped so the newest comes first. For example, createDate 200
            // sorts before 100.
            return compareValues(o2.createDate, o1.createDate)
        }
    }

    /**
     * 步数数据同步
     */
    fun uploadStepData() {
        // With no list loaded, the upload does nothing.
        _syncList.value?.let {
            val uploadList = java.util.ArrayList<YmOfflineStep>()
            val remainList = java.util.ArrayList<HiHealthSyncData>()
            // Records whether any uploaded entry falls on today, so the refresh event is posted
            // only then.
            var isToday = false

            // 数据转换，本地数据用来同步到云端
            for (item in it) {
                if (item.isSelect && item.healthStepBean != null) {
                    uploadList.add(item.healthStepBean!!)

                    if (!isToday && item.healthStepBean?.date == DateUtils2.getDateNum(Date())) {
                        isToday = true
                    }
                } else {
                    remainList.add(item)
                }
            }

            // With nothing selected, no request is made and the loading flag is not touched.
            if (uploadList.isNotEmpty()) {
                try {
                    OfflineStepApi.INSTANCE.resolve().syncSteps(uploadList, userId)
                        .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(
                            AppContextHolder.getContext()
                        ) {
                            override fun onStart() {
                                super.onStart()
                                // Loading is raised when the subscription starts rather than
                                // before the call, so it only shows once the request is actually
                                // running.
                                _loading.value = true
                            }

                            override fun onNext(response: SimpleHttpResponse) {
                                super.onNext(response)
                                HealthLog.logInfo("同步 ${uploadList.size} 条健康数据到云端成功")
                                // 今天步数更新了，发送刷新事件
                                if (isToday) {
                                    // Posted only when one of the uploaded entries is dated today.
                                    EventBus.getDefault().post(app.share.ShareHolders.IntValueHolder(200))
                                }
                                // remainList was fixed before the request, so the list shows only
                                // the entries that were not sent.
                                _syncList.value = remainList
                                _selectedCount.value = 0
                                // The uploaded steps are cached only after the server accepted
                                // them.
                                OfflineStepApi.INSTANCE.resolve().cacheSteps(uploadList)
                                _loading.value = false
                            }

                            // On error the list and selection stay as they were, so the same
                            // entries can be sent again.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                HealthLog.logError("同步健康步数失败：${e.message}")
                                _loading.value = false
                            }
                        })
                } catch (e: Exception) {
                    HealthLog.logError("同步健康步数失败：${e.message}")
                    _loading.value = false
                }
            }
        }
    }

    /**
     * 构建列表展示的步数数据
     */
    fun buildStepItems(
        healthStepList: List<HiHealthStepBean>,
        statisticsStepList: List<StatisticsStepBean>,
        runStepMap: HashMap<Int, RunStepBean>
    ): List<HiHealthSyncData> {
        val result = ArrayList<HiHealthSyncData>()

        for (healthBean in healthStepList) {
            // 需要与云端同步的数据，剔除华为运动健康今天之前 已经与云端同步的步数数据
            val stepDateNum = DateUtils2.getDateNum(Date(healthBean.startTime))
            // Entries from past days are dropped when the run-step record for that date is already
            // marked as synced (syncHealth == 1); today's entry is always kept because its count
            // can still grow.
            if (DateUtils2.getDateNum(Date()) != stepDateNum) {
                val runStepBean = runStepMap[stepDateNum]
                if (runStepBean != null && runStepBean.syncHealth == 1) {
                    continue
                }
            }

            val item = HiHealthSyncData(syncType = HiHealthSyncType.STEP)
            val ymOfflineStep = YmOfflineStep()
            ymOfflineStep.apply {
                count = healthBean.step
                // Calories come from the lazily read userWeight, so the first step item triggers
                // that read.
                calory = OfflineStepApi.INSTANCE.resolve().calcStep(userWeight, healthBean.step)
                distance = OfflineStepApi.INSTANCE.resolve().getStepCount(healthBean.step)
                createDate = DateUtils2.formatDateStr(Date(healthBean.startTime))
                date = stepDateNum
                userId = this@HiHealthDataSyncViewModel.userId
            }
            item.healthStepBean = ymOfflineStep
            item.createDateText = DateUtils2.format2(Date(healthBean.startTime), EnumDateFormatter.DATE_YEAR_MONTH_DAY)
            item.createDate = healthBean.startTime

            for (statisticsStepBean in statisticsStepList) {
                // startTimestamp is in seconds and is multiplied by 1000 to compare with the
                // millisecond startTime. As with weights, the last same-day statistics entry wins.
                if (DateUtils2.isSameDay(Date(healthBean.startTime), Date(statisticsStepBean.startTimestamp * 1000L))) {
                    item.statisticsStepBean = statisticsStepBean
                    item.isCloudExist = true
                }
            }

            result.add(item)
        }

        if (result.size > 1) {
            result.sortWith(StepDateComparator())
        }

        return result
    }

    private class StepDateComparator : Comparator<HiHealthSyncData> {
        override fun compare(o1: HiHealthSyncData, o2: HiHealthSyncData): Int {
            return compareValues(o2.createDate, o1.createDate)
        }
    }

    /**
     * 同步体重数据，分批上传
     */
    @SuppressLint("CheckResult")
    fun uploadWeightData() {
        _syncList.value?.let {
            val uploadList = ArrayList<WeightInfo>()
            val remainList = ArrayList<HiHealthSyncData>()

            // 数据转换，本地数据用来同步到云端
            for (item in it) {
                // Selected items without a converted weight record are kept in the list rather
                // than uploaded.
                if (item.isSelect && item.healthWeightInfo != null) {
                    uploadList.add(item.healthWeightInfo!!)
                } else {
                    remainList.add(item)
                }
            }

            if (uploadList.isNotEmpty()) {
                // For example, 23 selected records become batches of 10, 10 and 3.
                val batches = uploadList.chunked(10)
                val successUploadList = ArrayList<WeightInfo>()

                try {
                    _loading.value = true
                    // 使用 concatMap 确保上传的顺序
                    Observable.fromIterable(batches)
                        .concatMap { batch ->
                            uploadWeightBatch(uploadList, successUploadList, batch)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {},
                            { error ->
                                HealthLog.logError("同步中断：${error.message}")
                                // 移除已上传成功的数据
                                removeSyncedItems(successUploadList)
                                _loading.value = false
                            },
                            {
                                HealthLog.logInfo("全部体重上传完成，共上传 ${successUploadList.size} 条")
                                // 移除已上传成功的数据
                                removeSyncedItems(successUploadList)
                                // On full success, only records the server confirmed are removed;
                                // sent records it did not list remain.
                                _loading.value = false
                            }
                        )
                } catch (e: Exception) {
                    HealthLog.logError("同步健康体重失败：${e.message}")
                    _loading.value = false
                }
            }
        }
    }

    private fun uploadWeightBatch(
        uploadList: List<WeightInfo>,
        successUploadList: ArrayList<WeightInfo>,
        batch: List<WeightInfo>
    ): Observable<HttpResponse<JSONObject>> {
        // Uploads one batch. The shared successUploadList collects the records confirmed across
        // all batches.
        return WeightRepository.DEFAULT.toProfileService().uploadWeights(batch.toList(), userId)
            .doOnNext { response ->
                if (response.checkIsAskSuccess(false)) {
                    HealthLog.logInfo("同步 ${uploadList.size} 条体重数据到云端成功")

                    val successTimeList = mutableSetOf<Long>()
                    if (response.data != null && (response.data as JSONObject).containsKey("successData")) {
                        val successList = JSON.parseArray(
                            (response.data as JSONObject).getJSONArray("successData").toJSONString(),
                            Int::class.java
                        )
                        successList?.forEach {
                            // successData holds times in seconds, and they are scaled to
                            // milliseconds to compare with createTime.time. For example, 5 becomes
                            // 5000.
                            successTimeList.add(it * 1000L)
                        }
                    }

                    for (weightInfo in batch) {
                        // Only records from this batch whose exact millisecond time appears in
                        // successData count as uploaded.
                        if (successTimeList.contains(weightInfo.createTime.time)) {
                            successUploadList.add(weightInfo)
                        }
                    }
                } else {
                    throw RuntimeException("体重数据上传失败：${response.result.msgcn}")
                }
            }
            .doOnNext { response ->
                if (successUploadList.isNotEmpty()) {
                    // Saves the whole accumulated list, so records from earlier batches are passed
                    // again with each later batch.
                    WeightRepository.DEFAULT.toProfileService().saveWeights(successUploadList)
                }
            }
    }

    fun setItemSelected(position: Int, selected: Boolean) {
        // An out-of-range position or an empty list is ignored.
        val item = _syncList.value?.getOrNull(position) ?: return
        // Changes the item in place without re-setting the list, so only the selected-count
        // observers are notified.
        item.isSelect = selected
        _selectedCount.value = _syncList.value?.count { it.isSelect }
    }

    fun selectAll(selected: Boolean) {
        // copy creates new item objects and a new list, so list observers receive an update,
        // unlike setItemSelected.
        val newList = _syncList.value?.map { it.copy(isSelect = selected)   }?.toList() ?: return
        _syncList.value = newList
        _selectedCount.value = _syncList.value?.count { it.isSelect }
    }
}
