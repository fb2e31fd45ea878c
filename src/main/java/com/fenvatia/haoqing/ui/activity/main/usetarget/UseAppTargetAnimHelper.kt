/*
 * Makes five ball views bob up and down around their laid-out positions and restarts that motion
 * whenever a ball is selected. A self-rescheduling handler calls updateItemPositions on each tick.
 * That method reads two view tags per ball, the resting top and the current direction, which
 * initTargetTags writes inside a post so that layout has already run. The loop casts those tags
 * directly, so every ball needs its tags set before the first tick. The click listeners,
 * bindUserTargets and release start or stop the loop.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget

import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DensityUtils
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.scale.R
import java.util.Random

class UseAppTargetAnimHelper(
    val container: ConstraintLayout?,
    val itemTarget1: FloatBallBean,
    val itemTarget2: FloatBallBean,
    val itemTarget3: FloatBallBean,
    val itemTarget4: FloatBallBean,
    val itemTarget5: FloatBallBean,
    var listener: OnItemSelectedListener? = null,
) {
    /**
     * Holds the five balls in constructor order so that updateItemPositions can walk them on each
     * tick.
     */
    private val itemTargetList by lazy { ArrayList<FloatBallBean>() }
    private val moveThresholdPx = DensityUtils.dpToPx(5f) // 上下各移动 5 dp
    private val messageWhat = 1
    /**
     * Tick interval in milliseconds. At 0.6 px per tick, a ball drifts about 30 px per second.
     */
    private val tickDelay = 20
    // Moves every ball one step on each tick and schedules the next tick
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updateItemPositions()
            sendEmptyMessageDelayed(messageWhat, tickDelay.toLong())
        }
    }

    init {
        itemTargetList.add(itemTarget1)
        itemTargetList.add(itemTarget2)
        itemTargetList.add(itemTarget3)
        itemTargetList.add(itemTarget4)
        itemTargetList.add(itemTarget5)


        // The loop stops before anything else so that no tick moves a ball while its layout
        // changes. After a deselection the loop stays stopped until another selection or
        // bindUserTargets restarts it.
        itemTarget1.itemBallView?.setCheckClickListener { selected ->
            stopLoop()
            if (selected) {
                itemTarget1.itemBallView?.let { view ->
                    view.post {
                        // Runs after the click's layout pass, so the ball's settled top becomes its
                        // new centre of motion.
                        initTargetTags(view)
                        startLoop()
                    }
                }
            }
        }
        itemTarget2.itemBallView?.setCheckClickListener { selected ->
            stopLoop()
            if (selected) {
                itemTarget2.itemBallView?.let { view ->
                    view.post {
                        initTargetTags(view)
                        startLoop()
                    }
                }
            }
        }
        itemTarget3.itemBallView?.setCheckClickListener { selected ->
            stopLoop()
            if (selected) {
                val view = itemTarget3.itemBallView!!
                view.post {
                    initTargetTags(view)
                    startLoop()
                }

                // The third ball pushes its own state to the other four balls. That state is read
                // from its targetBean, not from the click's selected flag.
                val select = itemTarget3.itemBallView!!.targetBean?.select ?: false
                setItemSelected(container, itemTarget1, select)
                setItemSelected(container, itemTarget2, select)
                setItemSelected(container, itemTarget4, select)
                setItemSelected(container, itemTarget5, select)
            }
        }
        itemTarget4.itemBallView?.setCheckClickListener { selected ->
            stopLoop()
            if (selected) {
                itemTarget4.itemBallView?.let { view ->
                    view.post {
                        initTargetTags(view)
                        startLoop()
                    }
                }
            }
        }
        itemTarget5.itemBallView?.setCheckClickListener { selected ->
            stopLoop()
            if (selected) {
                itemTarget5.itemBallView?.let { view ->
                    view.post {
                        initTargetTags(view)
                        startLoop()
                    }
                }
            }
        }
    }

    /**
     * Removes pending ticks and clears the field. The balls still hold the listener that
     * setupBalls handed to them.
     */
    fun release() {
        stopLoop()
        listener = null
    }

    /**
     * Each ball receives the listener as it stands right now, so assign listener before calling
     * this.
     */
    fun setupBalls() {
        itemTarget1.itemBallView?.let { ball ->
            // 取初始 Y 值（经过遍历布局后调用 post 确保拿到正确值）
            ball.post {
                initTargetTags(ball)
            }
            ball.setSelectedListener(listener)
            ball.setBackgroundRes(itemTarget1.ballBg)
        }
        itemTarget2.itemBallView?.let { ball ->
            ball.post {
                initTargetTags(ball)
            }
            ball.setSelectedListener(listener)
            ball.setBackgroundRes(itemTarget2.ballBg)
        }
        itemTarget3.itemBallView?.let { ball ->
            ball.post {
                initTargetTags(ball)
            }
            ball.setSelectedListener(listener)
            ball.setBackgroundRes(itemTarget3.ballBg)
        }
        itemTarget4.itemBallView?.let { ball ->
            ball.post {
                initTargetTags(ball)
            }
            ball.setSelectedListener(listener)
            ball.setBackgroundRes(itemTarget4.ballBg)
        }
        itemTarget5.itemBallView?.let { ball ->
            ball.post {
                initTargetTags(ball)
            }
            ball.setSelectedListener(listener)
            ball.setBackgroundRes(itemTarget5.ballBg)
        }
    }

    /**
     * Records the layout top, which ignores translation, as the centre of motion. The starting
     * direction is picked at random, with equal odds of up or down.
     */
    private fun initTargetTags(ball: FloatBallView) {
        val originalY = ball.top.toFloat()
        ball.setTag(R.id.id_integral_hubble_original_y, originalY)
        ball.setTag(R.id.id_integral_hubble_isUp, Random().nextInt(2) == 1)
    }

    /**
     * setCenterItemSelect only runs when both container and guide are non-null. The tags are
     * re-recorded whenever the view exists.
     */
    fun setItemSelected(container: ConstraintLayout?, targetBall: FloatBallBean?, selected: Boolean) {
        if (container != null && targetBall != null && targetBall.itemBallGuide != null) {
            targetBall.itemBallView?.setCenterItemSelect(selected)
        }
        targetBall?.itemBallView?.let { ball ->
            ball.post {
                initTargetTags(ball)
            }
        }
    }

    /**
     * Example: if dpToPx(5) gives 10 px, the original top is 100 and y is 109.8 moving down, the
     * next y is 110.4. That passes the limit, so y is clamped to 110 and the ball turns upward.
     */
    private fun updateItemPositions() {
        itemTargetList.forEach { targetBall ->
            val ball = targetBall.itemBallView ?: return@forEach
            val original = ball.getTag(R.id.id_integral_hubble_original_y) as Float
            val isUp = ball.getTag(R.id.id_integral_hubble_isUp) as Boolean
            val maxY = original + moveThresholdPx
            val minY = original - moveThresholdPx
            var y: Float = ball.y
            if (isUp) {
                y -= 0.6f
            } else {
                y += 0.6f
            }
            // Clamping to the bound and flipping the stored direction keeps each ball within the
            // threshold of its recorded top.
            if (y - original > moveThresholdPx) {
                y = maxY
                ball.setTag(R.id.id_integral_hubble_isUp, true)
            } else if (y - original < -moveThresholdPx) {
                y = minY
                ball.setTag(R.id.id_integral_hubble_isUp, false)
            }
            ball.y = y
        }
    }

    private fun startLoop() {
        // Each handled message queues the next one, so sending a second message would double the
        // tick rate. Repeated calls therefore cost nothing.
        if (!handler.hasMessages(messageWhat)) {
            handler.sendEmptyMessage(messageWhat)
        }
    }

    private fun stopLoop() {
        // A null token removes every message and callback on this handler, so the pending tick is
        // cancelled.
        handler.removeCallbacksAndMessages(null)
    }

    fun bindUserTargets(userTargetList: List<UserTargetBean>) {
        // With fewer than five targets nothing is bound and the loop does not start. Entries past
        // the fifth are ignored.
        if (userTargetList.size < 5) return

        itemTarget1.itemBallView?.bindTarget(userTargetList[0], container, itemTarget1)
        itemTarget2.itemBallView?.bindTarget(userTargetList[1], container, itemTarget2)
        itemTarget3.itemBallView?.bindTarget(userTargetList[2], container, itemTarget3)
        itemTarget4.itemBallView?.bindTarget(userTargetList[3], container, itemTarget4)
        itemTarget5.itemBallView?.bindTarget(userTargetList[4], container, itemTarget5)
        startLoop()
    }
}
