/*
 * Runs a three-step weight-goal flow inside one fragment container: a set step, a time step and a
 * preview step, tracked by currentStep and shown on the horizontal progress bar. onCreate loads
 * the user's last plan and picks the first screen: the preview in change mode, the set fragment
 * otherwise, or an empty layout when no weight record exists. Fragments call back through
 * stepListener to move forward or submit, and onBackPressed moves currentStep back. A submit goes
 * to saveTarget or changeTarget; each stores the server reply locally, reports tracking data,
 * opens the target home screen and finishes.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.HttpSubscriber;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.base.common.CommonEvents;
import com.fenvatia.scale.common.log.LogUtils;
import com.fenvatia.scale.db.BodyDataDbHelper;
import com.fenvatia.scale.db.BodyIndexCalculator;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.sensors.SensorsHelper;
import com.fenvatia.scale.prefs.UserSettings;
import app.registry.ServiceRegistry;
import com.fenvatia.scale.ui.activity.medal.utils.MedalUtils;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetType;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDbHelper;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRequest;
import com.fenvatia.scale.ui.activity.newtarge.help.PlanCalcUtils;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetHomeActivity;
import com.fenvatia.scale.ui.activity.newtarge.widget.HorizontalProgressBar;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.haoqing.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：目标设置页
 */

public class NewTragetSetActivity extends BaseMVPActivity {

  /**
   * Intent extra keys; startActivity(context, fromType, fromSource) writes them and onCreate reads
   * them back.
   */
  public static final String KEY_FROM_SOURCE = "fromSource";

  public static final String KEY_FROM_TYPE = "fromType";

  //  设置目标页
  public static final int FROM_TYPE_SET = 0;
  //  修改目标页
  public static final int FROM_TYPE_CHANGE = 1;
  //  坚持当前计划页
  public static final int FROM_TYPE_KEEP = 2;

  @BindView(R.id.target_no_weight)
  LinearLayout mNoVelroNoLayout;

  @BindView(R.id.user_target_fragment)
  FrameLayout mTargetSetLayout;
  @BindView(R.id.title_view)
  CustomTitleView titleView;

  @BindView(R.id.target_horizontal_progressBar)
  HorizontalProgressBar progressBar;

  /**
   * Created only when their step is reached; timeFragment stays null when the flow starts at the
   * preview, and onBackPressed then finishes instead of popping.
   */
  private NewTargetTimeFragment timeFragment;
  private NewTargetSetFragment setFragment;
  private NewTargetPreviewFragment previewFragment;

  /**
   * Rebuilt by initFragmentTransaction before each use because a transaction can be committed only
   * once; setSlideAnimation must run after that call and before hide/add so the animations apply
   * to those operations.
   */
  private FragmentTransaction fragmentTransaction;

  /**
   * Step indexes are also passed to progressBar.setTabSelected, so they must stay 0, 1 and 2 in
   * tab order.
   */
  private final int STEP_SET = 0;
  private final int STEP_TIME = 1;
  private final int STEP_PREVIEW = 2;
  private int currentStep = STEP_SET;
  /**
   * Never null once onCreate has run, because a missing or non-zero-status plan is replaced by an
   * empty bean.
   */
  private NewTargetBean lastTarget = null;
  public int fromType;
  /**
   * Written only through stepListener.setKeepOldPlan and cleared when backing out of the preview;
   * reportTargetSensors uses it to choose between two labels.
   */
  private boolean keepOldPlan = false;
  /**
   * Stays true once set for the life of the activity.
   */
  private boolean weightChanged = false;
  /**
   * Stays 0 when no weight chart exists, so any nonzero entered weight then counts as a change.
   */
  private float initialWeight = 0f;
  /**
   * Kept as the default when the intent has no source extra; its enter mode goes into
   * trackSetPlan.
   */
  private NewTargetSetSourceEnum fromSource = NewTargetSetSourceEnum.WEIGHT_TARGET;

