/*
 * Screen for setting a daily calorie intake and a protein/carb/fat split, showing the grams each
 * nutrient works out to and saving both through the view model. The starting calorie value and
 * intake type come in as intent extras from start. The text field, the slider listener and the
 * reset button all write the same fields: calorieIntake, the three percents and the two
 * recommended flags. The save click sends whatever those fields hold at that moment.
 * ignoreTextChange marks one programmatic text change, so afterTextChanged does not treat it as a
 * user edit and leaves the intake flagged as recommended.
 */
package com.fenvatia.haoqing.health.diet.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.health.databinding.ActivityHealthCustomSettingBinding
import com.fenvatia.haoqing.health.view.MacronutrientSlider
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.view.BubbleLayout
import com.fenvatia.lib.application.BaseApplication
import display.DensityUtil
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.ui.ViewUtils
import app.ui.applyTypeface
import app.ui.setThrottledClickListeners
import health.intake.HealthIntakeNutrientViewModel

class HealthCustomSettingActivity : BaseMvvmViewBindingActivity<HealthIntakeNutrientViewModel, ActivityHealthCustomSettingBinding>(), TextWatcher {

    /**
     * Set just before the reset handler's setText. afterTextChanged clears it after the next
     * change, so only that one change is exempt from clearing isIntakeRecommended.
     */
    private var ignoreTextChange = false

    /**
     * Holds -1 when the field text is not an integer, including when it is empty. afterTextChanged
     * caps it at 9999.
     */
    private var calorieIntake = 0

    private var proteinPercent = 0

    private var carbPercent = 0

    private var fatPercent = 0

    /**
     * Both recommended flags are joined with && when saving. The reset button is enabled whenever
     * either flag is false.
     */
    private var isIntakeRecommended = false

    private var isNutrientRecommended = false

    private val unitGram by lazy {
        getUnitGramText()
    }

    /**
     * Read from the intent once, on first access. It is 0 when the extra is missing.
     */
    @get:JvmName("recommendCalorieValue")
    private val recommendCalorie by lazy { getCalorieFromIntent() }

    @get:JvmName("recommendIntakeTypeValue")
    private val recommendIntakeType by lazy { getIntakeTypeFromIntent() }

