/*
 * Binds a feedback header row: the content, type, module, time and status texts, plus a row of
 * image thumbnails loaded through Fresco that open an image browser on tap. Tapping iv_open flips
 * the item's expanded flag and redraws the row. convert then either shows the full text and
 * animates the image row open, or limits the text to one line and animates it shut. Each animation
 * runs fade, height and icon rotation together for 300 ms. The expand icon is shown only when the
 * text is wider than its view or there are images, checked after layout via post.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.TextMeasureUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ImagesBrowseView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.EnumDateFormatter

import java.util.ArrayList
import java.util.Date

/**
 * Keeps no per-row state of its own; the expanded flag lives in each FeedbackChatItem2, so a
 * recycled holder gets the right state again in convert.
 */
class FeedbackChatHeadItemBinder  : BaseItemBinder<FeedbackChatItem2, BaseViewHolder>() {

    /**
     * 比较view的宽度和文字长度的差异，和图片个数，决定是否给箭头
     */
    private fun toggleExpandIcon(
        contentView: TextView,
        contentText: String,
        imgList: ArrayList<String>?,
        expandIcon: ImageView?
    ) {
        // Compares the view's measured width with the width of the whole text drawn on one line;
        // for example a 300 px view holding text that measures 450 px shows the icon. Measured
        // width is only meaningful after layout, which is why the caller posts this.
        if (contentView.measuredWidth < TextMeasureUtils.measureText(contentText, contentView.paint)) {
            // view长度小于文字长度
            expandIcon?.visibility = View.VISIBLE
        } else if (imgList != null && imgList.isNotEmpty()) {
            // 有图片
            expandIcon?.visibility = View.VISIBLE
        } else {
            expandIcon?.visibility = View.GONE
        }
    }

