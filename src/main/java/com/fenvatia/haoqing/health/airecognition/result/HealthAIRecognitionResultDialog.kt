/*
 * Shows a bottom sheet with the foods the AI recognized and the user ticked, totals their energy,
 * protein, fat and carbohydrate, and draws the macronutrient split. newInstance packs the beans
 * into arguments, which are read lazily. refreshFoodList fills the adapter and calls
 * updateNutritionViews, which relies on sumSelectedNutrients and calculateNutritionPercents.
 * Confirming either opens a meal-type picker, whose choice is written into the result before
 * confirmRecord runs, or records right away. confirmRecord may first ask through ConfirmDialog
 * when the chosen meal slot is a fast card. The listener is not stored in the arguments, so each
 * instance needs setListener before its callbacks can reach anyone.
 */
package com.fenvatia.haoqing.health.airecognition.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.formatValue
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeDialog
import com.fenvatia.haoqing.health.airecognition.meal.OnMealTypeSelectListener
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionResultBinding
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog
import colorutil.SkinManager
import com.fenvatia.utils.common.NumberUtils
import kotlin.math.max

class HealthAIRecognitionResultDialog : BaseBottomSheetDialogFragment(), AdjustConfirmListener,
    OnMealTypeSelectListener {
    companion object {
        private const val ARG_HEALTH_PUNCH = "HEALTH_PUNCH_BEAN"
        private const val ARG_RECOGNITION_RESULT = "AI_RECOGNITION_RESULT"
        private const val ARG_EDIT_MEAL_TYPE = "EDIT_MEAL_TYPE"

        /**
         * The two beans travel as Serializable. editMealType true means the meal type is already
         * fixed, so the confirm button skips the picker.
         */
        fun newInstance(
            healthPunchInfo: HealthHomeBean?,
            recognitionResult: HealthAIRecognitionResultBean?,
            editMealType: Boolean,
        ): HealthAIRecognitionResultDialog {
            val fragment = HealthAIRecognitionResultDialog()
            val args = Bundle()
            args.putSerializable(ARG_HEALTH_PUNCH, healthPunchInfo)
            args.putSerializable(ARG_RECOGNITION_RESULT, recognitionResult)
            args.putBoolean(ARG_EDIT_MEAL_TYPE, editMealType)
            fragment.arguments = args
            return fragment
        }
    }

    private val unitG by lazy { ResourceUtils.getString(R.string.unit_g) }
    private lateinit var binding: DialogHealthAiRecognitionResultBinding
    private var listener: OnRecognitionResultListener? = null

    /**
     * Read once on first access and cached. It is null when the argument is missing or has another
     * type, and that disables the list and the fast-card check.
     */
    private val healthPunchInfo: HealthHomeBean? by lazy {
        arguments?.getSerializable(ARG_HEALTH_PUNCH) as? HealthHomeBean
    }

    /**
     * This cached object is changed in place by onConfirmAdjust and onMealTypeSelect, and that
     * same object is later handed to the listener.
     */
    private val recognitionResult: HealthAIRecognitionResultBean? by lazy {
        arguments?.getSerializable(ARG_RECOGNITION_RESULT) as? HealthAIRecognitionResultBean
    }

    private val editMealType: Boolean by lazy {
        // Bundle.getBoolean gives false when the key is absent, so a missing flag means the picker
        // is shown.
        arguments?.getBoolean(ARG_EDIT_MEAL_TYPE) ?: false
    }

    private val foodAdapter: HealthAIRecognitionResultFoodAdapter by lazy {
        HealthAIRecognitionResultFoodAdapter()
    }

    fun setListener(listener: OnRecognitionResultListener?){
        this.listener = listener
    }

    fun clearListener(){
        this.listener = null
    }

    override fun getTheme(): Int = R.style.AIRecognitionFoodStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true               // 直接从隐藏到展开，不经过 COLLAPSED
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // binding has to be assigned before refreshFoodList and initClick, because both of them
        // read it.
        binding = DialogHealthAiRecognitionResultBinding.inflate(inflater, container, false)
        refreshFoodList()
        initClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor =
            SkinManager.getInstance().getColor(R.color.skin_new_theme_blue)
    }

    // 确认调整
    override fun onConfirmAdjust(resultBean: HealthAIRecognitionResultBean) {
        // Only foods is replaced. mealType and the other fields of the cached result keep their
        // values.
        recognitionResult?.let {
            it.foods = resultBean.foods
        }
        refreshFoodList()
    }

    private fun initClick() {
        if (checkStateInvalid()) return

        // 调整份量
        binding.viewAiRecognitionAdjustPercent.click {
            // Passes this dialog as the AdjustConfirmListener so the adjust flow can call
            // onConfirmAdjust back. The sheet is then dismissed.
            listener?.onAdjustPercent(this)
            dismiss()
        }

        // 确认
        binding.viewConfirm.click {
            if (!editMealType) {
                showMealTypeSelector()
            } else {
                confirmRecord()
            }
        }
    }

    // 餐次选择提交
    override fun onMealTypeSelect(selectedMealType: Int) {
        // mealType must be set first because confirmRecord looks up the meal slot by it.
        recognitionResult?.let {
            it.mealType = selectedMealType
        }
        confirmRecord()
    }

    private fun refreshFoodList() {
        if (checkStateInvalid()) return

        binding.tvCalorie.applyBoldTypeface(true)
        // Without healthPunchInfo the list is never bound and the nutrition views keep their
        // layout values.
        healthPunchInfo?.let {
            binding.rvAiRecognitionFood.layoutManager =
                LinearLayoutManager(binding.rvAiRecognitionFood.context)
            binding.rvAiRecognitionFood.adapter = foodAdapter

            // Only ticked foods reach the adapter. If the result or its food list is null, null is
            // passed on.
            foodAdapter.setData(recognitionResult?.foods?.filter { food -> food.isEatSelected })
            updateNutritionViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateNutritionViews() {
        healthPunchInfo?.let {
            // When nothing is ticked, every label shows zero and the ring gets an even split of
            // 0.33 and 0.33.
            if (foodAdapter.data.isEmpty()) {
                binding.tvCalorie.text = "0"
                binding.nutritionPercentView.setPercents(0.33f, 0.33f)
                binding.tvProteinPercent.text = "0%"
                binding.tvProteinValue.text = "0 $unitG"
                binding.tvFatPercent.text = "0%"
                binding.tvFatValue.text = "0 $unitG"
                binding.tvCarbohydratePercent.text = "0%"
                binding.tvCarbohydrateValue.text = "0 $unitG"
                return
            } else {
                // Index order is energy, protein, fat, carbohydrate, matching the array built in
                // sumSelectedNutrients.
                val array = sumSelectedNutrients()
                val proteinTotalWeight =
                    NumberUtils.roundTo(array[1],2)
                val fatTotalWeight =
                    NumberUtils.roundTo(array[2],2)
                val carbohydrateTotalWeight =
                    NumberUtils.roundTo(array[3],2)
                // Example: protein 10, fat 5, carbohydrate 5 gives a total of 20, so the percents
                // are 50.0 and 25.0.
                val (proteinPercent, fatPercent) = calculateNutritionPercents(
                    proteinTotalWeight,
                    fatTotalWeight,
                    carbohydrateTotalWeight
                )
                // With no nutrients at all, the ring shows the even split of the empty list and
                // all three labels read 0%.
                val noNutrients =
                    proteinTotalWeight + fatTotalWeight + carbohydrateTotalWeight <= 0f
                // Energy is already a sum of per-food rounded integers and is rounded again for
                // display.
                binding.tvCalorie.text = "${NumberUtils.roundToInt(array[0])}"
                if (noNutrients) {
                    binding.nutritionPercentView.setPercents(0.33f, 0.33f)
                } else {
                    binding.nutritionPercentView.setPercents(
                        proteinPercent / 100f, fatPercent / 100f
                    )
                }
                binding.tvProteinPercent.text = "$proteinPercent%"
                binding.tvProteinValue.text =
                    "${proteinTotalWeight.formatValue()} $unitG"
                binding.tvFatPercent.text = "$fatPercent%"
                binding.tvFatValue.text =
                    "${fatTotalWeight.formatValue()} $unitG"
                // The carbohydrate percent is the remainder, so the three labels add up to 100.
                // Example: 1 g of each gives 33.3 and 33.3, which leaves 33.4.
                val remainPercent =
                    if (noNutrients) 0f
                    else NumberUtils.roundTo(100f - proteinPercent - fatPercent, 1)
                binding.tvCarbohydratePercent.text = "$remainPercent%"
                binding.tvCarbohydrateValue.text =
                    "${carbohydrateTotalWeight.formatValue()} $unitG"
            }
        }
    }

    /**
     *  汇总已勾选食物的能量、蛋白质、脂肪、碳水
     */
    private fun sumSelectedNutrients(): FloatArray {
        var proteinTotal = 0f
        var fatTotal = 0f
        var carbTotal = 0f
        var energyTotal = 0f

        // The adapter already holds only ticked foods, so the isEatSelected check repeats that
        // filter.
        foodAdapter.data.forEach { food ->
            // 只考虑用户勾选的节点
            if (food.isEatSelected) {
                // 该节点实际可食用的重量
                // eatPercent 为食用百分比（0-100）
                val edibleWeight = food.weight * food.eatPercent / 100f

                // Example: weight 200 with eatPercent 50 gives 100 g edible, and protein 12.34 per
                // 100 g then adds 12.3 g.
                proteinTotal += calculateNutrientGram(edibleWeight, food.protein)
                fatTotal += calculateNutrientGram(edibleWeight, food.fat)
                carbTotal += calculateNutrientGram(edibleWeight, food.carbohydrate)
                // 能量：calory 为每 100g 的值
                energyTotal += NumberUtils.roundToInt(food.calory / 100f * edibleWeight).toFloat()
            }
        }
        // A positive total under 0.1 is raised to 0.1, while zero or negative totals pass
        // unchanged. This keeps a present nutrient from showing as 0.
        val proteinNetTotal =
            if (proteinTotal > 0) max(proteinTotal, 0.1f) else proteinTotal
        val fatNetTotal =
            if (fatTotal > 0) max(fatTotal, 0.1f) else fatTotal
        val carbNetTotal =
            if (carbTotal > 0) max(carbTotal, 0.1f) else carbTotal
        return floatArrayOf(energyTotal, proteinNetTotal, fatNetTotal, carbNetTotal)
    }

    /**
     * 计算营养素克数
     * @param foodWeight   该食物的可食用克数（已考虑 eatPercent）
     * @param per100Valure 营养素值（单位 g/100g）
     */
    private fun calculateNutrientGram(foodWeight: Float, per100Valure: Float): Float {
        // Any per-100 g value under 0.1, including negative ones, counts as none of that nutrient.
        if (per100Valure < 0.1f) return 0f
        val raw = foodWeight / 100f * per100Valure
        val rounded = NumberUtils.roundTo(raw, 1)
        // Example: 10 g of food at 0.3 g/100g gives 0.03, which rounds to 0.0 and is then raised
        // to 0.1. A present nutrient never drops out this way.
        return max(rounded, 0.1f)      // 最低 0.1 g
    }

    /**
     * 计算蛋白、脂肪、碳水占比（保留 1 位小数）。
     */
    private fun calculateNutritionPercents(protein: Float, fat: Float, carbs: Float):
            Pair<Float, Float> {
        val total = protein + fat + carbs
        // Guards the division below. With no nutrients both shares are 0.
        if (total <= 0f) return 0f to 0f
        val proteinPercent = NumberUtils.roundTo(protein / total * 100f, 1)
        val fatPercent = NumberUtils.roundTo(fat / total * 100f, 1)
        return proteinPercent to fatPercent
    }

    private var mealTypeDialog: HealthAIRecognitionMealTypeDialog? = null

    private fun showMealTypeSelector() {
        if (checkStateInvalid()) return

        val tag = HealthAIRecognitionMealTypeDialog::class.java.simpleName
        // Preselects the result's current meal type, or 6 when there is no result.
        mealTypeDialog = HealthAIRecognitionMealTypeDialog.newInstance(
            recognitionResult?.mealType ?: 6
        ).also {
            it.setListener(this)
            // Clearing the picker's listener on dismiss keeps it from calling back into this
            // fragment afterwards.
            it.setDismissListener {
                it.clearListener()
            }
        }
        // Shown through childFragmentManager, so the picker belongs to this fragment.
        mealTypeDialog?.show(childFragmentManager, tag)
    }

    private fun confirmRecord() {
        // Copied to a local so the null check below smart-casts.
        val punchInfo = healthPunchInfo
        if (punchInfo != null) {
            recognitionResult?.let {
                val curFoodType = punchInfo.getFoodTypeBean(it.mealType)
                // A slot flagged as fast card asks for confirmation instead of recording at once.
                if (curFoodType != null && curFoodType.isFastCard) {
                    showFastCardDialog()
                } else {
                    listener?.onConfirmRecord(it)
                    dismiss()
                }
            } ?: dismiss()
        } else {
            // Without punch info no meal slot can be looked up, so the fast-card check is skipped.
            recognitionResult?.let {
                listener?.onConfirmRecord(it)
            }
            dismiss()
        }
    }

    private fun showFastCardDialog() {
        if (checkStateInvalid()) return

        ConfirmDialog(
            requireContext(),
            ResourceUtils.getString(R.string.health_fastsigin_change_dialog_message)
        ).also { dialog ->
            dialog.setPositiveButton(ResourceUtils.getString(R.string.sure)) { dialog, _ ->
                dialog.dismiss()
                // Recording happens only after the positive button. Cancel closes just the confirm
                // dialog and leaves this sheet open.
                recognitionResult?.let {
                    listener?.onConfirmRecord(it)
                }
                dismiss()
            }
            dialog.setNegativeButton(ResourceUtils.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // State is checked again just before show, since the dialog needs a live context.
            if (checkStateInvalid()) return
            dialog.show()
        }
    }
}
