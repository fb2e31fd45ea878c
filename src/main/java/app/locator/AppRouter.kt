/*
 * Navigation helpers for the app module's screens, built on ARouter. Every public method builds a
 * postcard for one path constant, may attach intent flags or extras, and calls
 * navigation(context); the object keeps no state. Many methods are thin overloads that fill
 * default arguments and forward to one base or "Full" method, so each screen's Bundle keys are
 * written in one place. The target-setting screens share keys such as key_from_source and
 * key_is_downgrade_basic_weight_target. Two entry points feed PATH_TARGET_SET_POST, each with its
 * own set of keys.
 */
package app.locator

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 根模块路由导航器：统一封装 ARouter 跳转。
 * - 常量即 ARouter 跳转 path
 */
object AppRouter {

    /**
     * Each path must equal the one its destination activity registers with ARouter. Changing a
     * value here without changing the target's route breaks that jump.
     */
    const val PATH_MAIN = "/appmodule/activity/main"
    const val PATH_WELCOME = "/appmodule/activity/welcome"
    const val PATH_BBS_WEB = "/appmodule/activity/bbsweb"
    const val PATH_USER_VISITOR = "/appmodule/activity/uservisitor"
    const val PATH_TARGET_SET = "/appmodule/activity/targetset"
    const val PATH_TARGET_SET_KEEP = "/appmodule/activity/targetsetkeep"
    const val PATH_TARGET_SET_POST = "/appmodule/activity/targetsetpost"
    const val PATH_TARGET_SHARE = "/appmodule/activity/targetshare"
    const val PATH_TARGET_MAIN = "/appmodule/activity/targetmain"
    const val PATH_TARGET_HISTORY = "/appmodule/activity/targethistory"
    const val PATH_FEEDBACK_HELP = "/appmodule/activity/feedbackhelp"
    const val PATH_FEEDBACK = "/appmodule/activity/feedback"
    const val PATH_PERSONALIZED_SETTING = "/appmodule/activity/personalizedSetting"
    const val PATH_EXERCISE_HOME = "/appmodule/activity/exercisHome"
    const val PATH_DASHBOARD_RECIPE_AND_PLAN = "/appmodule/activity/dashboardRecipeAndPlan"
    const val PATH_DASHBOARD_INIT = "/appmodule/activity/dashboardinit"
    const val PATH_JOGGING_MAIN = "/appmodule/activity/joggingmain"
    const val PATH_JOGGING_HISTORY = "/appmodule/activity/jogginghistory"

    @JvmStatic
    fun openMain(context: Context) {
        ARouter.getInstance().build(PATH_MAIN)
            .navigation(context)
    }

    /**
     * The flags are added to the launch intent as given, for example
     * Intent.FLAG_ACTIVITY_CLEAR_TOP. This method adds no flags of its own.
     */
    @JvmStatic
    fun openMainWithFlags(context: Context, flags: Int) {
        ARouter.getInstance().build(PATH_MAIN)
            .addFlags(flags)
            .navigation(context)
    }

    /**
     * Postcard.with(bundle) installs the caller's Bundle as the extras, so any later withX call
     * writes into that same Bundle. A null bundle, which is the default, adds no extras.
     */
    @JvmStatic
    fun openMainWithBundle(context: Context, bundle: Bundle? = null) {
        ARouter.getInstance().build(PATH_MAIN)
            .with(bundle)
            .navigation(context)
    }

    /**
     * Flags belong to the intent and not to the bundle, so with and addFlags can come in either
     * order. The same holds for the welcome and user-visitor variants below.
     */
    @JvmStatic
    fun openMainWithFlagsAndBundle(context: Context, flags: Int, bundle: Bundle? = null) {
        ARouter.getInstance().build(PATH_MAIN)
            .with(bundle)
            .addFlags(flags)
            .navigation(context)
    }

    /**
     * Unlike the main route, the welcome route has no overload without flags. Callers pass 0 when
     * they want no flags.
     */
    @JvmStatic
    fun openWelcome(context: Context, flags: Int) {
        ARouter.getInstance().build(PATH_WELCOME)
            .addFlags(flags)
            .navigation(context)
    }

