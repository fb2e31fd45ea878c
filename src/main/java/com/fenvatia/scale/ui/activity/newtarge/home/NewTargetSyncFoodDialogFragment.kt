/*
 * Shows a bottom-anchored, full-width dialog that lists recommended foods in groups. It
 * pre-selects every food that is not yet punched in and hands the chosen food ids to a listener as
 * a comma-separated string. The arguments carry a serialized NewTargetRecommendSportFoodBean,
 * which is read the first time setupViews runs. onViewCreated binds the views and click handlers,
 * then calls setupViews to fill the adapter and set the first state of the confirm button. After
 * that, each selection change in the adapter re-runs refreshConfirmState, while onActivityCreated
 * sizes the window by orientation.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.content.res.Configuration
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
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.newtarge.bean.Food
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.scale.ui.activity.target.DialogScrollView
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import toast.ToastUtil

class NewTargetSyncFoodDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var recyclerView: RecyclerView? = null
    private var closeImage: ImageView? = null
    private var closeLayout: FrameLayout? = null
    private var confirmButton: TextView? = null
    private var syncProgressTips: TextView? = null
    private var scrollView: DialogScrollView? = null
    private var progressTipLayout: ConstraintLayout? = null
    private var syncFoodLayout: LinearLayout? = null
    private var listener: SelectedFoodListener? = null
    /**
     * Read from the arguments on first access, which happens in setupViews; newInstance is what
     * stores the bean under ARG_SYNC_DATA.
     */
    private val recommendBean: NewTargetRecommendSportFoodBean by lazy {
        arguments?.getSerializable(ARG_SYNC_DATA) as NewTargetRecommendSportFoodBean
    }

    private val syncFoodAdapter: NewTargetSyncFoodAdapter by lazy {
        NewTargetSyncFoodAdapter()
    }

    /**
     * Stays true until setupViews finds at least one food with isPunchcard == 0, so an empty
     * recommendation list also keeps it true.
     */
    private var showAllTitle = true

    companion object {

        private const val ARG_SYNC_DATA = "syncData"

        fun newInstance(syncFoodData: NewTargetRecommendSportFoodBean): NewTargetSyncFoodDialogFragment {
            val fragment = NewTargetSyncFoodDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SYNC_DATA, syncFoodData)
            fragment.arguments = bundle
            // Set on the fragment before it is shown, so the dialog is created with the
            // full-screen theme.
            fragment.setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
            return fragment
        }
    }


    /**
     * Collects only foods that are selected and have isPunchcard other than 1; for example,
     * selected unpunched foods with ids 3 and 7 give "3,7".
     */
    private fun handleSelectFoodId() {
        // When every food is already punched in, only a toast is shown and the listener is never
        // called.
        if (showAllTitle) {
            ToastUtil.showToast(
                getString(R.string.new_target_plan_sync_food_all_title),
                MainApplication.mContext
            )
            return
        }
        val selectFoodId = syncFoodAdapter.data.flatMap { recommend ->
            recommend.food.filter { food ->
                food.isPunchcard != 1 && food.isSelect
            }
        }.joinToString(",") { food ->
            food.id.toString()
        }
        // The dialog is not dismissed here, and a null listener means the selection is simply
        // dropped.
        listener?.onFoodsSelected(selectFoodId)
    }

    private fun setupViews() {
        recyclerView?.apply {
            // Turned off so the list does not take nested scroll events from the enclosing
            // DialogScrollView.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@NewTargetSyncFoodDialogFragment.context)
            adapter = syncFoodAdapter
        }

        syncFoodAdapter.setSelectListener(object : NewTargetSyncFoodAdapter.OnSelectListener {
            override fun onFoodSelected(
                groupPosition: Int,
                childPosition: Int,
                data: FoodsRecommend,
                child: Food
            ) {
                refreshConfirmState()
            }

        })
        // Changes the Food objects of the bean itself: foods with isPunchcard == 0 start selected
        // and all others start unselected. A value other than 0 or 1 starts unselected, yet the
        // filters elsewhere (isPunchcard != 1) would count it once the user selects it.
        recommendBean.foodsRecommend.forEach { recommend ->
            recommend.food.forEach {
                if (it.isPunchcard == 0) {
                    showAllTitle = false
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
        }
        confirmButton?.isEnabled = !showAllTitle //全部已打卡时，按钮不可点击
        syncProgressTips?.text =
            if (showAllTitle) getString(R.string.new_target_plan_sync_food_all_title) else getString(
                R.string.new_target_plan_sync_food_choice_title
            )
        // Set before setList, so the first binding of rows already uses the category and time
        // period.
        syncFoodAdapter.setDisplayStyle(
            recommendBean.recipeCategory,
            recommendBean.timePeriod
        )
        syncFoodAdapter.setList(recommendBean.foodsRecommend)
        if (showAllTitle) {//全部已打卡时，点击条目给出提示
            syncFoodAdapter.setOnItemClickListener { adapter, view, position ->
                ToastUtil.showToast(
                    getString(R.string.new_target_plan_sync_food_all_title),
                    MainApplication.mContext
                )
            }
        }
    }

    /**
     * Applies the same filter as handleSelectFoodId, so the button is enabled only while at least
     * one unpunched food is selected.
     */
    private fun refreshConfirmState() {
        val selectFoodId = syncFoodAdapter.data.flatMap { recommend ->
            recommend.food.filter { food ->
                food.isPunchcard != 1 && food.isSelect
            }
        }.joinToString(",") { food ->
            food.id.toString()
        }
        confirmButton?.isEnabled = selectFoodId.isNotBlank()
    }

    fun setSelectedFoodListener(listener: SelectedFoodListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature has to run before super.onActivityCreated, which attaches the content
        // view to the dialog, because requesting a window feature after that throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        val params: WindowManager.LayoutParams? = dialog?.window?.attributes

        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The height leaves an 80dp gap in portrait and a 16dp gap in landscape; for example, a
        // 2000px screen at density 3 in portrait gives 2000 - 240 = 1760px. Any other orientation
        // value leaves the height unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> { // 竖屏
                params?.height = DensityUtil2.screenHeight() - DensityUtil2.dp2px(80f)
            }
            Configuration.ORIENTATION_LANDSCAPE -> { // 横屏
                params?.height = DensityUtil2.screenHeight() - DensityUtil2.dp2px(16f)
            }
        }
        // Writing the attributes back is what applies the new gravity, width and height to the
        // window.
        dialog?.window?.attributes = params
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_layout -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                handleSelectFoodId()
            }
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
        return inflater.inflate(R.layout.fragment_target_sync_food, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rv_target_sync_food)
        closeImage = view.findViewById(R.id.iv_close)
        closeLayout = view.findViewById(R.id.close_layout)
        confirmButton = view.findViewById(R.id.tv_confirm)
        scrollView = view.findViewById(R.id.scroll)
        syncProgressTips = view.findViewById(R.id.tv_sync_food_progress_tips)
        progressTipLayout = view.findViewById(R.id.layout_sync_progress_tip)
        syncFoodLayout = view.findViewById(R.id.layout_sync_food)
        closeLayout?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
        // The dialog closes whenever the DialogScrollView fires its scroll callback.
        scrollView?.setScrollListener {
            dismiss()
        }
        setupViews()
    }
}
