/*
 * Builds and shows the membership dialogs and the operations popup from static companion methods,
 * each taking the host FragmentActivity except the payment dialog, which uses the top activity of
 * ActivityStack. The renewal, downgrade, upgrade and benefit dialogs all go through
 * BottomTipDialog.newWithCheckListener. Their text is either picked per module or built as a
 * SpannableStringBuilder, and their callbacks route to AppRouter, WebViewNavigator, MealNavigator
 * or MemberStatusManager. The operations popup runs a chain of gates before it fetches content
 * over the network: current user, profile completeness, user type and membership, a JSON frequency
 * config, a date window around the membership end time, and the last shown day. Several callbacks
 * capture values read when the dialog is built, so they act on that snapshot rather than on state
 * at click time.
 */
package app.member.pay

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.buildinfo3.VipMemberRepository
import appcontext.AppContextHolder
import core.CoreProvidedType
import app.date.DateUtils2
import app.device.WeightRepository
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import flags.AppFlags
import app.health4.openRecipeList
import app.locator.AppRouter
import app.meal.MealNavigator
import app.locator.BodyLocator
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import app.scale.service.StatsProvider
import app.scale.service.toDeviceService
import app.scale.service.toProfileService
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import colorutil.SkinManager
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.db.DataLogger
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupContentBean
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupFrequencyBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import kotlin.math.abs
import member.MemberStatusManager

/**
 * Holds no state of its own; every entry point is in the companion object.
 */
class HaoqingPlusMemberDialog {

