/*
 * Shows a one-step guide overlay on a given view: a rectangle with corner radius 12 and padding
 * 34, a 22 by 50 arrow image, and a text prompt from
 * R.string.health_punch_card_success_guide_analyse. It takes no completion callback. One
 * GuideOverlayBuilder is created lazily and kept for the object's lifetime, and showGuide adds a
 * page to it and shows it. The skip listener or any exception calls finish, which clears the
 * showing state and dismisses that builder.
 */
package com.fenvatia.scale.ui.versionguide.diet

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

import logging.Logger
import unnamed.VersionGuide

class GuideHealthHomeAnalyse(private val context: Context) : VersionGuide {

    companion object {
        private const val TAG = "GuideHealthHomeAnalyse"
    }

    /**
     * Created lazily. finish dismisses it without any check, so a finish that runs before any
     * showGuide call creates the builder just to dismiss it.
     */
    private val pageBuilder by lazy { GuideOverlayBuilder(context) }

    override fun getTag(): String {
        return TAG
    }

    override fun finish(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        setShowing(false)
        pageBuilder.dismiss()
    }

    fun showGuide(view: View?) {
        try {
            // Returns without touching the builder when the target view is null or canShow() is
            // false.
            if (!canShow() || view == null) {
                return
            }

            pageBuilder.addPage(
                GuideItem.Builder().apply {
                    setSteps(
                        arrayListOf(
                            GuideItem.GuideStep().apply {
                                setTargetView(view)
                                setShape(BaseGuideView.EnumShape.RECTANGULAR)
                                setCornerRadius(12)
                                setPadding(34)
                                addImageItem(ArrowGuideItem().apply {
                                    setImageRes(R.drawable.blue_down_big_arrow)
                                    setGravityX(EnumOffsetGravity.X.CENTER)
                                    setGravityY(EnumOffsetGravity.Y.TOP)

                                    setWidth(22)
                                    setHeight(50)
                                    setOffsetX(0)
                                    setOffsetY(-12)
                                })
                                addTextItem(BaseGuideTextView().apply {
                                    setText(context.getString(R.string.health_punch_card_success_guide_analyse))
                                    setTextSize(18)

                                    setGravityY(EnumOffsetGravity.Y.TOP)
                                    setGravityX(EnumOffsetGravity.X.LEFT_TO_LEFT)
                                    setOffsetY(50)
                                    setOffsetX(-12)
                                })
                            }
                        )
                    )
                }
            ) {
                // Clicks on the page are reported to Sensors Data click tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }.setDismissOnTouch(true)
                .build()
                .setOnSkipListener {
                    // Skipping ends the guide before the click is tracked.
                    finish("手动跳过")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }?.show()
        } catch (e: Exception) {
            Logger.e(TAG, "引导异常 ${e.message}")
            // A null message falls back to the exception's toString() as the finish tag.
            finish(e.message ?: e.toString())
        }
    }
}
