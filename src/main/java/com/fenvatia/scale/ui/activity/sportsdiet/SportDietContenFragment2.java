/*
 * Shows one day's sport and diet records: a sport list and four meal lists for meal types 0 to 3,
 * each with a calorie total and a header figure of sport minus food. loadSportData clears the
 * sport list, puts the BMR and weigh entries first, then queries stored type-11 rows for the day.
 * Its callback chains into loadDietData, which queries type-10 rows and sorts them by meal type.
 * That callback then calls refreshAll, which recomputes the totals, the adapter data and the
 * header. A shared loadGeneration counter makes both callbacks drop results from a load that a
 * newer one has replaced. The day is switched through a child history fragment, step-data
 * callbacks trigger fresh loads, and deletions go to the server before the local list and database
 * are changed.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.AppConfig;
import com.fenvatia.scale.manager.SubStepManager;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import logging.AppLogger;
import com.fenvatia.scale.ui.dialog.CustomAlertDialog;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.logic.bean.UserInfoVo;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import unnamed.QueryCallback;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import com.fenvatia.scale.logic.callback.SubStepCallback;
import com.fenvatia.scale.logic.db.UserInfoRequest;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.sportdiet.SportDataHelper;
import com.fenvatia.scale.logic.sportdata.StepDataCenter;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.RecyclerViewHeader;
import com.fenvatia.scale.ui.adapter.sportdietcontent.SportDietContentExpandableAdapter;
import com.fenvatia.scale.ui.view.SportAndDietHeadLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment, click handler, query callback, step-data listener and adapter long-click listener in
 * one, so its own methods receive all of these events; it must stay registered with StepDataCenter
 * only between onCreate and onDestroy.
 */
public class SportDietContenFragment2 extends AbstractBaseFragment implements View.OnClickListener, QueryCallback, StepDataCenter.StepDataListener, SportDietContentExpandableAdapter.OnItemLongClickListener {
    private static final String TAG = "SportDietContentFragment2";
    private RelativeLayout titleLayout;


    /**
     * Zero means no day picked yet; initViews then sets it to today, and getTime also treats zero
     * as today.
     */
    public int dateNum = 0; // 日期，格式yyyyMMdd

    /**
     * Read once when the fragment is built, so a later change of the current user is not seen
     * here.
     */
    private int userId = UserManager.getInstance().getUserId();

    /**
     * Created once by showGuide and reused; dismissed when the title, the report button or the
     * popup itself is tapped, and in onDestroy.
     */
    private PopupWindow guidePopup;
    private TextView sportNumText;
    private TextView dietNumText;
    private Button reportButton;
    private RecyclerView recyclerView;
    private SportAndDietHeadLayout headLayout;

    /**
     * These five lists are handed to the adapter in initViews, so loads clear and refill them in
     * place; they are only reassigned when found null, which happens after onDestroy.
     */
    private ArrayList<MySportVo> sportList = new ArrayList<>();
    private ArrayList<MySportVo> breakfastList = new ArrayList<>();
    private ArrayList<MySportVo> lunchList = new ArrayList<>();
    private ArrayList<MySportVo> dinnerList = new ArrayList<>();
    private ArrayList<MySportVo> snackList = new ArrayList<>();
    /** 运动总消耗的热量，早餐热量，中餐热量，晚餐热量,夜宵热量*/
    private int sportCalory,breakfastCalory,lunchCalory,dinnerCalory,snackCalory = 0;
    /**
     * Filled once by loadUserInfo; only its weight goal type is read, in updateAdapterData.
     */
    private UserInfoVo userInfo;

    private SportDietContentExpandableAdapter adapter;
    /** BMR消耗的虚拟运动 */
    private MySportVo bmrSport;
    /**体重消耗的虚拟运动*/
    private MySportVo weighSport;

    /**
     * Registered with SubStepManager in onCreate and unregistered in onDestroy, so it must be kept
     * to unregister the same object.
     */
    private StepDataRefresher stepDataRefresher;

    /**
     * Reused from the child fragment manager by tag if one already exists, so the finish callback
     * is always set on the instance that is shown.
     */
    private SportDietHistoryFragment historyFragment;

    /**
     * Upper bound for the displayed sport and diet totals only; the header value in updateHeadNum
     * is not capped.
     */
    private final int maxCalory = 99999;

