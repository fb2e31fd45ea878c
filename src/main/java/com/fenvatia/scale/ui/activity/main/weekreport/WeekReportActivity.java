/*
 * Shows a health week report for one WeekReportTable passed as the "data" intent extra. onCreate
 * reads the table, configures the static views and the horizontal recommendation list, hands the
 * table to the presenter with bindReport, then wires the share button. The presenter answers
 * through the WeekReportView setters below, which null-check their bound views before writing
 * text, images and chart data. Sharing draws an offscreen ShareWeekReportView into a bitmap after
 * a short delay and opens a ShareDialog on the top activity. onDestroy passes the table to
 * AppScoreHelper.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.media.UMImage;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.bean.YouzanRecommendBean;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.ShareWeekReportView;
import com.fenvatia.scale.ui.view.WrapContentDraweeView;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import logging.Logger;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class WeekReportActivity extends BaseMVPActivity implements WeekReportView {

    private static final String TAG = "WeekReportActivity";

    /**
     * Views bound by ButterKnife from activity_week_report; most setters check the view they use
     * for null before touching it.
     */
    @BindView(R.id.week_report_ll)
    LinearLayout weekReportLl;
    @BindView(R.id.detail_bg_iv)
    ImageDraweeView detailBgIv;
    @BindView(R.id.user_img)
    AvatarView userImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.period_introduction_iv)
    ImageView periodIntroductionIv;
    @BindView(R.id.period_desc_tv)
    TextView periodDescTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.weight_change_arrow)
    WrapContentDraweeView weightChangeArrow;
    @BindView(R.id.weight_change_tv)
    TextView weightChangeTv;
    @BindView(R.id.muscle_change_arrow)
    WrapContentDraweeView muscleChangeArrow;
    @BindView(R.id.muscle_change_tv)
    TextView muscleChangeTv;
    @BindView(R.id.fat_change_arrow)
    WrapContentDraweeView fatChangeArrow;
    @BindView(R.id.fat_change_tv)
    TextView fatChangeTv;
    @BindView(R.id.weight_change_desc_tv)
    TextView weightChangeDescTv;
    /**
     * The weight, muscle and fat charts always receive their unit and data together, and only
     * weightReportChart is null-checked for the group.
     */
    @BindView(R.id.weight_report_chart)
    WeekReportWeightChartView weightReportChart;
    @BindView(R.id.muscle_report_chart)
    WeekReportWeightChartView muscleReportChart;
    @BindView(R.id.fat_report_chart)
    WeekReportWeightChartView fatReportChart;
    @BindView(R.id.bmi_change_desc_tv)
    TextView bmiChangeDescTv;
    @BindView(R.id.bmi_report_chart)
    WeekReportBmiChartView bmiReportChart;
    @BindView(R.id.fat_rate_report_chart)
    WeekReportBmiChartView fatRateReportChart;
    /**
     * The left and right columns each hold four component views (bmr, fat, water, protein), filled
     * by the matching setComponentLeft* and setComponentRight* callbacks.
     */
    @BindView(R.id.component_left_day_tv)
    TextView componentLeftDayTv;
    @BindView(R.id.bmr_change_iv)
    ImageDraweeView bmrChangeIv;
    @BindView(R.id.bmr_left_view)
    WeekReportComponentNumberView bmrLeftView;
    @BindView(R.id.fat_change_iv)
    ImageDraweeView fatChangeIv;
    @BindView(R.id.fat_left_view)
    WeekReportComponentNumberView fatLeftView;
    @BindView(R.id.water_change_iv)
    ImageDraweeView waterChangeIv;
    @BindView(R.id.water_left_view)
    WeekReportComponentNumberView waterLeftView;
    @BindView(R.id.protein_change_iv)
    ImageDraweeView proteinChangeIv;
    @BindView(R.id.protein_left_view)
    WeekReportComponentNumberView proteinLeftView;
    @BindView(R.id.component_change_desc_tv)
    TextView componentChangeDescTv;
    @BindView(R.id.component_right_day_tv)
    TextView componentRightDayTv;
    @BindView(R.id.bmr_right_view)
    WeekReportComponentNumberView bmrRightView;
    @BindView(R.id.fat_right_view)
    WeekReportComponentNumberView fatRightView;
    @BindView(R.id.water_right_view)
    WeekReportComponentNumberView waterRightView;
    @BindView(R.id.protein_right_view)
    WeekReportComponentNumberView proteinRightView;
    @BindView(R.id.suggest_bg_ll)
    RelativeLayout suggestBgLl;
    @BindView(R.id.suggest_desc_iv)
    ImageView suggestDescIv;
    @BindView(R.id.suggest_desc_tv)
    TextView suggestDescTv;
    /**
     * This horizontal list and the indicator below are kept in step by the scroll listener added
     * in initView.
     */
    @BindView(R.id.week_report_ads_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.indicator_view)
    WeekReportIndicatorView weekReportIndicatorView;
    @BindView(R.id.title)
    CustomTitleView mCustomTitleView;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.period_divide_view)
    ImageView periodDivideView;

    @BindView(R.id.imgFinish)
    ImageView imgFinish;
    @BindView(R.id.imgSave)
    LinearLayout mLlSave;

    /**
     * Assigned in createPresenter; onCreate uses it right after super.onCreate, so it depends on
     * that call having happened by then.
     */
    private WeekReportPresenter presenter;
    /**
     * Read from the intent in onCreate and used later by initView, the share image, the
     * introduction dialog and onDestroy.
     */
    private WeekReportTable table;
    private WeekReportRecommendAdapter adapter;
    /**
     * Stays null until showAds runs; the share view is built with whatever value it holds when the
     * button is pressed.
     */
    private YouzanRecommendBean recommendBean;

    /**
     * Uses the same "data" key that onCreate reads back.
     */
    public static void goActivity(Context context, WeekReportTable weekReportTable) {
        Intent intent = new Intent(context, WeekReportActivity.class);
        intent.putExtra("data", weekReportTable);
        context.startActivity(intent);
    }

    /**
     * Needs table to be set, because the adapter's source type comes from table.getPeriodType().
     */
    private void initView() {
        mCustomTitleView.setTitleText(getString(R.string.healthy_week_report));
        mShareIv.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        imgFinish.setVisibility(View.GONE);
        bmiReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_bmi);
        fatRateReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat_rate);
        weightReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_weight);
        muscleReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_masscle);
        fatReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat);

        // Keeps the top background at a 1080:1368 width-to-height ratio across the full screen
        // width. For a 720 px screen, 720 * 1368 / 1080f = 912, so the height is 912 px; the int
        // cast truncates any fraction.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil2.getScreenWidth(), (int) ((DensityUtil2.getScreenWidth() * 1368) / 1080f));
        detailBgIv.setLayoutParams(new RelativeLayout.LayoutParams(params));
        detailBgIv.setImageResource(R.drawable.week_report_detail_top_bg);
        // Text shown by the fat and muscle weight charts when they have no data.
        fatReportChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_fat));
        muscleReportChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_muscle));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so this list does not pass its scrolls to
        // nested-scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new WeekReportRecommendAdapter();
        adapter.setSourceType(table.getPeriodType());
        mRecyclerView.setAdapter(adapter);
        // On every scroll-state change, the adapter position of the first laid-out child becomes
        // the indicator index; for example, if the third card is leftmost the index is 2. A
        // negative position, returned for a child with no adapter position, is ignored.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    View view = recyclerView.getChildAt(0);
                    int pos = recyclerView.getChildAdapterPosition(view);
                    if (pos >= 0) {
                        weekReportIndicatorView.setCurrentIndex(pos);
                    }
                }
            }
        });
    }

    private void initShareButton() {
        mShareIv.setImageResource(R.drawable.week_report_share_icon);
        mShareIv.setClickable(true);
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The share image is built only when isFastClick returns true for this view id;
                // the click is tracked in both branches.
                if (ClickUtils.isFastClick(R.id.share_iv)) {
                    // Each return path in the timer callback below hides this loading dialog
                    // again.
                    showLoadDialog(false);
                    // Built with the application context and never attached to a window, so it has
                    // no size until it is measured and laid out by hand below.
                    final ShareWeekReportView shareWeekReportView = new ShareWeekReportView(getApplicationContext(), table, recommendBean);
                    final String imagePath = FileUtils.getSavePath(WeekReportActivity.this);
                    // Runs the callback once, 200 ms later, on the scheduler from
                    // MainScheduler.get(); the view work and dialog display happen inside that
                    // callback.
                    Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get()).subscribe(new RxConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (shareWeekReportView == null || isFinishing()) {
                                hideLoadDialog();
                                return;
                            }
                            //解决生成分享图高度为0的问题
                            try {
                                // Width is capped at the screen width and height is left
                                // unconstrained, then the view is laid out at its measured size so
                                // viewToBitmap has real dimensions. Any exception here is ignored
                                // and the bitmap is still attempted.
                                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil2.getScreenWidth(), View.MeasureSpec.AT_MOST);
                                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
                                shareWeekReportView.measure(widthMeasureSpec, heightMeasureSpec);
                                shareWeekReportView.layout(0, 0, shareWeekReportView.getMeasuredWidth(), shareWeekReportView.getMeasuredHeight());
                            } catch (Exception e) {

                            }
                            Bitmap shareBmp = FileUtils.viewToBitmap(shareWeekReportView);
                            // The dialog is attached to whichever activity is on top of
                            // ActivityStack when the timer fires, and that may not be this one.
                            final Activity activity = ActivityStack.getInstance().getTopActivity();
                            hideLoadDialog();

                            // A missing or recycled bitmap, or no top activity, ends the share
                            // silently after the loading dialog is hidden.
                            if (shareBmp == null || shareBmp.isRecycled() || activity == null) {
                                return;
                            }
                            if (!activity.isFinishing()) {
                                YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(false, true);
                                ShareModuleBean shareModuleBean
                                        = new ShareModuleBean(10, "健康周报", "健康周报");
                                // The image config carries the save path from
                                // FileUtils.getSavePath, the rendered bitmap, a max size of 800
                                // and SCALE compression.
                                YMShareConfig shareConfig = new YMShareConfig.Builder(activity, 2, shareModuleBean,
                                        ShareCategoryEnum.IMAGE_HIDE, PublishTypeEnum.NORMAL, keyboardConfig)
                                        .withImagePath(imagePath)
                                        .withShareBitmap(shareBmp)
                                        .withShareMaxSize(800)
                                        .withCompressStyle(UMImage.CompressStyle.SCALE)
                                        .build();
                                // getSupportFragmentManager needs a FragmentActivity, so any other
                                // kind of top activity gets no dialog.
                                if (!activity.isFinishing() && activity instanceof FragmentActivity) {
                                    new ShareDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager(), shareConfig).show();
                                }
                            }
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_report;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new WeekReportPresenter(this);
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the report's period type and name to the dialog under the "type" and "name" argument
     * keys.
     */
    @OnClick(R.id.period_introduction_iv)
    public void onClickPeriodIntroduction() {
        WeekReportIntroductionDialogFragment dialogFragment = new WeekReportIntroductionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", table.getPeriodType());
        bundle.putString("name", table.getPeriod());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "WeekReportIntroductionDialogFragment");
    }

    /**
     * Order matters here: table must be read before initView, which uses its period type.
     * bindReport comes after the views are configured, so the presenter's callbacks find charts
     * that already have icons and no-data text. getExtras() is assumed to be non-null, which
     * goActivity ensures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        table = (WeekReportTable) getIntent().getExtras().get("data");
        initView();
        presenter.bindReport(table);
        initShareButton();
    }

    /**
     * Logs the table and records it with AppScoreHelper every time this activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("sam"," weekReport = " + table.toString());
        AppScoreHelper.recordWeekReport(table);
    }

    @Override
    public void setBmiAnalysisDesc(String desc) {
        if (bmiChangeDescTv != null) {
            bmiChangeDescTv.setText(desc);
        }
    }

    @Override
    public void setBmiChartData(float[] values, float normalMinY, float normalMaxY, float y) {
        if (bmiReportChart != null) {
            bmiReportChart.setData(values, normalMinY, normalMaxY, y);
        }
    }

    @Override
    public void setComponentBmrArrow(int resId) {
        if (bmrChangeIv != null) {
            bmrChangeIv.setImageResource(resId);
        }
    }

    @Override
    public void setComponentDesc(String desc) {
        if (componentChangeDescTv != null) {
            componentChangeDescTv.setText(desc);
        }
    }

    @Override
    public void setComponentFatArrow(int resId) {
        if (fatChangeIv != null) {
            fatChangeIv.setImageResource(resId);
        }
    }

    /**
     * The same pattern holds in all eight component setters: null or empty text shows the no-data
     * state, and the ideal status and its description are applied only together with a value.
     */
    @Override
    public void setComponentLeftBmr(String text, boolean isIdeal, String desc) {
        if (bmrLeftView != null) {
            if (StringUtils.isNotEmpty(text)) {
                bmrLeftView.setValue(text);
                bmrLeftView.setStatus(isIdeal, desc);
            } else {
                bmrLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftDay(String dayOfMonth) {
        if (componentLeftDayTv != null) {
            componentLeftDayTv.setText(dayOfMonth);
        }
    }

    @Override
    public void setComponentLeftFat(String text, boolean isIdeal, String desc) {
        if (fatLeftView != null) {
            if (StringUtils.isNotEmpty(text)) {
                fatLeftView.setValue(text);
                fatLeftView.setStatus(isIdeal, desc);
            } else {
                fatLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftProtein(String text, boolean isIdeal, String desc) {
        if (proteinLeftView != null) {
            if (StringUtils.isNotEmpty(text)) {
                proteinLeftView.setValue(text);
                proteinLeftView.setStatus(isIdeal, desc);
            } else {
                proteinLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftWater(String text, boolean isIdeal, String desc) {
        if (waterLeftView != null) {
            if (StringUtils.isNotEmpty(text)) {
                waterLeftView.setValue(text);
                waterLeftView.setStatus(isIdeal, desc);
            } else {
                waterLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentProteinArrow(int resId) {
        if (proteinChangeIv != null) {
            proteinChangeIv.setImageResource(resId);
        }
    }

    @Override
    public void setComponentRightBmr(String text, boolean isIdeal, String desc) {
        if (bmrRightView != null) {
            if (StringUtils.isNotEmpty(text)) {
                bmrRightView.setValue(text);
                bmrRightView.setStatus(isIdeal, desc);
            } else {
                bmrRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightDay(String dayOfMonth) {
        if (componentRightDayTv != null) {
            componentRightDayTv.setText(dayOfMonth);
        }
    }

    @Override
    public void setComponentRightFat(String text, boolean isIdeal, String desc) {
        if (fatRightView != null) {
            if (StringUtils.isNotEmpty(text)) {
                fatRightView.setValue(text);
                fatRightView.setStatus(isIdeal, desc);
            } else {
                fatRightView.showNoData();
            }

        }
    }

    @Override
    public void setComponentRightProtein(String text, boolean isIdeal, String desc) {
        if (proteinRightView != null) {
            if (StringUtils.isNotEmpty(text)) {
                proteinRightView.setValue(text);
                proteinRightView.setStatus(isIdeal, desc);
            } else {
                proteinRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightWater(String text, boolean isIdeal, String desc) {
        if (waterRightView != null) {
            if (StringUtils.isNotEmpty(text)) {
                waterRightView.setValue(text);
                waterRightView.setStatus(isIdeal, desc);
            } else {
                waterRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentWaterArrow(int resId) {
        if (waterChangeIv != null) {
            waterChangeIv.setImageResource(resId);
        }
    }

    @Override
    public void setCycleDateText(String text) {
        if (dateTv != null) {
            dateTv.setText(text);
        }
    }

    @Override
    public void setDefaultUserAvatar(int resId) {
        if (userImg != null) {
            userImg.setAvatarDrawable(resId);
        }
    }

    /**
     * Only the fat-rate chart is switched to percent mode, before its data is set; the BMI chart
     * never gets this flag here.
     */
    @Override
    public void setFatChartData(float[] values, float normalMinY, float normalMaxY, float y) {
        if (fatRateReportChart != null) {
            fatRateReportChart.setNeedPercent(true);
            fatRateReportChart.setData(values, normalMinY, normalMaxY, y);
        }
    }

    @Override
    public void setPeriodDesc(String desc) {
        if (periodDescTv != null) {
            periodDescTv.setText(desc);
        }
    }

    @Override
    public void setPeriodName(String text) {
        if (periodTv != null) {
            periodTv.setText(text);
        }
    }

    @Override
    public void setRealName(String text) {
        if (nameTv != null) {
            nameTv.setText(text);
        }
    }

    /**
     * requestLayout makes the surrounding background re-measure for the new text height.
     * suggestBgLl is not null-checked; only the text view is.
     */
    @Override
    public void setSuggestDesc(String desc) {
        if (suggestDescTv != null) {
            suggestDescTv.setText(desc);
            suggestBgLl.requestLayout();
        }
    }

    @Override
    public void setUnitText(String unit) {
        if (weightReportChart == null) {
            return;
        }
        weightReportChart.setUnit(unit);
        muscleReportChart.setUnit(unit);
        fatReportChart.setUnit(unit);

    }

    @Override
    public void setUserAvatar(Bitmap bitmap) {
        if (bitmap != null && userImg != null) {
            userImg.setAvatarBitmap(bitmap);
        }
    }

    /**
     * Only weightChangeArrow is checked, so the muscle and fat arrows are assumed to be bound
     * whenever it is.
     */
    @Override
    public void setWeightAnalysisChangeArrow(int weightArrowResId, int muscleArrowResId,
                                             int fatArrowResId) {
        if (weightChangeArrow == null) {
            return;
        }
        weightChangeArrow.setImageResource(weightArrowResId);
        muscleChangeArrow.setImageResource(muscleArrowResId);
        fatChangeArrow.setImageResource(fatArrowResId);
    }

    /**
     * The guard checks muscleChangeTv for the whole group, and each call resets all three texts to
     * the normal typeface.
     */
    @Override
    public void setWeightAnalysisChangeText(String weightText, String muscleText, String fatText) {
        if (muscleChangeTv == null) {
            return;
        }
        muscleChangeTv.setText(muscleText);
        fatChangeTv.setText(fatText);
        weightChangeTv.setText(weightText);
        weightChangeTv.setTypeface(FontUtils.getNormalTypeface(this));
        muscleChangeTv.setTypeface(FontUtils.getNormalTypeface(this));
        fatChangeTv.setTypeface(FontUtils.getNormalTypeface(this));
    }

    @Override
    public void setWeightAnalysisData(float[] weightValues, float[] muscleValues,
                                      float[] fatValues) {
        if (weightReportChart == null) {
            return;
        }
        weightReportChart.setData(weightValues);
        muscleReportChart.setData(muscleValues);
        fatReportChart.setData(fatValues);
    }

    @Override
    public void setWeightAnalysisDesc(SpannableString desc) {
        if (weightChangeDescTv != null) {
            weightChangeDescTv.setText(desc);
        }
    }

    /**
     * The bean itself must be non-null, and both the adapter from initView and the bean's items
     * must exist. Items are appended with the subject redirect URL, the indicator total becomes
     * this bean's item count and resets to index 0, and the bean is kept for the share image.
     */
    @Override
    public void showAds(YouzanRecommendBean bean) {
        if (adapter == null || bean.getItems() == null) {
            return;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        recommendBean = bean;
        adapter.appendItems(bean.getItems(), bean.getSubjectRedirectUrl());
        weekReportIndicatorView.setTotalCount(bean.getItems().size());
        weekReportIndicatorView.setCurrentIndex(0);
    }

}
