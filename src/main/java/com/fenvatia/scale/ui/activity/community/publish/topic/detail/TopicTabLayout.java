/*
 * Wraps a Material TabLayout inflated from a layout resource and fills it with custom tab views,
 * each holding a title TextView and an indicator View, styled from attributes read at
 * construction. Tabs come from addTab one at a time or from setFillTab, which replaces them all
 * with tabs of equal width. A selection listener registered in init restyles every tab's text
 * color, text size and indicator for the chosen position. setupWithViewPager adds a second
 * listener that also moves a ViewPager and restyles colors only, and both listeners report each
 * selection through SensorsDataAutoTrackHelper.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.detail;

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

public class TopicTabLayout extends FrameLayout {

    /**
     * tabLayout控件
     */
    private TabLayout tabLayout;
    /**
     * tab 文字, 选中状态的文字颜色，文字大小
     */
    private int selectedTextColor, selectedTextSize;
    /**
     * tab文字未选中状态的文字颜色，文字大小
     */
    private int unselectedTextColor, unselectedTextSize;
    /**
     * tab下底部的指示器（即Indicator）的颜色，宽度，高度
     */
    private int indicatorColor, indicatorWidth, indicatorHeight;
    /**
     * tab标签和标签信息的集合
     */
    private List<String> tabTitles;
    /**
     * Follows tab order only while tabs are added through this class. Entries are appended, and
     * setFillTab clears them first.
     */
    private List<View> customViews;
    /**
     * tab模式，为1时tab均分屏幕，否则可滑动
     */
    private int tabMode;

    public TopicTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopicTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        // Attributes must be read first, since tabMode decides the TabLayout mode just below.
        readAttributes(context, attrs);
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot true, so the returned view is this FrameLayout and the
        // TabLayout is looked up inside it.
        View inflateView = inflater.inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = inflateView.findViewById(R.id.enhance_tab_view);

        // 根据tabMode设置均分屏幕标签或滑动标签
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // 默认定位到第一个标签
        tabLayout.setScrollPosition(0, 0, true);


        // Restyles all tabs on every selection rather than only the old and new ones, so
        // onTabUnselected can stay empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab itab = tabLayout.getTabAt(i);
                    View customView = itab.getCustomView();
                    // A tab without a custom view ends the loop early after tracking, leaving tabs
                    // before it restyled and tabs after it untouched.
                    if (customView == null) {
                        // 自动埋点
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }

                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View indicaView = customView.findViewById(R.id.tab_item_indicator);
                    // A position of -1 means the tab is not placed in the layout; the first tab is
                    // then styled as selected.
                    if (i == tab.getPosition()
                            || (i == 0 && tab.getPosition() == -1)) {
                        textView.setTextColor(selectedTextColor);
                        indicaView.setBackgroundColor(indicatorColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        indicaView.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(unselectedTextColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                        indicaView.setVisibility(INVISIBLE);
                    }
                }
                // 自动埋点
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

    /**
     * 读取自定义属性值
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // 颜色默认蓝色，尺寸单位 px
        TypedArray array = context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.EnhanceTabLayout);
        // Styleable entries are read by their index in the EnhanceTabLayout array, so these
        // numbers must follow that declaration order; index 7 is not read here.
        indicatorColor = array.getColor(0, context.getResources().getColor(R.color.skin_newmain_blue));
        unselectedTextColor = array.getColor(5, Color.parseColor("#666666"));
        selectedTextColor = array.getColor(3,
                context.getResources().getColor(R.color.skin_newmain_blue));
        // Without attributes the indicator is 1 px high and 0 wide, and a width of 0 makes
        // createTabView keep the item layout's own indicator size.
        indicatorHeight = array.getDimensionPixelSize(1, 1);
        indicatorWidth = array.getDimensionPixelSize(2, 0);
        // Text sizes default to 14 converted by DensityUtil.toPx and are later applied as raw
        // pixels.
        unselectedTextSize = array.getDimensionPixelSize(6, DensityUtil.toPx(context, 14.0F));
        selectedTextSize = array.getDimensionPixelSize(4, DensityUtil.toPx(context, 14.0F));
        // The default of 2 gives scrollable tabs in init.
        tabMode = array.getInt(8, 2);
        array.recycle();
    }


    public void addTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Returns the live list, so callers see later adds and the clear done by setFillTab.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 添加标签
     */
    public void addTab(final String title) {
        // Items go to tabTitles, customViews and the TabLayout in the same order, which keeps each
        // list index equal to the tab position that PagerTabSelectListener relies on.
        tabTitles.add(title);
        View customViewItems = createTabView(getContext(), title, indicatorWidth, indicatorHeight, unselectedTextSize, false);
        customViews.add(customViewItems);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customViewItems));
    }

    /**
     * Builds one tab item view; fill mode divides the measured width by the current title count,
     * e.g. 1080 px over 3 titles gives 360 px per tab, otherwise the item matches its parent.
     * Before the first measure the measured width is 0, giving zero-width items.
     */
    public View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize, boolean fill) {
        // Inflated without a parent, so the root's XML layout params are not applied; they are set
        // explicitly below.
        View customViewItem = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView tvTitle = customViewItem.findViewById(R.id.tab_item_text);
        if (fill && tabTitles != null) {
            int width = getMeasuredWidth() / tabTitles.size();
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(width, -1);
            customViewItem.setLayoutParams(ll);
        } else {
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(-1, -1);
            customViewItem.setLayoutParams(ll);
        }
        // The indicator size is overridden only when a positive width was configured, and the
        // height is applied along with it.
        if (indicatorWidth > 0) {
            View view = customViewItem.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = indicatorWidth;
            params.height = indicatorHeight;
            view.setLayoutParams(params);
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvTitle.setText(title);
        // Every new tab starts in the unselected color; the selection listeners apply selected
        // styling afterwards.
        tvTitle.setTextColor(unselectedTextColor);

        return customViewItem;
    }

    /**
     * 铺满屏幕宽度
     *
     * @param titleNames 标题
     */
    public void setFillTab(String[] titleNames) {
        // All three collections are reset together so their indexes stay aligned with tab
        // positions.
        tabTitles.clear();
        customViews.clear();
        tabLayout.removeAllTabs();
        // Every title is added before any view is built, so createTabView divides by the full
        // count rather than a growing one.
        for (int j = 0; j < titleNames.length; j++) {
            tabTitles.add(titleNames[j]);
        }
        for (String title : titleNames) {
            View viewItem = createTabView(getContext(), title, indicatorWidth, indicatorHeight, unselectedTextSize, true);
            customViews.add(viewItem);
            tabLayout.addTab(tabLayout.newTab().setCustomView(viewItem));
        }

    }

    /**
     * ViewPager 设置跟TabLayout联动
     *
     * @param viewPager ViewPager
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Adds a listener instead of using TabLayout's own pager wiring, so the pager follows tab
        // taps, but nothing in this class moves the tabs when the page is swiped.
        tabLayout.addOnTabSelectedListener(new PagerTabSelectListener(viewPager, TopicTabLayout.this));
    }

    /**
     * Static nested class holding the layout through a WeakReference, so the listener itself does
     * not keep the layout reachable; it reads the layout's private style fields directly.
     */
    public static class PagerTabSelectListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager pager;
        private final WeakReference<TopicTabLayout> layoutRef;

        public PagerTabSelectListener(ViewPager pager, TopicTabLayout tabLayout) {
            this.pager = pager;
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pager != null) {
                // A null pager is allowed; only the restyling then happens.
                pager.setCurrentItem(tab.getPosition());
            }
            TopicTabLayout tabLayout = layoutRef.get();
            if (layoutRef != null) {
                List<View> customViewList = tabLayout.getCustomViewList();
                if (customViewList != null && customViewList.size() != 0) {
                    for (int i = 0; i < customViewList.size(); i++) {
                        View customView = customViewList.get(i);
                        if (customView == null) {
                            // 自动埋点
                            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                            return;
                        }
                        TextView textView = customView.findViewById(R.id.tab_item_text);
                        View indicaView = customView.findViewById(R.id.tab_item_indicator);
                        // Only colors change here; text size is left to the listener from init,
                        // which runs as well since both are registered on the same TabLayout.
                        if (i == tab.getPosition()) {
                            textView.setTextColor(tabLayout.selectedTextColor);
                            indicaView.setBackgroundColor(tabLayout.indicatorColor);
                            indicaView.setVisibility(VISIBLE);
                        } else {
                            textView.setTextColor(tabLayout.unselectedTextColor);
                            indicaView.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
            // 自动埋点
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
