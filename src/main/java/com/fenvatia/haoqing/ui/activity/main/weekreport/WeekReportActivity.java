/*
 * Shows one weekly health report, passed in as the "data" intent extra, and lets the user share it
 * as an image. onCreate reads the report, binds every view in initView, then hands the report to
 * the presenter. The presenter fills the screen back through the WeekReportView setters, and
 * showAds fills the horizontal recommendation list. Tapping share builds a separate
 * ShareWeekReportView off screen, waits 200 ms, measures and captures it to a bitmap, and opens a
 * share sheet on the top activity. onDestroy logs the report and passes it to the score component.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locator.ScoreApi;
import app.logging.FileLogger;
import app.report3.WeekReportListener;
import app.share2.ShareLauncher;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util2.ShareImageUtil;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.date.DensityUtils;
import app.date.StringUtil;

import weekreport.RecommendAdapter;
import weekreport.WeekReportIntroductionDialog;
import weekreport.WeekReportPresenter;
import weekreport.WeekReportView;

import com.umeng.socialize.media.UMImage;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ActivityWeekReportBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ShareWeekReportView;
import com.fenvatia.haoqing.ui.view.WrapContentDraweeView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Implements WeekReportView so the presenter can push values into the views bound here; every view
 * field stays null until initView runs.
 */
