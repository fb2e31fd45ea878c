/*
 * Displays habit statistics for a date passed in the launching intent and lets the user share them
 * as an image. The title bar's share button starts a capture of the statistics view with an 80%
 * scale matrix. While the capture runs, a loading dialog is shown and the view is told the capture
 * is unfinished, and both are undone on success or error. On success, the bitmap and a file path
 * go into an image share dialog. This screen has no presenter.
 */
package com.fenvatia.scale.ui.activity.health.habit

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.widget.LinearLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityHealthHabitStatisticsBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DensityUtil
import unnamed.ViewBitmapCapturer

class HealthHabitStatisticsActivity :
    BaseMVPViewBindingActivity<Nothing, ActivityHealthHabitStatisticsBinding>() {
    /**
     * The path is resolved only once, on first access, and uses a fixed file name.
     */
    private val imgPath: String by lazy {
        FileUtils.getFilePath(this, "shareHabitStatisticsPic.png")
    }

    companion object {
        const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
    }

    /**
     * Read lazily when initView first uses it. Launchers must put a serializable CustomDate under
     * KEY_CUSTOM_DATE, or the cast throws.
     */
    private val customDate: CustomDate by lazy {
        intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        initView()
    }

    /**
     * Shrinks both axes to 80%; for example, 1000 by 2000 becomes 800 by 1600. The matrix is
     * passed to the capturer together with the view.
     */
    private fun createScaleMatrix(): Matrix {
        val matrix = Matrix()
        matrix.postScale(0.8f, 0.8f)
        return matrix
    }

    /**
     * Puts the title bar's right slot into mode 4 and restyles its image as a 22dp share icon with
     * a 10dp right margin. The cast requires the icon's parent to be a LinearLayout.
     */
    private fun initShareButton() {
        binding.titleLayout.setRightShowMode(4)
        val rightImgMore = binding.titleLayout.rightImgMore
        rightImgMore.background = null
        rightImgMore.setImageResource(R.drawable.common_nav_share_2)
        var layoutParams = rightImgMore.layoutParams
        layoutParams = layoutParams as LinearLayout.LayoutParams
        layoutParams.width = DensityUtil.dip2px(this, 22f)
        layoutParams.height = DensityUtil.dip2px(this, 22f)
        layoutParams.rightMargin = DensityUtil.dip2px(this, 10f)
        rightImgMore.layoutParams = layoutParams
        rightImgMore.click {
            shareStatistics()
        }
    }

    private fun shareStatistics() {
        ViewBitmapCapturer().capture(binding.habitStatisticsView, createScaleMatrix())
            .subscribe(object : ContextSubscriber<Bitmap>(this) {
                override fun onPrepare() {
                    super.onPrepare()
                    showLoadDialog(false)
                    // Marks the view as mid-capture before the bitmap is produced. Both onNext and
                    // onError set this back to true.
                    binding.habitStatisticsView.setCaptureFinished(false)
                }

                override fun onNext(t: Bitmap) {
                    super.onNext(t)
                    hideLoadDialog()
                    binding.habitStatisticsView.setCaptureFinished(true)
                    // These are fixed share settings, identical on every share.
                    val keyboardConfig = YMShareKeyboardConfig(true, true)
                    val bean = ShareModuleBean(20, "习惯日历", "习惯日历")
                    ShareDialog(
                        this@HealthHabitStatisticsActivity,
                        supportFragmentManager,
                        YMShareConfig.Builder(
                            this@HealthHabitStatisticsActivity, 2,
                            bean,
                            ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.HABIT,
                            keyboardConfig
                        )
                            .withImagePath(imgPath)
                            .withShareBitmap(t)
                            .withShareHQCommunityRamMode(14)
                            .build()
                    ).showShare()
                }

                // A failure only clears the loading and capture state, and no share dialog opens.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoadDialog()
                    binding.habitStatisticsView.setCaptureFinished(true)
                }
            })
    }

    private fun initView() {
        initShareButton()
        // The date comes from the intent, and the second argument is always 0.
        binding.habitStatisticsView.setCustomDate(customDate, 0)
    }

    /**
     * With a Nothing? type, null is the only value this can return.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

}
