/*
 * Runs a multi-step onboarding overlay over a main screen. Each step highlights one child view,
 * found by id in a caller-supplied list, with a tip and next or skip buttons. startGuide checks
 * the preconditions, builds a single overlay through a shared GuidePageBuilder, adds page 0 and
 * shows it. Each later page is added only after the previous page's next click: the caller's
 * listener runs, the next page is built after a delay, and the overlay switches to it after a
 * second delay. A shared finished flag lets delayed callbacks stop once doOnFinish has run.
 */
package com.fenvatia.scale.ui.versionguide.main

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import logging.AppLogger
import com.fenvatia.scale.data.UserSettings
import com.fenvatia.scale.data.preferences.PreferenceManager
import galtelin.AppDeviceInfoProvider
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack as ActivityStackManager
import com.fenvatia.scale.ui.versionguide.IGuideUtil
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.ui.view.guide.item.GuideArrowItem
import com.fenvatia.scale.ui.view.guide.item.GuideData

/**
 * Step guide keyed by TAG. Page index in the builder always equals the step number, so every step
 * adds exactly one page, even when it has nothing to highlight.
 */
class GuideMainActivityV400(context: Context) : IGuideUtil {

    companion object {
        const val TAG = "GuideMainActivityV400"
        /**
         * startGuide accepts only five or six view ids. Step 5 reads viewIdList[5], so with
         * exactly five ids that read throws inside getStep's try and the guide ends through
         * doOnFinish.
         */
        private const val MAX_VIEW_IDS = 6
        private const val MIN_VIEW_IDS = 5
        /**
         * Used twice per transition: once before the next page is built and again before the
         * overlay switches to it. A page therefore appears about 600 ms after its next click.
         */
        private const val DELAY_MS = 300L

        /**
         * Reads the per-tag enable flag stored under TAG, so it can be queried without an
         * instance.
         */
        fun shouldShowGuide(): Boolean {
            return PreferenceManager.getInstance().guidePreferences.isGuideEnabled(TAG)
        }
    }

    private val mContext: Context = context

    override fun getTag() = TAG

    /**
     * Shared by all steps. Pages accumulate in it in step order, and doOnFinish dismisses it.
     */
    private val pageBuilder by lazy { GuidePageBuilder(mContext) }

    /**
     * Set by doOnFinish and cleared by startGuide. getStep and every delayed setPage check it, so
     * callbacks posted before a skip do nothing afterwards.
     */
    private var finished = false

    /**
     * Common exit for manual skip, a null mainView and any exception during a step. errorTag is
     * only logged.
     */
    override fun doOnFinish(errorTag: String) {
        AppLogger.info(TAG, "引导结束 ：" + errorTag)
        finished = true
        setGuideShown(false)
        UserSettings.setMainGuideShowing(false)
        pageBuilder.dismiss()
    }

