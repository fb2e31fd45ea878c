/*
 * Extension functions that style, decorate and animate a TextView. Those returning TextView hand
 * back the receiver so calls can be chained. The background helpers build a GradientDrawable and
 * then set padding from two dp values. The countdown and letter-by-letter helpers update the text
 * over time: the first reposts a Runnable on the view, the second uses an RxJava interval observed
 * on MainScheduler. appendImage places a sibling image view at the end of the text, and
 * setInputWindowMode writes confirmed dialog input back into the text.
 */
@file:JvmName("TextView")

package com.fenvatia.scale.expendfunction

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.ui.dialog.CommonFilterInputDialog
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.MainScheduler

private val TAG = "TextViewExpendFunction"

/**
 * 在文本最后一行末尾追加一张网络图片
 */
fun TextView.appendImage(url: String, iconSize: Int, margins: Int = 5) {
    // layout is null until the view has been laid out, so calling this earlier does nothing.
    this.layout?.apply {
        val lineBounds = Rect()

        // The offset at the text's end selects the last line, and its bounds are filled in layout
        // coordinates.
        this.getLineBounds(this.getLineForOffset(this@appendImage.length()), lineBounds)

        // The image is added to the parent as a sibling rather than drawn inside the text, so
        // nothing happens if the parent is not a ViewGroup.
        val group = parent as? ViewGroup ?: return
        val imageView = ImageDraweeView(context)
        group.addView(imageView)
        // The horizontal offset is relative to the text's layout, so the view's x and padding are
        // added to get parent coordinates.
        val drawableX = this.getSecondaryHorizontal(this@appendImage.length()) + x + totalPaddingLeft
        // This is the vertical middle of the last line: with top 40 and bottom 80 it is 60 plus
        // the view's y and top padding.
        val drawableY = (lineBounds.top + lineBounds.bottom) / 2f + y + totalPaddingTop
        imageView.apply {
            var iconSizePx = DensityUtil.dip2px(this@appendImage.context, iconSize)
            // addView has already given the child layout params, so they can be sized here.
            layoutParams.width = iconSizePx
            layoutParams.height = iconSizePx
            x = drawableX + DensityUtil.dip2px(this@appendImage.context, margins)
            // The icon is centred on the line: a 30 px icon at drawableY 60 gets y 45.
            y = drawableY - iconSizePx / 2
            setImageUrlResized(url, iconSizePx)
        }
    }
}

fun TextView.appendSpannedText(
        appendText: String, @ColorInt color: Int = this.currentTextColor, textSize: Float = 0f, typeface: Typeface? = this.typeface, isBold: Boolean = false
): TextView {
    // An empty string leaves the text unchanged and adds no spans.
    if (appendText.isEmpty()) return this
    val length = appendText.length
    val spannable = SpannableString(appendText)
    typeface?.apply {
        // The TypefaceSpan(Typeface) constructor needs API 28, so older versions get the "serif"
        // family instead of the given typeface.
        if (Build.VERSION.SDK_INT >= 28){
            spannable.setSpan(TypefaceSpan(this), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            spannable.setSpan(TypefaceSpan("serif"), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

    }
    if (isBold) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    spannable.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    // A textSize of 0 keeps the view's current size in pixels; any other value is treated as sp
    // and converted, so 14f becomes sp2px(14).
    spannable.setSpan(AbsoluteSizeSpan(textSize.takeIf { it != 0f } ?.let { DensityUtil2.sp2px(it) } ?: this.textSize.toInt()), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    append(spannable)
    return this
}

/**
 *  倒计时结束后恢复可点击并回调 finish，isLimit 为 false 时立即开始倒计时
 */
fun TextView.enableAfterCountdown(countdown: Int = 10, disabled: Boolean = true, isLimit: Boolean = true, intervalMillis: Long = 1000, finish: ((View) -> Unit)? = null) {
    // A disabled view returns at once, so no countdown starts.
    if (!isEnabled) return
    //限制生效防重复开启定时器
    disabled.takeIf { !it } ?. apply { isEnabled = false }
    // With isLimit the first tick waits intervalMillis; otherwise it runs at once.
    var currentDelay = isLimit.run { if (this) intervalMillis else 0L }
    postDelayed(object : Runnable {
        // The original text is captured once so the count suffix never builds up on itself.
        var count = countdown
        val text = this@enableAfterCountdown.text
        override fun run() {
            // finish is called before the original text is restored.
            if(count <= 0) finish ?. invoke(this@enableAfterCountdown)
            this@enableAfterCountdown.text = if(count <= 0) {
                this@enableAfterCountdown.isEnabled = true
                text
            } else {
                // Every tick after the first is posted 1000 ms later. With countdown 3 the view
                // shows "(3)", "(2)", "(1)" and then restores the text on the fourth run.
                this@enableAfterCountdown.postDelayed(this, 1000)
                "${text}(${count})"
            }
            // Once count reaches 0 nothing is reposted, so the Runnable stops.
            count--
        }
    }, currentDelay)
}

fun TextView.setTypefaceStyle(bold:Boolean = false): TextView{
    // This replaces the whole typeface with one from FontUtils rather than changing style flags.
    this.typeface = if (bold) FontUtils.getBoldFont(context) else FontUtils.getRegularFont(context)
    return this
}

/**
 * 打开字数限制输入框
 */
fun TextView.setInputWindowMode(maxlength: Int = 100, defaultContent: String = "",
                                allowEmpty: Boolean = true,
                                allowEmoji: Boolean = true,
                                allowNewLine: Boolean = true,
                                allowSpace: Boolean = true): TextView{

    // This replaces any existing click listener, and each click builds a new dialog.
    this.setOnClickListener {
        val context = context
        val dialog = CommonFilterInputDialog(context).apply {
            setAllowEmpty(allowEmpty)
            setDefaultText(defaultContent)
            setMaxLength(maxlength)
            setAllowSpace(allowSpace)
            setAllowEmoji(allowEmoji)
            setAllowNewline(allowNewLine)
            setOnConfirmListener { content ->
                this@setInputWindowMode.text = content
            }
        }
        dialog.show()
        // The click is reported to Sensors Data after the dialog is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    return this
}

// 设置一个拥有边角弧度的背景
fun TextView.setCornerBackgroundDp(leftTopRadius: Float, leftBottomRadius: Float, rightTopRadius: Float, rightBottomRadius: Float, @ColorRes bgColor: Int, topLeftPaddingDp: Float = -1f, bottomRightPaddingDp: Float = -1f): TextView {
    this.background = GradientDrawable().apply {
        // The pairs run top-left, top-right, bottom-right, bottom-left, and the radii are used as
        // given, in pixels.
        cornerRadii = floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)
        // bgColor is a resource id. A value of 0 or less gives a transparent fill.
        setColor(bgColor.takeIf { it > 0 }?.let { ContextCompat.getColor(context, it) } ?: Color.TRANSPARENT)
        setStroke(0, bgColor)
    }
    // bottomRightPaddingDp sets left and right, and topLeftPaddingDp sets top and bottom. A
    // negative value keeps the current side, so (4, -1) changes only top and bottom.
    this.setPadding(bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil.dip2px(context, bottomRightPaddingDp) }?:this.paddingLeft,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil.dip2px(context, topLeftPaddingDp) }?:this.paddingTop,
            bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil.dip2px(context, bottomRightPaddingDp) }?:this.paddingRight,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil.dip2px(context, topLeftPaddingDp) }?:this.paddingBottom)
    return this
}
/**
 * 设置背景四个角弧度，但四个角弧度一样
 */
