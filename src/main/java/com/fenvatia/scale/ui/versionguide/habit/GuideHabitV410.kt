/*
 * Runs a four-step overlay tutorial on a habit screen, highlighting one target view per step and
 * moving on when a step is clicked. startGuide builds one overlay from the lazily created
 * pageBuilder, registers a finish listener that ends the tutorial, and adds step 0. Each step's
 * click handler waits DELAY_MS, adds the next step to the same builder, then waits DELAY_MS again
 * and switches guideView to that page. The shared finished flag is set by onError and cleared by
 * startGuide, and it turns every pending delayed callback into a no-op once the tutorial has ended
 * through the finish listener, a null mainView or an exception.
 */
package com.fenvatia.scale.ui.versionguide.habit

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.scale.ui.view.guide.GuideOverlayBuilder
import com.fenvatia.scale.ui.view.guide.item.ArrowGuideItem
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.ui.view.guide.item.GuideItem
import app.registry.ServiceRegistry
import logging.Logger
import unnamed.VersionGuide

/**
 * 习惯页（V4.10）版本引导
 *
 */
class GuideHabitV410(private val context: Context) : VersionGuide {
    companion object {
        /**
         * startGuide refuses any list whose size differs from this, because showStep reads indexes
         * 0 to 3 directly.
         */
        private const val VIEW_ID_COUNT = 4
        /**
         * Used twice per click: once before the next step is added and again before the page
         * switch.
         */
        private const val DELAY_MS = 300L

        /**
         * Also serves as the config key read by isEnabled and as the log tag.
         */
        const val TAG = "GuideHabitV410"

        /**
         * True only when the registry config holds a true boolean under TAG.
         */
        fun isEnabled() = ServiceRegistry.getInstance().getConfig().getBoolean(TAG)
    }

    override fun getTag(): String = TAG

    /**
     * Shared end path for the finish listener, a null mainView and caught exceptions. It sets
     * finished first so queued step and page callbacks stop, then stores the show state and
     * dismisses the overlay.
     */
    override fun onError(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        finished = true
        saveShowState(false)
        pageBuilder.dismiss()
    }

    /**
     * Created on first use and shared by startGuide, showStep and onError, so every step's guide
     * is added to the same overlay that onError dismisses.
     */
    private val pageBuilder by lazy { GuideOverlayBuilder(context) }

    /**
     * Read by showStep and by each delayed setPage callback; only startGuide resets it.
     */
    private var finished = false


    /**
     * 构建文字引导式的步骤指引
     */
    private fun buildStepGuide(
        targetView: View,
        text: String,
        isLastStep: Boolean
    ): GuideItem.Builder {
        // Each call returns a builder that holds exactly one step for one target view.
        val builder = GuideItem.Builder()
        val steps: MutableList<GuideItem.GuideStep> = ArrayList()
        val step1 = GuideItem.GuideStep().apply {
            // 目标view
            setTargetView(targetView)
            // 目标view的形状
            setShape(BaseGuideView.EnumShape.RECTANGULAR)
            // Rounds the corners of the rectangular highlight around the target view.
            setCornerRadius(20)

            // 目标view的文字描述
            val textView1 = BaseGuideTextView().apply {
                setText(text)
                setOffsetX(18)
                setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                setPaddingRight(33)
            }
            // The description is added before any button, in the same order as in buildArrowGuide.
            addText(textView1)
            // 目标view的引导按钮
            if (!isLastStep) {
                // A step that is not the last gets a NEXT button and a CANCEL skip button. The
                // last step instead gets a single CANCEL button with a closing label.
                val textView = BaseGuideTextView().apply {
                    setText("下一步")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.NEXT
                    setTextColor(R.color.theme_text_color)
                    // Passed a drawable id; every button in this file uses the same one.
                    setTextSize(R.drawable.shape_white_radius25_bg)
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setMarginTop(13)
                    setMarginBottom(116)
                    setPaddingRight(98)
                }
                addText(textView)
                val skipView = BaseGuideTextView().apply {
                    setText("跳过")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.CANCEL
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setPaddingRight(47)
                }
                addText(skipView)
            } else {
                // Same layout as the NEXT button, but typed CANCEL, so it closes the tutorial
                // rather than advancing it.
                val textView = BaseGuideTextView().apply {
                    setText("开始习惯打卡")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.CANCEL
                    setTextColor(R.color.theme_text_color)
                    setTextSize(R.drawable.shape_white_radius25_bg)
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setMarginTop(13)
                    setMarginBottom(116)
                    setPaddingRight(98)
                }
                addText(textView)
            }
        }
        // The steps list only ever holds this one step.
        steps.add(step1)
        builder.setSteps(steps)
        return builder
    }

