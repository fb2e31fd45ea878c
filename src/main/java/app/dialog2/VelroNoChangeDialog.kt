/*
 * Asks the user to confirm a weight target change with three buttons: continue the plan, start a
 * new plan, or cancel. Each factory goes through createWithAll, which sets the dialog style and
 * the continue, new and dismiss handlers. The cancel handler can only be set with
 * setCancelListener. Each button runs its handler, if there is one, and then dismisses the dialog
 * if it is showing. Handlers live in plain fields and are cleared in onDestroyView, so an instance
 * shown again, or one rebuilt by the system, has none until they are set again.
 */
package app.dialog2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import colorutil.SkinManager
import fold.FoldUtil
import appcontext.AppContextHolder
import kotlin.jvm.JvmStatic

/**
 * 体重目标变更确认弹窗
 */
class VelroNoChangeDialog : BaseDialogFragment() {
    private var continueCallback: ConfirmCallback? = null
    private var newCallback: ConfirmCallback? = null
    private var cancelListener: CancelCallback? = null

    companion object {
        /**
         * 创建基础对话框
         */
        @JvmStatic
        fun create(): VelroNoChangeDialog = createWithAll(null, null, null)

        /**
         * 使用继续计划回调创建
         */
        @JvmStatic
        fun createWithContinue(callback: ConfirmCallback?): VelroNoChangeDialog =
            createWithAll(callback, null, null)

        /**
         * 使用继续计划和新建计划回调创建
         */
        @JvmStatic
        fun createWithNew(
            continueCallback: ConfirmCallback?,
            newCallback: ConfirmCallback?
        ): VelroNoChangeDialog =
            createWithAll(continueCallback, newCallback, null)

        /**
         * 使用所有回调创建
         */
        @JvmStatic
        fun createWithAll(
            continueCallback: ConfirmCallback? = null,
            newCallback: ConfirmCallback? = null,
            dismissListener: BaseDialogFragment.DismissListener? = null
        ): VelroNoChangeDialog {
            val dialog = VelroNoChangeDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            dialog.setContinueCallback(continueCallback)
            dialog.setNewCallback(newCallback)
            dialog.setDismissListener(dismissListener)
            return dialog
        }

        /**
         * The handler runs before the dismiss, and the isShowing check means a handler that has
         * already closed the dialog does not cause a second dismiss.
         */
        private fun onContinueClick(dialog: VelroNoChangeDialog, view: View) {
            dialog.continueCallback?.onConfirm()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        private fun onNewClick(dialog: VelroNoChangeDialog, view: View) {
            dialog.newCallback?.onConfirm()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        private fun onCancelClick(dialog: VelroNoChangeDialog, view: View) {
            dialog.cancelListener?.cancel()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    private fun bindViews(view: View) {
        // Back presses and outside taps may cancel the dialog, but only the tv_cancel button calls
        // cancelListener, so those other paths close it without that handler.
        setCancelable(true)
        val continuePlan = ResourceUtils.getString(R.string.weight_target_change_confirm_continue_btn) + "："
        val newPlan = ResourceUtils.getString(R.string.weight_target_change_confirm_new_btn) + "："
        val content = SpannableStringBuilder()
            .append(continuePlan)
            .append(ResourceUtils.getString(R.string.weight_target_change_confirm_continue_desc))
            .append("\n\n")
            .append(newPlan)
            .append(ResourceUtils.getString(R.string.weight_target_change_confirm_new_desc))
        // Each label is found with indexOf and spanned from its start over its own length; a
        // 5-character label at index 0 gives a span from 0 to 5. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text added at either edge outside the span.
        val continueStart = content.indexOf(continuePlan)
        content.setSpan(
            ForegroundColorSpan(SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)),
            continueStart,
            continueStart + continuePlan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val newStart = content.indexOf(newPlan)
        content.setSpan(
            ForegroundColorSpan(SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)),
            newStart,
            newStart + newPlan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The view lookups use ?., so a layout without one of these ids leaves that part unset
        // instead of throwing.
        view.findViewById<TextView>(R.id.tv_desc)?.text = content

        view.findViewById<TextView>(R.id.tv_confirm)?.click {
            onContinueClick(this@VelroNoChangeDialog, this)
        }
        view.findViewById<TextView>(R.id.tv_confirm_second)?.click {
            onNewClick(this@VelroNoChangeDialog, this)
        }
        view.findViewById<TextView>(R.id.tv_cancel)?.click {
            onCancelClick(this@VelroNoChangeDialog, this)
        }
    }

    /**
     * 设置取消监听
     */
    fun setCancelListener(listener: CancelCallback?) {
        cancelListener = listener
    }

    fun setContinueCallback(callback: ConfirmCallback?) {
        continueCallback = callback
    }

    fun setNewCallback(callback: ConfirmCallback?) {
        newCallback = callback
    }

    /**
     * 清除所有回调
     */
    fun clearCallbacks() {
        continueCallback = null
        newCallback = null
        cancelListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 去掉dialog title
        setFeatureNoTitle()
        // The layout is inflated with a null parent, so the root view's XML layout params are not
        // applied here.
        return LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_weight_target_change_confirm_tip, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops the references to the caller's handlers once the view is gone, so a
        // later click cannot reach them.
        clearCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }


    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        // Returns early when the base class reports an invalid state or a destroyed dialog, so the
        // window is left untouched in those cases.
        if (checkStateInvalid() || isDestroy) return
        val isFold = FoldUtil.isFoldScreen(AppContextHolder.getAppContext())
        // Fold screens get a bottom-anchored, full-width window, and other screens get a centered
        // one with its width from getWidthValue(). Height comes from getHeightValue() in both
        // cases, and the window background is made transparent.
        dialog?.window?.run {
            this.setBackgroundDrawableResource(R.color.transparent)
            this.attributes = this.attributes.apply {
                this.gravity = if (isFold) Gravity.BOTTOM else Gravity.CENTER
                this.width = if (isFold) ViewGroup.LayoutParams.MATCH_PARENT else getWidthValue()
                this.height = getHeightValue()
            }
        }
    }
}
