/*
 * Shows a challenge card built from a list of rope challenge levels. The card has two parts: the
 * level reached, with its image, name and the user's success count, and the level to try next,
 * with its goal text and how many people have passed it. bindData picks both levels from the
 * isSuccess flags and hides the level group when the first level is unpassed. It also wires the
 * challenge and more buttons to either the train start screen or openChallengeV1, chosen by
 * isUninterrupted. Every constructor inflates the layout through initView, so bindData can run any
 * time after construction and can be called again to rebind.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeLevelsBean
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.RopeV2ChallengeLevelActivity
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import rope.v2.openChallengeV1
import app.ui.applyTypeface
import app.date.DensityUtils

class RopeV2ChallengeMainLevelView : ConstraintLayout {

    /**
     * Root returned by the inflation in initView; every lazy lookup below searches it, so none of
     * them may be read before initView assigns it.
     */
    private lateinit var mView :View

    private val levelImg:ImageDraweeView by lazy { mView.findViewById<ImageDraweeView>(R.id.levelImg) }

    private val levelNameTv:TextView by lazy { mView.findViewById<TextView>(R.id.levelNameTv) }

    private val challengeNameTv:TextView by lazy { mView.findViewById<TextView>(R.id.challengeNameTv) }

    private val challengeDescTv:TextView by lazy { mView.findViewById<TextView>(R.id.challengeDescTv) }

    private val challengeNumTv:TextView by lazy { mView.findViewById<TextView>(R.id.challengeNumTv) }

    private val moreBtn:LinearLayout by lazy { mView.findViewById<LinearLayout>(R.id.moreBtn) }

    private val challengeBtn:TextView by lazy { mView.findViewById<TextView>(R.id.challengeBtn) }

    private val successNumTv:TextView by lazy { mView.findViewById<TextView>(R.id.successNumTv) }

    /**
     * After a non-empty bindData, either this group or hasNotLevelTipsTv is visible, never both.
     */
    private val groupHasLevel:Group by lazy { mView.findViewById<Group>(R.id.groupHasLevel) }

    private val hasNotLevelTipsTv:TextView by lazy { mView.findViewById<TextView>(R.id.hasNotLevelTipsTv) }

    constructor(context: Context):super(context){
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int):super(context, attributeSet, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context){
        // With this view passed as root, the layout is attached here and inflate returns this view
        // itself, which the lazy lookups then search.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_level, this)
        successNumTv.applyTypeface(true)
    }

    fun bindData(list: List<RopeV2ChallengeLevelsBean>, isUninterrupted:Boolean){
        // An empty list leaves every view and click listener exactly as the previous call left it.
        if(list.isEmpty()) return

        //index of the first level not passed yet, or the last level if all are passed
        var info : RopeV2ChallengeLevelsBean?
        var lastSuccessIndex = 0
        for((index, bean) in list.withIndex()){
            info = bean
            if(info.isSuccess != 1){
                lastSuccessIndex = index
                break
            }else{
                lastSuccessIndex = index
            }
        }

        // currentIndex is the level shown as reached and lastSuccessIndex the one to challenge
        // next. E.g. isSuccess 1,1,0,0 gives lastSuccessIndex 2 and currentIndex 1. An unpassed
        // first level is tested first; a passed one-item list takes the next branch.
        val currentIndex : Int = when{
            lastSuccessIndex == 0 && list[0].isSuccess != 1 -> {//nevSuccess
                groupHasLevel.visibility = View.GONE
                hasNotLevelTipsTv.visibility = View.VISIBLE
                lastSuccessIndex
            }
            // Taken whenever the index lands on the last item, whether it is passed or is the
            // first unpassed one; for example 1,1,1 and 1,1,0 both give 2 for both indexes.
            lastSuccessIndex == list.size-1 ->{//alreadyLastSuccess
                groupHasLevel.visibility = View.VISIBLE
                hasNotLevelTipsTv.visibility = View.GONE
                lastSuccessIndex
            }
            else ->{//success
                groupHasLevel.visibility = View.VISIBLE
                hasNotLevelTipsTv.visibility = View.GONE
                // Here lastSuccessIndex is at least 1, so minus one stays in range and points at
                // the last passed level.
                lastSuccessIndex-1
            }
        }

        if(lastSuccessIndex > list.size-1){
            return
        }

        //lv.1 level name
        val currentLevelData = list[currentIndex]

        //lv.2 after
        val afterLevelData = list[lastSuccessIndex]


        // The image is requested resized to 36 dp, converted to pixels for this display.
        levelImg.loadImageResized(currentLevelData.unlockImgUrl, DensityUtils.dp2px(context, 36f))
        levelNameTv.text = currentLevelData.levelName
        challengeNameTv.text = afterLevelData.levelName
        // Stays empty for any type other than 1 or 2. The uninterrupted click handler also
        // captures it as the train name.
        var desc = ""

        when(afterLevelData.type){
            //直接按个数
            1 -> {
                desc = String.format(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_count_mode_level_desc), afterLevelData.targetCount)
            }

            //倒计时
            2 -> {
                // limitDuration is divided by 60 with integer division, so 90 formats as 1 and 59
                // as 0.
                desc = String.format(context.getString(com.fenvatia.haoqing.rope.res.R.string.dralerex_time_mode_level_desc), afterLevelData.limitDuration/60, afterLevelData.targetCount)
            }
        }
        challengeDescTv.text = desc
        challengeNumTv.text = String.format(context.getString(R.string.dralerex_challenge_success_num), afterLevelData.successPersonNum)
        // The success count shown is the reached level's, not the next level's.
        successNumTv.text = currentLevelData.mySuccessCount.toString()

        // Each call sets new listeners that replace the earlier ones, and they capture this call's
        // afterLevelData and desc.
        if(isUninterrupted){
            //go challenge
            challengeBtn.setOnClickListener {
                //去挑战   开始训练
                val bean = ChallengeTrainBean().apply{
                    challengeType = RopeV2Enums.ChallengeType.UNINTERRUPTED
                    challengeId = afterLevelData.id
                    level = afterLevelData.level
                    levelName = afterLevelData.levelName
                    trainName = desc
                    targetCount = afterLevelData.targetCount
                }
                RopeV2TrainStartActivity.startWithTrainData(context, RopeV2Enums.TrainMode.CHALLENGE, bean)
            }

            // The level list opens with DraleRex as the source type here and RopeV1 in the other
            // branch.
            moreBtn.setOnClickListener {
                RopeV2ChallengeLevelActivity.startActivity(context, RopeV2Enums.ChallengeFromType.DraleRex)
            }
        }else{
            challengeBtn.setOnClickListener {
                var challengeModel = ChallengeModel().apply {
                    challengeId = afterLevelData.id
                    targetCount = afterLevelData.targetCount
                    // challengeCount is copied from the next level's own mySuccessCount.
                    challengeCount = afterLevelData.mySuccessCount
                    // isGapRope is true only for type 1, while targetDuration is copied for every
                    // type.
                    isGapRope = afterLevelData.type == 1
                    targetDuration = afterLevelData.limitDuration
                    title = afterLevelData.levelName
                    levelName = afterLevelData.levelName
                }
                openChallengeV1(context, challengeModel)
            }

            moreBtn.setOnClickListener {
                RopeV2ChallengeLevelActivity.startActivity(context, RopeV2Enums.ChallengeFromType.RopeV1)
            }
        }
    }
}
