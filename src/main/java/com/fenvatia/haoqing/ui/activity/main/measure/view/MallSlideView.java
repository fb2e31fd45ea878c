/*
 * Shows mall ads as an endlessly swipeable carousel with indicator dots, timed auto-advance, click
 * routing and tracking. bindAds builds the dots, a fresh MallPagerAdapter and PageChangeListener,
 * moves to a middle pager item and starts the timer. The adapter reports Integer.MAX_VALUE pages
 * and maps each pager position onto the ad list with a modulo. Auto-advance is a loop:
 * autoScrollRunnable is posted to the ActivityStack handler and sends MSG_SCROLL back to this
 * view, then handleMessage moves the pager and posts the runnable again. currentPosition is shared
 * by the runnable, handleMessage and the page listener, and release cancels the timer and clears
 * the lists.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.db.preferences.mall.MallPreferences;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;
import com.fenvatia.scale.R;

import analytics2.SensorsTracker;
import app.image.AppImageManager;
import app.logging.FileLogger;
import app.mall.MallManager;
import analytics.PointTracker;
import app.util2.ClickInterceptListener;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;

import display.DensityUtil;

import security.SecretProvider;

import task.TaskExecutor;

import app.date.DigestUtil;
import app.date.StringUtil;

import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;
import app.util7.DisplayUtils;

/**
 * Implements TaskExecutor.MessageCallback so the MSG_SCROLL messages sent through ActivityStack
 * come back to handleMessage on this view.
 */
public class MallSlideView extends FrameLayout implements TaskExecutor.MessageCallback {


    public static final String TAG = "TopicsSlideView";

    /**
     * Message code sent by autoScrollRunnable; handleMessage only moves the pager for this code.
     */
    public static final int MSG_SCROLL = 100;
    /**
     * Wait before each auto step, and between the end of a user drag and the next step.
     */
    public static final long AUTO_SCROLL_DELAY_MS = 4000;

    public NoScrollViewPager viewPager = null;
    /**
     * 轮播banner的数据
     */
    public List<MallAdBean> adBeans;
    /**
     * 轮播banner的指示点
     */
    public final ArrayList<View> dotViews = new ArrayList<>();
    /**
     * Filled by bindAds with one view per non-null ad; the pager shows separate views built in
     * instantiateItem, so this list serves the empty check in autoScrollRunnable, the start item
     * in bindAds and cleanup in release.
     */
    public final ArrayList<ItemCustomImageView> imageViews = new ArrayList<>();
    public LinearLayout dotLayout;
    /**
     * inflate with attachToRoot true returns the root, so this ends up referring to this view
     * itself.
     */
    public ViewGroup rootView;
    public final Context context;
    /**
     * onPageSelected sets it to an index inside the ad list, autoScrollRunnable to the next raw
     * pager item; handleMessage passes it to setCurrentItem.
     */
    public int currentPosition = 0;
    /**
     * Reset to true by every bindAds and cleared only when exactly one ad is bound.
     */
    public boolean autoPlay = true;

    public MallPagerAdapter adapter;

    /**
     * Created by bindAds; reportClick uses it, so clicks work only after a bind.
     */
    public YouzanMode youzanMode;

    public MallSlideView(@NonNull Context context) {
        this(context, null);
    }