    // 初始化 Bubble 的样式
    private fun initBubbleTips() {
        // 设置 bubbleIntakeSetTip
        binding.bubbleIntakeSetTip.apply {
            setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_F8F9FB))
            setBubbleRadius(DensityUtil.dpToPx(10f))
            setLook(BubbleLayout.Look.TOP)
            setLookPositionCenter(true)
            setLookLength(DensityUtil.dpToPx(9f)) // 三角形长度，根据需求调整
            setLookWidth(DensityUtil.dpToPx(20f)) // 三角形宽度，根据需求调整
        }

        // 设置 bubbleNutrientSetTip
        binding.bubbleNutrientSetTip.apply {
            setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_F8F9FB))
            setBubbleRadius(DensityUtil.dpToPx(10f))
            setLook(BubbleLayout.Look.TOP)
            setLookPositionCenter(true)
            setLookLength(DensityUtil.dpToPx(9f)) // 三角形长度，根据需求调整
            setLookWidth(DensityUtil.dpToPx(20f)) // 三角形宽度，根据需求调整
        }
    }

    // 设置点击监听事件
    private fun bindClickListeners() {
        // 设置点击监听器，支持防抖动功能
        setThrottledClickListeners(arrayOf(
            binding.layoutResetRecommend,
            binding.tvSave
        )) {
            when (it) {
                binding.layoutResetRecommend -> {
                    // The intake is restored only when the system value is positive. The nutrient
                    // ratios are restored whenever a nutrient bean is present, even if the intake
                    // was not restored.
                    val intake = vm.getIntakeAndNutrientLiveData().value?.intake?.sysRecommendIntake ?: 0
                    if (intake > 0) {
                        // Setting this before setText keeps isIntakeRecommended true when
                        // afterTextChanged runs for the new text.
                        ignoreTextChange = true
                        isIntakeRecommended = true
                        binding.etInputValue.setText(intake.toString())
                        // 将光标移动到文本末尾
                        binding.etInputValue.setSelection(binding.etInputValue.text.length)
                    }
                    vm.getIntakeAndNutrientLiveData().value?.nutrient?.let { nutrientBean ->
                        isNutrientRecommended = true
                        binding.nutrientSlider.setPercentagesAndNotify(nutrientBean.sysRecommendProteinRatio, nutrientBean.sysRecommendCarbRatio, nutrientBean.sysRecommendFatRatio)
                    }
                }
                binding.tvSave -> {
                    // The values count as recommended only if both intake and split are still
                    // recommended. For example, a reset followed by a slider drag saves false.
                    vm.saveIntakeAndNutrient(calorieIntake, proteinPercent, carbPercent, fatPercent, isIntakeRecommended && isNutrientRecommended)
                }
            }
        }
    }

    private fun observeViewModel() {
        observe(this, vm.getChangeSuccessLiveData()) {
        }
        observe(this, vm.message) {
            showToast(it)
        }
        observe(this, vm.getLoadingLiveData()) {
            if (it) {
                showLoadDialog(false)
            } else {
                hideLoadDialog()
            }
        }
        observe(this, vm.getIntakeAndNutrientLiveData()) { settingBean ->
            if (isFinishing) return@observe
            settingBean.intake?.let {
                binding.tvIntakeMessage.text = ResourceUtils.getFormattedString(
                    com.fenvatia.scale.R.string.health_calorie_dialog_message,
                    it.sysRecommendIntake
                )
            }

            settingBean.nutrient?.let {
                // Any non-zero recommendNutrientType counts as recommended.
                isNutrientRecommended = it.recommendNutrientType != 0
                binding.nutrientSlider.setPercentagesAndNotify(it.recommendProteinRatio, it.recommendCarbRatio, it.recommendFatRatio)
            }
        }
    }

    private fun getIntakeTypeFromIntent(): Int {
        return intent?.getIntExtra(KEY_RECOMMEND_INTAKE_TYPE, 0) ?: 0
    }

    private fun getCalorieFromIntent(): Int {
        return intent?.getIntExtra(KEY_RECOMMEND_CALORIE, 0) ?: 0
    }

    private fun getUnitGramText(): String {
        return ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)
    }

    private fun initData() {
        vm.fetchIntakeAndNutrient()
    }

    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        window?.navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.color_F4F6FA)

        calorieIntake = getRecommendCalorie()
        // Any intake type other than 3 counts as recommended.
        isIntakeRecommended = getRecommendIntakeType() != 3
        binding.etInputValue.applyTypeface(true)
        // The initial text is set before the listener is attached, so it does not reach
        // afterTextChanged and clear isIntakeRecommended.
        binding.etInputValue.setText(getRecommendCalorie().toString())
        binding.etInputValue.addTextChangedListener(this)
        initBubbleTips()

        binding.nutrientSlider.setOnPercentageChangeListener(object : MacronutrientSlider.OnPercentageChangeListener {
            override fun onPercentageChanged(protein: Int, carb: Int, fat: Int, isUserAdjusted: Boolean) {
                // 处理百分比变化
                FileLogger.debug("nutrientSlider", "Range: $protein ~ $carb ~ $fat  $isUserAdjusted")
                // Ignores slider callbacks that arrive while the activity is finishing.
                if (isFinishing) return
                carbPercent = carb
                proteinPercent = protein
                fatPercent = fat
                binding.tvProteinPercent.text = "${proteinPercent}%"
                binding.tvCarbPercent.text = "${carbPercent}%"
                binding.tvFatPercent.text = "${fatPercent}%"
                // Only a change the slider reports as user-adjusted clears the recommended flag.
                // Changes made from code leave the flag as it was.
                if (isUserAdjusted) {
                    isNutrientRecommended = false
                }
                updateResetButton(!isIntakeRecommended || !isNutrientRecommended)

                updateWeights()
            }
        })
    }

    private fun updateWeights() {
        // Protein and carbs are converted at 4 kcal per gram and fat at 9 kcal per gram. The -1
        // from unparsable text is raised to 0, so all weights show 0. Example: at 2000 kcal, a 50%
        // carb share gives 2000 / 4 * 50 / 100 = 250 g, and a 30% fat share gives 2000 / 9 * 30 /
        // 100 ≈ 66.67 g.
        val refreshCalorie = calorieIntake.coerceAtLeast(0).toFloat()
        val carbGrams = refreshCalorie / 4f * carbPercent / 100f
        val proteinGrams = refreshCalorie / 4f * proteinPercent / 100f
        val fatGrams = refreshCalorie / 9f * fatPercent / 100f

        binding.tvProteinWeight.text = ViewUtils.formatDecimal(proteinGrams) + getUnitText()
        binding.tvCarbWeight.text = ViewUtils.formatDecimal(carbGrams) + getUnitText()
        binding.tvFatWeight.text = ViewUtils.formatDecimal(fatGrams) + getUnitText()
    }

    private fun updateResetButton(enable: Boolean) {
        binding.layoutResetRecommend.isEnabled = enable
        // The reset label is dimmed to 30% opacity while the button is disabled.
        binding.tvResetRecommend.alpha = if (enable) 1.0f else 0.3f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Text that does not parse as an integer becomes -1.
        val kcalText = s.toString().trim().toIntOrNull() ?: -1
        updateResetButton(!isIntakeRecommended || !isNutrientRecommended)
        // The flag is consumed here, so the following edit is again treated as the user's.
        if (ignoreTextChange) {
            ignoreTextChange = false
        } else {
            isIntakeRecommended = false
        }

        calorieIntake = kcalText
        // For values above 9999 the listener is removed around setText, so writing "9999" does not
        // run this method again. For example, typing 12000 shows the warning toast, the field
        // shows 9999 and calorieIntake becomes 9999.
        if (kcalText > 9999) {
            showToast(com.fenvatia.scale.R.string.health_calorie_change_warning_range)
            // 临时移除监听器
            binding.etInputValue.removeTextChangedListener(this)
            binding.etInputValue.setText("9999")
            // 将光标移动到文本末尾
            binding.etInputValue.setSelection(binding.etInputValue.text.length)
            binding.etInputValue.addTextChangedListener(this)
            calorieIntake = 9999
        }
        updateWeights()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView installs the slider listener before observeViewModel subscribes, so the
        // nutrient values from the fetch update the percent labels and weights.
        initView()
        initData()
        observeViewModel()
        bindClickListeners()
    }

    private fun getUnitText(): String {
        return unitGram
    }

    private fun getRecommendCalorie(): Int {
        return recommendCalorie
    }

    private fun getRecommendIntakeType(): Int {
        return recommendIntakeType
    }

    companion object {
        private const val KEY_RECOMMEND_CALORIE = "key_recommend_calorie"
        private const val KEY_RECOMMEND_INTAKE_TYPE = "key_recommend_intake_type"

        @JvmStatic
        fun start(context: Context, calorie: Int, intakeType: Int) {
            val intent = Intent(context, HealthCustomSettingActivity::class.java).apply {
                putExtra(KEY_RECOMMEND_CALORIE, calorie)
                putExtra(KEY_RECOMMEND_INTAKE_TYPE, intakeType)
            }
            context.startActivity(intent)
        }
    }
}
