/*
 * Holds one jump-rope session as a serializable data class and turns it into a RopeRowDetailBean
 * for local storage. toRopeRowDetailModel copies the session fields and marks the row as not
 * uploaded. It also derives a day key from startTime, stamps the stored user id, and writes the
 * speed and continuous-jump lists as JSON strings. The companion holds the challenge flag values
 * and the mode type values.
 */
package com.fenvatia.haoqing.rope.bean

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import app.date.DateUtils2
import app.util7.UserInfoUtil
import java.io.Serializable

data class UploadRopeBean @JvmOverloads constructor(
    var challengeId: Int = 0,
    var challengeStatus: Int = 0,
    var count: Int = 0,
    var duration: Int = 0,
    var energy: Int = 0,
    var isChallenge: Int = 0,
    var targetCount: Int = 0,
    var targetDuration: Int = 0,
    var targetType: Int = 0,
    var startTime: Int = 0,
    var macNo: String? = null,
    var deviceName: String? = null,
    var courseName: String? = null,
    var courseNo: String? = null,
    var modeType: Int = 0,
    var courseType: Int = 0,
    var speeds: MutableList<DradeFenSpeedBean>? = null,
    var continueArr: MutableList<DradeFenKeepBean>? = null,
    var courseTrainsCount: Int = 0,
    var tripRopeCount: Int = 0,
    var maxSpeed: Int = 0,
    var frequency: Int = 0,
    var maxContinueCount: Int = 0,
    var avgContinueCount: Int = 0
) : Serializable {

    /**
     * 转换数据库可用model
     */
    fun toRopeRowDetailModel(): RopeRowDetailBean {
        val detailBean = RopeRowDetailBean()
        // Each converted row starts with isUpload 0, meaning not yet uploaded.
        detailBean.isUpload = 0
        // zeroTime is the start of the day that contains startTime, so rows from one day share a
        // key.
        detailBean.zeroTime = DateUtils2.startOfDaySeconds(startTime)
        detailBean.challengeId = challengeId
        detailBean.challengeStatus = challengeStatus
        detailBean.count = count
        detailBean.duration = duration
        detailBean.isChallenge = isChallenge
        detailBean.macNo = macNo
        detailBean.startTime = startTime
        detailBean.targetCount = targetCount
        detailBean.targetDuration = targetDuration
        detailBean.targetType = targetType
        detailBean.energy = energy
        detailBean.deviceName = deviceName
        // userId comes from the stored user at conversion time, not from this bean.
        detailBean.userId = UserInfoUtil.getInstance().storedUId
        detailBean.courseName = courseName
        detailBean.courseNo = courseNo
        detailBean.modeType = modeType
        detailBean.courseType = courseType
        // When a list is null or empty, speedList or keepList stays unset rather than holding a
        // JSON array.
        if (!speeds.isNullOrEmpty()) {
            detailBean.speedList = JSON.toJSONString(speeds)
        }
        if (!continueArr.isNullOrEmpty()) {
            detailBean.keepList = JSON.toJSONString(continueArr)
        }
        // Some names change here: courseTrainsCount becomes courseCount, tripRopeCount becomes
        // tripCount, and frequency becomes avgSpeed.
        detailBean.courseCount = courseTrainsCount
        detailBean.tripCount = tripRopeCount
        detailBean.maxSpeed = maxSpeed
        detailBean.avgSpeed = frequency
        detailBean.maxContinueCount = maxContinueCount
        detailBean.avgContinueCount = avgContinueCount
        return detailBean
    }

    companion object {

        /**
         * 是否挑战与挑战结果
         */
        const val CHALLENGE_NO = 0
        /**
         * YES and SUCC are both 1, and NO and FAIL are both 0.
         */
        const val CHALLENGE_YES = 1
        const val CHALLENGE_SUCC = 1
        const val CHALLENGE_FAIL = 0


        /**
         * 模式类型：1=时间模式，2=数量模式，3=自由跳，4=有氧双摇
         */
        const val TIME_TYPE = 1
        const val NUM_TYPE = 2
        const val FREEDOM_TYPE = 3
        const val DOUBLE_TYPE = 4
        const val COURSE_TYPE = 5  // 闪弹课程主类型
        /**
         * The subtype values 2 and 4 are the same numbers as NUM_TYPE and DOUBLE_TYPE.
         */
        const val COURSE_ROPE_LONG_TYPE = 2 // 闪弹课程子类型
        const val COURSE_ROPE_NORMAL_TYPE = 4 // 闪弹课程子类型
    }
}
