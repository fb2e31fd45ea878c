/*
 * Exposes @JvmStatic entry points so Java callers can open the weight-target flow. Every entry
 * point delegates to the shared impl. The impl methods funnel into routeNewTarget, and any
 * parameter a caller omits takes its default. routeNewTarget reads the current user's latest
 * target record, then opens one of four pages: the set page, the target main page, the meal plan,
 * or the share page. Some of these paths are gated by a VIP check that shows the Plus member
 * renewal dialog instead. The impl keeps no state and asks RepositoryProvider for VIP status each
 * time it is needed.
 */
package app.home.cards

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.locator.AppRouter
import app.logging.FileLogger
import app.meal.MealNavigator
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import kotlin.jvm.JvmStatic

/**
 * Launches the weight-target flow.
 */
object NewTargetLauncher {

    /** Static entry points delegating to [impl]. */
    @JvmStatic
    fun launch(context: Context) = impl.launch(context)

    /**
     * These overloads stand in for Kotlin default arguments for Java callers. Each extra flag
     * fills the next parameter of routeNewTarget in order, and the remaining parameters keep their
     * defaults.
     */
    @JvmStatic
    fun launchWith1Flag(context: Context, hasAutoPlan: Boolean) = impl.launchWith1Flag(context, hasAutoPlan)

    @JvmStatic
    fun launchWith2Flags(context: Context, hasAutoPlan: Boolean, hasPrivatePlan: Boolean) =
        impl.launchWith2Flags(context, hasAutoPlan, hasPrivatePlan)

    @JvmStatic
    fun launchWith3Flags(
        context: Context,
        hasAutoPlan: Boolean,
        hasPrivatePlan: Boolean,
        isSwitchPlan: Boolean,
    ) = impl.launchWith3Flags(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan)

    @JvmStatic
    fun launchWith4Flags(
        context: Context,
        hasAutoPlan: Boolean,
        hasPrivatePlan: Boolean,
        isSwitchPlan: Boolean,
        isLoseWeight: Boolean,
    ) = impl.launchWith4Flags(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan, isLoseWeight)

    @JvmStatic
    fun launchWith4FlagsAndSource(
        context: Context,
        hasAutoPlan: Boolean,
        hasPrivatePlan: Boolean,
        isSwitchPlan: Boolean,
        isLoseWeight: Boolean,
        source: NewTargetSetSourceEnum,
    ) = impl.launchWith4FlagsAndSource(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan, isLoseWeight, source)

    /**
     * This is the only static entry point that sets all four flags plus source and type. It calls
     * routeNewTarget directly instead of going through a launchWith wrapper.
     */
    @JvmStatic
    fun launchWith4FlagsSourceAndType(
        context: Context,
        hasAutoPlan: Boolean,
        hasPrivatePlan: Boolean,
        isSwitchPlan: Boolean,
        isLoseWeight: Boolean,
        source: NewTargetSetSourceEnum,
        type: com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType?,
    ) = impl.routeNewTarget(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan, isLoseWeight, source, type)

    /**
     * Entry points that route with only the switch-plan flag, the source and the type set.
     */
    @JvmStatic
    fun launchSimple(context: Context) = impl.launchSimple(context)

    /**
     * canShowPlanList is forwarded into the impl's isSwitchPlan parameter. Passing true therefore
     * takes the switch branch when the latest record reaches it.
     */
    @JvmStatic
    fun launchSimpleWithFlag(context: Context, canShowPlanList: Boolean) =
        impl.launchSimpleWithFlag(context, canShowPlanList)

    @JvmStatic
    fun launchSimpleWithFlagAndSource(
        context: Context,
        canShowPlanList: Boolean,
        source: NewTargetSetSourceEnum,
    ) = impl.launchSimpleWithFlagAndSource(context, canShowPlanList, source)

    @JvmStatic
    fun launchSimpleWithFlagSourceAndType(
        context: Context,
        canShowPlanList: Boolean,
        source: NewTargetSetSourceEnum,
        type: com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType?,
    ) = impl.launchSimpleWithFlagSourceAndType(context, canShowPlanList, source, type)

