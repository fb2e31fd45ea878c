/*
 * Shows a bottom-anchored confirmation dialog with a delete button and a cancel button. A caller
 * builds it through newInstance, registers a Callback with setListener, and gets onFinished only
 * when delete is tapped. The button label travels in the fragment arguments and is applied once
 * the view exists, while resetScreenLayoutParams restyles the window to sit 48dp above the screen
 * bottom on a transparent background.
 */
package app.callback2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import app.util7.TouchAreaHelper
import app.date.DensityUtils
import kotlin.math.roundToInt

/**
 * 功能：确认弹窗DialogFragment
 */
class DeleteConfirmDialog : BaseDialogFragment(), View.OnClickListener {
    private var deleteView: TextView? = null
    private var cancelView: TextView? = null
    /**
     * Held only in memory, not in the arguments; when it is unset, tapping delete just closes the
     * dialog.
     */
    private var listener: Callback? = null

    fun setListener(callback: Callback) {
        this.listener = callback
    }

    /**
     * Read from the arguments on first access; it is null when the arguments or the key are
     * absent, and then bindViews keeps the layout's own label.
     */
    private val deleteTitle by lazy {
        arguments?.getString(DELETE_TITLE_ARG)
    }

    override fun normalWidthValue(): Int {
        val screenWidth = DensityUtils.getScreenWidth(BaseApplication.mContext)
        // 90% of the screen width, rounded: a 1080px screen gives 972px.
        return (screenWidth * 0.9f).roundToInt()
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
    private fun bindViews(view: View) {
        deleteView = view.findViewById(R.id.tv_delete)
        cancelView = view.findViewById(R.id.tv_cancel)
        deleteView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)
        deleteTitle?.let { deleteView?.text = it }
    }
    override fun onClick(v: View) {
        // Clicks that the helper refuses for this view id are dropped, so neither the callback nor
        // dismiss runs.
        if (!TouchAreaHelper.tryAcquireDefault(v.id)) {
            return
        }
        val id = v.id
        if (id == R.id.tv_delete) {
            // The callback fires before dismiss is requested.
            listener?.onFinished()
            dismiss()
        } else if (id == R.id.tv_cancel) {
            dismiss()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }
    override fun resetScreenLayoutParams(isResetWidth: Boolean) {
        if (checkStateInvalid()) {
            return
        }

        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            // A transparent window background lets the inflated layout's own shape show; with
            // gravity BOTTOM, y is an upward offset from the screen bottom.
            dialogWindow.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val layoutParams = dialogWindow.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = getWidthValue()
            layoutParams.height = heightValue
            layoutParams.y = DensityUtils.dp2px(BaseApplication.mContext, 48f)
            dialogWindow.attributes = layoutParams
            dialogWindow.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.statistics_sport_delete_anim)
        }
    }

    companion object {
        const val DELETE_TITLE_ARG = "deleteTitle"

        //deleteTitle 为删除按钮上展示的文字
        @JvmStatic
        fun newInstance(deleteTitle: String?): DeleteConfirmDialog {
            val fragment = DeleteConfirmDialog()

            val args = Bundle()
            args.putString(DELETE_TITLE_ARG, deleteTitle)
            // Keeping the title in the arguments lets it survive fragment recreation, unlike the
            // listener.
            fragment.setArguments(args)
            fragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme
            )
            return fragment
        }
    }
}
