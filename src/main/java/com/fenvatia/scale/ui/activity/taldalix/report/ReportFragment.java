/*
 * Shows the current user's training summary: avatar, name, best grip value, a total count and
 * per-category counts, each of which opens ReportActivity when tapped. onCreateView inflates the
 * layout and calls init. init styles the header, sets unit labels and fonts, installs a scroll
 * listener that fades the title bar, and creates collectApi last. loadCollect runs on every
 * onResume and on each BatteryEvents.n posted through EventBus. It fetches the server summary and
 * passes it to bindCollectData, which merges it with MainApplication.taldalixIncrementBean before
 * filling the text views. EventBus registration lasts from onCreate to onDestroy.
 */
package com.fenvatia.scale.ui.activity.taldalix.report;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixCollectApi;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixCollectBean;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.scale.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;

public class ReportFragment extends BaseFragment {

    private static final String TAG = "ReportFragment + wenny";

    @BindView(R.id.tv_nickname)
    TextView mNicknameTv;
    @BindView(R.id.iv_avator)
    ImageDraweeView mAvatorIv;
    @BindView(R.id.tv_max_power)
    TextView mMaxPowerTv;
    @BindView(R.id.tv_max_power_unit)
    TextView mMaxPowerUnitTv;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumberTv;
    @BindView(R.id.tv_power_train_number_10)
    TextView mPowerTarinTv10;
    @BindView(R.id.tv_power_train_number_20)
    TextView mPowerTarinTv20;
    @BindView(R.id.tv_power_train_number_40)
    TextView mPowerTarinTv40;
    @BindView(R.id.tv_speed_train_group)
    TextView mSpeedTrainGroupTv;
    @BindView(R.id.tv_speed_train_number)
    TextView mSpeedTrainNumberTv;
    @BindView(R.id.tv_finger_train_a)
    TextView mFingerTrainTvA;
    @BindView(R.id.tv_finger_train_b)
    TextView mFingerTrainTvB;
    @BindView(R.id.tv_wrist_tarin)
    TextView mWristTrainTv;

    @BindView(R.id.fl_title)
    RelativeLayout mTitleLayout;
    @BindView(R.id.fl_title_bar)
    FrameLayout mTitlebarFl;

    @BindView(R.id.scroll_view)
    CourseExerciseScrollView mScrollView;

    @BindView(R.id.tv_power_unit_1)
    TextView mPowerUnitTv1;
    @BindView(R.id.tv_power_unit_2)
    TextView mPowerUnitTv2;
    @BindView(R.id.tv_power_unit_3)
    TextView mPowerUnitTv3;

    @BindView(R.id.close_button)
    ImageView mBackBtn;

    @BindView(R.id.id_bottom_line)
    View mBottomLineView;


    TaldalixCollectApi collectApi;
    TaldalixCollectBean collectBean;

    /**
     * Created once in the constructor and reused by the scroll listener for every blend between
     * the two title bar colours.
     */
    ArgbEvaluator argbEvaluator;

    public ReportFragment() {
        // Required empty public constructor
        argbEvaluator = new ArgbEvaluator();
    }


