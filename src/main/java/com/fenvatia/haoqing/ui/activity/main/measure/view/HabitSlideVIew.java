/*
 * Shows habit check-in cards as ViewPager pages, with a row of page dots below and an add-habit
 * entry when there are no cards. setData splits the card list into groups, builds one dot per
 * group and hands the groups to HabitPagerAdapter, whose instantiateItem binds up to two cards per
 * page, while PageChangeListener keeps the selected dot in step with the page. Tapping a card
 * sends a request through HealthRepository. PunchObserver or UndoPunchObserver then flips the
 * card's status, swaps its click handler and posts the whole flattened card list on EventBus.
 * release detaches the page listener and the image drawable callbacks.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.habit.HealthHabitListActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.scale.R;

import app.util2.ClickInterceptListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;
import app.logging.FileLogger;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import display.DensityUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 打卡
 */
public class HabitSlideVIew extends FrameLayout {
    public static final String TAG = "HabitSlideVIew";
    public final Context context;

    /**
     * Shared by the click handlers of every page; the adapter's two request methods send their
     * calls through it.
     */
    public HealthRepository habitService;

    public ViewPager viewPager = null;
    public ViewGroup rootView;
    public HabitPagerAdapter pagerAdapter;
    public PageChangeListener pageChangeListener;


    /**
     * Rebuilt by setData with one view per card group; release clears the drawable callbacks of
     * these views.
     */
    public ArrayList<ItemCustomImageView> itemViews = new ArrayList<>();
    /**
     * Indicator dots in group order; dot i stands for page i in onPageSelected.
     */
    public ArrayList<View> dotViews = new ArrayList<>();
    /**
     * Card groups, one per page; init starts this as an empty list, so release and onPageSelected
     * have a list before setData runs.
     */
    public List<List<HabitCardBean>> cardGroups = null;
    public LinearLayout dotLayout;
    public LinearLayout addHabitLayout;

    public HabitSlideVIew(Context context) {
        this(context, null);
    }

