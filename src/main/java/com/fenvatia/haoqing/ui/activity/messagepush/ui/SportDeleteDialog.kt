/*
 * Shows a confirmation dialog with a delete button and a cancel button, anchored near the bottom
 * of the screen. newInstance stores an optional title in the arguments, and bindViews later puts
 * it on the delete button. onClick runs the Callback given to setDeleteListener and then dismisses
 * on delete, and only dismisses on cancel. resetScreenLayoutParams makes the window background
 * transparent, applies the width and height values, and lifts the window 48dp above the bottom
 * edge.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.dialog.BaseDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import app.util7.TouchAreaHelper
import app.messagepush.dialog.Callback
import app.date.DensityUtils
import kotlin.math.roundToInt

class SportDeleteDialog : BaseDialogFragment(), View.OnClickListener {
    companion object  {
        const val DELETE_TITLE_KEY: String = "deleteTitle"

        @JvmStatic
        fun newInstance(deleteTitle: String?): SportDeleteDialog {
            // Building through newInstance keeps the title in the arguments Bundle, which the
            // fragment framework restores when the fragment is recreated.
            val dialog = SportDeleteDialog()
            val arg = Bundle()
            arg.putString(DELETE_TITLE_KEY, deleteTitle)
            dialog.setArguments(arg)
            // The normal style, with the full-screen theme.
            dialog.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)

            return dialog
        }

    }

    private var deleteView: TextView? = null
    private var cancelView: TextView? = null
    /**
     * The title is read from the arguments only once, on first access. When no title was passed it
     * is null, and the delete button keeps the text from its layout.
     */
    private val deleteTitle = lazy {
        arguments?.getString(DELETE_TITLE_KEY)
    }

    private var deleteListener: Callback? = null

    private fun bindViews(v: View) {
        deleteView = v.findViewById<TextView?>(R.id.tv_delete)
        cancelView = v.findViewById<TextView?>(R.id.tv_cancel)

        deleteView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)

        if (deleteTitle.value != null) {
            deleteView?.setText(deleteTitle.value)
        }
    }

    /**
     * This must be set before the delete button is tapped. Without it, tapping delete only
     * dismisses the dialog.
     */
    fun setDeleteListener(listener: Callback) {
        deleteListener = listener
    }

    override fun normalWidthValue(): Int {
        // For example, a screen 1080px wide gives 0.9 × 1080 = 972px.
        return (0.9f * DensityUtils.getScreenWidth(BaseApplication.mContext).toFloat()).roundToInt()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When TouchAreaHelper refuses this view id, the click is still reported to analytics, but
        // neither button acts.
        if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        val id = v.getId()
        if (id == R.id.tv_delete) {
            if (deleteListener != null) {
                deleteListener!!.execute()
            }
            dismiss()
        } else if (id == R.id.tv_cancel) {
            dismiss()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_statistics_sport_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bindViews(view)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(b: Boolean) {
        // While checkStateInvalid() is true, the method returns early and the window attributes
        // stay as they were.
        if (checkStateInvalid()) {
            return
        }

        val window = getDialog()?.getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val wl: WindowManager.LayoutParams = window.getAttributes()
            // With bottom gravity, y is measured up from the bottom edge, so the 48dp offset
            // raises the dialog above that edge.
            wl.gravity = Gravity.BOTTOM
            wl.width = this.getWidthValue()
            wl.height = this.getHeightValue()
            wl.y = DensityUtils.dip2px(BaseApplication.mContext, 48f)
            window.setAttributes(wl)
            window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.statistics_sport_delete_anim)
        }
    }
}
