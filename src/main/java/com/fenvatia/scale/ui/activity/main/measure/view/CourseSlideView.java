/*
 * Shows a looping carousel of either course cards or training-plan cards in a ViewPager, advancing
 * one page every four seconds. setData resets the view, picks one of the two adapters and builds
 * one ItemCustomImageView per item in itemViews. It then jumps to page itemViews.size() * 100 and
 * schedules autoScrollRunnable on the handler shared through ActivityStack. The runnable stores
 * the next page index and sends MSG_AUTO_SCROLL back to this view as a HandlerCallback;
 * handleMessage moves the pager and reschedules, so the timer chain lasts until stopAutoScroll or
 * release removes the callback. PageChangeListener pauses the chain while the user drags and
 * restarts it when scrolling goes idle.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.maiwidget.ui.ceiling.NoScrollViewPager;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity;
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel;
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import toast.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程幻灯轮播View
 */
public class CourseSlideView extends FrameLayout implements ActivityStack.HandlerCallback {

    private static final String TAG = "CourseSlideView";

    private ViewGroup rootView;

    private NoScrollViewPager viewPager = null;
    private LinearLayout dotLayout;

    private ImageView noDataImage;

    /**
     * Holds one item view per entry of the current data set; its size sets the starting page in
     * setData and decides whether the runnable advances currentPosition.
     */
    private final ArrayList<ItemCustomImageView> itemViews = new ArrayList<>();

    private final ArrayList<View> dotViews = new ArrayList<>();
    private List<CourseBean> courses = null;
    private List<TrainDetailBean> trainPlans = null;

    private CoursePagerAdapter courseAdapter;
    private TrainPagerAdapter trainAdapter;

    private PageChangeListener pageChangeListener;

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private static final long AUTO_SCROLL_INTERVAL = 4000;

    private static final int MSG_AUTO_SCROLL = 100;
    /**
     * Reset to true by every setData call and set to false only when the data set has exactly one
     * item.
     */
    private boolean autoScroll = true;

    /**
     * Page index that handleMessage scrolls to; written by autoScrollRunnable and by
     * onPageSelected.
     */
    private int currentPosition = 0;
    private final Context context;

    private OnNextListener onNextListener;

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

    private void initView() {
        courses = new ArrayList<>();
        trainPlans = new ArrayList<>();
        // The layout is inflated from the activity that ActivityStack reports as current, not from
        // the constructor's context, and attached directly to this FrameLayout.
        rootView = (ViewGroup) LayoutInflater.from(ActivityStack.getInstance().getCurrentActivity()).inflate(R.layout.main_course_layout_slideshow, this, true);
        viewPager = rootView.findViewById(R.id.viewPager);
        setScrollDuration(viewPager, 600);  // 设置滚动时间为 600ms
        dotLayout = rootView.findViewById(R.id.dotLayout);
        noDataImage = rootView.findViewById(R.id.noDataImg);
    }

    /**
     * Replaces the ViewPager field named "j" through reflection with a ViewPagerScroller using a
     * decelerating curve, so animated page changes take the given duration. If the field is
     * missing or inaccessible, the stack trace is printed and the pager keeps its default
     * scrolling.
     */
    private void setScrollDuration(ViewPager viewPager, int duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new DecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(duration);  // 设置滚动持续时间
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void preMessage(Message msg) {

    }

    /**
     * If there is no adapter or it reports zero pages, the timer is rescheduled and nothing else
     * happens, so the chain keeps running until data arrives. Because both adapters report
     * Integer.MAX_VALUE pages, the bound check only fails near that limit.
     */
    @Override
    public void handleMessage(Message msg) {
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            startAutoScroll();
            return;
        }
        if (msg.what == MSG_AUTO_SCROLL && currentPosition + 1 <= viewPager.getAdapter().getCount()) {
            // The move is animated using the duration set in setScrollDuration. The listener
            // receives the raw pager index, not an index into the data list.
            viewPager.setCurrentItem(currentPosition);
            if (onNextListener != null) {
                onNextListener.onPositionChanged(currentPosition);
            }
            startAutoScroll();
        }
    }

