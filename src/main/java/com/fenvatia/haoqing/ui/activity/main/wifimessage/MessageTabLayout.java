/*
 * Draws a row of tabs for a ViewPager with a rounded indicator bar under the selected tab, and
 * keeps the two in step. setViewPager registers pageChangeListener and posts populateTabs, which
 * builds a fresh TabView with one item per page title, each given an equal share of the measured
 * width. A tab click goes through setCurrentItem, which animates the indicator, tells the
 * TabChangeListener and smooth-scrolls the pager. While a finger drags, the pager's scroll
 * callbacks move the indicator directly through onPageScrolled2. selectedPosition tracks the pager
 * page, currentPosition the last requested page, and TabView.selectedIndex the tab the indicator
 * stands on.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.logging.FileLogger;
import app.util7.DisplayUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :消息tabLayout
 */
public class MessageTabLayout extends LinearLayout {

    /**
     * Gap in dp beyond the target tab from which the indicator grows when it jumps over more than
     * one tab.
     */
    public static final int SCROLL_DISTANCE_DP = 24;
    public ViewPager viewPager;
    public TabView tabView;

    public ItemLayoutProvider itemLayoutProvider;
    public TabChangeListener tabChangeListener;
    //标签文字颜色
    @ColorInt
    public int textColor = Color.WHITE;
    //标签高度
    public int indicatorHeight = DisplayUtils.dpToPx(1);
    //标签宽度
    public int indicatorWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    //当前选择的位置（对应ViewPager）
    public int selectedPosition = 0;
    //当前选择的位置（对应TabLayout）
    public int currentPosition = -1;


    public MessageTabLayout(Context context) {
        super(context);
    }

    public MessageTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called only from populateTabs, so values set through setIndicatorHeight or setIndicatorWidth
     * take effect on the next rebuild, not on the current strip.
     */
    public final TabView createTabView() {
        final TabView newTabView = new TabView(getContext());
        newTabView.setFocusable(true);
        // Overwrites textColor with the theme color on every build, so the indicator uses the
        // theme text color whatever value was set earlier.
        textColor = getContext().getResources().getColor(R.color.theme_text_color);
        newTabView.setIndicatorColor(textColor);
        newTabView.setIndicatorThickness(indicatorHeight);
        // With the default MATCH_PARENT width, which is a negative constant, contentWidth is not
        // positive and onDraw stretches the bar across the whole tab.
        newTabView.setContentWidth(indicatorWidth);
        newTabView.setGravity(Gravity.CENTER);
        return newTabView;
    }

