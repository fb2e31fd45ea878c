/*
 * Opens training, upgrade, challenge, guide, device check and report screens through ARouter by
 * path. Each function packs its arguments into a Bundle under fixed string keys, and the target
 * page has to read them back with the same names and types. Most functions build a fresh Bundle,
 * the upgrade functions take one from the caller, and two functions send no extras. Only the
 * upgrade functions add FLAG_ACTIVITY_NEW_TASK, which lets them start a page from a non-Activity
 * context. The JvmName annotation makes Java callers see these top-level functions as static
 * methods of RopeRouter.
 */
@file:JvmName("RopeRouter")

package rope.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter groups routes by the first path segment, so ropemodule, ropemodule1 and ropemodule2
 * paths fall into separate groups.
 */
const val ROUTE_ROPE_MAIN = "/ropemodule1/activity/ropemain"
const val ROUTE_ROPE_V2_MAIN = "/ropemodule2/activity/ropev2main"
const val ROUTE_ROPE_V3_MAIN = "/ropemodule2/activity/ropeV3main"

const val ROUTE_UPGRADE = "/ropemodule1/activity/upgrade"
const val ROUTE_UPGRADE_V2 = "/ropemodule2/activity/upgradev2"

const val ROUTE_EXERCISE_SETTING = "/ropemodule1/activity/exercisesetting"
const val ROUTE_RECORD_V2 = "/ropemodule2/activity/recordv2"
const val ROUTE_RECORD_COURSE = "/ropemodule1/activity/recordcourse"
const val ROUTE_CHALLENGE_V2 = "/ropemodule2/activity/challengev2"
const val ROUTE_CHALLENGE_V1 = "/ropemodule1/activity/challengev1"
const val ROUTE_CHALLENGE_STATISTICS = "/ropemodule2/activity/challengestatistics"
const val ROUTE_BRIDGE_CHOOSE = "/ropemodule2/activity/bridgechoose"
const val ROUTE_COUNTDOWN = "/ropemodule1/activity/countdown"
const val ROUTE_TRAIN_START_V2 = "/ropemodule2/activity/trainstartv2"

const val ROUTE_GUIDE = "/ropemodule2/activity/guide"
const val ROUTE_CHECK = "/ropemodule2/activity/check"
/**
 * Both report entry points, openReportFull and openDradeFenFull, open this one path with different
 * key sets.
 */
const val ROUTE_REPORT = "/ropemodule/activity/report"
const val ROUTE_REPORT_KEEP = "/ropemodule/activity/reportkeep"

// 开始训练
fun startTrainV2(
    context: Context, fromType: Int, trainMode: RopeV2Enums.TrainMode?,
    course_day: Int, deviceName: String?
) {
    val bundle = Bundle()
    bundle.putInt("key_from_type", fromType)
    // trainMode may be null and is stored as Serializable; course_day travels under
    // key_train_activity_data, so the page must read that key.
    bundle.putSerializable("key_train_data", trainMode)
    bundle.putInt("key_train_activity_data", course_day)
    bundle.putString("key_device_name", deviceName)
    ARouter.getInstance().build(ROUTE_TRAIN_START_V2).with(bundle).navigation(context)
}