    /**
     * Card for one carousel page: an image with a title line and a description line, filled by
     * bindCourse or bindTrainDetail.
     */
    public class ItemCustomImageView extends FrameLayout {

        private final ImageDraweeView imageView;
        private final TextView titleView;
        private final TextView descView;

        public ItemCustomImageView(@NonNull Context context) {
            this(context, null);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ItemCustomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_course_slide_view_item, this);
            imageView = inflate.findViewById(R.id.image_view);
            titleView = inflate.findViewById(R.id.tv_1);
            descView = inflate.findViewById(R.id.tv_2);
        }

        public void bindCourse(CourseBean bean) {
            titleView.setText(bean.getName());
            // The description is built from the course's duration, level and burn through
            // CourseUtils, using the outer view's context.
            descView.setText(CourseUtils.getCourseInfo(context, bean.getDuration(), bean.getLevel(), bean.getBurn()));
            AppImageManager.getInstance().displayImageWithOptions(bean.getImgUrl(), imageView, DensityUtils.getScreenWidth(), R.drawable.sign_default, R.drawable.sign_default);
        }

        /**
         * Null name or description leaves the matching text view unchanged rather than clearing
         * it.
         */
        public void bindTrainDetail(TrainDetailBean trainDetailBean) {

            if (trainDetailBean.getName() != null) {
                titleView.setText(trainDetailBean.getName());
            }

            if (trainDetailBean.getDesc() != null) {
                descView.setText(trainDetailBean.getDesc());
            }

            if (trainDetailBean.getTrainId() == 0) {
                // 训练ID为0表示设置计划入口，按性别显示默认图
                short sex = UserManager.getInstance().getCurrentUser().getSex();
                // A sex value of 1 selects the male image; any other value selects the female
                // image.
                imageView.setImageResId(sex == 1 ? R.drawable.home_sport_card_set_plan_img_man : R.drawable.home_sport_card_set_plan_img_woman);
            } else {
                AppImageManager.getInstance().displayImageWithOptions(trainDetailBean.getImgUrl(), imageView, DensityUtils.getScreenWidth(), R.drawable.sign_default, R.drawable.sign_default);
            }
        }
    }

    /**
     * Reports Integer.MAX_VALUE pages and maps each page to a course with position % count, which
     * makes the list appear endless in both directions. For example, with 3 courses, page 301
     * shows course 1.
     */
    private class CoursePagerAdapter extends PagerAdapter {

        private final ArrayList<CourseBean> courseList = new ArrayList<>();
        private int count;

        /**
         * The given list is copied into courseList, so later changes to the caller's list do not
         * reach the adapter until this is called again.
         */
        public void setCourses(ArrayList<CourseBean> courseList) {
            if (this.courseList != null) {
                this.courseList.clear();
                this.courseList.addAll(courseList);
            }
            this.count = this.courseList.size();
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ItemCustomImageView view = new ItemCustomImageView(context);

            // When count is 0, the page is an empty card with no data bound and no course click
            // handler.
            if (count > 0) {
                CourseBean courseBean = courseList.get(position % count);
                view.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (courseBean != null) {
                    view.bindCourse(courseBean);
                }
                view.setOnClickListener(v -> {
                    if (courseBean != null && !TextUtils.isEmpty(courseBean.getCourseNo())) {
                        // Opens course details only when the course has a non-empty course number;
                        // the tracking call runs on every click.
                        CourseDetailActivity.goActivity(context, courseBean.getCourseNo(), 1005);
                        String courseName = courseBean.getName();
                        SensorsTracker.getInstance().trackCourseClick(courseName);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // When an outer listener is set, this replaces the course click handler above, so a
            // tap only notifies the outer listener.
            if (outerListener != null) {
                view.setOnClickListener(v -> {
                    if (outerListener != null) {
                        outerListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Works like CoursePagerAdapter, but maps pages onto training plans and sends taps either to a
     * plan preview or to plan setup.
     */
    private class TrainPagerAdapter extends PagerAdapter {
        private final ArrayList<TrainDetailBean> plans = new ArrayList<>();
        private int count;

        public void setTrainPlans(ArrayList<TrainDetailBean> data) {
            if (plans != null) {
                plans.clear();
                plans.addAll(data);
            }
            this.count = plans.size();
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ItemCustomImageView view = new ItemCustomImageView(context);

            if (count > 0) {
                TrainDetailBean trainDetailBean = plans.get(position % count);
                view.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (trainDetailBean != null) {
                    view.bindTrainDetail(trainDetailBean);
                }
                view.setOnClickListener(v -> {
                    // A plan with a non-zero trainId opens its preview; a null plan or one with
                    // trainId 0 fetches fast-diet days first and then opens plan setup.
                    if (trainDetailBean != null && trainDetailBean.getTrainId() != 0) {
                        SpecialPlanPreviewActivity.Companion.start(trainDetailBean.getTrainId());
                    } else {
                        requestFastDietDays();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            if (outerListener != null) {
                view.setOnClickListener(v -> {
                    if (outerListener != null) {
                        outerListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            container.addView(view);
            return view;
        }

        /**
         * Opens NewTrainSetActivity with the response data only after the request succeeds; on
         * error the user sees a toast instead.
         */
        private void requestFastDietDays() {
            new RecipeModel().getFastDietDays().subscribe(new SimpleDisposableObserver<HttpResponse<RecipeFastDietDaysBean>>(MainApplication.mContext) {
                @Override
                public void onNext(HttpResponse<RecipeFastDietDaysBean> httpResponse) {
                    super.onNext(httpResponse);
                    if (CourseSlideView.this.getContext() != null && httpResponse != null) {
                        NewTrainSetActivity.Companion.start(CourseSlideView.this.getContext(), httpResponse.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showToast(R.string.fast_diet_day_toast, MainApplication.mContext);
                }
            });
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Cancels any pending auto-scroll, detaches the page listener and clears drawable callbacks on
     * every item image before emptying the lists. A later setData call rebuilds everything and
     * starts the timer again.
     */
    public void release() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        for (int i = 0; i < itemViews.size(); i++) {
            Drawable drawable = itemViews.get(i).imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        itemViews.clear();
        courses.clear();
        trainPlans.clear();
        onNextListener = null;
    }

    /**
     * Synchronized, so only one call can rebuild the carousel at a time. If bean is null, the view
     * is left cleared and the timer stays stopped.
     */
    public synchronized CourseSlideView setData(MainCourseRecommendBean bean, boolean noCourseDay, boolean noAppBind, boolean isShowTrainPlan) {
        // 轮播图逻辑
        stopAutoScroll();
        autoScroll = true;
        dotLayout.removeAllViews();
        itemViews.clear();
        dotViews.clear();
        // Existing pages are removed before a new adapter is set, so pages from the previous
        // adapter are not left in the pager.
        viewPager.removeAllViews();

        if (bean == null) {
            return this;
        }

        if (isShowTrainPlan) {
            trainAdapter = new TrainPagerAdapter();
            viewPager.setAdapter(trainAdapter);
            trainPlans.clear();
            // A blank TrainDetailBean is placed at the front as the plan-setup card, so the list
            // always has one more entry than bean.getPlans(). With no plans, that single entry
            // turns swiping and auto scroll off.
            trainPlans.add(new TrainDetailBean());
            trainPlans.addAll(bean.getPlans());
            for (int i = 0; i < trainPlans.size(); i++) {
                ItemCustomImageView itemCustomImageView = new ItemCustomImageView(context);
                itemViews.add(itemCustomImageView);

                // A single item disables both swiping and auto scroll. autoScroll is reset to true
                // at the start of this method.
                if (trainPlans.size() == 1) {
                    autoScroll = false;
                    viewPager.setNoScroll(true);
                } else {
                    viewPager.setNoScroll(false);
                }
            }
        } else {
            courseAdapter = new CoursePagerAdapter();
            viewPager.setAdapter(courseAdapter);
            // bean.getCourses() must be non-null because size() is called on it, and it must be an
            // ArrayList for the cast in the adapter call further down.
            courses = bean.getCourses();
            for (int i = 0; i < courses.size(); i++) {
                ItemCustomImageView itemCustomImageView = new ItemCustomImageView(context);
                itemViews.add(itemCustomImageView);

                if (courses.size() == 1) {
                    autoScroll = false;
                    viewPager.setNoScroll(true);
                } else {
                    viewPager.setNoScroll(false);
                }
            }
        }

        // ViewPager raises limits below 1 to 1, so one page on each side is still kept.
        viewPager.setOffscreenPageLimit(0);
        // The previous listener is removed before a new one is added, so repeated setData calls
        // never leave more than one listener attached.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setFocusable(true);

        // 默认隐藏无数据图，显示轮播
        noDataImage.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);

        noDataImage.setOnClickListener(v -> {
            if (outerListener != null) {
                outerListener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (isShowTrainPlan) {
            if (trainAdapter != null) {
                trainAdapter.setTrainPlans((ArrayList<TrainDetailBean>) trainPlans);
            }
        } else {
            if (courseAdapter != null) {
                courseAdapter.setCourses((ArrayList<CourseBean>) courses);
            }
        }

        // 初始位置设为条数的100倍，便于向左右循环滑动
        viewPager.setCurrentItem(itemViews.size() * 100);
        if (autoScroll) {
            startAutoScroll();  // 开启自动滚动
        }
        // Either flag hides the carousel and shows a placeholder image. If both are set, the
        // noAppBind image wins because it is applied last. The auto-scroll timer started above
        // keeps running while the pager is hidden.
        if (noCourseDay) {
            noDataImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            noDataImage.setImageResource(R.drawable.home_target_rest);
        }
        if (noAppBind) {
            noDataImage.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            noDataImage.setImageResource(R.drawable.home_target_jump);
        }
        return this;
    }

    /**
     * Removes any pending run before posting, so repeated calls never queue more than one
     * auto-scroll.
     */
    public void startAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
    }


    public void stopAutoScroll() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
    }

    /**
     * Runs on the shared handler. It records the page after the current one, then hands off to
     * handleMessage through ActivityStack. With no item views, currentPosition keeps its previous
     * value, so the pager is sent back to that same page.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) {
                return;
            }
            synchronized (viewPager) {
                if (itemViews.size() != 0) {
                    currentPosition = viewPager.getCurrentItem() + 1;
                }
                Message msg = new Message();
                msg.what = MSG_AUTO_SCROLL;
                ActivityStack.getInstance().sendMessage(msg, CourseSlideView.this);
            }
        }
    };

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        boolean isDragging = false;
        boolean needResume = false;

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Both lists are non-null after initView, so the first check passes unless they are
            // later set to null. If both hold items, the method returns without updating any dot.
            if (courses == null && trainPlans == null) {
                return;
            }
            if (courses != null && courses.size() > 0 && trainPlans != null && trainPlans.size() > 0) {
                return;
            }
            if (courses != null && courses.size() > 0) {
                // Turns the endless page index into a list index. For example, page 302 with 3
                // items becomes 2; that dot is highlighted and currentPosition is set to it.
                position %= courses.size();
            }
            if (trainPlans != null && trainPlans.size() > 0) {
                position %= trainPlans.size();
            }
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == position) {
                    dotViews.get(i).setBackgroundResource(R.drawable.course_item_dot_selected);
                    currentPosition = position;
                } else {
                    dotViews.get(i).setBackgroundResource(R.drawable.course_item_dot_unselected);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // viewPager正在被拖拽
                case 1:
                    isDragging = false;
                    needResume = true;
                    ActivityStack.getInstance().getHandler().removeCallbacks(autoScrollRunnable);
                    break;
                // viewPager滚动结束
                case 0:
                    // The timer restarts only if a drag happened, because automatic moves never
                    // set needResume; handleMessage reschedules those itself.
                    if (needResume) {
                        startAutoScroll();
                        needResume = false;
                    }
                    break;
                // viewPager正在自动滑向目标页
                case 2:
                    isDragging = true;
                    break;
                default:
                    break;
            }
        }

    }

    private OuterClickListener outerListener;

    public interface OnNextListener {
        void onPositionChanged(int position);
    }

    /**
     * The listener is called after each automatic page move and is cleared by release.
     */
    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public interface OuterClickListener {
        void onClick();
    }

    /**
     * Once set, every newly created card and the no-data image send their taps to this listener
     * instead of opening a course or plan.
     */
    public void setOuterListener(OuterClickListener outerListener) {
        this.outerListener = outerListener;
    }
}