    /**
     * Kept as one shared instance so setViewPager can remove exactly the listener it added.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (tabView != null) {
                // Forwards every scroll frame; this cancels any running click animation so the
                // drag position wins.
                tabView.onPageScrolled2(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (tabView == null) {
                return;
            }
            int selectedIndex = tabView.selectedIndex;
            // tabView.selectedIndex follows the scrolled page and the end of each animation, so this
            // check compares against the page the indicator stands on.
            if (selectedIndex != position) {
                tabView.animateToTab(position, 300);
            }
            // setCurrentItem updates selectedPosition before it scrolls, so when a click leads to
            // this callback the positions already match and the listener is not told twice.
            if (tabChangeListener != null && selectedPosition != position) {
                tabChangeListener.onTabSwitched(selectedPosition, position);
            }
            selectedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public final void registerPageListener() {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    //初始化所有的标签
    public final void populateTabs() {
        // Without an adapter there are no titles. setViewPager posts this call, so it runs after
        // the layout has been measured.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The old strip and its items are cleared before a new TabView is made, so repeated calls
        // do not stack strips.
        removeAllViews();
        //清除所有标签
        if (tabView != null) {
            tabView.removeAllViews();
        }

        PagerAdapter adapter = viewPager.getAdapter();

        tabView = createTabView();

        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            final CharSequence charSequence = adapter.getPageTitle(i);
            // Every page needs a title: a null one returns before the new strip is attached, so
            // the layout is left empty after removeAllViews.
            if (charSequence == null) {
                return;
            }
            final String title = charSequence.toString();
            final View tabItemView;

            //获取设置的tab标签
            if (itemLayoutProvider != null) {
                // The provider's view must carry layout params; a view without them, like a null
                // view, stops the build below.
                tabItemView = itemLayoutProvider.createItemView(title, i);
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(title);
                textView.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tabItemView = textView;
            }
            if (tabItemView == null) {
                return;
            }

            // Copied into a final local so each click listener keeps its own index.
            final int finalI = i;
            tabItemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    setCurrentItem(finalI);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ViewGroup.LayoutParams params = tabItemView.getLayoutParams();
            if (params == null) {
                return;
            }
            // Each tab gets an equal share of this layout's measured width, truncated; for
            // example, 1080 px over 3 pages gives 360 px per tab. Before measurement the width is
            // 0, which is why setViewPager posts this method.
            params.width = getMeasuredWidth() / adapterCount; //动态设置width
            tabItemView.setLayoutParams(params);
            tabView.addTabItem(tabItemView);
        }
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tabView, lp);
        // Re-applies the last requested page, or page 0 when none was requested yet, since
        // currentPosition starts at -1.
        setCurrentItem(Math.max(currentPosition, 0));
    }


    /**
     * 设置当前选中哪个tab
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        // Stored before the guards, so a request made before the pager or tabs exist is remembered
        // and applied when populateTabs runs.
        currentPosition = position;
        if (viewPager == null || tabView == null || viewPager.getAdapter() == null) {
            return;
        }
        // Out-of-range positions are ignored apart from being remembered in currentPosition.
        if (position >= viewPager.getAdapter().getCount() || position < 0) {
            return;
        }

        FileLogger.debug("tubage", "setSelectTab setCurrentItem:" + position + " mUpSelectPosition:" + selectedPosition);

        // Posted so the indicator reads child bounds after newly added tab items have been laid
        // out.
        tabView.post(() -> {
            if (tabView == null) {
                return;
            }
            tabView.animateToTab(position, 300);
        });
        // Fires only on an actual change and before selectedPosition is updated, so the listener
        // receives the previous page and then the new one.
        if (tabChangeListener != null && selectedPosition != position) {
            tabChangeListener.onTabSwitched(selectedPosition, position);
        }
        selectedPosition = position;

        // Smooth scroll. This also triggers onPageSelected.
        viewPager.setCurrentItem(position, true);
    }


    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    /**
     * 指示器宽度 当宽度大于内容时无效
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }


    public void setItemLayoutProvide(MessageTabLayout.ItemLayoutProvider provider) {
        this.itemLayoutProvider = provider;
    }

    public void setOnTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * The listener is removed from the previous pager before it is added again, so repeated calls
     * with the same pager register it only once. Tabs are built on a post so the measured width is
     * available.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        registerPageListener();
        post(this::populateTabs);
    }


    //标签对象
    public class TabView extends LinearLayout {

        /**
         * Fills the indicator; createTabView sets its color and the bar thickness.
         */
        public final Paint paint;

        /**
         * Horizontal edges of the indicator in this view's coordinates; -1 on both means no bounds
         * yet, or the tab has not been measured.
         */
        public int indicatorLeft = -1;
        public int indicatorRight = -1;
        public int cornerRadius = DisplayUtils.dpToPx(2);
        /**
         * Index of the tab the indicator is drawn from. While dragging, it is the left page of the
         * pair being scrolled.
         */
        public int selectedIndex = 0;

        /**
         * Tab items in order of addition, mirroring the children added through addTabItem.
         */
        public List<View> tabViews = new ArrayList<>();
        //切换标签的动画
        public ValueAnimator animator;

        /**
         * Fraction from 0 to 1 of the way from selectedIndex toward the next tab, as reported by
         * the pager.
         */
        public float positionOffset;

        /**
         * Bar height in px, drawn up from this view's bottom edge.
         */
        public int thickness;
        /**
         * Fixed bar width in px; a value that is not positive means the bar uses the full tab
         * span.
         */
        public int contentWidth;

        public TabView(Context context) {
            super(context);
            // Needed so onDraw runs for this LinearLayout, which otherwise skips drawing when it
            // has no background.
            setWillNotDraw(false);
            setClickable(true);
            paint = new Paint();
        }


        public void addTabItem(View view) {
            if (view != null) {
                final ViewParent parent = view.getParent();
                // A view still attached to another parent is detached first, since a view can have
                // only one parent.
                if (parent != null && parent != this) {

                    ((ViewGroup) parent).removeView(view);
                    //移除标记
                    tabViews.remove(view);
                }
                addView(view);
                tabViews.add(view);
            }
        }

