/*
 * Shows the paid member center: the user's avatar and name, the membership status, a gift panel
 * and three horizontal recommendation rows for recipes, training plans and courses. onCreate
 * styles the status bar, reports a page view, registers for EventBus, wires up the lists and click
 * targets, subscribes to four ViewModel streams and then asks the ViewModel to load everything.
 * Results come back only through the four bind methods, so the activity itself only renders data
 * and routes taps. A gift-received event or a new intent starts a reload. The EventBus
 * registration is held between onCreate and onDestroy.
 */
package com.fenvatia.haoqing.member.main

import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean
import com.fenvatia.haoqing.member.bean.VipGalvaNexListBean
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean
import com.fenvatia.haoqing.member.databinding.ActivityVipMemberMainBinding
import com.fenvatia.haoqing.member.product.VipMemberProductActivity
import com.fenvatia.haoqing.member.record.VipMemberBuyRecordActivity
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.utils.common.EnumDateFormatter
import course.router.CourseNavigator
import events.VipMemberEvents
import app.health4.openRecipeDetailWithName
import app.image.AppImageManager
import java.util.Date
import app.locator.resolve
import app.link.LinkRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportSink
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.SystemBarUtil
import vipmember.VipMemberCourseAdapter
import vipmember.VipMemberPlanAdapter
import vipmember.VipMemberRecipeAdapter
import vipmember.VipMemberViewModel

/**
 * 付费会员中心
 */
class VipMemberMainActivity : BaseMvvmViewBindingActivity<VipMemberViewModel, ActivityVipMemberMainBinding>() {

    // ----------------------------------------------------------
    // 变量区：属性声明与懒加载
    // ----------------------------------------------------------

    // 用户头像大小（dp 转 px 后缓存）
    private val avatarSize by lazy {
        // Computed once, on first read in bindUserInfo, and then reused as the target size for
        // every avatar load.
        DensityUtils.dpToPx(this, 40f)
    }

    // 食谱推荐适配器
    private val recipeAdapter by lazy {
        // Each adapter is created on first access in its init method and then kept for the
        // activity's life, so click handlers and setList calls always reach the same instance.
        VipMemberRecipeAdapter()
    }

    // 训练计划推荐适配器
    private val planAdapter by lazy {
        VipMemberPlanAdapter()
    }

    // 课程推荐适配器
    private val courseAdapter by lazy {
        VipMemberCourseAdapter()
    }

    // ----------------------------------------------------------
    // 重写回调方法区：生命周期 & 系统回调
    // ----------------------------------------------------------

