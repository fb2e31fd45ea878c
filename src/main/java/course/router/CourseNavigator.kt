/*
 * Holds the ARouter paths of the course screens and helpers that build a postcard with extras and
 * then navigate. The detail helpers chain from the shortest overload to
 * navigateToCourseDetailFull, and each one fills its missing options with null. Several helpers
 * add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Extra keys are plain string
 * literals that the receiving screens must read under the same names and types.
 */
package course.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.course.bean.TopicInfoBean

object CourseNavigator {

    /**
     * Each path must equal the route registered by the target screen, or ARouter finds nothing to
     * open.
     */
    const val COURSE_HOME_PATH = "/coursemodule/activity/coursehome"
    const val COURSE_DETAIL_PATH = "/coursemodule/activity/coursedetail"

    const val COURSE_READY_PATH = "/coursemodule/activity/courseready"
    const val TOPIC_COURSE_PATH = "/coursemodule/activity/topiccourse"
    const val TOPICS_LIST_PATH = "/coursemodule/activity/topicslist"

    // 课程完成页
    const val COURSE_COMPLETE_PATH = "/coursemodule/activity/coursecomplete"

    // LES MILLS 课程主页
    const val LES_MILLS_COURSE_HOME_PATH = "/coursemodule/activity/lesmillscoursehome"

    /**
     * The "fromType" extra is always 0 here, and a null courseNO is still put as a null string
     * extra.
     */
    fun navigateToCourseComplete(context: Context, courseNO: String?, trainId: Int) {
        val postcard = ARouter.getInstance().build(COURSE_COMPLETE_PATH)
            .withString("courseNO", courseNO)
            .withInt("train_id", trainId)
            .withInt("fromType", 0)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context.
        if (context !is Activity) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation(context)
    }
    @JvmStatic
    fun navigateToCourseDetail(context: Context, courseNo: String?, fromType: Int) {
        navigateToCourseDetailWithUid(context, courseNo, fromType, null)
    }

    /**
     * 跳转课程详情页面（支持发布者UID）
     * @param context 上下文
     * @param courseNo 课程编号
     * @param fromType 来源类型
     * @param publishUid 课程发布者UID（可选）
     */
    fun navigateToCourseDetailWithUid(
        context: Context,
        courseNo: String?,
        fromType: Int,
        publishUid: String?
    ) {
        navigateToCourseDetailFull(context, courseNo, fromType, publishUid, null)
    }

    /**
     * 跳转课程详情页面（支持发布者UID和专题信息）
     * @param context 上下文
     * @param courseNo 课程编号
     * @param fromType 来源类型
     * @param publishUid 课程发布者UID（可选）
     * @param topicInfoBean 专题信息对象（可选）
     */
    fun navigateToCourseDetailFull(
        context: Context,
        courseNo: String?,
        fromType: Int,
        publishUid: String?,
        topicInfoBean: TopicInfoBean?
    ) {
        // Optional values are added only when non-null, so the receiver sees an absent key rather
        // than a null value. courseNO is put even when it is null.
        val bundle = Bundle().apply {
            putInt("key_from_type", fromType)
            putString("courseNO", courseNo)
            publishUid?.let { putString("course_publish_uid", it) }
            topicInfoBean?.let { putSerializable("key_topic_info_bean", it) }
        }
        ARouter.getInstance().build(COURSE_DETAIL_PATH).with(bundle).navigation(context)
    }

    fun navigateToCourseHome(context: Context) {
        val postcard = ARouter.getInstance().build(COURSE_HOME_PATH)
        if (context !is Activity) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation(context)
    }

    fun navigateToCourseReady(
        context: Context,
        filePath: String,
        courseInfoBean: CourseInfoBean?,
        fromType: Int
    ) {
        // Shares its path and the "courses_model" and "course_from_Type" keys with
        // navigateToCourseDownload. Only this helper adds "path".
        val postcard = ARouter.getInstance().build(COURSE_READY_PATH)
            .withString("path", filePath)
            .withSerializable("courses_model", courseInfoBean)
            .withInt("course_from_Type", fromType)
        if (context !is Activity) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation(context)
    }

    /** 跳转到课程准备页，并携带 course_need_download=true */
    fun navigateToCourseDownload(context: Context, courseInfoBean: CourseInfoBean?, fromType: Int) {
        // No "path" extra is sent; the receiver gets course_need_download=true instead.
        val postcard = ARouter.getInstance().build(COURSE_READY_PATH)
            .withSerializable("courses_model", courseInfoBean)
            .withInt("course_from_Type", fromType)
            .withBoolean("course_need_download", true)
        if (context !is Activity) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation(context)
    }

    /**
     * 跳转到 LES MILLS 课程主页
     * @param context 上下文
     */
    @JvmStatic
    fun navigateToLesMillsHome(context: Context) {
        val postcard = ARouter.getInstance().build(LES_MILLS_COURSE_HOME_PATH)
        if (context !is Activity) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation(context)
    }

    @JvmStatic
    fun navigateToTopic(context: Context, topicId: Int) {
        // 默认 topic_type = 0
        navigateToTopicWithType(context, topicId, 0)
    }

    @JvmStatic
    fun navigateToTopicWithType(context: Context, topicId: Int, topicType: Int) {
        // navigateToTopic routes here with topic_type 0.
        ARouter.getInstance().build(TOPIC_COURSE_PATH)
            .withInt("topic_id", topicId)
            .withInt("topic_type", topicType)
            .navigation(context)
    }

    fun navigateToTopicsList(context: Context) {
        // Opens the list without extras or flags.
        ARouter.getInstance().build(TOPICS_LIST_PATH).navigation(context)
    }
}
