/*
 * Decides whether to offer a rest-during-menstruation prompt for a training day and wires a
 * confirmation dialog to a target view. queryMenstruationStatus reloads the menstrual cell states
 * and reports through a callback whether today is in a menstruation or menstrual-rest state;
 * checkIsCanRestInMenstruation hides the view first, then shows it only when that callback says
 * yes and the day qualifies.
 */
package com.fenvatia.scale.ui.activity.cydetor.home

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.menstruation.MenstrualSetManager
import com.fenvatia.scale.ui.activity.menstruation.MenstruationConstants
import com.fenvatia.scale.ui.dialog.ConfirmDialog2
import com.fenvatia.utils.common.DateUtils2
import java.lang.ref.WeakReference
import java.util.Date

class SportPlanLazyGuyManager(private val weakContext: WeakReference<Context>) {

    /**
     * Taken from the WeakReference on first access; after that the lazy value holds the Context
     * strongly for this manager's lifetime.
     */
    private val context: Context? by lazy {
        weakContext.get()
    }

    fun checkIsCanRestInMenstruation(
        targetView: View,
        bean: CourseEveryDayBean,
        dialogConfirmListener: () -> Unit = {}
    ) {
        if (this.context == null) {
            return
        }
        // Hidden before the query so it stays hidden unless every condition passes.
        targetView.visibility = View.INVISIBLE
        // Qualifies only if isRelaxDay is 0, status is neither 2 nor 3, menstrualAdjust is not 1,
        // no course has statuss 1, and canRest is true.
        this.queryMenstruationStatus { canRest ->
            if (bean.isRelaxDay == 0 && bean.status != 2 && bean.status != 3 && bean.menstrualAdjust != 1 && canRest && bean.userTrainCourseList
                    .firstOrNull { it.statuss == 1 } == null
            ) {
                targetView.visibility = View.VISIBLE
                targetView.setOnClickListener {
                    // Confirming runs dialogConfirmListener; cancelling does nothing.
                    ConfirmDialog2(context)
                        .setTitle(context?.getString(R.string.menstruation_start))
                        .setContent(context?.getString(R.string.menstruation_suggest_rest))
                        .setButtonStyle(0)
                        .setConfirmListener(object : ConfirmDialog2.ConfirmDialogListener {
                            override fun onConfirm() {
                                dialogConfirmListener()
                            }

                            override fun onCancel() {}
                        })
                        .show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    fun queryMenstruationStatus(listener: (Boolean) -> Unit) {
        val userId: Int = UserManager.getInstance().userInfo.sex //只有女性会判断
        // Any other value answers false at once, without loading menstrual data.
        if (userId != 2) {
            listener(false)
            return
        }
        // Cleared first so the states are reloaded rather than reused.
        MenstrualSetManager.getInstance().clearCache()
        MenstrualSetManager.getInstance().onCellStatesLoaded {
            // Keyed by DateUtils2.getTimeMillis(Date()) divided by 1000 as an Int; a missing entry
            // gives a null state and therefore false.
            val bean = MenstrualSetManager.getInstance().cellStates[(DateUtils2.getTimeMillis(Date()) / 1000).toInt()]
            val canRest = when (bean?.state) {
                MenstruationConstants.MENSTRUATION_STATE,
                MenstruationConstants.MENSTRUAL_REST_STATE -> {
                    true
                }
                else -> {
                    false
                }
            }
            listener(canRest)
        }
    }
}
