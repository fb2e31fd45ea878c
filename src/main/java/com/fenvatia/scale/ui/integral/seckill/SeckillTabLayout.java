/*
 * A FrameLayout that wraps a material TabLayout whose tabs are custom views, each holding a time
 * text, a status text and an indicator. Styling attributes are read once at construction and then
 * applied to each tab view that addTab creates. On selection, the built-in listener makes the
 * selected tab opaque with a visible indicator in the selected colour and dims the other tabs to
 * half alpha. setupWithViewPager adds a second listener that switches the pager page and applies
 * the same styling through the stored tab views.
 */
package com.fenvatia.scale.ui.integral.seckill;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SeckillTabLayout extends FrameLayout {
    private TabLayout tabLayout;
    private List<String> titles;
    /**
     * The views are kept in addTab order, so index i matches tab position i as long as tabs are
     * added only through addTab.
     */
    private List<View> customViews;

    private int selectedColor;

    private int unselectedColor;
    private int tabColor;
    private int indicatorWidth;
    private int indicatorHeight;
    private int textSize;

    /**
     * A value of 1 means fixed tabs and any other value means scrollable tabs; the default is 2.
     */
    private int tabMode;

    public SeckillTabLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = 21)
    public SeckillTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    // Inflates a custom tab view with time, status and indicator
    public static View createTabView(Context context,String title, String status, int height, int width, int textSize) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_integral_seckill_tab, null);
        tabView.setAlpha(0.5f);
        TextView tvTime = tabView.findViewById(R.id.tv_seckill_time);
        TextView tvStatus = tabView.findViewById(R.id.tv_seckill_status);
        if (height > 0) {
            View indicator = tabView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            indicator.setLayoutParams(layoutParams);
        }
        tvTime.setTextSize(textSize);
        tvTime.setText(title);
        tvStatus.setText(status);
        return tabView;
    }

    private void initView(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        titles = new ArrayList<>();
        customViews = new ArrayList<>();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.seckill_tab_layout, this, true);
        tabLayout = rootView.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If any tab has no custom view, styling stops there and the method only tracks
                // and returns, so tabs before it have already been restyled.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View view = tabLayout.getTabAt(i).getCustomView();
                    if (view == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView tvTitle = view.findViewById(R.id.tv_seckill_time);
                    View tabIndicator = view.findViewById(R.id.tab_item_indicator);
                    // A position of -1 (TabLayout.Tab.INVALID_POSITION) highlights the first tab
                    // instead.
                    if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)) {
                        view.setAlpha(1f);
                        tabIndicator.setBackgroundColor(selectedColor);
                        tabIndicator.setVisibility(View.VISIBLE);
                    } else {
                        view.setAlpha(0.5f);
                        tabIndicator.setVisibility(View.INVISIBLE);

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
        // Attributes are read by their position in the EnhanceTabLayout styleable array, so
        // reordering that declaration changes what each read returns.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        selectedColor = ta.getColor(0, context.getResources().getColor(R.color.colorAccent));

        unselectedColor = ta.getColor(5, Color.parseColor("#666666"));

        tabColor = ta.getColor(3, context.getResources().getColor(R.color.colorAccent));

        indicatorWidth = ta.getDimensionPixelSize(1, 1);

        indicatorHeight = ta.getDimensionPixelSize(2, 0);

        textSize = ta.getDimensionPixelSize(6, 14);
        tabMode = ta.getInt(8, 2);
        // The TypedArray has to be recycled once all values have been read.
        ta.recycle();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * The titles list, the customViews list and the tabs grow together, which keeps their indices
     * aligned.
     */
    public void addTab(String title, String status) {
        titles.add(title);
        View tabView = createTabView(getContext(), title, status, indicatorHeight, indicatorWidth, textSize);
        customViews.add(tabView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
    }

    /**
     * index must name an existing tab that has a custom view; otherwise getTabAt or getCustomView
     * yields null and this call throws.
     */
    public void setTabStatus(int index, String status) {
        View tabView = tabLayout.getTabAt(index).getCustomView();
        TextView tvStatus = tabView.findViewById(R.id.tv_seckill_status);
        tvStatus.setText(status);
        tabView.invalidate();
    }

    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Only tab selection drives the pager here. No listener is put on the pager, so swiping pages
     * does not change the selected tab through this method.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new PagerTabListener(viewPager, this));
    }


    /**
     * The layout is held through a WeakReference, so this listener does not keep it alive, while
     * the pager is held strongly. If the layout has been collected, only the page switch and the
     * tracking call run.
     */
    public static class PagerTabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager pager;
        private final WeakReference<SeckillTabLayout> layoutRef;

        public PagerTabListener(ViewPager pager, SeckillTabLayout layout) {
            this.pager = pager;
            this.layoutRef = new WeakReference<>(layout);
        }

        @SensorsDataInstrumented
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pager != null) {
                pager.setCurrentItem(tab.getPosition());
            }
            SeckillTabLayout layout = layoutRef.get();
            if (layout != null) {
                List<View> views = layout.getCustomViewList();
                // With no stored tab views there is nothing to restyle, so the listener only
                // tracks.
                if (views == null || views.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    if (view == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView tvTitle = view.findViewById(R.id.tv_seckill_time);
                    View tabIndicator = view.findViewById(R.id.tab_item_indicator);
                    // Unlike the built-in listener, there is no fallback for position -1, so an
                    // invalid tab leaves every view dimmed.
                    if (i == tab.getPosition()) {
                        view.setAlpha(1f);
                        tabIndicator.setBackgroundColor(layout.selectedColor);
                        tabIndicator.setVisibility(View.VISIBLE);
                    } else {
                        view.setAlpha(0.5f);
                        tabIndicator.setVisibility(View.INVISIBLE);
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
}
