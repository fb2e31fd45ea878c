/*
 * Shows one month of the calendar pager. Its month bean and selected day are kept in the arguments
 * Bundle, so the view built in onViewCreated reflects the latest data. newInstance stores the
 * first values. bindData and setClickDay update both the fields and the Bundle and push the change
 * to the calendar view. The cell-click listener stored by the adapter is attached when the view is
 * created.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.scale.menstruation.databinding.ItemMenstruationCalenderNewBinding;

public class CalenerFragmentNew extends BaseMVPViewBindingFragment<IBasePresenter, ItemMenstruationCalenderNewBinding> {

    MenstruationMonthBean bean;
    private MenstruationCalendarViewNew.OnCellClickListener listener;
    private int clickDay;

    @Nullable
    public static CalenerFragmentNew newInstance(int position, MenstruationMonthBean bean, int clickDay) {
        CalenerFragmentNew fragment = new CalenerFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("position", position);
        bundle.putInt("clickDay", clickDay);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        // Needs the arguments set by newInstance and an existing binding; the null check covers
        // only the calendar view field.
        getArguments().putInt("clickDay", clickDay);
        if (getBinding().calendarview != null) {
            getBinding().calendarview.setClickDay(clickDay);
        }
    }

    public void setOnCellClickListener(MenstruationCalendarViewNew.OnCellClickListener listener) {
        this.listener = listener;
    }

    /**
     * 同步页面数据
     */
    public void bindData(MenstruationMonthBean customDate, int clickDay) {
        // Updates the calendar through the binding at once, so the view must already exist. The
        // arguments are rewritten too, so a later onViewCreated shows the same data.
        this.bean = customDate;
        this.clickDay = clickDay;
        getArguments().putSerializable("bean", customDate);
        getArguments().putInt("clickDay", clickDay);
        getBinding().calendarview.setMonth(bean.getMonth(), bean, clickDay);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Each view creation reloads bean from the arguments, which bindData keeps current.
        bean = (MenstruationMonthBean) bundle.getSerializable("bean");
        // When the key is absent, clickDay keeps its current field value.
        if (bundle.containsKey("clickDay")) {
            clickDay = bundle.getInt("clickDay");
        }

        if (bean != null) {
            getBinding().calendarview.setMonth(bean.getMonth(), bean, clickDay);
        }

        // Attaches the stored listener, which stays null if the adapter had none when it created
        // this page.
        getBinding().calendarview.setOnCellClickListener(listener);

    }

    public MenstruationCalendarViewNew getCalendarView() {
        return getBinding().calendarview;
    }
}
