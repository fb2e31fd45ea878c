/*
 * Shows the rest break between two trainings of a combination: a countdown with a circular
 * progress ring, a card naming the next training, a one-time +30 s button and a tap-anywhere skip.
 * onCreateView picks the dark or light theme for the current user. Then initViews binds and styles
 * the views, and initData fills them from the arguments and builds the timer and music player;
 * that order matters because initData writes to the views found in initViews. Once
 * onTrainStateChanged(true) arrives, the timer starts and each tick goes through onRestTick. The
 * break ends in releaseRestResources, reached either when the count runs out or when the layout is
 * tapped.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.rest;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.registry.ServiceRegistry;

import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.TrainPresenter;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.haoqing.dralerex.main.train.voice.RopeV2BgmPlayManager;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;

import java.lang.ref.WeakReference;

/**
 * @Description 组合训练中的休息页面
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RopeV2GroupRopeV2TrainRestBaseFragment extends RopeV2TrainBaseFragment {
    /**
     * Set in onCreateView before the views are styled; initViews reads it for every
     * theme-dependent color and drawable.
     */
    protected boolean isDarkTheme = false;

    // 休息布局，点击跳过休息
    private ConstraintLayout restTrainLayout;
    // 点击跳过
    private TextView jumpRestTipText;

    // 下一个训练详细
    private TextView nextCombinationTitle, nextCombinationName, addRestTimeText;
    // 休息时间
    private CircularView circularView;
    /**
     * Shows the seconds left, computed as totalRestTime minus elapsedRestTime, drawn in the
     * typeface from FontUtils.
     */
    private TextView restCountText;
    private LinearLayout groupNextTrainInfo;

    //主题遮罩
    private View darkThemeMask;

    // 休息时间
    private int totalRestTime, elapsedRestTime;

    // 休息计时
    private RestTimer restTimerController;

    /**
     * Created in initData and released in releaseRestResources; it starts the rest music only once
     * training has started.
     */
    private RopeV2BgmPlayManager bgmPlayManager;

    /**
     * Built with the fragment, so it already exists when initData hands it to the RestTimer; it
     * does nothing but forward each tick to onRestTick.
     */
    private final RestTimer.OnTickListener timerListener = new RestTimer.OnTickListener() {
        @Override
        public void onTick(int timeLeft) {
            RopeV2GroupRopeV2TrainRestBaseFragment.this.onRestTick(timeLeft);
        }
    };

    /**
     * Packs the next training's target count and duration, the rest length in seconds and the
     * refresh listener into arguments; initData reads back the count, duration and rest keys with
     * 0 as default. The listener goes through putParcelable, so OnTimeRefreshListener has to be
     * Parcelable.
     */
    public static RopeV2GroupRopeV2TrainRestBaseFragment newInstance(int trainCount, int trainDuration, int restTime, OnTimeRefreshListener timeRefreshListener) {

        Bundle args = new Bundle();
        args.putParcelable("key_refresh_time_listener", timeRefreshListener);
        args.putInt("key_next_train_count", trainCount);
        args.putInt("key_next_train_duration", trainDuration);
        args.putInt("key_rest_time",restTime);
        RopeV2GroupRopeV2TrainRestBaseFragment fragment = new RopeV2GroupRopeV2TrainRestBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(){
        // Skips all binding when the fragment is detached or its view is already gone.
        if (getContext() == null || !isAdded() || isViewDestroyed){
            return;
        }
        restTrainLayout = rootView.findViewById(R.id.dralerex_rest_train_layout);
        jumpRestTipText = rootView.findViewById(R.id.tv_jump_rest_tip);
        nextCombinationTitle = rootView.findViewById(R.id.dralerex_rest_train_next_combination_title);
        nextCombinationName = rootView.findViewById(R.id.dralerex_rest_train_next_combination_name);
        addRestTimeText = rootView.findViewById(R.id.dralerex_rest_train_more);
        circularView = rootView.findViewById(R.id.dralerex_rest_train_circular_view);
        restCountText = rootView.findViewById(R.id.dralerex_rest_train_num);
        groupNextTrainInfo = rootView.findViewById(R.id.layout_group_next_train_info);
        darkThemeMask = rootView.findViewById(R.id.dark_theme_mask);

        // The theme is applied once here; changing isDarkTheme later does not restyle these views
        // unless initViews runs again.
        darkThemeMask.setVisibility(isDarkTheme ? View.VISIBLE : View.GONE);
        int rootBackgroundColor = isDarkTheme ? R.color.color_111111 : R.color.white;
        rootView.setBackgroundColor(ResourceUtils.getColor(rootBackgroundColor));
        int groupInfoBackgroundRes = isDarkTheme ? R.drawable.dralerex_combination_next_btn_bg_dark : R.drawable.dralerex_combination_next_btn_bg_light;
        groupNextTrainInfo.setBackgroundResource(groupInfoBackgroundRes);
        int primaryTextColor = isDarkTheme ? R.color.white : R.color.theme_text_color;
        int secondaryTextColor = isDarkTheme ? R.color.white70 : R.color.theme_text_color_70;
        int tertiaryTextColor = isDarkTheme ? R.color.white30 : R.color.theme_text_color_30;
        nextCombinationTitle.setTextColor(ResourceUtils.getColor(primaryTextColor));
        nextCombinationName.setTextColor(ResourceUtils.getColor(primaryTextColor));
        jumpRestTipText.setTextColor(ResourceUtils.getColor(tertiaryTextColor));
        int addTimeBackgroundRes = isDarkTheme ? R.drawable.rope_train_rest_add_time_dark : R.drawable.rope_train_rest_add_time_light;
        int addTimeArrowRes = isDarkTheme ? R.drawable.dralerex_small_arrow_light : R.drawable.dralerex_small_arrow;
        addRestTimeText.setTextColor(ResourceUtils.getColor(secondaryTextColor));
        addRestTimeText.setBackgroundResource(addTimeBackgroundRes);
        addRestTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, addTimeArrowRes, 0);
        int circleBackColorRes = isDarkTheme ? R.color.color_E9EBF2_30 : R.color.color_E9EBF2;
        // setBackColor is handed the color resource id itself, while the calls above resolve
        // colors through ResourceUtils first.
        circularView.setBackColor(circleBackColorRes);
    }

    public void initData(){
        restCountText.setTypeface(FontUtils.getTypeface(requireActivity()));
        bgmPlayManager = new RopeV2BgmPlayManager(new WeakReference<>(getContext()));
        restTimerController = new RestTimer(timerListener);
        if (getArguments() != null) {
            int nextTrainCount = getArguments().getInt("key_next_train_count",0);
            int nextTrainDuration = getArguments().getInt("key_next_train_duration",0);
            String trainContent;
            // A positive count wins, so count 100 gives "100个跳绳"; with count 0 the duration is
            // formatted by RopeTimeFormatter and suffixed with 计时训练.
            if (nextTrainCount > 0) {
                trainContent = nextTrainCount + "个跳绳";
            } else {
               trainContent = RopeTimeFormatter.formatDuration(nextTrainDuration) + "计时训练";
            }
            nextCombinationName.setText(trainContent);
            // 初始化休息时长
            totalRestTime = getArguments().getInt("key_rest_time",0);
            // Shows the full rest time before any tick; the timer is not started here but in
            // onTrainStateChanged.
            restCountText.setText(String.valueOf(totalRestTime));
        }
        circularView.setProgress(0);
        //事件
        addRestTimeText.setOnClickListener(v -> {
            onAddRestTimeClick(v);
        });
        restTrainLayout.setOnClickListener(v -> {
            onNextClick(v);
        });

    }

    @Override
    protected void onTrainStateChanged(boolean isStarted) {
        // Only the start signal is handled; false leaves the timer and music untouched.
        if(isStarted){
            // 更新 presenter 视图
            presenter = new TrainPresenter(this);
            setPresenter(presenter);
            // 开启休息计时
            restTimerController.start();

            if(null != bgmPlayManager){
                bgmPlayManager.playExerciseRest();
            }
        }
    }

    @Override
    public void onRestTick(int timeLeft) {
        if (timeRefreshListener != null) {
            timeRefreshListener.onTimeRefresh(timeLeft);
        }
        // Counts down one step per tick. With totalRestTime 30, the first tick shows 30 and sets
        // elapsed to 1; the tick that shows 0 leaves elapsed at 31, so the next tick takes the
        // else branch. The refresh listener above still gets every tick, including the one that
        // releases.
        if (elapsedRestTime <= totalRestTime) {
            restCountText.setText(String.valueOf(totalRestTime - elapsedRestTime));
            elapsedRestTime++;
            // 进度可以从 0 到 100
            float progress = (float) elapsedRestTime / totalRestTime * 100f;
            // The percentage is passed negated, e.g. -3.33 after the first of 30 ticks. With
            // totalRestTime 0 the float division yields infinity rather than throwing.
            circularView.setProgress(-progress);
        } else {
            releaseRestResources();
        }
    }

    // 点击加休息时间
    private void onAddRestTimeClick(View v) {
        // Adds 30 s to the total without touching elapsed, so the remaining time and progress are
        // recomputed. At elapsed 10 of 30, the total becomes 60, the count shows 50 and the ring
        // moves to -16.7.
        totalRestTime += 30;
        float progress = (float) elapsedRestTime / totalRestTime * 100f;
        circularView.setProgress(-progress);
        restCountText.setText(String.valueOf(totalRestTime - elapsedRestTime));
        addRestTimeText.setAlpha(0.5f);
        // Swapping the listener makes the bonus one-time: later taps only show the toast, and
        // alpha 0.5 marks the button as used.
        addRestTimeText.setOnClickListener(v2 -> {
            //不允许多次点击
            this.onMoreTimeTipClick(v2);
        });
    }

    private void onMoreTimeTipClick(View v) {
        showToast("只能多休息 30s 噢~");
    }

    private void onNextClick(View v) {
        // Tapping anywhere on the rest layout ends the break the same way the countdown running
        // out does.
        releaseRestResources();
    }

    /**
     * Left empty, so live training data does not change this page.
     */
    @Override
    public void onTrainUiUpdate(TrainUiBean trainUiDataBean) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView is the inherited field that initViews searches, so it must be set before
        // initViews runs.
        rootView = inflater.inflate(R.layout.rest_fragment_child, container, false);
        UserBase userBase = UserManager.getInstance().getUser();
        // The theme is looked up by the current user's id before initViews, which styles every
        // view from isDarkTheme.
        isDarkTheme = ServiceRegistry.getInstance().getRopeV2Config().isDarkTheme(userBase.getUserId());
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void releaseRestResources() {
        // Reached from both the last tick and the skip tap, and repeated taps call it again. Each
        // step is null-checked, and the timer is stopped only while it reports running.
        if (bgmPlayManager != null) {
            bgmPlayManager.release();
        }
        if(restTimerController != null && restTimerController.isRunning()) {
            restTimerController.stop();
        }
        if (presenter != null) {
            // Null-checked because this class assigns presenter only in onTrainStateChanged(true).
            presenter.stopTrain(true);
        }
    }
}
