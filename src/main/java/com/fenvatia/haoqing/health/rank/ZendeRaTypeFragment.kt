/*
 * Shows one ranking page as a fragment that loads lazily. The page has a horizontal list of
 * requirement types above a food-type tab strip and a view pager of detail fragments, all inside a
 * scroll view. Data arrives in one of two ways: from a category bean passed in the arguments, or
 * through the presenter, which calls back into showZendeRaCategoryBean. That method fills the type
 * list once and rebuilds the tabs and pager on every call. Clicking a type asks the presenter to
 * reload. Scrolling blends background colours and sets the shared suspended flag, which
 * applySuspendState pushes into every tab view and list item.
 */
package com.fenvatia.haoqing.health.rank

import android.animation.ArgbEvaluator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean
import com.fenvatia.haoqing.health.databinding.FragmentZendeRaTypeBinding
import app.base.lazy.ZendeRaPagerAdapter
import app.base.lazy.LazyLoadFragment
import app.logging.FileLogger
import app.date.DensityUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import zendera.ZendeRaTypeAdapter
import kotlin.math.roundToInt

class ZendeRaTypeFragment : LazyLoadFragment<ZendeRaPresenter, FragmentZendeRaTypeBinding>(),
    ZendeRaCategoryPageContract.ZendeRaCategoryPageView {

    /**
     * The presenter is attached before super.onCreate, so mPresenter is already set when
     * onViewCreated and loadData use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(ZendeRaPresenter(this))
        super.onCreate(savedInstanceState)
    }

    private val typeAdapter by lazy {
        ZendeRaTypeAdapter()
    }
    private val typeBean by lazy {
        arguments?.getSerializable(TYPE_BEAN_KEY) as? ZendeRaTypeBean
    }
    private val categoryBean by lazy {
        arguments?.getSerializable(CATEGORY_BEAN_KEY) as? ZendeRaCategoryBean
    }
    /**
     * Defaults to 0 when absent. onViewCreated treats any value <= 0 as "not given" and computes
     * the height itself.
     */
    private val argMaxScrollHeight by lazy {
        arguments?.getInt(MAX_SCROLL_HEIGHT_KEY, 0) ?: 0
    }
    /**
     * -1 means no requirement type is selected. onViewCreated resets it so a recreated view starts
     * with no selection.
     */
    private var selectedPosition = -1
    private var typeValue = -1

    private val startColor by lazy {
        ResourceUtils.getAppColor(R.color.color_FFFEF0)
    }
    private val endColor by lazy {
        ResourceUtils.getAppColor(R.color.color_233451)
    }

    /**
     * Becomes true once scroll progress reaches 0.5. showZendeRaCategoryBean reads it so that
     * newly created tabs and items start in the current state.
     */
    private var suspended = false
    private var titleBarHeight = 0
    private var lastSelectedIndex = -1
    /**
     * Kept so the previous listener can be removed before a rebuild adds a new one.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedPosition = -1
        typeValue = typeBean?.value ?: -1
        suspended = false

        // Taken from the argument if positive; otherwise it is the title-bar dimension plus the
        // status-bar height.
        titleBarHeight = argMaxScrollHeight
        if (argMaxScrollHeight <= 0) {
            titleBarHeight = resources.getDimension(com.fenvatia.haoqing.base.view.R.dimen.app_title_height).roundToInt() + StatusBarUtils.getStatusBarHeight(view.context)
        }

        // Starts as titleBarHeight and is replaced once topSpace has been laid out. The listener's
        // closure reads this variable, so it sees the new value. Example: topSpace 600 px and
        // titleBarHeight 200 px give a limit of 400.
        var maxScrollHeight = titleBarHeight
        val runnable = Runnable {
            maxScrollHeight = binding.topSpace.height - titleBarHeight
            //设置最大滑动高度
            binding.coordinatorScrollView.setMaxScrollY(maxScrollHeight)
        }

        // Posted because topSpace has no measured height until layout has run.
        binding.topSpace.post(runnable)

        binding.tabViewPager.setNoScroll(false)
        val argbEvaluator = ArgbEvaluator()

        // 1. 设置滚动监听器
        binding.coordinatorScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // 2. 计算滚动进度 (0.0 到 1.0)
                val elevation = if (scrollY <= 0) {
                    0f // 当 scrollY 为 0 或更负时，进度为 0
                } else if (scrollY >= maxScrollHeight) {
                    1f // 滚动超过最大高度后，进度保持 1
                } else {
                    (scrollY.toFloat() / maxScrollHeight) // 正常比例计算
                }

                // Blends from 0 (fully transparent) towards endColor, so the top strip fades in as
                // the page scrolls.
                val color = argbEvaluator.evaluate(elevation, 0, endColor) as Int
                binding.topSpace.setBackgroundColor(color)

                val color2 = argbEvaluator.evaluate(elevation, startColor, endColor) as Int
                // At half progress (scrollY 200 of 400) the type list and tab parent take the
                // blended colour; below that they return to startColor.
                suspended = elevation >= 0.5f
                if (suspended) {
                    binding.rvRequireType.setBackgroundColor(color2)
                    binding.foodTypeTabParent.setBackgroundColor(color2)
                } else {
                    binding.rvRequireType.setBackgroundColor(startColor)
                    binding.foodTypeTabParent.setBackgroundColor(startColor)
                }

                // Runs on every scroll event, even when suspended has not changed.
                applySuspendState()
            }
        })

        binding.rvRequireType.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.rvRequireType.adapter = typeAdapter
        // The first item gets 16 dp on its left; every item gets 12 dp on its right.
        binding.rvRequireType.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dp2px(view.context, 16.0f)
                } else {
                    outRect.left = 0
                }
                outRect.right = DensityUtils.dp2px(view.context, 12.0f)
            }
        })

        // Clicking the already selected item is ignored, so no duplicate request is made. The old
        // selection is cleared only if its index is still within the list. The reload uses the
        // clicked type's value with rank type 0.
        typeAdapter.setOnItemClickListener { adapter, view, i ->
            if (selectedPosition == i) {
                return@setOnItemClickListener
            }
            val data = typeAdapter.data
            val listSize = data.size
            if (selectedPosition in 0 until listSize) {
                data[selectedPosition].isSelect = false
                typeAdapter.notifyItemChanged(selectedPosition, false)
            }
            data[i].isSelect = true
            typeAdapter.notifyItemChanged(i, true)
            selectedPosition = i
            mPresenter.loadZendeRaCategory(typeValue, data[i].value, 0)
        }
    }

    /**
     * A category bean from the arguments is shown without a request. Otherwise the category is
     * loaded with requirement type 0.
     */
    override fun loadData() {
        FileLogger.logError("===lazyInit===需求列表")
        categoryBean?.let {
            showZendeRaCategoryBean(it)
        } ?: let {
            mPresenter.loadZendeRaCategory(typeValue, 0, 0)
        }
    }

    private fun applySuspendState() {
        if (checkStateInvalid()) {
            return
        }
        binding.imgTabLayout.let {
            for (i in 0 until it.tabCount) {
                val tab = it.getTabAt(i)
                tab?.let {
                    val view = it.customView
                    if (view is FoodTypeTabView) {
                        view.setSuspend(suspended)
                    }
                }
            }
        }

        // The flag is written into every item and the whole list is refreshed, so each row rebinds
        // with it.
        typeAdapter.data.forEach {
            it.isSuspend = suspended
        }
        typeAdapter.notifyDataSetChanged()
    }

    private fun updateTabSelection(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { customView ->
            if (customView is FoodTypeTabView) {
                customView.setSelect(isSelected)
            }
        }
    }

    override fun showZendeRaCategoryBean(rankCategoryBean: ZendeRaCategoryBean) {
        if (checkStateInvalid()) {
            return
        }
        // The type list is hidden when it is null, empty or has only one entry.
        binding.rvRequireType.visibility = if (rankCategoryBean.requireTypes.isNullOrEmpty() || rankCategoryBean.requireTypes.size <= 1)
            View.GONE else View.VISIBLE
        binding.tvZendeRaUpdateTip.visibility = if (rankCategoryBean.showUpdating == 1)
            View.VISIBLE else View.GONE
        // The type list is filled only on the first response. Later responses, such as those after
        // a click, keep the list and its selection and only rebuild the tabs and pager.
        if (typeAdapter.data.isEmpty()) {
            rankCategoryBean.requireTypes?.let {
                it.forEach { t ->
                    t.isSuspend = suspended
                }
            }
            typeAdapter.setList(rankCategoryBean.requireTypes)
            // The first type is selected by default.
            if (typeAdapter.data.isNotEmpty()) {
                selectedPosition = 0
                typeAdapter.data[0].isSelect = true
                typeAdapter.notifyItemChanged(0, true)
            }
        }

        if (typeAdapter.data.isNotEmpty()) {
            val listSize = typeAdapter.data.size
            // Uses the selected type, falling back to the first if the index is out of range.
            val typeBean = if (selectedPosition in 0 until listSize) {
                typeAdapter.data[selectedPosition]
            } else {
                typeAdapter.data[0]
            }
            val foodTypes = rankCategoryBean.foodTypes ?: arrayListOf()
            val fragmentList = arrayListOf<Fragment>()
            val titleList = arrayListOf<String>()

            for (i in foodTypes.indices) {
                titleList.add(foodTypes[i].name)
                // this.typeBean is the bean from the arguments; typeBean is the chosen requirement
                // type. Only the first page receives the response bean; the others get null.
                fragmentList.add(ZendeRaDetailFragment.newInstance(this.typeBean, typeBean, foodTypes[i], if (i == 0) rankCategoryBean else null))
                binding.imgTabLayout.addTab(binding.imgTabLayout.newTab())
            }

            // The limit equals the page count, so all detail fragments stay alive.
            binding.tabViewPager.offscreenPageLimit = fragmentList.size
            binding.tabViewPager.adapter = ZendeRaPagerAdapter(childFragmentManager, fragmentList, titleList)
            binding.tabViewPager.currentItem = 0
            // setupWithViewPager fills the tabs from the adapter's titles; custom views are
            // attached to those tabs afterwards.
            binding.imgTabLayout.setupWithViewPager(binding.tabViewPager)

            binding.imgTabLayout.let {
                for (i in foodTypes.indices) {
                    val tabView = FoodTypeTabView(it.context)
                    tabView.setData(foodTypes[i])
                    if (i == 0) {
                        tabView.setSelect(true)
                    }
                    tabView.setSuspend(suspended)
                    val tab = it.getTabAt(i)
                    tab?.customView = tabView
                }
                // Removing the earlier listener stops repeated loads from stacking selection
                // callbacks.
                tabSelectedListener?.let { old -> it.removeOnTabSelectedListener(old) }
                val listener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        updateTabSelection(tab, true)
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        updateTabSelection(tab, false)
                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
                tabSelectedListener = listener
                it.addOnTabSelectedListener(listener)
            }

            // Posted so that the heights used in adjustTabPagerHeight have been measured.
            binding.coordinatorScrollView.post {
                adjustTabPagerHeight()
            }
        }
    }

    private fun adjustTabPagerHeight() {
        val params = binding.tabViewPager.layoutParams
        // Example: scroll view 1800, title bar 200, type list 100 and tab parent 120 give a pager
        // height of 1380.
        params.height = binding.coordinatorScrollView.height - titleBarHeight - binding.rvRequireType.height - binding.foodTypeTabParent.height
        FileLogger.logError("====食物排行榜vp height====${params.height}")
        binding.tabViewPager.layoutParams = params
    }

    companion object{
        const val TYPE_BEAN_KEY = "FOOD_RANK_TYPE_BEAN"
        const val CATEGORY_BEAN_KEY = "FOOD_RANK_CATEGORY_BEAN"
        const val MAX_SCROLL_HEIGHT_KEY = "MAX_SCROLL_HEIGHT"

        /**
         * Both beans may be null. A maxScrollHeight <= 0 makes the fragment derive its own
         * title-bar height.
         */
        fun newInstance(typeBean: ZendeRaTypeBean?,
                        categoryBean: ZendeRaCategoryBean?,
                        maxScrollHeight: Int): ZendeRaTypeFragment {
            val fragment = ZendeRaTypeFragment()
            val args = Bundle()
            args.putSerializable(TYPE_BEAN_KEY, typeBean)
            args.putSerializable(CATEGORY_BEAN_KEY, categoryBean)
            args.putInt(MAX_SCROLL_HEIGHT_KEY, maxScrollHeight)
            fragment.arguments = args
            return fragment
        }
    }
}
