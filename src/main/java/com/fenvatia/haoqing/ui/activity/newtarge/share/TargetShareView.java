/*
 * Builds a static share card for one weight target. The constructor stores the target, the weight
 * unit and the unit flag, then calls init. init inflates the layout, fills the text fields from
 * converted weights and dates, picks a success or fail look, and calls updateChart. updateChart
 * takes the target's adjustment records and the user's stored weigh-ins between the plan's start
 * and end dates, and passes both series to the chart view. Everything is read once, during
 * construction, so changing the public fields later does not redraw the card.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.NumberUtils;

import app.util7.UserInfoUtil;

public class TargetShareView extends FrameLayout {

    /**
     * Used for inflation, string lookup and the database query in updateChart.
     */
    public final Context context;

    public View rootView;
    public AvatarView avatarView;
    public TextView nicknameText;
    public TextView timeText;
    public TextView shareImageText;
    public ImageView backgroundImage;
    public TextView reduceWeightText;
    public TextView finishDayValue;
    public TextView realFinishDayValue;
    public LinearLayout realFinishDayLayout;
    public TextView startWeightValue;
    public TextView nowWeightValue;
    public TextView goTargetValue;
    public LinearLayout goTargetLayout;
    public TextView lostWeightValue;
    public TextView lostWeightText;
    public LinearLayout qrcodeLayout;
    public TextView reduceWeightValue;
    public NewTargetDetailCharView chartView;

    /**
     * Read only while init and updateChart run inside the constructor.
     */
    public final NewTargetBean targetBean;
    public EnumWeightUnit weightUnit;
    public boolean weightUnitFlag;
    /**
     * Unit name suffix appended to every weight text; set in init from the user settings, not from
     * weightUnit.
     */
    public String unit;


    /**
     * The fields are assigned before init() because init reads targetBean, weightUnit and
     * weightUnitFlag. Inflation and the database read therefore both happen on the thread that
     * constructs the view.
     */
    public TargetShareView(@NonNull Context context, NewTargetBean targetBean, EnumWeightUnit weightUnit, boolean weightUnitFlag) {
        super(context);
        this.context = context;
        this.targetBean = targetBean;
        this.weightUnit = weightUnit;
        this.weightUnitFlag = weightUnitFlag;
        init();
    }


    /**
     * 绑定控件
     */
    public final void bindViews(View view) {
        // Must run before any of these fields is touched. Each lookup returns null if the inflated
        // layout has no view with that id.
        avatarView = view.findViewById(R.id.share_user_img);
        nicknameText = view.findViewById(R.id.share_user_nickname);
        timeText = view.findViewById(R.id.share_time);
        shareImageText = view.findViewById(R.id.target_share_img);
        backgroundImage = view.findViewById(R.id.target_share_bg);
        reduceWeightText = view.findViewById(R.id.share_plan_reduceweight);
        finishDayValue = view.findViewById(R.id.share_plan_finishday_value);
        realFinishDayValue = view.findViewById(R.id.share_plan_realfinishday_value);
        realFinishDayLayout = view.findViewById(R.id.hare_plan_realfinishday_layout);
        startWeightValue = view.findViewById(R.id.share_plan_startweight_value);
        nowWeightValue = view.findViewById(R.id.share_plan_nowweight_value);

        goTargetValue = view.findViewById(R.id.share_plan_gotarget_value);
        goTargetLayout = view.findViewById(R.id.share_plan_gotarget_layout);

        lostWeightValue = view.findViewById(R.id.share_plan_lostweight_value);
        lostWeightText = view.findViewById(R.id.share_plan_lostweight);
        qrcodeLayout = view.findViewById(R.id.qrcode_layout);

        reduceWeightValue = view.findViewById(R.id.share_plan_reduceweight_value);
        chartView = view.findViewById(R.id.chartView);
    }


    /**
     * 绑定数据和视图
     */
    @SuppressLint("SetTextI18n")
    public final void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent attaches the layout to this FrameLayout and returns this
        // view, so rootView is the card itself.
        rootView = layoutInflater.inflate(R.layout.layout_share_new_target_dialog, this);
        bindViews(rootView);

        // Shows the date the card was built, not a date taken from the target.
        timeText.setText(DateUtils2.formatWithPattern(new Date(), EnumDateFormatter.DATE_DOT_YEAR.getFormatter()));

        // Status 1 selects the success look: real finish date shown, remaining-amount row hidden.
        // Any other status gets the fail look.
        boolean isSuccess = (targetBean.getStatus() == 1);

        // Type 1 picks the "down" wording and any other value picks "up"; the result only changes
        // labels, not numbers.
        boolean isDown = targetBean.getTargetType() == 1;

        String targetUpText = isDown ? context.getString(R.string.new_target_detail_down) : context.getString(R.string.new_target_detail_up);

        unit = UserInfoUtil.getInstance().getWeightUnitName();

        // All three weights are converted into the display unit here. Their BigDecimal toString is
        // shown directly for the start and current weight.
        BigDecimal m_iniweight = NumberUtils.weightToBigDecimal(weightUnit, targetBean.getStartWeight(), weightUnitFlag);
        BigDecimal currentWeight = NumberUtils.weightToBigDecimal(weightUnit, targetBean.getRealEndWeight(), weightUnitFlag);
        BigDecimal plan_weight = NumberUtils.weightToBigDecimal(weightUnit, targetBean.getPlanEndWeight(), weightUnitFlag);
        // Distance between the current and planned end weight, always positive. For example, 70.5
        // and 68.0 give 2.5, and 66.0 and 68.0 give 2.0. It is shown only in the fail branch.
        float totalReduce = Math.abs(currentWeight.floatValue() - plan_weight.floatValue());


        if (isSuccess) {
            backgroundImage.setImageResource(R.drawable.new_target_weight_share_success_bg);
            realFinishDayLayout.setVisibility(VISIBLE);
            goTargetLayout.setVisibility(GONE);
            // Dates are stored in seconds. Multiplying by 1000L makes the product a long, so the
            // millisecond value cannot overflow int.
            realFinishDayValue.setText(DateUtils2.formatWithPattern(new Date(targetBean.getRealEndDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY.getFormatter()));
        } else {
            backgroundImage.setImageResource(R.drawable.new_target_weight_share_fail_bg);
            realFinishDayLayout.setVisibility(GONE);
            goTargetLayout.setVisibility(VISIBLE);
            goTargetValue.setText(NumberUtils.formatWeightValue(weightUnit, totalReduce, weightUnitFlag) + unit);
        }
        // The QR code row is shown in both branches.
        qrcodeLayout.setVisibility(View.VISIBLE);

        reduceWeightText.setText(context.getString(R.string.new_target_detail_plan_text) + targetUpText);

        // Weekly rate is the daily amount times 7; for example, 0.2 per day becomes "1.4" plus the
        // unit and the "/week" string.
        String weekReduce = NumberUtils.weightToString(weightUnit, targetBean.getDailySubWeight() * 7.0F, weightUnitFlag);

        reduceWeightValue.setText(weekReduce + unit + "/" + context.getString(R.string.week));
        finishDayValue.setText(DateUtils2.formatWithPattern(new Date(targetBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY.getFormatter()));
        startWeightValue.setText(m_iniweight.toString() + unit);
        nowWeightValue.setText(currentWeight.toString() + unit);
        lostWeightText.setText(context.getString(R.string.share_target_range) + targetUpText);
        // Absolute change from start to now. Start 75.0 and now 70.5 show 4.5, and a gain of the
        // same size shows the same number.
        float weightChange = Math.abs(m_iniweight.floatValue() - currentWeight.floatValue());

        lostWeightValue.setText(NumberUtils.formatWeightValue(weightUnit, weightChange, weightUnitFlag) + unit);

        shareImageText.setVisibility(GONE);

        // Runs after bindViews because it needs chartView.
        updateChart();

        // getCurrentUser() must return non-null, because setAvatarInfo dereferences it without a
        // check.
        setAvatarInfo(UserInfoUtil.getInstance().getCurrentUser());
    }


    /**
     * A user whose id equals 199999999 is shown with the visitor string; anyone else is shown by
     * real name. The placeholder avatar is the male background when sex is 1, otherwise the female
     * one.
     */
    private void setAvatarInfo(UserBase userInfo) {
        String nickName = "";
        if (userInfo.getUserId() == 199999999) {
            nickName = context.getString(R.string.visitor);
        } else {
            nickName = userInfo.getRealName();
        }
        nicknameText.setText(nickName);
        avatarView.loadAvatar(userInfo.getAvatarUrl(), userInfo.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg);
    }


    /**
     * 绘制头部图表数据
     */
    public final void updateChart() {
        // Plan series: one point per adjustment record, at its start date and start weight, then a
        // final point at the plan end date and planned end weight. If getAjustRecord returns null,
        // the series holds only that final point.
        List<ReportBarBean> realDataList = new ArrayList<>();
        ReportBarBean itemBean;
        List<NewTargetBean.AjustRecordBean> ajustRecord = targetBean.getAjustRecord(); //执行目标记录
        if (ajustRecord != null) {
            for (int i = 0; i < ajustRecord.size(); i++) {
                NewTargetBean.AjustRecordBean recordBean = ajustRecord.get(i);
                itemBean = new ReportBarBean();
                itemBean.setDate(new Date(recordBean.getStartDate() * 1000L));
                itemBean.setValuesF(recordBean.getStartWeight());
                realDataList.add(itemBean);
            }
        }
        itemBean = new ReportBarBean();
        itemBean.setDate(new Date(targetBean.getPlanEndDate() * 1000L));
        itemBean.setValuesF(targetBean.getPlanEndWeight());
        realDataList.add(itemBean);


        // Measured series: it always begins with the plan start date and start weight, then
        // appends the stored weigh-ins.
        List<ReportBarBean> weightDataList = new ArrayList<>();
        ReportBarBean weightItemBean;
        // 获取计划开始和结束时间内的体重数据
        int planStartDate = DateUtils2.formatAsInt(new Date(targetBean.getPlanStartDate() * 1000L), EnumDateFormatter.DATE_NUM);
        int planEndDate = DateUtils2.formatAsInt(new Date(targetBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_NUM);
        // Rows are fetched for the current user id between the two date numbers built above.
        WeightChartDBManager manager = new WeightChartDBManager(context, 11, new Object[]{UserInfoUtil.getInstance().getUserId(), planStartDate, planEndDate});
        List<WeightChart> weightChartsList = manager.query(WeightChart.class);

        // Sorted in place by WeightChart's own ordering, so query must return a modifiable list.
        Collections.sort(weightChartsList);
        weightItemBean = new ReportBarBean();
        weightItemBean.setDate(new Date(targetBean.getPlanStartDate() * 1000L));
        weightItemBean.setValuesF(targetBean.getStartWeight());
        weightDataList.add(weightItemBean);

        for (int i = 0; i < weightChartsList.size(); i++) {
            WeightChart chart = weightChartsList.get(i);
            // The stored date number is turned back into a Date for the point, and into a month
            // label for its text.
            Date date = DateUtils2.parse2(chart.getDateNum() + "", EnumDateFormatter.DATE_NUM);
            String datePattern = DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());


            ReportBarBean bean = new ReportBarBean(datePattern, chart.getWeight());
            bean.setDate(date);
            weightDataList.add(bean);
        }

        // 计算总共的天数
        int totalDay = DateUtils2.daysBetween(new Date(targetBean.getPlanStartDate() * 1000L), new Date(targetBean.getPlanEndDate() * 1000L)) + 1;

        // Chart values are passed as stored, without the unit conversion applied to the text
        // fields above.
        chartView.setNeedDrawDotted(false);
        chartView.setData(realDataList, weightDataList, targetBean.getTotalWeek(), totalDay);
    }


}
