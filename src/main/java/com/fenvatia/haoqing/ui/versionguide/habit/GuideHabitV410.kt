/*
 * Runs a stepped guide over four views of a screen, chosen by id, while the current user's flag
 * for this tag is on. startGuide builds the page, routes its finish listener to endGuide and adds
 * the step 0 tip before showing it. Each tip's click reaches a companion helper, which waits
 * DELAY_MILLIS, adds the next step's tip, then waits once more and sets the page number. Every
 * step adds its tip to the same lazily created pageBuilder. The finished field makes steps and
 * page setters still queued after endGuide return early.
 */
package com.fenvatia.haoqing.ui.versionguide.habit

import app.logging.FileLogger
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

import app.registry.ServiceRegistry

import com.fenvatia.haoqing.ui.ActivityStack

/**
 * 描述：
 *
 *  习惯打卡引导
 */
class GuideHabitV410(private val context: Context) : GuideLifecycle {

    /**
     * These helpers take the guide as a parameter and reach its private showStep and finished,
     * which Kotlin allows from a companion object. Together they form the chain from one step to
     * the next.
     */
    companion object {
        const val TAG = "GuideHabitV410"
        const val DELAY_MILLIS = 300L
        /**
         * One id per step 0 to 3. startGuide rejects any other list size, which keeps
         * viewIdList[step] in range for those steps.
         */
        const val VIEW_ID_COUNT = 4

        /**
         * Reads the per-user flag, which defaults to true. It turns false once endGuide stores
         * false for the current user.
         */
        fun isEnabled(): Boolean = ServiceRegistry.getInstance().getGuideUse().isFlagSet(TAG)

        fun createPageBuilder(guide: GuideHabitV410): GuidePageBuilder {
            return GuidePageBuilder(guide.context)
        }

        /**
         * Example timeline: a click on the step 0 tip at time t adds the step 1 tip at t+300 ms,
         * and page.page becomes 1 at t+600 ms.
         */
        fun onStepZeroClick(
            guide: GuideHabitV410,
            mainView: View?,
            viewIdList: List<Int>,
            page: BaseGuideView
        ) {
            ActivityStack.getInstance().postDelayed({
                showStepOne(guide, mainView, viewIdList, page)
            }, DELAY_MILLIS)
        }

        fun onStepOneClick(
            guide: GuideHabitV410,
            mainView: View?,
            viewIdList: List<Int>,
            page: BaseGuideView
        ) {
            ActivityStack.getInstance().postDelayed({
                showStepTwo(guide, mainView, viewIdList, page)
            }, DELAY_MILLIS)
        }

        fun onStepTwoClick(
            guide: GuideHabitV410,
            mainView: View?,
            viewIdList: List<Int>,
            page: BaseGuideView
        ) {
            ActivityStack.getInstance().postDelayed({
                showStepThree(guide, mainView, viewIdList, page)
            }, DELAY_MILLIS)
        }

        /**
         * The last tip's click leads to showStepFour. showStep(4) adds no tip, so the only effect
         * is page.page = 4, set one delay later unless the guide has ended.
         */
        fun onStepThreeClick(
            guide: GuideHabitV410,
            mainView: View?,
            viewIdList: List<Int>,
            page: BaseGuideView
        ) {
            ActivityStack.getInstance().postDelayed({
                showStepFour(guide, mainView, viewIdList, page)
            }, DELAY_MILLIS)
        }

        /**
         * Also serves as the page's finish listener in startGuide, so any finish of the page ends
         * the guide.
         */
        fun onSkipClicked(guide: GuideHabitV410) {
            guide.endGuide("手动跳过")
        }

        /**
         * The four setters are called only from the delayed part of the matching showStep helper,
         * after that step's tip was added.
         */
        fun setPageOne(page: BaseGuideView) {
            page.page = 1
        }

        fun setPageTwo(page: BaseGuideView) {
            page.page = 2
        }

        fun setPageThree(page: BaseGuideView) {
            page.page = 3
        }

        fun setPageFour(page: BaseGuideView) {
            page.page = 4
        }

        /**
         * Builds the step's tip first, then sets page.page one delay later. Once the guide has
         * ended, both are skipped.
         */
        fun showStepOne(guide: GuideHabitV410, mainView: View?, viewIdList: List<Int>, page: BaseGuideView) {
            guide.showStep(1, mainView, viewIdList, page)
            ActivityStack.getInstance().postDelayed({
                if (!guide.finished) setPageOne(page)
            }, DELAY_MILLIS)
        }

        fun showStepTwo(guide: GuideHabitV410, mainView: View?, viewIdList: List<Int>, page: BaseGuideView) {
            guide.showStep(2, mainView, viewIdList, page)
            ActivityStack.getInstance().postDelayed({
                if (!guide.finished) setPageTwo(page)
            }, DELAY_MILLIS)
        }

        fun showStepThree(guide: GuideHabitV410, mainView: View?, viewIdList: List<Int>, page: BaseGuideView) {
            guide.showStep(3, mainView, viewIdList, page)
            ActivityStack.getInstance().postDelayed({
                if (!guide.finished) setPageThree(page)
            }, DELAY_MILLIS)
        }

        fun showStepFour(guide: GuideHabitV410, mainView: View?, viewIdList: List<Int>, page: BaseGuideView) {
            guide.showStep(4, mainView, viewIdList, page)
            ActivityStack.getInstance().postDelayed({
                if (!guide.finished) setPageFour(page)
            }, DELAY_MILLIS)
        }
    }

