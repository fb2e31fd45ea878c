/*
 * A bottom dialog that asks for a second confirmation before a sport record is deleted. create()
 * puts an optional title into the arguments and sets the full-screen style. onViewCreated binds
 * the delete and cancel buttons and shows the title on the delete button. Delete calls the
 * ConfirmListener set through setListener and then dismisses; cancel only dismisses. The window
 * sits at the bottom, 48dp up, at 90% of the screen width.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.roundToInt

/**
 * 删除运动详情的二次确认
 */
class StatisticsSportDeleteDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Read lazily from the arguments that create() stores, so the first access fixes the value.
     */
    private val title: String? by lazy { arguments?.getString(TITLE_KEY) }

    private var deleteView: TextView? = null
    private var cancelView: TextView? = null

    private fun bindViews(view: View) {
        deleteView = view.findViewById(R.id.tv_delete)
        cancelView = view.findViewById(R.id.tv_cancel)

        deleteView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)

        // A null title keeps the delete button's text from the layout.
        if (title != null) {
            deleteView?.text = title
        }
    }

    override fun onClick(v: View) {
        v.let {
            // The click is handled only when isFastClick returns true for this view id; otherwise
            // it returns before any action.
            if (!ClickUtils.isFastClick(it.id)) {
                return
            }
            when (it.id) {
                R.id.tv_delete -> {
                    // With no listener set, delete still dismisses, but nothing else happens.
                    listener?.onConfirm()
                    dismiss()
                }

                R.id.tv_cancel -> {
                    dismiss()
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        return inflater.inflate(R.layout.fragment_statistics_sport_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun normalWidthValue(): Int {
        // 90% of the screen width, rounded; for example, a 1080px screen gives 972px.
        return (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.9f).roundToInt()
    }

    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        // The window is left untouched whenever checkStateInvalid returns true.
        if (checkStateInvalid()) {
            return
        }

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)

            val wlp: WindowManager.LayoutParams = window.attributes
            // With BOTTOM gravity, y counts upward from the bottom edge, so the offset below lifts
            // the dialog above it.
            wlp.gravity = Gravity.BOTTOM
            wlp.width = widthValue
            wlp.height = heightValue

            wlp.y = DensityUtils.dp2px(BaseApplication.mContext, 48f)
            window.attributes = wlp
            window.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
    }

    companion object {
        private const val TITLE_KEY = "deleteTitle"

        @JvmStatic
        fun create(title: String?): StatisticsSportDeleteDialog {
            val dialog = StatisticsSportDeleteDialog()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            dialog.arguments = bundle

            // The style is set here, before the dialog is shown, because a DialogFragment applies
            // its style when it creates its dialog.
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return dialog
        }
    }
}
