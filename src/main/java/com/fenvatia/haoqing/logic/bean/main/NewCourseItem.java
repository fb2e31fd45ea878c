/*
 * Home-page sport check-in card. It shows a recommended-course slider and today's step and calorie
 * totals, and opens the health punch screen when tapped. onCreateHolder inflates the layout, binds
 * the CourseHolder views, registers on EventBus and wires clicks through onHide, then fills the
 * titles and starts both network refreshes. refreshCourse sends the user's stored weight, or a
 * sex-based default, to CourseApi and sets the slider, title action and lock mask from the
 * returned statuses, while refreshSummary writes the step and burn counts. Many EventBus events
 * re-run one of these two refreshes, and onRelease unregisters and releases the slider. When
 * isGuestUser() is true, the card shows a placeholder image, skips both requests and uses
 * login-confirm clicks.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import card.CardInfo;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;
import com.fenvatia.haoqing.course.CourseApi;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.export.RecipeEvents;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberExtKt;
import com.fenvatia.haoqing.member.export.HaoqingPlusMember;
import com.fenvatia.haoqing.member.plus.PlusMemberLockMaskView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.measure.view.CourseSlideView;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.StringUtils;

import java.util.HashSet;

import logging.Logger;

import plus.PlusEvents;

import repository.MainRepository;

import sport.SportEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：运动打卡
 */
public class NewCourseItem extends AbstractMainCard {

  /**
   * Set from the parent in onCreateHolder before the holder binds its views, because bindViews
   * needs it for the typeface and refreshCourse returns early without it.
   */
  private Context context;

  /**
   * The single holder built in onCreateHolder; asynchronous callbacks and event handlers
   * null-check it before touching views.
   */
  private CourseHolder holder5;

  /**
   * Card data from getItem2(), read for the title and right title without a null check, so the
   * card needs a CardInfo item.
   */
  private CardInfo cardData;

  private VisitorInterceptClickListener clickListener;

  private MainRepository summaryRepo;
  private final int delayMs = 1500;

  private final CustomDate today = new CustomDate();

  /**
   * Holds the value passed to the slider's setNightMode: seeded from DeviceUtils.isNightMode on
   * the top activity and replaced by ConfigChangedEvent.isNightMode().
   */
  private boolean isPlusMember = false;

  /**
   * Created on first need by ensureWeightRecorded and reused afterwards, so repeated taps without
   * a weight share one dialog.
   */
  private ConfirmDialog weightTipDialog = null;

  public NewCourseItem(View itemView) {
    super(itemView);
  }

  @Override
  public int getCardType() {
    return 206;
  }

  @Override
  public int getPriority() {
    // The layout resource id is also the priority value, and it is what onCreateHolder inflates.
    return R.layout.item_main_course_new;
  }

  @Override
  public boolean hasItem() {
    return true;
  }

  /**
   * Registers for EventBus events; the isRegistered guard avoids the exception EventBus throws on
   * a second registration. It also rebinds clicks so the intercept type follows the current guest
   * state. onRelease undoes the registration.
   */
  @Override
  public void onHide() {
    super.onHide();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    bindClickListeners();
  }

  @Override
  public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    // Order matters: context and isPlusMember must be set before bindViews, holder5 before onHide
    // binds clicks, and cardData before refreshSummaryAndBind reads titles.
    context = parent.getContext();
    summaryRepo = new MainRepository();

    isPlusMember = DeviceUtils.isNightMode(ActivityStack.getInstance().getTopActivity());

    View view = LayoutInflater.from(context).inflate(getPriority(), parent, false);
    holder5 = new CourseHolder(view);
    cardData = (CardInfo) getItem2();

    holder5.bindViews();

    onHide();

