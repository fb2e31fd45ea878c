/*
 * Wraps a Material TabLayout, inflated into this FrameLayout, and fills it with custom tab views
 * built from one item layout and styled by attributes read once at construction. Each tab view
 * holds a text view and an indicator view. On selection, a listener walks all tabs: the selected
 * one gets the select color, the select size and a visible indicator, and the rest get the plain
 * style. addTab gives a tab full-slot width, while setFillTab splits this view's measured width
 * evenly among the titles, so it produces zero-width tabs before the first measure pass.
 * setupWithViewPager adds a second listener that moves a ViewPager and repeats the color changes.
 */
package com.fenvatia.runningmodule.activity.share;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RunShareTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    /**
     * Style values come from the EnhanceTabLayout attributes; sizes are in pixels and are applied
     * with COMPLEX_UNIT_PX.
     */
    private int indicatorColor;
    private int textColor;
    private int selectTextColor;
    private int indicatorHeight;
    private int indicatorWidth;
    private int textSize;
    private int selectTextSize;

    /**
     * Titles that createTabView counts to divide the width in fill mode; addTab and setFillTab
     * both add to it.
     */
    private List<String> tabTitles;
    private List<View> customViewList;//自定义的tab选项
    /**
     * A value of 1 selects MODE_FIXED and any other value selects MODE_SCROLLABLE; the attribute
     * default is 2.
     */
    private int tabMode;

    public RunShareTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener){
        tabLayout.addOnTabSelectedListener(listener);
    }

    public List<View> getCustomViewList() {
        return customViewList;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RunShareTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        tabTitles = new ArrayList<>();
        customViewList = new ArrayList<>();

        // With attachToRoot true the returned view is this layout itself, so the lookup below
        // searches the freshly inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout,this,true);

        tabLayout = contentView.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0f, true);

        // Built-in styling listener that stays registered for the layout's lifetime and restyles
        // every tab, not just the two whose state changed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // Any tab lacking a custom view ends the pass after reporting the selection,
                    // so tabs after it are not restyled for this change.
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView view = customView.findViewById(R.id.tab_item_text);
                    View indicator = customView.findViewById(R.id.tab_item_indicator);
                    // A position of -1 means the tab is not attached to a TabLayout, and the first
                    // tab is then styled as the selected one.
                    if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)) {
                        view.setTextColor(selectTextColor);
                        indicator.setBackgroundColor(indicatorColor);
                        // Only this listener switches between selectTextSize and textSize; the
                        // pager listener changes color and indicator alone.
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectTextSize);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        view.setTextColor(textColor);
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
                // The selection is reported to the Sensors analytics tracker on this path and on
                // the early-return path alike.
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
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);

        // Both selected colors default to the skin blue resource and plain text defaults to mid
        // grey, so a missing attribute never leaves a color unset.
        indicatorColor = a.getColor(R.styleable.EnhanceTabLayout_tabIndicatorColor, context.getResources().getColor(R.color.skin_newmain_blue));
        textColor = a.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));

        selectTextColor = a.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.skin_newmain_blue));

        // Indicator height defaults to 1 px and width to 0; a width of 0 keeps the item layout's
        // own indicator size, as createTabView shows.
        indicatorHeight = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth,0);

        // Both text sizes default to 14 dp converted to pixels, so selection changes only the
        // color unless the attributes differ.
        textSize = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize,DensityUtil.dpToPx(context,14.0f));
        selectTextSize = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize,DensityUtil.dpToPx(context,14.0f));

        tabMode = a.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        // The TypedArray is recycled once every value has been copied into fields; nothing reads
        // it afterwards.
        a.recycle();
    }


    /**
     * Appends one tab at the end. The title is recorded so a later fill layout counts it, and the
     * view gets full-slot width.
     */
    public void addTab(String title) {
        tabTitles.add(title);
        View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize ,false);
        customViewList.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    public View createTabView(Context context, String title,int indicatorWidth, int indicatorHeight, int textSize, boolean isFillTab) {
        // Inflating without a parent drops the item root's layout_ attributes, so layout params
        // are always set explicitly below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);

        TextView titleView = inflate.findViewById(R.id.tab_item_text);

        // Fill mode splits the current measured width evenly: a 1080 px layout with 3 titles gives
        // 360 px tabs. setFillTab fills tabTitles before calling here, so the size is at least 1.
        if (isFillTab && tabTitles != null) {
            int width = getMeasuredWidth();
            int itemWidth = width / tabTitles.size();
            inflate.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The indicator's width and height change only when a positive width is configured;
        // otherwise both keep the item layout's values, even if a height was set.
        if(indicatorWidth > 0){
            View indicator = inflate.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }

        // Every new tab starts in the plain color and the passed size; the selected look appears
        // only when a selection listener runs.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        titleView.setText(title);
        titleView.setTextColor(textColor);
        return inflate;
    }

    /**
     * Titles are replaced before any tab view is built, so each width is divided by the new title
     * count. Existing tabs and custom views stay, and the new ones are appended after them.
     */
    public void setFillTab(String[] tabTitles){
        this.tabTitles.clear();
        for(int i = 0; i < tabTitles.length; i++){
            this.tabTitles.add(tabTitles[i]);
        }
        for(String title : tabTitles){
            View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, true);
            customViewList.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * Only tab selection drives the pager here. No page change listener is added, so swiping the
     * pager does not select a tab through this code.
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {

        tabLayout.addOnTabSelectedListener(new PagerTabListener(viewPager,this));
    }



    /**
     * Keeps the layout through a WeakReference, so this listener does not keep the layout
     * reachable. Once the layout is collected, selection still switches pages but restyles
     * nothing.
     */
    public static class PagerTabListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager viewPager;

        private final WeakReference<RunShareTabLayout> layoutRef;

        public PagerTabListener(ViewPager viewPager, RunShareTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page switch comes first, so it happens even when the layout is gone or has no
            // custom views.
            viewPager.setCurrentItem(tab.getPosition());
            RunShareTabLayout layout = layoutRef.get();
            if(layout != null) {
                List<View> customViewList = layout.getCustomViewList();
                if(customViewList == null || customViewList.size() == 0){
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Iterates the layout's own view list rather than the TabLayout's tabs, so index i
                // matches tab positions only while the two stay in step.
                for(int i = 0; i< customViewList.size(); i++){
                    View customView = customViewList.get(i);
                    if (customView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView view = customView.findViewById(R.id.tab_item_text);
                    View indicator = customView.findViewById(R.id.tab_item_indicator);
                    // Unlike the built-in listener, there is no fallback to the first tab for
                    // position -1, and the text size is left unchanged.
                    if(i == tab.getPosition()){
                        view.setTextColor(layout.selectTextColor);
                        indicator.setBackgroundColor(layout.indicatorColor);
                        indicator.setVisibility(View.VISIBLE);
                    }else {
                        view.setTextColor(layout.textColor);
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }

            }
            // Reached when restyling finished or when the layout was collected, so each selection
            // is tracked exactly once, either here or at an early return.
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
