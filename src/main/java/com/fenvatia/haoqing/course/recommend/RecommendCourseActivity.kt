/*
 * Shows recommended courses in tabs over one shared list. onCreate sets up the tabs, whose initial
 * selection is posted, and then the RecyclerView. Each tab selection maps the tab position to a
 * course type, asks the presenter to load it and records an analytics event. The presenter answers
 * through refreshShowCourseList and showLoading, which swap the adapter's data, empty view and
 * background. The starting tab comes from the launching Intent, written by the two companion start
 * helpers and read once by getInitialTabIndex.
 */
package com.fenvatia.haoqing.course.recommend

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import app.date.DensityUtils
import app.recommend.RecommendCourseAdapter
import app.util7.StatusBarUtils
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.course.bean.RecommendCourseListBean
import com.fenvatia.haoqing.course.databinding.ActivityRecommendCourseBinding
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity

/**
 * 课程推荐页
 */
class RecommendCourseActivity : BaseMVPViewBindingActivity<RecommendCoursePresenterImpl, ActivityRecommendCourseBinding>(), RecommendCourseContract.RecommendCourseView {

    /**
     * Tab标题数组，从资源文件中加载
     */
    private val tabTitles by lazy { resources.getStringArray(com.fenvatia.haoqing.course.R.array.recommend_course_tab) }

    /**
     * 当前选中的课程类型
     * 默认为推荐课程
     */
    private var courseType: RecommendCourseType = RecommendCourseType.RECOMMEND_COURSE

    /**
     * 课程列表适配器
     */
    private val adapter by lazy { RecommendCourseAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        // Tab setup runs first, but its selection is posted, so it fires after onCreate returns,
        // when the list and adapter below are already attached.
        setupTabLayout()
        setupRecyclerView()
    }

    /**
     * 初始化RecyclerView
     * 设置布局管理器、间距装饰器和点击事件监听
     */
    private fun setupRecyclerView() {
        binding.rvRecommendCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvRecommendCourseList.addItemDecoration(SpacingDecoration())
        binding.rvRecommendCourseList.adapter = adapter

        // A click opens the tapped course's detail with request code 1010 and then records its
        // type name and name; the item is looked up by adapter position on each read.
        adapter.setOnItemClickListener { _, _, position ->
            CourseDetailActivity.goActivity(this, adapter.getItem(position).courseNo, 1010)
            SensorsTracker.getInstance().trackGoodLessonClick(adapter.getItem(position).courseType.typeName,adapter.getItem(position).name)
        }
    }

