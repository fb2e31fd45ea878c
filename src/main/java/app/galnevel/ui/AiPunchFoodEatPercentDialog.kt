/*
 * Shows a bottom sheet where the user picks which foods from an AI chat message's punch-food list
 * were eaten and how much of each, against a calorie budget. The health data and the message are
 * read from arguments that newInstance stores. onCreateView inflates the layout, fills the list
 * and binds the confirm button. The adapter's slider changes and this dialog's toggle handler both
 * change the food beans and then call updateCalorieViews, which recomputes the totals from
 * adapter.data. On confirm, the adjusted list is written back into the message, which goes to the
 * registered AdjustListener before the sheet is dismissed.
 */
package app.galnevel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.databinding.DialogAiChatPunchFoodEatPercentBinding
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import app.date.NumberUtils
import colorutil.SkinManager
import fooddialog.AdjustListener
import toast.AppToast
import kotlin.math.max

/**
 * 打卡 调整食用量dialog
 */
class AiPunchFoodEatPercentDialog : BaseBottomSheetDialog() {

    private lateinit var binding: DialogAiChatPunchFoodEatPercentBinding
    private var adjustListener: AdjustListener? = null

    /**
     * Lazily read from arguments; null if newInstance was given null or a different type was
     * stored, and then no calorie views are ever updated.
     */
    private val healthBean by lazy {
        arguments?.getSerializable(HEALTH_BEAN_KEY) as? HealthHomeBean
    }
    val aiMessage by lazy {
        arguments?.getSerializable(AI_MESSAGE_KEY) as? AiSessionUiMessage
    }
    /**
     * The adapter gets onAdapterDataChanged as its callback, so every slider move in a row
     * recomputes the calorie summary here.
     */
    val adapter by lazy {
        PunchFoodAdapter(onDataChange = ::onAdapterDataChanged)
    }

    override fun getTheme(): Int = com.fenvatia.haoqing.base.view.R.style.AIRecognitionFoodStyle

    /**
     * The listener stays held until clearAdjustListener is called, so a caller that sets one
     * should clear it when it no longer wants results.
     */
    fun setAdjustListener(listener: AdjustListener?) {
        adjustListener = listener
    }

    fun clearAdjustListener() {
        adjustListener = null
    }

    private fun onAdapterDataChanged() {
        updateCalorieViews()
    }

