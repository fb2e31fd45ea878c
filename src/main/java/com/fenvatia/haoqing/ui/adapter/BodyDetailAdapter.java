/*
 * Gives a pager one detail fragment per entry of the composition list. Every page gets the same
 * chart, weight info and label, so only the composition differs between pages.
 */
package com.fenvatia.haoqing.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.main.body.AbstractBodyDetailFragmentNew;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;

import java.util.List;

public class BodyDetailAdapter extends FragmentPagerAdapter {

    private final WeightChart chart;
    private final WeightInfo weightInfo;
    private final String label;
    private List<EnumBodyComposition> compositions;

    public BodyDetailAdapter(FragmentManager fm, WeightChart chart, List<EnumBodyComposition> compositions, WeightInfo weightInfo, String label) {
        super(fm);
        this.chart = chart;
        this.compositions = compositions;
        this.label = label;
        this.weightInfo = weightInfo;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, which is kept by reference.
        return compositions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The modulo leaves in-range positions unchanged (2 % 5 = 2) and wraps larger ones back
        // onto the list (7 % 5 = 2).
        return AbstractBodyDetailFragmentNew.newInstance(compositions.get(position % getCount()), chart, weightInfo, label);

    }
}
