/*
 * Shows a highlight guide over a given view, then clears its per-user flag so it stays hidden
 * until reset. showGuide builds one rectangular tip around the target, stores the page builder and
 * the caller's callback, and shows the page. Both the page's finish listener and any exception
 * lead to endGuide, which clears the flag, releases the builder and runs the callback.
 */
package com.fenvatia.haoqing.view

import android.content.Context
import android.view.View
import com.fenvatia.haoqing.app.export.R
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import guidecontrol.GuideLifecycle
import guide.GuideBuilders
import guide.GuideOptions
import app.logging.FileLogger
import app.registry.ServiceRegistry

class GuideCourseHomeV460(val context: Context) : GuideLifecycle {

    companion object {
        const val TAG = "GuideCourseHomeV460"

        /**
         * Writes TAG to the general preferences, a different store from the guide-use flag that
         * isEnabled reads.
         */
        fun markGuideShown() {
            ServiceRegistry.getInstance().getPreferences().putBoolean(TAG, true)
        }

        /** True while the per-user guide flag under TAG is set (it is set until the guide ends). */
        fun isEnabled(): Boolean = ServiceRegistry.getInstance().getGuideUse().isFlagSet(TAG)

        /** Sets the guide flag again, so the guide shows once more (after a plan reset). */
        fun reset() = ServiceRegistry.getInstance().getGuideUse().storeFlag(TAG, true)
    }

    private lateinit var pageBuilder: GuidePageBuilder
    /**
     * Stays a no-op until showGuide reaches the assignment, so a failure before then ends the
     * guide without calling back.
     */
    private var finishListener: () -> Unit = {}

    override val tag = TAG

    /**
     * Returns early, without calling finalEvent, when the flag is cleared or shouldShow is false.
     */
    fun showGuide(mainView: View, finalEvent: () -> Unit, shouldShow: Boolean) {
        try {
            if (!isEnabled()) {
                return
            }
            if (!shouldShow) {
                return
            }
            finishListener = finalEvent
            val builder = GuidePageBuilder(context).also {
                this.pageBuilder = it
            }
            val builderList = GuideBuilders.GuideBuilderList()
            val list = ArrayList<GuideBuilders.GuideBuilder>()
            val guideBuilder = GuideBuilders.GuideBuilder()
            guideBuilder.setTarget(mainView)
            guideBuilder.setShape(BaseGuideView.EnumShape.RECTANGULAR)
            guideBuilder.setPadding(12)
            guideBuilder.setStrokeWidth(20)
            val guideOptions = GuideOptions()
            guideOptions.offsetY= R.drawable.v4_6_guide_use_img
            guideOptions.gravityX=EnumOffsetGravity.X.CENTER
            guideOptions.gravityY=EnumOffsetGravity.Y.TOP
            guideOptions.radius=326
            guideOptions.offsetX=95
            guideBuilder.addOption(guideOptions)
            list.add(guideBuilder)

            builderList.setBuilders(list)

            builder.addTip(builderList) {
            }
                .enableFinishOnClick(true)
                .build()
                .setFinishListener {
                    endGuide("手动跳过")
                }?.show()
        } catch (e: Exception) {
            // A failure ends the guide with the exception message as its tag, which clears the
            // flag so the guide is not retried.
            FileLogger.error(TAG, "引导异常 " + e.message)
            endGuide(e.message ?: e.toString())
        }
    }

    override fun endGuide(errorTag: String) {
        FileLogger.error(TAG, "引导结束 ：$errorTag")
        ServiceRegistry.getInstance().getGuideUse().storeFlag(TAG, false)
        // The builder exists only once a guide has been shown
        if (::pageBuilder.isInitialized) {
            pageBuilder.release()
        }
        // Runs last, after the flag is cleared and the builder released.
        finishListener()
    }
}