    private fun bindConfirmButton() {
        if (checkStateInvalid()) return
        // The confirm handler puts the adapter's current list back on the message's punch-food,
        // notifies the listener with the whole message and then dismisses. If the message has no
        // punch-food, the listener is not called but the sheet still closes.
        binding.viewConfirm.setThrottledClickListener {
            aiMessage?.mediaExtra?.punchFood?.foods = adapter.data
            aiMessage?.mediaExtra?.punchFood?.apply {
                foods = adapter.data
                adjustListener?.onConfirmAdjust(aiMessage)
            }
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        if (checkStateInvalid()) return
        binding.tvCurrentCalorieValue.applyTypeface(true)
        binding.tvRemainCalorieValue.applyTypeface(true)
        // Without health data the list is not set up at all, including the child click handling
        // and the initial item list.
        val data = healthBean ?: return
        with(binding.rvAiRecognitionFood) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@AiPunchFoodEatPercentDialog.adapter
            // Only the state icon of a row toggles its selection; other taps in the row are not
            // handled here.
            this@AiPunchFoodEatPercentDialog.adapter.addChildClickViewIds(R.id.iv_ai_recognition_food_state)
            this@AiPunchFoodEatPercentDialog.adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val recognitionFoodBean = this@AiPunchFoodEatPercentDialog.adapter.getItemOrNull(position)
                        ?: return
                    // 至少保留一个已选中的食物
                    if (recognitionFoodBean.isEatSelected && this@AiPunchFoodEatPercentDialog.adapter.data.count { it.isEatSelected } == 1) {
                        AppToast.makeToast(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_adjust_least_food_tip)
                        return
                    }
                    // The Boolean payload makes the adapter take its payload convert path, which
                    // refreshes only the selection icon and not the whole row.
                    recognitionFoodBean.isEatSelected = !recognitionFoodBean.isEatSelected
                    this@AiPunchFoodEatPercentDialog.adapter.notifyItemChanged(position, recognitionFoodBean.isEatSelected)

                    updateCalorieViews()
                }
            })
            // The rows are the foods already on the message, so the edits made in this sheet are
            // made to those food beans.
            this@AiPunchFoodEatPercentDialog.adapter.setList(aiMessage?.mediaExtra?.punchFood?.foods)
            // The first summary refresh is posted to the list view's message queue instead of
            // being run inline, so it runs after this setup has returned.
            post { refreshCalorieAfterLayout() }
        }
    }

    private fun refreshCalorieAfterLayout() = updateCalorieViews()

    private fun updateCalorieViews() {
        val health = healthBean ?: return
        // When the message carries no meal type, 6 is used both for the intake lookup and for the
        // recommended amount.
        val mealType = aiMessage?.mediaExtra?.punchFood?.mealType
            ?: 6
        val eatTypeBean = health.getFoodTypeBean(mealType)
        val recommend = HealthCalculationHelper
            .getRecommendAmount(health.customCalory, mealType)
        val selectedCalory = getSelectedCalory()
        // This can go negative once the intake for the meal is already above the recommendation.
        val remaining = recommend - eatTypeBean.intake
        // 这些餐次类型不显示上限标记
        val showLimit = !(
            mealType == 1006 ||
                mealType == 1007 ||
                mealType == 1008 ||
                mealType == 9
            )
        // Dividing by at least 1 avoids division by zero: with 300 selected and 600 remaining the
        // ratio is 0.5, but with remaining at -50 it becomes 300 / 1 = 300.
        val percent = selectedCalory.toFloat() / max(1, remaining)
        binding.tvCurrentCalorieValue.text = NumberUtils.roundIntToInt(selectedCalory).toString()
        // The remaining value shown is clamped at 0, while the progress below still uses the
        // unclamped value.
        binding.tvRemainCalorieValue.text = max(0, remaining).toString()
        binding.calorieProgress.setLimitShow(showLimit)
        binding.calorieProgress.setLimitValue(50)
        // The second value is how far the selection is over the remaining budget, and it is
        // negative while still under it: 300 selected with 600 remaining gives -300.
        binding.calorieProgress.animateProgress(
            percent,
            (selectedCalory - remaining).toFloat()
        )
    }

    /**
     * Only selected rows count. calory is scaled per 100 of quantity and then by eatPercent, and
     * each item is rounded before it is added: calory 200, quantity 150, eatPercent 50 gives 2 ×
     * 150 × 50 / 100 = 150.
     */
    fun getSelectedCalory(): Int {
        var total = 0
        for (bean in adapter.data) {
            if (bean.isEatSelected) {
                total += NumberUtils.roundDoubleToInt(
                    (bean.calory / 100.0) * bean.quantity * (bean.eatPercent) / 100.0
                )
            }
        }
        return total
    }

    /**
     * The sheet opens fully expanded, skips the collapsed state and cannot be dragged, and the
     * list and button are bound only after the binding exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.apply {
                skipCollapsed = true
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        binding = DialogAiChatPunchFoodEatPercentBinding.inflate(inflater, container, false)
        setupRecyclerView()
        bindConfirmButton()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    companion object {
        const val HEALTH_BEAN_KEY = "HEALTH_PUNCH_BEAN"
        const val AI_MESSAGE_KEY = "AI_CHAT_MESSAGE"

        /**
         * Both values go into the arguments Bundle, so the dialog rebuilds its state from there
         * rather than from constructor fields.
         */
        fun newInstance(bean: HealthHomeBean?, aiMessage: AiSessionUiMessage?): AiPunchFoodEatPercentDialog {
            return AiPunchFoodEatPercentDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(HEALTH_BEAN_KEY, bean)
                    putSerializable(AI_MESSAGE_KEY, aiMessage)
                }
            }
        }
    }
}
