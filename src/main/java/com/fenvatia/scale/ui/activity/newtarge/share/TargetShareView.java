/*
 * Builds a shareable card that summarizes one weight target. The constructor inflates the share
 * layout into this FrameLayout, binds its child views, and fills them from the NewTargetBean and
 * the current user. init sets the header date and uses the target's status to pick the background
 * and which finish-day row to show. It then formats the plan and weight figures with the user's
 * unit text and calls setupChart and setAvatarInfo. setupChart builds two point lists, one from
 * the adjustment records plus the planned end, and one from the plan start plus stored weight
 * records in the plan's date range, and passes both to the chart view. All of this runs once,
 * during construction.
 */
package com.fenvatia.scale.ui.activity.newtarge.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.WeightChartDao;

public class TargetShareView extends FrameLayout {

    @BindView(R.id.share_user_img)
    AvatarView userImage;

    @BindView(R.id.share_user_nickname)
    TextView nickname_tv;

    @BindView(R.id.share_time)
    TextView sharetime_tv;

    @BindView(R.id.target_share_img)
    TextView shareImage;

    @BindView(R.id.target_share_bg)
    ImageView backgroundImg;

    @BindView(R.id.share_plan_reduceweight)
    TextView share_plan_reduceweight_tv;

    @BindView(R.id.share_plan_finishday_value)
    TextView share_plan_finishday_tv;

    @BindView(R.id.share_plan_realfinishday_value)
    TextView share_plan_realfinishday_tv;

    @BindView(R.id.hare_plan_realfinishday_layout)
    LinearLayout hare_plan_realfinishday_layout;   //真实结束日期布局

    @BindView(R.id.share_plan_startweight_value)
    TextView share_plan_startweight_tv;

    @BindView(R.id.share_plan_nowweight_value)
    TextView share_plan_nowweight_tv;

    @BindView(R.id.share_plan_gotarget_value)
    TextView share_plan_gotarget_tv;

    @BindView(R.id.share_plan_gotarget_layout)
    LinearLayout share_plan_gotarget_layout;

    @BindView(R.id.share_plan_lostweight_value)
    TextView share_plan_lostweight_value_tv;

    @BindView(R.id.share_plan_lostweight)
    TextView share_plan_lostweight_tv;

    @BindView(R.id.qrcode_layout)
    LinearLayout qrcode_layout;

    @BindView(R.id.share_plan_reduceweight_value)
    TextView share_plan_reduceweight_value;

    @BindView(R.id.chartView)
    NewTargetDetailCharView chartView;

    /**
     * Used for inflation, string resources and the weight record query, and kept for the view's
     * lifetime.
     */
    private final Context context;
    /**
     * Read throughout init and setupChart, so it must be non-null. Its dates are epoch seconds
     * that are multiplied by 1000L before being turned into a Date.
     */
    private final NewTargetBean target;
    private View rootView;
    /**
     * Unit text fetched once in init and appended to every weight string.
     */
    String weightUnit;

    /**
     * Does all inflation and data filling right away, so the target must be fully populated before
     * this view is created; nothing reads it again later.
     */
    public TargetShareView(@NonNull Context context, NewTargetBean target) {
        super(context);
        this.context = context;
        this.target = target;
        init();
    }