    @JvmStatic
    fun openWelcomeWithBundle(context: Context, flags: Int, bundle: Bundle? = null) {
        ARouter.getInstance().build(PATH_WELCOME)
            .with(bundle)
            .addFlags(flags)
            .navigation(context)
    }

    @JvmStatic
    fun openUserVisitor(context: Context, flags: Int) {
        ARouter.getInstance().build(PATH_USER_VISITOR)
            .addFlags(flags)
            .navigation(context)
    }

    @JvmStatic
    fun openUserVisitorWithBundle(context: Context, flags: Int, bundle: Bundle? = null) {
        ARouter.getInstance().build(PATH_USER_VISITOR)
            .addFlags(flags)
            .with(bundle)
            .navigation(context)
    }

    /**
     * The URL goes into a fresh Bundle under key_weburl, and the destination must read that same
     * key. The url is not checked, so an empty string is passed on unchanged.
     */
    @JvmStatic
    fun openBbsWeb(context: Context, url: String) {
        val b = Bundle().apply { putString("key_weburl", url) }
        ARouter.getInstance().build(PATH_BBS_WEB)
            .with(b)
            .navigation(context)
    }

    /**
     * Builds the extras for the target-set post screen. newTargetBean may be null and is stored as
     * null. source defaults to WEIGHT_TARGET. isDowngradeBasicVelroNo is stored under
     * key_is_downgrade_basic_weight_target, the key that openTargetSetFull and
     * openKeepTargetSetFull also use.
     */
    @JvmStatic
    fun openTargetSetPost(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        isForceCreate: Boolean,
        isDowngradeBasicVelroNo: Boolean = false,
        source: com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum = com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum.WEIGHT_TARGET,
    ) {
        val b = Bundle().apply {
            putSerializable("NEW_TARGET_BEAN", newTargetBean)
            putBoolean("key_is_change", isChange)
            putBoolean("key_is_force_create", isForceCreate)
            putBoolean("key_is_downgrade_basic_weight_target", isDowngradeBasicVelroNo)
            putSerializable("key_from_source", source)
        }
        ARouter.getInstance().build(PATH_TARGET_SET_POST)
            .with(b)
            .navigation(context)
    }

    // 便捷调用
    @JvmStatic
    fun openTargetSetPostWithChange(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        isForceCreate: Boolean,
    ) = openTargetSetPost(context, newTargetBean, isChange, isForceCreate)

    /**
     * Same as openTargetSetPost with an explicit downgrade flag. Both this overload and the one
     * above it leave source at WEIGHT_TARGET.
     */
    @JvmStatic
    fun openTargetSetPostWithDowngrade(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        isForceCreate: Boolean,
        isDowngradeBasicVelroNo: Boolean,
    ) = openTargetSetPost(context, newTargetBean, isChange, isForceCreate, isDowngradeBasicVelroNo)

    /**
     * Sets every boolean to false and source to WEIGHT_TARGET. fromType is required by all four
     * forwarding overloads and is written as key_from_type.
     */
    @JvmStatic
    fun openTargetSetDefault(context: Context, fromType: Int) =
        openTargetSetFull(context, fromType)

    @JvmStatic
    fun openTargetSetWithChange(
        context: Context,
        fromType: Int,
        isCreateAiTarget: Boolean,
    ) = openTargetSetFull(context, fromType, isCreateAiTarget)

    @JvmStatic
    fun openTargetSetWithFlags(
        context: Context,
        fromType: Int,
        isCreateAiTarget: Boolean,
        isIgnoreOriginalTarget: Boolean,
    ) = openTargetSetFull(context, fromType, isCreateAiTarget, isIgnoreOriginalTarget)

    /**
     * The only wrapper that sets source. None of the four wrappers passes isDowngradeBasicVelroNo,
     * so it stays false unless openTargetSetFull is called directly.
     */
    @JvmStatic
    fun openTargetSetWithSource(
        context: Context,
        fromType: Int,
        isCreateAiTarget: Boolean,
        isIgnoreOriginalTarget: Boolean,
        source: com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum,
    ) = openTargetSetFull(context, fromType, isCreateAiTarget, isIgnoreOriginalTarget, source)

