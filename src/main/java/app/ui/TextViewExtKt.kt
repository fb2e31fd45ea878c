package app.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import app.date.DensityUtils
import observer.HttpObserver
import io.reactivex.Observable
import schedulers.RxSchedulers
import app.util7.FontCache
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

const val TAG: String = "TextViewExpendFunction"

public fun TextView.appendImage(url: String, width: Int, rightPad: Int = 5) {
    // Needs a laid-out text, so nothing happens before the first layout pass.
    if (getLayout() != null) {
        var topY: Float
        //计算最后一个字符的位置，把图片放在文字末尾
        val rect = Rect()
        val line: Int =
            getLayout().getLineForOffset(getText().length)
        getLayout().getLineBounds(line, rect)
        var viewGroup: ViewGroup? = null
        // The image is added as a sibling in the parent, so it is positioned in parent
        // coordinates.
        if (getParent() != null && getParent() is ViewGroup) {
            viewGroup = getParent() as ViewGroup
        } else {
            return
        }
        val imageDraweeView = ImageDraweeView(getContext())
        // Each call adds another image view, and nothing removes earlier ones.
        viewGroup.addView(imageDraweeView)

        val baseLine: Float = (rect.bottom + getY() + getTotalPaddingTop())
        val lastCharRight: Float =
            (getLayout().getSecondaryHorizontal(getText().length) + getX() + getTotalPaddingLeft())
        topY = (rect.top + getY() + getTotalPaddingTop()).toFloat()

        // Vertical centre of the last line. The square image is centred on it.
        val middleY: Float = (topY + baseLine) / 2
        val imgViewSize = DensityUtils.dpToPx(getContext(), width.toFloat())
        imageDraweeView.getLayoutParams().width = imgViewSize
        imageDraweeView.getLayoutParams().height = imgViewSize
        topY = (middleY - imgViewSize / 2).toFloat()
        // Places the image rightPad dp to the right of the last character.
        imageDraweeView.setX(lastCharRight + DensityUtils.dpToPx(getContext(), rightPad.toFloat()))
        imageDraweeView.setY(topY)

        imageDraweeView.loadImageResized(url, imgViewSize)
    }
}


/**
 * 追加一段带颜色、字号、字体和粗体样式的文字。
 *
 * Appends text styled with color, size, typeface and bold.
 */
