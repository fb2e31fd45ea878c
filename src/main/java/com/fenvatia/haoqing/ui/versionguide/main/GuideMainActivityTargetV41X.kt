/*
 * Shows a one-time highlight over a target view on the main screen: one GuideBuilder with an arrow
 * option and two text tips, displayed through a GuidePageBuilder. showGuide reads the TAG flag
 * through isEnabled and returns early if the flag is unset or the target is null. Otherwise it
 * stores the caller's callback, builds a fresh page and shows it. The finish listener goes through
 * onSkipClick into onGuideEnd, and a setup exception reaches onGuideEnd too. onGuideEnd logs,
 * writes false to the flag, releases the page and runs the stored callback, in that order.
 */
package com.fenvatia.haoqing.ui.versionguide.main

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.R
import guide.GuideBuilders.GuideBuilder
import guide.GuideBuilders.GuideBuilderList
import guide.GuideOptions
import guidestep.GuideStep
import app.logging.FileLogger
import app.registry.ServiceRegistry

/**
 * 引导主页去设置目标
 */
class GuideMainActivityTargetV41X(private val context: Context) : GuideStep {

    /**
     * Stays null until showGuide passes its checks, so the safe call in onGuideEnd skips release
     * when no page was ever built.
     */
    private var pageBuilder: GuidePageBuilder? = null

    /**
     * Defaults to a no-op, so onGuideEnd runs nothing extra if showGuide never stored a callback;
     * each showGuide that passes its checks replaces it.
     */
    private var onFinish: () -> Unit = {}

    companion object MainCompanion {

        /**
         * The same string is the flag key, the log tag and the value returned by getTag.
         */
        const val TAG = "GuideMainActivityTargetV41X"

        /**
         * Both isEnabled and reset use the flag keyed by TAG, so changing TAG makes them read and
         * write a different flag. Unset, the guide is enabled; it ends disabled.
         */
        fun isEnabled(): Boolean {
            return ServiceRegistry.getInstance().guideUse.isFlagSet(TAG)
        }

        fun reset() {
            ServiceRegistry.getInstance().guideUse.storeFlag(TAG, false)
        }
    }

    override fun getTag(): String = TAG


    /**
     * errorTag is only logged. The flag is written before release and onFinish, so an exception
     * from release still leaves the flag written but skips the callback.
     */
    override fun onGuideEnd(errorTag: String) {
        FileLogger.error(TAG, "引导结束 ：$errorTag")
        reset()
        pageBuilder?.release()
        onFinish()
    }


    /**
     * 显示引导      请确保target ： 不为null 否则引导无效
     */
    fun showGuide(target: View?, finalEvent: () -> Unit) {
        try {
            // Returning here happens before finalEvent is stored, so the caller's callback never
            // runs when the guide is off or the target is missing.
            if (!isEnabled() || target == null) return
            this.onFinish = finalEvent
            // A new builder is created on every call that gets this far, bound to the
            // constructor's context.
            this.pageBuilder = GuidePageBuilder(context)


            val guideBuilderList = GuideBuilderList()

            val builders = ArrayList<GuideBuilder?>()
            val builder0 = GuideBuilder().apply {
                this.setTarget(target)
                setShape(BaseGuideView.EnumShape.RECTANGULAR)
                setPadding(12)
                setStrokeWidth(20)
                addOption(GuideOptions().apply {
                    setOffsetY(R.drawable.blue_up_big_arrow)
                    setGravityX(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                    setGravityY(EnumOffsetGravity.Y.BOTTOM)
                    setRadius(22)
                    setOffsetX(50)
                })
                addTip(BaseGuideTextView().apply {
                    text = context.getString(R.string.go_to_set_target_tips)
                    textSize = 18
                    verticalGravity = EnumOffsetGravity.Y.BOTTOM
                    horizontalGravity = EnumOffsetGravity.X.RIGHT_TO_RIGHT
                    offsetY = 55
                })
                addTip(BaseGuideTextView().apply {
                    text = context.getString(R.string.i_know)
                    textSize = 16
                    type = BaseGuideTextView.TypeTag.CANCEL
                    setTextColor(R.color.theme_text_color)
                    paddingStart = R.drawable.shape_white_corner_25_bg
                    isDismissible = true
                    verticalGravity = EnumOffsetGravity.Y.BOTTOM
                    horizontalGravity = EnumOffsetGravity.X.CENTER
                    marginTop = 13
                    marginBottom = 116
                    offsetY = 98
                })
            }
            // The list holds exactly one step, so the page shows a single highlight.
            builders.add(builder0)
            guideBuilderList.setBuilders(builders)


            // The lambda handles clicks on the highlighted target. This guide passes false to
            // enableFinishOnClick, while the two publish and weight guides pass true. If build
            // returns null, the safe calls skip both the listener and show, and onGuideEnd is not
            // called.
            this.pageBuilder!!.addTip(guideBuilderList) {
                onTargetClick(it)
            }
                .enableFinishOnClick(false)
                .build()
                ?.setFinishListener {
                    onSkipClick(it)
                }
                ?.show()
        } catch (e: Exception) {
            // Any Exception thrown while building or showing is logged and ends the guide. The
            // message, or toString when the message is null, becomes the errorTag.
            FileLogger.error(TAG, "引导异常 ${e.message}")
            onGuideEnd(e.message ?: e.toString())
        }
    }


    @SensorsDataInstrumented
    private fun onTargetClick(view: View) {
        // Only records the click for analytics; it neither ends the guide nor clears the flag.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onSkipClick(view: View) {
        // The guide is ended first, so onFinish has already run when the click is tracked.
        onGuideEnd("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
