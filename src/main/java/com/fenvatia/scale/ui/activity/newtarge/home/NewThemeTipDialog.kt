/*
 * Shows a centred confirm/cancel tip dialog whose texts, visibility flags and dismiss behaviour
 * travel in the fragment arguments Bundle, while the two click listeners are plain fields.
 * newInstance fills the Bundle, the lazy properties read it on first use inside bindViews, and
 * onActivityCreated then sizes the window. The listeners are not in the Bundle, so a fragment
 * recreated by the system comes back with null listeners even though its texts and flags are
 * restored.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.StringUtils
import kotlin.math.roundToInt

class NewThemeTipDialog : BaseDialogFragment() {

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    /**
     * A null value passed to newInstance is stored as null, so getString returns null and the
     * default text is shown; for example, newInstance(title = null) still shows the default title.
     */
    private val titleText: String by lazy { arguments?.getString(TITLE_KEY) ?: "温馨提示" }
    private val descText: String by lazy { arguments?.getString(DESC_KEY) ?: "" }
    private val confirmText: String by lazy { arguments?.getString(CONFIRM_TEXT_KEY) ?: "确定" }
    private val cancelText: String by lazy { arguments?.getString(CANCEL_TEXT_KEY) ?: "取消" }
    private val confirmEnable: Boolean by lazy { arguments?.getBoolean(CONFIRM_ENABLE_KEY, true) ?: true }
    private val cancelEnable: Boolean by lazy { arguments?.getBoolean(CANCEL_ENABLE_KEY, true) ?: true }
    private val dialogCancelEnable: Boolean by lazy { arguments?.getBoolean(DIALOG_CANCEL_ENABLE_KEY, true) ?: true }

    /**
     * 是否自动关闭弹窗
     * 默认都会关闭弹窗
     */
    private val autoDismiss: Boolean by lazy { arguments?.getBoolean(AUTO_DISMISS_KEY, true) ?: true }

    /**
     * 弹窗内容文字的位置
     */
    private val descGravity: Int by lazy { arguments?.getInt(DESC_TEXT_GRAVITY_KEY) ?: Gravity.CENTER}
    private val titleEnable: Boolean by lazy { arguments?.getBoolean(TITLE_ENABLE_KEY, true) ?: true}

    var confirmListener: ConfirmListener? = null
    var cancelListener: CancelListener? = null

    /**
     * Runs from onViewCreated, after arguments are set, so this is where the lazy properties are
     * first read.
     */
    private fun bindViews(view: View) {
        // When false, back presses and outside touches no longer close the dialog.
        isCancelable = dialogCancelEnable
        titleView = view.findViewById(R.id.tv_title)
        descView = view.findViewById(R.id.tv_desc)
        confirmView = view.findViewById(R.id.tv_confirm)
        cancelView = view.findViewById(R.id.tv_cancel)
        titleView?.run {
            visibility = if (titleEnable) View.VISIBLE else View.GONE
            text = titleText
        }
        descView?.run {
            // Hidden for empty or whitespace-only text, so a dialog with no description shows only
            // the title and buttons.
            visibility = if (StringUtils.isEmpty(descText) || descText.isBlank()) View.GONE else View.VISIBLE
            text = descText
            gravity = descGravity
        }
        confirmView?.run {
            visibility = if (confirmEnable) View.VISIBLE else View.GONE
            text = confirmText
            // The listener runs before the dismiss, so it still sees the dialog in place; with
            // autoDismiss false the caller must close the dialog itself.
            setOnClickListener {
                confirmListener?.onConfirm()
                if (autoDismiss && isShowing) {
                    dismiss()
                }
            }
        }
        cancelView?.run {
            visibility = if (cancelEnable) View.VISIBLE else View.GONE
            text = cancelText
            setOnClickListener {
                cancelListener?.cancel()
                if (autoDismiss && isShowing) {
                    dismiss()
                }
            }
        }
        confirmView?.text = confirmText
        confirmView?.text = confirmText
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A window feature must be requested before the content view is attached, which happens in
        // super.onActivityCreated, so this call has to come first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // The width is 80% of the screen width, rounded; for example, a width of 1080
                // gives 864.
                width = (DensityUtil2.getScreenWidth() * 0.8f).roundToInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * The layout is inflated with no parent, so its root layout params are dropped and the window
     * attributes set in onActivityCreated decide the size.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LayoutInflater.from(activity).inflate(R.layout.dialog_new_theme_blue_tip, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    companion object {
        const val AUTO_DISMISS_KEY = "auto_dismiss"
        const val DIALOG_CANCEL_ENABLE_KEY = "dialog_cancel_enable"
        const val TITLE_KEY = "title"
        const val DESC_KEY = "desc"
        const val CONFIRM_TEXT_KEY = "confirm_text"
        const val CANCEL_TEXT_KEY = "cancel_text"
        const val DESC_TEXT_GRAVITY_KEY = "desc_text_gravity"
        const val CONFIRM_ENABLE_KEY = "confirm_enable"
        const val CANCEL_ENABLE_KEY = "cancel_enable"
        const val TITLE_ENABLE_KEY = "title_enable"

        /**
         * JvmOverloads creates Java overloads that drop trailing parameters, so Java callers can
         * pass only a leading subset of the arguments.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            title: String? = "温馨提示",
            titleEnable: Boolean = true,
            desc: String? = "",
            confirmText: String? = "确定",
            cancelText: String? = "取消",
            descGravity: Int = Gravity.CENTER,
            confirmEnable: Boolean = true,
            cancelEnable: Boolean = true,
            dialogCancelEnable: Boolean = true,
            autoDismiss: Boolean = true,
            confirmListener: ConfirmListener? = null,
            cancelListener: CancelListener? = null
        ): NewThemeTipDialog {
            val fragment = NewThemeTipDialog()
            val arg = Bundle()
            // Every flag and text is written, including the defaults, so the lazy properties' own
            // fallbacks are reached only for null strings.
            arg.run {
                putString(TITLE_KEY, title)
                putBoolean(TITLE_ENABLE_KEY, titleEnable)
                putString(DESC_KEY, desc)
                putString(CONFIRM_TEXT_KEY, confirmText)
                putString(CANCEL_TEXT_KEY, cancelText)
                putBoolean(CONFIRM_ENABLE_KEY, confirmEnable)
                putBoolean(CANCEL_ENABLE_KEY, cancelEnable)
                putBoolean(DIALOG_CANCEL_ENABLE_KEY, dialogCancelEnable)
                putBoolean(AUTO_DISMISS_KEY, autoDismiss)
                putInt(DESC_TEXT_GRAVITY_KEY, descGravity)
            }
            fragment.arguments = arg
            // 0: normal dialog style
            fragment.setStyle(0, R.style.FullScreenDialogTheme)
            // These listeners are assigned directly rather than stored in the Bundle.
            fragment.confirmListener = confirmListener
            fragment.cancelListener = cancelListener
            return fragment
        }
    }
}