public class WeekReportActivity extends BaseMVPViewBindingActivity<WeekReportPresenter, ActivityWeekReportBinding>
    implements WeekReportView {

  public CustomTitleView titleView;    //头部

  /*头部*/
  public ImageView shareView;    //分享命令
  public ImageView finishView;      //关闭按钮
  public LinearLayout saveView;      //保存按钮

  /*报告头部基础信息*/
  public ImageDraweeView detailBgView;    //详情背景图片
  public AvatarView userAvatarView;        //用户头像
  public TextView nameView;            //用户昵称
  public TextView dateView;        //报告日期
  public TextView periodView;        //期数
  public ImageView periodDivideView;    //分割线
  public TextView periodDescView;    //期数提示语
  public LinearLayout weekReportLayout;//整个周报布局

  /*体重分析*/
  public WeekReportWeightChartView weightChartView; //体重曲线
  public WeekReportWeightChartView muscleChartView; //肌肉曲线
  public WeekReportWeightChartView fatChartView;    //脂肪曲线
  public WrapContentDraweeView weightChangeArrowView; //体重转变箭头
  public TextView weightChangeView;    //体重转变数据
  public WrapContentDraweeView muscleChangeArrowView; //肌肉转变箭头
  public TextView muscleChangeView;    //肌肉转变数据
  public WrapContentDraweeView fatChangeArrowView; //脂肪转变箭头
  public TextView fatChangeView;    //脂肪转变数据
  public TextView weightChangeDescView; //体重分析文字
  public ImageView periodIntroductionView; //周期说明
  /**
   * bmi分析
   */
  public WeekReportBmiChartView bmiChartView;//bmi图表
  public WeekReportBmiChartView fatRateChartView;    //体脂率图表
  public TextView bmiDescView; //bmi分析文字

  /*系统建议*/
  public TextView suggestDescView;
  public ImageView suggestIconView;
  public RelativeLayout suggestBgLayout;

  /**
   * 身体成分
   **/
  public TextView componentDescView;
  public TextView componentLeftDayView;
  public TextView componentRightDayView;

  /**
   * Each component row pairs a left and a right value with an arrow between them; the left and
   * right values line up with componentLeftDayView and componentRightDayView.
   */
  public WeekReportComponentNumberView waterLeftView;
  public WeekReportComponentNumberView waterRightView;
  public ImageDraweeView waterArrowView;

  public WeekReportComponentNumberView proteinLeftView;
  public WeekReportComponentNumberView proteinRightView;
  public ImageDraweeView proteinArrowView;

  public WeekReportComponentNumberView fatLeftView;
  public WeekReportComponentNumberView fatRightView;
  public ImageDraweeView fatArrowView;

  public WeekReportComponentNumberView bmrLeftView;
  public WeekReportComponentNumberView bmrRightView;
  public ImageDraweeView bmrArrowView;

  public WeekReportIndicatorView indicatorView; //营销简报指引
  public RecyclerView adsRecyclerView;//营销位

  /*数据处理*/
  public WeekReportPresenter presenter;
  /**
   * Read once in onCreate and then used by the ads adapter type, the period dialog, the share
   * image and onDestroy, so it must be non-null for the activity's lifetime.
   */
  public WeekReportTable reportTable;//周报数据

  public RecommendAdapter adsAdapter;  //营销位适配器

  /**
   * Stays null until showAds succeeds, so a share started before recommendations arrive builds the
   * image with a null bean.
   */
  public YouzanRecommendBean recommendBean;//营销位数据

  /**
   * The report travels as the "data" extra, the same key onCreate reads, so its type must be
   * Serializable or Parcelable for putExtra to accept it.
   */
  public static void goActivity(Context context, WeekReportTable reportTable) {
    Intent intent = new Intent(context, WeekReportActivity.class);
    intent.putExtra("data", reportTable);
    context.startActivity(intent);
  }

  /**
   * Must run after reportTable is assigned, because the ads adapter type is taken from
   * reportTable.getPeriodType() near the end.
   */
  private void initView() {
    //Title头部
    titleView = getBinding().title;
    // The share icon id comes from this app's R, while the close and save ids come from
    // com.fenvatia.scale.R, so the title layout must contain both.
    shareView = titleView.findViewById(R.id.share_iv);
    finishView = titleView.findViewById(com.fenvatia.scale.R.id.imgFinish);
    saveView = titleView.findViewById(com.fenvatia.scale.R.id.imgSave);

    //基础数据头部
    detailBgView = getBinding().detailBgIv;
    userAvatarView = getBinding().userImg;
    nameView = getBinding().nameTv;
    dateView = getBinding().dateTv;
    periodView = getBinding().periodTv;
    periodDivideView = getBinding().periodDivideView;
    periodDescView = getBinding().periodDescTv;
    weekReportLayout = getBinding().weekReportLl;

    //体重分析
    weightChartView = getBinding().weightReportChart;
    muscleChartView = getBinding().muscleReportChart;
    fatChartView = getBinding().fatReportChart;
    weightChangeArrowView = getBinding().weightChangeArrow;
    weightChangeView = getBinding().weightChangeTv;
    muscleChangeArrowView = getBinding().muscleChangeArrow;
    muscleChangeView = getBinding().muscleChangeTv;
    fatChangeArrowView = getBinding().fatChangeArrow;
    fatChangeView = getBinding().fatChangeTv;
    weightChangeDescView = getBinding().weightChangeDescTv;
    periodIntroductionView = getBinding().periodIntroductionIv;

    //bmi
    bmiChartView = getBinding().bmiReportChart;
    fatRateChartView = getBinding().fatRateReportChart;
    bmiDescView = getBinding().bmiChangeDescTv;

    //身体成分
    componentDescView = getBinding().componentChangeDescTv;
    componentLeftDayView = getBinding().componentLeftDayTv;
    componentRightDayView = getBinding().componentRightDayTv;

    waterLeftView = getBinding().waterLeftView;
    waterRightView = getBinding().waterRightView;
    waterArrowView = getBinding().waterChangeIv;

    proteinLeftView = getBinding().proteinLeftView;
    proteinRightView = getBinding().proteinRightView;
    proteinArrowView = getBinding().proteinChangeIv;

    fatLeftView = getBinding().fatLeftView;
    fatRightView = getBinding().fatRightView;
    fatArrowView = getBinding().fatChangeIv;

    bmrLeftView = getBinding().bmrLeftView;
    bmrRightView = getBinding().bmrRightView;
    bmrArrowView = getBinding().bmrChangeIv;

    //系统建议
    suggestDescView = getBinding().suggestDescTv;
    suggestIconView = getBinding().suggestDescIv;
    suggestBgLayout = getBinding().suggestBgLl;

    //营销位
    indicatorView = getBinding().indicatorView;
    adsRecyclerView = getBinding().weekReportAdsRv;

    getBinding().periodIntroductionIv.setOnClickListener(this::onClickPeriodIntroduction);

    //头部
    titleView.setTitleText(getString(R.string.healthy_week_report));
    // The title shows the share and save buttons and hides the close button.
    shareView.setVisibility(View.VISIBLE);
    saveView.setVisibility(View.VISIBLE);
    finishView.setVisibility(View.GONE);

    //bmi图表
    bmiChartView.setLeftIconImage(R.drawable.week_report_detail_icon_bmi);
    fatRateChartView.setLeftIconImage(R.drawable.week_report_detail_icon_fat_rate);
    //体重

    weightChartView.setLeftIconImage(R.drawable.week_report_detail_icon_weight);
    muscleChartView.setLeftIconImage(R.drawable.week_report_detail_icon_masscle);
    fatChartView.setLeftIconImage(R.drawable.week_report_detail_icon_fat);

    // Keeps the header image at a 1080:1368 width-to-height ratio: a 1080 px wide screen gives
    // 1368 px, and a 720 px screen gives 720 * 1368 / 1080 = 912 px.
    int width = DensityUtils.getScreenWidth(this);
    int height = (int) (width * 1368 / 1080f);
    // Replacing the params with RelativeLayout.LayoutParams assumes the image's parent is a
    // RelativeLayout, and it drops any size or rules set in the layout XML.
    detailBgView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    detailBgView.setImageResource(R.drawable.week_report_detail_top_bg);

    //体脂无数据
    fatChartView.setNotDataText(ResourceUtils.getString(R.string.week_report_not_fat));
    //肌肉无数据
    muscleChartView.setNotDataText(ResourceUtils.getString(R.string.week_report_not_muscle));

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // The list scrolls horizontally; nested scrolling is turned off so it does not take part in
    // the outer container's scrolling.
    adsRecyclerView.setLayoutManager(linearLayoutManager);
    adsRecyclerView.setHasFixedSize(true);
    adsRecyclerView.setNestedScrollingEnabled(false);
    adsAdapter = new RecommendAdapter();
    // The adapter is told the report's period type before any items are added.
    adsAdapter.setType(reportTable.getPeriodType());
    adsRecyclerView.setAdapter(adsAdapter);
    adsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reads the first attached child, the leftmost item laid out, whenever the scroll state
        // changes; if a swipe leaves item 2 at the left edge, the indicator moves to 2.
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
          return;
        }
        View itemView = recyclerView.getChildAt(0);
        int index = recyclerView.getChildAdapterPosition(itemView);
        // getChildAdapterPosition returns -1 (NO_POSITION) when the child has no adapter position,
        // so those cases leave the indicator as it is.
        if (index >= 0) {
          indicatorView.setCurrentIndex(index);
        }
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarTransparent(WeekReportActivity.this);

    // The activity must be started with extras, as goActivity does; getExtras() returns null
    // otherwise and this line throws.
    reportTable = (WeekReportTable) getIntent().getExtras().get("data");
    initView();//初始化View

    // The presenter fills the screen through the setters below, so this must come after initView,
    // or the null checks would drop every value.
    presenter.bindData(reportTable);//绑定数据

    setupShareButton();//分享入口
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both lines dereference reportTable, so they depend on onCreate having read it.
    FileLogger.debug("jdoe", " weekReport = " + reportTable.toString());
    // Gets ScoreApi from the application context through a Hilt entry point and reports this
    // week's table to the object returned by getAppScore().
    dagger.hilt.android.EntryPointAccessors.fromApplication(appcontext.AppContextHolder.get(), ScoreApi.class).getAppScore().onReportReady(reportTable);
  }

  private void setupShareButton() {
    shareView.setImageResource(R.drawable.week_report_share_icon);
    shareView.setClickable(true);
    shareView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If the helper does not grant the tap for the share_iv id, the tap does nothing.
        if(!TouchAreaHelper.tryAcquireDefault(R.id.share_iv)){
          return;
        }
        // A loading dialog stays up until the capture below finishes or is abandoned; every branch
        // of the callback hides it.
        showLoadDialog(false);
        // The view is built with the application context from the current report and
        // recommendations, so ads that arrive later do not appear in this image.
        ShareWeekReportView shareView =
            new ShareWeekReportView(getApplicationContext(), getReportTable(WeekReportActivity.this),
                getRecommendBean(WeekReportActivity.this));
        // The target path is made before the delay and handed to the share config with the bitmap.
        String picPath =  ShareImageUtil.createWeekReportPicPath(WeekReportActivity.this);
        // After a 200 ms timer the work runs on the main thread, where measuring, laying out and
        // drawing views must happen.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                // If the activity is finishing by the time the timer fires, the dialog is closed
                // and nothing is shared.
                if (shareView == null || isFinishing()) {
                  hideLoadDialog();
                  return;
                }
                try {
                  // Width may grow to at most the screen width, and height is left unconstrained,
                  // so the view takes the full height of its content.
                  int specWidth = View.MeasureSpec
                      .makeMeasureSpec(DensityUtils.getScreenWidth(getApplicationContext()),
                          View.MeasureSpec.AT_MOST);
                  int expandSpec =
                      View.MeasureSpec.makeMeasureSpec(-2,
                          View.MeasureSpec.UNSPECIFIED);
                  shareView.measure(specWidth, expandSpec);
                  // The view was never attached to a window, so it is laid out here at its
                  // measured size before capture draws it; a failure is swallowed and capture is
                  // still tried.
                  shareView.layout(0, 0, shareView.getMeasuredWidth(),
                      shareView.getMeasuredHeight());
                } catch (Exception e) {

                }
                Bitmap shareBitmap = ShareImageUtil.captureView(shareView);

                // The sheet is shown on whatever activity is on top of the stack, which may not be
                // this one if another screen opened during the delay.
                Activity mActivity = ActivityStack.getInstance().getTopActivity();
                // The dialog is hidden before the checks, so it closes on every path from here on,
                // including an early return.
                hideLoadDialog();
                if (shareBitmap == null || shareBitmap.isRecycled() || mActivity == null ||
                    mActivity.isFinishing()) {
                  return;
                }
                YMShareKeyboardConfig ymShareKeyboardConfig = new YMShareKeyboardConfig(false, true);
                // The share is tagged with module 10 and the title "健康周报" for both of its text
                // fields.
                ShareModuleBean shareModuleBean = new ShareModuleBean(10, "健康周报", "健康周报");

                //构造配置项
                YMShareConfig shareConfig =
                    new YMShareConfig.Builder(mActivity, 2,
                        shareModuleBean, ShareCategoryEnum.IMAGE_HIDE, PublishTypeEnum.NORMAL,
                        ymShareKeyboardConfig).withImagePath(picPath).withShareBitmap(shareBitmap)
                        .withShareMaxSize(800).withCompressStyle(UMImage.CompressStyle.SCALE).build();

                if (!mActivity.isFinishing()) {
                  // ShareLauncher needs a FragmentManager, so when the top activity is not a
                  // FragmentActivity no share sheet appears.
                  if (mActivity instanceof FragmentActivity) {
                    //唤出弹框
                    ShareLauncher shareLauncher = new ShareLauncher(mActivity,
                        ((FragmentActivity) mActivity).getSupportFragmentManager(), shareConfig);
                    shareLauncher.showShare();
                  }
                }
              }
            });
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The dialog receives the report's period type under "type" and its period name under "name".
   */
  public void onClickPeriodIntroduction(View view) {
    WeekReportIntroductionDialog weekReportIntroductionDialog =
        new WeekReportIntroductionDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("type", reportTable.getPeriodType());
    bundle.putString("name", reportTable.getPeriod());
    weekReportIntroductionDialog.setArguments(bundle);

    weekReportIntroductionDialog
        .show(getSupportFragmentManager(), "WeekReportIntroductionDialogFragment");
  }

  @NonNull
  @Override
  public WeekReportPresenter createPresenter() {
    // The field is stored as well as returned, because onCreate calls presenter.bindData through
    // this field.
    presenter = new WeekReportPresenter(this);
    return presenter;
  }

  @Override
  public void setCycleDateText(String cycleText) {
    // Like the setters below, this ignores the call while the view is not yet bound.
    if (dateView != null) {
      dateView.setText(cycleText);
    }
  }

  @Override
  public void setPeriodDesc(String desc) {
    if (periodDescView != null) {
      periodDescView.setText(desc);
    }
  }

  @Override
  public void setPeriodName(String periodName) {
    if (periodView != null) {
      periodView.setText(periodName);
    }
  }

  @Override
  public void setRealName(String name) {
    if (nameView != null) {
      nameView.setText(name);
    }
  }

  @Override
  public void setUserAvatar(Bitmap bitmap) {
    // A null bitmap leaves the current avatar as it is; the presenter uses setDefaultUserAvatar
    // for a fallback image.
    if (bitmap != null) {
      if (userAvatarView != null) {
        userAvatarView.setAvatarBitmap(bitmap);
      }
    }
  }

  @Override
  public void setDefaultUserAvatar(int defaultResId) {
    if (userAvatarView != null) {
      userAvatarView.setAvatarDrawable(defaultResId);
    }
  }

  /**
   * 设置体重数据并更新UI
   */

  @Override
  public void setWeightAnalysisData(float[] weight, String[] weightDay, float[] muscle,
      String[] muscleDay,
      float[] fat, String[] fatDay) {

    // The three charts are bound together in initView, so checking one is enough; each series is
    // paired with its own day labels.
    if (weightChartView == null) {
      return;
    }

    weightChartView.setData(weight, weightDay);
    muscleChartView.setData(muscle, muscleDay);
    fatChartView.setData(fat, fatDay);
  }

  @Override
  public void setUnitText(String unit) {
    if (weightChartView == null) {
      return;
    }
    // All three curves show the same unit text.
    weightChartView.setUnit(unit);
    muscleChartView.setUnit(unit);
    fatChartView.setUnit(unit);
  }

  @Override
  public void setWeightAnalysisChangeText(String weightChange, String muscleChange,
      String fatChange) {
    if (muscleChangeView == null) {
      return;
    }
    // Each text is set first, and then all three get the regular typeface from FontCache.
    muscleChangeView.setText(muscleChange);
    fatChangeView.setText(fatChange);
    weightChangeView.setText(weightChange);
    weightChangeView.setTypeface(FontCache.getRegularTypeface(this));
    muscleChangeView.setTypeface(FontCache.getRegularTypeface(this));
    fatChangeView.setTypeface(FontCache.getRegularTypeface(this));
  }

  @Override
  public void setWeightAnalysisChangeArrow(int weightResId, int muscleResId, int fatResId) {
    if (weightChangeArrowView == null) {
      return;
    }
    weightChangeArrowView.setImageResource(weightResId);
    muscleChangeArrowView.setImageResource(muscleResId);
    fatChangeArrowView.setImageResource(fatResId);
  }

  @Override
  public void setWeightAnalysisDesc(SpannableString str) {
    if (weightChangeDescView != null) {
      weightChangeDescView.setText(str);
    }
  }

  @Override
  public void setBmiChartData(float[] data, float normalLineValue, float topLimit,
      float bottomLimit) {
    if (bmiChartView != null) {
      bmiChartView.setValues(data, normalLineValue, topLimit, bottomLimit);
    }
  }

  @Override
  public void setBmiAnalysisDesc(String desc) {
    if (bmiDescView != null) {
      bmiDescView.setText(desc);
    }
  }

  @Override
  public void setFatChartData(float[] data, float normalLineValue, float topLimit,
      float bottomLimit) {
    if (fatRateChartView != null) {
      // Only the body-fat chart turns on percent display; the BMI chart keeps the default.
      fatRateChartView.setNeedPercent(true);
      fatRateChartView.setValues(data, normalLineValue, topLimit, bottomLimit);
    }
  }

  @Override
  public void setSuggestDesc(String desc) {
    if (suggestDescView != null) {
      suggestDescView.setText(desc);
      // Asks for a new layout pass so the background container is measured again for the new text.
      suggestBgLayout.requestLayout();
    }
  }

  @Override
  public void setComponentDesc(String desc) {
    if (componentDescView != null) {
      componentDescView.setText(desc);
    }
  }

  @Override
  public void setComponentLeftDay(String day) {
    if (componentLeftDayView != null) {
      componentLeftDayView.setText(day);
    }
  }

  @Override
  public void setComponentRightDay(String day) {
    if (componentRightDayView != null) {
      componentRightDayView.setText(day);
    }
  }

  @Override
  public void setComponentLeftWater(String water, boolean normal, String status) {
    if (waterLeftView != null) {
      if (StringUtil.hasValue(water)) {
        waterLeftView.setValue(water);
        waterLeftView.setStatus(normal, status);
      } else {
        waterLeftView.showNoData();
      }
    }
  }

  @Override
  public void setComponentRightWater(String water, boolean normal, String status) {
    if (waterRightView != null) {
      if (StringUtil.hasValue(water)) {
        waterRightView.setValue(water);
        waterRightView.setStatus(normal, status);
      } else {
        waterRightView.showNoData();
      }
    }
  }

  @Override
  public void setComponentWaterArrow(int resId) {
    if (waterArrowView != null) {
      waterArrowView.setImageResource(resId);
    }
  }

  @Override
  public void setComponentLeftProtein(String protein, boolean normal, String status) {
    if (proteinLeftView != null) {
      if (StringUtil.hasValue(protein)) {
        proteinLeftView.setValue(protein);
        proteinLeftView.setStatus(normal, status);
      } else {
        proteinLeftView.showNoData();
      }
    }
  }

  @Override
  public void setComponentRightProtein(String protein, boolean normal, String status) {

    if (proteinRightView != null) {
      if (StringUtil.hasValue(protein)) {
        proteinRightView.setValue(protein);
        proteinRightView.setStatus(normal, status);
      } else {
        proteinRightView.showNoData();
      }
    }
  }

  @Override
  public void setComponentProteinArrow(int resId) {
    if (proteinArrowView != null) {
      proteinArrowView.setImageResource(resId);
    }
  }

  @Override
  public void setComponentLeftFat(String fat, boolean normal, String status) {
    if (fatLeftView != null) {
      if (StringUtil.hasValue(fat)) {
        fatLeftView.setValue(fat);
        fatLeftView.setStatus(normal, status);
      } else {
        fatLeftView.showNoData();
      }
    }
  }

  @Override
  public void setComponentRightFat(String fat, boolean normal, String status) {
    if (fatRightView != null) {
      if (StringUtil.hasValue(fat)) {
        fatRightView.setValue(fat);
        fatRightView.setStatus(normal, status);
      } else {
        fatRightView.showNoData();
      }
    }
  }

  @Override
  public void setComponentFatArrow(int resId) {
    if (fatArrowView != null) {
      fatArrowView.setImageResource(resId);
    }
  }

  @Override
  public void setComponentLeftBmr(String bmr, boolean normal, String status) {
    if (bmrLeftView != null) {
      if (StringUtil.hasValue(bmr)) {
        bmrLeftView.setValue(bmr);
        bmrLeftView.setStatus(normal, status);
      } else {
        bmrLeftView.showNoData();
      }
    }
  }

  @Override
  public void setComponentRightBmr(String bmr, boolean normal, String status) {
    if (bmrRightView != null) {
      if (StringUtil.hasValue(bmr)) {
        bmrRightView.setValue(bmr);
        bmrRightView.setStatus(normal, status);
      } else {
        bmrRightView.showNoData();
      }
    }
  }

  @Override
  public void setComponentBmrArrow(int resId) {
    if (bmrArrowView != null) {
      bmrArrowView.setImageResource(resId);
    }
  }

  @Override
  public void showAds(YouzanRecommendBean data) {
    // Ignored before initView has created the adapter, or when the response has no item list.
    if (adsAdapter == null || data.getItems() == null) {
      return;
    }
    adsRecyclerView.setVisibility(View.VISIBLE);
    // Stored so a later share can include these recommendations in its image.
    recommendBean = data;
    adsAdapter.addItems(data.getItems(), data.getSubjectRedirectUrl());
    // The indicator gets one slot per item and starts at the first one, matching a list that has
    // not been scrolled.
    indicatorView.setTotalCount(data.getItems().size());
    indicatorView.setCurrentIndex(0);
  }

  /**
   * Static accessors through which the share click listener reads the current report and
   * recommendations.
   */
  public static WeekReportTable getReportTable(WeekReportActivity activity) {
    return activity.reportTable;
  }

  public static YouzanRecommendBean getRecommendBean(WeekReportActivity activity) {
    return activity.recommendBean;
  }
}
