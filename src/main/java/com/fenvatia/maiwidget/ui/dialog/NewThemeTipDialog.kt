/*
 * Builds and shows a centred confirm/cancel tip dialog whose title, description, button labels,
 * visibility and dismissal behaviour all come from a Bundle. The companion factories write every
 * option into the fragment's arguments under the shared key constants, and the lazy properties
 * read them back the first time bindViews touches them, after the view is inflated.
 * onActivityCreated then shapes the dialog window, and the click handlers call the optional
 * listeners before deciding whether to dismiss. Listeners are set straight on the instance rather
 * than stored in the Bundle.
 */
package com.fenvatia.maiwidget.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.fenvatia.scale.R
import display.DensityUtil
import kotlin.math.roundToInt

/**
 * A full-screen-themed DialogFragment whose window is narrowed to 80% of the screen width, with
 * its height wrapping the inflated layout.
 */
class NewThemeTipDialog : BaseDialogFragment() {

    /**
     * Each key constant is used twice, once by the factory when writing the Bundle and once by a
     * lazy property when reading it, so renaming one side alone would make the option silently
     * fall back to its default.
     */
    companion object {

        const val titleKey = "title"
        const val descKey = "desc"
        const val confirmTextKey = "confirm_text"
        const val cancelTextKey = "cancel_text"
        const val descTextGravityKey = "desc_text_gravity"
        const val confirmEnableKey = "confirm_enable"
        const val cancelEnableKey = "cancel_enable"
        const val dialogCancelEnableKey = "dialog_cancel_enable"
        const val autoDismissKey = "auto_dismiss"
        const val titleEnableKey = "title_enable"
        const val changeCancelStyleKey = "change_cancel_style"


        /**
         * The overloads form a chain: each adds one more parameter and passes it on, so every
         * parameter not yet named takes its default from newInstanceWithChangeCancelStyle. For
         * example, newInstanceWithTitle("Hi") yields an empty description, "确定"/"取消" buttons,
         * centred text and auto-dismiss on.
         */
        @JvmStatic
        fun newInstance() = newInstanceWithChangeCancelStyle()

        @JvmStatic
        fun newInstanceWithTitle(title: String?) = newInstanceWithChangeCancelStyle(title)

        @JvmStatic
        fun newInstanceWithTitleEnable(title: String?, titleEnable: Boolean) =
                newInstanceWithChangeCancelStyle(title, titleEnable)

        @JvmStatic
        fun newInstanceWithDesc(title: String?, titleEnable: Boolean, desc: String?) =
                newInstanceWithChangeCancelStyle(title, titleEnable, desc)

        @JvmStatic
        fun newInstanceWithConfirmText(title: String?, titleEnable: Boolean, desc: String?, confirmText: String?) =
                newInstanceWithChangeCancelStyle(title, titleEnable, desc, confirmText)

        @JvmStatic
        fun newInstanceWithCancelText(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?
        ) = newInstanceWithChangeCancelStyle(title, titleEnable, desc, confirmText, cancelText)

        @JvmStatic
        fun newInstanceWithGravity(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int
        ) = newInstanceWithChangeCancelStyle(title, titleEnable, desc, confirmText, cancelText, gravity)

        @JvmStatic
        fun newInstanceWithConfirmEnable(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean
        ) = newInstanceWithChangeCancelStyle(title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable)

        @JvmStatic
        fun newInstanceWithCancelEnable(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean, cancelEnable: Boolean
        ) = newInstanceWithChangeCancelStyle(
                title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable, cancelEnable
        )

        @JvmStatic
        fun newInstanceWithDialogCancelEnable(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean
        ) = newInstanceWithChangeCancelStyle(
                title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable, cancelEnable,
                dialogCancelEnable
        )

        @JvmStatic
        fun newInstanceWithAutoDismiss(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean
        ) = newInstanceWithChangeCancelStyle(
                title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable, cancelEnable,
                dialogCancelEnable, autoDismiss
        )

        @JvmStatic
        fun newInstanceWithConfirmListener(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean,
                confirmListener: ConfirmListener?
        ) = newInstanceWithChangeCancelStyle(
                title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable, cancelEnable,
                dialogCancelEnable, autoDismiss, confirmListener
        )

        @JvmStatic
        fun newInstanceWithCancelListener(
                title: String?, titleEnable: Boolean, desc: String?, confirmText: String?, cancelText: String?, gravity: Int,
                confirmEnable: Boolean, cancelEnable: Boolean, dialogCancelEnable: Boolean, autoDismiss: Boolean,
                confirmListener: ConfirmListener?, cancelListener: CancelListener?
        ) = newInstanceWithChangeCancelStyle(
                title, titleEnable, desc, confirmText, cancelText, gravity, confirmEnable, cancelEnable,
                dialogCancelEnable, autoDismiss, confirmListener, cancelListener
        )

        /**
         * The only factory that actually builds the fragment; styleChange can only be set from
         * here.
         */
        @JvmStatic
        fun newInstanceWithChangeCancelStyle(
                title: String? = "温馨提示", titleEnable: Boolean = true, desc: String? = "", confirmText: String? = "确定",
                cancelText: String? = "取消", gravity: Int = Gravity.CENTER, confirmEnable: Boolean = true, cancelEnable: Boolean = true,
                dialogCancelEnable: Boolean = true, autoDismiss: Boolean = true, confirmListener: ConfirmListener? = null,
                cancelListener: CancelListener? = null, styleChange: Boolean = false
        ) = NewThemeTipDialog().also {
            it.arguments = Bundle().apply {
                putString(titleKey, title)
                putBoolean(titleEnableKey,titleEnable)
                putString(descKey, desc)
                putString(confirmTextKey, confirmText)
                putString(cancelTextKey, cancelText)
                putBoolean(confirmEnableKey, confirmEnable)
                putBoolean(cancelEnableKey, cancelEnable)
                putBoolean(dialogCancelEnableKey, dialogCancelEnable)
                putBoolean(autoDismissKey, autoDismiss)
                putInt(descTextGravityKey, gravity)
                putBoolean(changeCancelStyleKey, styleChange)
            }
            // setStyle is called before the dialog is created, so the full-screen theme is in
            // place when the fragment later builds its Dialog.
            it.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            // Listeners live only in fields, not in the arguments, so a fragment the system
            // recreates from its Bundle comes back with null listeners, and its buttons then only
            // dismiss.
            it.setConfirmListener(confirmListener)
            it.setCancelListener(cancelListener)
        }
    }

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null

    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    /**
     * The fallbacks apply only when there are no arguments at all, because the factory always
     * writes every key, even when the value is null.
     */
    private val titleText by lazy { arguments?.getString(titleKey) ?: "温馨提示" }
    private val descText by lazy { arguments?.getString(descKey) ?: "" }
    private val confirmText by lazy { arguments?.getString(confirmTextKey) ?: "确定" }
    private val cancelText by lazy { arguments?.getString(cancelTextKey) ?: "取消" }
    private val confirmEnable by lazy { arguments?.getBoolean(confirmEnableKey, true) ?: true }
    private val cancelEnable by lazy { arguments?.getBoolean(cancelEnableKey, true) ?: true }
    private val dialogCancelEnable by lazy { arguments?.getBoolean(dialogCancelEnableKey, true) ?: true }
    private val autoDismiss by lazy { arguments?.getBoolean(autoDismissKey, true) ?: true }
    /**
     * getInt without a default returns 0 for a missing key, so Gravity.CENTER is used only when
     * arguments is null; the factories always store a value.
     */
    private val descGravity by lazy { (arguments?.getInt(descTextGravityKey) ?: Gravity.CENTER) }
    private val titleEnable by lazy { arguments?.getBoolean(titleEnableKey, true) ?: true }
    private val changeCancelStyle by lazy { arguments?.getBoolean(changeCancelStyleKey,false) ?: true }

