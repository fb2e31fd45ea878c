/*
 * Shows a one-step highlight overlay on the home screen that points at a single view and tells the
 * user about habit check-in and the new water feature. show gates on isGuideReady and on receiving
 * exactly one view id, builds the overlay from a lazily created GuideOverlayBuilder, lets
 * showGuideOnView add the step, then displays it with show3. finishGuide is the shared end path
 * for manual skips and errors: it logs the reason, calls setGuideSeen(false) and resets the
 * builder.
 */
package com.fenvatia.scale.ui.versionguide.main

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.scale.ui.view.guide.GuideOverlayBuilder
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.ui.view.guide.item.GuideItem
import app.registry.ServiceRegistry
import unnamed.GuideBase
import logging.Logger

/**
 * 首页习惯打卡与喝水功能的引导
 */
class GuideMainActivityV410(private val context: Context) : GuideBase {

    override val tag = TAG

    /**
     * Lazy so the builder is created on the first show or finishGuide call; the same instance is
     * then reused, and finishGuide resets it.
     */
    private val pageBuilder: GuideOverlayBuilder by lazy {
        GuideOverlayBuilder(context)
    }

    /**
     * 开始显示第一个引导
     */
    fun show(mainView: View, viewIdList: List<Int>) {
        if (!isGuideReady()) {
            return
        }
        // Together with the next check, only a list of exactly one id gets through: two ids exceed
        // FIRST_STEP (1) and return here, and an empty list returns on the next line.
        if (viewIdList.size > FIRST_STEP) {
            return
        }
        if (viewIdList.size < 1) return
        // The finish listener sends a skip to onManualSkipClick, which ends the guide and then
        // records the click.
        val guideView = pageBuilder.build()
                .setFinishListener { v -> onManualSkipClick(v) }
        // showGuideOnView only acts on index 0, so this call adds the single step before show3
        // displays the overlay.
        showGuideOnView(0, mainView, viewIdList, guideView)
        guideView.show3()
    }

    override fun finishGuide(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        setGuideSeen(false)
        pageBuilder.reset()
    }

    @SensorsDataInstrumented
    private fun onManualSkipClick(v: View?) {
        finishGuide("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        // 埋点
    }

    @SensorsDataInstrumented
    private fun trackClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Wraps the target view in one rectangular step with two texts: the message, placed with TOP
     * vertical gravity, and a cancel-type "我知道啦" button with BOTTOM and CENTER gravity.
     */
    private fun buildGuideStep(statView: View, text: String): GuideItem.Builder {
        return GuideItem.Builder().apply {
            steps = arrayListOf(
                    GuideItem.GuideStep().apply {
                        view = statView
                        shape = BaseGuideView.EnumShape.RECTANGULAR
                        addText(
                                BaseGuideTextView().apply {
                                    this.text = text
                                    this.offsetX = 18
                                    this.verticalGravity = EnumOffsetGravity.Y.TOP
                                    this.paddingRight = 33
                                }
                        )

                        addText(
                                BaseGuideTextView().apply {
                                    this.text = "我知道啦"
                                    this.offsetX = 16
                                    this.type = BaseGuideTextView.TypeTag.CANCEL
                                    this.textColor = R.color.theme_text_color
                                    this.textSize = R.drawable.shape_white_radius25_bg
                                    this.cancelable = true
                                    this.verticalGravity = EnumOffsetGravity.Y.BOTTOM
                                    this.horizontalGravity = EnumOffsetGravity.X.CENTER
                                    this.marginTop = 13
                                    this.marginBottom = 116
                                    this.paddingRight = 98
                                }
                        )
                    }
            )
        }
    }

    /**
     * Any exception here ends the guide through finishGuide with the exception message, or with
     * its toString when the message is null. For example, an id with no matching view yields null,
     * and passing that to buildGuideStep's non-null parameter throws.
     */
    private fun showGuideOnView(
        index: Int,
        mainView: View?,
        viewIdList: List<Int>,
        guideView: BaseGuideView
    ) {
        try {
            if (mainView == null) {
                finishGuide("mainView为空")
                return
            }

            // Any other index falls through, so nothing is added.
            if (index == 0) {
                // 第一步
                val view0 = mainView.findViewById<View>(viewIdList[0])
                pageBuilder
                        .addGuide(
                                buildGuideStep(view0, "首页习惯打卡更新，新增喝水功能")
                        ) { v -> trackClick(v) }
                        .build() // 第一个引导
            }
        } catch (e: Exception) {
            finishGuide(e.message ?: e.toString())
        }
    }


    companion object {
        const val TAG = "GuideMainActivityV410"
        private const val FIRST_STEP = 1
        private const val SECOND_STEP = 1
        /**
         * 当前引导是否可用
         */
        fun isGuideEnabled() = ServiceRegistry.getInstance().appConfig.isGuideShown(TAG)
    }
}
