/*
 * Runs the knowledge-base home screen: a search bar with a rotating keyword, one tab page per
 * knowledge type, a type-picker popup and a badge for unread updates. The keyword rotation is a
 * loop. A Handler message fires every 5 seconds and slides the keyword out, the next word replaces
 * it, it slides back in, and the message is posted again. onResume, the home-visibility event and
 * word loading start the loop; onPause, onDestroyView and the visibility event stop it. The
 * onPause and homeVisible flags record those states for the load callback and the visibility
 * event. The update count arrives by EventBus, is shown on the next onResume, and is hidden after
 * 3 seconds.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.FragmentBbsKnowledgeHomeBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.community.BaseMvpFragment
import com.fenvatia.scale.ui.activity.community.CommunityEvent
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys
import com.fenvatia.scale.ui.activity.community.MedalFragmentPagerAdapter
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeTabFragment
import com.fenvatia.scale.ui.activity.community.knowledge.ShareRopeDialog
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchOperaBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.scale.ui.activity.community.knowledge.detail.KnowledgeReadCounter
import com.fenvatia.scale.ui.activity.community.knowledge.search.KnowledgeSearchActivity
import com.fenvatia.scale.ui.activity.messagepush.ui.SystemNotificationTipDialog
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.scale.ui.integral.IntegralTaskHelper
import com.fenvatia.utils.common.DateUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import app.registry.ServiceRegistry
import unnamed.EventMessages

/**
 * 社区-知识库 首页
 */
