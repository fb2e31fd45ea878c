/*
 * Shows card images in a ViewPager carousel with a dot indicator, auto-advancing every four
 * seconds. setData builds one ItemCustomImageView and one dot per card, hands the views to
 * ImagePagerAdapter and starts the timer unless there is a single card. The timer posts
 * autoSwitchTask on the AppManager handler; it advances currentIndex and sends MSG_SWITCH through
 * AppManager to handleMessage, which moves the pager and re-arms the timer. PageChangeListener
 * keeps currentIndex and the dots in step with swipes and pauses the timer during a drag. Taps
 * open a screen chosen by card type; release stops the timer and clears the view and card lists.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityLauncher;
import display.DensityUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.LogUtil.Logger;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.stat.sensors.event.EventTracker;
import app.AppManager;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.guide.ViewPagerScroller;
import com.fenvatia.scale.ui.activity.main.bbs.topics.detail.TopicsDetailActivityV2;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 自动轮播的图片
 * 
 */
public class TopicsSlideView extends FrameLayout implements AppManager.MessageCallback{
    private static final String TAG = "TopicsSlideView";

    /**
     * Delay in milliseconds between automatic page changes, as passed to postDelayed.
     */
    private static final long SWITCH_INTERVAL = 4000;

    /**
     * Message code sent by autoSwitchTask and the only one handleMessage acts on.
     */
    private static final int MSG_SWITCH = 100;

    /**
     * Decides whether setData ends by starting the timer; false only after a setData with a single
     * card.
     */
    private boolean autoPlay = true;

    /**
     * Set by enableBigImage; makes setData bind each card's big image URL and routes taps through
     * the card-type switch instead of always opening the topic detail.
     */
    private boolean useBigImage;

    public static final int TYPE_AUTO = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIFTH = 5;
    public static final int TYPE_SIXTH = 6;
    public static final int TYPE_SEVENTH = 7;
    public static final int TYPE_EIGHTH= 8;
    public static final int TYPE_NINTH= 9;

    private int style;

    /**
     * Page the carousel is on or is about to move to; written by the timer task and by
     * onPageSelected, read by handleMessage and reportShow.
     */
    private int currentIndex = 0;

    private ViewGroup rootView;

    private ViewPager viewPager = null;

    private LinearLayout dotLayout;

    /**
     * One view per card in card order; the adapter receives a copy of these references, and click
     * tracking uses each view's bound position.
     */
    private ArrayList<ItemCustomImageView> imageViews = new ArrayList<ItemCustomImageView>();

    /**
     * Indicator dots, parallel to imageViews by index; kept in the list even when a single card
     * hides the dot layout.
     */
    private ArrayList<View> dotViews = new ArrayList<View>();

    /**
     * Holds the very list passed to setData, not a copy.
     */
    private ArrayList<CardsDetailBean> cards = null;

    private ImagePagerAdapter pagerAdapter;

    private final Context context;

    public static final int TYPE_ROTATION = 1;

    public static final int TYPE_DETAIL = 2;

    @Override
    public void preMessage(Message msg) {

    }

      /**
       * Runs for each MSG_SWITCH: moves the pager to the already advanced currentIndex and re-arms
       * the timer, so switching repeats every interval. With an empty adapter the check is 1 <= 0
       * and fails, which ends the loop; with three pages and currentIndex 2 it is 3 <= 3 and
       * passes.
       */
      @Override
      public void handleMessage(Message msg) {
          switch (msg.what) {
          case MSG_SWITCH:
              if (currentIndex + 1 <= viewPager.getAdapter().getCount()) {
                  viewPager.setCurrentItem(currentIndex);
                  startAutoSwitch();
              }
              break;

          default:
              break;
          }
      }

    public TopicsSlideView(Context context) {
        this(context, null);
    }

