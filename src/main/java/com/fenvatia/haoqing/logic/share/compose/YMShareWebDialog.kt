/*
 * Shows a share sheet pinned to the bottom of the screen, where the user picks a share platform or
 * cancels. A YMShareEngine is attached through create before the dialog is shown. The engine's
 * keyboard config decides which extra buttons are visible and whether the sheet closes after a
 * platform is tapped. The window is styled in onActivityCreated and the layout is inflated in
 * onCreateView. onViewCreated then applies the config and wires the clicks, in that order, because
 * both steps need the bottom layout that the first one looks up.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import com.fenvatia.haoqing.logic.share.compose.engine.YMShareEngine
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic

class YMShareWebDialog : YMBaseShareDialog() {

    private var bottomLayout: YMShareBottomLayout? = null

    companion object {
        @JvmStatic
        fun create(shareEngine: YMShareEngine): YMShareWebDialog = YMShareWebDialog().apply {
            setShareEngine(shareEngine)
            // The style is set on the new instance before it is shown, because a dialog fragment
            // reads its style when it builds its dialog.
            setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no dialog window, nothing below runs and the theme's window settings
        // stay as they are.
        val window = dialog?.window ?: return
        val backgroundDrawableResource = android.R.color.transparent
        window.setBackgroundDrawableResource(backgroundDrawableResource)
        val attributes = window.attributes
        // Pins the window to the bottom edge at full screen width, with its height following the
        // inflated layout.
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        attributes.dimAmount = 0.7f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.ym_share_dialog_web, container, false)
        // The no-title feature is requested here, before the dialog's content view is set, because
        // a window rejects feature requests after its content exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareEngine ?: run {
            dismiss()
        }

        applyShareConfig(view)
        initClickAction()
    }

    /**
     * If the engine is missing, no visibility is changed, so the community, download and cancel
     * buttons keep the layout's defaults.
     */
    private fun applyShareConfig(view: View) {
        bottomLayout = view.findViewById(R.id.ym_share_action_region)
        bottomLayout?.let { layout ->
            shareEngine?.config?.shareKeyboardConfig?.let { cfg ->
                layout.setCommunityVisible(cfg.hQCommunityEnable)
                layout.setDownloadVisible(cfg.downloadLocalEnable)
                layout.setCancelVisible(cfg.cancelEnable)
            }
        }
    }

    private fun initClickAction() {
        bottomLayout?.apply {
            // Each platform button starts the matching share call first and may close the sheet
            // only afterwards, so the share is already under way before any dismissal.
            shareWeChatCircleView.click {
                this@YMShareWebDialog.shareWeChatCircle()
                shareEngine.dismissAfterAction(this@YMShareWebDialog)
            }
            shareWeChatView.click {
                this@YMShareWebDialog.shareWeChat()
                shareEngine.dismissAfterAction(this@YMShareWebDialog)
            }
            shareQQView.click {
                this@YMShareWebDialog.shareQQ()
                shareEngine.dismissAfterAction(this@YMShareWebDialog)
            }
            shareSinaView.click {
                this@YMShareWebDialog.shareSina()
                shareEngine.dismissAfterAction(this@YMShareWebDialog)
            }
            // Cancel always closes the sheet, whatever autoDismiss is set to.
            shareCancelView.click {
                dismiss()
            }
        }
    }

    /**
     * Closes the given dialog only when the engine exists and its autoDismiss flag is true. With
     * autoDismiss false, the sheet stays open after a platform is tapped.
     */
    private fun YMShareEngine?.dismissAfterAction(dialog: YMShareWebDialog) {
        this?.let {
            if (it.config.shareKeyboardConfig.autoDismiss) {
                dialog.dismiss()
            }
        }
    }
}
