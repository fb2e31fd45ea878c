package chart;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import app.util7.WeightCompareHelper;

/**
 * Shows a weighing on the family member page for the members who have no adult body page
 * (children, teenagers, babies, pets): the weight and its date in the number view, the change
 * since the member's previous weighing day in the result view, and the BMI in the teenager row.
 * A null chart shows a zero weight with the no-data texts.
 */
public class ChartHelper {

    private final ScaleFamilyMemberMainActivity activity;
    private final WeightCompareHelper compareHelper;

    public ChartHelper(ScaleFamilyMemberMainActivity activity) {
        this.activity = activity;
        this.compareHelper = new WeightCompareHelper(activity.getApplicationContext(), true,
                this::showCompare, null);
    }

    public void updateChart(WeightChart chart) {
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean twoDecimals = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        MagicWeightViewNew numView = activity.numView;
        numView.setNoData(false);
        numView.setShowUnit(true);
        numView.setShowBottomText(true);
        if (chart == null) {
            numView.setNumberText(NumberUtils.weightToString(unit, 0f, twoDecimals));
            numView.setBottomText(ResourceUtils.getString(com.fenvatia.scale.R.string.main_no_device_no_weight));
            showCompare(NumberUtils.weightToString(unit, 0f, twoDecimals),
                    ResourceUtils.getString(com.fenvatia.scale.R.string.weight_compare_no_data), false);
        } else {
            numView.setNumberText(NumberUtils.weightToString(unit, chart.getWeight(), twoDecimals));
            numView.setBottomText(MagicWeightViewNew.formatDateText(chart.getCreateTime()));
            activity.getBinding().scaleFamilyMemberMainTeenagerBmiTv.setText(String.valueOf(chart.getBmi()));
            compareHelper.postRefresh(activity.userBase.getUserId(), chart);
        }
        numView.postInvalidate();
    }

    private void showCompare(String result, String desc, boolean isIncrease) {
        MagicWeightResultView resultView = activity.resultView;
        resultView.setNoData(false);
        resultView.setNumberText(result);
        resultView.setShowBottomText(true);
        resultView.setBottomText(desc);
        resultView.setUp(isIncrease);
        resultView.postInvalidate();
    }
}
