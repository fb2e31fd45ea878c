/*
 * A full-width dialog pinned to the top of the screen that lets the user switch the relax-type
 * filter. newInstance stores the current StatisticsRelaxType in the arguments, and the lazy
 * relaxType reads it back. initData marks the matching entry as selected in a two-item list and
 * hands that list to the adapter. Tapping a different entry reports it to the listener set through
 * setSelectListener and then dismisses. Tapping the current entry does nothing, and if no listener
 * has been set, a tap only dismisses.
 */
package com.fenvatia.haoqing.statistics.relax

import statistics.adapter.RelaxTypeTabAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import app.dialog.BaseDialogFragment
import display.DensityUtil
import app.util7.StatusBarUtils

class RelaxTypeDialog : BaseDialogFragment() {


    companion object {
        const val RELAX_TYPE_DATA_KEY = "relaxTypeData"

        @JvmStatic
        fun newInstance(selectRelaxType: StatisticsRelaxType): RelaxTypeDialog {
            val dialog = RelaxTypeDialog()
            val args = Bundle()
            // Stored as Serializable so relaxType can cast it back; the key must stay the same as
            // the one read in relaxType.
            args.putSerializable(RELAX_TYPE_DATA_KEY, selectRelaxType)
            dialog.arguments = args
            dialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme
            )
            return dialog
        }

    }

    private var statusBarView: View? = null

    private var sportTypeNameView: TextView? = null

    private var sportTypeRecycler: RecyclerView? = null

    private var selectListener: RelaxTypeSelectListener? = null


    val adapter by lazy {
        RelaxTypeTabAdapter()
    }

    val relaxType by lazy {

        // The cast is to a non-null type, so first access throws if the arguments or the key are
        // missing. The dialog must therefore be created through newInstance.
        arguments?.getSerializable(RELAX_TYPE_DATA_KEY) as StatisticsRelaxType
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when the dialog has no window; otherwise the background is made transparent and
        // the window is anchored to the top, full width, with a height that wraps its content.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val params = window.attributes
            params.gravity = Gravity.TOP
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setWindowAnimations(R.style.health_calendar_dialog_anim)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar. Window features can only be requested before content is added to
        // the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_statistics_sport_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initData()
    }

    private fun bindViews(view: View) {
        statusBarView = view.findViewById(R.id.status_bar)
        sportTypeNameView = view.findViewById(R.id.tv_sport_type_name)
        sportTypeRecycler = view.findViewById(R.id.rv_sport_type)

        // 重置状态栏高度
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        // A zero height from the helper falls back to 24dp, converted to pixels.
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtil.dpToPx(24f)
        }
        (statusBarView?.layoutParams as LinearLayout.LayoutParams).let { params ->
            params.height = statusBarHeight
            statusBarView?.layoutParams = params
        }

        // 重置运动类型
        sportTypeNameView?.setText(relaxType.relaxTypeName)

        // 设置运动列表
        sportTypeRecycler?.layoutManager = LinearLayoutManager(context)
        sportTypeRecycler?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.isNotEmpty() && position in 0 until adapter.data.size) {
                val currentData = adapter.getItem(position)
                // Choosing the type that is already active sends no callback and keeps the dialog
                // open.
                if (currentData != relaxType) {
                    selectListener?.onRelaxTypeSelected(currentData)
                    dismiss()
                }
            }
        }
    }

    private fun initData() {
        val data = arrayListOf<StatisticsRelaxType>(
            StatisticsRelaxType.RELAX_TYPE_ALL,
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN,
        )
        data.forEach {
            // Every entry is reassigned on each open, so only the type passed in is flagged as
            // selected.
            it.isSelect = it == relaxType
        }
        adapter.setList(data)
    }

    fun setSelectListener(selectListener: RelaxTypeSelectListener) {
        this.selectListener = selectListener
    }
}
