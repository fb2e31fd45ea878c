/*
 * Shows the signed-in user's grip-training summary: name, avatar, unit labels, and figures for max
 * grip, total count, power, speed, finger and wrist training. The figures come from a collect
 * fetch run on every resume and after each sync success event, and updateViews merges them with
 * local IncrementCache deltas. Tapping a section opens ReportActivity with that section's report
 * code. A scroll listener fades the title bar from a light tint to white. The repository is
 * created at the end of init, so a fetch attempted before the view exists returns without a
 * request.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixReportBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixCollectBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cache.IncrementCache;
import display.DensityUtil;
import app.device2.BindEvents;
import firmware.WeightColorUtils;
import app.image.AppImageManager;
import io.reactivex.disposables.Disposable;
import app.logging.FileLogger;
import observer.HttpObserver;
import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

/**
 * Summary screen for grip training. It shows server totals merged with the local
 * IncrementCache.incrementBean deltas. Maxima take the larger of the two values; counts add them.
 */
public class ReportFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentTaldalixReportBinding> {

    public static final String TAG = "ReportFragment + robin";
    public TextView nicknameText;
    public ImageDraweeView avatarView;
    public TextView maxPowerText;
    public TextView maxPowerUnitText;
    public TextView totalNumberText;
    public TextView powerTrain10Text;
    public TextView powerTrain20Text;
    public TextView powerTrain40Text;
    public TextView speedTrainGroupText;
    public TextView speedTrainNumberText;
    public TextView fingerTrainAText;
    public TextView fingerTrainBText;
    public TextView wristTrainText;
    public RelativeLayout titleLayout;
    public FrameLayout titleBarLayout;
    public TaldalixExerciseScrollView scrollView;
    public TextView powerUnit1Text;
    public TextView powerUnit2Text;
    public TextView powerUnit3Text;
    public ImageView closeButton;
    /**
     * One evaluator is reused by every scroll callback to blend the title-bar colour.
     */
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * This stays null until init runs from onViewCreated; loadCollect checks it, so a resume or
     * sync event before then makes no request.
     */
    public TaldalixModel repository;
    public View bottomLine;
    /**
     * Holds the last summary from the server and is replaced on each successful fetch.
     */
    public TaldalixCollectBean collectBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering twice. Paired with unregister in onDestroy, it
        // keeps sync events arriving for the fragment's whole lifetime, even while its view is
        // gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the first resume after onViewCreated finds the repository set
        // and fetches.
        loadCollect();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These binding lookups must come before init, which reads several of these fields.
        nicknameText = getBinding().tvNickname;
        avatarView = getBinding().ivAvator;
        maxPowerText = getBinding().tvMaxPower;
        maxPowerUnitText = getBinding().tvMaxPowerUnit;
        totalNumberText = getBinding().tvTotalNumber;
        powerTrain10Text = getBinding().tvPowerTrainNumber10;
        powerTrain20Text = getBinding().tvPowerTrainNumber20;
        powerTrain40Text = getBinding().tvPowerTrainNumber40;
        speedTrainGroupText = getBinding().tvSpeedTrainGroup;
        speedTrainNumberText = getBinding().tvSpeedTrainNumber;
        fingerTrainAText = getBinding().tvFingerTrainA;
        fingerTrainBText = getBinding().tvFingerTrainB;
        wristTrainText = getBinding().tvWristTarin;
        titleLayout = getBinding().flTitle;
        titleBarLayout = getBinding().flTitleBar;
        scrollView = getBinding().scrollView;
        powerUnit1Text = getBinding().tvPowerUnit1;
        powerUnit2Text = getBinding().tvPowerUnit2;
        powerUnit3Text = getBinding().tvPowerUnit3;
        closeButton = getBinding().closeButton;
        bottomLine = getBinding().idBottomLine;

        // All six sections share one click handler that routes by view id.
        getBinding().llMaxPower.setOnClickListener(this::onReportItemClick);
        getBinding().llTotalNumber.setOnClickListener(this::onReportItemClick);
        getBinding().llPowerTarin.setOnClickListener(this::onReportItemClick);
        getBinding().llSpeedTarin.setOnClickListener(this::onReportItemClick);
        getBinding().llFingerTarin.setOnClickListener(this::onReportItemClick);
        getBinding().llWristTarin.setOnClickListener(this::onReportItemClick);

