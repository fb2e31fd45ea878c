/*
 * Shows an AI-generated dish plan for the RecipeDataBean passed under "key_recipe_data" and keeps
 * the page in step with that plan's generation status. The recipeDataBean field is the shared
 * state: bind, onNewIntent, onRestoreInstanceState and the EventBus handler each replace or merge
 * it, then redraw through updateStatusViews, and they start vm.pollGenerateStatus while status is
 * 0. Results from the view model arrive on recipeLiveData and are merged by updateRecipeData
 * before the same redraw. Status 0 shows the generating or updating state with PAG animations, 1
 * shows the meal cards and check-in, and -1 shows the failure area. Check-in turns the meals into
 * FoodsRecommend lists, lets the user pick foods, then syncs them directly or after a confirm
 * dialog.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.date.DateUtils2
import app.date.DensityUtils
import app.diet.joinFoodNames
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import app.image.AppImageManager
import app.locator.BodyLocator
import app.logging.FileLogger
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.util7.secondsToMillis
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.databinding.ActivityGenerateDishDetailBinding
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.utils.common.EnumDateFormatter
import core.CoreProvidedType
import core.FoodSelectTransfer
import health.recipe.api.RecipeDialogs
import java.text.SimpleDateFormat
import java.util.Date
import entrypoint.EntryPoints
import lazy.service.LazyServiceEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile

/**
 * Callers must put a RecipeDataBean under "key_recipe_data", because bind casts the extra to a
 * non-null type and a missing extra throws.
 */
@Route(path = "/healthmodule/activity/generatedishdetail")
class GenerateDishDetailActivity : BaseMvvmDataBindingActivity<GenerateDishDetailViewModel, ActivityGenerateDishDetailBinding>() {

