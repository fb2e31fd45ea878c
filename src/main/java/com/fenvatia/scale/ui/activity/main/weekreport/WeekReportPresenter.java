/*
 * Fills a weekly body report screen from one WeekReportTable. bindReport stores the report and
 * then drives the view in order: user name and avatar, the week's date range and period text,
 * weight/muscle/fat trend lines, BMI and body-fat charts with analysis text, a two-day
 * body-composition comparison, suggestion text and a recommendation banner. The report's daily
 * field is parsed once from JSON into DailyBean entries, expected newest first, and each chart
 * method maps them onto seven day slots counted from the report's start date. The fill methods
 * read the report field without a null check, so bindReport must set it first. The avatar and the
 * banner arrive later through asynchronous callbacks.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.bean.StandardResult;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.scale.logic.http.app.AlertRequest;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BodyIndexCalculator;
import unnamed.BodyIndexCalculator2;

/**
 * 功能：周报（用户信息、体重/肌肉/脂肪走势、BMI、体质指标、指导建议）
 */
public class WeekReportPresenter implements BasePresenter {
    private final WeekReportView view;
    private final Context context;
    /**
     * Shared by the BMI, fat, water and protein lookups; each call is given the current user
     * together with a value and a weight.
     */
    private final BodyIndexCalculator calculator;
    /**
     * Set only by bindReport; loadAds checks it for null, but the fill methods dereference it
     * directly.
     */
    private WeekReportTable report;

    /**
     * The context is the application-wide MainApplication.mContext, not one taken from the view;
     * it is used for weekday names, the calculator and image fetching.
     */
    public WeekReportPresenter(WeekReportView view) {
        this.view = view;
        this.context = MainApplication.mContext;
        this.calculator = new BodyIndexCalculator(context);
    }

