/*
 * Extension functions that add layout, styling and timing behaviour to any TextView. The styling
 * and input helpers change the view straight away and return the same TextView so that calls can
 * be chained. The countdown keeps its state inside an anonymous Runnable that reposts itself on
 * the view's message queue. The letter-by-letter animation keeps its state in an Rx interval
 * delivered on the main thread. The image helper needs a finished layout and a ViewGroup parent.
 * The background helpers build a new GradientDrawable on each call and treat negative padding as
 * "keep the current padding".
 */
package com.fenvatia.haoqing.expendfunction

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

private const val TAG = "TextViewExpendFunction"

/**
 * 向textView右侧追加图片（基于文本内容坐标）
 * @param url           图片url
 * @param sizeDp        图片大小（单位dp）
 * @param offsetXDp     图片便宜（单位dp）
 */
fun TextView.attachImageAtTextEnd(url: String, sizeDp: Int, offsetXDp: Int = 5) {
    // layout is null until the view has been laid out, so calling this before the first layout
    // pass adds nothing.
    layout?.run {
        val textRect = Rect().also {
            // The offset length() is one past the last character, so this selects the last line;
            // its bounds are in the Layout's own coordinates.
            getLineBounds(getLineForOffset(length()), it)
        }

        (parent as? ViewGroup)?.apply {
            // Captured because inside apply, this refers to the parent ViewGroup.
            val textView = this@attachImageAtTextEnd
            // 先加入父布局，才能拿到 layoutParams
            val imageView = ImageDraweeView(textView.context)
            // Each call adds another image view to the parent; images added by earlier calls stay
            // there.
            addView(imageView)

            // textView.y already includes translation, so this value, like right and top, is in
            // the parent's coordinate space.
            val bottom = textRect.bottom + textView.y + textView.totalPaddingTop
            // getSecondaryHorizontal gives the end of the text in the layout's own coordinates.
            // Adding x and the padding moves it into the parent's coordinates.
            val right = getSecondaryHorizontal(length()) + textView.x + textView.totalPaddingLeft
            val top = textRect.top + textView.y + textView.totalPaddingTop

            val size = DensityUtils.dpToPx(textView.context, sizeDp.toFloat())
            imageView.layoutParams.width = size
            imageView.layoutParams.height = size

            imageView.x = right + DensityUtils.dpToPx(textView.context, offsetXDp.toFloat())
            // Centres the image on the last line: e.g. top 100, bottom 140 and size 30 give y =
            // 120 - 15 = 105.
            imageView.y = (top + bottom) / 2 - size / 2

            imageView.loadImageResized(url, size)
        }
    }
}


/**
 * 追加文本 - 对追加的文本更改颜色、字号、字体、字重
 * @param appendText    要追加的文本
 * @param color         要更改的颜色（颜色值）
 * @param newTextSize   要更改的字号 （直接sp值）
 * @param typeface      要更改的字体
 * @param isBold        是否加粗
 */
fun TextView.appendStyledText(
    appendText: String,
    color: Int = currentTextColor,
    newTextSize: Float = 0f,
    typeface: Typeface? = getTypeface(),
    isBold: Boolean = false
): TextView {
    // An empty string returns early, so the text stays unchanged and no zero-length spans are
    // created.
    val length = appendText.length
    if (0 == length) {
        return this

    }
    // INCLUSIVE_INCLUSIVE lets each span grow over text later inserted at either edge of the
    // appended range.
    val style = Spannable.SPAN_INCLUSIVE_INCLUSIVE
    val appendTextLength = appendText.length

    // 追加的文本
    val spanText = SpannableString(appendText)

    // 修改字体
    typeface?.run {
        // Below API 28 TypefaceSpan only takes a family name, so there the passed typeface is not
        // applied and the serif family is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spanText.setSpan(
                TypefaceSpan(this), 0, appendTextLength,
                style
            )
        } else {
            spanText.setSpan(
                TypefaceSpan("serif"), 0, appendTextLength,
                style
            )
        }
    }
    // 修改字重
    if (isBold) {
        spanText.setSpan(
            StyleSpan(Typeface.BOLD), 0, appendTextLength,
            style
        )
    }

    // 字体颜色
    spanText.setSpan(
        ForegroundColorSpan(color), 0, appendTextLength,
        style
    )
    // 字体大小
    spanText.setSpan(
        AbsoluteSizeSpan(
            // 0 - 不变字号
            if (newTextSize == 0f) textSize.toInt()
            else DensityUtils.spToPx(context, newTextSize).toInt()
        ),
        0, appendTextLength,
        style
    )
    // append keeps the earlier text and its spans, so repeated calls build up separately styled
    // segments.
    append(spanText)

    return this
}


