/*
 * Shows a swiping banner of mall ads inside a FrameLayout: setData builds dot indicators, a new
 * SlideAdapter and a page listener from a list of MallAdBean, then starts a timed auto-advance.
 * The auto-advance is a chain: autoScrollRunnable is posted to the shared ActivityStack handler,
 * stores the next page in currentItem and sends a message to this view, whose handleMessage moves
 * the pager and posts the runnable again. PageChangeListener keeps the dots in step with the
 * selected page and pauses the chain while the user drags. Tapping a page opens the ad's redirect
 * URL, with user parameters added when remote config asks for them, and reports the click.
 * onDestroy removes the pending runnable and drops the listener and lists.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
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
import com.fenvatia.scale.app.youzan.YouzanManager;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.utils.common.WebUtils;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.sensors.SensorsHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EncryptUtils;
import com.fenvatia.utils.common.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppInfoUtils;
import logging.Logger;
import unnamed.ConfigManager;

/**
 * 首页卡片首页轮播图
 */
public class MallSlideView extends FrameLayout implements ActivityStack.HandlerCallback {

    // logfilter
    private static final String TAG = "TopicsSlideView";

    // 自动滚动的消息
    private static final int AUTO_SCROLL_MSG = 100;
    // 自动滚动的时间间隔ms
    private static final long AUTO_SCROLL_DELAY = 4000;

    /**
     * Kept for building slide and dot views and for reading the device id that goes into URL
     * parameters.
     */
    private final Context context;
    // 是否自动轮播
    private boolean autoScroll = true;
    // 当前的页码
    private int currentItem = 0;
    /**
     * Holds one dot per ad; it is emptied and hidden when there is exactly one ad.
     */
    private LinearLayout dotLayout;
    private ViewPager viewPager = null;
    private SlideAdapter adapter;
    // 轮播图的卡片们
    private final ArrayList<ItemCustomImageView> slideViews = new ArrayList<ItemCustomImageView>();
    // 轮播图的点点
    private final ArrayList<View> dotViews = new ArrayList<View>();
    /**
     * After setData this is the caller's own list, not a copy, so clearing it in onDestroy also
     * empties the list the caller passed in.
     */
    private List<MallAdBean> adBeans = null;
    // 根布局
    private ViewGroup rootView;
    // 是否初始化过数据了
    private boolean initialized;
    /**
     * Told the pager position after each automatic advance, not after manual swipes.
     */
    private OnNextListener listener;
    private PageChangeListener pageListener;
    /**
     * Created anew on every setData, and trackClick uses it, so clicks depend on setData having
     * run first.
     */
    private YouzanMode youzanMode;