class KnowledgeHomeFragment : BaseMvpFragment<KnowledgeHomePresenter, FragmentBbsKnowledgeHomeBinding>(),
    KnowledgeHomeContract.View2 {

    companion object {
        /**
         * The handler ignores msg.what, but startOperaRotation checks this code with hasMessages
         * so that a second loop is never queued.
         */
        private const val MSG_SWITCH_WORD = 1
        private const val SWITCH_INTERVAL_MS = 5000
        /**
         * How long the update badge stays visible before updateTipHideTask hides it.
         */
        private const val UPDATE_TIP_HIDE_DELAY_MS = 3000L

        @JvmStatic
        fun create(): KnowledgeHomeFragment {
            val fragment = KnowledgeHomeFragment()
            return fragment
        }
    }

    /**
     * Set in onAttach; toggleTypePopup checks isInitialized before using it.
     */
    private lateinit var activity: Activity
    private lateinit var tabAdapter: MedalFragmentPagerAdapter

    /**
     * Created on the first toggle and then reused; its list, selection and listener are set again
     * each time it opens.
     */
    private var typePopup: ShareRopeDialog? = null
    /**
     * Set by KnowledgeUpdateCountEvent but only displayed by refreshUpdateCount; the hide task
     * resets it to 0 so the badge stays hidden on later resumes.
     */
    private var updateCount = 0
    /**
     * Lazy, so every postDelayed call posts the same Runnable instance.
     */
    private val updateTipHideTask by lazy {
        Runnable {
            updateCount = 0
            // The task runs after a delay, so the binding may already be gone.
            if (!isDestroy) {
                binding.layoutKnowledgeUpdateCount?.visibility = View.GONE
            }
        }
    }
    /**
     * Starts true, so words loaded before the first onResume do not start the rotation.
     */
    private var onPause = true
    private var homeVisible = true

    private val knowledgeList = mutableListOf<KnowledgeBean>()
    /**
     * Mirrors the loaded types; the popup lists them in the same order as the tabs.
     */
    private val knowledgeTypeList = mutableListOf<KnowledgeTypeBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is assigned before super.onCreate, so it already exists while the base
        // class's onCreate runs.
        setPresenter(KnowledgeHomePresenter(this))
        super.onCreate(savedInstanceState)
        // Registered here and again in onViewCreated, because onDestroyView unregisters and a
        // recreated view has to subscribe again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unsubscribing and clearing handler messages here keeps events and delayed switches from
        // touching the binding after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        stopOperaRotation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.flMore?.click {
            toggleTypePopup()
        }

        binding.llSearchKnowledge?.click {
            // Passes the keyword on screen, so the search opens with the rotating word already
            // filled in.
            KnowledgeSearchActivity.startWithKeyword(this.context, binding.tvSearchKnowledgeKeyword?.text.toString())
        }
    }

    override fun onFragmentReady() {
        // Records today as the knowledge visit date before loading starts.
        CommunityPageKeys.setKnowledgeVisitDate(DateUtils2.getCurrentDate())
        showNotificationTipIfNeeded()

        mPresenter.initData()

        IntegralTaskHelper.finishTask(context, EnumIntegralTask.TASK_DAILY_ARTICLE_VIEW)
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the rotation starts so that onSearchOperasLoaded and the visibility event
        // see the fragment as active.
        onPause = false
        startOperaRotation()
        // Shows any count received while the fragment was paused.
        refreshUpdateCount()
    }

    override fun onPause() {
        super.onPause()
        onPause = true
        stopOperaRotation()
    }

    private fun setupTabs(titles: List<KnowledgeTypeBean>?) {
        // Returns without changes when there is no list or the tab views are absent.
        if (titles == null || binding.tabLayout == null || binding.viewpager == null) {
            return
        }

        // Clears the old tabs so that a repeated load does not duplicate them.
        binding.tabLayout.removeAllTabs()

        val fragments = mutableListOf<Fragment>()
        val titleList = mutableListOf<String>()

        // Each type adds a tab, a title and a page at the same index, so a page position is also
        // an index into knowledgeTypeList. The popup relies on this.
        titles.forEach { title: KnowledgeTypeBean ->
            binding.tabLayout.addTab(title.name)
            titleList.add(title.name)
            fragments.add(KnowledgeTabFragment.newInstance(title))
        }
        tabAdapter = MedalFragmentPagerAdapter(childFragmentManager, fragments, titleList)
        binding.viewpager.adapter = tabAdapter

        // Keeps every page alive; with 5 types the limit is 5.
        binding.viewpager.offscreenPageLimit = titles.size

        binding.viewpager.c(object : TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout.getTabLayout()) {
            override fun onPageSelected(position: Int) {
                // super keeps the tab selection in step with the page; switching page also hides
                // the update badge.
                super.onPageSelected(position)
                binding.layoutKnowledgeUpdateCount?.visibility = View.GONE
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }

    private val operaWordList by lazy { mutableListOf<KnowledgeSearchOperaBean>() }
    /**
     * The keyword slide distance: 36dp converted to pixels.
     */
    private val operaLayoutHeight by lazy { DensityUtil2.dp2px(36f) }

    private class AnimationEndListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        // Every message, whatever its code, advances to the next word.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showNextOperaWord()
        }
    }

    /**
     * Finds the word on screen by its text. If it is not in the list, such as the default hint,
     * the position stays 0 and the next word is index 1.
     */
    private fun showNextOperaWord() {
        Timber.d("=========文章运营词轮播 下一个")
        val keyword = binding.tvSearchKnowledgeKeyword?.text.toString()
        var position = 0
        for (i in 0 until operaWordList.size) {
            if (operaWordList[i].word == keyword) {
                position = i
                break
            }
        }
        animateOperaWordOut(position)
        Timber.d("=========文章运营词轮播 下一个 任务开始")
        // Queues the next switch. The loop goes on until stopOperaRotation removes the message.
        handler.sendEmptyMessageDelayed(MSG_SWITCH_WORD, SWITCH_INTERVAL_MS.toLong())
    }

    private fun advanceOperaWord(currentPosition: Int) {
        // Wraps at the end. With words A, B and C and C on screen, position 2 leads back to A.
        if (operaWordList.isNotEmpty()) {
            if (currentPosition + 1 < operaWordList.size) {
                showOperaWord(operaWordList[currentPosition + 1])
            } else {
                showOperaWord(operaWordList[0])
            }
        }
    }

    private fun animateOperaWordIn() {
        // Slides the keyword in from 36dp below its resting place over 200ms.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutKnowledgeOperaKeyword,
            "translationY",
            operaLayoutHeight.toFloat(), 0f
        )
        animator.duration = 200
        animator.addListener(AnimationEndListener())
        animator.start()
    }

    private fun showOperaWord(bean: KnowledgeSearchOperaBean?) {
        if (isDestroy) return
        if (bean != null) {
            binding.tvSearchKnowledgeKeyword?.text = bean.word
            // The slogan line shows only when the slogan is not null or blank.
            binding.tvSearchKnowledgeSubKeyword?.setVisibility(if (bean.slogan.isNullOrBlank()) View.GONE else View.VISIBLE)
            binding.tvSearchKnowledgeSubKeyword?.text = bean.slogan
        } else {
            // With no word to show, the default search hint appears and the slogan is hidden.
            binding.tvSearchKnowledgeKeyword?.text = getString(R.string.bbs_knowledge_search_default_hint)
            binding.tvSearchKnowledgeSubKeyword?.visibility = View.GONE
        }
    }

    private fun animateOperaWordOut(currentPosition: Int) {
        // Slides the keyword up out of view. The text changes in onAnimationEnd, while it is
        // hidden, and then the slide-in starts.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutKnowledgeOperaKeyword,
            "translationY",
            0f, -operaLayoutHeight.toFloat()
        )
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The animation can end after the view is destroyed.
                if (isDestroy) return
                advanceOperaWord(currentPosition)
                animateOperaWordIn()
            }
        })
        animator.start()
    }

    private fun startOperaRotation() {
        // Rotation needs at least two words; the hasMessages check keeps a single loop running.
        if (operaWordList.isEmpty() || operaWordList.size <= 1) return
        if (handler.hasMessages(MSG_SWITCH_WORD)) return
        Timber.d("======文章开启运营词轮播")
        handler.sendEmptyMessageDelayed(MSG_SWITCH_WORD, SWITCH_INTERVAL_MS.toLong())
    }

    private fun stopOperaRotation() {
        Timber.d("======文章停止运营词轮播")
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun toggleTypePopup() {
        // Does nothing until the activity is attached and the types have loaded.
        if (!::activity.isInitialized || knowledgeTypeList.isEmpty()) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        if (typePopup == null) {
            typePopup = ShareRopeDialog(activity)
        }
        typePopup?.run {
            this.setTypeList(knowledgeTypeList)
            // Marks the type of the current page; choosing another type closes the popup and moves
            // the pager to that index.
            setSelectedIndex(binding.viewpager.currentItem)
            setOnTypeSelectedListener { position: Int ->
                dismiss()
                binding.viewpager.currentItem = position
            }
        }
        if (typePopup == null || binding.flSearchKnowledge == null) {
            return
        }

        // Acts as a toggle: an open popup closes, otherwise it opens under flSearchKnowledge,
        // shifted up by flMore's y position.
        if (typePopup!!.isShowing()) {
            typePopup!!.dismiss()
        } else {
            typePopup!!.showAsDropDown(binding.flSearchKnowledge, 0, -binding.flMore.getY().toInt())
        }
    }

    private fun showNotificationTipIfNeeded() {
        // Shows the tip only on a FragmentActivity, after at least one article has been read, and
        // only while notifications are off.
        val am = ActivityStack.getInstance().getTopActivity() ?: return
        if (am !is FragmentActivity) {
            return
        }

        if (KnowledgeReadCounter.getInstance().getReadCount() <= 0) {
            return
        }

        if (DensityUtil2.isNotificationEnabled(am)) {
            return
        }

        // A stored time of 0 means no tip has been shown yet, so the interval check is skipped.
        val last = ServiceRegistry.getInstance().getUserConfig().getLastNotificationTipTime()
        val current = System.currentTimeMillis()
        // 距上次提示不足7天则不再提示
        if (last != 0L && current - last <= 604800000L) {
            return
        }

        SystemNotificationTipDialog.show(
            am,
            getString(R.string.sport_plan_notify),
            getString(R.string.find_more_wonderful_knowledge_articles),
            0
        )
        // Stores the display time so the interval check applies to the next call.
        ServiceRegistry.getInstance().getUserConfig().setLastNotificationTipTime(System.currentTimeMillis())
    }

    private fun refreshUpdateCount() {
        binding.tvKnowledgeUpdateCount?.text = updateCount.toString()
        // A count of 0 hides the badge; a positive count shows it and schedules the hide task.
        binding.layoutKnowledgeUpdateCount?.visibility = if (updateCount > 0) View.VISIBLE else View.GONE
        if (updateCount > 0) {
            binding.layoutKnowledgeUpdateCount?.run {
                postDelayed(updateTipHideTask, UPDATE_TIP_HIDE_DELAY_MS)
            }
        }
    }

    /**
     * ==========================================================================
     *  EventBus
     * ==========================================================================
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBBSHomeLifeChangeEvent(event: EventMessages.BBSHomeLifeChangeEvent) {
        // Stores the visibility. The rotation restarts only when the home is visible and the
        // fragment is not paused; every other case stops it.
        homeVisible = event.visible
        if (event.visible && !onPause) {
            startOperaRotation()
        } else {
            stopOperaRotation()
        }
    }

    /**
     * 显示未读文章更新数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKnowledgeUpdateCount(event: CommunityEvent.KnowledgeUpdateCountEvent) {
        // Only stored; the badge updates on the next onResume.
        updateCount = event.getCount()
    }

    override fun onSearchOperasLoaded(result: MutableList<KnowledgeSearchOperaBean>?) {
        // Replaces the old words. A null or empty result shows the default hint, and any other
        // result shows the first word at once.
        operaWordList.clear()
        if (result != null) {
            operaWordList.addAll(result)
            if (operaWordList.isNotEmpty()) {
                showOperaWord(operaWordList[0])
                // Same conditions as the visibility event, plus at least two words to rotate
                // through.
                if (operaWordList.size > 1 && !onPause && homeVisible) {
                    startOperaRotation()
                }
            } else {
                showOperaWord(null)
            }
        } else {
            showOperaWord(null)
        }
    }

    override fun onKnowledgeListLoaded(result: MutableList<KnowledgeBean>?) {
        // Replaces the stored articles; a null result leaves the list empty.
        knowledgeList.clear()
        if (result != null) {
            knowledgeList.addAll(result)
        }
    }

    override fun onKnowledgeTypesLoaded(result: MutableList<KnowledgeTypeBean>?) {
        // The type list is refilled before setupTabs, so the popup indexes match the new tabs.
        knowledgeTypeList.clear()
        if (result != null) {
            knowledgeTypeList.addAll(result)
        }
        setupTabs(result)
    }

}
