/*
 * Wraps a Material TabLayout inflated from a layout and gives each tab it adds a custom item view:
 * a text label and a block indicator bar. Colors, sizes, mode and text style are read from XML
 * attributes before inflation. Tabs are then added one at a time at full item width, or as a set
 * that splits the measured width. On each selection a built-in listener restyles every tab: the
 * chosen one bold in the selected color with its bar shown, the rest normal with bars hidden.
 * setupWithViewPager adds a second listener that also turns a pager.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import colorutil.SkinManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import display.DensityUtil;

import app.date.DensityUtils;

public class WeightEnhanceTabLayout extends FrameLayout {
    public TabLayout tabLayout;
    /**
     * Titles in tab order. In fill mode createTabView divides the measured width by this list's
     * size, so the whole set must be in it before items are built.
     */
    public List<String> tabTitles;
    public List<View> customViews;//保存自定义tabItem的视图以便动态修改
    /**
     * 1 selects MODE_FIXED; every other value, including the default 2, selects MODE_SCROLLABLE.
     * It is read only once, in init.
     */
    public int tabMode;
    // 颜色
    public int indicatorColor;//指示器颜色
    /**
     * Both colors hold what SkinManager.getResourceId returns for the attribute's color resource,
     * and they go straight to setTextColor.
     */
    public int textColor; // 文本颜色
    public int selectTextColor; // 选中文本颜色
    // 指示器
    public int indicatorHeight;
    /**
     * Width in pixels. The default 0 leaves the indicator's own size alone, and indicatorHeight
     * (default 1 px) is applied only when this is positive.
     */
    public int indicatorWidth;
    // 文字
    public int textSize;
    /**
     * Pixel sizes, both defaulting to 14sp. Only the built-in selection listener applies the
     * selected size; ViewPagerTabListener leaves sizes unchanged.
     */
    public int selectTextSize;
    /**
     * 1 makes newly built items bold; any other value keeps the item layout's typeface.
     */
    public int textStyle;
    /**
     * Both values are in dp and converted when an item is built, so setTabPadding affects only
     * tabs created after it.
     */
    public int paddingBottom;//控制上下距离
    public int paddingTop;//控制上下距离

    /**
     * Every constructor ends in init, so attributes are read and the inner TabLayout exists
     * whichever constructor is used.
     */
    public WeightEnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public WeightEnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeightEnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Available only from API 21, where the four-argument FrameLayout constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WeightEnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public final void init(Context context, AttributeSet attrs) {
        // Attributes must be read first, because setTabMode below depends on tabMode.
        readAttributes(context, attrs);
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();
        // With attachToRoot true the layout is attached to this view and this view is returned, so
        // the TabLayout is looked up inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = view.findViewById(R.id.enhance_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 0f, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab on each selection, since onTabUnselected does nothing.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab newTab = tabLayout.getTabAt(i);
                    View itemView =newTab.getCustomView();
                    // A tab without a custom view, such as one added through getTabLayout
                    // directly, ends the loop. Tabs before it are already restyled; later ones
                    // keep their old style.
                    if (itemView==null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return ;
                    }
                    TextView textView = itemView.findViewById(R.id.tab_item_text);
                    CustomBlockLayout bar = itemView.findViewById(R.id.tab_item_indicator);
                    // A position of -1 counts as the first tab being selected.
                    if (i == tab.getPosition() || (i == 0 && tab.getPosition() == -1)  ) {
                        textView.setTextColor(selectTextColor);
                        bar.setmBackgroundColor(indicatorColor);
                        // The size is given in px, so the attribute's pixel value is used as is
                        // and not rescaled as sp.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                        bar.setVisibility(VISIBLE);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        textView.setTextColor(textColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        bar.setVisibility(INVISIBLE);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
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
        // 读取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Each color falls back to a theme color resource when the attribute is absent, then
        // passes through SkinManager.getResourceId.
        indicatorColor = SkinManager.getInstance().getResourceId(typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        textColor = SkinManager.getInstance().getResourceId(typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        selectTextColor = SkinManager.getInstance().getResourceId(typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabSelectTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.spToPx(context, 14.0F));
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtils.spToPx(context, 14.0F));
        tabMode = typedArray.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        textStyle = typedArray.getInt(R.styleable.EnhanceTabLayout_tabTextStyle, 0);
        // Recycled after the last read; no reads may follow.
        typedArray.recycle();
    }

    /**
     * Resets the titles, the custom views and the tabs.
     */
    public void clearTabs() {
        // tabTitles gets a new list, while customViews is cleared in place. A list obtained
        // earlier from getCustomViewList therefore stays the live one, now empty.
        tabTitles = new ArrayList<>();
        customViews.clear();
        tabLayout.removeAllTabs();
    }

    public void setTabPadding(int tabPaddingTop, int tabPaddingBottom) {
        this.paddingTop = tabPaddingTop;
        this.paddingBottom = tabPaddingBottom;
    }

    /**
     * 设置标签
     */
    public void addTab(String title) {
        // Built in non-fill mode, so the item matches its tab rather than taking a share of the
        // measured width.
        tabTitles.add(title);
        View view = createTabView(getContext(), title, indicatorWidth, indicatorHeight, textSize, false);
        customViews.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    /**
     * Returns the live list, not a copy; ViewPagerTabListener reads it on every selection.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    /**
     * Inflates one item and sizes it. In fill mode its width is the measured width divided by the
     * title count; otherwise it matches its parent. It then sets the pixel text size, bold when
     * textStyle is 1, optional dp padding and the unselected color.
     */
    public View createTabView(Context context, String text, int indicatorWidth, int indicatorHeight, int textSize, boolean isFillTabContent) {
        View view = LayoutInflater.from(context).inflate(R.layout.enhance_tab_item_layout, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        if (isFillTabContent && tabTitles != null) {
            int width = getMeasuredWidth();
            // For example, 1080 px over 3 titles gives 360 px each. Before the first layout pass
            // getMeasuredWidth is 0, so items come out 0 wide.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width / tabTitles.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
        }
        // Only a positive width overrides the indicator's size; a height without a width has no
        // effect.
        if (indicatorWidth > 0) {
            CustomBlockLayout indicator = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams indicatorParams = indicator.getLayoutParams();
            indicatorParams.width = indicatorWidth;
            indicatorParams.height = indicatorHeight;
            indicator.setLayoutParams(indicatorParams);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textStyle == 1) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setText(text);
        // Any nonzero padding switches the item to wrap content, so the padded text sets its
        // height.
        if (paddingBottom != 0 || paddingTop != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
            textView.setPadding(0, DensityUtil.dpToPx(paddingTop), 0, DensityUtil.dpToPx(paddingBottom));
        }
        // Items start in the unselected color; the selection listeners recolor them.
        textView.setTextColor(textColor);
        return view;
    }


    /**
     * tabTitles is replaced before any item is built, so each width divides by texts.length.
     * customViews and the tabs, however, are appended to, not cleared.
     */
    public void setFillTab(String[] texts) {
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(texts));
        for (String text : texts) {
            View view = createTabView(getContext(), text, indicatorWidth, indicatorHeight, textSize, true);
            customViews.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }


    @SuppressLint("RtlHardcoded")
    public void setFillTabWithFixDistance(String[] texts) {
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(texts));
        // Total text width in pixels at textSize; the compound += truncates to int after each
        // addition.
        int distance = 0;
        for (String text : texts) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            distance += textPaint.measureText(text);
        }
        // Leftover width is shared equally. With 1000 px measured and texts of 100, 120 and 180
        // px, (1000 - 400) / 3 = 200, so the tabs become 300, 320 and 380 px wide. A single text
        // gets no share.
        int eachLeftDistance = texts.length > 1 ? (getMeasuredWidth() - distance) / texts.length : 0;
        for (String text : texts) {
            View view = createTabView(getContext(), text, indicatorWidth, indicatorHeight, textSize, true);
            customViews.add(view);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            // Deferred to the TabLayout's message queue. It then sets the item's parent, cast to
            // LinearLayout, to that text's own width plus the shared leftover.
            tabLayout.post(() -> {
                View parent = (View) view.getParent();
                if (parent != null) {
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(textSize);
                    Rect textBounds = new Rect();
                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    float distance1 = textPaint.measureText(text);
                    LinearLayout parentLayout = (LinearLayout) parent;
                    LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
                    // Padding is zeroed so the parent's width is exactly the text width plus the
                    // share.
                    parentLayout.setPadding(0, 0, 0, 0);
                    parentParams.width = (int) (distance1 + eachLeftDistance);
                    parentLayout.setLayoutParams(parentParams);
                    TextView itemTextView = (TextView) parentLayout.findViewById(R.id.tab_item_text);
                    if (itemTextView != null) {
                        // The label drops its padding and start margin and spans the parent's full
                        // computed width.
                        itemTextView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) itemTextView.getLayoutParams();
                        textParams.setMarginStart(0);
                        textParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        itemTextView.setLayoutParams(textParams);
                    }
                }
            });
        }
    }

    /**
     * Added next to the built-in styling listener; it does not replace it.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 与ViewPager关联
     *
     * @param viewPager ViewPager
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Only tab selections drive the pager; nothing here listens for page changes to move the
        // tabs.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }


    /**
     * Turns the pager to the selected tab and restyles the layout's custom views like the built-in
     * listener. It does not change text size or map position -1 to the first tab.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager viewPager;
        /**
         * The layout is held weakly; once it is collected, only the pager is moved.
         */
        public final WeakReference<WeightEnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, WeightEnhanceTabLayout layout) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(layout);
        }


        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // A null pager is allowed and only skips the page change.
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            WeightEnhanceTabLayout layout = layoutRef.get();
            if (layout != null) {
                List<View> customViews = layout.getCustomViewList();
                if (customViews==null||customViews.size()==0) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return  ;
                }
                for (int i = 0; i < customViews.size(); i++) {
                    View view = customViews.get(i);
                    // A null entry ends the loop and leaves the later views unstyled; the
                    // analytics hook still runs.
                    if (view==null) {
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                        return ;
                    }
                    TextView textView = view.findViewById(R.id.tab_item_text);
                    CustomBlockLayout bar = view.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(layout.selectTextColor);
                        bar.setmBackgroundColor(layout.indicatorColor);
                        bar.setVisibility(VISIBLE);
                        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    } else {
                        textView.setTextColor(layout.textColor);
                        bar.setVisibility(INVISIBLE);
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
