/*
 * Wraps a Material TabLayout inflated from its own layout and gives each tab a custom view with a
 * text label and an indicator bar, styled from XML attributes. Each constructor runs initView,
 * which reads the attributes before inflating and then registers a listener that restyles every
 * tab on selection. Tabs are added one at a time with addTab, or all at once with setFillTab,
 * while titles and customViews track them in tab order. setupWithViewPager adds a second listener
 * that switches the pager and recolors the tabs from the same fields.
 */
package com.fenvatia.haoqing.community.publish.topic.detail;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class TopicTabLayout extends FrameLayout {

    /**
     * Set once in initView from the inflated layout, and every tab operation goes through it.
     */
    public TabLayout tabLayout;
    /**
     * These styling values come from XML through readAttributes. Colors are ARGB ints and sizes
     * are pixels, applied with COMPLEX_UNIT_PX.
     */
    public int indicatorColor;
    public int textColor;
    public int selectTextColor;
    public int textSize;
    public int selectTextSize;

    /**
     * Indicator size in pixels. A width of 0, the default, leaves the indicator's size from the
     * item layout untouched, and that includes the height.
     */
    public int indicatorWidth;
    public int indicatorHeight;
    /**
     * 1 selects fixed mode and any other value selects scrollable mode. The attribute default is
     * 2.
     */
    public int tabMode;


    /**
     * Index i in titles and customViews matches tab i, as long as tabs are added only through
     * addTab or setFillTab.
     */
    public List<String> titles;
    public List<View> customViews;


    public TopicTabLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * These static accessors let the anonymous selection listener and ViewPagerSyncListener read
     * the current styling of a given layout.
     */
    public static int getIndicatorColor(TopicTabLayout layout) {
        return layout.indicatorColor;
    }

    public static int getSelectTextColor(TopicTabLayout layout) {
        return layout.selectTextColor;
    }

    public static TabLayout getTabLayoutOf(TopicTabLayout layout) {
        return layout.tabLayout;
    }

    public static int getSelectTextSize(TopicTabLayout layout) {
        return layout.selectTextSize;
    }

    public static int getTextSize(TopicTabLayout layout) {
        return layout.textSize;
    }

    public static int getTextColor(TopicTabLayout layout) {
        return layout.textColor;
    }


    public void addTabSelectedListener(@NonNull TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it also changes what
     * ViewPagerSyncListener restyles.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The new tab starts in the unselected text style. Its colors change only when a selection
     * event reaches the listeners, for example when TabLayout selects the first tab added to an
     * empty layout.
     */
    public void addTab(String title) {
        titles.add(title);
        View tabView = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, false);
        customViews.add(tabView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
    }

    /**
     * Inflates one tab item. The text color always comes from the textColor field, while the text
     * size and indicator size come from the arguments.
     */
    public View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize, boolean useTitleList) {
        // Inflating with a null parent drops the item layout's own layout parameters, which is why
        // they are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView tabTextView = (TextView) view.findViewById(R.id.tab_item_text);

        // Filled tabs share the measured width equally
        if (useTitleList && titles != null) {
            // For example, a measured width of 1080 px with 3 titles makes each tab 360 px wide,
            // and integer division drops any remainder.
            int tabItemWidth = getMeasuredWidth() / titles.size();
            view.setLayoutParams(new ViewGroup.LayoutParams(tabItemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With a width of 0 or less, the indicator keeps its size from the item layout, so
        // indicatorHeight alone never takes effect.
        if (indicatorWidth > 0) {
            View indicator = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = indicatorWidth;
            params.height = indicatorHeight;
            indicator.setLayoutParams(params);
        }
        // The size is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX stops it
        // from being scaled a second time.
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tabTextView.setText(title);
        tabTextView.setTextColor(textColor);
        return view;
    }

    public final void initView(Context context, AttributeSet attributeSet) {
        // Attributes have to be read first, because tabMode picks the mode right after inflation.
        readAttributes(context, attributeSet);
        this.titles = new ArrayList<>();
        this.customViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this FrameLayout returns the layout itself, and the TabLayout is then
        // looked up inside it.
        View content = inflater.inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = content.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0f, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Highlights the selected tab, or the first one when no position is set
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab, not only the old and new selection, so the text size and
                // color stay consistent whatever was selected before.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View viewTab = tabLayout.getTabAt(i).getCustomView();
                    // A tab without a custom view ends the pass early, and later tabs keep their
                    // previous style. On every path the tracking call runs exactly once before
                    // returning.
                    if (viewTab == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView tabText = viewTab.findViewById(R.id.tab_item_text);
                    View indicatorView = viewTab.findViewById(R.id.tab_item_indicator);
                    if (i != tab.getPosition() && !(i == 0 && tab.getPosition() == -1)) {
                        tabText.setTextColor(getTextColor(TopicTabLayout.this));
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(TopicTabLayout.this));
                        indicatorView.setVisibility(INVISIBLE);
                    } else {
                        tabText.setTextColor(getSelectTextColor(TopicTabLayout.this));
                        // The indicator color is set only on the selected tab, while unselected
                        // indicators are just hidden.
                        indicatorView.setBackgroundColor(getIndicatorColor(TopicTabLayout.this));
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSelectTextSize(TopicTabLayout.this));
                        indicatorView.setVisibility(View.VISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            // Only selection is handled, because onTabSelected already restyles every tab in one
            // pass.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EnhanceTabLayout);
        // Each value falls back to the second argument when the attribute is missing.
        indicatorColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(R.color.skin_newmain_blue));
        textColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.skin_newmain_blue));
        // Defaults are an indicator 1 px high with width 0, and both text sizes are 14 dp
        // converted to pixels.
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.dpToPx(context, 14.0F));
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtils.dpToPx(context, 14.0F));
        // The default of 2 gives scrollable mode in initView.
        tabMode = typedArray.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        // Recycling hands the TypedArray back, so no value may be read from it afterwards.
        typedArray.recycle();
    }

    /**
     * Replaces all existing tabs with tabs that split the measured width equally.
     */
    public void setFillTab(String[] titleList) {
        titles.clear();
        customViews.clear();
        tabLayout.removeAllTabs();
        // All titles are stored before any view is built, because createTabView divides by
        // titles.size(). Adding them inside the second loop would give tab 0 the full width, tab 1
        // half, and so on. An empty array leaves no tabs and never divides.
        for (int i = 0 ; i < titleList.length; i++) {
            titles.add(titleList[i]);
        }
        for (String title : titleList) {
            View tabView = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, true);
            customViews.add(tabView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
    }

    /**
     * Adds a listener alongside the one from initView instead of replacing it, so each further
     * call stacks another listener.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerSyncListener(viewPager, this));
    }


    /**
     * The listener holds the layout through a WeakReference, so the inner TabLayout that stores it
     * keeps no strong reference to the outer view.
     */
    public static class ViewPagerSyncListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager viewPager;
        public final WeakReference<TopicTabLayout> tabLayoutRef;

        public ViewPagerSyncListener(ViewPager viewPager, TopicTabLayout tabLayout) {
            this.viewPager = viewPager;
            this.tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // A null pager skips the page switch, but the tabs are still recolored.
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            TopicTabLayout layout = tabLayoutRef.get();
            if (layout != null) {
                // This listener walks the customViews list rather than the tabs, so tabs added
                // straight to the inner TabLayout are not restyled.
                List<View> viewList = layout.getCustomViewList();
                if (viewList == null || viewList.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                for (int i = 0; i < viewList.size(); i++) {
                    View viewTab = viewList.get(i);
                    if (viewTab == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView tabText = viewTab.findViewById(R.id.tab_item_text);
                    View indicatorView = viewTab.findViewById(R.id.tab_item_indicator);
                    // Unlike the initView listener, this one leaves the text size alone, so the
                    // size set by that listener stays in place.
                    if (i == tab.getPosition()) {
                        tabText.setTextColor(getSelectTextColor(layout));
                        indicatorView.setBackgroundColor(getIndicatorColor(layout));
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        tabText.setTextColor(getTextColor(layout));
                        indicatorView.setVisibility(INVISIBLE);
                    }
                }
            }
            // Reached both on the normal path and when the layout has already been collected, so
            // the tracker runs once per selection.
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
