/*
 * Shows a one-step overlay on a weight screen that outlines the given view and places a down arrow
 * and the click_here_to_compare string above it. show gates on canShow, adds one rectangular step
 * to a lazily created GuideOverlayBuilder with cancel enabled, attaches the skip listener after
 * build and calls show3. Setup errors and manual skips both end in finishGuide, which logs the
 * reason, calls setGuideDone(false) and resets the builder.
 */
package com.fenvatia.scale.ui.versionguide.weight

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

class GuideWeightCompare(private val context: Context) : GuideBase {

    override val tag = TAG

    private val pageBuilder: GuideOverlayBuilder by lazy {
        GuideOverlayBuilder(context)
    }

    /**
     * 开始显示第一个引导
     */
    fun show(mainView: View) {
        try {
            // canShow is called inside the try, so an exception it throws is logged and ends in
            // finishGuide like any setup error.
            if (!canShow()) {
                return
            }
            val guideView = pageBuilder
                    .addGuide(
                            GuideItem.Builder().apply {
                                steps = arrayListOf(
                                        GuideItem.GuideStep().apply {
                                            view = mainView
                                            shape = BaseGuideView.EnumShape.RECTANGULAR
                                            radius = 0
                                            // Padding is 25 here, against 20 on the publish-moment
                                            // guide; the radius of 0 is the same.
                                            padding = 25
                                            addArrow(
                                                    ArrowGuideItem().apply {
                                                        this.iconRes = R.drawable.blue_down_big_arrow
                                                        // Arrow and text share CENTER horizontal and TOP
                                                        // vertical gravity. The arrow's marginBottom of 0 is
                                                        // the only arrow margin below it.
                                                        this.horizontalGravity = EnumOffsetGravity.X.CENTER
                                                        this.verticalGravity = EnumOffsetGravity.Y.TOP
                                                        this.size = 22
                                                        this.offsetX = 50
                                                        this.marginTop = 20
                                                        this.marginBottom = 0
                                                    }
                                            )
                                            addText(
                                                    BaseGuideTextView().apply {
                                                        // The prompt comes from a string resource rather
                                                        // than a literal, so it resolves against the
                                                        // Context's current configuration.
                                                        this.text = context.getString(R.string.click_here_to_compare)
                                                        this.offsetX = 18
                                                        this.verticalGravity = EnumOffsetGravity.Y.TOP
                                                        this.horizontalGravity = EnumOffsetGravity.X.CENTER
                                                        this.paddingRight = 85
                                                        this.paddingLeft = 0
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
            Logger.e(TAG, "引导异常 ${e.message}")
            finishGuide(e.message ?: e.toString())
        }
    }

    override fun finishGuide(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        // Both the error path and the skip path reach here, so each passes false to setGuideDone.
        setGuideDone(false)
        pageBuilder.reset()
    }

    @SensorsDataInstrumented
    private fun onManualSkipClick(v: View?) {
        // Runs before tracking, so the builder is reset before the click is recorded.
        finishGuide("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        // 埋点
    }

    @SensorsDataInstrumented
    private fun trackClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        private const val TAG = "GuideWeightCompare"
    }
}