    public TopicsSlideView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public TopicsSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflates the slideshow layout into this view using AppManager's current context rather than
     * the constructor's, then finds the pager and dot row; cards starts empty so release works
     * before any setData.
     */
    private void initView() {

        cards = new ArrayList<CardsDetailBean>();

        rootView = (ViewGroup) LayoutInflater.from(AppManager.getInstance().getCurrentContext()).inflate(
                R.layout.topics_layout_slideshow, this, true);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // Installs a custom scroller so smooth page changes run with a duration of 600.
        setScrollDuration(viewPager, 600);

        dotLayout = (LinearLayout) rootView.findViewById(R.id.dotLayout);

    }

    /**
     * Removing before posting keeps at most one pending autoSwitchTask, so repeated calls from
     * setData, handleMessage and the page listener restart the wait instead of stacking timers.
     */
    private void startAutoSwitch() {
        AppManager.getInstance().getHandler().removeCallbacks(autoSwitchTask);
        AppManager.getInstance().getHandler().postDelayed(autoSwitchTask, SWITCH_INTERVAL);
    }

    private void stopAutoSwitch() {
        AppManager.getInstance().getHandler().removeCallbacks(autoSwitchTask);
    }

    /**
     * Advances currentIndex with wrap-around, e.g. three images and index 2 give (2+1)%3 = 0, the
     * first page; with no images the index stays put. The page itself is changed later in
     * handleMessage, not here.
     */
    private Runnable autoSwitchTask = new Runnable() {

        @Override
        public void run() {
            synchronized (viewPager) {
                if (imageViews.size() != 0) {
                    currentIndex = (currentIndex + 1) % imageViews.size();
                }
                Message msg = new Message();
                msg.what = MSG_SWITCH;
                AppManager.getInstance().sendMessage(msg, TopicsSlideView.this);
            }
        }
    };

    /**
     * Stops the timer, detaches each image drawable's callback so it no longer refers to its view,
     * and empties the lists. cards is the caller's list from setData, so clearing it empties that
     * list for the caller too; the adapter's own copy of the views is left as is.
     */
    public void release() {
        AppManager.getInstance().getHandler().removeCallbacks(autoSwitchTask);
        for (int i = 0; i < imageViews.size(); i++) {
            Drawable dr = imageViews.get(i).getDrawable();
            if (dr != null)
                dr.setCallback(null);
        }
        imageViews.clear();
        cards.clear();
    }

    /**
     * Page view that remembers its image URL and card index; bind must run before loadImage, which
     * instantiateItem calls each time the page is created.
     */
    public class ItemCustomImageView extends ImageDraweeView {

        private String imageUrl;

        private int position;

        public ItemCustomImageView(Context context) {
            this(context, null);
        }

        public ItemCustomImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public void loadImage() {
            // Requests the image at the screen width in pixels, with sign_default as both
            // placeholder and failure image.
            Point p = DensityUtil.getScreenSize();
            AppImageManager.getInstance().displayImage(imageUrl, this, p.x, R.drawable.sign_default,
                    R.drawable.sign_default);
        }

        public void bind(String url, int position) {
            this.position = position;
            this.imageUrl = url;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Serves the prebuilt image views as pages; each page object is the view itself.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<ItemCustomImageView> items = null;

        ImagePagerAdapter() {
            items = new ArrayList<ItemCustomImageView>();
        }

        /**
         * Copies the references into the adapter's own list, so later clearing of imageViews does
         * not empty the pager, then tells the pager to re-read the count.
         */
        public void setItems(ArrayList<ItemCustomImageView> items) {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Skips removal when the list is empty or position equals the size, indices items.get
            // would reject; other positions remove that page view from the container.
            if ((items.size() == 0 && position >= 0) || position == items.size()) {
                return;
            }
            ItemCustomImageView imageView = items.get(position);
            container.removeView(imageView);
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Loads the image each time the page is created, so a page destroyed beyond the
            // offscreen limit reloads when it comes back.
            ItemCustomImageView imageView = items.get(position);
            imageView.loadImage();
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity match works because instantiateItem returns the page view itself.
            return view == object;
        }
    }