    /**
     * Registers for step-data changes and results before any view exists, and starts loading
     * today's steps whatever dateNum later becomes; onDestroy undoes the SubStepManager and
     * StepDataCenter listener registrations.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepDataCenter.getInstance().addStepDataListener((StepDataCenter.StepDataListener)this);
        StepDataCenter.getInstance().addResultCallback((QueryCallback)this);
        StepDataCenter.getInstance().loadStepData(DateUtil.getTodayDateNum());
        stepDataRefresher = new StepDataRefresher();
        SubStepManager.getInstance(getContext()).registerCallback(stepDataRefresher);
    }

    /**
     * Views must exist before the loads, because the load callbacks write into sportNumText,
     * dietNumText and the adapter; user info is read synchronously before the first adapter
     * refresh so the goal offset is known.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.fragment_sportdietcontent2, container , false);
        initViews();
        loadUserInfo();
        loadSportData();
        return rootView;
    }
    /**
     * Result callback from StepDataCenter, both from addResultCallback and from requestStepData;
     * once step data is back the sport list is rebuilt, unless the activity is gone or finishing.
     */
    @Override
    public void onResult(Object object) {
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadSportData();   //加载运动数据
    }

    /**
     * Wires every view and listener; it also fixes dateNum to today on first use, so it must run
     * before loadSportData reads dateNum.
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        LinearLayout backButton = (LinearLayout) rootView.findViewById(R.id.ll_close_button);
        RelativeLayout headTitleRL = (RelativeLayout) rootView.findViewById(R.id.sport_food_head);
        LinearLayout blackLayout = (LinearLayout) rootView.findViewById(R.id.background_layout);
        backButton.setOnClickListener(this);
        headLayout = (SportAndDietHeadLayout) rootView.findViewById(R.id.sportanddietHeadll);
        headLayout.setOnMarkAnimEndLisenter(markAnimEndListener);
        reportButton = (Button) rootView.findViewById(R.id.enter_food_sport_report_button);
        sportNumText = (TextView) rootView.findViewById(R.id.sport_num);
        dietNumText = (TextView) rootView.findViewById(R.id.diet_num);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.sport_diet_title_ll);
        // Calendar.MONTH is zero-based, hence the +1 for the displayed month.
        Calendar calendar = Calendar.getInstance();
        String date = calendar.get(Calendar.MONTH) + 1 + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        String titleInfo = getString(R.string.sport_diet_title2, date, day);
        final TextView titleView = (TextView) rootView.findViewById(R.id.sport_diet_title);
        titleView.setText(titleInfo);
        if (dateNum == 0) {
            dateNum = DateUtil.toDateNum(new Date(System.currentTimeMillis()));
            AppConfig.setSportDietTime(System.currentTimeMillis());
        }

        // After the fragment is recreated, the child manager may still hold the history fragment
        // under this tag.
        historyFragment = (SportDietHistoryFragment) getChildFragmentManager().findFragmentByTag("historyfragment");

        if (historyFragment == null) {
            historyFragment = new SportDietHistoryFragment();
        }
        // Opening history passes the current dateNum as an argument and replaces the content
        // container with the history fragment.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(guidePopup != null)
                    guidePopup.dismiss();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putInt("dateNum", dateNum);
                historyFragment.setArguments(bundle);
                transaction.replace(R.id.sport_diet_content_ll, historyFragment, "historyfragment").commit();
            }
        });

        // Runs when a day is picked in history: it clamps the day to today, reloads step data if
        // the day changed, requests steps for the range from that day to the next, closes history,
        // updates the title and reloads all lists.
        historyFragment.setFinishFragmentInterface(new SportDietHistoryFragment.FinishFragmentInterface() {

            @Override
            public void onFinish(int para) {
                int nowDate = DateUtil.getTodayDateNum();
                // A future day is replaced by today, so dateNum never points past today even
                // though the toast below still reports the choice.
                int picked = para > nowDate ? nowDate : para;
                if(picked != dateNum){
                    StepDataCenter.getInstance().loadStepData(picked);
                    AppLogger.debug("dev_zhao","日期切换，获取步数数据");
                }
                dateNum = picked;
                // The day and the day after are formatted as a two-day range that is passed to
                // requestStepData.
                Date date = DateUtil.dateNumToCalendar(dateNum).getTime();
                String s = DateUtil.format(date,EnumDateFormatter.DATE_STR);

                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.DATE, 1);
                long plus = c.getTimeInMillis();
                String after = DateUtil.format(new Date(plus), EnumDateFormatter.DATE_STR);

                StepDataCenter.getInstance().requestStepData(SportDietContenFragment2.this,s,after);
                // commitAllowingStateLoss lets this run even after the activity state has been
                // saved, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().remove(historyFragment).commitAllowingStateLoss();
                // Future days are not accepted. The title falls back to today after a toast, as
                // dateNum already did above.
                if (para > nowDate) {
                    Toast.makeText(MainApplication.mContext, "请在当前日期及以前添加数据", Toast.LENGTH_SHORT).show();
                    Calendar calendar = Calendar.getInstance();
                    String month = calendar.get(Calendar.MONTH) + 1 + "";
                    String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
                    titleView.setText(getString(R.string.sport_diet_title2, month, day));
                } else {
                    // para is yyyyMMdd: modulo 10000 drops the year, then /100 keeps the month and
                    // modulo 100 keeps the day.
                    int month = para % 10000 / 100;
                    int day = para % 100;
                    titleView.setText(getString(R.string.sport_diet_title2, month + "", day + ""));
                }

                // Stores the picked day's midnight time, matching the current time stored in
                // initViews for the first day.
                AppConfig.setSportDietTime(date.getTime());

                loadSportData();   //加载运动数据
                // Called after loadSportData has started; the lists fill in later through the
                // async callbacks.
                adapter.setMode(dateNum);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.body);
        final LinearLayout breakfastLayout = (LinearLayout) rootView.findViewById(R.id.add_breakfast);
        final LinearLayout dinnerLayout = (LinearLayout) rootView.findViewById(R.id.add_dinner);
        final LinearLayout lunchLayout = (LinearLayout) rootView.findViewById(R.id.add_lunch);
        RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(R.id.title_rl);
        // The title row is pushed down by the status bar height so it is not drawn under it.
        int statusbar_Height = StatusBarUtils.getStatusBarHeight(MainApplication.mContext);
        RelativeLayout.LayoutParams titleRlLp = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
        titleRlLp.topMargin = statusbar_Height;
        titleRl.setLayoutParams(titleRlLp);
        LinearLayout sportLayout = (LinearLayout) rootView.findViewById(R.id.add_sport);
        LinearLayout snackLayout = (LinearLayout) rootView.findViewById(R.id.add_meal);
        sportLayout.setOnClickListener(this);
        breakfastLayout.setOnClickListener(this);
        dinnerLayout.setOnClickListener(this);
        lunchLayout.setOnClickListener(this);
        snackLayout.setOnClickListener(this);
        reportButton.setOnClickListener(this);

        // The adapter gets the same five list instances that the loads later clear and refill,
        // plus the starting dateNum; onFinish updates its date through setMode.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //添加列表的Adapter
        adapter = new SportDietContentExpandableAdapter(getActivity(), dateNum, sportList, breakfastList, lunchList, dinnerList, snackList);
        adapter.setItemLongClickListener(this);
        recyclerView.setAdapter(adapter);

        // Add and remove animations take 200 ms each.
        recyclerView.setItemAnimator(new SportDietItemAnimator<>());
        recyclerView.getItemAnimator().setAddDuration(200);
        recyclerView.getItemAnimator().setRemoveDuration(200);

        final RecyclerViewHeader header = (RecyclerViewHeader) rootView.findViewById(R.id.sport_food_view_header);
        header.attachTo(recyclerView);
        // Waits for the first layout in which the header has a width, then removes itself, so the
        // guide is shown and the scroll listener is added only once.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (header.getWidth() > 0) {
                    // removeOnGlobalLayoutListener exists from Jelly Bean on; older versions only
                    // have the deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    showGuide(reportButton);

                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Turns the scroll offset into a value clamped to 0..100 dp, after
                            // shifting it by 165 dp, to drive the head title's scale and alpha.
                            float scrollY = (float) (-SportDietContenFragment2.this.getScrollY()) - DensityUtil.dpToPx(165.0f);
                            float radius = (float) DensityUtil.dpToPx(100.0f);
                            if (scrollY < 0) {
                                scrollY = 0f;
                            } else if (scrollY > radius) {
                                scrollY = radius;
                            }

                            // The 0..1 ratio maps scale to 0.85..1.0 and alpha to 0.6..1.0; for
                            // example a clamped 50 dp gives ratio 0.5, scale 0.925 and alpha 0.8.
                            double radio = scrollY / radius;
                            float scale = (float) (0.85 + 0.15 * radio);
                            float alpha = (float) (0.6 + 0.4 * radio);
                            headTitleRL.setScaleX(scale);
                            headTitleRL.setScaleY(scale);
                            headTitleRL.setAlpha(alpha);

                            float blackLayoutHeight;
                            // A negative scroll offset shrinks the black background from its 263
                            // dp height; otherwise it stays full height.
                            if (SportDietContenFragment2.this.getScrollY() < 0) {
                                blackLayoutHeight = DensityUtil.dpToPx(263.0f) + (float) SportDietContenFragment2.this.getScrollY();
                            } else {
                                blackLayoutHeight = DensityUtil.dpToPx(263.0f);
                            }


                            if (blackLayout != null) {
                                RelativeLayout.LayoutParams blackLayoutLp = (RelativeLayout.LayoutParams) blackLayout.getLayoutParams();

                                // Kept at least 1 px, so a large negative offset never gives a
                                // zero or negative height.
                                blackLayoutLp.height = (int) (blackLayoutHeight > 0 ? blackLayoutHeight : 1.0f);
                                blackLayout.setLayoutParams(blackLayoutLp);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Estimates the list's vertical scroll by assuming every item is as tall as the first visible
     * one; for example first visible position 3, height 100 px and top -40 px gives 3*100+40 =
     * 340.
     */
    private int getScrollY() {
        //如果是线性布局，可强转
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取第一个可见的View
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * Synchronous database read of the current user's record with request code 0; the result may
     * be null, which updateAdapterData handles.
     */
    private void loadUserInfo(){
        UserInfoRequest userInfoRequest = new UserInfoRequest(getContext(), 0, new Object[]{userId});
        userInfo = userInfoRequest.queryOne(UserInfoVo.class);
    }

    /**
     * First step of the reload chain; it bumps loadGeneration so that any in-flight sport or diet
     * callback from an earlier load is ignored.
     */
    private void loadSportData(){
        if (sportList == null) {
            sportList = new ArrayList<>();
        }
        sportList.clear();
        // The virtual entries are cleared so addDefaultSportItems rebuilds them for the current
        // dateNum instead of reusing the previous day's.
        bmrSport = null;
        weighSport = null;
        addDefaultSportItems();
        // For example, if a date switch starts load 5 while load 4 is still querying, load 4's
        // callbacks see a different generation and return.
        final int generation = ++loadGeneration;

        // Request code 2 with type 11, the day's time from getTime and the user id selects stored
        // sport records.
        new AsyncQueryTask(getContext(), 2, new Object[]{11,getTime(dateNum),userId}).asyncQueryAll(MySportVo.class, new QueryCallback() {
            @Override
            public void onResult(Object result) {
                // A result that arrives after onDestroy finds sportList null and does nothing.
                // A result from a load that a newer load has replaced is ignored as well.
                if(sportList == null || generation != loadGeneration)
                    return;
                // The running total starts from the entries already in the list, namely the BMR
                // and weigh items added above.
                loadedSportCalory = sumCalory(sportList);
                if (result != null) {
                    List<MySportVo> walkDataList = (List<MySportVo>) result;
                    if (walkDataList.size() > 0) {
                        for (MySportVo walk : walkDataList) {
                            // Only type-11 rows count as sport; anything else in the result is
                            // skipped.
                            if (walk.getType() != 11) {
                                continue;
                            }
                            // Stored rows tagged from_bmr or from_walk are skipped, as the list
                            // already holds the entries built by addDefaultSportItems.
                            if ("from_bmr".equals(walk.getFrom()) || "from_walk".equals(walk.getFrom())) {
                                continue;
                            } 

                            if(sportList != null)
                                sportList.add(walk);
                            // This total uses getCalory, while updateSportView later recomputes
                            // the figure from getCaloryCount and caps it.
                            loadedSportCalory += walk.getCalory();
                        }
                    }
                }
                // Shown right away; once the diet query returns, refreshAll writes the capped
                // total over it.
                sportNumText.setText("" + loadedSportCalory);
                // Diet is loaded only after sport, so one refreshAll at the end sees both.
                loadDietData();
            }
        });
    }

    /**
     * Converts a yyyyMMdd number into epoch millis: today or zero gives the current time, any
     * other day gives local midnight, using /10000 for the year, (modulo 10000)/100 - 1 for the
     * zero-based month and modulo 100 for the day.
     */
    public long getTime(int logicDateNum) {
        long timeLong;

        if (logicDateNum == DateUtil.toDateNum(new Date(System.currentTimeMillis())) || logicDateNum == 0){
            timeLong = System.currentTimeMillis();
        }else{
            Calendar calendar;
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, logicDateNum / 10000);
            calendar.set(Calendar.MONTH, (logicDateNum % 10000) / 100 - 1);//月份
            calendar.set(Calendar.DAY_OF_MONTH, logicDateNum % 100);
            // Milliseconds are not reset, so the result keeps the millisecond field of the current
            // time.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long result1 = calendar.getTimeInMillis();
            result1 = calendar.getTimeInMillis();
            timeLong = result1;
        }

        return timeLong;
    }

