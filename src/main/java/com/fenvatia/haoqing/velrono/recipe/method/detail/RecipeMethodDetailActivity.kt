/*
 * Shows one weight-loss method, loaded by the id in the intent, and lets the user switch their
 * diet to it. onCreate registers with EventBus, sets up the three lists and a title bar that fades
 * in on scroll, observes the view model's LiveData, then asks the view model to load the detail.
 * The post button runs switchDiet, which confirms in a bottom dialog and then either calls
 * vm.useRecipe directly or, for the 5:2 method, opens the light fasting dialog and applies the
 * recipe only when FastDietSettingChanged arrives. A true result posts two events and closes the
 * page, and an error message shows a dialog that also closes it.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDetailBean
import com.fenvatia.haoqing.velrono.databinding.ActivityRecipeMethodDetailBinding
import com.fenvatia.haoqing.health.export.RecipeEvents
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import core.CoreProvidedType
import app.locator.resolve
import decoration.GridSpacingItemDecoration
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import app.health4.RecipeHolders
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import fasting.LightFastingService
import fasting.getInstance
import app.logging.FileLogger
import navigation.MealNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import velrono.recipe.view.ExerciseSuggestionsAdapter
import velrono.recipe.view.HighlightsAdapter
import velrono.recipe.view.PlateSuggestionsListAdapter
import velrono.recipe.view.RecipeMethodDetailViewModel
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

/**
 * 减重方法详情页
 */
@Route(path = "/weighttargetmodule/activity/recipemethoddetail")
class RecipeMethodDetailActivity : BaseMvvmViewBindingActivity<RecipeMethodDetailViewModel, ActivityRecipeMethodDetailBinding>() {

    /**
     * Falls back to -1 when the intent or the extra is missing, and that value is passed unchanged
     * to vm.loadDetail.
     */
    val recipeMethodId by lazy { intent?.getIntExtra("key_recipe_method_id", -1) ?: -1 }
    /**
     * May be null; it is only used as the format argument of the custom-plan description in
     * switchDiet.
     */
    private val targetTrainName by lazy { intent?.getStringExtra("key_target_train_name") }

    /**
     * 是否需要调整量
     */
    val adjustFlag: Boolean by lazy {
        // Comparing with true turns a null intent into false.
        intent?.getBooleanExtra("key_recipe_method_adjust", false) == true
    }

    /**
     * 体重偏差，提交时一并传递
     */
    val weightDeviation: Int by lazy {
        // Is -1 when absent and is forwarded as-is to vm.useRecipe on both the direct and the 5:2
        // paths.
        intent?.getIntExtra("key_recipe_method_weight_deviation", -1) ?: -1
    }

    // 减重法重点
    val highlightsAdapter by lazy { HighlightsAdapter() }
    // 餐盘建议
    val plateAdapter by lazy { PlateSuggestionsListAdapter() }
    // 运动建议
    val exerciseAdapter by lazy { ExerciseSuggestionsAdapter() }

    // 轻断食设置弹窗（收到设置事件时进行关闭）
    var lightFastingDialog: BaseDialogFragment? = null

    /**
     * Resolved on first access and then kept for the life of the page, including a null result.
     */
    val newTarget: NewTargetBean? by lazy { CoreProvidedType.resolve().getNewTargetBean() }

    /**
     * Does nothing unless a new target exists with status 0 and the detail has loaded, so an early
     * tap or another target status just returns with no message.
     */
    fun switchDiet() {
        if (newTarget == null)
            return

        if (newTarget?.status != 0) {
            return
        }

        // trainplanType 3 or 0 picks the AI description; any other value, null included, formats
        // the custom description with targetTrainName, which may itself be null.
        val desc = when (newTarget?.trainplanType) {
            3, 0 -> {
                ResourceUtils.getString(com.fenvatia.haoqing.velrono.R.string.health_diet_vip_switch_diet_desc_ai)
            }

            else -> {
                ResourceUtils.getFormattedString(
                    com.fenvatia.haoqing.velrono.R.string.health_diet_vip_switch_diet_desc_custom,
                    targetTrainName
                )
            }
        }

        // vm.detail is read at tap time, so a tap before the detail loads shows no dialog.
        val data = vm.detail.value
        if (data != null) {
            // The 5:2 method is not applied on confirm: the light fasting setting dialog opens
            // first, and the recipe is applied later when the fasting days chosen there arrive (FastDietSettingChanged).
            val isFastFood = data.type == TargetDietMethod.FAST_FOOD_5_2.methodValue
            BottomTipDialog
                .newWithCheckListener(
                    getString(com.fenvatia.haoqing.velrono.R.string.health_diet_vip_switch_diet),
                    desc = desc,
                    confirmText = ResourceUtils.getString(R.string.confirm),
                    cancelText = ResourceUtils.getString(R.string.cancel),
                    confirmListener = object : ConfirmCallback {
                        // Cancelling the dialog applies nothing; only confirm reaches vm.useRecipe
                        // or the fasting dialog.
                        override fun onConfirm() {
                            if (isFastFood) {
                                showLightFastingDialog()
                            } else {
                                // Passes no fasting days, unlike the event path, which passes them
                                // as the second argument.
                                vm.useRecipe(data.id, weightDeviation = weightDeviation, adjust = adjustFlag)
                            }
                        }
                    }
                )
                .show(supportFragmentManager, "SwitchDietDialog")
        }
    }