    /**
     * 折叠动画
     */
    private fun collapseView(targetView: View?, expandIcon: View?) {
        // Both views are needed; if either is missing no animation runs and the target keeps its
        // current size and visibility.
        targetView ?: return
        expandIcon ?: return

        // Shrinks from the current measured height; for example 72 px goes down to 0 over 300 ms.
        val originalHeight = targetView.measuredHeight
        val layoutParams: ViewGroup.LayoutParams = targetView.getLayoutParams()

        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
        alphaAnimator.duration = 300 // 动画时长，可根据需要调整

        val iconAnimator = ObjectAnimator.ofFloat(expandIcon, "rotation", 0f, 180f)
        iconAnimator.duration = 300 // 动画时长，可根据需要调整

        val heightAnimator = ValueAnimator.ofInt(originalHeight, 0)
        heightAnimator.duration = 300 // 动画时长，可根据需要调整
        heightAnimator.addUpdateListener { animation ->
            layoutParams.height = animation.animatedValue as Int
            targetView.setLayoutParams(layoutParams)
        }

        heightAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hiding only at the end lets the shrink and fade play out first; expandView makes
                // the view visible again when its animation starts.
                targetView.visibility = View.GONE // 设置为 GONE
            }
        })

        val animatorSet = AnimatorSet()
        // All three animators share the 300 ms duration, so fade, shrink and icon rotation finish
        // together.
        animatorSet.playTogether(alphaAnimator, heightAnimator, iconAnimator)
        animatorSet.start()
    }

    /**
     * 展开动画
     */
    private fun expandView(targetView: View?, expandIcon: View?) {
        targetView ?: return
        expandIcon ?: return

        // 测量 View 的最终高度
        targetView.measure(0, 0)
        // The height is read before the layout params are set to 0, so the animation's end value
        // is the content's own height.
        val targetHeight = targetView.measuredHeight

        // 获取 View 的 LayoutParams
        val layoutParams: ViewGroup.LayoutParams = targetView.getLayoutParams()
        // 方法开始时初始化高度
        layoutParams.height = 0
        // Starting at 0 keeps the first frame from showing the view at full height before it
        // grows.
        targetView.setLayoutParams(layoutParams)

        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        alphaAnimator.duration = 300 // 动画时长，可根据需要调整

        val iconAnimator = ObjectAnimator.ofFloat(expandIcon, "rotation", 180f, 0f)
        iconAnimator.duration = 300 // 动画时长，可根据需要调整

        // 创建 ValueAnimator
        val heightAnimator = ValueAnimator.ofInt(0, targetHeight)
        heightAnimator.duration = 300 // 动画时长，可根据需要调整

        // 添加动画更新监听器
        heightAnimator.addUpdateListener { animation ->
            layoutParams.height = animation.animatedValue as Int
            targetView.setLayoutParams(layoutParams)
        }

        heightAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The view may be GONE after a collapse, so it is made visible at the start for
                // the growing height to be seen.
                targetView.visibility = View.VISIBLE // 设置为 VISIBLE
            }
        })

        // 创建组合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, heightAnimator, iconAnimator)

        // 启动组合动画
        animatorSet.start()
    }

    override fun convert(holder: BaseViewHolder, data: FeedbackChatItem2) {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        // Without a FragmentActivity on top the row is left unbound; the activity's fragment
        // manager is needed to show the image browser.
        val activity = topActivity as? FragmentActivity ?: return
        val bean = data.bean ?: return

        val tvContent = holder.getViewOrNull<TextView>(R.id.tv_content)
        val tvType = holder.getViewOrNull<TextView>(R.id.tv_type)
        val tvMode = holder.getViewOrNull<TextView>(R.id.tv_mode)
        val tvTime = holder.getViewOrNull<TextView>(R.id.tv_feedback_time)
        val tvStatus = holder.getViewOrNull<TextView>(R.id.tv_feedback_status)
        val ivOpen = holder.getViewOrNull<ImageView>(R.id.iv_open)
        val llImgLayout = holder.getViewOrNull<LinearLayout>(R.id.ll_feedback_img_layout)

        // Kept in a value because the same string is measured later by toggleExpandIcon.
        val content = ResourceUtils.getString(R.string.feedback_content) + " : " + bean.content
        tvContent?.text = content
        tvType?.text = ResourceUtils.getString(R.string.feedback_type) + " : " + bean.feedbackType
        tvMode?.text = ResourceUtils.getString(R.string.feedback_mode) + " : " + bean.module
        tvTime?.text =
            DateUtils.formatDate(Date(bean.createTime * 1000L), EnumDateFormatter.DATE_TIME_STR)
        // Status 2 shows the finished text in a fixed grey; any other status shows the in-progress
        // text in the blue color resource.
        if (bean.status == 2) {
            tvStatus?.text = ResourceUtils.getString(R.string.feedback_status_fiish)
            tvStatus?.setTextColor(Color.parseColor("#6D7278"))
        } else {
            tvStatus?.text = ResourceUtils.getString(R.string.feedback_status_under_way)
            tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.week_report_days_blue))
        }

        val imgList: ArrayList<String>? = bean.getImageUrls()
        // Holders are reused, so the thumbnails from an earlier bind are cleared before new ones
        // are added.
        llImgLayout?.removeAllViews()
        // The same pixel size is used for the decode resize and for the thumbnail's layout size,
        // so images are not decoded larger than they are shown.
        val imgSize = DensityUtils.dp2px(context, 60f)

        if (imgList != null && imgList.isNotEmpty()) {
            val count = imgList.size
            for (i in 0 until count) {
                val imgUrl = imgList[i]
                val imgView = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, null)
                var imageView = imgView.findViewById<ImageDraweeView>(R.id.imageView)
                val imagePipeline = Fresco.getImagePipeline()
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                    .setResizeOptions(ResizeOptions(imgSize, imgSize))
                    .setProgressiveRenderingEnabled(true)
                    .build()
                val dataSource = imagePipeline.fetchDecodedImage(request, context)

                dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        // This callback runs on the UI thread because of the executor passed to
                        // subscribe, and it writes to the image view inflated in this loop pass.
                        imageView?.let {
                            if (bitmap != null) {
                                // The pipeline may recycle its bitmap once this callback returns, so the view
                                // keeps its own copy.
                                it.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                            }
                        }
                    }

                    // A failed load leaves the thumbnail empty.
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    }
                }, UiThreadImmediateExecutorService.getInstance())

                imageView?.let {
                    it.click {
                        // 图片点击事件
                        val dialog = ImagesBrowseView()
                        val bundle = Bundle()
                        // The whole list is passed with index i, so the browser opens at the
                        // tapped image.
                        bundle.putStringArrayList("key_images_list", imgList)
                        bundle.putInt("key_images_position", i)
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, "ImagesBrowseView")
                    }
                }
                val margin = DensityUtils.dp2px(context, 12f)
                val layoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
                layoutParams.rightMargin = margin
                layoutParams.topMargin = margin
                // Each thumbnail gets a 12 dp top and right margin inside the image row.
                llImgLayout?.addView(imgView, layoutParams)
            }
        }
        tvContent?.let {
            // 延时处理视图显示问题，和获取视图长宽值的测量不对，不延时会出现逻辑错误
            it.post {
                // 显示展开、折叠图标
                toggleExpandIcon(it, content, imgList, ivOpen)
            }
        }

        // Each bind runs one of the two animations, so any redraw of a row, not only a tap,
        // animates the image row to its state.
        if (data.expanded) {
            tvContent?.maxLines = Int.MAX_VALUE
            // 展开动画
            expandView(llImgLayout,ivOpen)
        } else {
            tvContent?.maxLines = 1
            // 折叠动画
            collapseView(llImgLayout,ivOpen)
        }

    }
    
    private fun toggleExpanded(data: FeedbackChatItem2, position: Int) {
        data.expanded = !data.expanded
        // The flag is flipped before the notify call, so when the row is redrawn convert picks the
        // branch for the new state.
        e().notifyItemChanged(position)
    }

    /**
     * Only the iv_open id is handled; any other view id falls through with no effect.
     */
    override fun m(holder: BaseViewHolder, view: View, data: FeedbackChatItem2, position: Int) {
        super.m(holder, view, data, position)
        when (view.id) {
            R.id.iv_open -> {
                toggleExpanded(data, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The layout is inflated with the parent for its layout params but not attached, as the
        // RecyclerView attaches it itself.
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_chat_head, parent, false))
    }
}