    /**
     * 方法描述：页面创建，初始化视图与数据
     *
     * @param savedInstanceState 上一次保存的状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏样式
        SystemBarUtil.setStatusBarTransparentLight(this, false)
        // 埋点上报
        SensorsTracker.getInstance().trackVipHomeView()
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard prevents a second register call for the same subscriber,
            // which EventBus rejects with an exception.
            EventBus.getDefault().register(this)
        }
        // Views and listeners are set up before observeViewModel and loadAll, so the first data
        // delivered finds the adapters attached and the gift view already hidden.
        initGiftView()
        initRecipeList()
        initPlanList()
        initCourseList()
        bindClickListeners()
        // Subscribing before loadAll means each of the four streams has a renderer before its
        // first value arrives.
        observeViewModel()
        // 拉取数据
        vm.loadAll()
    }

    /**
     * 方法描述：页面销毁，注销 EventBus
     */
    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate. The guard keeps unregister from being
        // called for a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 方法描述：接收新 Intent，刷新页面数据
     *
     * @param intent 新的 Intent 对象
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When this instance receives a new intent instead of being recreated, onCreate does not
        // run again. All four data sets are therefore requested here to refresh the page.
        vm.loadAll()
    }

    // ----------------------------------------------------------
    // 事件监听区：EventBus & 系统事件
    // ----------------------------------------------------------

    /**
     * 方法描述：收到礼包领取事件，重新请求礼包列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGiftEvent(event: VipMemberEvents.GiftReceivedEvent) {
        // Only the gift list is fetched again; the user, status and recommendations stay as they
        // were. MAIN thread mode delivers the event on the UI thread, so the ViewModel call starts
        // there.
        vm.loadGiftList()
    }

    // ----------------------------------------------------------
    // 初始化视图区：RecyclerView & 礼包视图初始化
    // ----------------------------------------------------------

    /**
     * 初始化礼包视图
     */
    private fun initGiftView() {
        // 先隐藏，等数据加载完再显示
        binding.vipGalvaNexView.visibility = View.GONE
        // The view stays GONE until bindGiftList finds exactly two welfares to show.
        // setIsVipMemberCenter is applied once, before any data arrives.
        binding.vipGalvaNexView.setIsVipMemberCenter(true)
    }

    /**
     * 初始化食谱推荐列表
     */
    private fun initRecipeList() {
        binding.rvVipMemberRecipe.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipMemberRecipe.adapter = this.recipeAdapter
        // 设置食谱项点击监听
        recipeAdapter.setOnItemClickListener { _, _, position ->
            val recipeBean = recipeAdapter.getItem(position)
            // The tapped position indexes the list that setList most recently supplied. The item's
            // name, id and type are passed to the recipe detail opener, with false as its second
            // argument.
            openRecipeDetailWithName(this, false, recipeBean.name, recipeBean.id, recipeBean.type)
        }
    }

    /**
     * 初始化训练计划推荐列表
     */
    private fun initPlanList() {
        binding.rvVipMemberPlan.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipMemberPlan.adapter = this.planAdapter
        // 设置计划项点击监听
        planAdapter.setOnItemClickListener { _, _, position ->
            val planBean = planAdapter.getItem(position)
            ReportSink.DEFAULT.resolve().reportEvent("haoqing://sportplan?planid=${planBean.trainId}")
        }
    }

    /**
     * 初始化课程推荐列表
     */
    private fun initCourseList() {
        binding.rvVipMemberCourse.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipMemberCourse.adapter = this.courseAdapter
        // 设置课程项点击监听
        courseAdapter.setOnItemClickListener { _, _, position ->
            val courseBean = courseAdapter.getItem(position)
            // Only courseNo is taken from the tapped item; the source code passed with it is fixed
            // for every course.
            CourseNavigator.navigateToCourseDetail(
                this,
                courseBean.courseNo,
                1022  // 来源标记
            )
        }
    }

    // ----------------------------------------------------------
    // 绑定点击事件区
    // ----------------------------------------------------------

    /**
     * 绑定界面各组件的点击事件
     */
    private fun bindClickListeners() {
        // One shared handler serves all seven views. Inside it, the lambda's receiver is compared
        // by equality against each view. A new view must be listed here and given its own branch
        // below, or it falls into the empty else.
        batchViewOnClick(
            binding.ivVipMemberSkinBg,
            binding.tvVipMemberRenew,
            binding.titleView.rightTextView,
            binding.tvVipMemberRecipeMore,
            binding.tvVipMemberPlanMore,
            binding.tvVipMemberCourseMore,
            binding.tvCancelRenew
        ) {
            // 根据 view 识别，处理不同点击事件
            when (this) {
                // this@VipMemberMainActivity is needed in these branches because a plain this
                // refers to the lambda's receiver, not the activity.
                binding.titleView.rightTextView -> {
                    // 点击购买记录
                    VipMemberBuyRecordActivity.start(this@VipMemberMainActivity)
                }
                binding.ivVipMemberSkinBg -> {
                    // 点击皮肤背景
                    ReportSink.DEFAULT.resolve().reportEvent("haoqing://theme")
                }
                binding.tvVipMemberRenew -> {
                    // 立即续费
                    VipMemberProductActivity.start(this@VipMemberMainActivity, 0)
                }
                binding.tvVipMemberRecipeMore -> {
                    // 更多-食谱推荐
                    ReportSink.DEFAULT.resolve().reportEvent("haoqing://recipes/list")
                }
                binding.tvVipMemberPlanMore -> {
                    // 更多-训练计划推荐
                    ReportSink.DEFAULT.resolve().reportEvent("haoqing://sportplan")
                }
                binding.tvVipMemberCourseMore -> {
                    // 更多-课程推荐
                    ReportSink.DEFAULT.resolve().reportEvent("haoqing://course")
                }
                // This is the only branch that leaves the native screens: it opens a web page
                // through LinkRouter, with 0 as the last argument.
                binding.tvCancelRenew -> {

                    // 点击取消自动续费按钮跳转到H5
                    LinkRouter
                        .openUrl(this@VipMemberMainActivity, "https://www.vendor.example/others/currency-agreement/?id=65", 0)
                }

                else -> {}
            }
        }
    }

    // ----------------------------------------------------------
    // 数据观察区：监听 ViewModel 中的数据变更
    // ----------------------------------------------------------

    /**
     * 观察 ViewModel 中各数据源，更新对应 UI
     */
    private fun observeViewModel() {
        // 用户数据
        observe(this, vm.userData) { user ->
            bindUserInfo(user)
        }
        // 会员状态
        observe(this, vm.statusData) { statusBean ->
            bindVipStatus(statusBean)
        }
        // 礼包列表
        observe(this, vm.giftListData) { giftList ->
            bindGiftList(giftList)
        }
        // 关联模块（食谱、训练、课程）
        observe(this, vm.fellowData) { fellowItems ->
            bindFellowItems(fellowItems)
        }
    }

    // ----------------------------------------------------------
    // 具体绑定区：各模块数据绑定 & UI 更新
    // ----------------------------------------------------------

    /**
     * 方法描述：绑定用户基础信息（头像、用户名）
     *
     * @param user 当前登录的 UserBase 数据
     */
    private fun bindUserInfo(user: UserBase) {
        // 根据性别选择默认头像背景
        val defaultAvatarRes = if (user.getSex().toInt() == 1) {
            // Only a sex value of exactly 1 selects the male background; 0, 2 or any other value
            // gets the female one. The same resource serves as both the placeholder and the error
            // image below.
            R.drawable.setting_male_bg
        } else {
            R.drawable.setting_female_bg
        }
        AppImageManager.getInstance().displayImageScaled(
            user.getAvatarUrl(),
            binding.ivVipMemberUserAvatar,
            avatarSize,
            defaultAvatarRes,
            defaultAvatarRes
        )
        // 显示真实姓名或用户名
        binding.tvVipMemberUserName.text = if (user.realName.isNullOrBlank()) {
            // isNullOrBlank treats an empty or whitespace-only real name as absent, so a realName
            // of "  " shows userName instead.
            user.userName
        } else {
            user.realName
        }
    }

    /**
     * 方法描述：绑定会员状态（是否自动续费、过期时间、会员标题）
     *
     * @param statusBean 会员状态数据 VipMemberStatusBean
     */
    private fun bindVipStatus(statusBean: VipMemberStatusBean?) {
        statusBean?.let {
            // A null status bean leaves both the description and the title untouched.
            // autoRenewStatus 1 selects the renewal text; any other value shows the
            // one-time-purchase text with an end date.
            if (it.autoRenewStatus == 1) {
                // 自动续费状态
                binding.tvVipMemberStatusDesc.text =
                    getString(com.fenvatia.haoqing.member.R.string.vip_member_main_status_desc_of_renew)
            } else {
                // 一次性购买状态
                val dateStr = DateUtils2.format2(Date(it.endTime * 1000L), EnumDateFormatter.DATE_DOT_YEAR)
                // endTime is multiplied by 1000 because Date takes milliseconds, so endTime is
                // read as seconds; for example, 60 becomes 60,000 ms. The formatted date fills the
                // placeholder in the string.
                binding.tvVipMemberStatusDesc.text =
                    getString(com.fenvatia.haoqing.member.R.string.vip_member_main_status_desc_of_disposable, dateStr)
            }
            // 设置会员标题
            binding.vipGalvaNexView.setVipTitle(it.timeType)
        }
    }

    /**
     * 方法描述：绑定礼包列表，已领取或福利数不为 2 时隐藏，否则展示前 2 个礼包
     *
     * @param giftList VipGalvaNexListBean 包含领取状态、福利列表
     */
    private fun bindGiftList(giftList: VipGalvaNexListBean) {
        // hasReceived == 1 表示已领取，直接隐藏礼包视图
        val hideGift = giftList.hasReceived == 1 || giftList.welfares.isNullOrEmpty() || giftList.welfares.size != 2
        // The panel shows only when hasReceived is not 1 and welfares holds exactly two entries.
        // For example, hasReceived 0 with three welfares hides it, and so does a null or empty
        // list.
        binding.vipGalvaNexView.visibility = if (hideGift) View.GONE else View.VISIBLE
        if (!hideGift) {
            // 只取前 2 个福利进行展示
            val twoGifts = giftList.welfares.take(2)
            // The size was already checked to be 2, so take(2) here passes the whole list along.
            binding.vipGalvaNexView.setGiftList(twoGifts)
        }
    }

    /**
     * 方法描述：绑定关联模块数据（食谱、训练、课程推荐）
     *
     * @param fellowItems VipMemberFellowItemBean 包含推荐列表
     */
    private fun bindFellowItems(fellowItems: VipMemberFellowItemBean) {
        // 食谱推荐
        if (fellowItems.recipes.isNullOrEmpty()) {
            // Each section's group visibility depends only on whether its own list is null or
            // empty, regardless of the other two sections.
            binding.groupVipMemberRecipe.visibility = View.GONE
        } else {
            binding.groupVipMemberRecipe.visibility = View.VISIBLE
        }
        // setList is called even when the group is hidden, so the adapter is updated on every
        // load, not only on loads that contain recipes.
        recipeAdapter.setList(fellowItems.recipes)
        // 训练计划推荐
        if (fellowItems.specialTrains.isNullOrEmpty()) {
            binding.groupVipMemberPlan.visibility = View.GONE
        } else {
            binding.groupVipMemberPlan.visibility = View.VISIBLE
        }
        // Same rule as recipes: the group visibility follows specialTrains, and the adapter is
        // refreshed either way.
        planAdapter.setList(fellowItems.specialTrains)
        // 课程推荐
        if (fellowItems.courses.isNullOrEmpty()) {
            binding.groupVipMemberCourse.visibility = View.GONE
        } else {
            binding.groupVipMemberCourse.visibility = View.VISIBLE
        }
        // Same rule for courses, which completes the three independent sections.
        courseAdapter.setList(fellowItems.courses)
    }

    // ----------------------------------------------------------
    // Companion Object：静态方法
    // ----------------------------------------------------------

    companion object {
        /**
         * 静态启动方法：启动 VipMemberMainActivity
         *
         * @param context 上下文环境
         */
        @JvmStatic
        fun start(context: Context) {
            // Builds an explicit intent with no extras. The page needs no arguments because
            // loadAll fetches everything itself.
            val intent = Intent(context, VipMemberMainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
