/*
 * Shows a full-width picker that drops from the top of the screen and lists six sport types, with
 * the current type named at the top and marked in the list. newInstance stores the current type as
 * a Serializable argument. onViewCreated sizes a status-bar spacer, then initView attaches the
 * adapter and click handler before initData fills the list. Choosing a different type reports it
 * to the SportTypeSelectListener and closes the dialog, while tapping the current type does
 * nothing. onActivityCreated sets the window's top gravity, size, transparent background and
 * animation.
 */
package com.fenvatia.haoqing.statistics.sport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseDialogFragment
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsSportTypeBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import display.DensityUtil
import ui.pager2.SportTypeSelectListener
import ui.pager2.StatisticsSportTypeAdapter

class StatisticsSportTypeDialog : BaseDialogFragment() {
    /**
     * The cast is non-null, so the dialog must be built through newInstance; without that
     * argument, reading this fails.
     */
    val selectedType: StatisticsSportType by lazy {
        arguments?.getSerializable(sportTypeDataKey) as StatisticsSportType
    }

    val adapter by lazy {
        StatisticsSportTypeAdapter()
    }

    private var listener: SportTypeSelectListener? = null

    lateinit var vb: FragmentStatisticsSportTypeBinding

    private fun initView() {
        vb.tvSportTypeName.setText(selectedType.sportTypeName)

        vb.rvSportType.layoutManager = LinearLayoutManager(context)
        vb.rvSportType.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.isEmpty() || position < 0 || position >= adapter.data.size) return@setOnItemClickListener
            val sportType = adapter.getItem(position)
            // Picking the current type again keeps the dialog open and sends no callback.
            if (sportType == selectedType) return@setOnItemClickListener
            listener?.onSportTypeSelected(sportType)
            dismiss()
        }

    }

    private fun initData() {
        val typeList = arrayListOf(
            StatisticsSportType.SPORT_TYPE_ALL,
            StatisticsSportType.SPORT_TYPE_COURSE,
            StatisticsSportType.SPORT_TYPE_RUN,
            StatisticsSportType.SPORT_TYPE_ROPE,
            StatisticsSportType.SPORT_TYPE_EMS,
            StatisticsSportType.SPORT_TYPE_RECORD
        )
        // Every entry's flag is rewritten, so exactly one is marked when selectedType is among the
        // six, and none is marked otherwise.
        typeList.forEach {
            it.isSelect = it == selectedType
        }

        adapter.setList(typeList)
    }

    fun setListener(listener: SportTypeSelectListener) {
        this.listener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.TOP
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setWindowAnimations(com.fenvatia.haoqing.statistics.R.style.health_calendar_dialog_anim)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = FragmentStatisticsSportTypeBinding.inflate(inflater, container, false)
        // requestFeature must run before the window's content is set, which is why it happens here
        // and not later.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fall back to 24dp when the status bar height is unknown
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtil.dpToPx(24f)
        }
        (vb.statusBar.layoutParams as LinearLayout.LayoutParams).apply {
            height = statusBarHeight
            // Assigning the params back makes the spacer take the new height.
            vb.statusBar.layoutParams = this
        }

        // initView runs first so the adapter and click handler are in place when initData sets the
        // list.
        initView()
        initData()
    }

    companion object {
        @JvmStatic
        fun newInstance(selectSportType: StatisticsSportType): StatisticsSportTypeDialog {
            return StatisticsSportTypeDialog().apply {
                val args = Bundle()
                args.putSerializable(sportTypeDataKey, selectSportType)
                arguments = args
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }

        const val sportTypeDataKey = "sportTypeData"
    }
}