    /**
     * Rebuilds everything from scratch, so calling it again with new data replaces the old pages,
     * dots and listener state.
     */
    public synchronized MallSlideView setData(List<MallAdBean> data) {
        youzanMode = new YouzanMode();
        // Cancels any pending advance so the old chain does not fire against the pager while it is
        // rebuilt.
        stopAutoScroll();
        dotLayout.removeAllViews();
        dotLayout.setVisibility(VISIBLE);
        autoScroll = true;
        slideViews.clear();
        dotViews.clear();
        viewPager.removeAllViews();
        adapter = new SlideAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        pageListener = new PageChangeListener();
        viewPager.c(pageListener);
        viewPager.setFocusable(true);
        adBeans = data;
        // A null bean still gets a dot but no slide view, so slideViews can be shorter than
        // dotViews and adBeans.
        for (int i = 0; i < adBeans.size(); i++) {
            MallAdBean bean = adBeans.get(i);
            ItemCustomImageView view = new ItemCustomImageView(context);
            if (bean != null) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.bind(bean.getImgUrl(), i);
                slideViews.add(view);
            }
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dotParams.leftMargin = DensityUtil.dp2px(context, 3.0F);
            dotParams.rightMargin = DensityUtil.dp2px(context, 3.0F);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.mall_item_dot_selected);
            } else {
                imageView.setBackgroundResource(R.drawable.mall_item_dot_unselected);
            }
            dotLayout.addView(imageView, dotParams);
            dotViews.add(imageView);

            // True only when the list has a single entry, so it runs after that entry's dot was
            // added and removes it again; one ad gives no indicator and no auto-advance.
            if (adBeans.size() == 1) {//如果只有一个就不显示指示器
                dotLayout.removeAllViews();
                dotLayout.setVisibility(GONE);
                autoScroll = false;
            }
        }

        // The cast needs the caller's list to be an ArrayList at runtime. The pager then starts at
        // slideViews.size() * 100: with 3 ads that is 300, and 300 % 3 = 0, so the first ad and
        // the first dot line up.
        adapter.setData((ArrayList<MallAdBean>) adBeans);
        // 从一个较大的位置开始，使轮播可以向两边滑动
        viewPager.setCurrentItem(slideViews.size() * 100);
        // An empty list leaves autoScroll true, so the chain starts; handleMessage then keeps
        // reposting it every 4000 ms until data arrives.
        if (autoScroll) {
            startAutoScroll();
        }
        return this;
    }

    public MallSlideView(Context context) {
        this(context, null);
    }

    public MallSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated before setData can be called.
     */
    public MallSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public interface OnNextListener {
        void onNext(int position);
    }

    /**
     * Removing the runnable first stops further advance messages before the lists are cleared.
     */
    public void onDestroy() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        viewPager.O(pageListener);
        for (int i = 0; i < slideViews.size(); i++) {
            Drawable d = slideViews.get(i).getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
        slideViews.clear();
        adBeans.clear();
        listener = null;
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }

    /**
     * 自动滚动的runnable
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can still fire after the view is built, so the pager is checked before
            // use.
            if (viewPager == null) {
                return;
            }
            synchronized (viewPager) {
                //有卡片时才读取viewPager的当前页
                if (slideViews.size() != 0) {
                    // Reads the pager's position and adds one, e.g. 300 becomes 301; handleMessage
                    // moves the pager to this value.
                    currentItem = viewPager.getCurrentItem() + 1;
                }
                Message msg = new Message();
                msg.what = AUTO_SCROLL_MSG;
                // ActivityStack hands the message back to this view's handleMessage, which runs
                // the scroll.
                ActivityStack.getInstance().sendMessage(msg, MallSlideView.this);
            }
        }
    };

    /**
     * 切换广告的 Adapter
     *
     */
    private class SlideAdapter extends PagerAdapter {

        /**
         * Filled by copying in setData, so clearing the outer list later does not change what the
         * adapter shows.
         */
        private final ArrayList<MallAdBean> adBeans = new ArrayList<MallAdBean>();
        /**
         * The real number of ads, used to fold pager positions back to an index.
         */
        private int count;
        private final VisitorInterceptType interceptType;

        /**
         * Evaluated once per adapter, and setData makes a new adapter, so the check follows the
         * user at each setData.
         */
        SlideAdapter() {
            // 199999999 为游客账号
            if (UserManager.getInstance().getUserId() == 199999999) {
                interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            } else {
                interceptType = VisitorInterceptType.NOT_INTERCEPT;
            }

        }

        public void setData(ArrayList<MallAdBean> data) {
            if (adBeans != null) {
                adBeans.clear();
                adBeans.addAll(data);
            }
            // Set after the copy, so count always equals the number of ads held.
            count = adBeans.size();
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With 0 or 1 ads the real count is returned, so there is no endless paging; with 2 or
            // more the pager gets Integer.MAX_VALUE pages.
            if (adBeans.size() <= 1) {
                return adBeans.size();
            }
            return Integer.MAX_VALUE;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ItemCustomImageView view = new ItemCustomImageView(context);

            // Folds the virtual position back onto an ad: with 3 ads position 301 shows ad 1.
            // count is never zero here, because an empty list gives getCount 0.
            final MallAdBean bean = adBeans.get(position % count);
            if (bean != null) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Binds the pager position, not the ad's index in the list.
                view.bind(bean.getImgUrl(), position);
            }

            // Passes sign_default for both drawable arguments of the image call.
            view.loadImage();
            view.setOnClickListener(new VisitorInterceptor(interceptType) {
                @Override
                public void onValidClick(View v) {
                    if (bean != null) {
                        // The user id is read again at click time; a visitor gets a login
                        // confirmation with a do-nothing action, and the URL is not opened.
                        if (UserManager.getInstance().getUserInfo().getUserId() == 199999999) {
                            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                                @Override
                                public void onValidClick(View v) {
                                }
                            }.intercept(null);
                            return;
                        }
                        String url = bean.getRedirectUrl();
                        url = appendUserParams(url);
                        int type = 0;
                        // getUrlType 1 maps to open type 21, 2 maps to 12, any other value leaves
                        // 0.
                        int urlType = YouzanManager.getUrlType(url);
                        if (urlType == 1) {
                            type = 21;
                        } else if (urlType == 2) {
                            type = 12;
                        }

                        // Opens the URL with user parameters, while the reports below use the
                        // bean's unmodified redirect URL.
                        DensityUtils.openUrl(ActivityStack.getInstance().getCurrentActivity(), url, type);
                        //添加点击数据上报
                        trackClick(bean.getRedirectUrl(), bean.getDesc(), bean.getImgUrl());

                        try {
                            SensorsHelper.getInstance().trackBannerClick(bean.getRedirectUrl());

                            // position is the virtual pager position, so starting at 300 with 3
                            // ads a click on the next page reports "302", not the ad's slot.
                            int index = position + 1;
                            AnalyticsTracker.track("c_home_scalesbanner_click", index + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }


    /**
     * bind only stores the URL and position; nothing is fetched until loadImage is called.
     */
    public class ItemCustomImageView extends ImageDraweeView {

        private int position;
        private String imageUrl;

        public ItemCustomImageView(Context context) {
            this(context, null);
        }

        public ItemCustomImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public int getPosition() {
            return position;
        }

        public void loadImage() {
            // Requests the image at the width from DensityUtils.getWidth().
            AppImageManager.getInstance().displayImageWithOptions(imageUrl, this, DensityUtils.getWidth(), R.drawable.sign_default, R.drawable.sign_default);
        }

        public void bind(String imgUrl, int position) {
            this.imageUrl = imgUrl;
            this.position = position;
        }
    }


    /**
     * 页面切换监听，更新指示点
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        boolean isDragging = false;
        /**
         * Set when the user starts dragging so that reaching idle resumes auto-advance exactly
         * once.
         */
        boolean pendingResume = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_SETTLING:
                    isDragging = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isDragging = false;
                    pendingResume = true;
                    // Cancels the pending advance while a finger is down so the banner does not
                    // jump mid-drag.
                    ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    if (pendingResume) {
                        startAutoScroll();
                        pendingResume = false;
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            if (adBeans == null || adBeans.size() == 0) {
                return;
            }
            // Maps the virtual position onto a dot, e.g. 301 with 3 ads selects dot 1. currentItem
            // then holds this slot index until the runnable replaces it with the pager position
            // plus one.
            pos = pos % adBeans.size();
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == pos) {
                    dotViews.get(i).setBackgroundResource(R.drawable.mall_item_dot_selected);
                    currentItem = pos;
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.mall_item_dot_unselected);
                }
            }
            Logger.info(TAG, "轮播卡片指示器是否显示：" + dotLayout.isShown() + " currentIemt:" + currentItem);
        }

    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Gives onPageSelected and onDestroy a non-null list before setData runs.
        adBeans = new ArrayList<MallAdBean>();
        // The inflater comes from the current activity, not from the context passed to the
        // constructor.
        LayoutInflater inflater = LayoutInflater.from(ActivityStack.getInstance().getCurrentActivity());
        rootView = (ViewGroup) inflater.inflate(R.layout.main_mall_layout_slideshow, this, true);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // Makes each page change take 600 ms.
        setScrollerDuration(viewPager, 600);
        dotLayout = (LinearLayout) rootView.findViewById(R.id.dotLayout);
    }


    /**
     * If the field is missing or not accessible, the exception is printed and the pager keeps its
     * own scrolling speed.
     */
    private void setScrollerDuration(ViewPager viewPager, int duration) {
        try {
            // 通过反射替换ViewPager的滚动器以设置切换时长
            Field field = ViewPager.class.getDeclaredField("j");
            field.setAccessible(true);

            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext()
                    , new DecelerateInterpolator());
            field.set(viewPager, scroller);
            // The duration is set after the scroller is placed into the pager.
            scroller.setDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        // Removing before posting means repeated calls never leave two runnables queued; each call
        // restarts the 4000 ms wait.
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void handleMessage(Message msg) {
        // An empty or missing adapter posts the runnable again instead of scrolling, which keeps
        // the chain alive until pages exist.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            startAutoScroll();
            return;
        }
        switch (msg.what) {
            case AUTO_SCROLL_MSG:

                // The pager is moved and the chain re-armed only when the check passes; when it
                // fails nothing is posted, so auto-advance stops until startAutoScroll is called
                // again.
                if (currentItem + 1 <= viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(currentItem);
                    if (listener != null) {
                        listener.onNext(currentItem);
                    }
                    startAutoScroll();
                }
                break;
        }
    }

    @Override
    public void preMessage(Message msg) {

    }

    private void trackClick(String url, String title, String imgUrl) {
        // The report is not awaited; every callback is empty, so results and errors are ignored.
        youzanMode.clickCollect(url, title, imgUrl).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object object) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private String appendUserParams(String url) {
        // Parameters are added only when config mall_comment equals "1" and the URL contains one
        // of the comma-separated substrings in mall_regex. Matching is a plain contains check, and
        // the first match ends the loop.
        if ("1".equals(ConfigManager.Companion.getInstance().getValue("mall_comment"))) {
            String mall_regex = ConfigManager.Companion.getInstance().getValue("mall_regex");
            if (StringUtils.isNotEmpty(mall_regex)) {
                String[] keys = mall_regex.split(",");
                if (keys != null) {
                    for (String key : keys) {
                        if (url.contains(key)) {
                            int userId = YouzanManager.getInstance().getUserInfo().getUserId();
                            // "?" is added only when the URL has none, so "a/b" becomes
                            // "a/b?&userId=…".
                            if (!url.contains("?")) {
                                url += "?";
                            }
                            // Seconds, and the same value is used both as the time parameter and
                            // inside the token.
                            long time = System.currentTimeMillis() / 1000;
                            url += "&userId=" + userId + "&token=" + generateToken(userId, time) + "&time=" + time + "&deviceNo=" + WebUtils.getUUID(context);
                            break;
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * MD5 of the user id, device UUID, seconds and app channel joined in that order; on an
     * exception the method returns null.
     */
    private String generateToken(int userId, long seconds) {
        String token = null;
        try {
            String deviceNo = WebUtils.getUUID(context);
            String time = seconds + "";
            String key = AppInfoUtils.getChannel(context);
            String sb = userId + deviceNo + time + key;
            String md5 = EncryptUtils.md5(sb);
            token = md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }
}
