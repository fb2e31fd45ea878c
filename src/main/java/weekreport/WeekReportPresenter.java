/*
 * Fills a week-report screen from one WeekReportTable. bindData stores the table, fills the user
 * and cycle header, then parses the table's daily JSON once and passes that list to the weight,
 * BMI/fat and body-composition sections before setting the suggestion and requesting
 * recommendations. Every bind method reads weekReportTable, so bindData must run first. The weight
 * unit and decimal setting are captured in the constructor and used for every formatted weight.
 * The avatar image and the recommendations arrive later through asynchronous callbacks that call
 * back into the same view.
 */
package weekreport;

import observer.HttpObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.WeightStandardService;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.StyledReplacementSpan;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import display.DensityUtil;

import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

public class WeekReportPresenter implements BasePresenter2 {
    /**
     * Application-wide context. It is used for the image pipeline, weekday names and
     * WeightStandardService, so nothing here holds an Activity.
     */
    public final Context context = BaseApplication.mContext;
    public final WeekReportView view;
    public final WeightStandardService weightStandardService = new WeightStandardService(this.context);
    /**
     * Read once in the constructor. A unit change made after construction does not reach
     * formatWeight or the change texts.
     */
    public EnumWeightUnit weightUnit;
    public boolean weightDecimalEnabled;
    public WeekReportTable weekReportTable;

    public WeekReportPresenter(WeekReportView view) {
        this.view = view;
        this.weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        this.weightDecimalEnabled = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
    }

    /**
     * Maps a change to an icon: exactly 0 gives the not-data icon, positive gives up, negative
     * gives down. A real zero change therefore shows the same icon as missing data.
     */
    public final int getArrowIcon(float value) {
        if (value == 0.0f) {
            return R.drawable.week_report_component_not_data;
        }
        if (value > 0.0f) {
            return R.drawable.week_report_component_up;
        }
        return R.drawable.week_report_component_down;
    }

    public final BigDecimal formatWeight(float weightKg) {
        // Converts kilograms into the user's unit as a BigDecimal. Its string form feeds the chart
        // labels and its float form feeds the chart points.
        return NumberUtils.weightToBigDecimal(this.weightUnit, weightKg, this.weightDecimalEnabled);
    }

