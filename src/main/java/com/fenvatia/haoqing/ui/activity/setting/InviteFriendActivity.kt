/*
 * Shows an invite-friends web page above four share buttons. onCreate loads the page into the
 * WebView only when a network is available and otherwise shows a no-network toast. The buttons are
 * bound in either case. Each button calls one shared ShareHelper, built on the first press from
 * the current user id and the share code passed in the launch Intent.
 */
package com.fenvatia.haoqing.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.expendfunction.click
import app.util7.NetworkStateUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.umeng.socialize.media.UMImage
import com.fenvatia.haoqing.integral.R
import com.fenvatia.haoqing.integral.databinding.ActivityInviteFriendBinding
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import share3.ShareHelper

@StabilityInferred(parameters = 0)
class InviteFriendActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityInviteFriendBinding>() {
    companion object {
        const val EXTRA_SHARE_CODE = "KEY_SHARE_CODE"

        /**
         * JvmOverloads also gives Java callers a one-argument start. A null shareCode is still put
         * as an extra and is later read back as an empty string.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, shareCode: String? = null) {
            context.startActivity(Intent(context, InviteFriendActivity::class.java).apply {
                putExtra(EXTRA_SHARE_CODE, shareCode)
            })
        }
    }


    /**
     * Falls back to an empty string when there is no intent or the extra is missing, so the share
     * URL is always formatted with a non-null code.
     */
    val shareCode by lazy {
        intent?.getStringExtra(EXTRA_SHARE_CODE) ?: ""
    }

    /**
     * Built once, on the first share press, so the user id read here is whichever is current at
     * that moment, and all four buttons then reuse this helper. The template fills the user id
     * into argument 1 and the share code into argument 2.
     */
    private val shareHelper by lazy {
        val shareUrl = String.format(
            "https://www.company.example/others/allowance/inviteFriendsShare/?id=%1\$s&shareCode=%2\$s",
            UserInfoUtil.getInstance().getUserId(),
            shareCode
        )
        // Configured as a web share carrying an image, title, jump URL and description, with Sina
        // given its own description text.
        YMShareConfig.Builder(
            this,
            1,
            ShareModuleBean(
                3,
                "邀请好友",
                "邀请好友"
            ),
            ShareCategoryEnum.WEB
        )
            .withUMImage(UMImage(this, R.drawable.icon_share_invite_friend))
            .withShareTitle(getString(R.string.share_invite_friend_title))
            .withJumpUrl(shareUrl)
            .withShareDescription(getString(R.string.share_invite_friend_description))
            .withShareDescriptionInSina(getString(R.string.share_invite_friend_description_sina))
            .build().run {
                ShareHelper(this)
            }
    }


    /**
     * This screen uses no presenter, so all of its work happens in the activity itself.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        if (NetworkStateUtils.isActiveNetworkAvailable(this)) {
            val log = "https://www.company.example/others/allowance/inviteFriends/"
            binding.webView.run {
                // Passes the same WebView and URL to the Sensors Data JS bridge hook before the
                // WebView's own loadUrl call.
                JSHookAop.loadUrl(this, log)
                loadUrl(log)
            }
        } else {
            showToast(com.fenvatia.haoqing.base.view.R.string.noNetwork)
        }
        // Called after either branch, so the share buttons are bound even when the page was not
        // loaded.
        bindShareActions()
    }

    fun bindShareActions() {
        binding.ymShareActionRegion.shareWeChatCircleView.click {
            shareHelper.shareToWeixinCircle()
        }
        binding.ymShareActionRegion.shareWeChatView.click {
            shareHelper.shareToWeixin()
        }
        binding.ymShareActionRegion.shareQQView.click {
            shareHelper.shareToQq()
        }
        binding.ymShareActionRegion.shareSinaView.click {
            shareHelper.shareToSina()
        }
    }
}
