/*
 * Runs the topic detail screen: a collapsing header with the topic's info above a pager with a hot
 * list and a new list. onCreate reads the topic id from the launch intent and builds both list
 * fragments and all listeners in initView before it calls mPresenter.showTotalCount. The presenter
 * then reshapes the screen through the TopicDetailCallback methods. It reads topicId and
 * currentShowType back through getTopicID and getShowType. topic stays null until showTopicData
 * runs, and the share and publish clicks, the collapsed toolbar title and the share module name
 * all read it.
 */
package com.fenvatia.haoqing.community.publish.topic.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics2.SensorsTracker
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.ActivityTopicDetailsBinding
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.publish.PublishMomentActivity
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.publish.topic.detail.fragment.TopicDetailListFragment
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import density.DensityConverter
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import logging.Logger
import ui.pager.TabFragmentAdapter
import app.share2.ShareLauncher
import app.ui.appendImage
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import app.util7.ViewAnimationHelper

/**
 * 描述： 话题详情页
 */
class TopicDetailActivity : BaseMVPViewBindingActivity<TopicDetailPresenter, ActivityTopicDetailsBinding>(), TopicDetailContract.TopicDetailCallback {

    /**
     * Null until showTopicData stores it, so anything that reads it earlier falls back to an empty
     * name or does nothing.
     */
    private var topic: TopicBean? = null
    /**
     * Read in onCreate; it is 0 when the DATA_FROM_ID extra is missing.
     */
    private var topicId: Int = 0
    /**
     * Kept so that refreshOneFragment can notify the pager after removing a page.
     */
    private var tabAdapter: TabFragmentAdapter? = null

    var httpModel: CommunityRepository? = null
    /**
     * Share clicks always read moments from this fragment, whichever tab is selected.
     */
    private var hotFragment: TopicDetailListFragment? = null
    /**
     * The only fragment that refreshOneFragment removes from the pager.
     */
    private var newFragment: TopicDetailListFragment? = null

    //无数据
    private var noData = false