    /**
     * 构建箭头式的步骤指引
     */
    private fun buildArrowGuide(
        targetView: View,
        text: String,
        isAlignCenter: Boolean,
        isLastStep: Boolean = false
    ): GuideItem.Builder {
        val builder = GuideItem.Builder()
        val steps: MutableList<GuideItem.GuideStep> = ArrayList()
        val step1 = GuideItem.GuideStep().apply {
            // 目标view
            setTargetView(targetView)
            // 目标view的形状
            setShape(BaseGuideView.EnumShape.RECTANGULAR)
            // Unlike the text style, this highlight is padded by 12 around the target.
            setPadding(12)
            setCornerRadius(20)

            // 箭头
            val arrow = ArrowGuideItem().apply {
                setImageRes(R.drawable.blue_up_big_arrow)
                // When centred (step 0), the arrow sits under the middle of the target. Otherwise
                // its right edge lines up with the target's right edge.
                setHorizontalGravity(if (isAlignCenter) EnumOffsetGravity.X.CENTER else EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                setSize(22)
                setOffsetY(50)
                setOffsetX(-5)
            }
            addArrow(arrow)

            // 右边的文字
            val titleText = BaseGuideTextView().apply {
                setText(text)
                setOffsetX(18)
                setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                // Right-aligned like the arrow, so for steps 2 and 3 the text sits under it.
                setHorizontalGravity(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                setPaddingRight(55)
            }
            addText(titleText)

            // 目标view的引导按钮
            if (!isLastStep) {
                val textView = BaseGuideTextView().apply {
                    setText("下一步")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.NEXT
                    setTextColor(R.color.theme_text_color)
                    setTextSize(R.drawable.shape_white_radius25_bg)
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setMarginTop(13)
                    setMarginBottom(116)
                    setPaddingRight(98)
                }
                addText(textView)
                val skipView = BaseGuideTextView().apply {
                    setText("跳过")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.CANCEL
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setPaddingRight(47)
                }
                addText(skipView)
            } else {
                val textView = BaseGuideTextView().apply {
                    // Closing label shown only on step 3, the only call that passes isLastStep =
                    // true.
                    setText("开始新的改变")
                    setOffsetX(16)
                    type = BaseGuideTextView.TypeTag.CANCEL
                    setTextColor(R.color.theme_text_color)
                    setTextSize(R.drawable.shape_white_radius25_bg)
                    setCancelable(true)
                    setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                    setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                    setMarginTop(13)
                    setMarginBottom(116)
                    setPaddingRight(98)
                }
                addText(textView)
            }
        }
        steps.add(step1)
        builder.setSteps(steps)
        return builder
    }

    /**
     * 显示步骤
     */
    private fun showStep(
        i: Int,
        mainView: View?,
        viewIdList: List<Int>,
        guideView: BaseGuideView
    ) {
        // Any exception while reading ids or building a step, such as an index outside viewIdList,
        // ends the tutorial through onError instead of propagating.
        try {
            // Keeps a delayed step from appearing after the tutorial has already ended.
            if (finished) return
            if (null == mainView) {
                onError("mainView为空")
                return
            }
            // Steps 0, 2 and 3 use the arrow style and step 1 uses the text style. Only step 3
            // passes isLastStep.
            when (i) {
                // The lambda is the step's click handler. Each handler queues the next index, so 0
                // leads to 1, 1 to 2 and 2 to 3.
                0 -> pageBuilder.addGuide(
                    buildArrowGuide(mainView.findViewById(viewIdList[0]), "可以查看历史打卡进度", true)
                ) {
                    view: View? -> onFirstStepClick(mainView, viewIdList, guideView, view)
                }
                .build()
                1 -> pageBuilder.addGuide(
                    buildStepGuide(mainView.findViewById(viewIdList[1]), "一周完成度更清晰", false)
                ) {
                    view: View? ->
                        onSecondStepClick(mainView, viewIdList, guideView, view)
                }
                .build()
                2 -> pageBuilder.addGuide(
                    buildArrowGuide(mainView.findViewById(viewIdList[2]),"查看统计数据，了解历史打卡情况～",false)
                ) {
                    view: View? -> onStatsStepClick(mainView, viewIdList, guideView, view)
                }
                .build()
                3 -> pageBuilder.addGuide(
                    buildArrowGuide(mainView.findViewById(viewIdList[3]),"增加编辑入口，可对习惯进行删除",false,true)
                ) {
                    view: View? -> onDeleteStepClick(mainView, viewIdList, guideView, view)
                }
                    .build()
            }
        } catch (e: Exception) {
            // Uses toString when the exception has no message, so the logged reason is never null.
            onError(e.message ?: e.toString())
        }

    }

    /**
     * Handler for step 0. After DELAY_MS it adds step 1, then after another DELAY_MS it shows page
     * 1 if the tutorial is still running. With DELAY_MS = 300, a click at t = 0 adds the step at
     * 300 ms and turns the page at 600 ms.
     */
    private fun onFirstStepClick(mainView: View, viewIdList: List<Int>, guideView: BaseGuideView, view: View?) {
        ActivityStack.getInstance().postDelayed({
            showStep(1, mainView, viewIdList, guideView)
            ActivityStack.getInstance().postDelayed({
                // Checks finished again because the tutorial may end during the second wait.
                if (!finished) guideView.setPage(1)
            }, DELAY_MS)
        }, DELAY_MS)
        // Reports the click to the analytics SDK at once, before either delayed task runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same timing as onFirstStepClick, moving from step 1 to step 2.
     */
    private fun onSecondStepClick(mainView: View, viewIdList: List<Int>, guideView: BaseGuideView, view: View?) {
        ActivityStack.getInstance().postDelayed({
            showStep(2, mainView, viewIdList, guideView)
            ActivityStack.getInstance().postDelayed({
                if (!finished) guideView.setPage(2)
            }, DELAY_MS)
        }, DELAY_MS)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same timing, moving from step 2 to step 3.
     */
    private fun onStatsStepClick(mainView: View, viewIdList: List<Int>, guideView: BaseGuideView, view: View?) {
        ActivityStack.getInstance().postDelayed({
            showStep(3, mainView, viewIdList, guideView)
            ActivityStack.getInstance().postDelayed({
                if (!finished) guideView.setPage(3)
            }, DELAY_MS)
        }, DELAY_MS)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Handler for step 3; it follows the same two-delay pattern with index 4.
     */
    private fun onDeleteStepClick(mainView: View, viewIdList: List<Int>, guideView: BaseGuideView, view: View?) {
        ActivityStack.getInstance().postDelayed({
            showStep(4, mainView, viewIdList, guideView)
            ActivityStack.getInstance().postDelayed({
                if (!finished) guideView.setPage(4)
            }, DELAY_MS)
        }, DELAY_MS)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Attached as the overlay's finish listener in startGuide; ends the tutorial through onError
     * with a manual-skip reason.
     */
    private fun onSkipClick(view: View?) {
        onError("手动跳过")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * Entry point. mainView must contain the views for all four ids, and viewIdList must list them
     * in step order.
     */
    fun startGuide(mainView: View, viewIdList: List<Int>) {
        // canShow comes from VersionGuide; when it is false, nothing is built.
        if (!canShow()) {
            return
        }
        if (viewIdList.size != VIEW_ID_COUNT) return
        // Clears the flag so an earlier run's end does not block this run.
        finished = false

        // Builds the overlay before any step exists; showStep then adds step 0 to the same
        // pageBuilder.
        val builder = pageBuilder.build()
        val guideView = builder.setFinishListener { view: View? ->
            onSkipClick(view)
        }
        // Step 0 is added before show, so the overlay opens on it.
        showStep(0, mainView, viewIdList, guideView)
        guideView.show()

    }
}
