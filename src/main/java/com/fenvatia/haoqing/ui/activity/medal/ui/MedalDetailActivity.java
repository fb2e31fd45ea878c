/*
 * Shows one medal series for a user as a horizontally snapping carousel, with a detail panel for
 * whichever medal is centred. onCreate registers for EventBus and calls initView, which reads the
 * intent extras and asks the presenter for the series by name code. The result arrives in
 * listByNameCode(MedalListBean), which builds the adapter and snap helper, picks the starting item
 * and calls initScrollListener. Each settled scroll goes through selectMedal to refreshData.
 * currentMedal is the shared state read by sharing, by the wear button and by the wear result in
 * wearMedal, which rewrites the wear status of items in the adapter.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.medal.databinding.ActivityMedalDetailBinding;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;

import com.fenvatia.haoqing.ui.activity.medal.adapter.MedalDetailListAdpater;

import com.fenvatia.haoqing.ui.activity.medal.library.CarouselSnapHelper;

import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import androidx.annotation.Keep;

import events.MedalEvents;

import app.ui.ViewClickKt;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.util2.ShareImageUtil;
import app.routing.WebViewNavigator;
import app.registry.ServiceRegistry;
import app.share2.ShareLauncher;
import app.share4.ViewBitmapCapture;

import analytics2.SensorsTracker;

import unnamed.DateUtils2;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets the page be opened by path as well as through start(); either way initView
 * expects the same extras, and MEDALBEAN must be present.
 */
