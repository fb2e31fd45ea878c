/*
 * Wraps a Material TabLayout in a FrameLayout and gives each tab a custom view inflated from a
 * layout that holds a title and an indicator bar. XML attributes are read once at construction and
 * set the colours, text sizes, indicator size and tab mode. Tabs are added through addTab or
 * setFillTab, which keep tabTitles and customViewList in tab order. A selection listener then
 * restyles every tab, and setupWithViewPager adds a second listener that also switches a ViewPager
 * and restyles the tabs through the view list.
 */
package com.fenvatia.haoqing.running.activity.share;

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

public class RunShareTabLayout extends FrameLayout {

    /**
     * Colours are ARGB ints and sizes are pixels, all filled by readAttributes; changing them
     * later only affects tabs that are created or restyled afterwards.
     */
    public int indicatorColor;
    public int textColor;
    public int selectTextColor;
    public int indicatorWidth;
    public int indicatorHeight;
    public int textSize;
    public int selectTextSize;

    /**
     * ViewPagerTabListener matches list index i against the selected tab's position, so views must
     * be appended in the same order the tabs are added.
     */
    public List<View> customViewList;
    public List<String> tabTitles;
    public TabLayout tabLayout;

    /**
     * Raw attribute value: 1 selects fixed mode, and anything else, including the default 2,
     * selects scrollable mode.
     */
    public int tabMode;

    public RunShareTabLayout(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    /**
     * These static accessors let ViewPagerTabListener read styling through its weak reference.
     */
    public static int getIndicatorColor(RunShareTabLayout layout) {
        return layout.indicatorColor;
    }

    public static int getSelectTextColor(RunShareTabLayout layout) {
        return layout.selectTextColor;
    }

    public static TabLayout getTabLayoutOf(RunShareTabLayout layout) {
        return layout.tabLayout;
    }

    public static int getSelectTextSize(RunShareTabLayout layout) {
        return layout.selectTextSize;
    }

    public static int getTextSize(RunShareTabLayout layout) {
        return layout.textSize;
    }

    public static int getTextColor(RunShareTabLayout layout) {
        return layout.textColor;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public List<View> getCustomViewList() {
        return customViewList;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * For a non-fill tab the custom view matches its parent's size rather than taking a share of
     * the measured width.
     */
    public void addTab(String title) {
        tabTitles.add(title);
        View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, false);
        customViewList.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    /**
     * Inflates a tab item without a parent, so its layout params are set here explicitly. With
     * isFill, each tab gets an equal share of this view's measured width, so 900 px over 3 titles
     * gives 300 px. The title colour always starts as textColor, so no tab looks selected until a
     * selection event restyles it.
     */
    public View createTabView(Context context, String titleText, int indicatorWidth, int indicatorHeight, int textSize, boolean isFill) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView title = tabView.findViewById(R.id.tab_item_text);
        if (isFill&&tabTitles!=null) {
            int tabWidth = getMeasuredWidth() / tabTitles.size();
            tabView.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A width of 0, the default, keeps the indicator size from the item layout; only a
        // positive width applies both the width and the height.
        if (indicatorWidth > 0) {
            View indicator = tabView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }
        // Sizes were read with getDimensionPixelSize, so they are applied as raw pixels, not sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        title.setText(titleText);
        title.setTextColor(textColor);
        return tabView;
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Attributes must be read before setTabMode below, which uses tabMode.
        readAttributes(context, attrs);
        tabTitles = new ArrayList<>();
        customViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the returned root is this layout and the TabLayout is found
        // among its children.
        View root = inflater.inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = root.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode==1?TabLayout.MODE_FIXED:TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0F, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab. The selected one gets the selected colour, the indicator
                // colour, the selected text size and a visible indicator; the others go back to
                // the normal colour and size, with the indicator hidden but still taking space. A
                // position of -1 is treated as tab 0.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    View view = tabLayout.getTabAt(i).getCustomView();
                    // Stops at the first tab that has no custom view, leaving later tabs unstyled,
                    // but still reports the selection to analytics.
                    if (view == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView title = view.findViewById(R.id.tab_item_text);
                    View indicator = view.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)) {
                        title.setTextColor(selectTextColor);
                        indicator.setBackgroundColor(indicatorColor);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        title.setTextColor(textColor);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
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


    public final void readAttributes(Context context, AttributeSet attrs) {
        // Every size comes back in pixels; the text sizes default to 14dp converted with the
        // screen density.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = array.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue));
        textColor = array.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectTextColor = array.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.skin_newmain_blue));
        indicatorHeight = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight,1);
        indicatorWidth = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        textSize = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.dpToPx(context, 14.0F));
        selectTextSize = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtils.dpToPx(context, 14.0F));
        tabMode = array.getInt(R.styleable.EnhanceTabLayout_tab_Mode,2);
        // A TypedArray must be recycled once read; every value has already been copied into
        // fields.
        array.recycle();
    }

    /**
     * Titles are stored before any view is built because createTabView divides the measured width
     * by tabTitles.size(). Only tabTitles is reset; views and tabs that are already present stay,
     * and the new ones are appended after them.
     */
    public void setFillTab(String[] titles) {
        tabTitles.clear();
        for (int i = 0; i < titles.length; i++) {
            tabTitles.add(titles[i]);
        }
        for (String title : titles) {
            View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, true);
            customViewList.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }


    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        // Adds to, rather than replaces, the styling listener from initView; a null pager is
        // allowed and only skips page switching.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        /**
         * The layout is held weakly so this listener does not keep it reachable; once it is gone,
         * only the page switch and tracking run.
         */
        public final WeakReference<RunShareTabLayout> layoutRef;
        public final ViewPager viewPager;

        public ViewPagerTabListener(ViewPager viewPager, RunShareTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            if (viewPager != null) {
                // The tab position maps directly to the pager's page index.
                viewPager.setCurrentItem(tab.getPosition());
            }
            RunShareTabLayout layout = layoutRef.get();
            if (layout != null) {
                List<View> viewList = layout.getCustomViewList();
                // Compares list index with tab position. Unlike the initView listener, it changes
                // only colours and visibility, not text size, and does not treat -1 as tab 0.
                if (viewList == null || viewList.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                View view;
                for (int i = 0; i < viewList.size(); i++) {
                    view = viewList.get(i);
                    if (view == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView title = view.findViewById(R.id.tab_item_text);
                    View indicator = view.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        title.setTextColor(getSelectTextColor(layout));
                        indicator.setBackgroundColor(getIndicatorColor(layout));
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        title.setTextColor(getTextColor(layout));
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Every exit path ends with this tracking call, once per selection.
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
