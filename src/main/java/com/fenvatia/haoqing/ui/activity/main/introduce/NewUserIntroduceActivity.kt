/*
 * Shows one introduction page per selected target in a ViewPager, with a row of radio-button dots,
 * and pages forward automatically. initView builds the pages and dots, attaches the page listener
 * and starts the timer. autoScrollRunnable runs on the ActivityStack handler, picks the next index
 * and sends MSG_NEXT_PAGE to handleMessage, which moves the pager and posts the runnable again.
 * When the last page appears, the confirm button is shown and auto scrolling stops. Back presses
 * are swallowed, so that button is the way out. ToggleState is off while this screen exists.
 */
package com.fenvatia.haoqing.ui.activity.main.introduce

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import events.AppEventTypes
import analytics2.ToggleState
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.app.databinding.ActiviyNewUserIntroduceBinding
import com.fenvatia.haoqing.ui.activity.main.usetarget.UseAppTargetEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.scale.R
import app.date.DensityUtils
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import task.TaskExecutor
import app.util7.StatusBarUtils
import app.util7.ViewAnimationHelper

/**
 * Description : 新用户引导
 */
class NewUserIntroduceActivity : BaseMVPViewBindingActivity<IBasePresenter, ActiviyNewUserIntroduceBinding>(),
    TaskExecutor.Callback {
    /**
     * Fragments in page order; the pager adapter holds this same list instance.
     */
    val list: MutableList<NewUserIntroduceFragment> by lazy { mutableListOf<NewUserIntroduceFragment>() }

    /**
     * Picks the next index only; the page change itself happens in handleMessage.
     */
    private val autoScrollRunnable = Runnable {
        if (binding.viewPager == null) return@Runnable
        synchronized(binding.viewPager) {
            if (list.size != 0) {
                currentPage = binding.viewPager.currentItem + 1
            }
            val message = Message()
            message.what = MSG_NEXT_PAGE
            ActivityStack.getInstance().sendMessage(message, this@NewUserIntroduceActivity)
        }
    }
    /**
     * Index the next MSG_NEXT_PAGE moves to. It is -1 until initView sets it to 0, and
     * onPageSelected keeps it in step with the pager.
     */
    private var currentPage: Int = -1
    /**
     * Cleared when the last page appears; after that, startAutoScroll only cancels and never
     * posts.
     */
    private var autoScrollEnabled: Boolean = true

    override fun createPresenter(): IBasePresenter? {
        return null
    }

    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, true)

        val dp6 = DensityUtils.dp2px(this, 6f)
        list.clear()
        // getSelectedTargets returns a HashSet with no fixed order, so sorting by itemId keeps the
        // order of pages and dots stable.
        for (target in getSelectedTargets().sortedWith(ItemIdComparator())) {
            list.add(NewUserIntroduceFragment.newInstance(target))
            val radioButton = RadioButton(this)
            binding.radioGroup.addView(radioButton)
            radioButton.background = ContextCompat.getDrawable(
                radioButton.context,
                R.drawable.dralerex_guide_radiobtn_bg
            )
            // The group creates the dot's layout params in addView, so they are set afterwards: 6
            // dp square with a 6 dp start margin.
            radioButton.layoutParams.width = dp6
            radioButton.layoutParams.height = dp6
            (radioButton.layoutParams as LinearLayout.LayoutParams).marginStart = dp6
            binding.radioGroup.invalidate()
        }
        if (binding.radioGroup.childCount > 0) {
            val view = binding.radioGroup.getChildAt(0)
            if (view is RadioButton) {
                view.isChecked = true
            }
        }
        // A single page never triggers the last-page change, so the button fades in at once, and
        // no auto scroll is started.
        if (list.size == 1) {
            ViewAnimationHelper.playAlphaIn(binding.confirmBtn, null)
        }

        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = list.size
        viewPager.adapter = IntroducePagerAdapter(supportFragmentManager, list)
        currentPage = 0

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var settling = false
            // Set when a drag begins, so the timer restarts with a full delay once the pager is
            // idle again.
            var pendingAutoScroll = false
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                for (i in list.indices) {
                    val view = binding.radioGroup.getChildAt(i)
                    (view as? RadioButton)?.isChecked = i == position
                }

                // While the button is hidden, arriving on the last page reveals it and turns auto
                // scrolling off for good.
                if (binding.confirmBtn.visibility != View.VISIBLE &&
                    position == list.size - 1
                ) {
                    autoScrollEnabled = false
                    ViewAnimationHelper.slideUpInDefault(binding.confirmBtn, null, 500)
                    // 停止自动翻动
                    stopAutoScroll()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        settling = false
                        pendingAutoScroll = true
                        // 停止自动翻动
                        stopAutoScroll()
                    }

                    ViewPager.SCROLL_STATE_SETTLING -> {
                        settling = true
                    }

                    ViewPager.SCROLL_STATE_IDLE -> {
                        // 恢复自动滑动
                        if (pendingAutoScroll) {
                            startAutoScroll()
                            pendingAutoScroll = false
                        }
                    }
                }
            }
        })

        if (list.size > 1) {
            startAutoScroll()
        }

        binding.confirmBtn.setOnClickListener {
            finish()
        }
    }

    override fun handleMessage(msg: Message) {
        if (binding.viewPager == null) return
        if (binding.viewPager!!.adapter == null) return
        if (binding.viewPager!!.adapter!!.count == 0) return
        if (msg.what == MSG_NEXT_PAGE) {
            // Stops once currentPage has run past the pages: with 3 pages, a value of 3 gives 3 +
            // 1 > 3, and nothing is posted again.
            if (currentPage + 1 > binding.viewPager!!.adapter!!.count) {
                return
            }
            // Setting the item fires onPageSelected. On the last page that clears
            // autoScrollEnabled, so the following startAutoScroll posts nothing; with 3 pages the
            // timer goes 0 to 1 to 2 and stops.
            binding.viewPager!!.currentItem = currentPage
            startAutoScroll()
        }
    }

    override fun preMessage(msg: Message) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToggleState.getInstance().isEnabled = false
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells EventBus subscribers to refresh, then removes the pending runnable from the shared
        // handler.
        EventBus.getDefault().post(AppEventTypes.Refresh())
        stopAutoScroll()
        ToggleState.getInstance().isEnabled = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽返回键
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun stopAutoScroll() {
        ActivityStack.getInstance().handler.removeCallbacks(autoScrollRunnable)
    }

    fun startAutoScroll() {
        // Cancelling first means repeated calls never queue more than one runnable.
        ActivityStack.getInstance().handler.removeCallbacks(autoScrollRunnable)
        if (autoScrollEnabled) {
            ActivityStack.getInstance().handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY)
        }
    }

    override fun resetScreenLayoutParams(screenChange: Boolean) {
        super.resetScreenLayoutParams(screenChange)
        val applicationContext = MainApplication.mContext
        // screenChange true gives 76 by 20 dp padding and 26 sp text; otherwise 46 by 13 dp and 16
        // sp.
        val btnWidth = DensityUtils.dp2px(
            applicationContext,
            if (screenChange) 76f else 46f
        )
        val btnHeight = DensityUtils.dp2px(
            applicationContext,
            if (screenChange) 20f else 13f
        )
        binding.confirmBtn.setPadding(
            btnWidth, btnHeight,
            btnWidth, btnHeight
        )

        val textSize = DensityUtils.sp2px(
            applicationContext,
            if (screenChange) 26f else 16f
        )
        // sp2px has already converted the size to pixels, so PX stops it from being scaled twice.
        binding.confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }


    /**
     * Returns the prebuilt fragments by index instead of creating new ones in getItem.
     */
    class IntroducePagerAdapter(
        fm: FragmentManager,
        private val items: MutableList<NewUserIntroduceFragment>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Fragment {
            return items[position]
        }

        fun clearItems() {
            items.clear()
        }
    }

    private class ItemIdComparator : Comparator<UseAppTargetEnum> {
        override fun compare(o1: UseAppTargetEnum, o2: UseAppTargetEnum): Int {
            return compareValues(o1.itemId, o2.itemId)
        }
    }

    companion object {
        const val MSG_NEXT_PAGE = 100
        const val AUTO_SCROLL_DELAY: Long = 5000

        /**
         * Always includes APP_TARGET_WEIGHT, then adds each enum entry whose itemId matches a
         * selected id, skipping the APP_TARGET_OTHER id. The set drops duplicates, so a selected
         * id equal to the weight id still yields one page.
         */
        fun getSelectedTargets(): Set<UseAppTargetEnum> {
            val userTargets = HashSet<UseAppTargetEnum>()
            userTargets.add(UseAppTargetEnum.APP_TARGET_WEIGHT)
            for (target in ServiceRegistry.getInstance().getRegister().getSelectedIds()) {
                if (target.toInt() != UseAppTargetEnum.APP_TARGET_OTHER.itemId) {
                    for (userTarget in UseAppTargetEnum.entries) {
                        if (target.toInt() == userTarget.itemId) {
                            userTargets.add(userTarget)
                        }
                    }
                }
            }
            return userTargets
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, NewUserIntroduceActivity::class.java))
        }

    }

}
