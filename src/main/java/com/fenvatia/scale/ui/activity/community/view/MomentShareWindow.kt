/*
 * Shows a full-screen popup after a moment is shared, with the moment's thumbnail and progress
 * toward the next level of the first medal returned by the medal list request. showMoment requests
 * the medal list, and only on a successful, non-empty response does it show the window at the
 * bottom of the screen, fill the views and schedule a dismissal after ten seconds. The first medal
 * is kept in currentMedal so that a tap on the next-level area can open its detail page. Every
 * close, whether by timer, background tap or caller, goes through the overridden dismiss, which
 * first removes the pending timer task.
 */
package com.fenvatia.scale.ui.activity.community.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat

import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.expendfunction.click
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean
import com.fenvatia.scale.ui.activity.medal.net.MedalApi
import com.fenvatia.scale.ui.activity.medal.ui.MedalDetailActivity
import com.fenvatia.scale.ui.integral.MyIntegralActivity
import com.fenvatia.scale.ui.view.ImageDraweeView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import unnamed.DimensionUtils

class MomentShareWindow(context: Context?) : PopupWindow(context) {

    private val model by lazy { MedalApi() }

    /**
     * Target width in pixels for the moment thumbnail, converted from 76 dp on first use rather
     * than at construction.
     */
    private val imgWidth by lazy {
        DensityUtil2.dpToPx(76f)
    }

    private val medalImgWidth by lazy {
        DensityUtil2.dpToPx(20f)
    }

    /**
     * A single Runnable instance is reused so that removeCallbacks can find and remove the exact
     * task that was posted.
     */
    private val autoDismissTask by lazy { Runnable { dismiss() } }


    private var mView: View
    private lateinit var contentLayout: View
    private lateinit var titleLayout: LinearLayout

    private lateinit var mBgView: View
    private lateinit var momentImg: ImageDraweeView
    private lateinit var firstTimeTv: TextView
    private lateinit var startLvTv: TextView
    private lateinit var endLvTv: TextView
    private lateinit var progressLayout: LinearLayout
    private lateinit var nextLevelProgress: ProgressBar
    private lateinit var nextLevelLayout: LinearLayout
    private lateinit var medalImg: ImageDraweeView
    private lateinit var medalNameTv: TextView
    private lateinit var medalLayout: ConstraintLayout
    private lateinit var nextLevelCountTv: TextView

    private lateinit var medalNameTvBg: ImageView
    private lateinit var spaceView: View

    /**
     * Medal shown by the last successful showMoment call; it stays null until then, so a tap on
     * nextLevelLayout does nothing before any data arrives.
     */
    private var currentMedal: MedalBean? = null

    private fun postAutoDismiss() {
        // Removing before posting keeps at most one pending dismissal, so calling showMoment again
        // restarts the ten-second count instead of adding a second timer.
        ActivityStack.getInstance().uiHandler.removeCallbacks(autoDismissTask)
        ActivityStack.getInstance().uiHandler.postDelayed(autoDismissTask, 10000)
    }

    private fun cancelAutoDismiss() {
        ActivityStack.getInstance().uiHandler.removeCallbacks(autoDismissTask)
    }