    /**
     * This does nothing until init() has created collectApi. Errors are logged, and responses
     * without data are ignored, so the screen keeps whatever it showed before.
     */
    private void loadCollect() {
        if (collectApi == null) {
            return;
        }
        collectApi.getCollect(0).subscribe(new Observer<HttpResponse<TaldalixCollectBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<TaldalixCollectBean> taldalixCollectBeanHttpResponse) {
                if (taldalixCollectBeanHttpResponse != null && taldalixCollectBeanHttpResponse.getData() != null) {
                    Logger.log(TAG, "getHttpCollect =  " + taldalixCollectBeanHttpResponse.toString());
                    collectBean = taldalixCollectBeanHttpResponse.getData();
                    bindCollectData(collectBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "getHttpCollect failed: " + e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Combines the server totals in bean with the locally held increments in
     * MainApplication.taldalixIncrementBean. Best values take the larger of the two, and counts
     * add the increment to the server count. When there is no increment bean, the server values
     * are shown unchanged. The method returns early once the views are unbound, using
     * mSpeedTrainNumberTv as the check for the whole set.
     */
    private void bindCollectData(TaldalixCollectBean bean) {
        TaldalixIncrementBean taldalixIncrementBean = MainApplication.taldalixIncrementBean;
        if (mSpeedTrainNumberTv == null) {
            return;
        }

        float maxGripValue = 0;
        if (taldalixIncrementBean == null) {
            maxGripValue = bean.getMaxGripValue();
            mSpeedTrainNumberTv.setText(String.valueOf(bean.getSpeedTrainingMaxCount()));
        } else {
            // Example: a server value of 30.5 and a local value of 32.0 give 32.0.
            maxGripValue = bean.getMaxGripValue() > taldalixIncrementBean.getMaxGripValue() ? bean.getMaxGripValue() : taldalixIncrementBean.getMaxGripValue();
            mSpeedTrainNumberTv.setText(String.valueOf(bean.getSpeedTrainingMaxCount() > taldalixIncrementBean.getSpeedTrainingMaxCount() ? bean.getSpeedTrainingMaxCount() : taldalixIncrementBean.getSpeedTrainingMaxCount()));
        }
        // The kept grip value is passed through DensityUtil.convertUnit before display, while its
        // unit label is set separately in init.
        mMaxPowerTv.setText(String.valueOf(DensityUtil.convertUnit(maxGripValue)));

        // Example: a server count of 12 plus an increment count of 3 shows 15.
        mTotalNumberTv.setText(String.valueOf(bean.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getIncrementCount())));

        // When a list is null or lacks a matching entry, the corresponding text view keeps
        // whatever text it already had.
        if (bean.getPowerTrainings() != null) {
            for (TaldalixCollectBean.PowerTrainingsBean powerTraining : bean.getPowerTrainings()) {
                // Entries are matched by exact float equality on the targets 10, 20 and 40, the
                // same values init converts for the three unit labels. Other targets are ignored,
                // and a repeated target overwrites the earlier text.
                if (powerTraining.getTargetValue() == 10f) {
                    mPowerTarinTv10.setText(String.valueOf(powerTraining.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getPowerIncrementCountA())));
                }
                if (powerTraining.getTargetValue() == 20f) {
                    mPowerTarinTv20.setText(String.valueOf(powerTraining.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getPowerIncrementCountB())));
                }
                if (powerTraining.getTargetValue() == 40f) {
                    mPowerTarinTv40.setText(String.valueOf(powerTraining.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getPowerIncrementCountC())));
                }
            }
        }
        if (bean.getFingerTrainings() != null) {
            for (TaldalixCollectBean.FingerTrainingsBean fingerTraining : bean.getFingerTrainings()) {
                // Only types 1 and 2 are shown, adding finger increment counts A and B
                // respectively.
                if (fingerTraining.getType() == 1) {
                    mFingerTrainTvA.setText(String.valueOf(fingerTraining.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getFingerIncrementCountA())));
                }
                if (fingerTraining.getType() == 2) {
                    mFingerTrainTvB.setText(String.valueOf(fingerTraining.getCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getFingerIncrementCountB())));
                }
            }
        }

        mSpeedTrainGroupTv.setText(String.valueOf(bean.getSpeedTrainingGroupCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getSpeedIntrementGroupCount())));
        mWristTrainTv.setText(String.valueOf(bean.getWristTrainingGroupCount() + (taldalixIncrementBean == null ? 0 : taldalixIncrementBean.getWristIntrementGroupCount())));
    }

    /**
     * Reads the bound view fields, so it can only do its work once the view has been bound.
     * collectApi is created last, so loadCollect does nothing until init has finished.
     */
    private void init() {
        UserBase userInfo = UserManager.getInstance().getUser();
        // A sex value of 1 passes setting_male_bg for both image arguments; any other value passes
        // setting_female_bg.
        if (userInfo.getSex() == 1) {
            AppImageManager.getInstance().loadImage(userInfo.getAvatarUrl(), mAvatorIv, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            AppImageManager.getInstance().loadImage(userInfo.getAvatarUrl(), mAvatorIv, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
        mNicknameTv.setText(userInfo.getRealName());
        mBackBtn.setColorFilter(getResources().getColor(R.color.taldalix_num_color));

        ViewGroup.LayoutParams layoutParams = mTitlebarFl.getLayoutParams();
        // The title bar grows by the status bar height so that its 50dp content sits below the
        // status bar; the scroll view gets the same top padding.
        layoutParams.height = DensityUtil.dp2px(50) + StatusBarUtil.getStatusBarHeight(getContext());
        mTitlebarFl.setLayoutParams(layoutParams);

        mScrollView.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);

        String unitName = getResources().getString(EnumTaldalixWeightUnit.get(UserManager.getInstance().getUser().getUnit()).getName());
        mMaxPowerUnitTv.setText(unitName);
        // Each label passes a fixed target through DensityUtil.convertUnit and truncates it with
        // an int cast, so a converted 44.09 would show as 44 followed by the unit name.
        mPowerUnitTv1.setText(String.valueOf((int) DensityUtil.convertUnit(10f)) + unitName);
        mPowerUnitTv2.setText(String.valueOf((int) DensityUtil.convertUnit(20f)) + unitName);
        mPowerUnitTv3.setText(String.valueOf((int) DensityUtil.convertUnit(40f)) + unitName);

        //字体
        Typeface countFont = com.fenvatia.scale.common.FontUtils.getTypeface(getContext());
        mMaxPowerTv.setTypeface(countFont);
        mTotalNumberTv.setTypeface(countFont);
        mPowerTarinTv10.setTypeface(countFont);
        mPowerTarinTv20.setTypeface(countFont);
        mPowerTarinTv40.setTypeface(countFont);
        mSpeedTrainGroupTv.setTypeface(countFont);
        mSpeedTrainNumberTv.setTypeface(countFont);
        mFingerTrainTvA.setTypeface(countFont);
        mFingerTrainTvB.setTypeface(countFont);
        mWristTrainTv.setTypeface(countFont);

        float height = getResources().getDimension(R.dimen.app_title_height);
        // fade the title bar from the page colour to white while scrolling over the title height
        mScrollView.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scrollY is an int but height is a float, so the division is done in floating point.
            // With a height of 150 and scrollY of 75, the fraction is 0.5, which gives a colour
            // halfway between the two.
            float fraction =
                    scrollY <= 0 ? 0f
                            : scrollY >= height ? 1f : (scrollY / height);
            int curColor = (int) argbEvaluator.evaluate(fraction,
                    Color.parseColor("#FFF3F7FC"),
                    Color.WHITE);
            // The bottom line changes only at the ends: it is hidden at the top, shown once the
            // scroll passes the title height, and left as it was in between.
            if (scrollY <= 0) {
                mBottomLineView.setVisibility(View.GONE);
            } else if (scrollY >= height) {
                mBottomLineView.setVisibility(View.VISIBLE);
            }
            mTitlebarFl.setBackgroundColor(curColor);
        });

        collectApi = new TaldalixCollectApi();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taldalix_report, container, false);
        setRootView(rootView);
        init();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against registering the same instance twice, which EventBus reports as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so sync events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes the counts.
        loadCollect();
    }

    /**
     * 数据同步成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncSuccEvent(BatteryEvents.n events) {
        // ThreadMode.MAIN delivers this on the main thread. The method only starts a new fetch;
        // the result is bound later by the observer in loadCollect.
        loadCollect();
    }

    @OnClick({R.id.ll_total_number,
            R.id.ll_finger_tarin,
            R.id.ll_max_power,
            R.id.ll_wrist_tarin,
            R.id.ll_power_tarin,
            R.id.ll_speed_tarin
    })
    public void onClickEvent(View view) {
        // Each summary block opens ReportActivity with its own code from 1 to 6, and an id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.ll_total_number:
                ReportActivity.to(getContext(), 2);
                break;
            case R.id.ll_finger_tarin:
                ReportActivity.to(getContext(), 5);
                break;
            case R.id.ll_max_power:
                ReportActivity.to(getContext(), 1);
                break;
            case R.id.ll_wrist_tarin:
                ReportActivity.to(getContext(), 6);
                break;
            case R.id.ll_power_tarin:
                ReportActivity.to(getContext(), 3);
                break;
            case R.id.ll_speed_tarin:
                ReportActivity.to(getContext(), 4);
                break;
        }

    }
}
