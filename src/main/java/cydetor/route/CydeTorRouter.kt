/*
 * Builds router navigation requests for the train home and train detail screens, packing each
 * screen's arguments into a Bundle that is attached to the postcard before navigating.
 */
package cydetor.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import router.ArouterHolder

const val TRAIN_HOME_PATH = "/customtrainmodule/activity/trainhome"
const val TRAIN_DETAIL_PATH = "/customtrainmodule/activity/traindetail"

object CydeTorRouter {
@JvmStatic
@JvmOverloads
fun openTrainHome(context: Context, planTypeName: String? = null) {
    val bundle = Bundle().apply {
        // A null plan type name is stored as a null string value under this key.
        putString("key_train_plan_type_name", planTypeName)
    }
    val postcard = ArouterHolder.getInstance().build(TRAIN_HOME_PATH).with(bundle)
    // Starting an activity from a context that is not an Activity, such as the application
    // context, requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
    if (context !is Activity) {
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    postcard.navigation(context)
}

/** The train home opened for a plan type name (null: the current plan). */
@JvmStatic
@JvmOverloads
fun openTrainHomeWithType(context: Context, planTypeName: String? = null) = openTrainHome(context, planTypeName)

@JvmStatic
fun openTrainDetail(context: Context, courseIndex: Int, list: ArrayList<CourseInfoBean>?,
                    fromVelroNo: Boolean, fromHealthPunchHome: Boolean, fromSpecialPlan: Boolean, isAIAgent: Boolean, type: Int) {
    val bundle = Bundle().apply {
        putInt("COURSE_INDEX", courseIndex)
        // fromVelroNo is stored under the FROM_WEIGHT_TARGET key, so that is the key to read it
        // back by.
        putBoolean("FROM_WEIGHT_TARGET", fromVelroNo)
        putBoolean("FROM_HEALTH_PUNCH_HOME", fromHealthPunchHome)
        putBoolean("FROM_AI_AGENT", isAIAgent)
        putBoolean("KEY_FROM_SPECIAL_PLAN", fromSpecialPlan)
        putSerializable("TRAIN_COURSE_LIST", list)
        putInt("key_train_plan_type", type)
    }
    ArouterHolder.getInstance().build(TRAIN_DETAIL_PATH).with(bundle).navigation(context)
}
}
