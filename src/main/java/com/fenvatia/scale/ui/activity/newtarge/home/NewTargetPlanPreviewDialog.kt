/*
 * Shows a full-screen preview of a weight-target plan that cannot be cancelled by back or outside
 * taps, with a seven-day strip, a food/sport tab pair and one RecyclerView that swaps between a
 * food adapter and a sport adapter. Construction inflates the layout, selects the food tab and
 * builds the day strip. Tapping a day turns its offset from today into a date number and passes it
 * to the caller through the callback given to setCallbacks. The caller is expected to answer with
 * setRecommendData, which refills both adapters and the food header's calorie total and recipe
 * name. The selected tab, day position and date live in fields shared by the click handlers and
 * the refresh methods.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.imageselector.tool.ImageUtils
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.view.ExpandableTextView
import com.fenvatia.utils.common.DateUtils2
import logging.Logger
import java.util.Date

/**
 * @desc：体重目标打卡计划预览弹框
 */
class NewTargetPlanPreviewDialog(context: Context) : Dialog(context, R.style.dialog) {

    companion object {
        /**
         * 饮食推荐tab
         */
        private const val TAB_FOOD = 0

        /**
         * 运动推荐tab
         */
        private const val TAB_SPORT = 1

        //一天毫秒数
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    }

    /**
     * Built on first use. setupFoodHeader adds the header, and setRecommendData installs the
     * placeholder when there are no foods.
     */
    private val foodAdapter: FoodAdapter by lazy {
        FoodAdapter().apply {
            //食谱占位图
            d1(R.layout.item_new_target_recommend_food_empty_view)
        }
    }

    /**
     * Built on first use with the selectedDate current at that moment. setRecommendData overwrites
     * its selectDate before each refill, so row locking follows the day picked in the strip.
     */
    private val sportAdapter: NewTargetSportAdapter by lazy {
        NewTargetSportAdapter(selectedDate).apply {
            d1(R.layout.item_home_train_list_empty)
        }
    }

    //目标热量tv
    private var tvTotalCalorie: TextView? = null

    //目标饮食类型tv
    private var tvTargetFoodType: TextView? = null

    //选中日期
    private var selectedDate = DateUtils2.getDateNum(Date())

    //选中类型（默认为饮食 0）
    private var selectedTab = 0

    //选中日期的位置
    private var selectedDayIndex = 0
    /**
     * Receives the selected date number, not the day position, after a day tap.
     */
    private var dayIndexRefreshCallBack: ((Int) -> Unit)? = null
    private var confirmCallBack: (() -> Unit)? = null
    private var cancelCallBack: (() -> Unit)? = null
    private var dayTabLayout: LinearLayout? = null //日历布局
    private var foodIndicator: View? = null //饮食indicator
    private var sportIndicator: View? = null //运动indicator
    private var recyclerView: RecyclerView? = null //推荐列表
    private var previewNoButton: TextView? = null //no
    private var previewYesButton: TextView? = null //yes
    private var foodTabView: TextView? = null  //饮食推荐
    private var sportTabView: TextView? = null //运动推荐

    /**
     * Must stay below all field declarations. initView assigns views into these fields, and any
     * initializer placed after this block would reset them to null. The adapters are lazy, so they
     * read selectedDate only after it is set.
     */
    init {
        initView()
    }

