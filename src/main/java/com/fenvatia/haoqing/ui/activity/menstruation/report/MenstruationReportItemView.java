/*
 * Renders one report row: a caption built from the item's label and period length, an optional
 * cycle-length label, a horizontal strip with one cell per cycle day, and an optional checkbox.
 * bindItem stores the ReportItem, fills the caption, rebuilds the day cells through createDayItems
 * and the adapter, and wires the checkbox. Toggling the checkbox writes check and ignore state
 * back into the same ReportItem and tells the OnCheckListener the row's record id. The listener is
 * read at toggle time, so it can be registered before or after binding.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.menstruation.databinding.ItemMenstruationReprotBinding;

import java.util.ArrayList;
import java.util.List;

import app.menstruation.MenstruationCycleUtil;
import app.util7.ResourceUtils;

public class MenstruationReportItemView extends RelativeLayout {


    public ItemMenstruationReprotBinding binding;

    public ReportItem reportItem;

    public OnCheckListener checkListener;

    /**
     * Copied from the item in bindItem; it stays 0 until the first bind.
     */
    public int recordId;

    public MenstruationReportDayAdapter adapter;


    /*在页面上的选中状态*/
    public int checkState;

    public MenstruationReportItemView(Context context) {
        super(context);
        initViews(context);
    }

    public MenstruationReportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MenstruationReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and sets up the horizontal day strip with its adapter.
     * Every constructor calls it, so binding and adapter exist before bindItem runs.
     */
    public final void initViews(Context context) {

        binding = ItemMenstruationReprotBinding.inflate(LayoutInflater.from(context), this, true);

        binding.rvMenstruationReport.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        adapter = new MenstruationReportDayAdapter();
        binding.rvMenstruationReport.setAdapter(adapter);

        if (reportItem != null) {
            updateCycleInfo(reportItem.getText(), reportItem.periodDay, reportItem.cycleDay, reportItem.max);
        }
    }


    public void bindItem(ReportItem item) {
        reportItem = item;
        recordId = reportItem.getRecordId();

        updateCycleInfo(reportItem.getText(), reportItem.periodDay, reportItem.cycleDay, reportItem.max);

        List<MenstruationItemReportBean> dataList = createDayItems(item);

        if (null != adapter) {
            adapter.setList(dataList);
        }

        // The cutoff line shows for any item whose index was set; -1, ReportItem's default, hides
        // it.
        binding.reportItemCutoffLine.setVisibility(item.index != -1 ? VISIBLE : GONE);

        // On a rebind, the listener from the previous call is detached first, so this setChecked
        // does not notify checkListener.
        binding.itemCheckbox.setOnCheckedChangeListener(null);
        binding.itemCheckbox.setChecked(reportItem.isCheck());


        // The checkbox row appears only when the item asks for it; it defaults to hidden.
        binding.itemCheckboxLayout.setVisibility(item.isShowCheckBox ? VISIBLE : GONE);
        binding.itemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkState is the inverse of isChecked, and the same value is stored as the
                // item's ignore flag, so a checked row ends up with ignore 0 and an unchecked one
                // with ignore 1.
                checkState = isChecked ? 0 : 1;

                Log.d("kestrel", "onCheckedChanged :" + checkState + " isChecked:" + isChecked);
                reportItem.setCheck(isChecked);

                reportItem.setIgnore(checkState);

                if (checkListener != null) {
                    checkListener.onCheckChanged(getRecordId(), isChecked);
                }
            }
        });

    }

    /**
     * Builds one cell per day of item.cycleDay. The first periodDay days get type 1, and each
     * later day, counted from 1, is classified by MenstruationCycleUtil using the cycle length.
     * For example, periodDay 5 and cycleDay 28 give cells 0 to 4 as type 1, and the util decides
     * the other 23. A null item, or a cycleDay of 0 or less, yields an empty list.
     */
    public final List<MenstruationItemReportBean> createDayItems(ReportItem item) {

        List<MenstruationItemReportBean> dataList = new ArrayList<>();

        if (item == null) {
            return dataList;
        }

        int periodDay = item.periodDay;
        int cycleDay = item.cycleDay;

        for (int i = 0; i < item.cycleDay; i++) {

            // 1 for days inside the period, 2 for days flagged by the cycle checks, 0 otherwise
            int type;

            if (i < periodDay) {
                type = 1;
            } else {
                int currentDay = i + 1;
                type = MenstruationCycleUtil.isPeriodDay(currentDay, cycleDay)
                        || MenstruationCycleUtil.isOvulationDay(currentDay, cycleDay)
                        ? 2 : 0;
            }

            dataList.add(new MenstruationItemReportBean(type));
        }
        return dataList;
    }

    public void updateCycleInfo(String text, int period, int circle, int max) {
        // The period is turned into a string for the template, so period 5 is passed as "5". With
        // circle 28, the cycle label reads "28天".
        binding.reportItemCycleCurrentTv.setText(String.format(ResourceUtils.getString(R.string.menstruation_current_period_str), text, "" + period));

        // This reads reportItem, so bindItem must run first. When circle is 0 or less, or the
        // label is turned off, the view is hidden.
        if (circle > 0 && reportItem.isShowCycleDay) {
            binding.reprotItemCycleAlldayTv.setVisibility(VISIBLE);

            binding.reprotItemCycleAlldayTv.setText(circle + "天");

        } else {
            binding.reprotItemCycleAlldayTv.setVisibility(GONE);
        }

    }


    /**
     * Only the latest listener is kept; the checkbox callback reads this field when it fires, not
     * when bindItem runs.
     */
    public void setOnCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getCheckState() {
        return checkState;
    }

    public interface OnCheckListener {
        void onCheckChanged(int recordId, boolean isCheck);
    }
}
