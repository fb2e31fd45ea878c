/*
 * Shows a bottom-anchored confirmation dialog with a delete button and a cancel button, 90% of the
 * screen wide and lifted 48dp above the bottom edge. newInstance stores an optional title in the
 * arguments and applies the full-screen theme. onCreateView inflates the layout, then
 * onViewCreated wires both buttons. A DeleteListener given through setListener is called only when
 * delete is tapped, and either button closes the dialog.
 */
package com.fenvatia.haoqing.statistics.sport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.BaseDialogFragment
import app.util7.TouchAreaHelper
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import kotlin.math.roundToInt
import ui.pager2.DeleteListener
import app.date.DensityUtils

class StatisticsSportDeleteDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Read lazily from the arguments, so it is null when newInstance got null, and the layout's
     * own delete text then stays.
     */
    val title: String? by lazy {
        arguments?.getString(deleteTitleKey)
    }

    private var cancelView: TextView? = null
    private var deleteView: TextView? = null

    /**
     * Optional; if setListener was never called, tapping delete only dismisses the dialog.
     */
    private var listener: DeleteListener? = null

    private fun bindViews(inflateView: View) {
        deleteView = inflateView.findViewById(R.id.tv_delete)
        cancelView = inflateView.findViewById(R.id.tv_cancel)
        deleteView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)

        // a custom title replaces the delete button text
        if (title != null) {
            deleteView?.setText(title)
        }
    }

    fun setListener(listener: DeleteListener) {
        this.listener = listener
    }

    override fun normalWidthValue(): Int {
        // Example: a 1080 px wide screen gives 1080 × 0.9 = 972 px, rounded to the nearest pixel.
        return (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.9F).roundToInt()
    }

    override fun onClick(v: View) {
        // Clicks whose view id TouchAreaHelper does not grant are dropped before either branch
        // runs.
        if (!TouchAreaHelper.tryAcquireDefault(v.id)) return
        when (v.id) {
            R.id.tv_delete -> {
                // The listener runs before dismiss, while the dialog is still attached.
                listener?.onDelete()
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        return inflater.inflate(R.layout.fragment_statistics_sport_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(horizontalFull: Boolean) {
        // Leaves the window untouched when the base class reports an invalid state.
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = getWidthValue()
            lp.height = getHeightValue()
            // Because gravity is BOTTOM, y moves the window up from the bottom edge.
            lp.y = DensityUtils.dpToPx(BaseApplication.mContext, 48f)
            window.attributes = lp
            window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.statistics_sport_delete_anim)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?): StatisticsSportDeleteDialog = StatisticsSportDeleteDialog().apply {
            val args = Bundle()
            args.putString(deleteTitleKey, title)
            arguments = args
            setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
        }

        const val deleteTitleKey = "deleteTitle"
    }
}
