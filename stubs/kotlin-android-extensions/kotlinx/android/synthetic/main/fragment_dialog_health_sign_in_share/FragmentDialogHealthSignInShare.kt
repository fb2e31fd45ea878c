// Stand-in for the view lookups the removed kotlin-android-extensions build plugin generated for
// layout fragment_dialog_health_sign_in_share (the build runs no such plugin): the views the older
// check-in share dialog HealthSignInShareDialog reads, null once its view is gone, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_dialog_health_sign_in_share

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.healthsignin.share.LongImageView
import kotlinx.android.synthetic.SyntheticViews

val Fragment.imgBtn_health_sign_in_share_close get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_share_close)

val Fragment.imgBtn_health_sign_in_share_wx get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_share_wx)

val Fragment.imgBtn_health_sign_in_share_wx_moment get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_share_wx_moment)

val Fragment.imgBtn_health_sign_in_share_qq get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_share_qq)

val Fragment.imgBtn_health_sign_in_share_weibo get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.imgBtn_health_sign_in_share_weibo)

val Fragment.bimg_long_image get() = SyntheticViews.find<LongImageView>(this, R.id.bimg_long_image)

val Fragment.cv_health_sign_in_share_layout get() = SyntheticViews.find<View>(this, R.id.cv_health_sign_in_share_layout)

val Fragment.pb_health_sign_in_share get() = SyntheticViews.find<ProgressBar>(this, R.id.pb_health_sign_in_share)