    /**
     * 初始化日历
     */
    private fun initDayTabs() {
        try {
            //计算每天左右间距（对称居中）
            //总长度 = 范围间隔 * 6 + item的宽度 * 7 + 预留宽度
            //item的左右间距 = 范围间隔 / 2 = （总长度 - item的宽度 * 7 - 预留宽度）/6/2
            val spaceWidth =
                (ImageUtils.getScreenWidth(context) - DensityUtil2.dip2px(30f) * 7 - DensityUtil2.dip2px(32f)) / 6 / 2
            // Example: on a 1080 px screen at density 3, (1080 - 90*7 - 96) / 6 / 2 = 29 px per
            // side with integer division, which leaves 58 px between neighbouring days.
            for (i in 0..6) {
                val tv = TextView(context).also {
                    dayTabLayout?.addView(
                        it,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                // Labels are positions 1 to 7, not calendar days; position 0 means today.
                tv.text = (i + 1).toString()
                tv.textSize = 15f
                tv.gravity = Gravity.CENTER
                val lps = LinearLayout.LayoutParams(
                    DensityUtil2.dip2px(30f),
                    DensityUtil2.dip2px(30f)
                )
                // The outer margins of the first and last day are zeroed below, so the row matches
                // the total width assumed by the spacing formula.
                lps.leftMargin = spaceWidth
                lps.rightMargin = spaceWidth
                //第一天没有左边间距
                if (i == 0) {
                    lps.leftMargin = DensityUtil2.dip2px(0f)
                }
                //最后一天没有右边间距
                if (i == 6) {
                    lps.rightMargin = DensityUtil2.dip2px(0f)
                }
                // Replaces the plain ViewGroup params from addView, so the LinearLayout applies
                // the fixed 30dp size and the margins.
                tv.layoutParams = lps
                tv.setTextColor(
                    ContextCompat.getColorStateList(
                        tv.context,
                        R.color.selector_theme_text_black_and_white
                    )
                )
                // Colour and background are state selectors, and refreshDayTabs drives them by
                // toggling isSelected.
                tv.background = ContextCompat.getDrawable(
                    tv.context,
                    R.drawable.selector_round_theme_blue_and_trans
                )
                // Example: tapping the third day sets the index to 2 and the date to now plus
                // 172,800,000 ms. Six days is 518,400,000 ms, so the Int product never overflows.
                tv.setOnClickListener { v ->
                    selectedDayIndex = i
                    //通知外部日历选择变化
                    selectedDate =
                        DateUtils2.getDateNum(Date(System.currentTimeMillis() + ONE_DAY_MILLIS * selectedDayIndex))
                    dayIndexRefreshCallBack?.invoke(selectedDate)
                    dayTabLayout?.let { refreshDayTabs(it) }
                }
            }
            //初始化时可能仍然是0，需要重新设置一次
            dayTabLayout?.let { refreshDayTabs(it) }
        } catch (e: Exception) {
            // If this fails, the strip is left partly built and the error is only logged.
            Logger.e("NewTargetPlanPreviewDialog", "动态加载日历异常 ：${e.message}")
        }
    }


    private fun setupFoodHeader() {
        // Clearing first keeps repeated switches to the food tab from stacking one header per
        // switch.
        foodAdapter.removeAllHeaderView()
        foodAdapter.removeAllFooterView()
        val headerView = layoutInflater.inflate(R.layout.item_target_food_header, recyclerView, false)
        //初始化热量
        tvTotalCalorie = headerView.findViewById<TextView>(R.id.tv_food_total_calorie)
        tvTotalCalorie?.typeface = FontUtils.getTypeface(context)
        // The total is recomputed from the foods the adapter holds right now, so it reads 0 before
        // setRecommendData has run.
        tvTotalCalorie?.let { tv ->
            tv.text = foodAdapter.data.sumOf { it.getCalory() }.toString()
        }
        //饮食类型
        val targetFoodType = context.getString(R.string.new_target_food_desc_title)
        // Kept in a field so setRecommendData can write the recipe name into the newest header.
        tvTargetFoodType = headerView.findViewById(R.id.tv_target_food_type)
        headerView.findViewById<TextView>(R.id.tv_change_recipe).visibility = View.GONE //预览页面不显示换食谱
        val tvContent = headerView.findViewById<ExpandableTextView>(R.id.tv_target_food_type_desc)
        tvContent.setMaxLines(2)
        // Measures lines against the screen width minus 96dp and folds the text to two lines with
        // an expand suffix.
        tvContent.initWidth(DensityUtil2.getScreenWidth() - DensityUtil2.dip2px(96f))
        tvContent.setCloseSuffix(" 收起")
        tvContent.setHasAnimation(true)
        tvContent.setOpenSuffix(context.getString(R.string.course_detail_desc_more))
        tvContent.setOpenSuffixColor(context.resources.getColor(R.color.skin_new_theme_blue))
        tvContent.setCloseSuffixColor(context.resources.getColor(R.color.skin_new_theme_blue))
        // The description comes from a fixed string resource; only tvTargetFoodType gets data from
        // the recommendation.
        tvContent.originalText = targetFoodType
        foodAdapter.addHeaderView(headerView)
    }

    private fun initView() {
        // 填充布局
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_new_target_plan_preview, null)
        setContentView(view)
        // 窗口调整为全屏
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        // Stretches the window to the full screen in both directions; with no window attributes
        // nothing is resized.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT   // 宽度
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT  // 高度
        }
        window?.attributes = lp
        // Together these leave the No button or an external dismiss as the only ways to close the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        dayTabLayout = findViewById(R.id.fakeTabLayout)
        foodIndicator = findViewById(R.id.indicator_food)
        sportIndicator = findViewById(R.id.indicator_sport)
        recyclerView = findViewById(R.id.rv_recommend)

        previewNoButton = findViewById(R.id.tvPreviewNo)
        previewYesButton = findViewById(R.id.tvPreviewYes)
        foodTabView = findViewById(R.id.tv_recommend_food)
        sportTabView = findViewById(R.id.tv_recommend_sport)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        foodTabView?.setOnClickListener { v ->
            switchTab(TAB_FOOD)
        }
        sportTabView?.setOnClickListener { v ->
            switchTab(TAB_SPORT)
        }
        //默认为饮食
        switchTab(TAB_FOOD)
        // Relies on dayTabLayout being found above; if it is missing, no days are added and the
        // refresh is skipped.
        initDayTabs()
        // Yes only notifies the caller; unlike No it leaves the dialog open, so the caller has to
        // dismiss it.
        previewYesButton?.setOnClickListener { v ->
            confirmCallBack?.invoke()
        }
        previewNoButton?.setOnClickListener { v ->
            cancelCallBack?.invoke()
            dismiss()
        }
    }

