/*
 * Shows a one-step overlay on the publish-moment page that outlines the given view, adds a down
 * arrow and prompts the user to pick a topic. show checks isGuideReady, then chains addGuide,
 * setCancelable, build and setFinishListener on a lazily created GuideOverlayBuilder, and calls
 * show3 on the result. Any setup exception is logged and passed to finishGuide. A manual skip
 * takes the same path, which logs the reason, calls setGuideSeen(false) and resets the builder.
 */
package com.fenvatia.scale.ui.versionguide.publishmoment

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.scale.ui.view.guide.GuideOverlayBuilder
import com.fenvatia.scale.ui.view.guide.item.ArrowGuideItem
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.ui.view.guide.item.GuideItem
import unnamed.GuideBase
import logging.Logger

/**
 * 发布动态页的话题引导
 */
class GuidePublishMomentV430(private val context: Context) : GuideBase {

    /**
     * Same value as the private companion TAG used in the log lines.
     */
    override val tag = TAG

    /**
     * Created on first use and shared by show and finishGuide, which resets it after each ending.
     */
    private val pageBuilder: GuideOverlayBuilder by lazy {
        GuideOverlayBuilder(context)
    }

    /**
     * 开始显示第一个引导
     */
    fun show(mainView: View) {
        // The readiness check sits inside the try, so an exception it throws also ends in
        // finishGuide.
        try {
            if (!isGuideReady()) {
                return
            }
            val guideView = pageBuilder
                    ?.addGuide(
                            GuideItem.Builder().apply {
                                steps = arrayListOf(
                                        GuideItem.GuideStep().apply {
                                            view = mainView
                                            shape = BaseGuideView.EnumShape.RECTANGULAR
                                            radius = 0
                                            padding = 20
                                            // The arrow and the text below both use TOP vertical
                                            // gravity and RIGHT_TO_RIGHT horizontal gravity. The
                                            // arrow's offsetX is 50 and the text's is 18.
                                            addArrow(
                                                    ArrowGuideItem().apply {
                                                        this.iconRes = R.drawable.blue_down_big_arrow
                                                        this.horizontalGravity = EnumOffsetGravity.X.RIGHT_TO_RIGHT
                                                        this.verticalGravity = EnumOffsetGravity.Y.TOP
                                                        this.size = 22
                                                        this.offsetX = 50
                                                        this.marginTop = 12
                                                        this.marginBottom = 16
                                                    }
                                            )
                                            addText(
                                                    BaseGuideTextView().apply {
                                                        this.text = "\uD83C\uDF89 选择你感兴趣的话题吧"
                                                        this.offsetX = 18
                                                        this.verticalGravity = EnumOffsetGravity.Y.TOP
                                                        this.horizontalGravity = EnumOffsetGravity.X.RIGHT_TO_RIGHT
                                                        this.paddingRight = 75
                                                        this.paddingLeft = 16
                                                    }
                                            )
                                        }
                                )
                            }
                    ) { v -> trackClick(v) }
                    .setCancelable(true)
                    .build() // 第一个引导
                    .setFinishListener { v -> onManualSkipClick(v) }
            guideView.let {
                it?.show3()
            }
        } catch (e: Exception) {
            // This logs once here and again inside finishGuide, so one error produces two log
            // lines.
            Logger.e(TAG, "引导异常 ${e.message}")
            finishGuide(e.message ?: e.toString())
        }
    }

    override fun finishGuide(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        setGuideSeen(false)
        pageBuilder?.reset()
    }

    @SensorsDataInstrumented
    private fun onManualSkipClick(v: View?) {
        // finishGuide runs first, so the builder is already reset when the click is recorded.
        finishGuide("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        // 埋点
    }

    @SensorsDataInstrumented
    private fun trackClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        private const val TAG = "GuidePublishMomentV430"
    }
}
