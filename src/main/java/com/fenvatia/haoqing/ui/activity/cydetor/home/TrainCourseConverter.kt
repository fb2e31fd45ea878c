/*
 * Turns course records into CourseInfoBean items for display, one output item per input and in the
 * same order. The two entry points differ in their source type and in where the start date, the
 * advance flag and skipJump come from. Each call builds a new list, and an empty input gives an
 * empty list.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport

class TrainCourseConverter {
    companion object {

        @JvmStatic
        fun toCourseInfoList(
            trainCourseData: List<CourseBean>,
            isAdvanceTrain: Boolean,
        ): ArrayList<CourseInfoBean> {
            val courseList = ArrayList<CourseInfoBean>()
            trainCourseData.forEach {
                courseList.add(
                    CourseInfoBean().apply {
                        this.imgUrl = it.imgUrl
                        this.name = it.courseName
                        this.courseNo = it.courseNo
                        this.burn = it.fatBurning
                        this.duration = it.trainTime
                        this.level = it.level
                        this.trainStatus = it.statuss

                        // Here the start date and the training ids come from each course itself.
                        this.trainStartDate = it.startDate
                        this.trainCourseId = it.userTrainCourseId
                        this.trainUserId = it.userTrainId

                        // The same flag is applied to every item in the list.
                        this.isAdvanceSport = isAdvanceTrain

                        // Always 0 on this path. The Sport path takes the value from its caller
                        // instead.
                        this.skipJump = 0
                    }
                )
            }
            return courseList
        }

        fun toCourseInfoListFromSports(
            trainCourseData: List<Sport>,
            startDate: Int,
            skipJump: Int?,
        ): ArrayList<CourseInfoBean> {
            val courseList = ArrayList<CourseInfoBean>()
            trainCourseData.forEach {
                courseList.add(
                    CourseInfoBean().apply {
                        this.imgUrl = it.imgUrl
                        this.name = it.name
                        this.courseNo = it.courseNo
                        this.burn = it.fatBurning
                        // Sport's own duration field is used here, where the CourseBean path reads
                        // trainTime.
                        this.duration = it.duration
                        this.level = it.level
                        this.trainStatus = it.statuss
                        // One start date from the caller is shared by every item, not read from
                        // each sport.
                        this.trainStartDate = startDate
                        this.trainCourseId = it.userTrainCourseId
                        this.trainUserId = it.userTrainId
                        // A null skipJump falls back to 0. isAdvanceSport is not assigned on this
                        // path, so it keeps CourseInfoBean's default.
                        this.skipJump = skipJump ?: 0
                    }
                )
            }
            return courseList
        }
    }
}
