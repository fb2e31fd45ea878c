/*
 * Makes five floating ball views bob slowly up and down, and binds their targets, selection
 * listener and backgrounds. Each ball keeps its baseline and its current direction as view tags. A
 * Handler tick every 20 ms walks itemTargetList, moves each ball 0.6 px and reverses it at the
 * amplitude bound. Any tap stops the one shared loop for all balls; only a center selection
 * records that ball's tags again and restarts it, and the third ball also copies its select state
 * to the other four. Both tags must be set on every non-null ball before the loop runs, because
 * moveBalls casts them directly; release stops the loop.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.scale.logic.bean.UserTargetBean

/**
 * 悬浮球动画与绑定
 *
 */
class UseAppTargetAnimHelper(
    val layout: ConstraintLayout?,
    val itemTarget1: FloatBallBean,
    val itemTarget2: FloatBallBean,
    val itemTarget3: FloatBallBean,
    val itemTarget4: FloatBallBean,
    val itemTarget5: FloatBallBean,
    var selectedListener: ItemSelectedListener? = null
) {
    /**
     * Holds the five beans in constructor order so moveBalls can walk them in one loop; it is
     * filled only in init.
     */
    private val itemTargetList: MutableList<FloatBallBean> by lazy {
        ArrayList()
    }
    private val MESSAGE_WHAT = 1
    /**
     * Delay between ticks in milliseconds. At most 50 ticks a second with the 0.6 px step moves a
     * ball up to 30 px a second.
     */
    private val FRAME_DELAY = 20

    init {
        itemTargetList.add(itemTarget1)
        itemTargetList.add(itemTarget2)
        itemTargetList.add(itemTarget3)
        itemTargetList.add(itemTarget4)
        itemTargetList.add(itemTarget5)

        // Each listener first stops the shared loop, so a tap on any ball freezes every ball. Only
        // a center selection restarts the loop, and only after the posted block has refreshed the
        // tapped ball's tags.
        itemTarget1.itemBallView?.setCheckClickListener { isCenterSelect ->
            cancelAnimLoop()
            if (isCenterSelect) {
                itemTarget1.itemBallView?.let { view ->
                    view.post {
                        // The baseline is the laid-out top, not y, so a tap mid-float does not
                        // move it and a moved guide still moves it.
                        view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                        // nextInt(2) == 1 picks up or down with even odds, so the balls do not bob
                        // in step.
                        view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
                        scheduleAnimLoop()
                    }
                }
            }
        }
        itemTarget2.itemBallView?.setCheckClickListener { isCenterSelect ->
            cancelAnimLoop()
            if (isCenterSelect) {
                itemTarget2.itemBallView?.let { view ->
                    view.post {
                        view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                        view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
                        scheduleAnimLoop()
                    }
                }
            }
        }
        itemTarget3.itemBallView?.setCheckClickListener { isCenterSelect ->
            cancelAnimLoop()
            if (isCenterSelect) {
                val view = itemTarget3.itemBallView!!
                view.post {
                    view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                    view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
                    scheduleAnimLoop()
                }
                // A missing targetBean counts as unselected. The tapped ball's state is copied to
                // the other four balls, and bindTarget also posts a reset of their tags. The loop
                // itself restarts from the post above.
                val select = itemTarget3.itemBallView!!.targetBean?.select ?: false
                bindTarget(layout, itemTarget1, select)
                bindTarget(layout, itemTarget2, select)
                bindTarget(layout, itemTarget4, select)
                bindTarget(layout, itemTarget5, select)
            }
        }
        itemTarget4.itemBallView?.setCheckClickListener { isCenterSelect ->
            cancelAnimLoop()
            if (isCenterSelect) {
                itemTarget4.itemBallView?.let { view ->
                    view.post {
                        view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                        view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
                        scheduleAnimLoop()
                    }
                }
            }
        }
        itemTarget5.itemBallView?.setCheckClickListener { isCenterSelect ->
            cancelAnimLoop()
            if (isCenterSelect) {
                itemTarget5.itemBallView?.let { view ->
                    view.post {
                        view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                        view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
                        scheduleAnimLoop()
                    }
                }
            }
        }
    }

    /**
     * Largest drift allowed on either side of a ball's baseline, in pixels after dpToPx.
     */
    private val amplitude = DensityUtil2.dpToPx(5f)
    /**
     * Each message moves all balls once and queues the next one, so the loop runs until its
     * messages are removed. The no-argument Handler uses the looper of the thread that creates
     * this helper.
     */
    private val animHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            moveBalls()
            sendEmptyMessageDelayed(MESSAGE_WHAT, FRAME_DELAY.toLong())
        }
    }

    private fun moveBalls() {
        for (i in 0 until itemTargetList.size) {
            val item = itemTargetList[i]
            val itemBallView = item.itemBallView
            if (itemBallView != null) {
                val tag = itemBallView.getTag(R.id.id_integral_hubble_original_y)
                val originalY = tag as Float
                val isUp = itemBallView.getTag(R.id.id_integral_hubble_isUp) as Boolean
                // View y grows downward, so moving up means subtracting the step.
                var newY = if (isUp) {
                    itemBallView.y - 0.6f
                } else {
                    itemBallView.y + 0.6f
                }
                // Example with amplitude 10 px and baseline 100: a downward ball at y 109.8 gets
                // newY 110.4. subPosition is then 10.4, which is more than 10, so it is clamped to
                // 110 and turned upward.
                val subPosition = newY - originalY
                if (subPosition > amplitude) {
                    newY = originalY + amplitude
                    itemBallView.setTag(R.id.id_integral_hubble_isUp, true)
                } else if (subPosition < -amplitude) {
                    newY = originalY - amplitude
                    itemBallView.setTag(R.id.id_integral_hubble_isUp, false)
                }
                itemBallView.y = newY
            }
        }
    }

    private fun scheduleAnimLoop() {
        // This guard keeps a single message chain; a second chain would double the speed of every
        // ball.
        if (!animHandler.hasMessages(MESSAGE_WHAT)) {
            animHandler.sendEmptyMessage(MESSAGE_WHAT)
        }
    }

    private fun cancelAnimLoop() {
        // A null token removes every message and callback on this handler, not only MESSAGE_WHAT.
        animHandler.removeCallbacksAndMessages(null)
    }

    fun bindTarget(layout: ConstraintLayout?, bean: FloatBallBean?, isSelected: Boolean) {
        // The selection state is pushed only when both a layout and a guide exist, but the tags
        // below are reset for any non-null view.
        if (layout != null && bean?.itemBallGuide != null) {
            bean.itemBallView?.setCenterItemSelect(isSelected)
        }
        bean?.itemBallView?.let { view ->
            view.post {
                view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
                view.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
        }
    }

    fun updateTargets(userTargetList: List<UserTargetBean>) {
        // A list shorter than five is ignored completely. Entries after the fifth are never used,
        // and index i goes to ball i+1.
        if (userTargetList.size < 5) return
        itemTarget1.itemBallView?.bind(userTargetList[0], layout, itemTarget1)
        itemTarget2.itemBallView?.bind(userTargetList[1], layout, itemTarget2)
        itemTarget3.itemBallView?.bind(userTargetList[2], layout, itemTarget3)
        itemTarget4.itemBallView?.bind(userTargetList[3], layout, itemTarget4)
        itemTarget5.itemBallView?.bind(userTargetList[4], layout, itemTarget5)
        // This starts the loop only if no tick is already queued.
        scheduleAnimLoop()
    }

    fun bindBallViews() {
        itemTarget1.itemBallView?.let {
            it.post {
                // Here the baseline is y, which includes any translationY, while the click paths
                // and bindTarget use the laid-out top.
                it.setTag(R.id.id_integral_hubble_original_y, it.y)
                it.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget1.ballBg)
        }
        itemTarget2.itemBallView?.let {
            it.post {
                it.setTag(R.id.id_integral_hubble_original_y, it.y)
                it.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget2.ballBg)
        }
        itemTarget3.itemBallView?.let {
            it.post {
                it.setTag(R.id.id_integral_hubble_original_y, it.y)
                it.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget3.ballBg)
        }
        itemTarget4.itemBallView?.let {
            it.post {
                it.setTag(R.id.id_integral_hubble_original_y, it.y)
                it.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget4.ballBg)
        }
        itemTarget5.itemBallView?.let {
            it.post {
                it.setTag(R.id.id_integral_hubble_original_y, it.y)
                it.setTag(R.id.id_integral_hubble_isUp, java.util.Random().nextInt(2) == 1)
            }
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget5.ballBg)
        }
    }

    fun release() {
        // This stops the loop. A later center tap or updateTargets would start it again through
        // scheduleAnimLoop.
        animHandler.removeCallbacksAndMessages(null)
        selectedListener = null
    }
}