  /**
   * The null check covers a call made while the view is not bound; the first call makes the bar
   * visible, and each call selects the tab for currentStep.
   */
  private void refreshProgress() {
    if (progressBar == null) {
      return;
    }
    if (progressBar.getVisibility() != View.VISIBLE) {
      progressBar.setVisibility(View.VISIBLE);
    }
    progressBar.setTabSelected(currentStep);
  }

  /**
   * Overload that defaults the source to WEIGHT_TARGET.
   */
  public static void startActivity(Context context, int fromType) {
    startActivity(context, fromType, NewTargetSetSourceEnum.WEIGHT_TARGET);
  }

  @Override
  public void onBackPressed() {
    // Each branch undoes one forward step; the set step has nothing before it, so it finishes and
    // returns before the decrement.
    switch (currentStep) {
      case STEP_TIME:
        // Without a fragment manager nothing can be popped, so the activity closes.
        if (timeFragment == null || timeFragment.getFragmentManager() == null) {
          finish();
        } else {
          timeFragment.getFragmentManager().j();
        }
        break;
      case STEP_PREVIEW:
        // A null timeFragment means the flow began at the preview (change mode), so back leaves
        // the screen.
        if (timeFragment == null) {
          finish();
        } else {
          // Clears the keep-plan choice made on the preview so that a later forward pass starts
          // without it.
          stepListener.setKeepOldPlan(false);
          if (previewFragment == null || previewFragment.getFragmentManager() == null) {
            finish();
          } else {
            previewFragment.getFragmentManager().j();
          }
        }
        break;
      case STEP_SET:
        finish();
        return;
      default:
        break;
    }
    // Runs for the time and preview cases, including when finish() was called, so the step index
    // drops by one after a pop.
    currentStep--;
    refreshProgress();
  }

