/*
 * A singleton toast helper that keeps the Application passed to init and uses it to resolve string
 * resources and build toasts. init must run first, because the public entry points go through
 * checkInitialized, which throws IllegalStateException until then. The make overloads turn an Int
 * resource into text and wrap it in JaldeLioParams, with a fixed duration for the long and short
 * variants. They then call show, which picks one of three display paths.
 */
package jaldelio

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import widget.toast.DefaultToastStyle

object JaldeLio {
    private var appContext: Application? = null

    /** Toast 是否已初始化 */
    val isInitialized get() = appContext != null

    /** 初始化 Toast */
    fun init(application: Application) {

        // Later calls are ignored, so the first application passed in is kept.
        if (isInitialized) {
            return
        }
        this.appContext = application
    }

    /** 确保 Toast 已经初始化 */
    fun checkInitialized() {
        check(isInitialized) { "JaldeLio 未初始化 ❌❌❌❌" }
    }

    /** 获取一个字符串，如果没有找到就返回 resId 的字符串形式而不抛异常 */
    fun Int.getTextOrDefault(): CharSequence {
        checkInitialized()
        // A missing resource does not throw; an unknown id 123 yields the text "123".
        return try {
            appContext!!.resources.getText(this)
        } catch (e: Resources.NotFoundException) {
            this.toString()
        }
    }

    /** 显示 Toast，文本为空时不显示并返回 null */
    @SuppressLint("WrongConstant")
    fun show(params: JaldeLioParams): Toast? {
        checkInitialized()
        if (!params.text.isNullOrBlank()) {
            val text = params.text ?: ""

            // 未指定时长时，按文本长度选择长短
            if (params.duration == -1) {
                // For example, a 25-character text gets LENGTH_LONG and a text of exactly 20 gets
                // LENGTH_SHORT.
                params.duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            }

            // On API level 25 the toast uses SafeToast with DefaultToastStyle, and params.style
            // and its gravity are not used.
            if (Build.VERSION.SDK_INT == 25) {
                val toast = SafeToast(appContext!!)
                toast.view = DefaultToastStyle().createView(appContext!!)
                toast.duration = params.duration
                toast.setText(text)
                toast.show()

                return toast
            }

            val style = params.style
            // The style's view must contain a TextView with id android.R.id.message, or the !!
            // throws a NullPointerException.
            if (style != null) {
                val toast = Toast(appContext!!).apply {
                    setDuration(params.duration)
                    setGravity(style.gravity, style.xOffset, style.yOffset)

                    val view = style.createView(appContext!!)
                    view.findViewById<TextView>(android.R.id.message).also {
                        it!!.setText(text)
                    }
                    setView(view)
                }
                toast.show()
                return toast
            }

            // Without a style, the plain platform toast is shown with the resolved duration.
            return Toast.makeText(appContext!!, text, params.duration).apply { show() }
        }
        // Null, empty or whitespace-only text comes here, so nothing is shown.
        return null
    }

    fun makeToast(message: Int): Toast? = makeToast(message.getTextOrDefault())

    fun makeToast(message: CharSequence?): Toast? {
        return show(JaldeLioParams(message))
    }

    fun makeLongToast(message: Int): Toast? = makeLongToast(message.getTextOrDefault())

    fun makeLongToast(message: CharSequence?): Toast? {
        return show(JaldeLioParams(message, Toast.LENGTH_LONG))
    }

    fun makeShortToast(message: Int): Toast? = makeShortToast(message.getTextOrDefault())

    fun makeShortToast(message: CharSequence?): Toast? {
        return show(JaldeLioParams(message, Toast.LENGTH_SHORT))
    }
}