    companion object {


        /**
         * 用户续费弹窗
         */
        @JvmOverloads
        fun showRenewalDialog(
            activity: FragmentActivity,
            module: HaoqingPlusMemberDialogModule,
            isRecord: Boolean = false,
        ) {
            // Only the four modules listed get centered description text; every other module,
            // including the others handled below, gets start-aligned text.
            val gravity = when (module) {
                HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD,
                HaoqingPlusMemberDialogModule.MODULE_AI_AGENT,
                HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT,
                HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED,
                 -> {
                    Gravity.CENTER
                }

                else -> {
                    Gravity.START
                }
            }

            // Every branch of the when below either assigns all five of these vals or returns, so
            // they are definitely assigned before use.
            val title: String
            val content: String
            val confirmBtn: String
            val cancelBtn: String
            val contentDescribe: String

            when (module) {
                // This is the only module with two content strings; isRecord chooses between them
                // here and also switches the cancel action further down.
                HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET -> {
                    title = ResourceUtils.getString(R.string.plus_member_expired_ai_weight_target_title)
                    content = ResourceUtils.getString(
                        if (isRecord) {
                            R.string.plus_member_expired_ai_weight_target_content_2
                        } else {
                            R.string.plus_member_expired_ai_weight_target_content
                        }
                    )
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn =
                        ResourceUtils.getString(R.string.plus_member_expired_ai_weight_target_cancel_text)
                    contentDescribe = "体重目标升级权益"
                }

                HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD -> {
                    title =
                        ResourceUtils.getString(R.string.plus_member_expired_ai_recognition_food_title)
                    content =
                        ResourceUtils.getString(R.string.plus_member_expired_ai_recognition_food_content)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    // An empty cancel text turns off cancelEnable in the non-weight-target branch
                    // and turns on the close icon below; MODULE_DAILY_ANALYSIS does the same.
                    cancelBtn = ""
                    contentDescribe = "AI拍照升级权益"
                }

                HaoqingPlusMemberDialogModule.MODULE_DAILY_ANALYSIS -> {
                    title = ResourceUtils.getString(R.string.plus_member_expired_daily_analysis_title)
                    content =
                        ResourceUtils.getString(R.string.plus_member_expired_daily_analysis_content)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn = ""
                    contentDescribe = "饮食分析升级权益"
                }

                HaoqingPlusMemberDialogModule.MODULE_AI_RECIPE -> {
                    title = ResourceUtils.getString(R.string.plus_member_expired_ai_weight_target_title)
                    content =
                        ResourceUtils.getString(R.string.plus_member_expired_ai_recipe_content)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn = ResourceUtils.getString(R.string.plus_member_expired_ai_recipe_cancel_text)
                    contentDescribe = "体重目标升级权益"
                }

                HaoqingPlusMemberDialogModule.MODULE_AI_AGENT -> {
                    title = ResourceUtils.getString(R.string.plus_member_expire_ai_agent_title)
                    content = ResourceUtils.getString(R.string.plus_member_expire_ai_agent_content)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)
                    contentDescribe = "小轻AI升级权益"
                }

                // Both ingredient modules share the confirm text and the cancel string with
                // MODULE_AI_AGENT but use their own title and content.
                HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT -> {
                    title = ResourceUtils.getString(R.string.plus_member_expire_ai_agent_title)
                    content = ResourceUtils.getString(R.string.plus_member_upgrade_hint)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)
                    contentDescribe = "我有什么食材-已达试用上限"
                }

                HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED -> {
                    title = ResourceUtils.getString(R.string.plus_member_expired)
                    content = ResourceUtils.getString(R.string.plus_member_continue_hint)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_expired_confirm_text)
                    cancelBtn = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)
                    contentDescribe = "我有什么食材-会员权益已过期"
                }

                HaoqingPlusMemberDialogModule.MODULE_PET -> {
                    title = ResourceUtils.getString(R.string.plus_member_pet_title)
                    content = ResourceUtils.getString(R.string.plus_member_pet_content)
                    confirmBtn = ResourceUtils.getString(R.string.plus_member_pet_confirm)
                    cancelBtn = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)
                    contentDescribe = "小轻AI升级权益"
                }

                else -> {
                    // Modules not listed show no dialog, and the method returns without logging.
                    return
                }
            }
            // Read once when the dialog is built and captured by both confirm lambdas, so the page
            // opened on click follows the membership state at build time, not at click time.
            val isPlusMember =
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isMemberLoaded()

            // Only MODULE_AI_WEIGHT_TARGET gets changeCancelStyle and a cancel action that
            // navigates; this branch does not pass cancelEnable, so that parameter keeps its
            // default here.
            val dialog = if (module == HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET) {
                BottomTipDialog.newWithCheckListener(
                    title = title,
                    desc = content,
                    confirmText = confirmBtn,
                    descGravity = gravity,
                    confirmListener = ConfirmCallback {
                        // True selects the member page and false the purchase page; both pages
                        // carry the same query string.
                        val url = if (isPlusMember) {
                            "https://h5.example/AIWeightManagement_v3/member/?hideNavbar=2"
                        } else {
                            "https://h5.example/AIWeightManagement_v3/buyMember/?hideNavbar=2"
                        }
                        // Opened for a result with request code 45, the same code the other branch
                        // uses.
                        WebViewNavigator.openMainForResult(
                            activity,
                            url,
                            45
                        )
                    },
                    cancelCallback = CancelCallback {
                        // With isRecord, cancel shows the member agreement; without it, cancel
                        // opens the full target setup with fromType 0 and the original target
                        // ignored.
                        if (isRecord) {
                            RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                                .showMemberAgreement(activity)
                        } else {
                            AppRouter.openTargetSetFull(
                                activity,
                                fromType = 0,
                                isIgnoreOriginalTarget = true,
                            )
                        }
                    },
                    changeCancelStyle = true,
                    cancelText = cancelBtn
                )
            } else {
                // cancelEnable follows cancelBtn, so the two modules with an empty cancel text (AI
                // recognition food and daily analysis) get no enabled cancel button.
                BottomTipDialog.newWithCheckListener(
                    title = title,
                    desc = content,
                    confirmText = confirmBtn,
                    cancelText = cancelBtn,
                    descGravity = gravity,
                    cancelEnable = cancelBtn.isNotBlank(),
                    cancelCallback = CancelCallback {
                        // Only MODULE_AI_RECIPE gives cancel an action, opening the recipe list;
                        // for the other modules the callback body does nothing.
                        if (module == HaoqingPlusMemberDialogModule.MODULE_AI_RECIPE) {
                            openRecipeList(activity, "体重目标")
                        }
                    },
                    confirmListener = ConfirmCallback {
                        val url = if (isPlusMember) {
                            "https://h5.example/AIWeightManagement_v3/member/?hideNavbar=2"
                        } else {
                            "https://h5.example/AIWeightManagement_v3/buyMember/?hideNavbar=2"
                        }
                        WebViewNavigator.openMainForResult(
                            activity,
                            url,
                            45
                        )
                    }
                )
            }
            // Styling is set on the instance after construction and before show, so it applies to
            // both branches.
            dialog.confirmBackgroundRes = R.drawable.shape_vip_setting_card_status
            dialog.confirmTextColorRes = com.fenvatia.haoqing.res.common.R.color.color_B55624
            // The close icon shows only when the cancel text is blank. For example,
            // MODULE_AI_RECOGNITION_FOOD has "" and gets the icon, while MODULE_PET has a cancel
            // string and does not.
            dialog.closeIconVisible = cancelBtn.isBlank()
            // contentDescribe becomes the confirm button's content description; MODULE_AI_AGENT
            // and MODULE_PET share the same value, and so do MODULE_AI_WEIGHT_TARGET and
            // MODULE_AI_RECIPE.
            dialog.confirmContentDescription = contentDescribe
            // All modules show under the same fragment tag.
            dialog.show(activity.supportFragmentManager, "renewalDialog")
        }


        /**
         * 体重目标降级Dialog
         */
        fun showDowngradeDialog(activity: FragmentActivity) {
            // A full-width colon is appended to both titles. The same strings without the colon
            // become the button texts below, and the colored prefixes are found by searching for
            // these exact values.
            val continueTargetTitle =
                ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_continue_target_btn) + "："
            val newTargetTitle =
                ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_new_target_btn) + "："
            // Separates the two paragraphs with a blank line.
            val space = "\n\n"

            // 创建一个 SpannableStringBuilder 对象
            val spannableStringBuilder = SpannableStringBuilder()
            // The text reads: new-target title, its content, two newlines, continue-target title,
            // its content. The new-target paragraph comes first even though its span is set
            // second.
            spannableStringBuilder.append(newTargetTitle)
                .append(ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_new_target_content))
                .append(space)
                .append(continueTargetTitle)
                .append(ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_continue_target_content))

            // 将 continueTargetTitle 设置为蓝色

            var startIndex =
                spannableStringBuilder.indexOf(continueTargetTitle, 0, false)
            // indexOf searches from 0, case-sensitively, and takes the first match. The span
            // covers [startIndex, startIndex + length) and is exclusive at both ends, so text
            // inserted at either edge later is not colored. The color comes from SkinManager's
            // value for the skin blue resource.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    SkinManager.getInstance()
                        .getResourceId(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue)
                ),
                startIndex,
                startIndex + continueTargetTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 将 newTargetTitle 设置为蓝色
            startIndex = spannableStringBuilder.indexOf(newTargetTitle, 0, false)
            // startIndex is reused for the second search; the color source is the same as above.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    SkinManager.getInstance()
                        .getResourceId(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue)
                ),
                startIndex, startIndex + newTargetTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Confirm uses the new-target button text and starts a fresh target setup; cancel uses
            // the continue-target text and tries to keep the current target.
            BottomTipDialog.newWithCheckListener(
                title = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.tips),
                desc = spannableStringBuilder,
                confirmText = ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_new_target_btn),
                cancelText = ResourceUtils.getString(R.string.plus_member_normal_target_downgrade_continue_target_btn),
                confirmListener = ConfirmCallback {
                    AppRouter.openTargetSetFull(
                        activity,
                        fromType = 0,
                        isIgnoreOriginalTarget = true,
                    )
                },
                cancelCallback = CancelCallback {
                    // Cancel needs a current target bean and, when that target's status is 0, the
                    // user's weight chart. If either lookup returns null, the callback returns and
                    // nothing opens; a target with any other status also opens nothing.
                    val userId = UserInfoUtil.getInstance().getCurrentUser().userId
                    val target =
                        BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
                            ?: return@CancelCallback
                    if (target.status == 0) {
                        val weightChart =
                            WeightRepository.DEFAULT.toProfileService().getWeightChart(userId)
                                ?: return@CancelCallback
                        // targetType 2 opens the keep-target setup with currBmi refreshed from the
                        // chart and the target's own min and max weight passed through.
                        if (target.targetType == 2) {
                            target.currBmi = weightChart.bmi
                            AppRouter.openKeepTargetSetFull(
                                activity,
                                target,
                                false,
                                weightChart,
                                target.minWeight,
                                target.maxWeight,
                                true
                            )
                        } else {
                            // Any other target type reopens target setting with the original
                            // target kept and the isDowngradeBasicVelroNo flag set.
                            AppRouter.openTargetSetFull(
                                activity,
                                fromType = 0,
                                isIgnoreOriginalTarget = false,
                                isDowngradeBasicVelroNo = true,
                            )
                        }
                    }
                },
                changeCancelStyle = true,
                descGravity = Gravity.START
            ).show(activity.supportFragmentManager, "downgradeDialog")
        }

        /**
         * 体重目标升级Dialog
         */
        fun showUpgradeDialog(activity: FragmentActivity) {
            // Builds the text and spans the same way as showDowngradeDialog, using the upgrade
            // strings.
            val continueTargetTitle =
                ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_continue_target_btn) + "："
            val newTargetTitle =
                ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_new_target_btn) + "："
            val space = "\n\n"

            // 创建一个 SpannableStringBuilder 对象
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(newTargetTitle)
                .append(ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_new_target_content))
                .append(space)
                .append(continueTargetTitle)
                .append(ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_continue_target_content))

            // 将 continueTargetTitle 设置为蓝色
            var startIndex =
                spannableStringBuilder.indexOf(continueTargetTitle, 0, false)
            // Colors here come from ResourceUtils.getAppColor. The continue title uses
            // skin_newmain_blue and the new title uses skin_new_theme_blue, so the two prefixes
            // can differ in color.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue)
                ),
                startIndex,
                startIndex + continueTargetTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 将 newTargetTitle 设置为蓝色
            startIndex = spannableStringBuilder.indexOf(newTargetTitle, 0, false)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)
                ),
                startIndex, startIndex + newTargetTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Same dialog shape as the downgrade one: confirm starts fresh, cancel keeps the
            // current target, and the description stays start-aligned.
            BottomTipDialog.newWithCheckListener(
                title = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.tips),
                desc = spannableStringBuilder,
                confirmText = ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_new_target_btn),
                cancelText = ResourceUtils.getString(R.string.plus_member_normal_target_upgrade_continue_target_btn),
                confirmListener = ConfirmCallback {
                    // Unlike the downgrade confirm, this call also passes isCreateAiTarget = true.
                    AppRouter.openTargetSetFull(
                        activity,
                        fromType = 0,
                        isCreateAiTarget = true,
                        isIgnoreOriginalTarget = true,
                    )
                },
                cancelCallback = CancelCallback {
                    // Cancel refreshes the current target from the latest weight chart before
                    // opening the new-target screen. The same null and status-0 exits as in
                    // showDowngradeDialog apply.
                    val user = UserInfoUtil.getInstance().getCurrentUser()
                    val target =
                        BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
                            ?: return@CancelCallback
                    if (target.status == 0) {
                        val weightChart =
                            WeightRepository.DEFAULT.toProfileService().getWeightChart(user.userId)
                                ?: return@CancelCallback
                        // bmi and currBmi both receive the chart's bmi, currWeight receives its
                        // weight, and bmr, fat and muscle are copied across as well.
                        target.bmi = weightChart!!.bmi
                        // The BMI level is the index of the record queryRecord returns for this
                        // user, bmi and weight; a null record falls back to level 2.
                        val bmi2Condition =
                            StatsProvider.toDeviceService().queryRecord(
                                EnumStandardDateType.TYPE_BMI,
                                user,
                                weightChart.bmi,
                                weightChart.weight
                            )
                        target.bmiLevel = bmi2Condition?.index ?: 2
                        target.bmr = weightChart.bmr
                        target.fat = weightChart.fat
                        target.muscle = weightChart.muscle
                        // Fat level follows the same rule using TYPE_FAT and the chart's fat,
                        // again defaulting to 2 when no record is returned.
                        val fat2Condition =
                            StatsProvider.toDeviceService()
                                .queryRecord(
                                    EnumStandardDateType.TYPE_FAT,
                                    user,
                                    weightChart.fat,
                                    weightChart.weight
                                )
                        target.fatLevel = fat2Condition?.index ?: 2
                        target.currBmi = weightChart.bmi
                        target.currWeight = weightChart.weight
                        // The third argument is true only for targetType 2; the other booleans are
                        // fixed, and the source is set to WEIGHT_TARGET.
                        MealNavigator.openNewTargetSet(
                            activity,
                            target,
                            target.targetType == 2,
                            false,
                            false,
                            true,
                            sourceName = NewTargetSetSourceEnum.WEIGHT_TARGET
                        )
                    }
                },
                changeCancelStyle = true,
                descGravity = Gravity.START
            ).show(activity.supportFragmentManager, "upgradeDialog")
        }

        /**
         * 支付方式Dialog
         */
        fun showPaymentDialog(memberType: Int, memberId: String?, payMethod: List<Int>) {
            // Uses whatever activity is on top of ActivityStack rather than a passed one. If that
            // is null or not a FragmentActivity, nothing is shown and nothing is logged.
            val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
            activity?.supportFragmentManager?.let {
                MemberPaymentDialog.newInstance(memberType, memberId, payMethod).show(
                    it,
                    "paymentDialog"
                )
            }
        }

        /**
         * 会员弹窗1v
         */
        fun showPlusPopup(activity: FragmentActivity?, isHomePage: Boolean) {
            // A null or finishing activity is rejected up front; onNext checks isFinishing again
            // because the content arrives asynchronously.
            if (activity == null || activity.isFinishing) {
                return
            }
            // A null current user skips everything silently; most of the later exits log their
            // reason through DataLogger.
            UserInfoUtil.getInstance().getCurrentUser()?.let { userDO ->

                if (userDO.userId == 199999999) {
                    // A user whose id equals 199999999 is skipped.
                    DataLogger
                        .info("会员运营弹窗   访客不触发  跳过 >>>>>>>")
                    return
                }

                // The profile needs positive sex and age and a height above 80; failing any one of
                // these skips the popup.
                if (userDO.sex <= 0 || userDO.age <= 0 || userDO.height <= 80) {
                    DataLogger
                        .info("会员运营弹窗   未完善信息用户  跳过 >>>>>>>")
                    return
                }

                val isNonMember = MemberStatusManager.isNotJoined()
                // A new user who has never joined is skipped once the vip service reports
                // isSelected for this user id. An old user who has never joined is always skipped.
                // Users who have joined continue in either case.
                val userType = AppFlags.isNewUser
                //新用户 喝茶对比弹窗
                if (userType && isNonMember
                    && ServiceRegistry.getInstance().getVip().isSelected(userDO.userId)
                ) {
                    DataLogger
                        .info("会员运营弹窗   新用户  非会员  已经在体重目标页/记饮食页弹出过   跳过 >>>>>>>")
                    return
                }
                if (!userType && isNonMember) {
                    DataLogger
                        .info("会员运营弹窗   老用户没有成为过轻享会员  跳过 >>>>>>>")
                    return
                }

                // getLabel supplies the frequency config as JSON text. A null or blank label, or a
                // null result from FDJsonUtil, ends the method without a log.
                ServiceRegistry.getInstance().getVip().getLabel()?.let { text ->
                    if (text.isBlank()) {
                        return@let
                    }

                    val bean = FDJsonUtil.fromJson(
                        text,
                        PlusMemberOperationPopupFrequencyBean::class.java
                    )
                    // let is inline, so a bare return inside these blocks leaves showPlusPopup
                    // itself, while return@let leaves only the block.
                    bean?.let { frequencyBean ->
                        if (frequencyBean.switchOn == null || frequencyBean.switchOn != 1) {
                            DataLogger
                                .info("会员运营弹窗   频次配置 不弹窗  跳过 >>>>>>>")
                            return
                        }
                        // switchOn must equal exactly 1 (checked above); after that, a missing
                        // beforeAndAfterDays ends the method silently.
                        val beforeAndAfterDays = frequencyBean.beforeAndAfterDays ?: return
                        // endTime is compared with now in seconds, so it is treated here as epoch
                        // seconds.
                        val endTime = MemberStatusManager.endTime
                        val now = System.currentTimeMillis() / 1000
                        // With beforeAndAfterDays = 3 the limit is 3 × 86400 = 259200 s. An
                        // endTime 4 days before or after now falls outside the window and is
                        // skipped; one 2 days away passes.
                        val isPassedValidToday =
                            abs(now - endTime) > beforeAndAfterDays * 24 * 60 * 60

                        // An endTime of 0 or less bypasses the window, so such users are never
                        // skipped by this check.
                        if (endTime > 0 && isPassedValidToday) {
                            DataLogger
                                .info("会员运营弹窗   不在频次配置中有效弹窗天数期间  跳过 >>>>>>>")
                            return
                        }


                        // getValueAt returns the last shown time for this user. A value of 0 skips
                        // the frequency check and goes straight to fetching content.
                        val lastTime =
                            ServiceRegistry.getInstance().getVip().getValueAt(userDO.userId)
                        if (lastTime != 0) {
                            // 上次弹出时间与今天的天数差
                            val todaySecond = DateUtils2.todaySeconds()
                            // The day difference between today's seconds and lastTime; adding 1
                            // makes it a 1-based day count.
                            val daysBetween = DateUtils2.daysBetween(todaySecond, lastTime)
                            val dayCount = (daysBetween + 1)
                            // Frequency n (1 to 3) skips while dayCount <= n. For example,
                            // daysBetween 1 gives dayCount 2, so frequency 1 shows the popup while
                            // 2 and 3 skip. Frequency 0 applies no limit, and any other value
                            // skips.
                            when (frequencyBean.frequency) {
                                0 -> {}
                                1 -> {
                                    if (dayCount == 1) { // 今日已经弹出
                                        DataLogger
                                            .info("会员运营弹窗   频次1天1次 今日已弹出  跳过 >>>>>>>")
                                        return
                                    }
                                }

                                2 -> {
                                    if (dayCount <= 2) { // 2天内已经弹出
                                        DataLogger
                                            .info("会员运营弹窗   频次2天1次 2天内已弹出  跳过 >>>>>>>")
                                        return
                                    }
                                }

                                3 -> {
                                    if (dayCount <= 3) { // 3天内已经弹出
                                        DataLogger
                                            .info("会员运营弹窗   频次3天1次 3天内已弹出  跳过 >>>>>>>")
                                        return
                                    }
                                }

                                else -> {
                                    DataLogger
                                        .info("会员运营弹窗   频次未定义  跳过 >>>>>>>")
                                    return
                                }
                            }
                        }

                        // 弹窗内容配置
                        VipMemberRepository().fetchPlusMemberOperationPopupContent()
                            .subscribe(object :
                                SimpleDisposableObserver<HttpResponse<PlusMemberOperationPopupContentBean>>(
                                    AppContextHolder.getApplication()
                                ) {
                                // The popup is only ever shown from this callback. userType and
                                // isHomePage were captured before the request; activity state is
                                // read at response time.
                                override fun onNext(response: HttpResponse<PlusMemberOperationPopupContentBean>) {
                                    super.onNext(response)
                                    // checkIsAskSuccess(false) decides success; an unsuccessful
                                    // response only logs.
                                    if (response.checkIsAskSuccess(false)) {
                                        val popChildBean = response.data
                                        // popUp must equal exactly 1, the same rule as switchOn.
                                        if (popChildBean.popUp == null || popChildBean.popUp != 1) {
                                            DataLogger
                                                .info("会员运营弹窗   弹窗内容配置不弹窗  跳过 >>>>>>>")
                                            return
                                        }
                                        // The activity may have finished while the request was
                                        // pending, so isFinishing is checked again before showing.
                                        if (activity.isFinishing) {
                                            return
                                        }

                                        // New users never see this popup on the home page. Because
                                        // the check runs after the request, the content is still
                                        // fetched in that case.
                                        if (userType && isHomePage) {
                                            DataLogger
                                                .info("会员运营弹窗   新用户奶茶对比弹窗不在首页弹出  跳过 >>>>>>>")
                                            return
                                        }

                                        // Shows the fetched content bean in
                                        // PlusMemberOperationDialog under its own tag.
                                        PlusMemberOperationDialog.newInstance(popChildBean)
                                            .show(
                                                activity.supportFragmentManager,
                                                "PlusMemberOperationDialog"
                                            )
                                    } else {
                                        DataLogger
                                            .info("会员运营弹窗   弹窗内容配置为空  跳过 >>>>>>>")
                                    }
                                }
                            })
                    }
                }
            }
        }

        /**
         * 会员权益领取弹窗
         */
        fun showBenefitDialog(
            activity: FragmentActivity,
            receiveDate: Int,
            module: HaoqingPlusMemberDialogModule,
        ) {
            // Each handled branch sets moduleName. contentDescribe starts at the weight-management
            // default, which MODULE_AI_WEIGHT_TARGET and MODULE_AI_RECIPE keep.
            val moduleName: String
            var contentDescribe = "体重管理领取"
            when (module) {
                HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET -> {
                    moduleName =
                        ResourceUtils.getString(R.string.plus_member_benefit_days_model_ai_weight_target)
                }

                HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD -> {
                    moduleName =
                        ResourceUtils.getString(R.string.plus_member_benefit_days_model_ai_recognition_food)
                    contentDescribe = "AI拍照领取"

                }

                HaoqingPlusMemberDialogModule.MODULE_DAILY_ANALYSIS -> {
                    moduleName =
                        ResourceUtils.getString(R.string.plus_member_benefit_days_model_daily_analysis)
                    contentDescribe = "饮食分析领取"

                }

                HaoqingPlusMemberDialogModule.MODULE_AI_RECIPE -> {
                    moduleName =
                        ResourceUtils.getString(R.string.plus_member_benefit_days_model_ai_recipe)
                }

                else -> {
                    // Any other module shows no benefit dialog.
                    return
                }
            }

            // The description formats moduleName into the content string. The confirm text formats
            // receiveDate as a decimal string, so 7 becomes "7".
            val dialog = BottomTipDialog.newWithCheckListener(
                title = ResourceUtils.getString(R.string.plus_member_benefit_days_title),
                desc = ResourceUtils.getFormattedString(
                    R.string.plus_member_benefit_days_content,
                    moduleName
                ),
                confirmText = ResourceUtils.getFormattedString(
                    R.string.plus_member_benefit_days_confirm_button,
                    receiveDate.toString()
                ),
                cancelText = ResourceUtils.getString(R.string.plus_member_benefit_days_cancel_button),
                descGravity = Gravity.START,
                confirmListener = ConfirmCallback {
                    // Confirm calls fetchBenefitsToReceive; no cancel callback is passed.
                    MemberStatusManager.fetchBenefitsToReceive()
                }
            )
            // Uses the same confirm styling as the renewal dialog; closeIconVisible is not set
            // here.
            dialog.confirmBackgroundRes = R.drawable.shape_vip_setting_card_status
            dialog.confirmTextColorRes = com.fenvatia.haoqing.res.common.R.color.color_B55624
            dialog.confirmContentDescription = contentDescribe
            dialog.show(activity.supportFragmentManager, "benefitDialog")
        }
    }

}
