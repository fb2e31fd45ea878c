/*
 * A confirmation dialog that offers two confirm actions and a cancel action, with a description
 * that colors each action's label prefix. newInstance applies the dialog style and the two confirm
 * listeners before the dialog is shown. The cancel listener can only be set through
 * setCancelListener. Any button calls its listener, if one is set, and then dismisses the dialog
 * if it is still showing. Listeners are cleared when the view is destroyed.
 * resetScreenLayoutParams places the window at the bottom with full width on tablets, and centers
 * it on other devices.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.fenvatia.base.common.DeviceUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import colorutil.SkinManager
import appcontext.AppContextHolder

class VelroNoChangeConfirmTipDialog : BaseDialogFragment() {

    /**
     * These stay null unless set; a null listener means the button only dismisses the dialog.
     */
    private var confirmListener: ConfirmListener? = null
    private var confirmSecondListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    companion object {

        /**
         * 返回实例
         * @param confirmListener 继续监听
         * @param confirmSecondListener 新建监听
         * @param dismissListener dialog消失监听
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            confirmListener: ConfirmListener? = null,
            confirmSecondListener: ConfirmListener? = null,
            dismissListener: BaseDialogFragment.DismissListener? = null
        ): VelroNoChangeConfirmTipDialog {
            return VelroNoChangeConfirmTipDialog().apply {
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
                setConfirmListener(confirmListener)
                setConfirmSecondListener(confirmSecondListener)
                setDismissListener(dismissListener)
            }
        }
    }

    private fun initView(view: View) {
        isCancelable = true

        // The full-width colon is part of the label, so it is colored together with the label
        // text.
        val continueStr = ResourceUtils.getString(R.string.weight_target_change_confirm_continue_btn)+"："
        val newStr = ResourceUtils.getString(R.string.weight_target_change_confirm_new_btn)+"："

        val spanString = SpannableStringBuilder().
                append(continueStr).
                append(ResourceUtils.getString(R.string.weight_target_change_confirm_continue_desc)).
                append("\n\n").
                append(newStr).
                append(ResourceUtils.getString(R.string.weight_target_change_confirm_new_desc))


        // indexOf returns the first match. If the continue label's text also appeared earlier in
        // the built string, the span would land on that earlier copy.
        var startIndex = spanString.indexOf(continueStr)
        var color = ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.skin_new_theme_blue))
        spanString.setSpan(color, startIndex, startIndex+continueStr.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        // If the new-plan label's text also occurs inside the continue description, this colors
        // that earlier occurrence instead of the second label.
        startIndex = spanString.indexOf(newStr)
        color = ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.skin_new_theme_blue))
        spanString.setSpan(color, startIndex, startIndex+newStr.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The safe call skips the assignment if the layout has no view with this id.
        view.findViewById<TextView>(R.id.tv_desc)?.text = spanString


        // The listener runs before dismiss, so it is called while the dialog is still attached.
        view.findViewById<TextView>(R.id.tv_confirm)?.let {
            it.click {
                confirmListener?.onConfirm()
                if (isShowing) {
                    dismiss()
                }
            }
        }
        view.findViewById<TextView>(R.id.tv_confirm_second)?.let {
            it.click {
                confirmSecondListener?.onConfirm()
                if (isShowing) {
                    dismiss()
                }
            }
        }
        // newInstance does not accept a cancel listener, so one must be set through
        // setCancelListener.
        view.findViewById<TextView>(R.id.tv_cancel)?.let {
            it.click {
                cancelListener?.cancel()
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }


    fun setCancelListener(cancelListener: CancelListener?) {
        this.cancelListener = cancelListener
    }

    fun setConfirmListener(confirmListener: ConfirmListener?) {
        this.confirmListener = confirmListener
    }

    fun setConfirmSecondListener(confirmSecondListener: ConfirmListener?) {
        this.confirmSecondListener = confirmSecondListener
    }

    /**
     * 清理监听
     */
    fun clearListeners() {
        // After this, each button still dismisses the dialog but notifies no one.
        confirmListener = null
        confirmSecondListener = null
        cancelListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        // Inflating with a null parent drops the root's layout params, so the window size is set
        // in resetScreenLayoutParams instead.
        return LayoutInflater.from(activity).inflate(R.layout.dialog_weight_target_change_confirm_tip, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means a dialog whose view is rebuilt keeps no listeners, including ones
        // passed to newInstance.
        clearListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isPortrait: Boolean) {
        // 状态无效或已销毁时不处理
        if (checkStateInvalid() || isDestroy) {
            // Leaves the window untouched once the fragment is invalid or destroyed.
            return
        }

        val isPad = DeviceUtils.isPad(AppContextHolder.appContext)

        // 调整 window 位置和尺寸
        val window = dialog?.window
        window?.run {
            this.setBackgroundDrawableResource(R.color.transparent)

            this.attributes.let {
                // Tablets get a bottom-anchored, full-width window, while other devices get a
                // centered window sized by widthValue; heightValue sets the height in both cases.
                it.gravity = if (isPad) Gravity.BOTTOM else Gravity.CENTER
                it.width = if (isPad) WindowManager.LayoutParams.MATCH_PARENT else widthValue
                it.height = heightValue
                // Assigning attributes back to the window applies the changed gravity and size.
                this.attributes = it
            }
        }
    }
}
