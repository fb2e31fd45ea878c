/*
 * Renders an ordinary weight record. bind reads the item's WeightInfoBean, shows the weight in the
 * user's unit and, when a fat value is present, runs BodyScoreCalculator on a WeightChart built
 * from that record to name the fat level. initView finds the time, weight, unit and fat views.
 * bind attaches this holder as the row click listener only after it has filled them.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.BodyScoreCalculator;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import weightmessage.IWeightMessageView;

public class WeightMessageNormalHolder extends AbstartWeightMessageHolder<MessageCenterItem>
        implements View.OnClickListener{

    private final Context context4;
    TextView numView;
    TextView fatView;
    TextView unitView;
    /**
     * Built fresh on every bind from the record.
     */
    private WeightChart chart;
    private MessageCenterItem message;

    public WeightMessageNormalHolder(View itemView, IWeightMessageView callback) {
        super(itemView, callback);
        context4 = itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        // a normal weight message has no click action
        v.getId();
        itemView.getId();
    }

    @Override
    protected void initView() {
        bindTimeView(R.id.weight_normal_create_time);
        numView = itemView.findViewById(R.id.weight_message_num);
        fatView = itemView.findViewById(R.id.weight_message_fat);
        unitView = itemView.findViewById(R.id.weight_message_unit);
    }

    @Override
    public void bind(MessageCenterItem bean, int pos) {
        // A missing item or table skips the whole bind; message is saved only after this check,
        // and a null WeightInfoBean stops before any view changes.
        if (bean == null || bean.getTable() == null) {
            return;
        }
        MessageCenterTable.WeightInfoBean data = bean.getTable().getWeightInfoBean();
        message = bean;
        if (data == null) {
            return;
        }

        EnumWeightUnit curUnit = UserManager.getInstance().getWeightUnit();
        boolean isDecimal = UserManager.getInstance().isDecimal();

        // Both of these writes are replaced a few lines below by the chart's weight and the same
        // unit name.
        numView.setText(NumberUtils.formatWeight(curUnit, data.getWeight(), isDecimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(holderContext));

        // The chart is built from the bean's converted WeightInfo and is both the weight source
        // for display and the input to the score.
        chart = new WeightChart(data.toWeightInfo());

        numView.setTypeface(FontUtils.getTypeface(holderContext));
        numView.setText(NumberUtils.formatWeight(curUnit, chart.getWeight(), isDecimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(holderContext));

        // A fat value of exactly 0 shows "--" and skips scoring.
        if(data.getFat() == 0) {
            fatView.setText(context4.getString(R.string.mainFat) + " --");
        }else {
            UserBase userBase = UserManager.getInstance().getUserBase();
            BodyScoreCalculator bodyScore = new BodyScoreCalculator(chart, userBase);
            ScoreVo scoreFatVo = bodyScore.calculate();
            // The fat value is passed through formatDecimal with 1; for a result of 23.5 and an
            // index name N, the line reads label + "23.5% | N", with no space after the label.
            float fatNum = NumberUtils.formatDecimal(data.getFat(), 1);
            fatView.setText(context4.getString(R.string.mainFat) + fatNum + "% | " + scoreFatVo.getIndexFatName());
        }

        // The time is filled after the weight and fat lines, from the millisecond value of the
        // record's createTime Date.
        if (timeView != null) {
            timeView.setText(DateUtils.formatMessageTime(data.getCreateTime().getTime()));
        }

        // Set only when the record is non-null, so rows that returned early keep any listener from
        // an earlier bind.
        itemView.setOnClickListener(this);
    }

}