    public MallSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout, pager and dot container exist before any bindAds
     * call.
     */
    public MallSlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) return;
            synchronized (viewPager) {
                // With three ads on item 300 this gives 301, which handleMessage then selects;
                // with no image views the value is left as it was but the message is still sent.
                if (imageViews.size() != 0) {
                    currentPosition = viewPager.getCurrentItem() + 1;
                }
                Message message = new Message();
                message.what = MSG_SCROLL;
                // The page change goes through the message so that handleMessage does it and
                // reschedules the next step.
                ActivityStack.getInstance().sendMessage(message, MallSlideView.this);
            }
        }
    };

    private void initViews() {
        adBeans = new ArrayList<>();
        // Inflates with the context from ActivityStack, not the constructor context, and attaches
        // the layout to this view.
        rootView = (ViewGroup) LayoutInflater.from(ActivityStack.getInstance().getCurrentContext())
                .inflate(R.layout.main_mall_layout_slideshow, MallSlideView.this, true);
        viewPager = rootView.findViewById(R.id.viewPager);
        // Each page change, swiped or automatic, animates over 600 ms.
        setPagerScrollDuration(viewPager, 600);
        dotLayout = rootView.findViewById(R.id.dotLayout);
    }

    /**
     * 反射来修改ViewPager的切换速度
     */
    private void setPagerScrollDuration(ViewPager viewPager, int duration) {
        // Puts a FixedSpeedScroller with a DecelerateInterpolator into the private ViewPager field
        // named k, then sets its duration; if the field is missing or cannot be set, the stack
        // trace is printed and the pager is left as it was.
        try {
            // ViewPager切换速度的类为Scroller
            Field mField = ViewPager.class.getDeclaredField("k");
            mField.setAccessible(true);
            // 初始化
            FixedSpeedScroller mScroller = new FixedSpeedScroller(
                    viewPager.getContext(), new DecelerateInterpolator());
            // 设置Scroller
            mField.set(viewPager, mScroller);
            // 设置速度
            mScroller.setScrollDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewPager适配器
     */
    public class MallPagerAdapter extends PagerAdapter {

        /**
         * 轮播的数据
         */
        public final ArrayList<MallAdBean> adBeans;
        /**
         * Fixed when the adapter is built; bindAds builds a new adapter each time, so the user
         * check is redone per bind.
         */
        public final VisitorInterceptType interceptType;
        /**
         * Real number of ads, set in setData; while it is 0, instantiateItem adds blank views with
         * no click handling.
         */
        public int count;

        public MallPagerAdapter() {
            adBeans = new ArrayList<>();
            // A stored ID equal to the visitor ID makes every banner click go through the
            // login-confirm interception.
            long userId = UserInfoUtil.getInstance().getStoredUId();
            //游客用户ID
            if (userId == 199999999) {
                interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            } else {
                interceptType = VisitorInterceptType.NOT_INTERCEPT;
            }
        }


        /**
         * bindAds starts at imageViews.size() * 100, so there are many pages on both sides of the
         * start.
         */
        @Override
        public int getCount() {
            //设置成最大，使用户看不到边界
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is made for each position rather than reusing imageViews.
            ItemCustomImageView itemCustomImageView = new ItemCustomImageView(MallSlideView.this.getContext());

            if (count > 0) {
                // Example: with three ads, position 301 gives index 301 % 3 = 1.
                MallAdBean bean = adBeans.get(position % count);
                if (null != bean) {
                    itemCustomImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    itemCustomImageView.bind(bean.getImgUrl(), position);
                }

                itemCustomImageView.loadImage();

                itemCustomImageView.setOnClickListener(new ClickInterceptListener(interceptType) {
                    @Override
                    public void onValidClick(View v) {
                        if (bean != null) {
                            // The user ID is read again at click time: a visitor gets a one-off
                            // LOGIN_CONFIRM_INTERCEPT listener fired with a null view and an empty
                            // onValidClick, and routing and tracking are skipped.
                            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                                //游客拦截
                                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                                    @Override
                                    public void onValidClick(View v) {

                                    }
                                }.onClick(null);
                                return;
                            }
                            // Routes first, then records the point click only when needReportStat
                            // is 1, then reports the click through youzanMode.
                            SchemeRouter.handleSchemeUrl(bean.getRedirectUrl());
                            if (bean.getNeedReportStat() == 1) {
                                // 埋点
                                PointTracker.getInstance().uploadClick(2, bean.getId());
                            }

                            reportClick(bean.getRedirectUrl(), bean.getDesc(), bean.getImgUrl());

                            // A failure here is caught, so it cannot undo or interrupt the routing
                            // already done.
                            try {
                                SensorsTracker.getInstance().trackStoreBannerClick(bean.getRedirectUrl());// BANNERClick
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
            //添加图层到ViewPager
            container.addView(itemCustomImageView);
            return itemCustomImageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //删除图层
            container.removeView((View) object);
        }

        /**
         * Copies the entries into the adapter's own list, so release clearing the view's adBeans
         * does not change what the pager maps to; count must be updated before
         * notifyDataSetChanged.
         */
        public void setData(ArrayList<MallAdBean> adBeans) {
            if (this.adBeans != null) {
                this.adBeans.clear();
                this.adBeans.addAll(adBeans);
            }
            this.count = this.adBeans.size();
            notifyDataSetChanged();
        }
    }

    /**
     * 播放的回调监听
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        public boolean settling = false;
        /**
         * Set by a drag so that the next IDLE state restarts the timer.
         */
        public boolean resumePending = false;


        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                //静止
                case ViewPager.SCROLL_STATE_IDLE:
                    if (resumePending) {
                        startAutoScroll();
                        resumePending = false;
                    }
                    break;
                //拖动
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // A drag cancels the pending auto step, so the carousel does not jump while
                    // the user holds it.
                    settling = false;
                    resumePending = true;
                    ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
                    break;
                //滑翔
                case ViewPager.SCROLL_STATE_SETTLING:
                    settling = true;
                    break;
            }
        }
        //页面滑动时回调
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        // 页面滑动完成后回调
        @Override
        public void onPageSelected(int position) {

            // Reads the view's adBeans, the list passed to bindAds, not the adapter's copy.
            if (adBeans == null || adBeans.size() == 0) {
                return;
            }
            // Example: position 302 with three ads lights dot 2 and sets currentPosition to 2.
            int imagePosition = position % adBeans.size();

            for (int i = 0; i < dotViews.size(); i++) {
                if (i == imagePosition) {
                    dotViews.get(i).setBackgroundResource(R.drawable.mall_item_dot_selected);
                    currentPosition = imagePosition;
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.mall_item_dot_unselected);
                }
            }

            // Records an exposure for the newly shown ad when its needReportStat is 1.
            if (currentPosition >= 0 && currentPosition < adBeans.size()) {
                MallAdBean bean = adBeans.get(currentPosition);
                if (bean != null) {
                    if (bean.getNeedReportStat() == 1) {
                        // 埋点
                        PointTracker.getInstance().addExposure(2, bean.getId());
                    }
                }
            }
            // Logs whether the dot row is on screen together with the selected index.
            FileLogger.info(TAG, "轮播卡片指示器是否显示：" + dotLayout.isShown() + " currentIemt:" + currentPosition);
        }
    }

    @Override
    public void preMessage(Message msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        // Before an adapter is set the timer is just posted again; once set, the count is
        // Integer.MAX_VALUE and never 0.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            startAutoScroll();
            return;
        }

        if (msg.what == MSG_SCROLL) {
            //当大于最大值
            if (currentPosition + 1 > viewPager.getAdapter().getCount()) {
                return;
            }
            //切换到下一页
            viewPager.setCurrentItem(currentPosition);
            // The listener gets the raw pager item, and only for automatic steps, not for user
            // swipes.
            if (this.onNextListener != null) {
                this.onNextListener.onNext2(currentPosition);
            }
            // Posting again closes the auto-advance loop.
            startAutoScroll();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        //移除轮播线程
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        viewPager.removeOnPageChangeListener(pageListener);
        //移除 ViewPager 上的 item 图层
        for (int i = 0; i < imageViews.size(); i++) {
            // Detaches each drawable's callback from the image views built by bindAds.
            Drawable drawable = imageViews.get(i).getDrawable();
            if (drawable != null)
                drawable.setCallback(null);
        }
        imageViews.clear();
        // This is the same list object passed to bindAds, so the caller's list is emptied too; the
        // adapter keeps its own copy.
        adBeans.clear();
        this.onNextListener = null;
    }

    /**
     * Replaced on each bindAds after the old one is removed, so the pager holds one listener from
     * this view.
     */
    public PageChangeListener pageListener;

    public final void reportClick(String url, String title, String img) {
        // Fire-and-forget: the empty observer ignores the result and any error.
        youzanMode.clickCollect(url, title, img).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object response) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 鉴权
     *
     * @param url
     */
    public final String appendAuthParams(String url) {

        // Tokens are appended only when the "mall_comment" preference is "1"; "mall_regex" holds
        // comma-separated keys that are matched by plain substring test, not as patterns.
        String GET_MALL_TRAN_TAG = MallPreferences.Companion.getInstance().resolve("mall_comment");

        if ("1".equals(GET_MALL_TRAN_TAG)) {
            String GET_MALL_KEY = MallPreferences.Companion.getInstance().resolve("mall_regex");
            if (StringUtil.hasValue(GET_MALL_KEY)) {
                String[] strings = GET_MALL_KEY.split(",");
                if (strings != null) {
                    for (String key : strings) {
                        if (url.contains(key)) {
                            // The user ID comes from MallManager's mall user, not from
                            // UserInfoUtil. Example: key "shop" and URL "shop/item" give
                            // "shop/item?&userId=7&token=...&time=...&deviceNo=...".
                            int userId = MallManager.getInstance().getMallUserInfo().getUserId();
                            // A url without '?' gets one, so the list starts as "?&userId=...";
                            // the set is appended once, for the first matching key.
                            if (!url.contains("?")) {
                                url = url + "?";
                            }
                            // Seconds, and the same value is both hashed into the token and sent
                            // as time, so the two always match.
                            long time = System.currentTimeMillis() / 1000;
                            url = url
                                    + "&userId=" + userId + "&token=" + generateToken(userId, time)
                                    + "&time=" + time + "&deviceNo=" + WebJsBridge.getUUID(getContext());
                            break;
                        }

                    }
                }
            }
        }

        return url;
    }

    /**
     * Returns null if any step throws; the string concatenation in appendAuthParams then writes
     * "null" as the token.
     */
    private String generateToken(int id, long time) {
        String token = null;

        try {
            String deviceNo = WebJsBridge.getUUID(getContext());
            String timestamp = time + "";
            String secret = SecretProvider.getAppSecret(context);
            // Concatenation order is ID, device number, seconds, secret; e.g. ID 7 and time 1000
            // hash "7" + deviceNo + "1000" + secret.
            String tmpStr = id + deviceNo + timestamp + secret;
            token = DigestUtil.stringMd5(tmpStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Precondition: the list must not be null and must really be an ArrayList, because setData
     * gets it through a cast. Each call restarts from scratch: timer stopped, dots and views
     * cleared, new adapter and listener.
     */
    public synchronized MallSlideView bindAds(List<MallAdBean> adBeans) {

        youzanMode = new YouzanMode();

        //停止自动播放
        stopAutoScroll();
        //移除底标布局内所有view
        dotLayout.removeAllViews();
        dotLayout.setVisibility(VISIBLE);
        autoPlay = true;
        //清除底部view list
        imageViews.clear();
        dotViews.clear();
        // Drops the old page views before the new adapter is set.
        viewPager.removeAllViews();

        adapter = new MallPagerAdapter();
        viewPager.setAdapter(adapter);

        // ViewPager raises limits below 1 to 1, so one page on each side is still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setFocusable(true);

        this.adBeans = adBeans;

        for (int i = 0; i < this.adBeans.size(); i++) {

            MallAdBean bean = this.adBeans.get(i);
            // Only non-null ads get an image view, but every entry, null or not, gets a dot.
            ItemCustomImageView avatarView = new ItemCustomImageView(context);

            if (null != bean) {
                avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
                avatarView.bind(bean.getImgUrl(), i);
                imageViews.add(avatarView);
            }

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3 dp on each side puts 6 dp between neighbouring dots.
            params.leftMargin = DensityUtil.dip2px(3.0F);
            params.rightMargin = DensityUtil.dip2px(3.0F);

            if (i == 0) {
                //第一个点设置为亮点
                dotView.setBackgroundResource(R.drawable.mall_item_dot_selected);
            } else {
                dotView.setBackgroundResource(R.drawable.mall_item_dot_unselected);
            }
            //将底点加入布局中
            dotLayout.addView(dotView, params);
            //将底点加入list
            dotViews.add(dotView);

            // A single ad shows no dots, does not auto-play and cannot be swiped. The dots and
            // autoPlay are restored at the start of each bindAds.
            if (this.adBeans.size() == 1) {
                dotLayout.removeAllViews();
                dotLayout.setVisibility(GONE);
                autoPlay = false;
                viewPager.setNoScroll(true);
            } else {
                viewPager.setNoScroll(false);
            }
        }

        // The pager then starts at imageViews.size() * 100; e.g. three ads give item 300, and 300
        // % 3 = 0 shows the first ad with the first dot lit.
        adapter.setData((ArrayList<MallAdBean>) this.adBeans);

        //设置默认指向图层的index
        viewPager.setCurrentItem(imageViews.size() * 100);

        // False only for a single ad, so one banner never auto-advances.
        if (isAutoPlay()) {
            //播放轮播
            startAutoScroll();
        }

        return this;
    }


    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending step however often this is called.
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
    }

    public void stopAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
    }

    /**
     * Replaces any earlier listener; release sets it back to null.
     */
    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    /**
     * Page view that stores its image URL and pager position until loadImage draws it.
     */
    public class ItemCustomImageView extends ImageDraweeView {
        public int position;
        public String imageUrl;

        public ItemCustomImageView(Context context) {
            this(context, null);
        }

        public ItemCustomImageView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public int getPosition() {
            return this.position;
        }

        /**
         * Loads the image scaled to the screen width, with sign_default passed for both drawable
         * arguments.
         */
        public void loadImage() {
            AppImageManager.getInstance().displayImageScaled(this.imageUrl, this, DisplayUtils
                    .getScreenWidth(), R.drawable.sign_default, R.drawable.sign_default);
        }

        /**
         * Only stores the values; nothing is shown until loadImage is called.
         */
        public void bind(String url, int position) {
            this.imageUrl = url;
            this.position = position;
        }
    }

    public OnNextListener onNextListener;

    /**
     * Called by handleMessage after each automatic step with the pager item it moved to.
     */
    public interface OnNextListener {
        void onNext2(int position);
    }

    public boolean initialized;

}
