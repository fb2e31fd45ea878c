/*
 * Drives five ball views in a gentle vertical bob and keeps their selection and float origins in
 * step. A Handler re-posts itself every 20 ms, and each tick nudges every view in itemList by 0.6
 * px, turning around at amplitude from the origin stored in the view's tags. setupItemViews
 * records each origin and a random direction, and bindUserTargets binds the data and starts the
 * loop. A check click stops the loop, then re-records the origin from the laid-out top and
 * restarts it. release stops the loop and clears the listener field.
 */
package app.target

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.logic.bean.UserTargetBean
import com.fenvatia.haoqing.ui.activity.main.usetarget.FloatBallBean
import com.fenvatia.haoqing.ui.activity.main.usetarget.FloatBallView
import com.fenvatia.scale.R
import app.util7.DisplayUtils
import java.util.Random

/**
 * 目标小球漂浮与选择联动的控制器，负责：
 *  - 漂浮动画 Handler
 *  - 多球选中联动
 */
class FloatBallController(
    val layout: ConstraintLayout?,
    val itemTarget1: FloatBallBean,
    val itemTarget2: FloatBallBean,
    val itemTarget3: FloatBallBean,
    val itemTarget4: FloatBallBean,
    val itemTarget5: FloatBallBean,
    var selectedListener: UserTargetListener? = null,
) {
    /**
     * Filled once in init with the five targets in order 1 to 5; updateFloatPositions walks this
     * list each tick, so a ball missing from it does not move.
     */
    val itemList: MutableList<FloatBallBean> by lazy { createList() }

    /** 悬浮球漂浮的上下幅度（px） */
    private val amplitude: Int = DisplayUtils.dpToPx(5f)
    /**
     * This is the only message code used, and scheduleTick checks for it so that just one loop is
     * queued at a time.
     */
    private val msgWhat = 1
    /**
     * Delay between ticks; at 0.6 px per tick this gives roughly 30 px of travel per second,
     * message overhead aside.
     */
    private val delayMillis = 20

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * controller, and the view updates below need that to be the main thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updateFloatPositions()
            // Re-posting after each frame keeps the loop alive until removeCallbacksAndMessages
            // clears the pending message.
            this.sendEmptyMessageDelayed(msgWhat, delayMillis.toLong())
        }
    }

    init {
        itemList.add(itemTarget1)
        itemList.add(itemTarget2)
        itemList.add(itemTarget3)
        itemList.add(itemTarget4)
        itemList.add(itemTarget5)

        // Each check click first stops the loop for all balls. Only a checked state posts the work
        // that resets the origin and restarts it, so an uncheck leaves every ball still.
        itemTarget1.itemBallView?.setCheckClickListener { checked ->
            cancelTicks()
            if (checked) {
                itemTarget1.itemBallView?.run {
                    // Posting defers the work until after layout, so view.top is the laid-out
                    // position used as the new origin.
                    post { initTagsAndSchedule4(this, this@FloatBallController) }
                }
            }
        }
        itemTarget2.itemBallView?.setCheckClickListener { checked ->
            cancelTicks()
            if (checked) {
                itemTarget2.itemBallView?.run {
                    post { initTagsAndSchedule3(this, this@FloatBallController) }
                }
            }
        }
        // The middle ball also pushes its select state to the other four. Each of those posts its
        // own origin reset, but only this ball's posted task restarts the loop.
        itemTarget3.itemBallView?.setCheckClickListener { checked ->
            cancelTicks()
            if (checked) {
                itemTarget3.itemBallView!!.run {
                    post { initTagsAndSchedule2(this, this@FloatBallController) }
                    // A missing targetBean counts as unselected.
                    val select = targetBean?.select ?: false
                    // 中间的球把选中态同步给其余四个球
                    updateItemSelect(layout, itemTarget1, select)
                    updateItemSelect(layout, itemTarget2, select)
                    updateItemSelect(layout, itemTarget4, select)
                    updateItemSelect(layout, itemTarget5, select)
                }
            }
        }
        itemTarget4.itemBallView?.setCheckClickListener { checked ->
            cancelTicks()
            if (checked) {
                itemTarget4.itemBallView?.run {
                    post { initTagsAndSchedule1(this, this@FloatBallController) }
                }
            }
        }
        itemTarget5.itemBallView?.setCheckClickListener { checked ->
            cancelTicks()
            if (checked) {
                itemTarget5.itemBallView?.run {
                    post { initTagsAndSchedule5(this, this@FloatBallController) }
                }
            }
        }
    }

    /** 延迟初始化各球的漂浮 tag，并设置选中监听与背景。 */
    fun setupItemViews() {
        // The tag setup is posted so it runs after layout has placed the view and y is settled. It
        // has to run before the first tick reads the tags.
        itemTarget1.itemBallView?.let {
            it.post({ run { initTagsItem1(it) } })
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget1.ballBg)
        }
        itemTarget2.itemBallView?.let {
            it.post({ run { initTagsItem2(it) } })
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget2.ballBg)
        }
        itemTarget3.itemBallView?.let {
            it.post({ run { initTagsItem3(it) } })
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget3.ballBg)
        }
        itemTarget4.itemBallView?.let {
            it.post({ run { initTagsItem4(it) } })
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget4.ballBg)
        }
        itemTarget5.itemBallView?.let {
            it.post({ run { initTagsItem5(it) } })
            it.setSelectedListener(selectedListener)
            it.setBackgroundRes(itemTarget5.ballBg)
        }
    }

    /** 释放回调和 Handler。 */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        selectedListener = null
    }

    /**
     * 联动目标 ball 的选中态。
     *
     * 把中间球的选中态同步给目标球，并重置它的漂浮起点。
     */
    fun updateItemSelect(
        layout: ConstraintLayout?,
        itemTarget: FloatBallBean?,
        centerItemSelect: Boolean
    ) {
        // The center state is pushed only when both the layout and the guide exist, but the origin
        // reset below runs whenever the view exists.
        if (layout != null && itemTarget?.itemBallGuide != null) {
            itemTarget.itemBallView?.setCenterItemSelect(centerItemSelect)
        }
        // Uses top, not y, so a ball caught mid-bob restarts from its laid-out position: with top
        // 100 and y 104, the origin becomes 100.
        itemTarget?.itemBallView?.let { it.post { initTagsItemSelect(it) } }
    }

    /** 绑定 5 个目标到 5 个小球上，并启动漂浮动画。 */
    fun bindUserTargets(userTargetList: List<UserTargetBean>) {
        // Fewer than five targets binds nothing and leaves the loop stopped; entries past the
        // fifth are ignored.
        if (userTargetList.size < 5) return
        itemTarget1.itemBallView?.bind(userTargetList[0], layout, itemTarget1)
        itemTarget2.itemBallView?.bind(userTargetList[1], layout, itemTarget2)
        itemTarget3.itemBallView?.bind(userTargetList[2], layout, itemTarget3)
        itemTarget4.itemBallView?.bind(userTargetList[3], layout, itemTarget4)
        itemTarget5.itemBallView?.bind(userTargetList[4], layout, itemTarget5)
        // Both tags on each view must be set before this first tick runs, because the non-null
        // casts in updateFloatPositions throw on a missing tag.
        scheduleTick()
    }

    // -------------------- 漂浮动画 --------------------

    /**
     * 对每个小球做一帧上下漂浮位移：
     *  - 每帧沿 isUp 方向 ±0.6f 移动
     *  - 相对 originalY 的偏移超过 amplitude 后限位并反向
     */
    private fun updateFloatPositions() {
        val size = itemList.size
        for (i in 0 until size) {
            val item = itemList[i]
            item.itemBallView?.let {
                val originalY = it.getTag(R.id.id_integral_hubble_original_y) as Float
                val isUp = it.getTag(R.id.id_integral_hubble_isUp) as Boolean
                // A true isUp lowers y, which moves the view up on screen.
                var newY = if (isUp) it.y - 0.6F else it.y + 0.6F
                val changeEnough: Float = newY - originalY
                // Example with amplitude 10 px and origin 200: at y 209.6 moving down, the new y
                // is 210.2 and the offset 10.2 exceeds 10. So y is clamped to 210 and the
                // direction flips to up, and the mirrored branch clamps at 190.
                if (changeEnough > amplitude) {
                    newY = originalY + amplitude
                    it.setTag(R.id.id_integral_hubble_isUp, true)
                } else if (changeEnough < -amplitude) {
                    newY = originalY - amplitude
                    it.setTag(R.id.id_integral_hubble_isUp, false)
                }
                // Setting y makes Android adjust translationY, so the layout position top stays
                // fixed and can serve as a stable origin.
                it.y = newY
            }
        }
    }

    fun scheduleTick() {
        // The guard means repeated calls, such as the several posted restarts after a middle-ball
        // click, do not queue a second loop that would double the speed.
        if (!handler.hasMessages(msgWhat)) {
            handler.sendEmptyMessage(msgWhat)
        }
    }

    fun cancelTicks() {
        // Clears every pending message and runnable on this handler, not just msgWhat.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        fun createList(): MutableList<FloatBallBean> {
            return mutableListOf<FloatBallBean>()
        }

        /**
         * 记录当前 y 作为漂浮起点，并随机上下方向
         *
         *  - `R.id.id_integral_hubble_original_y`
         *  - `R.id.id_integral_hubble_isUp`
         */
        private fun initTagsItem1(view: View) {
            // Uses y, which includes any translation already applied, as the origin.
            view.setTag(R.id.id_integral_hubble_original_y, view.y)
            // nextInt(2) == 1 gives each ball an even chance of starting upward, so the balls do
            // not bob in lockstep.
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        private fun initTagsItem2(view: View) {
            view.setTag(R.id.id_integral_hubble_original_y, view.y)
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        private fun initTagsItem3(view: View) {
            view.setTag(R.id.id_integral_hubble_original_y, view.y)
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        private fun initTagsItem4(view: View) {
            view.setTag(R.id.id_integral_hubble_original_y, view.y)
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        private fun initTagsItem5(view: View) {
            view.setTag(R.id.id_integral_hubble_original_y, view.y)
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        private fun initTagsItemSelect(view: View) {
            view.setTag(R.id.id_integral_hubble_original_y, view.top.toFloat())
            val nextBoolean = Random().nextInt(2) == 1
            view.setTag(R.id.id_integral_hubble_isUp, nextBoolean)
        }

        // ---------- 小球选中后：重置漂浮起点并重新启动漂浮 ----------

        /**
         * 小球被选中时：
         *  - 从布局位置 top 重新记录漂浮起点并随机方向
         *  - 启动漂浮动画
         */
        fun initTagsAndSchedule1(view: View, controller: FloatBallController) {
            // All five initTagsAndSchedule helpers run the same two steps. If a tick is still
            // queued, scheduleTick adds nothing and the new origin takes effect on the next frame.
            initTagsItemSelect(view)
            controller.scheduleTick()
        }

        private fun initTagsAndSchedule2(view: View, controller: FloatBallController) {
            initTagsItemSelect(view)
            controller.scheduleTick()
        }

        private fun initTagsAndSchedule3(view: View, controller: FloatBallController) {
            initTagsItemSelect(view)
            controller.scheduleTick()
        }

        private fun initTagsAndSchedule4(view: View, controller: FloatBallController) {
            initTagsItemSelect(view)
            controller.scheduleTick()
        }

        private fun initTagsAndSchedule5(view: View, controller: FloatBallController) {
            initTagsItemSelect(view)
            controller.scheduleTick()
        }
    }
}
