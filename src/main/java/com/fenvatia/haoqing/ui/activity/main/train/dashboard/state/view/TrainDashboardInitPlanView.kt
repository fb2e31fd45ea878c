/*
 * A ConstraintLayout card for the train dashboard's initial state. applyPlanType chooses an image,
 * title, description and button text from the plan type and the current user's sex, styles the
 * start button, and wires the logo and history clicks. A start click first stops the visitor
 * account with a login prompt and logs a tracking event. Target types then open target setup,
 * while NORMAL_PLAN fetches fast-diet days before opening NewTrainSetActivity. bindCurrUseSummary
 * fills the user count and up to three avatars on its own and does not depend on the order of the
 * other calls.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.home.cards.NewTargetLauncher
import app.locator.AppRouter
import app.health.ReportEntryPoint
import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors
import com.fenvatia.haoqing.expendfunction.click
import app.util2.ClickInterceptListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import analytics2.SensorsTracker
import com.fenvatia.haoqing.app.databinding.ViewTrainDashboardInitPlanBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.haoqing.ui.activity.cydetor.train.TrainHistoryActivity
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoChildBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.scale.R
import kotlin.random.Random
import display.DensityUtil

class TrainDashboardInitPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children attach straight to this
     * ConstraintLayout; every other member reaches its views through this binding.
     */
    private val binding: ViewTrainDashboardInitPlanBinding =
        ViewTrainDashboardInitPlanBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 修改 logo 的宽高比
     */
    fun setLogoRatio(isTallRectangle: Boolean) {
        // Ratios use ConstraintLayout's width:height form: for a logo 343 px wide, the
        // tall-rectangle case gives a height of 300 px and the other case 343 px.
        val ratio = if (isTallRectangle) "343:300" else "1:1"
        // Cloning the current constraints first keeps all other constraints as they are; applyTo
        // then installs a copy that differs only in the logo ratio.
        ConstraintSet().apply {
            clone(this@TrainDashboardInitPlanView)
            setDimensionRatio(R.id.iv_train_dashboard_logo, ratio)
        }.applyTo(this)
    }

    /**
     * 控制计划历史入口是否显示
     */
    fun setPlanHistoryVisible(visible: Boolean) {
        binding.tvTrainDashboardPlanHistory.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 绑定初始状态不同类型数据
     */
    fun applyPlanType(planType: TrainDashboardInitPlanType) {
        // Only sex value 1 selects the male artwork; any other value falls to the female artwork.
        // The user is read again on each call.
        val isMale = UserInfoUtil.getInstance().getCurrentUser().sex.toInt() == 1
        val imgResId: Int
        // Used only as the start button's left and right padding: 18 dp for both target types and
        // 38 dp for NORMAL_PLAN, which has no start icon.
        var logoPadding: Int
        val titleResId: Int
        val descResId: Int
        val btnTextResId: Int
        // The when is exhaustive and each branch assigns every val above, so adding a plan type
        // needs a branch here and in both click handlers.
        when (planType) {
            TrainDashboardInitPlanType.NORMAL_TARGET -> {
                imgResId = if (isMale) {
                    R.drawable.ic_train_dashboard_normal_target_male
                } else {
                    R.drawable.ic_train_dashboard_normal_target_female
                }
                logoPadding = DensityUtil.dpToPxInt(18f)
                titleResId = R.string.train_dashboard_init_normal_target_title
                descResId = R.string.train_dashboard_init_normal_target_desc
                btnTextResId = R.string.train_dashboard_init_normal_target_button
            }
            TrainDashboardInitPlanType.AI_TARGET -> {
                imgResId = if (isMale) {
                    R.drawable.ic_train_dashboard_ai_target_male
                } else {
                    R.drawable.ic_train_dashboard_ai_target_female
                }
                logoPadding = DensityUtil.dpToPxInt(18f)
                titleResId = R.string.train_dashboard_init_ai_target_title
                descResId = R.string.train_dashboard_init_ai_target_desc
                btnTextResId = R.string.train_dashboard_init_ai_target_button
            }
            TrainDashboardInitPlanType.NORMAL_PLAN -> {
                imgResId = if (isMale){
                    R.drawable.ic_custom_train_preview_male_bg
                }else{
                    R.drawable.ic_custom_train_preview_female_bg
                }
                logoPadding = DensityUtil.dpToPxInt(38f)
                titleResId = R.string.train_dashboard_init_sport_plan_title
                descResId = R.string.train_dashboard_init_sport_plan_desc
                btnTextResId = R.string.train_dashboard_init_sport_plan_button
            }
        }
        binding.apply {
            ivTrainDashboardLogo.setImageResource(imgResId)
            tvTrainDashboardInitTitle.setText(titleResId)
            tvTrainDashboardInitDesc.setText(descResId)
            tvTrainDashboardStart.setText(btnTextResId)

            ivTrainDashboardLogo.setImageResource(imgResId)
            // NORMAL_PLAN hides the start icon and uses the shape_white_corner_20_bg background;
            // the target types show the icon beside the ..._right background.
            ivTrainDashboardStart.visibility =
                if (planType == TrainDashboardInitPlanType.NORMAL_PLAN) View.GONE else View.VISIBLE
            val buttonBgResId = if (planType == TrainDashboardInitPlanType.NORMAL_PLAN) {
                R.drawable.shape_white_corner_20_bg
            } else {
                R.drawable.shape_white_corner_20_right
            }
            tvTrainDashboardStart.setBackgroundResource(buttonBgResId)
            tvTrainDashboardStart.setPadding(logoPadding, 0, logoPadding, 0)

            // The lambdas capture this call's planType and titleResId for use in tracking and
            // navigation.
            ivTrainDashboardLogo.click {
                onStartClick(planType, titleResId,this@TrainDashboardInitPlanView,this)
            }
            tvTrainDashboardPlanHistory.click {
                onPlanHistoryClick(planType, this)
            }
        }
    }

    /**
     * Used only to trigger the visitor login prompt with a null view; onValidClick does nothing
     * because onStartClick returns right after onClick.
     */
    private class PlanClickLoginIntercept(type: VisitorInterceptType) : ClickInterceptListener(type) {
        override fun onValidClick(v: View?) = Unit
    }

    /**
     * Same role as PlanClickLoginIntercept, for the plan history entry.
     */
    private class HistoryClickLoginIntercept(type: VisitorInterceptType) : ClickInterceptListener(type) {
        override fun onValidClick(v: View?) = Unit
    }

    /**
     * 统一处理 开始训练点击事件
     * 根据不同的类型，触发不同的行为
     */
    private fun onStartClick(planType: TrainDashboardInitPlanType, titleResId: Int, v: TrainDashboardInitPlanView, it: View) {
        // 游客身份需先登录
        if (UserInfoUtil.getInstance().getCurrentUser().userId == 199999999) {
            // onClick gets a null view, and returning right after means neither a tracking event
            // nor navigation happens for this user id.
            PlanClickLoginIntercept(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            return
        }

        when (planType) {
            // Both target types share one branch; planType is passed on unchanged to
            // NewTargetLauncher along with the TRAIN_DASHBOARD source.
            TrainDashboardInitPlanType.NORMAL_TARGET, TrainDashboardInitPlanType.AI_TARGET -> {
                // The second value is the resolved title string, so the logged label follows the
                // text shown for the current plan type and language.
                SensorsTracker.getInstance().trackPlanTaskClick(
                    // 埋点：体重计划-点击 体重目标
                    "体重目标",
                    ResourceUtils.getString(titleResId)
                )
                NewTargetLauncher.launchSimpleWithFlagSourceAndType(
                    it.context,
                    true,
                    NewTargetSetSourceEnum.TRAIN_DASHBOARD,
                    planType
                )
            }
            TrainDashboardInitPlanType.NORMAL_PLAN -> {
                SensorsTracker.getInstance().trackPlanTaskClick(
                    // 埋点：体重计划-点击 定制计划
                    "定制计划",
                    ResourceUtils.getString(titleResId)
                )
                // v is this view at the only call site; navigation waits for the network response
                // in loadFastDietDays.
                v.loadFastDietDays()
            }
        }
    }

    private fun onPlanHistoryClick(
        planType: TrainDashboardInitPlanType,
        it: View
    ) {
        // 游客身份需先登录
        if (UserInfoUtil.getInstance().getCurrentUser().userId == 199999999) {
            // Mirrors the visitor check in onStartClick: the prompt is shown and no history screen
            // opens.
            HistoryClickLoginIntercept(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            return
        }
        // Target types open target history through AppRouter; NORMAL_PLAN opens
        // TrainHistoryActivity.
        when (planType) {
            TrainDashboardInitPlanType.NORMAL_TARGET, TrainDashboardInitPlanType.AI_TARGET -> AppRouter.openTargetHistory(it.context)
            TrainDashboardInitPlanType.NORMAL_PLAN -> TrainHistoryActivity.to(it.context)
        }
    }

    /**
     * 绑定当前使用人数数据
     * 为空时隐藏
     */
    fun bindCurrUseSummary(summaryBean: TrainDashboardPlanCurrUseSummaryInfoChildBean?) {
        // A null bean hides the whole user block; a non-null bean always shows it, even when its
        // count and user list are both null.
        if (summaryBean == null) {
            binding.layoutUsingUserInfo.visibility = View.GONE
            return
        }
        binding.layoutUsingUserInfo.visibility = View.VISIBLE
        // A null count prints "-". For example, 9999 stays "9999", 10000 becomes "1.0万" and 99999
        // becomes "10.0万".
        binding.tvCountUseUser.text = ResourceUtils.getFormattedString(
            R.string.train_dashboard_init_plan_using,
            // 数据超过 1 万的部分 要显示成A.B万
            summaryBean.currUseCount?.let(::formatUseCount) ?: "-"
        )
        // Each avatar slot reads a fixed list index, 0 to 2; a null or shorter list hides the
        // missing slots, and entries after index 2 are ignored.
        val currUseUserInfo0 = summaryBean.currUseUserInfo?.getOrNull(0)
        if (currUseUserInfo0 != null) {
            binding.groupAvatarView1.visibility = View.VISIBLE
            // The placeholder and failure image are picked at random for each slot on every bind,
            // so the fallback artwork can differ between binds and between slots.
            val defaultAvatar = if (Random.nextBoolean()) {
                R.drawable.setting_male_bg
            } else {
                R.drawable.setting_female_bg
            }
            binding.avatarView1
                .setPlaceholderRes(defaultAvatar)
                .setFailureImageRes(defaultAvatar)
                .setRoundAsCircle(true)
                .loadImage(currUseUserInfo0.imgUrl)
        } else {
            binding.groupAvatarView1.visibility = View.GONE
        }
        val currUseUserInfo1 = summaryBean.currUseUserInfo?.getOrNull(1)
        if (currUseUserInfo1 != null) {
            binding.groupAvatarView2.visibility = View.VISIBLE
            val defaultAvatar = if (Random.nextBoolean()) {
                R.drawable.setting_male_bg
            } else {
                R.drawable.setting_female_bg
            }
            binding.avatarView2
                .setPlaceholderRes(defaultAvatar)
                .setFailureImageRes(defaultAvatar)
                .setRoundAsCircle(true)
                .loadImage(currUseUserInfo1.imgUrl)
        } else {
            binding.groupAvatarView2.visibility = View.GONE
        }
        val currUseUserInfo2 = summaryBean.currUseUserInfo?.getOrNull(2)
        if (currUseUserInfo2 != null) {
            binding.groupAvatarView3.visibility = View.VISIBLE
            val defaultAvatar = if (Random.nextBoolean()) {
                R.drawable.setting_male_bg
            } else {
                R.drawable.setting_female_bg
            }
            binding.avatarView3
                .setPlaceholderRes(defaultAvatar)
                .setFailureImageRes(defaultAvatar)
                .setRoundAsCircle(true)
                .loadImage(currUseUserInfo2.imgUrl)
        } else {
            binding.groupAvatarView3.visibility = View.GONE
        }
    }

    /**
     * 加载轻断食天数数据
     * 如果成功 跳转到 [NewTrainSetActivity]
     */
    private fun loadFastDietDays() {
        // Resolves the use case through a Hilt entry point on the application object on each call;
        // only onNext is overridden, so errors and completion are left to
        // SimpleDisposableObserver.
        EntryPointAccessors.fromApplication(AppContextHolder.getApp(), ReportEntryPoint::class.java).reportUseCase.getFastDietDays()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RecipeFastDietDaysBean>>(context) {
                override fun onNext(baseResponse: HttpResponse<RecipeFastDietDaysBean>) {
                    // super.onNext runs first; baseResponse.data is passed as is, with this view's
                    // context, to startWithFastDiet.
                    super.onNext(baseResponse)
                    NewTrainSetActivity.startWithFastDiet(this@TrainDashboardInitPlanView.context, baseResponse.data)
                }
            })
    }

    /**
     * 数据超过 1 万的部分 要显示成A.B万
     */
    @SuppressLint("DefaultLocale")
    private fun formatUseCount(count: Int): String {
        // %.1f uses the default locale, so some locales print a comma as the decimal mark; values
        // below 10000 are shown in full with no unit.
        return if (count >= 10000) {
            String.format("%.1f万", count / 10000.0)
        } else {
            count.toString()
        }
    }
}