    companion object {

        /**
         * 注册一次性的 Activity 生命周期回调：下一个未在结束中的 FragmentActivity 恢复时，
         * 在其上显示 GenerateDishDialog，并立即取消注册回调以避免后续重复触发。
         */
        fun registerLifecycleCallback() {
            // If the application context is not an Application, this returns without registering,
            // so no dialog is ever shown.
            val application = BaseApplication.mContext.applicationContext as? Application ?: return
            val callback = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {
                    if (!activity.isFinishing && activity is FragmentActivity) {
                        // Unregistering before showing makes the dialog appear only once. Because
                        // the isFinishing check skips an activity that is finishing, this page is
                        // passed over after showPleaseReenterDialog finishes it, and the dialog
                        // goes to the next activity that resumes.
                        application.unregisterActivityLifecycleCallbacks(this)
                        GenerateDishDialog.newInstance().show(activity.supportFragmentManager, "generateDishDialog")
                    }
                }
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            }
            application.registerActivityLifecycleCallbacks(callback)
        }
    }

    /**
     * Set in bind before any other method reads it. Click listeners read it when tapped, so they
     * always act on the latest bean that onNewIntent, onRestoreInstanceState or updateRecipeData
     * stored.
     */
    lateinit var recipeDataBean: RecipeDataBean

    /**
     * 初始化 UI 组件的点击监听器
     */
    fun setupListeners() {
        binding.titleView.setBackOnClickListener {
            finish()
        }

        // The title height in pixels is the scroll threshold: past it the title text takes the
        // theme color, and below it the color is the int 0, which is fully transparent, so the
        // title text is hidden.
        val titleHeight = resources.getDimension(com.fenvatia.haoqing.base.view.R.dimen.app_title_height)

        binding.scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > titleHeight) {
                binding.titleView.setTitleColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            } else {
                binding.titleView.setTitleColor(0)
            }
        })

        binding.ivIcon.click {
            // With no image URL there is nothing to browse, so the tap does nothing.
            if(TextUtils.isEmpty(recipeDataBean.imgUrl)) return@click
            val bean = MomentBean()
            // The browser takes its image list as a JSON array string holding this single URL, and
            // the 0 passed below opens the first entry.
            bean.imgUrl = JSON.toJSONString(listOf(recipeDataBean.imgUrl))
            EntryPoints.getContextEntryPoint(this@GenerateDishDetailActivity, LazyServiceEntryPoint::class.java).getLazyImageService().openImageBrowser(
                this@GenerateDishDetailActivity,
                bean,
                0,
                true,
                BrowseViewTypeEnum.AI_ANY_INGREDIENTS
            )
        }

        // Both this control and the failure state let the user start a new plan through
        // GenerateDishDialog.
        binding.tvReplan.click {
            GenerateDishDialog.newInstance().show(supportFragmentManager, "generateDishDialog")
        }

        // The text and icon edit controls open the same dialog, both built from the current bean.
        binding.tvEditIngredient.click {
            EditIngredientsDialog.newInstance(recipeDataBean).show(supportFragmentManager, "editIngredientsDialog")
        }

        binding.ivEditIngredient.click {
            EditIngredientsDialog.newInstance(recipeDataBean).show(supportFragmentManager, "editIngredientsDialog")
        }

        binding.llCheckIn.click {
            showCheckInDialog()
        }

        binding.tvRefreshRetry.click {
            // Element 0 of the getWeightAndBmi result is passed as the weight.
            val weight = UserInfoUtil.getWeightAndBmi(application)[0]
            // Retry resubmits the current bean's date, meal type, image, content and relatedId
            // unchanged.
            vm.submitGenerateRequest(
                weight,
                recipeDataBean.dateNum.toInt(),
                recipeDataBean.mealType,
                recipeDataBean.imgUrl,
                recipeDataBean.content,
                recipeDataBean.relatedId
            )
        }
    }

    /**
     * Example: an update with status -1 and finishReason -1 copies only those two fields, so the
     * meals and image stay. An update with status -1 and finishReason 2 replaces the whole bean,
     * and updateStatusViews then shows the re-enter dialog.
     */
    fun updateRecipeData(bean: RecipeDataBean) {
        val currentStatus = bean.status
        val currentFinishReason = bean.finishReason
        // 失败且无具体原因时只更新状态，保留当前食谱数据
        if (currentStatus == -1 && currentFinishReason == -1) {
            recipeDataBean.status = currentStatus
            recipeDataBean.finishReason = currentFinishReason
        } else {
            recipeDataBean = bean
        }
    }

    /**
     * 刷新页面头部信息（标题、图片、时间等）
     * 根据食谱的日期和餐次类型显示不同的标题，
     * 加载食谱图片并展示创建时间。
     */
    fun refreshHeader() {
        // dateNum is in seconds, so it goes through secondsToMillis. A plan for today shows the
        // "today" string; any other day is formatted as month and day without leading zeros, such
        // as 3月5日. The meal title from the view model is appended.
        val time = if (MealTimeUtils.isSameDay(recipeDataBean.dateNum)) {
            resources.getString(com.fenvatia.haoqing.health.R.string.any_ingredients_today)
        } else {
            SimpleDateFormat("M月d日").format(Date(secondsToMillis(recipeDataBean.dateNum)))
        }
        binding.tvTitle.text = getString(
            com.fenvatia.haoqing.health.R.string.any_ingredients_ai_recommend_plan,
            "$time${vm.getMealTitle(recipeDataBean)}"
        )

        // The creation time follows the same today check, but other days use the DATE_STR format.
        binding.tvTime.text = if (MealTimeUtils.isSameDay(recipeDataBean.createTime)) {
            resources.getString(com.fenvatia.haoqing.health.R.string.any_ingredients_today)
        } else {
            DateUtils2.format2(Date(secondsToMillis(recipeDataBean.createTime)), EnumDateFormatter.DATE_STR)
        }

        playTypewriterText()
        // The listener is set before displayImageScaled starts loading. Both success and failure
        // start the scan animation while status is 0, so a plan that is still generating shows the
        // scan even when the image fails.
        binding.ivIcon.setLoadListener(object : ImageDraweeView.LoadListener {
            override fun onSuccess(uri: String?, width: Int, height: Int) {
                if (recipeDataBean.status == 0) {
                    playScanAnim()
                }
            }

            override fun onFailure(uri: String?, throwable: Throwable?) {
                if (recipeDataBean.status == 0) {
                    playScanAnim()
                }
            }
        })

        // The image is scaled to 102dp, converted to pixels, and -1 is passed for the other size.
        // The default drawable is passed as the fallback.
        AppImageManager.getInstance().displayImageScaled(
            recipeDataBean.imgUrl,
            binding.ivIcon,
            DensityUtils.dp2px(this, 102f),
            -1,
            com.fenvatia.haoqing.health.R.drawable.ic_any_ingredients_default
        )
    }

    /**
     * 显示各餐次的搭配卡片和菜品注入数据
     * @param bean 包含餐次信息的食谱数据对象
     */
    fun showMealCards(bean: RecipeDataBean) {
        // The food summary line is built from the whole bean, whatever meal types it holds.
        binding.tvFoodList.text = bean.joinFoodNames()

        // All three cards are hidden first, so a meal type that is missing after a redraw does not
        // stay visible from an earlier bind.
        binding.cardBreakfast.visibility = View.GONE
        binding.cardLunch.visibility = View.GONE
        binding.cardDinner.visibility = View.GONE

        for (meal in bean.meals) {
            // Meal types 6, 7 and 8 fill the breakfast, lunch and dinner cards, and any other type
            // is ignored. If a type appears twice, the later meal rebinds the same card.
            when (meal.mealType) {
                6 -> {
                    binding.cardBreakfast.visibility = View.VISIBLE
                    binding.cardBreakfast.bindMeal(meal)
                }
                7 -> {
                    binding.cardLunch.visibility = View.VISIBLE
                    binding.cardLunch.bindMeal(meal)
                }
                8 -> {
                    binding.cardDinner.visibility = View.VISIBLE
                    binding.cardDinner.bindMeal(meal)
                }
            }
        }
    }

    /**
     * 更新页面状态区域的显示，根据食谱状态切换对应的视图可见性
     */
    fun updateStatusViews() {
        // Any status other than 0, 1 or -1 matches no branch and leaves every view as it was.
        when (recipeDataBean.status) {
            0 -> {
                binding.llDishPlans.visibility = View.GONE
                binding.llGenerationFailed.visibility = View.GONE
                binding.tvPlanGenerating.visibility = View.GONE
                binding.tvReplan.visibility = View.GONE
                binding.llCheckIn.visibility = View.GONE
                // A relatedId of 0 shows only the generating text; any other value shows the
                // updating area and starts its looping animation.
                if (recipeDataBean.relatedId == 0L) {
                    binding.tvPlanGenerating.visibility = View.VISIBLE
                } else {
                    binding.llPlanUpdating.visibility = View.VISIBLE
                    playUpdatingAnim()
                }
            }
            1 -> {
                binding.llDishPlans.visibility = View.VISIBLE
                binding.llPlanUpdating.visibility = View.GONE
                binding.llGenerationFailed.visibility = View.GONE
                binding.tvPlanGenerating.visibility = View.GONE
                binding.tvReplan.visibility = View.VISIBLE
                binding.llCheckIn.visibility = View.VISIBLE
                showMealCards(recipeDataBean)
                // The scan animation started by the image listener runs only until a result
                // arrives.
                stopScanAnim()
            }
            -1 -> {
                binding.llDishPlans.visibility = View.GONE
                binding.llPlanUpdating.visibility = View.GONE
                binding.tvPlanGenerating.visibility = View.GONE
                binding.llGenerationFailed.visibility = View.VISIBLE
                binding.tvReplan.visibility = View.VISIBLE
                binding.llCheckIn.visibility = View.GONE
                // Only a failure with finishReason 2 asks the user to re-enter. updateRecipeData
                // keeps that reason because it replaces the bean whenever the reason is not -1.
                if (recipeDataBean.finishReason == 2) {
                    showPleaseReenterDialog()
                }
                stopScanAnim()
            }
        }
    }

    /**
     * 显示变更提示弹窗，确认后同步所选食物
     * @param ids 已选中的食物 ID
     * @param list 按 ID 过滤后的餐食推荐列表
     */
    fun showChangeDialog(ids: String, list: List<FoodsRecommend>) {
        // The "no" button is given the confirm text and runs the sync; the "yes" button is given
        // the cancel text and only dismisses.
        val dialog = YmDialogYesNo(this, ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message))
        dialog.setBtnNoText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure)) { view, id ->
            view.dismiss()
            vm.syncCheckedFoods(ids, list)
        }
        dialog.setBtnYesText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { view, _ ->
            view.dismiss()
        }
        dialog.show()
    }

    /**
     * 打卡：根据食谱构建餐食推荐列表并打开食物选择弹层
     */
    private fun showCheckInDialog() {
        // Builds one FoodsRecommend per meal, in meal order. Its calory is the sum of each dish's
        // totalCalory after toInt(); for example, dishes of 150 and 230 give 380. Each dish
        // becomes a Food that carries the meal's type.
        val data = NewTargetRecommendSportFoodBean()
        val foodsRecommendList = mutableListOf<FoodsRecommend>()
        recipeDataBean.meals.forEach { meal ->
            val foodsRecommend = FoodsRecommend()
            foodsRecommend.mealType = meal.mealType
            var totalCalory = 0
            meal.dishes.forEach {
                totalCalory += it.totalCalory.toInt()
            }
            foodsRecommend.calory = totalCalory
            val foodsList = mutableListOf<Food>()
            meal.dishes.forEach {
                val food = Food()
                food.id = it.id.toInt()
                food.foodId = it.foodId.toInt()
                food.mealType = meal.mealType
                food.name = it.name
                food.imgUrl = it.imgUrl
                food.calory = it.totalCalory.toInt()
                food.util = it.unit
                food.quantity = it.quantity
                foodsList.add(food)
            }
            foodsRecommend.food = foodsList
            foodsRecommendList.add(foodsRecommend)
        }
        data.foodsRecommend = foodsRecommendList
        // The picker reports the chosen ids as one string. These are filtered against the list
        // built here, so only foods from this recipe are synced.
        BodyLocator.resolve(CoreProvidedType)
            .showSyncFoodDialog(supportFragmentManager, data, true, object :
                FoodSelectTransfer {
                override fun onFoodsSelected(foodIds: String) {
                    val filterFoods = vm.filterFoodsByIds(foodIds, foodsRecommendList)
                    // The lookup uses the recipe's date. A found fast card triggers a confirm
                    // dialog, which is skipped if the page is finishing; otherwise the foods sync
                    // at once. bind shows the success dialog when syncDoneLiveData emits.
                    vm.fetchPunchFoods(recipeDataBean.dateNum, filterFoods, object : GenerateDishDetailViewModel.SyncCallback {
                        override fun onFastCardFound() {
                            if (!isFinishing) {
                                showChangeDialog(foodIds, filterFoods)
                            }
                        }

                        override fun onNoFastCard() {
                            vm.syncCheckedFoods(foodIds, filterFoods)
                        }
                    })
                }
            })
    }

    /**
     * 播放打字机效果的 AI 描述文字动画
     */
    fun playTypewriterText() {
        // The description is rebuilt on each header refresh, so the typing restarts from the
        // beginning.
        val text: SpannableString = SpannableString(getString(com.fenvatia.haoqing.health.R.string.any_ingredients_ai_desc))

        binding.typewriter.setTextWithTypewriter(text)
        binding.typewriter.setLineSpacingExtraDp(8f)
        // Both gradient stops use the same theme color, so the text is drawn in one uniform color.
        binding.typewriter.setGradientColors(intArrayOf(
            ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color),
            ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
        ))
        // startTyping gets 100 while the plan is generating and 0 once it has finished or failed.
        if (recipeDataBean.status == 0) {
            binding.typewriter.startTyping(100L)
        } else {
            binding.typewriter.startTyping(0L)
        }
    }

    private fun playScanAnim() {
        // This can be called from an image-load callback after the page has begun closing, so it
        // does nothing then.
        if (isFinishing) return
        binding.apply {
            // The file is loaded only when nothing is playing, so repeated load callbacks do not
            // restart the animation. A libpag repeat count of 0 loops until stopScanAnim.
            if (!scanAnimView.isPlaying) {
                scanAnimView.setComposition(PAGFile.Load(assets, "pag/scan/scan_code_anim.pag"))
                scanAnimView.setRepeatCount(0)
                scanAnimView.play()
            }
            scanAnimView.visibility = View.VISIBLE
        }
    }

    private fun stopScanAnim() {
        binding.apply {
            if (scanAnimView.isPlaying) {
                scanAnimView.stop()
            }
            scanAnimView.visibility = View.GONE
        }
    }

    /**
     * Visibility is left to updateStatusViews, which shows the updating area before calling this.
     * The play guard matches the one in playScanAnim.
     */
    fun playUpdatingAnim() {
        binding.apply {
            if (isFinishing.not() && !updatingAnimView.isPlaying) {
                updatingAnimView.setComposition(PAGFile.Load(assets, "pag/health/any_ingredients_updating.pag"))
                updatingAnimView.setRepeatCount(0)
                updatingAnimView.play()
            }
        }
    }

    /**
     * Only stops playback and leaves visibility unchanged; onDestroy calls it.
     */
    fun stopUpdatingAnim() {
        binding.apply {
            if (updatingAnimView.isPlaying) {
                updatingAnimView.stop()
            }
        }
    }


    /**
     * Order matters: the bean is read before setupListeners, refreshHeader and updateStatusViews,
     * which all use it. Polling starts only for a plan still generating, and the observers then
     * apply the view model's results.
     */
    override fun bind() {
        FileLogger.debug("GenerateDishDetailActivity", "onCreate()")
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        recipeDataBean = intent?.getSerializableExtra("key_recipe_data") as RecipeDataBean

        setupListeners()
        refreshHeader()
        updateStatusViews()
        if (recipeDataBean.status == 0) {
            vm.pollGenerateStatus(recipeDataBean)
        }

        observe(this, vm.recipeLiveData) {
            // A null emission makes the non-null assertion throw; any other value is merged and
            // redrawn.
            updateRecipeData(it!!)
            updateStatusViews()
        }

        observe(this, vm.syncDoneLiveData) {
            // The success dialog is opened with dateNum converted to Int as its CustomDate.
            RecipeDialogs.shared.showSyncFoodSuccessDialog(CustomDate(recipeDataBean.dateNum.toInt()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Both animations loop until stopped, so they are stopped when the page is destroyed.
        stopScanAnim()
        stopUpdatingAnim()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FileLogger.debug("GenerateDishDetailActivity", "onNewIntent()")
        // A new intent replaces the bean outright instead of merging it, then reruns the same
        // refresh and polling steps as bind. Listeners are not set again because they read the
        // field when tapped.
        this.recipeDataBean = intent.getSerializableExtra("key_recipe_data") as RecipeDataBean
        refreshHeader()
        updateStatusViews()
        if (recipeDataBean.status == 0) {
            vm.pollGenerateStatus(recipeDataBean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeDataBeanEvent(event: HealthDataHolder.RecipeHolder) {
        updateRecipeData(event.recipeData)
        updateStatusViews()
        if (event.recipeData.status == 0) {
            vm.pollGenerateStatus(recipeDataBean)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        FileLogger.debug("GenerateDishDetailActivity", "onRestoreInstanceState()")
        // Replaces the current bean with the copy saved by onSaveInstanceState under the same key
        // as the intent extra, then refreshes and resumes polling.
        this.recipeDataBean = savedInstanceState.getSerializable("key_recipe_data") as RecipeDataBean
        refreshHeader()
        updateStatusViews()
        if (recipeDataBean.status == 0) {
            vm.pollGenerateStatus(recipeDataBean)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FileLogger.debug("GenerateDishDetailActivity", "onSaveInstanceState()")
        // Saves the current bean, including any merged status, under the key that
        // onRestoreInstanceState reads.
        outState.putSerializable("key_recipe_data", recipeDataBean)
    }

    /**
     * Tells the base activity which view model class backs vm.
     */
    override fun viewModelClass(): Class<GenerateDishDetailViewModel> {
        return GenerateDishDetailViewModel::class.java
    }

    /**
     * 显示"重新录入"提示弹窗，用户确认后关闭当前页面，
     * 并在下一个页面恢复时弹出生成弹窗
     */
    fun showPleaseReenterDialog() {
        // A confirm-only tip that a tap outside does not close.
        BottomTipDialog
            .newWithCheckListener(
                title = getString(com.fenvatia.haoqing.base.view.R.string.tips),
                desc = getString(com.fenvatia.haoqing.health.R.string.any_ingredients_please_reenter),
                confirmText = getString(com.fenvatia.haoqing.base.view.R.string.sure),
                cancelEnable = false,
                dialogCancelEnable = false,
                confirmListener = object : ConfirmCallback {
                    // finish runs before registering, so this finishing page fails the callback's
                    // isFinishing check and the generate dialog opens on whichever activity
                    // resumes next.
                    override fun onConfirm() {
                        finish()
                        registerLifecycleCallback()
                    }
                }
            ).show(supportFragmentManager, "pleaseReenterDialog")
    }
}
