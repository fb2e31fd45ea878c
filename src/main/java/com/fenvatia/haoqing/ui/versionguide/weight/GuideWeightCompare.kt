/*
 * Shows a one-time, single-step highlight over the given view on the weight screen. The arrow
 * option and the tip, taken from a string resource, are centred horizontally above the view. The
 * flag keyed by TAG gates showGuide. The page builder is created lazily and shared by all calls on
 * one instance. The finish listener and any setup exception both end in onGuideEnd, which logs,
 * writes false to the flag and releases the builder.
 */
package com.fenvatia.haoqing.ui.versionguide.weight

import app.registry.ServiceRegistry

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

class GuideWeightCompare(private val context: Context) : GuideStep {

    companion object WeightCompareCompanion {

        const val TAG = "GuideWeightCompare"
    }

    /**
     * Created on the first access, either in showGuide after the flag check or in onGuideEnd.
     */
    private val guidePageBuilder by lazy {
        GuidePageBuilder(context)
    }

    /**
     * Always the same lazy instance, so a second showGuide on this object reuses the builder that
     * onGuideEnd released.
     */
    private val pageBuilder: GuidePageBuilder
        get() = guidePageBuilder

    override fun getTag(): String = TAG

    override fun onGuideEnd(errorTag: String) {
        FileLogger.error(TAG, "引导结束 ：$errorTag")
        // Clears the flag read at the start of showGuide for this TAG.
        ServiceRegistry.getInstance().getGuideUse().storeFlag(TAG, false)
        pageBuilder.release()
    }

    fun showGuide(mainView: View) {

        try {
            // Returns before the lazy builder is touched, so nothing is created when the flag is
            // unset.
            if (!ServiceRegistry.getInstance().getGuideUse().isFlagSet(TAG)) return

            // enableFinishOnClick is true, as in the publish guide. A null build result skips the
            // listener and show without touching the flag.
            pageBuilder
                .addTip(GuideBuilderList().apply {
                    setBuilders(arrayListOf(
                        GuideBuilder().apply {
                            setTarget(mainView)
                            setShape(BaseGuideView.EnumShape.RECTANGULAR)
                            setPadding(0)
                            setStrokeWidth(25)
                            addOption(
                                GuideOptions().apply {
                                    setOffsetY(R.drawable.blue_down_big_arrow)
                                    setGravityX(EnumOffsetGravity.X.CENTER)
                                    setGravityY(EnumOffsetGravity.Y.TOP)
                                    setRadius(22)
                                    setOffsetX(50)
                                    setMargin(20)
                                    setPadding(0)
                                }
                            )
                            addTip(BaseGuideTextView().apply {
                                text = context.getString(R.string.click_here_to_compare)
                                textSize = 18
                                verticalGravity = EnumOffsetGravity.Y.TOP
                                horizontalGravity =
                                    EnumOffsetGravity.X.CENTER
                                offsetY = 85
                                offsetX = 0
                            })
                        }
                    ))
                }) { onHighlightClick(it) }
                .enableFinishOnClick(true)
                .build()
                ?.setFinishListener {
                    onSkipClick(it)
                }
                ?.show()

        } catch (e: Exception) {
            // Any Exception during setup is logged and routed to onGuideEnd, using the message or
            // toString as the errorTag.
            FileLogger.error(TAG, "引导异常 ${e.message}")
            onGuideEnd(e.message ?: e.toString())
        }
    }

    @SensorsDataInstrumented
    private fun onHighlightClick(view: View) {
        // Analytics only; the guide stays open.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onSkipClick(view: View) {
        // Ends the guide before recording the click, so the flag is written even if tracking
        // throws.
        onGuideEnd("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
