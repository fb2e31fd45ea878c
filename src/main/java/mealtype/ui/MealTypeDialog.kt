/*
 * Bottom sheet that shows six meal-type codes in a three-column grid and reports the chosen code
 * to a listener on confirm. newInstance stores the initial code and the source in arguments, and
 * lazy fields read them back with defaults. onCreateView expands the sheet, inflates the binding,
 * maps the initial code to a grid position, builds the list and wires the confirm button. Item
 * clicks keep selectedIndex and selectedMealType in step with the adapter items, whose order must
 * match the position table in setupViews.
 */
package mealtype.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import colorutil.SkinManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean
import com.fenvatia.haoqing.health.airecognition.meal.MealTypeSource
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionMealTypeBinding
import java.io.Serializable
import decoration.GridSpacingItemDecoration
import display.DensityUtil

class MealTypeDialog() : BaseBottomSheetDialog() {

    companion object Factory {
        /**
         * Keys shared by newInstance and the lazy readers below.
         */
        const val MEAL_TYPE_KEY = "MEAL_TYPE"
        const val SCENE_TYPE_KEY = "SCENE_TYPE"

        @JvmStatic
        fun newInstance(mealType: Int, mealTypeSource: MealTypeSource): MealTypeDialog {
            return MealTypeDialog().apply {
                arguments = Bundle().apply {
                    putInt(MEAL_TYPE_KEY, mealType)
                    putSerializable(SCENE_TYPE_KEY, mealTypeSource)
                }
            }
        }
    }

    private lateinit var binding: DialogHealthAiRecognitionMealTypeBinding
    /**
     * Bundle.getInt returns 0 for a missing key, so the default 6 applies only when arguments
     * itself is null. A stored 0 reaches the else branch in setupViews and still ends up as 6.
     */
    private val initialMealTypeLazy: Lazy<Int> = lazy {
            arguments?.getInt(MEAL_TYPE_KEY)
            ?: 6
    }
    /**
     * Defaults to SelectPunchMealType when there are no arguments or no stored source.
     */
    private val sceneTypeLazy: Lazy<Serializable> = lazy {
        this.arguments?.getSerializable(SCENE_TYPE_KEY) ?: MealTypeSource.SelectPunchMealType
    }
    private val adapterLazy: Lazy<MealTypeAdapter> = lazy {
        MealTypeAdapter()
    }

    /**
     * Both stay -1 until setupViews assigns them from the initial code.
     */
    private var selectedMealType: Int = -1
    private var selectedIndex: Int = -1
    private var listener: MealTypeListener? = null

    private fun getInitialMealType(): Int = initialMealTypeLazy.value

    fun getMealTypeAdapter(): MealTypeAdapter = adapterLazy.value
    fun getSceneType(): Serializable = sceneTypeLazy.value

    override fun getTheme(): Int = com.fenvatia.haoqing.base.view.R.style.AIRecognitionFoodStyle

    fun setListener(listener: MealTypeListener?) {
        // The listener is held by reference until clearListener drops it or it is replaced.
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping at a collapsed height.
        if (dialog is BottomSheetDialog) {
            dialog.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // binding must be assigned before setupViews and bindConfirmClick, which both read it.
        binding = DialogHealthAiRecognitionMealTypeBinding.inflate(inflater, container, false)
        setupViews()
        bindConfirmClick()

        return binding.root
    }

    private fun setupViews() {
        // When checkStateInvalid() reports true, the title, the selection and the grid are all
        // left unset.
        if (checkStateInvalid()) return
        // 标题
        binding.tvAiRecognitionMealTypeTitle.text =
            if (getSceneType() == MealTypeSource.ChangePunchMealType) {
                ResourceUtils.getString(R.string.health_ai_recognition_food_change_meal)
            } else {
                ResourceUtils.getString(R.string.health_ai_recognition_food_choose_meal)
            }
        // 完成按钮
        binding.viewConfirm.contentDescription = if (getSceneType() == MealTypeSource.AIRecognition) {
            "AI分析结果餐别确认"
        } else {
            ""
        }
        // 初始化 矫正初始 index 和 mealType
        val meal = getInitialMealType()
        // Maps the code to its grid position in the list order 6, 1006, 7, 1007, 8, 1008. For
        // example, 1007 gives index 3. Any other value falls back to code 6 at index 0.
        when (meal) {
            6 -> {
                selectedMealType = 6
                selectedIndex = 0
            }

            7 -> {
                selectedMealType = 7
                selectedIndex = 2
            }

            8 -> {
                selectedMealType = 8
                selectedIndex = 4
            }

            1006 -> {
                selectedMealType = 1006
                selectedIndex = 1
            }

            1007 -> {
                selectedMealType = 1007
                selectedIndex = 3
            }

            1008 -> {
                selectedMealType = 1008
                selectedIndex = 5
            }

            else -> {
                selectedMealType = 6
                selectedIndex = 0
            }
        }
        // RecyclerView
        initMealTypeRecyclerView()
    }

    private fun initMealTypeRecyclerView() {
        val rv = binding.rvAiRecognitionFoodMealType
        // Three columns, so the six items form two rows.
        rv.layoutManager = GridLayoutManager(rv.context, 3)
        // This guard keeps the spacing decoration from being added twice if the grid is set up
        // again on the same RecyclerView.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtil.dp2px(12f), false, false, true, false
                )
            )
        }
        rv.adapter = getMealTypeAdapter()

        // 构造新数据（一次性生成）
        val newData = mutableListOf<HealthAIRecognitionMealTypeBean>().apply {
            // The first item is compared against selectedMealType and the rest against the raw
            // initial code. With an unknown initial code such as 0, only this first item starts
            // out selected.
            add(HealthAIRecognitionMealTypeBean(6, selectedMealType == 6))
            add(HealthAIRecognitionMealTypeBean(1006, getInitialMealType() == 1006))
            add(HealthAIRecognitionMealTypeBean(7, getInitialMealType() == 7))
            add(HealthAIRecognitionMealTypeBean(1007, getInitialMealType() == 1007))
            add(HealthAIRecognitionMealTypeBean(8, getInitialMealType() == 8))
            add(HealthAIRecognitionMealTypeBean(1008, getInitialMealType() == 1008))
        }
        // 加数据
        getMealTypeAdapter().setList(newData)

        // 选中状态
        getMealTypeAdapter().setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) return@setOnItemClickListener
            // A tap on the item that is already selected changes nothing.
            if (selectedIndex == position) return@setOnItemClickListener

            // Deselects the old item with a payload, so the adapter's payload convert updates only
            // its selected state. getItemOrNull skips this while selectedIndex is out of range.
            getMealTypeAdapter().getItemOrNull(selectedIndex)?.let {
                it.selected = false
                getMealTypeAdapter().notifyItemChanged(selectedIndex, false)
            }

            getMealTypeAdapter().getItemOrNull(position)?.let {
                it.selected = true
                getMealTypeAdapter().notifyItemChanged(position, true)
                // Index and code are updated together only when the tapped position holds an item,
                // so confirm always reports the code that is shown as selected.
                selectedIndex = position
                selectedMealType = it.mealType
            }
        }
    }

    private fun bindConfirmClick() {
        if (checkStateInvalid()) return
        // With no listener set, confirming only dismisses the dialog.
        binding.viewConfirm.setThrottledClickListener {
            listener?.onMealTypeSelect(selectedMealType)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the navigation bar colour from the skin's white resource each time the dialog
        // starts.
        dialog?.window?.navigationBarColor =
            SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.white)
    }
}
