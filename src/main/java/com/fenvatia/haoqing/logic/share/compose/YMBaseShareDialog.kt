/*
 * Base for share dialogs. Each shareTo method asks shareEngine to share to one platform, then
 * passes that platform's name to onSharePlatformChosen. That method posts an EventBus ShareEvent
 * and, unless fromType is 16, also tracks the share. show and dismiss flip a closed flag in
 * SensorsManager. dismiss also runs the config's dismissAction and may recycle the share bitmap.
 * While shareEngine is null, no share, event or tracking happens.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.view.View

import androidx.fragment.app.FragmentManager

import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.haoqing.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.haoqing.logic.share.compose.engine.YMShareEngine
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R

import logging.Logger
import share.ShareMediaMapper

import org.greenrobot.eventbus.EventBus

/**
 * 分享弹窗基类。
 */
abstract class YMBaseShareDialog : BaseDialogFragment() {

    /**
     * Subclasses set this before sharing; the engine's config supplies shareModule, dismissAction
     * and the bitmap settings.
     */
    var shareEngine: YMShareEngine? = null

    protected open fun shareView(view: View?) {
        shareEngine?.saveImage(view)
    }

    protected open fun shareToCommunity() {
        shareEngine?.shareHQCommunity()
        // With no context, because the fragment is detached, no platform name can be read and no
        // event is sent.
        context?.apply {
            onSharePlatformChosen(getString(R.string.ym_share_hq_community))
        }
    }

    protected open fun shareToQq() {
        shareEngine?.shareQQ()
        onSharePlatformChosen(ShareMediaMapper.getPlatformName(SHARE_MEDIA.QQ))
    }

    protected open fun shareToSina() {
        shareEngine?.shareSina()
        onSharePlatformChosen(ShareMediaMapper.getPlatformName(SHARE_MEDIA.SINA))
    }

    protected open fun shareToWeixin() {
        shareEngine?.shareWeChat()
        onSharePlatformChosen(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN))
    }

    protected open fun shareToWeixinCircle() {
        shareEngine?.shareWeChatCircle()
        onSharePlatformChosen(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN_CIRCLE))
    }

    /**
     * 发送分享事件，fromType 为 16 时不进行打点。
     *
     * @param sharePlatformName 分享平台名称
     */
    protected fun onSharePlatformChosen(sharePlatformName: String) {
        shareEngine?.let {
            val shareInfo = it.config.shareModule
            // The event is posted before the fromType check, so listeners see shares with fromType
            // 16 too; only tracking is skipped.
            EventBus.getDefault().post(LogicEvents.ShareEvent(sharePlatformName, shareInfo.fromType))
            if (shareInfo.fromType == 16) { //16 不进行打点分享。
                return
            }
            SensorsTracker.getInstance().trackShare(it.config.shareModule, sharePlatformName)
        }
    }

    override fun dismiss() {
        // The dialog is closed first; the config cleanup below then runs only if an engine is set.
        super.dismiss()
        shareEngine?.let {
            val config = it.config
            config.dismissAction?.invoke()
            // The bitmap is recycled only when the config allows it, and only once: it is cleared
            // afterwards, so a later dismiss skips it.
            if (config.autoRecycledBitmap) {
                config.shareBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    it.config.shareBitmap = null
                }
            }
        }
        Logger.d("====shareEngine====${shareEngine}    dismiss ======")
        SensorsManager.getInstance().setShareDialogClosed(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Marks the dialog open, the mirror of the true value dismiss sets.
        SensorsManager.getInstance().setShareDialogClosed(false)
    }
}
