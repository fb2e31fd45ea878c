/*
 * Shows the user's habit cards as a paged carousel, with a row of dots marking the current page
 * and an add-habit entry when the list is empty. setHabitList splits the cards into pages and
 * rebuilds the dots. It then hands the pages to a fresh HabitPagerAdapter, whose instantiateItem
 * binds up to two cards per page into a cached item view. Tapping a card sends a punch or cancel
 * request through HealthModel. On success the card's status flips, its click handler swaps to the
 * opposite action, and the merged card list is posted on the EventBus. release detaches icon
 * drawable callbacks and empties the item and page lists.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import display.DensityUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.habit.HealthHabitListActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FoodEvents;
import logging.Logger;

public class HabitSlideVIew extends FrameLayout {

    private final static String TAG = HabitSlideVIew.class.getSimpleName();
    /**
     * Inflating with attachToRoot true returns the root passed in, so this ends up referring to
     * this view itself.
     */
    private ViewGroup contentView;
    private ViewPager viewPager = null;
    /**
     * One item view per page, built in setHabitList; release clears drawable callbacks on these as
     * well as on the adapter's cached views.
     */
    private ArrayList<ItemCustomImageView> itemViews = new ArrayList<>();
    /**
     * Index i corresponds to page i; HabitPageChangeListener highlights the dot whose index
     * matches the selected page.
     */
    private ArrayList<View> dotViews = new ArrayList<>();
    private LinearLayout dotLayout;
    private HabitPagerAdapter pagerAdapter;
    private HabitPageChangeListener pageChangeListener;
    private LinearLayout addHabitLayout;

    private HealthModel habitRepository;
    /**
     * Initialised to an empty list so release can clear it even if setHabitList was never called.
     */
    private List<List<HabitCardBean>> pages = null;

    /**
     * Kept for building item views and dots and for launching the habit list screen.
     */
    private final Context context;

    public HabitSlideVIew(@NonNull Context context) {
        this(context, null);
    }

    public HabitSlideVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitSlideVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Created once per view; every punch and cancel request from the adapter goes through this
        // instance.
        habitRepository = new HealthModel();
        initView();
    }

    private void initView() {
        pages = new ArrayList<>();

        // The layout is inflated with the current top activity from ActivityStack rather than the
        // constructor context, and attached to this view.
        contentView = (ViewGroup) LayoutInflater.from(ActivityStack.getInstance().getTopActivity()).inflate(R.layout.main_habit_layout_slide_show, this, true);
        viewPager = contentView.findViewById(R.id.viewPager);
        // Page transitions animate over 600 ms instead of the ViewPager default.
        setScrollDuration(viewPager, 600);
        dotLayout = contentView.findViewById(R.id.dotLayout);
        addHabitLayout = contentView.findViewById(R.id.ll_add_habit);

        // A visitor gets the login prompt instead of the habit list; the click is tracked on both
        // paths.
        addHabitLayout.setOnClickListener(v -> {
            if (interceptVisitor()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            HealthHabitListActivity.to(context, new CustomDate());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 通过反射替换 ViewPager 的滚动器，以设置翻页动画时长
     *
     * @param duration
     */
    private void setScrollDuration(ViewPager viewPager, final int duration) {
        Field mScroller = null;
        try {
            // Looks up ViewPager's declared field named j and replaces its value with the
            // decelerating scroller; if the field is absent, the exception is printed and the
            // default scrolling stays.
            mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            // The duration is set after the scroller is stored, which still takes effect because
            // the field holds this same object.
            scroller.setDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true and shows the login-confirm prompt when the current user's id equals the fixed
     * visitor id; the confirm callback here does nothing.
     */
    private boolean interceptVisitor() {
        // 游客账号
        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onConfirm(View v) {
                }
            }.show(null);
            return true;
        }
        return false;
    }

    private class HabitPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Guards the modulo below against a zero divisor.
            if (pages == null || pages.size() == 0) {
                return;
            }
            Logger.debug("jdoe", "position : " + position);
            // Maps the pager position to a dot index, e.g. with 3 pages position 4 gives dot 1;
            // every other dot is reset to unselected.
            int curSelectPosition = position % pages.size();
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == curSelectPosition) {
                    dotViews.get(i).setBackgroundResource(R.drawable.habit_item_dot_selected);
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.habit_item_dot_unselected);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Detaching the callback stops the icon's drawable from calling back into the image view.
     */
    private void setCallbackNull(ImageDraweeView image) {
        Drawable thumbDraw = image.getDrawable();
        if (null != thumbDraw) {
            thumbDraw.setCallback(null);
        }
    }

    /**
     * Only drawable callbacks and the outer lists are cleared; the dots, adapter and the adapter's
     * own page copy are left as they are until the next setHabitList.
     */
    public void release() {
        viewPager.O(pageChangeListener);
        for (int i = 0; i < itemViews.size(); i++) {
            ItemCustomImageView itemImage = itemViews.get(i);
            setCallbackNull(itemImage.iconFirst);
            setCallbackNull(itemImage.iconSecond);
        }
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.viewCache.size(); i++) {
                ItemCustomImageView cachedView = pagerAdapter.viewCache.valueAt(i);
                setCallbackNull(cachedView.iconFirst);
                setCallbackNull(cachedView.iconSecond);
            }
        }
        itemViews.clear();
        pages.clear();
    }

    /**
     * pageCount changes only through updatePages; viewCache keeps one item view per position so
     * pages are reused rather than re-inflated.
     */
    private class HabitPagerAdapter extends PagerAdapter {
        private int pageCount;
        /**
         * The adapter's own copy of the pages, filled by updatePages; inside the adapter it hides
         * the outer pages field.
         */
        private List<List<HabitCardBean>> pages = new ArrayList<>();
        private SparseArray<ItemCustomImageView> viewCache = new SparseArray<>();

        HabitPagerAdapter() {
        }

        /**
         * Walks every page, replaces any card equal to bean with bean, and flattens the pages in
         * order, e.g. pages [[a,b],[c]] with bean equal to c gives [a,b,bean].
         */
        private List<HabitCardBean> mergeCards(HabitCardBean bean) {
            List<HabitCardBean> allData = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++) {
                List<HabitCardBean> cardBeans = pages.get(i);
                int index = cardBeans.indexOf(bean);
                if (index >= 0 && index < cardBeans.size()) {
                    cardBeans.set(index, bean);
                }
                allData.addAll(cardBeans);
            }
            return allData;
        }

        /**
         * Ignored unless ClickUtils accepts the click for this layout id; the request carries the
         * card's punch type, custom id and CustomDate().toZeoDateUnix().
         */
        private void punchIn(HabitCardBean bean,
                             LottieAnimHelper lottieAnimHelper,
                             ConstraintLayout layout,
                             CardView cardView) {
            if (!ClickUtils.isValidClick(layout.getId())) {
                return;
            }

            habitRepository.punchCard(bean.getPunchType(), bean.getCustomId(), new CustomDate().toZeoDateUnix())
                    .subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardBean>>(HabitSlideVIew.this.getContext()) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(HttpResponse<HabitCardBean> habitCardBeanHttpResponse) {
                            // The response data is only checked for presence; the local bean is
                            // updated instead of being replaced by it.
                            if (habitCardBeanHttpResponse == null || habitCardBeanHttpResponse.getData() == null) {
                                return;
                            }

                            if (layout == null) {
                                return;
                            }
                            // Status 1 is the punched state that bindCard checks when a page is
                            // rebound.
                            bean.setStatus(1);

                            shakeView(cardView);
                            lottieAnimHelper.play();

                            // The next tap on this card cancels the punch.
                            layout.setOnClickListener(v -> {
                                punchOut(bean, lottieAnimHelper, layout, cardView);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            // Other listeners receive the full card list, with this card's new
                            // status, across all pages.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new FoodEvents.CardListChangedEvent(mergeCards(bean)));
                            SensorsTracker.getInstance().trackHabitPunch(bean.getName());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Each call wraps the clock view in a new LottieAnimHelper. When punch type is 21, the
         * first character of the name is shown over the icon, so the name must be non-empty.
         * Otherwise that text is hidden.
         */
        private void bindCard(TextView text, ImageDraweeView iconImage, TextView iconName, CustomLottieView clockImage, ConstraintLayout layout, CardView cardView, HabitCardBean bean) {
            LottieAnimHelper lottieAnimHelper = new LottieAnimHelper(clockImage).setup();
            if (bean.getPunchType() == 21) {
                iconImage.loadUrl(bean.getIcon());
                iconName.setVisibility(View.VISIBLE);
                iconName.setText(bean.getName().substring(0, 1));
            } else {
                iconImage.loadUrl(bean.getIcon());
                iconName.setVisibility(View.GONE);
            }

            layout.setVisibility(VISIBLE);
            text.setText(bean.getName());
            // Status 0 hides the clock and a tap punches in; status 1 plays the clock animation,
            // calls showEnd and a tap cancels. Other statuses get no listener from this call.
            if (bean.getStatus() == 0) {
                clockImage.setVisibility(View.GONE);

                layout.setOnClickListener(v -> {
                    punchIn(bean, lottieAnimHelper, layout, cardView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (bean.getStatus() == 1) {
                lottieAnimHelper.play();
                lottieAnimHelper.showEnd();

                layout.setOnClickListener(v -> {
                    punchOut(bean, lottieAnimHelper, layout, cardView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        /**
         * Swings the card between -10 and 10 degrees around a pivot at half its width and 30% of
         * its height. At 50 ms per run with 3 reversing repeats it makes 4 runs, about 200 ms in
         * all.
         */
        private void shakeView(CardView cardView) {
            //表示从左的位置摆动
            RotateAnimation rotateAnimation = new RotateAnimation(-10f, 10f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.3f);
            //持续时间
            rotateAnimation.setDuration(50L);
            //定义重复次数
            rotateAnimation.setRepeatCount(3);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(rotateAnimation);
            cardView.startAnimation(animationSet);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewCache for the next instantiateItem at this
            // position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * this.pages is created with the adapter, so the copy always happens and pageCount becomes
         * the number of pages copied.
         */
        public void updatePages(List<List<HabitCardBean>> pages) {
            if (this.pages != null) {
                this.pages.clear();
                this.pages.addAll(pages);
            }

            this.pageCount = this.pages.size();

            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
            // notifyDataSetChanged, so all cards are bound again.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemCustomImageView cacheView = viewCache.get(position);
            if (cacheView == null) {
                cacheView = new ItemCustomImageView(context);
                viewCache.put(position, cacheView);
            }

            if (pageCount > 0) {
                // Only the first two cards of a page are bound; a page with one card binds only
                // the first slot.
                List<HabitCardBean> cardBeans = pages.get(position % pageCount);
                if (cardBeans != null) {
                    for (int i = 0; i < cardBeans.size(); i++) {
                        HabitCardBean bean = cardBeans.get(i);
                        if (i == 0) {
                            bindCard(cacheView.textFirst, cacheView.iconFirst, cacheView.iconNameFirst, cacheView.clockFirst, cacheView.layoutFirst, cacheView.cardFirst, bean);
                        } else if (i == 1) {
                            bindCard(cacheView.textSecond, cacheView.iconSecond, cacheView.iconNameSecond, cacheView.clockSecond, cacheView.layoutSecond, cacheView.cardSecond, bean);
                        }
                    }
                }
            }
            // The cached view can be added again because destroyItem removed it from the
            // container.
            container.addView(cacheView);
            return cacheView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Mirrors punchIn. A true result resets status to 0, resets the clock animation, swaps the
         * tap back to punchIn and posts the merged list. A false result changes nothing, and no
         * tracking event is sent.
         */
        public void punchOut(HabitCardBean bean, LottieAnimHelper lottieAnimHelper, ConstraintLayout layout, CardView cardView) {
            if (!ClickUtils.isValidClick(layout.getId())) {
                return;
            }
            habitRepository.cancelPunchCard(bean.getPunchType(), bean.getCustomId(), new CustomDate().toZeoDateUnix())
                    .subscribe(new SimpleDisposableObserver<Boolean>(HabitSlideVIew.this.getContext()) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                if (layout == null) {
                                    return;
                                }
                                bean.setStatus(0);

                                lottieAnimHelper.reset();

                                layout.setOnClickListener(v -> {
                                    punchIn(bean, lottieAnimHelper, layout, cardView);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FoodEvents.CardListChangedEvent(mergeCards(bean)));
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Rebuilds the dots, adapter and listener from scratch on each call and returns this so calls
     * can be chained.
     */
    public synchronized HabitSlideVIew setHabitList(List<HabitCardBean> habitCardBeans) {
        dotLayout.removeAllViews();
        itemViews.clear();
        dotViews.clear();

        viewPager.removeAllViews();
        pagerAdapter = new HabitPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);

        if (pageChangeListener != null) {
            viewPager.O(pageChangeListener);
        }
        pageChangeListener = new HabitPageChangeListener();
        viewPager.c(pageChangeListener);
        // The size argument 2 matches the adapter, which binds at most two cards per page.
        pages = StringUtils.splitList(habitCardBeans, 2);
        // With no pages the adapter stays empty with a count of 0 and only the add-habit entry is
        // shown.
        if (pages == null || pages.size() == 0) {
            addHabitLayout.setVisibility(VISIBLE);
        } else {
            addHabitLayout.setVisibility(GONE);
            for (int i = 0; i < pages.size(); i++) {
                ItemCustomImageView itemCustomImageView = new ItemCustomImageView(context);

                itemViews.add(itemCustomImageView);
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                params.leftMargin = DensityUtil.dip2px(context, 3.0f);
                params.rightMargin = DensityUtil.dip2px(context, 3.0f);
                // The first dot starts selected to match setCurrentItem(0) below.
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.habit_item_dot_selected);
                } else {
                    dot.setBackgroundResource(R.drawable.habit_item_dot_unselected);
                }
                dotLayout.addView(dot, params);
                dotViews.add(dot);

                // With a single page the dot row is emptied and hidden, though the dot remains in
                // dotViews.
                if (pages.size() == 1) {
                    dotLayout.removeAllViews();
                    dotLayout.setVisibility(GONE);
                } else {
                    dotLayout.setVisibility(VISIBLE);
                }
            }

            // Runs after the dot loop, so the dots already exist when the pager reports its first
            // selected page.
            pagerAdapter.updatePages(pages);
            viewPager.setCurrentItem(0);
        }
        return this;
    }

    /**
     * Holds one page's two card slots; each slot has a container, card, icon, name, icon-name text
     * and clock animation, read directly by the adapter.
     */
    public class ItemCustomImageView extends FrameLayout {
        private ConstraintLayout layoutFirst, layoutSecond;
        private CardView cardFirst, cardSecond;
        private ImageDraweeView iconFirst, iconSecond;
        private TextView textFirst, textSecond;
        private TextView iconNameFirst, iconNameSecond;
        private CustomLottieView clockFirst, clockSecond;


        public ItemCustomImageView(@NonNull Context context) {
            this(context, null);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            // Inflated with this view as root, so the found views are children of this item.
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_habit_slide_view_item, this);
            layoutFirst = rootView.findViewById(R.id.cl1);
            layoutSecond = rootView.findViewById(R.id.cl2);
            cardFirst = rootView.findViewById(R.id.cardview1);
            cardSecond = rootView.findViewById(R.id.cardview2);
            iconFirst = rootView.findViewById(R.id.iv1);
            iconSecond = rootView.findViewById(R.id.iv2);
            textFirst = rootView.findViewById(R.id.tv1);
            textSecond = rootView.findViewById(R.id.tv2);
            iconNameFirst = rootView.findViewById(R.id.tv_icon_name1);
            iconNameSecond = rootView.findViewById(R.id.tv_icon_name2);
            clockFirst = rootView.findViewById(R.id.iv_clock1);
            clockSecond = rootView.findViewById(R.id.iv_clock2);
        }
    }
}
