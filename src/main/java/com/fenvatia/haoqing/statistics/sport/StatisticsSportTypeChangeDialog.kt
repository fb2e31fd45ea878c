/*
 * Shows a full-width, top-anchored dialog that lists the statistics sport types and highlights the
 * one it was created with. A different choice is passed to the registered listener, and then the
 * dialog closes. newInstance puts the current type into the arguments bundle, and the lazy
 * selectSportType reads it back later. onCreateView inflates the binding, and onViewCreated sizes
 * the status-bar spacer before wiring the list and filling it. onActivityCreated then places and
 * animates the window. The listener lives only in a field set by setListener, so it must be set
 * before the user taps a row.
 */
package com.fenvatia.haoqing.statistics.sport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsSportTypeBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils
import ui.pager2.SportTypeSelectListener

/**
 * desc  : 选择运动类型弹窗
 */
class StatisticsSportTypeChangeDialog : BaseDialogFragment() {

    companion object Factory {
        private const val SPORT_TYPE_DATA_KEY = "sportTypeData"

        @JvmStatic
        fun newInstance(selectSportType: StatisticsSportType): StatisticsSportTypeChangeDialog {
            // Passing the type through the arguments bundle lets the lazy selectSportType read it
            // back after the fragment is created.
            val dialog = StatisticsSportTypeChangeDialog()
            val bundle = Bundle()
            bundle.putSerializable(SPORT_TYPE_DATA_KEY, selectSportType)
            dialog.arguments = bundle
            // 0: STYLE_NORMAL
            dialog.setStyle(0, R.style.FullScreenDialogTheme)
            return dialog
        }

        /**
         * 点击列表
         */
        private fun onSportTypeItemClick(
            dialog: StatisticsSportTypeChangeDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View, ii: Int
        ) {
            // A position outside the adapter's current list is ignored instead of reaching
            // getItem.
            if (dialog.sportTypeAdapter.data.isEmpty() || ii < 0 || ii >= dialog.sportTypeAdapter.data.size) return

            val type = dialog.sportTypeAdapter.getItem(ii)
            // Tapping the row that is already selected does nothing, and the dialog stays open.
            if (type == dialog.selectSportType) {
                return
            }
            // The listener is called before dismiss. With no listener set, the dialog just closes.
            dialog.listener?.onSportTypeSelected(type)
            dialog.dismiss()
        }
    }

    private var listener: SportTypeSelectListener? = null
    /**
     * Only valid from onCreateView onward, since it is assigned there.
     */
    lateinit var vb: FragmentStatisticsSportTypeBinding
    private val sportTypeAdapter: StatisticsSportTypeAdapter by lazy {
        StatisticsSportTypeAdapter()
    }

    // 当前选中的类型
    private val selectSportType: StatisticsSportType by lazy {
        // Needs the dialog to be built through newInstance, because the cast has no fallback when
        // the key is missing.
        arguments?.getSerializable(SPORT_TYPE_DATA_KEY) as StatisticsSportType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentStatisticsSportTypeBinding.inflate(inflater, container, false)
        //去掉标题栏
        dialog?.window?.let { it.requestFeature(Window.FEATURE_NO_TITLE); }
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置状态栏高度
        val statusBarHeight =
            StatusBarUtils.getStatusBarHeight(context).let { if (it == 0) DensityUtils.dpToPx(24f) else it }
        // The cast assumes the spacer sits inside a LinearLayout.
        val layoutParams = vb.statusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        vb.statusBar.layoutParams = layoutParams

        initView()
        initData()
    }

    private fun initData() {
        val dataList = arrayListOf(
            StatisticsSportType.SPORT_TYPE_ALL,
            StatisticsSportType.SPORT_TYPE_COURSE,
            StatisticsSportType.SPORT_TYPE_RUN,
            StatisticsSportType.SPORT_TYPE_ROPE,
            StatisticsSportType.SPORT_TYPE_EMS,
            StatisticsSportType.SPORT_TYPE_RECORD
        )
        dataList.forEach {
            // Only the entry equal to the passed type gets the flag. For example, if
            // SPORT_TYPE_RUN was passed, every other entry gets false.
            it.isSelect = it == selectSportType
        }
        sportTypeAdapter.setList(dataList)
    }

    private fun initView() {
        vb.tvSportTypeName.setText(selectSportType.sportTypeName)
        vb.rvSportType.layoutManager = LinearLayoutManager(context)
        vb.rvSportType.adapter = sportTypeAdapter

        // The click handler lives in the companion object, so the dialog instance is passed to it
        // explicitly.
        sportTypeAdapter.setOnItemClickListener { adapter, view, ii -> onSportTypeItemClick(this, adapter, view, ii) }
    }

    fun setListener(listener: SportTypeSelectListener) {
        this.listener = listener
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is null when no dialog exists, so the styling is skipped then.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val lp = it.attributes
            // Pins the window to the top of the screen at full width, with the height following
            // the content, and clears the background to transparent.
            lp.gravity = Gravity.TOP
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            // 设置窗口进入和退出动画
            it.setWindowAnimations(R.style.health_calendar_dialog_anim)
        }
    }

}