    /**
     * isDowngradeBasicVelroNo comes after source, so positional callers must pass source to
     * set it. Named arguments avoid this.
     */
    @JvmStatic
    fun openTargetSetFull(
        context: Context,
        fromType: Int,
        isCreateAiTarget: Boolean = false,
        isIgnoreOriginalTarget: Boolean = false,
        source: com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum = com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum.WEIGHT_TARGET,
        isDowngradeBasicVelroNo: Boolean = false,
    ) {
        // All five keys are written on every call, so the destination always receives explicit
        // values. For example, openTargetSetDefault(ctx, 2) writes key_from_type=2, source
        // WEIGHT_TARGET and three false booleans.
        val b = Bundle().apply {
            putInt("key_from_type", fromType)
            putSerializable("key_from_source", source)
            putBoolean("key_is_create_ai_target", isCreateAiTarget)
            putBoolean("key_is_ignore_original_target", isIgnoreOriginalTarget)
            putBoolean("key_is_downgrade_basic_weight_target", isDowngradeBasicVelroNo)
        }
        ARouter.getInstance().build(PATH_TARGET_SET)
            .with(b)
            .navigation(context)
    }

    /**
     * These keep-target overloads forward longer and longer prefixes of openTargetKeep's
     * parameters. source can only be changed by calling openTargetKeep directly.
     */
    @JvmStatic
    fun openTargetKeepDefault(context: Context) = openTargetKeep(context)
    @JvmStatic
    fun openTargetKeepWithChange(context: Context, isCreateAiTarget: Boolean) = openTargetKeep(context, isCreateAiTarget)
    @JvmStatic
    fun openTargetKeepWithFlags(
        context: Context,
        isCreateAiTarget: Boolean,
        isIgnoreOriginalTarget: Boolean,
    ) = openTargetKeep(context, isCreateAiTarget, isIgnoreOriginalTarget)

    @JvmStatic
    fun openTargetKeep(
        context: Context,
        isCreateAiTarget: Boolean = false,
        isIgnoreOriginalTarget: Boolean = false,
        source: com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum = com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum.WEIGHT_TARGET,
    ) {
        // Unlike the target-set bundle, this one carries no key_from_type and no downgrade key.
        val b = Bundle().apply {
            putBoolean("key_is_create_ai_target", isCreateAiTarget)
            putBoolean("key_is_ignore_original_target", isIgnoreOriginalTarget)
            putSerializable("key_from_source", source)
        }
        ARouter.getInstance().build(PATH_TARGET_SET_KEEP)
            .with(b)
            .navigation(context)
    }

    /**
     * A plain route with no extras. The no-argument openers below follow the same pattern.
     */
    @JvmStatic
    fun openTargetShare(context: Context) {
        ARouter.getInstance().build(PATH_TARGET_SHARE)
            .navigation(context)
    }

    /**
     * isRecipeCard can only be set through openTargetMainFull; both wrappers leave it false.
     */
    @JvmStatic
    fun openTargetMain(context: Context, fromType: Int) = openTargetMainFull(context, fromType)
    @JvmStatic
    fun openTargetMainWithChange(
        context: Context,
        fromType: Int,
        isNeedShowChangeTip: Boolean,
    ) = openTargetMainFull(context, fromType, isNeedShowChangeTip)

    @JvmStatic
    fun openTargetMainFull(
        context: Context,
        fromType: Int,
        isNeedShowChangeTip: Boolean = false,
        isRecipeCard: Boolean = false,
    ) {
        // For example, openTargetMainWithChange(ctx, 1, true) writes key_from_type=1,
        // key_need_show_change_tip=true and key_recipe_card=false.
        val b = Bundle().apply {
            putInt("key_from_type", fromType)
            putBoolean("key_need_show_change_tip", isNeedShowChangeTip)
            putBoolean("key_recipe_card", isRecipeCard)
        }
        ARouter.getInstance().build(PATH_TARGET_MAIN)
            .with(b)
            .navigation(context)
    }