    private fun updateRecyclerAdapter() {
        // The sport list has no header, while the food header is rebuilt on every switch.
        if (selectedTab == TAB_FOOD) {
            recyclerView?.adapter = foodAdapter
            setupFoodHeader()
        } else if (selectedTab == TAB_SPORT) {
            recyclerView?.adapter = sportAdapter
        }
    }

    /**
     * 日历刷新
     */
    private fun refreshDayTabs(tabLayout: LinearLayout) {
        try {
            // Does nothing until initDayTabs has added the seven children.
            if (tabLayout.childCount == 0) {
                return
            }
            for (i in 0 until tabLayout.childCount) {
                // Exactly one day matches selectedDayIndex, so only one day is marked as selected.
                tabLayout.getChildAt(i).setSelected(selectedDayIndex == i)
            }
        } catch (e: Exception) {
            Logger.e("NewTargetPlanPreviewDialog", "刷新日历异常 ：${e.message}")
        }
    }

    /**
     * 饮食、运动切换刷新
     */
    private fun switchTab(tab: Int) {
        val boldTypeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // Stored before updateRecyclerAdapter, which reads it to choose the adapter.
        selectedTab = tab

        //刷新adapter
        updateRecyclerAdapter()

        foodTabView?.isSelected = tab == TAB_FOOD
        foodTabView?.typeface = if (tab == TAB_FOOD) boldTypeface else normalTypeface
        foodIndicator?.visibility = if (tab == TAB_FOOD) View.VISIBLE else View.GONE
        sportTabView?.isSelected = tab == TAB_SPORT
        sportTabView?.typeface = if (tab == TAB_SPORT) boldTypeface else normalTypeface
        sportIndicator?.visibility = if (tab == TAB_SPORT) View.VISIBLE else View.GONE
    }

    /**
     * Replaces both lists rather than merging them, and an empty list swaps in that list's
     * placeholder layout.
     */
    fun setRecommendData(recommendBean: NewTargetRecommendSportFoodBean) {
        // Set before the sport list is replaced, so the rebound rows compare against the newly
        // picked day.
        sportAdapter.selectDate = selectedDate
        if (recommendBean.getFoodsRecommend().isEmpty()) {
            //食谱占位图
            foodAdapter.setList(null)
            foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        } else {
            //食物列表数据
            foodAdapter.setRecipeInfo(recommendBean.getRecipeCategory(), recommendBean.getTimePeriod())
            foodAdapter.setList(recommendBean.getFoodsRecommend())
        }
        if (recommendBean.getSport().isEmpty()) {
            sportAdapter.setList(null)
            //运动占位图
            sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
        } else {
            //运动计划数据
            sportAdapter.setList(recommendBean.getSport())
        }
        // Writes into the header created by the most recent switch to the food tab, even while the
        // sport tab is showing. An empty food list gives 0.
        tvTotalCalorie?.let { tv ->
            tv.text =
                recommendBean.getFoodsRecommend().sumOf { foodsRecommend -> foodsRecommend.getCalory() }
                    .toString()
        }
        tvTargetFoodType?.text = recommendBean.getRecipeName()
    }

    /**
     * Confirm and cancel default to no-ops, while the day callback must always be given.
     */
    fun setCallbacks(
        indexRefreshListener: (index: Int) -> Unit,
        confirmListener: () -> Unit = {},
        cancelListener: () -> Unit = {}
    ) {
        this.dayIndexRefreshCallBack = indexRefreshListener
        this.confirmCallBack = confirmListener
        this.cancelCallBack = cancelListener
    }

}
