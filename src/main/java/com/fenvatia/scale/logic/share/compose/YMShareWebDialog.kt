/*
 * Shows a bottom-docked share sheet as a dialog fragment driven by the supplied share engine. When
 * the view is created, it finds the bottom action region and applies the engine's keyboard config
 * to show or hide the community, download and cancel entries. It then wires the click handlers.
 * Later, onActivityCreated removes the title bar and docks the window full-width at the bottom
 * over a dimmed, transparent background.
 */
package com.fenvatia.scale.logic.share.compose

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.scale.logic.share.compose.base.YMShareBottomLayout
import com.fenvatia.scale.logic.share.compose.engine.YMShareEngine

class YMShareWebDialog(shareEngine: YMShareEngine) : BaseShareDialog(shareEngine) {

  companion object {

    /**
     * 创建 YMShareWebDialog 实例
     */
    @JvmStatic
    fun create(shareEngine: YMShareEngine) = YMShareWebDialog(shareEngine).apply {
      // Only this factory applies the bottom full-screen theme, so a dialog built through the
      // constructor keeps the default style.
      setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
    }
  }

  /**
   * Stays null until onViewCreated runs, and stays null if the inflated layout has no action
   * region; in that case initClickAction attaches nothing.
   */
  private var bottomLayout: YMShareBottomLayout? = null

  /**
   * Share targets close the sheet only when autoDismiss is set, while the cancel view always
   * closes it.
   */
  private fun dismissIfAutoDismiss() {
    if (shareEngine.shareConfig.shareKeyboardConfig.autoDismiss) {
      dismiss()
    }
  }

  private fun initClickAction() {
    bottomLayout?.run {
      shareWeChatCircleView.click {
        shareToWeChatCircle()
        dismissIfAutoDismiss()
      }

      shareWeChatView.click {
        shareToWeChat()
        dismissIfAutoDismiss()
      }

      shareQQView.click {
        shareToQQ()
        dismissIfAutoDismiss()
      }

      shareSinaView.click {
        shareToSina()
        dismissIfAutoDismiss()
      }

      shareCancelView.click {
        dismiss()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.ym_share_dialog_web, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initActionLayout(view)
    initClickAction()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // The feature must be requested before super.onActivityCreated puts the content view into the
    // dialog, because Android rejects window feature requests made after content is added.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.let {
      it.setBackgroundDrawableResource(android.R.color.transparent)
      val lp: WindowManager.LayoutParams = it.attributes.apply {
        gravity = Gravity.BOTTOM
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
      }
      it.attributes = lp
      lp.dimAmount = 0.7f
    }
  }

  private fun initActionLayout(view: View) {
    // The layout is configured only when the view is found, so the engine's flags override
    // whatever visibility the XML attributes chose.
    bottomLayout = view.findViewById<YMShareBottomLayout>(R.id.ym_share_action_region)?.also {
      shareEngine.shareConfig.shareKeyboardConfig.run {
        it.setCommunityEnable(hqCommunityEnable)
        it.setDownloadEnable(downloadLocalEnable)
        it.setCancelEnable(cancelEnable)
      }
    }
  }
}
