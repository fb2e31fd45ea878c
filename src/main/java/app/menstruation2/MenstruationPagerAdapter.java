/*
 * Supplies one MenstruationCalendarFragment per month bean to a ViewPager and keeps live fragments
 * in a position-keyed map: getItem adds each new page and destroyItem removes it. Because
 * getItemPosition always returns POSITION_NONE, every notifyDataSetChanged makes the pager drop
 * and rebuild its pages. setMonths first rebinds the live pages to the new list and then notifies.
 * selectedDay reaches only pages built or rebound after it is set.
 */
package app.menstruation2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.logging.FileLogger;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类是经期日历viewpager的适配器类
 */
public class MenstruationPagerAdapter extends FragmentStatePagerAdapter {
    public List<MenstruationMonthBean> months;
    public int selectedDay = 1;
    public final Context context;
    public final MenstruationCalendarViewNew.OnCellClickListener cellListener;
    /**
     * Holds only the pages the pager currently has; getFragment returns null for any other
     * position.
     */
    public Map<Integer, MenstruationCalendarFragment> fragments = new HashMap<>();


    public MenstruationPagerAdapter(
            FragmentManager fm,
            Context context,
            List<MenstruationMonthBean> months,
            int selectedDay,
            MenstruationCalendarViewNew.OnCellClickListener cellListener) {
        super(fm);
        this.context = context;
        // The field has no initializer, so this branch always creates the list, and the caller's
        // list is copied rather than kept.
        if (this.months == null) {
            this.months = new ArrayList<>();
        }
        this.months.clear();
        this.months.addAll(months);
        this.cellListener = cellListener;
        this.selectedDay = selectedDay;
    }

    public List<MenstruationMonthBean> getMonths() {
        return months;
    }

    public MenstruationCalendarFragment getFragment(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);

    }

    /**
     * 得到今天所在日的数据状态
     */
    public MenstruationMonthBean.CellState getSelectedCellState() {
        // Falls back to index 0 when no bean matches the current month.
        int currently = findCurrentMonthIndex();
        MenstruationMonthBean nowMonthBean = months.get(currently);
        CustomDate date = new CustomDate();
        // Looks up the state by the day from a new CustomDate, which the doc comment treats as
        // today; on the 15th, for example, it calls getCellStates().get(15).
        MenstruationMonthBean.CellState cellState = nowMonthBean.getCellStates().get(date.getDay());
        return cellState;
    }

    /**
     * 获取当前月份的索引
     *
     * @return 当前月份的索引，找不到时返回0
     */
    public int findCurrentMonthIndex() {
        int index = 0;
        for (int i = 0; i < months.size(); i++) {
            CustomDate date = new CustomDate();
            // Both year and month must match, and the first matching bean wins.
            if (months.get(i).getMonth().getYear() == date.getYear() && months.get(i).getMonth().getMonth() == date.getMonth()) {
                index = i;
                break;
            }
        }
        return index;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // The map entry is dropped after super has destroyed the page, so getFragment no longer
        // returns it.
        if (fragments != null && fragments.get(position) != null) {
            container.removeView(fragments.get(position).getView());
            fragments.remove(position);
        }
    }

    /**
     * 更新数据
     */
    public void setMonths(List<MenstruationMonthBean> beans) {
        if (months == null) {
            months = new ArrayList<>();
        }
        months.clear();
        months.addAll(beans);
        FileLogger.debug("wenny", " setBeans notifyDataSetChanged ");
        // Live pages are rebound in place with the bean at their own position; positions past
        // the end of beans are left for notifyDataSetChanged to remove.
        for (Integer pos : fragments.keySet()) {
            MenstruationCalendarFragment calenerFragment = fragments.get(pos);
            if (calenerFragment != null && pos < beans.size()) {
                FileLogger.debug("wenny", " calenerFragment.syncData ");
                calenerFragment.bindMonth(beans.get(pos), selectedDay);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Existing pages are not touched; the new day takes effect on the next getItem or setMonths.
     */
    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    @Override
    public int getCount() {
        return (months != null) ? months.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        MenstruationCalendarFragment instance = MenstruationCalendarFragment.newInstance(position, months.get(position), selectedDay);
        if (cellListener != null) {
            instance.setOnCellClickListener(cellListener);
        }
        FileLogger.debug("wenny", " getItem " + position + "  instance = " + instance);
        // Overwrites any earlier entry for this position, so the map keeps the newest fragment.
        fragments.put(position, instance);
        return instance;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so each
        // notifyDataSetChanged recreates them all.
        return POSITION_NONE;
    }
}
