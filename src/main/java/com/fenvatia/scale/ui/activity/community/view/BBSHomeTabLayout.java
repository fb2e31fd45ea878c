/*
 * Draws a row of titled tabs for a ViewPager, with an underline indicator that follows paging.
 * setViewPager registers a single page listener. A posted populateTabs then builds an inner
 * TabLayout holding one TabView per adapter page. Swiping feeds setScrollOffset, which places the
 * indicator between two tabs. Page selection and tab taps run animateToTab, which slides the
 * indicator, and report the old and new index to an OnTabChangeListener; onPageSelected also
 * restyles every tab. The outer view and the inner strip each keep their own currentPosition, and
 * these can differ while an animation runs.
 */
package com.fenvatia.scale.ui.activity.community.view;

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
import android.os.Build;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndicatorInterpolator;
import colorutil.SkinManager;

/**
 * 部落首页 TabLayout
 */
public class BBSHomeTabLayout extends LinearLayout {

    /**
     * Distance in dp, converted in animateToTab. When a jump skips tabs, the indicator starts this
     * far outside the target tab.
     */
    static final int defaultMargin = 24;

    private ViewPager viewPager;
    /**
     * The constructor replaces this with the styled attribute, which defaults to 1 pixel.
     */
    private int indicatorHeight = DensityUtil2.dpToPx(1);
    /**
     * The constructor sets this from the attribute, whose default is 0. At 0, onDraw spans the
     * full width of the tab.
     */
    private int indicatorWidth = -1;
    private int selectedTextSize;
    private int normalTextSize;
    private int selectedTextColor;
    private int normalTextColor;
    private int indicatorColor;
    private int textStyle;
    private TabLayout tabLayout;
    /**
     * Index last reported to tabChangeListener. It is passed as the old position in onTabChanged
     * and updated only after the callback.
     */
    private int currentPosition = 0;
    /**
     * Set in populateTabs to the measured width divided by the page count, or 0 when there are no
     * pages.
     */
    private int tabWidth;
    /**
     * New-tips flag widths in pixels: the wider one is for the knowledge flag, the narrower one
     * for the activity flag.
     */
    private int newTipsWidthSmall = DensityUtil2.dpToPx(18);
    private int newTipsWidthLarge = DensityUtil2.dpToPx(26);
    private OnTabChangeListener tabChangeListener;

    public BBSHomeTabLayout(Context context) {
        this(context, null);
    }