// 升级
//region 训练相关页面
//region 升级
fun openUpgradeV2(context: Context, bundle: Bundle? = null) {
    // The caller's bundle is attached as given, so the caller chooses every key the upgrade page
    // receives.
    ARouter.getInstance().build(ROUTE_UPGRADE_V2).with(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation(context)
}

// 接入训练页面3.0
fun openRopeV3Main(context: Context, deviceName: String, deviceMac: String) {
    val bundle = Bundle()
    // Uses the same device name and MAC keys as openRopeV2Main, openDeviceCheck and openGuide.
    bundle.putString("key_device_name", deviceName)
    bundle.putString("key_device_mac", deviceMac)
    ARouter.getInstance().build(ROUTE_ROPE_V3_MAIN).with(bundle).navigation(context)
}

/**
 * 跳转到倒计时页面（挑战赛）
 *
 * @param context
 * @param trainId
 * @param bean
 */
fun openCountdown(context: Context, trainId: Int, bean: ChallengeModel?) {
    val bundle = Bundle()
    // Shares ROUTE_COUNTDOWN with openCountdownRope; both send an Int under key_type, but this one
    // adds key_bean and the other adds key_isrope, so on the page one of those two keys is always
    // absent.
    bundle.putInt("key_type", trainId)
    bundle.putSerializable("key_bean", bean)
    ARouter.getInstance().build(ROUTE_COUNTDOWN).with(bundle).navigation(context)
}

/**
 * 跳转到倒计时页面
 *
 * @param context
 * @param type
 * @param isRope
 */
fun openCountdownRope(context: Context, type: Int, isRope: Boolean) {
    val bundle = Bundle()
    bundle.putInt("key_type", type)
    bundle.putBoolean("key_isrope", isRope)
    ARouter.getInstance().build(ROUTE_COUNTDOWN).with(bundle).navigation(context)
}

/**
 * 跳转到设置页面
 */
fun openExerciseSetting(context: Context) {
    // Opens the settings route with no extras.
    ARouter.getInstance().build(ROUTE_EXERCISE_SETTING).navigation(context)
}

//endregion
//region 训练选择界面
/**
 * 跳转到跳绳加桥选择页面
 * @param context
 * @param isRope
 */
fun openBridgeChoose(context: Context, isRope: Boolean) {
    val bundle = Bundle()
    // key_isrope is the same flag the countdown and report functions send.
    bundle.putBoolean("key_isrope", isRope)
    ARouter.getInstance().build(ROUTE_BRIDGE_CHOOSE).with(bundle).navigation(context)
}

//endregion
//region 训练历史记录界面
fun openRecordCourse(context: Context, isV2: Boolean) {
    val bundle = Bundle()
    // key_rope_is_v2 is the flag the report functions fix themselves; here the caller chooses it.
    bundle.putBoolean("key_rope_is_v2", isV2)
    ARouter.getInstance().build(ROUTE_RECORD_COURSE).with(bundle).navigation(context)
}

//endregion
//region 跳绳的训练界面
/**
 * 跳转到跳绳训练界面
 *
 * @param context
 */
fun openRopeMain(context: Context, deviceMac: String?) {
    val bundle = Bundle()
    // deviceMac may be null and is still written under the key.
    bundle.putString("key_device_mac", deviceMac)
    ARouter.getInstance().build(ROUTE_ROPE_MAIN).with(bundle).navigation(context)
}

//endregion
//endregion

//region 报告相关页
/**
 * 跳转到跳绳报告查看页面
 *
 * @param context
 * @param maxKeep
 * @param avgKeep
 * @param keepList
 */
fun openReportKeep(context: Context, maxKeep: Int, avgKeep: Int, keepList: String?) {
    val bundle = Bundle()
    bundle.putInt("key_rope_report_max_keep", maxKeep)
    bundle.putInt("key_rope_report_avg_keep", avgKeep)
    // The keep list travels as one String rather than a list type.
    bundle.putString("key_rope_report_keep_list", keepList)
    ARouter.getInstance().build(ROUTE_REPORT_KEEP).with(bundle).navigation(context)
}

/**
 * 进入升级页面的方法
 *
 * @param context
 * @param bundle
 */
fun openUpgrade(context: Context, bundle: Bundle? = null) {
    // Same as openUpgradeV2 but on the ropemodule1 upgrade route.
    ARouter.getInstance().build(ROUTE_UPGRADE).with(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation(context)
}

/**
 * 进入挑战报告
 *
 * @param context
 */
fun openChallengeV1(context: Context, bean: ChallengeModel?) {
    val bundle = Bundle()
    // A ChallengeModel under key_bean, the same key openCountdown uses; bean may be null.
    bundle.putSerializable("key_bean", bean)
    ARouter.getInstance().build(ROUTE_CHALLENGE_V1).with(bundle).navigation(context)
}

/**
 * 进入报告全参数通用
 */
@JvmOverloads
fun openReportFull(
    context: Context,
    fromType: Int,
    ropeId: String? = null,
    reportBean: DradeFenBean? = null,
    isRope: Boolean = false
) {
    // JvmOverloads gives Java callers overloads that drop trailing defaults, so
    // openReportFull(context, 2) sends a null ropeId and bean and isRope false.
    val bundle = Bundle()
    bundle.putInt("key_from_type", fromType)
    bundle.putString("key_rope_id", ropeId)
    // key_bean here carries a DradeFenBean, while the challenge routes put a ChallengeModel under
    // the same key, so the type read back depends on the route.
    bundle.putSerializable("key_bean", reportBean)
    bundle.putBoolean("key_isrope", isRope)
    // Both report entries open ROUTE_REPORT. This one always sets key_rope_is_v2 to false and
    // openDradeFenFull sets it to true, so the flag tells the page which bundle layout it
    // received.
    bundle.putBoolean("key_rope_is_v2", false)
    ARouter.getInstance().build(ROUTE_REPORT).with(bundle).navigation(context)
}

//endregion
//region 挑战赛相关
/**
 * 跳转挑战赛主页面
 *
 * @param context
 * @param type
 */
fun openChallengeV2(context: Context, type: RopeV2Enums.ChallengeFromType) {
    val bundle = Bundle()
    // The enum's Int value is sent instead of the enum itself.
    bundle.putInt("key_from_type", type.value)
    ARouter.getInstance().build(ROUTE_CHALLENGE_V2).with(bundle).navigation(context)
}

fun openChallengeStatistics(context: Context) {
    // Opens the statistics route with no extras.
    ARouter.getInstance().build(ROUTE_CHALLENGE_STATISTICS).navigation(context)
}

//endregion
fun openDeviceCheck(context: Context, deviceMac: String, deviceName: String) {
    // Both arguments are non-null here, unlike the nullable MAC in openRopeMain.
    val bundle = Bundle()
    bundle.putString("key_device_name", deviceName)
    bundle.putString("key_device_mac", deviceMac)
    ARouter.getInstance().build(ROUTE_CHECK).with(bundle).navigation(context)
}

fun openGuide(
    context: Context,
    deviceName: String,
    deviceMac: String,
    fromType: Int
) {
    val bundle = Bundle()
    bundle.putString("key_device_name", deviceName)
    bundle.putString("key_device_mac", deviceMac)
    // The guide page also receives the caller's key_from_type.
    bundle.putInt("key_from_type", fromType)
    ARouter.getInstance().build(ROUTE_GUIDE).with(bundle).navigation(context)
}

fun openRopeV2Main(context: Context, deviceName: String, deviceMac: String) {
    val bundle = Bundle()
    bundle.putString("key_device_name", deviceName)
    bundle.putString("key_device_mac", deviceMac)
    ARouter.getInstance().build(ROUTE_ROPE_V2_MAIN).with(bundle).navigation(context)
}

/**
 * 进入报告全参数通用
 */
@JvmOverloads
fun openDradeFenFull(
    context: Context,
    fromType: Int,
    ropeId: String? = null,
    startTime: Int = -1,
    courseType: Int = 0,
    recordBean: CourseRecordBean? = null,
    isRope: Boolean = false
) {
    // The defaults are always written, so openDradeFenFull(context, 1) sends key_rope_starttime
    // -1, key_rope_coursetype 0 and key_rope_is_v2 true, and the page cannot tell a default from
    // an explicit value.
    val bundle = Bundle()
    bundle.putInt("key_from_type", fromType)
    bundle.putString("key_rope_id", ropeId)
    bundle.putBoolean("key_isrope", isRope)
    bundle.putInt("key_rope_starttime", startTime)
    bundle.putInt("key_rope_coursetype", courseType)
    bundle.putBoolean("key_rope_is_v2", true)
    // recordBean uses its own key rather than key_bean, so this layout never collides with the
    // DradeFenBean that openReportFull sends.
    bundle.putSerializable("key_rope_course_record_bean", recordBean)
    ARouter.getInstance().build(ROUTE_REPORT).with(bundle).navigation(context)
}