    override val tag: String
        get() = TAG

    /**
     * 页面构建
     */
    private val pageBuilder: GuidePageBuilder by lazy { createPageBuilder(this) }

    /**
     * Set by endGuide and reset by startGuide. showStep and the delayed page setters check it, so
     * callbacks still queued after an end do nothing.
     */
    private var finished = false


    /**
     * 开始引导
     *
     * @param mainView 主视图
     * @param viewIdList 需要引导的视图id列表，共4个，按引导顺序排列
     */
    fun startGuide(mainView: View, viewIdList: List<Int>) {
        // A disabled flag or a wrong id count returns without touching finished or building
        // anything.
        if (!isEnabled() || viewIdList.size != VIEW_ID_COUNT) return
        // Reset so that an earlier endGuide on this instance does not block the new run at the
        // first finished check.
        finished = false

        // The page returned here is handed to every step, so the delayed helpers can set its page
        // number. Its finish listener goes through onSkipClicked to endGuide.
        val guideBuilderList = pageBuilder
            .build()
            .setFinishListener {
                onSkipClicked(this)
            }!!

        // The step 0 tip is added before show(), so the page opens on it.
        showStep(0, mainView, viewIdList, guideBuilderList)
        guideBuilderList.show()
    }


    /**
     * step picks viewIdList[step], and any step outside 0..3 returns without adding a tip. An
     * exception ends the guide.
     */
    private fun showStep(step: Int, mainView: View?, viewIdList: List<Int>, page: BaseGuideView) {
        try {
            // Checked first, so a step posted before the guide ended does nothing.
            if (finished) return
            // A null mainView ends the guide instead of failing. The later delayed page setter
            // then sees finished and skips.
            val view = mainView ?: run {
                endGuide("mainView为空")
                return
            }

            // Steps 0, 2 and 3 use the arrow layout and step 1 the plain text layout. Only step 3
            // passes isLast, which gives a closing button instead of next and skip. Each tip's
            // click starts the next step through the companion.
            when (step) {
                0 -> pageBuilder
                    .addTip(
                        buildArrowGuide(
                            view.findViewById(viewIdList[step]),
                            "可以查看历史打卡进度",
                            true
                        )
                    ) {
                        onStepZeroClick(this, mainView, viewIdList, page)
                    }
                    .build()

                1 -> pageBuilder
                    .addTip(
                        buildTextGuide(
                            view.findViewById(viewIdList[step]),
                            "一周完成度更清晰",
                            false
                        )
                    ) {
                        onStepOneClick(this, mainView, viewIdList, page)
                    }
                    .build()

                2 -> pageBuilder
                    .addTip(
                        buildArrowGuide(
                            view.findViewById(viewIdList[step]),
                            "查看统计数据，了解历史打卡情况～",
                            false
                        )
                    ) {
                        onStepTwoClick(this, mainView, viewIdList, page)
                    }.build()

                3 -> pageBuilder
                    .addTip(
                        buildArrowGuide(
                            view.findViewById(viewIdList[step]),
                            "增加编辑入口，可对习惯进行删除",
                            false,
                            true
                        )
                    ) {
                        onStepThreeClick(this, mainView, viewIdList, page)
                    }.build()

                else -> return
            }
        } catch (e: Exception) {
            // Any exception thrown while looking up or building a tip ends the guide. The message
            // can be null, so the exception's text is used as the reason instead.
            endGuide(e.message ?: e.toString())
        }
    }