    @JvmStatic
    fun openTargetHistory(context: Context) {
        ARouter.getInstance().build(PATH_TARGET_HISTORY)
            .navigation(context)
    }

    @JvmStatic
    fun openFeedbackHelp(context: Context) {
        ARouter.getInstance().build(PATH_FEEDBACK_HELP)
            .navigation(context)
    }

    /**
     * The module name is sent directly with withString under the key module, not through a Bundle.
     */
    @JvmStatic
    fun openFeedbackWithModule(context: Context, module: String) {
        ARouter.getInstance().build(PATH_FEEDBACK)
            .withString("module", module)
            .navigation(context)
    }

    @JvmStatic
    fun openPersonalizedSetting(context: Context) {
        ARouter.getInstance().build(PATH_PERSONALIZED_SETTING)
            .navigation(context)
    }

    @JvmStatic
    fun openExerciseHome(context: Context) {
        ARouter.getInstance().build(PATH_EXERCISE_HOME)
            .navigation(context)
    }

    @JvmStatic
    fun openDashboardRecipeAndPlan(context: Context) {
        ARouter.getInstance().build(PATH_DASHBOARD_RECIPE_AND_PLAN)
            .navigation(context)
    }

    @JvmStatic
    fun openDashboardInit(context: Context) {
        ARouter.getInstance().build(PATH_DASHBOARD_INIT)
            .navigation(context)
    }

    @JvmStatic
    fun openJoggingMain(context: Context) {
        ARouter.getInstance().build(PATH_JOGGING_MAIN)
            .navigation(context)
    }

    @JvmStatic
    fun openJoggingHistory(context: Context) {
        ARouter.getInstance().build(PATH_JOGGING_HISTORY)
            .navigation(context)
    }

    /**
     * The keep-target variant of the post screen. This wrapper and the one below both forward to
     * openKeepTargetSetFull and leave source at WEIGHT_TARGET.
     */
    @JvmStatic
    fun openKeepTargetSetDefault(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        curWeight: com.fenvatia.haoqing.logic.bean.WeightChart,
        keepMin: Float,
        keepMax: Float,
    ) = openKeepTargetSetFull(context, newTargetBean, isChange, curWeight, keepMin, keepMax)

    @JvmStatic
    fun openKeepTargetSetWithDowngrade(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        curWeight: com.fenvatia.haoqing.logic.bean.WeightChart,
        keepMin: Float,
        keepMax: Float,
        isDowngradeBasicVelroNo: Boolean,
    ) = openKeepTargetSetFull(
        context,
        newTargetBean,
        isChange,
        curWeight,
        keepMin,
        keepMax,
        isDowngradeBasicVelroNo,
    )

    /**
     * Uses the same route as openTargetSetPost but adds the current weight chart and the keep
     * range. keepMin and keepMax are passed as given, with no check of their order or values.
     */
    @JvmStatic
    fun openKeepTargetSetFull(
        context: Context,
        newTargetBean: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        isChange: Boolean,
        curWeight: com.fenvatia.haoqing.logic.bean.WeightChart,
        keepMin: Float,
        keepMax: Float,
        isDowngradeBasicVelroNo: Boolean = false,
        source: com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum = com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum.WEIGHT_TARGET,
    ) {
        // FROM_KEEP_TARGET is written as true only here. openTargetSetPost never sets it, so a
        // receiver that reads it with Bundle.getBoolean gets false on that path. For example,
        // keepMin 58.0f and keepMax 62.0f are stored as KEEP_MIN and KEEP_MAX.
        val b = Bundle().apply {
            putSerializable("NEW_TARGET_BEAN", newTargetBean)
            putBoolean("FROM_KEEP_TARGET", true)
            putBoolean("key_is_change", isChange)
            putSerializable("CUR_WEIGHT_CHART", curWeight)
            putFloat("KEEP_MIN", keepMin)
            putFloat("KEEP_MAX", keepMax)
            putBoolean("key_is_downgrade_basic_weight_target", isDowngradeBasicVelroNo)
            putSerializable("key_from_source", source)
        }
        ARouter.getInstance().build(PATH_TARGET_SET_POST)
            .with(b)
            .navigation(context)
    }
}
