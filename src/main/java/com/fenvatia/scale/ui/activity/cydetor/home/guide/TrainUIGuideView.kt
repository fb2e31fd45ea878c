/*
 * A guide overlay that inflates its layout into itself and absorbs every touch on that root, so
 * views beneath it get none. The next button runs the given nextAction, but a repeat click that
 * ClickUtils.isFastClick flags for that button's id skips it. Each click is reported to
 * SensorsDataAutoTrackHelper, whether or not nextAction runs.
 */
package com.fenvatia.scale.ui.activity.cydetor.home.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils

/**
 * 新UI改版引导
 */
class TrainUIGuideView(context: Context, nextAction: () -> Unit) : FrameLayout(context) {

    init {
        setupView(context, nextAction)
    }

    private fun setupView(context: Context, nextAction: () -> Unit) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_guide_train_new_ui, this)
        rootView.setOnTouchListener { v, event ->
            consumeTouch(v, event)
        }
        rootView.findViewById<FrameLayout>(R.id.layout_next_guide).setOnClickListener { v ->
            onNextClick(
            nextAction, v
        ) }
    }

    @SensorsDataInstrumented
    private fun onNextClick(nextAction: () -> Unit, view: View) {
        // A click flagged as too fast is still tracked, then returns without running nextAction.
        if (ClickUtils.isFastClick(R.id.layout_next_guide)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        nextAction.invoke()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 消费触摸事件
     */
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        // Returning true marks every touch on the root as handled.
        return true
    }

}
