/*
 * Turns list rows into swipe-to-reveal items. Dragging a row left scrolls that row's own content
 * to expose a strip rightViewWidth pixels wide on its right. On release, a drag past half that
 * width snaps the row open; anything less snaps it shut. onInterceptTouchEvent records the down
 * point and the row under it, shifting the old row into previousView. onTouchEvent fixes the
 * gesture direction once per gesture and follows the drag, while openRightView and closeRightView
 * hand the final slide to a ScrollHandler that steps scrollX on a timer. All these paths share
 * rightViewOpened, currentView and previousView, and a single flag marks whether a row is open.
 */
package com.fenvatia.haoqing.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.date.DensityUtils;

/**
 * 侧滑滑出菜单的ListView
 * <p>
 * 1. 支持Footer item 侧滑功能
 * 2. 支持Header item 侧滑功能
 *
 * 需要在activity 侧滑list适配器addFooter/HeadViews 或者setHeader/FooterSwipe
 */

public class SwipeListView extends ListView {

    /**
     * The row under the latest ACTION_DOWN, and the row it replaced. They differ when the finger
     * lands on a new row, which is how an open row elsewhere gets closed.
     */
    public View currentView;
    public View previousView;

    public float downX;
    public float downY;
    /**
     * Set as soon as an open or close is requested, not when its animation finishes.
     */
    public boolean rightViewOpened = false;

    /**
     * 根据手势滑动方向判断（竖直或水平）是否中断
     */
    public Boolean swipeDirection;
    /**
     * Holds 80 dp until each constructor converts it to pixels. setRightViewWidth later stores its
     * argument as given, with no dp conversion.
     */
    public int rightViewWidth = 80;// 构造时由dp转为px
    /**
     * Each animation tick moves scrollX by animationStep / animationDistance, one tenth, of the
     * total distance, and ticks run animationStep milliseconds apart.
     */
    public final int animationDistance = 100;// 计算每次滑动步长用的基数
    public final int animationStep = 10;// 动画的执行时间间隔 毫秒

    /**
     * Both are false by default, so footer and header rows ignore swipes until a setter enables
     * them.
     */
    public boolean footerViewCanSwipe = false;
    public boolean headerViewCanSwipe = false;

