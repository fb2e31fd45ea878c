/*
 * Shows the user's current weight-target plan: a header with plan type, progress and start,
 * current and goal weights, a swipeable week calendar, and one RecyclerView that switches between
 * a food-recommendation adapter and a sport adapter. Data flows onCreate → initData →
 * presenter.loadPlanData → refreshPlanData, which stores newTargetBean, reads the latest weight
 * chart, draws the header and asks loadRecommend for selectedDate; the presenter then calls
 * refreshRecommend, which caches recommendBean and fills both adapters. Date clicks, EventBus
 * events, recipe changes and onResume after a stop all call loadRecommend again for the selected
 * day and current weight. Three guide flows share the groupTargetChangeTips overlay and tipIndex;
 * each runs at most once per instance and does nothing while the overlay is already visible.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityNewVelroNoHomeBinding
import com.fenvatia.scale.expendfunction.appendText
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.bean.WeightChart
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.cydetor.CydeTorHelper
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.detail.NewTrainDetailActivity
import com.fenvatia.scale.ui.activity.cydetor.home.TrainCourseHelper
import com.fenvatia.scale.ui.activity.health.home.HealthPunchHomeActivity
import com.fenvatia.scale.ui.activity.main.recipe.RecipeDialogHelper
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.scale.ui.activity.main.recipe.home.RecipeListActivity
import com.fenvatia.scale.ui.activity.newtarge.NewTargetDetailActivity
import com.fenvatia.scale.ui.activity.newtarge.NewTargetKeepDetailActivity
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPlanCalendarLayout
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator
import com.fenvatia.scale.ui.activity.newtarge.history.TargetHistoryActivity
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetKeepActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.ui.view.ExpandableTextView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionSheetDialog
import unnamed.AnalyticsTracker
import app.registry.ServiceRegistry
import unnamed.BodyIndexCalculator2
import unnamed.DeviceManager
import unnamed.EventMessages
import unnamed.WeightChartDao2
import unnamed.WeightInfoDao

/**
 * The view side of the target-home contract: the presenter answers through the overridden
 * callbacks below, and the week calendar reports day taps through onDateClick.
 */
