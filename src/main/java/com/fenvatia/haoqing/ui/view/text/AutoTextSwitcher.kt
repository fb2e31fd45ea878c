/*
 * Cycles a TextSwitcher through a list of strings on a timer. Callers fill the list with setData,
 * adjust interval, autoplay and animations through chained setters, then call start2, which posts
 * the loop task. Each run of that task shows the next string and reposts itself after the
 * interval, while stop2 removes the pending post. The task reads the index, data and autoPlay
 * fields that the setters write.
 */
package com.fenvatia.haoqing.ui.view.text

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import androidx.annotation.AnimRes
import logging.AppLogger
import java.lang.ref.WeakReference

class AutoTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    /**
     * Advances the switcher to the next item and reschedules itself.
     * Holds the switcher weakly so a pending post does not leak the view.
     */
    class LoopTask(textSwitcher: AutoTextSwitcher) : Runnable {
        private val switcherRef = WeakReference(textSwitcher)
        override fun run() {
            switcherRef.get()?.let { switcher ->
                if (!switcher.autoPlay) return
                val cnt = switcher.data.size
                // An empty list also ends the loop without a repost and avoids a modulo by zero.
                if (cnt == 0) return
                val index = switcher.index
                // Wraps around, e.g. with 3 items at index 2 it moves to (2+1)%3 = 0.
                switcher.setIndex((index + 1) % cnt)
                switcher.postDelayed(switcher.loopTask, switcher.interval)
            }
        }
    }

    private var index = 0
    private var interval = DEFAULT_INTERVAL_MS

    val data = ArrayList<String>()
    private var autoPlay = true

    /**
     * One lazily built instance, so removeCallbacks matches the same Runnable that was posted.
     */
    private val loopTask by lazy { LoopTask(this) }

    fun setIndex(index: Int): AutoTextSwitcher {
        this.index = index
        // An out-of-range index is still stored but leaves the shown text unchanged.
        if (index in 0 until data.size) setText(data[index])
        return this
    }

    fun setData(data: Collection<String>?): AutoTextSwitcher {
        if (data !== this.data) {
            this.data.clear()
            if (data?.isNotEmpty() == true)
                this.data.addAll(data)
        } else {
            // Same instance as the backing list: copy before clearing
            if (data?.isNotEmpty() == true) {
                val list = ArrayList(data)
                this.data.clear()
                this.data.addAll(list)
            } else {
                this.data.clear()
            }
        }
        // The text is not redrawn here; the next tick advances from 0.
        this.index = 0
        return this
    }

    fun setInterval(interval: Long): AutoTextSwitcher {
        this.interval = interval
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): AutoTextSwitcher {
        this.autoPlay = autoPlay
        return this
    }

    fun setInAnimationRes(@AnimRes resId: Int): AutoTextSwitcher {
        inAnimation = AnimationUtils.loadAnimation(context, resId)
        return this
    }

    fun setOutAnimationRes(@AnimRes resId: Int): AutoTextSwitcher {
        outAnimation = AnimationUtils.loadAnimation(context, resId)
        return this
    }


    fun start2(): AutoTextSwitcher {
        AppLogger.d("AutoTextSwitcher >>>>>>>>>>>> start()")
        if (autoPlay) {
            // Clearing any pending post first keeps repeated starts from running parallel loops.
            stop2()
            postDelayed(loopTask, interval)
        }
        return this
    }


    fun stop2(): AutoTextSwitcher {
        AppLogger.d("AutoTextSwitcher >>>>>>>>>>>> stop()")
        if (autoPlay) {
            removeCallbacks(loopTask)
        }
        return this
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 3000L
    }
}
