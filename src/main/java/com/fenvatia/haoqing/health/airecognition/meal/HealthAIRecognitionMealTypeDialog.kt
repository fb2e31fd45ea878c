/*
 * Bottom-sheet dialog that shows six meal types in a three-column grid, starts with one selected,
 * and reports the chosen type when the confirm view is tapped. newInstance stores the starting
 * type and the change-meal flag in the arguments. onCreateView builds the view, maps the starting
 * type to a grid position, fills the adapter and wires the item and confirm clicks. mealIndex and
 * mealType hold the current choice; item clicks update them, and the confirm click passes mealType
 * to the listener before dismissing.
 */
package com.fenvatia.haoqing.health.airecognition.meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.DialogHealthAiRecognitionMealTypeBinding
import com.fenvatia.haoqing.ui.dialog.BaseBottomSheetDialogFragment
import com.fenvatia.imageselector.decoration.GridSpacingItemDecoration
import app.date.DensityUtils
import colorutil.SkinManager

/**
 * AI识别页面-选择餐别对话框
 *
 */
class HealthAIRecognitionMealTypeDialog : BaseBottomSheetDialogFragment() {

    companion object {
        private const val MEAL_TYPE_KEY = "MEAL_TYPE"
        private const val SCENE_TYPE_KEY = "SCENE_TYPE"

        @JvmStatic
        fun newInstance(mealType: Int): HealthAIRecognitionMealTypeDialog {
            return newInstance(mealType, false)
        }

        /**
         * isChangeMeal only switches the title text and the confirm view's contentDescription.
         */
        @JvmStatic
        fun newInstance(mealType: Int, isChangeMeal: Boolean): HealthAIRecognitionMealTypeDialog {
            return HealthAIRecognitionMealTypeDialog().apply {
                arguments = Bundle().apply {
                    putInt(MEAL_TYPE_KEY, mealType)
                    putBoolean(SCENE_TYPE_KEY, isChangeMeal)
                }
            }
        }
    }


    /**
     * If arguments exist but lack the key, getInt returns 0, which is not 6; setupView's else
     * branch still maps that 0 to type 6 at index 0.
     */
    private val initialMealType by lazy {
        arguments?.getInt(MEAL_TYPE_KEY) ?: 6
    }

    private val mealTypeAdapter by lazy {
        HealthAIRecognitionMealTypeAdapter()
    }

    private val isChangeMeal by lazy {
        arguments?.getBoolean(SCENE_TYPE_KEY) ?: false
    }

    private lateinit var binding: DialogHealthAiRecognitionMealTypeBinding

    /**
     * Both stay -1 until setupView runs; after that, mealIndex is always the grid position whose
     * bean has mealType equal to this mealType.
     */
    private var mealIndex = -1
    private var mealType = -1


    private var listener: OnMealTypeSelectListener? = null

    fun setListener(listener: OnMealTypeSelectListener?) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    override fun getTheme(): Int {
        return R.style.AIRecognitionFoodStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded, and skipCollapsed stops it from stopping at a
            // half-height state when dragged down.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogHealthAiRecognitionMealTypeBinding.inflate(inflater, container, false)
        setupView()
        initConfirmClick()
        return binding.root
    }


    private fun setupView() {
        if (checkStateInvalid()) return
        binding.tvAiRecognitionMealTypeTitle.text = if (isChangeMeal)
            ResourceUtils.getString(R.string.health_ai_recognition_food_change_meal)
        else
            ResourceUtils.getString(R.string.health_ai_recognition_food_choose_meal)
        binding.viewConfirm.contentDescription =
            if (isChangeMeal) "" else "AI分析结果餐别确认"
        // Map the initial meal type to its grid position
        when (initialMealType) {
            // Each index matches the order of mealTypeList below (6, 1006, 7, 1007, 8, 1008); for
            // example, a starting type of 7 gives index 2.
            1006 -> {
                mealType = 1006
                mealIndex = 1
            }

            1007 -> {
                mealType = 1007
                mealIndex = 3
            }

            1008 -> {
                mealType = 1008
                mealIndex = 5
            }

            7 -> {
                mealType = 7
                mealIndex = 2
            }

            8 -> {
                mealType = 8
                mealIndex = 4
            }

            else -> {
                // This branch catches 6 and any other value, such as 0 from a missing key, so some
                // cell is always selected at the start.
                mealType = 6
                mealIndex = 0
            }
        }
        binding.rvAiRecognitionFoodMealType.apply {
            layoutManager = GridLayoutManager(context, 3)
            // Adding the decoration only when none is present keeps spacing from stacking if
            // setupView runs again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        DensityUtils.dpToPx(12f), false, false, true, false
                    )
                )
            }
            adapter = mealTypeAdapter
        }
        // The first bean compares against mealType rather than initialMealType, so an unknown
        // starting value like 0 still marks type 6 as selected.
        val mealTypeList = mutableListOf(
            HealthAIRecognitionMealTypeBean(
                6,
                mealType == 6
            ),
            HealthAIRecognitionMealTypeBean(
                1006,
                initialMealType == 1006
            ),
            HealthAIRecognitionMealTypeBean(
                7,
                initialMealType == 7
            ),
            HealthAIRecognitionMealTypeBean(
                1007,
                initialMealType == 1007
            ),
            HealthAIRecognitionMealTypeBean(
                8,
                initialMealType == 8
            ),
            HealthAIRecognitionMealTypeBean(
                1008,
                initialMealType == 1008
            )
        )
        mealTypeAdapter.setList(mealTypeList)
        mealTypeAdapter.setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) return@setOnItemClickListener
            // Tapping the cell that is already selected changes nothing and sends no refresh.
            if (mealIndex == position) return@setOnItemClickListener
            // getItemOrNull returns null for an invalid index such as -1, so the deselect step is
            // skipped safely when there is no previous choice.
            mealTypeAdapter.getItemOrNull(mealIndex)?.let { mealType ->
                mealType.selected = false
                // A non-null payload sends the refresh through the adapter's payload convert,
                // which updates only the selected state.
                mealTypeAdapter.notifyItemChanged(mealIndex, false)
            }
            mealTypeAdapter.getItemOrNull(position)?.let { mealType ->
                mealType.selected = true
                mealTypeAdapter.notifyItemChanged(position, true)
                mealIndex = position
                // The qualifier is needed because the lambda parameter shadows the field of the
                // same name.
                this.mealType = mealType.mealType
            }
        }
    }

    private fun initConfirmClick() {
        if (checkStateInvalid()) return
        binding.viewConfirm.click {
            // This reports the last selected type even when the user never tapped a cell; if no
            // listener is set, the dialog just dismisses.
            listener?.onMealTypeSelect(mealType)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor = SkinManager.getInstance().getColor(R.color.skin_new_theme_blue)
    }
}