class NewTargetHomeActivity : BaseMVPViewBindingActivity<NewTargetHomePresenter, ActivityNewVelroNoHomeBinding>(),
    NewTargetHomeContract.View,
    NewTargetPlanCalendarLayout.DateClickListener {

    // 饮食推荐适配器
    private val foodAdapter by lazy { FoodAdapter() }

    // 运动推荐适配器，传入该页面的选中日期
    private val sportAdapter by lazy {
        // Lazy, so the adapter receives whatever selectedDate holds on first access; later date
        // changes reach it only through setSelectDate in refreshRecommend.
        NewTargetSportAdapter(selectedDate).apply {
            setEmptyView(R.layout.item_home_train_list_empty)
        }
    }

    // 周历适配器
    private val weekCalendarAdapter by lazy { WeekCalendarAdapter(this) }

    private var weightUnit: EnumWeightUnit = EnumWeightUnit.UNIT_JING
    /**
     * Unit name appended to every weight text; it is filled from UserManager in refreshPlanData
     * before any weight span is built.
     */
    private var unit = ""

    // 当前选中的日期
    private var selectedDate: Int = DateUtils2.toDateNum(Date())

    /**
     * Value that initData puts into recipeName before the first recommendation arrives.
     */
    private val defRecipeName: String by lazy { "" }
    /**
     * Cleared at the end of the first refreshRecommend, so the change-recipe tip is considered
     * only for the first result.
     */
    private var firstRecommend = true // 首次进入页面，更新饮食方案置用
    // 当前选中的Tab (0: 饮食, 1: 运动)
    private var currentTab = TAB_FOOD
    /**
     * Latest charted weight, or the plan's startWeight when no chart exists. It is kept
     * unconverted: display code runs it through DensityUtil2.convertWeight, and loadRecommend
     * receives the raw value.
     */
    private var currentWeight = 0f

    /**
     * Last result passed to refreshRecommend. It stays null until the first one arrives, and while
     * it is null showFoodOrSport skips the refill and showPlanDayCalendar does nothing.
     */
    private var recommendBean: NewTargetRecommendSportFoodBean? = null
    /**
     * Latest weight-chart row read in refreshPlanData; when it is null showChangePlanPage stops
     * with a toast, and showChangeWeightPage leaves the plan's current weight and BMI as they are.
     */
    private var weightChart: WeightChart? = null
    /**
     * Recipe name shown in the food header; each refreshRecommend replaces it, and
     * useOrChangeRecipe hands it to the presenter.
     */
    private var recipeName = ""

    /**
     * Swaps which adapter the single RecyclerView shows according to currentTab, then refills both
     * adapters from the cached recommendBean, so a tab switch needs no reload.
     */
    private fun showFoodOrSport() {
        when (currentTab) {
            TAB_FOOD -> {
                // rvRecommend显示饮食列表
                binding.rvRecommend.adapter = foodAdapter
                // Runs on every switch to the food tab; initFoodHeaderAndFooter removes the old
                // header and footer first, so they never stack. It returns early while
                // newTargetBean is null, so the first header appears only after refreshPlanData
                // calls setupRecyclerView.
                initFoodHeaderAndFooter()
            }

            TAB_SPORT -> {
                // rvRecommend显示运动列表
                binding.rvRecommend.adapter = sportAdapter
            }
        }

        // 使用缓存直接刷新
        recommendBean?.let { recommendBean ->
            if (recommendBean.foodsRecommend.isEmpty()) {
                foodAdapter.setNewData(null)
                foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
            } else {
                foodAdapter.setRecipeInfo(recommendBean.getRecipeCategory(), recommendBean.getTimePeriod())
                foodAdapter.setNewData(recommendBean.getFoodsRecommend())
            }

            // Three outcomes for the sport list: an empty list gives the plain empty view; a first
            // item whose statuss is 2 or 3 gives the skip layout with the plan name; anything else
            // shows the list. Only the first item's statuss decides.
            if (recommendBean.sport.isEmpty()) {
                sportAdapter.setNewData(null)
                sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
            } else if (recommendBean.sport.isNotEmpty() && recommendBean.sport[0] != null && (recommendBean.sport[0].statuss == 3 || recommendBean.sport[0].statuss == 2)) {
                sportAdapter.setNewData(null)
                sportAdapter.setEmptyView(R.layout.item_home_train_list_skip)
                // Posted so the name lookup runs after the skip layout has been attached to the
                // list; setSkipPlanName checks trainplanName for null itself.
                sportAdapter.emptyLayout?.post {
                    setSkipPlanName(recommendBean)
                }
            } else {
                sportAdapter.setNewData(recommendBean.sport)
            }
        }
    }

    /**
     * Searches the RecyclerView's current children for emptyPlanNameTv. When the sport adapter's
     * skip layout is not attached, for example while the food tab is showing, the lookup finds
     * nothing and the text stays unset.
     */
    private fun setSkipPlanName(recommendBean: NewTargetRecommendSportFoodBean) {
        recommendBean.trainplanName?.let {
            val foodNameTv = binding.rvRecommend.findViewById<TextView>(R.id.emptyPlanNameTv)
            foodNameTv?.text = it
        }
    }


    /**
     * Acts only when the latest body record has fat > 0. The banner's visibility then follows the
     * stored show-BMI flag. Tapping the text requests a preview plan for selectedDate, which the
     * presenter delivers to showPreviewPlan. Closing the banner clears the flag. With no record,
     * or with fat at 0, the banner keeps its current visibility.
     */
    private fun refreshBmiTips() {
        val lastBody = WeightInfoDao(this).getLastWeightInfo(UserManager.getInstance().user.userId)
        lastBody?.let { lastBody ->
            val biCalculator = BodyIndexCalculator2(lastBody, UserManager.getInstance().user)
            if (lastBody.fat > 0) { // 测试过体脂
                // The flag is set to true by the first-fat guide's skip button and the preview
                // dialog's third listener. It is set to false by
                // refreshByAcceptExtraFoodRecommend, by the close button and on entry from plan
                // set or change.
                binding.bmiTipsLayout.visibility = if (ServiceRegistry.getInstance().config.isShowBmiTips()) View.VISIBLE else View.GONE
                binding.bmiTipsTv.text = String.format(getString(R.string.target_home_bmi_tips), biCalculator.bodyIndex.indexBmiName, biCalculator.bodyIndex.indexFatName)
                binding.bmiTipsTv.click {
                    mPresenter?.loadPreviewPlan(selectedDate)
                }
                binding.bmiTipsCloseIv.click {
                    ServiceRegistry.getInstance().config.setShowBmiTips(false)
                    binding.bmiTipsLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The header and footer views below are null until the first initFoodHeaderAndFooter. Each
     * rebuild replaces them, so later writes always reach the header and footer currently
     * attached.
     */
    private var foodTotalCalorieTitle: TextView? = null
    private var calorieView: TextView? = null
    private var syncFoodView: TextView? = null
    private var healthPunchView: TextView? = null
    private var footerView: View? = null
    private var recipeNameView: TextView? = null
    /**
     * Plan loaded by refreshPlanData; most header and tip methods return early while it is null.
     */
    private var newTargetBean: NewTargetBean? = null

    /**
     * 更新饮食title
     */
    private fun updateFoodTitle(executionDayType: Int) {
        // An executionDayType of 2 selects the alternative title string; any other value,
        // including the 0 used when no recommendation is cached, selects the default.
        foodTotalCalorieTitle?.text = if (executionDayType == 2) {
            getString(R.string.fast_diet_newtarget_days_title)
        } else {
            getString(R.string.new_target_food_total_calorie_title)
        }

    }


    /**
     * 更新Tab选中状态
     */
    private fun updateTabSelection(tab: Int) {
        // The selected tab gets the bold face and the other tab the normal one; both tabs are
        // restyled on every call.
        var fontFamily = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        var fontFamily2 = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // Set before showFoodOrSport because that method picks the adapter from currentTab.
        currentTab = tab
        showFoodOrSport()
        // 更新饮食Tab
        binding.tvRecommendFood.isSelected = (tab == TAB_FOOD)
        binding.tvRecommendFood.typeface = if (tab == TAB_FOOD) fontFamily else fontFamily2
        binding.indicatorFood.visibility = if (tab == TAB_FOOD) View.VISIBLE else View.GONE

        // 更新运动Tab
        binding.tvRecommendSport.isSelected = (tab == TAB_SPORT)
        binding.tvRecommendSport.typeface = if (tab == TAB_SPORT) fontFamily else fontFamily2
        binding.indicatorSport.visibility = if (tab == TAB_SPORT) View.VISIBLE else View.GONE

    }


    /**
     * Created on the first showPreviewPlan and reused afterwards, so its listeners are attached
     * only once.
     */
    private var previewDialog: NewTargetPlanPreviewDialog? = null
    /**
     * Preview result captured when the dialog opens; the confirm flow passes it to
     * refreshRecommend.
     */
    private var previewBean: NewTargetRecommendSportFoodBean? = null
    /**
     * Set by the first onStop, so onResume reloads recommendations only when the page returns to
     * the front, not on the first start, where refreshPlanData already requests them.
     */
    private var resumed = false
    private var changeTipShown = false
    private var targetGuideShown = false

    /**
     * Called at the end of every refreshRecommend, but changeTipShown is set before any data
     * check, so the first call uses up the chance even when it returns early for lack of data. It
     * needs a body record with fat, a passing tip-time check, at least one bound scale, recipeType
     * 1 and a protein or muscle index equal to 1. It then shows the first tip text with an OK
     * button that hides the overlay.
     */
    private fun showAbnormalBodyGuideMan(recommendBean: NewTargetRecommendSportFoodBean) {
        if (binding.groupTargetChangeTips.visibility == View.VISIBLE) {
            return
        }
        if (changeTipShown) {
            return
        }
        changeTipShown = true
        val lastBody = WeightInfoDao(this).getLastWeightInfo(UserManager.getInstance().user.userId) ?: return
        if (lastBody.fat == 0f) {
            return
        }
        val biCalculator = BodyIndexCalculator2(lastBody, UserManager.getInstance().user)
        val indexProtain = biCalculator.bodyIndex.indexProtein
        val indexMuscle = biCalculator.bodyIndex.indexMuscle
        val tipList: MutableList<String> = ArrayList()
        // When neither index equals 1, this tip-time write happens before the isTipShowAfter check
        // below.
        if (indexProtain != 1 && indexMuscle != 1) {
            ServiceRegistry.getInstance().config.setTipTime(System.currentTimeMillis(), true)
        }

        if (!ServiceRegistry.getInstance().config.isTipShowAfter(System.currentTimeMillis() + 1)) {
            return
        }
        if (DeviceManager.getScaleBindList().isEmpty()) return

        if (recommendBean.recipeType != 1) {   // 营养建议提示修改;
            return
        }

        // Each index equal to 1 adds its label to tipList and is reported to the tracker. Example:
        // protein 1 and muscle 2 give a tipList holding only the protein label.
        if (indexProtain == 1) {
            SensorsTracker.getInstance().trackTips("蛋白质", "偏低")
            tipList.add("蛋白质")
        }
        if (indexMuscle == 1) {
            SensorsTracker.getInstance().trackTips("肌肉", "偏低")
            tipList.add("肌肉")
        }
        if (tipList.isEmpty()) return
        val list = NewTargetTipsHelper.getAbnormalBodyTips(tipList)
        if (list.isNullOrEmpty()) return

        // Only the first text is shown; this flow has no next button, so any further entries in
        // the list are never displayed.
        tipIndex = 0
        binding.groupTargetChangeTips.visibility = View.VISIBLE
        binding.tvTargetHomeTips.text = list[0]

        binding.tvTargetTipsPreview.visibility = View.VISIBLE
        binding.tvTargetTipsPreview.text = getString(R.string.ok)

        // The presenter records the tip as shown for this plan id, and the tip time below is
        // written with false.
        newTargetBean?.let {
            mPresenter?.markTipsShown(it.planId)
        }  // 记录弹窗展示过

        ServiceRegistry.getInstance().config.setTipTime(System.currentTimeMillis(), false)

        binding.tvTargetTipsPreview.click {
            binding.groupTargetChangeTips.visibility = View.GONE
        }
    }

    /**
     * Reads the global targetPlanTips array: index 0 holds the warning text, and index 1 equal to
     * "1" adds the arrow and a click that opens the weight-change page. The array must therefore
     * hold at least two entries. The warning layout is shown only when the plan has hasAddWeight
     * == 1 and the text is not empty; every other case hides it.
     */
    private fun showChangeTip() {
        // 若存在异常提醒
        val bean = newTargetBean
        if (MainApplication.targetPlanTips != null) {
            if (bean != null && bean.hasAddWeight == 1) {
                val targetPlanTips = MainApplication.targetPlanTips
                val warningTip = targetPlanTips[0]
                val showChange = targetPlanTips[1]
                if (StringUtils.isNotEmpty(warningTip)) {
                    binding.tvTargetPlanProgressTips.setTipsText(warningTip).refresh()
                    binding.layoutTargetPlanWarning.visibility = View.VISIBLE
                } else {
                    binding.layoutTargetPlanWarning.visibility = View.GONE
                }
                if (showChange != null && showChange == "1") {
                    binding.ivChangeTipsArrow.visibility = View.VISIBLE
                    binding.layoutTargetPlanWarning.click {
                        showChangeWeightPage()
                    }
                } else {
                    binding.ivChangeTipsArrow.visibility = View.GONE
                }
            } else {
                binding.layoutTargetPlanWarning.visibility = View.GONE
            }
        } else {
            binding.layoutTargetPlanWarning.visibility = View.GONE
        }
    }

    private var tipsShownFat = false
    /**
     * Run from onCreate when fromType is FROM_TYPE_MAIN_FIRST_HAS_FAT_FOR_4_0, usually before the
     * plan has loaded; it needs only the tips helper and config. The skip button turns the BMI
     * banner back on and redraws it. The preview button asks for a preview plan for selectedDate.
     */
    private fun showFirstHasFatFor4GuidMan() {
        if (binding.groupTargetChangeTips.visibility == View.VISIBLE) {
            return
        }
        if (tipsShownFat) {
            return
        }

        tipsShownFat = true
        val list = NewTargetTipsHelper.getFirstHasFatTips()
        if (list.isNullOrEmpty()) return

        tipIndex = 0
        binding.groupTargetChangeTips.visibility = View.VISIBLE
        binding.tvTargetHomeTips.text = list[0]

        binding.tvTargetTipsCancel.visibility = View.VISIBLE
        binding.tvTargetTipsCancel.text = getString(R.string.target_home_common_tips_skip)
        binding.tvTargetTipsCancel.click {
            ServiceRegistry.getInstance().config.setShowBmiTips(true)
            refreshBmiTips()
            binding.groupTargetChangeTips.visibility = View.GONE
        }

        binding.tvTargetTipsPreview.visibility = View.VISIBLE
        binding.tvTargetTipsPreview.click {
            mPresenter?.loadPreviewPlan(selectedDate)
            binding.groupTargetChangeTips.visibility = View.GONE
        }
    }

    // 更新保持方案
    private fun showKeepChangeTip() {
        val bean = newTargetBean ?: return
        if (currentWeight > bean.maxWeight || currentWeight < bean.minWeight) {
            binding.tvTargetPlanProgressTips.setTipsText(getString(R.string.new_target_keep_out_tips)).refresh()
            binding.layoutTargetPlanWarning.visibility = View.VISIBLE
            binding.ivChangeTipsArrow.visibility = View.VISIBLE
        } else {
            binding.layoutTargetPlanWarning.visibility = View.GONE
            binding.ivChangeTipsArrow.visibility = View.GONE
        }

        binding.layoutTargetPlanWarning.click {
            showChangePlanPage()
        }
    }

    /**
     * Opens the food-sync dialog for the cached recommendation. A non-empty selection of food ids
     * goes to the presenter together with the current recommended foods, and the dialog is
     * dismissed. The presenter answers with syncFood or syncFoodFailure. An empty selection leaves
     * the dialog open.
     */
    private fun showPlanDayCalendar() {
        if (recommendBean == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("NewTargetSyncFoodDialogFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        val newTargetSyncFoodDialogFragment = NewTargetSyncFoodDialogFragment.newInstance(recommendBean!!)
        newTargetSyncFoodDialogFragment.setSelectedFoodListener(object : EvnoVelCallback {
            override fun onFoodSelected(foodIds: String) {
                if (foodIds.isEmpty()) {
                    return
                }
                // Reads recommendBean at selection time, which may be a newer result than the one
                // the dialog was built from.
                mPresenter.syncFoodToDiet(foodIds, recommendBean!!.foodsRecommend)

                newTargetSyncFoodDialogFragment.dismiss()
            }

        })

        newTargetSyncFoodDialogFragment.show(supportFragmentManager, "NewTargetSyncFoodDialogFragment")
    }

    /**
     * Maps the sport adapter's current items to CourseBeans in the same order, each with startDate
     * set to selectedDate and trainTime taken from duration. onSportItemClick relies on that order
     * because it passes the tapped position as the index into this list.
     */
    private fun buildCourseList(): MutableList<CourseBean> {
        val courseBeanList = mutableListOf<CourseBean>()
        for (sport in sportAdapter.data) {
            val courseBean = CourseBean()
            courseBean.courseName = sport.name
            courseBean.courseNo = sport.courseNo
            courseBean.userTrainId = sport.userTrainId
            courseBean.userTrainCourseId = sport.userTrainCourseId
            courseBean.statuss = sport.statuss
            courseBean.level = sport.level
            courseBean.fatBurning = sport.fatBurning
            courseBean.trainTime = sport.duration
            courseBean.startDate = selectedDate
            courseBeanList.add(courseBean)
        }
        return courseBeanList
    }

    /**
     * Reached only from the warning click that showChangeTip attaches, and that click exists only
     * when newTargetBean is non-null. The latest chart's BMI and weight are copied into the plan
     * before the set page opens in mode 1.
     */
    private fun showChangeWeightPage() {
        AnalyticsTracker.track("c_changeweight_change_click")
        if (weightChart != null) {
            newTargetBean!!.currBmi = weightChart!!.bmi
            newTargetBean!!.currWeight = weightChart!!.weight
        }

        NewTargetSetActivity.startActivity(this, 1)
    }

    /**
     * The keep-plan settings need a measured weight, so without chart data only a toast is shown.
     */
    private fun showChangePlanPage() {
        AnalyticsTracker.track("c_maintainweight_change_click")
        if (weightChart == null) {
            showToast("当前无体重数据，请先去添加体重哦～")
            return
        }

        NewTargetSetKeepActivity.startActivity(this)
    }

    /**
     * Builds "value\nlabel(unit)": type 0 uses the start weight, 1 the current weight and any
     * other value the goal weight, each passed through convertWeight. Types 0 and 2 need
     * newTargetBean. Example: value 60.5 with unit kg gives "60.5\n<label>(kg)", and the 28sp
     * colour spans cover its first four characters.
     */
    private fun getWeightSpan(type: Int): SpannableStringBuilder {
        val absoluteSizeSpan1 = AbsoluteSizeSpan(DensityUtil2.sp2px(28f))
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.menstrual_text_color))
        val weightValue: Float
        val str: String

        if (type == 0) {
            weightValue = DensityUtil2.convertWeight(newTargetBean!!.startWeight)
            str = getString(R.string.new_target_start_weight_title)
        } else if (type == 1) {
            weightValue = DensityUtil2.convertWeight(currentWeight)
            str = getString(R.string.new_target_current_weight_title)
        } else {
            weightValue = DensityUtil2.convertWeight(newTargetBean!!.planEndWeight)
            str = getString(R.string.new_target_goal_weight_title)
        }

        val spannableStringBuilder = SpannableStringBuilder(weightValue.toString()).append("\n").append(str).append("($unit)")

        spannableStringBuilder.setSpan(absoluteSizeSpan1, 0, weightValue.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan1, 0, weightValue.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }

    private fun initFoodHeaderAndFooter() {
        if (newTargetBean == null) {
            return
        }
        // 清除所有HeaderView和FooterView
        foodAdapter.removeAllHeaderView()
        foodAdapter.removeAllFooterView()

        // 添加HeaderView
        val headerView = layoutInflater.inflate(R.layout.item_target_food_header, binding.rvRecommend, false)

        foodTotalCalorieTitle = headerView.findViewById(R.id.tv_food_total_calorie_title)
        calorieView = headerView.findViewById(R.id.tv_food_total_calorie)
        calorieView?.typeface = FontUtils.getNumberTypeface(this)
        updateFoodTitle(recommendBean?.executionDayType ?: 0)
        // Sums the calories of whatever the food adapter holds at build time; refreshRecommend
        // later overwrites this text with the sum of the new list.
        calorieView?.text = foodAdapter.data.sumOf { it.calory }.toString()

        val recommendText = getString(R.string.new_target_food_desc_title)
        recipeNameView = headerView.findViewById(R.id.tv_target_food_type)
        recipeNameView?.text = recipeName

        val changeRecipeTv: TextView = headerView.findViewById(R.id.tv_change_recipe)
        changeRecipeTv.setTextColor(resources.getColor(R.color.skin_new_theme_blue))
        changeRecipeTv.click {
            RecipeListActivity.start(this@NewTargetHomeActivity)
            SensorsTracker.getInstance().trackRecipe("体重目标")
        }

        val tvDesc: ExpandableTextView = headerView.findViewById(R.id.tv_target_food_type_desc)
        tvDesc.maxLines = 2
        // Measuring width for the expandable text: screen width minus 96dp.
        tvDesc.initWidth(DensityUtil2.getScreenWidth() - DensityUtil2.dp2px(96f))
        tvDesc.setCloseSuffix(" 收起")
        tvDesc.setHasAnimation(true)
        tvDesc.setOpenSuffix(resources.getString(R.string.course_detail_desc_more))
        tvDesc.setOpenSuffixColor(resources.getColor(R.color.skin_new_theme_blue))
        tvDesc.setCloseSuffixColor(resources.getColor(R.color.skin_new_theme_blue))
        tvDesc.setOnClickListener { }
        tvDesc.setOpenAndCloseCallback(ExpandStateListener())

        // The description is a fixed string resource, not text from the recommendation.
        tvDesc.setOriginalText(recommendText)


        // 添加View到adapter
        foodAdapter.addHeaderView(headerView)

        // 添加FooterView
        footerView = layoutInflater.inflate(R.layout.item_target_food_footer, binding.rvRecommend, false)

        syncFoodView = footerView!!.findViewById<TextView>(R.id.tv_target_sync_food)
        // Food sync and health punch are enabled only when the selected day is today; onDateClick
        // updates both for later date changes.
        syncFoodView!!.isEnabled = selectedDate == DateUtils2.getTodayDateNum()
        syncFoodView!!.click {
            showPlanDayCalendar()
        }

        healthPunchView = footerView!!.findViewById<TextView>(R.id.tv_target_health_punch_card)
        healthPunchView!!.isEnabled = selectedDate == DateUtils2.getTodayDateNum()
        healthPunchView!!.click {
            HealthPunchHomeActivity.to(this@NewTargetHomeActivity, 0)
        }

        foodAdapter.addFooterView(footerView!!)
    }

    /**
     * Starts the plan load; the presenter answers with refreshPlanData or getPlanDataError. The
     * warning view is styled here, before any tip text is set on it.
     */
    private fun initData() {

        recipeName = defRecipeName
        mPresenter.loadPlanData()

        binding.tvTargetPlanProgressTips.setTipsTextColor(Color.WHITE)
        binding.tvTargetPlanProgressTips.setTipsTextSize(13)
        binding.tvTargetPlanProgressTips.setHighlightColor(ContextCompat.getColor(this, R.color.menstrual_desc_color_70))
    }

    /**
     * 更新方案类型 0 增重 1 减重 其他 维持
     */
    private fun updatePlanType() {
        // Target type 0 (increase) and 1 (reduce) show the progress group with week info. Every
        // other value uses the keep layout and its day count.
        val bean = newTargetBean ?: return

        val targetType = bean.targetType
        var isHasPlan = true

        if (targetType == 0) { // 增重
            binding.tvTargetPlanType.setText(R.string.new_target_increase_plan_title)
            binding.groupIncreaseReduceWeight.visibility = View.VISIBLE
            binding.progressNewTargetKeepPlan.visibility = View.GONE
            binding.tvTargetPlanTotalType.setText(R.string.new_target_detail_home_total_target_up)
        } else if (targetType == 1) { // 减重
            binding.tvTargetPlanType.setText(R.string.new_target_reduce_plan_title)
            binding.groupIncreaseReduceWeight.visibility = View.VISIBLE
            binding.progressNewTargetKeepPlan.visibility = View.GONE
            binding.tvTargetPlanTotalType.setText(R.string.new_target_detail_home_total_target_down)
        } else { // 维持
            binding.tvTargetPlanType.setText(R.string.new_target_keep_plan_title)
            binding.groupIncreaseReduceWeight.visibility = View.GONE
            binding.progressNewTargetKeepPlan.visibility = View.VISIBLE
            isHasPlan = false
        }

        if (isHasPlan) {  // 增重或减重
            val weekGoals = newTargetBean!!.weekGoals

            // Without weekGoals the plan counts as one week. Example: 8 week goals and a current
            // week of 2 from TargetCalculator give "第 3/8 周", because the shown week is the
            // calculator's value plus one.
            val planContinuousInt = if (weekGoals.isNullOrEmpty()) 1 else newTargetBean!!.weekGoals.size
            val planEndDiffDay: Int = DateUtils2.daysBetween(newTargetBean!!.planEndDate, DateUtils2.getTodayDateNum())  // 天
            val currPlanWeek = TargetCalculator.getCurrentWeek(newTargetBean) + 1
            binding.tvTargetPlanProgressInfo
                .appendText("第 ")
                .appendText(currPlanWeek.toString(), 0, 17f, null, true)
                .appendText("/$planContinuousInt 周,还有${planEndDiffDay}天")
            showChangeTip()

            binding.tvStartWeight.typeface = FontUtils.getNumberTypeface(this)
            binding.tvCurrentWeight.typeface = FontUtils.getNumberTypeface(this)
            binding.tvGoalWeight.typeface = FontUtils.getNumberTypeface(this)
            binding.tvTargetPlanTotalWeight.typeface = FontUtils.getNumberBoldTypeface(this)
            // Runs before the span texts below; both read currentWeight and unit.
            updateWeightProgress()

            binding.tvStartWeight.text = getWeightSpan(0)
            binding.tvCurrentWeight.text = getWeightSpan(1)
            binding.tvGoalWeight.text = getWeightSpan(2)
        } else { // 维持
            val endDate = DateUtils2.getTodayDateNum()
            // The keep day count is DateUtils2.daysBetween(today, planStartDate) plus one, so the
            // start day itself counts.
            val planStartDate: Int = DateUtils2.daysBetween(endDate, newTargetBean!!.planStartDate) + 1
            binding.tvTargetPlanProgressInfo.text = "累计维持${planStartDate}天"

            showKeepChangeTip()
            binding.progressNewTargetKeepPlan.setData(newTargetBean!!, currentWeight)
        }
    }

    /**
     * 上报选中日期相对今天的天数和当前Tab
     */
    private fun updateSelectedDateInfo() {
        // 0 means the selected day is today. For a past day the code negates daysBetween's result,
        // and for a future day it passes that result unchanged; the two date numbers are compared
        // numerically.
        val day = run {
            val currentDay = DateUtils2.getTodayDateNum()
            if (currentDay == selectedDate) {
                0
            } else if (currentDay > selectedDate) {
                -DateUtils2.daysBetween(selectedDate, currentDay)
            } else {
                DateUtils2.daysBetween(selectedDate, currentDay)
            }
        }
        val tab = when (currentTab) {
            TAB_FOOD -> "饮食"
            TAB_SPORT -> "运动"
            else -> ""
        }
        SensorsTracker.getInstance().trackTargetDateChange(day, tab)
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // 设置布局管理器
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        // 初始化时显示Food列表
        showFoodOrSport()
        // 设置运动适配器的item点击事件
        sportAdapter.setOnItemClickListener { adapter, view, position ->
            onSportItemClick(adapter, view, position)
        }
    }

    /**
     * Items with source 1 open the train detail screen at the tapped position. Before that, a
     * CourseEveryDayBean for selectedDate holding the whole built list is stored in CydeTorHelper,
     * and a sticky CourseListEvent is posted; EventBus keeps sticky events, so a subscriber
     * registering later still receives it. Every other source opens the course detail page by
     * courseNo.
     */
    private fun onSportItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val sport = sportAdapter.getItem(position)
        DateUtils2.getTodayTimestamp()
        if (sport.source == 1) {
            courseEveryDay = CourseEveryDayBean()
            courseEveryDay!!.startDate = selectedDate
            val courseList = buildCourseList()
            courseEveryDay!!.userTrainCourseList = courseList
            CydeTorHelper.getInstance().setCourseEveryDayBean(courseEveryDay)
            NewTrainDetailActivity.start(view.context, position, true, false, false)
            EventBus.getDefault().postSticky(
                EventMessages.CourseListEvent(TrainCourseHelper.toCourseList(sportAdapter.data, selectedDate))
            )
        } else {
            CourseDetailActivity.goActivity(this, sport.courseNo, 1008)
        }
    }

    /**
     * Read lazily from the launching intent; 0 when the extra is missing.
     */
    private val fromType: Int by lazy { intent?.getIntExtra(EXTRA_FROM_TYPE, 0) ?: 0 }
    private val needShowChangeTip: Boolean by lazy { intent?.getBooleanExtra(EXTRA_SHOW_CHANGE_RECIPE, false) ?: false }

    // 常量
    companion object {
        private const val TAB_FOOD = 0
        private const val TAB_SPORT = 1

        /**
         * When fromType equals this value, onCreate runs showFirstHasFatFor4GuidMan.
         */
        const val FROM_TYPE_MAIN_FIRST_HAS_FAT_FOR_4_0 = 999

        /**
         * 启动新体重目标页面
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fromType: Int, needShowChangeTip: Boolean = false) { // fromType：来源类型
            // Both extras are always written; needShowChangeTip defaults to false through
            // @JvmOverloads.
            val intent = Intent(context, NewTargetHomeActivity::class.java)
            intent.putExtra(EXTRA_FROM_TYPE, fromType)
            intent.putExtra(EXTRA_SHOW_CHANGE_RECIPE, needShowChangeTip)
            context.startActivity(intent)
        }

        private const val EXTRA_FROM_TYPE = "from_type"
        private const val EXTRA_SHOW_CHANGE_RECIPE = "show_change_recipe"

        private const val EXTRA_PLAN_TYPE = "plan_type"

        private const val EXTRA_TARGET_BEAN = "target_bean"
    }

    /**
     * Week-calendar page that was fully visible when scrolling last stopped.
     */
    private var weekIndex = 0
    /**
     * Page whose item onDateClick flagged last; compared with weekIndex to detect a page change.
     */
    private var lastWeekIndex = 0

    /**
     * 更新体重进度
     */
    private fun updateWeightProgress() {
        // Reduce example: start 80, current 76, goal 70 give a loss of 4.0 out of 10.0 and a
        // progress of 0.4. Increase example: start 50, current 52, goal 55 give 2.0 out of 5.0,
        // also 0.4. Other target types leave both values at 0.
        val bean = newTargetBean ?: return
        // 获取数值并处理精度
        val startWeight = DensityUtil2.convertWeight(bean.startWeight)
        val currentWeight = DensityUtil2.convertWeight(currentWeight)
        val goalWeight = DensityUtil2.convertWeight(newTargetBean!!.planEndWeight)

        var totalWeight = 0f
        var progressPercent = 0f

        // 根据目标类型计算进度
        if (newTargetBean!!.targetType == 1) { // 减重方案
            totalWeight = NumberUtils.round(startWeight - currentWeight, 1)
            val total = NumberUtils.round(startWeight - goalWeight, 1)

            progressPercent = when {
                // Checked before the goal test, so a weight above the start shows 0 progress while
                // totalWeight turns negative. Example: start 80, current 82 gives -2.0.
                currentWeight >= startWeight -> 0f
                currentWeight <= goalWeight -> 1.0f // 已达成目标
                // The total > 0 test avoids dividing by zero when the start and goal weights round
                // to the same value.
                total > 0 -> NumberUtils.round(totalWeight / total, 2)
                else -> 0f
            }
        } else if (newTargetBean!!.targetType == 0) { // 增重方案
            totalWeight = NumberUtils.round(currentWeight - startWeight, 1)
            val total = NumberUtils.round(goalWeight - startWeight, 1)

            progressPercent = when {
                currentWeight >= goalWeight -> 1.0f // 已达成目标
                currentWeight <= startWeight -> 0f
                total > 0 -> NumberUtils.round(totalWeight / total, 2)
                else -> 0f
            }
        }

        // 设置UI文本
        val spannableStringBuilder = SpannableStringBuilder(totalWeight.toString()).append(unit)
        val absoluteSizeSpan1 = AbsoluteSizeSpan(DensityUtil2.sp2px(10f))
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.menstrual_desc_color_70))
        // The small grey spans cover only the unit suffix. Example: in "4.0kg" they span indexes 3
        // to 5.
        spannableStringBuilder.setSpan(absoluteSizeSpan1, totalWeight.toString().length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan1, totalWeight.toString().length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvTargetPlanTotalWeight.text = spannableStringBuilder

        // 设置进度百分比文本 - 乘以100并保留0位小数
        val percentValue = NumberUtils.roundToInt(progressPercent * 100)
        binding.tvTargetPlanProgressPercent.text = getString(R.string.new_target_plan_progress_percent_title) + percentValue + "%"
        // 直接使用小数比例设置进度条
        binding.planProgressView.setProgress(progressPercent)
    }

    /**
     * 初始化滚动监听
     */
    private fun initScrollListener() {
        // Alpha reaches 1 at 50dp of scroll.
        val maxScrollHeight = DensityUtil2.dp2px(50f).toFloat()

        binding.scrollview.setOnScrollChangeListener { _, scrollY, _, _ ->
            onScrolled(maxScrollHeight, scrollY)
        }
    }

    /**
     * 处理滚动事件
     */
    private fun onScrolled(maxScrollHeight: Float, scrollY: Int) {
        // 计算透明度
        val alpha = when {
            // Only alpha == 0 is tested below, so the title is transparent at the top and turns
            // white as soon as the view scrolls at all. The status bar mode is applied again on
            // every scroll event.
            scrollY <= 0 -> 0f
            scrollY >= maxScrollHeight -> 1f
            else -> scrollY / maxScrollHeight
        }

        StatusBarUtil.setStatusBarDarkMode(this@NewTargetHomeActivity, true)

        // 设置标题背景色
        val color = if (alpha == 0f) Color.TRANSPARENT else Color.WHITE
        binding.layoutTitle.setBackgroundColor(color)
    }

    /**
     * 设置周历RecyclerView
     */
    private fun setupWeekCalendar() {
        binding.rvWeekCalendar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The pager snap stops the list one page at a time.
        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvWeekCalendar)
        binding.rvWeekCalendar.adapter = weekCalendarAdapter
        binding.rvWeekCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止时
                    val manager = binding.rvWeekCalendar.layoutManager as LinearLayoutManager
                    // A result of -1 (no item fully visible) is ignored and weekIndex keeps its
                    // old page.
                    val i = manager.findFirstCompletelyVisibleItemPosition()
                    if (i >= 0 && weekIndex != i) {
                        weekIndex = i
                    }
                }
            }
        })
    }

    /**
     * The only button finishes the activity, and the dialog cannot be cancelled, so a failed plan
     * load always ends the page. Nothing is shown while the activity is finishing.
     */
    override fun getPlanDataError(msg: String) {
        val errorDialog = ConfirmDialog(this, msg)
        errorDialog.setShowCancel(false).setPositiveButton(getString(R.string.sure)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            finish()
        }
        errorDialog.setCancelable(false)
        if (!isFinishing) {
            errorDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarDarkMode(this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard prevents a second registration, which EventBus rejects with
            // an exception.
            EventBus.getDefault().register(this)
        }

        initData()
        // 初始化滚动监听
        initScrollListener()
        //  周历
        setupWeekCalendar()
        // Applies the initial tab, food by default; the plan is not loaded yet, so no header is
        // built here.
        updateTabSelection(currentTab)
        // 设置点击监听器
        binding.tvRecommendFood.setOnClickListener {
            updateTabSelection(TAB_FOOD)
        }
        binding.tvRecommendSport.setOnClickListener {
            updateTabSelection(TAB_SPORT)
        }

        binding.targetTitle.rightImgMore.background = null
        binding.targetTitle.rightImgMore.setImageResource(R.drawable.common_nav_more)

        val moreLayoutParams = binding.targetTitle.rightImgMore.layoutParams as LinearLayout.LayoutParams
        moreLayoutParams.width = DensityUtil2.dp2px(24f)
        moreLayoutParams.height = DensityUtil2.dp2px(24f)
        moreLayoutParams.rightMargin = DensityUtil2.dp2px(0f)
        // Two menu entries: 0 opens the keep settings for targetType 2 and the general settings in
        // mode 1 otherwise, including while the plan is still null; 1 opens the history.
        ActionSheetDialog.show(
            false, true, binding.targetTitle.rightImgMore,
            arrayOf("调整目标", "历史记录"),
            object : ActionSheetDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {
                            if (newTargetBean != null && newTargetBean!!.targetType == 2) {
                                NewTargetSetKeepActivity.startActivity(this@NewTargetHomeActivity)
                            } else {
                                NewTargetSetActivity.startActivity(this@NewTargetHomeActivity, 1)
                            }
                        }

                        1 -> {
                            TargetHistoryActivity.start(this@NewTargetHomeActivity)
                        }
                    }
                }
            }
        )

        binding.layoutTargetPlanDetail.click {
            newTargetBean?.let {
                // Detail pages open only for status 0. Types 0 and 1 use the plan detail and type
                // 2 the keep detail; other types do nothing.
                if (it.status == 0) {
                    val targetType = it.targetType
                    if (targetType == 0 || targetType == 1) {
                        NewTargetDetailActivity.to(this@NewTargetHomeActivity, it)
                    } else if (targetType == 2) {
                        NewTargetKeepDetailActivity.to(this@NewTargetHomeActivity, newTargetBean)
                    }
                }

            }
        }


        if (fromType == FROM_TYPE_MAIN_FIRST_HAS_FAT_FOR_4_0) {
            showFirstHasFatFor4GuidMan()
        }
        if (fromType == NewTargetDetailActivity.FORM_HOME_SELECT_SPORT) {
            // Simulates a tap so the sport tab is styled and shown through the same listener a
            // real tap uses.
            binding.tvRecommendSport.callOnClick()
        }

        refreshBmiTips()
    }

    /**
     * Reloads recommendations for the tapped day. The footer is visible only for today, and a
     * footer rebuilt later by a tab switch starts visible again. If the calendar page changed
     * since the last tap, the item of the previous page is flagged and rebound; otherwise the flag
     * on that item is cleared. getItem expects lastWeekIndex to exist in the adapter's two-item
     * list.
     */
    override fun onDateClick(time: Int) {
        selectedDate = time
        mPresenter.loadRecommend(selectedDate, currentWeight)
        syncFoodView?.isEnabled = selectedDate == DateUtils2.getTodayDateNum()
        healthPunchView?.isEnabled = selectedDate == DateUtils2.getTodayDateNum()
        footerView?.visibility = if (selectedDate == DateUtils2.getTodayDateNum()) View.VISIBLE else View.GONE
        if (lastWeekIndex != weekIndex) {
            weekCalendarAdapter.getItem(lastWeekIndex).isCalendarRefresh = true
            weekCalendarAdapter.notifyItemChanged(lastWeekIndex)
            lastWeekIndex = weekIndex
        } else {
            weekCalendarAdapter.getItem(lastWeekIndex).isCalendarRefresh = false
        }
        updateSelectedDateInfo()
    }

    override fun onDestroy() {
        // Called before super so the loading dialog is hidden while the activity still exists;
        // showSyncLoading posts the work to the UI thread.
        showSyncLoading(false)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetClearHistoryEvent(event: EventMessages.NewTargetClearHistoryEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshvent(event: EventMessages.NewTargetStatusRefreshEvent) {
        // Every status other than STATUS_STAY closes the page.
        if (event.status != EventMessages.NewTargetStatusRefreshEvent.STATUS_STAY) {
            finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeChangeEvent(event: EventMessages.RecipeChangeEvent) {
        mPresenter.loadRecommend(selectedDate, currentWeight)
    }

    override fun onResume() {
        super.onResume()
        // First start skipped; refreshPlanData already requests the load.
        if (resumed) {
            mPresenter.loadRecommend(selectedDate, currentWeight)
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = true
    }

    override fun refreshByAcceptExtraFoodRecommend(isAcceptExtraFoodRecommend: Boolean) {
        mPresenter?.loadRecommend(selectedDate, currentWeight)
        // When the extra recommendation is declined, the BMI banner flag is cleared and the banner
        // hidden at once.
        if (!isAcceptExtraFoodRecommend) {
            ServiceRegistry.getInstance().config.setShowBmiTips(false)
            binding.bmiTipsLayout.visibility = View.GONE
        }
    }

    override fun refreshPlanData(targetBean: NewTargetBean) {
        newTargetBean = targetBean

        // The same bean is added twice, so the week calendar has two pages; onDateClick indexes
        // them through weekIndex and lastWeekIndex.
        weekCalendarAdapter.setNewData(mutableListOf<NewTargetBean>().also { list ->
            list.add(targetBean)
            list.add(targetBean)
        })

        // Unit and currentWeight are set before updatePlanType, whose spans and progress read
        // them.
        weightUnit = UserManager.getInstance().currentUnit  // 单位
        unit = UserManager.getInstance().currentUnitName  // 单位名称

        weightChart = WeightChartDao2(this, 4, arrayOf<Any>(UserManager.getInstance().userId)).queryOne(WeightChart::class.java)
        currentWeight = weightChart?.weight ?: targetBean.startWeight

        updatePlanType()
        setupRecyclerView()
        // Runs after setupRecyclerView so the presenter's answer finds the adapters in place.
        mPresenter.loadRecommend(selectedDate, currentWeight)  // 加载推荐饮食
    }


    override fun refreshRecommend(recommendBean: NewTargetRecommendSportFoodBean) {
        // Cached before the null check, so tab switches can use it even when no plan is loaded.
        this.recommendBean = recommendBean
        val correctBean = newTargetBean ?: return

        // The recipe and train plan types from the recommendation are copied into the plan and
        // saved through NewTargetModel.
        correctBean.recipeType = recommendBean.getRecipeType()
        correctBean.trainplanType = recommendBean.getTrainplanType()
        NewTargetModel().saveTarget(this, correctBean)
        recommendBean.trainplanName?.let {
            sportAdapter.setPlanName(it)
        }
        sportAdapter.setSelectDate(selectedDate)
        // Trainplan type 2 hides the adapter's "more" option; every other value shows it.
        sportAdapter.setShowMore(recommendBean.trainplanType != 2)
        if (recommendBean.foodsRecommend.isEmpty()) {
            foodAdapter.setNewData(null)
            foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        } else {
            foodAdapter.setRecipeInfo(recommendBean.getRecipeCategory(), recommendBean.getTimePeriod())
            foodAdapter.setNewData(recommendBean.getFoodsRecommend())
        }

        if (recommendBean.sport.isEmpty()) {
            sportAdapter.setNewData(null)
            sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
        } else if (recommendBean.sport.isNotEmpty() && recommendBean.sport[0] != null && (recommendBean.sport[0].statuss == 3 || recommendBean.sport[0].statuss == 2)) {
            sportAdapter.setNewData(null)
            sportAdapter.setEmptyView(R.layout.item_home_train_list_skip)
            // Deferred with post so the lookup runs after the skip view has been laid out in the
            // list.
            if (recommendBean.trainplanName != null) {
                sportAdapter.emptyLayout?.post {
                    setSkipPlanName(recommendBean)
                }
            }
        } else {
            sportAdapter.setNewData(recommendBean.sport)
        }

        updateFoodTitle(recommendBean.executionDayType)
        // Uses the new list, so an empty recommendation shows 0.
        calorieView?.text = recommendBean.foodsRecommend.sumOf { it.calory }.toString()
        recipeName = recommendBean.recipeName
        recipeNameView?.text = recommendBean.recipeName

        if (firstRecommend) {
            // The tip needs all three: first result, a recommended recipe, and an intent asking
            // for it. Confirming switches to a custom recipe through the presenter, which answers
            // with useOrChangeRecipe or its failure callback.
            if (recommendBean.recipeType == RecipeType.RECIPE_RECOMMEND.type) {
                if (needShowChangeTip) {
                    RecipeDialogHelper.showChangeRecipeTip(supportFragmentManager, recommendBean.recipeName) {
                        mPresenter.changeRecipe(0, RecipeType.RECIPE_CUSTOM.type, true, 1, 0)
                    }
                }
            }
        }
        firstRecommend = false

        // After setting or changing a plan the BMI flag is cleared before the banner is redrawn,
        // and the target guide runs. It may make the overlay visible, in which case the
        // abnormal-body guide below returns at once.
        if (fromType == NewTargetDetailActivity.FORM_SET_PLAN || fromType == NewTargetDetailActivity.FORM_CHANGE_PLAN) {
            ServiceRegistry.getInstance().config.setShowBmiTips(false)
            refreshBmiTips()
            showTargetGuideMan(recommendBean)
        }
        showAbnormalBodyGuideMan(recommendBean)
    }

    private fun showTargetGuideMan(recommendBean: NewTargetRecommendSportFoodBean) {
        if (binding.groupTargetChangeTips.visibility == View.VISIBLE) {
            return
        }
        if (targetGuideShown) {
            return
        }
        targetGuideShown = true
        if (recommendBean.recipeType == RecipeType.RECIPE_RECOMMEND.type && recommendBean.trainplanType != 0) {
            return
        }
        val bean = newTargetBean ?: return
        val tipsList = NewTargetTipsHelper.getTargetGuideTips(bean)
        if (tipsList.isEmpty()) return
        val size = tipsList.size

        tipIndex = 0
        binding.groupTargetChangeTips.visibility = View.VISIBLE
        binding.tvTargetHomeTips.text = tipsList[0]
        binding.ivTargetHomeXiaoqingTipsNext.visibility = View.VISIBLE
        binding.ivTargetHomeXiaoqingTipsNext.click {
            tipIndex += 1
            // With a single tip the next button stays visible, and tapping it moves tipIndex past
            // the list so nothing changes.
            if (tipIndex >= 0 && tipIndex < tipsList.size) {
                binding.tvTargetHomeTips.text = tipsList[tipIndex]
                // 最后一条提示时显示“我知道了”
                if (tipIndex == size - 1) {
                    binding.ivTargetHomeXiaoqingTipsNext.visibility = View.GONE
                    binding.tvTargetTipsCancel.visibility = View.VISIBLE
                    binding.tvTargetTipsCancel.text = getString(R.string.i_know)
                    binding.tvTargetTipsCancel.click {
                        binding.groupTargetChangeTips.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The dialog is built once with three listeners. Picking a day loads that day's preview, which
     * returns here through setData. Confirming opens a confirm dialog that applies previewBean
     * through refreshRecommend. The third listener turns the BMI banner back on.
     */
    override fun showPreviewPlan(bean: NewTargetRecommendSportFoodBean) {
        if (previewDialog == null) {
            previewDialog = NewTargetPlanPreviewDialog(this)
            previewDialog!!.setListeners({ date: Int ->
                mPresenter.loadPreviewPlan(date)
            }, {
                if (!isFinishing) {
                    NewTargetPlanConfirmDialog(this).setOnConfirmListener {
                        previewBean?.let { refreshRecommend(it) }
                    }.show()
                }
            })
            {
                ServiceRegistry.getInstance().config.setShowBmiTips(true)
                refreshBmiTips()
            }
        }

        if (!previewDialog!!.isShowing && !isFinishing) {
            // An opening loads the preview of selectedDate, the day this page shows; a day picked
            // inside the dialog only changes what the dialog shows.
            previewBean = bean
            previewDialog!!.show()
        }
        // Runs even when the dialog is already open, so a day picked inside it updates its
        // content.
        previewDialog!!.setData(bean)
    }

    override fun showSyncLoading(isShow: Boolean) {
        // Routed through ActivityStack's UI thread, so the presenter may call it from any thread.
        ActivityStack.getInstance().runOnUiThread { setLoading(isShow) }
    }

    private fun setLoading(show: Boolean) {
        if (show) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * After a successful sync the day is reloaded and the success dialog shown.
     */
    override fun syncFood() {
        mPresenter.loadRecommend(selectedDate, currentWeight)
        showPlanDayCalendarDone()
    }

    private fun showPlanDayCalendarDone() {
        RecipeDialogHelper.showSyncFoodSuccess(supportFragmentManager)
    }

    override fun syncFoodFailure(msg: String) {
        showToast(msg)
    }

    override fun useOrChangeRecipe() {
        EventBus.getDefault().post(EventMessages.RecipeChangeEvent())
        // recipeName is read before the loadRecommend call below.
        mPresenter.onRecipeChanged(recipeName)
        mPresenter.loadRecommend(selectedDate, currentWeight)

        showToast(R.string.recipe_change_succ_title)
    }

    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    override fun createPresenter(): NewTargetHomePresenter {
        return NewTargetHomePresenter(this)
    }

    /**
     * Bean built by the last source-1 sport tap and handed to CydeTorHelper.
     */
    private var courseEveryDay: CourseEveryDayBean? = null
    /**
     * Position in the current guide's tip list; each guide resets it to 0 when it starts.
     */
    private var tipIndex = 0

    /**
     * Empty callbacks that ExpandableTextView requires for its open/close state.
     */
    class ExpandStateListener : ExpandableTextView.OpenAndCloseCallback {
        override fun onOpen() {
        }

        override fun onClose() {
        }
    }
}