    /**
     * The returned dialog is kept so the event handler can dismiss it without a lookup by tag.
     */
    fun showLightFastingDialog() {
        lightFastingDialog = LightFastingService.getInstance().showSettingDialog()
    }

    /**
     * Only acts on a FastDietSettingChanged that follows this page's own dialog, which after a
     * recreate is found by its tag. Dismissing comes first so the dialog closes even when the page
     * is finishing or the detail is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightFastingSettingUsingRecipe(data: RecipeEvents.FastDietSettingChanged) {
        try {
            val dialog = lightFastingDialog
                ?: supportFragmentManager.findFragmentByTag("LightFastingStyle2SettingDialog") as? BaseDialogFragment
                ?: return
            // Cleared before dismissing so the field never points at a dialog that has been
            // closed.
            lightFastingDialog = null
            dialog.dismiss()

            // A finishing page still closes the dialog but applies no recipe.
            if (isFinishing) {
                return
            }

            vm.detail.value?.let {
                // Null fasting days are sent as an empty string.
                vm.useRecipe(it.id, data.fastDietDays ?: "", weightDeviation, adjustFlag)
            }
        } catch (e: Throwable) {
            // Any Throwable, including one from vm.useRecipe, is logged and swallowed, so a failed
            // apply leaves the page open with no message shown.
            FileLogger.logError("lightFastingSettingDialog?.dismiss()  error ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Views and adapters are set up before the observers are added, so setList always runs on
        // adapters already attached to their lists.
        initView()
        observeViewModel()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initView() {
        binding.targetTitle.setTitleColor(0)
        val titleHeight = resources.getDimension(R.dimen.app_title_height)
        val argbEvaluator = ArgbEvaluator()
        // The title bar fades from clear to white over the first titleHeight pixels of scrolling.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val radioProgress = scrollY / titleHeight
            // Clamped to 0..1. For example, with titleHeight 150 px, scrollY 75 gives 0.5, and
            // scrollY 300 gives 1.
            val ratio = if (radioProgress > 1) {
                1f
            } else {
                if (radioProgress < 0) {
                    0f
                } else {
                    radioProgress
                }
            }
            // Start color 0 is fully transparent, and ArgbEvaluator blends alpha as well, so at
            // ratio 0.5 the bar is half-opaque white.
            val titleBackgroundColor = argbEvaluator.evaluate(ratio, 0, Color.WHITE) as Int
            val titleTextColor = argbEvaluator.evaluate(
                ratio,
                0,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
            ) as Int
            binding.targetTitle.setTitleColor(titleTextColor)
            binding.layoutTitle.setBackgroundColor(titleBackgroundColor)
        })
        binding.rcRecipeHighlights.layoutManager = LinearLayoutManager(this)
        // The count check keeps decorations from stacking if initView runs again on the same
        // views.
        if (binding.rcRecipeHighlights.itemDecorationCount == 0) {
            binding.rcRecipeHighlights.addItemDecoration(
                ListDividerItemDecoration(
                    this,
                    dividerColorRes = R.color.transparent,
                    dividerDp = 20f,
                    includeLastDivider = false
                )
            )
        }
        binding.rcRecipeHighlights.adapter = highlightsAdapter

        // Three plate suggestions per row, with 8 dp of spacing computed in pixels for the current
        // screen density.
        binding.rcPlateSuggestions.layoutManager = GridLayoutManager(this, 3)
        if (binding.rcPlateSuggestions.itemDecorationCount == 0) {
            binding.rcPlateSuggestions.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtils.dp2px(application, 8f),
                    false,
                    false,
                    false,
                    false,
                )
            )
        }
        binding.rcPlateSuggestions.adapter = plateAdapter

        binding.rcExerciseSuggestionsPreview.layoutManager = LinearLayoutManager(this)
        if (binding.rcExerciseSuggestionsPreview.itemDecorationCount == 0) {
            binding.rcExerciseSuggestionsPreview.addItemDecoration(
                ListDividerItemDecoration(
                    this,
                    dividerColorRes = R.color.transparent,
                    dividerDp = 16f
                )
            )
        }
        binding.rcExerciseSuggestionsPreview.adapter = exerciseAdapter
        // Items in this preview list only show a tip when tapped; they do not open anything.
        exerciseAdapter.setOnItemClickListener { _, _, _ ->
            showToast(com.fenvatia.haoqing.velrono.R.string.recipe_method_detail_sport_preview_click_tip)
        }

        binding.tvEffectWeight.applyTypeface(true)
    }


    private fun observeViewModel() {
        observe(this, vm.detail) { detail ->
            binding.targetTitle.setTitleText(detail.name)
            binding.tvTitle.text = detail.name
            binding.tvSubtitle.text = detail.subTitle
            binding.tvRecipeIntroDesc.text = detail.memo

            // Badge and section visibilities are decided by the view model from the same detail.
            binding.llState.visibility = vm.getBadgeVisibility(detail)
            binding.tvState.text = vm.getUseLabel(detail)
            binding.ivState.setImageResource(vm.getIconRes(detail))


            binding.groupDiet.visibility = vm.getUsingVisibility(detail)
            binding.groupSport.visibility = vm.getSportVisibility(detail)
            binding.layoutPost.visibility = vm.getChangeVisibility(detail)
        }
        observe(this, vm.effectRange) {
            binding.tvEffectWeight.text = it
        }
        observe(this, vm.effectText) {
            binding.tvEffectWeightUnit.text = it
        }
        observe(this, vm.keyPoints) {
            highlightsAdapter.setList(it)
        }
        observe(this, vm.foodGroups) {
            // An empty food group list hides the whole plate section rather than showing an empty
            // grid.
            binding.groupPlateSuggestions.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            plateAdapter.setList(it)
        }
        observe(this, vm.sport) {
            exerciseAdapter.setList(it)
        }
        observe(this, vm.qaList) {
            // The Q&A view is hidden when the list is empty, but setQaList is still called.
            binding.qAndAView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.qAndAView.setQaList(it, false)
        }

        observe(this, vm.loading) { loading ->
            if (loading) {
                showLoadDialog(false)
            } else {
                hideLoadDialog()
            }
        }

        // Both events are posted before finish, so subscribers hear about the change while this
        // page still exists.
        observe(this, vm.result) { finish ->
            if (finish) {
                EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                EventBus.getDefault().post(RecipeHolders.SelectionState(true))

                finish()
            }
        }

        observe(this, vm.errorMessage) { message ->
            val dialog = YmDialogYesNo(this, message)
            dialog.setBtnNoVisible(false)
            dialog.setBtnYesText(getString(R.string.sure)) { dialogInness, _ ->
                dialogInness.dismiss()
                finish()
            }
            dialog.setCancelable(false)
            // Showing a dialog on a finishing activity can fail, so it is skipped; the page is
            // already closing in that case.
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    private fun initData() {
        vm.loadDetail(recipeMethodId)
    }

    private fun initEvent() {
        batchViewOnClick(
            binding.tvEffectWeightUnit,
            binding.tvEffectWeight,
            binding.ivEffect,
            binding.tvDietPlan,
            binding.tvPost
        ) {
            // The lambda's receiver is the clicked view, which is compared with the bound views;
            // the activity must be named as this@RecipeMethodDetailActivity.
            when (this) {
                // Each of the three effect views opens the same sync tip.
                binding.tvEffectWeightUnit, binding.tvEffectWeight, binding.ivEffect -> {
                    CoreProvidedType
                        .resolve()
                        .showSyncTip(supportFragmentManager)
                }

                binding.tvDietPlan -> {
                    MealNavigator.openDietPlan(
                        this@RecipeMethodDetailActivity,
                        3,
                        isCaloricSuggestionMode = true
                    )
                }

                binding.tvPost -> {
                    // Same entry point as described above; all checks for whether a switch is
                    // allowed live in switchDiet.
                    switchDiet()
                }
            }
        }
    }
}
