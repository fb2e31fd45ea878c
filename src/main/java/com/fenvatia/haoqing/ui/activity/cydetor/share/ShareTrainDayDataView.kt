/*
 * Builds a shareable card that shows the current user's training totals, today's figures and a
 * cover image that can be cycled. Init inflates the layout, caches the views, reads the current
 * user and fills bgList with five background drawables. initData then puts a default cover at the
 * front of bgList, starts loading it, and binds the header and stats. Each load() call moves
 * bgIndex to the next entry, wrapping around, and fetches it through Fresco. coverDataSource keeps
 * the latest request so that a newer fetch closes the previous one.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ProgressView
import app.util7.FontCache
import app.util7.UserInfoUtil
import app.loader.Loader
import time.format.TimeFormatter
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil

/**
 * 课程分享
 */
class ShareTrainDayDataView(
    context: Context,
    val trainBean: TodayCydeTorBean?,
    private val source: Int,
    val imgUrl: String?
) : ConstraintLayout(context), Loader {
    /**
     * Lazily read screen width, used as the resize width for URL covers.
     */
    private val defCoverWidth by lazy {
        DensityUtils.getScreenWidth(
            context
        )
    }

    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var countTv: TextView
    private lateinit var totalBurnTv: TextView
    private lateinit var progressTv: TextView
    private lateinit var progressView: ProgressView
    private lateinit var burnDayTv: TextView
    private lateinit var timeTv: TextView
    private lateinit var ivCourseCover: ImageDraweeView

    private var userInfo: UserBase? = null

    /**
     * Starts at 0, the default cover that initData shows first, so the first load() moves to index
     * 1.
     */
    private var bgIndex = 0
    /**
     * Mixed list: Int entries are drawable ids and String entries are image URLs, and loadCover
     * handles each type.
     */
    private val bgList by lazy { ArrayList<Any>() }

    /**
     * The cover request in flight, closed when a newer one starts.
     */
    private var coverDataSource: DataSource<CloseableReference<CloseableImage>>? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.view_share_train_day_data, this)
        shareHeader = findViewById(R.id.ym_share_header)
        countTv = findViewById(R.id.tv_train_count_day)
        totalBurnTv = findViewById(R.id.tv_train_count_burn_day)
        progressTv = findViewById(R.id.tv_train_progress)
        progressView = findViewById(R.id.progress_train)
        burnDayTv = findViewById(R.id.tv_train_burn_day)
        timeTv = findViewById(R.id.tv_train_time_day)
        ivCourseCover = findViewById(R.id.iv_course_cover)
        userInfo = UserInfoUtil.getInstance().currentUser
        resetBgList()
    }

    private fun setTypeFaceBold(vararg views: TextView?) {
        for (view in views) {
            if (view == null) continue
            view.typeface = FontCache.getBoldTypeface(context)
        }
    }

    override fun load() {
        if (bgList.isNotEmpty()) {
            // Cyclic step: with six entries (default plus five), index 5 wraps to 0, otherwise the
            // index grows by one, giving 0→1→…→5→0.
            if (bgIndex >= bgList.size - 1) {
                bgIndex = 0
            } else {
                bgIndex++
            }
            if (bgIndex in bgList.indices) {
                val any = bgList[bgIndex]
                if (any is String) {
                    loadCover(any)
                } else if (any is Int) {
                    // The resource is shown at once, then also fetched through the pipeline, whose
                    // result replaces it and closes any fetch still in flight.
                    ivCourseCover.setActualImageResource(any)
                    loadCover(any)
                }
            }
        }
    }

    /**
     * Relies on initViews having run in init, because both steps use the lateinit views and the
     * user read there.
     */
    override fun initData() {
        addDefaultCover()
        bindStats()
    }

    /**
     * 加载封面图
     */
    fun loadCover(cover: Any?) {
        // A null cover is ignored, and a value that is neither String nor Int leaves imageRequest
        // null, so nothing is fetched.
        if (cover == null) return
        val imagePipeline = Fresco.getImagePipeline()
        var imageRequest: ImageRequest? = null
        when (cover) {
            is String -> {
                val uri =
                    Uri.parse(ImageDraweeView.appendResizeParams(cover, defCoverWidth, false))
                imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true).build()
            }
            is Int -> {
                imageRequest =
                    ImageRequestBuilder.newBuilderWithResourceId(cover).setProgressiveRenderingEnabled(true).build()
            }
        }
        if (imageRequest != null) {
            // Closing the older source stops its subscriber from delivering, so a slow earlier
            // fetch cannot overwrite a newer cover.
            coverDataSource?.close()
            val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context)
            coverDataSource = dataSource
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // Any failed fetch falls back to the common default image.
                    ivCourseCover.setActualImageResource(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                }

                override fun onNewResultImpl(bitmap: Bitmap?) {
                    bitmap?.let {
                        // The subscriber's bitmap belongs to a pooled reference that Fresco
                        // releases after this callback, so a copy is kept, using ARGB_8888 when
                        // the config is unknown.
                        ivCourseCover.setImageBitmap(it.copy(it.config ?: Bitmap.Config.ARGB_8888, false))
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance())
        }
    }


    private fun resetBgList() {
        bgList.clear()
        bgList.add(R.drawable.ym_share_sport_plan_bg_1)
        bgList.add(R.drawable.ym_share_sport_plan_bg_2)
        bgList.add(R.drawable.ym_share_sport_plan_bg_3)
        bgList.add(R.drawable.ym_share_sport_plan_bg_4)
        bgList.add(R.drawable.ym_share_sport_plan_bg_5)
    }

    private fun addDefaultCover() {
        // With source 4 the passed image URL is the cover, and a null or blank URL makes the
        // default drawable the stored first entry instead.
        if (source == 4) {
            loadCover(imgUrl)
            val cover: Any = if (imgUrl.isNullOrBlank()) {
                com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
            } else {
                imgUrl
            }
            // Inserting at index 0 keeps bgIndex 0 matched to the cover already being shown.
            bgList.add(0, cover)
        } else {
            // Sex 1 picks the male background; any other value, or no user, picks the female one.
            val coverRes: Int = if (userInfo != null && userInfo!!.sex == 1.toShort()) {
                R.drawable.ym_share_sport_plan_bg_male
            } else {
                R.drawable.ym_share_sport_plan_bg_female
            }
            loadCover(coverRes)
            bgList.add(0, coverRes)
        }
    }


    private fun bindStats() {
        setTypeFaceBold(timeTv, burnDayTv, countTv, totalBurnTv)
        // A missing or empty avatar URL becomes an empty string for the header.
        val userAvatar =
            if (StringUtil.isNullOrEmpty(userInfo?.avatarUrl)) "" else userInfo?.avatarUrl ?: ""
        // Same sex rule as the cover choice, here picking the header background.
        val headerRes = if (userInfo != null && userInfo!!.sex == "1".toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        val userName = userInfo?.realName ?: ""
        shareHeader.bind(
            headerRes,
            userAvatar,
            userName,
            DateUtils2.getTodayDotDate()
        )
        // With no trainBean, or with missing sub-data, the matching views keep their layout
        // defaults.
        trainBean?.let {
            it.userTrainSumData?.let { sumData ->
                countTv.text = sumData.trainCount.toString()
                totalBurnTv.text = NumberUtils.roundIntToInt(sumData.fatBurningCount).toString()

                val format = context.getString(R.string.sport_plan_finish_rate_day)
                // Format args are finished days then planned days, e.g. 3 and 10 for a ten-day
                // plan with three days done.
                val progress = String.format(format, sumData.finishDayCount, it.trainDay)
                progressTv.text = progress

                // A planned day count of zero or less becomes a max of 1, so the bar gets a
                // positive max, e.g. trainDay 0 with 0 finished draws 0 of 1.
                val maxValue: Long = if (it.trainDay <= 0) 1 else it.trainDay.toLong()
                val progressValue = sumData.finishDayCount.toLong()
                progressView.setMaxValue(maxValue).setProgressValue(progressValue).initPaint()

            }
            it.userTrainTodayData?.let { today ->
                timeTv.text = TimeFormatter.formatMinutes(today.todayTrainTimeCount)
                burnDayTv.text = NumberUtils.roundIntToInt(today.todayFatBurningCount).toString()
            }
        }
    }
}