    /**
     * Shared end path for skip, a null mainView and exceptions. It logs the reason,
     * clears the showing state and releases pageBuilder.
     */
    override fun endGuide(errorTag: String) {
        FileLogger.error(tag, "引导结束 ：${errorTag}")
        // Set first, so steps and page setters still queued return early.
        finished = true
        // Stored under the current user's key, so only this user stops seeing the guide, and
        // isEnabled reads false from then on.
        ServiceRegistry.getInstance().getGuideUse().storeFlag(TAG, false)
        pageBuilder.release()
    }

    /**
     * Builds one builder for the target: a rectangle with stroke 20 and no arrow option, plus an
     * 18-size text with bottom gravity and offset 33. Then it adds either one closing button or a
     * next button plus a skip button, chosen by isLast.
     */
    private fun buildTextGuide(
        mainView: View,
        text: String,
        isLast: Boolean
    ): GuideBuilders.GuideBuilderList {

        val guideBuilderList = GuideBuilders.GuideBuilderList()
        val guideBuilders: MutableList<GuideBuilders.GuideBuilder> = ArrayList()

        //设置目标View
        val finishBottomGuideBuilder = GuideBuilders.GuideBuilder()
        finishBottomGuideBuilder.setTarget(mainView)
        finishBottomGuideBuilder.setShape(BaseGuideView.EnumShape.RECTANGULAR)
        finishBottomGuideBuilder.setStrokeWidth(20)

        val contentTop = BaseGuideTextView()
        contentTop.setText(text)
        contentTop.setTextSize(18)
        contentTop.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
        contentTop.setOffsetY(33)
        finishBottomGuideBuilder.addTip(contentTop)
        // The closing button is typed CANCEL. The other branch adds a NEXT button and a CANCEL
        // skip button, and every button is dismissible.
        if (isLast) {
            val lastTextView = BaseGuideTextView()
            lastTextView.setText("开始习惯打卡")
            lastTextView.setTextSize(16)
            lastTextView.setType(BaseGuideTextView.TypeTag.CANCEL)
            lastTextView.setTextColor(R.color.theme_text_color)
            lastTextView.setPaddingStart(R.drawable.shape_white_corner_25_bg)
            lastTextView.setDismissible(true)
            lastTextView.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            lastTextView.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            lastTextView.setMarginTop(13)
            lastTextView.setMarginBottom(116)
            lastTextView.setOffsetY(98)

            finishBottomGuideBuilder.addTip(lastTextView)
        } else {
            val nextTextView = BaseGuideTextView()
            nextTextView.setText("下一步")
            nextTextView.setTextSize(16)
            nextTextView.setType(BaseGuideTextView.TypeTag.NEXT)
            nextTextView.setTextColor(R.color.theme_text_color)
            nextTextView.setPaddingStart(R.drawable.shape_white_corner_25_bg)
            nextTextView.setDismissible(true)
            nextTextView.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            nextTextView.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            nextTextView.setMarginTop(13)
            nextTextView.setMarginBottom(116)
            nextTextView.setOffsetY(98)

            finishBottomGuideBuilder.addTip(nextTextView)


            val contentTopSub = BaseGuideTextView()
            contentTopSub.setText("跳过")
            contentTopSub.setTextSize(16)
            contentTopSub.setType(BaseGuideTextView.TypeTag.CANCEL)
            contentTopSub.setDismissible(true)
            contentTopSub.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            contentTopSub.setOffsetY(47)
            contentTopSub.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            finishBottomGuideBuilder.addTip(contentTopSub)

        }

        guideBuilders.add(finishBottomGuideBuilder)
        guideBuilderList.builders = guideBuilders
        return guideBuilderList
    }

