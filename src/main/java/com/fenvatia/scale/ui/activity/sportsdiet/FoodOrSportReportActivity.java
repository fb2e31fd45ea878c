/*
 * Shows one day's report in a mode chosen by the launching bundle's "is_sport" text. "sport" shows
 * calorie groups by exercise type in a two-page pager, "food" shows a four-bar chart with diet
 * rows ordered by meal type, and any other value shows a 96-bar step chart with walking calorie
 * and distance rows. onCreate builds the views, then loadData reads the bundle, hides the two
 * panels not in use, fills the chosen chart and the items list and attaches the list adapter;
 * showDate then writes month and day. The inner adapter and holder read items and reportType when
 * rows are bound.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StepTargetHelper;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.scale.logic.bean.sport.DictsItemData;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.bean.sport.SpotyItemData;
import com.fenvatia.scale.logic.sportdiet.ExerciseSource;
import com.fenvatia.scale.logic.sportdiet.ExerciseSourceProvider;
import com.fenvatia.scale.ui.activity.sportsdiet.report.SportPagerAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FoodOrSportReportActivity extends FenvatiaBaseActivity {
    private TextView titleText;
    private TextView monthText;
    private TextView dayText;

    private TextView unitText;

    private TextView subTitleNum;
    private TextView stepTargetText;
    private TextView stepTotalText;
    private TextView sportTotalText;

    private ViewPager sportPager;

    private SportPagerAdapter sportPagerAdapter;
    private View leftDot;
    private View rightDot;

    private RecyclerView recyclerView;
    private BarChartView2 dietChart;
    private BarChartView2 stepChart;
    /**
     * Shared by the two chart fillers; only one of them runs per launch, so it holds either 4 diet
     * bars or 96 step bars.
     */
    private BarChartView2.BarItem[] barItems;

    private String reportType;
    private SportDayBean sportDay;
    /**
     * Bar values keyed by bar index and read by both chart fillers; a key with no entry draws a
     * bar of value 0.
     */
    private SparseArray<DictsItemData> itemDataArray;

    private final String tag = "FoodOrSportReportActivity";

    /**
     * Rows of the report list; loadData fills it according to reportType, and the inner adapter
     * reads it on every bind.
     */
    private List<MySportVo> items = new ArrayList<MySportVo>();
    private List<SubStepVo> steps = new ArrayList<SubStepVo>();
    /**
     * Row labels for meal types 0 to 3; onBindViewHolder indexes this array with each row's meal
     * type.
     */
    private int[] mealNameResIds = new int[] { R.string.food_report_breakfast,
            R.string.food_report_lunch, R.string.food_report_dinner,
            R.string.food_report_add_meal };
    
    /**
     * One or two pages of type-to-calorie groups, built by groupSports and shown through
     * sportPagerAdapter.
     */
    private List<LinkedHashMap<String, SpotyItemData>> sportPages = new ArrayList<LinkedHashMap<String, SpotyItemData>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews sets the layout and finds the title, month and day views that
        // loadData and showDate then write to.
        initViews();
        loadData();
        showDate();
    }

    private void initViews() {
        setContentView(R.layout.activity_food_report);
        this.titleText = (TextView) this.findViewById(R.id.food_report_type);
        this.monthText = (TextView) this.findViewById(R.id.food_report_month);
        this.dayText = (TextView) this.findViewById(R.id.food_report_day);
    }

    private void showDate() {
        // Reads the date number as yyyyMMdd: characters 4 to 5 are the month and 6 to 7 the day,
        // and Integer.valueOf drops leading zeros, so a month field "07" shows as 7.
        String dateStr = "" + sportDay.getDateNum();

        // A number with fewer than eight digits is skipped, leaving the month and day views as the
        // layout set them.
        if (dateStr.length() < 8) {
            return;
        }

        int month = Integer.valueOf(dateStr.substring(4, 6));
        int day = Integer.valueOf(dateStr.substring(6, 8));

        monthText.setText("" + month);
        dayText.setText("" + day);
    }

    private void setupDietViews() {
        this.dietChart = (BarChartView2) this.findViewById(R.id.diet_detail_report);
        this.subTitleNum = (TextView) this.findViewById(R.id.food_report_sub_title_num);
        // The cast truncates the diet calorie total, e.g. 1234.8 shows as 1234.
        this.subTitleNum.setText("" + (((int) sportDay.getDietsCalory())));
        this.titleText.setText(R.string.sport_in);
    }

    private void fillDietChart() {
        // One bar for each key 0 to 3 of itemDataArray; a missing key gives a bar of value 0.
        barItems = new BarChartView2.BarItem[4];

        this.dietChart.setConfig(1, 600, 13f);

        for (int i = 0; i < barItems.length; i++) {

            int calory = 0;
            if (itemDataArray.get(i) != null) {
                calory = itemDataArray.get(i).getValue();
            }

            barItems[i] = new BarChartView2.BarItem(calory);
        }

        this.dietChart.setItems(barItems);
    }

    private void setupStepViews() {
        this.stepChart = (BarChartView2) this.findViewById(R.id.step_detail_report);
        this.stepTargetText = (TextView) this.findViewById(R.id.food_sport_report_step_target_num);
        this.stepTotalText = (TextView) this.findViewById(R.id.food_sport_report_step_total_num);
        this.stepTargetText.setText("" + StepTargetHelper.getTarget(this));
        this.titleText.setText(R.string.message_flow_title_walk_step);
    }

    private void fillStepChart() {
        // One bar for each key 0 to 95, missing keys counting as 0; the same loop sums the bar
        // values for the total text.
        barItems = new BarChartView2.BarItem[96];

        this.stepChart.setConfig(2, 600, 2.5f);

        int totalStep = 0;
        for (int i = 0; i < barItems.length; i++) {
            int step = 0;
            if (itemDataArray.get(i) != null) {
                step = itemDataArray.get(i).getValue();
            }
            barItems[i] = new BarChartView2.BarItem(step);
            totalStep += step;
        }
        // The total is the sum of the bars; for today it is replaced later by today's step records' count.
        this.stepTotalText.setText("" + totalStep);

        this.stepChart.setItems(barItems);
    }

    private void loadData() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Prefixing "" turns a missing "is_sport" value into the text "null", which matches
        // neither "sport" nor "food" and so selects the step report.
        reportType = "" + bundle.getString("is_sport");
        // Each branch checks sportDay for null before reading the day's lists, while the chart
        // fillers read itemDataArray unchecked, so food and step launches need it in the bundle.
        sportDay = (SportDayBean) bundle.getSerializable("sportDayBean");
        itemDataArray = bundle.getSparseParcelableArray("itemDataSparseArray");
        items.clear();
        if (reportType.equals("sport")) {
            this.findViewById(R.id.dicts_ll).setVisibility(View.GONE);
            this.findViewById(R.id.step_ll).setVisibility(View.GONE);
            // setupSportViews must run first, because updateSportViews writes to the total text
            // and pager it looks up.
            setupSportViews();
            updateSportViews();
            if (sportDay != null) {
                // Sport rows keep the order of the day's sports list.
                items.addAll(sportDay.getSports());
            }
        } else if (reportType.equals("food")){
            this.findViewById(R.id.sport_ll).setVisibility(View.GONE);
            this.findViewById(R.id.step_ll).setVisibility(View.GONE);
            setupDietViews();
            fillDietChart();
            if (sportDay != null) {
                // Four passes over the diets append meal types 0, 1, 2 and 3 in that order, each
                // keeping its original order; e.g. types [2, 0, 3, 0] become [0, 0, 2, 3]. Entries
                // with any other meal type are left out, so every food row's type indexes
                // mealNameResIds in range.
                int size = sportDay.getDiets().size();
                for (int i = 0; i < size; i++) {
                    if (sportDay.getDiets().get(i).getMealType() == 0) {
                        items.add(sportDay.getDiets().get(i));
                    }
                }
                for (int i = 0; i < size; i++) {
                    if (sportDay.getDiets().get(i).getMealType() == 1) {
                        items.add(sportDay.getDiets().get(i));
                    }
                }
                for (int i = 0; i < size; i++) {
                    if (sportDay.getDiets().get(i).getMealType() == 2) {
                        items.add(sportDay.getDiets().get(i));
                    }
                }
                for (int i = 0; i < size; i++) {
                    if (sportDay.getDiets().get(i).getMealType() == 3) {
                        items.add(sportDay.getDiets().get(i));
                    }
                }
            }
        } else {
            this.findViewById(R.id.dicts_ll).setVisibility(View.GONE);
            this.findViewById(R.id.sport_ll).setVisibility(View.GONE);
            setupStepViews();
            fillStepChart();
            if (sportDay != null) {
                // For today the day's step records' count (the older pedometer's live count stands nowhere) replaces the total from the chart.
                if (sportDay.getDateNum() == DateUtil.getTodayDateNum()) { // 如果是今天
                    int todaySteps = 0;
                    for (SubStepVo step : sportDay.getSteps()) {
                        todaySteps += step.getCount();
                    }
                    stepTotalText.setText("" + todaySteps);
                }
                MySportVo walkSportVo = new MySportVo();
                MySportVo distanceVo = new MySportVo();
                walkSportVo.setName(getString(R.string.food_report_total_carlory));
                distanceVo.setName(this.getString(R.string.food_report_total_distance));
                // steps is filled here only to sum the distance; distance is an int, so the
                // compound addition drops any fraction of each record's distance.
                steps.addAll(sportDay.getSteps());
                int distance = 0;
                if (steps != null && steps.size() > 0) {
                    for (int i = 0; i < steps.size(); i++) {
                        distance += steps.get(i).getDistance();
                    }
                }
                float cal = 0;
                List<MySportVo> sports = new ArrayList<MySportVo>();
                sports.addAll(sportDay.getSports());
                // Takes the calories of the first sport whose name equals the walking string
                // resource; with no such sport cal stays 0.
                for (int i = 0; i < sports.size(); i++) {
                    if (sports.get(i).getName().equals(this.getString(R.string.do_walk))) {
                        cal = sports.get(i).getCalory();
                        break;
                    }
                }
                walkSportVo.setCalory(cal);
                // The distance is carried in the calory field of its row and is divided by 1000
                // when bound.
                distanceVo.setCalory(distance);
                // Both summary rows are added only when walking calories and distance are both
                // non-zero; if either is 0 the list stays empty.
                if (cal != 0 && distance != 0) {
                    items.add(walkSportVo);
                    items.add(distanceVo);
                }
            }
        }

        this.recyclerView = (RecyclerView) this.findViewById(R.id.food_report_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is built when the activity object is constructed, so it already exists
        // when attached here.
        this.recyclerView.setAdapter(adapter);
    }
    
    private void groupSports(List<MySportVo> sports) {
        // Clearing first means a null or empty sports list leaves no pages, and updateSportViews
        // then hides the page dots.
        sportPages.clear();
        if (sports == null) {
            return;
        }
        
        int sportCount = sports.size();

        // 目前一页只有四种运动的空间
        LinkedHashMap<String, SpotyItemData> firstPageGroups = new LinkedHashMap<String, SpotyItemData>();
        LinkedHashMap<String, SpotyItemData> secondPageGroups = new LinkedHashMap<String, SpotyItemData>();
        for (int i = 0; i < sportCount; i ++) {
            MySportVo sport = sports.get(i);
            if (sport == null) {
                continue;
            }
            String type = sport.getSportType();
            SpotyItemData item = null;
            // Only sports whose type equals the first name in food_types_name are re-typed: their
            // name is searched in every exercise tab from index 1 on, and the matching tab name
            // becomes the type. The break leaves only the inner loop, so a name found in several
            // tabs takes the last one; with no match the original type stays.
            if (type != null && type.equals(getResources().getStringArray(R.array.food_types_name)[0])) {
                String name = sport.getName();
                ExerciseSource exerciseSource = ExerciseSourceProvider.getSource(MainApplication.mContext);
                // the exercise type names (the tabs of the exercise source)
                String[] typeNames = getResources().getStringArray(R.array.exercise_types_aerobic_exercise_names);
                for (int i1 = 1; i1 < typeNames.length; i1++) {
                    List<?> exercises = exerciseSource.getListByType(typeNames[i1]);
                    for (int i2 = 0; i2 < exercises.size(); i2++) {
                        if (((Exercise) exercises.get(i2)).getName().equals(name)) {
                            type = typeNames[i1];
                            break;
                        }
                    }
                }
            }
            // A new type goes to the first page while it holds fewer than 4 types, then to the
            // second. The second accepts up to 4, and any later new type is dropped.
            if (!firstPageGroups.containsKey(type) && !secondPageGroups.containsKey(type)) {
                if (firstPageGroups.size() < 4) {
                    item = new SpotyItemData();
                    firstPageGroups.put(type, item);
                } else if (secondPageGroups.size() < 4){
                    item = new SpotyItemData();
                    secondPageGroups.put(type, item);
                } else {
                    continue;
                }
            } else {
                if (firstPageGroups.containsKey(type)) {
                    item = firstPageGroups.get(type);
                }
                if (secondPageGroups.containsKey(type)) {
                    item = secondPageGroups.get(type);
                }
            }
            // The cast to int drops any fraction at every addition, so if counts carry fractions
            // the total can fall below the exact sum; e.g. two entries of 2.5 give 2, then 4.
            item.setText(type);
            item.setValue((int) (item.getValue() + sport.getCaloryCount()));
        }

        // At most two pages result, so no more than eight type groups are shown.
        if (firstPageGroups.size() > 0) {
            sportPages.add(firstPageGroups);
        }
        if (secondPageGroups.size() > 0) {
            sportPages.add(secondPageGroups);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }


    private class ReportItemHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView calorieText;
        View itemView;

        ReportItemHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.food_report_item_name);
            this.timeText = (TextView) itemView.findViewById(R.id.food_report_item_time);
            unitText = (TextView) itemView.findViewById(R.id.food_report_item_unit);
            // Only the literal values "sport" and "step" hide the time column; food rows show
            // their meal name there.
            if (reportType.equals("sport") || reportType.equals("step")) {
                this.timeText.setVisibility(View.GONE);
            }
            this.calorieText = (TextView) itemView.findViewById(R.id.food_report_item_calorie);
            this.itemView = itemView;
        }
    }
    
    /**
     * Created with the activity, before onCreate runs; all rows share one layout and one holder
     * type.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.food_report_list_item, parent, false);
            return new ReportItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReportItemHolder itemHolder = (ReportItemHolder) holder;
            
            itemHolder.nameText.setText(items.get(position).getName());
            // The meal label is looked up from each row's meal type in every mode, even where the
            // time view is hidden.
            itemHolder.timeText.setText(mealNameResIds[items.get(position).getMealType()]);
            // Food and sport rows show the calorie count through NumberUtils.format; the step
            // summary rows are told apart by name below.
            if (reportType.equals("food") || reportType.equals("sport")) {
                // 饮食和运动
                itemHolder.calorieText.setText(""
                        + NumberUtils.format(items.get(position).getCaloryCount()));
            } else {// 步行
                if (items.get(position).getName() != null) {
                    // The step summary rows are recognized by comparing their names with fixed
                    // text, so they only get a value when the string resources used in loadData
                    // resolve to exactly that text.
                    if (items.get(position).getName().equals("消耗总卡路里")) {
                        itemHolder.calorieText.setText(""
                                + NumberUtils.format(items.get(position).getCalory()));
                    } else if (items.get(position).getName().equals("步行距离")) {
                        // The distance is divided by 1000 as a float, e.g. 2500 shows as 2.5, and
                        // the unit label switches to the distance unit.
                        unitText.setText(getString(R.string.food_report_distance_unit));
                        itemHolder.calorieText
                                .setText("" + (float) items.get(position).getCaloryCount() / 1000); 
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };


    private void setupSportViews() {
        this.titleText.setText(R.string.sport_lose);
        this.sportTotalText = (TextView) findViewById(R.id.food_sport_report_sport_total);
        this.sportPager = (ViewPager) this.findViewById(R.id.sportItenVp);
        this.leftDot = findViewById(R.id.left_dot);
        this.rightDot = findViewById(R.id.right_dot);
        this.sportPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 lights the left dot and any other page the right one, which covers the at
                // most two pages groupSports builds.
                if (position == 0) {
                    leftDot.setBackgroundResource(R.drawable.dot_guide_p);
                    rightDot.setBackgroundResource(R.drawable.dot_guide_n);
                } else {
                    leftDot.setBackgroundResource(R.drawable.dot_guide_n);
                    rightDot.setBackgroundResource(R.drawable.dot_guide_p);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void updateSportViews() {
        // With no day data the sport panel keeps its layout defaults and no pager adapter is set.
        if (sportDay == null) {
            return;
        }
        this.sportTotalText.setText("" + (int) sportDay.getSportCalory());

        groupSports(sportDay.getSports());

        // The pager adapter is created on the first call; later calls hand it the rebuilt page
        // list.
        if (sportPagerAdapter == null) {
            sportPagerAdapter = new SportPagerAdapter(sportPages);
            sportPager.setAdapter(sportPagerAdapter);
        } else {
            sportPagerAdapter.setData(sportPages);
        }

        if (sportPages.size() > 1) { // 大于1页的情况下才显示页码
            this.findViewById(R.id.dot_ll).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.dot_ll).setVisibility(View.GONE);
        }
    }
}
