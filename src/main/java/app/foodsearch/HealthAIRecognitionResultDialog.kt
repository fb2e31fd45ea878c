/*
 * Shows AI-recognised foods in an expanded bottom sheet with their summed calories and
 * macronutrient split, then hands the result to a DietRecordListener. newInstance stores the
 * arguments in a bundle and they are read lazily, so the punch bean, result and edit flag stay
 * fixed once first read. The result object itself is shared and is mutated when a meal type is
 * picked or portions are adjusted. Confirming goes through the meal-type picker unless
 * editMealType is set, then through confirmRecord, which may add a fast-card prompt.
 * refreshFoodList recomputes the displayed totals from calcTotals over the adapter's data.
 */
package app.foodsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.date.NumberUtils
import app.ui.ViewUtils
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import colorutil.SkinManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.airecognition.meal.MealTypeSource
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionResultBinding
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import mealtype.ui.MealTypeDialog
import mealtype.ui.MealTypeListener
import kotlin.math.max

class HealthAIRecognitionResultDialog : BaseBottomSheetDialog(), FoodAdjustListener,
    MealTypeListener {

    /**
     * Set in onCreateView; any method that touches it must run after that.
     */
    private lateinit var binding: DialogHealthAiRecognitionResultBinding
    private var mealTypeDialog: MealTypeDialog? = null

    private val unitLabel: String by lazy { ResourceUtils.getString(R.string.unit_g) }
    private val punchBean: HealthHomeBean? by lazy {
        arguments?.getSerializable(KEY_PUNCH_BEAN) as? HealthHomeBean
    }
    private val recognitionResult: HealthAIRecognitionResultBean? by lazy {
        arguments?.getSerializable(KEY_AI_RECOGNITION_RESULT) as? HealthAIRecognitionResultBean
    }
    private val editMealType: Boolean by lazy {
        arguments?.getBoolean(KEY_EDIT_MEAL_TYPE) ?: false
    }
    private val foodAdapter: FoodResultAdapter by lazy { FoodResultAdapter() }
    /**
     * Receives adjust and record events. It is set by setCallback and nulled by clearCallback, and
     * every use is null-safe, so events are dropped while it is unset.
     */
    private var callback: DietRecordListener? = null

    override fun getTheme(): Int = com.fenvatia.haoqing.base.view.R.style.AIRecognitionFoodStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Skipping the collapsed state keeps the sheet either fully expanded or hidden.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogHealthAiRecognitionResultBinding.inflate(inflater, container, false)
        // The list is filled before the view is returned, which needs the binding inflated on the
        // line above.
        refreshFoodList()
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() {
        if (checkStateInvalid()) return

        // Adjusting passes the clicked view to the callback and closes this sheet.
        binding.viewAiRecognitionAdjustPercent.setThrottledClickListener {
            callback?.onAdjustPercent(it)
            dismiss()
        }
        binding.viewConfirm.setThrottledClickListener {
            // Without the edit flag the user first picks a meal type, and onMealTypeSelect then
            // calls confirmRecord.
            if (!editMealType) {
                showMealTypeDialog()
            } else {
                confirmRecord()
            }
        }
    }

    private fun refreshFoodList() {
        if (checkStateInvalid()) return

        binding.tvCalorie.applyTypeface(true)
        // With no punch bean, the list and nutrition views are left unset.
        punchBean ?: return

        binding.rvAiRecognitionFood.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = foodAdapter
        }
        // Only foods marked as eaten reach the adapter. A null result or food list gives an empty
        // list, which updateNutritionViews shows as zeros.
        foodAdapter.setList(
            recognitionResult?.foods?.filter { it.isEatSelected }
        )
        updateNutritionViews()
    }

    private fun showMealTypeDialog() {
        if (checkStateInvalid()) return

        val tag = MealTypeDialog::class.java.simpleName
        // Falls back to 6 when there is no recognition result.
        val mealType = recognitionResult?.mealType ?: 6
        val dialog = MealTypeDialog.newInstance(mealType, MealTypeSource.AIRecognition)
        dialog.setListener(this)
        // Detaching the listener on dismiss stops the closed picker from calling back into this
        // sheet.
        dialog.setDismissListener { dialog.clearListener() }
        mealTypeDialog = dialog
        dialog.show(childFragmentManager, tag)
    }

    /**
     * With both a punch bean and a result, the food type for the result's meal type decides the
     * path. A fast card asks for confirmation first; any other case records and closes. Otherwise,
     * any result present is recorded and the sheet closes anyway.
     */
    fun confirmRecord() {
        punchBean?.let { bean ->
            val result = recognitionResult
            if (result != null) {
                val foodsType = bean.getFoodTypeBean(result.mealType)
                if (foodsType?.isFastCard == true) {
                    showFastCardConfirm()
                } else {
                    callback?.onConfirmRecord(result)
                    dismiss()
                }
                return
            }
        }
        recognitionResult?.let { callback?.onConfirmRecord(it) }
        dismiss()
    }

    private fun showFastCardConfirm() {
        if (checkStateInvalid()) return

        val dialog = YmDialogYesNo(
            requireContext(),
            ResourceUtils.getString(R.string.health_fastsigin_change_dialog_message)
        )
        // The "no" button carries the confirm label and performs the record, while the "yes"
        // button carries the cancel label and only closes the prompt.
        dialog.setBtnNoText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure)) { di, _ ->
            di.dismiss()
            recognitionResult?.let { callback?.onConfirmRecord(it) }
            dismiss()
        }
        dialog.setBtnYesText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { di, _ ->
            di.dismiss()
        }
        // The state is checked again just before showing the prompt.
        if (!checkStateInvalid()) dialog.show()
    }

    /**
     * Returns totalNutrient / weightBase * eatPercent rounded to one decimal, with a floor of
     * 0.1. For example, 100 / 100 * 12 gives 12.0. It returns 0 when eatPercent is below 0.1 or
     * weightBase is 0.
     */
    fun calcNutrient(totalNutrient: Float, eatPercent: Float, weightBase: Int): Float {
        if (eatPercent < 0.1f || weightBase == 0) return 0f
        return max(
            NumberUtils.roundHalfUp(totalNutrient / weightBase * eatPercent, 1),
            0.1f
        )
    }

    @SuppressLint("SetTextI18n")
    fun updateNutritionViews() {
        punchBean ?: return

        val foods = foodAdapter.data
        // With no foods, every figure reads zero and the ring gets equal 0.33 angles.
        if (foods.isEmpty()) {
            binding.tvCalorie.text = "0"
            binding.nutritionPercentView.setAngles(0.33f, 0.33f)
            binding.tvProteinPercent.text = "0%"
            binding.tvProteinValue.text = "0 $unitLabel"
            binding.tvFatPercent.text = "0%"
            binding.tvFatValue.text = "0 $unitLabel"
            binding.tvCarbohydratePercent.text = "0%"
            binding.tvCarbohydrateValue.text = "0 $unitLabel"
            return
        }

        // calcTotals returns calories, protein, fat and carbohydrate in that order, and this
        // destructuring relies on it.
        val (cal, pro, fat, carb) = calcTotals()
        val roundedPro = NumberUtils.roundHalfUp(pro, 2)
        val roundedFat = NumberUtils.roundHalfUp(fat, 2)
        val roundedCarb = NumberUtils.roundHalfUp(carb, 2)
        val total = roundedPro + roundedFat + roundedCarb
        val proPct = if (total == 0f) 0f else NumberUtils.roundHalfUp((roundedPro / total) * 100f, 1)
        val fatPct = if (total == 0f) 0f else NumberUtils.roundHalfUp((roundedFat / total) * 100f, 1)
        // Carbohydrate takes the remainder so the three shares add up to 100. For example, protein
        // 12, fat 8 and carbohydrate 20 give a total of 40, shares of 30.0, 20.0 and 50.0, and
        // angles 0.3 and 0.2.
        val carbPct = if (total == 0f) 0f else NumberUtils.roundHalfUp(100f - proPct - fatPct, 1)

        binding.tvCalorie.text = NumberUtils.roundFloatToInt(cal).toString()
        if (total == 0f) {
            binding.nutritionPercentView.setAngles(0.33f, 0.33f)
        } else {
            binding.nutritionPercentView.setAngles(proPct / 100f, fatPct / 100f)
        }
        binding.tvProteinPercent.text = "$proPct%"
        binding.tvProteinValue.text = "${ViewUtils.formatDecimal(roundedPro)} $unitLabel"
        binding.tvFatPercent.text = "$fatPct%"
        binding.tvFatValue.text = "${ViewUtils.formatDecimal(roundedFat)} $unitLabel"
        binding.tvCarbohydratePercent.text = "$carbPct%"
        binding.tvCarbohydrateValue.text = "${ViewUtils.formatDecimal(roundedCarb)} $unitLabel"
    }

    /**
     * Sums per-food amounts over the selected foods, rounding each food's calories to an int
     * before adding so the total matches the per-row figures. Any positive macronutrient total is
     * floored at 0.1.
     */
    fun calcTotals(): FloatArray {
        var pro = 0f
        var fat = 0f
        var carb = 0f
        var cal = 0f

        foodAdapter.data.forEach { food ->
            if (!food.isEatSelected) return@forEach
            // Uses the same eaten-weight formula as the row adapter, so 200 at 50 percent gives
            // 100.
            val actualWeight = food.weight * food.eatPercent / 100f
            pro += calcNutrient(actualWeight, food.protein, 100)
            fat += calcNutrient(actualWeight, food.fat, 100)
            carb += calcNutrient(actualWeight, food.carbohydrate, 100)
            val calFloat = food.calory / 100f * actualWeight
            cal += NumberUtils.roundFloatToInt(calFloat).toFloat()
        }

        pro = if (pro > 0) max(pro, 0.1f) else pro
        fat = if (fat > 0) max(fat, 0.1f) else fat
        carb = if (carb > 0) max(carb, 0.1f) else carb
        return floatArrayOf(cal, pro, fat, carb)
    }

    override fun onMealTypeSelect(mealType: Int) {
        // Writes the choice into the shared result before recording, so confirmRecord looks up
        // this meal type.
        recognitionResult?.mealType = mealType
        confirmRecord()
    }

    override fun onConfirmAdjust(resultBean: HealthAIRecognitionResultBean) {
        // Replaces the food list on the shared result, then rebuilds the list, which filters the
        // selected foods again and recomputes the totals.
        recognitionResult?.foods = resultBean.foods
        refreshFoodList()
    }

    override fun onStart() {
        super.onStart()
        // Sets the navigation bar from the skin manager each time the sheet starts.
        dialog?.window?.navigationBarColor =
            SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    fun setCallback(callback: DietRecordListener?) {
        this.callback = callback
    }

    fun clearCallback() {
        this.callback = null
    }

    companion object {
        private const val KEY_PUNCH_BEAN = "HEALTH_PUNCH_BEAN"
        private const val KEY_AI_RECOGNITION_RESULT = "AI_RECOGNITION_RESULT"
        private const val KEY_EDIT_MEAL_TYPE = "EDIT_MEAL_TYPE"

        fun newInstance(
            punchBean: HealthHomeBean?,
            recognitionResult: HealthAIRecognitionResultBean?,
            editMealType: Boolean
        ): HealthAIRecognitionResultDialog {
            // Values go into the arguments bundle for the lazy properties to read; a missing edit
            // flag reads as false.
            return HealthAIRecognitionResultDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PUNCH_BEAN, punchBean)
                    putSerializable(KEY_AI_RECOGNITION_RESULT, recognitionResult)
                    putBoolean(KEY_EDIT_MEAL_TYPE, editMealType)
                }
            }
        }
    }
}