    /**
     * Runs from onViewCreated, so these lazy reads happen after the arguments are attached.
     */
    private fun bindViews(rootView: View) {
        // When false, both the back key and a touch outside the window stop closing the dialog,
        // and only the buttons can dismiss it.
        isCancelable = dialogCancelEnable

        titleView = rootView.findViewById(R.id.tv_title)
        descView = rootView.findViewById(R.id.tv_desc)
        confirmView = rootView.findViewById(R.id.tv_confirm)
        cancelView = rootView.findViewById(R.id.tv_cancel)

        titleView?.run {
            visibility = if (titleEnable) View.VISIBLE else View.GONE
            text = titleText
        }
        descView?.run {
            // A description made only of whitespace, such as "  ", is hidden along with null or
            // "", so the default "" leaves just the title and buttons.
            visibility = if (!TextUtils.isEmpty(descText) && descText.isNotBlank()) View.VISIBLE else View.GONE
            text = descText
            this.gravity = descGravity
        }
        confirmView?.run {
            visibility = if (confirmEnable) View.VISIBLE else View.GONE
            text = confirmText
            // The listener runs before dismissal, so it can still use the fragment; when
            // autoDismiss is false and the base flag is off, the dialog stays open until the
            // caller closes it.
            setOnClickListener {
                confirmListener?.onConfirm()
                // the base dialog's flag also forces dismissal
                if (autoDismiss || forceDismiss) dismiss()
            }
        }

        cancelView?.run {
            visibility = if (cancelEnable) View.VISIBLE else View.GONE
            text = cancelText
            // This mirrors the confirm handler. A cancel listener fires only from this button, not
            // when the dialog is cancelled by the back key or an outside touch.
            setOnClickListener {
                cancelListener?.cancel()
                if (autoDismiss || forceDismiss) dismiss()
            }
        }

        confirmView?.text = confirmText
        confirmView?.run {
            text = confirmText
        }

        // Applied last, after the cancel view has been found, because styleCancelButton does
        // nothing while cancelView is still null.
        if(changeCancelStyle)
            styleCancelButton()
    }

    fun setCancelListener(listener: CancelListener?) {
        this.cancelListener = listener
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.confirmListener = listener
    }

    /**
     * The cast requires tv_cancel to be a direct child of a ConstraintLayout, or it throws
     * ClassCastException. Because the params object is changed in place before the first layout
     * pass, the new height and margins take effect without calling setLayoutParams again.
     */
    fun styleCancelButton(){
        cancelView?.run {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = DensityUtil.dpToPx(context,48f)
            setPadding(0, 0, 0, 0)
            layoutParams.topMargin = DensityUtil.dpToPx(context,12f)
            layoutParams.bottomMargin = DensityUtil.dpToPx(context,24f)
            setBackgroundResource(R.drawable.widget_ymdialog_yesorno_no_btn_bg_25)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before the base class sets the content view on
        // the dialog, since requesting a feature after content is added throws, so this line has
        // to come before super.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // The window attributes are adjusted after super, once the dialog has its content, and are
        // then assigned back so the window manager applies them.
        dialog?.window?.also { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px for the dialog width.
            wlp.width = (DensityUtil.screenWidth(context) * 0.8f).roundToInt() // 屏幕宽度（像素）
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent drops the root's own layout params, so the dialog's size
        // comes only from the window attributes set in onActivityCreated.
        return LayoutInflater.from(activity).inflate(R.layout.widget_dialog_new_theme_blue_tip, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are bound here and not in onCreateView, so the view hierarchy is complete
        // before the lookups and styling run.
        bindViews(view)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
