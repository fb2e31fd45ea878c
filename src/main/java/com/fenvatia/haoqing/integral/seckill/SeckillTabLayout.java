/*
 * Wraps a Material TabLayout in a FrameLayout so that each tab is a custom view with a time line,
 * a status line and a small indicator bar. Styled attributes set the indicator colour and size,
 * the time text size and the fixed or scrollable mode before any tab exists. addTab inflates a tab
 * view, records it in customViews and adds it, and setTabStatus later rewrites a tab's status
 * text. A built-in listener restyles the tabs on each selection. setupWithViewPager adds a second
 * listener that moves a ViewPager to the chosen page and restyles the same views from the stored
 * list.
 */
package com.fenvatia.haoqing.integral.seckill;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import app.date.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SeckillTabLayout extends FrameLayout {
    /**
     * titles and customViews grow in step with the tabs added through addTab. TabSyncListener
     * relies on entry i of customViews matching tab position i.
     */
    private List<String> titles;
    private List<View> customViews;
    private TabLayout tabLayout;
    /**
     * Both selection listeners apply this colour to the selected tab's indicator bar.
     */
    private int indicatorColor;
    private int textColor;
    private int selectTextColor;
    /**
     * The indicator sizes are in pixels and are applied only when indicatorWidth is above 0;
     * otherwise the bar keeps its layout size.
     */
    private int indicatorHeight;
    private int indicatorWidth;
    private int textSize;
    /**
     * 1 means fixed tabs; any other value, including the default 2, means scrollable.
     */
    private int tabMode;


    public SeckillTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Each tab view starts at half opacity, the unselected look, until a selection listener
     * brightens it. The last parameter is a text size in pixels, as readAttributes supplies it.
     */
    public static View createTabView(Context context, String seckillTime, String status, int indicatorWidth,int indicatorHeith, int i) {
        View customView = LayoutInflater.from(context).inflate(R.layout.item_integral_seckill_tab, null);
        customView.setAlpha(0.5f);
        TextView tvTime = customView.findViewById(R.id.tv_seckill_time);
        TextView tvStatus = customView.findViewById(R.id.tv_seckill_status);
        // A width of 0 or less leaves the indicator at its layout size and also ignores the height
        // argument.
        if(indicatorWidth>0){
            View itemIndicator = customView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = itemIndicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeith;
            itemIndicator.setLayoutParams(layoutParams);
        }
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
        tvTime.setText(seckillTime);
        tvStatus.setText(status);
        return customView;
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read first because the tab mode set a few lines below depends on them.
        readAttributes(context, attrs);
        titles = new ArrayList<>();
        customViews = new ArrayList<>();

        // 加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.seckill_tab_layout, this, true);
        tabLayout = view.findViewById(R.id.enhance_tab_view);
        // 应用配置
        tabLayout.setTabMode((tabMode == 1) ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0, true);
        // 设置TabLayout的点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab, not just the new and old ones, so that only the selected tab
                // shows the indicator afterwards.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    // Stops at the first tab without a custom view, which leaves later tabs as
                    // they were; analytics is still reported before returning.
                    if (customView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }

                    final TextView tvTime = customView.findViewById(R.id.tv_seckill_time);
                    final View indicator = customView.findViewById(R.id.tab_item_indicator);

                    // && binds tighter than ||, so the second test reads (i == 0 && position ==
                    // -1): a tab with no position yet is styled as if the first tab were chosen.
                    if (i == tab.getPosition() || i == 0 && tab.getPosition() == -1) { // 选中状态
                        customView.setAlpha(1f);
                        //显示时间选中下标
                        indicator.setBackgroundColor(indicatorColor);
                        indicator.setVisibility(View.VISIBLE);
                    } else { // 非选中状态
                        customView.setAlpha(0.5f);
                        //显示时间默认下标
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With a null attrs from the single-argument constructor, every value falls back to the
        // defaults given below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);

        indicatorColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(R.color.colorAccent));
        textColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.colorAccent));
        // The fallbacks are in pixels: indicator height 1, width 0 (keep the layout size), text
        // size 14sp converted to pixels.
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.spToPx(context, 14.0F));
        tabMode = typedArray.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        // recycle releases the TypedArray, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * Adds a listener alongside the built-in restyling one, and both run on each selection.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public void addTab(String seckillTime, String status) {
        titles.add(seckillTime);
        View customView = createTabView(getContext(), seckillTime, status,indicatorWidth,indicatorHeight,textSize);
        customViews.add(customView);
        // The view is stored before the tab is added, so the list already holds it by the time a
        // selection fires.
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
    }


    /**
     * position must name an existing tab that has a custom view, as tabs from addTab do. The
     * status line is replaced in place.
     */
    public void setTabStatus(int position, String status) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View customView = tab.getCustomView();
        TextView tvStatus = customView.findViewById(R.id.tv_seckill_status);
        tvStatus.setText(status);
        customView.invalidate();
    }

    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public static class TabSyncListener implements TabLayout.OnTabSelectedListener {
        /**
         * The inner TabLayout holds this listener, and the weak reference keeps it from holding
         * the wrapper alive on its own.
         */
        private final WeakReference<SeckillTabLayout> layoutRef;
        private final ViewPager viewPager;

        public TabSyncListener(ViewPager viewPager, SeckillTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // ViewPager切换
            if (viewPager != null) {
                // The page changes first, then the tabs are restyled from the stored view list.
                viewPager.setCurrentItem(tab.getPosition());
            }

            // 更新自定义View状态
            SeckillTabLayout layout = layoutRef.get();
            if (layoutRef != null) {
                List<View> views = layout.getCustomViewList();
                if (views ==null || views.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                // Styles from the customViews list rather than from the tabs, so the result
                // matches only while that list lines up with the tab order.
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    if (view == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }

                    final TextView tvTime = view.findViewById(R.id.tv_seckill_time);
                    final View indicator = view.findViewById(R.id.tab_item_indicator);

                    // Unlike the built-in listener, this one has no -1 fallback, so a position of
                    // -1 dims every tab.
                    if (i == tab.getPosition()) {
                        view.setAlpha(1f);
                        indicator.setBackgroundColor(layout.indicatorColor);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        view.setAlpha(0.5f);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Adds to the built-in listener rather than replacing it, so both restyle on each selection.
     * Calling this again adds one more listener.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new TabSyncListener(viewPager, this));
    }

    /**
     * Every constructor ends in init, so the inner TabLayout and both lists exist once any
     * constructor returns.
     */
    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


}
