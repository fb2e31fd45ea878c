/*
 * Shows a user's community home page: a zoomable header background, fan and follow counts, a worn
 * medal or VIP logo, and a paged list of moments with video exposure tracking. The presenter loads
 * the data and calls back into the View2 methods, such as showUserData, showMoments, showWear and
 * refreshMedalCount, which fill the binding. Whether userId matches the stored login id decides
 * what the page offers. One's own page gets the text menu, the background picker and the medal
 * count. Other users' pages get the more dialog, the follow button and the medal row. A background
 * change goes from the picker to the upload, then to submitChange and on to
 * BackgroundChangeObserver.
 */
package com.fenvatia.haoqing.community.ui;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.family.EditMemberModel;
import app.community.moment.FeedItemFactory;
import appcontext.AppContextHolder;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import app.image.AppImageManager;
import app.image.UploadCallback;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import app.logging.FileLogger;
import app.menu.MoreMenu;
import app.ui.ViewClickKt;
import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.video.ActiveVideoItem;
import app.video.BaseVideoItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.databinding.BbsPersonalHomepageActivityBinding;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentListAdapter;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToZoomScrollview;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.StyledReplacementSpan;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.List;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import analytics2.SensorsTracker;

/**
 * 个人主页
 */
@Route(path = "/communitymodule/activity/bbshomepage")
public class PersonalHomeActivity extends BaseMVPViewBindingActivity<PersonalHomeContract.Presenter, BbsPersonalHomepageActivityBinding>
        implements PersonalHomeContract.View2 {

    /**
     * This field is static, so every instance shares it. onResume and showUserData set it to the
     * shown user's id, and onPause sets it back to 0.
     */
    public static int currentUserId = 0;//当前用户

    /**
     * This is the shown user's id as a string, read from the key_id extra in init. It is compared
     * as text with the stored login id to tell one's own page from another user's.
     */
    public String userId;
    public MomentListAdapter momentAdapter;

    /**
     * This is the video helper taken from the adapter. FeedItemFactory gets it for each page of
     * moments, and it is paused in onPause and stopped in onStop.
     */
    public BaseVideoItem<MetaData> exposureRecord;

    /**
     * This tracker is built in initScrollTracker over the adapter's items. It is then fed the
     * visible positions from the outer scroll view's scroll and idle callbacks.
     */
    public ListItemsVisibilityCalculator exposureTracker = null;  // 曝光追踪器
    public RecyclerViewItemPositionGetter scrollTracker;
    /**
     * This holds the last state from the scroll view's state listener. It is passed into each
     * onScroll call, and 0 is treated as idle.
     */
    public int scrollState;
    public LinearLayoutManager layoutManager;

    /**
     * This holds the latest profile from showUserData. It is null until the first load, so the
     * click handlers check it before use.
     */
    public PersonalHomeBean homeBean;

    /**
     * This is the screen width in pixels, used as the resize size for the header background both
     * here and in BackgroundChangeObserver.
     */
    public final int imageSize = DensityUtils.getScreenWidth(AppContextHolder.get());

    /**
     * These static accessors let BackgroundChangeObserver reach the binding and imageSize from
     * outside the activity.
     */
    public static ViewBinding bindingOf(PersonalHomeActivity activity) {
        return activity.binding;
    }

    public static int imageSizeOf(PersonalHomeActivity activity) {
        return activity.imageSize;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * A null context or an empty id does nothing. The id travels as the key_id extra that init
     * reads.
     */
    public static void goActivity(Context context, String id) {
        if (context == null || StringUtil.isNullOrEmpty(id)) {
            return;
        }

        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
        bindClickListeners();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The video helper stops only if it exists.
        if (exposureRecord != null) {
            exposureRecord.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume republishes the shown user's id, which onPause set to 0. It also measures
        // exposure again and, when a userId and a presenter exist, reloads the profile so counts
        // and follow state are current.
        if(homeBean!= null){
            currentUserId = homeBean.getUserId();
        }

        trackVisibleExposure();

        if (userId != null && getMPresenter() != null) {
            getMPresenter().loadUserData(userId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        currentUserId = 0;
        if (exposureRecord != null) {
            exposureRecord.pause();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (momentAdapter != null) {
            momentAdapter.clearItems();
        }
    }

    @Override
    public PersonalHomeContract.Presenter createPresenter() {
        return new PersonalHomePresenter(this);
    }

    private void bindClickListeners() {
        // Clicks on these six views share one handler, throttled to one click per 1000 ms. The
        // handler dispatches on the view id and returns null as the function result.
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.bbsLayoutPersonalHomePageHead.llFans,
                binding.bbsLayoutPersonalHomePageHead.llPersonFollow,
                binding.ivRightMore,
                binding.ivHead,
                binding.tvRightMore,
                binding.bbsLayoutPersonalHomePageHead.llMedals},
                1000L,
                view -> {
                    // The fans row and the follow row open the same list screen with mode 0 or 1.
                    // They do nothing until homeBean has loaded.
                    if (view.getId() == R.id.ll_fans) {
                        if (homeBean != null) {
                            MyFansOrFollowAvtivity.goActivity(PersonalHomeActivity.this, userId, homeBean.getUserName(), 0);
                        }
                    } else if (view.getId() == R.id.ll_person_follow) {
                        if (homeBean != null) {
                            MyFansOrFollowAvtivity.goActivity(PersonalHomeActivity.this, userId, homeBean.getUserName(), 1);
                        }
                    } else if (view.getId() == R.id.iv_right_more) {
                        // When the current user id is 199999999, the LOGIN_CONFIRM_INTERCEPT
                        // listener is fired directly with a null view instead of opening the more
                        // dialog.
                        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                            LoginInterceptListener l = new LoginInterceptListener(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT);
                            l.onClick(null);
                        } else {
                            showMoreDialog();
                        }
                    } else if (view.getId() == R.id.iv_head) {
                        // Only on one's own page does tapping the header open the background
                        // picker. The stored id is turned into text by string concatenation for
                        // the comparison.
                        if(userId.equals("" + UserInfoUtil.getInstance().getStoredUId())){
                            showBgPicker();
                        }
                    } else if (view.getId() == R.id.tv_right_more) {
                        MoreMenu.show(PersonalHomeActivity.this);
                    } else if(view.getId() == R.id.ll_medals){
                        // userId must parse as an int here, or parseInt throws.
                        ServiceLocatorKt.resolve(MedalService.DEFAULT).openMedalPage(PersonalHomeActivity.this, Integer.parseInt(userId));
                        SensorsTracker.getInstance().trackPersonMedalView("运营跳转");
                    }
                    return null;
                });
    }

    /**
     * This builds a one-entry bottom sheet whose entry starts changeBackground. The sheet is shown
     * only while the activity is not finishing.
     */
    public final void showBgPicker() {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addView(getString(R.string.bbs_change_personal_bg), 0, (dialog, position) -> {
            changeBackground();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, position);
        });
        if (!(this.isFinishing())) {
            bottomDialog.show();
        }
    }

    public final void changeBackground(){
        // The loading dialog appears when the upload starts and is hidden on cancel or error. On
        // success it stays up, because after the server replies either
        // BackgroundChangeObserver.onNext or BackgroundChangeErrorTask hides it.
        AppImageManager.getInstance().pickAndUploadImage(UserInfoUtil.getInstance().getStoredUId(), BlucktType.userInfoBg, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                submitChange(url);
            }

            @Override
            public void onStart() {
                showLoadDialog(true);
            }

            @Override
            public void onCancel() {
                hideLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A null error, or one with no message text, only hides the loading dialog and
                // shows no toast.
                if(e != null && StringUtil.hasValue(e.getMessage())) {
                    showToast(e.getMessage());
                }
                hideLoadDialog();
            }
        });
    }

    private void initScrollListener() {
        // This is the scroll distance over which the title bar changes from its initial look to
        // its final one.
        float headerFinalHeight = getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.app_title_height); // 标题栏最终高度
        ArgbEvaluator argbEvaluator = new ArgbEvaluator(); // 颜色插值器
        binding.scrollView.getScrollView().setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float ratio;
            // The back icon, the more icon and the text colors switch only at the two ends. In
            // between, only the bar and title colors are interpolated, so the icons keep whichever
            // end state was set last.
            if (scrollY <= 0) {
                binding.titleLine.setVisibility(View.GONE);
                // 恢复初始状态
                ratio = 0f;
                binding.closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_back);
                binding.ivRightMore.setColorFilter(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                binding.tvRightMore.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white));
            } else if (scrollY >= headerFinalHeight) {
                // 达到最终状态
                binding.titleLine.setVisibility(View.VISIBLE);
                ratio = 1f;
                binding.closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_g_back);
                binding.ivRightMore.setColorFilter(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                binding.tvRightMore.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));

            } else {
                // 过渡状态
                ratio = scrollY / headerFinalHeight;
            }
            // 计算当前Title背景色
            int currentBgColor = (int) argbEvaluator.evaluate(ratio, 0, -1);
            // As ratio goes from 0 to 1, the bar color runs from ARGB 0 to -1 and the title color
            // from -1 to the theme text color. For example, with a 132 px final height, scrollY 66
            // gives ratio 0.5, halfway along both.
            int currentTitleColor = (int) argbEvaluator.evaluate(ratio, -1, getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            binding.tvTitle.setTextColor(currentTitleColor);
            binding.clTitleBar.setBackgroundColor(currentBgColor);
            // The count passed is last minus first plus one, so first visible 2 and last visible 5
            // report 4 items.
            if (!momentAdapter.getItems().isEmpty()) {
                exposureTracker.onScroll(scrollTracker, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, scrollState);
            }
        });

        // Clicking the title bar only reports the click to analytics.
        binding.clTitleBar.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void init() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        // The scroll listener is registered before the presenter check. Its lambda reads
        // momentAdapter, exposureTracker and layoutManager only when a scroll happens, and the
        // rest of init sets them.
        initScrollListener();
        // Without a presenter nothing can load, so the activity closes before it reads the intent.
        if(getMPresenter() == null){
            finish();
            return;
        }
        userId = getIntent().getStringExtra("key_id");
        // An empty id skips the first moments load and leaves the header buttons as they are.
        // One's own page shows the text menu and hides the more icon and the follow button;
        // another user's page does the reverse.
        if (StringUtil.hasValue(userId)) {
            getMPresenter().loadMoments(userId);
            if(userId.equals("" + UserInfoUtil.getInstance().getStoredUId())){
                binding.ivRightMore.setVisibility(View.GONE);
                binding.tvRightMore.setVisibility(View.VISIBLE);
                binding.bbsLayoutPersonalHomePageHead.followStatus.setVisibility(View.GONE);
            } else {
                binding.ivRightMore.setVisibility(View.VISIBLE);
                binding.tvRightMore.setVisibility(View.GONE);
                binding.bbsLayoutPersonalHomePageHead.followStatus.setVisibility(View.VISIBLE);
            }
        }

        Typeface typeface = FontCache.getRegularTypeface(this);
        binding.bbsLayoutPersonalHomePageHead.tvFansCount.setTypeface(typeface);
        binding.bbsLayoutPersonalHomePageHead.tvFollowCount.setTypeface(typeface);
        binding.bbsLayoutPersonalHomePageHead.tvZancount.setTypeface(typeface);
        // The adapter and the layout manager must exist before the exposure helper and
        // initScrollTracker below use them.
        momentAdapter = new MomentListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        binding.myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.myRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer pull-to-zoom scroll view carries the scrolling,
        // which is why exposure is driven from its listeners.
        binding.myRecyclerView.setNestedScrollingEnabled(false);
        binding.myRecyclerView.setAdapter(momentAdapter);

        // Only a pull from the end triggers a refresh. That makes onPullUpToRefresh the loading
        // path, and it requests the next moments for the same userId.
        binding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        binding.scrollView.setZoomView(binding.ivHead);
        binding.scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<CustomScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
                // 不做处理
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
                FileLogger.debug("orrin", " onPullUpToRefresh ");
                getMPresenter().loadMoments(userId);
            }
        });

        // 解决滑动冲突
        binding.myRecyclerView.setMotionEventSplittingEnabled(false);
        // The helper is taken before any moments arrive, because showMoments passes it into each
        // built item.
        exposureRecord = momentAdapter.getHelper();
        initScrollTracker();

        // This call runs last, after userId has been read.
        loadPersonCenter();
    }

    public final void loadPersonCenter() {
        // The medal row starts hidden. One's own page makes no person-center request, so the row
        // stays hidden there; for another user, showWear may reveal it.
        binding.bbsLayoutPersonalHomePageHead.llMedals.setVisibility(View.GONE);
        if (userId.equals(String.valueOf(UserInfoUtil.getInstance().getStoredUId()))) {
            return;
        }
        // userId is parsed as a long here.
        getMPresenter().personCenter(Long.parseLong(userId));
        SensorsTracker.getInstance().trackOthersHomepage();
    }

    public final void initScrollTracker() {
        exposureTracker = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), momentAdapter.getItems());
        binding.scrollView.getScrollView().setScrollStateChangedListener(
                new CustomScrollView.ScrollStateListener() {
                    @Override
                    public void onScrollStateChanged(int state) {
                        FileLogger.debug("orrin", " refreshScrollView  onScrollStateChanged = " + state);
                        scrollState = state;
                        // State 0 is treated as idle. The tracker then gets the first and last
                        // visible positions, but only when the list has items.
                        if (scrollState == 0) {
                            if (!momentAdapter.getItems().isEmpty()) {
                                exposureTracker.onScrollStateIdle(scrollTracker, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            }
                        }
                    }
                }
        );
        // The position getter is assigned after the listener is registered. The listener reads it
        // only once an idle state arrives.
        scrollTracker = new RecyclerViewItemPositionGetter(layoutManager, binding.myRecyclerView);
    }

    /*
     * 对粉丝相关数据统一处理，转化地方以及大于1W的数据显示
     * @param num
     * @param textView
     */
    public final void setStatNumber(int num, TextView textView) {
        // Values under 10000 show as plain digits. From 10000 up, for example 12345, the value
        // 12345 / 10000 = 1.2345 goes to NumberUtils.formatFloatHalfUp with 1 and gets a trailing
        // w. The w is set at 15sp bold, and everything before it uses the regular typeface at 27sp
        // in the theme text color with right padding 4.
        String strNum = "" + num;
        if (num < 10000) {
            textView.setText(strNum);
        } else {
            Typeface typeface = Typeface.DEFAULT;
            textView.setTypeface(typeface);
            strNum = NumberUtils.formatFloatHalfUp((float) num / 10000, 1) + "w";
            SpannableString spannableString = new SpannableString(strNum);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(this, 15.0f));
            spannableString.setSpan(absoluteSizeSpan, strNum.length() - 1, strNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, strNum.length() - 1, strNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyledReplacementSpan styledReplacementSpan = new StyledReplacementSpan();
            styledReplacementSpan.setTypeface(FontCache.getRegularTypeface(getAppContext()));
            styledReplacementSpan.setTextSize(DensityUtils.spToPx(this, 27.0f));
            styledReplacementSpan.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            styledReplacementSpan.setRightPadding(4);
            spannableString.setSpan(styledReplacementSpan, 0, strNum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

        }
    }

    @Override
    public void showMoments(List<MomentBean> data, boolean more) {
        // Items are built from the helper, the data and 3. more is passed on to refreshItems, and
        // only when it is true is exposure measured again.
        momentAdapter.refreshItems(FeedItemFactory.buildItems(exposureRecord, data, 3), more);
        if (more) {
            this.trackVisibleExposure();
        }
    }

    public final void trackVisibleExposure() {
        // The measurement is posted to the RecyclerView so the visible positions are read after
        // the new items are laid out. It is skipped while the list is empty or before
        // initScrollTracker has run.
        if (!momentAdapter.getItems().isEmpty() && exposureTracker != null && momentAdapter.getItems().size() > 0) {
            binding.myRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    exposureTracker.onScrollStateIdle(scrollTracker, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
            });

        }
    }

    /**
     * 更多操作
     */
    public final void showMoreDialog() {
        if (this.isFinishing()) {
            return;
        }
        BottomDialog bottomDialog = new BottomDialog(this);
        // The sheet has two entries: report, and an entry that depends on follow status.
        // getFollowStatus is read once for the label and again on click.
        bottomDialog.addView(getString(R.string.report_share), 0, (dialog, position) -> {
                    getMPresenter().report(userId);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, position);
                })
                .addView(getString(getMPresenter().getFollowStatus() == 1 ? R.string.add_back : R.string.add_back_cancle), 0, (dialog, position) -> {
                    // Status 1 asks for confirmation through showAddBackDialog first; any other
                    // status calls addToBlacklist at once.
                    if (getMPresenter().getFollowStatus() == 1) {
                        showAddBackDialog();
                    } else {
                        getMPresenter().addToBlacklist(userId);
                    }

                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, position);
                });
        bottomDialog.show();
    }

    public final void showAddBackDialog() {
        if (this.isFinishing()) {
            return;
        }
        // Only the yes button calls addToBlacklist. Both buttons dismiss the dialog and report the
        // click.
        final YmDialogYesNo yesNoDialog = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), getString(R.string.add_back_dialog_title));
        yesNoDialog.setBtnYesText(getString(R.string.add_back_dialog_yes), (dialog, position) -> {
                    yesNoDialog.dismiss();
                    getMPresenter().addToBlacklist(userId);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, position);
                }
        ).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, position) -> {
                    yesNoDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, position);
                }
        );
        yesNoDialog.show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showUserData(PersonalHomeBean bean) {
        // A null bean leaves the page as it was. Otherwise homeBean and currentUserId take the new
        // values before any view is filled.
        if (bean == null) {
            return;
        }
        homeBean = bean;
        currentUserId = bean.getUserId();

        // Without a background URL, the header falls back to a bundled placeholder.
        if(StringUtil.hasValue(bean.getBackground())) {
            binding.ivHead.loadImageResized(bean.getBackground(), imageSize);
        }else{
            binding.ivHead.setPlaceholderRes(R.drawable.common_homepage_bg);
        }

        setStatNumber(bean.getFansCount(), binding.bbsLayoutPersonalHomePageHead.tvFansCount);

        setStatNumber(bean.getFollowCount(), binding.bbsLayoutPersonalHomePageHead.tvFollowCount);

        setStatNumber(bean.getPraiseCount(), binding.bbsLayoutPersonalHomePageHead.tvZancount);

        // The moment count text is the dynamic label, a middle dot, then
        // NumberUtils.formatCountShort of the count.
        final String momentCount = getResources().getString(R.string.bbs_dynamic) + "·" + NumberUtils.formatCountShort(bean.getMomentCount());
        binding.bbsLayoutPersonalHomePageHead.tvMomentsCount.setText(momentCount);

        binding.bbsLayoutPersonalHomePageHead.tvUserName.setText(bean.getUserName());

        // The follow button writes later changes into whatever homeBean holds when it fires.
        binding.bbsLayoutPersonalHomePageHead.followStatus.setFollowChangeListener(isFollow-> homeBean.setIsFollow(isFollow));


        // Sex 1 selects the male icon and avatar placeholder; any other value, including 0,
        // selects the female set.
        if (bean.getSex() == 1) {
            binding.bbsLayoutPersonalHomePageHead.ivUserSex.setImageResourceId(R.drawable.setting_male);
            AppImageManager.getInstance().displayImage(bean.getAvatarUrl(), binding.bbsLayoutPersonalHomePageHead.ivAvator, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
        } else {
            binding.bbsLayoutPersonalHomePageHead.ivUserSex.setImageResourceId(R.drawable.setting_female);
            AppImageManager.getInstance().displayImage(bean.getAvatarUrl(), binding.bbsLayoutPersonalHomePageHead.ivAvator, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
        }

        //勋章
        MedalBean wearMedal = bean.getWearMedal();

        // The click opens the share dialog with the worn medal's nameCodeNum, or 0 when no medal
        // is worn. userId must parse as an int.
        binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.medalLayout.setOnClickListener(v -> {
            // 无论自己还是他人的主页，都需要打开当前Medal的分享弹窗
            ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(this, Integer.parseInt(userId),wearMedal != null ? wearMedal.getNameCodeNum() : 0 , "昵称");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        if (userId != null) {
            // VIP types 1 and 2 show the VIP logo in the medal slot. The slogan and
            // showFollowStatus below are still updated for these users.
            if (bean.getVipType() == 1 || bean.getVipType() == 2) {
                binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.medalLayout.setVisibility(View.VISIBLE);
                binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.ivMedalBg.setVisibility(View.INVISIBLE);
                binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.tvMedalName.setVisibility(View.GONE);
                binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.ivMedal.loadImage(bean.getVipLogo());
            } else {
                // isMe compares userId with getCurrentUser's id, whereas the rest of this class
                // compares with the stored id.
                final boolean isMe = userId.equals(String.valueOf(UserInfoUtil.getInstance().getCurrentUser().getUserId()));
                // A worn medal icon loads at 20 dp. Without one, the medal slot is hidden and
                // reset to the default image.
                if (wearMedal != null && wearMedal.getIcon() != null) {
                    final int dp20 = DensityUtils.dpToPx(this, 20.0f);
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.ivMedal.loadImageResized(wearMedal.getIcon(), dp20);
                } else {
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.medalLayout.setVisibility(View.GONE);
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.ivMedal.setImageResourceId(R.drawable.medal_img_default);
                }
                // On one's own page the slot is shown anyway, and the presenter is asked for the
                // medal count, which comes back through refreshMedalCount.
                if (isMe) {
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.medalLayout.setVisibility(View.VISIBLE);
                    if (getMPresenter() != null) {
                        getMPresenter().getMedalCount(Long.parseLong(userId));
                    }
                } else if (wearMedal != null && wearMedal.getName() != null) {
                    // Other users' pages show the medal name, formatted with its level when the
                    // level is above 0. For example, level 3 fills medal_level_name with the name
                    // and 3.
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.tvMedalName.setText(wearMedal.getLevel() > 0 ? String.format(getString(R.string.medal_level_name), wearMedal.getName(), wearMedal.getLevel()) : wearMedal.getName());
                }
            }

        }

        // An empty slogan shows the no-signature string.
        if (StringUtil.hasValue(bean.getSlogan())) {
            binding.bbsLayoutPersonalHomePageHead.tvSignText.setText(bean.getSlogan());
        } else {
            binding.bbsLayoutPersonalHomePageHead.tvSignText.setText(R.string.hotgroup_my_sign_none);
        }

        showFollowStatus(bean.getIsFollow());
    }

    @Override
    public void showFollowStatus(int status) {
        // One's own page hides the follow button. For other users, bind uses homeBean's user id,
        // so homeBean must already be set, as showUserData does just before it calls here.
        if(userId.equals("" + UserInfoUtil.getInstance().getStoredUId())) {
            binding.bbsLayoutPersonalHomePageHead.followStatus.setVisibility(View.GONE);
            return;
        }
        binding.bbsLayoutPersonalHomePageHead.followStatus.bind(status, homeBean.getUserId(), 9);
    }

    @Override
    public PullToZoomScrollview getRefreshScrollView() {
        return binding.scrollView;
    }

    @Override
    public void showNoMoments(boolean flag) {
        // flag true shows the list and hides the empty layout; false shows the empty layout and
        // hides the list.
        binding.nodataLayout.setVisibility(!flag ? View.VISIBLE : View.GONE);
        binding.myRecyclerView.setVisibility(!flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public PersonalHomeBean getHomeBean() {
        return homeBean;
    }

    @Override
    public void refreshMedalCount(int count) {
        try {
            // Negative counts are ignored. Below API 28 the formatted text is set plainly. From
            // API 28 up, a bold span at 13 dp covers the first len characters, len being the digit
            // count, so 12 gives 2. Any exception is logged, not thrown.
            if (count < 0) {
                return;
            }
            if (Build.VERSION.SDK_INT < 28) {
                binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.tvMedalName.setText(String.format(getString(R.string.medal_count), count));
            } else {
                final String strCount = String.valueOf(count);
                int len = strCount.length();
                if (len > 0) {
                    StyledReplacementSpan span = new StyledReplacementSpan();
                    span.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                    span.setTypeface(FontCache.getBoldTypeface(this));
                    span.setTextSize(DensityUtils.dpToPx(this, 13.0f));
                    final SpannableStringBuilder spanStr = new SpannableStringBuilder(String.format(getString(R.string.medal_count), count));
                    spanStr.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.bbsLayoutPersonalHomePageHead.layoutWearMedal.tvMedalName.setText(spanStr);
                }
            }
        } catch (Exception e) {
            FileLogger.error(getTag(), "字体设置异常：" + e.getMessage());
        }

    }

    @Override
    public void showWear(MedalListBean bean) {
        if (bean == null) {
            return;
        }
        List<MedalBean> beans = bean.getRows();
        // Null or empty rows hide the medal row. Otherwise each medal adds a 20 dp square image
        // with a 10 dp right margin at its list index, and its image loads only when the URL is
        // non-empty. The total is then shown and the row revealed.
        if (beans == null || beans.size() <= 0) {
            binding.bbsLayoutPersonalHomePageHead.llMedals.setVisibility(View.GONE);
            return;
        }
        int size = beans.size();
        // 添加勋章
        for (int index = 0; index < size; index++) {

            ImageDraweeView view = new ImageDraweeView(PersonalHomeActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 20.0f),DensityUtils.dpToPx(this, 20.0f));
            params.rightMargin = DensityUtils.dpToPx(this,10.0f);
            String img = bean.getRows().get(index).getImg();
            if (!TextUtils.isEmpty(img)) {
                final int dp20 = DensityUtils.dpToPx(this, 20.0f);
                view.loadImageResized(img, dp20);
            }
            binding.bbsLayoutPersonalHomePageHead.llMedals.addView(view, index, params);
        }
        binding.bbsLayoutPersonalHomePageHead.tvMedalsTotalNum.setText(getResources().getString(R.string.medal_total_num, String.valueOf(bean.getTotal())));
        binding.bbsLayoutPersonalHomePageHead.llMedals.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErroDialog(String erroMssage, boolean disMiss) {
        // Only a confirm button is shown. With disMiss true, confirming also finishes the
        // activity. The dialog is built even while the activity is finishing, but it is shown only
        // when it is not.
        final YmDialogYesNo yesNoDialog = new YmDialogYesNo(this, erroMssage);
        yesNoDialog.setBtnNoVisible(false) //
                .setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, position) -> {
                            dialog.dismiss();
                            if (disMiss) {
                                finish();
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, position);
                        }
                );
        if (!(this.isFinishing())) {
            yesNoDialog.show();
        }
    }

    public void submitChange(String newUrl) {
        // The new URL goes onto the shared current user and onto homeBean before the request. The
        // previous URL is kept so the observer can show it again on a non-zero code and the error
        // task can restore it on code 151338.
        if (PersonalHomeActivity.this.isFinishing())
            return;

        UserBase current = UserInfoUtil.getInstance().getCurrentUser();
        final String oldBackground = current.getIndexImgUrl();
        current.setIndexImgUrl(newUrl);
        if (this.homeBean != null) {
            homeBean.setBackground(newUrl);
        }
        new EditMemberModel().updateUserInfo(current)
                .subscribe(new BackgroundChangeObserver(this, BaseApplication.mContext, current, newUrl, oldBackground));
    }
}
