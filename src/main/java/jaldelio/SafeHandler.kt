/*
 * Wraps another Handler and hands each message to it, printing and swallowing BadTokenException
 * and IllegalStateException; any other exception still propagates.
 */
package jaldelio

import android.os.Handler
import android.os.Message
import android.view.WindowManager

class SafeHandler(private val target: Handler) : Handler() {

    override fun handleMessage(msg: Message) {
        try {
            target.handleMessage(msg)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
