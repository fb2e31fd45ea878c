/*
 * Loads a family member's weight records from the server page by page and turns each page into
 * dashboard rows for the history view. loadHistory requests the page held in pageIndex.
 * buildViewList copies the view's current rows, adds a date header whenever a record starts a new
 * day, then adds one record row per measurement with weight, BMI and a second index scored by
 * WeightScoreCalculator. The finished list goes back to the view on the main thread, and pageIndex
 * advances only after a page has been processed. The user profile is chosen once at construction,
 * and the view is finished if there is none.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import android.content.Context
import api.WeightDataHttpModel
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.logging.FileLogger
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import java.util.Calendar
import java.util.Date
import coroutine.AiCoroutines
import weight.history.adapter.DashboardDateItem
import weight.history.adapter.DashboardViewItem
import weight.history.adapter.WeightDayRecord

class NewWeightHistoryPrestener(private val view: WeightHistoryContract.WeightHistoryView) : WeightHistoryContract.WeightHistoryPresenter {

    private val dbManager: ZalvaDexDBManager
    private val context: Context

    private var mScoreCalculator: WeightScoreCalculator? = null

    /**
     * Next server page to request. It starts at 1 and rises after each processed page, so the
     * empty check in loadHistory only applies to the first request.
     */
    private var pageIndex = 1

    private var mUserInfo: UserBase? = null

    /**
     * 第几条了
     */
    private var mTotalPos = 0

    private var mSelectDate = CalendarUtil.now().time

    /**
     * Read from UserInfoUtil once, on first use, and kept for the presenter's lifetime.
     */
    private val weightUnit: EnumWeightUnit? by lazy {  UserInfoUtil.getInstance().weightUnit }


    private val mHasTwoDecimalPrecision: Boolean by lazy {  UserInfoUtil.getInstance().hasTwoDecimalPrecision() }


    init {
        mUserInfo = if (view.isFamilyMemberNew)
            UserInfoUtil.getInstance().familyUser
        else
            UserInfoUtil.getInstance().currentUser
        context = view.context
        dbManager = ZalvaDexDBManager(context)

        if (null == mUserInfo) {
            view.finish()
        }
    }



    override fun setSelectedDate(date: Date) {
        mSelectDate = date
    }

    override fun initData() {

    }

    override fun loadHistory() {
        WeightDataHttpModel().queryFamilyWeightList(view.familyMemberInfo.userId, pageIndex)
                .subscribe(object : SimpleDisposableObserver<List<WeightInfo>>(BaseApplication.mContext) {
                    override fun onNext(baseDataList: List<WeightInfo>) {
                        super.onNext(baseDataList)
                        // An empty later page still goes through buildViewList, which then adds
                        // nothing and reports no new rows.
                        if (pageIndex == 1 && baseDataList.isEmpty()) {
                            AiCoroutines.launchOnMain { view.showNoDataView() }
                            return
                        }
                        // The view's last date as an int day, so the first record of this page
                        // gets a header only if it falls on another day.
                        var lastTime = CalendarUtil.dateToIntDate(view.lastDate)
                        //根据后台数据组装data
                        buildViewList(lastTime, baseDataList, view.lastHistoryData )
                        pageIndex++
                    }
                })


        return

    }

    /**
     * 根据后台数据处理View list
     * 包含记录和日期item
     */
    private fun buildViewList(lastTime: Int, resultList: List<WeightInfo>, viewList: List<DashboardViewItem>?) {

        FileLogger.logDebug("开始处理体重记录 startTime = ${System.currentTimeMillis()}")
        val size = resultList.size
        var lastDate = view.lastDate
        // The rows already shown are copied so the new page is appended after them without
        // changing the view's own list.
        val wsdList: ArrayList<DashboardViewItem> = ArrayList(viewList)
        var lastTooDate: Int = lastTime
        for (i in 0 until size) {
            // This count is never reset, so it keeps rising across pages. For relatives or friends
            // it serves as the row id, and a record that follows 20 earlier ones gets id 21.
            mTotalPos++
            val bodyDetectionModel  = resultList[i]

            val createTime = bodyDetectionModel.createTime
            val calendar = CalendarUtil.fromDate(createTime)
            val tempDate = CalendarUtil.calendarToIntDate(calendar)

            //需要添加时间标签了
            if (lastTooDate > 0
                    && !DateUtils2.isSameDay(createTime, DateUtils2.parse2(lastTooDate.toString() + "", EnumDateFormatter.DATE_NUM)) || viewList?.size == 0 && i == 0) {
                val dateItem = DashboardDateItem()
                dateItem.setDateText(DateUtils2.format2(bodyDetectionModel.getCreateTime(), EnumDateFormatter.DATE_YEAR_MONTH_DAY))
                dateItem.setCalendar(CalendarUtil.fromDate(bodyDetectionModel.getCreateTime()))
                wsdList.add(dateItem)
                // Later records on the same day compare against this day and get no further
                // header.
                lastTooDate = tempDate
            }

            var itemView = WeightDayRecord()
            // Relatives or friends get the running count as id instead of the record's own id.
            if (view.isRelativeFamilyOrFriends) {
                itemView.setId(mTotalPos.toLong())
            } else {
                itemView.setId(bodyDetectionModel.getId())
            }
            itemView.setCreateTime(createTime)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            itemView.setTimeText("${formatTwoDigits(hour)}:${formatTwoDigits(minute)}")
            // 测量时段：2000 早上，2001 下午，2002 晚上
            var showTimeType = if (hour >= 6 && minute >= 0 && hour <= 11 && minute <= 59)
                    2000 else if (hour >= 12 && minute >= 0 && hour <= 17 && minute <= 59)
                    2001 else if ((hour >= 18 && minute >= 0 && hour <= 23 && minute <= 59) || (hour >= 0 && minute >= 0 && hour <= 5 && minute <= 59))
                    2002 else 2000
            itemView.setTimeType(showTimeType)

            itemView.setWeightText(NumberUtils.weightToString(weightUnit, bodyDetectionModel.getWeight(), mHasTwoDecimalPrecision))




            // Relatives, friends and family members are scored against the view's family profile.
            // Anyone else is scored against the user picked in init, and the age check below reads
            // the same profile.
            mScoreCalculator = if (view.isRelativeFamilyOrFriends || view.isFamilyMemberNew)
                WeightScoreCalculator(context, bodyDetectionModel, view.familyUserBase)
            else
                WeightScoreCalculator(context, bodyDetectionModel, mUserInfo)
            val report = mScoreCalculator!!.getReport()

            itemView.setBmiStatusBg(getStatusBackground(report.bmiIsNormal()))

            // BMI
            itemView.setBmiValue(if (bodyDetectionModel.getBmi() == 0f) "--" else NumberUtils.formatFloatHalfUp(bodyDetectionModel.getBmi(), 1))
            itemView.setBmiName(report.getIndexBmiName())


            // With no fat reading, or a shown person under 18, the second index shows BMI instead
            // of fat ratio. Age is taken from the same profile used for scoring.
            if (bodyDetectionModel.getFat() == 0f || mScoreCalculator!!.userBase!!.getAge() < 18) {
                itemView.setIndexTitle(StringUtil.getStringRes(R.string.mainOneBMI, view.context))
                itemView.setIndexValue(if (bodyDetectionModel.getBmi() == 0f) "--" else NumberUtils.formatFloatHalfUp(bodyDetectionModel.getBmi(), 1))
                itemView.setIndexName(report.getIndexBmiName())
                itemView.setIndexNormal(report.bmiIsNormal())
                itemView.setIndexStatusBg(getStatusBackground(report.bmiIsNormal()))
                itemView.setIndexAvailable(bodyDetectionModel.getBmi() != 0f)
            } else {
                itemView.setIndexTitle(StringUtil.getStringRes(R.string.fatRatio, view.context))
                itemView.setIndexValue(NumberUtils.formatFloatHalfUp(bodyDetectionModel.getFat(), 1) + "%")
                itemView.setIndexName(report.getIndexFatName())
                itemView.setIndexNormal(report.fatIsNormal())
                itemView.setIndexStatusBg(getStatusBackground(report.fatIsNormal()))
                itemView.setIndexAvailable(true)
            }

            itemView.setWeightInfo(bodyDetectionModel)

            // Page status 0 and 3 pass through unchanged; any other value becomes 1.
            when {
                view.pageStatus == 0 -> itemView.setPageStatus(0)
                view.pageStatus == 3 -> itemView.setPageStatus(3)
                else -> itemView.setPageStatus(1)
            }
            wsdList.add(itemView)
            // lastDate ends as the createTime of this page's final record and is handed to the
            // view with the rows.
            if(i==size-1) {
                lastDate = createTime
            }
        }
        FileLogger.logDebug("开始处理体重记录 endTime = ${System.currentTimeMillis()}")

        AiCoroutines.launchOnMain {
            // The flag is true only when this page added at least one row, so that the copy grew
            // beyond the rows already shown.
            view.renderLoad(viewList!!.size != wsdList.size && wsdList.size > 0,
                    lastDate, wsdList)
        }

    }


    override fun onDestroy() {

    }


    private fun getStatusBackground(normal: Boolean): Int {
        return if (normal) {
            R.drawable.weight_report_detail_normal_status_bg
        } else {
            R.drawable.weight_report_detail_heighter_status_bg
        }
    }

    /**
     * Pads single-digit values with a leading zero: 7 gives "07", and 12 stays "12".
     */
    private fun formatTwoDigits(startIndex: Int) = "${if (startIndex < 10) "0$startIndex" else startIndex.toString()}"

}
