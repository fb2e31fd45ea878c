/*
 * Auto-scrolling slideshow built from a ViewPager and a row of indicator dots, with pages coming
 * from the adapter that createAdapter returns. setData rebuilds everything for a new list: one
 * item view and one dot per element, a fresh adapter and page listener, then a jump to a page deep
 * inside the adapter's looping range. Unless the list has exactly one element, it then starts the
 * timer. scheduleNext posts scrollRunnable on the TaskExecutor handler, and the message callback
 * advances the pager and reschedules. PageChangeListener keeps the dot highlight in step and
 * pauses the timer while the user drags.
 */
package com.fenvatia.maiwidget.ui.slideview;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.maiwidget.R;
import com.fenvatia.haoqing.ui.activity.main.measure.view.FixedSpeedScroller;

import density.DensityConverter;
import task.TaskExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlideView<T extends BaseSlideItemView,E extends BaseSlideViewAdapter,K extends BaseBean> extends FrameLayout {

    public static final String TAG = "BaseSlideView";

    /**
     * Delay between automatic advances, applied by scheduleNext.
     */
    public static final long AUTO_SCROLL_DELAY = 4000L;
    public static final int MSG_SCROLL = 100;

    /**
     * setData clears this for a one-element list, so no timer is started.
     */
    public boolean autoPlay = true;

    public final Context context;
    public ViewGroup container;
    public ViewPager viewPager;
    public LinearLayout dotLayout;
    public ArrayList<T> items;
    public ArrayList<View> dots;
    public OnNextListener onNextListener;
    public List<K> data;
    public PageChangeListener pageChangeListener;
    public E adapter;
    /**
     * Shared by scrollRunnable, which sets it to the current pager item plus one, and by
     * onPageSelected, which sets it to the selected position modulo the data size.
     */
    public int currentPosition = 0;


    public BaseSlideView(Context context) {
        this(context,null);
    }

    public BaseSlideView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BaseSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public abstract T createItemView();

    public abstract E createAdapter();

    public final void initView() {
        viewPager = null;
        items = new ArrayList<>();
        dots = new ArrayList<>();
        data = new ArrayList<>();
        // With attachToRoot true, inflate adds the layout under this view and returns this view,
        // so container is this FrameLayout.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.widget_main_base_layout_slideshow, this,true);
        viewPager = container.findViewById(R.id.viewPager);
        // Installs the replacement scroller before any adapter is set, so page changes animate
        // over the 600 ms passed here.
        setScrollerSpeed(viewPager, 600);
        dotLayout = container.findViewById(R.id.dotLayout);
    }

    /**
     * 通过反射替换 ViewPager 的 Scroller，以固定翻页动画时长
     */
    public final void setScrollerSpeed(ViewPager viewpager, int speedTimeMillis) {
        try {
            // Looks up ViewPager's field named k; if it is missing or inaccessible, the stack
            // trace is printed and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("k");
            scrollerField.setAccessible(true);

            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(viewpager.getContext(), new DecelerateInterpolator());
            scrollerField.set(viewpager, fixedSpeedScroller);
            fixedSpeedScroller.setDuration(speedTimeMillis);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each delay: it computes the next pager index and posts a MSG_SCROLL message, and
     * that callback moves the pager and schedules the next run, so the loop keeps itself going.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) {
                return;
            }

            synchronized (viewPager) {
                int size = items.size();
                // With no items, currentPosition keeps its old value; the message is still posted.
                if (size != 0) {
                    currentPosition = viewPager.getCurrentItem() + 1;
                }
                Message message = new Message();
                message.what = MSG_SCROLL;
                TaskExecutor.getInstance().postMessage(message, new TaskExecutor.TaskCallback() {
                    @Override
                    public void preMessage(Message message) {
                    }

                    @Override
                    public void handleMessage(Message message) {
                        // With no pager, adapter or pages, the loop keeps rescheduling every four
                        // seconds instead of stopping, so a list set later starts scrolling.
                        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
                            scheduleNext();
                            return;
                        }
                        if (message.what == MSG_SCROLL) {
                            // Example: with two or more elements the count is Integer.MAX_VALUE,
                            // so from item 200 the pager moves to 201. If the target equals the
                            // count, nothing moves and no run is scheduled, which ends the loop.
                            if (currentPosition + 1 <= viewPager.getAdapter().getCount()) {
                                viewPager.setCurrentItem(currentPosition);

                                if (onNextListener != null) {
                                    onNextListener.onNext(currentPosition);
                                }
                                scheduleNext();
                            }
                        }
                    }
                });
            }
        }
    };

    public void scheduleNext() {
        // Removing first keeps at most one pending run, so repeated calls restart the wait instead
        // of stacking runs.
        TaskExecutor.getInstance().getHandler().removeCallbacks(scrollRunnable);
        TaskExecutor.getInstance().getHandler().postDelayed(scrollRunnable, AUTO_SCROLL_DELAY);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public void cancelScroll() {
        TaskExecutor.getInstance().getHandler().removeCallbacks(scrollRunnable);
    }

    /**
     * Cancels the timer and the page listener, releases each item view and empties items and data;
     * the adapter keeps its own copy of the elements.
     */
    public void stop() {
        TaskExecutor.getInstance().getHandler().removeCallbacks(scrollRunnable);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            item.release();
        }
        items.clear();
        data.clear();
        onNextListener = null;
    }

    /**
     * The timer is cancelled first so no run fires mid-rebuild, and the old listener is removed
     * before the new one is added so only one updates the dots.
     */
    public BaseSlideView setData(List<K> list) {
        cancelScroll();
        int size;
        dotLayout.removeAllViews();
        items.clear();
        dots.clear();
        viewPager.removeAllViews();
        adapter = createAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        // data refers to the caller's list, not a copy, so stop's data.clear() empties that list
        // too.
        data = list;
        size = data.size();
        autoPlay = true;
        dotLayout.setVisibility(VISIBLE);
        for (int i = 0; i < size; i++) {

            // These item views are not handed to the adapter, which builds its own pages. Their
            // count sets the starting page, and stop releases them.
            T item = createItemView();
            items.add(item);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Three dp on each side puts six dp between neighbouring dots.
            params.leftMargin = DensityConverter.dp2px(context, 3.0F);
            params.rightMargin = DensityConverter.dp2px(context, 3.0F);

            // The first dot starts highlighted because the starting page, items.size() * 100, maps
            // to data index 0.
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.widget_item_dot_selected);
            } else {
                dotView.setBackgroundResource(R.drawable.widget_item_dot_unselected);
            }

            dotLayout.addView(dotView, params);
            dots.add(dotView);
            // With exactly one element the dot is removed, the row hidden and autoplay turned off,
            // since the adapter does not loop a single page.
            if (data.size() == 1) {
                dotLayout.removeAllViews();
                dotLayout.setVisibility(GONE);
                autoPlay = false;
            }
        }
        // The cast requires the list to be an ArrayList, otherwise ClassCastException is thrown.
        // The adapter must hold the data before the jump to items.size() * 100, since the pager
        // limits a requested page to its count; with 5 elements it lands on page 500, data index
        // 0.
        adapter.setItems((ArrayList) data);
        //设置显示哪个页面
        viewPager.setCurrentItem(items.size() * 100);

        if (autoPlay) {
            scheduleNext();
        }
        return this;
    }

    /**
     * Keeps the dot highlight matching the visible page and pauses auto-scroll while the user
     * drags.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 松手后进入惯性滑动(settling)时为 true，开始拖动时重置为 false
         */
        public boolean userDragging = false;
        /**
         * 拖动结束后是否需要重新开始自动滚动
         */
        public boolean autoScrollPending = false;

        @Override
        public void onPageSelected(int position) {
            if (data == null || data.size() == 0) {
                return;
            }
            // Example: with 3 elements, page 301 gives index 1, so the second dot lights up and
            // currentPosition becomes 1.
            int newPosition = position % data.size();
            int dotCount = dots.size();
            for (int i = 0; i < dotCount; i++) {
                if (i == newPosition) {
                    dots.get(i).setBackgroundResource(R.drawable.widget_item_dot_selected);
                    currentPosition = newPosition;
                } else {
                    dots.get(i).setBackgroundResource(R.drawable.widget_item_dot_unselected);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //do nothing
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // A drag cancels the pending run and flags a restart, and IDLE then schedules a
                // full fresh delay. Automatic scrolls go through SETTLING and IDLE without
                // DRAGGING, so they never schedule a second run.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    userDragging = false;
                    autoScrollPending = true;
                    TaskExecutor.getInstance().getHandler().removeCallbacks(scrollRunnable);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    userDragging = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    if (autoScrollPending) {
                        scheduleNext();
                        autoScrollPending = false;
                    }
                    break;
            }
        }
    }

    /**
     * Called with the new pager index after each automatic advance; user swipes do not trigger it.
     */
    public interface OnNextListener {
        void onNext(int position);
    }
}
