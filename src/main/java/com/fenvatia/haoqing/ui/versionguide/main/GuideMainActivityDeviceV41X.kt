/*
 * Shows a guide that highlights a bind-device view with two text tips, then runs a caller callback
 * when the guide ends. show() proceeds only when the shared guide flag for TAG is set and the view
 * is non-null. It then stores the callback and the GuidePageBuilder in fields, builds a single
 * GuideBuilder inside a GuideBuilderList and shows the page. Both end paths, the finish listener
 * and a caught exception, go through onGuideEnd(), which clears the flag, releases the builder and
 * then runs the stored callback.
 */
package com.fenvatia.haoqing.ui.versionguide.main

import android.content.Context
import android.view.View
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView
import guide.GuideBuilders.GuideBuilder
import guide.GuideBuilders.GuideBuilderList
import guide.GuideOptions
import guidestep.GuideStep
import com.fenvatia.scale.R
import app.registry.ServiceRegistry
import logging.Logger

/**
 * 绑定设备引导，引导结束后执行 finalEvent
 */
class GuideMainActivityDeviceV41X(private val context: Context) : GuideStep {

    /**
     * Kept so onGuideEnd() can release it; it stays null when show() never built a page, and the
     * safe call then skips the release.
     */
    private var pageBuilder: GuidePageBuilder? = null
    /**
     * A no-op until show() stores a callback, so onGuideEnd() before show() runs nothing extra.
     */
    private var finishEvent: () -> Unit = {}

    fun show(bindDeviceView: View?, finalEvent: () -> Unit) {
        try {
            if (shouldShow() && bindDeviceView != null) {
                // Stored only inside this branch, so when the flag is unset or the view is null,
                // neither the guide nor finalEvent runs.
                finishEvent = finalEvent

                val builder = GuidePageBuilder(context)
                // Assigned before anything else is built, so that if a later step throws, the
                // onGuideEnd() call in the catch block can still release it.
                pageBuilder = builder

                val items = arrayListOf<GuideBuilder?>()

                val group = GuideBuilderList().apply {
                    items.add(
                        GuideBuilder().apply {
                            setTarget(bindDeviceView)
                            setShape(BaseGuideView.EnumShape.RECTANGULAR)
                            setPadding(12)
                            setStrokeWidth(20)

                            addOption(GuideOptions().apply {
                                setOffsetY(R.drawable.blue_up_big_arrow)
                                setGravityX(EnumOffsetGravity.X.CENTER)
                                setGravityY(EnumOffsetGravity.Y.BOTTOM)
                                setRadius(22)
                                setOffsetX(50)
                            })

                            addTip(BaseGuideTextView().apply {
                                text = context.getString(R.string.go_to_bind_devices_tips)
                                setTextSize(18)
                                setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                                setHorizontalGravity(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                                offsetY = 55
                            })

                            addTip(BaseGuideTextView().apply {
                                text = context.getString(R.string.i_know)
                                setTextSize(16)
                                setType(BaseGuideTextView.TypeTag.CANCEL)
                                setTextColor(R.color.theme_text_color)
                                paddingStart = R.drawable.shape_white_corner_25_bg
                                isDismissible = true
                                setVerticalGravity(EnumOffsetGravity.Y.BOTTOM)
                                setHorizontalGravity(EnumOffsetGravity.X.CENTER)
                                marginTop = 13
                                marginBottom = 116
                                offsetY = 98
                            })
                        }
                    )
                    setBuilders(items)
                }

                // With cancelable false, ending the guide goes through the skip listener, which
                // calls onGuideEnd().
                builder.addTip(group) { }
                    .enableFinishOnClick(false)
                    .build()
                    ?.setFinishListener {
                        // The string passed here is only the tag that onGuideEnd() logs.
                        onGuideEnd("手动跳过")
                    }?.show()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "引导异常 ${e.message}")
            // Any exception while building or showing still ends the guide: the flag is cleared
            // and the callback runs, with an empty tag when the message is null.
            onGuideEnd(e.message ?: "")
        }
    }

    override fun onGuideEnd(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        // Writes false under the same TAG key that shouldShow() reads.
        ServiceRegistry.getInstance().guideUse.storeFlag(TAG, false)
        pageBuilder?.release()
        // Runs last, after the builder has been released.
        finishEvent()
    }

    override fun getTag() = TAG

    companion object {
        const val TAG = "GuideMainActivityDeviceV41X"

        /**
         * 是否进入引导流程
         */
        fun shouldShow(): Boolean {
            return ServiceRegistry.getInstance().guideUse.isFlagSet(TAG)
        }
    }
}
