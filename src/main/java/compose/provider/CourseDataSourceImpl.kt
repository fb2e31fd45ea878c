/*
 * Implements CourseRepository by forwarding most calls to the CydeTorManager singleton, so the
 * course, the day and the completion flags it returns are whatever that shared instance holds at
 * the moment of the call. setEveryDayCourse writes to that same state, and reset and clearCourses
 * pass control to the manager. isCourseStarted asks DeviceStateGuard instead. The two Observable
 * methods each build a new repository object and return its result. saveCourseRecord reads manager
 * flags and the record to send a finish-course event through SensorsTracker.
 */
package compose.provider

import io.reactivex.Observable
import app.train.CydeTorManager
import app.train.CourseRepository as TrainCourseModel
import course.download.DeviceStateGuard
import course.router.CourseHelper
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import app.date.NumberUtils
import analytics2.SensorsTracker
import course2.CourseRepository
import train.dashboard.repository.TrainDashboardRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 课程数据源实现
 *
 * 封装 CydeTorManager 实现 CourseRepository 接口
 */
@Singleton
class CourseDataSourceImpl @Inject constructor() : CourseRepository {

    override fun getCurrentCourse(): CourseBean? {
        // The value is read from the manager on every call and is not cached, so it follows any
        // change made through the manager.
        return CydeTorManager.getInstance().currentCourse
    }

    override fun getEveryDayCourse(): CourseEveryDayBean? {
        return CydeTorManager.getInstance().currentDay
    }

    override fun setEveryDayCourse(bean: CourseEveryDayBean?) {
        CydeTorManager.getInstance().currentDay = bean
    }

    override fun clearCourses() {
        // Only calls notifyNextCourse on the manager, and nothing is removed here; what changes
        // depends on the manager.
        CydeTorManager.getInstance().notifyNextCourse()
    }

    override fun isCourseDone(): Boolean {
        return CydeTorManager.getInstance().isCurrentCourseComplete
    }

    override fun isCourseOpen(): Boolean {
        // Returns the manager's all-courses-complete flag, which is not a per-course open state.
        return CydeTorManager.getInstance().isAllCoursesComplete
    }

    override fun isCourseLocked(): Boolean {
        // 检查是否存在当前课程
        return CydeTorManager.getInstance().currentCourse != null
    }

    override fun isCourseStarted(): Boolean {
        // 判断设备是否正在运行
        return DeviceStateGuard.isRopeRunning()
    }

    /**
     * A new TrainCourseModel is created on each call, and the Observable from saveCourseFeedback2
     * is returned unchanged.
     */
    override fun queryCourses(
        appId: Int,
        id1: Int,
        id2: Int,
        id3: Int,
        id4: Int,
        id5: Int
    ): Observable<Boolean> {
        // 使用 TrainCourseModel 保存课程反馈，首个参数固定为 1
        return TrainCourseModel().saveCourseFeedback2(
            1,
            id1,
            id2,
            id3,
            id4,
            id5
        )
    }

    override fun queryCourseByName(type: Int, courseNo: String, restTime: Int): Observable<Boolean> {
        // Builds a new TrainDashboardRepository on each call and passes type, courseNo and
        // restTime straight to reportTargetCourse.
        return TrainDashboardRepository().reportTargetCourse(type, courseNo, restTime)
    }

    /**
     * The entry label is chosen in a fixed order: isAutoStart first, then isPaused, and finishType
     * decides through CourseHelper.getEnterName only when both are false. For example, with
     * isAutoStart true, both isPaused and finishType are ignored.
     */
    override fun saveCourseRecord(recordBean: CourseRecordBean, finishType: Int, burn: Float?) {
        // 计算入口名称
        val enterName = if (CydeTorManager.getInstance().isAutoStart) {
            "体重目标推荐计划进入"
        } else if (CydeTorManager.getInstance().isPaused) {
            "专项计划进入"
        } else {
            CourseHelper.getEnterName(finishType)
        }
        // The type name goes out as the last tracking field. Calories use burn when it is non-null
        // and otherwise recordBean.burn as a Float. The value passes through
        // NumberUtils.roundFloatToInt and is sent as text, as are the duration and the action
        // count.
        val courseTypeName = CourseHelper.getCourseTypeName(recordBean.type)

        // 神策数据埋点：完成课程
        SensorsTracker.getInstance().trackFinishCourse(
            "course",
            recordBean.courseNo,
            recordBean.name,
            "${NumberUtils.roundFloatToInt(burn ?: recordBean.burn.toFloat())}",  // 卡路里
            "${recordBean.duration}",  // 时长
            "${recordBean.completeActionCount}",  // 完成动作数
            enterName,
            courseTypeName
        )
    }

    override fun reset() {
        // Every getter in this class reads the manager, so after this call all of them report the
        // manager's reset state.
        CydeTorManager.getInstance().reset()
    }
}
