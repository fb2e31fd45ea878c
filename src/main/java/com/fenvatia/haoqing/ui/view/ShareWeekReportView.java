package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weekreport.RecommendAdapter;
import weekreport.WeekReportPresenter;
import weekreport.WeekReportView;

import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ActivityWeekReportBinding;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportBmiChartView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportComponentNumberView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportIndicatorView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportWeightChartView;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.ResourceUtils;

/**
 * Builds the week report layout into a standalone view and hides its title bar. The presenter
 * fills it with data inside the constructor.
 */
public class ShareWeekReportView extends RelativeLayout implements WeekReportView {
    // 上下文
    public final Context context;
    // binding
    public ActivityWeekReportBinding binding;
    public final WeekReportPresenter presenter;
    // title
    public CustomTitleView titleView;

    public ImageView shareButton;

    public ImageView closeButton;

    public LinearLayout saveButton;
    public ImageDraweeView backgroundImage;
    public AvatarView avatarView;
    public TextView nameText;
    public TextView dateText;
    public TextView periodText;
    public ImageView periodDivider;
    public TextView periodDescText;
    public LinearLayout weekReportLayout;
    public WeekReportWeightChartView weightChart;
    public WeekReportWeightChartView muscleChart;
    public WeekReportWeightChartView fatChart;
    public WrapContentDraweeView weightArrow;
    public TextView weightChangeText;
    public WrapContentDraweeView muscleArrow;
    public TextView muscleChangeText;
    public WrapContentDraweeView fatChangeArrow;
    public TextView fatChangeText;
    public TextView weightDescText;
    public ImageView introIcon;
    public WeekReportBmiChartView bmiChart;
    public WeekReportBmiChartView fatRateChart;
    public TextView bmiDescText;
    public TextView componentDescText;
    public TextView componentLeftDayText;
    public TextView componentRightDayText;

    public WeekReportComponentNumberView waterLeftView;
    public WeekReportComponentNumberView waterRightView;
    public ImageDraweeView waterArrow;
    public WeekReportComponentNumberView proteinLeftView;
    public WeekReportComponentNumberView proteinRightView;
    public ImageDraweeView proteinArrow;
    public WeekReportComponentNumberView fatLeftView;
    public WeekReportComponentNumberView fatRightView;
    public ImageDraweeView fatComponentArrow;

    public WeekReportComponentNumberView bmrLeftView;
    public WeekReportComponentNumberView bmrRightView;
    public ImageDraweeView bmrArrow;
    public TextView suggestDescText;
    public ImageView suggestIcon;
    public RelativeLayout suggestLayout;
    public WeekReportIndicatorView indicatorView;
    public RecyclerView adsRecycler;
    public RecommendAdapter adsAdapter;
    public final WeekReportTable reportTable;

    public ShareWeekReportView(Context context, WeekReportTable reportTable, YouzanRecommendBean recommendBean) {
        super(context);
        this.context = context;
        this.reportTable = reportTable;
        // attachToRoot is true, so the binding's views become children of this layout.
        binding = ActivityWeekReportBinding.inflate(LayoutInflater.from(context), this, true);
        titleView = binding.title;
        // These buttons are looked up inside the title view by id. Close and save use ids from the
        // base view module's R.
        shareButton = titleView.findViewById(R.id.share_iv);
        closeButton = titleView.findViewById(com.fenvatia.scale.R.id.imgFinish);
        saveButton = titleView.findViewById(com.fenvatia.scale.R.id.imgSave);
        backgroundImage = binding.detailBgIv;
        avatarView = binding.userImg;
        nameText = binding.nameTv;
        dateText = binding.dateTv;
        periodText = binding.periodTv;
        periodDivider = binding.periodDivideView;
        periodDescText = binding.periodDescTv;
        weekReportLayout = binding.weekReportLl;
        weightChart = binding.weightReportChart;
        muscleChart = binding.muscleReportChart;
        fatChart = binding.fatReportChart;
        weightArrow = binding.weightChangeArrow;
        weightChangeText = binding.weightChangeTv;
        muscleArrow = binding.muscleChangeArrow;
        muscleChangeText = binding.muscleChangeTv;
        fatChangeArrow = binding.fatChangeArrow;
        fatChangeText = binding.fatChangeTv;
        weightDescText = binding.weightChangeDescTv;
        introIcon = binding.periodIntroductionIv;
        bmiChart = binding.bmiReportChart;
        fatRateChart = binding.fatRateReportChart;
        bmiDescText = binding.bmiChangeDescTv;
        componentDescText = binding.componentChangeDescTv;
        componentLeftDayText = binding.componentLeftDayTv;
        componentRightDayText = binding.componentRightDayTv;
        waterLeftView = binding.waterLeftView;
        waterRightView = binding.waterRightView;
        waterArrow = binding.waterChangeIv;
        proteinLeftView = binding.proteinLeftView;
        proteinRightView = binding.proteinRightView;
        proteinArrow = binding.proteinChangeIv;
        fatLeftView = binding.fatLeftView;
        fatRightView = binding.fatRightView;
        fatComponentArrow = binding.fatChangeIv;
        bmrLeftView = binding.bmrLeftView;
        bmrRightView = binding.bmrRightView;
        bmrArrow = binding.bmrChangeIv;
        suggestDescText = binding.suggestDescTv;
        suggestIcon = binding.suggestDescIv;
        suggestLayout = binding.suggestBgLl;
        indicatorView = binding.indicatorView;
        adsRecycler = binding.weekReportAdsRv;

        // Must run before the presenter and showAds. It sets chart icons and no-data texts and
        // creates adsAdapter, without which showAds returns at once.
        initViews();
        presenter = new WeekReportPresenter(this);
        // The presenter fills this view from reportTable through the set methods below.
        presenter.bindData(reportTable);
        showAds(recommendBean);

    }


