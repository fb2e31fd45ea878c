/*
 * Pages through body-composition detail fragments, one for each entry in the given list. Each
 * fragment is created from its entry plus the shared chart, weight info and date text passed at
 * construction.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.main.body.BaseDetailFragment;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;

import java.util.List;

public class BodyCompositionPagerAdapter extends FragmentPagerAdapter {
    public  List<EnumBodyComposition> compositions;
    public final WeightChart chart;
    public final String dateText;
    public final WeightInfo weightInfo;
    public BodyCompositionPagerAdapter(FragmentManager fm, WeightChart weightChart,List<EnumBodyComposition> typeList,WeightInfo weightInfo, String dateText) {
        super(fm);
        this.chart = weightChart;
        this.compositions = typeList;
        this.dateText = dateText;
        this.weightInfo = weightInfo;
    }

    @Override
    public int getCount() {
        return compositions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions 0 to getCount()-1, so the modulo leaves the index
        // unchanged. For example, with three entries, position 2 gives 2 % 3 = 2.
        return BaseDetailFragment.newInstance(compositions.get(position % getCount()),chart,weightInfo,dateText);
    }
}
