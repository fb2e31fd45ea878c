/*
 * Shows a picker of relaxation types pinned to the top of the screen and reports the one the user
 * taps. createInstance stores the current type in the fragment arguments, and selectRelaxType
 * reads it back lazily. initData marks that type selected in the two-entry list, and the click
 * handler compares each tap against it. Picking a different type calls the registered listener and
 * dismisses the dialog, while tapping the current type does nothing.
 */
package com.fenvatia.haoqing.statistics.relax

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils

class StatisticsRelaxTypeChangeDialog : BaseDialogFragment() {

    private var statusBarView: View? = null
    private var typeRecyclerView: RecyclerView? = null
    private var listener: RelaxTypeSelectListener? = null

    private var tvSportTypeName: TextView? = null

    private val relaxTypeAdapter by lazy {
        StatisticsRelaxTypeAdapter()
    }

    /**
     * The cast is non-null, so the dialog must be made through createInstance; without arguments
     * the cast throws on first use.
     */
    private val selectRelaxType by lazy {
        arguments?.getSerializable(RELAX_TYPE_DATA_KEY) as StatisticsRelaxType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_statistics_sport_type, container, false)
        // The no-title feature has to be requested before the dialog window gets its content,
        // which is why it is done while the view is being created.
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        // Makes the window transparent, pinned to the top, full width and only as tall as its
        // content.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val windowAttr = attributes
            windowAttr.gravity = Gravity.TOP
            windowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = windowAttr
            setWindowAnimations(R.style.health_calendar_dialog_anim)
        }
    }

    private fun initViews(view: View) {
        statusBarView = view.findViewById(R.id.status_bar)
        tvSportTypeName = view.findViewById(R.id.tv_sport_type_name)
        typeRecyclerView = view.findViewById(R.id.rv_sport_type)
        // 设置状态栏高度
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        // If the height comes back as 0, fall back to 24dp so the spacer is never collapsed.
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtils.dp2px(24f)
        }
        // This cast requires the status bar view to sit in a LinearLayout in the layout file.
        val layoutParams = statusBarView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        statusBarView?.layoutParams = layoutParams
        tvSportTypeName?.setText(selectRelaxType.relaxTypeName)

        typeRecyclerView?.layoutManager = LinearLayoutManager(context)
        typeRecyclerView?.adapter = relaxTypeAdapter
        // Positions outside the data are ignored before getItem is called. Tapping the type that
        // is already selected leaves the dialog open without notifying anyone.
        relaxTypeAdapter.setOnItemClickListener { _, _, position ->
            if (relaxTypeAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            } else if (position < 0 || position >= relaxTypeAdapter.data.size) {
                return@setOnItemClickListener
            }

            val item: StatisticsRelaxType = relaxTypeAdapter.getItem(position)
            if (item == selectRelaxType) return@setOnItemClickListener

            // With no listener set, the dialog still dismisses, but the choice is not reported
            // anywhere.
            listener?.onRelaxTypeSelected(item)
            dismiss()
        }
    }

    private fun initData() {
        // Only these two types are offered. isSelect is set on each so the adapter can highlight
        // the current one.
        val list = arrayListOf(StatisticsRelaxType.RELAX_TYPE_ALL, StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN)
        list.forEach {
            it.isSelect = it == selectRelaxType
        }
        relaxTypeAdapter.setNewData(list)
    }

    fun setOnRelaxTypeSelectListener(listener: RelaxTypeSelectListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The fragment keeps its arguments across recreation, so the selection is restored without
         * extra state.
         */
        private const val RELAX_TYPE_DATA_KEY = "relaxTypeData"
        @JvmStatic
        fun createInstance(selectRelaxType: StatisticsRelaxType): StatisticsRelaxTypeChangeDialog {
            val args = Bundle()
            args.putSerializable(RELAX_TYPE_DATA_KEY, selectRelaxType)

            val fragment = StatisticsRelaxTypeChangeDialog()
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }
    }
}
