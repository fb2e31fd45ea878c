/*
 * Wraps a Material TabLayout that is inflated into this FrameLayout and builds each tab from an
 * inflated item view holding a text label and a block indicator, styled from XML attributes
 * resolved through SkinManager. Titles and the created item views sit in two lists that run in
 * parallel with the TabLayout's own tabs: addTab, setFillTab and setFillTabWithFixDistance append
 * to all three, and resetTabs empties them. A listener registered in initView restyles every tab
 * through setTabSelected, and setupWithViewPager adds a second listener that also moves the pager.
 * Tab padding must be set before tabs are created, because createTabView reads it when it
 * inflates.
 */
package com.fenvatia.haoqing.ui.view;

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import colorutil.SkinManager;
import display.DensityUtil;
import app.date.DensityUtils;

public class EnhanceTabLayout extends FrameLayout {
    public TabLayout tabLayout;

    /**
     * These values come from SkinManager.getResourceId applied to the attribute's color resource,
     * and are passed directly to setTextColor and setmBackgroundColor.
     */
    public int indicatorColor;
    public int textColor;
    public int selectTextColor;
    /**
     * Pixel sizes. An indicatorWidth of 0, the default, leaves the item layout's indicator size
     * untouched, so indicatorHeight is then ignored as well.
     */
    public int indicatorWidth, indicatorHeight;
    /**
     * Raw pixels, applied with COMPLEX_UNIT_PX; setTabSelected gives selectTextSize to the
     * selected tab and textSize to every other tab.
     */
    public int textSize;
    public int selectTextSize;
    /**
     * The attribute defaults to 2, so a layout without it scrolls.
     */
    public int tabMode;  //1 固定，其他值可以滚动
    /**
     * A value of 1 makes new tabs bold, but setTabSelected later resets unselected tabs to a
     * normal typeface.
     */
    public int textStyle;
    /**
     * Stored in dp and converted in createTabView; while both are 0, tab views keep their
     * MATCH_PARENT height.
     */
    public int paddingTop;
    public int paddingBottom;
    public List<String> titles;

    /**
     * Static accessors that let ViewPagerTabListener read colors from the layout it reaches
     * through its weak reference.
     */
    public static int getIndicatorColor(EnhanceTabLayout layout) {
        return layout.indicatorColor;
    }

    public static int getSelectTextColor(EnhanceTabLayout layout) {
        return layout.selectTextColor;
    }

    public static int getTextColor(EnhanceTabLayout layout) {
        return layout.textColor;
    }

