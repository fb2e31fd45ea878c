/*
 * Builds a white share card for a jump-rope result and inflates its layout and fonts in the
 * constructor. setShareData must be called before initData. initData fills in speed, count,
 * duration, calories, name and avatar from the share bean and picks a result image by its type;
 * types 4 and 5 compare against targets in the upload bean. If the user base or either bean is
 * null, initData returns early and the views keep their layout defaults.
 */
package com.fenvatia.scale.rope.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.UserManager
import app.loader.Loader as ShareView
import com.fenvatia.scale.rope.bean.ShareUrlBean
import com.fenvatia.scale.rope.bean.UploadRopeBean
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil

class ExerciseShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShareView {

    private lateinit var shareHeadImg: AvatarView
    private lateinit var shareNameTv: TextView
    private lateinit var shareResultImg: ImageView
    private lateinit var shareSpeedTv: TextView
    private lateinit var shareDurationTv: TextView
    private lateinit var shareCountTv: TextView
    private lateinit var shareEnergyTv: TextView

    private var shareUrlBean: ShareUrlBean? = null
    private var uploadRopeBean: UploadRopeBean? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflates into this view itself, so the findViewById calls below find its own children.
        // They must run before any lateinit field is read.
        inflate(context, R.layout.dialog_rope_share_exercise, this)

        setBackgroundColor(Color.WHITE)
        // Adds bottom padding only: 30 dp, converted to pixels for the screen density.
        setPadding(0, 0, 0, DensityUtil.dip2px(context, 30f))

        shareHeadImg = findViewById(R.id.rope_v1_share_head_img)
        shareResultImg = findViewById(R.id.rope_v1_share_result_img)
        shareNameTv = findViewById(R.id.rope_v1_share_name_tv)

        shareSpeedTv = findViewById(R.id.rope_v1_share_tv_speed)
        shareDurationTv = findViewById(R.id.rope_v1_share_tv_time)
        shareCountTv = findViewById(R.id.rope_v1_share_tv_num)
        shareEnergyTv = findViewById(R.id.rope_v1_share_tv_energy)

        shareSpeedTv.typeface = FontUtils.getTypeface(context)
        shareDurationTv.typeface = FontUtils.getTypeface(context)
        shareCountTv.typeface = FontUtils.getTypeface(context)
        shareEnergyTv.typeface = FontUtils.getTypeface(context)
    }

    override fun initData() {
        val userBase = UserManager.getInstance().userBase ?: return
        if (uploadRopeBean == null) {
            return
        }
        val shareBean = shareUrlBean ?: return

        shareSpeedTv.text = shareBean.speed.toString()
        shareCountTv.text = shareBean.train.toString()
        shareDurationTv.text = DateUtils2.formatDuration(shareBean.duration)
        shareEnergyTv.text = shareBean.kcal.toString()

        // The fallback image depends on sex: 1 uses the male background, and any other value uses
        // the female one.
        shareHeadImg.loadAvatarUrl(
            userBase.avatarUrl,
            (if (userBase.sex == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg)
        )

        shareNameTv.text = shareBean.name

        // Types 1 and 2 map directly to the success or failure image. Types 4 and 5 compare the
        // upload bean with its own target, and reaching the target exactly counts as done. For
        // example, type 5 with count 120 and targetCount 100 shows the finish-frequency image,
        // while count 80 shows the finish-error image. Any other type shows finish-frequency.
        when (shareBean.type) {
            1 -> shareResultImg.setImageResource(R.drawable.ts_ic_challenge_success)
            2 -> shareResultImg.setImageResource(R.drawable.ts_ic_challenge_fail)
            4 -> {
                shareResultImg.setImageResource(
                    if (uploadRopeBean!!.duration >= uploadRopeBean!!.targetDuration)
                        R.drawable.ts_ic_finish_frequency else R.drawable.ts_ic_finish_error)
            }
            5 -> {
                shareResultImg.setImageResource(
                    if (uploadRopeBean!!.count >= uploadRopeBean!!.targetCount)
                        R.drawable.ts_ic_finish_frequency else R.drawable.ts_ic_finish_error)
            }
            else -> {
                shareResultImg.setImageResource(R.drawable.ts_ic_finish_frequency)
            }
        }
    }

    fun setShareData(shareBean: ShareUrlBean?, uploadBean: UploadRopeBean?) {
        this.shareUrlBean = shareBean
        this.uploadRopeBean = uploadBean
    }

    override fun load() {}
}