    init {
        // Filling the whole screen lets bgView, which dismisses on click, catch taps that land
        // outside the content.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置可以获得焦点
        isFocusable = true
        // A fully transparent drawable, so only the inflated layout's own views are visible over
        // the activity.
        val dw = ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00))
        //设置popupwindow的背景
        setBackgroundDrawable(dw)

        mView = LayoutInflater.from(context)
                .inflate(R.layout.layout_moment_share_window, null)
        // A clickable root consumes touches that no child handles, so they end at the root view.
        mView.isClickable = true
        contentView = mView

        PopupWindowCompat.setWindowLayoutType(this, 1002)

        initViews()
    }

    private fun initViews() {
        mBgView = mView.findViewById(R.id.bgView)
        contentLayout = mView.findViewById(R.id.contentLayout)
        momentImg = mView.findViewById(R.id.bigImgView)
        titleLayout = mView.findViewById(R.id.titleLayout)
        firstTimeTv = mView.findViewById(R.id.firstTimeTv)
        progressLayout = mView.findViewById(R.id.progressLayout)
        startLvTv = mView.findViewById(R.id.startLvTv)
        endLvTv = mView.findViewById(R.id.endLvTv)
        nextLevelProgress = mView.findViewById(R.id.nextLevelProgress)
        nextLevelLayout = mView.findViewById(R.id.nextLevelLayout)
        medalImg = mView.findViewById(R.id.iv_medal)
        medalNameTv = mView.findViewById(R.id.tv_medal_name)
        medalLayout = mView.findViewById(R.id.medalLayout)
        nextLevelCountTv = mView.findViewById(R.id.nextLevelCountTv)
        medalNameTvBg = mView.findViewById(R.id.medalNameTvBg)
        spaceView = mView.findViewById(R.id.spaceView)

        // showMoment sets the progress as a percentage, so the bar's range is fixed at 0 to 100.
        nextLevelProgress.max = 100

        firstTimeTv.click {
            MyIntegralActivity.to(this.context)
        }

        nextLevelLayout.click {
            // Uses the medal stored by showMoment; if no successful response has arrived yet, the
            // tap is ignored.
            currentMedal?.let { medalBean->
                MedalDetailActivity.start(this.context, medalBean, medalBean.category,
                        UserManager.getInstance().userId, 3)
                SensorsTracker.getInstance().trackMedalClick(medalBean.name, "话题")
            }
        }

        mBgView.setOnClickListener {
            dismiss()
        }
    }

    fun showMoment(momentBean: MomentBean?) {
        if (momentBean == null || mView == null) {
            return
        }

        // Nothing is shown unless this request succeeds with at least one medal; errors and empty
        // lists leave the window hidden.
        model.getMedalList("moments")
                .subscribe(object : Observer<HttpResponse<MutableList<MedalBean>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HttpResponse<MutableList<MedalBean>>) {
                        if (t.checkIsAskSuccess(false)) {
                            if (t.data.isEmpty()) {
                                return
                            }
                            animationStyle = R.style.MomentSharePopAnim
                            // Anchors to the activity's decor view when the inflation context is
                            // an Activity, and otherwise to the content view itself.
                            showAtLocation((mView.context as? Activity)?.window?.decorView ?: mView, Gravity.BOTTOM, 0, 0)

                            postAutoDismiss()

                            // Type 2 uses the video cover as the thumbnail, and type 1 with at
                            // least one image uses the first image; anything else hides the
                            // thumbnail and centres the title.
                            val isBigVideo = momentBean.type == 2
                            val isOneImage = momentBean.type == 1 && momentBean.imgUrlList.size > 0

                            firstTimeTv.visibility = if (momentBean.dailyFirstPublish == 1) View.VISIBLE else View.GONE

                            if (isOneImage) {
                                val list = momentBean.imgUrlList
                                val img: String = list[0]
                                momentImg.setImageUrlResized(img, imgWidth)
                                // spaceView is visible only when firstTimeTv is gone, and in the
                                // no-thumbnail branch it is always gone.
                                spaceView.visibility = if (momentBean.dailyFirstPublish == 1) View.GONE else View.VISIBLE
                            } else if (isBigVideo) {
                                momentImg.setImageUrlResized(momentBean.videoImgUrl, imgWidth)
                                spaceView.visibility = if (momentBean.dailyFirstPublish == 1) View.GONE else View.VISIBLE
                            } else {
                                titleLayout.gravity = Gravity.CENTER
                                momentImg.visibility = View.GONE
                                spaceView.visibility = View.GONE
                            }

                            // Only the first medal in the list is displayed.
                            currentMedal = t.data[0]
                            // The labels span from the previous level to the medal's level; for
                            // example, level 4 gives 3 and 4, each formatted through level_string.
                            startLvTv.text = String.format(mView.context.getString(R.string.level_string),currentMedal!!.level-1)
                            endLvTv.text = String.format(mView.context.getString(R.string.level_string),currentMedal!!.level)
                            progressLayout.visibility = View.VISIBLE
                            // Rounded percentage of the threshold reached: currentStep 3 of
                            // threshold 10 gives 3 / 10 * 100 = 30, and the next line shows 10 - 3
                            // = 7 remaining.
                            nextLevelProgress.progress = DimensionUtils.roundToInt(currentMedal!!.currentStep.toFloat() / currentMedal!!.threshold * 100)
                            nextLevelCountTv.text = String.format(mView.context.getString(R.string.moment_count_string),currentMedal!!.threshold-currentMedal!!.currentStep)

                            medalLayout.visibility = View.VISIBLE
                            medalNameTvBg.visibility = View.VISIBLE
                            medalImg.visibility = View.VISIBLE
                            medalNameTv.visibility = View.VISIBLE
                            medalImg.setImageUrlResized(currentMedal!!.icon,medalImgWidth)
                            medalNameTv.text = currentMedal!!.name
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })

    }

    /**
     * Cancels the timer first, so a pending auto-dismiss task is dropped however the window
     * closes.
     */
    override fun dismiss() {
        cancelAutoDismiss()
        super.dismiss()
    }


}
