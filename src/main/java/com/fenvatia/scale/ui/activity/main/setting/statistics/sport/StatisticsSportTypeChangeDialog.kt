/*
 * Shows a full-width panel at the top of the screen listing six sport types, with the type passed
 * to newInstance marked as selected and its name in the header. Tapping a different type reports
 * it to the registered listener and closes the dialog. newInstance stores the type in the
 * arguments, and selectSportType reads it back lazily. onCreateView inflates the binding, then
 * onViewCreated sizes the status-bar spacer, wires the list and loads the data. onActivityCreated
 * sets the window's placement, size, background and animation.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.FragmentStatisticsSportTypeBinding
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import kotlin.jvm.JvmStatic

class StatisticsSportTypeChangeDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_SPORT_TYPE = "sportTypeData"

        @JvmStatic
        fun newInstance(type: StatisticsSportType): StatisticsSportTypeChangeDialog {
            val fragment = StatisticsSportTypeChangeDialog()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SPORT_TYPE, type)
            fragment.arguments = bundle
            // The style is set here, before the dialog is created, so the dialog is built with the
            // full-screen theme.
            fragment.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }
    }

    private val sportTypeAdapter by lazy { SportTypeAdapter() }

    private var selectListener: OnSportTypeChangeListener? = null

    private val selectSportType by lazy {
        // Read on first access and then cached, so it relies on the arguments having been set
        // through newInstance.
        arguments?.getSerializable(ARG_SPORT_TYPE) as StatisticsSportType
    }

    lateinit var vb: FragmentStatisticsSportTypeBinding

    private fun initData() {
        val listData = arrayListOf(
            StatisticsSportType.SPORT_TYPE_ALL,
            StatisticsSportType.SPORT_TYPE_COURSE,
            StatisticsSportType.SPORT_TYPE_RUN,
            StatisticsSportType.SPORT_TYPE_ROPE,
            StatisticsSportType.SPORT_TYPE_EMS,
            StatisticsSportType.SPORT_TYPE_RECORD
        )
        // Each entry's isSelect flag is rewritten on every load: true only for the entry equal to
        // the type passed in, false for the rest.
        listData.forEach { it.isSelect = it == selectSportType }
        sportTypeAdapter.setList(listData)

    }

    private fun initView() {
        vb.tvSportTypeName.setText(selectSportType.sportTypeName)

        vb.rvSportType.layoutManager = LinearLayoutManager(context)
        vb.rvSportType.adapter = sportTypeAdapter

        // A tap is ignored when the list is empty or the position falls outside the current data.
        sportTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (sportTypeAdapter.data.isNullOrEmpty()) return@setOnItemClickListener
            if (position < 0 || position >= sportTypeAdapter.data.size) return@setOnItemClickListener
            val clickItem = sportTypeAdapter.getItem(position)
            // Tapping the type that is already selected does nothing and leaves the dialog open.
            if (clickItem == selectSportType) return@setOnItemClickListener
            // With no listener registered, the tap still closes the dialog, and no change is
            // reported.
            selectListener?.onSportTypeChange(clickItem)
            dismiss()
        }
    }

    fun setOnSportTypeSelectListener(listener: OnSportTypeChangeListener) {
        selectListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This must run before super.onActivityCreated, because DialogFragment sets the dialog's
        // content view there, and a window feature cannot be requested after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)

        // Pins the window to the top edge at full screen width, with height following the content.
        // The transparent background lets the layout's own shape show.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.TOP
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setWindowAnimations(R.style.health_calendar_dialog_anim)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = FragmentStatisticsSportTypeBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the reported status-bar height is 0, a 24dp fallback is used, so the content still
        // clears the status bar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context).let {
            if (it == 0) DensityUtil2.dp2px(24f) else it
        }
        // The cast needs the spacer's parent to be a LinearLayout.
        vb.statusBar.layoutParams = (vb.statusBar.layoutParams as LinearLayout.LayoutParams).apply { height = statusBarHeight }

        // The adapter and click handler are attached before initData fills the list.
        initView()

        initData()
    }

}
