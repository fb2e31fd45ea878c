/*
 * Shows a bottom-anchored dialog that lists recommended foods in groups, pre-selects every food
 * whose isPunchcard is 0, and reports the chosen food ids to a listener as one comma-separated
 * string. The data arrives as a serializable bean in the fragment arguments through newInstance.
 * setupList marks the selections and hands the groups to NewTargetSyncFoodAdapter. Each selection
 * callback from the adapter re-runs refreshConfirmState, which enables or disables the confirm
 * button. allFoodMode is set once in setupList and decides whether confirming and item clicks only
 * show a toast.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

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
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import toast.BraceletSettingToast

class NewTargetSyncFoodDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var closeLayout: FrameLayout? = null
    private var closeImage: ImageView? = null
    private var scrollView: DialogScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var confirmButton: TextView? = null
    private var progressTips: TextView? = null
    private var progressTipLayout: ConstraintLayout? = null
    private var syncFoodLayout: LinearLayout? = null

    // Stays true when no food is left with isPunchcard == 0
    private var allFoodMode: Boolean = true

    /**
     * The non-null cast throws if the arguments are missing or hold no bean under SYNC_DATA_KEY,
     * so the fragment must be built through newInstance.
     */
    private val recommendBean: NewTargetRecommendSportFoodBean by lazy {
        arguments?.getSerializable(SYNC_DATA_KEY) as NewTargetRecommendSportFoodBean
    }
    private val syncFoodAdapter: NewTargetSyncFoodAdapter by lazy {
        NewTargetSyncFoodAdapter()
    }

    companion object {
        private const val SYNC_DATA_KEY = "syncData"
        fun newInstance(syncFoodData: NewTargetRecommendSportFoodBean): NewTargetSyncFoodDialogFragment {
            val args = Bundle()
            args.putSerializable(SYNC_DATA_KEY, syncFoodData)
            val fragment = NewTargetSyncFoodDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until setListener is called; a confirm tap then builds the id string but delivers
     * it nowhere.
     */
    private var listener: SyncFoodConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_target_sync_food, container, false)
        // Removes the dialog's title bar; the feature is requested here, before the returned view
        // becomes the dialog content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rv_target_sync_food)
        closeImage = view.findViewById(R.id.iv_close)
        closeLayout = view.findViewById(R.id.close_layout)
        confirmButton = view.findViewById(R.id.tv_confirm)
        scrollView = view.findViewById(R.id.scroll)
        progressTips = view.findViewById(R.id.tv_sync_food_progress_tips)
        progressTipLayout = view.findViewById(R.id.layout_sync_progress_tip)
        syncFoodLayout = view.findViewById(R.id.layout_sync_food)

        closeLayout?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
        // Any scroll callback from DialogScrollView dismisses the dialog.
        scrollView?.setScrollListener { dismiss() }
        setupList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent background lets the layout's own background show; the attributes below
        // pin the window to the bottom at full screen width.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes only take effect once they are assigned back to the window.
        dialog?.window?.attributes = params
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_layout -> dismiss()
            R.id.tv_confirm -> handleSelectFoodId()
        }
    }

    /**
     * Enables confirm only if at least one selected food has isPunchcard other than 1. For
     * example, with id 3 selected, id 5 selected but punched (1) and id 7 unselected, the string
     * is "3" and the button is enabled.
     */
    private fun refreshConfirmState() {
        val foods = mutableListOf<Food>()
        syncFoodAdapter.data.forEach {
            for (food in it.food) {
                if (food.isPunchcard != 1) {
                    if (food.isSelect) {
                        foods.add(food)
                    }
                }
            }
        }
        val foodId = foods.joinToString(separator = ",") { it.id.toString() }
        confirmButton?.isEnabled = !foodId.isBlank()
    }

    private fun handleSelectFoodId() {
        // When no food was pending at setup, confirming only repeats the "all synced" message.
        if (allFoodMode) {
            BraceletSettingToast.showToast(getString(R.string.new_target_plan_sync_food_all_title))
            return
        }

        val foods = mutableListOf<Food>()
        syncFoodAdapter.data.forEach {
            for (food in it.food) {
                if (food.isPunchcard != 1) {
                    if (food.isSelect) {
                        foods.add(food)
                    }
                }
            }
        }
        // Selected ids 3 and 9 give "3,9"; with no selection the listener receives an empty
        // string.
        val foodId = foods.joinToString(separator = ",") { it.id.toString() }
        listener?.onConfirm(foodId)
    }

    private fun setupList() {
        // Nested scrolling is off so the enclosing scroll view drives all scrolling of the list.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = syncFoodAdapter
        syncFoodAdapter.setFoodSelectListener(object : NewTargetSyncFoodAdapter.FoodSelectListener {
            override fun onFoodSelected(
                groupPosition: Int, childPosition: Int,
                data: FoodsRecommend, child: Food,
            ) {
                refreshConfirmState()
            }
        })

        // Selection flags are written into the beans before setList, so the adapter binds them
        // already checked. A single food with isPunchcard 0 clears allFoodMode; any other value
        // leaves that food unselected.
        recommendBean.foodsRecommend.forEachIndexed { _, foodsRecommend ->
            foodsRecommend.food.forEachIndexed { _, food ->
                if (food.isPunchcard == 0) {
                    allFoodMode = false
                    food.isSelect = true
                } else {
                    food.isSelect = false
                }
            }
        }
        // The initial button state comes from allFoodMode, not from refreshConfirmState; it is
        // recomputed only after the first selection callback.
        confirmButton?.isEnabled = !allFoodMode
        progressTips?.text = if (allFoodMode) getString(R.string.new_target_plan_sync_food_all_title)
        else getString(R.string.new_target_plan_sync_food_choice_title)
        syncFoodAdapter.setDisplayMode(recommendBean.recipeCategory, recommendBean.timePeriod)
        syncFoodAdapter.setList(recommendBean.foodsRecommend)

        // In allFoodMode, tapping a row only shows the toast; no selection listener result can
        // enable confirm.
        if (allFoodMode) {
            syncFoodAdapter.setOnItemClickListener { _, _, _ ->
                BraceletSettingToast.showToast(getString(R.string.new_target_plan_sync_food_all_title))
            }
        }
    }

    /**
     * Must be called before the user confirms, or onConfirm is never called.
     */
    fun setListener(listener: SyncFoodConfirmListener) {
        this.listener = listener
    }
}