    /**
     * Second step of the chain. It reads the generation without bumping it, so it stays tied to
     * the sport load that started it.
     */
    private void loadDietData(){
        if (breakfastList == null) {
            breakfastList = new ArrayList<>();
        }
        if (lunchList == null) {
            lunchList = new ArrayList<>();
        }
        if (dinnerList == null) {
            dinnerList = new ArrayList<>();
        }
        if (snackList == null) {
            snackList = new ArrayList<>();
        }
        breakfastList.clear();
        lunchList.clear();
        dinnerList.clear();
        snackList.clear();
        final int generation = loadGeneration;
        
        // Type 10 in the query selects diet records, where the sport load used 11.
        new AsyncQueryTask(getContext(), 2, new Object[]{10,getTime(dateNum),userId}).asyncQueryAll(MySportVo.class, new QueryCallback() {
            @Override
            public void onResult(Object result) {
                if (generation != loadGeneration) {
                    return;
                }
                // Reset before the null check, so a stale or post-destroy callback that returns
                // leaves the total at zero.
                dietCalory = 0;
                // The lists are null only after onDestroy; the callback then does nothing.
                if (breakfastList == null || lunchList ==null || dinnerList == null || snackList ==null){
                    return;
                }
                if (result != null) {
                    List<MySportVo> walkDataList = (List<MySportVo>) result;
                    if (walkDataList.size() > 0) {
                        for (MySportVo walk : walkDataList) {
                            dietCalory += walk.getCaloryCount();
                            // Meal type 0 is breakfast, 1 lunch, 2 dinner and 3 snack, the same
                            // keys used by onClick, onCompleAddList, onChange and deleteItem.
                            if(walk.getMealType() == 0){
                                breakfastList.add(walk);
                            }else if(walk.getMealType() == 1){
                                lunchList.add(walk);
                            }else if(walk.getMealType() == 2){
                                dinnerList.add(walk);
                            }else if(walk.getMealType() == 3){
                                snackList.add(walk);
                            }else{
                                AppLogger.error(TAG,"获取到的不是饮食啊，再看看是不是条件错了");
                            }
                            AppLogger.debug("dev_lin","name:"+walk.getName());
                        }
                    }
                }

                // Like the sport figure, this is replaced with a capped value by updateDietView
                // inside refreshAll.
                dietNumText.setText("" + dietCalory);
                refreshAll();
                AppLogger.debug("dev_lin","完成一次数据刷新");
            }
        });
    }

