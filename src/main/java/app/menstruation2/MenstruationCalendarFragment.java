/*
 * Shows one month of the menstruation calendar in a pager page. newInstance stores the month bean
 * and selected day in the arguments bundle, and onViewCreated reads them back, fills the calendar
 * view and then attaches the click listener held in the field. bindMonth and setClickDay update
 * both the fields and the arguments, so a later onViewCreated shows the same state as the live
 * view.
 */
package app.menstruation2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.menstruation.databinding.ItemMenstruationCalenderNewBinding;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * 经期日历详细界面的fragment
 */
public class MenstruationCalendarFragment extends BaseMVPViewBindingFragment<BasePresenter2, ItemMenstruationCalenderNewBinding> {
    /**
     * Month shown by this page; onViewCreated reloads it from the "bean" argument, so the argument
     * is what outlives the view.
     */
    public MenstruationMonthBean bean;
    /**
     * Held only in this field, not in the arguments; it must be set before onViewCreated to reach
     * the calendar view, since setOnCellClickListener does not forward it.
     */
    public MenstruationCalendarViewNew.OnCellClickListener cellListener;
    public int clickDay;

    /**
     * 得到当前MenstruationCalendarViewNew
     */
    public MenstruationCalendarViewNew getCalendarView() {
        return getBinding().calendarview;
    }

    /**
     * 设置当前选中的日期
     */
    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        // getArguments() is non-null only when the fragment was built through newInstance, which
        // sets the bundle.
        getArguments().putInt("clickDay", clickDay);
        if (getBinding().calendarview != null) {
            getBinding().calendarview.setClickDay(clickDay);
        }
    }

    public void setOnCellClickListener(MenstruationCalendarViewNew.OnCellClickListener cellListener) {
        this.cellListener = cellListener;
    }

    @Nullable
    public static MenstruationCalendarFragment newInstance(int pos, MenstruationMonthBean bean, int clickDay) {
        MenstruationCalendarFragment pane = new MenstruationCalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("position", pos);
        args.putInt("clickDay", clickDay);
        pane.setArguments(args);
        return pane;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        bean = (MenstruationMonthBean) args.getSerializable("bean");
        // When the key is absent, the field keeps its current value.
        if (args.containsKey("clickDay")) {
            clickDay = args.getInt("clickDay");
        }
        if (this.bean != null) {
            // Without a bean the view is not filled, but the listener below is still attached.
            getBinding().calendarview.setShowingDateAndFill(bean.getMonth(), bean, clickDay);
        }
        // 设置日期格的点击回调
        getBinding().calendarview.setOnCellClickListener(cellListener);
    }

    /**
     * 该方法绑定Fragment于我们的MenstruationMonthBean类，也就是加载当前界面不同的数据
     */
    public void bindMonth(MenstruationMonthBean bean, int clickDay) {
        // Updates the arguments too, so a recreated view shows this month and day.
        this.bean = bean;
        this.clickDay = clickDay;
        getArguments().putSerializable("bean", bean);
        getArguments().putInt("clickDay", clickDay);
        getBinding().calendarview.setShowingDateAndFill(bean.getMonth(), bean, clickDay);
    }


}
