/*
 * A Toast that, on its first show, uses reflection to replace the Handler held by Toast's private
 * mTN object with a SafeHandler wrapping it, so errors that SafeHandler catches do not escape
 * while the toast is shown. If either private field is missing or inaccessible, the error is
 * printed and the toast shows without the wrapper.
 */
package jaldelio

import android.app.Application
import android.os.Handler
import android.widget.Toast

class SafeToast(application: Application) : Toast(application) {
    private var shown = false

    fun hookHandler() {
        // 必须要判断只 hook 一次，不然会套娃
        if (shown) {
            return
        }
        // Set before the attempt, so a hook that failed is not retried on later shows.
        shown = true
        try {
            // 因为 mHandler 由 mTN 持有，所以必须先拿到 mTN
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN = mTNField[this]

            // 它持有的 mHandler 才是关键
            val mHandlerField = mTNField.type.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val mHandler = mHandlerField[mTN] as Handler
            // Skips wrapping when the handler is already a SafeHandler, which avoids nesting
            // wrappers.
            if (mHandler !is SafeHandler) {
                mHandlerField[mTN] = SafeHandler(mHandler)
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    override fun show() {
        hookHandler()
        super.show()
    }
}
