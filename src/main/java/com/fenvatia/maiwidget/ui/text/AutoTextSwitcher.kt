/*
 * Cycles a TextSwitcher through a list of strings on a timer. setData replaces the list and resets
 * the index, and showItemAt displays a single entry. startAutoLoop posts a LoopTask that shows the
 * next entry, wrapping around, and reposts itself every intervalMillis until stopAutoLoop removes
 * it. The task holds the view weakly and stops reposting once the view is gone, looping is
 * disabled, or the list is empty.
 */
package com.fenvatia.maiwidget.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import androidx.annotation.AnimRes
import java.lang.ref.WeakReference

class AutoTextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextSwitcher(context, attrs) {

    private var currentIndex = 0

    private var intervalMillis: Long = DEFAULT_INTERVAL

    val data = ArrayList<String>()

    private var autoLoopEnabled = true

    private val loopTask: LoopTask by lazy { LoopTask(this) }

    fun showItemAt(index: Int): AutoTextSwitcher {
        // The index is stored even when out of range, and the loop continues from it: index 7 with
        // 3 items next shows (7+1)%3 = 2.
        currentIndex = index
        if (index >= 0 && index < data.size) {
            setText(data.get(index))
        }
        return this
    }

    fun setData(data: Collection<String>?): AutoTextSwitcher {
        // Clearing the list before adding would empty the source when the caller passes this
        // view's own data list.
        if (data !== this.data) {
            this.data.clear()
            if (data?.isNotEmpty() == true) {
                this.data.addAll(data)
            }
        } else if (data?.isNotEmpty() == true) {
            // Copy first because the passed collection is the backing list itself
            val temp: ArrayList<String> = ArrayList(data)
            this.data.clear()
            this.data.addAll(temp)
        } else {
            this.data.clear()
        }
        // Resetting only the index does not change the displayed text; call showItemAt(0) to show
        // the first entry.
        currentIndex = 0
        return this
    }


    fun setIntervalMillis(intervalMillis: Long): AutoTextSwitcher {
        this.intervalMillis = intervalMillis
        return this
    }

    fun setAutoLoopEnabled(autoLoopEnabled: Boolean): AutoTextSwitcher {
        this.autoLoopEnabled = autoLoopEnabled
        return this
    }

    fun setInAnimationRes(@AnimRes animRes: Int): AutoTextSwitcher {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), animRes))
        return this
    }

    fun setOutAnimationRes(@AnimRes animRes: Int): AutoTextSwitcher {
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), animRes))
        return this
    }

    fun startAutoLoop(): AutoTextSwitcher {
        if (autoLoopEnabled) {
            // Removing any pending task first keeps repeated calls from starting parallel loop
            // chains.
            stopAutoLoop()
            postDelayed(loopTask, intervalMillis)
        }
        return this
    }

    fun stopAutoLoop(): AutoTextSwitcher {
        // This only removes callbacks while looping is enabled; a posted task that later finds
        // looping disabled returns without reposting.
        if (autoLoopEnabled) {
            removeCallbacks(loopTask)
        }
        return this
    }

    class LoopTask(textSwitcher: AutoTextSwitcher) : Runnable {
        private val switcherRef = WeakReference<AutoTextSwitcher>(textSwitcher)

        override fun run() {
            val switcher = switcherRef.get()
            if (switcher == null || !switcher.autoLoopEnabled)
                return

            val dataSize = switcher.data.size
            // An empty list ends the chain without reposting, so startAutoLoop must be called
            // again after data is added.
            if (dataSize == 0) {
                return
            }
            switcher.showItemAt((switcher.currentIndex + 1) % dataSize)
            // Reposting from inside run keeps a single self-renewing chain; example: index 2 with
            // 3 items wraps to 0, then waits intervalMillis.
            switcher.postDelayed(switcher.loopTask, switcher.intervalMillis)
        }
    }

    companion object {
        const val DEFAULT_INTERVAL: Long = 3000
    }
}
