/*
 * Binds the header row of a feedback chat, showing one FeedbackItem's content, type, module,
 * creation time, status and image thumbnails, with an arrow that expands or collapses the row.
 * convert fills the text views and rebuilds the thumbnail strip, loading each URL through the
 * Fresco pipeline into an ImageLoadSubscriber. After layout it decides whether the arrow is
 * needed. The item's isSelected flag holds the expand state: tapping the arrow flips it and asks
 * the adapter to rebind, and the rebind sets maxLines and runs the expand or collapse animation.
 * Tapping a thumbnail opens ImagesBrowseDialog at that image.
 */
package feedback.chat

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
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackInfoBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ImagesBrowseDialog
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter
import app.util7.ResourceUtils
import unnamed.TextMeasureUtil
import app.date.DateUtils2
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click as throttleClick
import com.fenvatia.haoqing.ui.ActivityStack
import java.util.ArrayList
import java.util.Date

class FeedbackChatHeadBinder : BaseItemBinder<FeedbackItem, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: FeedbackItem) {
        // Returns before touching any view when the current activity is not a FragmentActivity,
        // since the image dialog needs its supportFragmentManager, or when the item has no
        // feedbackInfo; the holder then keeps whatever an earlier bind left in it.
        val activity = ActivityStack.getInstance().getCurrentActivity() as? FragmentActivity ?: return
        val feedbackInfo = data.feedbackInfo ?: return
        // Views are looked up with getViewOrNull, so a layout lacking one of these ids just skips
        // that part of the bind.
        val tvContent: TextView? = holder.getViewOrNull(R.id.tv_content)
        val tvType: TextView? = holder.getViewOrNull(R.id.tv_type)
        val tvModule: TextView? = holder.getViewOrNull(R.id.tv_mode)
        val tvTime: TextView? = holder.getViewOrNull(R.id.tv_feedback_time)
        val tvStatus: TextView? = holder.getViewOrNull(R.id.tv_feedback_status)
        val ivOpen: ImageView? = holder.getViewOrNull(R.id.iv_open)
        val llFeedbackImgLayout: LinearLayout? = holder.getViewOrNull(R.id.ll_feedback_img_layout)
        val content = "${ResourceUtils.getString(R.string.feedback_content)} : ${feedbackInfo.content}"
        val type = "${ResourceUtils.getString(R.string.feedback_type)} : ${feedbackInfo.feedbackType}"
        val module = "${ResourceUtils.getString(R.string.feedback_mode)} : ${feedbackInfo.module}"
        // createTime is in seconds; multiplying by 1000L turns it into the milliseconds Date
        // expects, and the Long literal makes the product a Long.
        val time =
            DateUtils2.format2(Date(feedbackInfo.createTime * 1000L), EnumDateFormatter.DATE_TIME_STR)
        tvContent?.text = content
        tvType?.text = type
        tvModule?.text = module
        tvTime?.text = time
        // Only status 2 counts as finished and gets grey text; every other value, unknown ones
        // included, is shown as in progress in blue.
        if (feedbackInfo.status == 2) {
            tvStatus?.text = ResourceUtils.getString(R.string.feedback_status_fiish)
            tvStatus?.setTextColor(Color.parseColor("#6D7278"))
        } else {
            tvStatus?.text = ResourceUtils.getString(R.string.feedback_status_under_way)
            tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.week_report_days_blue))
        }

        val imageUrls = feedbackInfo.imageUrls
        // Holders are recycled, so the strip is emptied before this item's thumbnails are added;
        // without it, images from an earlier item would pile up.
        llFeedbackImgLayout?.removeAllViews()
        // The 60dp side in pixels is used both as the decode size and as the view size, so the
        // pipeline downsamples instead of decoding full-size images for small views.
        var chatBubbleImgSize = DensityUtils.dp2px(context, 60f)
        if (imageUrls?.isNotEmpty() == true) {
            for (index in 0 until imageUrls.size) {
                val imageUrl = imageUrls[index]
                // Inflated without a parent, so the root layout params in the item XML are
                // dropped; the LayoutParams built below set its size and margins.
                val imgItemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, null)
                val imageDraweeView = imgItemView.findViewById<ImageDraweeView>(R.id.imageView)
                val imagePipeLayout = Fresco.getImagePipeline()
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setResizeOptions(ResizeOptions(chatBubbleImgSize, chatBubbleImgSize))
                    .setProgressiveRenderingEnabled(true)
                    .build()
                // fetchDecodedImage starts the load; UiThreadImmediateExecutorService delivers the
                // bitmap on the UI thread, which the subscriber needs because it calls
                // setImageBitmap.
                val dataSource = imagePipeLayout.fetchDecodedImage(request, context)
                val fileSubscriber = ImageLoadSubscriber(imageDraweeView)
                dataSource.subscribe(fileSubscriber, UiThreadImmediateExecutorService.getInstance())
                // index is captured separately for each iteration, so each thumbnail opens the
                // browser at its own position in the full URL list.
                imageDraweeView?.throttleClick {
                    showImages(imageUrls as ArrayList<String>?, index, activity, this)
                }
                val size = DensityUtils.dp2px(context, 12f)
                val lp = LinearLayout.LayoutParams(
                    chatBubbleImgSize,
                    chatBubbleImgSize
                )
                // 12dp right and top margins space the thumbnails apart and away from the top edge
                // of the strip.
                lp.rightMargin = size
                lp.topMargin = size
                llFeedbackImgLayout?.addView(
                    imgItemView, lp
                )
            }
        }

        // Posted so it runs after the TextView has been laid out; measuredWidth read right away
        // may still be 0 on a new view or stale on a recycled one.
        tvContent?.post {
            updateMoreVisibility(tvContent, content, imageUrls, ivOpen)
        }
        // isSelected is applied on every bind, so the animation replays on each rebind, including
        // the one from toggleExpanded; collapsed rows show a single line of content.
        if (data.isSelected) {
            tvContent?.maxLines = Int.MAX_VALUE
            expand(llFeedbackImgLayout, ivOpen)
        } else {
            tvContent?.maxLines = 1
            collapse(llFeedbackImgLayout, ivOpen)
        }
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: FeedbackItem,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        // Only the arrow toggles expansion; other child clicks get just the base handling.
        if (view.id == R.id.iv_open) {
            toggleExpanded(data, position)
        }
    }

    private fun toggleExpanded(data: FeedbackItem, position: Int) {
        data.isSelected = !data.isSelected
        // Rebinding this position reruns convert, which reads the flipped flag and animates to
        // match.
        adapter.notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_chat_head, parent, false)
        return BaseViewHolder(view)
    }

    companion object {

        /**
         * Hands the full URL list and the tapped index to ImagesBrowseDialog through its arguments
         * bundle and shows it with the activity's support fragment manager.
         */
        private fun showImages(
            imageUrls: ArrayList<String>?,
            pos: Int,
            it: FragmentActivity,
            view: View
        ) {
            val dialog = ImagesBrowseDialog()
            val bundle = Bundle()
            bundle.putStringArrayList("key_images_list", imageUrls)
            bundle.putInt("key_images_position", pos)
            dialog.arguments = bundle
            dialog.show(it.supportFragmentManager, "ImagesBrowseView")
        }

        // The expand arrow is shown when the content does not fit on one line or images exist
        private fun updateMoreVisibility(
            tvContent: TextView,
            content: String,
            imageUrls: List<String>?,
            ivOpen: ImageView?
        ) {
            // Example: a 300px-wide TextView with content whose paint width is 450px makes the
            // first test true, so the arrow shows even without images; a 500px view with null or
            // empty imageUrls sets it GONE.
            if (tvContent.measuredWidth < TextMeasureUtil.measureTextWidth(
                    tvContent.paint,
                    content
                ) || imageUrls != null && imageUrls.size > 0
            ) {
                ivOpen?.visibility = View.VISIBLE
            } else {
                ivOpen?.visibility = View.GONE
            }
        }

        /**
         * Receives the decoded bitmap for one thumbnail; a null view or a null bitmap leaves the
         * thumbnail unchanged.
         */
        class ImageLoadSubscriber(private val view: ImageDraweeView?) : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (view != null && bitmap != null) {
                    // The pipeline may recycle its bitmap once this callback returns, so the view
                    // keeps its own copy.
                    view.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
            }
        }

        /**
         * Shrinks view from its current measured height to 0 while fading it out and turning the
         * arrow from 0 to 180 degrees, all in 300 ms; HideAnimatorListener then makes it GONE so
         * it takes no space. If either view is null, nothing happens.
         */
        fun collapse(view: View?, rotating_view: View?) {
            if (view == null || rotating_view == null) return
            val distances = intArrayOf(view.measuredHeight, 0)
            val layoutParams = view.layoutParams
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300)
            val animator1 = ObjectAnimator.ofFloat(rotating_view, "rotation", 0f, 180f).setDuration(300)
            val animator2 = ValueAnimator.ofInt(*distances).setDuration(300)
            animator2.addUpdateListener { animation ->
                setHeightFromAnimation(
                    layoutParams,
                    view,
                    animation
                )
            }
            animator2.addListener(HideAnimatorListener(view))
            val animationSet = AnimatorSet()
            animationSet.playTogether(alpha, animator2, animator1)
            animationSet.start()
        }

        fun expand(view: View?, rotating_view: View?) {
            if (view == null || rotating_view == null) return
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight becomes the strip's
            // natural height with all its thumbnails, whatever height an earlier collapse left in
            // its layout params.
            view.measure(0, 0)
            val distances = intArrayOf(0, view.measuredHeight)
            val layoutParams = view.layoutParams
            // Height is forced to 0 before the animation so the strip grows from nothing;
            // ShowAnimatorListener makes it VISIBLE at the start, undoing an earlier GONE.
            layoutParams.height = 0
            view.layoutParams = layoutParams
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300)
            val rotationAnimator =
                ObjectAnimator.ofFloat(rotating_view, "rotation", 180f, 0f).setDuration(300)
            val animator = ValueAnimator.ofInt(*distances).setDuration(300)
            animator.addUpdateListener { animation ->
                setHeightFromAnimationReverse(
                    layoutParams,
                    view,
                    animation
                )
            }
            animator.addListener(ShowAnimatorListener(view))
            val animationSet = AnimatorSet()
            animationSet.playTogether(alpha, animator, rotationAnimator)
            animationSet.start()
        }

        /**
         * Writes the animated height into the shared layoutParams and reassigns them, so the view
         * requests a new layout and each frame's height takes effect.
         */
        private fun setHeightFromAnimationReverse(
            layoutParams: ViewGroup.LayoutParams,
            view: View,
            animation: ValueAnimator,
        ) {
            val value = animation.animatedValue as Int
            layoutParams.height = value
            view.layoutParams = layoutParams
        }

        /**
         * Does the same per-frame height update for the collapse animator.
         */
        private fun setHeightFromAnimation(
            layoutParams: ViewGroup.LayoutParams,
            view: View,
            animation: ValueAnimator
        ) {
            val value = animation.animatedValue as Int
            layoutParams.height = value
            view.layoutParams = layoutParams
        }

        /**
         * Acts only at the end, so the strip stays visible while it shrinks and is GONE
         * afterwards.
         */
        class HideAnimatorListener(private val view: View?) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.visibility = View.GONE
            }
        }

        /**
         * Acts at the start, so the strip is visible from the first frame of growth.
         */
        class ShowAnimatorListener(private val view: View?) : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view?.visibility = View.VISIBLE
            }
        }
    }

}
