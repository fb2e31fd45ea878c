/*
 * Shows a bottom-anchored share sheet whose platform buttons start shares, with its layout tuned
 * by the config held in shareEngine. newInstance has to be used so that shareEngine is set before
 * the fragment lifecycle starts. onViewCreated then finds the action layout, applies the keyboard
 * config's visibility flags and wires the clicks. Each platform click shares first and then
 * dismisses only if the config's autoDismiss flag is set, while cancel always dismisses.
 */
package share.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import kotlin.jvm.JvmStatic
import share3.ShareHelper

/**
 * 包含：微信好友，微信朋友圈，QQ，新浪微博
 */
class ShareWebDialog : BaseShareDialog() {

    /**
     * 分享内容布局
     */
    private var actionLayout: YMShareBottomLayout? = null

    companion object {

        @JvmStatic
        fun newInstance(shareEngine: ShareHelper): ShareWebDialog {
            // The engine is assigned straight to the instance, together with the bottom
            // full-screen dialog style, which has to be set before the dialog is created.
            return ShareWebDialog().apply {
                this.shareEngine = shareEngine
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Reassigning attributes pushes the edited layout params back to the window. The
            // result is a full-width sheet pinned to the bottom, as tall as its content.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes.dimAmount = 0.7f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val actionView = inflater.inflate(R.layout.ym_share_dialog_web, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return actionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no engine the dialog is dismissed, but the setup below still runs. Its null-safe
        // calls then leave the config-driven visibility at the layout defaults.
        shareEngine ?: run {
            dismiss()
        }

        initViews(view)
        bindClicks()
    }

    private fun dismissIfAutoDismiss() {
        // A missing engine counts as no auto-dismiss, so the dialog stays open after the share.
        shareEngine?.takeIf {
            it.shareConfig.shareKeyboardConfig.autoDismiss
        }?.run {
            dismiss()
        }
    }

    private fun bindClicks() {
        actionLayout?.apply {
            shareWeChatCircleView.click { // 微信朋友圈
                shareToWeChatCircle()
                dismissIfAutoDismiss()
            }
            shareWeChatView.click { // 微信好友
                shareToWeChat()
                dismissIfAutoDismiss()
            }
            shareQQView.click { // QQ
                shareToQQ()
                dismissIfAutoDismiss()
            }
            shareSinaView.click { // 新浪微博
                shareToSina()
                dismissIfAutoDismiss()
            }
            shareCancelView.click { dismiss() }     // 取消
        }
    }

    private fun initViews(view: View) {
        actionLayout = view.findViewById(R.ViewIds.ym_share_action_region)
        // Visibility of the community, download and cancel entries follows the keyboard config.
        // Without an engine the layout keeps its inflated defaults.
        actionLayout?.let { actionLayout ->
            shareEngine?.let { engine ->
                val keyboardConfig = engine.shareConfig.shareKeyboardConfig
                actionLayout.setCommunityVisible(keyboardConfig.hQCommunityEnable)
                actionLayout.setDownloadVisible(keyboardConfig.downloadLocalEnable)
                actionLayout.setCancelVisible(keyboardConfig.cancelEnable)
            }
        }

    }
}
