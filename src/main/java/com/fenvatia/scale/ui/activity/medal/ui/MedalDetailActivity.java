/*
 * Shows a horizontal, snapping carousel of one medal series for a given user and fills the detail
 * panel below it for whichever medal settles in the carousel. The intent extras give the medal,
 * category, user and entry page, and initView asks the presenter to list medals by the starting
 * medal's name code. The presenter hands that list back through initData, which picks the rows to
 * show and the one to start on. From then on, scroll events call showMedalAt, which sets
 * mCurrentMedal and redraws through refreshData. Wear toggling and image sharing both act on
 * mCurrentMedal, and the page closes itself when a RefreshWaitReceiveEvent arrives on the
 * EventBus.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.scale.ui.activity.medal.library.GallerySnapHelper;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalViewHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.EventMessages;
import unnamed.MedalDetailAdapter;
import unnamed.DateUtils2;
import unnamed.MedalEvents;
import unnamed.ViewBitmapMaker;
import app.registry.ServiceRegistry;

public class MedalDetailActivity extends BaseMVPActivity implements MedalContract.MedalView<MedalListBean> {

    /**
     * Set in createPresenter and used by initView and the click handler, so it must exist before
     * initView runs.
     */
    private MedalPresenter mPresenter;
    @BindView(R.id.title_view)
    CustomTitleView mCustomTitleView;
    @BindView(R.id.iv_medal_flash)
    ImageView mImageViewMedalFlash;
    @BindView(R.id.tv_meadal_name)
    TextView mTextViewMeadalName;
    @BindView(R.id.tv_meadal_level)
    TextView mTextViewMedalLevel;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;
    @BindView(R.id.tv_record_weight_day)
    TextView mTextViewRecordWeightDay;
    @BindView(R.id.tv_now_record_weight)
    TextView mTextViewRecordWeightNow;
    @BindView(R.id.ll_acquire_medal)
    LinearLayout mLinearLayoutAcquireMedal;
    @BindView(R.id.tv_medal_get_time)
    TextView mTextViewMedalGetTime;
    @BindView(R.id.tv_medal_rank)
    TextView mTextViewMedalRank;
    @BindView(R.id.tv_remove_medal)
    TextView mTextViewRemoveMedal;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_medal_get_progress)
    TextView mTextViewMedalGetProgress;
    @BindView(R.id.ll_no_acquire_medal)
    LinearLayout mLinearLayoutNoAcquireMedal;
    @BindView(R.id.tvJoinActivity)
    TextView tvJoinActivity;

    /**
     * Whose medals are shown; compared with the logged-in user to decide whether sharing, wear
     * toggling and progress are offered.
     */
    private int mUserId;      //用户id
    /**
     * Category from the extras; value 1 turns on the level badge and the progress views in
     * refreshData.
     */
    private int mCategory;
    /**
     * Values 1 and 3 show every row, while any other value shows only received medals; 3 also
     * starts one item past the top received medal.
     */
    private int mPagerFrom; //从其他页跳转过来的标识

    /**
     * Medal from the extras; only its name code is used here, to request the series.
     */
    private MedalBean mMedal;
    /**
     * Null until showMedalAt first runs; wear and share both act on it.
     */
    private MedalBean mCurrentMedal;  // 当前正在显示的勋章

    /**
     * Parallel to mDoSomethingTexts: setNoAcquireBottom finds a name here and shows the text at
     * the same index.
     */
    private String[] mMedalNames;
    private String[] mDoSomethingTexts;

    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.share_root)
    FrameLayout mShareRoot;

    /**
     * Set only in setupShareButton, so only on the viewer's own page, and passed to the share
     * config as the image path.
     */
    private String mSharePicPath;// 生成快照截图

    /**
     * Puts all four extras, so initView can read getExtras() without a null check when the page is
     * opened through here; the key strings must match the ones read in initView.
     */
    public static void start(Context context, MedalBean medal, int category, int userId, int from) {
        Intent i = new Intent(context, MedalDetailActivity.class);
        i.putExtra("MEDALBEAN", medal);
        i.putExtra("CATEGORY", category);
        i.putExtra("USERID", userId);
        i.putExtra("PAGERROM", from);
        context.startActivity(i);
    }

    @Override
    public BasePresenter createPresenter() {
        mPresenter = new MedalPresenter(this);
        return mPresenter;
    }

    /**
     * Status 1 is worn and 2 is not worn, so the request asks for the opposite status and the
     * result returns through wearMedal; any other status sends nothing.
     */
    @OnClick({R.id.tv_remove_medal, R.id.tv_now_record_weight})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_remove_medal) {
            int wearStatus = mCurrentMedal.getWearStatus();
            if (wearStatus == 1) {
                mPresenter.wearMedal(UserManager.getInstance().getCurrentUser().getUserId(), mCurrentMedal, 2);
            } else if (wearStatus == 2) {
                mPresenter.wearMedal(UserManager.getInstance().getCurrentUser().getUserId(), mCurrentMedal, 1);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, false);
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        mUserId = getIntent().getIntExtra("USERID", 0);
        mCategory = getIntent().getIntExtra("CATEGORY", 0);
        mPagerFrom = getIntent().getExtras().getInt("PAGERROM", 0);
        mMedalNames = getResources().getStringArray(R.array.medal_name);
        mDoSomethingTexts = getResources().getStringArray(R.array.do_something);

        mCustomTitleView.setBackOnClickListener(mBackClickListener);

        // Only the viewer's own medal page gets the share button; another user's page is only
        // logged.
        if (mUserId == UserManager.getInstance().getCurrentUser().getUserId()) {
            Timber.e(MedalDetailActivity.class.getSimpleName() + " initView() 我的勋章详情");
            setupShareButton();
        } else {
            Timber.e(MedalDetailActivity.class.getSimpleName() + " initView() 对方勋章详情");
        }


        mTextViewMedalLevel.setTypeface(FontUtils.getLevelTypeface(this));
        mTextViewRecordWeightDay.setTypeface(FontUtils.getNumberTypeface(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Reads the medal through getExtras(), so the page must be started with that extra; the
        // series request answers through initData.
        mMedal = (MedalBean) getIntent().getExtras().get("MEDALBEAN");
        mPresenter.listByNameCode(UserManager.getInstance().getCurrentUser().getUserId(), mUserId, mMedal.getNameCode());
    }

    private void setupShareButton() {
        mSharePicPath = FileUtils.getFilePath(this, "shareMedalPic.png");
        // 设置分享按钮
        mCustomTitleView.setRightShowMode(4);
        // Switches the title bar's right slot to mode 4 and restyles its image as a 22dp share
        // icon with a 10dp right margin.
        ImageView shareIconImageView = mCustomTitleView.getRightImgMore();
        shareIconImageView.setBackground(null);
        shareIconImageView.setImageResource(R.drawable.common_nav_share_3);

        LinearLayout.LayoutParams shareIconlayoutParams = (LinearLayout.LayoutParams) shareIconImageView.getLayoutParams();
        shareIconlayoutParams.width = DensityUtil.dip2px(this, 22.0F);
        shareIconlayoutParams.height = DensityUtil.dip2px(this, 22.0F);
        shareIconlayoutParams.rightMargin = DensityUtil.dip2px(this, 10.0F);
        shareIconImageView.setLayoutParams(shareIconlayoutParams);

        // ClickUtils filters quick repeated taps by view id, so a burst of taps starts one bitmap
        // render; the tracking call still runs for every tap.
        shareIconImageView.setOnClickListener(view -> {
            if (ClickUtils.isClickAllowed(view.getId())) {// 快速多次点击的拦截
                shareMedal();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shareIconImageView.setVisibility(View.GONE);    // 显示已获取的勋章时才显示
    }

    /**
     * Only the close button inside the title view finishes the page; other ids are just tracked.
     */
    private final View.OnClickListener mBackClickListener = view -> {
        if (view.getId() == R.id.ll_close_button) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };


    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_detail;
    }

    /**
     * These view callbacks are passed unchanged to MedalViewHelper with this activity as the
     * target.
     */
    @Override
    public void showOthersUserName(String name) {
        MedalViewHelper.showOthersUserName(this, name);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        MedalViewHelper.showLoadingDialog(this, isShow);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getWaitReceive(MedalListBean medalListBean) {
        MedalViewHelper.getWaitReceive(this, medalListBean);
    }

    @Override
    public void receiveAll(boolean success, String msg) {
        MedalViewHelper.receiveAll(this, success, msg);
    }


    /**
     * Called with the series list; a null list or null rows leave the carousel untouched. Each
     * call builds a new adapter and snap helper and adds a scroll listener.
     */
    @Override
    public void initData(MedalListBean medalListBean) {
        if (medalListBean == null) {
            return;
        }

        if (medalListBean.getRows() != null) {
            List<MedalBean> currentList;
            // Entry pages 1 and 3 also show medals not yet received; any other page shows received
            // ones only.
            if (mPagerFrom == 1 || mPagerFrom == 3) {
                currentList = medalListBean.getRows();
            } else {
                currentList = filterReceived(medalListBean.getRows());
            }

            // mItemType goes to both the adapter and the snap helper, so both work from the same
            // value.
            mAdapter = new MedalDetailAdapter(this, currentList, mItemType);
            mRecyclerView.setAdapter(mAdapter);

            mSpeedHelper = new GallerySnapHelper(mItemType);
            // Starts on the received medal with the highest level. Example: received levels 1 at
            // index 0 and 3 at index 2, plus an unreceived level 4 at index 3, give 2; from page 3
            // it becomes 3. The +1 is clamped, so an index already on the last item stays there.
            int index = findTopReceivedIndex(currentList);
            if (mPagerFrom == 3) {
                index = (index + 1) < currentList.size() ? index + 1 : index;
            }
            // Set before setupScrollListener, which reads it to draw the first medal.
            mSpeedHelper.setCurrentPosition(index);
            mSpeedHelper.attachToRecyclerView(mRecyclerView);
            setupScrollListener();
        }
    }

    private final int mItemType = 65;
    private GallerySnapHelper mSpeedHelper = null;
    private MedalDetailAdapter mAdapter;

    /**
     * Returns the index of the received medal with the highest level. The strict comparison keeps
     * the earlier index on ties, and a list with no received medal, or an empty one, gives 0.
     */
    private int findTopReceivedIndex(List<MedalBean> beans) {
        int result = 0;
        MedalBean temp = null;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i) != null
                    && beans.get(i).getIsReceive() == 1) {
                if (temp == null || temp.getLevel() < beans.get(i).getLevel()) {
                    temp = beans.get(i);
                    result = i;
                }

            }
        }
        return result;
    }

    /**
     * Keeps received, non-null rows in their original order; a null list gives an empty list,
     * which leaves the carousel empty.
     */
    private List<MedalBean> filterReceived(List<MedalBean> beans) {
        if (beans == null) {
            return new ArrayList<>();
        }

        List<MedalBean> receivedMedals = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i) != null
                    && beans.get(i).getIsReceive() == 1) {
                receivedMedals.add(beans.get(i));
            }
        }

        return receivedMedals;
    }

    /**
     * Position last drawn after a scroll stopped; it starts at -1 so the first idle event is never
     * skipped.
     */
    private int mLastPosition = -1;

    /**
     * The idle callback fires only after scrolling, so the starting medal is drawn directly at the
     * end of this method.
     */
    private void setupScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时
                    int position = mSpeedHelper.getCurrentPosition();
                    // A fling that settles back on the same item neither redraws nor changes
                    // mCurrentMedal.
                    if (mLastPosition == position) {
                        return;
                    }
                    mLastPosition = position;

                    showMedalAt(position);
                }
            }
        });

        showMedalAt(mSpeedHelper.getCurrentPosition());
    }

    private void showMedalAt(int position) {
        // The bounds check covers an empty adapter and any position the snap helper reports
        // outside it.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mCurrentMedal = mAdapter.getItem(position);
            refreshData(mCurrentMedal);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWaitReceive(MedalEvents.RefreshWaitReceiveEvent message) {
        if (message != null) {
            finish();
        }
    }


    /**
     * Redraws the detail panel from one medal. An empty name or description keeps the text from
     * the previously shown medal.
     */
    public void refreshData(MedalBean medal) {
        String name = medal.getName();
        if (!TextUtils.isEmpty(name)) {
            mTextViewMeadalName.setText(name);
        }

        // 等级
        if (mCategory == 1
                || medal.getNameCodeNum() == 12
                || medal.getNameCodeNum() == 15) {
            // The level badge shows for category 1 or for name codes 12 and 15, the same codes
            // treated as special for progress below.
            mTextViewMedalLevel.setVisibility(View.VISIBLE);
            mTextViewMedalLevel.setText(String.valueOf(medal.getLevel()));
            mTextViewMedalLevel.setBackgroundResource(R.drawable.bg_rec_red90_solid);
        } else {
            mTextViewMedalLevel.setVisibility(View.GONE);
        }


        // 说明
        String acquireDesc = medal.getAcquireDesc();
        if (!TextUtils.isEmpty(acquireDesc)) {
            mTextViewRecordWeightDay.setText(acquireDesc);
        }

        // 判断勋章是否是当前用户是否已获取
        if (medal.getIsReceive() == 1) {// 已获取
            // Received branch: flash, share icon and acquire panel show and the progress panel
            // hides; the unreceived branch inverts all four.
            mImageViewMedalFlash.setVisibility(View.VISIBLE);
            mCustomTitleView.getRightImgMore().setVisibility(View.VISIBLE);
            mLinearLayoutAcquireMedal.setVisibility(View.VISIBLE);
            mLinearLayoutNoAcquireMedal.setVisibility(View.GONE);

            // 获取时间
            int acquireTime = medal.getAcquireTime();
            String time = DateUtils2.formatDate(acquireTime, "yyyy.MM.dd");
            mTextViewMedalGetTime.setText(getString(R.string.medal_get_time, time));

            // 获取名次
            int acquireNo = medal.getAcquireNo();
            mTextViewMedalRank.setText(getString(R.string.medal_get_rank, String.valueOf(acquireNo)));

            // 佩戴状态
            int wearStatus = medal.getWearStatus();
            if (wearStatus == 1) {// 已穿戴
                mTextViewRemoveMedal.setVisibility(View.VISIBLE);
                mTextViewRemoveMedal.setText(getResources().getString(R.string.remove_medal));
            } else if (wearStatus == 2) { // 未穿戴
                mTextViewRemoveMedal.setVisibility(View.VISIBLE);
                mTextViewRemoveMedal.setText(getResources().getString(R.string.wear_medal));
            } else {
                mTextViewRemoveMedal.setVisibility(View.GONE);
            }

            // This ownership check runs after the status switch and sets visibility last, so only
            // the viewer's own page keeps the wear button; there it shows even when the status was
            // neither 1 nor 2, with whatever text it had before.
            if (mUserId == UserManager.getInstance().getCurrentUser().getUserId()) {
                mTextViewRemoveMedal.setVisibility(View.VISIBLE);
            } else {
                mTextViewRemoveMedal.setVisibility(View.GONE);
            }
        } else { // 未获取
            mImageViewMedalFlash.setVisibility(View.GONE);
            mCustomTitleView.getRightImgMore().setVisibility(View.GONE);
            mLinearLayoutAcquireMedal.setVisibility(View.GONE);
            mLinearLayoutNoAcquireMedal.setVisibility(View.VISIBLE);

            // 当前进度
            int currentStep = medal.getCurrentStep();

            // 阀值
            int threshold = medal.getThreshold();

            // The bar uses the threshold as its max and the raw step as its progress, and the text
            // shows them as step/threshold, e.g. 3/30.
            mProgressBar.setMax(threshold);
            mProgressBar.setProgress(currentStep);

            mTextViewMedalGetProgress.setText(String.format(getString(R.string.medal_get_progress),
                    currentStep + "/" + threshold));
            boolean isSpecialCode =
                    (medal.getNameCodeNum() == 15 || medal.getNameCodeNum() == 12);
            // Name code 12 takes its step from the stored settings instead of the medal and
            // overwrites both the text and the bar.
            if (medal.getNameCodeNum() == 12) {
                int level = ServiceRegistry.getInstance().getSettings().getMedalCurrentStep();        //当前
                mTextViewMedalGetProgress.setText(getString(R.string.medal_get_progress,
                        level + "/" + threshold));
                mProgressBar.setProgress(level);

            }

            // 特殊处理进度条
            int progress = mProgressBar.getProgress();
            // Example: threshold 30 and progress 2 give max(2, 3) = 3. Integer division gives a
            // floor of 0 for thresholds under 10, and progress 0 is left as is.
            if (progress > 0) {        //进度不为0时，至少显示阀值的10%
                int nowProgress = Math.max(progress, threshold / 10);
                mProgressBar.setProgress(nowProgress);
            }


            // Progress shows only on the viewer's own page and only for category 1 or the special
            // codes; otherwise both views hide.
            if ((mCategory != 1
                    && !isSpecialCode)
                    || mUserId != UserManager.getInstance().getCurrentUser().getUserId()) {
                mTextViewMedalGetProgress.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            } else {
                mTextViewMedalGetProgress.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            // Activity-type medals with a URL get a join button. activityJoined 0 picks the
            // first-time label, and any other value picks the continue label. Each redraw replaces
            // the listener, so it opens the URL of the medal drawn last.
            if (medal.getType() == MyMedalActivity.MEDAL_GROUP_TYPE.ACTIVITY.getValue() && !TextUtils.isEmpty(medal.getActivityUrl())) {
                tvJoinActivity.setVisibility(View.VISIBLE);
                if(medal.getActivityJoined() == 0){
                    tvJoinActivity.setText(getResources().getString(R.string.go_join2));
                }else {
                    tvJoinActivity.setText(getResources().getString(R.string.go_join_continue));
                }

                tvJoinActivity.setOnClickListener(v -> {
                    WebActivity.toActivity(MedalDetailActivity.this, medal.getActivityUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                tvJoinActivity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds name in mMedalNames and shows the text at the same index as a shortcut. An empty name
     * hides the view; arrays of different lengths, or no match, leave the view as it was.
     */
    public void setNoAcquireBottom(String name) {
        if (TextUtils.isEmpty(name)) {
            mTextViewRecordWeightNow.setVisibility(View.GONE);
        } else {
            if (mMedalNames.length == mDoSomethingTexts.length) {
                for (int i = 0; i < mMedalNames.length; i++) {
                    if (mMedalNames[i].equals(name)) {
                        mTextViewRecordWeightNow.setVisibility(View.VISIBLE);
                        mTextViewRecordWeightNow.setText(mDoSomethingTexts[i]);
                        final int index = i;
                        mTextViewRecordWeightNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // The index picks the destination, so the order of both string
                                // arrays must match these branches. Index 0 also posts
                                // AddWeightEvent before opening its link, 4 opens the moment
                                // publisher, and any index past 5 is only tracked.
                                if (index == 0) {
                                    EventBus.getDefault().post(new EventMessages.AddWeightEvent());
                                    LinkUtils.openLink("appscheme://home/addweight");
                                } else if (index == 1) {
                                    LinkUtils.openLink("appscheme://diet/food");
                                } else if (index == 2) {
                                    LinkUtils.openLink("appscheme://course");
                                } else if (index == 3) {
                                    LinkUtils.openLink("appscheme://run");
                                } else if (index == 4) {
                                    PublishMomentActivity.goActivity(MedalDetailActivity.this, null, null, null, 1,PublishTypeEnum.NORMAL);
                                } else if (index == 5) {
                                    LinkUtils.openLink("appscheme://course");
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // The first matching name wins.
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void wearMedal(MedalBean medal, int wearStatus, boolean isSuccess, String msg) {
        if (isSuccess) {
            EventBus.getDefault().post(new MedalEvents.MedalWearChangedEvent());
            //勋章详情刷新当前勋章
            if (mCurrentMedal.getMedalId() == medal.getMedalId()) {
                if (wearStatus == 1) {
                    showToast(getResources().getString(R.string.tips_wear_medal));
                    mTextViewRemoveMedal.setText(getResources().getString(R.string.remove_medal));
                    SensorsTracker.getInstance().trackWearMedal(medal.getName(), medal.getLevel());
                } else if (wearStatus == 2) {
                    showToast(getResources().getString(R.string.tips_remove_medal));
                    mTextViewRemoveMedal.setText(getResources().getString(R.string.wear_medal));
                }
            }
            //刷新勋章adapter
            int itemCount = mAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                MedalBean medalBean = mAdapter.getItem(i);
                if (medalBean.getMedalId() == medal.getMedalId()) {
                    medalBean.setWearStatus(wearStatus);
                    mAdapter.updateItem(medalBean, i);
                } else {
                    if (wearStatus == 1 && medalBean.getWearStatus() == 1) {
                        // 当前穿戴了新的勋章，需要同步修改已穿戴的勋章状态为已脱下
                        medalBean.setWearStatus(2);
                        mAdapter.updateItem(medalBean, i);
                    }
                }
            }

        } else {
            showToastL(msg);
        }
    }

    //分享勋章
    private void shareMedal() {
        if (mCurrentMedal == null) {
            return;
        }
        ShareMedalView shareMedalView = new ShareMedalView(this);
        shareMedalView.setData(mCurrentMedal);

        mShareRoot.setVisibility(View.VISIBLE);
        mShareRoot.addView(shareMedalView);

        // The subscriber is built on the application context; onBegin shows a loading dialog that
        // both onNext and onError hide.
        new ViewBitmapMaker().createBitmap(shareMedalView, null).subscribe(new ContextSubscriber<Bitmap>(MainApplication.mContext) {
            @Override
            protected void onBegin() {
                showLoadDialog(false);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                hideLoadDialog();
                // The temporary view is removed on both success and error, so mShareRoot is empty
                // and hidden between shares.
                mShareRoot.removeAllViews();
                mShareRoot.setVisibility(View.GONE);

                YMShareKeyboardConfig keyboardConfig = new YMShareKeyboardConfig(true, true);
                // The module bean carries the current medal name, and the config passes both the
                // rendered bitmap and mSharePicPath to the dialog.
                ShareModuleBean shareModuleBean = new ShareModuleBean(26, "勋章", mCurrentMedal.getName());
                YMShareConfig ymShareConfig = new YMShareConfig
                        .Builder(MedalDetailActivity.this, 2, shareModuleBean, ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.NORMAL, keyboardConfig).withImagePath(mSharePicPath)
                        .withShareHQCommunityRamMode(10)
                        .withShareBitmap(bitmap)
                        .build();

                ShareDialog shareDialog = new ShareDialog(MedalDetailActivity.this, MedalDetailActivity.this.getSupportFragmentManager(), ymShareConfig);
                shareDialog.show();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadDialog();
                mShareRoot.removeAllViews();
                mShareRoot.setVisibility(View.GONE);
            }
        });
    }

}