    @JvmField
    val impl = NewTargetLauncherImpl()

    /** Stateless implementation backing the static API above. */
    class NewTargetLauncherImpl {

        /** Shows the Plus member dialog when the user is not VIP; returns whether it was shown. */
        fun showMemberDialog(activity: FragmentActivity, isRestart: Boolean): Boolean {
            // VIP status is fetched here and again in openNewTargetSetPage. A return of true tells
            // callers that the dialog took over and that routing must stop.
            if (!RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()) {
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).showPlusMemberRenewalDialog(
                    activity,
                    HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET,
                    isRestart,
                )
                return true
            }
            return false
        }

        /** Opens the new-target set page. */
        fun openNewTargetSetPage(activity: FragmentActivity, source: NewTargetSetSourceEnum) {
            // The current VIP status is passed through to the set page together with the fixed
            // arguments 0 and false.
            AppRouter.openTargetSetFull(
                activity,
                0,
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip(),
                false,
                source,
            )
        }

        fun launch(context: Context) = routeNewTarget(context)

        fun launchWith1Flag(context: Context, hasAutoPlan: Boolean) = routeNewTarget(context, hasAutoPlan)

        fun launchWith2Flags(context: Context, hasAutoPlan: Boolean, hasPrivatePlan: Boolean) =
            routeNewTarget(context, hasAutoPlan, hasPrivatePlan)

        fun launchWith3Flags(
            context: Context,
            hasAutoPlan: Boolean,
            hasPrivatePlan: Boolean,
            isSwitchPlan: Boolean,
        ) = routeNewTarget(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan)

        fun launchWith4Flags(
            context: Context,
            hasAutoPlan: Boolean,
            hasPrivatePlan: Boolean,
            isSwitchPlan: Boolean,
            isLoseWeight: Boolean,
        ) = routeNewTarget(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan, isLoseWeight)

        fun launchWith4FlagsAndSource(
            context: Context,
            hasAutoPlan: Boolean,
            hasPrivatePlan: Boolean,
            isSwitchPlan: Boolean,
            isLoseWeight: Boolean,
            source: NewTargetSetSourceEnum,
        ) = routeNewTarget(context, hasAutoPlan, hasPrivatePlan, isSwitchPlan, isLoseWeight, source)

        // This whole family always passes false for hasAutoPlan, hasPrivatePlan and isLoseWeight.
        // Any main-page or meal-plan route it reaches therefore uses 3.
        fun launchSimple(context: Context) = launchSimpleWithFlagSourceAndType(context)

        fun launchSimpleWithFlag(context: Context, isSwitchPlan: Boolean) =
            launchSimpleWithFlagSourceAndType(context, isSwitchPlan)

        fun launchSimpleWithFlagAndSource(
            context: Context,
            isSwitchPlan: Boolean,
            source: NewTargetSetSourceEnum,
        ) = launchSimpleWithFlagSourceAndType(context, isSwitchPlan, source)

        fun launchSimpleWithFlagSourceAndType(
            context: Context,
            isSwitchPlan: Boolean = false,
            source: NewTargetSetSourceEnum = NewTargetSetSourceEnum.WEIGHT_TARGET,
            type: com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType? = null,
        ) = routeNewTarget(context, false, false, isSwitchPlan, false, source, type)

