/*
 * Hosts one month of the menstruation calendar in a fragment. The month bean and the selected day
 * are kept in the fragment arguments, so they outlive a recreated view, and onCreateView reads
 * them back and pushes them into MenstruationCalendarViewNew. newInstance builds those arguments,
 * while updateMonth and setClickDay rewrite them and also refresh the view. A listener given to
 * setOnCellClickListener is handed to the view only inside onCreateView, so it has to be set
 * before the view is created to reach it.
 */
package com.fenvatia.scale.ui.activity.menstruation.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.MenstruationMonthBean;
import com.fenvatia.scale.ui.base.BaseFragment;

public class CalenerFragmentNew extends BaseFragment {
    /**
     * Day of month to highlight, passed on to the view as its selected day.
     */
    private int clickDay;
    MenstruationMonthBean monthBean;
    @BindView(R.id.calendarview)
    MenstruationCalendarViewNew calendarview;
    private MenstruationCalendarViewNew.OnCellClickListener cellClickListener;

    /**
     * The bean goes into the Bundle with putSerializable, so MenstruationMonthBean and everything
     * it holds must stay serializable.
     */
    @Nullable
    public static CalenerFragmentNew newInstance(int position,MenstruationMonthBean menstruationMonthBean,int clickDay) {
        CalenerFragmentNew calenerFragment = new CalenerFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable("bean", menstruationMonthBean);
        args.putInt("position", position);
        args.putInt("clickDay", clickDay);
        calenerFragment.setArguments(args);
        return calenerFragment;
    }

    public MenstruationCalendarViewNew getCalendarView() {
        return calendarview;
    }

    /**
     * Updates the field and the arguments, and updates the view's selection only if the view is
     * already bound; before onCreateView only the arguments change, and onCreateView picks them up
     * from there.
     */
    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        getArguments().putInt("clickDay", clickDay);
        if(calendarview!=null){
            calendarview.setClickDay(clickDay);
        }
    }

    public void setOnCellClickListener(MenstruationCalendarViewNew.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * Unlike setClickDay, this calls the view with no null check, so onCreateView must already
     * have run; it also relies on the arguments Bundle that newInstance created.
     */
    public void updateMonth(MenstruationMonthBean bean,int clickDay) {
        monthBean=bean;
        this.clickDay=clickDay;
        getArguments().putSerializable("bean", bean);
        getArguments().putInt("clickDay", clickDay);
        calendarview.showMonth(monthBean.getMonth(),monthBean,clickDay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept and reused when the view is created again, so only the first
        // call inflates.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_menstruation_calender_new, container, false);
            setRootView(rootView);
        }
        Bundle arguments = getArguments();
        monthBean= (MenstruationMonthBean) arguments.getSerializable("bean");
        // newInstance always stores clickDay, and updateMonth and setClickDay keep it current.
        if(arguments.containsKey("clickDay")){
            clickDay=arguments.getInt("clickDay");
        }
        if(monthBean!=null){
            calendarview.showMonth(monthBean.getMonth(),monthBean,clickDay);
        }
        // Hands over whatever setOnCellClickListener stored; if nothing was stored, the view gets
        // a null listener.
        calendarview.setOnCellClickListener(cellClickListener);
        return rootView;
    }

}
