/*
 * Shows a bottom sheet that lists the foods from an AI recognition result, lets the user toggle
 * which ones were eaten, and compares the eaten calories with what is left for the meal. Both
 * beans arrive as serializable arguments from newInstance and are read lazily on first use.
 * Toggling an item, or the adapter's own callback, re-runs updateCalorieSummary, which sums the
 * selected foods and redraws the progress bar. Confirm writes the adapter's list back into the
 * result bean, passes it to the registered FoodAdjustListener and dismisses the sheet.
 */
package app.foodsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.click
import colorutil.SkinManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionEatPercentBinding
import toast.AppToast
import kotlin.math.max
import app.date.NumberUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class AIRecognitionFoodDialog : BaseBottomSheetDialog() {

  companion object {

    const val KEY_PUNCH_BEAN: String = "HEALTH_PUNCH_BEAN"
    const val KEY_AI_RECOGNITION_RESULT: String = "AI_RECOGNITION_RESULT"

    fun newInstance(
      punchBean: HealthHomeBean?,
      healthAIRecognitionResultBean: HealthAIRecognitionResultBean?
    ): AIRecognitionFoodDialog {
      val dialog = AIRecognitionFoodDialog()
      val bundle = Bundle()
      bundle.putSerializable(KEY_PUNCH_BEAN, punchBean)
      bundle.putSerializable(KEY_AI_RECOGNITION_RESULT, healthAIRecognitionResultBean)
      dialog.arguments = bundle
      return dialog
    }
  }

  lateinit var binding: DialogHealthAiRecognitionEatPercentBinding

  private var listener: FoodAdjustListener? = null

  /**
   * Null when the argument is missing or is not a HealthHomeBean; in that case the list is never
   * bound and the summary is skipped.
   */
  private val healthHomeBean: HealthHomeBean? by lazy {
    arguments?.getSerializable(KEY_PUNCH_BEAN) as? HealthHomeBean
  }

  private val aiResultBean: HealthAIRecognitionResultBean? by lazy {
    arguments?.getSerializable(KEY_AI_RECOGNITION_RESULT) as? HealthAIRecognitionResultBean
  }

  /**
   * The lambda lets the adapter ask for a summary refresh after an edit inside a row.
   */
  private val foodAdapter by lazy {
    FoodPercentAdapter { updateCalorieSummary() }
  }

  // 已选中的食物卡路里
  private fun calculateEatenCalory(): Int {
    // Each selected food counts as calory per 100 units times weight, scaled by eatPercent and
    // rounded, e.g. calory 200, weight 150 gives 300, and eatPercent 50 gives 150.
    var totalCalory = 0
    foodAdapter.data.forEach {
      if (it.isEatSelected) {
        val foodCal = it.calory / 100f * it.weight
        val eatenCal = NumberUtils.roundFloatToInt(foodCal * it.eatPercent / 100f)
        totalCalory += eatenCal
      }
    }
    return totalCalory
  }

  override fun getTheme(): Int {
    return com.fenvatia.haoqing.base.view.R.style.AIRecognitionFoodStyle
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    (dialog as? BottomSheetDialog)?.behavior?.run {
      skipCollapsed = true
      isDraggable = false
      state = BottomSheetBehavior.STATE_EXPANDED
    }
    // Back presses and outside taps do not dismiss the sheet; the confirm handler is the path here
    // that calls dismiss.
    isCancelable = false
    binding = DialogHealthAiRecognitionEatPercentBinding.inflate(inflater, container, false)
    setupFoodList()
    setupConfirmButton()
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
      this.navigationBarColor =
        SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.white)
    }
  }

  private fun setupConfirmButton() {
    if (checkStateInvalid()) return
    binding.viewConfirm.click {
      // update eat percent and selected state to result bean
      // 更新进食比例和选中状态到结果实体类中
      aiResultBean?.foods = foodAdapter.data

      aiResultBean?.let {
        it.foods = foodAdapter.data
        listener?.onConfirmAdjust(it)
      }
      dismiss()
    }
  }

  private fun setupFoodList() {
    if (checkStateInvalid()) return
    binding.tvCurrentCalorieValue.applyTypeface(true)
    binding.tvRemainCalorieValue.applyTypeface(true)

    healthHomeBean?.let {
      binding.rvAiRecognitionFood.run {
        layoutManager = LinearLayoutManager(context)
        adapter = foodAdapter
        foodAdapter.addChildClickViewIds(R.id.iv_ai_recognition_food_state)
        foodAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
          override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val foodBean = foodAdapter.getItemOrNull(position) ?: return
            // Refuses to deselect the only selected food, so this toggle always leaves at least
            // one food selected.
            if (foodBean.isEatSelected &&
              foodAdapter.data.count { it.isEatSelected } == 1
            ) {
              AppToast.makeToast(
                com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_adjust_least_food_tip
              )
              return
            }
            foodBean.isEatSelected = !foodBean.isEatSelected
            // The new flag is passed as the payload for a partial rebind of that row.
            foodAdapter.notifyItemChanged(position, foodBean.isEatSelected)
            updateCalorieSummary() // Update the total calorie value
          }
        })
        foodAdapter.setList(aiResultBean?.foods)
        // Posted so that the first summary runs after this setup has returned, rather than during
        // it.
        binding.rvAiRecognitionFood.post { updateCalorieSummary() }
      }
    }
  }

  private fun updateCalorieSummary() {
    healthHomeBean?.let {
      // Meal type 6 is used when the result bean or its meal type is null.
      val mealType = aiResultBean?.mealType ?: 6
      val foodTypeBean = it.getFoodTypeBean(mealType)
      val recommendCalory = HealthCalculationHelper.getRecommendAmount(it.customCalory, mealType)
      val currentCalory = calculateEatenCalory()
      val remainCalory = recommendCalory - foodTypeBean.intake
      // Example: recommended 600 and intake 200 leave 400, so 300 eaten gives progress 0.75; if
      // remain is zero or negative, the divisor becomes 1.
      val progress =
        currentCalory.toFloat() / max(1, remainCalory) // 防止除以0 or 负数，进度值
      binding.tvCurrentCalorieValue.text = NumberUtils.roundIntToInt(currentCalory).toString()
      // When intake already exceeds the recommendation, the display shows 0 instead of a negative
      // number.
      binding.tvRemainCalorieValue.text = max(0, remainCalory).toString()
      // These meal types show no limit marker
      binding.calorieProgress.setLimitShow(mealType !in
          setOf(
            1006,
            1007,
            1008,
            9
          ))
      binding.calorieProgress.setLimitValue(50)
      // The second argument is the amount by which the eaten calories exceed the remaining
      // allowance, e.g. 300 − 400 = −100.
      binding.calorieProgress.animateProgress(progress, (currentCalory - remainCalory).toFloat())
    }
  }

  fun setListener(listener: FoodAdjustListener?) {
    this.listener = listener
  }

  fun clearListener() {
    this.listener = null
  }
}
