/*
 * Declares the contract between a rope record screen and its presenter. The Presenter takes screen
 * events such as refresh, date or group selection, record clicks and export requests. The
 * RecordView supplies inputs (context, train type, course id, record date) and renders loading
 * state, course lists, record detail, heart-rate data and export availability.
 */
package com.fenvatia.haoqing.dralerex.main.train.record

import android.content.Context

import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class RopeV2RecordContract {

    interface Presenter : IBasePresenter {
        fun initData()
        fun onRefresh()
        fun loadCourseRecords()
        fun onDateSelected(date: String)
        fun onGroupSelected(position: Int)
        /**
         * Both arguments are nullable, so an implementation must handle a missing record or
         * missing local detail.
         */
        fun loadRecordDetail(record: CourseRecordBean?, localDetail: RopeV2RecordDetailDownloadBean?)
        fun onRecordItemClicked(record: CourseRecordBean?, position: Int)
        fun onExportRequested()
        fun release()
    }

    interface RecordView {
        fun getContext(): Context
        fun getTrainType(): Int
        fun getCourseId(): String?
        fun getRecordDate(): String
        fun showLoading()
        fun dismissLoading()
        fun clearRecords()
        fun showTrainUI(course: CourseEveryDayBean?)
        fun showCourseList(course: List<CourseBean>?)
        fun showRecordDetail(detail: RopeV2RecordDetailDownloadBean)
        fun showHeartRates(heartRatesList: List<RopeV2HeartRatesInfo>)
        fun showHeartRateStatistics(heartRateStatisticsInfo: RopeV2HeartRatesStatisticsBean)
        /**
         * Unlike the statistics call above, this detail may be null.
         */
        fun showHeartRateDetail(heartRateInfo: RopeV2HeartRatesDetailBean?)
        fun setExportEnabled(enabled: Boolean)
    }
}