    /**
     * 初始化TabLayout
     * 设置Tab标题和选中监听器
     */
    private fun setupTabLayout() {
        // 检查Intent中是否携带了Tab索引或类型参数
        val initialTabIndex = getInitialTabIndex()

        binding.tabLayout.setTabPadding(0, 6)

        // Posting defers filling and selecting the tab until after the listener below is
        // registered, so the listener is in place for the initial selection.
        binding.tabLayout.post {
            selectTab(initialTabIndex)
        }
        //监听点击
        binding.tabLayout.addTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab counts as position 0, and positions outside 0..2 also fall back to
                // the recommended type; for example, position 3 loads RECOMMEND_COURSE.
                val position = tab?.position ?: 0
                courseType = when (position) {
                    0 -> RecommendCourseType.RECOMMEND_COURSE
                    1 -> RecommendCourseType.WEEK_RANK_COURSE
                    2 -> RecommendCourseType.NEW_COURSE
                    else -> RecommendCourseType.RECOMMEND_COURSE
                }
                mPresenter.onCourseTypeSelected(courseType)
                // The analytics name is chosen by matching the tab position against each type's
                // type value, with a fixed placeholder when none matches.
                SensorsTracker.getInstance().trackGoodLessonShow(when(tab?.position){
                    RecommendCourseType.RECOMMEND_COURSE.type -> RecommendCourseType.RECOMMEND_COURSE.typeName
                    RecommendCourseType.WEEK_RANK_COURSE.type -> RecommendCourseType.WEEK_RANK_COURSE.typeName
                    RecommendCourseType.NEW_COURSE.type -> RecommendCourseType.NEW_COURSE.typeName
                    else -> "异常"
                })

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 选中指定的Tab
     * @param tabIndex 要选中的Tab索引
     */
    private fun selectTab(tabIndex: Int) {
        // Tabs are filled with titles just before selection so that getTabAt can find the index;
        // an index with no tab yields null, and nothing is selected.
        binding.tabLayout.setFillTab(tabTitles)
        val tab = binding.tabLayout.getTabLayout().getTabAt(tabIndex)
        tab?.select()
    }

    /**
     * 获取初始Tab索引
     * 支持通过两种方式指定初始Tab：
     * 1. 通过type参数
     * 2. 直接通过index参数指定Tab索引
     * @return 初始Tab索引
     */
    private fun getInitialTabIndex(): Int {
        // A null intent gives tab 0. The type extra wins over the index extra, and unknown type
        // values map to tab 0.
        return intent?.let { intent ->
            when {
                // 优先处理type参数
                intent.hasExtra(TAB_TYPE_KEY) -> {
                    val type = intent.getIntExtra(TAB_TYPE_KEY, 0)
                    when(type){
                        RecommendCourseType.RECOMMEND_COURSE.type -> 0
                        RecommendCourseType.WEEK_RANK_COURSE.type -> 1
                        RecommendCourseType.NEW_COURSE.type -> 2
                        else -> 0
                    }
                }
                // 次优先处理index参数
                intent.hasExtra(TAB_INDEX_KEY) -> {
                    // The index is bounds-checked against the title count: with three titles, 2 is
                    // kept, while 5 or -1 becomes 0.
                    val index = intent.getIntExtra(TAB_INDEX_KEY, 0)
                    // 确保索引在有效范围内
                    if (index in 0..(tabTitles.size - 1)) index else 0
                }
                // 默认选中第一个Tab
                else -> 0
            }
        } ?: 0 // 默认值
    }

    override fun createPresenter(): RecommendCoursePresenterImpl = RecommendCoursePresenterImpl(this)

    override fun showLoading(loading: Boolean) {
        if (loading) {
            showLoadDialog(true)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * An empty result clears the list and shows the empty-state layout on a grey background. A
     * non-empty result restores white, which matters when switching from an empty tab back to a
     * filled one.
     */
    override fun refreshShowCourseList(courseList: List<RecommendCourseListBean>) {
        if (courseList.isEmpty()) {
            adapter.setList(null)
            adapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view)
            binding.rvRecommendCourseList.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenvatia.haoqing.res.common.R.color.color_F8F9FB
                )
            )
        } else {

            adapter.setList(courseList)
            binding.rvRecommendCourseList.setBackgroundColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white))
        }
    }

    /**
     * 间距装饰器
     * 为RecyclerView的Item添加统一的间距
     * 第一个Item的顶部间距为20dp，其他为0dp
     * 所有Item的左右和底部间距为16dp
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The super call zeroes outRect. getChildAdapterPosition returns -1 for views no
            // longer in the adapter, so those views get no top gap, like every row after the
            // first.
            super.getItemOffsets(outRect, view, parent, state)

            // 设置Item的上下左右间距
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) {
                DensityUtils.dp2px(view.context, 20f) // 第一个Item顶部间距20dp
            } else {
                0 // 其他Item顶部间距为0
            }

            // Spacing is recomputed per call from the view's context, so the first row gets 20dp
            // on top and 16dp on the other three sides.
            val spacing = DensityUtils.dp2px(view.context, 16f)
            outRect.bottom = spacing // 所有Item底部间距16dp
            outRect.left = spacing   // 所有Item左侧间距16dp
            outRect.right = spacing  // 所有Item右侧间距16dp
        }
    }

    companion object {
        /**
         * Both keys are read by getInitialTabIndex, and the type key takes precedence.
         */
        const val TAB_TYPE_KEY = "key_tab_type"
        const val TAB_INDEX_KEY = "key_tab_index"

        /**
         * 启动RecommendCourseActivity并指定初始Tab索引
         * @param context 上下文
         * @param index 初始Tab索引，默认为0
         * 使用JvmStatic注解，使Java代码可以像调用静态方法一样调用此方法
         */
        @JvmStatic
        fun startFromIndex(context: Context, index: Int = 0) {
            // Only the index extra is set, so the activity checks it against the tab count on
            // arrival and falls back to tab 0.
            val intent = Intent(context, RecommendCourseActivity::class.java)
            intent.putExtra(TAB_INDEX_KEY, index)
            context.startActivity(intent)
        }

        /**
         * 启动RecommendCourseActivity并指定初始Tab类型
         * @param context 上下文
         * @param type 初始Tab类型，默认为0
         * 使用JvmStatic注解，使Java代码可以像调用静态方法一样调用此方法
         */
        @JvmStatic
        fun startFromType(context: Context, type: Int = 0) {
            // Only the type extra is set; it is mapped to a tab position on arrival, and unknown
            // types open tab 0.
            val intent = Intent(context, RecommendCourseActivity::class.java)
            intent.putExtra(TAB_TYPE_KEY, type)
            context.startActivity(intent)
        }
    }
}