    refreshSummaryAndBind();
    return holder5;
  }

  /**
   * 刷新Course Slide
   */
  private void refreshCourse() {
    if (context == null || holder5 == null) {
      return;
    }
    // Guests see the placeholder image instead of the slider, and the method returns before any
    // database or network access.
    if (isGuestUser()) {
      if (holder5.slideView != null) {
        holder5.slideView.setVisibility(View.GONE);
      }

      if (holder5.visitorImg != null) {
        holder5.visitorImg.setVisibility(View.VISIBLE);
      }
      return;
    } else {
      if (holder5.slideView != null) {
        holder5.slideView.setVisibility(View.VISIBLE);
      }
      if (holder5.visitorImg != null) {
        holder5.visitorImg.setVisibility(View.GONE);
      }
    }

    // Reads one stored WeightChart for the current user id; a missing row and a stored zero both
    // fall through to the default below.
    WeightChartDBManager manager =
        new WeightChartDBManager(
            context, 4, new Object[] {UserManager.getInstance().getCurrentUser().getUserId()});
    WeightChart weightChart = manager.queryOne(WeightChart.class);
    float weight = 0;
    if (weightChart != null) {
      weight = (float) weightChart.getWeight();
    }

    short sex = UserManager.getInstance().getCurrentUser().getSex();
    // Example: with no stored weight and sex code 1 the request sends 75f, with any other sex code
    // it sends 58f, and a stored 62.5 is sent unchanged.
    if (weight == 0f) {
      if (sex == 1) {
        weight = 75f;
      } else {
        weight = 58f;
      }
    }
    new CourseApi()
        .getRecommendCourses(weight)
        .subscribe(
            new SimpleErrorToastDisposableObserver<HttpResponse<MainCourseRecommendBean>>(context) {

              // Candidate actions for the slider's outer listener, chosen at the end of onNext;
              // each acts only while context is non-null at tap time.
              private void showWeightDialog(boolean isSkip) {
                if (context != null){
                  RecipeVisitorGuard.show(context, false, isSkip);
                }
              }
              private void showWeightDialogDefault() {
                if (context != null){
                  RecipeVisitorGuard.show(context, false, false);
                }
              }

              // Shows the guard with the skip flag set when the argument is true, otherwise
              // switches to punch tab 1; onNext passes isEmptyList here.
              private void showWeightDialogOrPlan(boolean isNoPlanAndTarget) {
                if (context != null){
                  if (isNoPlanAndTarget) {
                    RecipeVisitorGuard.show(context, false, true);
                  } else {
                    EventBus.getDefault().post(new AppEvents.PunchTabEvent(1));
                  }
                }
              }

              @Override
              public void onNext(HttpResponse<MainCourseRecommendBean> response) {
                super.onNext(response);
                // Only a response passing checkIsAskSuccess(false) touches the views.
                if (response.checkIsAskSuccess(false)) {
                  if (holder5 == null || holder5.slideView == null) {
                    return;
                  }

                  int planStatus = response.getData().getPlanStatus();
                  int targetStatus = response.getData().getTargetWeightStatus();
                  // isWeightStatus is planStatus == 1 and isPlanStatus is targetWeightStatus == 1;
                  // the branches below read them in that pairing.
                  boolean isWeightStatus = planStatus == 1;
                  boolean isPlanStatus = targetStatus == 1;
                  boolean isSkipStatus =
                      response.getData().getSkipStatus() == 1;
                  // True only when there are no courses, no plans and the skip status is not 1, so
                  // empty lists with skip status 1 do not count as empty.
                  boolean isEmptyList =
                      (response.getData().getCourses() == null
                              || response.getData().getCourses().size() == 0)
                          && (response.getData().getPlans() == null
                              || response.getData().getPlans().size() == 0)
                          && !isSkipStatus;
                  boolean isNoPlanAndTarget =
                      !isWeightStatus && !isPlanStatus;
                  boolean oldPlusMember =
                      HaoqingPlusMemberExtKt.instance(HaoqingPlusMember.Companion).isPlusMember();
                  // The lock mask shows when the target weight plan type is 2 and the member
                  // helper reports no plus membership.
                  boolean isShowLock =
                      response.getData() != null
                          && response.getData().getTargetWeightPlanType() == 2
                          && !oldPlusMember;
                  holder5.getPlusLockView().setVisibility(isShowLock ? View.VISIBLE : View.GONE);
                  // If neither status is 1, the right title becomes the fixed more-plans label and
                  // a title tap opens punch tab 1. Otherwise the card's right title is kept if
                  // non-empty and the tap opens tab 2, as in refreshSummaryAndBind.
                  if (!isWeightStatus && !isPlanStatus) {
                    holder5.rightTitleTv.setText("更多计划");
                    holder5.titleLayout.setOnClickListener(
                        new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            EventBus.getDefault().post(new AppEvents.PunchTabEvent(1));
                          }
                        });
                  } else {
                    if (StringUtils.isNotEmpty(cardData.getRightTitle())) {
                      holder5.rightTitleTv.setText(cardData.getRightTitle());
                    }
                    holder5.titleLayout.setOnClickListener(
                        new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            EventBus.getDefault().post(new AppEvents.PunchTabEvent(2));
                          }
                        });
                  }
                  holder5.slideView.setData(
                      response.getData(), isEmptyList, isSkipStatus, isNoPlanAndTarget);
                  // Listener by (planStatus, targetStatus): (1,1) shows the guard with the skip
                  // flag, (not 1,1) shows it with both flags false, (1,not 1) goes through
                  // showWeightDialogOrPlan with isEmptyList, and (not 1,not 1) clears the
                  // listener.
                  if (context != null) {
                    if (isPlanStatus && isWeightStatus) {
                      holder5.slideView.setOuterListener(() -> showWeightDialog(isSkipStatus));
                    } else if (!isWeightStatus && isPlanStatus) {
                      holder5.slideView.setOuterListener(() -> showWeightDialogDefault());
                    } else if (isWeightStatus) {
                      holder5.slideView.setOuterListener(() -> showWeightDialogOrPlan(isEmptyList));
                    } else {
                      holder5.slideView.setOuterListener(null);
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
              }
            });
  }

  /**
   * 刷新运动汇总
   */
  private void refreshSummary() {
    // Guests never request the summary, so the step and calorie fields keep their layout text.
    if (isGuestUser()) {
      return;
    }
    summaryRepo
        .getTodaySummary()
        .subscribe(
            new SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(context) {
              @Override
              public void onNext(HttpResponse<TodaySummaryBean> response) {
                super.onNext(response);
                // Only result code 0 with non-null data and an existing holder writes the step
                // count and sport burn, each through String.valueOf.
                if (response != null && response.getResult().getCode() == 0) {
                  TodaySummaryBean bean = response.getData();
                  if (bean != null && holder5 != null && holder5.itemView != null) {
                    holder5.stepTv.setText(String.valueOf(bean.getStepCount()));
                    holder5.calorieTv.setText(String.valueOf(bean.getSportBurn()));
                  }
                }
              }
            });
  }

  private void bindClickListeners() {
    if (holder5 == null) {
      return;
    }

    // Guests get LOGIN_CONFIRM_INTERCEPT and everyone else NOT_INTERCEPT; because onHide re-runs
    // this, the choice follows the latest guest state.
    VisitorInterceptType type = null;
    if (isGuestUser()) {
      type = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
    } else {
      type = VisitorInterceptType.NOT_INTERCEPT;
    }
    clickListener =
        new VisitorInterceptClickListener(type) {
          @Override
          public void onValidClick(View v) {
            handlePunchClick(v);
          }
        };
    // One listener serves both the punch icon and the whole item; handlePunchClick tells them
    // apart by view identity.
    if (holder5.punchIcon != null) {
      holder5.punchIcon.setOnClickListener(clickListener);
    }
    if (holder5.itemView != null) {
      holder5.itemView.setOnClickListener(clickListener);
    }
  }

  /** 设置标题、绑定点击事件并刷新数据 */
  private void refreshSummaryAndBind() {
    // Empty titles leave the layout's text. The title tap opens punch tab 2 until a course
    // response with neither status at 1 switches it to tab 1.
    if (StringUtils.isNotEmpty(cardData.getTitle())) {
      holder5.titleTv.setText(cardData.getTitle());
    }
    if (StringUtils.isNotEmpty(cardData.getRightTitle())) {
      holder5.rightTitleTv.setText(cardData.getRightTitle());
    }
      holder5.titleLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            EventBus.getDefault().post(new AppEvents.PunchTabEvent(2));
          }
        });
    // Courses are requested before the summary; both return early for guests.
    refreshCourse();
    refreshSummary();
  }

  @Override
  public void onRelease() {
    super.onRelease();
    // Pairs with the registration in onHide so a released card stops receiving events.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (holder5 != null && holder5.slideView != null) {
      holder5.slideView.release();
    }
  }

  /**
   * An inner class, so bindViews and setPlusMemberState can read context and write isPlusMember on
   * the card directly.
   */
  private class CourseHolder extends RecyclerView.ViewHolder {

    public ImageView punchIcon;
    public CourseSlideView slideView;
    public View titleLayout;
    public TextView titleTv;
    public TextView rightTitleTv;
    public TextView stepTv;
    public TextView calorieTv;
    public ImageDraweeView visitorImg;
    private PlusMemberLockMaskView plusLockView;

    CourseHolder(View itemView) {
      super(itemView);
    }

    public PlusMemberLockMaskView getPlusLockView() {
      return plusLockView;
    }

    public void bindViews() {
      punchIcon = itemView.findViewById(R.id.iv_punch_clock);
      slideView = itemView.findViewById(R.id.slideview);
      stepTv = itemView.findViewById(R.id.tv_sport_step);
      stepTv.setTypeface(FontUtils.getTypeface(context));
      calorieTv = itemView.findViewById(R.id.tv_sport_calorie);
      calorieTv.setTypeface(FontUtils.getTypeface(context));
      titleLayout = itemView.findViewById(R.id.item_title_layout);
      titleTv = itemView.findViewById(R.id.id_title_tv);
      rightTitleTv = itemView.findViewById(R.id.id_title_right_tv);
      // The title's bottom line is hidden but keeps its space, since INVISIBLE still takes part in
      // layout.
      itemView.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);

      visitorImg = itemView.findViewById(R.id.def_visitor_img);
      visitorImg.loadResource(R.drawable.home_sport_card_set_plan_img_woman);

      plusLockView = itemView.findViewById(R.id.plus_member_lock_mask_view);
      if (slideView!=null){
        slideView.setNightMode(isPlusMember);
      }
    }

    /**
     * Reapplies the current isPlusMember value to the slider without changing it.
     */
    public void refreshSlide() {
      if (slideView != null) {
        slideView.setNightMode(isPlusMember);
      }
    }

    /**
     * Stores the flag on the outer card as well, so a later refreshSlide reapplies the same value.
     */
    public void setPlusMemberState(boolean isHaoqingPlusMember) {
      isPlusMember = isHaoqingPlusMember;
      if (slideView != null) {
        slideView.setNightMode(isPlusMember);
      }
    }
  }

  /**
   * 打卡图标点击事件
   */
  private void handlePunchClick(View v) {
    final Activity curActivity = ActivityStack.getInstance().getTopActivity();
    if (curActivity == null || curActivity.isFinishing()) {
      return;
    }
    // The punch icon opens the punch home with the extra argument 104, and the rest of the card
    // opens it without that argument; both need a recorded weight and log the same card-click
    // name.
    if (v == holder5.punchIcon) {
      if (ensureWeightRecorded()) {
        HealthPunchHomeActivity.to(context, 1, 104);
        SensorsTracker.getInstance().trackCardClick("运动打卡");
      }
    } else if (v == holder5.itemView) {
      if (ensureWeightRecorded()) {
        HealthPunchHomeActivity.to(context, 1);
        SensorsTracker.getInstance().trackCardClick("运动打卡");
      }
    }
  }

  /**
   * 打卡前确保当前账号已记录体重： - 获取到当前 Activity； - 无效则不处理； - 已记录体重直接返回 true； - 未记录体重弹窗提示并返回 false。
   */
  private boolean ensureWeightRecorded() {
    final Activity curActivity = ActivityStack.getInstance().getTopActivity();
    if (curActivity == null || curActivity.isFinishing()) {
      return false;
    }

    WeightBaseService weightBaseService = new WeightBaseService(curActivity);
    WeightChart todayChart = weightBaseService.getLatestWeight(getCurrentUserId());
    if (todayChart == null) {
      // Built once against the top activity current at that moment and kept for later taps.
      if (weightTipDialog == null) {
        weightTipDialog =
            new ConfirmDialog(
                curActivity,
                curActivity.getString(R.string.hint_input_weight_tip_title),
                curActivity.getResources().getString(R.string.hint_input_weight_tip_content));
        weightTipDialog
            .setPositiveButton(
                curActivity.getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    weightTipDialog.dismiss();
                  }
                })
            .setCancelOutside(false);
      }
      // The isShowing check stops a second show while the dialog is open, and isFinishing avoids
      // showing it on a closing activity.
      if (weightTipDialog != null
          && !weightTipDialog.isShowing()
          && !curActivity.isFinishing()) {
        weightTipDialog.show();
      }
      return false;
    }
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnStepStateRefresh(LogicEvents.StepStateEvent stepStateEvent) {
    // Only step-state events of type 200 refresh the summary.
    if (stepStateEvent.getType() == 200) {
      if (today == null) {
        return;
      }
      Logger.debug("step", "4.OnStepStateRefresh OnStepStateRefresh！！");
      refreshSummary();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAIRefreshModule(AppEvents.AiRefreshEvent eventBusCarrier) {
    // The else-if chain acts on one type per event: a set holding both 4 and 5 refreshes only the
    // summary, and 7 is handled only when neither 4 nor 5 is present.
    HashSet<Integer> types = eventBusCarrier.getTypes();
    if (types.contains(4)) {
      Logger.info("AI 页面退出， 运动打卡 刷新运动打卡模块-运动汇总数据");
      refreshSummary();
    } else if (types.contains(5)) {
      Logger.info("AI 页面退出， 体重目标变更 刷新运动打卡模块-运动推荐数据");
      refreshCourse();
    } else if (types.contains(7)) {
      Logger.info("AI 页面退出， 运动计划变更 刷新运动打卡模块-运动推荐数据");
      refreshCourse();
    }
  }

  /**
   * These recipe, plan, target and plus-status handlers all re-request the recommended courses on
   * the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecipeStateChange(RecipeEvents.AiCustomRecipeEvent aiCustomRecipeEvent) {
    refreshCourse();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSportPlanStateChange(AppEvents.SportPlanStateEvent sportPlanStateBus) {
    refreshCourse();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSportPlanStateChange(HealthEvents.HealthPlanStateEvent sportPlanStateBus) {
    refreshCourse();
  }

  /**
   * These three calorie and daily handlers use EventBus's default posting thread, so
   * refreshSummary starts on whatever thread posted the event.
   */
  @Subscribe(sticky = false)
  public void onPunchCaloriesChangeEvent(HealthEvents.DietPunchEvent event) {
    refreshSummary();
  }

  @Subscribe(sticky = false)
  public void onSportCaloriesChangeEvent(SportEvents.SportCaloriesChangeEvent event) {
    refreshSummary();
  }

  @Subscribe(sticky = false)
  public void onDailyBeanEvent(EmsExportEventBusIds.DailyBeanEvent event) {
    refreshSummary();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTargetStateChange(LogicEvents.NewTargetStatusEvent sportPlanStateBus) {
    refreshCourse();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHaoqingPlusStatusDataUpdateEvent(PlusEvents.HaoqingPlusStatusEvent event) {
    refreshCourse();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onConfigChanged(CollectEvents.ConfigChangedEvent event) {
    // The event's night-mode flag feeds isPlusMember through updatePlusState; nothing happens
    // before the holder exists.
    updatePlusState(event.isNightMode());
  }

  private void updatePlusState(boolean isPlus) {
    if (holder5 != null) {
      holder5.setPlusMemberState(isPlus);
    }
  }
}
