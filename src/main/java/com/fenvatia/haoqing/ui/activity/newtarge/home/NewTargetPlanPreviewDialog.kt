/*
 * Shows a full-screen preview of a target plan for seven days, with a tab for food and one for
 * sport that share one RecyclerView. The constructor runs initView, which binds the views,
 * attaches the food adapter with its header, and builds a strip of seven day buttons. The caller
 * registers callbacks with setClickListener, and a day tap reports that day's start value through
 * the day callback. The caller then sends that day's data back through refreshRecommend(bean),
 * which passes curDate on to the sport adapter. curDate and currentPosition change only on a day
 * tap, so every later refresh uses the last day tapped.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.view.ExpandableTextView
import com.fenvatia.utils.common.ScreenUtils
import com.fenvatia.scale.R
import app.dialog2.TargetSportAdapter
import app.logging.FileLogger
import app.util7.DisplayUtils
import app.util7.FontCache
import app.date.DateUtils2
import java.util.Date

class NewTargetPlanPreviewDialog(context: Context) : Dialog(context, R.style.dialog) {

    companion object {
        /**
         * 86,400,000 ms. The largest offset used, 6 days, is 518,400,000, which still fits in an
         * Int before it is added to the Long clock.
         */
        private const val ONE_DAY_TIME_MILLS: Int = 24 * 60 * 60 * 1000

        private const val RECOMMEND_FOOD = 0
        private const val RECOMMEND_SPORT = 1
    }

    /**
     * tab的切换框
     */
    private var fakeTabLayout: LinearLayout? = null

    /**
     * Index 0..6 of the highlighted day button; 0 is today. refreshIndex reads it.
     */
    private var currentPosition = 0

    private var foodCalorieTotalTv: TextView? = null

    private var recipeNameTv: TextView? = null

    /**
     * 食物-运动切换按钮
     */
    private var tv_recommend_food: TextView? = null
    private var tv_recommend_sport: TextView? = null

    private var indicator_food: View? = null
    private var indicator_sport: View? = null


    /**
     * Chooses which adapter refreshAdapter attaches. It holds only RECOMMEND_FOOD or
     * RECOMMEND_SPORT.
     */
    private var curRecommendType = RECOMMEND_FOOD

    private var rv_recommend: RecyclerView? = null
    /**
     * Created on first access, which is the call to refreshRecommend(RECOMMEND_FOOD) inside
     * initView.
     */
    private val foodAdapter: NewTargetFoodAdapter by lazy {
        NewTargetFoodAdapter().apply {
            setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        }
    }

    /**
     * Start-of-day value for the selected day. It is set to today here and replaced when a day is
     * tapped. It is sent to the day callback and to the sport adapter.
     */
    private var curDate = DateUtils2.startOfDaySeconds(Date())

    /**
     * Takes curDate from the moment it is first accessed. After that, date changes reach it only
     * through setPlanPosition in refreshRecommend(bean).
     */
    private val sportAdapter: TargetSportAdapter by lazy {
        TargetSportAdapter(curDate).apply {
            setEmptyView(R.layout.item_home_train_list_empty)
        }
    }

    private var tvPreviewNo: TextView? = null
    private var tvPreviewYes: TextView? = null


    private var cancelCallBack: (() -> Unit)? = null

    private var confirmCallBack: (() -> Unit)? = null

    /**
     * Receives curDate for the tapped day, not currentPosition.
     */
    private var dayIndexRefreshCallBack: ((Int) -> Unit)? = null

    /**
     * initView runs during construction, so all callbacks are still null until setClickListener is
     * called.
     */
    init {
        initView()
    }

    private fun initFakeTabLayout() {
        try {
            // 间隔规则: (屏幕宽度 - 背景填充 * 2 - 一周总长度) / (节点数 - 1) / 2
            val margin = (ScreenUtils.getScreenWidth(context) - DisplayUtils.dpToPx(30f) * 7 -
                    DisplayUtils.dpToPx(32f)) / (7 - 1) / 2
            for (i in 0..6) {
                val day = TextView(context)
                fakeTabLayout?.addView(day, ViewGroup.LayoutParams(-2, -2))
                day.text = "${i + 1}"
                day.textSize = 15f
                day.gravity = Gravity.CENTER
                val params = LinearLayout.LayoutParams(DisplayUtils.dpToPx(30f), DisplayUtils.dpToPx(30f))
                params.leftMargin = margin
                params.rightMargin = margin
                if (i == 0) {
                    params.leftMargin = DisplayUtils.dpToPx(0f)
                }
                if (i == 6) {
                    params.rightMargin = DisplayUtils.dpToPx(0f)
                }
                day.layoutParams = params
                // The colour and background selectors follow the selected state, which
                // refreshIndex toggles.
                day.setTextColor(ContextCompat.getColorStateList(day.context, R.color.selector_theme_text_black_and_white))
                day.background = ContextCompat.getDrawable(day.context, R.drawable.selector_round_theme_blue_and_trans)
                day.setOnClickListener {
                    currentPosition = i
                    // Moves the date i days ahead of the current time. The parent is told first,
                    // and then the highlight moves.
                    curDate = DateUtils2.startOfDaySeconds(Date(System.currentTimeMillis() + ONE_DAY_TIME_MILLS * i))
                    dayIndexRefreshCallBack?.invoke(curDate)
                    fakeTabLayout?.let { refreshIndex(it) }
                }
            }
            // Highlights button 0, today, at startup.
            fakeTabLayout?.let { refreshIndex(it) }
        } catch (e: Exception) {
            // If an error occurs, it is only logged, and the strip may be left with fewer than
            // seven buttons.
            FileLogger.error("NewTargetPlanPreviewDialog", "动态加载日历异常 ：${e.message}")
        }
    }


    /**
     * Runs each time the food tab is selected. It removes old headers and footers first, so
     * headers do not pile up. It also points foodCalorieTotalTv and recipeNameTv at the newly
     * inflated header, and refreshRecommend(bean) updates those views later.
     */
    private fun initFoodHeaderAndFooter() {
        foodAdapter.removeAllHeaderView()
        foodAdapter.removeAllFooterView()
        val foodHeadView = layoutInflater.inflate(R.layout.item_target_food_header, rv_recommend, false)

        foodCalorieTotalTv = foodHeadView.findViewById(R.id.tv_food_total_calorie)
        foodCalorieTotalTv?.typeface = FontCache.getRegularTypeface(context)
        foodCalorieTotalTv?.run {
            // Sums calory over the adapter's current items. An empty list shows "0".
            var totalCal = 0
            foodAdapter.data.forEach {
                totalCal += it.calory
            }
            text = totalCal.toString()
        }

        val foodDescTitle = context.getString(R.string.new_target_food_desc_title)
        recipeNameTv = foodHeadView.findViewById(R.id.tv_target_food_type)

        // The change-recipe button is always hidden in this preview.
        foodHeadView.findViewById<TextView>(R.id.tv_change_recipe).setVisibility(View.GONE)

        val dialogContext = context
        foodHeadView.findViewById<ExpandableTextView>(R.id.tv_target_food_type_desc).run {
            maxLines = 2
            // The view needs a fixed width to work out where text folds at 2 lines. That width is
            // the screen width minus 96dp.
            initWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(96f))
            closeSuffix = " 收起"
            setHasAnimation(true)
            openSuffix = dialogContext.getString(R.string.course_detail_desc_more)
            openSuffixColor = dialogContext.resources.getColor(R.color.skin_new_theme_blue)
            closeSuffixColor = dialogContext.resources.getColor(R.color.skin_new_theme_blue)
            originalText = foodDescTitle
        }
        foodAdapter.addHeaderView(foodHeadView)
    }


    /**
     * The views must be found before refreshRecommend runs, because refreshRecommend uses
     * rv_recommend and the tab views. The dialog cannot be cancelled by back or by an outside
     * touch.
     */
    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(inflater.inflate(R.layout.layout_new_target_plan_preview, null))
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        fakeTabLayout = findViewById(R.id.fakeTabLayout)
        indicator_food = findViewById(R.id.indicator_food)
        indicator_sport = findViewById(R.id.indicator_sport)

        rv_recommend = findViewById(R.id.rv_recommend)
        tvPreviewNo = findViewById(R.id.tvPreviewNo)
        tvPreviewYes = findViewById(R.id.tvPreviewYes)
        tv_recommend_food = findViewById(R.id.tv_recommend_food)
        tv_recommend_sport = findViewById(R.id.tv_recommend_sport)
        rv_recommend?.layoutManager = LinearLayoutManager(context)

        tv_recommend_food?.setOnClickListener {
            refreshRecommend(RECOMMEND_FOOD)
        }
        tv_recommend_sport?.setOnClickListener {
            refreshRecommend(RECOMMEND_SPORT)
        }
        refreshRecommend(curRecommendType)

        initFakeTabLayout()

        tvPreviewYes?.setOnClickListener {
            // Confirm does not dismiss the dialog; only the callback runs.
            confirmCallBack?.invoke()
        }
        tvPreviewNo?.setOnClickListener {
            cancelCallBack?.invoke()
            // Cancel runs the callback first and then closes the dialog.
            dismiss()
        }
    }


    /**
     * Switches the list and tab styling: the chosen tab is selected, bold and shows its indicator,
     * and the other tab is cleared.
     */
    private fun refreshRecommend(selectType: Int) {
        val bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        curRecommendType = selectType
        refreshAdapter()
        tv_recommend_food?.isSelected = selectType == RECOMMEND_FOOD
        tv_recommend_food?.typeface = if (selectType == RECOMMEND_FOOD) bold else normal
        indicator_food?.isVisible = selectType == RECOMMEND_FOOD

        tv_recommend_sport?.isSelected = selectType == RECOMMEND_SPORT
        tv_recommend_sport?.typeface = if (selectType == RECOMMEND_SPORT) bold else normal
        indicator_sport?.isVisible = selectType == RECOMMEND_SPORT
    }


    /**
     * Selecting food rebuilds its header each time; sport only swaps the adapter in.
     */
    private fun refreshAdapter() {
        when (curRecommendType) {
            RECOMMEND_FOOD -> {
                rv_recommend?.adapter = foodAdapter
                initFoodHeaderAndFooter()
            }
            RECOMMEND_SPORT -> {
                rv_recommend?.adapter = sportAdapter
            }
        }
    }

    private fun refreshIndex(fakeTabLayout: LinearLayout) {
        try {
            // Sets only the child at currentPosition as selected, so exactly one day is
            // highlighted.
            if (fakeTabLayout.childCount != 0) {
                val count: Int = fakeTabLayout.childCount
                for (i in 0 until count) {
                    fakeTabLayout.getChildAt(i).isSelected = currentPosition == i
                }
            }
        } catch (e: Exception) {
            FileLogger.error("NewTargetPlanPreviewDialog", "刷新日历异常 ：${e.message}")
        }
    }


    /**
     * Confirm and cancel default to doing nothing, so only the day callback is required.
     */
    fun setClickListener(indexRefreshListener: (Int) -> Unit, confirmListener: () -> Unit = {}, cancelListener: () -> Unit = {}) {
        dayIndexRefreshCallBack = indexRefreshListener
        confirmCallBack = confirmListener
        cancelCallBack = cancelListener
    }

    /**
     * Loads one day's data into both adapters, whichever tab is visible. For an empty list, the
     * adapter is cleared and its empty view is set again. The display mode is applied only when
     * food items exist.
     */
    fun refreshRecommend(recommendBean: NewTargetRecommendSportFoodBean) {
        sportAdapter.setPlanPosition(curDate)
        if (recommendBean.foodsRecommend.isEmpty()) {
            foodAdapter.setList(null)
            foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        } else {
            foodAdapter.setDisplayMode(recommendBean.recipeCategory, recommendBean.timePeriod)
            foodAdapter.setList(recommendBean.foodsRecommend)
        }
        if (recommendBean.sport.isEmpty()) {
            sportAdapter.setList(null)
            sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
        } else {
            sportAdapter.setList(recommendBean.sport)
        }

        // The header total is taken from the new bean's foods, not from the adapter. It updates
        // the last header built, even while the sport tab is showing.
        foodCalorieTotalTv?.run {
            var totalCal = 0
            recommendBean.foodsRecommend.forEach {
                totalCal += it.calory
            }
            text = totalCal.toString()
        }

        recipeNameTv?.run {
            text = recommendBean.recipeName
        }

    }
}
