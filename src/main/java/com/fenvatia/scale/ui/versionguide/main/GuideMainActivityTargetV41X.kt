/*
 * Shows a one-step guide overlay on a given view with an arrow image using right-to-right and
 * bottom gravity, a prompt from R.string.go_to_set_target_tips, and a CANCEL-tagged text item
 * styled as a rounded button. When the guide ends it runs a caller-supplied callback. showGuide
 * stores the callback, builds a new GuideOverlayBuilder into the lateinit field and shows it.
 * Skipping or any exception calls finish, which clears the showing state, dismisses the overlay if
 * it was built and runs the callback. In the companion, isShown reads the settings flag keyed by
 * TAG and resetShown writes false to it.
 */
package com.fenvatia.scale.ui.versionguide.main

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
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
 * 设置目标提示
 */
class GuideMainActivityTargetV41X(private val context: Context) : VersionGuide {

    companion object {
        const val TAG = "GuideMainActivityTargetV41X"

        /**
         * Writes false to the same key that isShown reads, letting a caller clear the stored state
         * for this guide.
         */
        fun resetShown(){
            ServiceRegistry.getInstance().getSettings().setFlag(TAG,false)
        }

        fun isShown(): Boolean = ServiceRegistry.getInstance().getSettings().getFlag(TAG)
    }

    private var finishEvent: () -> Unit = {}

    /**
     * Lateinit and set only in showGuide, which is why finish checks isInitialized first.
     */
    private lateinit var pageBuilder: GuideOverlayBuilder

    override fun getTag(): String {
        return TAG
    }

    override fun finish(errorTag: String) {
        Logger.e("GuideMainActivityDeviceV41X", "引导结束 ：$errorTag")
        setShowing(false)
        if (this::pageBuilder.isInitialized) {
            pageBuilder.dismiss()
        }
        finishEvent.invoke()
    }

    fun showGuide(view: View?, finalEvent: () -> Unit) {
        try {
            // Needs canShow() to be true and a non-null view. On this return nothing is stored or
            // built.
            if (!canShow() || view == null) {
                return
            }

            finishEvent = finalEvent

            val pageBuilder = GuideOverlayBuilder(context)
            this.pageBuilder = pageBuilder

            val itemBuilder = GuideItem.Builder()
            itemBuilder.setSteps(
                arrayListOf(
                    GuideItem.GuideStep().apply {
                        setTargetView(view)
                        setShape(BaseGuideView.EnumShape.RECTANGULAR)
                        setCornerRadius(12)
                        setPadding(20)
                        addImageItem(ArrowGuideItem().apply {
                            setImageRes(R.drawable.blue_up_big_arrow)
                            // Unlike the device guide's centred arrow, this arrow uses
                            // right-to-right X gravity, the same as the prompt text.
                            setGravityX(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                            setGravityY(EnumOffsetGravity.Y.BOTTOM)

                            setWidth(22)
                            setHeight(50)
                        })

                        addTextItem(BaseGuideTextView().apply {
                            setText(context.getString(R.string.go_to_set_target_tips))
                            setTextSize(18)

                            setGravityY(EnumOffsetGravity.Y.BOTTOM)
                            setGravityX(EnumOffsetGravity.X.RIGHT_TO_RIGHT)
                            setOffsetY(55)
                        })

                        addTextItem(BaseGuideTextView().apply {
                            setText(context.getString(R.string.i_know))
                            setTextSize(16)
                            setTypeTag(BaseGuideTextView.TypeTag.CANCEL)
                            setTextColor(R.color.theme_text_color)
                            setBackgroundRes(R.drawable.shape_white_radius25_bg)
                            setTextBold(true)

                            setGravityY(EnumOffsetGravity.Y.BOTTOM)
                            setGravityX(EnumOffsetGravity.X.CENTER)
                            setPaddingVertical(13)
                            setWidth(116)
                            setOffsetY(98)
                        })
                    }
                )
            )
            // Touch dismissal is set to false, as in the device guide.
            pageBuilder.addPage(itemBuilder) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }.setDismissOnTouch(false)
                .build()
                .setOnSkipListener {
                    // finish, with its callback, runs before the click is tracked.
                    finish("手动跳过")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }?.show()
        } catch (e: Exception) {
            Logger.e("GuideMainActivityDeviceV41X", "引导异常 ${e.message}")
            // A null message falls back to toString(), not the empty string the device guide uses.
            finish(e.message ?: e.toString())
        }
    }
}
