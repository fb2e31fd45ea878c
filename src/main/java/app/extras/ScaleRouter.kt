/*
 * Builds navigation requests for the scale screens through the router held by ArouterHolder, one
 * opener per destination path. Each opener builds a path constant and calls navigation with the
 * given Context. Only openBodyDetail and openNewWeightHistory attach a Bundle of extras. The
 * JvmName annotation exposes these top-level functions to Java as static methods of ScaleRouter.
 */
@file:JvmName("ScaleRouter")

package app.extras

import android.content.Context
import android.os.Bundle
import router.ArouterHolder
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo

/**
 * Router paths are plain strings, so each must match, character for character, the path registered
 * by its destination screen.
 */
const val SCALE_MAIN = "/scale/activity/scalemain"
const val SCALE_SEARCH = "/scale/activity/scalesearch"
const val SCALE_OLD_SEARCH = "/scale/activity/scaleoldsearch"
const val FAMILY_MEMBER = "/scale/activity/familymember"
const val BODY_DETAIL = "/scale/activity/bodydetail"

const val WEEK_REPORT_HISTORY = "/scale/activity/weekreport_history"

const val SCALE_WEIGHT_HISTORY = "/scale/activity/weighthistory"

const val SCALE_NEW_WEIGHT_HISTORY = "/scale/activity/newweighthistory"

const val WEIGHT_SUMMARY_LINE = "/scale/activity/weightsummaryline"

/**
 * Packs four extras under the keys "from_activity", "weightChart", "lastWeight" and "timeString",
 * which the body detail screen must read back by the same names. A null argument is still put
 * under its key, with a null value.
 */
fun openBodyDetail(context: Context, fromActivity: String?, weightChart: WeightChart?, weightInfo: WeightInfo?, timeFormatStr: String?) {
    val bundle = Bundle().apply {
        putString("from_activity", fromActivity)
        // The chart and the weight info travel as Serializable, so their classes must stay
        // serializable for this bundle to work.
        putSerializable("weightChart", weightChart)
        putSerializable("lastWeight", weightInfo)
        putString("timeString", timeFormatStr)
    }
    ArouterHolder.getRouter()
        .build(BODY_DETAIL)
        .with(bundle)
        .navigation(context)
}

fun openScaleSearch(context: Context) {
    ArouterHolder.getRouter()
        .build(SCALE_SEARCH)
        .navigation(context)
}

fun openFamilyMember(context: Context) {
    ArouterHolder.getRouter()
        .build(FAMILY_MEMBER)
        .navigation(context)
}

fun openScaleMain(context: Context) {
    ArouterHolder.getRouter()
        .build(SCALE_MAIN)
        .navigation(context)
}

fun openScaleOldSearch(context: Context) {
    ArouterHolder.getRouter()
        .build(SCALE_OLD_SEARCH)
        .navigation(context)
}

fun openWeekReportHistory(context: Context) {
    ArouterHolder.getRouter()
        .build(WEEK_REPORT_HISTORY)
        .navigation(context)
}

/**
 * The bundle defaults to null, so callers with no extras can pass only the Context.
 */
fun openNewWeightHistory(context: Context, bundle: Bundle? = null) {
    ArouterHolder.getRouter()
        .build(SCALE_NEW_WEIGHT_HISTORY)
        .with(bundle)
        .navigation(context)
}

/**
 * Routes to WEIGHT_SUMMARY_LINE and sends no extras.
 */
fun openZalvaDexLine(context: Context) {
    ArouterHolder.getRouter()
        .build(WEIGHT_SUMMARY_LINE)
        .navigation(context)
}
