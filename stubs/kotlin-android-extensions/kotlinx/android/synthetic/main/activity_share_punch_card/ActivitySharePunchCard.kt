// Stand-in for the view lookups the removed kotlin-android-extensions build plugin generated for
// layout activity_share_punch_card (the build runs no such plugin): the views the older punch card
// share page ShareHealthPunchCardActivity reads.
package kotlinx.android.synthetic.main.activity_share_punch_card

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView
import com.fenvatia.haoqing.health.view.NutrientProgressView
import com.fenvatia.haoqing.running.activity.share.RunShareTabLayout
import com.fenvatia.haoqing.ui.view.AvatarView
import com.fenvatia.scale.R
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read calls findViewById again, whereas the plugin's lookups for an activity kept found
 * views in a per-activity cache; this stub keeps no cache.
 */
val Activity.tab_layout get() = SyntheticViews.find<RunShareTabLayout>(this, R.id.tab_layout)

val Activity.close_space get() = SyntheticViews.find<View>(this, R.id.close_space)

val Activity.close_layout get() = SyntheticViews.find<View>(this, R.id.close_layout)

val Activity.diet_view get() = SyntheticViews.find<LinearLayout>(this, R.id.diet_view)

val Activity.iv_user_cover get() = SyntheticViews.find<AvatarView>(this, R.id.iv_user_cover)

val Activity.tv_user_name get() = SyntheticViews.find<TextView>(this, R.id.tv_user_name)

val Activity.tv_punch_time get() = SyntheticViews.find<TextView>(this, R.id.tv_punch_time)

val Activity.group_full_share get() = SyntheticViews.find<LinearLayout>(this, R.id.group_full_share)

val Activity.calorie_progress get() = SyntheticViews.find<HealthCaloryProgressView>(this, R.id.calorie_progress)

val Activity.tv_residue_calorie get() = SyntheticViews.find<TextView>(this, R.id.tv_residue_calorie)

val Activity.tv_calorie_tips get() = SyntheticViews.find<TextView>(this, R.id.tv_calorie_tips)

val Activity.tv_recommend_calorie_tips get() = SyntheticViews.find<TextView>(this, R.id.tv_recommend_calorie_tips)

val Activity.tv_food_calorie get() = SyntheticViews.find<TextView>(this, R.id.tv_food_calorie)

val Activity.tv_sport_calorie get() = SyntheticViews.find<TextView>(this, R.id.tv_sport_calorie)

val Activity.nutrient_carb get() = SyntheticViews.find<NutrientProgressView>(this, R.id.nutrient_carb)

val Activity.nutrient_protein get() = SyntheticViews.find<NutrientProgressView>(this, R.id.nutrient_protein)

val Activity.nutrient_fat get() = SyntheticViews.find<NutrientProgressView>(this, R.id.nutrient_fat)

val Activity.rv_punch_info get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_punch_info)

val Activity.rv_note_view get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_note_view)

val Activity.layout_share get() = SyntheticViews.find<LinearLayout>(this, R.id.layout_share)
