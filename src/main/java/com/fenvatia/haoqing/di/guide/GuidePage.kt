/*
 * Implements OverlayGuide by handing each request to a separate guide: a single-view guide, a
 * stepped guide over a list of view ids, a weight comparison guide and a dialog shown through a
 * FragmentManager. Each method builds a new guide from the context it is passed.
 */
package com.fenvatia.haoqing.di.guide

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.overlay.OverlayGuide
import com.fenvatia.haoqing.statistics.step.StepOptGuide
import com.fenvatia.haoqing.ui.versionguide.diet.GuideHealthHomeAnalyse
import com.fenvatia.haoqing.ui.versionguide.habit.GuideHabitV410
import com.fenvatia.haoqing.ui.versionguide.weight.GuideWeightCompare
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class GuidePage @Inject constructor(@ApplicationContext val context: Context) : OverlayGuide {

    override fun showOverlay(context: Context, view: View) {
        GuideHealthHomeAnalyse(context).showGuide(view)
    }

    override fun showOverlayWithSteps(context: Context, mainView: View, viewIdList: List<Int>) {
        // The stepped guide is skipped when GuideHabitV410 reports it disabled, so no guide object
        // is created.
        if (!GuideHabitV410.isEnabled()) {
            return
        }
        GuideHabitV410(context).startGuide(mainView, viewIdList)
    }

    override fun showCompareOverlay(context: Context, mainView: View) {
        GuideWeightCompare(context).showGuide(mainView)
    }

    override fun showOverlayDialog(fm: FragmentManager) {

        StepOptGuide.show(fm)
    }
}
