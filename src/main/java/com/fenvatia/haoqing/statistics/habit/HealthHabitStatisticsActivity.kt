/*
 * Shows a habit statistics view for a date taken from the launching intent and lets the user share
 * it as an image. The title bar's right icon calls shareStatistics, which captures the view into a
 * bitmap using the matrix from createScaleMatrix and subscribes to the result. The observer's
 * onStart switches the view into its share layout before capture, and onNext and onError both
 * restore it. On success the bitmap and sharePath go into a share config that ShareLauncher then
 * shows.
 */
package com.fenvatia.haoqing.statistics.habit

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.statistics.databinding.ActivityHealthHabitStatisticsBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import app.util2.ShareImageUtil
import app.util7.StatusBarUtils
import app.ui.setThrottledClickListener
import app.share2.ShareLauncher
import app.share4.ViewBitmapCapture

@Route(path = "/statistics/activity/habit")
class HealthHabitStatisticsActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthHabitStatisticsBinding>() {

    companion object {
        const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
    }

    /**
     * Callers must put a CustomDate under KEY_CUSTOM_DATE; the non-null cast throws on first
     * access if the extra is missing or of another type.
     */
    private val customDate by lazy {
        intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate
    }

    /**
     * Lazy, so the file path is built once, on the first share.
     */
    private val sharePath by lazy {
        ShareImageUtil.createCustomPicPath(this, "shareHabitStatisticsPic.png")
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
    }

    private fun initView() {

        initTitleBar()
        binding.habitStatisticsView.setDate(customDate,0)
    }

    @SuppressLint("CheckResult")
    private fun shareStatistics() {
        // 创建 Bitmap
        ViewBitmapCapture().captureBitmap(binding.habitStatisticsView, createScaleMatrix())
            .subscribe(object : SimpleDisposableObserver<Bitmap>(this) {
                // Restores the on-screen layout before handing the bitmap on, so the screen looks
                // normal behind the share sheet.
                override fun onNext(bitmap: Bitmap) {
                    super.onNext(bitmap)
                    hideLoadDialog()
                    binding.habitStatisticsView.setNavigationVisible(true)
                    binding.habitStatisticsView.setShareHeaderVisible(false)

                    val keyboardConfig = YMShareKeyboardConfig(
                        true,
                        true
                    )
                    val shareModuleBean = ShareModuleBean(
                        20,
                        "\u4e60\u60ef\u65e5\u5386",
                        "\u4e60\u60ef\u65e5\u5386"
                    )

                    val shareConfig = YMShareConfig.Builder(
                        this@HealthHabitStatisticsActivity,
                        2,
                        shareModuleBean,
                        ShareCategoryEnum.IMAGE_SHOW,
                        PublishTypeEnum.HABIT,
                        keyboardConfig
                    )
                        .withImagePath(sharePath)
                        .withShareBitmap(bitmap)
                        .withHQCommunityRamMode(14)
                        .build()
                    ShareLauncher(
                        this@HealthHabitStatisticsActivity,
                        supportFragmentManager,
                        shareConfig
                    ).showShare()
                }

                // A failed capture undoes the same three changes as onNext, so the loading dialog
                // and share header are cleared on failure too.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoadDialog()
                    binding.habitStatisticsView.setNavigationVisible(true)
                    binding.habitStatisticsView.setShareHeaderVisible(false)
                }

                // Runs before capture: hiding navigation and showing the share header here means
                // the bitmap shows the header and not the navigation.
                override fun onStart() {
                    super.onStart()
                    showLoadDialog(false)
                    binding.habitStatisticsView.setNavigationVisible(false)
                    binding.habitStatisticsView.setShareHeaderVisible(true)
                }
            })

    }


    fun initTitleBar() {
        binding.run {
            // 设置分享按钮
            titleLayout.setRightShowMode(4)
            titleLayout.getRightImgMore().run {
                background = null
                setImageResource(
                    com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_2
                )

                // Throttled so a burst of taps starts fewer captures and share sheets.
                setThrottledClickListener {
                    shareStatistics()
                }
            }

        }
    }

    /**
     * Scales both axes by 0.8 about the origin; for example, a 1000 by 2000 pixel area maps to 800
     * by 1600.
     */
    private fun createScaleMatrix(): Matrix {
        val matrix = Matrix()
        val x: Float = 0.8f
        val y: Float = 0.8f
        matrix.postScale(x, y)
        return matrix
    }
}
