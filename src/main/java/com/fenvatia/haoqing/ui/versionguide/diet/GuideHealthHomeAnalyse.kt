/*
 * Shows a single tip over a given view, with an arrow and a text, while the current user's flag
 * for this tag is on. A finish of the page and any exception both go to endGuide. endGuide logs
 * the reason, stores false for this user so the tip does not come back, and releases the page
 * builder.
 */
package com.fenvatia.haoqing.ui.versionguide.diet

import app.registry.ServiceRegistry

import android.content.Context
import android.view.View

import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.R

import guide.GuideBuilders
import guide.GuideOptions

import guidecontrol.GuideLifecycle

import app.logging.FileLogger

class GuideHealthHomeAnalyse(val context: Context) : GuideLifecycle {

    companion object {
        const val TAG = "GuideHealthHomeAnalyse"
        /**
         * Builds the page builder from the guide's context. pageBuilder calls this on first
         * access.
         */
        fun createPageBuilder(analyse: GuideHealthHomeAnalyse): GuidePageBuilder {
            return GuidePageBuilder(analyse.context)
        }
    }

    override val tag: String
        get() = TAG

    /**
     * Created on first access, so the tip added in showGuide and the release in endGuide use the
     * same instance.
     */
    private val pageBuilder: GuidePageBuilder by lazy { createPageBuilder(this) }

    override fun endGuide(errorTag: String) {
        FileLogger.error(tag, "引导结束 ：${errorTag}")
        // Stored under the current user's key, so only this user stops seeing the tip.
        ServiceRegistry.getInstance().getGuideUse().storeFlag(TAG, false)
        pageBuilder.release()
    }

    fun showGuide(view: View?) {
        try {
            // The flag reads true when it was never stored, so the tip shows until endGuide runs.
            // A null view returns without changing the flag.
            if (!ServiceRegistry.getInstance().getGuideUse().isFlagSet(TAG) || view == null) return
            // The tip's click callback is empty, so no further step follows this single tip.
            val guideBuilderList  =
                pageBuilder.addTip(
                    buildTextGuide(
                        view,
                        context.getString(R.string.health_punch_card_success_guide_analyse)
                    )
                ) {
                }.enableFinishOnClick(true)
                    .build()
            // setFinishListener may return null. In that case ?. skips show() and nothing is
            // displayed.
            guideBuilderList.setFinishListener { endGuide("手动跳过") }?.show()
        } catch (e: Exception) {
            FileLogger.error(tag, "引导异常 ${e.message}")
            // The message can be null, so the exception's text is used as the reason instead.
            endGuide(e.message ?: e.toString())
        }
    }

    /**
     * Builds one builder for the target: a rectangle with padding 12 and stroke 34, an arrow
     * option centered with top gravity, and an 18-size text tip with top gravity aligned to the
     * target's left edge, offset 50 and -12.
     */
    private fun buildTextGuide(
        mainView: View,
        text: String
    ): GuideBuilders.GuideBuilderList {

        val guideBuilderList = GuideBuilders.GuideBuilderList()
        val guideBuilders: MutableList<GuideBuilders.GuideBuilder> = ArrayList()

        //设置目标View
        val finishBottomGuideBuilder = GuideBuilders.GuideBuilder()
        finishBottomGuideBuilder.setTarget(mainView)
        finishBottomGuideBuilder.setShape(BaseGuideView.EnumShape.RECTANGULAR)
        finishBottomGuideBuilder.setPadding(12)
        finishBottomGuideBuilder.setStrokeWidth(34)

        //设置箭头样式
        val options = GuideOptions()
        options.setOffsetY(R.drawable.blue_down_big_arrow)
        options.setGravityX(EnumOffsetGravity.X.CENTER)
        options.setGravityY(EnumOffsetGravity.Y.TOP)
        options.setRadius(22)
        options.setOffsetX(50)
        options.setMargin(-12)
        options.setPadding(0)

        finishBottomGuideBuilder.addOption(options)

        val finishContentTop = BaseGuideTextView()
        finishContentTop.setText(text)
        finishContentTop.setTextSize(18)
        finishContentTop.setVerticalGravity(EnumOffsetGravity.Y.TOP)
        finishContentTop.setHorizontalGravity(EnumOffsetGravity.X.LEFT_TO_LEFT)
        finishContentTop.setOffsetY(50)
        finishContentTop.setOffsetX(-12)

        finishBottomGuideBuilder.addTip(finishContentTop)

        guideBuilders.add(finishBottomGuideBuilder)
        guideBuilderList.builders = guideBuilders
        return guideBuilderList
    }

}
