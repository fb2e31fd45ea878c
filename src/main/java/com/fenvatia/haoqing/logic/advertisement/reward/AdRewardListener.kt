/*
 * Handles the reward-video callbacks for a RewardAdHandler, reading and writing its isPlaying flag
 * and its rewardVideoAd. Every callback returns at once while the handler reports destroyed. A
 * finished load shows the ad on the top activity if nothing is playing. Play start marks the ad as
 * playing and loads the next ad. End, close and play failure clear the flag. A failed load or play
 * shows a no-ad toast, and a granted reward is posted on the default EventBus.
 */
package com.fenvatia.haoqing.logic.advertisement.reward

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.fenvatia.haoqing.AdConfig
import com.fenvatia.haoqing.AdLogger
import app.util7.ResourceUtils
import com.fenvatia.haoqing.`fun`.advertise.R
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import org.greenrobot.eventbus.EventBus

internal class AdRewardListener(private val handler: RewardAdHandler) : ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() {
        // 加载成功
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  加载成功 ✅✅✅ >>>>>>>>>")
        // The reload started in onRewardedVideoAdPlayStart also ends in this callback, so without
        // this check the fresh ad would be shown over the one still playing.
        if (!handler.isPlaying) {
            val activity: Activity = ActivityStack.getInstance().getTopActivity() ?: return
            if (activity.isFinishing) {
                return
            }
            // The scenario is entered with an empty scenario id before showing, the same way as
            // the ready path in RewardAdHandler.showRewardAd.
            ATRewardVideoAd.entryAdScenario(AdConfig.config.getRewardPlacementId(), "")
            handler.rewardVideoAd?.show(activity)
            // The flag is set right after show rather than waiting for play start, so a second
            // load callback in between does not show the ad again.
            handler.isPlaying = true
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        // 加载失败
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  加载失败 ❌❌❌ >>>>>>>>> isPlaying = ${handler.isPlaying}")
        // A background reload that fails while an ad plays stays silent. The toast only appears
        // when the user is waiting on a load they asked for.
        if (!handler.isPlaying) {
            handler.showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        }
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        // 开始播放
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  开始播放 ✅✅✅ >>>>>>>>>")
        handler.isPlaying = true
        // The next ad is preloaded while the current one plays, so a later showRewardAd call can
        // find isAdReady true and show it at once.
        handler.rewardVideoAd?.load()
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
        // 播放结束
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  播放结束 ✅✅✅ >>>>>>>>>")
        handler.isPlaying = false
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        // 播放失败
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  播放失败 ❌❌❌ >>>>>>>>>")
        handler.showToast(ResourceUtils.getString(R.string.ad_reward_empty_tip))
        handler.isPlaying = false
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        // 广告关闭
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  广告关闭 ✅✅✅ >>>>>>>>>")
        handler.isPlaying = false
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        // 广告点击
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  点击 ✅✅✅ >>>>>>>>>")
    }

    override fun onReward(info: ATAdInfo?) {
        // 获得激励
        if (handler.isDestroyed) {
            return
        }
        AdLogger.logger.log("储值金任务  激励广告  获得激励  ✅✅✅ >>>>>>>>>")
        // The reward is delivered only through this event, so a receiver must be registered on the
        // default EventBus when it fires.
        EventBus.getDefault().post(WebViewEventBusIds.RewardGrantedEvent())
    }
}