    /**
     * Like buildTextGuide, but with padding 12 and an arrow option with bottom gravity. The arrow
     * is centered when isFirst is set (step 0) and aligned to the target's right edge otherwise.
     * The 18-size text also aligns right edges, with offset 55.
     */
    private fun buildArrowGuide(
        mainView: View,
        text: String,
        isFirst: Boolean,
        isLast: Boolean = false
    ): GuideBuilders.GuideBuilderList {

        val guideBuilderList = GuideBuilders.GuideBuilderList()
        val guideBuilders: MutableList<GuideBuilders.GuideBuilder> = ArrayList()

        //设置目标View
        val finishBottomGuideBuilder = GuideBuilders.GuideBuilder()
        finishBottomGuideBuilder.setTarget(mainView)
        finishBottomGuideBuilder.setShape(BaseGuideView.EnumShape.RECTANGULAR)
        finishBottomGuideBuilder.setPadding(12)
        finishBottomGuideBuilder.setStrokeWidth(20)

        //设置箭头样式
        val options = GuideOptions()
        options.setOffsetY(R.drawable.blue_up_big_arrow)
        options.setGravityX(
            if (isFirst)
                EnumOffsetGravity.X.CENTER
            else
                EnumOffsetGravity.X.RIGHT_TO_RIGHT
        )
        options.setGravityY(EnumOffsetGravity.Y.BOTTOM)
        options.setRadius(22)
        options.setOffsetX(50)
        options.setMargin(-5)

        finishBottomGuideBuilder.addOption(options)

        val contentTop = BaseGuideTextView()
        contentTop.setText(text)
        contentTop.setTextSize(18)
        contentTop.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
        contentTop.setHorizontalGravity(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
        contentTop.setOffsetY(55)

        finishBottomGuideBuilder.addTip(contentTop)


        // Only step 3 passes isLast, so it alone gets the closing button. The other arrow steps
        // get the next and skip buttons.
        if (isLast) {
            val lastTextView = BaseGuideTextView()
            lastTextView.setText("开始新的改变")
            lastTextView.setTextSize(16)
            lastTextView.setType(BaseGuideTextView.TypeTag.CANCEL)
            lastTextView.setTextColor(R.color.theme_text_color)
            lastTextView.setPaddingStart(R.drawable.shape_white_corner_25_bg)
            lastTextView.setDismissible(true)
            lastTextView.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            lastTextView.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            lastTextView.setMarginTop(13)
            lastTextView.setMarginBottom(116)
            lastTextView.setOffsetY(98)

            finishBottomGuideBuilder.addTip(lastTextView)
        } else {
            val nextTextView = BaseGuideTextView()
            nextTextView.setText("下一步")
            nextTextView.setTextSize(16)
            nextTextView.setType(BaseGuideTextView.TypeTag.NEXT)
            nextTextView.setTextColor(R.color.theme_text_color)
            nextTextView.setPaddingStart(R.drawable.shape_white_corner_25_bg)
            nextTextView.setDismissible(true)
            nextTextView.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            nextTextView.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            nextTextView.setMarginTop(13)
            nextTextView.setMarginBottom(116)
            nextTextView.setOffsetY(98)

            finishBottomGuideBuilder.addTip(nextTextView)


            val contentTopSub = BaseGuideTextView()
            contentTopSub.setText("跳过")
            contentTopSub.setTextSize(16)
            contentTopSub.setType(BaseGuideTextView.TypeTag.CANCEL)
            contentTopSub.setDismissible(true)
            contentTopSub.setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
            contentTopSub.setOffsetY(47)
            contentTopSub.setHorizontalGravity(EnumOffsetGravity.X.CENTER)
            finishBottomGuideBuilder.addTip(contentTopSub)

        }

        guideBuilders.add(finishBottomGuideBuilder)
        guideBuilderList.builders = guideBuilders
        return guideBuilderList
    }

}
