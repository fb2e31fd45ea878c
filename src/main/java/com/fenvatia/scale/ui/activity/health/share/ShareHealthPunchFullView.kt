/*
 * A share-card view that inflates a calorie summary layout and fills it from a HealthHomeBean and
 * the current user's profile. Callers must call setData before initData, because initData reads
 * the stored bean and share text and fills only the header when the bean is null. initData fills
 * the header, works out the remaining calories and their tip, sets the three nutrient bars, and
 * then calls refreshPunchList. refreshPunchList builds a fresh adapter each time and lists the
 * food groups, followed by one optional sport entry.
 */
package com.fenvatia.scale.ui.activity.health.share

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean
import com.fenvatia.scale.ui.activity.health.view.HealthCaloryProgressView
import com.fenvatia.haoqing.health.view.NutrientProgressView
import com.fenvatia.utils.common.StringUtils

class ShareHealthPunchFullView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShareView {

    // 分享头部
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

    private var shareText: String? = null

    /**
     * Runs on construction, so every lateinit view is bound before initData can touch it.
     */
    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_share_punch_card_full, this)

        shareHeader = findViewById(R.id.ym_share_header)

        tvResidueCalorie = findViewById(R.id.tv_residue_calorie)
        tvFoodCalorie = findViewById(R.id.tv_food_calorie)
        tvSportCalorie = findViewById(R.id.tv_sport_calorie)
        calorieProgress = findViewById(R.id.calorie_progress)
        tvCalorieTips = findViewById(R.id.tv_calorie_tips)
        tvRecommendCalorieTips = findViewById(R.id.tv_recommend_calorie_tips)
        nutrientCarb = findViewById(R.id.nutrient_carb)
        nutrientProtein = findViewById(R.id.nutrient_protein)
        nutrientFat = findViewById(R.id.nutrient_fat)
        rvPunchInfo = findViewById(R.id.rv_punch_info)


        setTypefaceStyle(tvResidueCalorie, true)
        setTypefaceStyle(tvFoodCalorie, true)
        setTypefaceStyle(tvSportCalorie, true)
    }

    override fun initData() {
        // 分享头部数据
        val userBase = UserManager.getInstance().getUserBase()
        // An empty avatar URL is handed to the header as a literal empty string rather than the
        // raw value.
        val avatarUrl = if (StringUtils.isEmpty(userBase.avatarUrl))"" else userBase.avatarUrl
        // Only a sex code equal to the Short 1 picks the male background; every other value,
        // including an unset code, falls to the female background.
        val bg = if (userBase.sex == "1".toShort()) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        val username = userBase.realName
        shareHeader.setShareInfo(bg, avatarUrl, username, shareText)

        // 其他的数据
        val bean = homeBean ?: return

        val recommendCalorie = bean.customCalory
        val sportCalory = bean.exerciseCalory

        // Net intake is food minus exercise; for example, food 1500 and exercise 300 give 1200.
        val notReally = bean.foodCalory - sportCalory
        // The ratio is food over the day's total allowance (exercise plus recommended); 1500 /
        // (300 + 1800) ≈ 0.714. A zero denominator does not throw here, because the division is
        // done in Float.
        val telorieRatio = bean.foodCalory.toFloat() / (sportCalory + recommendCalorie)

        // With the numbers above, 1200 − 1800 = −600. A positive result selects tips_1, while zero
        // or a negative result selects tips_2.
        val residueCalory = notReally - recommendCalorie

        calorieProgress.setProgress(telorieRatio, residueCalory)
        var tips = if (residueCalory > 0)
            ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
        else
            ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)

        // Only the magnitude is shown, so 600 for the example. Whether the user is over or under
        // the allowance is carried by the tip text alone.
        tvResidueCalorie.text = Math.abs(residueCalory).toString()
        tvCalorieTips.text = tips
        tvRecommendCalorieTips.text = String.format(resources.getString(R.string.health_diet_recommend_calorie_all_day), bean.customCalory)
        tvFoodCalorie.text = bean.foodCalory.toString()
        tvSportCalorie.text = sportCalory.toString()

        val nutrientInfo = bean.nutritionLabel
        // With no nutrition label, each bar shows 0 against a recommendation of 100.
        if(nutrientInfo != null){
            nutrientCarb.updateProgress(nutrientInfo.carbs, nutrientInfo.carbsRecommend)
            nutrientProtein.updateProgress(nutrientInfo.protein, nutrientInfo.proteinRecommend)
            nutrientFat.updateProgress(nutrientInfo.fat, nutrientInfo.fatRecommend)
        }else{
            nutrientCarb.updateProgress(0f, 100f)
            nutrientProtein.updateProgress(0f, 100f)
            nutrientFat.updateProgress(0f, 100f)
        }

        refreshPunchList()

    }

    /**
     * Replaced by a new instance on every refresh; nothing reuses the earlier adapter.
     */
    private var punchAdapter: BaseBinderAdapter? = null
    /**
     * Returns without touching the list when no bean is set. Otherwise all food groups come first,
     * then at most one ShareSportBean that wraps every exercise under a localized title.
     */
    private fun refreshPunchList() {
        val bean = homeBean ?: return

        createAdapter(bean)
        val list = ArrayList<Any>()

        list.addAll(bean.foods)
        if (!bean.exercises.isNullOrEmpty()) {
            list.add(ShareSportBean(ResourceUtils.getString(R.string.health_punch_home_sport), bean.exercises))
        }

        // createAdapter has just assigned punchAdapter, so it is non-null at this point.
        punchAdapter!!.setList(list)
    }

    /**
     * Binders are keyed by item class, so the list must hold only FoodsTypeBean and ShareSportBean
     * items. The food card provider receives the recommended daily calories as a Float.
     */
    private fun createAdapter(bean: HealthHomeBean) {
        punchAdapter = BaseBinderAdapter().apply {
            addItemBinder(
                HealthHomeBean.FoodsTypeBean::class.java,
                HealthPunchFoodCardProvider(bean.customCalory.toFloat())
            )
            addItemBinder(ShareSportBean::class.java, HealthPunchSportCardProvider())
        }

        rvPunchInfo.layoutManager = LinearLayoutManager(context)
        rvPunchInfo.isNestedScrollingEnabled = false
        rvPunchInfo.adapter = punchAdapter
    }

    /**
     * Only stores the values; the views change on the next initData call.
     */
    fun setData(bean: HealthHomeBean?, shareText: String?) {
        homeBean = bean
        this.shareText = shareText

    }

    /**
     * Left empty; all binding happens in initData.
     */
    override fun load() {}
}
