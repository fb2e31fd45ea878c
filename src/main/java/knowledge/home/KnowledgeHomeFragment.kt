/*
 * Hosts the knowledge-article home screen: a tab pager with one page per article type, a search
 * bar whose suggested keyword rotates, a badge for the update count, a popup for jumping between
 * types, and a once-a-week reminder dialog. loadData asks the presenter for data, and the
 * presenter answers through showKnowledge, showTypes and showSearchResults. Keyword rotation is a
 * loop of delayed handler messages. Each message runs rotateKeyword, which slides the keyword out,
 * swaps the text, slides it back in and queues the next message. The paused and homeVisible flags
 * are written by lifecycle callbacks and EventBus events, and together they decide whether that
 * loop may run.
 */
package knowledge.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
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
import app.base.lazy.ZendeRaPagerAdapter
import app.base.lazy.LazyLoadFragment
import app.knowledge.KnowledgePageFragment
import app.locator.StatsLocator
import app.registry.ServiceRegistry
import app.ui.setThrottledClickListener
import app.util2.NetworkUtil
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.FragmentBbsKnowledgeHomeBinding
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.KnowledgeMorePopuWindow
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.haoqing.community.knowledge.detail.Counter
import com.fenvatia.haoqing.community.knowledge.search.KnowledgeSearchActivity
import dialogs.PrivacyDialogHandler
import events.HomeTabEvents
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DateUtils2
import app.date.DensityUtils

