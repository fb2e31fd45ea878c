/*
 * A share action panel that inflates its own layout into itself and keeps references to each share
 * icon. The icons are exposed read-only so callers can attach click handlers. During construction
 * it reads three boolean XML attributes that control whether the community, download and cancel
 * entries are visible. The same chainable setters can be called later to override those XML
 * choices.
 */
package com.fenvatia.scale.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.share.compose.base.YMShareIconView

/**
 * 描述: 分享面板底部的分享区域 View
 */
class YMShareBottomLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Every lateinit view here is assigned in initViews from the init block, so each one is ready
   * once construction returns; the private setters stop callers from replacing them.
   */
  lateinit var shareWeChatCircleView: YMShareIconView
    private set

  lateinit var shareWeChatView: YMShareIconView
    private set

  lateinit var shareQQView: YMShareIconView
    private set

  lateinit var shareSinaView: YMShareIconView
    private set

  lateinit var shareHQCommunityView: YMShareIconView
    private set

  lateinit var shareDownloadView: YMShareIconView
    private set

  lateinit var shareCancelView: View
    private set

  /**
   * Hiding this group hides every view it references, not just the cancel view.
   */
  private lateinit var groupCancel: Group

  /**
   * These defaults match the XML fallbacks below; when attrs is null they are never applied, and
   * the inflated layout's own visibility stays in place.
   */
  private var communityEnable = false
  private var downloadEnable = true
  private var cancelEnable = true

  init {
    initViews(attrs, defStyleAttr)
  }

  @SuppressLint("Recycle")
  private fun initViews(attrs: AttributeSet?, defStyleAttr: Int) {
    // Passing this as the root attaches the inflated children to this layout and returns it, so
    // the lookups below search this view's own tree.
    val root = inflate(context, R.layout.ym_share_bottom_layout, this)
    shareWeChatCircleView = root.findViewById(R.id.ym_share_wechat_circle)
    shareWeChatView = root.findViewById(R.id.ym_share_wechat)
    shareQQView = root.findViewById(R.id.ym_share_qq)
    shareSinaView = root.findViewById(R.id.ym_share_sina)
    shareHQCommunityView = root.findViewById(R.id.ym_share_hq_community)
    shareDownloadView = root.findViewById(R.id.ym_share_download)
    shareCancelView = root.findViewById(R.id.ym_share_cancel)
    groupCancel = root.findViewById(R.id.ym_share_group_cancel)

    attrs?.run {
      context.obtainStyledAttributes(this, R.styleable.YMShareBottomLayout, defStyleAttr, 0).run {
        try {
          communityEnable = getBoolean(R.styleable.YMShareBottomLayout_ym_share_community_enable, false)
          downloadEnable = getBoolean(R.styleable.YMShareBottomLayout_ym_share_download_enable, true)
          cancelEnable = getBoolean(R.styleable.YMShareBottomLayout_ym_share_cancel_enable, true)
        } finally {
          // The finally block releases the TypedArray even if reading an attribute throws.
          recycle()
        }
      }

      // This runs only inside the attrs branch, after the array is recycled, so each flag read
      // from XML is applied to its view.
      setCommunityEnable(communityEnable)
      setDownloadEnable(downloadEnable)
      setCancelEnable(cancelEnable)
    }
  }

  /**
   * 分享例完配置: 设置“取消”是否可用
   */
  fun setCancelEnable(enable: Boolean) = apply {
    // GONE removes the views from layout entirely, so the constraints around them collapse instead
    // of leaving a blank gap.
    groupCancel.visibility = if (enable) View.VISIBLE else View.GONE
  }

  /**
   * 分享面板配置: 本地下载是否可用
   */
  fun setDownloadEnable(enable: Boolean) = apply {
    shareDownloadView.visibility = if (enable) View.VISIBLE else View.GONE
  }

  /**
   * 分享面板配置: 是否支持社区入口
   */
  fun setCommunityEnable(enable: Boolean) = apply {
    shareHQCommunityView.visibility = if (enable) View.VISIBLE else View.GONE
  }
}