public fun TextView.appendStyledText(
    appendText: String,
    color: Int = getCurrentTextColor(),
    sizeSp: Float = 0f,
    typeface: Typeface? = getTypeface(),
    isBold: Boolean = false
): TextView {
    // An empty string leaves the text unchanged.
    if (appendText.isEmpty()) return this
    val start = 0
    val end = appendText.length
    val spannable = SpannableString(appendText)
    if (typeface != null) {
        // On API 28 and later the given typeface is applied. On older versions a serif family span
        // is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(
                TypefaceSpanFactory.create(typeface),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            spannable.setSpan(TypefaceSpan("serif"), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    if (isBold) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    spannable.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    // A sizeSp of 0 keeps the current text size, which is already in px. Any other value is
    // converted from sp.
    val size = if (sizeSp == 0f) {
        getTextSize().toInt()
    } else {
        DensityUtils.spToPx(getContext(), sizeSp)
    }
    spannable.setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    this.append(spannable)
    return this
}

/**
 * The auto-link mask covers text set later. addLinks covers the text already present.
 */
public fun TextView.enableLinkify() {
    this.setAutoLinkMask(Linkify.WEB_URLS)
    this.setLinksClickable(true)
    this.setTextIsSelectable(true)
    // Without LinkMovementMethod the links would not respond to taps.
    this.setMovementMethod(LinkMovementMethod.getInstance())
    LinkifyCompat.addLinks(this, Linkify.WEB_URLS)
}

public fun TextView.startCountdown(
    duration: Int = 10,
    enabledInCounting: Boolean = true,
    delay: Boolean = true,
    delayMillis: Long = 1000,
    format: String? = null,
    finishCallback: ((View) -> Unit)? = null
) {
    // A disabled view does not start a countdown. With enabledInCounting = false, this ignores
    // repeat calls until the count ends.
    if (!this.isEnabled) return

    if (!enabledInCounting) {
        this.isEnabled = false
    }

    // Restored when the count reaches zero.
    val originText = this.getText()
    var remainingSeconds = duration

    // With duration 3 the view shows 3, 2 and 1, each for one second, and then the original text.
    // Only the first tick waits delayMillis.
    val r: Runnable = object : Runnable {
        override fun run() {
            if (remainingSeconds <= 0) {
                // The callback runs before the view is re-enabled and its text restored.
                finishCallback?.invoke(this@startCountdown)
            }
            if (remainingSeconds <= 0) {
                this@startCountdown.isEnabled = true
                this@startCountdown.setText(originText)
            } else {
                // Refers to this Runnable, which reposts itself every second until the count is
                // done.
                this@startCountdown.postDelayed(this, 1_000L)

                var formattedText: CharSequence? = null
                if (format != null) {
                    try {
                        // If the format does not accept a single integer, the default "text(n)"
                        // form is used.
                        formattedText = String.format(format, remainingSeconds)
                    } catch (e: Exception) {
                        formattedText = "$originText($remainingSeconds)"
                    }
                }
                this@startCountdown.setText(formattedText ?: "$originText($remainingSeconds)")
            }
            remainingSeconds--
        }
    }
    this.postDelayed(r, if(delay) delayMillis else 0)
}

public fun TextView.applyTypeface(bold: Boolean = false): TextView {
    // Replaces the whole typeface, not just its style.
    typeface = if(bold) FontCache.getBoldTypeface(context) else FontCache.getRegularTypeface(context)
    return this
}



/**
 * 为TextView绑定一个点击事件，弹出自定义过滤输入框。
 *
 * Binds a click listener to the TextView that shows a custom filtered input dialog.
 *
 * @param maxLength 输入框的最大长度。/ Maximum input length.
 * @param defaultContent 默认文本内容。/ Default content to fill in.
 * @param canEmpty 是否允许输入为空。/ Whether to allow empty input.
 * @param canEmoji 是否允许输入表情符号。/ Whether to allow emoji input.
 * @param canNewLine 是否允许换行输入。/ Whether to allow new line input.
 * @param canSpace 是否允许空格输入。/ Whether to allow space input.
 */
public fun TextView.bindFilterInputDialog(
    maxLength: Int = 100,
    defaultContent: String = "",
    canEmpty: Boolean = true,
    canEmoji: Boolean = true,
    canNewLine: Boolean = true,
    canSpace: Boolean = true
): TextView {
    // A new dialog is built on every click. The confirmed content replaces the current text.
    setOnClickListener { view ->
        val dialog = CommonFilterInputDialog(context)
        dialog.setIsCanEmpty(canEmpty)
        dialog.setDefaultContent(defaultContent)
        dialog.setMaxLength(maxLength)
        dialog.setIsCanSpace(canSpace)
        dialog.setIsCanEmoji(canEmoji)
        dialog.setIsCanNewLine(canNewLine)
        dialog.setConfirmListener { content ->
            this@bindFilterInputDialog.text = content
        }
        dialog.show()
    }
    return this
}


/**
 * 设置带圆角和填充色的背景
 *
 * Sets a background with rounded corners and fill color
 *
 * @param topLeftRadius 左上角圆角半径（px）/ Top-left corner radius in px
 * @param bottomLeftRadius 左下角圆角半径（px）/ Bottom-left corner radius in px
 * @param topRightRadius 右上角圆角半径（px）/ Top-right corner radius in px
 * @param bottomRightRadius 右下角圆角半径（px）/ Bottom-right corner radius in px
 * @param fillColorRes 填充颜色资源ID / Fill color resource
 * @param paddingVerticalDp 垂直内边距（dp），-1 表示保持原样 / Vertical padding in dp, -1 to keep original
 * @param paddingHorizontalDp 水平内边距（dp），-1 表示保持原样 / Horizontal padding in dp, -1 to keep original
 */
public fun TextView.applyCornerBackground(
    topLeftRadius: Float,
    bottomLeftRadius: Float,
    topRightRadius: Float,
    bottomRightRadius: Float,
    fillColorRes: Int,
    paddingVerticalDp: Float = -1f,
    paddingHorizontalDp: Float = -1f
): TextView {
    // The radii are in px. cornerRadii takes x and y pairs in the order top-left, top-right,
    // bottom-right, bottom-left.
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        // A resource id of 0 or less gives a transparent fill.
        setColor(if (fillColorRes > 0) ContextCompat.getColor(context, fillColorRes) else Color.TRANSPARENT)
        setStroke(0, fillColorRes)
    }

    // A negative padding keeps the current value. One dp value is used for both sides of an axis.
    setPadding(
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingLeft,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingTop,
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingRight,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingBottom
    )

    return this
}

/**
 * 设置统一圆角和填充色背景
 *
 * Sets a background with uniform rounded corners and fill color
 *
 * @param radius 圆角半径（dp）/ Corner radius in dp
 * @param fillColorRes 填充颜色资源ID / Fill color resource
 * @param paddingVerticalDp 垂直内边距（dp），-1 表示保持原样 / Vertical padding in dp, -1 to keep original
 * @param paddingHorizontalDp 水平内边距（dp），-1 表示保持原样 / Horizontal padding in dp, -1 to keep original
 */
public fun TextView.applyRoundedBackground(
    radius: Float,
    fillColorRes: Int,
    paddingVerticalDp: Float = -1f,
    paddingHorizontalDp: Float = -1f
): TextView {
    // The radius is in dp and is converted to px here.
    val radiusPx = DensityUtils.dpToPx(context, radius).toFloat()
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            radiusPx, radiusPx, radiusPx, radiusPx,
            radiusPx, radiusPx, radiusPx, radiusPx
        )
        setColor(if (fillColorRes > 0) ContextCompat.getColor(context, fillColorRes) else Color.TRANSPARENT)
        setStroke(0, fillColorRes)
    }

    setPadding(
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingLeft,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingTop,
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingRight,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingBottom
    )

    return this
}

