/*
 * Builds a shareable card with a user's training summary for the day and a cover background that
 * can be cycled. The constructor inflates the layout, reads the current user and seeds five plan
 * backgrounds. initData then puts the first cover at index 0 of that list and fills the text and
 * progress views from trainBean. nextBackground steps through the list in a ring, and each step
 * goes through loadCover, which keeps only the latest Fresco request open and updates the image
 * view on the UI thread.
 */
package com.fenvatia.scale.ui.activity.cydetor.share

import android.annotation.SuppressLint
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
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.logic.bean.UserBase
import app.loader.Loader as ShareView
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.ProgressView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils

/**
 * 功能描述 分享当日训练数据的视图
 */
@SuppressLint("ViewConstructor")
class ShareTrainDayDataView(
    context: Context,
    val trainBean: TodayCydeTorBean?,
    private val trainOrigin: Int,
    val imgUrl: String?
) : ConstraintLayout(context), ShareView {

    /**
     * All view fields are bound in initViews during construction, so they are ready before any
     * other method runs.
     */
    private lateinit var mShareHeader: YMShareHeaderView
    private lateinit var countTv: TextView
    private lateinit var totalBurnTv: TextView
    private lateinit var progressTv: TextView
    private lateinit var progressView: ProgressView
    private lateinit var burnDayTv: TextView

    private lateinit var timeTv: TextView
    private lateinit var ivCourseCover: ImageDraweeView

    /**
     * Read once in initViews; when it is null, every sex check picks the female drawables and the
     * name falls back to an empty string.
     */
    private var userBase: UserBase? = null

    /**
     * Holds drawable resource Ints and URL Strings side by side; loadCover and nextBackground
     * branch on the runtime type.
     */
    private val bgList: ArrayList<Any> by lazy {
        ArrayList()
    }

    /**
     * Index of the shown background; 0 is the cover that initBackground inserts at the front.
     */
    private var curPosition = 0

    /**
     * The cover request in flight, closed when a newer one starts.
     */
    private var coverDataSource: DataSource<CloseableReference<CloseableImage>>? = null

    init {
        initViews()
    }

    /**
     * Accepts a URL String, requested resized to screen width, or a drawable resource Int; null or
     * any other type returns early and leaves the previous request running.
     */
    private fun loadCover(o: Any?) {
        if (o == null) return
        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest = when (o) {
            is String -> ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.buildResizeUrl(o, defCoverWidth, false)))
                .setProgressiveRenderingEnabled(true).build()
            is Int -> ImageRequestBuilder.newBuilderWithResourceId(o).setProgressiveRenderingEnabled(true).build()
            else -> null
        }
        if (imageRequest == null) return
        // The earlier request is closed first, so an older image cannot arrive after the newer
        // one.
        coverDataSource?.close()
        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, context)
        coverDataSource = dataSource
        // Callbacks run on the UI-thread executor, so the view is touched directly.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                // Any failed load, whether URL or resource, falls back to the default cover.
                ivCourseCover.setActualImageResource(R.drawable.hotgroup_img_default)
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null) {
                    // The pipeline's bitmap is only valid inside this callback, so a copy is kept;
                    // a null config falls back to ARGB_8888.
                    ivCourseCover.setImageBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                }
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Target width for resized cover URLs, measured on first use.
     */
    private val defCoverWidth by lazy {
        DensityUtil2.getScreenWidth()
    }

    private fun setTypeFaceBold(vararg targetTv: TextView?) {
        targetTv.forEach {
            it?.typeface = FontUtil.getBoldTypeface(context)
        }
    }

    /**
     * Clears the list first, so a repeat call does not duplicate the five plan backgrounds.
     */
    private fun fillBgList() {
        bgList.clear()
        bgList.add(R.drawable.ym_share_sport_plan_bg_1)
        bgList.add(R.drawable.ym_share_sport_plan_bg_2)
        bgList.add(R.drawable.ym_share_sport_plan_bg_3)
        bgList.add(R.drawable.ym_share_sport_plan_bg_4)
        bgList.add(R.drawable.ym_share_sport_plan_bg_5)
    }

    private fun initBackground() {
        // When trainOrigin is 4, the URL is loaded as given, while the list entry for a null or
        // blank URL is the default drawable.
        if (trainOrigin == 4) {
            loadCover(imgUrl)
            val drawable = if (imgUrl.isNullOrBlank()) {
                R.drawable.hotgroup_img_default
            } else {
                imgUrl
            }

            // Inserting at index 0 matches curPosition 0, so the first nextBackground moves on to
            // the first plan background.
            bgList.add(0, drawable!!)
        } else {
            // Only sex 1 selects the male background; a null user or any other value gets the
            // female one.
            val sex = userBase?.sex == "1".toShort()
            val drawable = if (sex) {
                R.drawable.ym_share_sport_plan_bg_male
            } else {
                R.drawable.ym_share_sport_plan_bg_female
            }
            loadCover(drawable)
            bgList.add(0, drawable)
        }
    }

    private fun initViews() {
        inflate(context, R.layout.view_share_train_day_data, this)
        mShareHeader = findViewById(R.id.ym_share_header)
        countTv = findViewById(R.id.tv_train_count_day)
        totalBurnTv = findViewById(R.id.tv_train_count_burn_day)
        progressTv = findViewById(R.id.tv_train_progress)
        progressView = findViewById(R.id.progress_train)
        burnDayTv = findViewById(R.id.tv_train_burn_day)
        timeTv = findViewById(R.id.tv_train_time_day)
        ivCourseCover = findViewById(R.id.iv_course_cover)

        userBase = UserManager.getInstance().userInfo
        fillBgList()
    }

    /**
     * Wraps from the last index back to 0. With the cover plus five plan backgrounds, curPosition
     * 5 becomes 0, and any lower value advances by one.
     */
    override fun nextBackground() {
        if (bgList.isEmpty()) {
            return
        }
        if (curPosition >= bgList.size - 1) {
            curPosition = 0
        } else {
            curPosition++
        }
        if (curPosition in 0 until bgList.size) {
            when (val o = bgList[curPosition]) {
                is String -> loadCover(o)
                is Int -> {
                    // A resource is shown immediately and then also requested through loadCover;
                    // URL entries wait for the request.
                    ivCourseCover.setActualImageResource(o)
                    loadCover(o)
                }
            }
        }
    }

    /**
     * Puts the cover into bgList before binding the text; each call inserts one more cover at
     * index 0.
     */
    override fun initData() {
        initBackground()
        bindData()
    }

    @SuppressLint("SetTextI18n")
    fun bindData() {
        setTypeFaceBold(timeTv, burnDayTv, countTv, totalBurnTv)

        // A missing avatar URL becomes an empty string; userIcon is chosen by sex and passed
        // alongside it.
        val picUrl = if (!StringUtils.isEmpty(userBase?.avatarUrl)) {
            userBase?.avatarUrl ?: ""
        } else {
            ""
        }
        val userIcon = if (userBase?.sex == "1".toShort()) {
            R.drawable.setting_male_bg
        } else {
            R.drawable.setting_female_bg
        }

        mShareHeader.setShareInfo(userIcon, picUrl, userBase?.realName ?: "", DateUtils2.getCurrentDate())

        // Without trainBean, or without either nested part, the matching views keep what the
        // layout gives them.
        trainBean?.let { cydeTorBean ->
            cydeTorBean.userTrainSumData?.let {
                countTv.text = it.trainCount.toString()
                totalBurnTv.text = NumberUtils.formatValue(it.fatBurningCount).toString()

                val progressText =
                    String.format(
                        context.getString(R.string.sport_plan_finish_rate_day),
                        it.finishDayCount,
                        cydeTorBean.trainDay
                    )
                progressTv.text = progressText
                // Keeps the bar's maximum at least 1. For example, trainDay 0 with 0 finished days
                // gives max 1 and current 0, while the text above still prints the raw trainDay.
                val planDay: Long = if (cydeTorBean.trainDay <= 0) {
                    1
                } else {
                    cydeTorBean.trainDay.toLong()
                }
                progressView.setMaxValue(planDay)
                    .setCurrentValue(it.finishDayCount.toLong())
                    .reset()
            }

            cydeTorBean.userTrainTodayData?.let {
                // Today's time and fat-burning values fill the per-day views; the summary part
                // above fills the totals.
                timeTv.text = SportFormatter.formatTrainTime(it.todayTrainTimeCount)
                burnDayTv.text = NumberUtils.formatValue(it.todayFatBurningCount).toString()
            }
        }
    }
}
