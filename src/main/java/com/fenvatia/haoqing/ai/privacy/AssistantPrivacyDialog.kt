/*
 * Shows the smart assistant's privacy consent as a non-cancelable dialog whose body text carries
 * two underlined, tappable links that open web pages. The create factory stores the agree and
 * cancel callbacks on a new instance, onCreateView inflates the binding, and onViewCreated then
 * builds the linked text and wires both buttons so that each one dismisses the dialog and invokes
 * its callback. Window size, centering and animation are set in resetScreenLayoutParams, and as a
 * lifecycle observer the dialog dismisses itself when the observed owner is destroyed.
 */
package com.fenvatia.haoqing.ai.privacy

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.databinding.DialogAssistantPrivacyBinding
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.routing.WebViewNavigator

/**
 * 智能助手隐私协议弹窗
 */
class AssistantPrivacyDialog : BaseDialogFragment(), DefaultLifecycleObserver {

    /**
     * Set in onCreateView, so it is usable only from onViewCreated onward.
     */
    private lateinit var vb: DialogAssistantPrivacyBinding

    // 同意回调
    private var agreeAction: (() -> Unit)? = null
    // 取消回调
    private var cancelAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun create(
            agreeAction: () -> Unit,
            cancelAction: () -> Unit
        ): AssistantPrivacyDialog {
            return AssistantPrivacyDialog().apply {
                this.agreeAction = agreeAction
                this.cancelAction = cancelAction
                // Applying the style here, before the dialog is shown, lets it take effect when
                // the dialog is created.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogAssistantPrivacyBinding.inflate(inflater, container, false)
        // With this off, the back key and outside taps do not close the dialog, so the user must
        // pick one of the two buttons.
        setCancelable(false)

        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPrivacyContent()

        // 设置同意按钮的点击监听
        vb.tvAssistantPrivacyAgree.click {
            // Agreeing runs the callback while the dialog is still showing and dismisses
            // afterwards, whereas cancelling below dismisses first and only then calls back.
            agreeAction?.invoke()
            dismiss()
        }

        // 设置取消按钮的点击监听
        vb.tvAssistantPrivacyCancel.click {
            dismiss()
            cancelAction?.invoke()
        }
    }

    private fun setupPrivacyContent() {
        // This one color is used both by the foreground spans and by each clickable span's draw
        // state.
        val primaryPurplePrimary = ResourceUtils.getColor(R.color.color_719BB0)

        // 定义要设置超链接的文字
        val linkPrivacyAccount = ResourceUtils.getString(R.string.assistant_privacy_account_link)
        val linkPrivacyAgreement = ResourceUtils.getString(R.string.assistant_privacy_agreement_link)


        // 完整的文本内容
        val privacyFullContent = ResourceUtils.getFormattedString(R.string.assistant_privacy_content, linkPrivacyAccount, linkPrivacyAgreement)

        // 查找超链接文字的位置
        val agreementStart = privacyFullContent.indexOf(linkPrivacyAccount)
        // Each range is found by the first indexOf match, with an exclusive end. For example, link
        // text of length 4 found at index 10 covers 10 to 14. Both link texts must occur in the
        // formatted content, because a missing one gives -1 and setSpan rejects a negative start.
        val agreementEnd = agreementStart + linkPrivacyAccount.length
        val privacyStart = privacyFullContent.indexOf(linkPrivacyAgreement)
        val privacyEnd = privacyStart + linkPrivacyAgreement.length

        // 创建SpannableStringBuilder
        val spannableString = SpannableStringBuilder(privacyFullContent)

        // 设置统一的文字颜色
        val colorSpan = ForegroundColorSpan(primaryPurplePrimary)
        spannableString.setSpan(colorSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置用户协议的点击事件
        val agreementClickSpan = object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                // 跳转到用户协议页面
                WebViewNavigator.openMainWithType(widget.context, "https://www.vendor.example/others/currency-agreement/?id=75", 0)
                // Reports the tap to the analytics helper after the web page has been opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
            // Forces an underline and the shared color, replacing the text view's default link
            // color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = primaryPurplePrimary
            }
        }
        // This span sits on the account link text's range and opens the user-agreement page.
        spannableString.setSpan(agreementClickSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置隐私协议的点击事件
        val privacyClickSpan = object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                // 跳转到隐私协议页面
                WebViewNavigator.openMainWithType(widget.context, "https://www.vendor.example/others/privacy/", 0)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = primaryPurplePrimary
            }
        }
        // This span covers the agreement link text's range and opens the privacy page.
        spannableString.setSpan(privacyClickSpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本并启用链接点击
        vb.tvPrivacyContent.apply {
            text = spannableString
            // The transparent highlight keeps a tapped link from flashing a colored background.
            highlightColor = android.graphics.Color.TRANSPARENT
            // Without LinkMovementMethod the ClickableSpans would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        // When the base check reports an invalid state, the method returns and leaves the window
        // untouched.
        if (checkStateInvalid()) return
        dialog?.window?.let {
            // A transparent window background lets only the inflated layout's own shape show.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val attr = it.attributes
            attr.gravity = Gravity.CENTER
            attr.width = getWidthValue()
            attr.height = getHeightValue()

            it.attributes = attr
            it.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    /**
     * This runs only if the dialog has been added as an observer to some lifecycle. Any Throwable
     * from dismiss is discarded, so this callback never throws.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        try {
            dismiss()
        } catch (e: Throwable) {
        }
    }
}
