/*
 * Groups mutable, Serializable beans for drink data. DrinkData itself holds no state and only
 * namespaces the nested classes. None of them is declared inner, so they capture no DrinkData
 * instance, and DrinkData need not be Serializable. Every field has a default, so each bean can be
 * built with no arguments.
 */
package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

class DrinkData {

    /**
     * 按时间段获取的数据
     *
     */
    class ListRecordByPeriodBean(
        var recordList: ArrayList<RecordByPeriodBean> = arrayListOf()
    ) : Serializable {
    }
    /**
     * Entry for ListRecordByPeriodBean.recordList; isSelect starts false on each new instance.
     */
    class RecordByPeriodBean(
        var dateNum: Long = 0,
        var completedRate: Int = 0,
        var completedCapacity: Int = 0,
        var isSelect: Boolean = false
    ) : Serializable {
    }


    /**
     * 获取喝水今日计划
     *
     */
    class TodayPlanBean(
        var goal: Int = 0,
        var remain: Int = 0,
        var completed: Int = 0,
        var cupCapacity: Int = 0
    ) : Serializable {
    }



    /**
     * 获取喝水详情
     *
     */
    class DrinkInfoBean(
        var goal: Int = 0,
        var remainCapacity: Int = 0,
        var completedRate: Int = 0,
        var completedCapacity: Int = 0,
        var cupCapacity: Int = 0
    ) : Serializable {
    }

    /**
     * 获取总结
     *
     */
    class SummaryBean(
        var totalCount: Int = 0,
        var avgCapacity: Int = 0,
        var continueDays: Int = 0,
        var completedRate: Int = 0
    ) : Serializable {
    }

    /**
     * 按天查询记录
     *
     */
    class ListRecordByDayBean(
        var total: Int = 0,
        var recordList: ArrayList<RecordByDayBean> = arrayListOf()
    ) : Serializable {
        /**
         * Prints total and then each element's own toString. RecordByDayBean has no override, so
         * its elements print as class name and hash.
         */
        override fun toString(): String {
            return "ListRecordByDayBean(total=$total, recordList=$recordList)"
        }
    }

    /**
     * goneDel defaults to true, unlike the Boolean in RecordByPeriodBean; id defaults to empty.
     */
    class RecordByDayBean(
        var id: String = "",
        var recordCapacity: Int = 0,
        var createTime: Long = 0L,
        var goneDel: Boolean = true,
    ) : Serializable {
    }



    /**
     * recordList is typed as a read-only List here, though it defaults to an ArrayList.
     */
    class RecordListTotalBean(
        var total: Int = 0,
        var recordList: List<RecordListBean> = arrayListOf()
    ) : Serializable {
        override fun toString(): String {
            return "RecordListTotalBean(total=$total, recordList=$recordList)"
        }
    }

    class RecordListBean(
        var id: String = "",
        var recordCapacity: Int = 0,
        var createTime: Long = 0L,
    ) : Serializable {
        /**
         * id is quoted in the output, e.g. RecordListBean(id='a', recordCapacity=250,
         * createTime=0).
         */
        override fun toString(): String {
            return "RecordListBean(id='$id', recordCapacity=$recordCapacity, createTime=$createTime)"
        }
    }
}
