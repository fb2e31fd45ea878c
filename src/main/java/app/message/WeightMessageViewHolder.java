/*
 * Binds an ordinary weighing record in the message list: initViews looks up the weight, fat and
 * unit views and registers the time view, and bindData fills them from the entry's WeightInfoBean.
 * The weight uses the user's unit and decimal precision from UserInfoUtil. The fat line adds an
 * index name computed by WeightScoreCalculator for the current user. A click is only reported to
 * analytics.
 */
package app.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import app.date.DateUtils2;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import wifimessage.WifiMessageCallback;
import app.date.NumberUtils;
import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

/**
 * 描述：普通称重测量
 */
@SuppressLint("SetTextI18n")
public class WeightMessageViewHolder extends AbstractWeightMessageHolder<WeightMessageAdapterBean> implements View.OnClickListener {

    public TextView weightView;
    public TextView fatView;
    public TextView unitView;

    public WeightChart weightChart;
    public final Context context4;
    public WeightMessageAdapterBean item;

    public WeightMessageViewHolder(View itemView, WifiMessageCallback weightMessageClickListener) {
        super(itemView, weightMessageClickListener);
        context4 = itemView.getContext();
    }

    @Override
    public void initViews() {
        bindTimeView(R.id.weight_normal_create_time);
        weightView = itemView.findViewById(R.id.weight_message_num);
        fatView = itemView.findViewById(R.id.weight_message_fat);
        unitView = itemView.findViewById(R.id.weight_message_unit);
    }

    @Override
    public void bindData(WeightMessageAdapterBean item, int position) {
        if (item == null || item.getMessageCenterTable() == null) {
            return;
        }
        final MessageCenterTable.WeightInfoBean table = item.getMessageCenterTable().getWeightInfoBean();
        // The item is stored before the weight-info null check, so it is kept even when nothing is
        // shown.
        this.item = item;
        if (table == null) return;
        final EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        final boolean is2Decimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        weightView.setText(NumberUtils.formatWeightDisplay(unit, table.getWeight(), is2Decimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(context));
        // WeightChart wraps the converted weight info and feeds both the displayed weight and the
        // score calculator.
        weightChart = new WeightChart(table.toWeightInfo());

        weightView.setTypeface(FontCache.getRegularTypeface(context));
        // This second setText replaces the one above, so the shown weight comes from weightChart
        // rather than straight from the table.
        weightView.setText(NumberUtils.formatWeightDisplay(unit, weightChart.getWeight(), is2Decimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(context));
        // A fat value of exactly 0 counts as no reading: it shows the fat label followed by " --"
        // and skips the score calculator.
        if (table.getFat() == 0) {
            fatView.setText(context4.getString(R.string.mainFat) + " --");
        } else {
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            WeightScoreCalculator scoreCalculator = new WeightScoreCalculator(weightChart, userBase);
            ScoreVo scoreVo = scoreCalculator.getReport();
            // Fat is rounded to one decimal and joined with the report's index name, so 23.5 shows
            // the fat label, then "23.5% | ", then that name.
            float fat = NumberUtils.roundHalfUp(table.getFat(), 1);
            fatView.setText(context4.getString(R.string.mainFat) + fat + "%" + " | " + scoreVo.getIndexFatName());
        }
        // Guarded because the time view may be absent; createTime is a Date, so getTime already
        // gives milliseconds.
        if (timeView != null)
            timeView.setText(DateUtils2.formatTimeAgo(table.getCreateTime().getTime()));
        // onClick only records the tap with analytics and opens no screen.
        itemView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
