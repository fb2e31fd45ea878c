// Stand-in for the view lookups the removed kotlin-android-extensions build plugin generated for
// layout fragment_health_sign_in (the build runs no such plugin): the views the older check-in page
// HealthSignInFragment reads, null once its view is gone, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_health_sign_in

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.rv_health_sign_in_list get() = SyntheticViews.find<RecyclerView>(this, R.id.rv_health_sign_in_list)

val Fragment.fl_health_sign_in_calendar_bg_mask get() = SyntheticViews.find<FrameLayout>(this, R.id.fl_health_sign_in_calendar_bg_mask)

val Fragment.pb_health_sign_in_progress get() = SyntheticViews.find<ProgressBar>(this, R.id.pb_health_sign_in_progress)

val Fragment.imgBtn_health_sign_in_diet_analysis get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_diet_analysis)
