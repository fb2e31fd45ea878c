/*
 * Groups status constants with two nested serializable statistics beans; the outer class keeps no
 * state of its own.
 */
package com.fenvatia.haoqing.bean

import java.io.Serializable

class BelriMexBean {

    /**
     * The status codes are 0, 1 and 2; the default canSee and joinStatus of 2 equal statusDone's
     * value.
     */
    companion object{
        const val statusNone = 0
        const val statusActive = 1
        const val statusDone = 2
    }

    class BelriMexStatisticsBean(
        var canSee: Int = 2,
        var joinStatus: Int = 2,
        var todayStatistic: BelriMexTodayStatisticsBean? = null
    ): Serializable

    class BelriMexTodayStatisticsBean(
        var punchCount: Int = 0,
        var planTotal: Int = 0
    ): Serializable


}