    /**
     * Raw diet total summed in the diet callback.
     */
    private int dietCalory;
    /**
     * Sport total built in the sport callback.
     */
    private int loadedSportCalory;
    /**
     * Bumped on each loadSportData; captured by both query callbacks to reject stale results.
     */
    private int loadGeneration;


    /**
     * Puts the BMR entry at index 0 and the weigh entry after it; entries with zero or negative
     * calories are left out.
     */
    private synchronized void addDefaultSportItems(){
        if (sportList == null) {
            sportList = new ArrayList<>();
        }
        // Count before any insertion; since loadSportData clears the list first, it is zero on
        // that path.
        int old = sportList.size();


        //已经添加过BMR或体重运动时不再添加
        for(int i = 0; i < old ;i++){
            // If an entry tagged from_walk or from_bmr is already present, nothing more is added,
            // which stops duplicates on repeated calls.
            MySportVo sportLocal = sportList.get(i);
            if("from_walk".equals(sportLocal.getFrom()) || "from_bmr".equals(sportLocal.getFrom())){
                return;
            }
        }


        /** 判断bmr是否在list中*/
        if (bmrSport == null) {
            // Built once per load; loadSportData resets it to null so each new day gets a fresh
            // one.
            bmrSport = SportDataHelper.createBmrSport(dateNum);
        }

        boolean hasbmr = false;
        if (!sportList.contains(bmrSport) && bmrSport.getCaloryCount() > 0) {
            sportList.add(0, bmrSport);
            hasbmr = true;
        }
        /** 判断weigh是否在list中*/

        MySportVo weighsport = getWeighSport(dateNum);
        // No weigh entry when the fragment has no activity, or when it carries no calories.
        if(weighsport == null){
            return;
        }

        if(weighsport.getCaloryCount() <= 0){
            return;
        }

        if (!sportList.contains(weighsport)) {
            // With BMR at index 0 the weigh entry goes to index 1; without BMR it goes first, or
            // is appended to an empty list.
            if (hasbmr) {
                sportList.add(1, weighsport);
            } else {
                try{
                    if (old > 0) {//证明是一条别的walk数据
                        sportList.add(0, weighsport);
                    } else {
                        sportList.add(weighsport);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        }
        // These events fire only when a weigh entry with positive calories exists; which one fires
        // depends on whether BMR was added in this call.
        if (hasbmr) {
            AnalyticsTracker.track("c_sd_show_weigher");
        } else {
            AnalyticsTracker.track("c_sd_show_noweigher");
        }
    }


    /**
     * Header value is sport minus all food, uncapped; for example sport 300 and food 1800 gives
     * -1500. It also rewrites the calorie fields that updateAdapterData reads.
     */
    private void updateHeadNum(){
        if(headLayout == null)
            return ;
        sportCalory = sumCalory(sportList);
        breakfastCalory = sumCalory(breakfastList);
        lunchCalory = sumCalory(lunchList);
        dinnerCalory = sumCalory(dinnerList);
        snackCalory = sumCalory(snackList);
        int dailyFood = breakfastCalory + lunchCalory + dinnerCalory + snackCalory;
        headLayout.setNum(sportCalory - dailyFood + 0);
    }


    /**
     * Caches the weigh entry; the date argument is used only when the cache is empty, which
     * loadSportData ensures for each new load.
     */
    private MySportVo getWeighSport(int dateNum){
        if(getActivity() == null)
            return null;
        if(weighSport == null){
            weighSport = SportDataHelper.createWeighSport(getActivity(), dateNum);
        }
        return weighSport;
    }

    /**
     * Nulling the lists makes any query or HTTP callback that arrives later return early through
     * its null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SubStepManager.getInstance(getContext()).unregisterCallback(stepDataRefresher);
        if(sportList != null){
            // The weigh entry is removed before the list reference is dropped.
            sportList.remove(weighSport);
        }
        if (guidePopup != null) {
            guidePopup.dismiss();
        }

        StepDataCenter.getInstance().removeListener(this);
        weighSport = null;
        bmrSport = null;
        sportList = null;
        breakfastList = null;
        lunchList = null;
        dinnerList = null;
        snackList = null;
    }


    /**
     * A long press asks for confirmation; deletion runs only on the positive button.
     */
    @Override
    public void itemLongClicked(final MySportVo data) {
        if(getActivity() == null)
            return;

        CustomAlertDialog builder = new CustomAlertDialog(getActivity(),getString(R.string.menberDeltitle),getString(R.string.delete_record));

        builder.setPositiveButton(getActivity().getString(R.string.btnYes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AnalyticsTracker.track("c_sd_delete");
                deleteItem(data);
            }
        }).setNegativeButton(getActivity().getString(R.string.btnCancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCanceledOnTouchOutside(true);
        builder.show();
    }

    /**
     * Deletes on the server first, with request 606 for sport (type 11) and 605 for diet, then
     * removes the item locally and from the database only if the server reports success.
     */
    private void deleteItem(final MySportVo modelData) {
        if(modelData == null){
            return ;
        }
        if (modelData.getType() == 11) {
            AppOkHttpManager.getInstance().send(301, new HttpCallback() {
                @Override
                protected void onResponse(Object responseValue, HttpResponse2 response) {
                    // Success needs both a Succeed response code and error code 0; a null
                    // sportList means the fragment is destroyed, so it falls to the failure toast.
                    if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0 && sportList != null) {
                        // 删除成功，修改列表并刷新
                        removeFromList(sportList, modelData);
                        // The local row is deleted only after the in-memory removal, by the same
                        // id.
                        new AsyncQueryTask(getContext()).deleteById(MySportVo.class, modelData.getId());
                        refreshAll();
                    } else {
                        // 提示关注失败
                        Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.hotgroup_attent_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onFailure(IOException exception) {
                    super.onFailure(exception);
                    Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.noNetwork), Toast.LENGTH_SHORT).show();
                }
            }, 606, modelData.getId());
        } else {
            AppOkHttpManager.getInstance().send(301, new HttpCallback() {
                @Override
                protected void onResponse(Object responseValue, HttpResponse2 response) {
                    if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0 && sportList != null) {
                        // 删除成功，修改列表并刷新
                        if(modelData.getMealType() == 0){
                            // The item is removed from the meal list that matches its meal type;
                            // other types change no list.
                            removeFromList(breakfastList, modelData);
                        }else if(modelData.getMealType() == 1){
                            removeFromList(lunchList, modelData);
                        }else if(modelData.getMealType() == 2){
                            removeFromList(dinnerList, modelData);
                        }else if(modelData.getMealType() == 3){
                            removeFromList(snackList, modelData);
                        }
                        new AsyncQueryTask(getContext()).deleteById(MySportVo.class, modelData.getId());
                        // The sport list is unchanged in this branch, so updateSportView is
                        // skipped and the other three refresh steps run.
                        updateDietView();
                        updateAdapterData();
                        updateHeadNum();
                    } else {
                        // 提示关注失败
                        Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.hotgroup_attent_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onFailure(IOException exception) {
                    // A network failure only shows a toast; the lists and database stay unchanged.
                    super.onFailure(exception);
                    Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.noNetwork), Toast.LENGTH_SHORT).show();
                }
            }, 605, modelData.getId());
        }

    }

    /**
     * Matches by id rather than by object equality, because the deleted item may be a different
     * instance from the one in the list.
     */
    private void removeFromList(ArrayList<MySportVo> list, MySportVo data){
        if(list == null || list.size() == 0 || data == null){
            return ;
        }
        for(int i = 0;i < list.size();i++){
            if(list.get(i).getId() == data.getId()){
                list.remove(i);
            }
        }
    }

    /**
     * Appends newly added items to the list for their key (11 sport, 0 to 3 meals) and refreshes;
     * other keys only refresh, and an empty or null list does nothing.
     */
    @Override
    public void onCompleAddList(int addKey, ArrayList<MySportVo> list) {
        if(list == null || list.size() == 0){
            return ;
        }
        if(addKey == 11){
            sportList.addAll(list);
        } else if(addKey == 0){
            breakfastList.addAll(list);
        } else if(addKey == 1){
            lunchList.addAll(list);
        } else if(addKey == 2){
            dinnerList.addAll(list);
        } else if(addKey == 3){
            snackList.addAll(list);
        }
        refreshAll();
    }

    /**
     * Replaces the entry with the same id in the list chosen by type and meal type, then refreshes
     * everything.
     */
    @Override
    public void onChange(MySportVo sportData) {
        if (sportData.getType() == 11){
            replaceInList(sportList, sportData);
        }else{
            if(sportData.getMealType() == 0){
                replaceInList(breakfastList, sportData);
            }else if(sportData.getMealType() == 1){
                replaceInList(lunchList, sportData);
            }else if(sportData.getMealType() == 2){
                replaceInList(dinnerList, sportData);
            }else if(sportData.getMealType() == 3){
                replaceInList(snackList, sportData);
            }
        }
        refreshAll();
    }

    /**
     * The order matters: the calorie fields set by updateDietView and updateSportView are read by
     * updateAdapterData, and updateHeadNum recomputes them for the header.
     */
    private void refreshAll(){
        updateDietView();
        updateSportView();
        updateAdapterData();
        updateHeadNum();
    }

    /**
     * Replaces only the first entry with a matching id; if none matches, the list is unchanged.
     */
    private void replaceInList(ArrayList<MySportVo> list, MySportVo change){
        if(change == null || list == null){
            return ;
        }
        for(int i = 0;i < list.size();i++){
            if(list.get(i).getId() == change.getId()){
                list.set(i,change);
                break;
            }
        }
    }

    /**
     * Sums getCaloryCount through NumberUtils.toInt, and returns 0 for a null or empty list.
     */
    private int sumCalory(List<MySportVo> list){
        if (list == null || list.size() <= 0) {
            return 0;
        }
        int calories = 0;
        for (int i = 0; i < list.size(); i++) {
            calories += NumberUtils.toInt(list.get(i).getCaloryCount());
        }
        return calories;
    }

    /**
     * Caps the shown sport total at maxCalory; for example a sum of 120000 is shown as 99999, and
     * the field keeps the capped value.
     */
    private void updateSportView(){
        sportCalory = sumCalory(sportList);
        if (sportCalory > maxCalory ){
            sportCalory = maxCalory;
        }
        if(sportNumText != null){
            sportNumText.setText(String.valueOf(sportCalory));
        }
    }

    /**
     * The meal fields are set before the cap is applied, so they keep the true per-meal values
     * while only the shown total is capped; nothing runs when dietNumText is null.
     */
    private void updateDietView(){
        if(dietNumText == null)
            return ;
        breakfastCalory = sumCalory(breakfastList);
        lunchCalory = sumCalory(lunchList);
        dinnerCalory = sumCalory(dinnerList);
        snackCalory = sumCalory(snackList);
        int dailyDiet = breakfastCalory + lunchCalory + dinnerCalory + snackCalory;

        if (dailyDiet > maxCalory ){
            dailyDiet = maxCalory;
        }
        dietNumText.setText(String.valueOf(dailyDiet));
    }

    /**
     * Each add button posts an ItemCountEvent with the current dateNum and opens the add screen
     * with the same key that onCompleAddList later receives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_breakfast:
                EventBus.getDefault().post(new EventMessages.ItemCountEvent(dateNum));
                AddSportAndDietActivity.goActivity(getActivity(), 0);
                AnalyticsTracker.track("c_sd_diet_add");
                AnalyticsTracker.track("c_sd_addbreakfast");
                break;
            case R.id.add_dinner:
                AddSportAndDietActivity.goActivity(getActivity(), 2);
                EventBus.getDefault().post(new EventMessages.ItemCountEvent(dateNum));
                AnalyticsTracker.track("c_sd_diet_add");
                AnalyticsTracker.track("c_sd_adddinner");
                break;
            case R.id.add_lunch:
                EventBus.getDefault().post(new EventMessages.ItemCountEvent(dateNum));
                AddSportAndDietActivity.goActivity(getActivity(), 1);
                AnalyticsTracker.track("c_sd_diet_add");
                AnalyticsTracker.track("c_sd_addlunch");
                break;
            case R.id.add_meal:
                AnalyticsTracker.track("c_sd_addsnack");
                AddSportAndDietActivity.goActivity(getActivity(), 3);
                EventBus.getDefault().post(new EventMessages.ItemCountEvent(dateNum));
                AnalyticsTracker.track("c_sd_diet_add");
                break;
            case R.id.ll_close_button:
                getActivity().onBackPressed();
                break;
            case R.id.add_sport:
                EventBus.getDefault().post(new EventMessages.ItemCountEvent(dateNum));
                AddSportAndDietActivity.goActivity(getActivity(), 11);
                AnalyticsTracker.track("c_sd_addsport");
                AnalyticsTracker.track("c_sd_sport_add");
                break;
            case R.id.enter_food_sport_report_button:
                goReport();
            default:
        }
    }

    /**
     * Opening the report turns off the report guide for good and passes the current dateNum.
     */
    private void goReport(){
        if(guidePopup != null){
            guidePopup.dismiss();
        }
        AppConfig.setShowReportGuide(false);
        Intent reportIntent = new Intent(getContext(), SportAndDietReportActivity.class);
        reportIntent.putExtra("dateNum", dateNum);
        AnalyticsTracker.track("c_sd_briefreport");
        startActivity(reportIntent);
    }

    /**
     * Shows the report guide only when the sport-diet guide flag is false and the report guide is
     * still enabled; the popup is placed under actionView and shifted 146 dp left.
     */
    private void showGuide(View actionView) {
        if (AppConfig.getSportDietGuideFlag() || !AppConfig.isShowReportGuide()) {
            return;
        }
        Activity activity = getActivity();
        if (actionView != null && activity != null && !activity.isFinishing()) {
            if (guidePopup == null) {
                ImageView guideIV = new ImageView(getContext());
                LinearLayout.LayoutParams guideParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(170.0f), DensityUtil.dpToPx(44.0f));

                guideIV.setLayoutParams(guideParams);
                guideIV.setImageResource(R.drawable.sport_diet_report_guide);

                guidePopup = new PopupWindow(guideIV, DensityUtil.dpToPx(170.0f), DensityUtil.dpToPx(44.0f));

                // 透明背景
                ColorDrawable cd = new ColorDrawable(0);
                // A background drawable, here a fully transparent one, is set on the popup.
                guidePopup.setBackgroundDrawable(cd);
                guideIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goReport();
                    }
                });
            }