    fun startGuide(
        mainView: View,
        viewIdList: List<Int>,
        nextBtnListenerList: List<() -> Unit>,
        prepareListener: () -> Unit = {}
    ) {
        // A skip flag equal to 1 suppresses the guide silently, before the callbacks run.
        if (PreferenceManager.getInstance().cachePreferences.skipGuideFlag == 1) {
            return
        }
        if (!isGuideShowing()) {
            return
        }
        // Runs before the size checks, so it still runs when the lists are then rejected.
        prepareListener.invoke()
        if (viewIdList.size > MAX_VIEW_IDS) {
            return
        }
        if (viewIdList.size < MIN_VIEW_IDS) {
            return
        }
        // Fewer listeners than ids pass this check, but the step click handlers index listeners 0
        // through 4.
        if (nextBtnListenerList.size > viewIdList.size) {
            return
        }
        // Lets a guide that finished earlier be started again on the same instance.
        finished = false
        // The cancel handler ends the guide with a manual-skip tag before reporting the click to
        // analytics.
        val guideView = pageBuilder.build().setOnCancelListener(View.OnClickListener {
            doOnFinish("手动跳过")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        // Page 0 is added before show, so the overlay opens on the first step. Later pages are
        // added on demand.
        getStep(0, mainView, viewIdList, guideView, nextBtnListenerList)
        guideView.show()
    }


    /**
     * 设置步骤的共用参数
     */
    private fun getCommonData(
        view: View,
        tips: String,
        isLast: Boolean
    ): GuideData.PageData {

        // Builds a one-item page that outlines the target view with a rectangle and places the tip
        // 33 below its bottom edge. A last page gets a single CANCEL-typed button at offset 98.
        // Any other page gets a NEXT button at 98 and a CANCEL-typed skip button at 47, both
        // centred.
        val pageData = GuideData.PageData()
        val list = mutableListOf<GuideData.ItemData>()
        val data = GuideData.ItemData()
        data.setTargetView(view)
        data.setShape(BaseGuideView.EnumShape.RECTANGULAR)

        val textView = BaseGuideTextView()
        textView.setText(tips)//文字
        textView.setTextSize(18)//文字大小
        textView.setGravityY(EnumOffsetGravity.Y.BOTTOM)//位置：基于View的底部
        textView.setOffsetY(33)
        data.addTextView(textView)

        // 最后一步只显示结束按钮，其余步骤显示下一步和跳过
        if (isLast) {
            val nextBtn = BaseGuideTextView()
            nextBtn.setText("开始新的改变")
            nextBtn.setTextSize(16)
            // Typed CANCEL rather than NEXT, so the last page offers no next action of its own.
            nextBtn.setTypeTag(BaseGuideTextView.TypeTag.CANCEL)
            nextBtn.setTextColor(R.color.theme_text_color)
            nextBtn.setBackgroundResource(R.drawable.shape_white_radius25_bg)
            nextBtn.setClickable(true)//可以点击
            nextBtn.setGravityY(EnumOffsetGravity.Y.BOTTOM)
            nextBtn.setGravityX(EnumOffsetGravity.X.CENTER)
            nextBtn.setPaddingVertical(13)
            nextBtn.setWidth(116)
            nextBtn.setOffsetY(98)
            data.addTextView(nextBtn)
        } else {
            val nextBtn = BaseGuideTextView()
            nextBtn.setText("下一步")
            nextBtn.setTextSize(16)
            nextBtn.setTypeTag(BaseGuideTextView.TypeTag.NEXT)
            nextBtn.setTextColor(R.color.theme_text_color)
            nextBtn.setBackgroundResource(R.drawable.shape_white_radius25_bg)
            nextBtn.setClickable(true)//可以点击
            nextBtn.setGravityY(EnumOffsetGravity.Y.BOTTOM)
            nextBtn.setGravityX(EnumOffsetGravity.X.CENTER)
            nextBtn.setPaddingVertical(13)
            nextBtn.setWidth(116)
            nextBtn.setOffsetY(98)
            data.addTextView(nextBtn)

            val skipBtn = BaseGuideTextView()
            skipBtn.setText("跳过")
            skipBtn.setTextSize(16)
            skipBtn.setTypeTag(BaseGuideTextView.TypeTag.CANCEL)
            skipBtn.setClickable(true)//可以点击
            skipBtn.setGravityY(EnumOffsetGravity.Y.BOTTOM)//位置：基于View的底部
            skipBtn.setGravityX(EnumOffsetGravity.X.CENTER)
            skipBtn.setOffsetY(47)

            data.addTextView(skipBtn)
        }


        list.add(data)
        pageData.itemDataList = list
        return pageData
    }


    /**
     * 带箭头的步骤参数
     */
    private fun getCommonDataWithArrow(
        view: View,
        tips: String,
        isCenter: Boolean
    ): GuideData.PageData {

        // Variant used by steps 0 and 3. It pads the highlight by 12 horizontally and 20
        // vertically and hangs an arrow 22 below the view. The tip is right-aligned 55 below, and
        // the same next and skip buttons sit at 98 and 47.
        val pageData = GuideData.PageData()
        val list = mutableListOf<GuideData.ItemData>()
        val data = GuideData.ItemData()
        data.setTargetView(view)
        data.setShape(BaseGuideView.EnumShape.RECTANGULAR)
        data.setPaddingHorizontal(12)
        data.setPaddingVertical(20)


        val arrowItem = GuideArrowItem()
        arrowItem.setImageResource(R.drawable.blue_up_big_arrow)//箭头
        // Step 0 passes true for a centred arrow. Step 3 passes false, which aligns the arrow's
        // right edge with the view's right edge, using the X offset of 50.
        arrowItem.setGravityX(if (isCenter) EnumOffsetGravity.X.CENTER else EnumOffsetGravity.X.RIGHT_TO_RIGHT)
        arrowItem.setGravityY(EnumOffsetGravity.Y.BOTTOM)//箭头布局 基于View的底部
        arrowItem.setOffsetY(22)
        arrowItem.setOffsetX(50)

        data.setArrowItem(arrowItem)

        val textView = BaseGuideTextView()
        textView.setText(tips)//文字
        textView.setTextSize(18)//文字大小
        textView.setGravityY(EnumOffsetGravity.Y.BOTTOM)//位置：基于View的底部
        textView.setGravityX(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
        textView.setOffsetY(55)
        data.addTextView(textView)


        val nextBtn = BaseGuideTextView()
        nextBtn.setText("下一步")
        nextBtn.setTextSize(16)
        nextBtn.setTypeTag(BaseGuideTextView.TypeTag.NEXT)
        nextBtn.setTextColor(R.color.theme_text_color)
        nextBtn.setBackgroundResource(R.drawable.shape_white_radius25_bg)
        nextBtn.setClickable(true)//可以点击
        nextBtn.setGravityY(EnumOffsetGravity.Y.BOTTOM)
        nextBtn.setGravityX(EnumOffsetGravity.X.CENTER)
        nextBtn.setPaddingVertical(13)
        nextBtn.setWidth(116)
        nextBtn.setOffsetY(98)
        data.addTextView(nextBtn)

        val skipBtn = BaseGuideTextView()
        skipBtn.setText("跳过")
        skipBtn.setTextSize(16)
        skipBtn.setTypeTag(BaseGuideTextView.TypeTag.CANCEL)
        skipBtn.setClickable(true)//可以点击
        skipBtn.setGravityY(EnumOffsetGravity.Y.BOTTOM)//位置：基于View的底部
        skipBtn.setGravityX(EnumOffsetGravity.X.CENTER)
        skipBtn.setOffsetY(47)

        data.addTextView(skipBtn)

        list.add(data)
        pageData.itemDataList = list
        return pageData
    }

    /**
     * 显示第 step 步引导，点击下一步后延时进入下一步
     */
    private fun getStep(
        step: Int,
        mainView: View?,
        viewIdList: List<Int>,
        guideView: BaseGuideView,
        nextBtnListenerList: List<() -> Unit>
    ) {
        // Every step's setup is guarded here. An exception, such as an out-of-range index into
        // viewIdList or nextBtnListenerList, ends the guide through doOnFinish with its message
        // as the tag.
        try {
            // Checked first so that a step posted before a skip, cancel or error does not add
            // pages to a dismissed guide.
            if (finished) {
                return
            }
            if (mainView == null) {
                doOnFinish("mainView为空")
                return
            }

            // Whether a device is bound chooses the branches in steps 1 and 2. The reported step
            // is 1-based, so step 0 reports 1.
            val isFirmUser = AppDeviceInfoProvider.hasBoundDevice()
            SensorsTracker.getInstance().onGuideStep(isFirmUser, step + 1)
            when (step) {
                0 -> {
                    pageBuilder.addPage(
                        getCommonDataWithArrow(
                            mainView.findViewById<View>(viewIdList[0]),
                            "设备管理在这里",
                            true
                        ), View.OnClickListener {
                            // The order is: caller listener, then 300 ms until step 1's page is
                            // added, then 300 ms more until setPage(1). The page must exist in the
                            // builder before setPage can select it.
                            nextBtnListenerList[0].invoke()
                            ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                override fun run() {
                                    getStep(1, mainView, viewIdList, guideView, nextBtnListenerList)
                                    ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                        override fun run() {
                                            if (!finished) guideView.setPage(1)
                                        }
                                    }, DELAY_MS)
                                }
                            }, DELAY_MS)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }).build()
                }
                1 -> {
                    val guidePageData = getCommonData(
                        mainView.findViewById(viewIdList[1]),
                        "关于体重的一切，都在一起了",
                        false
                    )
                    (guidePageData.itemDataList[0] as GuideData.ItemData).setExtraOffset(175)
                    pageBuilder.addPage(
                        guidePageData,
                        View.OnClickListener {
                            // Bound-device users get listener 1. Other users get listener 3 at
                            // once and listener 2 100 ms later, unless the guide finished in
                            // between. Both paths then schedule step 2.
                            if (isFirmUser) {
                                nextBtnListenerList[1].invoke()
                            } else {
                                nextBtnListenerList[3].invoke()
                                ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                    override fun run() {
                                        if (!finished) nextBtnListenerList[2].invoke()
                                    }
                                }, 100)
                            }
                            ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                override fun run() {
                                    getStep(2, mainView, viewIdList, guideView, nextBtnListenerList)
                                    ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                        override fun run() {
                                            if (!finished) guideView.setPage(2)
                                        }
                                    }, DELAY_MS)
                                }
                            }, DELAY_MS)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }).build()
                }
                2 -> {
                    // Only bound-device users see a real page highlighting viewIdList[2], and only
                    // they need a click to reach step 3.
                    if (isFirmUser){
                        pageBuilder.addPage(
                            getCommonData(
                                mainView.findViewById<View>(viewIdList[2]),
                                "您的智能设备都在这里",
                                false
                            ), View.OnClickListener {
                                nextBtnListenerList[2].invoke()
                                ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                    override fun run() {
                                        getStep(
                                            3,
                                            mainView,
                                            viewIdList,
                                            guideView,
                                            nextBtnListenerList
                                        )
                                        ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                            override fun run() {
                                                if (!finished) guideView.setPage(3)
                                            }
                                        }, DELAY_MS)
                                    }
                                }, DELAY_MS)
                                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                            }).build()
                    }else{
                        // An empty page keeps index 2 occupied, so step 3's page still lands at
                        // index 3. Listener 2 is invoked right away here too, and step 3 follows
                        // automatically 300 ms later, with setPage(3) 300 ms after that.
                        pageBuilder.addPage(GuideData.PageData(), TrackingOnlyClickListener)
                        nextBtnListenerList[2].invoke()
                        ActivityStackManager.getInstance().postDelayed(object : Runnable {
                            override fun run() {
                                getStep(
                                    3,
                                    mainView,
                                    viewIdList,
                                    guideView,
                                    nextBtnListenerList
                                )
                                ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                    override fun run() {
                                        if (!finished) guideView.setPage(3)
                                    }
                                }, DELAY_MS)
                            }
                        }, DELAY_MS)
                    }
                }
                3 -> {
                    // The arrow is right-aligned. Its click runs listener 3 and schedules step 4
                    // with the usual two delays.
                    pageBuilder.addPage(
                        getCommonDataWithArrow(
                            mainView.findViewById<View>(viewIdList[3]),
                            "自定义卡片顺序",
                            false
                        ), View.OnClickListener {
                            nextBtnListenerList[3].invoke()
                            ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                override fun run() {
                                    getStep(4, mainView, viewIdList, guideView, nextBtnListenerList)
                                    ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                        override fun run() {
                                            if (!finished) guideView.setPage(4)
                                        }
                                    }, DELAY_MS)
                                }
                            }, DELAY_MS)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }).build()
                }
                4 -> {
                    val guidePageData = getCommonData(
                        mainView.findViewById<View>(viewIdList[4]),
                        "饮食和运动的一切，在这里",
                        false
                    )
                    (guidePageData.itemDataList[0] as GuideData.ItemData).setExtraOffset(175)
                    // The click runs listener 4 and moves to the final step 5.
                    pageBuilder.addPage(
                        guidePageData,
                        View.OnClickListener {
                            nextBtnListenerList[4].invoke()
                            ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                override fun run() {
                                    getStep(5, mainView, viewIdList, guideView, nextBtnListenerList)
                                    ActivityStackManager.getInstance().postDelayed(object : Runnable {
                                        override fun run() {
                                            if (!finished) guideView.setPage(5)
                                        }
                                    }, DELAY_MS)
                                }
                            }, DELAY_MS)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }).build()
                }
                // Final page, built with isLast true. Its click handler only reports analytics and
                // schedules nothing. Leaving the guide goes through its CANCEL-typed button.
                5 -> {
                    val guidePageData = getCommonData(
                        mainView.findViewById<View>(viewIdList[5]),
                        "健康打卡及记录，都在这里",
                        true
                    )
                    (guidePageData.itemDataList[0] as GuideData.ItemData).setExtraOffset(175)
                    pageBuilder.addPage(
                        guidePageData,
                        Step5TrackingOnlyClickListener
                    ).build()
                }
            }

        } catch (e: Exception) {
            // Falls back to toString when the exception has no message, so the log tag is never
            // null.
            doOnFinish(e.message ?: e.toString())
        }

    }

    /**
     * Click handler for the final page that only reports the click to the Sensors analytics SDK.
     * It is a singleton object because it holds no state.
     */
    private object Step5TrackingOnlyClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Same analytics-only behaviour, attached to the empty placeholder page that non-device users
     * get at step 2.
     */
    private object TrackingOnlyClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
