/*
 * Invite-friend page. It loads an invitation web page into a WebView when the network is
 * available, and wires four share buttons to one YMShareEngine. The engine's config appends the
 * current user's id to the shared jump URL and uses separate description text for the Sina share.
 */
package com.fenvatia.scale.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import app.util2.NetworkUtil
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityInviteFriendBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.compose.engine.YMShareEngine
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter

class InviteFriendActivity : BaseMVPViewBindingActivity<ActivityInviteFriendBinding,BasePresenter<*>>() {
    /**
     * Built lazily, so the image, config and engine are created on the first share tap. The userId
     * in the jump URL is read at that moment.
     */
    private val shareEngine by lazy {
        val UMImage = UMImage(this, R.drawable.icon_share_invite_friend)
        val bean = ShareModuleBean(3, "邀请好友", "邀请好友")
        val config =
            YMShareConfig.Builder(this, 1, bean, ShareCategoryEnum.WEB)
                .withUMImage(UMImage)
                .withTitle(getString(R.string.share_invite_friend_title))
                .withJumpUrl(
                    "https://www.scale-app.example/others/inviteFriendsShare/?id=" +
                            UserManager.getInstance().userId
                )
                .withShareDescription(getString(R.string.share_invite_friend_description))
                .withShareDescriptionInSina(getString(R.string.share_invite_friend_description_sina))
                .build()

        YMShareEngine(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)

        // Without a network only a toast is shown and the WebView stays empty. The share buttons
        // are still wired and can be tapped.
        if (NetworkUtil.isNetworkAvailable(this@InviteFriendActivity)) {
            val url = "https://www.scale-app.example/others/inviteFriends/"
            binding.webView.loadUrl(url)
        } else {
            showToast(R.string.noNetwork)
        }
        initShareClick()
    }

    private fun initShareClick() {
        // All four buttons share the single lazily built engine, so its config is built once and
        // reused for every target.
        binding.ymShareActionRegion.shareWeChatCircleView.click {
            shareEngine.shareWeChatCircle()
        }
        binding.ymShareActionRegion.shareWeChatView.click {
            shareEngine.shareWeChat()
        }
        binding.ymShareActionRegion.shareQQView.click {
            shareEngine.shareQQ()
        }
        binding.ymShareActionRegion.shareSinaView.click {
            shareEngine.shareSina()
        }
    }

    /**
     * No presenter is used; the activity handles the page itself.
     */
    override fun createPresenter(): Nothing? {
        return null
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, InviteFriendActivity::class.java)
            context.startActivity(intent)
        }
    }
}