fun TextView.setCornerBackground(backgroundRadiusDp: Float, @ColorRes bgColor: Int, topLeftPaddingDp: Float = -1f, bottomRightPaddingDp: Float = -1f): TextView {
    // Here the single radius is converted from dp to px and used for all four corners.
    val radius = DensityUtil2.dp2px(backgroundRadiusDp).toFloat()
    this.background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        setColor(bgColor.takeIf { it > 0 }?.let { ContextCompat.getColor(context, it) } ?: Color.TRANSPARENT)
        setStroke(0, bgColor)
    }
    this.setPadding(bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(bottomRightPaddingDp) }?:this.paddingLeft,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(topLeftPaddingDp) }?:this.paddingTop,
            bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(bottomRightPaddingDp) }?:this.paddingRight,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(topLeftPaddingDp) }?:this.paddingBottom)
    return this
}

fun TextView.setStrokeBackground(backgroundRadiusDp:Float, @ColorRes bgColor:Int, borderWidth:Int, topLeftPaddingDp: Float = -1f, bottomRightPaddingDp: Float = -1f): TextView{
    val radius = DensityUtil2.dp2px(backgroundRadiusDp).toFloat()
    this.background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // Only a border is set, with a negative width clamped to 0. ContextCompat.getColor throws
        // if bgColor is not a valid colour resource.
        setStroke(borderWidth.coerceAtLeast(0), ContextCompat.getColor(context, bgColor))
    }
    // 设置 TextView 四边的距离
    this.setPadding(bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(bottomRightPaddingDp) }?:paddingLeft,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(topLeftPaddingDp) }?:paddingTop,
            bottomRightPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(bottomRightPaddingDp) }?:paddingRight,
            topLeftPaddingDp.takeIf { it >= 0 }?.let { DensityUtil2.dp2px(topLeftPaddingDp) }?:paddingBottom)
    return this
}

/**
 * 逐字显示文本，charPerSecond 为每秒显示的字数，为 0 时直接显示全部
 */
fun TextView.showIndividually(text: String, charPerSecond: Float, finishListener: () -> Unit = {}) {
    // A rate of 0 shows the whole text and calls the listener synchronously.
    if (charPerSecond == 0f) {
        this.setText(text)
        finishListener()
        return
    }
    this.setText("")
    // The first character appears at once, then one per period, truncated to whole ms: 4 chars/s
    // gives 250 ms. take stops after text.length emissions.
    Observable.interval(0L, (1000/charPerSecond).toLong(), TimeUnit.MILLISECONDS)
            .take(text.length.toLong())
            .subscribeOn(MainScheduler.scheduler())
            .observeOn(MainScheduler.scheduler())
            .unsubscribeOn(MainScheduler.scheduler())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                // The Disposable is not kept, so the sequence runs until every character has been
                // emitted.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Long) {
                    // Each step appends one character to whatever is currently displayed.
                    val toString = this@showIndividually.text.toString()
                    this@showIndividually.setText(toString + text[t.toInt()])
                    // The listener fires on the last index, so text of length 5 finishes at t ==
                    // 4.
                    if(t == text.length-1L){
                        finishListener()
                    }
                }

                // The listener is also called on error.
                override fun onError(e: Throwable) {
                    finishListener()
                }

            })
}