        init();
    }

    private void init() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        // Sex value 1 gets one placeholder and error drawable, and every other value gets the
        // other; the avatar URL is the same either way.
        if (userBase.getSex() == 1) {
            AppImageManager.getInstance().displayImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            AppImageManager.getInstance().displayImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
        nicknameText.setText(userBase.getRealName());
        closeButton.setColorFilter(getResources().getColor(com.fenvatia.haoqing.taldalix.R.color.taldalix_num_color));
        ViewGroup.LayoutParams layoutParams = titleBarLayout.getLayoutParams();
        // The title bar is 50dp in pixels plus the status bar height, and the scroll view is
        // padded by the status bar height so its content starts below the status bar.
        layoutParams.height = DensityUtil.dpToPx(50.0F) + StatusBarUtils.getStatusBarHeight(getContext());
        titleBarLayout.setLayoutParams(layoutParams);
        scrollView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        String weightUnit = getResources().getString(EnumTaldalixWeightUnit
                .get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());
        maxPowerUnitText.setText(weightUnit);
        // The power targets 10, 20 and 40 are converted with toDisplayWeight and truncated to int
        // before the unit suffix, so a converted 22.5 would show as 22.
        powerUnit1Text.setText(String.valueOf((int) WeightColorUtils.toDisplayWeight(10.0F)) + weightUnit);
        powerUnit2Text.setText(String.valueOf((int) WeightColorUtils.toDisplayWeight(20.0F)) + weightUnit);
        powerUnit3Text.setText(String.valueOf((int) WeightColorUtils.toDisplayWeight(40.0F)) + weightUnit);

        Typeface typeface = FontCache.getBoldTypeface(this.getContext());
        maxPowerText.setTypeface(typeface);
        totalNumberText.setTypeface(typeface);
        powerTrain10Text.setTypeface(typeface);
        powerTrain20Text.setTypeface(typeface);
        powerTrain40Text.setTypeface(typeface);
        speedTrainGroupText.setTypeface(typeface);
        speedTrainNumberText.setTypeface(typeface);
        fingerTrainAText.setTypeface(typeface);
        fingerTrainBText.setTypeface(typeface);
        wristTrainText.setTypeface(typeface);
        // This is the scroll distance over which the title-bar blend runs.
        float mTitleHeight = getResources().getDimension(R.dimen.app_title_height);

        ReportFragment self = this;
        scrollView.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float scrollPercent;
            // The blend fraction is 0 at the top, 1 at or past mTitleHeight, and linear in
            // between; with mTitleHeight 150 and scrollY 75, the colour is halfway from the light
            // tint to white. The bottom line changes only at the two ends, so mid-range scrolls
            // keep its last state.
            if (scrollY <= 0) {   //设置标题的背景颜色
                self.bottomLine.setVisibility(View.GONE);
                scrollPercent = 0;
            } else if (scrollY >= mTitleHeight) {
                self.bottomLine.setVisibility(View.VISIBLE);
                scrollPercent = 1;
            } else {
                scrollPercent = (float) scrollY / mTitleHeight;
            }
            int color = (int) this.argbEvaluator.evaluate(scrollPercent, Color.parseColor("#FFF3F7FC"), Color.WHITE);
            this.titleBarLayout.setBackgroundColor(color);
        });
        this.repository = new TaldalixModel();
    }

    @SensorsDataInstrumented
    public void onReportItemClick(View v) {
        // Report codes 1–6 follow the same order as the types DradeFenPresenter analyzes: 1 max
        // grip, 2 total count, 3 power, 4 speed, 5 finger, 6 wrist.
        if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_max_power) {
            ReportActivity.to(getContext(), 1);
        } else if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_total_number) {
            ReportActivity.to(getContext(), 2);
        } else if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_power_tarin) {
            ReportActivity.to(getContext(), 3);
        } else if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_speed_tarin) {
            ReportActivity.to(getContext(), 4);
        } else if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_finger_tarin) {
            ReportActivity.to(getContext(), 5);
        } else if (v.getId() == com.fenvatia.haoqing.taldalix.R.id.ll_wrist_tarin) {
            ReportActivity.to(getContext(), 6);
        }
        // Tracking runs after the routing for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateViews(TaldalixCollectBean collect) {
        // The cache is read once per call; when it is null, every figure shows the server value
        // alone.
        TaldalixIncrementBean currentCache = IncrementCache.incrementBean;
        // Returns early before onViewCreated has bound the views; this one field stands in for all
        // of them being set.
        if (speedTrainNumberText == null) return;
        float powerValue;
        int trainNum = 0;
        if (currentCache != null) {
            // Maxima take the larger of the server and local values, and a tie keeps the local
            // one; for example, server 30.5 against local 32.0 shows 32.0 after display
            // conversion.
            powerValue = collect.getMaxGripValue() > currentCache.getMaxGripValue() ? collect.getMaxGripValue() : currentCache.getMaxGripValue();
            trainNum = collect.getSpeedTrainingMaxCount() > currentCache.getSpeedTrainingMaxCount() ? collect.getSpeedTrainingMaxCount() : currentCache.getSpeedTrainingMaxCount();
        } else {
            powerValue = collect.getMaxGripValue();
            trainNum = collect.getSpeedTrainingMaxCount();
        }

        speedTrainNumberText.setText(String.valueOf(trainNum));
        maxPowerText.setText(String.valueOf(WeightColorUtils.toDisplayWeight(powerValue)));
        // Counts add the server and local totals: 120 from the server plus 5 local shows 125.
        totalNumberText.setText(String.valueOf(collect.getCount() + (currentCache == null ? 0 : currentCache.getIncrementCount())));

        if (collect.getPowerTrainings() != null) {
            for (TaldalixCollectBean.PowerTrainingsBean powerTrainingsBean : collect.getPowerTrainings()) {
                // Exact float matches on 10, 20 and 40 choose the text field, and other targets
                // are ignored; a null list leaves all three texts as they were.
                if (powerTrainingsBean.getTargetValue() == 10f) {
                    powerTrain10Text.setText(String.valueOf(powerTrainingsBean.getCount() + (currentCache == null ? 0 : currentCache.getPowerIncrementCountA())));
                }

                if (powerTrainingsBean.getTargetValue() == 20f) {
                    powerTrain20Text.setText(String.valueOf(powerTrainingsBean.getCount() + (currentCache == null ? 0 : currentCache.getPowerIncrementCountB())));
                }

                if (powerTrainingsBean.getTargetValue() == 40f) {
                    powerTrain40Text.setText(String.valueOf(powerTrainingsBean.getCount() + (currentCache == null ? 0 : currentCache.getPowerIncrementCountC())));
                }
            }
        }
        if (collect.getFingerTrainings() != null) {
            for (TaldalixCollectBean.FingerTrainingsBean fingerTrainingsBean : collect.getFingerTrainings()) {
                // Finger type 1 fills the A field and type 2 the B field; any other type is
                // ignored.
                if (fingerTrainingsBean.getType() == 1) {
                    fingerTrainAText.setText(String.valueOf(fingerTrainingsBean.getCount() + (currentCache == null ? 0 : currentCache.getFingerIncrementCountA())));
                }
                if (fingerTrainingsBean.getType() == 2) {
                    fingerTrainBText.setText(String.valueOf(fingerTrainingsBean.getCount() + (currentCache == null ? 0 : currentCache.getFingerIncrementCountB())));
                }
            }
        }
        // Speed and wrist group counts also add their local deltas, each defaulting to 0 when
        // there is no cache.
        speedTrainGroupText.setText(String.valueOf(collect.getSpeedTrainingGroupCount() + (currentCache == null ? 0 : currentCache.getSpeedIntrementGroupCount())));
        wristTrainText.setText(String.valueOf(collect.getWristTrainingGroupCount() + (currentCache == null ? 0 : currentCache.getWristIntrementGroupCount())));
    }

    private void loadCollect() {
        if (repository == null) return;

        // Errors are logged, and the views keep whatever they last showed.
        repository.fetchCollect(0).subscribe(new HttpObserver<HttpResponse<TaldalixCollectBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<TaldalixCollectBean> httpResponse) {
                // A null response or null data is ignored, leaving collectBean and the views
                // unchanged.
                if (httpResponse != null && httpResponse.getData() != null) {
                    FileLogger.debug(TAG, "getHttpCollect =  " + httpResponse.toString());
                    collectBean = httpResponse.getData();
                    updateViews(collectBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.debug(TAG, "getHttpCollect failed: " + e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncSuccEvent(BindEvents.SyncSuccessEvent event) {
        loadCollect();
    }


}
