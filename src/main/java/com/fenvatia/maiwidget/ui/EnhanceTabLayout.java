/*
 * Wraps a Material TabLayout that is inflated into this FrameLayout, and gives each tab a custom
 * view with a text label and an indicator block. The colours and sizes for these come from XML
 * attributes read once at construction. Tabs are added one at a time with addTab or all at once
 * with setFillTab; each call builds a custom view, stores it in customViews and appends a matching
 * tab, so list index and tab position line up. An internal selection listener restyles the tabs on
 * each selection. setupWithViewPager adds a second listener that moves the ViewPager and recolours
 * tabs through the same customViews list.
 */
package com.fenvatia.maiwidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import display.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    private List<String> titles;
    /**
     * Index i holds the custom view of tab i; TabSelectListener restyles tabs by position through
     * this list.
     */
    private List<View> customViews ;
    private int indicatorColor;
    private int textColor;
    private int selectTextColor;
    private int indicatorHeight;
    private int indicatorWidth;
    /**
     * A value of 1 selects MODE_FIXED; any other value, including the default 2 from
     * readAttributes, selects MODE_SCROLLABLE.
     */
    private int tabMode;
    /**
     * A value of 1 makes tab text bold in createTabView; other values keep the typeface from the
     * item layout.
     */
    private int textStyle;
    private int textSize;
    private int selectTextSize;
    /**
     * Dip values from setTabPadding, read only inside createTabView, so they affect only tabs
     * created after the call.
     */
    private int paddingTop;
    private int paddingBottom;

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    /**
     * Attributes are read first because tabMode is used a few lines later; the lists are created
     * before any tab can be added.
     */
    private void initView(Context context, AttributeSet attrs) {
        readAttributes(context,attrs);
        titles = new ArrayList<>();
        customViews = new ArrayList<>();
        // Inflated with attachToRoot true, so the tab view becomes a child of this FrameLayout.
        final View tabView = LayoutInflater.from(getContext()).inflate(R.layout.widget_enhance_tab_layout,this,true);
        tabLayout = tabView.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0,0,true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the tabs in order and restyles each one; it stops at the first tab without
                // a custom view and leaves later tabs unchanged.
                for(int i = 0; i < tabLayout.getTabCount(); i++){
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if(customView!= null){
                        TextView tabText = customView.findViewById(R.id.tab_item_text);
                        CustomBlockLayout view = customView.findViewById(R.id.tab_item_indicator);
                        // a position of -1 (no selection) highlights the first tab
                        if(i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)){
                            tabText.setTextColor(selectTextColor);
                            view.setmBackgroundColor(indicatorColor);
                            // Sizes are raw pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX
                            // keeps them from being scaled a second time.
                            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                            view.setVisibility(View.VISIBLE);
                        }else{
                            tabText.setTextColor(textColor);
                            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            // INVISIBLE rather than GONE, so unselected indicators keep their
                            // layout space.
                            view.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        break;
                    }
                }
                // Reports every selection that reaches this listener to the analytics auto-track
                // helper.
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

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Colours are read as resource ids and then resolved; for a literal colour value
        // getResourceId returns the default, so the theme colour is used instead.
        indicatorColor = getResources().getColor(a
                .getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorColor, R.color.widget_theme_text_color));
        textColor = getResources().getColor(
                a.getResourceId(R.styleable.EnhanceTabLayout_tabTextColor, R.color.widget_theme_text_color_70));
        selectTextColor = getResources().getColor(
                a.getResourceId(R.styleable.EnhanceTabLayout_tabSelectTextColor, R.color.widget_theme_text_color));
        // The indicator height defaults to 1 px, and a width of 0 makes createTabView keep the
        // indicator size from the item layout.
        indicatorHeight = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        // Both text sizes default to 14sp, converted to pixels by DensityUtil.
        textSize = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtil.sp2px(context, 14.0F));
        selectTextSize = a.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtil.sp2px(context, 14.0F));
        tabMode = a.getInt(R.styleable.EnhanceTabLayout_tab_Mode,2);
        textStyle = a.getInt(R.styleable.EnhanceTabLayout_tabTextStyle,0);
        a.recycle();
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }


    /**
     * Moves a ViewPager when a tab is selected and recolours tabs through the owning layout's
     * customViews, which it reaches only through a weak reference.
     */
    public static class TabSelectListener implements TabLayout.OnTabSelectedListener{

        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public TabSelectListener(ViewPager viewPager,EnhanceTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // A null pager is allowed, and then only the recolouring runs.
            if(viewPager != null){
                viewPager.setCurrentItem(tab.getPosition());
            }
            EnhanceTabLayout layout = layoutRef.get();
            if(layoutRef != null){
                List<View> customViewList = layout.getCustomViewList();
                if(customViewList != null && customViewList.size() != 0){
                    for(int i = 0; i < customViewList.size(); i++){
                        View customView = customViewList.get(i);
                        // A null entry ends the pass early, but the selection is still reported
                        // before returning.
                        if(customView == null){
                            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                            return;
                        }
                        TextView tabText = customView.findViewById(R.id.tab_item_text);
                        CustomBlockLayout view = customView.findViewById(R.id.tab_item_indicator);
                        // This pass changes only the text colour and the indicator; the text size
                        // is set by the listener added in initView.
                        if(i == tab.getPosition()){
                            tabText.setTextColor(layout.selectTextColor);
                            view.setmBackgroundColor(layout.indicatorColor);
                            view.setVisibility(View.VISIBLE);
                        }else{
                            tabText.setTextColor(layout.textColor);
                            view.setVisibility(View.INVISIBLE);
                        }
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

    public void addTabSelectedListener(TabLayout.OnTabSelectedListener listener){
        this.tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Returns the live list, not a copy, so callers and TabSelectListener see the same entries.
     */
    public List<View> getCustomViewList(){
        return this.customViews;
    }

    public TabLayout getTabLayout(){
        return tabLayout;
    }

    /**
     * Title, custom view and tab are appended together, so index i in titles, customViews and the
     * TabLayout refers to the same tab.
     */
    public void addTab(String title){
        titles.add(title);
        View tabCustomView = createTabView(getContext(),title,indicatorWidth,indicatorHeight
                ,textSize,false);
        customViews.add(tabCustomView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabCustomView));
    }

    /**
     * Builds one tab view with no parent; with isFill true each tab gets an even share of this
     * layout's measured width, for example 300 px with 3 titles gives 100 px per tab.
     */
    public View createTabView(Context context, String title, int widthTab, int indicatorHeight, int textSize,boolean isFill){
        View tabCustomView = LayoutInflater.from(context).inflate(R.layout.widget_enhance_tab_item_layout,null);
        TextView tabText =  tabCustomView.findViewById(R.id.tab_item_text);
        if(isFill && titles != null){
            // getMeasuredWidth returns 0 before the first measure pass, which gives zero-width
            // tabs; setFillTab fills titles first so the divisor counts every tab.
            int itemWidth = getMeasuredWidth()/titles.size();
            tabCustomView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            tabCustomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A positive widthTab resizes the indicator to widthTab by indicatorHeight; otherwise the
        // size from the item layout is kept.
        if(widthTab > 0){
            RelativeLayout indicator = (CustomBlockLayout) tabCustomView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = widthTab;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        if(textStyle == 1){
            tabText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tabText.setText(title);
        // Any non-zero padding switches the tab to wrap-content height and pads the text
        // vertically, converting the stored dip values to pixels.
        if(paddingTop != 0 || paddingBottom != 0){
            ViewGroup.LayoutParams layoutParams = tabCustomView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabCustomView.setLayoutParams(layoutParams);
            tabText.setPadding(0,DensityUtil.dip2px(getContext(),paddingTop),0, DensityUtil.dip2px(getContext(),paddingBottom));
        }
        tabText.setTextColor(textColor);
        return tabCustomView;
    }

    public void clearTabs(){
        // titles gets a new list while customViews is cleared in place, so the reference returned
        // by getCustomViewList stays valid.
        titles = new ArrayList<>();
        customViews.clear();
        tabLayout.removeAllTabs();
    }

    public void setTabPadding(int top,int bottom){
        this.paddingTop = top;
        this.paddingBottom = bottom;
    }

    /**
     * Titles are replaced before any view is built because createTabView divides the width by
     * titles.size(); the new views are appended to customViews.
     */
    public void setFillTab(String[] titles){
        this.titles.clear();
        for(int i = 0; i < titles.length; i++){
            this.titles.add(titles[i]);
        }
        for(String title : titles){
            View tabCustomView = createTabView(getContext(),title,indicatorWidth,indicatorHeight
                    ,textSize,true);
            customViews.add(tabCustomView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabCustomView));
        }
    }

    /**
     * Adds a listener rather than replacing one, so the styling listener from initView keeps
     * running; each call adds another TabSelectListener.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager){
        tabLayout.addOnTabSelectedListener(new TabSelectListener(viewPager,this));
    }
}