        /**
         * Moves the indicator to the tab at newPosition over duration ms; selectedIndex changes
         * only when the animation ends.
         */
        public void animateToTab(final int newPosition, int duration) {
            // Cancelling first keeps two animations from writing bounds at the same time.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;

            final View targetView = getChildAt(newPosition);
            // With no child at that index, the bounds are recomputed from the current
            // selectedIndex instead.
            if (targetView == null) {
                // If we don't have a view, just update the position now and return
                updateIndicatorBounds();
                return;
            }

            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            final int startLeft;
            final int startRight;

            // For the same or an adjacent tab, both edges slide from where the indicator is now.
            if (Math.abs(newPosition - selectedIndex) <= 1) {
                // If the views are adjacent, we'll animate from edge-to-edge

                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                // Else, we'll just grow from the nearest edge

                final int offset = DisplayUtils.dpToPx(SCROLL_DISTANCE_DP);
                // Farther jumps start as a zero-width point offset beyond the target's near side,
                // so the bar grows over the target instead of sweeping across the skipped tabs.
                // For example, going left to right from 0 to 3, with a target left of 1080 and a
                // 72 px offset, both edges start at 1008.
                if (newPosition < selectedIndex) {
                    // We're going end-to-start
                    if (isRtl) {
                        startLeft = startRight = targetLeft - offset;
                    } else {
                        startLeft = startRight = targetRight + offset;
                    }
                } else {
                    // We're going start-to-end
                    if (isRtl) {
                        startLeft = startRight = targetRight + offset;
                    } else {
                        startLeft = startRight = targetLeft - offset;
                    }
                }
            }

            // When the indicator already sits on the target, nothing animates and selectedIndex
            // keeps its current value.
            if (startLeft != targetLeft || startRight != targetRight) {
                ValueAnimator animator = this.animator = new ValueAnimator();
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.setDuration(duration);
                animator.setFloatValues(0, 1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // The fraction after the interpolator is applied, used for each edge
                        // separately.
                        final float fraction = animator.getAnimatedFraction();
                        setIndicatorBounds(
                                interpolateEdge(startLeft, targetLeft, fraction),
                                interpolateEdge(startRight, targetRight, fraction));
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // onAnimationEnd also runs after cancel(), so an interrupted jump still
                        // leaves selectedIndex at its target.
                        selectedIndex = newPosition;
                        positionOffset = 0f;
                    }
                });
                animator.start();
            }
        }

        /**
         * Linear blend rounded to whole pixels; for example, start 100, target 300 and fraction
         * 0.25 give 100 + round(50) = 150.
         */
        public int interpolateEdge(int startEdge, int targetEdge, float fraction) {
            return startEdge + Math.round(fraction * (targetEdge - startEdge));
        }


        public void setIndicatorBounds(int left, int right) {
            // Skips the redraw request when the edges are unchanged.
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Called for each pager scroll frame, where position is the left page of the pair on
         * screen. Cancelling any animation here lets the finger position drive the indicator.
         */
        public void onPageScrolled2(int position, float positionOffset) {

            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            this.positionOffset = positionOffset;
            selectedIndex = position;
            updateIndicatorBounds();
        }

        public void setIndicatorColor(int color) {
            if (paint.getColor() != color) {
                paint.setColor(color);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setIndicatorThickness(int thickness) {
            if (this.thickness != thickness) {
                this.thickness = thickness;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * 指示器的宽度
         *
         * @param width
         */
        public void setContentWidth(int width) {
            this.contentWidth = width;
        }

        /**
         * Recomputes the indicator from selectedIndex and positionOffset without animating.
         */
        public final void updateIndicatorBounds() {
            int left;
            int right;

            final View selectedTitle = getChildAt(selectedIndex);
            // A tab that is not yet laid out has width 0, which gives -1 bounds.
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();
                // The last tab has no next tab to blend toward, so it keeps its own edges.
                if (positionOffset >= 0f && selectedIndex < this.getChildCount() - 1) {
                    // Draw the selection partway between the tabs

                    final View nextView = this.getChildAt(selectedIndex + 1);
                    // Weighted blend of the two tabs' edges; for example, 360 px tabs at position
                    // 0 with offset 0.5 give left 180 and right 540.
                    left = (int) (positionOffset * nextView.getLeft()
                            + (1.0f - positionOffset) * left);
                    right = (int) (positionOffset * nextView.getRight()
                            + (1.0f - positionOffset) * right);

                }
            } else {
                left = right = -1;
            }

            setIndicatorBounds(left, right);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The bar is narrowed and centered under the span only when contentWidth is positive
            // and smaller than the span. For example, a span of 0..360 with contentWidth 100 gives
            // a bar from 130 to 230.
            if (contentWidth > 0 && contentWidth < indicatorRight - indicatorLeft) {
                final int finalLeft = indicatorLeft + (indicatorRight - indicatorLeft - contentWidth) / 2;
                RectF rectF = new RectF(finalLeft, this.getHeight() - thickness, finalLeft + contentWidth, this.getHeight());
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            } else {
                // Otherwise the bar covers the full span; with -1 bounds it has zero width.
                RectF rectF = new RectF(indicatorLeft, this.getHeight() - thickness, indicatorRight, this.getHeight());
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }

        }

    }

    /**
     * Lets callers supply each tab's view from its title and index; the returned view needs layout
     * params for populateTabs to use it.
     */
    public interface ItemLayoutProvider {
        View createItemView(String title, int position);
    }

    /**
     * Receives the previous selectedPosition first and the new position second, and is called only
     * when they differ.
     */
    public interface TabChangeListener {
        void onTabSwitched(int csur, int next);
    }

}