    public BBSHomeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBSHomeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the EnhanceTabLayout styleable, so indices 0 to 7
        // must match the order of the attributes declared there.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Colour resource ids pass through SkinManager to get the colour to draw. The default ids
        // apply when an attribute is absent.
        indicatorColor = SkinManager.getInstance().getColor(a.getResourceId(0, R.color.menstrual_text_color));
        normalTextColor = SkinManager.getInstance().getColor(a.getResourceId(5, R.color.menstrual_desc_color_70));
        selectedTextColor = SkinManager.getInstance().getColor(a.getResourceId(3, R.color.menstrual_text_color));
        indicatorHeight = a.getDimensionPixelSize(1, 1);
        indicatorWidth = a.getDimensionPixelSize(2, 0);
        normalTextSize = a.getDimensionPixelSize(6, DensityUtil2.dpToPx(16));
        selectedTextSize = a.getDimensionPixelSize(4, DensityUtil2.dpToPx(16));
        // A textStyle of 1 makes every title bold from creation (see bindViews). Other values
        // leave the default typeface until a tab is selected.
        textStyle = a.getInt(7, 0);
        a.recycle();
    }

    /**
     * Creates a fresh strip with the indicator colour, height and width read in the constructor.
     * Each populateTabs call builds a new one.
     */
    private TabLayout createTabLayout() {
        TabLayout tabLayout = new TabLayout(getContext());
        tabLayout.setFocusable(true);
        tabLayout.setIndicatorColor(indicatorColor);
        tabLayout.setIndicatorHeight(indicatorHeight);
        tabLayout.setIndicatorWidth(indicatorWidth);
        tabLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return tabLayout;
    }

    private void bindPageListener() {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * A single instance is kept so setViewPager can remove exactly the listener it added earlier.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The listener is added before the posted populateTabs builds the strip, so events can
            // arrive while tabLayout is still null.
            if (tabLayout != null) {
                tabLayout.setScrollOffset(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout == null) {
                return;
            }
            // Skips the slide when the strip's own position already equals the selected page.
            if (tabLayout.currentPosition != position) {
                tabLayout.animateToTab(position, 300);
            }
            // Reports only a real change. When setCurrentItem has already moved currentPosition,
            // the onPageSelected that follows for the same page reports nothing.
            if (tabChangeListener != null && currentPosition != position) {
                tabChangeListener.onTabChanged(currentPosition, position);
            }
            // Every tab is restyled, so only the selected one keeps the selected colour, size and
            // bold face.
            for (int i = 0; i < tabLayout.tabViews.size(); i++) {
                TabView tabView = tabLayout.tabViews.get(i);
                tabView.updateSelectedState(position == i);
            }
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds all tabs from the adapter, and does nothing until both a pager and an adapter are
     * set. getMeasuredWidth is read here and is 0 if the view has not been measured yet.
     */
    private void populateTabs() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The old strip and its tabs are removed first, so repeated calls do not stack rows.
        removeAllViews();
        if (tabLayout != null) {
            tabLayout.removeAllViews();
        }
        final PagerAdapter adapter = viewPager.getAdapter();
        tabLayout = createTabLayout();
        int count = adapter.getCount();
        tabWidth = count > 0 ? getMeasuredWidth() / count : 0;

        for (int i = 0; i < count; i++) {
            // getPageTitle must return non-null for every page, or toString throws.
            String title = adapter.getPageTitle(i).toString();
            TabView tabView = new TabView(getContext());
            tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabView.setTitle(title);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            // A tap goes through setCurrentItem, which moves both the indicator and the pager.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    setCurrentItem(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tabLayout.addTab(tabView);
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tabLayout, lp);

    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Returns null until the posted populateTabs has built the strip, and also for an index
     * outside the tab list, so callers must check the result.
     */
    public TabView getTabView(int index) {
        if (tabLayout == null) {
            return null;
        }
        Log.d("mira BbsTab ", " getTabView " + tabLayout.tabViews.size());
        if (tabLayout.tabViews != null && index >= 0 && index < tabLayout.tabViews.size()) {
            return tabLayout.tabViews.get(index);
        }
        return null;
    }

    /**
     * Does nothing before the pager, adapter and strip exist. Only indices below the page count
     * pass the check.
     */
    public void setCurrentItem(final int index) {
        if (viewPager != null && tabLayout != null && viewPager.getAdapter() != null) {
            if (index >= viewPager.getAdapter().getCount()) {
                return;
            }
            tabLayout.animateToTab(index, 300);
            if (tabChangeListener != null && currentPosition != index) {
                tabChangeListener.onTabChanged(currentPosition, index);
            }
            // currentPosition is updated before viewPager.setCurrentItem. The onPageSelected that
            // this triggers therefore sees no change and does not report the change twice.
            currentPosition = index;
            Log.d("tobin", "setCurrentItem index:" + index);
            viewPager.setCurrentItem(index, true);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * The listener is removed from the current pager first, so setting the same pager again does
     * not register it twice.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        bindPageListener();
        // Tabs are built in a posted runnable, so getTabView returns null until it has run, even
        // though the page listener is already active.
        post(new Runnable() {
            @Override
            public void run() {
                populateTabs();
            }
        });
    }

    /**
     * A single tab made of a title, a dot badge and a new-tips flag image. It is an inner class so
     * it can read the outer colours, sizes and textStyle.
     */
    public class TabView extends RelativeLayout {

        protected TextView titleView;
        protected ImageView newTipsView;
        protected View dotView;
        protected View container;

        public TabView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.bbs_home_tab_item, this, true);
            bindViews(this);
        }

        private void bindViews(View view) {
            titleView = (TextView) view.findViewById(R.id.title_tv);
            dotView = view.findViewById(R.id.dot_view);
            newTipsView = (ImageView) view.findViewById(R.id.new_tips);
            if (textStyle == 1) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        /**
         * 更新 Tab 选中时文字颜色和样式
         */
        public void updateSelectedState(boolean isSelected) {
            // Sizes use COMPLEX_UNIT_PX because the constructor read them as pixels with
            // getDimensionPixelSize.
            if (isSelected) {
                titleView.setTextColor(selectedTextColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);

            } else {
                titleView.setTextColor(normalTextColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }

        public void setDotVisible(boolean isShow) {
            Log.d("mira + BbsTab = ", " isShow" + isShow);
            // GONE rather than INVISIBLE, so a hidden dot takes no space next to the title.
            dotView.setVisibility(isShow ? VISIBLE : GONE);
        }

        /**
         * 设置 NewTips 图标样式
         *
         * @param isShow      是否展示
         * @param isKnowledge true: 部落活动的  “知识” 标签 | false: “活动” 标签
         */
        public void setNewTipsStyle(boolean isShow, boolean isKnowledge) {
            newTipsView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            newTipsView.setImageResource(isKnowledge ?
                    R.drawable.ic_bbs_home_knowledge_flag : R.drawable.ic_bbs_home_activity_flag);
            // Width follows the flag: 26dp for knowledge and 18dp for activity. setLayoutParams
            // applies it.
            ViewGroup.LayoutParams lp = newTipsView.getLayoutParams();
            lp.width = isKnowledge ? newTipsWidthLarge : newTipsWidthSmall;
            newTipsView.setLayoutParams(lp);

        }

        /**
         * 播放 newTips 动画
         */
        public void playNewTipsAnimation() {

            // The flag grows from zero to full size over 400 ms, then tilts to 10 degrees and
            // back. With a repeat count of 1 the tilt plays twice, taking 600 ms in all.
            ObjectAnimator scaleOfX = ObjectAnimator.ofFloat(newTipsView, "scaleX", 0F, 1F);
            ObjectAnimator scaleOfY = ObjectAnimator.ofFloat(newTipsView, "scaleY", 0F, 1F);
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(newTipsView, "rotation", 0f, 10, 0);
            //以左下角为中心点旋转
            newTipsView.setPivotX(0);
            // A pivot at x 0 and at the full height is the bottom-left corner. If the view has not
            // been laid out, getHeight is 0.
            newTipsView.setPivotY(newTipsView.getHeight());
            scaleOfX.setDuration(400);
            scaleOfY.setDuration(400);
            rotationAnim.setDuration(300);
            rotationAnim.setRepeatCount(1);

            AnimatorSet set = new AnimatorSet();
            set.setStartDelay(200);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            // At start the listener sets scale to 0 before making the view visible, so the flag
            // always begins at zero size whatever its earlier state.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    newTipsView.setScaleX(0);
                    newTipsView.setScaleY(0);
                    newTipsView.setVisibility(View.VISIBLE);
                }
            });
            // Scale X and Y run together, and the rotation starts only after them. After the 200
            // ms delay that is 400 + 600 ms, and the set's interpolator applies to every part.
            set.play(scaleOfX).with(scaleOfY).before(rotationAnim);
            set.start();
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }

    /**
     * Strip that lays out the TabViews and draws the indicator beneath them. tabViews is kept in
     * the same order as the children, so its indices match getChildAt.
     */
    class TabLayout extends LinearLayout {

        private int indicatorHeight;
        private int indicatorWidth;
        private final Paint indicatorPaint;
        private List<TabView> tabViews = new ArrayList<>();
        private ValueAnimator indicatorAnimator;
        /**
         * Current indicator edges in pixels, or -1 before any position has been computed.
         */
        private int indicatorLeft = -1;
        private int indicatorRight = -1;
        /**
         * The strip's tab index, and the fraction of the way toward the next tab. Scrolling and
         * the end of a slide set them; the index is -1 before either happens.
         */
        int currentPosition = -1;
        float positionOffset;

        TabLayout(Context context) {
            super(context);
            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            init();
        }

        private void init() {
            // setWillNotDraw(false) is needed for onDraw to run, because a LinearLayout normally
            // skips drawing itself.
            setWillNotDraw(false);
            setClickable(true);
        }

        public void addTab(TabView tab) {
            if (tab == null) {
                return;
            }
            // A tab held by another parent is detached first, since a view can have only one
            // parent.
            ViewParent parent = tab.getParent();
            if (parent != null && parent != this) {
                ((ViewGroup) parent).removeView(tab);
                tabViews.remove(tab);
            }
            addView(tab);
            tabViews.add(tab);
        }

        /**
         * Slides the indicator to the tab at newPosition over duration milliseconds, cancelling
         * any running slide first. When no child exists at that index, it just redraws from the
         * current scroll state.
         */
        void animateToTab(final int newPosition, int duration) {
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            // direction is 1 for right-to-left layouts and LinearLayout.HORIZONTAL (0) otherwise.
            final int direction = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL ? 1
                    : LinearLayout.HORIZONTAL;
            final View selectedTitle = getChildAt(newPosition);
            if (selectedTitle == null) {
                updateIndicator();
                return;
            }

            final int targetLeft = selectedTitle.getLeft();
            final int targetRight = selectedTitle.getRight();
            int startLeft;
            int startRight;
            // Adjacent tabs (or the same tab) start from the edges already drawn, so the bar
            // stretches across. While currentPosition is still -1, a move to tab 0 counts as
            // adjacent.
            if (Math.abs(newPosition - currentPosition) <= 1) {
                // 相邻 Tab，指示器直接过渡
                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                // 不相邻 Tab，需要按一定方向有段滚动动画
                final int offset = DensityUtil2.dpToPx(defaultMargin);
                // Farther jumps start as a zero-width bar 24dp outside the target. Left to right,
                // going from tab 0 to tab 3 makes the condition false, so the bar starts left of
                // the target and grows rightward. Going from 3 to 0 it starts past the target's
                // right edge.
                if (newPosition < currentPosition ? direction == LinearLayout.HORIZONTAL
                        : direction != LinearLayout.HORIZONTAL) {
                    startLeft = targetRight + offset;
                    startRight = startLeft;
                } else {
                    startLeft = targetLeft - offset;
                    startRight = startLeft;
                }
            }

            // No animator runs when the bar is already on the target, so the end listener does not
            // fire and currentPosition keeps its old value.
            if (startLeft != targetLeft || startRight != targetRight) {
                indicatorAnimator = new ValueAnimator();
                indicatorAnimator.setInterpolator(new IndicatorInterpolator());
                indicatorAnimator.setDuration(duration);
                indicatorAnimator.setFloatValues(0, 1);
                indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // Each frame maps the 0..1 fraction onto both edges. For example, from 100
                        // to 200 at fraction 0.25 an edge sits at 100 + round(25) = 125.
                        final float fraction = animator.getAnimatedFraction();
                        setIndicatorBounds(
                                interpolate(startLeft, targetLeft, fraction),
                                interpolate(startRight, targetRight, fraction));
                    }
                });
                indicatorAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // onAnimationEnd fires after cancel as well, so a cancelled slide also
                        // records newPosition and clears the offset.
                        currentPosition = newPosition;
                        positionOffset = 0;
                    }
                });

                indicatorAnimator.start();
            }
        }

        /**
         * Steps linearly from start to end, rounding to the nearest pixel.
         */
        int interpolate(int startValue, int endValue, float fraction) {
            return startValue + Math.round(fraction * (endValue - startValue));
        }

        void setIndicatorBounds(int left, int right) {
            // Invalidates only when an edge actually moves, so scroll frames that do not move the
            // bar cause no redraw.
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Places the indicator under the tab at currentPosition, blended toward the next tab by
         * positionOffset. Example: the current tab spans 0–100 and the next 100–220; an offset of
         * 0.5 gives left 50 and right 160. Both edges stay -1 when the tab is missing or has not
         * been laid out.
         */
        private void updateIndicator() {
            int indicatorLeft = -1;
            int indicatorRight = -1;

            final View currentTitleView = getChildAt(currentPosition);

            if (currentTitleView != null && currentTitleView.getWidth() > 0) {
                indicatorLeft = currentTitleView.getLeft();
                indicatorRight = currentTitleView.getRight();

                if (positionOffset > 0f && currentPosition < getChildCount() - 1) {
                    // 获取下一个 Tab 的位置信息
                    View nextTitle = getChildAt(currentPosition + 1);
                    indicatorLeft = (int) (positionOffset * nextTitle.getLeft()
                            + (1.0f - positionOffset) * indicatorLeft);
                    indicatorRight = (int) (positionOffset * nextTitle.getRight()
                            + (1.0f - positionOffset) * indicatorRight);
                }
            }
            setIndicatorBounds(indicatorLeft, indicatorRight);
        }

        void setScrollOffset(int position, float offset) {
            // Cancelling runs the end listener, which writes its own target position. The
            // assignments below come after it, so the scroll values win.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }

            currentPosition = position;
            positionOffset = offset;
            updateIndicator();
        }

        public void setIndicatorColor(int color) {
            if (indicatorPaint.getColor() != color) {
                indicatorPaint.setColor(color);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setIndicatorHeight(int height) {
            if (this.indicatorHeight != height) {
                this.indicatorHeight = height;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Unlike the colour and height setters, this one does not invalidate, so the new width
         * appears on the next draw.
         */
        public void setIndicatorWidth(int indicatorWidth) {
            this.indicatorWidth = indicatorWidth;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A fixed width narrower than the tab is drawn inside the tab's span, offset 14dp left
            // of centre, because the 28dp term is halved with the rest. Example: with a 200px
            // span, a 40px width and 28dp equal to 56px, the bar starts 52px in instead of 80px.
            if (indicatorWidth > 0 && indicatorWidth < indicatorRight - indicatorLeft) {
                int startX = indicatorLeft + ((indicatorRight - indicatorLeft) - indicatorWidth - DensityUtil2.dpToPx(28)) / 2;
                int endX = startX + indicatorWidth;
                // drawRoundRect with coordinates needs API 21, so older versions get a
                // square-ended rectangle. The corner radius comes from the outer layout's
                // indicatorHeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(startX, getHeight() - indicatorHeight, endX, getHeight(),
                            BBSHomeTabLayout.this.indicatorHeight, BBSHomeTabLayout.this.indicatorHeight,
                            indicatorPaint);
                } else {
                    canvas.drawRect(startX, getHeight() - indicatorHeight, endX, getHeight(), indicatorPaint);
                }

            } else {
                // Without a narrower fixed width, the bar covers the full span between the two
                // indicator edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(),
                            BBSHomeTabLayout.this.indicatorHeight, BBSHomeTabLayout.this.indicatorHeight,
                            indicatorPaint);
                } else {
                    canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), indicatorPaint);
                }
            }
        }
    }

    /**
     * Receives the index before and after a change, from both taps and swipes. Both callers skip
     * the call when the two indices are equal.
     */
    public interface OnTabChangeListener {
        public void onTabChanged(int oldPosition, int newPosition);
    }
}
