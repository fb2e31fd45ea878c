/*
 * Shows a paged card carousel of recommended courses or training plans that advances on its own
 * every four seconds. setData clears the previous state, picks one of two adapters and starts the
 * pager at a large middle page. Both adapters report Integer.MAX_VALUE pages and map each page to
 * a list item by modulo, so the user can swipe in either direction without reaching an end.
 * Auto-advance is a loop: startAutoScroll posts autoScrollTask on the shared ActivityStack
 * handler, and the task stores the next page in currentPosition and sends a message addressed to
 * this view. handleMessage then moves the pager, notifies nextListener and schedules the next run.
 * A user drag cancels the pending run and the end of the drag restarts it, while release stops the
 * loop and drops the data.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;
import com.fenvatia.scale.R;

import app.image.AppImageManager;
import app.locator.SportTextUtils;
import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import jaldelio.JaldeLio;
import task.TaskExecutor;
import fold.FoldUtil;
import health.recipe.api.RecipeRepository;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 课程推荐的viewpager
 */
public class CourseSlideView extends FrameLayout implements TaskExecutor.MessageCallback {

    private static final String TAG = "CourseSlideView";

    /**
     * 要的是轮播
     */
    private boolean autoPlay = true;
    /**
     * Message code that handleMessage acts on. Other codes only lead to a reschedule, and only
     * when the pager has no adapter or no pages.
     */
    private static final int WHAT_AUTO_SCROLL = 100;
    //自动滚动时间间隔
    private static final long AUTO_SCROLL_INTERVAL_MS = 4000;
    /**
     * Holds two kinds of value. autoScrollTask stores an absolute pager page here (for example
     * 301), while onPageSelected stores the list index it highlights.
     */
    private int currentPosition = 0;

    private NoScrollViewPager viewPager = null;
    // 小圆点容器
    private LinearLayout dotLayout;
    private ImageView noDataImage;

    /**
     * One entry per data item, filled by setData. Its size sets the starting page, and release
     * walks it to detach drawable callbacks. Pages on screen are separate instances made by the
     * adapters.
     */
    private final ArrayList<ItemCustomImageView> itemViews = new ArrayList<>();
    // 小圆点的view,因为数量随着广告的多少而改变，因此采用list动态存取
    private final ArrayList<View> dotViews = new ArrayList<>();

    private OuterClickListener outerListener;
    private OnNextListener nextListener;
    private PageChangeListener pageListener;
    private CoursePagerAdapter courseAdapter;
    private TrainPagerAdapter trainAdapter;

    private ViewGroup container;
    private List<CourseBean> courses = null;
    private List<TrainDetailBean> trains = null;
    private final Context context;

    /**
     * Last width mode applied by updateLayoutWidth, so that repeated calls with the same value do
     * nothing.
     */
    boolean wide;


    public CourseSlideView(Context context) {
        this(context, null);
    }

    public CourseSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // 初始化声明
    private void initView() {
        courses = new ArrayList<>();
        trains = new ArrayList<>();
        // Because attachToRoot is true, inflate returns the root passed in, so container is this
        // view and the lookups below search its children.
        container = (ViewGroup) LayoutInflater.from(ActivityStack.getInstance().getCurrentActivity()).inflate(R.layout.main_course_layout_slideshow, this, true);
        viewPager = container.findViewById(R.id.viewPager);
        // Makes a page change, whether swiped or automatic, animate over 600 ms instead of the
        // pager's default speed.
        setScrollerDuration(viewPager, 600);

        dotLayout = container.findViewById(R.id.dotLayout);
        // 初始化布局控件
        noDataImage = container.findViewById(R.id.noDataImg);
    }

    /**
     * 更新handler状态
     */
    @Override
    public void handleMessage(Message msg) {
        // When there is nothing to show, the loop is kept alive by rescheduling instead of
        // stopping, so it resumes by itself once an adapter with pages is set.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            startAutoScroll();
            return;
        }

