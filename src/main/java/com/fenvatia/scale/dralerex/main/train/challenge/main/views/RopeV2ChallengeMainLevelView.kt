/*
 * A card view that shows the user's place in a list of challenge levels and starts the next
 * challenge. Its layout is inflated into itself when it is built, and the child views are looked
 * up lazily from that layout. bindLevels finds the first level not yet passed, picks which level
 * to show, fills the text and image, and switches between the level details and a no-level tip. It
 * also sets the click handlers: a flag picks whether the challenge button opens the uninterrupted
 * train screen or the challenge start screen, and whether the more button opens the level list as
 * DraleRex or as RopeV1.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.fenvatia.scale.R
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.scale.rope.exercise.challenge.ChallengeModel
import com.fenvatia.scale.rope.exercise.challenge.ChallengeStartActivity
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeLevelsBean
import com.fenvatia.scale.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.scale.dralerex.main.train.challenge.chooselevel.RopeV2ChallengeLevelActivity
import com.fenvatia.scale.dralerex.main.train.mode.RopeV2TrainStartActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DensityUtil

class RopeV2ChallengeMainLevelView : ConstraintLayout {
    /**
     * Set by initView, which every constructor calls first. Because inflate gets this as root, it
     * holds this layout itself, and every lazy child lookup below reads through it.
     */
    private lateinit var mView: View

    /**
     * Each lookup runs on first access and is then cached. Touching one before initView assigns
     * mView throws, because mView is lateinit.
     */
    private val levelImg: ImageDraweeView by lazy { mView.findViewById(R.id.levelImg) }
    private val levelNameTv: TextView by lazy { mView.findViewById(R.id.levelNameTv) }
    private val challengeNameTv: TextView by lazy { mView.findViewById(R.id.challengeNameTv) }
    private val challengeDescTv: TextView by lazy { mView.findViewById(R.id.challengeDescTv) }
    private val challengeNumTv: TextView by lazy { mView.findViewById(R.id.challengeNumTv) }
    private val moreBtn: LinearLayout by lazy { mView.findViewById(R.id.moreBtn) }
    private val challengeBtn: TextView by lazy { mView.findViewById(R.id.challengeBtn) }
    private val successNumTv: TextView by lazy { mView.findViewById(R.id.successNumTv) }
    private val groupHasLevel: Group by lazy { mView.findViewById(R.id.groupHasLevel) }
    private val hasNotLevelTipsTv: TextView by lazy { mView.findViewById(R.id.hasNotLevelTipsTv) }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this as root adds the layout's views as children of this card.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_level, this)
        successNumTv.setTypefaceStyle(true)
    }


    /**
     * An empty list returns before any view is touched, so the card keeps what it showed last.
     * Each call replaces both click listeners, and they keep this call's bean and text.
     */
    fun bindLevels(levels: List<RopeV2ChallengeLevelsBean>, isHasUninterruptedTrain: Boolean) {
        if (levels.isEmpty()) return
        // 第一个未成功的关卡，全部成功时为最后一关
        var starIndex = 0
        // Stops at the first level whose isSuccess is not 1. If every level is passed, the loop
        // ends with starIndex at the last index. Example: isSuccess [1,1,0,0] gives 2, and [1,1,1]
        // also gives 2.
        for ((index, bean) in levels.withIndex()) {
            starIndex = index
            if (bean.isSuccess != 1) break
        }

        val showIndex: Int //显示的关卡
        when {
            // No level passed yet. A one-level list whose level is passed takes the next case.
            starIndex == 0 && levels[0].isSuccess != 1 -> {
                showIndex = 0
                groupHasLevel.visibility = View.GONE
                hasNotLevelTipsTv.visibility = View.VISIBLE
            }

            // Reached both when every level is passed and when only the last level is unpassed, so
            // the shown level and the challenged level are then the same entry.
            starIndex == levels.size - 1 -> { //已经是最后一关
                groupHasLevel.visibility = View.VISIBLE
                hasNotLevelTipsTv.visibility = View.GONE
                showIndex = starIndex
            }

            else -> {
                groupHasLevel.visibility = View.VISIBLE
                hasNotLevelTipsTv.visibility = View.GONE
                // Example: for [1,1,0,0] the card shows index 1, the last passed level, and
                // challenges index 2.
                showIndex = starIndex - 1
            }
        }

        if (starIndex > levels.size - 1) return
        val showBean = levels[showIndex]
        val challengeBean = levels[starIndex]

        levelImg.setImageUrlResized(showBean.getUnlockImgUrl(), DensityUtil.dpToPx(context, 36.0f));
        levelNameTv.text = showBean.getLevelName()
        challengeNameTv.text = challengeBean.getLevelName()
        var trainName = ""
        // Types other than 1 and 2 leave the description empty, and that empty text is also passed
        // to the click handlers.
        when (challengeBean.getType()) {
            1 -> {
                trainName = String.format(
                    context.getString(R.string.dralerex_count_mode_level_desc),
                    challengeBean.getTargetCount()
                )
            }

            2 -> {
                // The time format gets two arguments, in this order: limitDuration divided by 60,
                // then the target count.
                trainName = String.format(
                    context.getString(R.string.dralerex_time_mode_level_desc),
                    challengeBean.limitDuration / 60, challengeBean.targetCount
                )
            }
        }
        challengeDescTv.text = trainName
        challengeNumTv.text =
            String.format(
                context.getString(R.string.dralerex_challenge_success_num),
                challengeBean.successPersonNum
            )

        // The personal success count comes from the shown level, while the challenge name,
        // description and passer count come from the next level.
        successNumTv.text = showBean.getMySuccessCount().toString()
        if (isHasUninterruptedTrain) {
            challengeBtn.setOnClickListener { v ->
                onUninterruptedChallengeClick(
                    challengeBean,
                    trainName,
                    v
                )
            }
            moreBtn.setOnClickListener { v -> onMoreRopeV2Click(v) }
        } else {
            challengeBtn.setOnClickListener { v ->
                onNextLevelChallengeClick(
                    challengeBean,
                    trainName,
                    v
                )
            }
            moreBtn.setOnClickListener { v -> onMoreRopeV1Click(v) }
        }
    }

    //不间断挑战
    private fun onUninterruptedChallengeClick(
        challengeBean: RopeV2ChallengeLevelsBean,
        trainName: String,
        v: View?
    ) {
        // Copies the next level into a train bean with the uninterrupted type, then opens the v2
        // train start screen in challenge mode.
        val bean = ChallengeTrainBean()
        bean.challengeType = RopeV2Enums.ChallengeType.UNINTERRUPTED
        bean.challengeId = challengeBean.getId()
        bean.level = challengeBean.getLevel()
        bean.levelName = challengeBean.levelName
        bean.trainName = trainName
        bean.targetCount = challengeBean.targetCount
        RopeV2TrainStartActivity.start(context, RopeV2Enums.TrainMode.CHALLENGE, bean)

    }

    //一代跳绳挑战
    private fun onNextLevelChallengeClick(
        challengeBean: RopeV2ChallengeLevelsBean,
        trainName: String,
        v: View?
    ) {
        // Unlike successNumTv, challengeCount here is the success count of the challenged level.
        // isGapRope is true only for type 1.
        val model = ChallengeModel()
        model.challengeId = challengeBean.getId()
        model.targetCount = challengeBean.getTargetCount()
        model.challengeCount = challengeBean.getMySuccessCount()
        model.isGapRope = challengeBean.getType() == 1
        model.targetDuration = challengeBean.getLimitDuration()
        model.title = trainName
        model.levelName = challengeBean.getLevelName()
        ChallengeStartActivity.to(context, model)
    }

    private fun onMoreRopeV2Click(v: View?) {
        // Opens the level list marked as coming from DraleRex. onMoreRopeV1Click differs only in
        // passing RopeV1.
        RopeV2ChallengeLevelActivity.startActivity(
            this.context,
            RopeV2Enums.ChallengeFromType.DraleRex
        )
    }

    private fun onMoreRopeV1Click(v: View?) {
        RopeV2ChallengeLevelActivity.startActivity(
            this.context,
            RopeV2Enums.ChallengeFromType.RopeV1
        )
    }
}