class KnowledgeHomeFragment : LazyLoadFragment<KnowledgeHomePresenter, FragmentBbsKnowledgeHomeBinding>(),
    KnowledgeContract.KnowledgeDataCallback {

    /**
     * Replaced wholesale on each showKnowledge call; a null list leaves it empty.
     */
    private val knowledgeBeans = mutableListOf<KnowledgeBean>()
    /**
     * Source list for the more-types popup; showMorePopup does nothing while it is empty.
     */
    private val knowledgeTypes = mutableListOf<KnowledgeTypeBean>()
    private lateinit var tabAdapter: ZendeRaPagerAdapter

    /**
     * Built on the first showMorePopup call and reused afterwards, with its types and selection
     * refreshed each time.
     */
    private var morePopup: KnowledgeMorePopuWindow? = null
    /**
     * Set in onAttach; showMorePopup needs it to build and anchor the popup.
     */
    private var activity: Activity? = null

    /**
     * Written by the update-count event, shown by refreshUpdateCount, and reset to 0 once the
     * badge hides itself.
     */
    private var updateCount = 0
    /**
     * Lazy, so the same Runnable instance is posted on every refresh.
     */
    private val hideUpdateCountTask by lazy { Runnable { hideUpdateCount() } }

    /**
     * Starts true so that no rotation begins before the first onResume; homeVisible starts true so
     * a resumed fragment can rotate before any visibility event arrives.
     */
    private var paused = true
    private var homeVisible = true

    /**
     * Any message it receives advances the keyword; only MSG_ROTATE_WHAT is ever sent to it.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            rotateKeyword()
        }
    }

    /**
     * Finds the index of the word on screen; if the text matches no word, index 0 is used, so the
     * next word shown is the second. Example: words [a, b, c] with "c" on screen gives index 2,
     * and showKeywordAfter(2) wraps to "a". Each run queues the next one 5000 ms later, so the
     * chain continues until stopRotation clears the handler.
     */
    private fun rotateKeyword() {
        Logger.log("=========文章运营词轮播 下一个")
        if (checkStateInvalid()) {
            return
        }
        val curKey = binding.tvSearchKnowledgeKeyword?.text.toString()

        var filterIndex = 0
        for ((index, word) in searchWords.withIndex()) {
            if (word.word == curKey) {
                filterIndex = index
                break
            }
        }
        slideOutKeyword(filterIndex)
        Logger.log("=========文章运营词轮播 下一个 任务开始")
        handler.sendEmptyMessageDelayed(MSG_ROTATE_WHAT, ROTATE_INTERVAL_MS.toLong())
    }

    /**
     * Moves the keyword row from slideDistance below its place back to 0 over 200 ms, after the
     * text has been swapped.
     */
    private fun slideInKeyword() {
        val propertyValuesHolder = ObjectAnimator.ofFloat(
            binding.layoutKnowledgeOperaKeyword, "translationY", slideDistance
                .toFloat(), 0F
        )
        propertyValuesHolder.duration = 200
        propertyValuesHolder.addListener(NoOpAnimatorListener())
        propertyValuesHolder.start()
    }

    private fun startRotation() {
        // The hasMessages check keeps a second chain from starting when onResume and the
        // visibility event both call this; fewer than two words gives nothing to rotate.
        if (searchWords.isNotEmpty() && searchWords.size > 1 && !handler.hasMessages(MSG_ROTATE_WHAT)) {
            Logger.log("======文章开启运营词轮播")
            handler.sendEmptyMessageDelayed(MSG_ROTATE_WHAT, ROTATE_INTERVAL_MS.toLong())
        }
    }

    /**
     * Slides the row up by slideDistance and swaps the text only when that animation ends, so the
     * change happens out of view. The state check is repeated there because the animation can end
     * after the view is gone.
     */
    private fun slideOutKeyword(index: Int) {
        val propertyValuesHolder = ObjectAnimator.ofFloat(
            binding.layoutKnowledgeOperaKeyword, "translationY", 0F, (0 -
                slideDistance).toFloat()
        )
        propertyValuesHolder.duration = 200
        propertyValuesHolder.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (checkStateInvalid()) {
                    return
                }
                showKeywordAfter(index)
                slideInKeyword()
            }
        })
        propertyValuesHolder.start()
    }

    private fun stopRotation() {
        Logger.log("======文章停止运营词轮播")
        // A null token removes every pending message and callback, ending the rotation chain.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter gets this fragment as its data callback and is set before super.onCreate
        // runs.
        setPresenter(KnowledgeHomePresenter(this))
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Rotation is stopped here so that no queued message reaches the binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        stopRotation()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBBSHomeLifeChangeEvent(event: HomeTabEvents.PageVisibleEvent) {
        // Rotation runs only while the home tab is visible and the fragment is resumed; any other
        // combination stops it.
        homeVisible = event.visible
        if (event.visible && !paused) {
            startRotation()
        } else {
            stopRotation()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        stopRotation()

    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Restarts rotation and shows any update count that arrived while paused.
        startRotation()
        refreshUpdateCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKnowledgeUpdateCount(event: CommunityDataHolder.Counter) {
        // Only stores the count; the badge is drawn on the next refreshUpdateCount, which runs in
        // onResume.
        updateCount = event.count

    }

    override fun loadData() {
        // Records the current time in seconds with MomentHelper before the reminder check and the
        // presenter request.
        MomentHelper.setDraftPosition(DateUtils2.nowSeconds())
        showPlanReminder()
        mPresenter.initData()
    }

    override fun showKnowledge(list: List<KnowledgeBean>?) {
        knowledgeBeans.clear()
        list?.let {
            knowledgeBeans.addAll(list)
        }
    }

    override fun showTypes(list: List<KnowledgeTypeBean>?) {
        knowledgeTypes.clear()
        list?.let {
            knowledgeTypes.addAll(list)
        }
        setupTabs(list)
    }

    /**
     * Shows the first word right away. A null or empty list shows the default hint instead.
     * Rotation starts only with two or more words while resumed and visible.
     */
    override fun showSearchResults(list: List<KnowledgeSearchOperaBean>?) {
        searchWords.clear()
        list?.let {
            searchWords.addAll(list)
            if (searchWords.isNotEmpty()) {
                showKeywordBean(searchWords[0])
                if (searchWords.size > 1 && !paused && homeVisible) {
                    startRotation()
                }
            } else {
                showKeywordBean(null)
            }
        } ?: showKeywordBean(null)
    }

    /**
     * Rebuilds every tab and page from the given types and returns early if types or either view
     * is null. Each type gets a KnowledgePageFragment, and the page whose type id matches
     * articleTagId is preselected.
     */
    fun setupTabs(types: List<KnowledgeTypeBean>?) {

        if (types == null || binding.tabLayout == null || binding.viewpager == null) {
            return
        }

        binding.tabLayout.resetTabs()
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()
        var defaultIndex = -1

        // Example: articleTagId "12" with type ids [5, 12] gives defaultIndex 1. There is no
        // break, so if several ids match, the last one wins.
        types.forEachIndexed { index, type ->
            if (articleTagId != null && articleTagId!! == type.id.toString()) {
                defaultIndex = index
            }
            binding.tabLayout.addTab(type.name)
            titles.add(type.name)
            val fragment = KnowledgePageFragment.newInstance(type)
            fragments.add(fragment)
        }

        tabAdapter = ZendeRaPagerAdapter(childFragmentManager, fragments, titles)
        binding.viewpager.adapter = tabAdapter
        // A limit equal to the page count keeps every type page alive once created.
        binding.viewpager.offscreenPageLimit = types.size

        // Forwards page changes to the inner tab layout and also hides the update badge whenever
        // the page changes.
        binding.viewpager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(
            binding.tabLayout
                .tabLayout
        ) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.layoutKnowledgeUpdateCount?.visibility = View.GONE
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // A value of -1 means no tag matched, so the pager keeps its first page.
        if (defaultIndex >= 0) {
            binding.viewpager.currentItem = defaultIndex
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.flMore?.setThrottledClickListener {
            showMorePopup()
        }
        binding.llSearchKnowledge?.setThrottledClickListener {
            // Opens search with the keyword currently on screen, which may be the default hint.
            KnowledgeSearchActivity.start(
                it.context,
                binding.tvSearchKnowledgeKeyword?.text.toString()
            )
        }
    }

    /**
     * A tap while the popup is showing dismisses it, so the button toggles. The y offset lifts the
     * drop-down by the More button's y position.
     */
    fun showMorePopup() {
        activity?.let {
            if (knowledgeTypes.isEmpty()) {
                return
            }
            if (it.isFinishing) {
                // 页面已关闭
                return
            }
            if (morePopup == null) {
                morePopup = KnowledgeMorePopuWindow(it)
            }
            morePopup?.run {
                setTypes(knowledgeTypes)
                setSelectedIndex(binding.viewpager.currentItem)
                // Here it is the chosen index; picking an entry closes the popup and switches the
                // pager to that page.
                setListener {
                    dismiss()
                    binding.viewpager.currentItem = it
                }
            }
            morePopup?.let { popup ->
                binding.flSearchKnowledge?.let { anchor ->
                    if (popup.isShowing) {
                        popup.dismiss()
                        return
                    }
                    popup.showAsDropDown(anchor, 0, -binding.flMore.y.toInt())

                }
            }
        }

    }

    /**
     * Runs only when the top activity is a FragmentActivity, Counter.shared.count is above 0 and
     * NetworkUtil.isEnabled returns false. The dialog appears at most once per 604,800,000 ms (7
     * days), and a stored time of 0 counts as never shown.
     */
    fun showPlanReminder() {
        ActivityStack.getInstance().getTopActivity()?.let {
            if (it is FragmentActivity && Counter.shared.count > 0 && !NetworkUtil.isEnabled(it)) {
                val lastTime = ServiceRegistry.instance.messagePush.getSystemNotificationTipTime()
                val curTime = System.currentTimeMillis()
                // Inside the seven-day window nothing happens.
                if (lastTime != 0L && (curTime - lastTime) <= 7 * 24 * 60 * 60 * 1000L) {

                } else {
                    val title = getString(
                        R.string.sport_plan_notify
                    )
                    val content = getString(R.string.find_more_wonderful_knowledge_articles)

                    StatsLocator.resolve(PrivacyDialogHandler.instance).showPermissionDialog(
                        it,
                        title,
                        content
                    )
                    // The time is stored after the dialog is requested, which starts the next
                    // seven-day window.
                    ServiceRegistry.instance.messagePush.setSystemNotificationTipTime(System.currentTimeMillis())
                }

            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity.
        activity = context as Activity
    }

    /**
     * Shows the badge only for a positive count and hides it 3000 ms later through
     * hideUpdateCountTask, which also resets the count.
     */
    fun refreshUpdateCount() {
        binding.tvKnowledgeUpdateCount?.text = updateCount.toString()
        binding.layoutKnowledgeUpdateCount?.visibility = if (updateCount > 0) View.VISIBLE else View.GONE
        if (updateCount > 0) {
            binding.layoutKnowledgeUpdateCount?.postDelayed(hideUpdateCountTask, UPDATE_COUNT_HIDE_DELAY_MS)
        }
    }

    private fun hideUpdateCount() {
        updateCount = 0
        if (!checkStateInvalid()) {
            binding.layoutKnowledgeUpdateCount?.visibility = View.GONE
        }
    }

    /**
     * Wraps past the last word back to the first, and does nothing when there are no words.
     */
    fun showKeywordAfter(index: Int) {
        if (searchWords.isNotEmpty()) {
            val nextIndex = index + 1
            val keywordBean: KnowledgeSearchOperaBean?
            keywordBean = if (nextIndex < searchWords.size) {
                searchWords[nextIndex]
            } else {
                searchWords[0]
            }
            showKeywordBean(keywordBean)
        }
    }

    /**
     * A null bean shows the default hint; a slogan that is null or blank hides the sub-keyword
     * line.
     */
    fun showKeywordBean(bean: KnowledgeSearchOperaBean?) {
        if (checkStateInvalid()) {
            return
        }
        bean?.run {
            binding.tvSearchKnowledgeKeyword?.text = word
            binding.tvSearchKnowledgeSubKeyword?.visibility = if (slogan.isNullOrBlank())
                View.GONE else View.VISIBLE
            binding.tvSearchKnowledgeSubKeyword?.text = slogan
        } ?: run {
            binding.tvSearchKnowledgeKeyword?.text = getString(R.string.bbs_knowledge_search_default_hint)
            binding.tvSearchKnowledgeSubKeyword?.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): KnowledgeHomeFragment {
            return newInstanceWithTag()
        }

        @JvmStatic
        fun newInstanceWithTag(articleTagId: String? = null): KnowledgeHomeFragment {
            val fragment = KnowledgeHomeFragment()
            val args = Bundle()
            args.putString("article_tag_id", articleTagId)
            fragment.arguments = args
            return fragment
        }

        const val MSG_ROTATE_WHAT = 1
        /**
         * Delay in milliseconds between keyword changes.
         */
        const val ROTATE_INTERVAL_MS = 5 * 1000
        const val UPDATE_COUNT_HIDE_DELAY_MS = 3000L
    }

    /**
     * Filled only by showSearchResults, which clears it first.
     */
    private val searchWords by lazy { mutableListOf<KnowledgeSearchOperaBean>() }

    /**
     * Lazy, so the value is computed once at the first animation, when the fragment has a context.
     */
    private val slideDistance by lazy {
        DensityUtils.dpToPx(context, 36f)
    }

    private val articleTagId by lazy {
        arguments?.getString("article_tag_id")
    }

    /**
     * Only defers to the adapter; slideInKeyword needs no end action.
     */
    private class NoOpAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }
}
