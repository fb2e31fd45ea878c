/*
 * Shows a paged introduction with one fragment per use target of the current user, a row of radio
 * buttons as page dots, and a confirm button that closes the screen. initView builds the fragment
 * list and the dots together from getTargetSet, so page index i always matches dot i.
 * Auto-scrolling runs as a loop: a delayed runnable works out the next page and sends a message
 * through ActivityStack, then handleMessage moves the pager and schedules the next run. Reaching
 * the last page stops the loop and reveals the confirm button, while dragging pauses the loop
 * until the pager is idle again.
 */
package com.fenvatia.scale.ui.activity.main.introduce

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.databinding.ActiviyNewUserIntroduceBinding
import com.fenvatia.scale.logic.sensors.SensorsManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.main.usetarget.UseAppTargetEnum
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DensityUtil
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import app.registry.ServiceRegistry

class NewUserIntroduceActivity : BaseMVPViewBindingActivity<BasePresenter, ActiviyNewUserIntroduceBinding>(), ActivityStack.HandlerCallback {

    /**
     * The adapter holds this same list by reference, so clearing it through the adapter also
     * empties this list.
     */
    val list: MutableList<NewUserIntroduceFragment> by lazy { ArrayList<NewUserIntroduceFragment>() }

    /**
     * Page that the next auto-scroll will select. It stays -1 until initView resets it to 0.
     */
    private var currentPage = -1

    private val autoScrollRunnable = Runnable { scrollToNextPage() }

    /**
     * Cleared when the last page is selected and never set back, so auto-scrolling stops for good
     * after that.
     */
    private var autoScrollEnabled = true

    companion object {
        private const val AUTO_SCROLL_MSG = 100
        private const val AUTO_SCROLL_DELAY_MS = 5000L

        fun start(context:Context){
            context.startActivity(Intent(context,NewUserIntroduceActivity::class.java))
        }

        /**
         * The result always contains APP_TARGET_WEIGHT, plus each enum entry whose itemId matches
         * one of the user's target ids, except the APP_TARGET_OTHER id. Because this is a set, a
         * target that matches twice, or weight picked by the user, appears only once.
         */
        fun getTargetSet(): Set<UseAppTargetEnum> {
            val appTargetList = HashSet<UseAppTargetEnum>().apply {
                add(UseAppTargetEnum.APP_TARGET_WEIGHT)
            }

            ServiceRegistry.getInstance().getCurrentUser().getUseTargetIds().forEach { targetId ->
                for (target in UseAppTargetEnum.values()) {
                    if (targetId != UseAppTargetEnum.APP_TARGET_OTHER.itemId && targetId == target.itemId) {
                        appTargetList.add(target)
                    }
                }
            }
            return appTargetList
        }

    }

    class FragmentAdapter(fm: FragmentManager, private val list: MutableList<NewUserIntroduceFragment>) : FragmentPagerAdapter(fm) {
        fun clearFragments() = list.clear()
        override fun getCount(): Int = list.size
        override fun getItem(position: Int): Fragment = list[position]
    }

    /**
     * Runs from the delayed runnable. It only computes the target page and leaves the actual page
     * change to handleMessage through an ActivityStack message. For example, when the pager is on
     * item 1, currentPage becomes 2.
     */
    private fun scrollToNextPage() {
        if (binding.viewPager == null) {
            return
        }
        synchronized(binding.viewPager) {
            if (list.size != 0) {
                currentPage = binding.viewPager.currentItem + 1
            }
            val msg = Message().apply {
                what = AUTO_SCROLL_MSG
            }
            ActivityStack.getInstance().sendMessage(msg,this)
        }
    }