            int[] location = new int[2];
            actionView.getLocationInWindow(location);

            // Gravity 0 with window coordinates places the popup at an absolute position under the
            // button.
            guidePopup.showAtLocation(actionView, 0, location[0] - DensityUtil.dpToPx(146.0f), location[1] + actionView.getHeight());
        }
    }

    /**
     * After the header mark animation ends, the data guide is shown only if the sport-diet guide
     * flag is set and the data guide has not been shown yet.
     */
    private MarkAnimEndListener markAnimEndListener = new MarkAnimEndListener() {
        @Override
        public void onAnimEnd() {
            if (AppConfig.getSportDietGuideFlag() && AppConfig.isShowDataGuide()) {
                showDataGuide();
            }
        }
    };

    /**
     * A ViewStub leaves the hierarchy once it is inflated, so a second call finds null and
     * returns; the flag is cleared so the guide appears only once.
     */
    private void showDataGuide() {
        ViewStub viewDataGuide = (ViewStub) rootView.findViewById(R.id.sport_diet_data_guide);
        if (viewDataGuide == null) {
            return;
        }
        final View guideView = viewDataGuide.inflate();
        if (guideView != null) {
            AppConfig.setShowDataGuide(false);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 数据变更后，更新adapter列表
     */
    private void updateAdapterData() {
        // Does nothing before initViews has created the adapter.
        if (adapter == null) {
            return;
        }
        // Offset of -550 for weight goal type 1, +550 for type 3 and 0 otherwise, including when
        // no user info was found.
        int healthYJ = 0;

        if (userInfo != null) {
            if (userInfo.getWeightGoalType() == 1) {
                healthYJ = -550;
            } else if (userInfo.getWeightGoalType() == 3){
                healthYJ = 550;
            }
        }
        // Uses the calorie fields as last computed by the update methods, so it must run after
        // them.
        adapter.updateMealCalories(sportCalory, healthYJ, breakfastCalory, lunchCalory, dinnerCalory,snackCalory );
        adapter.rebuildItems();
    }

    /**
     * Closes the history fragment if it is showing; otherwise finishes the hosting activity.
     */
    public void onBackPressed() {
        if (historyFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().remove(historyFragment).commit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Any successful sub-step result reloads the whole sport and diet chain for the current
     * dateNum.
     */
    class StepDataRefresher extends SubStepCallback<SubStepVo> {
        @Override
        public void onSuccess(List<SubStepVo> allStepDataList) {
            AppLogger.debug("dev_zhao","开始一次数据刷新");
            loadSportData();
        }

    }

    /**
     * Callback passed to the head layout through setOnMarkAnimEndLisenter; used here to show the
     * data guide.
     */
    public interface MarkAnimEndListener {
        void onAnimEnd();
    }
}