@Route(path = "/medalmodule/activity/medalDetail")
@Keep
public class MedalDetailActivity extends Hilt_MedalDetailActivity<MedalContract.Presenter, ActivityMedalDetailBinding> implements MedalContract.MedalView {
    public MedalDetailListAdpater adapter;
    public MedalPresenter presenter;
    /**
     * The medal passed in the intent; only its name code is used, to request the whole series it
     * belongs to.
     */
    public MedalBean intentMedal;
    /**
     * The medal centred in the carousel. It stays null until the first selectMedal, and share,
     * wear and wearMedal all read it.
     */
    public MedalBean currentMedal;
    /**
     * Id of the user whose medals are shown. Comparing it with the signed-in user decides whether
     * the share and wear buttons and the progress bar appear.
     */
    public int userId;
    public int category;
    /**
     * Values 1 and 3 keep unreceived medals in the list; any other value shows received medals
     * only. Value 3 also starts one item past the highest received medal.
     */
    public int pageFrom;
    public String[] medalNames;
    public String[] doSomethings;
    /**
     * Set only when viewing one's own medals, because only then is initShareButton called.
     */
    public String sharePicPath;
    /**
     * The same value is passed to both the adapter and the snap helper.
     */
    public final int itemSize = 65;
    /**
     * Stays null until listByNameCode runs, so initScrollListener and the scroll callback may only
     * run after it.
     */
    public CarouselSnapHelper snapHelper = null;
    /**
     * Starts at -1 and is not updated by the first direct selection in initScrollListener, so the
     * first idle scroll state always selects again, even at the same position.
     */
    public int currentPosition = -1;
    /**
     * Used as the title's back listener; only a view with the close-button id finishes the page,
     * while every click is still passed to the tracking helper.
     */
    public final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == com.fenvatia.scale.R.id.ll_close_button) {
                MedalDetailActivity.this.finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private void initRemoveMedalClick() {
        // Taps within 1000 ms of the last one are throttled, so a double tap does not send two
        // wear requests.
        ViewClickKt.setThrottledClickListeners(new View[]{this.binding.tvRemoveMedal}, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                MedalDetailActivity medalDetailActivity = MedalDetailActivity.this;
                if (view.getId() == com.fenvatia.haoqing.medal.R.id.tv_remove_medal) {
                    // Toggle between worn (1) and not worn (2)
                    int wearStatus = medalDetailActivity.currentMedal.getWearStatus();
                    // The request asks for the opposite state; a wear status other than 1 or 2
                    // sends nothing. The reply comes back through wearMedal.
                    if (wearStatus == 1) {
                        medalDetailActivity.presenter.wearMedal2(UserInfoUtil.getInstance().getCurrentUser().getUserId(), medalDetailActivity.currentMedal, 2);
                    } else if (wearStatus == 2) {
                        medalDetailActivity.presenter.wearMedal2(UserInfoUtil.getInstance().getCurrentUser().getUserId(), medalDetailActivity.currentMedal, 1);
                    }
                }
                return null;
            }
        });
    }

    private void initShareButton() {
        // Only reserves a file path for the shared image; the bitmap itself is produced later in
        // shareMedal.
        this.sharePicPath = ShareImageUtil.createCustomPicPath(this, "shareMedalPic.png");
        this.binding.titleView.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE);
        ImageView rightImgMore = this.binding.titleView.getRightImgMore();
        rightImgMore.setBackground(null);
        rightImgMore.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_3);
        rightImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap shares only when the helper grants it for this view id; the click is
                // tracked either way.
                if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
                    MedalDetailActivity.this.shareMedal();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // 8 is View.GONE. refreshData makes the button visible (0) only for a received medal.
        rightImgMore.setVisibility(8);
    }

    private void initView() {
        // A missing USERID gives 0, which is then compared with the signed-in user's id.
        this.userId = getIntent().getIntExtra("USERID", 0);
        this.category = getIntent().getIntExtra("CATEGORY", 0);
        // Reads the extra under the key PAGERROM, the same key that start() writes.
        this.pageFrom = getIntent().getExtras().getInt("PAGERROM", 0);
        this.medalNames = getResources().getStringArray(com.fenvatia.haoqing.medal.R.array.medal_name);
        this.doSomethings = getResources().getStringArray(com.fenvatia.haoqing.medal.R.array.do_something);
        this.binding.titleView.setBackOnClickListener(this.closeClickListener);
        // Only the owner of the medals gets a share button.
        if (this.userId == UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
            Logger.info(MedalDetailActivity.class.getSimpleName() + " initView() 我的勋章详情");
            initShareButton();
        } else {
            Logger.info(MedalDetailActivity.class.getSimpleName() + " initView() 对方勋章详情");
        }
        this.binding.tvMeadalLevel.setTypeface(FontCache.getBoldTypeface(this));
        this.binding.tvRecordWeightDay.setTypeface(FontCache.getRegularTypeface(this));
        // The horizontal orientation gives the carousel its sideways scroll.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Reads the bean back from the extras; putExtra in start() needs it to be Parcelable or
        // Serializable.
        this.intentMedal = (MedalBean) getIntent().getExtras().get("MEDALBEAN");
        // The call passes the viewer's id, the owner's id and the series name code; the list is
        // built only when the result comes back.
        this.presenter.listByNameCode(UserInfoUtil.getInstance().getCurrentUser().getUserId(), this.userId, this.intentMedal.getNameCode());
    }

    /**
     * Each extra key here must match the key initView reads.
     */
    public static void start(Context context, MedalBean medalBean, int category, int userId, int pageFrom) {
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra("MEDALBEAN", medalBean);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("USERID", userId);
        intent.putExtra("PAGERROM", pageFrom);
        context.startActivity(intent);
    }

    // Index of the received medal with the highest level, 0 if none
    public final int findHighestReceivedIndex(List<MedalBean> list) {
        MedalBean medalBean = null;
        int bestIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Strict < keeps the first of equal levels, and nulls and unreceived items are
            // skipped. For example, received levels [2, unreceived 5, 3, 3] give index 2. An empty
            // list, or one with no received items, gives 0.
            if (list.get(i) != null && list.get(i).getIsReceive() == 1 && (medalBean == null || medalBean.getLevel() < list.get(i).getLevel())) {
                medalBean = list.get(i);
                bestIndex = i;
            }
        }
        return bestIndex;
    }

    public final List<MedalBean> filterReceived(List<MedalBean> list) {
        // A null input gives a new empty list; otherwise the result is a new list in the same
        // order, holding only the non-null received medals.
        if (list == null) {
            return new ArrayList<>();
        }
        List<MedalBean> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MedalBean medalBean = list.get(i);
            if (medalBean != null && medalBean.getIsReceive() == 1) {
                arrayList.add(medalBean);
            }
        }
        return arrayList;
    }

    public final void initScrollListener() {
        // The snap helper must already be attached, since this listener and the call below read
        // its position.
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Details refresh only once the carousel has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int snappedPosition = MedalDetailActivity.this.snapHelper.getCurrentPosition();
                    if (MedalDetailActivity.this.currentPosition != snappedPosition) {
                        MedalDetailActivity.this.currentPosition = snappedPosition;
                        MedalDetailActivity.this.selectMedal(snappedPosition);
                    }
                }
            }
        });
        // Fills the detail panel for the starting item straight away, before any scroll happens.
        selectMedal(this.snapHelper.getCurrentPosition());
    }

    private void shareMedal() {
        // Nothing is shared until a medal is selected.
        if (this.currentMedal == null) {
            return;
        }
        ShareMedalView shareMedalView = new ShareMedalView(this);
        shareMedalView.setData(this.currentMedal);
        // shareRoot is made visible (0) and given the card, so the card is laid out in the window
        // before it is drawn to a bitmap.
        this.binding.shareRoot.setVisibility(0);
        this.binding.shareRoot.addView(shareMedalView);
        // The loading dialog opens in onStart. Both onNext and onError close it and detach and
        // hide the card, so shareRoot is empty again whether or not capture fails.
        new ViewBitmapCapture().captureBitmap(shareMedalView, null).subscribe(new SimpleDisposableObserver<Bitmap>(this) {
            @Override
            public void onNext(Bitmap bitmap) {
                MedalDetailActivity.this.hideLoadDialog();
                MedalDetailActivity.this.binding.shareRoot.removeAllViews();
                MedalDetailActivity.this.binding.shareRoot.setVisibility(8);
                ShareModuleBean shareModuleBean = new ShareModuleBean(26, "勋章", MedalDetailActivity.this.currentMedal.getName());
                YMShareKeyboardConfig yMShareKeyboardConfig = new YMShareKeyboardConfig(true, true);
                MedalDetailActivity medalDetailActivity = MedalDetailActivity.this;
                // The captured bitmap and the path reserved in initShareButton go to the share
                // sheet together.
                new ShareLauncher(medalDetailActivity, medalDetailActivity.getSupportFragmentManager(), new YMShareConfig.Builder(MedalDetailActivity.this, 2, shareModuleBean, ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.NORMAL, yMShareKeyboardConfig).withImagePath(MedalDetailActivity.this.sharePicPath).withHQCommunityRamMode(10).withShareBitmap(bitmap).build()).showShare();
            }

            @Override
            public void onError(Throwable th) {
                MedalDetailActivity.this.hideLoadDialog();
                MedalDetailActivity.this.binding.shareRoot.removeAllViews();
                MedalDetailActivity.this.binding.shareRoot.setVisibility(8);
            }

            @Override
            public void onStart() {
                MedalDetailActivity.this.showLoadDialog(false);
            }
        });
    }

    public final void selectMedal(int position) {
        // Guards against the snap helper reporting a position outside the adapter, such as -1 or
        // any position when the list is empty.
        if (position < 0 || position >= this.adapter.getItemCount()) {
            return;
        }
        MedalBean medalBean = this.adapter.getItem(position);
        this.currentMedal = medalBean;
        refreshData(medalBean);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void listByNameCode(MedalListBean medalListBean) {
        // With no rows, the adapter and snap helper are never created and no scroll listener is
        // added, so the page stays empty.
        if (medalListBean == null || medalListBean.getRows() == null) {
            return;
        }
        // For example, with pageFrom 2 and five rows of which three are received, the carousel
        // holds those three in their original order.
        List<MedalBean> rows = (this.pageFrom == 1 || this.pageFrom == 3) ? medalListBean.getRows() : filterReceived(medalListBean.getRows());
        this.adapter = new MedalDetailListAdpater(this, rows, this.itemSize);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.snapHelper = new CarouselSnapHelper(this.itemSize);
        int position = findHighestReceivedIndex(rows);
        // For example, with pageFrom 3 and received medals up to index 2 of five, the carousel
        // starts at index 3, the next medal to earn. If the highest received medal is last, the
        // start stays put. With none received, it starts at index 1.
        if (this.pageFrom == 3 && position + 1 < rows.size()) {
            position++;
        }
        // The starting position is set before attaching, so the first snap and the first
        // selectMedal use it.
        this.snapHelper.setCurrentPosition(position);
        this.snapHelper.attachToRecyclerView(this.binding.recyclerView);
        initScrollListener();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenTransparent(this, false);
        // The guard prevents a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initRemoveMedalClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work before the page goes away.
        this.presenter.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An empty name or acquire description leaves the text of the previously shown medal in place.
     */
    public void refreshData(MedalBean medalBean) {
        boolean isProgressCode;
        String name = medalBean.getName();
        if (!TextUtils.isEmpty(name)) {
            this.binding.tvMeadalName.setText(name);
        }
        // The level badge shows when category is 1 or the name code number is 12 or 15; otherwise
        // it is GONE (8).
        if (this.category == 1 || medalBean.getNameCodeNum() == 12 || medalBean.getNameCodeNum() == 15) {
            this.binding.tvMeadalLevel.setVisibility(0);
            this.binding.tvMeadalLevel.setText(String.valueOf(medalBean.getLevel()));
            this.binding.tvMeadalLevel.setBackgroundResource(com.fenvatia.haoqing.medal.R.drawable.bg_rec_red90_solid);
        } else {
            this.binding.tvMeadalLevel.setVisibility(8);
        }
        String acquireDesc = medalBean.getAcquireDesc();
        if (!TextUtils.isEmpty(acquireDesc)) {
            this.binding.tvRecordWeightDay.setText(acquireDesc);
        }
        // A received medal shows the acquire time, rank and wear button, then returns early, so
        // the activity-join block at the end is reached only for unreceived medals.
        if (medalBean.getIsReceive() == 1) {
            this.binding.ivMedalFlash.setVisibility(0);
            this.binding.titleView.getRightImgMore().setVisibility(0);
            this.binding.llAcquireMedal.setVisibility(0);
            this.binding.llNoAcquireMedal.setVisibility(8);
            // The acquire time is formatted as year.month.day with dots.
            this.binding.tvMedalGetTime.setText(getString(com.fenvatia.haoqing.medal.R.string.medal_get_time, new Object[]{DateUtils2.formatDate(medalBean.getAcquireTime(), "yyyy.MM.dd")}));
            this.binding.tvMedalRank.setText(getString(com.fenvatia.haoqing.medal.R.string.medal_get_rank, new Object[]{String.valueOf(medalBean.getAcquireNo())}));
            int wearStatus = medalBean.getWearStatus();
            if (wearStatus == 1) {
                this.binding.tvRemoveMedal.setVisibility(0);
                this.binding.tvRemoveMedal.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.remove_medal));
            } else if (wearStatus == 2) {
                this.binding.tvRemoveMedal.setVisibility(0);
                this.binding.tvRemoveMedal.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.wear_medal));
            } else {
                this.binding.tvRemoveMedal.setVisibility(8);
            }
            // This check overrides the visibility set just above: another user's page always hides
            // the wear button, and the owner's page always shows it.
            if (this.userId == UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
                this.binding.tvRemoveMedal.setVisibility(0);
            } else {
                this.binding.tvRemoveMedal.setVisibility(8);
            }
            return;
        } else {
            this.binding.ivMedalFlash.setVisibility(8);
            this.binding.titleView.getRightImgMore().setVisibility(8);
            this.binding.llAcquireMedal.setVisibility(8);
            this.binding.llNoAcquireMedal.setVisibility(0);
            int currentStep = medalBean.getCurrentStep();
            int threshold = medalBean.getThreshold();
            // The bar's maximum is the threshold, so progress is measured against it directly.
            this.binding.progressBar.setMax(threshold);
            this.binding.progressBar.setProgress(currentStep);
            TextView textView = this.binding.tvMedalGetProgress;
            String string = getString(com.fenvatia.haoqing.medal.R.string.medal_get_progress);
            Object[] objArr = new Object[1];
            objArr[0] = currentStep + "/" + threshold;
            textView.setText(String.format(string, objArr));
            if (medalBean.getNameCodeNum() == 15 || medalBean.getNameCodeNum() == 12) {
                isProgressCode = true;
            } else {
                isProgressCode = false;
            }
            // For name code 12, both the text and the bar use the continuous sync days from the
            // medal service instead of currentStep.
            if (medalBean.getNameCodeNum() == 12) {
                int medalProgress = ServiceRegistry.getInstance().getMedal().getContinueSyncDays();
                TextView textView2 = this.binding.tvMedalGetProgress;
                Object[] objArr2 = new Object[1];
                objArr2[0] = medalProgress + "/" + threshold;
                textView2.setText(getString(com.fenvatia.haoqing.medal.R.string.medal_get_progress, objArr2));
                this.binding.progressBar.setProgress(medalProgress);
            }
            // Any started progress shows at least a tenth of the bar
            int progress = this.binding.progressBar.getProgress();
            // The minimum affects only the bar; the text keeps the real count. With threshold 30,
            // a progress of 1 is drawn as 3 while 0 stays 0. With a threshold under 10, threshold
            // / 10 is 0, so progress is unchanged.
            int shownProgress = progress > 0 ? Math.max(progress, threshold / 10) : progress;
            this.binding.progressBar.setProgress(shownProgress);
            // Progress is shown only to the owner, and only when category is 1 or the name code
            // number is 12 or 15.
            if ((this.category != 1 && !isProgressCode) || this.userId != UserInfoUtil.getInstance().getCurrentUser().getUserId()) {
                this.binding.tvMedalGetProgress.setVisibility(8);
                this.binding.progressBar.setVisibility(8);
            } else {
                this.binding.tvMedalGetProgress.setVisibility(0);
                this.binding.progressBar.setVisibility(0);
            }
        }
        // An activity-type medal with a non-empty URL gets a join button. Its text depends on
        // whether activityJoined is 0, and a tap opens the URL in the in-app web view.
        if (medalBean.getType() == MyMedalActivity.MEDAL_GROUP_TYPE.ACTIVITY.getValue() && !TextUtils.isEmpty(medalBean.getActivityUrl())) {
            this.binding.tvJoinActivity.setVisibility(0);
            if (medalBean.getActivityJoined() == 0) {
                this.binding.tvJoinActivity.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.go_join2));
            } else {
                this.binding.tvJoinActivity.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.go_join_continue));
            }
            this.binding.tvJoinActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewNavigator.openMain(MedalDetailActivity.this, medalBean.getActivityUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            this.binding.tvJoinActivity.setVisibility(8);
        }
    }

    /**
     * Any such event, delivered on the main thread, closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWaitReceive(MedalEvents.RefreshWaitReceiveEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void wearMedal(MedalBean medalBean, int status, boolean success, String message) {
        if (success) {
            // Other screens are told that the wear state changed before this page updates its own
            // items.
            EventBus.getDefault().post(new MedalEvents.WearStatusChangeEvent());
            // The button text changes only if the user is still looking at the medal the request
            // was for; they may have scrolled away while it was pending.
            if (this.currentMedal.getMedalId() == medalBean.getMedalId()) {
                if (status == 1) {
                    showToast(getResources().getString(com.fenvatia.haoqing.medal.R.string.tips_wear_medal));
                    this.binding.tvRemoveMedal.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.remove_medal));
                    SensorsTracker.getInstance().trackUseMedal(medalBean.getName(), medalBean.getLevel());
                } else if (status == 2) {
                    showToast(getResources().getString(com.fenvatia.haoqing.medal.R.string.tips_remove_medal));
                    this.binding.tvRemoveMedal.setText(getResources().getString(com.fenvatia.haoqing.medal.R.string.wear_medal));
                }
            }
            // Only one medal can be worn: wearing one takes off the others
            int itemCount = this.adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                MedalBean item = this.adapter.getItem(i);
                // For example, if A is worn and B is then worn (status 1), B becomes 1 and A
                // becomes 2. Removing a medal (status 2) changes only that medal.
                if (item.getMedalId() == medalBean.getMedalId()) {
                    item.setWearStatus(status);
                    this.adapter.updateItem(item, i);
                } else if (status == 1 && item.getWearStatus() == 1) {
                    item.setWearStatus(2);
                    this.adapter.updateItem(item, i);
                }
            }
            return;
        }
        showToastL(message);
    }

    @Override
    public MedalContract.Presenter createPresenter() {
        // The same instance is kept in the field for direct calls and returned to the base class.
        MedalPresenter medalPresenterImpl = new MedalPresenter(this);
        this.presenter = medalPresenterImpl;
        return medalPresenterImpl;
    }
}
