/*
 * Inflates a bottom sheet of share targets into this ConstraintLayout and decides which targets
 * are shown. Construction runs initView, which binds each icon, reads one boolean per target from
 * the YMShareBottomLayout styleable, and then hides or shows each target through its setter. The
 * setters return the layout itself so calls can be chained, and they can also be called after
 * construction to change visibility at run time. The getters expose the bound views so the host
 * screen can attach click handling; the layout sets no listeners itself.
 */
package com.fenvatia.haoqing.logic.share.compose.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvatia.scale.R

class YMShareBottomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mShareWeChatText: YMShareIconView // 微信文本
    private lateinit var mShareWeChatCircle: YMShareIconView // 微信圈
    private lateinit var mShareWeChat: YMShareIconView // 微信
    private lateinit var mShareQQ: YMShareIconView // QQ
    private lateinit var mShareSina: YMShareIconView // 微博
    private lateinit var mShareHQCommunity: YMShareIconView // 社区
    private lateinit var mShareDownload: YMShareIconView // 下载
    private lateinit var mShareCancel: View // 取消
    private lateinit var mGroupCancel: Group // 取消

    /**
     * These flags start with the same values as the getBoolean defaults below. They are written
     * only inside the attrs branch of initView, and no other member reads them.
     */
    private var wechatTextEnabled: Boolean = false
    private var communityEnabled: Boolean = false
    private var wechatCircleEnabled: Boolean = true
    private var wechatEnabled: Boolean = true
    private var qqEnabled: Boolean = true
    private var sinaEnabled: Boolean = true
    private var downloadEnabled: Boolean = true
    private var cancelEnabled: Boolean = true

    /**
     * Each getter returns a lateinit field, so reading it before initView has assigned that field
     * throws UninitializedPropertyAccessException. Because init runs initView, this cannot happen
     * once the constructor has returned.
     */
    val shareWeChatTextView: YMShareIconView
        get() = mShareWeChatText

    val shareWeChatCircleView: YMShareIconView
        get() = mShareWeChatCircle

    val shareWeChatView: YMShareIconView
        get() = mShareWeChat

    val shareQQView: YMShareIconView
        get() = mShareQQ

    val shareSinaView: YMShareIconView
        get() = mShareSina

    val shareHQCommunityView: YMShareIconView
        get() = mShareHQCommunity

    val shareDownloadView: YMShareIconView
        get() = mShareDownload

    val shareCancelView: View
        get() = mShareCancel

    init {
        initView(attrs, defStyleAttr)
    }

    @SuppressLint("Recycle")
    fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the parent attaches the layout's children directly to this view, and the
        // returned root is this view, so the lookups below search its own children.
        val rootView = View.inflate(context, R.layout.ym_share_bottom_layout, this)
        // init view component
        mShareWeChatText = rootView.findViewById(R.id.ym_share_wechat_text)!!
        mShareWeChatCircle = rootView.findViewById(R.id.ym_share_wechat_circle)!!
        mShareWeChat = rootView.findViewById(R.id.ym_share_wechat)!!
        mShareQQ = rootView.findViewById(R.id.ym_share_qq)!!
        mShareSina = rootView.findViewById(R.id.ym_share_sina)!!
        mShareHQCommunity = rootView.findViewById(R.id.ym_share_hq_community)!!
        mShareDownload = rootView.findViewById(R.id.ym_share_download)!!
        mShareCancel = rootView.findViewById(R.id.ym_share_cancel)!!
        mGroupCancel = rootView.findViewById(R.id.ym_share_group_cancel)!!
        // When the view is built in code without attributes, none of the setters run, so every
        // target keeps the visibility it was given in the inflated layout rather than the flag
        // defaults.
        if (attrs != null) {
            // get custom attrs
            val customAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.YMShareBottomLayout, defStyleAttr, 0)
            // recycle in finally returns the TypedArray even if a read throws; the values are
            // already copied into fields, so the setters below can run after it is recycled.
            try {
                wechatTextEnabled =
                    customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_wechat_text_enable, false)
                // Targets that are not set in XML default to shown, except WeChat text and
                // community, which default to hidden.
                wechatCircleEnabled = customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_wechat_circle_enable, true)
                wechatEnabled = customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_wechat_enable, true)
                qqEnabled = customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_qq_enable, true)
                sinaEnabled = customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_sina_enable, true)
                communityEnabled = customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_community_enable, false)
                downloadEnabled =
                    customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_download_enable, true)
                cancelEnabled =
                    customAttrs.getBoolean(R.styleable.YMShareBottomLayout_ym_share_cancel_enable, true)
            } finally {
                customAttrs.recycle()
            }
            // set attrs to view component
            setWeChatTextVisible(wechatTextEnabled)
            setWeChatCircleVisible(wechatCircleEnabled)
            setWeChatVisible(wechatEnabled)
            setQqVisible(qqEnabled)
            setSinaVisible(sinaEnabled)
            setCommunityVisible(communityEnabled)
            setDownloadVisible(downloadEnabled)
            setCancelVisible(cancelEnabled)
        }
    }

    /**
     * 控制取消按钮是否可见
     */
    fun setCancelVisible(visible: Boolean): YMShareBottomLayout {
        // Cancel is toggled through a Group, so every view the Group references changes together
        // with it. GONE, unlike INVISIBLE, removes the views from layout so that the constraints
        // can close the gap they leave.
        this.mGroupCancel.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制下载按钮是否可见
     */
    fun setDownloadVisible(visible: Boolean): YMShareBottomLayout {
        // Each setter returns this so it can be chained, for example
        // setQqVisible(false).setSinaVisible(false) hides both targets in one expression.
        this.mShareDownload.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制社区按钮是否可见
     */
    fun setCommunityVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareHQCommunity.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制QQ按钮是否可见
     */
    fun setQqVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareQQ.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制新浪微博按钮是否可见
     */
    fun setSinaVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareSina.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制微信朋友圈按钮是否可见
     */
    fun setWeChatCircleVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareWeChatCircle.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制微信按钮是否可见
     */
    fun setWeChatVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareWeChat.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 控制微信文本分享按钮
     */
    fun setWeChatTextVisible(visible: Boolean): YMShareBottomLayout {
        this.mShareWeChatText.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }


}
