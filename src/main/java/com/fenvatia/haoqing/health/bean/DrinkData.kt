/*
 * Groups serializable holders for water-drinking data: a day's totals and plan, that day's single
 * records, and per-day summaries over a period. They hold no logic and share no state; every field
 * is a var with a default, so each can be built empty and filled later.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

class DrinkData {

    /**
     * 描述：今日喝水汇总信息
     *
     */
    class DrinkInfoBean(
        var goal: Int = 0, // 目标容量
        var remainCapacity: Int = 0, // 剩余容量
        var completedRate: Int = 0, // 完成率
        var completedCapacity: Int = 0, // 已喝水容量
        var cupCapacity: Int = 0, // 杯子容量
    ) : Serializable

    /**
     * Nothing here ties total to the size of recordList.
     */
    class ListRecordByDayBean(
        var total: Int = 0,
        var recordList: ArrayList<RecordByDayBean> = ArrayList(),
    ) : Serializable {

        /**
         * Nested records print through their own toString; RecordByDayBean has none, so each
         * prints as class name and hash.
         */
        override fun toString(): String {
            return "ListRecordByDayBean(total=$total, recordList=$recordList)"
        }
    }

    class ListRecordByPeriodBean(
        var recordList: ArrayList<RecordByPeriodBean> = ArrayList(),
    ) : Serializable

    /**
     * goneDel is true for each new record unless set.
     */
    class RecordByDayBean(
        var id: String = "",
        var recordCapacity: Int = 0,
        var createTime: Long = 0L,
        var goneDel: Boolean = true, // 删除交互状态
    ) : Serializable

    /**
     * 描述：每一天的汇总信息
     *
     */
    class RecordByPeriodBean(
        var dateNum: Long = 0,
        var completedRate: Int = 0, // 完成率
        var completedCapacity: Int = 0, // 喝水容量
        var isSelect: Boolean = false, // 选中状态
    ) : Serializable

    /**
     * 描述：当天喝水的记录
     *
     */
    class RecordListBean(
        var id: String = "",
        var recordCapacity: Int = 0,
        var createTime: Long = 0L,
    ) : Serializable {

        override fun toString(): String {
            return "RecordListBean(id='$id', recordCapacity=$recordCapacity, createTime=$createTime)"
        }
    }

    /**
     * recordList is typed as a read-only List, unlike the ArrayList in ListRecordByDayBean.
     */
    class RecordListTotalBean(
        var total: Int = 0,
        var recordList: List<RecordListBean> = ArrayList(),
    ) : Serializable {

        override fun toString(): String {
            return "RecordListTotalBean(total=$total, recordList=$recordList)"
        }
    }

    /**
     * 描述：首页主页信息
     *
     */
    class SummaryBean(
        var totalCount: Int = 0, // 设置容量（条数）
        var avgCapacity: Int = 0, // 平均容量 ml
        var continueDays: Int = 0, // 周期天数
        var completedRate: Int = 0, // 完成率 0~100
    ) : Serializable

    /**
     * Holds the same amounts as DrinkInfoBean, without completedRate.
     */
    class TodayPlanBean(
        var goal: Int = 0, // 目标容量
        var remain: Int = 0, // 剩余容量
        var completed: Int = 0, // 已完成
        var cupCapacity: Int = 0, // 杯子容量
    ) : Serializable

}
