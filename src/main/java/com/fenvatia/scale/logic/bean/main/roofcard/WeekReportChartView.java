/*
 * A home-screen card that shows how many days the user has weighed in this week, marks an unread
 * weekly report with a dot, and opens the report history or a web page when tapped. A cold
 * Observable runs loadWeekData on an io thread. That reads this week's weight charts and the
 * current target type, then groups the charts into per-week RectBean buckets with a trend value on
 * every point. Event-bus events and account callbacks re-run that loader or re-render the text,
 * and they also schedule week-report and week-weight alerts from the server. Call unregister when
 * the card goes away; it nulls the loader and observer, so later events no longer reload.
 */
package com.fenvatia.scale.logic.bean.main.roofcard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AlertManager;
import com.fenvatia.scale.common.DataCallback;
import display.DensityUtil;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CourseEventHolder;
import logging.Logger;
import com.fenvatia.scale.common.res.ColorIds;
import com.fenvatia.scale.database.dao.DaoResultCallback;
import com.fenvatia.scale.database.dao.ScalesSetTargetDao;
import com.fenvatia.scale.database.dao.WeightChartDao;
import com.fenvatia.scale.database.dao.WeightInfoDao;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.NumberFormatter;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.main.BaseRxObserver;
import com.fenvatia.scale.logic.bean.main.WeekReportWebActivity;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.preferences.AlertPrefs;
import com.fenvatia.scale.preferences.LocationSettings;
import com.fenvatia.scale.preferences.WeekReportPrefs;
import app.AppManager;
import com.fenvatia.scale.ui.activity.main.VisitorActivity;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportApi;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportSpan;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao;
import com.fenvatia.haoqing.ui.view.weightchartview.RectBean;
import com.fenvatia.scale.ui.view.weightchartview.WeightPoint;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekReportChartView extends
    LinearLayout implements View.OnClickListener, AccountLogicManager.AccountListener,
    AccountLogicManager.AccountStateListener {


  private static final String TAG = "WeekReportChartView";
  private Context context = null;
  /**
   * Runs after the days text has been set and the card made visible, so the host can react to the
   * card appearing.
   */
  private Runnable showRunnable;


  /**
   * Both bounds are integer date numbers in DateUtil's DATE_NUM format. They are compared directly
   * against WeightChart.getDateNum() in onWeightChangeEvent.
   */
  private int weekStartDate;
  private int weekEndDate;
  /**
   * Keyed by the start-of-week unix second of each bucket; rebuilt from scratch on every
   * updateChart.
   */
  private SparseArray<RectBean> rectBeans;
  /**
   * The user's last chart from before this week's start; it gives the first chart of the week
   * something to compare against for its trend.
   */
  private WeightChart lastChart;
  /**
   * Set from each WeightChangeEvent; showWeekReportAlert sends its BMI and does nothing while it
   * is still null.
   */
  private WeightChart latestChart;
  private UserBase userBase;
  /**
   * Set to 1 whenever no target row exists. applyTrend treats 0 as the case where a falling weight
   * earns trend 2 or 3, and any other value as the case where a rising weight does.
   */
  private int targetType;
  private int state;
  /**
   * Built once in initView. Each subscribe re-runs loadWeekData on an io thread, and every reload
   * path checks this and observer for null first.
   */
  private Observable loader = null;
  private WeekReportObserver observer = null;
  /**
   * Cached result of the last weekly query, so that target changes can rebuild the buckets without
   * reloading.
   */
  List<WeightChart> weightCharts;//一周全部的体重消息
  /**
   * Default used only until loadWeekData copies the current user's unit.
   */
  private int unit = 3;
  private WeekReportModel weekReportModel = new WeekReportModel();
  private WeekReportHolder holder;
  /**
   * A sentinel of -1 means nothing has been rendered yet, so the first day count always updates
   * the text.
   */
  private int lastWeekDays = -1;


  /**
   * Every constructor ends in initView, which inflates the layout, starts the first load and
   * registers for events.
   */
  public WeekReportChartView(Context context) {
    super(context);
    initView(context);
  }

  public WeekReportChartView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public WeekReportChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void setShowRunnable(Runnable showRunnable) {
    this.showRunnable = showRunnable;
  }

  /**
   * Acts on the weigh-in day count: at exactly 5 it requests the week-report alert, above 5 it
   * leaves things alone, and below 5 it cancels alert 6 except on the day DateUtil reports as day
   * 1.
   */
  private void checkWeekReportAlert() {
    weekReportModel.getWeekDays(getContext(), new DataCallback<WeekReportModel.WeekDaysInfo>() {
      @Override
      public void onData(WeekReportModel.WeekDaysInfo data) {
        int weightDays = data.days;
        if (weightDays >= 5) {
          if (weightDays == 5) {
            // 5的时候处理alert
            showWeekReportAlert(weightDays);
          }
        } else {
          if (DateUtil.getDayOfWeek(DateUtil.now()) == 1) {
            // 不清除alert
          } else {
            AlertManager.cancelAlert(context, 6);
          }
        }
      }
    });
  }

  /**
   * Asks the server when to remind the user about the weekly report, passing the day count and the
   * BMI of the most recent chart.
   */
  private void showWeekReportAlert(int weightDays) {
    UserBase userBase = UserManager.getInstance().getCurrentUser();

    if (latestChart != null) {

      new WeekReportApi().getWeekReportAlertInfo(weightDays, userBase, latestChart.getBmi())
          .subscribe(new DisposableObserver<JSONObject>() {
            @Override
            public void onError(Throwable e) {
              Logger.d(TAG, "getWeekReportAlertInfo onError : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(JSONObject o) {
              Logger.d("dev_user", "getWeekReportAlertInfo : " + o);
              // Both keys must be present; any other response is only logged and changes nothing.
              if (o != null && o.containsKey("remainTime") && o.containsKey("remainMsg")) {
                Logger.d(TAG, "remainTime : " + o.getLong("remainTime"));
                Logger.d(TAG, "remainMsg : " + o.getString("remainMsg"));

                // The old alert is cancelled before the new message is stored, so at most one
                // week-report alert stays scheduled.
                AlertManager.cancelAlert(context, 6);

                AlertPrefs.setWeekReportMsg(o.getString("remainMsg"));

                long remainTime = o.getLong("remainTime");
                // remainTime is in seconds, so it is scaled to milliseconds. For example,
                // remainTime 1000 becomes 1,000,000 ms, and the alert is only set when that moment
                // is still ahead of now.
                if (System.currentTimeMillis() < remainTime * 1000) {
                  AlertManager.setAlert(context,
                      remainTime,
                      EnumAlertType.ALERT_WEEK_REPORT.getName());
                }
              }
            }
          });
    }
  }

  /**
   * A recorded weight only re-renders the days text and report dot; it does not reload the chart
   * data.
   */
  @Subscribe
  public void onWeightChangeEvent(final CourseEventHolder.WeightRecordEvent event) {
    refreshWeekReport();
  }

  @Subscribe
  public void onWeightChangeEvent(final CourseEventHolder.WeightChangeEvent event) {
    // Stored right away so that a following alert request sees this chart, even though the rest
    // waits 300 ms on the main handler.
    latestChart = event.getWeightChart();
    AppManager.getInstance().postDelayed(new Runnable() {
      @Override
      public void run() {
        WeightChart chart = event.getWeightChart();
        // A chart whose date falls inside this week triggers a reload. If loader or observer has
        // been nulled, the method returns here and also skips the refresh and the alert below.
        if (chart != null && chart.getDateNum() >= weekStartDate && chart.getDateNum() <= weekEndDate) {
          if (loader == null || observer == null) {
            return;
          }
          loader.subscribe(observer);
        }
        // A full refresh reloads even when the chart lies outside this week.
        if (event.isRefreshAll()) {
          if (loader == null || observer == null) {
            return;
          }

          loader.subscribe(observer);
        }

        refreshWeekReport();
        showWeightAlert(event);
      }
    }, 300L);
  }

  @Subscribe
  public void onTargetViewHolderRefresh(CourseEventHolder.TargetRefreshEvent event) {
    // Only events of type 1 are handled. The target comes from the ScalesSetTarget table, keyed by
    // the userBase that loadWeekData set.
    if (event.getType() == 1) {
      ScalesSetTarget newTarget = new
          ScalesSetTargetDao(context, 0, new Object[]{userBase.getUserId()}).queryLast(ScalesSetTarget.class);
      if (newTarget == null) {
        targetType = 1;
      } else {
        targetType = newTarget.getNewtargetType();
      }

      // Rebuilds the buckets from the cached list with the new targetType. This only happens once
      // a load has finished and the card is still registered.
      if (loader == null || observer == null || weightCharts == null) {
        return;
      }
      updateChart(weightCharts);
    }
  }

  /**
   * Same as the handler above, but it reads the target from the NewTarget table and runs on the
   * main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewTargetStatusRefreshvent(CourseEventHolder.NewTargetStatusEvent event) {
    NewTargetBean newTargetBeanNew = new NewTargetDao(context, 0,
        new Object[]{UserManager.getInstance().getCurrentUserId()}).queryLast(NewTargetBean.class);
    if (newTargetBeanNew == null) {
      targetType = 1;
    } else {
      targetType = newTargetBeanNew.getTargetType();
    }
    if (loader == null || observer == null || weightCharts == null) {
      return;
    }
    updateChart(weightCharts);
  }

  /**
   * Moves today to Monday of the Calendar's current week and keeps the current time of day.
   */
  public Calendar getMondayCalendar() {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

    // In locales whose week starts on Sunday, that Monday can lie in the future; on a Sunday it is
    // tomorrow. Stepping back one week then gives the most recent Monday.
    if (c.getTimeInMillis() > System.currentTimeMillis()) {
      c.add(Calendar.WEEK_OF_MONTH, -1);
    }
    return c;
  }

  /**
   * Runs on the loader's io thread. It sets the user, unit, week bounds, the chart before the week
   * and targetType, then starts an async query for the week's charts.
   */
  private void loadWeekData() {

    userBase = UserManager.getInstance().getCurrentUser();
    unit = userBase.getUnit();
    // The range runs from the week start up to today, not to the end of the week.
    weekEndDate = DateUtil.formatToInt(new Date(), EnumDateFormatter.DATE_NUM);
    // getWeekStartUnix returns seconds, hence the multiplication by 1000 before building the Date.
    weekStartDate = DateUtil
        .formatToInt(new Date(DateUtil.getWeekStartUnix(new Date()) * 1000L),
            EnumDateFormatter.DATE_NUM);

    lastChart =
        new WeightChartDao(context, 19, new Object[]{userBase.getUserId(), weekStartDate - 1})
            .queryLast(WeightChart.class);

    // The target type comes from the new-target table or the older ScalesSetTarget table,
    // depending on the location setting. A missing row falls back to 1 either way.
    if (LocationSettings.isNewTargetEnabled()) {
      NewTargetBean newTargetBeanNew = new NewTargetDao(context, 0,
          new Object[]{UserManager.getInstance().getCurrentUserId()}).queryLast(NewTargetBean.class);
      if (newTargetBeanNew == null) {
        //没有目标
        targetType = 1;
      } else {
        targetType = newTargetBeanNew.getTargetType();
      }
    } else {

      ScalesSetTarget newTarget = new
          ScalesSetTargetDao(context, 0, new Object[]{userBase.getUserId()}).queryLast(ScalesSetTarget.class);
      if (newTarget == null) {
        targetType = 1;
      } else {
        targetType = newTarget.getNewtargetType();
      }
    }

    // This is the only place weightCharts is loaded. The emitter never emits or completes; the
    // observer's onComplete is driven from this callback instead.
    new WeightChartDao(context, 18,
        new Object[]{UserManager.getInstance().getCurrentUserId(), weekStartDate, weekEndDate})
        .asyncQueryAll(WeightChart.class, new DaoResultCallback() {
          @Override
          public void onResult(Object result) {
            // With no result the buckets are not rebuilt, but the observer is still completed so
            // its state resets.
            if (result == null) {
              observer.onComplete();
              return;
            }
            weightCharts = (List<WeightChart>) result;
            // The DAO callback's thread is not known here, so the bucket rebuild and observer
            // completion are posted to the main handler.
            AppManager.getInstance().post(new Runnable() {
              @Override
              public void run() {
                updateChart(weightCharts);
              }
            });
          }
        });
    Logger.d(TAG, "weekStart = " + weekStartDate + " weekEnd = " + weekEndDate +
        " lastChart = " + lastChart);
  }

  private void bindClickListener() {
    holder.weekReportLayout.setOnClickListener(this);

  }


  /**
   * Called only from WeekReportObserver.onComplete, on the main handler.
   */
  private void resetState() {
    state = 0;
  }


  /**
   * Refreshes the alert, the new-report dot and the days text. It does nothing until initView has
   * created the holder.
   */
  private void refreshWeekReport() {
    if (holder == null) {
      return;
    }

    Context context = holder.itemView.getContext();

    // The alert check runs on every refresh and is separate from the rendering below.
    checkWeekReportAlert();

    new WeekReportModel().getWeekReportList(context).subscribe(new DisposableObserver<List<WeekReportTable>>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onNext(List<WeekReportTable> weekReportTables) {

        // Last week's Monday, as a date number, identifies the report that would be new this week.
        Calendar c = getMondayCalendar();
        c.add(Calendar.WEEK_OF_MONTH, -1);
        int mondayInt = DateUtil.toDateNum(c.getTime());
        // The dot is shown only when the first table in the list is last week's report and it has
        // not been opened.
        if (weekReportTables != null && weekReportTables.size() > 0 && mondayInt == weekReportTables.get(0).getStartDateOfWeek()) {
          if (!WeekReportPrefs.isReportClicked(mondayInt)) {
            Logger.d("dev_user11", "getWeekReportNewClick false!!!"); // 之前没得点击过
            setVisibility(View.VISIBLE);
            holder.newReportDot.setVisibility(View.VISIBLE);
          }
        }
      }
    });

    weekReportModel.getWeekDays(context, new DataCallback<WeekReportModel.WeekDaysInfo>() {
      @Override
      public void onData(WeekReportModel.WeekDaysInfo data) { // 逻辑处理体重了几条数据现在

        int weightDays = data.days;
        // The text is rebuilt only when the day count changes, so repeated refreshes with the same
        // count do nothing here.
        if (lastWeekDays == weightDays) {
          return;
        }
        if (holder == null) {
          return;
        }
        lastWeekDays = weightDays;

        String strDays;

        // Calendar.DAY_OF_WEEK 2 is Calendar.MONDAY, which gets its own description; every other
        // day gets the second one.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == 2) {
          strDays = StringUtils.getString(R.string.week_report_days_desc1);
        } else {
          strDays = StringUtils.getString(R.string.week_report_days_desc2);
        }

        // Day counts of 5 or more override the weekday choice, and 6 or more overrides 5. For
        // example, 6 days picks desc4 and 4 days on a Monday picks desc1.
        if (weightDays >= 5) {
          strDays = StringUtils.getString(R.string.week_report_days_desc3);
        }
        if (weightDays >= 6) {
          strDays = StringUtils.getString(R.string.week_report_days_desc4);
        }

        SpannableString spannableString = new SpannableString(strDays);

        // The first '5' and the first '7' in the chosen text are enlarged to 17 dp with the app
        // font and color. Because of the > 0 checks, a digit at index 0 is left unstyled.
        int five = strDays.indexOf("5");
        int seven = strDays.indexOf("7");

        if (five > 0) {
          WeekReportSpan styleSpan = new WeekReportSpan();
          styleSpan.setTypeface(FontUtils.getTypeface(WeekReportChartView.this.context));
          styleSpan.setTextSize(DensityUtil.dip2px(17.0F));
          styleSpan.setTextColor(StringUtils.getColor(ColorIds.get(710)));
          spannableString.setSpan(styleSpan, five, five + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (seven > 0) {
          WeekReportSpan styleSpan = new WeekReportSpan();
          styleSpan.setTypeface(FontUtils.getTypeface(WeekReportChartView.this.context));
          styleSpan.setTextSize(DensityUtil.dip2px(17.0F));
          styleSpan.setTextColor(StringUtils.getColor(ColorIds.get(710)));
          spannableString.setSpan(styleSpan, seven, seven + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The card becomes visible and showRunnable runs only when the layout has a daysText view.
        if (holder.daysText != null) {
          // 设置数据
          holder.daysText.setText(spannableString);
          // 显示
          setVisibility(View.VISIBLE);
          if (WeekReportChartView.this.showRunnable != null) {
            WeekReportChartView.this.showRunnable.run();
          }
        }
      }
    });
  }


  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (view.getId() == R.id.ll_week_report) {
      onWeekReportClick();
    }
    // The analytics tracking call runs for every click, after the card's own handling.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Loads the report list again to decide where a tap goes.
   */
  private void onWeekReportClick() {
    new WeekReportModel().getWeekReportList(getContext()).subscribe(new DisposableObserver<List<WeekReportTable>>() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onNext(List<WeekReportTable> weekReportTables) {
        // With at least one report and a stored history flag, the tap opens the history list;
        // otherwise it opens the web page.
        if (weekReportTables.size() > 0 && WeekReportPrefs.hasHistory()) {
          Calendar c = getMondayCalendar();
          c.add(Calendar.WEEK_OF_MONTH, -1);
          int mondayInt = DateUtil.toDateNum(c.getTime());

          // Alert 6 is cancelled only on the first open of last week's report; after that the
          // report is marked read no matter what.
          if (!WeekReportPrefs.isReportClicked(mondayInt)) {
            Logger.d(TAG, "Week Report Click, cancel the alert");
            AlertManager.cancelAlert(context, 6);
          }

          // 不管点击与否 标记他是已读状态
          WeekReportPrefs.setReportClicked(mondayInt);
          WeekReportHistoryActivity.goActivity(context);
          holder.newReportDot.setVisibility(GONE);
        } else {
          WeekReportWebActivity.toActivity(context, "https://www.scale-app.example/others/weekly-report/");
        }
        // Entry is recorded on both paths. The refresh then updates the dot, but it leaves the
        // days text alone unless the day count changed.
        WeekReportPrefs.markEntered();
        refreshWeekReport();
      }
    });
  }


  /**
   * Registers for both account interfaces; the casts select the matching addListener overloads.
   * The EventBus check keeps a repeated call from registering twice.
   */
  public void register() {
    AccountLogicManager.getInstance().addListener((AccountLogicManager.AccountListener) this);
    AccountLogicManager.getInstance().addListener((AccountLogicManager.AccountStateListener) this);
    if (EventBus.getDefault().isRegistered(this) == false) {
      EventBus.getDefault().register(this);
    }
  }

  public void unregister() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    AccountLogicManager.getInstance().removeListener((AccountLogicManager.AccountListener) this);
    AccountLogicManager.getInstance().removeListener((AccountLogicManager.AccountStateListener) this);
    // Loader and observer are only created in initView, so after this the reload paths return
    // early until a new view is built.
    loader = null;
    observer = null;
  }

  /**
   * A weight-type change or a visitor-state change just re-runs the weekly load.
   */
  @Override
  public void onWeightTypeChanged(WeightType type) {
    if (loader == null || observer == null) {
      return;
    }

    loader.subscribe(observer);
  }

  @Override
  public void onVisitorStateChanged(boolean isVisitor) {
    if (loader == null || observer == null) {
      return;
    }
    loader.subscribe(observer);
  }

  /**
   * Ignored while VisitorActivity is on top. The remaining checks run on the main handler.
   */
  @Override
  public void onUserChanged(final UserBase user, final AccountLogicManager.USER_ACTION_TYPE action) {
    if (AppManager.getInstance().isActivityTop(context, VisitorActivity.class)) {
      return;
    }

    AppManager.getInstance().post(new Runnable() {
      @Override
      public void run() {
        // A null user, a missing userBase or a user with status 3 is ignored.
        if (user == null || userBase == null || user.getStatus() == 3) {
          return;
        }

        // The code continues in three cases: a RESET for a different user; a RESET for the same
        // user whose unit or birthday changed; or a RESETDATA, DELETE_WEIGHT_DATA or ADD action.
        // Every other case returns.
        if (action != AccountLogicManager.USER_ACTION_TYPE.RESET ||
            user.getUserId() == userBase.getUserId()) {
          if (!(action == AccountLogicManager.USER_ACTION_TYPE.RESET && user.getUserId() == userBase.getUserId() &&
              (user.getUnit() != unit
                  || user.getBirthday() != userBase.getBirthday()))) {
            if (action != AccountLogicManager.USER_ACTION_TYPE.RESETDATA
                && action != AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA && action
                != AccountLogicManager.USER_ACTION_TYPE.ADD) {
              return;
            }
          }
        }

        // The chart is reloaded only when the current user is now a different person. In every
        // case that continues, unit is refreshed.
        int lastUserId = userBase.getUserId();
        userBase = UserManager.getInstance().getCurrentUser();

        if (userBase.getUserId() != lastUserId) {
          //不是同一个用户
          if (loader == null || observer == null) {
            return;
          }
          loader.subscribe(observer);
        }

        unit = userBase.getUnit();
      }
    });
  }

  /**
   * Rebuilds the buckets even after unregister, but completes the observer only while the card is
   * registered.
   */
  private void updateChart(List<WeightChart> weightCharts) {
    rectBeans = buildRectBeans(weightCharts);
    if (loader == null || observer == null) {
      return;
    }
    observer.onComplete();
  }

  /**
   * Groups charts into week buckets keyed by start-of-week unix seconds, and gives each point a
   * trend from the point before it.
   */
  private SparseArray<RectBean> buildRectBeans(List<WeightChart> allCharts) {
    if (allCharts == null) {
      return new SparseArray<>();
    }

    WeightPoint firstChart = null;
    SparseArray<RectBean> rectBeans = new SparseArray<>();

    // With no charts, the loop below makes one empty bucket for the current week.
    int weekFirstDateUnix = DateUtil.getWeekStartUnix(new Date());

    if (allCharts.size() > 0) {
      firstChart = toWeightPoint(allCharts.get(0));

      Logger.d(TAG, "week allChart = " + allCharts.toString());
      // The loop starts at the first chart's own date, not its week start. If that chart falls
      // after the week start, no empty buckets are made.
      weekFirstDateUnix = firstChart.getDateUnix();

      Logger.d(TAG, "firstChart = " + firstChart.toString() + " weekFirstDateUnix = " + weekFirstDateUnix);
    }

    // Steps seven days at a time, up to and including the current week's start.
    for (int i = weekFirstDateUnix; i <= DateUtil.getWeekStartUnix(new Date()); i = DateUtil.addDays(7, i)) {
      RectBean rectBean = new RectBean();
      rectBean.setDetail(new ArrayList<WeightPoint>());
      rectBean.setDateUnix(i);
      rectBeans.put(i, rectBean);
    }

    for (int i = 0; i < allCharts.size(); i++) {
      WeightPoint secondPoint = toWeightPoint(allCharts.get(i));
      // Each point goes into the bucket of its own week start, whether or not the loop above
      // created it.
      int dateUnix = DateUtil.getWeekStartUnix(new Date(secondPoint.getDateUnix() * 1000L));

      // The first point is compared with lastChart when one exists. Otherwise it is compared with
      // a copy of itself, so its weights match and it gets trend 0. Later points chain from the
      // previous result.
      if (i == 0 && lastChart != null) {
        firstChart = applyTrend(toWeightPoint(lastChart), secondPoint);
      } else {
        if (firstChart != null) {
          firstChart = applyTrend(firstChart, secondPoint);
        } else {
          firstChart = secondPoint;
        }
      }

      RectBean rectBeanTmp = null;
      ArrayList<WeightPoint> weightPoints = null;
      // Points are appended in list order; a bucket that is missing is created here.
      if (rectBeans.get(dateUnix) != null) {
        rectBeanTmp = rectBeans.get(dateUnix);
        weightPoints = (ArrayList<WeightPoint>) rectBeanTmp.getDetail();
      } else {
        rectBeanTmp = new RectBean();
        rectBeanTmp.setDateUnix(dateUnix);
        weightPoints = new ArrayList<>();
      }

      weightPoints.add(firstChart);
      rectBeanTmp.setDetail(weightPoints);
      rectBeans.put(dateUnix, rectBeanTmp);
    }
    Logger.d(TAG, "WeightBaseService.class  WeightChartSize:" + allCharts
        .size() + ",RectBeansSize:" + rectBeans.size());
    return rectBeans;
  }

  /**
   * 根据与上一个点的体重比较设置当前点的趋势，
   * targetType 为 0 时体重下降算作进展，否则体重上升算作进展
   */
  private WeightPoint applyTrend(WeightPoint previousPoint, WeightPoint currentPoint) {
    if (previousPoint != null && currentPoint != null) {
      // Both weights are rounded to one decimal in the user's unit before comparing, so
      // differences below that rounding count as equal.
      float previousWeight = convertWeight(previousPoint.getWeight(), 1);
      float currentWeight = convertWeight(currentPoint.getWeight(), 1);
      // 4 is kept when weight moves the other way. Equal weights give 0. Movement in the favoured
      // direction gives 2 if the previous point was 2 or 3, otherwise 3.
      int trend = 4;
      // With targetType 0, a previous 70.0 at trend 3 followed by 69.5 gives 2, followed by 70.4
      // gives 4, and followed by 70.0 gives 0.
      if (targetType == 0) {
        if (currentWeight < previousWeight) {
          if (previousPoint.getTrend() == 3 || previousPoint.getTrend() == 2) {
            trend = 2;
          } else {
            trend = 3;
          }
        } else if (!(currentWeight > previousWeight)) {
          trend = 0;
        }
      } else {
        if (currentWeight > previousWeight) {
          if (previousPoint.getTrend() == 3 || previousPoint.getTrend() == 2) {
            trend = 2;
          } else {
            trend = 3;
          }
        } else if (!(currentWeight < previousWeight)) {
          trend = 0;
        }
      }
      currentPoint.setTrend(trend);
    }
    return currentPoint;
  }

  /**
   * Reads the unit from the current user on every call, not from the cached unit field.
   */
  private float convertWeight(float weight, int decimals) {
    return NumberFormatter.formatWeight(
        EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), weight, decimals);
  }

  /**
   * The chart's date number is parsed as yyyyMMdd and turned into unix time for the point.
   */
  private WeightPoint toWeightPoint(WeightChart chart) {
    return new WeightPoint(chart.getWeight(),
        DateUtil.toUnix(DateUtil.parse(String.valueOf(chart.getDateNum()), "yyyyMMdd")), 1);
  }


  private void initView(Context context) {
    // Inflates straight into this LinearLayout, so the card's own children come from the layout.
    View view = LayoutInflater.from(context).inflate(R.layout.roof_card_body_week_report, this);
    holder = new WeekReportHolder(view);
    holder.init();
    this.context = getContext();
    lastWeekDays = -1;

    bindClickListener();

    // The loader does the work on io and delivers on the main thread.
    if (loader == null) {
      loader = Observable.create(new ObservableOnSubscribe<String>() {
        @Override
        public void subscribe(ObservableEmitter<String> e) throws Exception {
          loadWeekData();
        }
      }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    // Registration comes before the first subscribe. An event that arrives before observer is
    // assigned finds it null and is skipped.
    register();
    observer = new WeekReportObserver();

    // The first load and first render both start as soon as the view is constructed.
    loader.subscribe(observer);

    refreshWeekReport();
  }

  /**
   * Its only job is to reset state on the main handler when a load or rebuild completes.
   */
  private class WeekReportObserver extends BaseRxObserver {

    @Override
    public void onComplete() {
      super.onComplete();
      // onComplete may be called directly from the DAO callback, so the reset is posted to the
      // main handler.
      AppManager.getInstance().post(new Runnable() {
        @Override
        public void run() {
          resetState();
        }
      });
    }
  }

  /**
   * Asks the server when to send a week-weight reminder for this chart and schedules alert 4 from
   * the reply.
   */
  private void showWeekWeightAlert(
      int weekDays,
      final WeightChart weightChart) {
    if (weightChart == null) {

      return;
    }

    Logger.d(TAG, "getWeekWeightAlertInfo weightChart : " + weightChart.toString());

    // Days left in the week after the chart's creation day; for example, a day-of-week value of 3
    // gives 4.
    int remainingDays = 7 - DateUtil.getDayOfWeek(weightChart.getCreateTime());

    // The creation time is sent in seconds.
    new WeekReportApi().getWeekWeightAlertInfo((weightChart.getCreateTime().getTime() / 1000), remainingDays, weekDays,
        UserManager.getInstance().getCurrentUser(), weightChart.getBmi())
        .subscribe(new DisposableObserver<JSONObject>() {
          @Override
          public void onError(Throwable e) {
            Logger.d(TAG, "getWeekWeightAlertInfo onError : " + e.getMessage());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onNext(JSONObject o) {
            if (o != null) {
              Logger.d(TAG, "getWeekWeightAlertInfo jsonObject : " + o);

              if (o.containsKey("remainTime") && o.containsKey("remainMsg")) {
                Logger.d(TAG, "getWeekWeightAlertInfo remainTime : " + o.getLong("remainTime"));
                Logger.d(TAG, "getWeekWeightAlertInfo remainMsg : " + o.getString("remainMsg"));

                // Alert 4 is cancelled before the new message is stored, and it is only set again
                // if remainTime, in seconds, is still in the future.
                AlertManager.cancelAlert(context, 4);

                AlertPrefs.setWeekWeightMsg(o.getString("remainMsg"));

                long remainTime = o.getLong("remainTime");
                if (System.currentTimeMillis() < remainTime * 1000) {
                  AlertManager.setAlert(context,
                      remainTime,
                      EnumAlertType.ALERT_WEEK_WEIGHT.getName());
                }
              }
            }
          }
        });
  }

  /**
   * Decides whether a weight change should produce a week-weight reminder.
   */
  private void showWeightAlert(final CourseEventHolder.WeightChangeEvent event) {
    new WeekReportModel().getWeekDays(context,
        new DataCallback<WeekReportModel.WeekDaysInfo>() {
          @Override
          public void onData(WeekReportModel.WeekDaysInfo data) { // 逻辑处理体重了几条数据现在

            final int weightDays = data.days;

            // Only when between 2 and 5 days, inclusive, have been weighed this week.
            if (weightDays >= 2
                && weightDays <= 5) {

              Logger.d(TAG, "handWeekReportWeightAlert weightDays >= 2 and weightDays <= 5");

              // Skipped or full-refresh events never produce this alert.
              if (!event.isSkipAlert() && !event.isRefreshAll()) {

                final WeightChart weightChart = event.getWeightChart();

                if (weightChart == null) {
                  Logger.d(TAG, "weightchart null");
                  return;
                }

                Date createTime = weightChart.getCreateTime();

                // Only charts created today count; charts for other days are logged and ignored.
                if (DateUtil.toDateNum(createTime)
                    != DateUtil.toDateNum(new Date())) {
                  Logger.d(TAG, "not today");
                  return;
                }

                // Today's weight records are queried to find out whether this is the first
                // weigh-in of the day.
                new WeightInfoDao(context, 10,
                    new Object[]{UserManager.getInstance().getCurrentUserId(),
                        DateUtil.toDateNum(new Date())})
                    .asyncQueryAll(WeightInfo.class, new DaoResultCallback() {
                      @Override
                      public void onResult(Object result) {
                        List<WeightInfo> weightInfoList = (List<WeightInfo>) result;
                        // The alert is sent only when today has at most one record. For example,
                        // with 3 weigh-in days a first record today triggers it, while a second
                        // record today (size 2) does not.
                        if (weightInfoList == null || weightInfoList.size() <= 1) {
                          Logger.d(TAG, "list null or size <= 1");
                          showWeekWeightAlert(
                              weightDays,
                              weightChart);
                        }
                      }
                    });
              }
            }
          }
        });
  }
}
