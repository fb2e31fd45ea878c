/*
 * A tab strip bound to a ViewPager. setViewPager registers pageChangeListener and posts
 * rebuildTabs, which fills a new inner TabLayout with one TabView per adapter page, titled from
 * the page title. A tap calls setCurrentItem, which animates the indicator, notifies the
 * TabChangeListener and moves the pager. The pager's callbacks then drive the indicator while
 * swiping and restyle titles when a page is selected. The constructor reads colours, sizes and
 * text style into the outer fields, which createTabLayout and TabView read, so they must be set
 * before tabs are built.
 */
package com.fenvatia.haoqing.community.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import colorutil.SkinManager;
import app.date.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BBSHomeTabLayout extends LinearLayout {
    /**
     * Used only for jumps of more than one tab. The indicator starts as a point this far beyond
     * the target, on the side it comes from, instead of sliding across every tab in between.
     */
    public static final int SCROLL_OFFSET_DP = 24; // 滚动偏移量(dp)

    /**
     * Replaced by each rebuildTabs call and null until the first one runs, so every caller checks
     * for null.
     */
    public TabLayout tabLayout;
    /**
     * Compared with the new index before onTabChanged fires, so selecting the already current tab
     * does not notify. It is kept across rebuilds to mark the selected title.
     */
    public int currentIndex = 0;
    public ViewPager viewPager;
    public TabChangeListener tabChangeListener;

    /**
     * Set in rebuildTabs as measured width divided by page count, or 0 with no pages. For example,
     * 1080 px and 4 pages give 270.
     */
    public int tabWidth;

    /**
     * Pixel widths given to newTipsView in setNewTips, matching the activity and knowledge flag
     * drawables respectively.
     */
    public int activityFlagWidth = DensityUtils.dip2px(getContext(), 18);
    public int knowledgeFlagWidth = DensityUtils.dip2px(getContext(), 26);

    public int indicatorColor;
    public int tabTextColor;
    public int tabSelectTextColor;
    /**
     * Besides seeding the inner bar height, this outer value is the corner radius in
     * TabLayout.onDraw.
     */
    public int indicatorHeight;
    public int indicatorWidth;
    public int tabTextSize;
    public int tabSelectTextSize;
    /**
     * A value of 1 makes titles bold when a TabView binds its views.
     */
    public int tabTextStyle;

    /**
     * 自定义TabLayout
     */
    public class TabLayout extends LinearLayout {
        /**
         * Its colour comes from setIndicatorColor; no other paint settings are changed after
         * construction.
         */
        public final Paint indicatorPaint;
        /**
         * Kept in child order, so index i matches getChildAt(i) and getTabView(i).
         */
        public List<TabView> tabViews = new ArrayList<>();

        /**
         * This bar thickness shadows the outer field of the same name. createTabLayout copies the
         * outer value in, so both normally match.
         */
        public int indicatorHeight;
        public int indicatorWidth;
        /**
         * -1 means no position has been computed yet, or the selected child was not laid out.
         */
        public int indicatorLeft = -1;
        public int indicatorRight = -1;

        public ValueAnimator indicatorAnimator;

        /**
         * Updated by updateScroll and by the end of an indicator animation. It is -1 until either
         * has happened.
         */
        public int selectedPosition = -1;
        public float positionOffset = 0f;

        public TabLayout(Context context) {
            super(context);
            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

            initDefaults();
        }

        public final void initDefaults() {
            // LinearLayout skips onDraw by default. Without this line, the indicator would never
            // be painted.
            setWillNotDraw(false);
            setClickable(true);
        }

        public void addTab(TabView tabView) {
            if (tabView != null) {
                // 如果已经是其他父容器的子view，需要先移除
                ViewParent parent = tabView.getParent();
                // addView throws if the view still has another parent, so the view is detached
                // from that parent first.
                if (parent != null && parent != this) {
                    ((ViewGroup) parent).removeView(tabView);
                    tabViews.remove(tabView);
                }
                // 将tab添加到当前容器中
                addView(tabView);
                // 添加到tab集合中
                tabViews.add(tabView);
            }
        }

        /**
         * 动画滚动到指定位置
         */
        public void animateIndicatorTo(int position, int duration) {
            // Cancelling makes the old animator's onAnimationEnd run. That sets selectedPosition
            // to the old target before the start point below is chosen.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }

            final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
            View targetView = getChildAt(position);

            // For an index with no child, the indicator falls back to the bounds of the current
            // selection.
            if (targetView == null) {
                updateIndicator();
                return;
            }

            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            final int startLeft;
            final int startRight;

            // For neighbours, the bar slides from its current bounds. Otherwise it starts
            // collapsed to a point just outside the target. For example, in LTR going from tab 4
            // to tab 1, it starts at tab 1's right edge plus 24 dp and grows leftwards to fill tab
            // 1.
            if (Math.abs(position - selectedPosition) <= 1) {
                // 相邻滚动，正常动画
                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                int offset = DensityUtils.dip2px(getContext(), SCROLL_OFFSET_DP);
                startLeft = startRight = ((position < selectedPosition) != isRtl)
                        ? targetRight + offset
                        : targetLeft - offset;
            }

            // The bar is already on the target, so no animator is created and selectedPosition is
            // left unchanged.
            if (startLeft == targetLeft && startRight == targetRight) {
                return;
            }

            // Stored in the field so a later call or a pager scroll can cancel it.
            ValueAnimator animator = indicatorAnimator = new ValueAnimator();
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.setDuration(duration);
            // Only the 0-to-1 fraction is used. Both edges are interpolated from it independently.
            animator.setFloatValues(0f, 1f);

            animator.addUpdateListener(animator1 -> {
                final float fraction = animator1.getAnimatedFraction();
                setIndicatorBounds(
                        interpolate(startLeft, targetLeft, fraction),
                        interpolate(startRight, targetRight, fraction));
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs on cancel, so an interrupted animation still records its
                    // target as selected.
                    selectedPosition = position;
                    positionOffset = 0f;
                }
            });

            animator.start();
        }

        /**
         * 线性插值, 将值从a到b之间做平滑过渡
         *
         * @param a        起始值
         * @param b        结束值
         * @param progress 过渡进度, 0f-1f
         * @return progress在a到b之间的插值
         */
        public int interpolate(int a, int b, float progress) {
            // For example, interpolate(100, 200, 0.25f) gives 100 + round(25.0) = 125; progress 0
            // returns a and progress 1 returns b.
            return a + Math.round(progress * (b - a));
        }

        /**
         * Sets the indicator's left and right positions and redraws it.
         *
         * @param left  the left position of the indicator
         * @param right the right position of the indicator
         */
        public void setIndicatorBounds(int left, int right) {
            // Unchanged bounds skip the redraw, which keeps per-frame animator and scroll updates
            // cheap.
            if (left == indicatorLeft && right == indicatorRight) {
                return;
            }

            indicatorLeft = left;
            indicatorRight = right;

            // Schedules onDraw for the next animation frame instead of drawing immediately.
            ViewCompat.postInvalidateOnAnimation(this);
        }

        /**
         * Runs on every pager scroll frame. Cancelling any running animation lets the swipe
         * position win over a tap animation.
         */
        public void updateScroll(int position, float positionOffset) {
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }

            selectedPosition = position;
            this.positionOffset = positionOffset;
            updateIndicator();
        }

        public void setIndicatorColor(int color) {
            if (indicatorPaint.getColor() != color) {
                indicatorPaint.setColor(color);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setIndicatorHeight(int height) {
            if (indicatorHeight != height) {
                indicatorHeight = height;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * No redraw is requested here; the new width applies on the next onDraw.
         */
        public void setIndicatorWidth(int width) {
            indicatorWidth = width;
        }

        /**
         * Blends the selected tab's edges with the next tab's edges by positionOffset. For
         * example, with tab 0 at 0..200, tab 1 at 200..360 and an offset of 0.5, left = 100 and
         * right = 280 after int truncation.
         */
        public final void updateIndicator() {
            int left = -1;
            int right = -1;

            View selectedTitle = getChildAt(selectedPosition);
            // A missing or not yet measured child leaves both bounds at -1.
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();

                // The last tab has no next tab to blend towards.
                if (positionOffset > 0f && selectedPosition < getChildCount() - 1) {
                    View nextTitle = getChildAt(selectedPosition + 1);

                    left = (int) (positionOffset * nextTitle.getLeft() +
                            (1f - positionOffset) * left);
                    right = (int) (positionOffset * nextTitle.getRight() +
                            (1f - positionOffset) * right);
                }
            }

            setIndicatorBounds(left, right);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // A fixed width is used only when it is narrower than the tab span. margin = (span -
            // width - 28 dp) / 2. For example, with a span of 200 px, a width of 40 px and 28 dp =
            // 84 px, margin = 38, and the bar sits 14 dp left of the tab's centre.
            if (indicatorWidth > 0 && indicatorWidth < (indicatorRight - indicatorLeft)) {
                //小于container的宽度才居中
                int margin = (indicatorRight - indicatorLeft - indicatorWidth - DensityUtils.dip2px(getContext(), 28)) / 2;
                int left = indicatorLeft + margin;
                int right = left + indicatorWidth;
                canvas.drawRoundRect(left, getHeight() - indicatorHeight, right, getHeight()
                        , BBSHomeTabLayout.this.indicatorHeight, BBSHomeTabLayout.this.indicatorHeight, indicatorPaint);
            } else {
                // With no indicatorWidth, or one at least as wide as the span, the bar covers the
                // whole span. With both bounds at -1 it has zero width.
                canvas.drawRoundRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight()
                        , BBSHomeTabLayout.this.indicatorHeight, BBSHomeTabLayout.this.indicatorHeight, indicatorPaint);
            }
        }
    }

    /**
     * 自定义TabItem
     */
    public class TabView extends RelativeLayout {
        public View contentView;
        public TextView titleView;
        public View dotView;
        /**
         * Flag image whose drawable, width and visibility are set by setNewTips.
         */
        public ImageView newTipsView; // 新标签显示

        public TabView(Context context) {
            super(context);
            // Inflates into this view with attachToRoot set, so bindViews can find the children
            // here.
            LayoutInflater.from(context).inflate(com.fenvatia.haoqing.community.R.layout.bbs_home_tab_item, this, true);
            this.bindViews(this);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        /**
         * Sizes are applied in pixels because the constructor read them with
         * getDimensionPixelSize.
         */
        public void setSelectedStyle(boolean isSelected) {
            if (isSelected) {
                titleView.setTextColor(tabSelectTextColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSelectTextSize);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                titleView.setTextColor(tabTextColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }

        public final void bindViews(View view) {
            titleView = view.findViewById(com.fenvatia.haoqing.community.R.id.title_tv);
            dotView = view.findViewById(com.fenvatia.haoqing.community.R.id.dot_view);
            newTipsView = view.findViewById(com.fenvatia.haoqing.community.R.id.new_tips);

            // setSelectedStyle, which rebuildTabs calls for each new tab, sets the typeface again
            // afterwards, making only the selected title bold.
            if (tabTextStyle == 1) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        public void setDotVisible(boolean isShow) {
            Log.d("mira + BbsTab = "," isShow" + isShow);
            dotView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        /**
         * @param isShow      是否显示
         * @param toKnowledge true 显示知识库标识，false 显示活动标识
         */
        public void setNewTips(boolean isShow, boolean toKnowledge) {
            newTipsView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            newTipsView.setImageResource(toKnowledge ? com.fenvatia.haoqing.community.R.drawable.ic_bbs_home_knowledge_flag
                    : com.fenvatia.haoqing.community.R.drawable.ic_bbs_home_activity_flag);

            // Relies on layout params already present from inflation. The width changes to fit the
            // chosen flag drawable.
            ViewGroup.LayoutParams layoutParams = newTipsView.getLayoutParams();
            layoutParams.width = toKnowledge ? knowledgeFlagWidth : activityFlagWidth;
            newTipsView.setLayoutParams(layoutParams);
        }

        /**
         * Scales the flag from 0 to 1 over 400 ms. It then rotates 0→10→0 over 300 ms, played
         * twice, after a 200 ms start delay: about 1200 ms in all.
         */
        public void playNewTipAnimation() {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(newTipsView, "scaleX", 0f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(newTipsView, "scaleY", 0f, 1f);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(newTipsView, "rotation", 0f, 10f, 0f);

            newTipsView.setPivotX(0f);
            // The pivot at the bottom-left makes the flag grow out of that corner. getHeight() is
            // read now, so before layout the pivot is at the top.
            newTipsView.setPivotY(newTipsView.getHeight());

            scaleX.setDuration(400);
            scaleY.setDuration(400);
            rotate.setDuration(300);
            rotate.setRepeatCount(1);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(200);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Resets scale and shows the view as the set starts, so it does not flash at
                    // full size first.
                    newTipsView.setScaleX(0f);
                    newTipsView.setScaleY(0f);
                    newTipsView.setVisibility(View.VISIBLE);
                }
            });
            animatorSet
                    .play(scaleX)
                    .with(scaleY)
                    .before(rotate); // 先缩放后旋转
            animatorSet.start();
        }

    }

    // tab切换回调
    public interface TabChangeListener {
        /**
         * preIndex is the previous currentIndex and currentIndex is the new one; they are never
         * equal when this is called.
         */
        void onTabChanged(int preIndex, int currentIndex);
    }

    public BBSHomeTabLayout(Context context) {
        this(context, null);
    }

    public BBSHomeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBSHomeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the theme colours, a 1 px bar, width 0 (full-span bar),
        // 16 dp text and style 0. Colour ids go through SkinManager before storage.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = SkinManager.getInstance().getResourceId(
                typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        tabTextColor = SkinManager.getInstance().getResourceId(
                typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color_70));
        tabSelectTextColor = SkinManager.getInstance().getResourceId(
                typedArray.getResourceId(R.styleable.EnhanceTabLayout_tabSelectTextColor, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);

        tabTextSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DensityUtils.dip2px(getContext(), 16));
        tabSelectTextSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabSelectTextSize, DensityUtils.dip2px(getContext(), 16));

        tabTextStyle = typedArray.getInt(R.styleable.EnhanceTabLayout_tabTextStyle, 0);

        // The TypedArray must be recycled once all values are read; nothing reads it after this.
        typedArray.recycle();
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    // 初始化TabLayout
    public final TabLayout createTabLayout() {
        // Copies the outer styling into a fresh inner layout. Tabs are added to it later by
        // rebuildTabs.
        TabLayout tabLayout = new TabLayout(getContext());
        tabLayout.setFocusable(true);
        tabLayout.setIndicatorColor(indicatorColor);
        tabLayout.setIndicatorHeight(indicatorHeight);
        tabLayout.setIndicatorWidth(indicatorWidth);
        tabLayout.setGravity(Gravity.START | Gravity.CENTER);
        return tabLayout;
    }

    /**
     * 获取tabView
     *
     * @param index Tab索引
     * @return TabView
     */
    public TabView getTabView(int index) {
        // Returns null before the first rebuild and for out-of-range indexes, so callers must
        // check.
        if (tabLayout == null) {
            return null;
        }
        Log.d("mira BbsTab "," getTabView " + tabLayout.tabViews.size());
        if (tabLayout.tabViews != null && index >= 0 && index < tabLayout.tabViews.size()) {
            return tabLayout.tabViews.get(index);
        }
        return null;
    }


    public final void addPageListener() {
        // Requires viewPager to be set; it is called only from setViewPager after assignment.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 重建Tab
     */
    public final void rebuildTabs() {
        // Without an adapter there is nothing to build, and any existing tabs stay as they are.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Discards the old strip and its tabs, so views returned earlier by getTabView are no
        // longer shown.
        removeAllViews();
        if (tabLayout != null) {
            tabLayout.removeAllViews();
        }
        PagerAdapter adapter = viewPager.getAdapter();
        tabLayout = createTabLayout();
        int count = adapter.getCount();
        // Runs from a posted Runnable, so getMeasuredWidth normally reflects a finished layout.
        tabWidth = count > 0 ? getMeasuredWidth() / count : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TabView tabItem = new TabView(getContext());
            tabItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabItem.setTitle(title.toString());
            // A per-iteration final copy lets each click listener select its own page.
            final int index = i;
            tabItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Marks the tab at the stored currentIndex, so the selection survives a rebuild.
            tabItem.setSelectedStyle(i == currentIndex);
            tabLayout.addTab(tabItem);
        }
        LayoutParams tabLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tabLayout, tabLayoutParams);
    }

    /**
     * Does nothing unless pager, adapter and tab strip exist and index is within the page count.
     */
    public void setCurrentItem(int index) {
        if (viewPager == null || tabLayout == null) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }
        if (index < 0 || index >= viewPager.getAdapter().getCount()) {
            return;
        }

        // 滑动tablayout指示条
        tabLayout.animateIndicatorTo(index, 300);

        // The listener fires before currentIndex changes so it receives the old index. When the
        // page actually changes, the following setCurrentItem call triggers onPageSelected, which
        // sees matching indexes and does not fire again.
        if (tabChangeListener != null && this.currentIndex != index) {
            tabChangeListener.onTabChanged(currentIndex, index);
        }

        this.currentIndex = index;
        Log.d("tobin", "setCurrentItem index:" + index);
        // The smooth scroll also produces onPageScrolled callbacks. Through updateScroll these can
        // cancel the indicator animation and position the bar directly.
        viewPager.setCurrentItem(index, true);
    }

    /**
     * 设置Tab切换监听器
     *
     * @param tabChangeListener tab切换监听器
     */
    public void setOnTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches the listener from the previous pager so it does not keep driving this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }

        this.viewPager = viewPager;
        this.addPageListener();
        // Rebuilding is deferred to after the current layout pass, so the view's measured width is
        // available.
        this.post(new Runnable() {
            @Override
            public void run() {
                rebuildTabs();
            }
        });
    }

    /**
     * Swiping drives the indicator continuously through onPageScrolled. onPageSelected finishes
     * the change: it animates the indicator, notifies the listener, restyles every title and
     * records currentIndex.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (tabLayout == null) {
                return;
            }
            tabLayout.updateScroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {

            if (tabLayout == null) {
                return;
            }

            // Skips restarting the animation when the indicator already rests on this page.
            if (tabLayout.selectedPosition != position) {
                tabLayout.animateIndicatorTo(position, 300);
            }

            if (tabChangeListener != null && currentIndex != position) {
                tabChangeListener.onTabChanged(currentIndex, position);
            }

            // Restyles every tab so exactly one title uses the selected colour, size and bold
            // typeface.
            for (int i = 0; i < tabLayout.tabViews.size(); i++) {
                tabLayout.tabViews.get(i).setSelectedStyle(position == i);
            }

            // Updated last so the listener call above still compares against the previous index.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


}