    override fun createPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this, this)
    }

    companion object {
        /**
         * Extra key for the Int topic id that onCreate reads.
         */
        const val DATA_FROM_ID = "data_from_id"

        /**
         * Extra key for a Serializable TopicSourceEnum. sourceType casts it back and falls back to
         * TOPIC_OPERA when it is missing or of another type.
         */
        const val FROM_TYPE = "FROM_TYPE"

        /**
         * @param topicId 话题ID
         */
        @JvmStatic
        fun gotoActivity(context: Context, topicId: Int, fromType: TopicSourceEnum) {
            Logger.d("kim:TopicDetailActivity 11111 $topicId")
            var intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(DATA_FROM_ID, topicId)
            intent.putExtra(FROM_TYPE, fromType)
            context.startActivity(intent)
        }
    }

    /**
     * 启动来源类型（Intent 序列化字段 [FROM_TYPE]），缺省 [TopicSourceEnum.TOPIC_OPERA]。
     */
    private val sourceType: TopicSourceEnum by lazy {
        (intent?.getSerializableExtra(FROM_TYPE) as? TopicSourceEnum) ?: TopicSourceEnum.TOPIC_OPERA
    }

    /**
     * Called once per showTopicData, with the source description of how the screen was opened.
     */
    private fun trackTopicView(topicName: String) {
        SensorsTracker.getInstance().trackTopicDetailView(topicName, sourceType.sourceDesc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)

        // Must be set before initView, which passes topicId into both fragments.
        topicId = intent.getIntExtra(DATA_FROM_ID, 0)
        initView()
        // Runs after initView, so the views, fragments and tabAdapter already exist when presenter
        // callbacks arrive.
        mPresenter.showTotalCount(topicId)
    }

    private fun setupShareButton() {
        binding.titleView.setRightShowMode(4)
        // Swaps the right-hand icon for a share icon with no background and sends its clicks to
        // onShareClick.
        binding.titleView.rightImgMore.apply {
            background = null
            setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_3)
            setOnClickListener { onShareClick(it) }
        }
    }

    /**
     * 点击分享按钮时触发。
     *
     * 游客先拦截确认登录，否则把热门列表的动态数据交给 P 层处理。
     */
    @SensorsDataInstrumented
    private fun onShareClick(view: View) {
        // When tryAcquireDefault refuses this view id, the click is dropped. Every exit of this
        // method still reports the click to trackViewOnClick exactly once.
        if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // 游客账号
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
            // A visitor gets the login-confirm intercept and never reaches pushMomentList.
            VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        pushMomentList()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 从热门列表 Fragment 获取动态列表，并通知 P 层处理。
     */
    private fun pushMomentList() {
        // 取热门列表的Fragment
        val currentFragment: TopicDetailListFragment? = hotFragment

        // 使用从Fragment暴露的接口获取动态列表
        val moments = currentFragment?.getMoments() ?: mutableListOf<MomentBean>()

        // 通知 P 层进行后续处理
        mPresenter.showMomentList(moments)
    }

    /**
     * Show types passed to the fragments and returned by getShowType: 1 is hot and 2 is new.
     * currentShowType starts at hot and only onTabChanged updates it.
     */
    private val hotShowType = 1
    private val newShowType = 2
    private var currentShowType: Int = 1

    /**
     * 初始化 View 组件
     */
    private fun initView() {
        setupShareButton()

        // The order of the titles must match the order of the fragments, hot at index 0 and new at
        // index 1, because onTabChanged maps position 1 to new.
        titles.add(resources.getString(R.string.topic_hot))
        titles.add(resources.getString(R.string.topic_newst))

        // topic is still null when onCreate reaches here, so both fragments get an empty topic
        // name. Each callback value of 0 shows the publish button, and any other value hides it.
        hotFragment = TopicDetailListFragment.newInstance(
            hotShowType,
            topicId,
            topic?.topicName ?: ""
        ) { value ->
            onHotListVisibilityChanged(value)
        }
        newFragment = TopicDetailListFragment.newInstance(
            newShowType,
            topicId,
            topic?.topicName ?: ""
        ) { value ->
            onNewListVisibilityChanged(value)
        }
        // Adding hot first keeps pager position 0 as the hot list.
        hotFragment?.let { fragments.add(it) }
        newFragment?.let { fragments.add(it) }
        tabAdapter = TabFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.viewpage.adapter = tabAdapter
        binding.llTabLayout.setViewPager(binding.viewpage)

        // The first tab is selected 100 ms later instead of inline. selectFirstTab checks
        // isFinishing again, because the activity may be closing by then.
        binding.llTabLayout.postDelayed({
            selectFirstTab()
        }, 100L)
        // A limit of 2 keeps both pages retained, so getTotal is read from a live fragment when
        // the tab switches.
        binding.viewpage.offscreenPageLimit = 2
        binding.llTabLayout.setOnTabChangeListener { oldPosition, position ->
            onTabChanged(oldPosition, position)
        }
        // 监听appBarLayout
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })

        binding.topicDetailTitle.followStatus.setFollowChangeListener { state ->
            onFollowChanged(state)
        }


        binding.llLayoutIKnow.setOnClickListener { onBackClicked(it) }
        binding.layoutPublish.setOnClickListener { view ->
            onPublishClick(view)
        }
    }

    private fun onHotListVisibilityChanged(value: Int) {
        // For example, a value of 0 slides the button in, and a value of 3 hides it at once.
        updatePublishButton(value == 0)
    }

    private fun onNewListVisibilityChanged(value: Int) {
        updatePublishButton(value == 0)
    }

    private fun selectFirstTab() {
        if (!isFinishing && binding.llTabLayout != null) {
            // 默认选中“热门”标签
            binding.llTabLayout.setCurrentItem(0)
        }
    }

    private fun onTabChanged(oldPosition: Int, position: Int) {
        // The cast assumes that every entry in fragments is a TopicDetailListFragment. position
        // indexes the live list, which holds only the hot page after refreshOneFragment.
        val currentFragment = fragments[position] as TopicDetailListFragment
        val totalCount = currentFragment.getTotal()
        // 0是hot 1是new
        currentShowType = if (position == 1) newShowType else hotShowType

        // The header count follows the selected tab: a new tab whose fragment reports 0 hides the
        // count.
        updateTopicTotal(totalCount)
        Logger.d("dana:setOnTabChangeListener showType:" + currentShowType)
    }

    /**
     * toolbar 字体显示方式
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The bar is fully collapsed only when |offset| equals the scroll range. With a range of
        // 300, an offset of -300 shows the topic name in the toolbar and hides the memo. An offset
        // of -299 shows the memo and clears the title text but leaves the title visible.
        val totalScrollRange = appBarLayout.totalScrollRange
        val absVerticalOffset = abs(verticalOffset)
        if (absVerticalOffset == totalScrollRange) {
            binding.toolbarTitle.visibility = View.VISIBLE
            topic?.let {
                binding.toolbarTitle.text = it.topicName
            }
            binding.topicDetailTitle.etvTopicMemo.visibility = View.INVISIBLE
        } else {
            binding.topicDetailTitle.etvTopicMemo.visibility = View.VISIBLE
            binding.toolbarTitle.text = ""
        }
    }

    private fun onFollowChanged(state: Int) {
        // 1 means the topic is now followed. Any other state shows the unfollow toast.
        if (state == 1) {
            showToast(R.string.topic_follow_success)
        } else {
            showToast(R.string.topic_cancel_follow_success)
        }
    }

    private fun updatePublishButton(visible: Boolean) {
        // Showing runs the slide-up fade animation, while hiding switches to GONE at once with no
        // animation.
        if (visible) {
            ViewAnimationHelper.slideUpInFade(binding.layoutPublish, 500, 200, null)
        } else {
            binding.layoutPublish.visibility = View.GONE
        }
    }

    private fun updateTopicTotal(totalCount: Int) {
        binding.apply {
            // A count of 25 is formatted into topic_totalstr and shown. A count of 0 or less hides
            // the field.
            if (totalCount > 0) {
                tvTopicTotal.visibility = View.VISIBLE
                tvTopicTotal.text = getString(R.string.topic_totalstr, totalCount.toString())
            } else {
                tvTopicTotal.visibility = View.GONE
            }
        }
    }

    /**
     * view 载入逻辑
     */
    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showTopicData(topicBean: TopicBean) {
        // run is inline, so this return leaves showTopicData and skips every update once the
        // activity is finishing.
        if (isFinishing()) run { return }
        // Stored before the views are filled, so later collapse, share and publish actions see the
        // loaded topic.
        this.topic = topicBean
        binding.apply {
            toolbarTitle.text = topicBean.topicName
            topicDetailTitle.tvTopicName.text = topicBean.topicName
            topicDetailTitle.tvTopicName.appendImage(topicBean.tagUrl, 16, 4)
            topicDetailTitle.etvTopicMemo.text = topicBean.memo
            ivTopicDetail.loadImage(topicBean.imgUrl)
            topicDetailTitle.followStatus.bind(topicBean.status, topicBean.topicId, 12)
        }
        // The view is tracked only after a topic loads successfully, never on the expired or empty
        // paths.
        trackTopicView(topicBean.topicName)
    }

    override fun showTopicExpired() {
        // Hides the pager, the tabs, the count and the divider. The extra clDeleteTopic block
        // separates this from showTopicNoData.
        binding.clTopicExpired.visibility = View.VISIBLE
        binding.viewpage.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
        binding.tvTopicTotal.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.emptyLayoutView.visibility = View.VISIBLE
        binding.clDeleteTopic.visibility = View.VISIBLE
    }

    override fun showTopicNoData() {
        // Lets onPublishClick open the publish screen without a topic.
        noData = true
        binding.clTopicExpired.visibility = View.VISIBLE
        binding.viewpage.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
        binding.tvTopicTotal.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.emptyLayoutView.visibility = View.VISIBLE
    }

    override fun showTopicTotal(totalCount: Int) {
        updateTopicTotal(totalCount)
    }

    /**
     * Property initializers run at construction, so these lists already exist when onCreate calls
     * initView, even though they are declared below it.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Logger.d("====分享话题 ${shareInfoBean.shareUrl}")
        // The module name is the only value that comes from local state, and it is empty if the
        // topic has not loaded. Every other share field comes from the presenter's
        // HtmlShareInfoBean.
        val shareModule = ShareModuleBean(32, "话题", topic?.topicName ?: "")
            .let {
                YMShareConfig.Builder(
                    this,
                    1,
                    it,
                    ShareCategoryEnum.WEB,
                )
                    .withShareTitle(shareInfoBean.shareTitle)
                    .withImageUrl(shareInfoBean.shareIcon)
                    .withJumpUrl(shareInfoBean.shareUrl)
                    .withShareDescription(shareInfoBean.shareContent)
                    .withShareDescriptionInSina(shareInfoBean.shareSinaText)
                    .build()
            }
        ShareLauncher(this, supportFragmentManager, shareModule).showShare()
    }

    override fun getTopicID(): Int {
        return topicId
    }

    override fun getCurrActivity(): Activity {
        return this
    }

    override fun getShowType(): Int {
        return currentShowType
    }

    override fun refreshOneFragment() {
        // Dropping the new page leaves the pager with only the hot list. The tab strip, divider
        // and count become invisible, so no tab switch can reach the removed position.
        newFragment?.let {
            fragments.remove(it)
        }

        tabAdapter?.notifyDataSetChanged()

        binding.apply {
            clTabrootLayout.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.shape_white_10_bg_top_corner)
            llTabLayout.visibility = View.INVISIBLE
            line.visibility = View.INVISIBLE
            tvTopicTotal.visibility = View.INVISIBLE
            emptyLayoutView.visibility = View.GONE
            // Sets the toolbar height to 50 dp, converted to pixels for this device.
            toolbar.layoutParams.height = DensityConverter.dp2px(this@TopicDetailActivity, 50f)
        }
    }

    /**
     * Lets the presenter skip work once the screen is closing.
     */
    override fun isFinishActivity(): Boolean {
        return isFinishing
    }

    override fun gofinishActivity() {
        finish()
    }

    /**
     * 点击 "我知道了" 关闭页面。
     */
    @SensorsDataInstrumented
    private fun onBackClicked(view: View) {
        // Same gate as onShareClick: a refused click is only tracked.
        if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 点击发布按钮时触发
     */
    @SensorsDataInstrumented
    private fun onPublishClick(view: View) {
        // When the topic has no data, publishing opens without a topic and returns early.
        if (noData) {
            PublishMomentActivity.goActivity(this, null, 12, PublishTypeEnum.TOPIC_DETAIL)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // When the topic has not loaded and noData is false, the click opens nothing but is still
        // tracked.
        topic?.let {
            PublishMomentActivity.goActivity(this, it, 12, PublishTypeEnum.TOPIC_DETAIL)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
