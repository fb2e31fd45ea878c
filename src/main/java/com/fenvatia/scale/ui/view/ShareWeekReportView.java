/*
 * Renders a weekly body-measurement report as a self-contained layout, apparently for sharing,
 * with its title bar hidden. The constructor inflates the week report layout into this
 * RelativeLayout and binds its widgets. It then sets fixed chart icons, the header image size and
 * the horizontal recommendation list, and hands itself to a WeekReportPresenter, whose bindReport
 * fills the screen through the WeekReportView setters. Most setters write one value into one bound
 * widget and do nothing when that widget is null. The recommendation adapter is created in
 * initView and must exist before showAds runs, or the ads are dropped.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.scale.logic.bean.YouzanRecommendBean;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportBmiChartView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportComponentNumberView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportIndicatorView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportPresenter;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportRecommendAdapter;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportWeightChartView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportView;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

/**
 * The presenter calls back into this class through the WeekReportView interface; the class itself
 * holds no report logic beyond the chart and ad setup.
 */
public class ShareWeekReportView extends RelativeLayout implements WeekReportView {

    @BindView(R.id.title)
    CustomTitleView mCustomTitleView;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.period_tv)
    TextView periodTv;
    @BindView(R.id.period_desc_tv)
    TextView periodDescTv;
    @BindView(R.id.user_img)
    AvatarView userImg;
    @BindView(R.id.suggest_desc_iv)
    ImageView suggestDescIv;
    @BindView(R.id.suggest_desc_tv)
    TextView suggestDescTv;
    @BindView(R.id.period_introduction_iv)
    ImageView periodIntroductionIv;

    @BindView(R.id.indicator_view)
    WeekReportIndicatorView weekReportIndicatorView;


    /**
     * The report passed to the constructor; it is handed to the presenter and not read again in
     * this class.
     */
    private final WeekReportTable weekReportTable;
    private final Context context;

    @BindView(R.id.detail_bg_iv)
    ImageDraweeView detailBgIv;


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
    @BindView(R.id.period_divide_view)
    ImageView periodDivideView;
    @BindView(R.id.weight_report_chart)
    WeekReportWeightChartView weightReportChart;
    @BindView(R.id.muscle_report_chart)
    WeekReportWeightChartView muscleReportChart;
    @BindView(R.id.fat_report_chart)
    WeekReportWeightChartView fatReportChart;

    @BindView(R.id.bmi_report_chart)
    WeekReportBmiChartView bmiReportChart;
    @BindView(R.id.fat_rate_report_chart)
    WeekReportBmiChartView fatRateReportChart;

    @BindView(R.id.bmi_change_desc_tv)
    TextView bmiChangeDescTv;

    @BindView(R.id.suggest_bg_ll)
    RelativeLayout suggestBgLl;

    @BindView(R.id.component_left_day_tv)
    TextView componentLeftDayTv;
    @BindView(R.id.component_right_day_tv)
    TextView componentRightDayTv;

    @BindView(R.id.component_change_desc_tv)
    TextView componentChangeDescTv;

    @BindView(R.id.fat_left_view)
    WeekReportComponentNumberView fatLeftView;
    @BindView(R.id.protein_left_view)
    WeekReportComponentNumberView proteinLeftView;
    @BindView(R.id.water_left_view)
    WeekReportComponentNumberView waterLeftView;
    @BindView(R.id.bmr_left_view)
    WeekReportComponentNumberView bmrLeftView;

    @BindView(R.id.fat_right_view)
    WeekReportComponentNumberView fatRightView;
    @BindView(R.id.protein_right_view)
    WeekReportComponentNumberView proteinRightView;
    @BindView(R.id.water_right_view)
    WeekReportComponentNumberView waterRightView;
    @BindView(R.id.bmr_right_view)
    WeekReportComponentNumberView bmrRightView;

    @BindView(R.id.fat_change_iv)
    ImageDraweeView fatChangeIv;
    @BindView(R.id.protein_change_iv)
    ImageDraweeView proteinChangeIv;
    @BindView(R.id.water_change_iv)
    ImageDraweeView waterChangeIv;
    @BindView(R.id.bmr_change_iv)
    ImageDraweeView bmrChangeIv;

    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.imgFinish)
    ImageView imgFinish;
    @BindView(R.id.imgSave)
    LinearLayout mLlSave;
    /**
     * Created in the constructor and kept here; setPresenter does not replace it.
     */
    private final WeekReportPresenter presenter;

    /**
     * Stays null until initView runs; showAds checks it and returns early while it is null.
     */
    private WeekReportRecommendAdapter recommendAdapter;
    @BindView(R.id.week_report_ads_rv)
    RecyclerView mRecyclerView; //广告区域
    @BindView(R.id.week_report_ll)
    LinearLayout weekReportLl;
    private final View inflatedView;

    /**
     * Order matters: binding must come before initView, which dereferences bound fields. initView
     * must come before showAds, which needs recommendAdapter. The presenter is created last, so
     * its setter calls land on views that are already configured. A null adsBean leaves the ad
     * list as the layout defines it.
     */
    public ShareWeekReportView(Context context, WeekReportTable report,YouzanRecommendBean adsBean) {
        super(context);
        this.context = context;
        this.weekReportTable = report;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as this view's child, so
        // ButterKnife can find every bound id under this view.
        inflatedView = layoutInflater.inflate(R.layout.activity_week_report, this);
        // Resolves every @BindView field from this view's own hierarchy; no bound field can be
        // used before this call.
        ButterKnife.bind(this);

        initView();
        presenter = new WeekReportPresenter(this);
        presenter.bindReport(weekReportTable);
        showAds(adsBean);
    }

    private void initView() {

        // The shared layout shows no title bar, so it is removed from layout entirely rather than
        // made invisible.
        mCustomTitleView.setVisibility(GONE);

        bmiReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_bmi);

        fatRateReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat_rate);

        weightReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_weight);
        muscleReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_masscle);
        fatReportChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat);

        // Keeps the header image at a fixed 1080:1368 aspect ratio across screen widths. For
        // example, a width of 720 gives a height of 720 * 1368 / 1080 = 912, and the cast
        // truncates any fraction.
        detailBgIv.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(), (int)(DensityUtil.getScreenWidth() * 1368 / 1080f)));
        detailBgIv.setImageResource(R.drawable.week_report_detail_top_bg);

        userImg.setAvatarDrawable(R.drawable.hotgroup_avatar);

        // Only the fat and muscle charts get custom empty-data text; the weight chart keeps
        // whatever default its view class has.
        fatReportChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_fat));
        muscleReportChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_muscle));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal scrolling lets the recommendation items line up side by side, matching the
        // indicator view that showAds updates.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        recommendAdapter = new WeekReportRecommendAdapter();
        mRecyclerView.setAdapter(recommendAdapter);
    }

    @Override
    public void setBmiAnalysisDesc(String desc) {
        // The null check turns the call into a no-op when the description view is not bound.
        if (bmiChangeDescTv != null) {
            bmiChangeDescTv.setText(desc);
        }
    }

    @Override
    public void setBmiChartData(float[] data, float range1, float range2, float range3) {
        if (bmiReportChart != null) {
            bmiReportChart.setData(data, range1, range2, range3);
        }
    }

    @Override
    public void setComponentBmrArrow(int res) {
        if (bmrChangeIv != null) {
            bmrChangeIv.setImageResource(res);
        }
    }

    @Override
    public void setComponentDesc(String desc) {
        if (componentChangeDescTv != null) {
            componentChangeDescTv.setText(desc);
        }
    }

    @Override
    public void setComponentFatArrow(int res) {
        if (fatChangeIv != null) {
            fatChangeIv.setImageResource(res);
        }
    }

    /**
     * The left column holds one of the two compared days, whose label comes from
     * setComponentLeftDay. A value that fails StringUtils.isNotEmpty switches the cell to its
     * no-data state, and high and referenceRangeText are ignored in that case.
     */
    @Override
    public void setComponentLeftBmr(String value, boolean high, String referenceRangeText) {
        if (bmrLeftView != null) {
            if (StringUtils.isNotEmpty(value)) {
                bmrLeftView.setValue(value);
                bmrLeftView.setStatus(high, referenceRangeText);
            } else {
                bmrLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftDay(String date) {
        if (componentLeftDayTv != null) {
            componentLeftDayTv.setText(date);
        }
    }

    /**
     * Same value-or-no-data rule as the left BMR cell, applied to the left fat cell.
     */
    @Override
    public void setComponentLeftFat(String value, boolean high, String referenceRangeText) {
        if (fatLeftView != null) {
            if (StringUtils.isNotEmpty(value)) {
                fatLeftView.setValue(value);
                fatLeftView.setStatus(high, referenceRangeText);
            } else {
                fatLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftProtein(String value, boolean high, String referenceRangeText) {
        if (proteinLeftView != null) {
            if (StringUtils.isNotEmpty(value)) {
                proteinLeftView.setValue(value);
                proteinLeftView.setStatus(high, referenceRangeText);
            } else {
                proteinLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftWater(String value, boolean high, String referenceRangeText) {
        if (waterLeftView != null) {
            if (StringUtils.isNotEmpty(value)) {
                waterLeftView.setValue(value);
                waterLeftView.setStatus(high, referenceRangeText);
            } else {
                waterLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentProteinArrow(int res) {
        if (proteinChangeIv != null) {
            proteinChangeIv.setImageResource(res);
        }
    }

    /**
     * Right-column counterpart of the left BMR cell, labelled by setComponentRightDay, with the
     * same no-data fallback when the value is empty.
     */
    @Override
    public void setComponentRightBmr(String value, boolean high, String referenceRangeText) {
        if (bmrRightView != null) {
            if (StringUtils.isNotEmpty(value)) {
                bmrRightView.setValue(value);
                bmrRightView.setStatus(high, referenceRangeText);
            } else {
                bmrRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightDay(String date) {
        if (componentRightDayTv != null) {
            componentRightDayTv.setText(date);
        }
    }

    /**
     * Right fat cell, following the same value-or-no-data rule as the other component cells.
     */
    @Override
    public void setComponentRightFat(String value, boolean high, String referenceRangeText) {
        if (fatRightView != null) {
            if (StringUtils.isNotEmpty(value)) {
                fatRightView.setValue(value);
                fatRightView.setStatus(high, referenceRangeText);
            } else {
                fatRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightProtein(String value, boolean high, String referenceRangeText) {
        if (proteinRightView != null) {
            if (StringUtils.isNotEmpty(value)) {
                proteinRightView.setValue(value);
                proteinRightView.setStatus(high, referenceRangeText);
            } else {
                proteinRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightWater(String value, boolean high, String referenceRangeText) {
        if (waterRightView != null) {
            if (StringUtils.isNotEmpty(value)) {
                waterRightView.setValue(value);
                waterRightView.setStatus(high, referenceRangeText);
            } else {
                waterRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentWaterArrow(int res) {
        if (waterChangeIv != null) {
            waterChangeIv.setImageResource(res);
        }
    }

    @Override
    public void setCycleDateText(String date) {
        if (dateTv != null) {
            dateTv.setText(date);
        }
    }

    /**
     * Replaces the placeholder avatar set in initView; setUserAvatar can later overwrite it with a
     * real bitmap.
     */
    @Override
    public void setDefaultUserAvatar(int res) {
        if (userImg != null) {
            userImg.setAvatarDrawable(res);
        }
    }

    /**
     * Fat-rate data goes to fatRateReportChart, not fatReportChart. Percent display is switched on
     * before the data is set, so the chart formats the new values as percentages.
     */
    @Override
    public void setFatChartData(float[] data, float range1, float range2, float range3) {
        if (fatRateReportChart != null) {
            fatRateReportChart.setNeedPercent(true);
            fatRateReportChart.setData(data, range1, range2, range3);
        }
    }

    @Override
    public void setPeriodDesc(String desc) {
        if (periodDescTv != null) {
            periodDescTv.setText(desc);
        }
    }

    @Override
    public void setPeriodName(String desc) {
        if (periodTv != null) {
            periodTv.setText(desc);
        }
    }

    @Override
    public void setRealName(String name) {
        if (nameTv != null) {
            nameTv.setText(name);
        }
    }

    @Override
    public void setSuggestDesc(String desc) {
        if (suggestDescTv != null) {
            suggestDescTv.setText(desc);
            // Re-measures the suggestion container after the text changes, so its background fits
            // text of a new length. Only suggestDescTv is checked for null here, not suggestBgLl.
            suggestBgLl.requestLayout();
        }
    }

    @Override
    public void setUnitText(String unit) {
        // A single null check on the weight chart stands for all three charts, which are always
        // updated together.
        if (weightReportChart == null) return;
        weightReportChart.setUnit(unit);
        muscleReportChart.setUnit(unit);
        fatReportChart.setUnit(unit);
    }


    @Override
    public void setUserAvatar(Bitmap bitmap) {
        // A null bitmap is ignored, so the current avatar, either the placeholder or the one from
        // setDefaultUserAvatar, stays in place.
        if (userImg != null && bitmap != null) {
            userImg.setAvatarBitmap(bitmap);
        }
    }

    @Override
    public void setWeightAnalysisChangeArrow(int weightArrow, int muscleArrow, int fatArrow) {
        // One null check on the weight arrow covers all three arrows, which are always set
        // together.
        if (weightChangeArrow == null) return;
        weightChangeArrow.setImageResource(weightArrow);
        muscleChangeArrow.setImageResource(muscleArrow);
        fatChangeArrow.setImageResource(fatArrow);
    }

    @Override
    public void setWeightAnalysisChangeText(String weight, String muscle, String fat) {

        // The muscle text view is the one checked here; the weight and fat text views are then
        // used without their own checks.
        if (muscleChangeTv == null) return;

        muscleChangeTv.setText(muscle);
        fatChangeTv.setText(fat);
        weightChangeTv.setText(weight);

        // The custom typeface is fetched and applied again on every call, after the text is set,
        // so all three change values share one font.
        weightChangeTv.setTypeface(FontUtils.getTypeface(getContext()));
        muscleChangeTv.setTypeface(FontUtils.getTypeface(getContext()));
        fatChangeTv.setTypeface(FontUtils.getTypeface(getContext()));
    }

    @Override
    public void setWeightAnalysisData(float[] weight, float[] muscle, float[] fat) {
        // Each array feeds one chart. The empty-data text set in initView applies to the muscle
        // and fat charts.
        if (weightReportChart == null) return;
        weightReportChart.setData(weight);
        muscleReportChart.setData(muscle);
        fatReportChart.setData(fat);
    }

    @Override
    public void setWeightAnalysisDesc(SpannableString string) {
        if (weightChangeDescTv != null) {
            weightChangeDescTv.setText(string);
        }
    }

    @Override
    public void showAds(YouzanRecommendBean ads) {
        // Returns without changing the list's visibility when there is no bean, no adapter yet, or
        // no item list.
        if(ads == null || recommendAdapter == null || ads.getItems() == null)return;

        // The list is made visible even for an empty item list, as long as the list itself is not
        // null.
        mRecyclerView.setVisibility(VISIBLE);
        // The subject redirect URL is passed along with the items, so the adapter holds both.
        recommendAdapter.appendItems(ads.getItems(), ads.getSubjectRedirectUrl());

        // The indicator count follows the number of items passed in, and it is reset to the first
        // position so it matches the list's start. For three items it shows three marks with the
        // first one active.
        weekReportIndicatorView.setTotalCount(ads.getItems().size());
        weekReportIndicatorView.setCurrentIndex(0);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
