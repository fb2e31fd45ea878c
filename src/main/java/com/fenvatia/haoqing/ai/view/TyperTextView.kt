/*
 * Shows stored text one character at a time. start resets the state and calls typeChar, which
 * appends the character at curIndex to the displayed text and posts TypingRunnable after interval
 * ms. The runnable reports the index, advances it and calls typeChar again, until the index passes
 * the end and onComplete fires. pause and stop cancel the pending post, and resume continues only
 * after a pause.
 */
package com.fenvatia.haoqing.ai.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import logging.Logger
import kotlin.jvm.JvmOverloads

class TyperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Typer {

    companion object {
        /**
         * 默认打字机写字间隔，本次为50毫秒
         */
        const val DEFAULT_INTERVAL: Long = 50
    }

    /**
     * 写字状态
     */
    private var writing = false

    /**
     * 停止划状态
     */
    private var stopped = false

    /**
     * 暂停状态
     */
    private var paused = false

    /**
     * 完成状态
     */
    private var completed = false

    /**
     * 当前指针
     */
    private var curIndex = 0

    /**
     * 文字内容
     */
    private var contentBuilder: StringBuilder = StringBuilder()

    /**
     * 打字机相关监听器
     */
    private var typerListener: OnTyperListener? = null

    /**
     * 打字机打印文字任务
     */
    private var typingTask: TypingRunnable? = null

    /**
     * 打印间隔
     */
    private var interval = DEFAULT_INTERVAL

    /**
     * Between ticks this is the index of the last appended character.
     */
    val mCurIndex: Int
        get() = curIndex

    /**
     * Created once and reused for every post, so removeCallbacks with the same instance cancels
     * the pending tick.
     */
    private inner class TypingRunnable : Runnable {
        override fun run() {
            Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 哒哒哒 任务执行中")
            typerListener?.onTyperIndex(mCurIndex)
            curIndex = mCurIndex + 1
            typeChar(mCurIndex)
        }
    }

    /**
     * 恢复
     */
    private fun reset() {
        // Leaves the displayed text and the writing flag unchanged.
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> reset")
        stopped = false
        paused = false
        curIndex = 0
        removeCallbacks(typingTask)
    }

    /**
     * The end check runs before the pause check, so completion is reported even while paused or
     * stopped.
     */
    private fun typeChar(index: Int) {
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 开始哒哒哒  index: $index  curIndex: $curIndex")
        // 如果为空了或者完成了就停止打字机
        if (contentBuilder.isEmpty() || index >= contentBuilder.length) {
            Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 内容为空 || 哒哒哒 完成   index: $index  curIndex: $curIndex")
            setWriteStatus(false)
            // The runnable already stepped past the last character, so stepping back leaves
            // curIndex on it; for example, "abc" ends at 2.
            curIndex -= 1
            typerListener?.onComplete()
            return
        }
        // 如果执行了暂停或者停止
        if (paused || stopped) {
            Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 哒哒哒 暂停或者停止   index: $index  curIndex: $curIndex")
            return
        }
        typingTask = typingTask ?: TypingRunnable()
        val element = contentBuilder.getOrNull(index)
        // This adds to the text already shown, so start does not clear earlier output.
        append(element.toString())
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 开始下一个哒哒哒     index: $index  curIndex: $curIndex 当前打印内容： $element  打印内容：${getTextContent()}")
        postDelayed(typingTask, interval)
    }

    private fun setWriteStatus(status: Boolean) {
        writing = status
    }

    /**
     * Content added during typing is picked up, because typeChar checks the current length on each
     * tick.
     */
    fun appendText(str: String?) {
        contentBuilder.append(str)
    }

    fun getTextContent(): String {
        return contentBuilder.toString()
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun isStopped(): Boolean {
        return stopped
    }

    fun isWriting(): Boolean {
        return writing
    }

    fun getOnTyperLister(): OnTyperListener? {
        return typerListener
    }

    fun setOnTyperListener(listener: OnTyperListener?) {
        typerListener = listener
    }

    /**
     * This does not reset curIndex; if the new text is shorter, the next tick ends typing through
     * the end check.
     */
    fun setTextContent(textStr: String?) {
        contentBuilder.clear()
        contentBuilder.append(textStr)
    }

    /**
     * Cancels the pending tick so that no runnable fires after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> detach from window")
        reset()
        super.onDetachedFromWindow()
    }

    override fun pause() {
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> pause")
        paused = true
        removeCallbacks(typingTask)
    }

    override fun resume() {
        if (!isStopped() && isPaused()) {
            Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> resume")
            paused = false
            stopped = false // 确认为不是停止状态
            // Skips the index that was already appended; for example, a pause after "ab" (curIndex
            // 1) resumes at index 2.
            curIndex += 1
            typeChar(curIndex)
        }
    }

    override fun start() {
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> start")
        if (contentBuilder.isEmpty()) {
            Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> 没有内容")
            return
        }
        reset()
        setWriteStatus(true)
        typeChar(curIndex)
    }

    /**
     * Unlike pause, this zeroes the index, and resume is ignored afterwards, so only start types
     * again, from the first character.
     */
    override fun stop() {
        Logger.d("打字机 哒哒哒 》》》》》>>>>>>>> stop")
        stopped = true
        curIndex = 0
        removeCallbacks(typingTask)
    }

}