    public void addTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String title) {
        titles.add(title);

        // Passing isAverage false gives the view full-size params, with no even split.
        View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, false);
        customViews.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }


    /**
     * With isAverage, each view's width is the measured width divided by the title count, e.g.
     * 1080 px over 3 titles gives 360 px; before the first layout the measured width is 0, so the
     * width is 0 too. Callers add the new titles first, so the divisor counts them.
     */
    public View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize, boolean isAverage) {

        View view = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        if (isAverage && titles != null) {
            int w = getMeasuredWidth() / titles.size();
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only a positive width resizes the indicator, and the height is applied only together
        // with it.
        if (indicatorWidth > 0) {
            CustomBlockLayout indicator = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
            indicatorParams.width = indicatorWidth;
            indicatorParams.height = indicatorHeight;
            indicator.setLayoutParams(indicatorParams);
        }

        // Pixels, because loadAttributes read the size with getDimensionPixelSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //设置粗体
        if (textStyle == 1) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        textView.setText(title);
        // With padding, the height switches to WRAP_CONTENT so that the dp padding grows the tab
        // instead of squeezing the text.
        if (paddingBottom != 0 || paddingTop != 0) {
            ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutparams);
            textView.setPadding(0, DensityUtil.dpToPx(paddingTop), 0, DensityUtil.dpToPx(paddingBottom));
        }
        // Every tab starts in the unselected color; the selected styling comes only from the
        // selection listeners.
        textView.setTextColor(textColor);

        return view;
    }

    /**
     * Item views, in the same order as the tabs, so an index here matches a tab position.
     */
    public List<View> customViews;

    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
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
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);

    }


    /**
     * Attributes must load first because tabMode is read below. Inflating with attachToRoot true
     * returns this layout, so findViewById searches the newly added child.
     */
    public final void initView(Context context, AttributeSet attrs) {
        loadAttributes(context, attrs);

        titles = new ArrayList<>();
        customViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.enhance_tab_layout, EnhanceTabLayout.this, true);
        tabLayout = view.findViewById(R.id.enhance_tab_view);

        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0f, true);

        // On each selection, restyles all tabs and then reports the event to the Sensors Data
        // tracking helper.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab);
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
     * With null attrs (single-argument constructor) every value falls back to its default:
     * indicator height 1 px, width 0, both text sizes 14 sp in pixels, scrollable mode, and normal
     * style.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = SkinManager.getInstance().getResourceId(ta.getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        textColor = SkinManager.getInstance().getResourceId(ta.getResourceId(R.styleable.EnhanceTabLayout_tabTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        selectTextColor = SkinManager.getInstance().getResourceId(ta.getResourceId(R.styleable.EnhanceTabLayout_tabSelectTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));

        indicatorHeight = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        textSize = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.spToPx(context, 14.0F));
        selectTextSize = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtils.spToPx(context, 14.0F));
        tabMode = ta.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        textStyle = ta.getInt(R.styleable.EnhanceTabLayout_tabTextStyle, 0);
        ta.recycle();
    }


    /**
     * Titles gets a fresh list while customViews is cleared in place, so a list previously
     * returned by getCustomViewList ends up empty. Colors, sizes and padding are kept.
     */
    public void resetTabs() {
        titles = new ArrayList<>();
        customViews.clear();
        tabLayout.removeAllTabs();
    }

    /**
     * @param paddingTop    dp
     * @param paddingBottom dp
     */
    public void setTabPadding(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /**
     * Only titles is cleared, so the three lists stay parallel only if the layout had no tabs
     * beforehand. All titles are added before the loop, so each average width divides by the full
     * count.
     */
    public void setFillTab(String[] titleList) {
        titles.clear();
        titles.addAll(Arrays.asList(titleList));
        for (String s : titleList) {
            View view = createTabView(getContext(), s, indicatorWidth, indicatorHeight, textSize, true);
            customViews.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * x:textA x:textB x:textC
     * question : 设置等间距的tab
     * solution : 每个tab的宽度 = 文字宽度 + (容器宽度 - 总文字宽度) / tab个数
     *
     * @param titleList titleList
     */
    @SuppressLint("RtlHardcoded")
    public void setFillTabWithFixDistance(final String[] titleList) {
        titles.clear();
        titles.addAll(Arrays.asList(titleList));

        // The compound assignment truncates to int after each addition: widths 40.6 and 50.2 give
        // 40, then 90.
        int totalTextsWidth = 0;
        for (String title : titleList) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            Rect textBounds = new Rect();
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            totalTextsWidth += textPaint.measureText(title);
        }
        int space = 0;
        // Example: measured width 1080, total text 300, 3 titles gives a space of 260, so each tab
        // becomes its text width plus 260. With one title the space stays 0 and the tab is exactly
        // as wide as its text.
        if (titleList.length > 1) {
            space = (getMeasuredWidth() - totalTextsWidth) / titleList.length;
        }
        for (String title : titleList) {
            View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, true);
            customViews.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            final int finalSpace = space;
            // Posted so that it runs after TabLayout has placed the custom view inside its tab
            // view, which is the custom view's parent; a view that still has no parent is skipped.
            tabLayout.post(() -> {
                View tabView = (View) view.getParent();
                if (tabView != null) {
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(textSize);
                    Rect textBounds = new Rect();
                    textPaint.getTextBounds(title, 0, title.length(), textBounds);
                    float textWidth = textPaint.measureText(title);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LinearLayout) tabView).getLayoutParams();
                    // Clearing the tab view's own padding makes its width exactly the text width
                    // plus the space.
                    tabView.setPadding(0, 0, 0, 0);
                    layoutParams.width = (int) (textWidth + finalSpace);
                    tabView.setLayoutParams(layoutParams);

                    // Removes the label's padding and start margin and stretches it across the
                    // tab, so the text sits within the computed width.
                    TextView textView = tabView.findViewById(R.id.tab_item_text);
                    if (textView != null) {
                        textView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams tabViewParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        tabViewParams.setMarginStart(0);
                        tabViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        textView.setLayoutParams(tabViewParams);
                    }
                }
            });

        }
    }


    /**
     * Stops at the first tab that has no custom view. A position of -1 (tab not in a layout)
     * styles tab 0 as selected. The selected tab gets selectTextSize, bold, and a visible
     * indicator in indicatorColor; the others get textSize, normal, and a hidden indicator.
     */
    public void setTabSelected(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customView = tabLayout.getTabAt(i).getCustomView();
            if (customView == null) break;
            TextView textView = customView.findViewById(R.id.tab_item_text);
            CustomBlockLayout indicator = customView.findViewById(R.id.tab_item_indicator);
            if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)) {
                textView.setTextColor(selectTextColor);
                indicator.setmBackgroundColor(indicatorColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                indicator.setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                indicator.setVisibility(View.INVISIBLE);
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
    }


    /**
     * Link ViewPager with the TabLayout.
     *
     * @param viewPager viewPager
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        // Adds to, and does not replace, the listener from initView, so both run on each
        // selection; page swipes do not select tabs through this link.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    /**
     * Keeps the layout through a WeakReference so that the listener alone does not keep the view
     * alive; the pager is held strongly.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

        public final ViewPager viewPager;
        public final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout layout) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(layout);
        }


        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            EnhanceTabLayout layout = layoutRef.get();
            if (layout != null) {
                List<View> customViews = layout.getCustomViewList();
                // With no stored views, the event is only tracked.
                if (customViews == null || customViews.size() == 0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                for (int i = 0; i < customViews.size(); i++) {
                    View customView = customViews.get(i);
                    // A null entry stops restyling for this and every later view.
                    if (customView == null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return;
                    }
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    CustomBlockLayout indicator = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(getSelectTextColor(layout));
                        indicator.setmBackgroundColor(getIndicatorColor(layout));
                        indicator.setVisibility(VISIBLE);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        textView.setTextColor(getTextColor(layout));
                        indicator.setVisibility(INVISIBLE);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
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