    private void loadAds(){
        Map<String, Object> alertMap = new HashMap<>();
        alertMap.put("viewType", "C_WEEKREPORT");
        // Stays empty when no report is bound, so the request then goes out without a period code.
        String viewCode = "";
        if(report != null){
            viewCode = WeekReportTexts.getPeriodCode(report.getPeriodType());
            alertMap.put("period", viewCode);
        }

        // Only onNext acts. Subscription, errors and completion are ignored, so a failed request
        // simply leaves the banner unshown.
        new AlertRequest().getYouzanRecommend("C_WEEKREPORT", 0 , viewCode).subscribe(new Observer<HttpResponse<YouzanRecommendBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<YouzanRecommendBean> youzanRecommendBeanHttpResponse) {
                if((youzanRecommendBeanHttpResponse != null) &&(youzanRecommendBeanHttpResponse.getData() != null)){
                    YouzanRecommendBean youzanRecommendBean = youzanRecommendBeanHttpResponse.getData();
                    // A recommendation without a subject redirect URL is dropped before it reaches
                    // the view.
                    if(StringUtils.isEmpty(youzanRecommendBean.getSubjectRedirectUrl())){
                        return;
                    }
                    if(view !=null){
                        view.showAds(youzanRecommendBeanHttpResponse.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Lays the week's BMI and body-fat percentages into seven day slots for the charts. It picks
     * fat bands from the user's sex and age, grades the latest BMI and fat readings, and sends
     * combined analysis text to the view.
     */
    private void fillBmiChart(List<WeekReportServiceData.ItemsBean.DailyBean> dailyList){
        if(dailyList == null){
            return;
        }
        int weekLimitCount = 7;

        float[] bmiArray = new float[weekLimitCount];
        float[] fatArray =  new float[weekLimitCount];



        //列表 是从后往前，依次减少

        Calendar cal = Calendar.getInstance();
        // startDateOfWeek is read as yyyyMMdd digits. If it has fewer than 8 characters, the
        // calendar keeps the current date as slot 0.
        String startTime = report.getStartDateOfWeek() + "";
        if(startTime.length() >=8) {
            cal.set(Calendar.YEAR, Integer.valueOf(startTime.substring(0, 4)));
            cal.set(Calendar.MONTH, Integer.valueOf(startTime.substring(4, 6)) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.valueOf(startTime.substring(6, 8)));
        }

        float lastBmi = 0;
        float lastWeight = 0;
        float lastFat = 0;
        // The list is consumed from its last entry (the oldest) while the calendar moves forward
        // one day per slot. For entries dated on days 1, 3 and 7 of the week, index 2 fills slot
        // 0, index 1 fills slot 2 and index 0 fills slot 6. Days without a matching entry stay 0.
        // An entry whose date matches no slot never lets the index move past it.
        int dailyListIndex = dailyList.size() - 1;
        for (int i = 0; i <= 6; i++){
            if(dailyListIndex >= 0 && DateUtils2.toDateNum(cal.getTime()) == dailyList.get(dailyListIndex).getDateNum()){
                WeekReportServiceData.ItemsBean.DailyBean dailyBean = dailyList.get(dailyListIndex);
                bmiArray[i] = dailyBean.getBmi();
                fatArray[i] = dailyBean.getFat();
                lastWeight = dailyBean.getWeight();
                lastBmi = dailyBean.getBmi();
                // Only a positive fat replaces lastFat, so a later weigh-in without body fat keeps
                // the earlier reading. lastWeight and lastBmi always take the latest matched day.
                if(dailyBean.getFat() > 0){
                    lastFat = dailyBean.getFat();
                }
                dailyListIndex--;
            }
            cal.add(Calendar.DATE, 1);
        }

        // The BMI bands are fixed for every user. Only the fat bands below depend on the user.
        float bmiLimitLow = 18.5f;
        float bmiLimitHigh = 24f;
        float bmiLimitEnd = 40f;

        float fatLimitLow = 10f;
        float fatLimitHigh = 21f;
        float fatLimitEnd = 60f;


        UserBase user = UserManager.getInstance().getCurrentUser();
        // Sex 1 takes the male bands and any other value takes the female ones. Ages 40–59 and 60
        // and over shift the bands; for example, a woman aged 45 gets 21/35/60.
        if(user.getSex() == 1) {
            //男
            fatLimitLow = 10f;
            fatLimitHigh = 21f;
            fatLimitEnd = 60f;

            if(user.getAge() > 39){
                fatLimitLow = 11f;
                fatLimitHigh = 22f;
                fatLimitEnd = 60f;

                if(user.getAge() > 59){
                    fatLimitLow = 13f;
                    fatLimitHigh = 24f;
                    fatLimitEnd = 75f;
                }
            }
        } else {
            //女
            fatLimitLow = 20f;
            fatLimitHigh = 34f;
            fatLimitEnd = 60f;

            if(user.getAge() > 39){
                fatLimitLow = 21f;
                fatLimitHigh = 35f;
                fatLimitEnd = 60f;

                if(user.getAge() > 59){
                    fatLimitLow = 22f;
                    fatLimitHigh = 36f;
                    fatLimitEnd = 75f;
                }
            }
        }

        view.setBmiChartData(bmiArray, bmiLimitLow, bmiLimitHigh, bmiLimitEnd);
        view.setFatChartData(fatArray, fatLimitLow, fatLimitHigh, fatLimitEnd);
        StandardResult bmiStandardResult = calculator.getStandardResult(EnumStandardDateType.TYPE_BMI, user, lastBmi, lastWeight);
        StandardResult fatStandardResult = calculator.getStandardResult(EnumStandardDateType.TYPE_FAT, user, (float) lastFat, lastWeight);

        // 按标准等级（低于 / 等于 / 高于 2）取不同的位标志
        int bmiAlterType = bmiStandardResult.getLevel() < 2 ? 4 << 10 : bmiStandardResult.getLevel() == 2 ? 8 << 10 : 12 << 10;
        // Levels below, at or above 2 become 4096/8192/12288 for BMI and 256/512/768 for fat, so
        // the two codes use separate bits for the text lookup.
        int fatAlterType = fatStandardResult.getLevel() < 2 ? 1 << 8 : fatStandardResult.getLevel() == 2 ? 2 << 8 : 3 << 8;
        // With no positive fat reading in any matched day, the fat code is 0 instead of a graded
        // level.
        if(lastFat == 0){
            fatAlterType = 0;
        }

        String desc = WeekReportTexts.getBmiAnalysisText(bmiAlterType, fatAlterType);
        view.setBmiAnalysisDesc(desc + "\n" + WeekReportTexts.getBmiReportText(report));

    }

    /**
     * Compares two fat-bearing days of the week side by side (water, protein, fat, BMR), sets
     * trend arrows from their differences and builds the component analysis text.
     */
    private void fillComponents(List<WeekReportServiceData.ItemsBean.DailyBean> dailyList){
        if(dailyList == null){
            return;
        }
        Calendar calendar = Calendar.getInstance();

        UserBase user = UserManager.getInstance().getCurrentUser();
        StandardResult waterLeftResult = null;
        StandardResult proteinLeftResult = null;
        StandardResult fatLeftResult = null;

        StandardResult waterRightResult = null;
        StandardResult proteinRightResult = null;
        StandardResult fatRightResult = null;


        String startTime = report.getStartDateOfWeek() + "";
        if(startTime.length() >=8) {
            calendar.set(Calendar.YEAR, Integer.valueOf(startTime.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.valueOf(startTime.substring(4, 6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(startTime.substring(6, 8)));
            // Moves to the sixth day after the start, the week's last day; lastDateNum marks a
            // reading taken on that day.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
        }

        int lastDateNum = DateUtils2.toDateNum(calendar.getTime());



        WeekReportServiceData.ItemsBean.DailyBean leftDate = null;
        WeekReportServiceData.ItemsBean.DailyBean rightDate = null;

        // Walks from oldest to newest over entries with fat above 0. The first such entry not on
        // the last day becomes leftDate, and every later one overwrites rightDate, so rightDate
        // ends as the newest. Example: fat readings on days 2, 4 and 7 give left day 2 and right
        // day 7. A single reading on day 7 goes to the right side only, and a single earlier
        // reading goes to the left side only.
        for (int i = dailyList.size() - 1; i >= 0; i--){
            if(dailyList.get(i).getFat() > 0){
                if(leftDate == null && dailyList.get(i).getDateNum() != lastDateNum){
                    leftDate = dailyList.get(i);
                } else {
                    rightDate = dailyList.get(i);
                }
            }
        }

        if(leftDate != null){

            // The column header is the weekday name of the reading's own date.
            Calendar temp = DateUtil.toCalendar(leftDate.getDateNum());
            view.setComponentLeftDay(DateUtil.getWeekDayName(context, temp.get(Calendar.DAY_OF_WEEK)));
            if(leftDate.getFat() > 0) {
                waterLeftResult = calculator.getStandardResult(EnumStandardDateType.TYPE_WATER, user, leftDate.getWater(),leftDate.getWeight());
                if(waterLeftResult != null){
                    view.setComponentLeftWater(leftDate.getWater() + "%", waterLeftResult.getLevel() == 2,waterLeftResult.getLevelText());
                }

                proteinLeftResult = calculator.getStandardResult(EnumStandardDateType.TYPE_PROTEIN, user, leftDate.getProtein(),leftDate.getWeight());
                if(proteinLeftResult != null){
                    view.setComponentLeftProtein(leftDate.getProtein() + "%", proteinLeftResult.getLevel() == 2,proteinLeftResult.getLevelText());
                }

                fatLeftResult = calculator.getStandardResult(EnumStandardDateType.TYPE_FAT, user, leftDate.getFat(),leftDate.getWeight());
                if(fatLeftResult != null) {
                    view.setComponentLeftFat(leftDate.getFat() + "%", fatLeftResult.getLevel() == 2, fatLeftResult.getLevelText());
                }
            }else{
                view.setComponentLeftWater(null, false, null);
                view.setComponentLeftProtein(null, false, null);
                view.setComponentLeftFat(null, false, null);
            }
            // BMR is graded from the fat percentage, age and sex. Level 2 shows the bminormalb
            // text with the flag set; any other level shows bmireducec.
            int bmrResult = BodyIndexCalculator2.getBmrLevel(leftDate.getFat(), user.getAge(), user.getSex());
            view.setComponentLeftBmr(leftDate.getBmr() + "", bmrResult == 2, bmrResult == 2 ? ResourceUtils.getString(R.string.bminormalb) : ResourceUtils.getString(R.string.bmireducec));
        } else {
            // With no left reading, the column is labelled with day-of-week 2 (Calendar.MONDAY)
            // and every value is cleared.
            view.setComponentLeftDay(DateUtil.getWeekDayName(context, 2));
            view.setComponentLeftWater(null, false, null);
            view.setComponentLeftProtein(null, false, null);
            view.setComponentLeftFat(null, false, null);
            view.setComponentLeftBmr(null, false, null);
        }
        if(rightDate != null){

            Calendar temp = DateUtil.toCalendar(rightDate.getDateNum());
            view.setComponentRightDay(DateUtil.getWeekDayName(context, temp.get(Calendar.DAY_OF_WEEK)));
            if(rightDate.getFat() > 0){
                waterRightResult = calculator.getStandardResult(EnumStandardDateType.TYPE_WATER, user, rightDate.getWater(), rightDate.getWeight());
                if(waterRightResult != null){
                    view.setComponentRightWater(rightDate.getWater() + "%",waterRightResult.getLevel() == 2, waterRightResult.getLevelText());
                }
                proteinRightResult = calculator.getStandardResult(EnumStandardDateType.TYPE_PROTEIN, user, rightDate.getProtein(), rightDate.getWeight());
                if(proteinRightResult != null) {
                    view.setComponentRightProtein(rightDate.getProtein() + "%",proteinRightResult.getLevel() == 2,proteinRightResult.getLevelText());
                }

                fatRightResult = calculator.getStandardResult(EnumStandardDateType.TYPE_FAT, user, rightDate.getFat(), rightDate.getWeight());
                if(fatRightResult != null) {
                    view.setComponentRightFat(rightDate.getFat() + "%",fatRightResult.getLevel() == 2, fatRightResult.getLevelText());
                }
            }else{
                view.setComponentRightWater(null, false, null);
                view.setComponentRightWater(null, false, null);
                view.setComponentRightFat(null, false, null);
            }
            int bmrResult = BodyIndexCalculator2.getBmrLevel(rightDate.getFat(), user.getAge(), user.getSex());
            view.setComponentRightBmr(rightDate.getBmr() + "",bmrResult == 2, bmrResult == 2 ? ResourceUtils.getString(R.string.bminormalb) : ResourceUtils.getString(R.string.bmireducec));
        } else {
            // Same fallback as the left side: a Monday label and empty values.
            view.setComponentRightDay(DateUtil.getWeekDayName(context, 2));
            view.setComponentRightWater(null, false, null);
            view.setComponentRightProtein(null, false, null);
            view.setComponentRightFat(null, false, null);
            view.setComponentRightBmr(null, false, null);
        }

        int waterArrowIcon = R.drawable.week_report_component_not_data;
        int proteinArrowIcon = R.drawable.week_report_component_not_data;
        int fatArrowIcon = R.drawable.week_report_component_not_data;
        int bmrArrowIcon = R.drawable.week_report_component_not_data;

        // Arrows need both days; otherwise all four keep the no-data icon.
        if(rightDate != null && leftDate != null){
            waterArrowIcon = getArrowIcon(rightDate.getWater() - leftDate.getWater());
            proteinArrowIcon = getArrowIcon(rightDate.getProtein() - leftDate.getProtein());
            fatArrowIcon = getArrowIcon(rightDate.getFat() - leftDate.getFat());
            bmrArrowIcon = getArrowIcon(rightDate.getBmr() - leftDate.getBmr());
        }
        view.setComponentWaterArrow(waterArrowIcon);
        view.setComponentProteinArrow(proteinArrowIcon);
        view.setComponentFatArrow(fatArrowIcon);
        view.setComponentBmrArrow(bmrArrowIcon);

        int waterAlertType = 0;
        int proteinAlertType = 0;
        int fatAlertType = 0;

        // 没有右侧数据时，描述使用左侧的结果
        StandardResult waterResult = rightDate != null ? waterRightResult : waterLeftResult;
        StandardResult proteinResult = rightDate != null ? proteinRightResult : proteinLeftResult;
        StandardResult fatResult = rightDate != null ? fatRightResult : fatLeftResult;

        // The text codes need all three results. Water maps to 16/32/48, protein to 1/2/3 and fat
        // to 256/512/768. For example, water normal, protein low and fat high give 32, 1 and 768.
        // With any result missing, all three stay 0.
        if(proteinResult != null && fatResult != null && waterResult != null){
            waterAlertType = waterResult.getLevel() < 2 ? 1 << 4 : waterResult.getLevel() == 2 ? 2 << 4 : 3 << 4;
            proteinAlertType = proteinResult.getLevel() < 2 ? 1 : proteinResult.getLevel() == 2 ? 2 : 3;
            fatAlertType = fatResult.getLevel() < 2 ? 1 << 8 : fatResult.getLevel() == 2 ? 2 << 8 : 3 << 8;
        }

        String desc = WeekReportTexts.getComponentAnalysisText(waterAlertType, proteinAlertType, fatAlertType);
        // The report's own component text is appended on a new line after the graded analysis.
        view.setComponentDesc(desc + "\n" + WeekReportTexts.getComponentReportText(report));
    }

    /**
     * Maps a right-minus-left difference to an icon. A difference of exactly 0 uses the no-data
     * icon, so an unchanged value looks the same as a missing one.
     */
    private int getArrowIcon(float value){
        int waterArrowIcon = R.drawable.week_report_component_not_data;
        if(value == 0){
            waterArrowIcon = R.drawable.week_report_component_not_data;
        } else if(value > 0){
            waterArrowIcon = R.drawable.week_report_component_up;
        }else {
            waterArrowIcon = R.drawable.week_report_component_down;
        }
        return waterArrowIcon;
    }

    /**
     * Shows the week as "M/d~M/d" with 1-based months, then the period name and its description.
     */
    private void fillCycleInfo(){
        Calendar calendar =  DateUtil.toCalendar(report.getStartDateOfWeek());

        StringBuilder date = new StringBuilder(calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DAY_OF_MONTH));
        date.append("~");
        // Adding one week and stepping back one day lands on the sixth day after the start. When
        // the start is a month's last day, the end label falls on the 6th of the next month.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        date.append(calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DAY_OF_MONTH));
        view.setCycleDateText(date.toString());

        view.setPeriodName(report.getPeriod());
        view.setPeriodDesc(WeekReportTexts.getPeriodDesc(report));
    }

    /**
     * Converts a stored weight into the current user's chosen unit through EnumWeightUnit, so the
     * chart and change values match the unit label.
     */
    private float toDisplayWeight(float weight){
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), weight,1);
    }

    /**
     * Shows the user's name, sets a placeholder avatar by sex, then fetches the real avatar
     * asynchronously when a URL exists.
     */
    private void loadUserInfo(){

        UserBase user = UserManager.getInstance().getCurrentUser();
        if(view != null){
            view.setRealName(user.getRealName());
        }

        // Sex 1 gets the male placeholder and any other value the female one. The placeholder is
        // set before the fetch, so it stays if the fetch fails or never returns.
        if(user.getSex() == 1){
            view.setDefaultUserAvatar(R.drawable.setting_male_bg);
        } else {
            view.setDefaultUserAvatar(R.drawable.setting_female_bg);
        }


        // 加载头像
        if(user.getAvatarUrl() == null){
            return;
        }

        // The avatar URL gets the webp suffix from ImageDraweeView before it is parsed, and
        // progressive rendering lets partial results arrive.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendWebpSuffix(user.getAvatarUrl())))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if(view !=null){
                    // The bitmap is copied because Fresco releases the pipeline's bitmap once this
                    // callback returns. A null result is passed on as null.
                    view.setUserAvatar(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                }
            }
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Builds the weight, muscle-mass and fat-mass trend lines in display units, the first-to-last
     * changes with arrows, and analysis text with the weight figure and its unit highlighted.
     */
    private void fillWeightAnalysis(List<WeekReportServiceData.ItemsBean.DailyBean> dailyList){
        ///////----- 折线图的数据填写 ------//////
        view.setUnitText(ResourceUtils.getString(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName()));
        // The unit label is set before this check, so it appears even when there are no daily
        // readings.
        if(dailyList == null){
            return;
        }
        int weekLimitCount = 7;

        float[] weightArray = new float[weekLimitCount];
        float[] muscleArray =  new float[weekLimitCount];
        float[] fatArray =  new float[weekLimitCount];

        //列表 是从后往前，依次减少

        Calendar cal = Calendar.getInstance();
        String startTime = report.getStartDateOfWeek() + "";
        if(startTime.length() >=8) {
            cal.set(Calendar.YEAR, Integer.valueOf(startTime.substring(0, 4)));
            cal.set(Calendar.MONTH, Integer.valueOf(startTime.substring(4, 6)) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.valueOf(startTime.substring(6, 8)));
        }

        int dailyListIndex = dailyList.size() - 1;
        for (int i = 0; i <= 6; i++){
            if(dailyListIndex >= 0 && DateUtils2.toDateNum(cal.getTime()) == dailyList.get(dailyListIndex).getDateNum()){
                WeekReportServiceData.ItemsBean.DailyBean dailyBean = dailyList.get(dailyListIndex);
                weightArray[i] = toDisplayWeight(dailyBean.getWeight());
                // Muscle and fat arrive as percentages and are turned into masses before
                // conversion; for example, 25% fat at 60 kg is 15 kg of fat.
                muscleArray[i] = toDisplayWeight(dailyBean.getMuscle() * dailyBean.getWeight()/ 100);
                fatArray[i] = toDisplayWeight(dailyBean.getFat() * dailyBean.getWeight() / 100);
                dailyListIndex--;
            }
            cal.add(Calendar.DATE, 1);
        }
        view.setWeightAnalysisData(weightArray, muscleArray, fatArray);

        float firstWeight = 0;
        float firstMuscle = 0;
        float firstFat = 0;

        float weightChange = 0;
        float muscleChange = 0;
        float fatChange = 0;

        int fatCount = 0;
        // Each series' first positive slot is its baseline, and the change is the last positive
        // slot minus that baseline. Weights 60.0 on day 2 and 58.8 on day 7 give −1.2. A series
        // with one positive value has change 0.
        for (int i = 0; i < weekLimitCount; i++){
            if(weightArray[i] > 0){
                if(firstWeight == 0){
                    firstWeight = weightArray[i];
                }else{
                    weightChange = weightArray[i] - firstWeight;
                }
            }
            if(muscleArray[i] > 0){
                if(firstMuscle == 0){
                    firstMuscle = muscleArray[i];
                }else{
                    muscleChange = muscleArray[i] - firstMuscle;
                }
            }
            if(fatArray[i] > 0){
                fatCount++;
                if(firstFat == 0){
                    firstFat = fatArray[i];
                }else{
                    fatChange = fatArray[i] - firstFat;
                }
            }
        }

        // Arrows default to down and switch to up only for a positive change, so a zero change
        // also shows down.
        int weightArrowIcon = R.drawable.week_report_weight_change_down;
        int muscleArrowIcon = R.drawable.week_report_weight_change_down;
        int fatArrowIcon = R.drawable.week_report_weight_change_down;

        if(muscleChange > 0){
            muscleArrowIcon = R.drawable.week_report_weight_change_up;
        }

        if(weightChange > 0){
            weightArrowIcon = R.drawable.week_report_weight_change_up;
        }

        if(fatChange > 0){
            fatArrowIcon = R.drawable.week_report_weight_change_up;
        }

        view.setWeightAnalysisChangeArrow(weightArrowIcon, muscleArrowIcon, fatArrowIcon);
        view.setWeightAnalysisChangeText(NumberUtils.formatDecimal(Math.abs(weightChange), 1), NumberUtils.formatDecimal(Math.abs(muscleChange), 1), NumberUtils.formatDecimal(Math.abs(fatChange), 1));

        // The last flag is true only when at least two days carry a fat mass, the least needed for
        // a fat change.
        String desc = WeekReportTexts.getWeightAnalysisText(weightChange, fatChange, muscleChange, fatCount >= 2);

        String descFull = desc + "\n" + WeekReportTexts.getWeightReportText(report);

        SpannableString spannableString = new SpannableString(descFull);
        String unit = ResourceUtils.getString(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName());
        String weight = NumberUtils.formatDecimal(Math.abs(weightChange), 1);
        // Highlights the first occurrence of the formatted weight change in the full text. The
        // following unit.length() characters get a smaller style, on the assumption that the unit
        // directly follows the number. If the number is not found, no span is applied.
        int weightIndex = descFull.indexOf(weight);
        if(weightIndex >= 0){
            SpanStyle spanStyle = new SpanStyle();
            spanStyle.setStyle(2);
            spanStyle.setTextSize(DensityUtils.toPixels(14f));
            spanStyle.setColor(ResourceUtils.getColor(R.color.week_report_days_text));
            spannableString.setSpan(spanStyle, weightIndex, weightIndex + weight.length(),  SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

            SpanStyle spanStyle2 = new SpanStyle();
            spanStyle2.setFontStyle(2);
            spanStyle2.setTextSize(DensityUtils.toPixels(13f));
            spanStyle2.setColor(ResourceUtils.getColor(R.color.week_report_days_text));
            spannableString.setSpan(spanStyle2, weightIndex + weight.length(), weightIndex + weight.length() + unit.length(),  SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setWeightAnalysisDesc(spannableString);
    }

    /**
     * Entry point. report must be stored first because every fill method reads it, and loadAds
     * runs last so the banner request carries the report's period code.
     */
    public void bindReport(WeekReportTable report){
        this.report = report;
        loadUserInfo();
        fillCycleInfo();

        // When parsing gives a null list, each chart method returns early; fillWeightAnalysis
        // still sets the unit label first.
        List<WeekReportServiceData.ItemsBean.DailyBean> dailyList = JSON.parseArray(this.report.getDaily(), WeekReportServiceData.ItemsBean.DailyBean.class);
        fillWeightAnalysis(dailyList);
        fillBmiChart(dailyList);
        fillComponents(dailyList);
        view.setSuggestDesc(WeekReportTexts.getSuggestDesc(report));
        loadAds();
    }
}