  @Subscribe
  public void onClickInputWeightSuccess(CommonEvents.InputWeightSuccessEvent event) {
    // Compares against the weight recorded at onCreate; for example, 0 stored and 65.2 entered
    // marks a change.
    if (event.getWeightData() != null && initialWeight != event.getWeightData().getWeight()) {
      weightChanged = true;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_set_target_new;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Loads the newest stored plan for the current user; only status 0 is kept as the previous
    // plan.
    NewTargetBean lastPlan = new NewTargetDbHelper(this, 0,
        new Object[]{UserManager.getInstance().getUserId()}).queryLast(NewTargetBean.class);
    if (lastPlan == null || lastPlan.getStatus() != 0) {
      lastPlan = new NewTargetBean();
    }
    lastTarget = lastPlan;
    StatusBarUtil.setDarkMode(this, true);
    // With no extra the screen behaves as change mode and opens straight on the preview.
    fromType = getIntent().getIntExtra(KEY_FROM_TYPE, FROM_TYPE_CHANGE);
    if (getIntent().hasExtra(KEY_FROM_SOURCE)) {
      fromSource = (NewTargetSetSourceEnum) getIntent().getSerializableExtra(KEY_FROM_SOURCE);
    }

    titleView.setBackOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
          onBackPressed();
        }
      }
    });

    BodyDataDbHelper bodyDataDbHelper = new BodyDataDbHelper(this);
    WeightChart dbWeightChart = bodyDataDbHelper.queryWeightChart(UserManager.getInstance().getUserId());
    // With no weight record no fragment is added and currentStep stays at STEP_SET.
    if (dbWeightChart == null) {
      mNoVelroNoLayout.setVisibility(View.VISIBLE);
      mTargetSetLayout.setVisibility(View.GONE);
    } else {
      mNoVelroNoLayout.setVisibility(View.GONE);
      mTargetSetLayout.setVisibility(View.VISIBLE);

      // Change mode skips set and time and lands on the preview; refreshProgress is not called, so
      // the bar keeps its layout visibility.
      if (fromType == FROM_TYPE_CHANGE) {
        previewFragment = new NewTargetPreviewFragment();
        previewFragment.setPreviewData(true, false, stepListener, lastPlan);
        // 移到计划预测页面
        initFragmentTransaction();
        fragmentTransaction.add(R.id.user_target_fragment, previewFragment).addToBackStack((String) null)
            .commit();
        currentStep = STEP_PREVIEW;
      } else {
        setFragment = new NewTargetSetFragment();
        setFragment.setTargetData(lastPlan, stepListener);
        initFragmentTransaction();
        fragmentTransaction.add(R.id.user_target_fragment, setFragment).addToBackStack((String) null)
            .commit();
        currentStep = STEP_SET;
        refreshProgress();
      }
      // Baseline for onClickInputWeightSuccess.
      initialWeight = dbWeightChart.getWeight();
    }

    if (!EventBus.getDefault().b(this)) {
      EventBus.getDefault().e(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (EventBus.getDefault().b(this)) {
      EventBus.getDefault().g(this);
    }
  }

  TargetStepListener stepListener = new TargetStepListener() {
    // Local copy of the keep choice, passed to the preview fragment built at the time step;
    // setKeepOldPlan keeps it equal to the activity field.
    boolean keepPlan = false;

    @Override
    public void setKeepOldPlan(boolean isKeepPlan) {
      this.keepPlan = isKeepPlan;
      keepOldPlan = isKeepPlan;
    }

    @Override
    public void onStepAdvance(NewTargetBean newTargetBean) {
      // 已有计划时，标题改为调整体重目标
      if (newTargetBean.getPlanId() != 0) {
        titleView.setTitleText("调整体重目标");
      }

      // Uses currentStep as it was before this call: set adds the time fragment, time adds the
      // preview, and preview adds a new set fragment only for an existing plan (planId not 0);
      // each hides the previous fragment and goes on the back stack.
      switch (currentStep) {
        case STEP_SET:
          timeFragment = new NewTargetTimeFragment();
          timeFragment.setPlanData(newTargetBean, stepListener);
          initFragmentTransaction();
          setSlideAnimation();
          fragmentTransaction.hide(setFragment);
          fragmentTransaction.add(R.id.user_target_fragment, timeFragment).addToBackStack((String) null)
              .commit();
          break;
        case STEP_TIME:
          previewFragment = new NewTargetPreviewFragment();
          previewFragment.setPreviewData(false, keepPlan, stepListener, newTargetBean);
          initFragmentTransaction();
          setSlideAnimation();
          fragmentTransaction.hide(timeFragment);
          fragmentTransaction.add(R.id.user_target_fragment, previewFragment).addToBackStack((String) null)
              .commit();
          break;
        case STEP_PREVIEW:
          // 已有计划时回到设置页
          if (newTargetBean.getPlanId() != 0) {
            setFragment = new NewTargetSetFragment();
            setFragment.setTargetData(newTargetBean, stepListener);
            initFragmentTransaction();
            setSlideAnimation();
            fragmentTransaction.hide(previewFragment);
            fragmentTransaction.add(R.id.user_target_fragment, setFragment).addToBackStack((String) null)
                .commit();
          }
          break;
        default:
          break;
      }
      // Preview wraps back to STEP_SET even when planId is 0 and no fragment was added; after the
      // wrap a back press at STEP_SET finishes the activity.
      if (currentStep == STEP_PREVIEW) {
        currentStep = STEP_SET;
      } else {
        currentStep++;
      }
      refreshProgress();
    }

    @Override
    public void onSubmit(NewTargetBean newTargetBean) {
      // A new plan (planId 0) or type 2 goes to the save call; an existing plan of type 0 or 1
      // goes to the change call.
      if (newTargetBean.getPlanId() == 0 || newTargetBean.getTargetType() == 2) {
        // 提交保存计划接口
        saveTarget(newTargetBean);
      } else {
        // 开启新的计划接口
        changeTarget(newTargetBean);
      }
    }
  };

  public interface TargetStepListener {
    void setKeepOldPlan(boolean isKeep);

    void onStepAdvance(NewTargetBean newTargetBean);

    void onSubmit(NewTargetBean newTargetBean);
  }

  private void saveTarget(NewTargetBean newTargetBean) {
    // Sent to the server as 0 only for the plain set entry and 1 for the change and keep entries.
    int isForceCreate = fromType == FROM_TYPE_SET ? 0 : 1;
    LogUtils.debug("mira", "newTarget isForceCreate  " + isForceCreate + " newTargetBean= " + newTargetBean);
    showLoadDialog(true);
    LogUtils.debug("mira", " NewTragetSetActivity saveTarget " );

    NewTargetRequest newTargetRequest = new NewTargetRequest();
    newTargetRequest.saveTarget(isForceCreate, newTargetBean)
        .subscribe(new HttpSubscriber<HttpResponse<NewTargetBean>>(this) {
          @Override
          public void onNext(HttpResponse<NewTargetBean> response) {
            hideLoadDialog();

            LogUtils.debug("mira", " NewTragetSetActivity saveTarget onNext " + response.toString());
            if (response == null || response.getData() == null) {
              return;
            }
            MedalUtils medalUtils = new MedalUtils();
            medalUtils.checkMedal(6);

            // Stores the server copy locally; the returned bean is what tracking and the goal
            // profile use.
            NewTargetBean newTargetBean = newTargetRequest.saveLocal(NewTragetSetActivity.this, response.getData());
            if (newTargetBean != null) {
              try {
                JSONObject jsonObject = new JSONObject();
                // Maps target types 0, 1 and 2 to a profile value; other types leave the JSON
                // object empty.
                if (newTargetBean.getTargetType() == 0) {
                  jsonObject.put("fitness_goal", "增肌");
                } else if (newTargetBean.getTargetType() == 1) {
                  jsonObject.put("fitness_goal", "减脂");
                } else if (newTargetBean.getTargetType() == 2) {
                  jsonObject.put("fitness_goal", "维持");
                }
                SensorsHelper.getInstance().setProfile(jsonObject);
              } catch (JSONException e) {
                e.printStackTrace();
              }

              reportTargetSensors(newTargetBean, false);
            }

            // The flag and the goal-change event happen only the first time a target is saved.
            if (!UserSettings.isTargetSet()) {
              UserSettings.setTargetSet(true);
              EventBus.getDefault().c(new CommonEvents.FitnessGoalChangeEvent());
            }

            IntegralTaskHelper.completeTask(NewTragetSetActivity.this, EnumIntegralTask.TASK_SET_WEIGHT_TARGET);

            EventBus.getDefault().c(new CommonEvents.PlanChangeEvent(CommonEvents.PlanChangeEvent.TYPE_CHANGED));
            // lastTarget is set in onCreate and is not null here, so this is true for every entry
            // except FROM_TYPE_SET.
            boolean isFromPlan = fromType != FROM_TYPE_SET && lastTarget != null;

            NewTargetHomeActivity.start(NewTragetSetActivity.this,
                NewTargetDetailActivity.FORM_SET_PLAN, isFromPlan);
            // Clears the shared target-update flag after a successful save.
            saveIsUpdateTarget(false);
            finish();
          }

          @Override
          public void onComplete() {
            hideLoadDialog();
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            hideLoadDialog();
          }
        });

  }

  private void changeTarget(NewTargetBean newTargetBean) {
    showLoadDialog(false);
    LogUtils.debug("mira", " NewTragetSetActivity changeTarget ");
    NewTargetRequest newTargetRequest = new NewTargetRequest();
    newTargetRequest.changeTarget(newTargetBean)
        .subscribe(new HttpSubscriber<HttpResponse<NewTargetBean>>(this) {
          @Override
          public void onNext(HttpResponse<NewTargetBean> response) {
            LogUtils.debug("mira", " NewTragetSetActivity changeTarget onNext " + response.toString());
            // This handler does not hide the loading dialog; onComplete or onError does.
            if (response == null || response.getData() == null) {
              return;
            }
            NewTargetBean newTargetBean = newTargetRequest.saveLocal(NewTragetSetActivity.this, response.getData());
            if (newTargetBean != null) {
              reportTargetSensors(newTargetBean, true);
            }

            // Opened with the change-plan origin and no isFromPlan flag, unlike saveTarget.
            NewTargetHomeActivity.start(NewTragetSetActivity.this, NewTargetDetailActivity.FORM_CHANGE_PLAN);
            EventBus.getDefault().c(new CommonEvents.PlanChangeEvent(CommonEvents.PlanChangeEvent.TYPE_CHANGED));
            finish();
          }

          @Override
          public void onComplete() {
            hideLoadDialog();
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            hideLoadDialog();
          }
        });
  }

  /**
   * Enter/exit animations for forward adds and for the reverse motion when the back stack pops.
   */
  private void setSlideAnimation() {
    fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in,
        R.anim.slide_right_out);
  }

  private void initFragmentTransaction() {
    fragmentTransaction = getSupportFragmentManager().beginTransaction();
  }

  /**
   * Writes both extras that onCreate reads; fromSource is sent as a Serializable.
   */
  public static void startActivity(Context context, int fromType,
      NewTargetSetSourceEnum fromSource) {
    Intent intent = new Intent(context, NewTragetSetActivity.class);
    intent.putExtra(KEY_FROM_TYPE, fromType);
    intent.putExtra(KEY_FROM_SOURCE, fromSource);
    context.startActivity(intent);
  }

  // 当前BMI与体重的推算值是否等于取整后的目标体重
  private boolean isBmiIndexMatch(float endWeightResponse) {
    BodyDataDbHelper bodyDataDbHelper = new BodyDataDbHelper(this);
    WeightChart dbWeightChart = bodyDataDbHelper.queryWeightChart(UserManager.getInstance().getUserId());
    if (dbWeightChart == null) {
      return false;
    }
    // Both weights pass through DensityUtils.convertWeight, so the BMI-based value and the target
    // are compared in the same unit, with the target cut to an int by NumberUtils.toInt.
    float bmi = dbWeightChart.getBmi();
    float currentWeight = DensityUtils.convertWeight(dbWeightChart.getWeight());
    float targetWeight = DensityUtils.convertWeight(endWeightResponse);
    return PlanCalcUtils.calcByBmi(bmi, currentWeight) == NumberUtils.toInt(targetWeight);
  }

  private void saveIsUpdateTarget(boolean isUpdate) {
    // Stored in the target update config held by ServiceRegistry.
    ServiceRegistry.getInstance().getTargetUpdateConfig().setValue(Boolean.valueOf(isUpdate));
  }

  /**
   * newPlan is true only from changeTarget; saveTarget passes false and then chooses by fromType
   * between a set-plan event and a change-plan event.
   */
  private void reportTargetSensors(NewTargetBean newTargetBean, boolean newPlan) {
    if (newTargetBean == null) {
      return;
    }
    // Goal text for the new plan, taken from its target type.
    String goal = NewTargetType.getNewTargetType(newTargetBean.getTargetType()).getTargetTypeStr();

    UserBase userBase = UserManager.getInstance().getUserBase();
    BodyDataDbHelper bodyDataDbHelper = new BodyDataDbHelper(NewTragetSetActivity.this);
    WeightInfo dbWeightInfo = bodyDataDbHelper.queryWeightInfo(userBase.getUserId());
    // Both stay at the placeholder when the user has no stored weight info; the fat label is also
    // left as is when fat is 0 or less.
    String startIndex = "无", fatIndex = "无";
    if (dbWeightInfo != null) {
      BodyIndexCalculator bodyIndexCalculator = new BodyIndexCalculator(dbWeightInfo, userBase);
      startIndex = bodyIndexCalculator.getBodyIndex().getIndexBmiName();
      if (dbWeightInfo.getFat() > 0) {
        fatIndex = bodyIndexCalculator.getBodyIndex().getIndexFatName();
      }
    }
    if (newPlan) {
      if (lastTarget == null) {
        return;
      }
      SensorsHelper.getInstance().trackChangePlan(newTargetBean.getPlanId() + "",
          keepOldPlan ? "开启新计划" : "延续旧计划",
          lastTarget.getTargetType() == (newTargetBean.getTargetType()), goal);
    } else {
      if (fromType == FROM_TYPE_SET) {
        // 设置计划
        int days = DateUtil.daysBetween(newTargetBean.getPlanStartDate(),
            newTargetBean.getPlanEndDate()) + 1;
        // Days count both ends; a plan that starts and ends on the same day gives 0 + 1 = 1.
        SensorsHelper.getInstance().trackSetPlan(newTargetBean.getPlanId() + "",
            goal,
            NumberUtils.formatWeight(EnumWeightUnit.UNIT_JING, newTargetBean.getPlanEndWeight(), 1),
            days, isBmiIndexMatch(newTargetBean.getPlanEndWeight()),
            isDueOnDate(newTargetBean.getStartWeight(), newTargetBean.getPlanEndWeight(), newTargetBean.getPlanEndDate()),
            startIndex, fatIndex, weightChanged, fromSource.getEnterMode());
      } else {
        // 重新设置计划
        if (lastTarget == null) {
          return;
        }
        SensorsHelper.getInstance().trackChangePlan(newTargetBean.getPlanId() + "",
            keepOldPlan ? "开启新计划" : "延续旧计划",
            lastTarget.getTargetType() == (newTargetBean.getTargetType()), goal);

        // Progress of the old plan stays 0 for target type 2; otherwise it is a percentage in the
        // direction of that plan.
        int progressInt = 0;
        if (lastTarget.getTargetType() != 2) {
          // 实际起始体重 减去 当前体重  除以  实际起始体重 减去 目标体重
          boolean isDecrease = lastTarget.getTargetType() == 1;
          float startWeight = DensityUtils.convertWeight(lastTarget.getStartWeight());
          float currentWeight = DensityUtils.convertWeight(lastTarget.getCurrWeight());
          float targetWeight = DensityUtils.convertWeight(lastTarget.getPlanEndWeight());

          // Example for a loss plan: start 80, current 75, target 70 gives (80-75)/(80-70)*100 =
          // 50; a gain during a loss plan gives a negative value that the clamp turns into 0.
          float currentProgress = NumberUtils.round(
              isDecrease ? ((startWeight - currentWeight) / (startWeight - targetWeight)) * 100
                  : ((currentWeight - startWeight) / (targetWeight - startWeight)) * 100, 3);
          int currentProgressInt = NumberUtils.toInt(currentProgress);
          // Clamped to the range 0 to 100 before reporting.
          progressInt = currentProgressInt > 100 ? 100 : (currentProgressInt > 0 ? currentProgressInt : 0);
        }

        // Reports the end of the old plan with its progress and its own target type text.
        SensorsHelper.getInstance().trackEndPlan(newTargetBean.getPlanId() + "",
            "调整计划开启新计划结束", progressInt, NewTargetType.getNewTargetType(lastTarget.getTargetType()).getTargetTypeStr());

      }
    }
  }

  // 判断计划截止日期是否符合达标
  private boolean isDueOnDate(float startWeight, float endWeight, int endDate) {
    // W is the weight to move in either direction and Wd a fixed 0.3 per week; the date is today's
    // start plus roundUp(W / 0.3) * 7 - 1 days.
    float W = Math.abs(startWeight - endWeight);
    float Wd = 0.3f;
    Date today = new Date();
    // Example: start 70, end 68.5 gives W 1.5, about 5 weeks, so 34 days after today; endDate must
    // equal that int value exactly to return true.
    int endDayInt = DateUtil.addDays(NumberUtils.roundUp(W / Wd) * 7 - 1,
        DateUtil.getDayStart(today));
    return endDate == endDayInt;
  }
}
