/*
 * Shows a topic's header, follow control and two moment lists, hot and newest, in tabs, and lets
 * the user share the topic or publish a moment to it. onCreate reads the topic id from the intent,
 * builds the views and asks TopicDetailPresenter to load the detail. The presenter answers through
 * TopicDetailView callbacks such as showTopicData, showTopicTotal, showTopicNoData,
 * showTopicExpired, refreshOneFragment and shareParam. The presenter reads the current tab and id
 * back through getShowType and getTopicID. Sharing flows from the title-bar button to
 * collectMoments, then presenter.shareTopic, then shareParam, which opens ShareDialog.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.databinding.ActivityTopicDetailsBinding
import com.fenvatia.scale.expendfunction.appendImage
import com.fenvatia.scale.lib.util.VisitorInterceptor
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity
import com.fenvatia.scale.ui.activity.community.publish.topic.TopicSourceEnum
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.scale.ui.activity.community.publish.topic.detail.fragment.TopicDetailListFragment
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import kotlin.math.abs
import timber.log.Timber
import unnamed.ScreenUtil
import unnamed.TabFragmentPagerAdapter

class TopicDetailActivity :
    BaseMVPViewBindingActivity<TopicDetailPresenter, ActivityTopicDetailsBinding>(),
    TopicDetailView {

    /**
     * Set only by showTopicNoData. While it is true, the publish button opens the publisher
     * without a topic bean instead of waiting for topicBean.
     */
    private var topicMissing = false // 无数据状态标记

    /**
     * Null until showTopicData runs. The collapsed toolbar title, the share module name and
     * publishing all read it.
     */
    private var topicBean: TopicBean? = null
    private var topicId: Int = 0
    private var pagerAdapter: TabFragmentPagerAdapter?=null

    var httpModel: CommunityApi? = null

    private var hotFragment: TopicDetailListFragment? = null
    private var newestFragment: TopicDetailListFragment?=null
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    private val TYPE_HOT = 1
    private val TYPE_NEWEST = 2
    /**
     * Tracks the visible tab. Tab changes set it to 1 for position 0 and 2 for position 1, and the
     * presenter reads it through getShowType.
     */
    private var showType = TYPE_HOT

    /**
     * Falls back to TOPIC_OPERA when the extra is absent or is not a TopicSourceEnum. It is read
     * only for the topic-view tracking event.
     */
    private val fromType: TopicSourceEnum by lazy {
        (intent?.getSerializableExtra(EXTRA_FROM_TYPE) as? TopicSourceEnum)
            ?: TopicSourceEnum.TOPIC_OPERA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarTextStyle(this, false)
        // Defaults to 0 when the launcher omitted DATA_FROM_ID. The id must be set before
        // initView, because both list fragments are created with it.
        topicId=intent.getIntExtra(DATA_FROM_ID,0)
        initView()
        this.mPresenter.loadTopicDetail(topicId)
    }

    private fun initTitleBar() {
        binding.titleView.setRightShowMode(4)
        val shareView: ImageView = binding.titleView.rightImgMore

        shareView.background = null
        shareView.setImageResource(R.drawable.common_nav_share_3)

        // If the share icon is not inside a LinearLayout, the function returns here, so the size
        // stays unchanged and the click listener below is never attached.
        val params = shareView.layoutParams as? LinearLayout.LayoutParams ?: return
        params.width = DensityUtil2.dpToPx(22f)
        params.height = DensityUtil2.dpToPx(22f)
        params.rightMargin = DensityUtil2.dpToPx(10f)
        shareView.layoutParams = params

        shareView.setOnClickListener {
            // Rapid repeat taps are rejected by ClickUtils but are still reported to tracking.
            if (!ClickUtils.isValidClick(it.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // 游客账号需先登录
            if (UserManager.getInstance().getCurrentUser().userId == 199999999) {
                object : VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onAction(view: View) {}
                }.intercept(null)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            collectMoments()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initView() {
        initTitleBar()

        // 初始化 TabLayout 标题
        tabTitles.add(resources.getString(R.string.topic_hot))
        tabTitles.add(resources.getString(R.string.topic_newst))

        // initView runs before the presenter has delivered data, so topicBean is null here and
        // both fragments receive an empty tag name.
        val tagName = topicBean?.topicName ?: ""

        // The callback from each list turns the publish button on only when it reports position 0,
        // and hides it otherwise.
        hotFragment =
            TopicDetailListFragment.newInstance(TYPE_HOT, topicId, tagName) { position ->
                setPublishVisible(position == 0)
            }

        newestFragment =
            TopicDetailListFragment.newInstance(TYPE_NEWEST, topicId, tagName) { position ->
                setPublishVisible(position == 0)
            }

        hotFragment?.let {
            fragments.add(it)
        }
        newestFragment?.let {
            fragments.add(it)
        }

        pagerAdapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.viewpage.adapter = pagerAdapter
        binding.llTabLayout.setViewPager(binding.viewpage)

        // Selecting tab 0 is posted to run 100 ms later. resetTabPosition skips it if the activity
        // is finishing by then.
        binding.llTabLayout.postDelayed({
            resetTabPosition()
        }, 100)

        // Keeps both pages alive, so switching tabs does not recreate the fragments and each one's
        // total stays readable.
        binding.viewpage.offscreenPageLimit = 2

        binding.llTabLayout.setOnTabChangeListener { oldPosition, position ->
            val fragment = fragments[position] as TopicDetailListFragment
            val total = fragment.total
            showType = if (position == 1) TYPE_NEWEST else TYPE_HOT
            updateTopicTotal(total)
            Timber.d("mira:setOnTabChangeListener showType:$showType")
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                binding.toolbarTitle.visibility = View.VISIBLE
                topicBean?.let {
                    binding.toolbarTitle.text = it.topicName
                }
                binding.topicDetailTitle.etvTopicMemo.visibility = View.INVISIBLE
            } else {
                binding.topicDetailTitle.etvTopicMemo.visibility = View.VISIBLE
                binding.toolbarTitle.text = ""
            }
        })

        // 关注状态变化回调
        binding.topicDetailTitle.followStatus.setFollowChangeListener { status ->
            if (status == 1) {
                showToast(R.string.topic_follow_success)
            } else {
                showToast(R.string.topic_cancel_follow_success)
            }
        }

        binding.llLayoutIKnow.setOnClickListener {
            if (!ClickUtils.isValidClick(it.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 发布按钮 —— 无数据状态下也允许发布
        binding.layoutPublish.setOnClickListener {
            // The no-data flag is checked first. Otherwise nothing opens until topicBean has
            // loaded, and the expired state never sets this flag.
            if (topicMissing) {
                PublishMomentActivity.goActivity(this@TopicDetailActivity, null, 12, PublishTypeEnum.TOPIC_DETAIL);
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            topicBean?.let {
                PublishMomentActivity.goActivity(this@TopicDetailActivity, topicBean, 12, PublishTypeEnum.TOPIC_DETAIL);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun setPublishVisible(visible: Boolean) {
        if (visible) {
            ViewAnimUtil.showAnimated(binding.layoutPublish, 500, 200, null)
        } else {
            binding.layoutPublish.visibility = View.GONE
        }
    }

    private fun resetTabPosition() {
        if (!isFinishing && binding.llTabLayout != null) {
            binding.llTabLayout.setCurrentItem(0)
        }
    }

    override fun showTopicData(bean: TopicBean) {
        // Ignores results that arrive after finish, so views of a closing activity are not
        // touched.
        if (isFinishing) return

        topicBean = bean

        binding.toolbarTitle.text = bean.topicName
        binding.topicDetailTitle.tvTopicName.text = bean.topicName
        // The name is set before the tag image is appended, so the image follows the name.
        binding.topicDetailTitle.tvTopicName.appendImage(bean.tagUrl, 16, 4)
        binding.topicDetailTitle.etvTopicMemo.setText(bean.memo)
        binding.ivTopicDetail.loadImage(bean.imgUrl)
        binding.topicDetailTitle.followStatus.bindStatus(
            bean.status, bean.topicId, 12
        )

        // Records a topic-view event each time detail data is shown, using the source from
        // fromType.
        trackTopicView(bean.topicName)
    }

    override fun showTopicTotal(total: Int) {
        updateTopicTotal(total)
    }

    // ========== 无数据状态 ==========

    override fun showTopicNoData() {
        // Hides the pager, tabs, count and divider, and shows the expired and empty panels. The
        // flag keeps publishing available in this state.
        topicMissing = true
        binding.clTopicExpired.visibility = View.VISIBLE
        binding.viewpage.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
        binding.tvTopicTotal.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.emptyLayoutView.visibility = View.VISIBLE
    }

    // ========== 过期状态 ==========

    override fun showTopicExpired() {
        // Uses the same layout as the no-data state plus the delete panel, but topicMissing stays
        // false here.
        binding.clTopicExpired.visibility = View.VISIBLE
        binding.viewpage.visibility = View.GONE
        binding.llTabLayout.visibility = View.GONE
        binding.tvTopicTotal.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.emptyLayoutView.visibility = View.VISIBLE
        binding.clDeleteTopic.visibility = View.VISIBLE
    }

    override fun refreshOneFragment() {
        if (newestFragment != null) {
            // Removes the newest list from fragments and notifies the adapter. The tab strip,
            // divider and count become invisible rather than gone, so they keep their space, and
            // the toolbar height is set to 50 dp.
            fragments.remove(newestFragment)
        }
        pagerAdapter?.notifyDataSetChanged()
        binding.clTabrootLayout.setBackgroundResource(R.drawable.shape_white_10_bg_top_corner)
        binding.llTabLayout.visibility = View.INVISIBLE
        binding.line.visibility = View.INVISIBLE
        binding.tvTopicTotal.visibility = View.INVISIBLE
        binding.emptyLayoutView.visibility = View.GONE
        binding.toolbar.layoutParams.height = ScreenUtil.dpToPx(this, 50f)
    }

    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Timber.d("====分享话题 " + shareInfoBean.shareUrl)
        val topicName = topicBean?.topicName ?: ""
        // Falls back to an empty module name if share info arrives before the topic data.
        val moduleInfo = ShareModuleBean(32, "话题", topicName)
        val shareConfig = YMShareConfig.Builder(this, 1, moduleInfo, ShareCategoryEnum.WEB)
            .withTitle(shareInfoBean.shareTitle)
            .withImageUrl(shareInfoBean.getShareIcon())
            .withJumpUrl(shareInfoBean.shareUrl)
            .withShareDescription(shareInfoBean.getShareContent())
            .withShareDescriptionInSina(shareInfoBean.getShareSinaText())
            .build()

        val shareDialog = ShareDialog(this, supportFragmentManager, shareConfig)
        shareDialog.show()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    private fun collectMoments() {
        // Only the hot list's moments are sent; an empty list is used when that fragment is
        // absent.
        val list: List<MomentBean> = hotFragment?.getMoments() ?: ArrayList()
        mPresenter.shareTopic(list)
    }

    private fun updateTopicTotal(total: Int) {
        // Zero or negative totals hide the count. For example, 0 hides it, while 12 shows the
        // formatted string with "12".
        if (total > 0) {
            binding.tvTopicTotal.visibility = View.VISIBLE
            binding.tvTopicTotal.text =
                getString(R.string.topic_totalstr, total.toString())
        } else {
            binding.tvTopicTotal.visibility = View.GONE
        }
    }

    override fun getShowType(): Int = showType

    override fun getTopicID(): Int = topicId

    private fun trackTopicView(topicTitle: String) {
        SensorsTracker.getInstance().trackTopicDetail(topicTitle, fromType.sourceDesc)
    }

    override fun createPresenter(): TopicDetailPresenter {
        return TopicDetailPresenter(this, this)
    }

    override fun getCurrActivity(): Activity = this

    override fun isFinishActivity(): Boolean = isFinishing

    override fun gofinishActivity() {
        finish()
    }

    companion object {
        private const val EXTRA_FROM_TYPE = "FROM_TYPE"
        const val DATA_FROM_ID = "data_from_id"

        @JvmStatic
        fun gotoActivity(context: Context, topicId: Int, fromType: TopicSourceEnum) {
            Timber.d("tobin:TopicDetailActivity 11111 $topicId")
            val intent = Intent(context, TopicDetailActivity::class.java).apply {
                putExtra(DATA_FROM_ID, topicId)
                putExtra(EXTRA_FROM_TYPE, fromType)
            }
            context.startActivity(intent)
        }

    }
}
