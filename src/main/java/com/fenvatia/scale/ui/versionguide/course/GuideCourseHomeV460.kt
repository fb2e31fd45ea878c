/*
 * Shows a one-step guide overlay on a given view, drawn as a rectangle with corner radius 12 and
 * padding 20, plus an image with centre and top gravity, and reports the end to a caller-supplied
 * callback. showGuide stores the callback, builds a new GuideOverlayBuilder into the pageBuilder
 * field and shows it. The skip listener and any exception both go to finish, which clears the
 * showing state, dismisses the overlay if one was built and runs the callback. markShown writes
 * true to the settings flag keyed by TAG.
 */
package com.fenvatia.scale.ui.versionguide.course

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity
import com.fenvatia.scale.ui.view.guide.GuideOverlayBuilder
import com.fenvatia.scale.ui.view.guide.item.ArrowGuideItem
import com.fenvatia.scale.ui.view.guide.item.GuideItem

import app.registry.ServiceRegistry
import logging.Logger
import unnamed.VersionGuide

class GuideCourseHomeV460(private val context: Context) : VersionGuide {

    companion object {
        const val TAG = "GuideCourseHomeV460"

        fun markShown() {
            ServiceRegistry.getInstance().getSettings().setFlag(TAG, true)
        }
    }

    // Replaced by the caller's callback once the guide is shown
    private var finishEvent: () -> Unit = {}

    /**
     * Lateinit and set only inside showGuide. finish checks isInitialized because it can run
     * first, for example when the GuideOverlayBuilder constructor throws and the catch calls
     * finish.
     */
    private lateinit var pageBuilder: GuideOverlayBuilder

    override fun getTag(): String {
        return TAG
    }

    override fun finish(errorTag: String) {
        Logger.e(TAG, "引导结束 ：$errorTag")
        setShowing(false)
        if (this::pageBuilder.isInitialized) {
            pageBuilder.dismiss()
        }
        finishEvent.invoke()
    }

    fun showGuide(mainView: View, finalEvent: () -> Unit, isJoinCourse: Boolean) {
        try {
            // Needs both canShow() and isJoinCourse to be true. On this early return the callback
            // is not stored.
            if (!canShow() || !isJoinCourse) {
                return
            }

            finishEvent = finalEvent

            val pageBuilder = GuideOverlayBuilder(context)
            // Stored in the field before the page is built, so a later exception still lets finish
            // dismiss it.
            this.pageBuilder = pageBuilder
            val itemBuilder = GuideItem.Builder()
            itemBuilder.setSteps(
                arrayListOf(
                    GuideItem.GuideStep().apply {
                        setTargetView(mainView)
                        setShape(BaseGuideView.EnumShape.RECTANGULAR)
                        setCornerRadius(12)
                        setPadding(20)
                        addImageItem(ArrowGuideItem().apply {
                            setImageRes(R.drawable.v4_6_guide_use_img)
                            setGravityX(EnumOffsetGravity.X.CENTER)
                            setGravityY(EnumOffsetGravity.Y.TOP)

                            setWidth(326)
                            setHeight(95)
                        })
                    }
                )
            )

            pageBuilder.addPage(itemBuilder) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }.setDismissOnTouch(true)
                .build()
                .setOnSkipListener {
                    // finish, including the stored callback, runs before the click is tracked.
                    finish("手动跳过")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }?.show()
        } catch (e: Exception) {
            Logger.e(TAG, "引导异常 ${e.message}")
            finish(e.message ?: e.toString())
        }
    }
}