        // currentPosition was set to the next absolute page by autoScrollTask just before this
        // message was sent. With an adapter count of Integer.MAX_VALUE, this check only stops the
        // last possible page.
        if (msg.what == WHAT_AUTO_SCROLL && currentPosition + 1 <= viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(currentPosition);
            if (nextListener != null) {
                nextListener.onNext(currentPosition);
            }
            startAutoScroll();
        }
    }

    /**
     * 释放广告数据
     */
    public void release() {
        // The task is removed from the shared handler first, so no run can fire against the
        // cleared lists below.
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollTask);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }

        // Detaching each drawable's callback stops a drawable from keeping its item view alive
        // after release.
        for (int i = 0; i < itemViews.size(); i++) {
            Drawable drawable = itemViews.get(i).image.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        itemViews.clear();
        courses.clear();
        trains.clear();
        nextListener = null;
    }

    /**
     * @desc 广告轮播数据初始化
     */
    public synchronized CourseSlideView setData(MainCourseRecommendBean recommendCourseBean,
                                                boolean bodyNotTest, boolean sportNoExercise, boolean isTrain) {
        // The reset runs before the null check, so a null bean leaves the carousel empty, with no
        // dots and no auto-scroll.
        stopAutoScroll();
        autoPlay = true;
        dotLayout.removeAllViews();
        itemViews.clear();
        dotViews.clear();
        viewPager.removeAllViews();
        if (recommendCourseBean == null) {
            return this;
        }

        if (isTrain) {
            trainAdapter = new TrainPagerAdapter();
            viewPager.setAdapter(trainAdapter);
            trains.clear();
            // An empty TrainDetailBean is placed first, ahead of the plans. bindTrain shows the
            // set-plan card for an entry whose trainId is 0, and a click on such an entry loads
            // diet days.
            trains.add(new TrainDetailBean());
            trains.addAll(recommendCourseBean.getPlans());
            for (int i = 0; i < trains.size(); i++) {
                ItemCustomImageView item = new ItemCustomImageView(context);
                itemViews.add(item);
                // Because of the leading entry, the list always has at least one item. With no
                // plans the size is 1, so swiping and auto-play are turned off. With two plans the
                // size is 3, so both stay on.
                if (trains.size() == 1) {
                    // autoPlay is set back to true at the start of each setData.
                    autoPlay = false;
                    viewPager.setNoScroll(true);// 设置不能滑动
                } else {
                    viewPager.setNoScroll(false);// 设置可以滑动
                }
            }
        } else {
            courseAdapter = new CoursePagerAdapter();
            viewPager.setAdapter(courseAdapter);
            // Keeps the bean's own list. The adapter copies it in setCourses, so later changes to
            // this list do not reach the pages on screen.
            courses = recommendCourseBean.getCourses();
            for (int i = 0; i < courses.size(); i++) {
                ItemCustomImageView item = new ItemCustomImageView(context);
                itemViews.add(item);
                if (courses.size() == 1) {
                    autoPlay = false;
                    viewPager.setNoScroll(true);// 设置不能滑动
                } else {
                    viewPager.setNoScroll(false);// 设置可以滑动
                }
            }
        }

        // ViewPager treats limits below 1 as 1, so one page on each side of the current page stays
        // created.
        viewPager.setOffscreenPageLimit(0);
        // The old listener is removed before a new one is added, so repeated setData calls do not
        // stack listeners.
        viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setFocusable(true);
        noDataImage.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // The no-data image forwards its clicks to outerListener. It is only visible when one of
        // the placeholder flags below is set.
        noDataImage.setOnClickListener(v -> {
            if (outerListener != null) {
                outerListener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (isTrain) {
            if (null != trainAdapter)
                trainAdapter.setTrains((ArrayList<TrainDetailBean>) trains);
        } else {
            if (null != courseAdapter)
                courseAdapter.setCourses((ArrayList<CourseBean>) courses);
        }

        // Starts far from page 0 so the user can also swipe backwards. With 3 items this is page
        // 300, and 300 % 3 = 0, so the first item is shown.
        int num = itemViews.size() * 100;
        viewPager.setCurrentItem(num); // 初始时，中间位置点亮

        //是否只有单个图片时需要自动轮播
        if (autoPlay) {
            startAutoScroll();
        }
        // The placeholder checks run after the pager is set up and replace it with a fixed image.
        // If both flags are true, the sportNoExercise image is shown because it is set last.
        if (bodyNotTest) {
            noDataImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            noDataImage.setImageResource(R.drawable.home_target_rest);
        }

        if (sportNoExercise) {
            noDataImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            noDataImage.setImageResource(R.drawable.home_target_jump);
        }
        return this;
    }


    // 建立数据适配器
    class CoursePagerAdapter extends PagerAdapter {
        /**
         * Private copy of the data plus its size. count is cached so instantiateItem can guard
         * against an empty list before taking a modulo.
         */
        private final ArrayList<CourseBean> courseList = new ArrayList<>();
        private int count;

        public void setCourses(ArrayList<CourseBean> list) {
            if (null != courseList) {
                courseList.clear();
                courseList.addAll(list);
            }
            count = courseList.size();
            notifyDataSetChanged();
        }

        @Override
        // 销毁position位置的界面
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        // 获取当前窗体界面数
        public int getCount() {
            // Reports a practically endless page count, so the real item is chosen by position %
            // count in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        // 判断是否由对象生成界面
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        // 初始化position位置的界面
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new item view is created for every page, and destroyItem removes it again. The
            // views in itemViews are never put on screen.
            ItemCustomImageView image = new ItemCustomImageView(context);
            SensorsTracker.getInstance().trackViewContent(image, "首页运动课程栏位");
            // With an empty list, an unbound item with no click handler is returned, which avoids
            // a division by zero in the modulo.
            if (count > 0) {
                final CourseBean course = courseList.get(position % count);
                image.image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (course != null) {
                    image.bindCourse(course);
                }

                image.setOnClickListener(view -> {
                    if (course != null && !TextUtils.isEmpty(course.getCourseNo())) {
                        CourseDetailActivity.goActivity(context,
                                course.getCourseNo(), 1005);
                        SensorsTracker.getInstance().trackCourseBannerClick(course.getName());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

            // When an outer listener is set, this handler replaces the course-detail handler
            // above, so taps only reach outerListener.
            if (outerListener != null) {
                image.setOnClickListener(v -> {
                    if (outerListener != null) {
                        outerListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            container.addView(image);
            return image;
        }
    }


    // 建立数据适配器
    class TrainPagerAdapter extends PagerAdapter {
        private final ArrayList<TrainDetailBean> trainList = new ArrayList<>();
        private int count;

        public void setTrains(ArrayList<TrainDetailBean> list) {
            if (null != trainList) {
                trainList.clear();
                trainList.addAll(list);
            }
            count = trainList.size();
            notifyDataSetChanged();
        }

        @Override
        // 销毁position位置的界面
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        // 获取当前窗体界面数
        public int getCount() {
            // Same endless-page scheme as the course adapter. Pages map back to trainList by
            // position % count.
            return Integer.MAX_VALUE;
        }

        @Override
        // 判断是否由对象生成界面
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        // 初始化position位置的界面
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemCustomImageView image = new ItemCustomImageView(context);
            SensorsTracker.getInstance().trackViewContent(image, "首页运动课程栏位");
            if (count > 0) {
                // Page index modulo list size. For example, with 3 entries, page 301 shows entry
                // 2.
                final TrainDetailBean train = trainList.get(position % count);
                image.image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (train != null) {
                    image.bindTrain(train);
                }

                // A plan with a nonzero trainId opens its detail. The set-plan entry (trainId 0),
                // or a null entry, instead fetches the fast-diet days before navigating.
                image.setOnClickListener(view -> {
                    if (train != null && train.getTrainId() != 0) {
                        SpecialPlanPreviewActivity.Companion.fetchTrainDetail(train.getTrainId());
                    } else {//饮食
                        loadDietDays();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

            if (outerListener != null) {
                image.setOnClickListener(v -> {
                    if (outerListener != null) {
                        outerListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            container.addView(image);
            return image;
        }
    }


    // ViewPager的监听器
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        private boolean mPendingScroll = false;// 是否滚动
        private boolean mIsDragging = false;// 是否被拖拽

        @Override
        public void onPageScrollStateChanged(int state) {
            // Auto-scroll follows touch. It is cancelled as soon as the user starts dragging and
            // restarted once a drag ends in IDLE.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mPendingScroll = false;
                    mIsDragging = true;
                    ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollTask);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // Only a user drag restarts the timer here. Settling after a programmatic
                    // setCurrentItem leaves the timer that handleMessage already scheduled in
                    // place.
                    if (mIsDragging) {
                        startAutoScroll();
                        mIsDragging = false;
                    }
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    mPendingScroll = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the absolute page back to a list index for the dots. When both lists hold
            // items, the owning list cannot be told apart, so nothing is updated.
            if (courses == null && trains == null) {
                return;
            }
            if ((courses != null && courses.size() > 0) && (trains != null && trains.size() > 0)) {
                return;
            }
            position =
                    (courses != null && courses.size() > 0) ? position % courses.size() : position;
            position =
                    (trains != null && trains.size() > 0) ? position % trains.size() : position;
            // Highlights the dot whose index matches and records that index in currentPosition.
            // Nothing changes when dotViews is empty.
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == position) {
                    dotViews.get(i).setBackgroundResource(R.drawable.course_item_dot_selected);
                    currentPosition = position;
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.course_item_dot_unselected);
                }
            }
        }
    }

    // 执行轮播图切换任务
    private final Runnable autoScrollTask = new Runnable() {
        public void run() {
            NoScrollViewPager viewPager;
            // The field is read once into a local, so the null check and the lock use the same
            // pager.
            if ((viewPager = CourseSlideView.this.viewPager) == null)
                return;
            synchronized (viewPager) {
                // The next page is current + 1, for example 300 to 301. With no items,
                // currentPosition keeps its old value.
                if (itemViews.size() != 0) {
                    currentPosition = (CourseSlideView.this.viewPager.getCurrentItem() + 1);
                }

                Message message = new Message();
                message.what = WHAT_AUTO_SCROLL;
                // The message is addressed to this view as its MessageCallback, and handleMessage
                // performs the actual page change.
                ActivityStack.getInstance().sendMessage(message, CourseSlideView.this);
            }
        }
    };

    /**
     * 开始轮播图切换
     */
    public void startAutoScroll() {
        // Removing the task before posting keeps at most one run pending on the shared handler,
        // however often this is called.
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollTask);
        ActivityStack.getInstance().getHandler().postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL_MS);
    }

    /**
     * 停止轮播图切换
     */
    public void stopAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollTask);
    }

    @Override
    public void preMessage(Message msg) {
    }


    /**
     * @desc 广告View
     */
    class ItemCustomImageView extends FrameLayout {
        private final ImageDraweeView image;
        private final TextView title;
        private final TextView desc;
        private final ImageView mask;

        public ItemCustomImageView(@NonNull Context context) {
            this(context, null);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflates the card layout into this FrameLayout itself. The child lookups below
            // depend on the layout's view ids.
            View view = inflater.inflate(R.layout.layout_course_slide_view_item, this);

            image = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.tv_1);
            desc = view.findViewById(R.id.tv_2);
            mask = view.findViewById(R.id.image_mask);
        }


        /**
         * Course cards always show the dark mask. The subtitle is built from duration, level and
         * burn, and the image is scaled to the screen width, with a default drawable used while
         * loading and on failure.
         */
        public void bindCourse(CourseBean course) {
            this.mask.setVisibility(View.VISIBLE);
            this.title.setText(course.getName());
            this.desc.setText(SportTextUtils.describeRun(context,
                    course.getDuration(), course.getLevel(), course.getBurn()));
            AppImageManager.getInstance().displayImageScaled(course.getImgUrl(), image, DisplayUtils.getScreenWidth(), R.drawable.sign_default, R.drawable.sign_default);
        }

        /**
         * A null name or description leaves the text view as inflated. A trainId of 0 shows a
         * built-in picture chosen by the user's sex (1 selects the male image, any other value the
         * female one) and hides the mask.
         */
        public void bindTrain(TrainDetailBean train) {
            if (train.getName() != null) {
                this.title.setText(train.getName());
            }
            if (train.getDesc() != null) {
                this.desc.setText(train.getDesc());
            }
            if (train.getTrainId() == 0) {
                var userBase = UserInfoUtil.getInstance().getCurrentUser();
                short sex = userBase.getSex();
                this.image.setImageResourceId(sex == 1 ? R.drawable.home_sport_card_set_plan_img_man : R.drawable.home_sport_card_set_plan_img_woman);
                this.mask.setVisibility(View.GONE);
            } else {
                AppImageManager.getInstance().displayImageScaled(train.getImgUrl(), image, DisplayUtils.getScreenWidth(), R.drawable.sign_default, R.drawable.sign_default);
                this.mask.setVisibility(View.VISIBLE);
            }
        }
    }


    //使用反射来设置属性
    private void setScrollerDuration(ViewPager vp, int duration) {
        try {
            // Replaces the pager's internal scroller field, found by name through reflection, with
            // a FixedSpeedScroller so that setDuration controls page animations. If the field is
            // missing or inaccessible, the stack trace is printed and the default scroller
            // remains.
            Field scrollerField = ViewPager.class.getDeclaredField("k");
            scrollerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(vp.getContext(), new DecelerateInterpolator());
            scrollerField.set(vp, scroller);
            scroller.setDuration(duration);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void updateLayoutWidth(boolean wide) {
        // Skips the change when the view is not attached, has no layout params, or already uses
        // the requested mode.
        if (getParent() == null || getLayoutParams() == null || this.wide == wide) {
            return;
        }
        this.wide = wide;
        // The timer is paused while the width changes, and it is restarted only when setData left
        // auto-play on.
        stopAutoScroll();
        final ViewGroup.LayoutParams params = getLayoutParams();
        final float ww = DensityUtils.getScreenWidth(MainApplication.mContext);
        float wv = 0.416F;
        if (wide) {
            wv = 0.44F;
        }
        // Width is a fraction of the screen width. On a 1080 px screen, normal mode gives 1080 *
        // 0.416 = 449.28, stored as 449, and wide mode gives 475.
        params.width = (int) (ww * wv);
        setLayoutParams(params);
        if (autoPlay) {
            startAutoScroll();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Wide mode follows whether the current activity counts as a tablet activity, and it is
        // rechecked after each configuration change such as a fold or a rotation.
        updateLayoutWidth(FoldUtil.isTabletActivity(ActivityStack.getInstance().getCurrentActivity()));
    }


    private void loadDietDays() {
        // A new repository is created for each click. Its result arrives through the observer
        // below.
        RecipeRepository recipeRepository = new RecipeRepository();
        //跳转到减脂餐页面，提前去请求接口数据
        recipeRepository.fetchFastDietDays().subscribe(new SimpleDisposableObserver<HttpResponse<RecipeFastDietDaysBean>>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse<RecipeFastDietDaysBean> response) {
                // The base observer handles the response first. Navigation happens only when both
                // the view's context and the response are non-null, and it passes the response
                // data to the diet setup screen.
                super.onNext(response);
                //跳转到定制饮食设置页面
                if (CourseSlideView.this.getContext() != null && response != null) {
                    NewTrainSetActivity.Companion.startWithFastDiet(CourseSlideView.this.getContext(), response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure, a short toast is shown instead of navigating.
                super.onError(e);
                JaldeLio.INSTANCE.makeShortToast(R.string.fast_diet_day_toast);
            }
        });
    }


    /***************************************
     ************ 接口 ************
     ***************************************
     */

    /**
     * 监听所有点击事件
     */
    public interface OuterClickListener {
        /**
         * Called by both adapters' item pages and by the no-data image when a listener is set. On
         * item pages it replaces their own navigation.
         */
        void onClick();
    }

    /**
     * Cleared again by release, so it must be set again after each release.
     */
    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public void setOuterListener(OuterClickListener outerListener) {
        this.outerListener = outerListener;
    }

    public interface OnNextListener {
        /**
         * Receives the absolute pager page just selected by auto-scroll (for example 301), not the
         * list index.
         */
        void onNext(int next);
    }
}