    public HabitSlideVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitSlideVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.habitService = new HealthRepository();
        init();
    }

    /**
     * Detaching the callback stops the drawable from invalidating this image view; an image with
     * no drawable is skipped.
     */
    private void setCallbackNull(ImageDraweeView imageDraweeView) {
        Drawable drawable = imageDraweeView.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Removes the page listener and drops the callbacks of the images in itemViews and in the
     * adapter's cached page views.
     */
    public void release() {
        viewPager.removeOnPageChangeListener(pageChangeListener);
        for (int i = 0; i < itemViews.size(); i++) {
            ItemCustomImageView imageView = itemViews.get(i);
            setCallbackNull(imageView.image1);
            setCallbackNull(imageView.image2);
        }
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.viewCache.size(); i++) {
                ItemCustomImageView cachedView = pagerAdapter.viewCache.valueAt(i);
                setCallbackNull(cachedView.image1);
                setCallbackNull(cachedView.image2);
            }
        }
        itemViews.clear();
        // With cardGroups empty, onPageSelected returns early from then on.
        cardGroups.clear();
    }

    /**
     * Rebuilds from scratch on each call, so a repeat call replaces the old pages rather than
     * appending. Old dots, item views and pager children are removed, a fresh adapter and listener
     * are installed, and only then are groups built. Example: if partition yields three groups,
     * there are three pages and three dots, with the first dot selected. Returns this for
     * chaining.
     */
    public synchronized HabitSlideVIew setData(List<HabitCardBean> cardBeanList) {

        //清空
        dotLayout.removeAllViews();
        itemViews.clear();
        dotViews.clear();
        viewPager.removeAllViews();


        pagerAdapter = new HabitPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);

        // The old listener is removed before the new one is added, so repeated setData calls don't
        // stack listeners.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);

        //查询要展示打卡点点 根据cardBeanList,去更新

        cardGroups = StringUtil.partition(cardBeanList, 2);

        // With no groups, only the add-habit entry shows, and the new adapter keeps reporting zero
        // pages because setCardGroups is never reached.
        if (cardGroups == null || cardGroups.size() == 0) {
            addHabitLayout.setVisibility(VISIBLE);
            return this;
        } else {
            addHabitLayout.setVisibility(GONE);
        }
        for (int i = 0; i < cardGroups.size(); i++) {
            ItemCustomImageView logoView = new ItemCustomImageView(context);
            itemViews.add(logoView);
            //才点点添加到LinerLayout容器当中
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtil.dpToPx(3.0f);
            params.rightMargin = DensityUtil.dpToPx(3.0f);

            //默认选中第一个
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.habit_item_dot_selected);
            } else {
                dot.setBackgroundResource(R.drawable.habit_item_dot_unselected);
            }

            dotLayout.addView(dot, params);
            dotViews.add(dot);

            // A single page needs no indicator, so the dot just added is removed and the row
            // hidden, though the dot stays in dotViews.
            if (cardGroups.size() == 1) {
                dotLayout.removeAllViews();
                dotLayout.setVisibility(GONE);
            } else {
                dotLayout.setVisibility(VISIBLE);
            }
        }

        // Handing the groups over last triggers notifyDataSetChanged, which is what makes the
        // pager create its pages.
        pagerAdapter.setCardGroups(cardGroups);
        viewPager.setCurrentItem(0);

        return this;
    }

    /**
     * Keeps its own list of the groups and one cached page view per position. Because
     * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged destroys and
     * re-instantiates every live page, rebinding its cards from the current groups.
     */
    public class HabitPagerAdapter extends PagerAdapter {

        /**
         * Set only by setCardGroups and zero until then, so a fresh adapter reports no pages.
         */
        public int pageCount;
        public List<List<HabitCardBean>> cardGroups = new ArrayList<>();
        /**
         * Page views keyed by position; a page that is destroyed and instantiated again reuses its
         * cached view, and the new binding overwrites the old one.
         */
        public SparseArray<ItemCustomImageView> viewCache = new SparseArray<>();

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view leaves the container but stays in viewCache for the next instantiateItem at
            // this position.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemCustomImageView itemView = viewCache.get(position);

            if (itemView == null) {
                itemView = new ItemCustomImageView(context);
                viewCache.put(position, itemView);
            }

            if (pageCount > 0) {

                // Since getCount is pageCount, the index equals the position here; for example,
                // with three groups, position 2 binds group 2.
                int index = position % pageCount;
                List<HabitCardBean> cardBeanList = cardGroups.get(index);
                if (cardBeanList != null) {
                    // Only cards at indexes 0 and 1 are bound, into slot 1 and slot 2 of the page.
                    for (int i = 0; i < cardBeanList.size(); i++) {
                        HabitCardBean cardBean = cardBeanList.get(i);
                        if (i == 0) {
                            bindCard(itemView.text1, itemView.image1, itemView.iconName1, itemView.lottie1, itemView.layout1, itemView.cardView1, cardBean);
                        } else if (i == 1) {
                            bindCard(itemView.text2, itemView.image2, itemView.iconName2, itemView.lottie2, itemView.layout2, itemView.cardView2, cardBean);
                        }
                    }
                }
            }

            container.addView(itemView);
            return itemView;
        }

        /**
         * Copies the group references into the adapter's list, so the inner group lists are the
         * same objects as in the view's cardGroups, and replaceAndFlatten edits both. pageCount
         * follows the new size.
         */
        public void setCardGroups(List<List<HabitCardBean>> cardGroups) {
            if (this.cardGroups != null) {
                this.cardGroups.clear();
                this.cardGroups.addAll(cardGroups);
            }
            pageCount = this.cardGroups.size();
            notifyDataSetChanged();
        }

        /**
         * Fills one card slot with the icon, the optional initial letter and the name, then picks
         * the tap handler by status. Status 0 hides the animation and wires a tap to
         * requestUndoPunch. Status 1 shows and resets the animation and wires a tap to
         * requestPunch. Other status values set no listener.
         */
        public void bindCard(
                TextView textView,
                ImageDraweeView img,
                TextView iconName,
                CustomLottieView animationView,
                ConstraintLayout constraintLayout,
                CardView cardView, HabitCardBean cardBean) {

            // A new player is made for each binding and passed through the tap handler to the
            // observer, which later shows or hides the same animation view.
            LottieAnimPlayer animPlayer = new LottieAnimPlayer(animationView)
                    .playHabitClock();
            // 该类型在图标上显示名称首字
            if (cardBean.getPunchType() == 21) {
                img.loadImage(cardBean.getIcon());
                iconName.setVisibility(VISIBLE);
                iconName.setText(cardBean.getName().substring(0, 1));
            } else {
                img.loadImage(cardBean.getIcon());
                iconName.setVisibility(GONE);
            }
            constraintLayout.setVisibility(VISIBLE);
            textView.setText(cardBean.getName());

            if (cardBean.getStatus() == 0) {
                animationView.setVisibility(GONE);
                constraintLayout.setOnClickListener((View view) -> {
                    requestUndoPunch(cardBean,animPlayer,constraintLayout,cardView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });


            } else if (cardBean.getStatus() == 1) {
                animPlayer.showAnimation();
                animPlayer.resetAnimation();
                constraintLayout.setOnClickListener(view -> {
                    requestPunch(cardBean,animPlayer,constraintLayout,cardView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

            }

        }

        /**
         * Runs on a tap of a status-0 card. Unless TouchAreaHelper.tryAcquireDefault refuses this
         * layout's id, it sends habitCardPunch2 with the card's punch type, its custom id and a
         * timestamp from CustomDate().toZeoDateUnix(). PunchObserver then sets status 1 and
         * rewires the tap to requestPunch.
         */
        public void requestUndoPunch(HabitCardBean cardBean, LottieAnimPlayer animPlayer, ConstraintLayout constraintLayout, CardView cardView) {
            if (!TouchAreaHelper.tryAcquireDefault(constraintLayout.getId())) {
                return;
            }
            habitService.habitCardPunch2(cardBean.getPunchType(), cardBean.getCustomId(), new CustomDate().toZeoDateUnix())
                    .subscribe(new PunchObserver(this,getContext(),constraintLayout,cardBean,cardView,animPlayer));
        }

        /**
         * Runs on a tap of a status-1 card and sends cancelHabitCardPunch with the same arguments.
         * UndoPunchObserver then sets status 0 and rewires the tap to requestUndoPunch, so
         * successive successful taps alternate between the two requests.
         */
        public void requestPunch(HabitCardBean cardBean, LottieAnimPlayer animPlayer, ConstraintLayout constraintLayout, CardView cardView) {
            if (!TouchAreaHelper.tryAcquireDefault(constraintLayout.getId())) {
                return;
            }
            // UndoPunchObserver takes the animation player before the card view, the reverse of
            // PunchObserver's argument order.
            habitService.cancelHabitCardPunch(cardBean.getPunchType(), cardBean.getCustomId(), new CustomDate().toZeoDateUnix())
                    .subscribe(new UndoPunchObserver(this,getContext(),constraintLayout,cardBean,animPlayer,cardView));
        }

        /**
         * Puts the updated card back where indexOf finds it (by equals) and returns every card of
         * every group in page order; for example, groups [[a, b], [c]] give [a, b, c]. A card
         * found in no group changes nothing and is not added.
         */
        public List<HabitCardBean> replaceAndFlatten(HabitCardBean target) {
            List<HabitCardBean> result = new ArrayList<>();
            for (int i = 0; i < cardGroups.size(); i++) {
                List<HabitCardBean> group = cardGroups.get(i);
                int index = group.indexOf(target);
                if (index >= 0 && index < group.size()) {
                    group.set(index, target); // 替换
                }
                result.addAll(group); // 将整个组（无论是否有替换）加入到结果中
            }
            return result;
        }


        /**
         * Rocks the card between -10 and 10 degrees around a pivot at half its width and 30% of
         * its height. Each sweep takes 50 ms and alternates direction; 3 repeats give 4 sweeps,
         * about 200 ms in all.
         */
        public void shakeAnimation(CardView cardView) {
            Animation shakeAnimation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.3f);
            shakeAnimation.setDuration(50);
            shakeAnimation.setRepeatMode(Animation.REVERSE);
            shakeAnimation.setRepeatCount(3);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(shakeAnimation);
            cardView.startAnimation(animationSet);
        }
    }

    /**
     * One pager page with two card slots. Each slot has a clickable layout, a card view, an image,
     * a name label, an initial-letter label and a Lottie view, with fields suffixed 1 and 2 and
     * all looked up in layout_habit_slide_view_item.
     */
    public class ItemCustomImageView extends FrameLayout {

        public ConstraintLayout layout1;
        public ConstraintLayout layout2;
        public CardView cardView1;
        public CardView cardView2;
        public ImageDraweeView image1; //图片
        public ImageDraweeView image2; //图片
        public TextView text1; //文字
        public TextView iconName1; //IconName
        public TextView text2; //文字
        public TextView iconName2; //IconName
        public CustomLottieView lottie1;
        public CustomLottieView lottie2;

        public ItemCustomImageView(@NonNull Context context) {
            this(context, null);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_habit_slide_view_item, this);
            layout1 = view.findViewById(R.id.cl1);
            layout2 = view.findViewById(R.id.cl2);

            cardView1 = view.findViewById(R.id.cardview1);
            cardView2 = view.findViewById(R.id.cardview2);

            image1 = view.findViewById(R.id.iv1);
            image2 = view.findViewById(R.id.iv2);

            text1 = view.findViewById(R.id.tv1);
            text2 = view.findViewById(R.id.tv2);

            iconName1 = view.findViewById(R.id.tv_icon_name1);
            iconName2 = view.findViewById(R.id.tv_icon_name2);

            lottie1 = view.findViewById(R.id.iv_clock1);
            lottie2 = view.findViewById(R.id.iv_clock2);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            if (cardGroups == null || cardGroups.size() == 0) {
                return;
            }
            FileLogger.debug("morgan", "position : " + position);
            // With three groups, selecting page 1 marks dot 1 as selected and dots 0 and 2 as
            // unselected.
            int index = position % cardGroups.size();
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == index) {
                    dotViews.get(i).setBackgroundResource(R.drawable.habit_item_dot_selected);
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.habit_item_dot_unselected);
                }
            }
        }
    }

    public void init() {
        cardGroups = new ArrayList<>();

        rootView = (ViewGroup) LayoutInflater.from(ActivityStack.getInstance().getCurrentActivity()).inflate(R.layout.main_habit_layout_slide_show, this, true); //使用当前 Activity 的上下文加载布局
        viewPager = rootView.findViewById(R.id.viewPager);
        // 600 is the duration handed to the replacement scroller installed by setScrollerSpeed.
        setScrollerSpeed(viewPager, 600);
        dotLayout = rootView.findViewById(R.id.dotLayout);

        addHabitLayout = rootView.findViewById(R.id.ll_add_habit);
        // For a user caught by interceptVisitor, the click is only tracked; for anyone else, the
        // habit list screen opens for a new CustomDate.
        addHabitLayout.setOnClickListener((View view) -> {
            if (interceptVisitor()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            HealthHabitListActivity.to(context, new CustomDate());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Uses reflection to replace a private ViewPager field, looked up by name, with a
     * FixedSpeedScroller that has a decelerating interpolator and the given duration. If the field
     * is missing or can't be written, the stack trace is printed and the pager keeps its own
     * scroller.
     */
    public void setScrollerSpeed(ViewPager viewPager, int durations) {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("k");
            mScroller.setAccessible(true);
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(viewPager.getContext(),
                    new DecelerateInterpolator());
            mScroller.set(viewPager, fixedSpeedScroller);
            fixedSpeedScroller.setDuration(durations);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the current user's id equals the fixed id checked below, after firing a
     * ClickInterceptListener of type LOGIN_CONFIRM_INTERCEPT with a null view. Returns false for
     * any other user.
     */
    public boolean interceptVisitor() {
        // 游客账号
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {
                }
            }.onClick(null);
            return true;
        }
        return false;
    }
}