    /**
     * Keeps currentIndex and the dots in step with the pager and pauses the timer during a user
     * drag; each setData installs a new instance, so both flags start false.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        boolean isSettling = false;
        boolean pendingResume = false;

        @Override
        public void onPageSelected(int position) {
            // Copying the position lets the timer continue from the page the user chose.
            currentIndex = position;
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == position) {
                    dotViews.get(position).setBackgroundResource(R.drawable.dot_guide_p);
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.dot_guide_n);
                }
            }
            Logger.info(TAG, "轮播卡片指示器是否显示：" + dotLayout.isShown() + " currentIemt:"
                    + currentIndex);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
            case ViewPager.SCROLL_STATE_IDLE:
                // At IDLE on the last page or on page 0, with no SETTLING state since the last
                // drag, the pager jumps without animation to the other end. isSettling is cleared
                // only by a new drag, so an idle reached after settling leaves the page alone.
                if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1
                        && !isSettling) {
                    viewPager.setCurrentItem(0, false);
                } else if (viewPager.getCurrentItem() == 0 && !isSettling) {
                    viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, false);
                }
                // A drag paused the timer; restart it once, now that the pager is idle.
                if (pendingResume) {
                    startAutoSwitch();
                    pendingResume = false;
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Starting a drag clears the settle flag, marks the timer for resume at the next
                // IDLE and cancels the pending switch so the timer does not move the page under
                // the finger.
                isSettling = false;
                pendingResume = true;
                if (pendingResume) {
                    AppManager.getInstance().getHandler().removeCallbacks(autoSwitchTask);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isSettling = true;
                break;
            }

        }

    }

    /**
     * Sends the 1-based index of the current page, e.g. currentIndex 0 reports 1.
     */
    public void reportShow(){
         EventTracker.trackEventWithValue("c_hg_rotationmap_show", ""+(currentIndex+1));
         Logger.debug("dana1","reportShowLoopImage:"+(currentIndex+1));
    }

    /**
     * Must be called before setData to change which URL is bound; taps read the flag at the moment
     * they happen.
     */
    public void enableBigImage() {
        this.useBigImage = true;
    }

    /**
     * Rebuilds the carousel from cards, which must not be null. It stops the timer, clears old
     * views and dots, and installs a fresh adapter. Each call replaces the pager's page change
     * listener.
     */
    public synchronized TopicsSlideView setData(ArrayList<CardsDetailBean> cards, int style) {
        this.style = style;
        stopAutoSwitch();
        currentIndex = 0;
        autoPlay = true;
        dotLayout.setVisibility(View.VISIBLE);
        dotLayout.removeAllViews();
        imageViews.clear();
        dotViews.clear();
        // Removes page views left from the previous adapter before the new one is installed.
        viewPager.removeAllViews();
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so their images are not reloaded
        // on each step.
        viewPager.setOffscreenPageLimit(2);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener());

        viewPager.setCurrentItem(0);
        viewPager.setFocusable(true);