    public final void loadRecommend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("viewType", "C_WEEKREPORT");
        // Stays empty when no table has been bound, and is then sent as the period argument.
        String periodType = "";
        WeekReportTable table = this.weekReportTable;
        if (table != null) {
            periodType = WeekReportText.getPeriodLabel(table.getPeriodType());
            params.put("period", periodType);
        }
        new WeekReportModel().getWeekReportRecommend2("C_WEEKREPORT", 0, periodType).subscribe(new HttpObserver<HttpResponse<YouzanRecommendBean>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResponse<YouzanRecommendBean> httpResponse) {
                // An empty response, or one with a blank subject redirect URL, leaves showAds
                // uncalled. onError and onComplete do nothing, so a failed request changes nothing
                // on the view.
                if (httpResponse != null && httpResponse.getData() != null) {
                    YouzanRecommendBean bean = httpResponse.getData();
                    if (!StringUtil.isNullOrEmpty(bean.getSubjectRedirectUrl()) && WeekReportPresenter.this.view != null) {
                        WeekReportPresenter.this.view.showAds(bean);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public void bindData(WeekReportTable data) {
        this.weekReportTable = data;
        bindUserInfo();
        bindCycleInfo();
        // The daily JSON is parsed once and the same list goes to all three sections. A null
        // result makes each of those sections skip its data (the weight section still sets its
        // unit label).
        List<WeekReportServiceData.ItemsBean.DailyBean> serviceData = JSON.parseArray(this.weekReportTable.getDaily(), WeekReportServiceData.ItemsBean.DailyBean.class);
        bindWeightAnalysis(serviceData);
        bindBmiChart(serviceData);
        bindComponents(serviceData);
        // Runs after the section binds and before the network request, so the suggestion appears
        // without waiting for recommendations.
        this.view.setSuggestDesc(WeekReportText.getPeriodSuggestion(this.weekReportTable));
        loadRecommend();
    }

    public final void bindCycleInfo() {
        Calendar weekBegin = CalendarUtil.compactDateToCalendar(this.weekReportTable.getStartDateOfWeek());
        StringBuilder sb = new StringBuilder();
        // Calendar.MONTH is zero-based, hence the + 1 for display.
        sb.append(weekBegin.get(Calendar.MONTH) + 1);
        sb.append("/");
        sb.append(weekBegin.get(Calendar.DAY_OF_MONTH));
        StringBuilder sb2 = new StringBuilder(sb.toString());
        sb2.append("~");
        // One week forward, then one day back, gives the seventh day of the range inclusive.
        // Calendar rolls the month, so a start on the 28th of a 30-day month prints the 4th of the
        // next month.
        weekBegin.add(Calendar.WEEK_OF_MONTH, 1);
        weekBegin.add(Calendar.DAY_OF_MONTH, -1);
        sb2.append(weekBegin.get(Calendar.MONTH) + 1);
        sb2.append("/");
        sb2.append(weekBegin.get(Calendar.DAY_OF_MONTH));
        this.view.setCycleDateText(sb2.toString());
        this.view.setPeriodName(this.weekReportTable.getPeriod());
        this.view.setPeriodDesc(WeekReportText.getPeriodIntroduction(this.weekReportTable));
    }

    public final void bindUserInfo() {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        if (this.view != null) {
            this.view.setRealName(user.getRealName());
        }
        // Sex code 1 gets setting_male_bg and every other code gets setting_female_bg. This
        // default shows until the downloaded avatar replaces it.
        if (user.getSex() == 1) {
            this.view.setDefaultUserAvatar(com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
        } else {
            this.view.setDefaultUserAvatar(com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
        }
        if (user.getAvatarUrl() != null) {
            // Fetches the thumbnail-suffixed avatar through Fresco with progressive rendering. The
            // subscriber runs on the UI thread through UiThreadImmediateExecutorService, so the
            // view can be touched directly.
            Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendThumbnailSuffix(user.getAvatarUrl()))).setProgressiveRenderingEnabled(true).build(), this.context).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (WeekReportPresenter.this.view != null) {
                        // Fresco's bitmap is only valid during this callback, so an immutable copy
                        // is passed on. A null result passes null.
                        WeekReportPresenter.this.view.setUserAvatar(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    public final void bindBmiChart(List<WeekReportServiceData.ItemsBean.DailyBean> dailyBeans) {
        float fatStandard3;
        float fatStandard2;
        float fatStandard1;
        if (dailyBeans == null) {
            return;
        }
        // One slot per day of the week, Monday-relative to startDateOfWeek. Days with no matching
        // entry stay 0.
        float[] bmiData = new float[7];
        float[] fatData = new float[7];
        Calendar weekBegin = Calendar.getInstance();
        // startDateOfWeek is yyyyMMdd
        String strDate = "" + this.weekReportTable.getStartDateOfWeek();
        if (strDate.length() >= 8) {
            weekBegin.set(Calendar.YEAR, Integer.valueOf(strDate.substring(0, 4)).intValue());
            weekBegin.set(Calendar.MONTH, Integer.valueOf(strDate.substring(4, 6)).intValue() - 1);
            weekBegin.set(Calendar.DAY_OF_MONTH, Integer.valueOf(strDate.substring(6, 8)).intValue());
        }
        // The list is newest first, so the cursor starts at the oldest entry and moves toward
        // newer ones as the week's days advance. An entry only fills a slot when its dateNum
        // equals the current day, and an entry whose date never comes up blocks the entries after
        // it. Example: with entries for Wednesday and Monday (newest first), index 1 fills slot 0,
        // index 0 fills slot 2, and the other slots stay 0.
        int dailyIndex = dailyBeans.size() - 1;
        float bmiLast = 0.0f;
        float fatLast = 0.0f;
        float weightLast = 0.0f;
        for (int i = 0; i <= 6; i++) {
            if (dailyIndex >= 0 && DateUtils2.getDateNum(weekBegin.getTime()) == dailyBeans.get(dailyIndex).getDateNum()) {
                WeekReportServiceData.ItemsBean.DailyBean day = dailyBeans.get(dailyIndex);
                bmiData[i] = day.getBmi();
                fatData[i] = day.getFat();
                // BMI and weight end as the values of the last matched day. fatLast only takes
                // positive readings, so it keeps the latest non-zero fat reading and stays 0 when
                // the week has none.
                bmiLast = day.getBmi();
                weightLast = day.getWeight();
                if (day.getFat() > 0.0f) {
                    fatLast = day.getFat();
                }
                dailyIndex--;
            }
            weekBegin.add(Calendar.DAY_OF_MONTH, 1);
        }
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        // Fixed band bounds for the BMI chart. They do not depend on the user.
        float fatRateArea1 = 18.5f;
        float fatRateArea2 = 24.0f;
        float fatRateArea3 = 40.0f;
        // Fat chart bounds depend on sex code 1 versus any other, and on age: 39 or under, over
        // 59, or between. For example, sex 1 at age 45 falls to the else branch and gets 11, 22
        // and 60.
        if (user.getSex() == 1) {
            if (user.getAge() <= 39) {
                fatStandard1 = 10.0f;
                fatStandard2 = 21.0f;
                fatStandard3 = 60.0f;
            } else if (user.getAge() > 59) {
                fatStandard1 = 13.0f;
                fatStandard2 = 24.0f;
                fatStandard3 = 75.0f;
            } else {
                fatStandard1 = 11.0f;
                fatStandard2 = 22.0f;
                fatStandard3 = 60.0f;
            }
        } else if (user.getAge() <= 39) {
            fatStandard1 = 20.0f;
            fatStandard2 = 34.0f;
            fatStandard3 = 60.0f;
        } else if (user.getAge() > 59) {
            fatStandard1 = 22.0f;
            fatStandard2 = 36.0f;
            fatStandard3 = 75.0f;
        } else {
            fatStandard1 = 21.0f;
            fatStandard2 = 35.0f;
            fatStandard3 = 60.0f;
        }
        int bmiIndex = 0;
        this.view.setBmiChartData(bmiData, fatRateArea1, fatRateArea2, fatRateArea3);
        this.view.setFatChartData(fatData, fatStandard1, fatStandard2, fatStandard3);
        WeightStandard bmiStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_BMI, user, bmiLast, weightLast);
        WeightStandard fatStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_FAT, user, fatLast, weightLast);
        // A standard index below 2, equal to 2 or above 2 maps to the first, second or third of
        // three values for each metric. The BMI and fat values sit in separate hex digits (0x1000
        // steps and 0x100 steps), and both are passed to getBmiFatRateText.
        if (bmiStandard.getIndex() < 2) {
            bmiIndex = 4096;
        } else if (bmiStandard.getIndex() == 2) {
            bmiIndex = 8192;
        } else {
            bmiIndex = 12288;
        }
        int fatIndex = 0;
        if (fatStandard.getIndex() < 2) {
            fatIndex = 256;
        } else if (fatStandard.getIndex() == 2) {
            fatIndex = 512;
        } else {
            fatIndex = 768;
        }
        // With no positive fat reading all week, the fat part is cleared to 0 whatever standard
        // was found for the 0 value.
        if (fatLast == 0.0f) {
            fatIndex = 0;
        }
        this.view.setBmiAnalysisDesc(WeekReportText.getBmiFatRateText(bmiIndex, fatIndex) + "\n" + WeekReportText.getPeriodFatText(this.weekReportTable));
    }

    public final void bindComponents(List<WeekReportServiceData.ItemsBean.DailyBean> dailyBeans) {
        if (dailyBeans == null) {
            return;
        }
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        // Despite the name, this starts at startDateOfWeek and moves 6 days ahead to the week's
        // last day. If the date string is shorter than 8 digits it stays at today.
        Calendar weekEnd = Calendar.getInstance();
        String strDate = "" + this.weekReportTable.getStartDateOfWeek();
        if (strDate.length() >= 8) {
            weekEnd.set(Calendar.YEAR, Integer.valueOf(strDate.substring(0, 4)).intValue());
            weekEnd.set(Calendar.MONTH, Integer.valueOf(strDate.substring(4, 6)).intValue() - 1);
            weekEnd.set(Calendar.DAY_OF_MONTH, Integer.valueOf(strDate.substring(6, 8)).intValue());
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
        }
        int weekEndDateNum = DateUtils2.getDateNum(weekEnd.getTime());
        WeekReportServiceData.ItemsBean.DailyBean sunData = null;
        WeekReportServiceData.ItemsBean.DailyBean friData = null;
        // dailyBeans is newest first: the left column gets the earliest fat reading before the week's last day, the right one the latest
        for (int i = dailyBeans.size() - 1; i >= 0; i--) {
            if (dailyBeans.get(i).getFat() > 0.0f) {
                // Scanning from oldest to newest, the first positive-fat entry not dated on the
                // last day becomes the left column. Every later positive-fat entry overwrites the
                // right one, so the right column ends as the newest reading. A single reading on
                // the last day fills only the right column; a single reading on any other day
                // fills only the left.
                if (friData == null && dailyBeans.get(i).getDateNum() != weekEndDateNum) {
                    friData = dailyBeans.get(i);
                } else {
                    sunData = dailyBeans.get(i);
                }
            }
        }
        WeightStandard waterStandard = null;
        WeightStandard proteinStandard = null;
        WeightStandard fatStandard = null;
        if (friData != null) {
            Calendar friCalendar = CalendarUtil.compactDateToCalendar(friData.getDateNum());
            this.view.setComponentLeftDay(CalendarUtil.weekdayShortName(this.context, friCalendar.get(Calendar.DAY_OF_WEEK)));
            if (friData.getFat() > 0.0f) {
                WeightStandard friWaterStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_WATER, user, friData.getWater(), friData.getWeight());
                if (friWaterStandard != null) {
                    this.view.setComponentLeftWater(friData.getWater() + "%", friWaterStandard.getIndex() == 2, friWaterStandard.getName());
                }
                proteinStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_PROTEIN, user, friData.getProtein(), friData.getWeight());
                if (proteinStandard != null) {
                    this.view.setComponentLeftProtein(friData.getProtein() + "%", proteinStandard.getIndex() == 2, proteinStandard.getName());
                }
                fatStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_FAT, user, friData.getFat(), friData.getWeight());
                if (fatStandard != null) {
                    this.view.setComponentLeftFat(friData.getFat() + "%", fatStandard.getIndex() == 2, fatStandard.getName());
                }
                // The left column's standards are kept so the summary flags can use them when
                // there is no right column.
                waterStandard = friWaterStandard;
            } else {
                this.view.setComponentLeftWater(null, false, null);
                this.view.setComponentLeftProtein(null, false, null);
                this.view.setComponentLeftFat(null, false, null);
            }
            // BMR level comes from fat, age and sex. Level 2 shows the bminormalb string and any
            // other level shows bmireducec, with level 2 also passed as true.
            int level = WeightScoreCalculator.calcBmrIndexFromFat(friData.getFat(), user.getAge(), user.getSex());
            StringBuilder sb = new StringBuilder();
            sb.append(friData.getBmr());
            sb.append("");
            this.view.setComponentLeftBmr(sb.toString(), level == 2, level == 2 ? ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bminormalb) : ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmireducec));
        } else {
            // Monday is shown when the column has no data.
            this.view.setComponentLeftDay(CalendarUtil.weekdayShortName(this.context, Calendar.MONDAY));
            this.view.setComponentLeftWater(null, false, null);
            this.view.setComponentLeftProtein(null, false, null);
            this.view.setComponentLeftFat(null, false, null);
            this.view.setComponentLeftBmr(null, false, null);
        }
        if (sunData != null) {
            Calendar sunCalendar = CalendarUtil.compactDateToCalendar(sunData.getDateNum());
            this.view.setComponentRightDay(CalendarUtil.weekdayShortName(this.context, sunCalendar.get(Calendar.DAY_OF_WEEK)));
            if (sunData.getFat() > 0.0f) {
                final WeightStandard sunWaterStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_WATER, user, sunData.getWater(), sunData.getWeight());
                if (sunWaterStandard != null) {
                    this.view.setComponentRightWater(sunData.getWater() + "%", sunWaterStandard.getIndex() == 2, sunWaterStandard.getName());
                }
                final WeightStandard sunProteinStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_PROTEIN, user, sunData.getProtein(), sunData.getWeight());
                if (sunProteinStandard != null) {
                    this.view.setComponentRightProtein(sunData.getProtein() + "%", sunProteinStandard.getIndex() == 2, sunProteinStandard.getName());
                }
                fatStandard = this.weightStandardService.findStandard(EnumStandardDateType.TYPE_FAT, user, sunData.getFat(), sunData.getWeight());
                if (fatStandard != null) {
                    this.view.setComponentRightFat(sunData.getFat() + "%", fatStandard.getIndex() == 2, fatStandard.getName());
                }
                // When the right column exists, its standards replace the left ones, so the
                // summary reflects the newest reading.
                proteinStandard = sunProteinStandard;
                waterStandard = sunWaterStandard;
            } else {
                this.view.setComponentRightWater(null, false, null);
                this.view.setComponentRightWater(null, false, null);
                this.view.setComponentRightFat(null, false, null);
                waterStandard = null;
                proteinStandard = null;
                fatStandard = null;
            }
            final int level2 = WeightScoreCalculator.calcBmrIndexFromFat(sunData.getFat(), user.getAge(), user.getSex());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(sunData.getBmr());
            sb2.append("");
            this.view.setComponentRightBmr(sb2.toString(), level2 == 2, level2 == 2 ? ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bminormalb) : ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.bmireducec));
        } else {
            this.view.setComponentRightDay(CalendarUtil.weekdayShortName(this.context, Calendar.MONDAY));
            this.view.setComponentRightWater(null, false, null);
            this.view.setComponentRightProtein(null, false, null);
            this.view.setComponentRightFat(null, false, null);
            this.view.setComponentRightBmr(null, false, null);
        }
        int compWaterArrow = R.drawable.week_report_component_not_data;
        int compProteinArrow = R.drawable.week_report_component_not_data;
        int compFatArrow = R.drawable.week_report_component_not_data;
        int compBmrArrow = R.drawable.week_report_component_not_data;
        // Arrows compare right minus left and need both columns. Otherwise every arrow keeps the
        // not-data icon.
        if (!(friData == null || sunData == null)) {
            compWaterArrow = getArrowIcon(sunData.getWater() - friData.getWater());
            compProteinArrow = getArrowIcon(sunData.getProtein() - friData.getProtein());
            compFatArrow = getArrowIcon(sunData.getFat() - friData.getFat());
            compBmrArrow = getArrowIcon(sunData.getBmr() - friData.getBmr());
        }
        this.view.setComponentWaterArrow(compWaterArrow);
        this.view.setComponentProteinArrow(compProteinArrow);
        this.view.setComponentFatArrow(compFatArrow);
        this.view.setComponentBmrArrow(compBmrArrow);
        int waterFlag = 0;
        int proteinFlag = 0;
        int fatFlag = 0;
        // Flags stay 0 unless all three standards were found. Otherwise each index below 2, equal
        // to 2 or above 2 picks one of three values in its own hex digit. For example, water 2,
        // protein 1 and fat 3 give 32, 1 and 768 to getBodyCompositionText.
        if (!(proteinStandard == null || fatStandard == null || waterStandard == null)) {
            if (waterStandard.getIndex() < 2) {
                waterFlag = 16;
            } else if (waterStandard.getIndex() == 2) {
                waterFlag = 32;
            } else {
                waterFlag = 48;
            }
            if (proteinStandard.getIndex() < 2) {
                proteinFlag = 1;
            } else if (proteinStandard.getIndex() == 2) {
                proteinFlag = 2;
            } else {
                proteinFlag = 3;
            }
            if (fatStandard.getIndex() < 2) {
                fatFlag = 256;
            } else if (fatStandard.getIndex() == 2) {
                fatFlag = 512;
            } else {
                fatFlag = 768;
            }
        }
        this.view.setComponentDesc(WeekReportText.getBodyCompositionText(waterFlag, proteinFlag, fatFlag) + "\n" + WeekReportText.getPeriodName(this.weekReportTable));
    }

    public final void bindWeightAnalysis(List<WeekReportServiceData.ItemsBean.DailyBean> dailyBeans) {
        // The unit label reads the current user's unit at call time, while the numbers below use
        // weightUnit captured in the constructor.
        this.view.setUnitText(ResourceUtils.getString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName()));
        if (dailyBeans != null) {
            float[] weightData = new float[7];
            float[] muscleData = new float[7];
            float[] fatData = new float[7];
            String[] weightDataStr = new String[7];
            String[] muscleDataStr = new String[7];
            String[] fatDataStr = new String[7];
            Calendar weekBegin = Calendar.getInstance();
            String strDate = "" + this.weekReportTable.getStartDateOfWeek();
            if (strDate.length() >= 8) {
                weekBegin.set(Calendar.YEAR, Integer.valueOf(strDate.substring(0, 4)).intValue());
                weekBegin.set(Calendar.MONTH, Integer.valueOf(strDate.substring(4, 6)).intValue() - 1);
                weekBegin.set(Calendar.DAY_OF_MONTH, Integer.valueOf(strDate.substring(6, 8)).intValue());
            }
            int dailyIndex = dailyBeans.size() - 1;
            int i = 0;
            while (i <= 6) {
                if (dailyIndex < 0 || DateUtils2.getDateNum(weekBegin.getTime()) != dailyBeans.get(dailyIndex).getDateNum()) {
                } else {
                    WeekReportServiceData.ItemsBean.DailyBean day = dailyBeans.get(dailyIndex);
                    BigDecimal w = formatWeight(day.getWeight());
                    weightData[i] = w.floatValue();
                    weightDataStr[i] = w.toString();
                    // Muscle and fat arrive as percentages and become masses in kilograms before
                    // unit conversion. For example, 60 kg at 25% fat gives 15 kg of fat mass.
                    BigDecimal m = formatWeight(day.getMuscle() * day.getWeight() / 100.0f);
                    muscleData[i] = m.floatValue();
                    muscleDataStr[i] = m.toString();
                    BigDecimal f = formatWeight(day.getFat() * day.getWeight() / 100.0f);
                    fatData[i] = f.floatValue();
                    fatDataStr[i] = f.toString();
                    dailyIndex--;
                }
                i++;
                weekBegin.add(Calendar.DAY_OF_MONTH, 1);
            }
            this.view.setWeightAnalysisData(weightData, weightDataStr, muscleData, muscleDataStr, fatData, fatDataStr);
            float weightStart = 0.0f;
            float weightEnd = 0.0f;
            float muscleStart = 0.0f;
            float muscleEnd = 0.0f;
            float fatStart = 0.0f;
            float fatEnd = 0.0f;
            int fatIsValidCount = 0;
            // For each series, start is the first positive day and end is the last positive day
            // minus start. For example, weights 0, 60.2, 0, 59.8, 0, 0, 0 give start 60.2 and end
            // -0.4.
            for (int i2 = 0; i2 < 7; i2++) {
                float weight = weightData[i2];
                if (weight > 0.0f) {
                    if (weightStart == 0.0f) {
                        weightStart = weight;
                    } else {
                        weightEnd = weight - weightStart;
                    }
                }
                float muscle = muscleData[i2];
                if (muscle > 0.0f) {
                    if (muscleStart == 0.0f) {
                        muscleStart = muscle;
                    } else {
                        muscleEnd = muscle - muscleStart;
                    }
                }
                float fat = fatData[i2];
                if (fat > 0.0f) {
                    fatIsValidCount++;
                    if (fatStart == 0.0f) {
                        fatStart = fat;
                    } else {
                        fatEnd = fat - fatStart;
                    }
                }
            }
            // A change of exactly 0, including weeks with a single reading, gets the down arrow.
            // Only a positive change gets up.
            int muscleArrowUpDown = muscleEnd > 0.0f ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            int weightArrowUpDown = weightEnd > 0.0f ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            int fatArrowUpDown = fatEnd > 0.0f ? R.drawable.week_report_weight_change_up : R.drawable.week_report_weight_change_down;
            this.view.setWeightAnalysisChangeArrow(weightArrowUpDown, muscleArrowUpDown, fatArrowUpDown);
            // Absolute values are shown here because the arrows already carry the direction.
            // Continuing the example, this shows 0.4 with a down arrow.
            this.view.setWeightAnalysisChangeText(NumberUtils.formatWeightDisplay(this.weightUnit, Math.abs(weightEnd), this.weightDecimalEnabled), NumberUtils.formatWeightDisplay(this.weightUnit, Math.abs(muscleEnd), this.weightDecimalEnabled), NumberUtils.formatWeightDisplay(this.weightUnit, Math.abs(fatEnd), this.weightDecimalEnabled));
            StringBuilder desc = new StringBuilder();
            // Passes true only when at least two days had a positive fat mass.
            desc.append(WeekReportText.getWeightChangeText(weightEnd, fatEnd, muscleEnd, fatIsValidCount >= 2, this.weightUnit, this.weightDecimalEnabled));
            desc.append("\n");
            desc.append(WeekReportText.getPeriodWeightText(this.weekReportTable));
            SpannableString descSpannerStr = new SpannableString(desc);
            String unit = ResourceUtils.getString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());
            String weightValue = NumberUtils.formatWeightDisplay(this.weightUnit, Math.abs(weightEnd), this.weightDecimalEnabled);
            // Finds the first occurrence of the formatted weight change in the whole text. If the
            // same digits appear earlier in the text, that earlier spot gets styled. The unit span
            // assumes the unit text directly follows the value.
            int start = desc.indexOf(weightValue);
            // style the weight change value and the unit following it
            if (start >= 0) {
                StyledReplacementSpan span = new StyledReplacementSpan();
                span.setLeftPadding(2);
                span.setTextSize(DensityUtil.dp2px(14.0f));
                span.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.week_report_days_text));
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // take on the style.
                descSpannerStr.setSpan(span, start, weightValue.length() + start, 33);
                StyledReplacementSpan span2 = new StyledReplacementSpan();
                span2.setRightPadding(2);
                span2.setTextSize(DensityUtil.dp2px(13.0f));
                span2.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.week_report_days_text));
                descSpannerStr.setSpan(span2, start + weightValue.length(), start + weightValue.length() + unit.length(), 33);
            }
            this.view.setWeightAnalysisDesc(descSpannerStr);
        }
    }
}