    private void init(){
        LayoutInflater infaltor = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this FrameLayout and returns
        // this. The bind call below therefore targets this view itself through
        // TargetShareView_ViewBinding.
        rootView = infaltor.inflate(R.layout.layout_share_new_target_dialog,this);
        ButterKnife.bind(rootView);

        // The header shows the current date at the moment the view is built, not a date taken from
        // the target.
        sharetime_tv.setText(DateUtils2.formatDate(new Date(),EnumDateFormatter.DATE_DOT_YEAR));

        // Status 1 selects the first branch below; every other value falls to the else branch.
        Boolean issuccess = target.getStatus() == 1;
        // Target type 1 uses the down text and any other value uses the up text; this word is
        // appended to two labels further down.
        String targetType = target.getTargetType() == 1 ? context.getString(R.string.new_target_detail_down): context.getString(R.string.new_target_detail_up);
        weightUnit = UserManager.getInstance().getUnitText();

        if (issuccess) {
            // 成功，取值真实达标日
            backgroundImg.setImageResource(R.drawable.new_target_weight_share_success_bg);
            hare_plan_realfinishday_layout.setVisibility(VISIBLE);
            share_plan_gotarget_layout.setVisibility(GONE);
            // Multiplying seconds by the long literal 1000L keeps the millisecond product in long
            // arithmetic.
            share_plan_realfinishday_tv.setText(DateUtils2.formatDate(new Date(target.getRealEndDate() * 1000L),EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        } else {
            // 未成功，不展示结束日期
            backgroundImg.setImageResource(R.drawable.new_target_weight_share_fail_bg);
            hare_plan_realfinishday_layout.setVisibility(GONE);
            share_plan_gotarget_layout.setVisibility(VISIBLE);
            // Shows the gap between planned and reached end weight without its sign. For example,
            // a planned 60 against a reached 62.5 gives -2.5, which is shown without the minus
            // after unit conversion.
            share_plan_gotarget_tv.setText(Math.abs(DensityUtils.toDisplayWeight(target.getPlanEndWeight()-target.getRealEndWeight())) +weightUnit);
        }

        qrcode_layout.setVisibility(VISIBLE);
        share_plan_reduceweight_tv.setText(context.getString(R.string.new_target_detail_plan_text) + targetType);
        // Weekly rate: the daily change is converted for display at two decimals, multiplied by 7,
        // then passed through roundFloat with 1. A displayed daily value of 0.15 gives 1.05 before
        // that last rounding.
        float weekweight = NumberUtils.roundFloat(DensityUtils.toDisplayWeightRounded(target.getDailySubWeight(),2) * 7,1);
        share_plan_reduceweight_value.setText(weekweight + weightUnit + "/" + context.getString(R.string.week));
        share_plan_finishday_tv.setText(DateUtils2.formatDate(new Date(target.getPlanEndDate() * 1000L),EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        share_plan_startweight_tv.setText(DensityUtils.toDisplayWeight(target.getStartWeight()) +weightUnit);
        share_plan_nowweight_tv.setText(DensityUtils.toDisplayWeight(target.getRealEndWeight()) + weightUnit);
        share_plan_lostweight_tv.setText(context.getString(R.string.share_target_range) + targetType);
        // The absolute difference shows gains and losses alike as a positive amount: start 70 and
        // end 65 give 5, start 60 and end 63 give 3. It is converted to display units only on the
        // next line.
        float realWeight = Math.abs(target.getStartWeight()-target.getRealEndWeight());
        share_plan_lostweight_value_tv.setText(DensityUtils.toDisplayWeight(realWeight) +weightUnit);

        shareImage.setVisibility(GONE);

        // Chart and avatar are filled last, after every view has been bound.
        setupChart();
        setAvatarInfo(UserManager.getInstance().getCurrentUser());
    }

    private void setupChart() {
        List<ReportBarBean> realList = new ArrayList<ReportBarBean>();
        // Each adjustment record adds one point at its start date and start weight; a null list
        // simply adds none.
        List<NewTargetBean.AjustRecordBean> adjustRecord = target.getAjustRecord();
        if (adjustRecord != null) {
            for (int i = 0 ; i < adjustRecord.size(); i++) {
                NewTargetBean.AjustRecordBean record = adjustRecord.get(i);
                ReportBarBean bar = new ReportBarBean();
                bar.setDate(new Date(record.getStartDate()*1000L));
                bar.setValuesF(record.getStartWeight());
                realList.add(bar);
            }
        }
        // The planned end point follows the adjustment points, so this list holds at least one
        // point even when there are no adjustments.
        ReportBarBean endBar = new ReportBarBean();
        endBar.setDate(new Date(target.getPlanEndDate()*1000L));
        endBar.setValuesF(target.getPlanEndWeight());
        realList.add(endBar);

        List<ReportBarBean> partlist = new ArrayList<ReportBarBean>();

        // Plan start and end become DATE_NUM integers, the same form the query takes and that
        // getDateNum is parsed from below.
        int startdatenum = DateUtils2.toDateNum(new Date(target.getPlanStartDate()*1000L),EnumDateFormatter.DATE_NUM);
        int enddatenum = DateUtils2.toDateNum(new Date(target.getPlanEndDate()*1000L),EnumDateFormatter.DATE_NUM);
        // 按用户及日期区间查询体重记录
        List<WeightChart> weightChartItems =
                new WeightChartDao(context,
                        11,new Object[]{UserManager.getInstance().getUserId()
                        ,startdatenum,enddatenum}).query(WeightChart.class);
        // Records are ordered by WeightChart's natural ordering before their points are appended,
        // so chart order follows that ordering rather than query order.
        Collections.sort(weightChartItems);

        // The plan start point comes first in the second list, so that list is never empty even
        // when the range has no weight records.
        ReportBarBean bar = new ReportBarBean();
        bar.setDate(new Date(target.getPlanStartDate()*1000L));
        bar.setValuesF(target.getStartWeight());
        partlist.add(bar);

        for (int i = 0 ; i < weightChartItems.size(); i++) {
            WeightChart weightChart = weightChartItems.get(i);

            // Each record's date number is parsed back into a Date for placement and also
            // formatted with DATE_MONTH_NUM_1 as the bar's label.
            Date date = DateUtils2.parseDate(weightChart.getDateNum() + "", EnumDateFormatter.DATE_NUM);

            String dateType = DateUtils2.formatWithPattern(date,EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
            ReportBarBean reportBarBean = new ReportBarBean(dateType, weightChart.getWeight());
            reportBarBean.setDate(date);
            partlist.add(reportBarBean);
        }

        // The +1 counts both ends of the plan, so a start and end seven days apart give 8.
        int allDaysCount = DateUtils2.daysBetween(new Date(target.getPlanStartDate()*1000L),new Date(target.getPlanEndDate()*1000L))
                + 1;
        // Dotted drawing is switched off before setData hands over the two lists.
        chartView.setNeedDrawDotted(false);
        chartView.setData(realList,partlist,target.getTotalWeek(),allDaysCount);
    }

    /**
     * 加载昵称和头像
     *
     * @param item 当前用户
     */
    private void setAvatarInfo(UserBase item) {
        // A user id equal to 199999999 shows the menberGust string; any other id uses getRealName.
        // item is dereferenced directly, so the current user must be non-null.
        String nickname = item.getUserId() == 199999999
                ? context.getString(R.string.menberGust) : item.getRealName();
        nickname_tv.setText(nickname);
        // The default avatar is set first so the image is filled before the URL load, and the same
        // drawable is passed again to loadAvatarUrl.
        userImage.setAvatarDrawable(R.drawable.info_avatarman);
        userImage.loadAvatarUrl(item.getAvatarUrl(), R.drawable.info_avatarman);
    }
}
