/*
 * A bottom-anchored dialog that lists the recommended foods from a serialized bean, preselecting
 * every food whose isPunchcard is 0, and hands the comma-joined ids of the checked foods to a
 * listener. newInstance stores the bean in the arguments, and onViewCreated binds the views and
 * then calls setupList. The shared flag showAllTitle starts true and is cleared only when at least
 * one food has isPunchcard 0. While it stays true, confirming only shows a toast. setListener must
 * be called before confirm for the ids to reach anyone.
 */
package com.fenvatia.haoqing.velrono.main.normal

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

import toast.ToastHelper

class NewTargetSyncFoodDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        private const val ARG_SYNC_DATA = "syncData"

        /**
         * 创建新的NewTargetSyncFoodDialogFragment实例
         *
         * @param syncFoodData 同步饮食数据，用于初始化弹窗
         * @return NewTargetSyncFoodDialogFragment实例
         */
        fun newInstance(syncFoodData: NewTargetRecommendSportFoodBean): NewTargetSyncFoodDialogFragment {
            val dialog = NewTargetSyncFoodDialogFragment()
            val args = Bundle()
            // The bean is stored as Serializable, so NewTargetRecommendSportFoodBean and the
            // objects it holds must be serializable for the arguments to be saved and restored.
            args.putSerializable(ARG_SYNC_DATA, syncFoodData)
            dialog.arguments = args
            return dialog
        }
    }

    private var recyclerView: RecyclerView? = null
    private var closeImage: ImageView? = null
    private var closeLayout: FrameLayout? = null
    private var confirmButton: TextView? = null
    private var scrollView: DialogScrollView? = null

    private var progressTips: TextView? = null
    private var progressTipLayout: ConstraintLayout? = null

    private var syncFoodLayout: LinearLayout? = null


    // 同步饮食数据
    private val recommendBean: NewTargetRecommendSportFoodBean by lazy {
        // The cast is to a non-null type, so this throws if the fragment was created without
        // newInstance and arguments or the key is missing.
        arguments?.getSerializable(ARG_SYNC_DATA) as NewTargetRecommendSportFoodBean
    }

    // 同步饮食适配器
    private val syncFoodAdapter: NewTargetSyncFoodAdapter by lazy {
        NewTargetSyncFoodAdapter()
    }

    // 选中食物提交监听
    private var listener: OnFoodSelectListener? = null

    // 当前layout显示标题
    private var showAllTitle: Boolean = true

    /**
     * 刷新确认按钮状态
     */
    private fun refreshConfirmState() {
        // Counts checked foods whose isPunchcard is anything but 1. For example, foods {id 5
        // isPunchcard 0 selected, id 7 isPunchcard 1 selected} give "5", which enables confirm. If
        // none qualify, the string is empty and confirm is disabled.
        val selectList: ArrayList<Food> = ArrayList()
        syncFoodAdapter.data.forEach { recommendFood ->
            val checkedFoods : List<com.fenvatia.haoqing.ui.activity.newtarge.bean.Food> = recommendFood.food.filter { it.isPunchcard != 1 && it.isSelect }
            selectList.addAll(checkedFoods)
        }
        val filterResult = selectList.joinToString(",") { it.id.toString() }
        confirmButton?.isEnabled = filterResult.isNotBlank()
    }

    /**
     * 提交选中的食物
     */
    private fun submitSelectedFoods () {
        // When nothing was left to sync, confirm explains that with a toast instead of reporting
        // an empty selection.
        if (showAllTitle) {
            ToastHelper.ToastUtil.showToast(getString(R.string.new_target_plan_sync_food_all_title))
            return
        }
        val selectList: ArrayList<Food> = ArrayList()
        syncFoodAdapter.data.forEach { recommendFood ->
            val checkedFoods : List<com.fenvatia.haoqing.ui.activity.newtarge.bean.Food> = recommendFood.food.filter { it.isPunchcard != 1 && it.isSelect }
            selectList.addAll(checkedFoods)
        }
        val foodIds = selectList.joinToString(",") { it.id.toString() }
        // Nothing is reported if no listener was set, and the dialog is not dismissed here.
        listener?.onSelectFoods(foodIds)
    }

    /**
     * 设置列表
     */
    private fun setupList () {
        // Nested scrolling is turned off so the surrounding scroll view handles scrolling for the
        // list.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = syncFoodAdapter
        // Each toggle in the adapter recomputes the confirm state from the adapter's data.
        syncFoodAdapter.setSelectListener(object : NewTargetSyncFoodAdapter.SelectListener {
            override fun onFoodSelected(
                parentPosition: Int,
                position: Int,
                data: FoodsRecommend,
                child: Food
            ) {
                refreshConfirmState()
            }
        })

        // isSelect is written onto the same Food objects that are then passed to the adapter, so
        // the adapter's rows start with these selections.
        recommendBean.foodsRecommend.forEach { e ->
            e.food.forEach { recommend ->
                // 未打卡的食物默认选中；全部已打卡时显示全部同步标题
                if (recommend.isPunchcard == 0) {
                    showAllTitle = false
                    recommend.isSelect = true
                } else {
                    recommend.isSelect = false
                }
            }
        }

        // This sets the initial state without calling refreshConfirmState. Because every
        // isPunchcard 0 food was just selected, the two give the same result.
        confirmButton?.isEnabled = !showAllTitle


        progressTips?.text = if (showAllTitle) getString(R.string.new_target_plan_sync_food_all_title) else getString(R.string.new_target_plan_sync_food_choice_title)
        // 刷新数据
        syncFoodAdapter.setDisplayParams(recommendBean.recipeCategory,recommendBean.timePeriod,recommendBean.recipeType)
        syncFoodAdapter.setList(recommendBean.foodsRecommend)
        // The click listener is only attached when all foods are punched, so any row tap just
        // repeats the explanation.
        if (showAllTitle) {
            syncFoodAdapter.setOnItemClickListener { _, _, _ ->
                ToastHelper.ToastUtil.showToast(getString(R.string.new_target_plan_sync_food_all_title))
            }
        }
    }

    fun setListener(listener: OnFoodSelectListener) {
        this.listener = listener
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window gets a transparent background, full width, content height, bottom gravity and
        // a custom animation. This callback runs after onViewCreated, once the dialog window
        // exists.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val p: WindowManager.LayoutParams? = dialog?.window?.attributes
        p?.gravity = Gravity.BOTTOM
        p?.width = ViewGroup.LayoutParams.MATCH_PARENT
        p?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = p
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.close_layout -> { dismiss() }
            R.id.tv_confirm -> { submitSelectedFoods() }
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
        val view = inflater.inflate(R.layout.fragment_target_sync_food, container, false)
        // Dropping the title must happen before the dialog's content is set, which is why it is
        // done while the view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        recyclerView = view.findViewById(R.id.rv_target_sync_food)
        closeImage = view.findViewById(R.id.iv_close)
        closeLayout = view.findViewById(R.id.close_layout)
        confirmButton = view.findViewById(R.id.tv_confirm)
        scrollView = view.findViewById(R.id.scroll)
        progressTips = view.findViewById(R.id.tv_sync_food_progress_tips)
        progressTipLayout = view.findViewById(R.id.layout_sync_progress_tip)
        syncFoodLayout = view.findViewById(R.id.layout_sync_food)

        // 设置监听
        closeLayout?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)

        // Whenever DialogScrollView fires this listener, the dialog closes.
        scrollView?.setScrollListener {
            dismiss()
        }

        // Runs last because setupList uses recyclerView, confirmButton and progressTips, which are
        // bound just above.
        setupList()
    }

}
