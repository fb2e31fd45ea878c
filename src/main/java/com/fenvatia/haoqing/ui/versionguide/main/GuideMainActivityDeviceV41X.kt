package com.fenvatia.haoqing.ui.versionguide.main

import android.content.Context
import android.view.View
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity
import com.fenvatia.haoqing.ui.view.guide.GuidePageBuilder
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView
import com.fenvatia.haoqing.ui.view.guide.item.GuideArrow
import com.fenvatia.haoqing.ui.view.guide.item.GuideStep
import com.fenvatia.haoqing.view.GuideController
import com.fenvatia.scale.R
import app.registry.ServiceRegistry
import logging.Logger

/**
 * 绑定设备引导，引导结束后执行 finalEvent
 */
class GuideMainActivityDeviceV41X(private val context: Context) : GuideController {

    private var pageBuilder: GuidePageBuilder? = null
    /**
     * A no-op until show() stores a callback, so endGuide() before show() runs nothing extra.
     */
    private var finishEvent: () -> Unit = {}

    /**
     * Does nothing when isFinished() is false or the view is null; finalEvent is then neither
     * stored nor run.
     */
    fun show(bindDeviceView: View?, finalEvent: () -> Unit) {
        try {
            if (isFinished() && bindDeviceView != null) {
                // Stored before anything can throw, so the catch block and the skip listener run
                // this caller's callback.
                finishEvent = finalEvent

                val builder = GuidePageBuilder(context)
                pageBuilder = builder

                val items = arrayListOf<GuideStep.Item>()

                val group = GuideStep.Group().apply {
                    items.add(
                        GuideStep.Item().apply {
                            setTargetView(bindDeviceView)
                            setShapeType(BaseGuideView.EnumShape.RECTANGULAR)
                            setGuideRoundRadius(12)
                            setExtPadding(20)

                            addArrowItem(GuideArrow().apply {
                                setArrowDrawable(R.drawable.blue_up_big_arrow)
                                setOffsetXGravity(EnumOffsetGravity.X.CENTER)
                                setOffsetYGravity(EnumOffsetGravity.Y.BOTTOM)
                                setOffsetY(22)
                                setOffset(50)
                            })

                            addTextItem(BaseGuideTextView().apply {
                                setTitle(context.getString(R.string.go_to_bind_devices_tips))
                                setTextSize(18)
                                setOffsetYGravity(EnumOffsetGravity.Y.BOTTOM)
                                setOffsetXGravity(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                                setOffset(55)
                            })

                            addTextItem(BaseGuideTextView().apply {
                                setTitle(context.getString(R.string.i_know))
                                setTextSize(16)
                                setTypeTag(BaseGuideTextView.TypeTag.CANCEL)
                                setTextColorResId(R.color.theme_text_color)
                                setBgResId(R.drawable.shape_white_corner_25_bg)
                                setClickEnable(true)
                                setOffsetYGravity(EnumOffsetGravity.Y.BOTTOM)
                                setOffsetXGravity(EnumOffsetGravity.X.CENTER)
                                setPaddingVertical(13)
                                setPaddingHorizontal(116)
                                setOffset(98)
                            })
                        }
                    )
                    setItems(items)
                }

                // With cancelable false, ending the guide goes through the skip listener, which
                // calls endGuide().
                builder.addGuideGroup(group) { }
                    .setCancelable(false)
                    .build()
                    .setOnSkipClickListener {
                        endGuide("手动跳过")
                    }?.show()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "引导异常 ${e.message}")
            // endGuide runs only when the exception carries a message; otherwise finalEvent is not
            // called.
            e.message?.let { msg -> endGuide(msg) }
        }
    }

    override fun endGuide(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        setFinished(false)
        // pageBuilder stays null until show() builds a page, so this dismiss is skipped before
        // that.
        pageBuilder?.dismiss()
        // Runs on every endGuide call, including the exception path.
        finishEvent()
    }

    override fun getTag() = TAG

    companion object {
        /**
         * Also the key for the guide preference lookup, so renaming it changes which stored
         * setting applies.
         */
        const val TAG = "GuideMainActivityDeviceV41X"

        /**
         * 是否进入引导流程
         */
        fun isGuideEnabled(): Boolean {
            return ServiceRegistry.getInstance().getGuidePreferences().isGuideEnabled(TAG)
        }
    }
}
