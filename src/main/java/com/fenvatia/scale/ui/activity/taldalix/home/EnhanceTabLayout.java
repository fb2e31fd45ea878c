/*
 * Wraps a material TabLayout in a frame and gives each tab an inflated custom view holding a text
 * label and an indicator bar. Construction reads colours, sizes, tab mode and text style from
 * styled attributes, inflates the inner TabLayout and registers a listener. On every selection
 * that listener colours and sizes each tab's text and shows the indicator only under the chosen
 * tab. Tabs come from addTab one at a time or from setFillTab all at once, and each custom view is
 * also kept in customViews. ViewPagerSyncListener moves a ViewPager to the selected tab and
 * recolours the views in that list.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fenvatia.scale.R;
import display.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {

    /**
     * 用来控制样式信息
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorColor;
    private int unselectedTextColor;
    private int selectedTextColor;
    /**
     * A value of 1 selects fixed tabs; any other value, including the default 2, gives scrollable
     * tabs.
     */
    private int tabMode;
    /**
     * A value of 1 makes tab text bold; the default 0 leaves the typeface as the layout sets it.
     */
    private int textStyle;

    /**
     * Both sizes are pixel values from getDimensionPixelSize, so they are applied with
     * COMPLEX_UNIT_PX.
     */
    private int unselectedTextSize;
    private int selectedTextSize;

    private TabLayout tabLayout;
    private List<String> tabTitles;
    /**
     * Kept in tab order alongside the TabLayout; ViewPagerSyncListener walks this list rather than
     * the tabs themselves.
     */
    private List<View> customViews;


    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 等分配置
     *
     * @param titles
     */
    public void setFillTab(String[] titles) {
        // Only the titles are cleared. Tabs and custom views from earlier calls stay, so new tabs
        // are appended after them.
        tabTitles.clear();
        for (int i = 0; i < titles.length; i++) {
            tabTitles.add(titles[i]);
        }
        // All titles are stored first, so createTabView divides by the final count. On a view
        // measured 1080 px wide with three titles, each tab is 360 px. Before measuring,
        // getMeasuredWidth is 0 and every width is 0. An empty array adds nothing and never
        // divides.
        for (String title : titles) {
            View customView = createTabView(getContext(), title, indicatorWidth, indicatorHeight,
                    unselectedTextSize, true);
            customViews.add(customView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
        }
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Only tab selection drives the pager here. No page-change listener is registered, so
        // swiping the pager does not select a tab through this method.
        tabLayout.addOnTabSelectedListener(new ViewPagerSyncListener(viewPager, this));
    }

    /**
     * viewpager 自动同步的接口配置
     */
    public static class ViewPagerSyncListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager pager;
        /**
         * The weak reference lets the layout be collected even while the TabLayout still holds
         * this listener.
         */
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerSyncListener(ViewPager pager, EnhanceTabLayout layout) {
            this.pager = pager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // With a null pager, a selection only recolours the tabs.
            if (pager != null) {
                pager.setCurrentItem(tab.getPosition());
            }
            EnhanceTabLayout layout = layoutRef.get();
            if (layout != null) {
                List<View> viewList = layout.getCustomViewList();
                if (viewList != null && viewList.size() != 0) {
                    for (int i = 0; i < viewList.size(); i++) {
                        View customView = viewList.get(i);
                        // A null view ends the whole loop, so later tabs keep their old colours.
                        if (customView == null) {
                            return;
                        }
                        TextView tabTxt = (TextView) customView.findViewById(R.id.tab_item_text);
                        View tabIndicator = customView.findViewById(R.id.tab_item_indicator);
                        // Unlike the internal listener, this one changes only colours and
                        // indicator visibility, not text size.
                        if (i == tab.getPosition()) {
                            tabTxt.setTextColor(layout.selectedTextColor);
                            tabIndicator.setBackgroundColor(layout.indicatorColor);
                            tabIndicator.setVisibility(VISIBLE);
                        } else {
                            tabTxt.setTextColor(layout.unselectedTextColor);
                            tabIndicator.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }


    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        readAttributes(context, attrs);
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();
        View container = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout,
                this, true);
        tabLayout = (TabLayout) container.findViewById(R.id.enhance_tab_view);

        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // Places the indicator at tab 0 with no offset before any tab exists.
        tabLayout.setScrollPosition(0, 0f, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the TabLayout's own tabs; a tab with no custom view stops the loop early,
                // leaving later tabs unstyled.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) {
                        return;
                    }
                    TextView text = (TextView) customView.findViewById(R.id.tab_item_text);
                    View indicator = customView.findViewById(R.id.tab_item_indicator);
                    // 处理情界下的 index = 0, current = -1
                    if ((i == tab.getPosition()) || ((i == 0) && (tab.getPosition() == -1))) {
                        text.setTextColor(selectedTextColor);
                        indicator.setBackgroundColor(indicatorColor);
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        indicator.setVisibility(VISIBLE);
                    } else {
                        text.setTextColor(unselectedTextColor);
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                        indicator.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Indices are positions in R.styleable.EnhanceTabLayout. When attrs is null or an entry is
        // absent, the defaults apply: accent colour for the indicator and selected text, #666666
        // for unselected text, an indicator 1 px high and 0 wide, dip2px(14) for both text sizes,
        // tabMode 2 and textStyle 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = typedArray.getColor(0,
                context.getResources().getColor(R.color.colorAccent));
        unselectedTextColor = typedArray.getColor(5,
                Color.parseColor("#666666"));
        selectedTextColor = typedArray.getColor(3,
                context.getResources().getColor(R.color.colorAccent));
        indicatorHeight = typedArray.getDimensionPixelSize(1,
                1);
        indicatorWidth = typedArray.getDimensionPixelSize(
                2, 0);
        unselectedTextSize = typedArray.getDimensionPixelSize(6, DensityUtil.dip2px(14));
        selectedTextSize = typedArray.getDimensionPixelSize(4, DensityUtil.dip2px(14));
        tabMode = typedArray.getInt(8, 2);
        textStyle = typedArray.getInt(7, 0);
        // Recycled at once, since every value has already been copied into fields.
        typedArray.recycle();
    }


    /**
     * clear all tabs
     */
    public void clearTabs() {
        // Unlike setFillTab, this replaces the title list and also drops the custom views and
        // tabs, so a later fill starts from an empty bar.
        tabTitles = new ArrayList<>();
        customViews.clear();
        tabLayout.removeAllTabs();
    }


    /**
     * Listeners added here run alongside the internal styling listener.
     */
    public void addTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * add tab by str text
     *
     * @param title
     */
    public void addTab(String title) {
        tabTitles.add(title);
        // Passes fillTab as false, so the tab view fills its slot instead of taking a share of the
        // measured width.
        View customView = createTabView(getContext(), title, indicatorWidth, indicatorHeight,
                unselectedTextSize, false);
        customViews.add(customView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
    }


    public View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight,
                              int unselectedTextSize, boolean fillTab) {
        // Inflated with no parent; the layout params set next decide its size.
        View customView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView tabTxt = (TextView) customView.findViewById(R.id.tab_item_text);
        if (fillTab && tabTitles != null) {
            int measuredWidth = getMeasuredWidth() / tabTitles.size();
            customView.setLayoutParams(new ViewGroup.LayoutParams(measuredWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With the default width 0, the indicator keeps its size from tab_item_layout; the height
        // is applied only together with a positive width.
        if (indicatorWidth > 0) {
            View indicatorView = customView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
            params.width = indicatorWidth;
            params.height = indicatorHeight;
            indicatorView.setLayoutParams(params);
        }

        tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
        // New tabs start in the unselected style; the selected style appears only after a
        // selection event.
        if (textStyle == 1) {
            tabTxt.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tabTxt.setText(title);
        tabTxt.setTextColor(unselectedTextColor);
        return customView;
    }
}
