/*
 * Shows one meal's logged foods for a day, taking the recommended daily calories and a meal bean
 * from the launching intent. refreshData is the only method that renders mealBean: it fills the
 * title, the suggested and eaten calories, the food total and the protein, fat and carbohydrate
 * breakdown, and it hands the food list to the adapter. It runs once during onCreate and again
 * whenever an EventBus FoodsTypeList event carries a meal with the same punchType. The two
 * clickable views open the add-diet screen for this meal's type and date, or open a package dialog
 * over its foods. start builds the intent with the two extras that readRecommendCalorie and
 * initData read back.
 */
package com.fenvatia.haoqing.health.diet.setmeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.date.DateUtils2
import app.date.NumberUtils
import app.health4.ResultHolders
import app.health4.openAddDietWithDate
import app.ui.ViewUtils
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.databinding.ActivityHealthPunchMealDetailBinding
import com.fenvatia.haoqing.health.dialog.PackageAddDialog
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.EnumDateFormatter
import food.ui.FoodAddAdapter
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthPunchMealDetailActivity : BaseMvvmViewBindingActivity<BaseViewModel, ActivityHealthPunchMealDetailBinding>() {

    private var mealBean: FoodsTypeBean? = null
    /**
     * Read lazily from the intent extra on first use, and 0 when the extra is absent.
     */
    private val recommendCalorie: Int by lazy {
        readRecommendCalorie()
    }
    private val unitText: String by lazy {
        createUnitText()
    }

    private val adapter: FoodAddAdapter by lazy {
        createAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Registers at most once; onDestroy unregisters, so events stop arriving after the
        // activity is gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initView must attach the adapter before initData, because refreshData calls
        // adapter.setList.
        initView()
        initData()
        bindClicks()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchInfoChangeEvent(event: ResultHolders.FoodsTypeList) {
        // Events are ignored until a meal has been loaded, and also when the event has no meal
        // with the current punchType.
        val bean = mealBean ?: return
        val punchType = bean.punchType
        val newInfo = event.foodsTypes?.firstOrNull { it.punchType == punchType } ?: return
        mealBean = newInfo
        refreshData()
    }

    private fun readRecommendCalorie(): Int = intent?.getIntExtra(KEY_RECOMMEND_CALORIE, 0) ?: 0

    private fun bindClicks() {
        batchViewOnClick(binding.layoutAddFood, binding.tvAddPackage) {
            when (this) {
                binding.layoutAddFood -> openFoodAdd()
                binding.tvAddPackage -> showFoodListDialog()
            }
        }
    }

    private fun initData() {
        // The safe cast leaves mealBean null when the extra is missing or has another type, and
        // refreshData then returns without filling the views.
        mealBean = intent?.getSerializableExtra(KEY_MEAL_INFO) as? FoodsTypeBean
        refreshData()
    }

    private fun initView() {
        window?.navigationBarColor = ResourceUtils.getAppColor(R.color.color_F4F6FA)
        binding.tvMealTypeSuggestCalorie.applyTypeface(true)
        binding.tvSetMealCalorie.applyTypeface(true)
        binding.rvSetMealFoodList.layoutManager = LinearLayoutManager(this)
        binding.rvSetMealFoodList.adapter = adapter
    }

    private fun refreshData() {
        val data = mealBean ?: return
        val punchName = HealthCalculationHelper.getMealName(data.punchType)
        val dateStr = DateUtils2.format2(
            Date(data.punchDay),
            EnumDateFormatter.DATE_DOT_MONTH
        )
        binding.titleView.setTitleText("$dateStr $punchName")
        binding.tvMealTypeSuggest.text = ResourceUtils.getFormattedString(
            com.fenvatia.scale.R.string.health_punch_meal_tab_title, punchName
        )

        // Only element 0 of the returned values is used, shown as the suggested calories for this
        // meal.
        val targetInfo = HealthCalculationHelper.getMealTargetAndStatus(
            recommendCalorie.toFloat(), data.intake, data.punchType
        )
        binding.tvMealTypeSuggestCalorie.text = targetInfo[0].toString()
        binding.tvIntakeCalorie.text = data.intake.toString()

        var groupCalory = 0
        var proteinSum = 0f
        var fatSum = 0f
        var carbSum = 0f

        // Nutrients are scaled by each food's quantity relative to its default portion
        data.getFoodAddBeansByJson().forEachIndexed { _, foodAdd ->
            val foodInfo = foodAdd.food
            groupCalory += foodAdd.calory
            // Each food's nutrients are scaled by its logged quantity over its default quantity.
            // For example, quantity 200 with defaultQuantity 100 doubles its listed protein, fat
            // and carbohydrate.
            val weightPercent = foodAdd.quantity / foodInfo.defaultQuantity
            proteinSum += weightPercent * foodInfo.protein
            fatSum += weightPercent * foodInfo.fat
            carbSum += weightPercent *foodInfo.carbohydrate
        }
        val protein = NumberUtils.roundHalfUp(proteinSum, 2)
        val fat = NumberUtils.roundHalfUp(fatSum, 2)
        val carbohydrate = NumberUtils.roundHalfUp(carbSum, 2)
        // The percentages are computed from the rounded gram sums. For example, protein 20, fat 10
        // and carbohydrate 70 give a total of 100 and 20.0% and 10.0%.
        val total = protein + fat + carbohydrate
        val proteinPercent = NumberUtils.roundHalfUp(protein / total * 100, 1)
        val fatPercent = NumberUtils.roundHalfUp(fat / total * 100, 1)
        // Carbohydrate takes the remainder, so the three shown percentages add to 100 even after
        // the other two are rounded.
        val carbohydratePercent = NumberUtils.roundHalfUp(
            100 - proteinPercent - fatPercent, 1
        )

        binding.tvSetMealCalorie.text = NumberUtils.roundIntToInt(groupCalory).toString()
        // The view takes fractions, so 20.0% and 10.0% arrive as 0.2 and 0.1.
        binding.nutritionPercentView.setAngles(proteinPercent / 100f, fatPercent / 100f)
        binding.tvProteinPercent.text = "${proteinPercent}%"
        binding.tvProteinValue.text = ViewUtils.formatDecimal(protein) + " $unitText"
        binding.tvFatPercent.text = "${fatPercent}%"
        binding.tvFatValue.text = ViewUtils.formatDecimal(fat) + " $unitText"
        binding.tvCarbohydratePercent.text = "${carbohydratePercent}%"
        binding.tvCarbohydrateValue.text = ViewUtils.formatDecimal(carbohydrate) + " $unitText"
        // The adapter shows the same food list whose values were summed above.
        adapter.setList(data.foodAddBeansByJson)
    }

    private fun createUnitText(): String = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)

    private fun createAdapter(): FoodAddAdapter = FoodAddAdapter()

    private fun showFoodListDialog() {
        // Does nothing when no meal is loaded.
        mealBean?.apply {
            val tag = PackageAddDialog::class.java.simpleName
            val dialog = PackageAddDialog.newInstance13(foodAddBeansByJson, 0)
            // The dialog is not shown when the activity is finishing or the dialog is already
            // showing.
            if (!isFinishing && !dialog.isShowing) {
                dialog.setStyle(0, R.style.BottomFullScreenDialogTheme)
                dialog.show(supportFragmentManager, tag)
            }
        }
    }

    private fun openFoodAdd() {
        val bean = mealBean ?: return
        val type = bean.punchType
        // The add-diet screen receives the meal's own day, built from punchDay, with its type, the
        // recommended calories and the bean.
        val date = CustomDate(Date(bean.punchDay))
        openAddDietWithDate(this, type, recommendCalorie, bean, date)
    }

    companion object {

        private const val KEY_RECOMMEND_CALORIE = "key_health_recommend_calorie" // 推荐热量
        private const val KEY_MEAL_INFO = "key_health_meal_detail_info" // 餐次信息

        @JvmStatic
        fun start(context: Context, recommendCalorie: Int, bean: FoodsTypeBean?) {
            val intent = Intent(context, HealthPunchMealDetailActivity::class.java).apply {
                putExtra(KEY_RECOMMEND_CALORIE, recommendCalorie)
                // bean may be null, and the opened screen then shows nothing until a matching
                // event arrives.
                putExtra(KEY_MEAL_INFO, bean)
            }
            context.startActivity(intent)
        }
    }
}