    public SwipeListView(Context context) {
        super(context);
        rightViewWidth = DensityUtils.dpToPx(getContext(), rightViewWidth);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = DensityUtils.dpToPx(getContext(), rightViewWidth);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rightViewWidth = DensityUtils.dpToPx(getContext(), rightViewWidth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the direction decided by the previous one.
                swipeDirection = null;
                downX = x;
                downY = y;
                // 获取当前手指位置的View
                int position = pointToPosition((int) x, (int) y);
                // pointToPosition gives a negative value off any row, in which case currentView
                // and previousView keep their old values.
                if (position >= 0) {
                    // getChildAt takes an index among visible children, hence the subtraction of
                    // the first visible adapter position.
                    View currentListItem = getChildAt(position - getFirstVisiblePosition());
                    previousView = currentView;
                    currentView = currentListItem;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, an open row closes if the finger went down on another row or in the
                // content area left of the strip. A tap inside the open row's strip leaves it
                // open. Example: a width of 1080 and a strip of 240 give a content area of x <
                // 840.
                if (rightViewOpened && (previousView != currentView || isInContentArea(x))) {
                    closeRightView(previousView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX; //移动的距离
                float dy = y - downY;
                // Interception needs movement of at least 5 px on both axes at once; otherwise the
                // parent ListView decides.
                if (Math.abs(dx) >= 5.0F && Math.abs(dy) >= 5.0F) {
                    //拦截该事件，交给自己处理
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 开启右边视图
     */
    public final void openRightView(View view) {
        // Each request gets a fresh handler. arg1 carries the start scrollX and arg2 the target,
        // which is the full strip width when opening.
        Message msg = new ScrollHandler().obtainMessage();
        msg.obj = view;
        msg.arg1 = view.getScrollX();
        msg.arg2 = rightViewWidth;
        msg.sendToTarget();

        rightViewOpened = true;

    }

    /**
     * 关闭已经打开的右边视图
     */
    public final void closeRightView(View view) {
        // Nothing is animated before any row has been touched, or when no row is given.
        if (currentView == null || view == null) {
            return;
        }

        Message msg = new ScrollHandler().obtainMessage();
        msg.obj = view;
        msg.arg1 = view.getScrollX();
        msg.arg2 = 0;
        msg.sendToTarget();

        rightViewOpened = false;

    }

    /**
     * 用handle实现慢速复位初始状态
     */
    @SuppressLint("HandlerLeak")
    public class ScrollHandler extends Handler {

        public int currentScrollX; // 当前控件的scroll位置
        public int targetScrollX; // 要移动的位置
        public View targetView; //移动的View

        /***
         * 默认是 0   setScrollx 每次移动的 距离
         */
        public int scrollStep = 0;
        public boolean isScrolling = false;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //初始化 只执行1次
            if (scrollStep == 0) {
                // 如果其他点击再次触发，则忽略
                if (isScrolling) {
                    return;
                }
                isScrolling = true;

                // Only the first message carries obj and args. The follow-up empty messages skip
                // this block because scrollStep stays non-zero until stopScroll resets it.
                targetView = (View) msg.obj;
                currentScrollX = msg.arg1;  //View的 getScrollX()
                targetScrollX = msg.arg2;
                /*计算移动步长，
                 （目标向量-开始向量）*10*1.0/100=向量增量
                */
                scrollStep = (int) ((targetScrollX - currentScrollX) * animationStep * 1.0 / animationDistance);
                if (scrollStep < 0 && scrollStep > -1) {
                    // 如果算出来的增量小于1，则定为-1
                    scrollStep = -1;
                } else if (scrollStep > 0 && scrollStep < 1) {
                    //如果算出来的增量小于1，则定为1
                    scrollStep = 1;
                }

                /*如果位移只有1-9个像素值的时候，不播放动画，直接scrollTo,
                 * 即在setScrollx<10的时候直接setScrollX
                 * 跳出handel轮询
                 * */
                if (Math.abs(targetScrollX - currentScrollX) < animationStep) {
                    // Distances under animationStep pixels jump straight to the target. Example: a
                    // target 9 px away gets no animation, while 15 px gives a step of 1 px.
                    targetView.scrollTo(targetScrollX, 0);// 直接移动到最终位置
                    stopScroll();
                    return;
                }
            }

            /*移动更新setScrollx 的值 ，
            移动规则{ 增加 。o + 增量
            { 减少, 。o -（增量）
             */

            // 计算移动坐标
            currentScrollX += scrollStep;
            // 如果由负变正或由正变负，说明偏过了，则直接设置为最终值
            boolean reachTarget = false; //要加个标志位

            /*
              * 左滑顺差大于零
              * 右滑逆差小于零
             */
            reachTarget = scrollStep > 0 && currentScrollX > targetScrollX
                    || scrollStep < 0 && currentScrollX < targetScrollX;
            // Reaching the target requires passing it, not landing on it. Example: opening a 240
            // px strip from 0 steps by 24. Ten ticks land exactly on 240, which still schedules
            // one more tick; that tick overshoots to 264 and is clamped back to 240.
            if (reachTarget) {
                currentScrollX = targetScrollX;
            }

            targetView.scrollTo(currentScrollX, 0);
            SwipeListView.this.invalidate();

            /*
             *如果超越目标点位置 reachTarget == true
             * 跳出handel轮询
             * */
            if (!reachTarget) {
                // 继续轮询 在10ms后执行
                sendEmptyMessageDelayed(0, animationStep);
            } else {
                // Clearing scrollStep lets the next message on this handler start a fresh
                // animation.
                stopScroll();
            }
        }

        public final void stopScroll() {
            isScrolling = false;
            scrollStep = 0;
        }
    }

    ;

    /**
     * 是否为内容区域 非左滑区域
     */
    public final boolean isInContentArea(float x) {
        return x < this.getWidth() - this.rightViewWidth;
    }

    /**
     * 是否为可滑动区域
     */
    public final boolean isSwipeablePosition(float x, float y) {
        if (footerViewCanSwipe) {
            return true;
        }
        int position = pointToPosition((int) x, (int) y);
        // A position of -1, outside any row, passes this test. ListView counts header and footer
        // rows in getCount, so positions at or beyond count minus footers are footer rows.
        return position < getCount() - getFooterViewsCount();
    }

    /**
     * 是否为可滑动区域(判断 有Header时 HeaderView 不触发侧滑)
     */
    public final boolean isNotHeaderPosition(float x, float y) {
        if (headerViewCanSwipe) {
            return true;
        }
        int position = pointToPosition((int) x, (int) y);
        // A negative position (no row) or any position past the header rows counts as swipeable.
        return position < 0 || position >= getHeaderViewsCount();
    }

    /**
     * 检测是否是滑动手势
     */
    public final boolean detectSwipeDirection(float dx, float dy) {
        // A direction is fixed only once one axis passes 30 px and is more than twice the other.
        // Example: dx 40 with dy 15 picks horizontal; dx 40 with dy 25 decides nothing yet, so
        // later moves try again.
        if (Math.abs(dx) > 30f && Math.abs(dx) > (Math.abs(dy) * 2)) {
            swipeDirection = true;
            return true;
        } else if (Math.abs(dy) > 30f && Math.abs(dy) > (Math.abs(dx) * 2)) {
            swipeDirection = false;
            return true;
        }
        return false;
    }

    public final void resetPressed() {
        if (currentView == null) {
            return;
        }
        currentView.setPressed(false);
        setPressed(false);
        refreshDrawableState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // The gate uses the down point, not the current one, so a gesture that starts on a header,
        // footer or empty area never swipes.
        if (!isSwipeablePosition(downX, downY) || !isNotHeaderPosition(downX, downY) || currentView == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX; //移动的距离
                float dy = y - downY;

                //swipeDirection != null 说明已判断出滑动方向
                if (swipeDirection != null || detectSwipeDirection(dx, dy)) {

                    //用户左右滑
                    if (swipeDirection) {
                        //1.避免由于快速滑动造成的其它View已经打开的情况
                        if (rightViewOpened && previousView != currentView) {
                            // Closes the row left open from an earlier gesture when this drag is
                            // on a different row.
                            closeRightView(previousView);
                        }

                        //2.如果当前右边View已经打开，则应该在打开的基础上移动
                        if (rightViewOpened && previousView == currentView) {
                            // Dragging an already open row starts from its open offset. Example:
                            // with a 240 px strip, a finger moving 100 px right gives dx of -140
                            // and a scrollX of 140.
                            dx -= rightViewWidth;
                        }

                        //3.根据移动距离确定右边View有效的显示宽度
                        if (dx < 0 && dx > (-rightViewWidth)) {
                            // Only offsets strictly between 0 and the strip width are applied, so
                            // the row cannot go past either end while dragging.
                            currentView.scrollTo((int) (-dx), 0);
                        }
                        // Consuming horizontal moves keeps the list from scrolling vertically
                        // during a swipe.
                        return true;
                    }
                    //用户上下滑动，或者其他情况的取消
                    if (rightViewOpened) {
                        closeRightView(previousView);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                resetPressed();
                // previousView 已经展开
                if (rightViewOpened) {
                    // Any open row is closed first; a horizontal gesture below may reopen the
                    // current row straight away.
                    closeRightView(previousView);
                }

                //左右侧滑删除, 优先级最高
                if (swipeDirection != null && swipeDirection) {
                    dx = downX - x;
                    //向左滑动，并且滑动距离超过设定值
                    if (dx > rightViewWidth / 2) {
                        openRightView(currentView);
                    } else {
                        //左滑距离没有超过设定值
                        closeRightView(currentView);
                    }
                    return true;
                }


                break;
        }
        return super.onTouchEvent(event);
    }

    public void setFooterViewCanSwipe(boolean footerViewCanSwipe) {
        this.footerViewCanSwipe = footerViewCanSwipe;
    }

    public void setHeaderViewCanSwipe(boolean headerViewCanSwipe) {
        this.headerViewCanSwipe = headerViewCanSwipe;
    }

    public void setHeaderFooterSwipe(boolean footerViewCanSwipe, boolean headerViewCanSwipe) {
        this.headerViewCanSwipe = headerViewCanSwipe;
        this.footerViewCanSwipe = footerViewCanSwipe;
    }

    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

}
