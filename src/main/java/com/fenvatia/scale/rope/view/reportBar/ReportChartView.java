/*
 * A composite chart: inflates a layout that holds a ViewPager, a circle page indicator and a
 * ReportCooerView for the grid and axis. setReportBarBeans gives the whole list to the grid view
 * and splits it into pages of pageSize items for the pager adapter. It shows the indicator only
 * when there is more than one page, then reattaches it so the dots match the new page count.
 */
package com.fenvatia.scale.rope.view.reportBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ReportChartView extends FrameLayout {
    private Context context;
    /**
     * Set only when the context is a FragmentActivity; otherwise it stays null.
     */
    private FragmentActivity activity;

    private ReportCooerView barView;

    private ReportPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CircleIndicator indicator;

    private List<ReportBarBean> barBeans;

    /**
     * Number of bars on each pager page; splitBarBeans divides the list by this.
     */
    private int pageSize = 30;

    public ReportChartView(@NonNull Context context) {
        this(context, null);
    }

    public ReportChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout directly into this frame, so it has to come before the findViewById
        // calls below or they would return null.
        inflater.inflate(R.layout.view_rope_report_chart, this);

        pagerAdapter = new ReportPagerAdapter(context);
        viewPager = findViewById(R.id.view_pager);
        barView = findViewById(R.id.cooerView);
        indicator = findViewById(R.id.circleIndicator);

        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

    }


    /**
     * EXACTLY uses the spec size, AT_MOST takes the smaller of expectSize and the spec, and
     * UNSPECIFIED keeps expectSize.
     */
    public int measureSize(int expectSize, int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int resultSize = expectSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        if ((specMode == MeasureSpec.EXACTLY)) {
            //精确模式
            resultSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            //最大模式
            resultSize = Math.min(expectSize, specSize);
        }
        return resultSize;
    }




    /**
     * Splits barBeans into pages for the adapter, copying each slice into its own ArrayList so a
     * page is not a live subList view of barBeans. A null or empty list yields one empty page, so
     * the pager still has a page to show.
     */
    public List<List<ReportBarBean>> splitBarBeans(){
        List<List<ReportBarBean>> listList = new ArrayList<>();
        if(barBeans == null || barBeans.size() == 0){
            listList.add(new ArrayList<>());
            return listList;
        }
        // Ceiling division. With 65 bars and pageSize 30 this gives (65 + 29) / 30 = 3 pages:
        // items 0–29, 30–59, and 60–64 for the shorter last page.
        int pageCount = (barBeans.size() + pageSize - 1) / pageSize;
        for (int i = 0; i < pageCount; i++) {
            List<ReportBarBean> temp = new ArrayList<>();
            if(i == (pageCount - 1)){
                // 最后一页
                temp.addAll(barBeans.subList(i*pageSize, barBeans.size()));
            } else {
                temp.addAll(barBeans.subList(i*pageSize, (i + 1) * pageSize));
            }
            listList.add(temp);
        }
        return listList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A side with an UNSPECIFIED spec falls back to 100 px.
        setMeasuredDimension(measureSize(100, widthMeasureSpec), measureSize(100, heightMeasureSpec));
    }

    public void setReportBarBeans(List<ReportBarBean> barBeans) {
        this.barBeans = barBeans;
        // The grid view gets the full list, while the pager receives it split into pages.
        barView.setBarBeans(barBeans);

        List<List<ReportBarBean>> pageListList = splitBarBeans();
        if(pageListList.size() > 1){
            indicator.setVisibility(VISIBLE);
        }else{
            indicator.setVisibility(GONE);
        }
        pagerAdapter.setData(pageListList);
        // Binding the ViewPager again makes the indicator rebuild its dots from the adapter's new
        // page count.
        indicator.setViewPager(viewPager);
    }

}