        /**
         * Routes by the latest target: opens the set page when there is none or when switching
         * plans, otherwise opens the matching target or meal plan page.
         */
        fun routeNewTarget(
            context: Context,
            hasAutoPlan: Boolean = false,
            hasPrivatePlan: Boolean = false,
            isSwitchPlan: Boolean = false,
            isLoseWeight: Boolean = false,
            source: NewTargetSetSourceEnum = NewTargetSetSourceEnum.WEIGHT_TARGET,
            type: com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType? = null,
        ) {
            // Query the latest target of the current user.
            val newTargetBean = NewTargetDBManager(
                context.applicationContext,
                0,
                arrayOf<Any>(UserInfoUtil.getInstance().getUserId()),
            ).queryLast(NewTargetBean::class.java)

            // The database query has already run at this point. A Context that is not a
            // FragmentActivity, such as an application context, returns here without opening
            // anything.
            val activity = context as? FragmentActivity ?: return

            // No existing target → open the new-target set page.
            if (newTargetBean == null) {
                // With no stored record, the set page opens whatever flags or type were passed.
                // Only source has any effect.
                openNewTargetSetPage(activity, source)
                return
            }

            // targetType is checked before status, so a record with targetType 2 takes this branch
            // whatever its status is.
            if (newTargetBean.targetType == 2) {
                // Maintain-weight plan.
                FileLogger.logDebug("维持计划  type = ${newTargetBean.type}")
                // type 2 records go through the member gate in showPlanDialog. Other types open
                // the main page, with hasAutoPlan taking priority over hasPrivatePlan: both true
                // gives 999, only hasPrivatePlan gives 5, and neither gives 3.
                if (newTargetBean.type == 2) {
                    showPlanDialog(activity, hasAutoPlan, hasPrivatePlan, isLoseWeight)
                    return
                }
                when {
                    hasAutoPlan -> AppRouter.openTargetMainFull(activity, 999)
                    hasPrivatePlan -> AppRouter.openTargetMainFull(activity, 5)
                    else -> AppRouter.openTargetMainFull(activity, 3)
                }
                return
            }

            // Only records whose targetType is not 2 reach this point. status 0 then applies the
            // same type 2 and priority rules as the branch above.
            if (newTargetBean.status == 0) {
                // Weight gain/loss plan.
                FileLogger.logDebug("增减重计划  type = ${newTargetBean.type}")
                if (newTargetBean.type == 2) {
                    showPlanDialog(activity, hasAutoPlan, hasPrivatePlan, isLoseWeight)
                    return
                }
                when {
                    hasAutoPlan -> AppRouter.openTargetMainFull(activity, 999)
                    hasPrivatePlan -> AppRouter.openTargetMainFull(activity, 5)
                    else -> AppRouter.openTargetMainFull(activity, 3)
                }
                return
            }

            // Records reaching this point have targetType other than 2 and status other than 0.
            // When switching plans, the set page opens with the given source.
            if (isSwitchPlan) {
                if (type == com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType.NORMAL_TARGET) {
                    openNewTargetSetPage(activity, source)
                } else {
                    openNewTargetSetPage(activity, source)
                }
            } else {
                if (newTargetBean.type == 2) {
                    // isRestart is false here, while showPlanDialog passes true. For a type 2
                    // record, a non-VIP user sees the renewal dialog and no page opens.
                    val hasMemberRights = showMemberDialog(activity, false)
                    if (hasMemberRights) {
                        FileLogger.logError("触发权益弹窗逻辑  拦截 ❌❌❌❌❌")
                        return
                    }
                }
                // VIP users, and records of any type other than 2, fall through to the share page.
                AppRouter.openTargetShare(activity)
            }
        }

        /** Opens the meal plan page unless the member dialog was shown. */
        fun showPlanDialog(
            activity: FragmentActivity,
            hasAutoPlan: Boolean,
            hasPrivatePlan: Boolean,
            isLoseWeight: Boolean,
        ) {
            // The member check comes first. A non-VIP user sees only the renewal dialog and never
            // reaches the meal plan.
            if (showMemberDialog(activity, true)) {
                FileLogger.logError("触发权益弹窗逻辑  拦截 ❌❌❌❌❌")
                return
            }
            when {
                // Uses the same 999, 5, 3 priority as the main-page routes. isLoseWeight is used
                // only in this meal-plan call.
                hasAutoPlan -> MealNavigator.openMealPlan(activity, 999, isLoseWeight = isLoseWeight)
                hasPrivatePlan -> MealNavigator.openMealPlan(activity, 5, isLoseWeight = isLoseWeight)
                else -> MealNavigator.openMealPlan(activity, 3, isLoseWeight = isLoseWeight)
            }
        }
    }

}
