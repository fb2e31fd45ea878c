/*
 * Shows a confirmation sheet with delete and cancel actions, anchored near the bottom of the
 * screen. newInstance stores an optional title in the arguments and applies a full-screen dialog
 * style; initViews later writes that title onto the delete button. Tapping delete calls the
 * listener set through setListener and then dismisses, while cancel only dismisses.
 * requestRestLayoutParams returns true to the base dialog class, and resetScreenLayoutParams
 * applies the window's size, offset, transparent background and animation.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.roundToInt

class StatisticsSportDeleteDialog : BaseDialogFragment(), View.OnClickListener {

    private val titleValue: String? by lazy {
        arguments?.getString(KEY_DELETE_TITLE)
    }

    private var tvDelete: TextView? = null
    private var tvCancel: TextView? = null
    private var listener: OnDeleteListener? = null

    companion object {
        private const val KEY_DELETE_TITLE = "deleteTitle"

        @JvmStatic
        fun newInstance(title: String?): StatisticsSportDeleteDialog {
            val args = Bundle()
            args.putString(KEY_DELETE_TITLE, title)
            val fragment = StatisticsSportDeleteDialog()
            fragment.arguments = args
            fragment.setStyle(0, R.style.FullScreenDialogTheme)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        return inflater.inflate(R.layout.fragment_statistics_sport_delete, container, false)
    }


    private fun initViews(root: View) {
        tvDelete = root.findViewById(R.id.tv_delete)
        tvCancel = root.findViewById(R.id.tv_cancel)
        tvDelete?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)
        // A null title keeps the text from the layout on the delete button.
        titleValue?.let { tvDelete?.text = it }
    }

    fun setListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    override fun normalWidthValue(): Int {
        // The width is 90% of the screen rounded to the nearest pixel, so a 1080 px wide screen
        // gives 972.
        return (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.9f).roundToInt()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLand: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let { window ->
            val params = window.attributes
            window.setBackgroundDrawableResource(R.color.transparent)
            params.gravity = Gravity.BOTTOM
            params.width = widthValue
            params.height = heightValue
            // The sheet sits at the bottom, lifted by 48 dp converted to pixels.
            params.y = DensityUtils.dip2px(BaseApplication.mContext, 48.0f)
            window.attributes = params
            window.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
    }

    override fun onClick(v: View) {
        // Clicks that ClickUtils.isValidClick rejects for this view id are ignored, so the
        // listener is not called for them.
        if (!ClickUtils.isValidClick(v.id)) {
            return
        }

        when (v.id) {
            R.id.tv_delete -> {
                // The listener runs before dismiss; with no listener set, delete only closes the
                // dialog.
                listener?.onDelete()
                dismiss()
            }
            R.id.tv_cancel -> dismiss()
        }
    }
}
