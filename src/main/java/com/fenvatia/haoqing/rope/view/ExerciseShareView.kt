/*
 * Inflates a white share card and fills it with a workout's speed, count, duration, energy, the
 * user's avatar and name, and a result icon. Callers pass the data through setShareData and then
 * call initData. initData reads the stored beans and the current user, and leaves the views
 * unfilled if any of them is missing. The icon is chosen by the share bean's type, and types 4 and
 * 5 also compare the upload bean's duration or count with its target.
 */
package com.fenvatia.haoqing.rope.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DateUtils2
import app.date.DensityUtils
import app.loader.Loader
import app.util7.FontCache
import app.util7.UserInfoUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.rope.bean.ShareUrlBean
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import com.fenvatia.haoqing.ui.view.AvatarView

class ExerciseShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Loader {

    /**
     * Held only for initData. setShareData overwrites both fields, and either may be null.
     */
    private var shareBean: ShareUrlBean? = null
    private var uploadBean: UploadRopeBean? = null

    /**
     * Bound in initViews, which the init block runs, so they exist before initData touches them.
     */
    private lateinit var shareHeadImg: AvatarView
    private lateinit var shareResultImg: ImageView
    private lateinit var shareNameTv: TextView
    private lateinit var shareSpeedTv: TextView
    private lateinit var shareDurationTv: TextView
    private lateinit var shareCountTv: TextView
    private lateinit var shareEnergyTv: TextView

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.dialog_rope_share_exercise, this)
        setBackgroundColor(Color.WHITE)
        // Converts 30dp to pixels for the current screen density.
        setPadding(0, 0, 0, DensityUtils.dip2px(context, 30f))
        shareHeadImg = findViewById(R.id.rope_v1_share_head_img)
        shareResultImg = findViewById(R.id.rope_v1_share_result_img)
        shareNameTv = findViewById(R.id.rope_v1_share_name_tv)
        shareSpeedTv = findViewById(R.id.rope_v1_share_tv_speed)
        shareDurationTv = findViewById(R.id.rope_v1_share_tv_time)
        shareCountTv = findViewById(R.id.rope_v1_share_tv_num)
        shareEnergyTv = findViewById(R.id.rope_v1_share_tv_energy)
        shareSpeedTv.typeface = FontCache.getRegularTypeface(context)
        shareDurationTv.typeface = FontCache.getRegularTypeface(context)
        shareCountTv.typeface = FontCache.getRegularTypeface(context)
        shareEnergyTv.typeface = FontCache.getRegularTypeface(context)
    }

    override fun load() {

    }

    fun setShareData(shareBean: ShareUrlBean?, uploadBean: UploadRopeBean?){
        this.shareBean = shareBean
        this.uploadBean = uploadBean
    }

    override fun initData() {
        // If the user or either bean is missing, this returns before any view is set, so the card
        // keeps its layout defaults.
        val userInfo = UserInfoUtil.getInstance().getCurrentUser() ?: return
        if (uploadBean == null) return
        val shareBean = shareBean ?: return
        shareSpeedTv.text = shareBean.speed.toString()
        shareCountTv.text = shareBean.train.toString()
        shareDurationTv.text = DateUtils2.formatDurationHms(shareBean.duration.toInt())
        shareEnergyTv.text = shareBean.kcal.toString()
        // Placeholder drawable: sex 1 picks the male background, and any other value picks the
        // female one.
        shareHeadImg.loadAvatarBitmap(userInfo.avatarUrl,
            if (userInfo.sex.toInt() == 1) com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
            else com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg)
        shareNameTv.text = shareBean.name
        when(shareBean.type){
            1 -> { shareResultImg.setImageResource(R.drawable.ts_ic_challenge_success) }
            2 -> { shareResultImg.setImageResource(R.drawable.ts_ic_challenge_fail) }
            3 -> { shareResultImg.setImageResource(R.drawable.ts_ic_finish_frequency) }
            // Equality meets the target: duration 300 with targetDuration 300 shows the finish
            // icon, while 299 shows the error icon. The !! relies on the null check above.
            4 -> {
                shareResultImg.setImageResource(
                    if (uploadBean!!.duration >= uploadBean!!.targetDuration) R.drawable.ts_ic_finish_frequency else R.drawable.ts_ic_finish_error
                )
            }
            // Same comparison against the count target. For example, count 120 of targetCount 150
            // shows the error icon.
            5 -> {
                shareResultImg.setImageResource(
                    if (uploadBean!!.count >= uploadBean!!.targetCount) R.drawable.ts_ic_finish_frequency else R.drawable.ts_ic_finish_error
                )
            }
            else -> {
                // Unlisted types fall back to the same finish icon as type 3.
                shareResultImg.setImageResource(R.drawable.ts_ic_finish_frequency)
            }
        }

    }
}