        this.cards = cards;
        for (int i = 0; i < this.cards.size(); i++) {

            final CardsDetailBean card = this.cards.get(i);
            // Without big images the first entry of the card's image list is used, so that list
            // must hold at least one URL.
            ArrayList<String> picsUrl = card.getTypeImagesList();
            final ItemCustomImageView imageView = new ItemCustomImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (!useBigImage) {
                imageView.bind(picsUrl.get(0), i);
            } else {
                imageView.bind(card.getBigImgUrl(), i);
            }
            imageView.setBackgroundResource(R.drawable.sign_default);
            imageViews.add(imageView);

            ImageView dotView = new ImageView(context);

            // Dots are 5 dp square; the margins are plain pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 5.0f),
                    DensityUtils.dip2px(context, 5.0f));
            params.leftMargin = 4;
            params.rightMargin = 4;
            // Only the first dot starts highlighted, matching currentIndex 0.
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_guide_p);
            } else {
                dotView.setBackgroundResource(R.drawable.dot_guide_n);
            }

            dotLayout.addView(dotView, params);
            dotViews.add(dotView);

            // A single card gets no indicator and no auto play. Each setData call turns autoPlay
            // and the indicator back on before this check.
            if (this.cards.size() == 1) {
                dotLayout.removeAllViews();
                dotLayout.setVisibility(View.GONE);
                autoPlay = false;
            }

            // The listener captures this card and this view, so the position used in tracking is
            // fixed when the carousel is built.
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (card != null) {
                        if (useBigImage) {
                            // 大图
                            AppManager.getInstance().getCurrentContext();
                            // Card types 2, 12, 6, 8 and 9 open a screen; type 4 and any other
                            // type open nothing but still send the tracking below.
                            switch (card.getCardType()) {
                                case 2:
                                    TopicsDetailActivityV2.start(TopicsSlideView.this.context, card.getId());
                                    break;
                                case 4:
                                    break;
                                case 12:
                                    ActivityLauncher.launch(getContext(),"A_Activity",card.getVideoSDUrl(),null);
                                    break;
                                case 6:
                                    // 跳转网页处理
                                    Logger.debug(TAG, "to news detail from news child url:"
                                            + card.getVideoSDUrl());
                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                    intent.putExtra("webUrl", card.getVideoSDUrl());
                                    // The new-task flag lets startActivity work even when the
                                    // view's context is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getContext().startActivity(intent);
                                    break;
                                case 8:
                                    DensityUtil.openDetail(TopicsSlideView.this.context, card.getVideoSDUrl(), 6);
                                    break;
                                case 9:
                                    DensityUtil.openDetail(TopicsSlideView.this.context, card.getVideoSDUrl(), 7);
                                    break;
                            }
                            // style is the value given to setData; only style 1 sends the rotation
                            // click event with a 1-based position.
                            if (style == 1) {
                                EventTracker.trackEventWithValue("c_hg_rotationmap_click", ""+(imageView.getPosition()+1));
                            }
                            // More than five cards send one shared event; otherwise the event name
                            // carries the position, e.g. the third card sends
                            // c_community_carrousel_3.
                            if (TopicsSlideView.this.cards.size() > 5) {
                                EventTracker.trackEvent("c_community_carrousel_all");
                            } else {
                                EventTracker.trackEvent("c_community_carrousel_" + (imageView.getPosition() + 1));
                            }
                        } else {
                            // Outside big-image mode every tap opens the topic detail for the card
                            // id.
                            TopicsDetailActivityV2.start(TopicsSlideView.this.context, card.getId());
                        }
                    }
                }
            });
        }
        // Pages are handed over only after all views exist, and the timer starts last so its first
        // switch sees the filled adapter.
        pagerAdapter.setItems(imageViews);
        if (autoPlay)
            startAutoSwitch();
        return this;
    }


    /**
     * 设置滚动的持续时间
     */
    private void setScrollDuration(final ViewPager viewPager, int duration) {
        // Looks up the ViewPager field named j by reflection and stores a ViewPagerScroller with a
        // decelerating curve in it; the duration is set on that same scroller object after it is
        // installed. If the field is absent or cannot be written, the stack trace is printed and
        // the pager keeps its own scroller.
        try {
            // ViewPager 内部的 Scroller 成员变量
            Field declaredField = ViewPager.class.getDeclaredField("j");
            // 设置可以访问和修改私有 成员变量（将其中的修饰符由private--》public default）
            declaredField.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(),
                    new DecelerateInterpolator());
            // 给viewpager设置自定义的Scroller类
            declaredField.set(viewPager, scroller);
            scroller.setScrollDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
