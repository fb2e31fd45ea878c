package app.reward

/** Told the new reward state (RewardAdManager.state) when it changes. */
interface IntListener {
    fun onIndexChanged(rewardNum: Int)
}