/**
 * 设置开始倒计时
 * @param count 倒计时数值
 * @param isdisable 为 false 时倒计时期间设为不可点击，默认为 true
 * @param isDelay 是否需要延时后开始倒计时，默认为 true，不需要则传false
 * @param delayTime 延时时长（毫秒）
 * @param format 传入时间显示格式(eg.:String.format("剩余%d秒", 123)), 默认为"原文本＋(剩余时间)
 * @param onFinish 倒计时完成回调
 */
fun TextView.startCountdown(
    count: Int = 10,
    isdisable: Boolean = true,
    isDelay: Boolean = true,
    delayTime: Long = 1000,
    format: String? = null,
    onFinish: ((View) -> Unit)? = null
) {
    //tv当前不可点击（正在倒计时）时直接return
    if (!isEnabled) {
        return
    }
    //设置tv倒计时期间为不可点击
    if (isdisable.not()) {
        isEnabled = false
    }

    // With isDelay false the first tick runs on the next pass of the message queue instead of
    // after delayTime.
    val time = if (isDelay) delayTime else 0L

    //开启倒计时
    postDelayed(object : Runnable {
        //最初的文本
        private val originText = text

        //记录剩余的时间
        private var surplusCountDown = count
        // Each run shows the current value and then decrements it; e.g. count 3 shows 3, 2 and 1 a
        // second apart, and the fourth run calls onFinish and restores the original text.
        override fun run() {
            //如果剩余时间为0不开始倒计时 用于完成倒计时的回调
            if (surplusCountDown <= 0) {
                //调用完成倒计时的回调
                onFinish?.invoke(this@startCountdown)
            }
            // The repost sits only in the else branch, so the chain stops once the count reaches
            // zero; onFinish has already run before the original text comes back.
            text = if (surplusCountDown <= 0) {
                //重新设置tv为可点击
                isEnabled = true
                //显示原有文本
                originText
            } else {
                //一秒后再次执行
                postDelayed(this, 1000)
                //判断是否传入时间格式或显示的时间文本
                //如果未传入格式就用最初的文本+"(剩余时间)"的形式展示
                if (format != null) {
                    //判断格式化字符串是否合法 不合法 或者有异常 就显示"最初文本 + (剩余时间)
                    val countDownText: String?
                    val formatText: String? = try {
                        // A pattern that does not fit an integer argument throws, which falls back
                        // to the original text followed by the number in brackets.
                        String.format(format!!, surplusCountDown)
                    } catch (e: Exception) {
                        originText.toString() + "(" + surplusCountDown + ")"
                    }
                    //倒计时期间tv的文本
                    //判断如果最后的文本合法就用最后返回的文本
                    countDownText = if (formatText != null) {
                        formatText
                    } else {
                        originText.toString() + "(" + surplusCountDown + ")"
                    }
                    countDownText
                } else {
                    //最初的文本 + (剩余时间)展示
                    originText.toString() + "(" + surplusCountDown + ")"
                }
            }
            // Decremented after the text is set, so each tick shows the value from before the
            // decrement.
            surplusCountDown--
        }
    }, time)
}

/**
 * Replaces the whole typeface with the app's regular or bold font rather than adding a style, and
 * returns the view for chaining.
 */
fun TextView.applyBoldTypeface(isBold: Boolean = false): TextView {
    typeface = if (isBold) FontUtils.getBoldTypeface(context) else FontUtils.getRegularTypeface(context)
    return this
}


/**
 * textview输入文本性状
 * maxLength        最大长度
 * isCanEmpty       是否可以为空
 * isCanEmoji       是否可输入emoji
 * isCanNewLine     是否可换行
 * isCanSpace       是否可输入空格
 */
