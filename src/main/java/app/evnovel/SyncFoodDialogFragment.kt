/*
 * Shows a bottom-sheet dialog listing recommended foods grouped by recommendation, so the user can
 * pick foods to sync and receive their ids. The arguments carry the data bean and a
 * repeat-check-in flag, which are read lazily once the views are bound. setupList pre-selects
 * every food whose punch-card flag is 0 and sets the tips text and confirm button. Each adapter
 * selection change re-enables the button, and confirm hands the comma-joined ids of the selected
 * foods to the listener.
 */
package app.evnovel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialogFragment
import toast.ToastHelper
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView
import com.fenvatia.haoqing.velrono.R

class SyncFoodDialogFragment : BaseDialogFragment(), View.OnClickListener {
    companion object Factory {
        const val SYNC_DATA_KEY = "syncData"
        const val REPEAT_CHECK_IN_KEY = "repeatCheckIn"

        /**
         * The bean is stored as a Serializable, so it must implement Serializable or putting it in
         * the Bundle fails.
         */
        fun newInstance(syncFoodData: NewTargetRecommendSportFoodBean, repeatCheckIn: Boolean): SyncFoodDialogFragment {
            val fragment = SyncFoodDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(
                    SYNC_DATA_KEY,
                    syncFoodData
                )
                putBoolean(
                    REPEAT_CHECK_IN_KEY,
                    repeatCheckIn
                )
            }
            return fragment
        }
    }

    private val syncData by lazy {
        // Read on first access, which happens in setupList after the view is created, so the
        // arguments must already be set by newInstance.
        arguments?.getSerializable(SYNC_DATA_KEY) as NewTargetRecommendSportFoodBean
    }

    private val repeatCheckIn by lazy {
        // Nullable Boolean; callers compare it with == true, so a missing value behaves like
        // false.
        arguments?.getBoolean(REPEAT_CHECK_IN_KEY, false)
    }

    private var foodList: RecyclerView? = null
    private var closeIcon: ImageView? = null
    private var closeLayout: FrameLayout? = null
    private var confirmButton: TextView? = null
    private var progressTipsText: TextView? = null
    private var markTipsText: TextView? = null

    private val adapter by lazy {
        EvnoVelAdapter()
    }

    private var scrollView: DialogScrollView? = null

    private var progressTipLayout: ConstraintLayout? = null

    private var listener: FoodSelectListener? = null

    /**
     * Starts true and stays true only while no food has a punch-card flag of 0. While true,
     * confirming and tapping items only show the all-done toast.
     */
    private var showAllTitle: Boolean = true

    private var syncFoodLayout: LinearLayout? = null

    /**
     * Guard: when every food is already checked in, confirming shows the toast instead of calling
     * the listener.
     */
    private fun submitSelection() {
        if (showAllTitle) {
            ToastHelper.makeShortToast(getString(R.string.new_target_plan_sync_food_all_title))
            return
        }
        // Gathers selected foods from every group, skipping flag 1. For example, selected foods
        // with ids 3 and 7 produce the string "3,7".
        val foods = ArrayList<Food>()
        adapter.data.forEach {
            it.food
                .filter { it.isPunchcard != 1 } // 过滤掉打卡类型
                .filter { it.isSelect }
                .let { selectedFoods ->
                    foods.addAll(selectedFoods)
                }
        }

        // With nothing selected this would pass an empty string, but the confirm button is
        // disabled in that state.
        listener?.onFoodsSelected(foods.joinToString(",") { it.id.toString() })
    }

    private fun setupList() {
        foodList?.isNestedScrollingEnabled = false
        foodList?.layoutManager = LinearLayoutManager(context)
        foodList?.adapter = adapter
        // Every selection toggle recomputes whether the confirm button may be enabled.
        adapter.setSelectListener(
            object : EvnoVelAdapter.OnFoodSelectListener {
                override fun onFoodSelected(
                    groupPosition: Int,
                    childPosition: Int,
                    data: FoodsRecommend,
                    child: Food
                ) {
                    updateConfirmButton()
                }

            }
        )

        // 全部打卡：如果有未打卡则选择
        syncData.foodsRecommend.forEach { foodsRecommend ->
            foodsRecommend.food.forEach { food ->
                if (food.isPunchcard == 0) {
                    showAllTitle = false
                    // Foods with flag 0 start selected and all others start deselected. A food
                    // with a flag other than 0 or 1 starts unselected, but it still counts if the
                    // user selects it.
                    food.isSelect = true
                } else {
                    food.isSelect = false
                }
            }
        }

        // Set before the repeat branch, so in repeat mode with everything checked in the button
        // stays disabled until the user selects a food.
        confirmButton?.isEnabled = !showAllTitle

        if (repeatCheckIn == true) {
            // Repeat mode lifts the all-done gate, so foods that are already checked in can be
            // chosen again. It also hides the mark tips.
            showAllTitle = false
            markTipsText?.visibility = View.GONE
        } else {
            progressTipsText?.text = if (showAllTitle) {
                getString(R.string.new_target_plan_sync_food_all_title)
            } else {
                getString(R.string.new_target_plan_sync_food_choice_title)
            }
        }

        // Meal options are given to the adapter before the list is set, so the rows are bound with
        // them.
        adapter.setMealOptions(
            mealStyle = syncData.recipeCategory,
            durationStyle = syncData.timePeriod,
            quantifierStyle = syncData.recipeType,
        )
        adapter.setList(syncData.foodsRecommend)

        if (showAllTitle) {
            // Registered only when the gate is still on, so taps in normal selection mode are not
            // intercepted.
            adapter.setOnItemClickListener { _, _, _ ->
                ToastHelper.makeShortToast(getString(R.string.new_target_plan_sync_food_all_title))
            }
        }
    }

    private fun updateConfirmButton() {
        val allFoods = ArrayList<Food>()
        adapter.data.forEach {
            it.food
                .filter { it.isPunchcard != 1 } // 过滤掉打卡类型
                .filter { it.isSelect }
                .let { selectedFoods ->
                    allFoods.addAll(selectedFoods)
                }
        }

        // The ids are never blank once joined, so this is true exactly when at least one eligible
        // food is selected.
        val hasSelected = allFoods.joinToString(",") { it.id.toString() }.isNotBlank()
        confirmButton?.isEnabled = hasSelected
    }

    fun setListener(listener: FoodSelectListener) {
        this.listener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background plus bottom gravity, full width and wrap-content height make
        // the dialog sit as a sheet at the bottom edge.
        dialog?.window?.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.window?.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_layout -> dismiss()
            R.id.tv_confirm -> submitSelection()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_target_sync_food, container, false)
        // Called before the dialog's content is installed, since a window feature cannot be
        // requested afterwards.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        foodList = view.findViewById(R.id.rv_target_sync_food)
        closeIcon = view.findViewById(R.id.iv_close)
        closeLayout = view.findViewById(R.id.close_layout)
        confirmButton = view.findViewById(R.id.tv_confirm)
        scrollView = view.findViewById(R.id.scroll)
        progressTipsText = view.findViewById(R.id.tv_sync_food_progress_tips)
        markTipsText = view.findViewById(R.id.tv_sync_food_mark_tips)
        progressTipLayout = view.findViewById(R.id.layout_sync_progress_tip)
        // All views are bound before setupList, which writes to the confirm button and the tips
        // texts.
        syncFoodLayout = view.findViewById(R.id.layout_sync_food)

        closeLayout?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
        // A scroll event reported by this view closes the dialog, acting as a swipe-to-dismiss.
        scrollView?.setScrollListener {
            dismiss()
        }
        setupList()
    }
}
