/*
 * Shows a one-step highlight guide over the given view: one rectangular target carries an arrow
 * image, a stars image and a text prompt, and GuidePageBuilder turns it into a layer and then a
 * cancelable page. Skipping it, or any exception while building it, ends in doOnFinish, which
 * clears canShow and dismisses the page, so later startGuide calls return at once.
 */
package com.fenvatia.scale.ui.versionguide.healthask

import android.content.Context
import android.view.View
import com.fenvatia.scale.R
import logging.Logger
import com.fenvatia.scale.ui.versionguide.IGuideUtil
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.scale.ui.view.guide.item.GuideImageItem
import com.fenvatia.scale.ui.view.guide.item.GuideLayer

class GuideHealthAskV440(context: Context) : IGuideUtil {

    private val mContext: Context = context

    /**
     * The lazy builder is shared by startGuide and doOnFinish, so finishing dismisses the same
     * page that was shown.
     */
    private val pageBuilder by lazy {
        GuidePageBuilder(mContext)
    }

    fun startGuide(mainView: View) {
        try {
            // Once doOnFinish has cleared canShow, this guide is never built again.
            if (!canShow) {
                return
            }
            // The let block yields makeLayer's result, which becomes the guide shown below.
            val guide = pageBuilder?.let {
                val layerBuilder = GuideLayer.GuideLayerBuilder()
                val targetList = ArrayList<GuideLayer.GuideTarget>()

                val usePoint = GuideLayer.GuideTarget().apply {
                    setView(mainView)
                    setShape(BaseGuideView.EnumShape.RECTANGULAR)
                    // The highlighted rectangle is extended beyond the view's bounds by these
                    // amounts.
                    setWidthExtend(12)
                    setHeightExtend(20)
                    // An arrow image is centred horizontally and aligned to the bottom of the
                    // target.
                    addGuideItemView(GuideImageItem().apply {
                        setImgId(R.drawable.blue_up_big_arrow)
                        setAlignHorizontal(EnumOffsetGravity.X.CENTER)
                        setAlignVertical(EnumOffsetGravity.Y.BOTTOM)
                        setSpaceRight(22)
                        setSpaceLeft(50)
                        setOffsetRate(-12)
                    })
                    addGuideItemView(GuideImageItem().apply {
                        setImgId(R.drawable.guide_use_stars)
                        setAlignHorizontal(EnumOffsetGravity.X.CENTER)
                        setAlignVertical(EnumOffsetGravity.Y.BOTTOM)
                        setSpaceRight(25)
                        setSpaceLeft(25)
                        setOffsetRate(40)
                        setOffsetWidth(-100)
                    })
                    // The Chinese prompt asks the user to pick the answer they think is right.
                    addGuideItemView(BaseGuideTextView().apply {
                        setGuideText("选择你认为正确的答案吧")
                        setTextSize(18)
                        setAlignVertical(EnumOffsetGravity.Y.BOTTOM)
                        setAlignHorizontal(EnumOffsetGravity.X.CENTER)
                        setSpaceRight(50)
                        setSpaceLeft(20)
                    })
                }
                targetList.add(usePoint)
                layerBuilder.makeTargetList(targetList)
                // The click listener is empty, so tapping the layer itself does nothing.
                it.makeLayer(layerBuilder, View.OnClickListener { })
            }

            // If guide is null, !! throws, and the catch block ends the guide.
            guide!!.setCancelable(true)
                .build()
                .setOnSkipClickListener(View.OnClickListener {
                    // The tag means a manual skip.
                    doOnFinish("手动跳过")
                })?.show()
        } catch (e: Exception) {
            // The exception message becomes the finish tag, falling back to toString when the
            // message is null.
            Logger.log(TAG, "引导异常 " + e.message)
            doOnFinish(e.message ?: e.toString())

        }
    }

    override fun doOnFinish(errorTag: String) {
        Logger.log(TAG, "引导结束 ："+errorTag)
        canShow = false
        pageBuilder?.dismiss()

    }

    override fun getTag(): String {
        return TAG
    }

    companion object {
        const val TAG = "GuideHealthAskV440"
    }
}