    private void initViews() {
        titleView.setVisibility(GONE);

        bmiChart.setLeftIconImage(R.drawable.week_report_detail_icon_bmi);
        fatRateChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat_rate);

        weightChart.setLeftIconImage(R.drawable.week_report_detail_icon_weight);

        muscleChart.setLeftIconImage(R.drawable.week_report_detail_icon_masscle);
        fatChart.setLeftIconImage(R.drawable.week_report_detail_icon_fat);
        int width = DensityUtils.getScreenWidth(context);
        // Height keeps a 1080:1368 ratio to the screen width: width 720 gives 912 px.
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width * 1368 / 1080.0F)));
        backgroundImage.setImageResource(R.drawable.week_report_detail_top_bg);
        // Placeholder until setUserAvatar or setDefaultUserAvatar replaces it.
        avatarView.setAvatarDrawable(R.drawable.hotgroup_avatar);

        // Only the fat and muscle charts get their own no-data text here.
        fatChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_fat));
        muscleChart.setNotDataText(ResourceUtils.getString(R.string.week_report_not_muscle));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Recommendations scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adsRecycler.setLayoutManager(linearLayoutManager);
        adsAdapter = new RecommendAdapter();
        adsRecycler.setAdapter(adsAdapter);



    }

    @Override
    public void setBmiAnalysisDesc(String desc) {
        // Every setter does nothing when its target view is null.
        if (bmiDescText != null) {
            bmiDescText.setText(desc);
        }
    }

    @Override
    public void setBmiChartData(float[] bmiData, float max, float min, float avg) {
        if (bmiChart != null) {
            bmiChart.setValues(bmiData, max, min, avg);
        }
    }

    @Override
    public void setComponentBmrArrow(int arrowResId) {
        if (bmrArrow != null) {
            bmrArrow.setImageResource(arrowResId);
        }
    }

    @Override
    public void setComponentDesc(String desc) {
        if (componentDescText != null) {
            componentDescText.setText(desc);
        }
    }

    @Override
    public void setComponentFatArrow(int arrowResId) {
        if (fatComponentArrow != null) {
            fatComponentArrow.setImageResource(arrowResId);
        }
    }

    @Override
    public void setComponentLeftBmr(String bmr, boolean status, String desc) {
        if (bmrLeftView != null) {
            // When StringUtil.hasValue is false, the view shows its no-data state and status and
            // desc are ignored. Every left and right component setter follows this rule.
            if (StringUtil.hasValue(bmr)) {
                bmrLeftView.setValue(bmr);
                bmrLeftView.setStatus(status, desc);
            } else {
                bmrLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftDay(String day) {
        if (componentLeftDayText != null) {
            componentLeftDayText.setText(day);
        }
    }

    @Override
    public void setComponentLeftFat(String fat, boolean status, String desc) {
        if (fatLeftView != null) {
            if (StringUtil.hasValue(fat)) {
                fatLeftView.setValue(fat);
                fatLeftView.setStatus(status, desc);
            } else {
                fatLeftView.showNoData();
            }
        }
    }

    @Override
    public void setComponentLeftProtein(String protein, boolean status, String desc) {
        if (proteinLeftView != null) {
            if (StringUtil.hasValue(protein)) {
                proteinLeftView.setValue(protein);
                proteinLeftView.setStatus(status, desc);
            } else {
                proteinLeftView.showNoData();
            }
        }    }

    @Override
    public void setComponentLeftWater(String water, boolean status, String desc) {
        if (waterLeftView != null) {
            if (StringUtil.hasValue(water)) {
                waterLeftView.setValue(water);
                waterLeftView.setStatus(status, desc);
            } else {
                waterLeftView.showNoData();
            }
        }    }

    @Override
    public void setComponentProteinArrow(int arrowResId) {
        if (proteinArrow != null) {
            proteinArrow.setImageResource(arrowResId);
        }
    }

    @Override
    public void setComponentRightBmr(String bmr, boolean status, String desc) {
        if (bmrRightView != null) {
            if (StringUtil.hasValue(bmr)) {
                bmrRightView.setValue(bmr);
                bmrRightView.setStatus(status, desc);
            } else {
                bmrRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightDay(String day) {
        if (componentRightDayText != null) {
            componentRightDayText.setText(day);
        }
    }

    @Override
    public void setComponentRightFat(String fat, boolean status, String desc) {
        if (fatRightView != null) {
            if (StringUtil.hasValue(fat)) {
                fatRightView.setValue(fat);
                fatRightView.setStatus(status, desc);
            } else {
                fatRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightProtein(String protein, boolean status, String desc) {
        if (proteinRightView != null) {
            if (StringUtil.hasValue(protein)) {
                proteinRightView.setValue(protein);
                proteinRightView.setStatus(status, desc);
            } else {
                proteinRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentRightWater(String water, boolean status, String desc) {
        if (waterRightView != null) {
            if (StringUtil.hasValue(water)) {
                waterRightView.setValue(water);
                waterRightView.setStatus(status, desc);
            } else {
                waterRightView.showNoData();
            }
        }
    }

    @Override
    public void setComponentWaterArrow(int arrowResId) {
        if (waterArrow != null) {
            waterArrow.setImageResource(arrowResId);
        }
    }

    @Override
    public void setCycleDateText(String dateText) {
        if (this.dateText != null) {
            this.dateText.setText(dateText);
        }
    }

    @Override
    public void setDefaultUserAvatar(int resDrawableId) {
        if (avatarView != null) {
            avatarView.setAvatarDrawable(resDrawableId);
        }
    }

    @Override
    public void setFatChartData(float[] bmiData, float max, float min, float avg) {
        if (fatRateChart != null) {
            // The percent flag is set before the values so they render with it.
            fatRateChart.setNeedPercent(true);
            fatRateChart.setValues(bmiData, max, min, avg);
        }
    }

    @Override
    public void setPeriodDesc(String desc) {
        if (periodDescText != null) {
            periodDescText.setText(desc);
        }
    }

    @Override
    public void setPeriodName(String periodName) {
        if (periodText != null) {
            periodText.setText(periodName);
        }
    }

    @Override
    public void setRealName(String name) {
        if (nameText != null) {
            nameText.setText(name);
        }
    }

    @Override
    public void setSuggestDesc(String suggest) {
        if (suggestDescText != null) {
            suggestDescText.setText(suggest);
            // The enclosing layout is laid out again so it follows the new text size.
            suggestLayout.requestLayout();
        }
    }

    @Override
    public void setUnitText(String unit) {
        // Only weightChart is checked; the muscle and fat charts are then used without a check.
        // The grouped arrow and change-text setters below follow the same pattern.
        if (weightChart == null) {
            return;
        }
        weightChart.setUnit(unit);
        muscleChart.setUnit(unit);
        fatChart.setUnit(unit);
    }

    @Override
    public void setUserAvatar(Bitmap userBitmap) {
        // A null bitmap leaves the current avatar in place.
        if (userBitmap != null && avatarView != null) {
            avatarView.setAvatarBitmap(userBitmap);
        }
    }

    @Override
    public void setWeightAnalysisChangeArrow(int weight, int muscle, int fat) {
        if (weightArrow == null) {
            return;
        }
        weightArrow.setImageResource(weight);
        muscleArrow.setImageResource(muscle);
        fatChangeArrow.setImageResource(fat);
    }

    @Override
    public void setWeightAnalysisChangeText(String weight, String muscleText, String fatText) {
        if (muscleChangeText == null) {
            return;
        }

        muscleChangeText.setText(muscleText);
        fatChangeText.setText(fatText);
        weightChangeText.setText(weight);

        // The regular typeface is applied again on every call, after the text is set.
        weightChangeText.setTypeface(FontCache.getRegularTypeface(getContext()));
        muscleChangeText.setTypeface(FontCache.getRegularTypeface(getContext()));
        fatChangeText.setTypeface(FontCache.getRegularTypeface(getContext()));
    }

    @Override
    public void setWeightAnalysisData(float[] weightData, String[] weightDate, float[] muscleData, String[] MuscleDate, float[] fatData, String[] fatDate) {
        if (weightChart == null) {
            return;
        }
        weightChart.setData(weightData, weightDate);
        muscleChart.setData(muscleData, MuscleDate);
        fatChart.setData(fatData, fatDate);
    }

    @Override
    public void setWeightAnalysisDesc(SpannableString spannableString) {
        if (weightDescText != null) {
            weightDescText.setText(spannableString);
        }
    }

    @Override
    public void showAds(YouzanRecommendBean youzanRecommendBean) {
        // With no bean, no items or no adapter, the recycler keeps the visibility it has from the
        // layout.
        if (youzanRecommendBean == null || adsAdapter == null || youzanRecommendBean.getItems() == null) {
            return;
        }

        adsRecycler.setVisibility(VISIBLE);
        adsAdapter.addItems(youzanRecommendBean.getItems(), youzanRecommendBean.getSubjectRedirectUrl());
        // Indicator length matches the item count and starts on the first item.
        indicatorView.setTotalCount(youzanRecommendBean.getItems().size());
        indicatorView.setCurrentIndex(0);
    }
}
