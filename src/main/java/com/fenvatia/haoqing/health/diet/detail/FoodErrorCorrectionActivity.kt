/*
 * Lets the user correct a food's name, calorie value and nutrient amounts, starting from a
 * FoodDetailBean passed in the launching Intent. The title bar's right button starts disabled and
 * dimmed. Any edit enables it: typing in the name or calorie field, or a HealthHolder.Marker event
 * posted by a nutrient row. Clicking it calls the presenter's refreshDetail. The view getters
 * return the edited name, the calorie converted back to the first unit, and the nutrient list, and
 * the screen closes once the result dialog is dismissed.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FoodCorrectionAdapter
import app.diet.buildMainNutrition
import app.dialog4.FoodCorrectionResultDialog
import app.health4.HealthHolder
import app.ui.popup.UnitPicker
import com.fenvatia.haoqing.expendfunction.click
import app.util7.DecimalInputWatcher
import app.util7.MaxLengthTextWatcher
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.databinding.ActivityFoodErrorCorrectionBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.date.NumberUtils

/**
 * 食物纠错
 */
class FoodErrorCorrectionActivity :
    BaseMVPViewBindingActivity<FoodDetailContract.FoodDetailPresenter, ActivityFoodErrorCorrectionBinding>(),
    FoodDetailContract.FoodDetailView {

    /**
     * Requires the extra set by start, because the non-null cast throws if it is missing.
     */
    val foodDetail by lazy { intent?.getSerializableExtra(EXTRA_FOOD_DETAIL) as FoodDetailBean }
    private val nutritionAdapter by lazy { FoodCorrectionAdapter() }
    /**
     * True while unit index 0 is selected, and getFoodCalorie uses it to decide whether to convert
     * the entered number.
     */
    private var isCalorieUnit = true
    private var selectedUnitIndex = 0
    private val unitNames by lazy {
        arrayOf(
            getString(com.fenvatia.haoqing.health.export.R.string.unit_calory),
            getString(com.fenvatia.haoqing.health.export.R.string.unit_energy)
        )
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Delivered on the main thread. It only re-enables the right title button and never disables
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionBeanChange(changeEvent: HealthHolder.Marker) {
        binding.titleView.rightTextView?.alpha = 1.0f
        binding.titleView.rightTextView?.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        initView()
        // Registered after the views are set up, and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        setupContentViews()
        binding.titleView.rightTextView?.run {
            alpha = 0.3f
            isEnabled = false
            click { mPresenter.refreshDetail() }
        }
        // The picker is given the two unit names, the current index and switchCalorieUnit as its
        // callback.
        UnitPicker(
            binding.layoutFoodCalorieUnit,
            binding.tvFoodCalorieUnit,
            unitNames,
            selectedUnitIndex, ::switchCalorieUnit)
            .performClick()
    }
    private fun switchCalorieUnit(index: Int) {
        Logger.log("切换单位：$index lastPosition：$selectedUnitIndex")
        // Reselecting the current unit leaves the text unchanged.
        if (selectedUnitIndex == index) return
        selectedUnitIndex = index
        val floatValue = (binding.etFoodCalorie.text.toString().toFloatOrNull() ?: 0f)
        // Index 1 multiplies by 4.2 and rounds, capped at 9999, so 100 becomes 420 and 3000
        // becomes 9999. Switching back to index 0 divides by 4.2, so 420 becomes 100. Unparseable
        // text converts as 0.
        val textValue = when (selectedUnitIndex) {
            1 -> NumberUtils.roundToInt(floatValue * 4.2f).let { if (it > 9999f) "9999" else it.toString() }
            else -> NumberUtils.roundToIntString(floatValue / 4.2f)
        }
        binding.etFoodCalorie.setText(textValue)
        binding.etFoodCalorie.setSelection(binding.etFoodCalorie.text.length)
        isCalorieUnit = (selectedUnitIndex == 0)
    }

    private fun setupContentViews() {
        binding.rvFoodNutritionCorrection.layoutManager = LinearLayoutManager(this)
        binding.rvFoodNutritionCorrection.adapter = nutritionAdapter
        binding.rvFoodNutritionCorrection.isNestedScrollingEnabled = false
        (binding.tvFoodUnit).text =
            resources.getString(R.string.food_unit).format(foodDetail.unit)
        binding.etFoodName.setText(foodDetail.name)
        // Both fields are filled before their watchers are added below, so the initial text does
        // not enable the title button.
        binding.etFoodCalorie.setText(foodDetail.calory.toString())
        val footer =
            layoutInflater.inflate(
                R.layout.footer_food_nutrition_correction,
                binding.rvFoodNutritionCorrection,
                false
            )
        // Clearing footers first keeps a single footer if this setup runs more than once.
        nutritionAdapter.removeAllFooterView()
        nutritionAdapter.addFooterView(footer)
        val list = foodDetail.buildMainNutrition()
        nutritionAdapter.setNewInstance(list)
        binding.etFoodName.addTextChangedListener(object :
            MaxLengthTextWatcher(binding.etFoodName, true, MAX_NAME_LENGTH, null) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                binding.titleView.rightTextView?.alpha = 1.0f
                binding.titleView.rightTextView?.isEnabled = true
            }
        })
        binding.etFoodCalorie.addTextChangedListener(object :
            DecimalInputWatcher(binding.etFoodCalorie, 4, 0) {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                binding.titleView.rightTextView?.alpha = 1.0f
                binding.titleView.rightTextView?.isEnabled = true
            }

        })
    }

    override fun createPresenter(): FoodCorrectionPresenter {
        return FoodCorrectionPresenter(this)
    }

    override fun setPresenter(presenter: BasePresenter2?) {}

    override fun getFoodCalorie(): Int {
        val calory = binding.etFoodCalorie.text.toString().toIntOrNull()
        // Always returns the value in the first unit. In the second unit the number is divided by
        // 4.2 and rounded, so 420 gives 100. Empty or non-integer text gives 0.
        return when (isCalorieUnit) {
            true -> calory ?: 0
            else -> calory?.let { NumberUtils.roundToInt(it / 4.2f) } ?: 0
        }
    }

    override fun getFoodName(): String {
        return binding.etFoodName.text.toString()
    }

    override fun getNutritionList(): MutableList<FoodNutritionBean> {
        return nutritionAdapter.data
    }

    override fun getFoodDetailBean(): FoodDetailBean {
        return foodDetail
    }

    override fun showPostWaring(msg: String) {
        showToast(msg)
    }

    /**
     * 显示纠错结果弹窗
     */
    override fun showResultDialog(foodId: Int) {
        // No dialog is shown once the activity is finishing, and dismissing the dialog finishes
        // the activity.
        if (isFinishing) return
        FoodCorrectionResultDialog.newInstance(foodId)
            .apply { setDismissListener { finish() } }
            .show(supportFragmentManager, "FoodCorrectionResultDialog")
    }

    override fun onDestroy() {
        // Registration is checked first, so unregister is not called for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FOOD_DETAIL = "foodDetailBean"
        private const val MAX_NAME_LENGTH = 20
        /**
         * Launches this screen with the food to correct passed as a serializable extra.
         */
        fun start(context: Context, foodDetailBean: FoodDetailBean) {
            val intent = Intent(context, FoodErrorCorrectionActivity::class.java).apply {
                putExtra(EXTRA_FOOD_DETAIL, foodDetailBean)
            }
            context.startActivity(intent)
        }
    }
}