fun TextView.setInputWindowMode(
    maxLength: Int = 100,
    defaultContent: String = "",
    isCanEmpty: Boolean = true,
    isCanEmoji: Boolean = true,
    isCanNewLine: Boolean = true,
    isCanSpace: Boolean = true
): TextView {
    // Kept so the confirm callback, which runs inside apply where this is the dialog, writes back
    // to the TextView.
    val thisView = this
    // Replaces any existing click listener; each click builds a new dialog from the arguments
    // captured when this method was called.
    setOnClickListener {
        CommonFilterInputDialog(context).apply {
            setIsCanEmpty(isCanEmpty)
            setDefaultContent(defaultContent)
            setMaxLength(maxLength)
            setIsCanSpace(isCanSpace)
            setIsCanEmoji(isCanEmoji)
            setIsCanNewLine(isCanNewLine)
            setConfirmListener { thisView.text = it }
            show()
        }
        // Reports the click to the analytics auto-tracking helper after the dialog is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
    return this
}

/**
 * Radii are used as pixels, unlike the dp values in setRoundedBackground; the array holds x/y
 * pairs clockwise from the top left, as GradientDrawable expects.
 */
fun TextView.setCustomBackground(
    leftTopRadius: Float, leftBottomRadius: Float, rightTopRadius: Float,
    rightBottomRadius: Float, colorId: Int,
    paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f
): TextView {
    val bg = GradientDrawable()
    bg.setCornerRadii(
        floatArrayOf(
            leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
            rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius
        )
    )
    // A colorId of 0 or below is read as no resource and gives a transparent fill.
    bg.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else Color.TRANSPARENT)
    bg.setStroke(0, colorId)
    // A negative argument keeps the current padding on those sides; e.g. paddingTopAndBottom 4
    // with the default -1 sets top and bottom to 4dp in pixels and leaves left and right
    // unchanged.
    setPadding(
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingLeft(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingTop(),
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingRight(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingBottom()
    )
    background = bg
    return this
}

fun TextView.setRoundedBackground(
    radius: Float, colorId: Int, paddingTopAndBottom: Float = -1f,
    paddingLeftAndRight: Float = -1f
): TextView {
    // radius is given in dp; e.g. 4dp becomes 12px at density 3.
    val realRadius = DensityUtils.dpToPx(context, radius).toFloat()
    val bg = GradientDrawable()
    bg.setCornerRadii(
        floatArrayOf(
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius
        )
    )
    bg.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else Color.TRANSPARENT)
    bg.setStroke(0, colorId)
    setPadding(
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingLeft(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingTop(),
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingRight(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingBottom()
    )
    background = bg
    return this
}

/**
 * Draws only an outline, because no fill colour is set; the stroke width is passed on as pixels.
 */
fun TextView.setStrokedBackground(
    radius: Float, colorId: Int, stoke: Int,
    paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f
): TextView {
    val realRadius = DensityUtils.dpToPx(context, radius).toFloat()
    val bg = GradientDrawable()
    bg.setCornerRadii(
        floatArrayOf(
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius,
            realRadius
        )
    )
    // Negative widths are clamped to 0; colorId goes straight to ContextCompat.getColor, so it
    // must name a colour resource.
    bg.setStroke(Math.max(stoke, 0), ContextCompat.getColor(context, colorId))
    setPadding(
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingLeft(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingTop(),
        if (paddingLeftAndRight >= 0) DensityUtils.dpToPx(context, paddingLeftAndRight) else getPaddingRight(),
        if (paddingTopAndBottom >= 0) DensityUtils.dpToPx(context, paddingTopAndBottom) else getPaddingBottom()
    )
    background = bg
    return this
}
/**
 * 逐字打印文字动画
 * @param text          设置的文本
 * @param wordsPerSecond    动画速度
 * @param finishListener 动画完成监听器
 */
fun TextView.showIndividually(text: String, wordsPerSecond: Float,
                      finishListener: () -> Unit = {  }){
    // A speed of 0 would give an infinite period, so the text is shown at once and the listener
    // fires immediately.
    if (wordsPerSecond == 0f){
        setText(text)
        finishListener()
        return
    }
    //刷新界面
    setText("")
    // The period is 1000 / wordsPerSecond ms, e.g. 250 ms at 4 per second; the first item comes at
    // once, and take limits emissions to one per character. An empty text completes without
    // emitting, so the listener does not fire then.
    Observable
        .interval(0L, (1000 / wordsPerSecond).toLong(), TimeUnit.MILLISECONDS)
        //发射次数与文本长度一致
        .take(text.length.toLong())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Any> {

            override fun onSubscribe(d: Disposable) {

            }

            // Errors also end the animation, so the listener is called here too.
            override fun onError(e: Throwable) {
                finishListener.invoke()
            }

            override fun onNext(next: Any) {
                // interval emits Long indices 0, 1, 2 and so on, which index straight into the
                // text parameter.
                appendNextChar((next as Number).toLong())
            }

            //刷新每个字符
            fun appendNextChar(next: Long) {
                // Appends to whatever the view shows now, so text set by other code during the
                // animation is kept and extended.
                setText(this@showIndividually.text.toString() + text[next.toInt()].toString())
                // The listener fires here on the last index rather than in onComplete; e.g. for
                // "abc" it fires when index 2 is appended.
                if (next == (text.length - 1).toLong()) {

                    finishListener.invoke()
                }
            }

            override fun onComplete() {

            }

        })
}
