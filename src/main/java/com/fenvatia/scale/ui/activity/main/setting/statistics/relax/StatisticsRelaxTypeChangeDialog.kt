/*
 * Shows a full-width dialog at the top of the screen that lists the relax filter types and reports
 * a newly picked type to a listener. newInstance puts the current type into the arguments bundle
 * and sets a full-screen style, and selectRelaxType reads that type back lazily. onViewCreated
 * wires the views and then runs initData, which marks the current entry through isSelect and hands
 * the list to the adapter. Tapping a different entry notifies the listener and dismisses the
 * dialog, while tapping the current entry does nothing.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import kotlin.jvm.JvmStatic

class StatisticsRelaxTypeChangeDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_RELAX_TYPE_DATA = "relaxTypeData"

        @JvmStatic
        fun newInstance(selectRelaxType: StatisticsRelaxType): StatisticsRelaxTypeChangeDialog {
            val fragment = StatisticsRelaxTypeChangeDialog()
            val args = Bundle()
            args.putSerializable(ARG_RELAX_TYPE_DATA, selectRelaxType)
            fragment.arguments = args
            fragment.setStyle(
                STYLE_NORMAL,
                R.style.FullScreenDialogTheme
            )
            return fragment
        }
    }

    private val relaxTypeAdapter by lazy {
        StatisticsRelaxTypeAdapter()
    }

    /**
     * The cast targets a non-null type, so the fragment must come from newInstance, or the first
     * access throws.
     */
    private val selectRelaxType: StatisticsRelaxType by lazy {
        arguments?.getSerializable(ARG_RELAX_TYPE_DATA) as StatisticsRelaxType
    }

    private var statusBar: View? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The listener lives only in this field, so a fragment the system recreates starts with no
     * listener until setListener is called again.
     */
    private var listener: StatisticsRelaxTypeListener? = null

    fun setListener(listener: StatisticsRelaxTypeListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)  {
        // requestFeature has to run before the window content is set, which
        // super.onActivityCreated does, so it comes first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.TOP
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning attributes applies the edited gravity and size to the window.
            attributes = layoutParams
            setWindowAnimations(R.style.health_calendar_dialog_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_statistics_sport_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    private fun initView(view: View) {
        statusBar = view.findViewById(R.id.status_bar)
        titleView = view.findViewById(R.id.tv_sport_type_name)
        recyclerView = view.findViewById(R.id.rv_sport_type)

        // Uses the reported status-bar height, or 24dp in pixels when that height is 0, so the
        // spacer keeps the title below the status bar.
        val barHeight = StatusBarUtil.getStatusBarHeight(context).takeIf { it != 0 } ?: DensityUtil2.dip2px(24f)
        // The cast requires status_bar's parent in the layout to be a LinearLayout.
        val statusBarParams = statusBar?.layoutParams as LinearLayout.LayoutParams
        statusBarParams.height = barHeight
        statusBar?.layoutParams = statusBarParams
        titleView?.setText(selectRelaxType.relaxTypeName)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = relaxTypeAdapter
        relaxTypeAdapter.setOnItemClickListener { _, _, position ->
            if (relaxTypeAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
            // Ignores stale positions, e.g. position 2 in a two-item list.
            if (position < 0 || position >= relaxTypeAdapter.data.size) {
                return@setOnItemClickListener
            }
            val selectSportData = relaxTypeAdapter.getItem(position)
            // Re-picking the current type keeps the dialog open and notifies nobody.
            if (selectSportData == selectRelaxType) {
                return@setOnItemClickListener
            }
            listener?.onSelected(selectSportData)
            dismiss()
        }
    }

    private fun initData() {
        // The order of this list sets the order of the rows.
        val dataList: List<StatisticsRelaxType> = arrayListOf(
            StatisticsRelaxType.RELAX_TYPE_ALL,
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN,
        )
        dataList.forEach {
            // The entries are shared enum constants, so this also clears any isSelect flag left
            // over from an earlier dialog.
            it.isSelect = it == selectRelaxType
        }
        relaxTypeAdapter.setNewData(dataList)
    }
}