/**
 * 设置统一圆角的描边背景
 *
 * Sets a background with rounded corners, stroke color and stroke width
 *
 * @param radius 圆角半径（dp）/ Corner radius in dp
 * @param strokeColorRes 描边颜色资源ID / Stroke color resource
 * @param strokeWidth 描边宽度（px）/ Stroke width in px
 * @param paddingVerticalDp 垂直内边距（dp），-1 表示保持原样 / Vertical padding in dp, -1 to keep original
 * @param paddingHorizontalDp 水平内边距（dp），-1 表示保持原样 / Horizontal padding in dp, -1 to keep original
 */
public fun TextView.applyRoundedStroke(
    radius: Float,
    strokeColorRes: Int,
    strokeWidth: Int,
    paddingVerticalDp: Float = -1f,
    paddingHorizontalDp: Float = -1f
): TextView {
    val radiusPx = DensityUtils.dpToPx(context, radius).toFloat()
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            radiusPx, radiusPx, radiusPx, radiusPx,
            radiusPx, radiusPx, radiusPx, radiusPx
        )
        // A negative width is clamped to 0. No fill is set, so the inside stays transparent.
        setStroke(strokeWidth.coerceAtLeast(0), ContextCompat.getColor(context, strokeColorRes))
    }

    setPadding(
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingLeft,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingTop,
        if (paddingHorizontalDp >= 0) DensityUtils.dpToPx(context, paddingHorizontalDp) else paddingRight,
        if (paddingVerticalDp >= 0) DensityUtils.dpToPx(context, paddingVerticalDp) else paddingBottom
    )

    return this
}



/**
 * 按速度匀速打字机特效 / Typewriter effect with specified speed
 *
 * @param text 显示文本内容 / The full text to display
 * @param speed 每秒显示字数 / Characters per second
 * @param finishListener 完成回调，默认空实现 / Callback on finish (default empty)
 */
public fun TextView.typewriteText(
    text: String,
    speed: Float,
    finishListener: () -> Unit = {}
) {
    // Speed 0 shows the whole text at once and calls finishListener. It also avoids a period of
    // 1000 / 0.
    if (speed == 0f) {
        setText(text)
        finishListener.invoke()
        return
    }
    setText("")
    // Period in ms is 1000 / speed. For example, speed 20 gives 50 ms, and the first character
    // appears at once.
    Observable.interval(0, (1000 / speed).toLong(), TimeUnit.MILLISECONDS)
        .take(text.length.toLong())
        .subscribeOn(RxSchedulers.mainThread())
        .observeOn(RxSchedulers.mainThread())
        .unsubscribeOn(RxSchedulers.mainThread())
        .subscribe(object : HttpObserver<Long>() {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Long) {
                // t is the index of the character to add, running from 0 to text.length - 1.
                setText(getText().toString() + text[t.toInt()])
                if (t == text.length.toLong() - 1) {
                    finishListener.invoke()
                }
            }

            override fun onError(e: Throwable) {
                // finishListener is also called when the stream fails.
                finishListener.invoke()
            }

            override fun onComplete() {}
        })
}
