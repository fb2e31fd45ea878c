/*
 * Wraps a material TabLayout, inflated from a layout into this frame, in which every tab shows a
 * custom item view with a title and a CustomBlockLayout indicator styled from XML attributes.
 * titles and customViews run alongside the tabs: addTab, setFillTab and setFillTabWithFixDistance
 * add to them, and clearTabs resets all three. A selection listener fixed in initView restyles
 * every tab item, bold and coloured for the selected one and plain for the rest.
 * setupWithViewPager adds a second listener that turns the pager and repeats the colour and weight
 * styling through a weak reference.
 */
package com.fenvatia.scale.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.utils.common.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import colorutil.SkinManager;

// 增强版本的TabLayout.
// EnhanceTabLayout:
//     1 增加了tab间距、指示符大小、样式设置
//     2 支持与ViewPager联动
public class EnhanceTabLayout extends FrameLayout {
    private TabLayout tabLayout;
    private List<String> titles;
    private List<View> customViews;
    private int indicatorColor;
    private int selectedTextColor;
    private int unselectedTextColor;
    private int indicatorWidth;
    private int indicatorHeight;
    private int tabMode;
    private int unselectedTextSize;
    private int selectedTextSize;
    private int textStyle;

    /**
     * Tab item padding, stored by setTabPadding and used only by items created afterwards.
     */
    private int paddingTop;
    private int paddingBottom;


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
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read before inflating because the tab mode is applied right after the
        // inflate.
        readAttributes(context, attrs);
        titles = new ArrayList<>();
        customViews = new ArrayList<>();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = rootView.findViewById(R.id.enhance_tab_view);
        // A tabMode of 1 gives fixed tabs; any other value, including the default 2, gives
        // scrollable tabs.
        tabLayout.setTabMode(tabMode == 1 ? tabLayout.MODE_FIXED : tabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0, true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab is restyled, not just the two whose selection changed. If a tab has no
                // custom view, the loop stops there and later tabs keep their old style.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View tabItemView = tabLayout.getTabAt(i).getCustomView();
                    if (tabItemView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView titleView = tabItemView.findViewById(R.id.tab_item_text);
                    CustomBlockLayout indicator = tabItemView.findViewById(R.id.tab_item_indicator);
                    // A selected tab with position -1 makes the first tab show as selected.
                    if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)) {
                        titleView.setTextColor(selectedTextColor);
                        indicator.setmBackgroundColor(indicatorColor);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        indicator.setVisibility(View.VISIBLE);
                        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        titleView.setTextColor(unselectedTextColor);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                        indicator.setVisibility(View.INVISIBLE);
                        titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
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
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Colours are resolved through SkinManager from resource ids, falling back to the given
        // colour resources when an attribute is absent.
        indicatorColor = SkinManager.getInstance().getColor(ta.getResourceId(0, R.color.menstrual_text_color));

        unselectedTextColor = SkinManager.getInstance().getColor(ta.getResourceId(5, R.color.menstrual_desc_color_70));
        selectedTextColor = SkinManager.getInstance().getColor(ta.getResourceId(3, R.color.menstrual_text_color));

        // Defaults are an indicator 1 px wide and 0 px high, both text sizes 14 converted by
        // DensityUtil, tab mode 2 and a normal text style. Attributes are read by position in the
        // styleable array.
        indicatorWidth = ta.getDimensionPixelSize(1, 1);
        indicatorHeight = ta.getDimensionPixelSize(2, 0);
        unselectedTextSize = ta.getDimensionPixelSize(6, DensityUtil.toPx(context, 14));
        selectedTextSize = ta.getDimensionPixelSize(4, DensityUtil.toPx(context, 14));
        tabMode = ta.getInt(8, 2);
        textStyle = ta.getInt(7, Typeface.NORMAL);

        ta.recycle();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public List<View> getCustomViewList() {
        // Returns the live list, not a copy; the pager listener reads it on each selection.
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        // A new tab starts in the unselected style, and it takes the selected look only once a
        // selection listener runs.
        titles.add(title);
        View tabItemView = createTabItemView(getContext(), title, indicatorHeight, indicatorWidth, unselectedTextSize, false);
        customViews.add(tabItemView);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabItemView));
    }

    /**
     * Inflates one tab item without a parent, which is why its layout params are set here. Fill
     * items take an equal share of the measured width; other items match the parent.
     */
    public View createTabItemView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize, boolean isFillTab) {
        View defaultView = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView tabItemTtile = defaultView.findViewById(R.id.tab_item_text);
        if (isFillTab && titles != null) {
            // The measured width is divided by the title count: 900 px and 3 titles give 300 px
            // each. Before this layout is measured the width is 0, so items get zero width.
            int fillTabWidth = getMeasuredWidth() / titles.size();
            defaultView.setLayoutParams(new ViewGroup.LayoutParams(fillTabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            defaultView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The indicator is resized to the two indicator arguments only when the first of them is
        // positive; otherwise the item layout's own indicator size stays.
        if (indicatorWidth > 0) {
            CustomBlockLayout indicator = defaultView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
            indicatorParams.width = indicatorWidth;
            indicatorParams.height = indicatorHeight;
            indicator.setLayoutParams(indicatorParams);
        }
        tabItemTtile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The value 1 equals Typeface.BOLD, so a bold textStyle attribute makes titles bold; other
        // values keep the layout's typeface.
        if (textStyle == 1) {
            tabItemTtile.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tabItemTtile.setText(title);

        // Nonzero padding makes the item wrap its content height and pads the title by the
        // DensityUtils conversion of the stored values.
        if (paddingBottom != 0 || paddingTop != 0) {
            ViewGroup.LayoutParams layoutParams = defaultView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            defaultView.setLayoutParams(layoutParams);

            tabItemTtile.setPadding(0, DensityUtils.toPx(paddingTop), 0, DensityUtils.toPx(paddingBottom));
        }
        tabItemTtile.setTextColor(unselectedTextColor);
        return defaultView;
    }

    public void clearTabs() {
        // titles gets a fresh list, while customViews is cleared in place, so a caller holding the
        // list from getCustomViewList sees it emptied.
        titles = new ArrayList<>();
        customViews.clear();
        tabLayout.removeAllTabs();
    }

    public void setTabPadding(int paddingTop, int paddingBottom) {
        // Only tab items created after this call use the new values.
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public void setFillTab(String[] titleArray) {
        // titles is replaced, but customViews and the tabs are appended to, so earlier tabs stay
        // unless clearTabs runs first.
        titles.clear();
        titles.addAll(Arrays.asList(titleArray));
        for (String title : titleArray) {
            View tabItemView = createTabItemView(getContext(), title, indicatorHeight, indicatorWidth, unselectedTextSize, true);
            customViews.add(tabItemView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabItemView));
        }
    }

    @SuppressLint("RtlHardcoded")
    public void setFillTabWithFixDistance(String[] titleArray) {
        titles.clear();
        titles.addAll(Arrays.asList(titleArray));
        int textContainWidth = 0;
        for (String title : titleArray) {
            Paint textPaint = new Paint();
            // The total title width is summed at the unselected text size.
            textPaint.setTextSize(unselectedTextSize);
            Rect rect = new Rect();
            textPaint.getTextBounds(title, 0, title.length(), rect);
            textContainWidth += textPaint.measureText(title);
        }

        int spaceBetweenTab;
        // The space left after the text is split evenly per tab. A width of 1000 px, text
        // totalling 400 px and 4 titles give 150 px each, so each tab becomes its text width plus
        // 150 and the row fills 1000. A single title gets no extra space.
        if (titleArray.length > 1) {
            spaceBetweenTab = (getMeasuredWidth() - textContainWidth) / titleArray.length;
        } else {
            spaceBetweenTab = 0;
        }

        for (String title : titleArray) {
            View tabItemView = createTabItemView(getContext(), title, indicatorHeight, indicatorWidth, unselectedTextSize, true);
            customViews.add(tabItemView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabItemView));

            int finalSpaceBetweenTab = spaceBetweenTab;
            // The resize is posted because the item gets its tab view parent only once TabLayout
            // has attached it; the cast relies on that tab view being a LinearLayout.
            tabLayout.post(() -> {
                // 按文字宽度加上tab间距设置每一个tab的宽度
                LinearLayout parent = (LinearLayout) tabItemView.getParent();
                if (parent != null) {
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(unselectedTextSize);
                    Rect rect = new Rect();
                    textPaint.getTextBounds(title, 0, title.length(), rect);
                    float textWidth = textPaint.measureText(title);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
                    // The tab view's own padding is cleared so that the width set below is exactly
                    // the text plus the spacing.
                    parent.setPadding(0, 0, 0, 0);
                    params.width = (int) (textWidth + finalSpaceBetweenTab);
                    parent.setLayoutParams(params);

                    TextView titleView = parent.findViewById(R.id.tab_item_text);
                    if (titleView != null) {
                        // The title likewise loses its padding and start margin and fills the tab,
                        // so its text sits within the computed width.
                        titleView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        titleParams.setMarginStart(0);
                        titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        titleView.setLayoutParams(titleParams);
                    }
                }
            });
        }
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Adds to the built-in listener rather than replacing it, so both listeners restyle the
        // tabs on each selection.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    // 扩展的tab监听
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager pager;
        /**
         * The weak reference keeps the listener from holding the layout reachable; once the layout
         * is collected, only the pager is moved.
         */
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager pager, EnhanceTabLayout enhanceTabLayout) {
            this.pager = pager;
            layoutRef = new WeakReference<>(enhanceTabLayout);
        }

        @SensorsDataInstrumented
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pager != null) {
                // A null pager is accepted, and then only the styling is done.
                pager.setCurrentItem(tab.getPosition());
            }

            EnhanceTabLayout enhanceTabLayout = layoutRef.get();
            if (enhanceTabLayout != null) {
                List<View> customViewList = enhanceTabLayout.getCustomViewList();
                // With no custom views there is nothing to style, but the event is still reported
                // to analytics.
                if (customViewList == null || customViewList.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                for (int i = 0; i < customViewList.size(); i++) {
                    View tabItemView = customViewList.get(i);
                    if (tabItemView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView titleView = tabItemView.findViewById(R.id.tab_item_text);
                    CustomBlockLayout indicator = tabItemView.findViewById(R.id.tab_item_indicator);
                    // Unlike the built-in listener, this one sets colour, typeface and indicator
                    // but not text size, and it has no -1 case.
                    if (i == tab.getPosition()) {
                        titleView.setTextColor(enhanceTabLayout.selectedTextColor);
                        indicator.setmBackgroundColor(enhanceTabLayout.indicatorColor);
                        indicator.setVisibility(View.VISIBLE);
                        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        titleView.setTextColor(enhanceTabLayout.unselectedTextColor);
                        indicator.setVisibility(View.INVISIBLE);
                        titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // no ops
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // no ops
        }
    }
}
