/*
 * Shows a non-cancelable, fully expanded bottom sheet where the user chooses which recognized
 * foods were eaten. The food list comes from the recognition result in the arguments, and the
 * calorie limit comes from the punch-in bean. Whenever the selection changes, updateCalorieDisplay
 * recomputes the eaten total against the meal's remaining allowance. On confirm, the adapter's
 * list is written back into the result, the result is passed to the registered listener, and the
 * sheet is dismissed.
 */
package com.fenvatia.haoqing.health.airecognition.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionEatPercentBinding
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import colorutil.SkinManager
import com.fenvatia.utils.common.NumberUtils
import kotlin.math.max
import toast.ToastHelper

/**
 * @Desc: AI识别调整吃的百分比弹窗
 */

class HealthAIRecognitionAdjustPercentDialog : BaseBottomSheetDialogFragment() {


    /**
     * The adapter calls this lambda so the totals refresh whenever it reports a change from inside
     * a row.
     */
    private val foodAdapter by lazy {
        HealthAIRecognitionAdjustPercentFoodAdapter {
            updateCalorieDisplay()
        }
    }

    private lateinit var binding: DialogHealthAiRecognitionEatPercentBinding

    private var adjustListener: AdjustConfirmListener? = null

    override fun getTheme(): Int {
        return R.style.AIRecognitionFoodStyle
    }


    /**
     * Read lazily from arguments. It is null when newInstance got null or the stored value is not
     * a HealthHomeBean, and then no list or totals are shown.
     */
    private val healthPunchInfo by lazy {
        arguments?.getSerializable(HEALTH_PUNCH_BEAN_KEY) as? HealthHomeBean
    }

    private val recognitionResult by lazy {
        arguments?.getSerializable(AI_RECOGNITION_RESULT_KEY) as? HealthAIRecognitionResultBean
    }

    companion object {
        private const val HEALTH_PUNCH_BEAN_KEY = "HEALTH_PUNCH_BEAN"

        private const val AI_RECOGNITION_RESULT_KEY = "AI_RECOGNITION_RESULT"

        fun newInstance(
            healthPunchBean: HealthHomeBean?,
            result: HealthAIRecognitionResultBean?
        ): HealthAIRecognitionAdjustPercentDialog {
            return HealthAIRecognitionAdjustPercentDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(HEALTH_PUNCH_BEAN_KEY, healthPunchBean)
                    putSerializable(AI_RECOGNITION_RESULT_KEY, result)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // These settings are applied before the view is returned, so the sheet opens expanded
            // and cannot be dragged down.
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Back presses and outside taps do not close the sheet. In this class, dismiss is called
        // only from the confirm click.
        setCancelable(false)
        binding = DialogHealthAiRecognitionEatPercentBinding.inflate(inflater, container, false)
        initFoodList()
        initConfirmClick()
        return binding.root
    }


    /**
     * Sums the calories of the selected foods only. Each food's value is rounded separately, so
     * the total can differ slightly from rounding the sum once.
     */
    private fun sumEatenCalories(): Int {
        var total = 0
        foodAdapter.data.forEach { food ->
            if (food.isEatSelected) {
                // calory is treated as a per-100 value. For example, calory 120 and weight 250
                // give 300, and eatPercent 50 then adds floatToInt(150) to the total.
                val totalGram = food.calory / 100f * food.weight
                total += NumberUtils.floatToInt(totalGram * food.eatPercent / 100f)
            }
        }
        return total
    }

    private fun initConfirmClick() {
        // If checkStateInvalid reports true, no confirm handler is attached.
        if (checkStateInvalid()) return
        binding.viewConfirm.click {
            // 是否更新record结果
            recognitionResult?.apply {
                foods = foodAdapter.data
            }
            // The result's foods are replaced by the adapter's list, which carries the selection
            // flags toggled in this sheet, before the listener receives it.
            recognitionResult?.run {
                foods = foodAdapter.data
                adjustListener?.onConfirmAdjust(this)
            }

            dismiss()
        }
    }

    private fun initFoodList() {
        if (checkStateInvalid()) return
        binding.tvCurrentCalorieValue.applyBoldTypeface(true)
        binding.tvRemainCalorieValue.applyBoldTypeface(true)
        healthPunchInfo?.run {
            binding.rvAiRecognitionFood.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = foodAdapter
                foodAdapter.addChildClickViewIds(R.id.iv_ai_recognition_food_state)

                // Child clicks on the state icon toggle whether a food counts as eaten.
                foodAdapter.setOnItemChildClickListener { _, _, pos ->
                    val food = foodAdapter.getItemOrNull(pos) ?: return@setOnItemChildClickListener
                    // at least one food has to stay selected
                    if (food.isEatSelected && foodAdapter.data.count { it.isEatSelected } == 1) {
                        ToastHelper.showToast(R.string.health_ai_recognition_adjust_least_food_tip)
                        return@setOnItemChildClickListener
                    }
                    food.isEatSelected = !food.isEatSelected
                    // The new flag is passed as a payload, so the row takes the adapter's payload
                    // path instead of a full rebind.
                    foodAdapter.notifyItemChanged(pos,food.isEatSelected)
                    updateCalorieDisplay()
                }
                // A null foods list leaves the adapter empty, and then the eaten total is 0.
                foodAdapter.setList(recognitionResult?.foods)
                // The first total is computed in a posted message, which runs after this setup has
                // finished.
                binding.rvAiRecognitionFood.post {
                    updateCalorieDisplay()
                }
            }
        }
    }

    private fun updateCalorieDisplay() {
        healthPunchInfo?.let { healthPunchBean ->
            val foodType = recognitionResult?.mealType ?: 6
            val mealInfo = healthPunchBean.getFoodTypeBean(foodType)
            val mealLimit =
                HealthCalculationHelper.getMealCalorieLimit(healthPunchBean.customCalory, foodType)
            val eatenTotal = sumEatenCalories()
            // surplus is the meal limit minus what was already logged for that meal. It can be
            // zero or negative.
            val surplus = mealLimit - mealInfo.intake
            // max(1, surplus) avoids division by zero. For example, limit 600, intake 200 and
            // eaten 300 give surplus 400, progress 0.75 and value -100. With a surplus of 0 or
            // less, progress equals the eaten total.
            val progress = eatenTotal.toFloat() / max(1, surplus)

            binding.tvCurrentCalorieValue.text = "${NumberUtils.toDisplayNumber(eatenTotal)}"
            binding.tvRemainCalorieValue.text = "${max(0, surplus)}"
            // The limit marker is hidden for meal types 1006, 1007, 1008 and 9.
            binding.calorieProgress.setLimitShow(
                foodType != 1006
                        && foodType != 1007
                        && foodType != 1008
                        && foodType != 9
            )
            binding.calorieProgress.setLimitValue(50)

            val value = eatenTotal - surplus
            binding.calorieProgress.updateProgress(progress, value)
        }
    }

    /**
     * The listener is stored only in a field, so it is lost when the fragment is recreated and
     * must be set again.
     */
    fun setAdjustListener(listener: AdjustConfirmListener?){
        adjustListener = listener
    }

    fun clearAdjustListener(){
        adjustListener = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog has started, so the navigation bar color is applied
        // here.
        val window = dialog?.window
        window?.apply {
            setNavigationBarColor(
                SkinManager.getInstance().getColor(R.color.skin_new_theme_blue)
            )
        }
    }

}
