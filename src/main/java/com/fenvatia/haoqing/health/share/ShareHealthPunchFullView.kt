/*
 * Builds a shareable full-day health punch card. The constructor inflates the layout and caches
 * its child views. setPunchData stores a HealthHomeBean and a title. initData then fills the
 * header, calorie ring, nutrient bars and a food-and-exercise list from them. Only the header is
 * bound until setPunchData has supplied a non-null bean, so setPunchData must come before
 * initData; load does nothing.
 */
package com.fenvatia.haoqing.health.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.StringUtil
import app.health.share.FoodItemBinder
import app.health.share.SportItemBinder
import app.loader.Loader
import app.ui.applyTypeface
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView
import com.fenvatia.haoqing.health.view.NutrientProgressView
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import kotlin.math.abs
import com.fenvatia.haoqing.health.R as HealthR

class ShareHealthPunchFullView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), Loader {
    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var tvResidueCalorie: TextView
    private lateinit var tvFoodCalorie: TextView
    private lateinit var tvSportCalorie: TextView
    private lateinit var calorieProgress: HealthCaloryProgressView
    private lateinit var tvCalorieTips: TextView
    private lateinit var tvRecommendCalorieTips: TextView
    private lateinit var nutrientCarb: NutrientProgressView
    private lateinit var nutrientProtein: NutrientProgressView
    private lateinit var nutrientFat: NutrientProgressView
    private lateinit var rvPunchInfo: RecyclerView
    private var homeBean: HealthHomeBean? = null
    private var shareTitle: String? = null

    /**
     * Recreated on every bindPunchList call, so each initData replaces the adapter and its binders
     * instead of reusing them.
     */
    private var punchAdapter: BaseBinderAdapter? = null

    init {
        initViews()
    }

    override fun load() {

    }

    override fun initData() {
        var userInfo: UserBase = UserInfoUtil.getInstance().currentUser
        var avatarUrl=if (StringUtil.isNullOrEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl

        // A sex value of 1 picks the male background; every other value, including an unset one,
        // picks the female background.
        var resId = if (userInfo.sex == "1".toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        this.shareHeader.bind(
            resId,
            avatarUrl,
            userInfo.realName,
            shareTitle
        )
        homeBean?.let {
            // Net intake is food minus exercise, e.g. food 1800 and exercise 300 give 1500.
            val totalCal = it.foodCalory - it.exerciseCalory

            // Exercise raises the daily budget, so with a target of 2000 this is 1800 / 2300 ≈
            // 0.78; a zero denominator yields Infinity or NaN from floating division rather than
            // throwing.
            val percent = it.foodCalory.toFloat() / (it.customCalory + it.exerciseCalory)
            // Positive means over the target, negative means calories still left: 1500 - 2000 =
            // -500, so the ring gets -500.
            val leftCalories = totalCal - it.customCalory
            calorieProgress.animateProgress(percent, leftCalories.toFloat())

            val calorieTips =
                if (leftCalories > 0) {
                    ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
                } else ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
            // The sign is dropped (-500 shows as 500), and the tip text carries whether the amount
            // is left or exceeded.
            tvResidueCalorie.text = abs(leftCalories).toString()
            tvCalorieTips.text = calorieTips

            val recommendCalTipsRes =
                if (it.recommendIntakeType == 3)
                    com.fenvatia.scale.R.string.health_diet_recommend_custom_calorie_all_day
                else com.fenvatia.scale.R.string.health_diet_recommend_system_calorie_all_day

            val calorieTipsFormat = resources.getString(recommendCalTipsRes)
            val calorieTipsFormatStr =
                String.format(calorieTipsFormat, it.customCalory)
            tvRecommendCalorieTips.text = calorieTipsFormatStr

            tvFoodCalorie.text = it.foodCalory.toString()
            tvSportCalorie.text = it.exerciseCalory.toString()

            // Without a nutrition label, each bar shows 0 against a maximum of 100.
            it.nutritionLabel?.let { nutrient ->
                this.nutrientCarb.updateProgress(nutrient.carbs, nutrient.carbsRecommend)
                this.nutrientProtein.updateProgress(nutrient.protein, nutrient.proteinRecommend)
                this.nutrientFat.updateProgress(nutrient.fat, nutrient.fatRecommend)
            } ?: run {
                this.nutrientCarb.updateProgress(0F, 100F)
                this.nutrientProtein.updateProgress(0F, 100F)
                this.nutrientFat.updateProgress(0F, 100F)
            }

            // Inside the let, so the list is built only when a bean is set.
            bindPunchList()
        }


    }


    private fun bindPunchList() {
        homeBean?.let {
            punchAdapter = BaseBinderAdapter()
            val foodBinder =
                FoodItemBinder(it.customCalory.toFloat())
            punchAdapter?.addItemBinder(FoodsTypeBean::class.java, foodBinder, null)
            punchAdapter?.addItemBinder(ShareSportBean::class.java, SportItemBinder(), null)
            rvPunchInfo.layoutManager = LinearLayoutManager(context)
            rvPunchInfo.isNestedScrollingEnabled = false
            rvPunchInfo.adapter = punchAdapter

            // The adapter picks a binder by each element's class, so only FoodsTypeBean and
            // ShareSportBean elements have a registered binder.
            val consumerList = mutableListOf<Any>()
            consumerList.addAll(it.foods)
            // All exercises collapse into one ShareSportBean row after the foods; the row is
            // skipped when the list is null or empty.
            it.exercises?.takeIf { exercise->exercise.isNotEmpty() }?.let { sport ->
                consumerList.add(ShareSportBean( ResourceUtils.getString(R.string.health_punch_home_sport),sport))
            }
            punchAdapter!!.setList(consumerList)
        }
    }

    private fun initViews() {
        // Inflating with this view as root attaches the layout directly, and every lookup below
        // depends on it having run first.
        View.inflate(context, HealthR.layout.layout_share_punch_card_full, this)
        shareHeader = findViewById(com.fenvatia.scale.R.id.ym_share_header)
        tvResidueCalorie = findViewById(com.fenvatia.scale.R.id.tv_residue_calorie)
        tvFoodCalorie = findViewById(com.fenvatia.scale.R.id.tv_food_calorie)
        tvSportCalorie = findViewById(com.fenvatia.scale.R.id.tv_sport_calorie)
        calorieProgress = findViewById(com.fenvatia.scale.R.id.calorie_progress)
        tvCalorieTips = findViewById(com.fenvatia.scale.R.id.tv_calorie_tips)
        tvRecommendCalorieTips = findViewById(com.fenvatia.scale.R.id.tv_recommend_calorie_tips)
        nutrientCarb = findViewById(com.fenvatia.scale.R.id.nutrient_carb)
        nutrientProtein = findViewById(com.fenvatia.scale.R.id.nutrient_protein)
        nutrientFat = findViewById(com.fenvatia.scale.R.id.nutrient_fat)
        rvPunchInfo = findViewById(com.fenvatia.scale.R.id.rv_punch_info)
        tvResidueCalorie.applyTypeface(true)
        tvFoodCalorie.applyTypeface(true)
        tvSportCalorie.applyTypeface(true)
    }

    /**
     * Only stores the values; nothing is redrawn until initData runs.
     */
    fun setPunchData(homeBean: HealthHomeBean?, shareTitle: String?) {
        this.homeBean = homeBean;
        this.shareTitle = shareTitle
    }
}
