/*
 * Runs the home-screen course card, which shows a recommendation slider to signed-in users and a
 * placeholder image to guests. onCreateHolder inflates the layout, wraps it in CourseCardViews,
 * reads the page data, and registers on EventBus while wiring clicks. It then fills in the titles
 * and calls refreshCourseData. refreshCourseData looks up the user's latest weight and requests a
 * recommendation, and RecommendResponseObserver applies the reply back onto this holder through
 * the static accessors. Several EventBus events repeat that refresh, and onUnbind unregisters the
 * holder and releases the slider.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.main.measure.view.CourseSlideView;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;

import eightbitlab.com.blurview.BlurView;

import app.util2.ClickInterceptListener;

import data.page.PageData;

import app.firstpage.TipsRepository;

import analytics2.SensorsTracker;

import app.locator.AppRouter;
import app.locator.Wrappers;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.di4.RepositoryProvider;
import app.di4.PlusMemberService;

import events.AppEventTypes;

import common.Containers;

import app.health4.RecipeHolders;
import app.health4.ResultHolders;

import app.share.ShareHolders;

import course.download.CourseRepository;

import app.date.StringUtil;

import app.list.holder.ExposureViewHolder;

import fold.FoldUtil;

import org.greenrobot.eventbus.ThreadMode;

import app.util7.UserInfoUtil;

public class MainCourseCardHolder extends ExposureViewHolder {
    private CourseCardViews cardViews;
    private Context context;
    private TipsRepository presenter;
    private PageData model;
    private ClickInterceptListener clickListener;

    private final int refreshDelayMillis = 1500;

    // 今天
    private final CustomDate today = new CustomDate();

    /**
     * Flag passed to slideView.updateLayoutWidth. It is set in onCreateHolder from
     * FoldUtil.isTabletActivity and later from ConfigChangedEvent.isTablet(), not from membership
     * data.
     */
    private boolean isPlusMember = false;

    /**
     * Created lazily on the first missing-weight check and then reused, so repeated checks show
     * one dialog rather than building new ones.
     */
    private YmDialogYesNo weightTipDialog = null;

    public MainCourseCardHolder(View itemView) {
        super(itemView);
    }

    /**
     * Static accessors used by RecommendResponseObserver; both return null until onCreateHolder
     * has run.
     */
    public static Context getContext(MainCourseCardHolder holder) {
        return holder.context;
    }

    public static CourseCardViews getHolder(MainCourseCardHolder holder) {
        return holder.cardViews;
    }

    @Override
    public int getViewType() {
        return 206;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_main_course_new;
    }


    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // EventBus rejects a second register call for the same subscriber, so registration is
        // guarded in case initViews runs more than once.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Needs cardViews to be set already; if it is still null, the method returns and no click
        // handling is attached.
        bindClickListeners();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int itemViewType) {
        // Order matters: context and cardViews must be assigned before initViews and
        // bindCourseData, because bindClickListeners and refreshCourseData return early while
        // either is null. model must be read before bindCourseData, which dereferences it.
        context = parent.getContext();
        presenter = new TipsRepository();
        isPlusMember = FoldUtil.isTabletActivity(ActivityStack.getInstance().getCurrentActivity());
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        cardViews = new CourseCardViews(view);
        model = (PageData) getData2();
        cardViews.bindViews();
        initViews();
        bindCourseData();
        return cardViews;
    }


    private void bindClickListeners() {
        if (null == cardViews) {
            return;
        }
        // The intercept type is fixed when the listener is built, so a later change in guest
        // status does not affect this listener until the views are bound again.
        VisitorInterceptType visitorInterceptType = isGuestUser()
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        clickListener = new ClickInterceptListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                onCardClick(v);
            }
        };
        if (null != cardViews.itemView) {
            // The same listener serves the whole card and the lock mask; onCardClick tells them
            // apart by view identity.
            cardViews.itemView.setOnClickListener(clickListener);
        }
        cardViews.getPlusLockMask().setOnClickListener(clickListener);
    }

    /**
     * Returns true only when a live current activity exists and the current user has a latest
     * weight chart. When no chart exists, it shows a one-button tip dialog and returns false; with
     * no usable activity, it returns false without any dialog.
     */
    public final boolean checkWeightRecorded() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (null == activity || activity.isFinishing()) {
            return false;
        }
        WeightBaseService weightBaseService = new WeightBaseService(activity);
        WeightChart latestChart = weightBaseService.getLatestChart(getCurrentUserId());
        if (null == latestChart) {
            if (null == weightTipDialog) {
                weightTipDialog = new YmDialogYesNo(activity, activity.getString(R.string.hint_input_weight_tip_title),
                        activity.getResources().getString(R.string.hint_input_weight_tip_content));
                weightTipDialog.setBtnYesText(activity.getString(R.string.i_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                weightTipDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                weightTipDialog.setBtnNoVisible(false);// 不显示取消按钮
            }
            // Skips showing the dialog if it is already visible or the activity is finishing, so
            // rapid repeated checks do not stack it.
            if (null != weightTipDialog && !weightTipDialog.isShowing() && !activity.isFinishing()) {
                weightTipDialog.show();
            }
            return false;
        }
        return true;
    }

    private void bindCourseData() {
        // Each title is only overwritten when non-empty, so an empty value leaves the layout's
        // default text. Note that the subtitle fills the left title and the title fills the right
        // one.
        if (StringUtil.hasValue(model.getSubTitle())) {
            cardViews.titleView.setText(model.getSubTitle());
        }
        if (StringUtil.hasValue(model.getTitle())) {
            cardViews.rightTitleView.setText(model.getTitle());
        }
        cardViews.titleLayout.setOnClickListener(v -> {
            AppRouter.openExerciseHome(v.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshCourseData();
    }


    /**
     * 点击事件
     *
     * @param v 点击事件的view
     */
    private void onCardClick(View v) {
        // Only the lock mask leads anywhere. A click on the rest of the card passes interception
        // but does nothing here. If the view's context is not a FragmentActivity, the member page
        // is asked to open with null.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }

        if (v == cardViews.getPlusLockMask()) {
            RepositoryProvider.getRepository(PlusMemberService.DEFAULT).openMemberPage(v.getContext() instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) v.getContext() : null, false);
        }

    }


    @Override
    public void onUnbind() {
        super.onUnbind();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister((this));
        }
        // Releases the slider when the holder is unbound; refreshCourseData can bind it again only
        // after onCreateHolder recreates the views.
        if (cardViews != null && cardViews.slideView != null) {
            cardViews.slideView.release();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent isTablet) {
        // The event's flag becomes isPlusMember through updateSlideState and resizes the slider
        // immediately.
        applySlideState(isTablet.isTablet());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSportPlanStateChange(ResultHolders.SportPlanEvent state) {
        // Each of these events triggers a full refresh, meaning a new recommendation request, even
        // when several arrive together.
        refreshCourseData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipeStateChange(RecipeHolders.SelectionState state) {
        refreshCourseData();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSportPlanStateChange(Wrappers.Counter state) {
        refreshCourseData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetStateChange(ShareHolders.ModeHolder state) {
        refreshCourseData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(Containers.Result2 state) {
        refreshCourseData();
    }


    /**
     * 设置卡片滑动状态
     */
    private void applySlideState(boolean isPlusMember) {
        if (null != cardViews) {
            cardViews.updateSlideState(isPlusMember);
        }
    }

    /**
     * Does nothing before onCreateHolder has set context and cardViews. Guests only swap the
     * slider for the placeholder image, with no request. Signed-in users get the slider and a
     * recommendation request.
     */
    public final void refreshCourseData() {
        if (context == null || cardViews == null) {
            return;
        }
        if (isGuestUser()) {
            if (null != cardViews.slideView) {
                cardViews.slideView.setVisibility(View.GONE);
            }
            if (null != cardViews.visitorImage) {
                cardViews.visitorImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != cardViews.slideView) {
                cardViews.slideView.setVisibility(View.VISIBLE);
            }
            if (null != cardViews.visitorImage) {
                cardViews.visitorImage.setVisibility(View.GONE);
            }
            WeightChartDBManager weightChartDBManager = new WeightChartDBManager(context, 4,
                    new Object[]{UserInfoUtil.getInstance().getCurrentUser().getUserId()});
            // The latest stored weight decides what is requested. With no record, or a stored 0, a
            // default is used: sex 1 gives 75, any other value gives 58. For example, a user with
            // no records and sex 2 is requested at 58.
            WeightChart latest = weightChartDBManager.queryOne(WeightChart.class);
            float weight = 0;
            if (null != latest) {
                weight = latest.getWeight();
            }
            int sex = UserInfoUtil.getInstance().getCurrentUser().getSex();
            if (weight == 0) {
                weight = (sex == 1) ? 75 : 58;
            }
            CourseRepository courseRepository = new CourseRepository();
            // The response arrives asynchronously, and the observer writes into this holder's
            // views whenever it lands, checking only that they still exist.
            courseRepository.fetchAppHomeRecommend(weight).subscribe(new RecommendResponseObserver(this, context));
        }
    }


    /**
     * Non-static so that bindViews and refreshSlideView can read the enclosing holder's
     * isPlusMember.
     */
    public class CourseCardViews extends RecyclerView.ViewHolder {

        public View titleLayout;
        public TextView titleView;
        public TextView rightTitleView;
        public BlurView blurView;
        public ViewGroup container;
        /**
         * 计划plus锁图层
         */
        private View plusLockMask;

        public View getPlusLockMask() {
            return plusLockMask;
        }

        public ImageDraweeView visitorImage;

        public CourseSlideView slideView;

        public CourseCardViews(View itemView) {
            super(itemView);
        }

        public void bindViews() {
            slideView = itemView.findViewById(R.id.slideview);
            titleLayout = itemView.findViewById(R.id.item_title_layout);
            titleView = itemView.findViewById(R.id.id_title_tv);
            rightTitleView = itemView.findViewById(R.id.id_title_right_tv);
            // INVISIBLE rather than GONE, so the divider keeps its space in the layout.
            itemView.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);

            visitorImage = itemView.findViewById(R.id.def_visitor_img);
            // Sets the guest placeholder image; refreshCourseData later toggles its visibility
            // against the slider.
            visitorImage.setImageResourceId(R.drawable.home_sport_card_set_plan_img_woman);

            plusLockMask = itemView.findViewById(R.id.plus_member_lock_mask_view);
            // Registers view-exposure tracking for the title row under a fixed label.
            SensorsTracker.getInstance().trackViewContent(titleLayout, "首页更多课程");
            if (slideView != null) {
                slideView.updateLayoutWidth(isPlusMember);
            }
        }

        /**
         * Re-applies the current flag to the slider without changing it.
         */
        public void refreshSlideView() {
            if (slideView != null) {
                slideView.updateLayoutWidth(isPlusMember);
            }
        }

        public void updateSlideState(boolean isPlusMember) {
            // Writes the outer field so that later bindViews or refreshSlideView calls use the new
            // value.
            MainCourseCardHolder.this.isPlusMember = isPlusMember;
            if (slideView != null) {
                slideView.updateLayoutWidth(MainCourseCardHolder.this.isPlusMember);
            }
        }
    }
}