    /**
     * Removing first keeps at most one pending runnable, so repeated calls restart the 5 s delay
     * instead of stacking scrolls.
     */
    private fun scheduleAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable)
        if (autoScrollEnabled) {
            ActivityStack.getInstance().getHandler().postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS)
        }
    }

    private fun cancelAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable)
    }

    private fun onConfirmClick() {
        finish()
    }

    private fun initView() {
        StatusBarUtil.setStatusBarStyle(this, true)
        val radioMargin = DensityUtil.dp2px(this, 6f)
        list.clear()
        // Sorting by itemId gives a fixed page order, since the set has none. Each target adds one
        // fragment and one dot, which keeps the two lists aligned by index.
        getTargetSet().sortedBy { it.itemId }.forEach { target ->
            list.add(NewUserIntroduceFragment.newInstance(target))
            RadioButton(this).apply {
                // The button is added before it is sized, so layoutParams already holds the
                // group's LinearLayout params when they are edited and cast below.
                binding.radioGroup.addView(this)
                setBackground(ContextCompat.getDrawable(context, R.drawable.dralerex_guide_radiobtn_bg))
                // Width, height and start margin all use the same 6 dp value.
                layoutParams.width = radioMargin
                layoutParams.height = radioMargin
                (layoutParams as LinearLayout.LayoutParams).marginStart = radioMargin
                binding.radioGroup.invalidate()
            }

        }
        if (binding.radioGroup.childCount > 0) {
            binding.radioGroup.getChildAt(0)?.let { child ->
                 (child as? RadioButton)?.isChecked = true
            }
        }

        // With a single page there is nothing to scroll, so confirm is shown at once. The
        // visibility check in onPageSelected then skips the last-page step.
        if (list.size == 1) {
            ViewAnimUtil.showView(binding.confirmBtn, null)
        }
        binding.viewPager.apply {
            // Keeps every page's fragment attached, not only the neighbours of the current page.
            offscreenPageLimit = list.size
            adapter = FragmentAdapter(supportFragmentManager, list)
            currentPage = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                var dragging = false
                var resumePending = false
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    currentPage = position
                    list.indices.forEach { index ->
                        val btn = binding.radioGroup.getChildAt(index)
                        (btn as? RadioButton)?.isChecked = index == position
                    }
                    // Once confirm is visible, the last-page step has already run or there is only
                    // one page, so only the dots are updated.
                    if (binding.confirmBtn.visibility == View.VISIBLE) {
                        return
                    }
                    if (position == list.size - 1) {
                        autoScrollEnabled = false
                        ViewAnimUtil.animateShow(binding.confirmBtn, null, 500)
                        cancelAutoScroll()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Manual dragging pauses auto scrolling; it resumes once the pager is idle again
                    when (state) {
                        // Setting resumePending makes the next idle state restart the 5 s
                        // countdown from the page the user settled on.
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            dragging = false
                            resumePending = true
                            cancelAutoScroll()
                        }
                        ViewPager.SCROLL_STATE_SETTLING -> dragging = true
                        ViewPager.SCROLL_STATE_IDLE -> if (resumePending) {
                            scheduleAutoScroll()
                            resumePending = false
                        }
                    }
                }
            })
        }
        if (list.size > 1) {
            scheduleAutoScroll()
        }
        binding.confirmBtn.setOnClickListener { onConfirmClick() }

    }


    override fun preMessage(msg: Message) = Unit
    override fun handleMessage(msg: Message) {
        binding.viewPager?.adapter?.let { adapter ->
            if (adapter.count == 0) return
            // currentPage + 1 <= count means currentPage is still a valid index. With 3 pages,
            // moving from item 1 sets currentPage to 2, and 3 <= 3, so page 2 is shown.
            // onPageSelected then disables auto-scroll, and the scheduleAutoScroll that follows
            // only clears the runnable.
            if (msg.what == AUTO_SCROLL_MSG &&
                currentPage + 1 <= binding.viewPager.adapter!!.count
            ) {
                binding.viewPager.currentItem = currentPage
                scheduleAutoScroll()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking stays off while the intro is shown and is turned back on in onDestroy.
        SensorsManager.getInstance().setTrackEnabled(false)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells subscribers the intro has ended, however the screen was closed, and then removes
        // any pending auto-scroll runnable.
        EventBus.getDefault().post(EventMessages.IntroduceFinishEvent())
        cancelAutoScroll()
        SensorsManager.getInstance().setTrackEnabled(true)

    }

    /**
     * This screen runs without a presenter.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    // The back key is swallowed; the intro is left through the confirm button
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is consumed; every other key goes to the default
        // handling.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) true
        else super.onKeyDown(keyCode, event)
    }

}
