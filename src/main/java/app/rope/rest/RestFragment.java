/*
 * Shows the rest break between training groups: a countdown number with circular progress, the
 * next group's target, a one-time button that adds 30 seconds, and a tap anywhere to end the
 * break. onCreateView reads the user's theme flag, applyTheme binds and colors the views, and
 * initData then fills them and creates the voice coach and the second counter. When the page
 * becomes visible, it installs a presenter, starts the counter and plays rest audio. Each tick
 * reaches showCount, which counts down and ends the break through bindViews once the total has
 * passed.
 */
package app.rope.rest;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

import app.registry.ServiceRegistry;
import app.rope.train.TimeFormatUtils;
import app.sound.RopeVoiceCoach;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import rope.train.TrainPresenter;

import java.lang.ref.WeakReference;

/**
 * 训练组间的休息页面，倒计时结束或点击页面后进入下一组
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RestFragment extends RopeV2TrainBaseFragment {

    /**
     * 初始化fragment并创建bundle
     * <p>
     * 然后将bundle添加到fragment的参数中
     */

    public static RestFragment newInstance(int nextCount, int nextTime, int restTime, OnTimeRefreshListener listener) {
        // The rest settings travel in the arguments Bundle so they are there when the view is
        // built; putParcelable requires the listener type to be Parcelable.
        Bundle args = new Bundle();
        args.putParcelable("key_refresh_time_listener", listener);
        args.putInt("key_next_train_count", nextCount);
        args.putInt("key_next_train_duration", nextTime);
        args.putInt("key_rest_time", restTime);
        RestFragment fragment = new RestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private ConstraintLayout rootLayout2;//休息界面也要响应点击事件
    private TextView tipText, nextTitleText, nextNameText, moreButton;//休息几秒
    private CircularView circularView;
    private TextView numText;
    private LinearLayout nextInfoLayout;
    /**
     * Total rest seconds, read from the arguments and raised by 30 at most once through
     * moreButton.
     */
    int TotalTimeRest;
    /**
     * Seconds of rest counted so far by showCount, starting at 0.
     */
    int currentTimeRest;

    private boolean darkTheme2 = false;
    private View darkMask;
    //父类
    @Override
    public void bindViews() {
        // 结束休息：停止语音、计时，并恢复震动
        if (contextHelper != null) {
            // Ends the break; each step is null-checked, so it can run before initData has created
            // those objects.
            contextHelper.stop();
        }
        if (timerMonitor != null && timerMonitor.isRunning()) {
            timerMonitor.stop();
        }
        if (presenter2 != null) {
            presenter2.setVibrationEnabled(true);
        }
    }


    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        if (isVisible) {
            // A fresh TrainPresenter is built each time the page is shown and passed to
            // setPresenter; bindViews later re-enables vibration through it.
            presenter2 = new TrainPresenter(this);
            setPresenter(presenter2);
            // timerMonitor is created in initData, so this relies on onCreateView having run;
            // start() zeroes the counter and fires the first tick at once.
            timerMonitor.start();//开始计时

            //添加语音播报
            //休息时播放休息时段的倒计时
            if (contextHelper != null) {
                contextHelper.playRest();//休息时段播放休息音频
            }
        } else if (timerMonitor != null && timerMonitor.isRunning()) {
            // Leaving the page stops and zeroes the counter, so tick numbers start again from 1 on
            // the next show.
            timerMonitor.stop();
        }
    }
    private PlayTimerMonitor timerMonitor;

    private RopeVoiceCoach contextHelper;

    //创建视图时 初始化
    public void initData() {
        // 时钟数字字体
        numText.setTypeface(FontCache.getBoldTypeface(requireActivity()));
        //发音播报
        contextHelper = new RopeVoiceCoach(new WeakReference<>(getContext()));
        // The counter reports through tickListener, which forwards each tick to showCount.
        timerMonitor = new PlayTimerMonitor(tickListener);
        if (getArguments() != null) {
            int nextCount = getArguments().getInt("key_next_train_count");
            int nextTime = getArguments().getInt("key_next_train_duration");
            // A positive nextCount means a count-based group, e.g. 50 gives "50个跳绳"; otherwise
            // nextTime is shown as a clock followed by "计时训练".
            String nextTrainType = nextCount > 0 ? nextCount + "个" + "跳绳" : TimeFormatUtils.formatClock(nextTime) + "计时训练";
            nextNameText.setText(nextTrainType);
            TotalTimeRest = getArguments().getInt("key_rest_time");
            numText.setText(String.valueOf(TotalTimeRest));
        }

        //默认没有
        circularView.setProgress(0);
        moreButton.setOnClickListener(v -> {
            TotalTimeRest += 30;
            // Progress is redrawn against the raised total: with 10 of 30 seconds counted, the
            // total becomes 60, progress is -10/60*100 ≈ -16.7 and the number shows 50.
            circularView.setProgress((float) -currentTimeRest / TotalTimeRest * 100);
            numText.setText(String.valueOf(TotalTimeRest - currentTimeRest));
            //只能多休息一次 30s，之后再点击只提示，按钮变为半透明
            moreButton.setAlpha(0.5f);
            // Replacing the listener is what limits the extension to one use; later taps only show
            // a toast.
            moreButton.setOnClickListener(v0 -> {
                showToast("只能多休息 30s 噢~");
                SensorsDataAutoTrackHelper.trackViewOnClick(v0);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //当点击休息页时，结束休息，进入下一组
        rootLayout2.setOnClickListener(v -> {
            bindViews();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rest_fragment_child, container, false);
        //此处需要在数据拿到之前先赋值
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();

        // The theme flag must be known before applyTheme picks colors; it is looked up by the
        // current user's id.
        darkTheme2 = ServiceRegistry.getInstance().getDraleRex().isThemeModeOn(userBase.getUserId());
        //主题
        applyTheme();
        // applyTheme runs first because it binds the views that initData writes to.
        initData();
        return rootView;
    }

    private final PlayTimerMonitor.TickListener tickListener = new PlayTimerMonitor.TickListener() {
        @Override
        public void onTick(int seconds) {
            showCount(seconds);
        }
    };

    @Override
    public void showCount(int count) {
        //自定义通知(计时训练的开始令)
        if (timeRefreshListener != null) {
            // The raw tick number goes to timeRefreshListener before the rest countdown is
            // updated, even on the tick that ends the break.
            timeRefreshListener.onTick(count);
        }
        // With TotalTimeRest 30: the first tick shows 30 and sets currentTimeRest to 1, for
        // progress -3.33; the 31st tick shows 0 and sets it to 31; the 32nd tick fails this check
        // and ends the break.
        if (currentTimeRest <= TotalTimeRest) {
            numText.setText(String.valueOf(TotalTimeRest - currentTimeRest));
            currentTimeRest++;
            //进度用负的正好倒计时
            circularView.setProgress((float) -currentTimeRest / TotalTimeRest * 100);
        } else {
            // bindViews stops the running counter, so no more ticks arrive after the break ends.
            bindViews();// 休息时间结束，自动退出
        }
    }

    /**
     * Rest has no live training data to show, so updates are ignored.
     */
    @Override
    public void updateTrainData(TrainUiBean bean) {
    }

    private void applyTheme() {
        // Skips binding and theming when there is no context, the fragment is not added, or its
        // view is destroyed.
        if (getContext() == null
                || !isAdded()
                || viewDestroyed) {
            return;
        }
        rootLayout2 = rootView.findViewById(R.id.dralerex_rest_train_layout);
        tipText = rootView.findViewById(R.id.tv_jump_rest_tip);
        nextTitleText = rootView.findViewById(R.id.dralerex_rest_train_next_combination_title);
        nextNameText = rootView.findViewById(R.id.dralerex_rest_train_next_combination_name);
        moreButton = rootView.findViewById(R.id.dralerex_rest_train_more);
        circularView = rootView.findViewById(R.id.dralerex_rest_train_circular_view);
        numText = rootView.findViewById(R.id.dralerex_rest_train_num);
        nextInfoLayout = rootView.findViewById(R.id.layout_group_next_train_info);

        darkMask = rootView.findViewById(R.id.dark_theme_mask);
        darkMask.setVisibility(darkTheme2 ? View.VISIBLE : View.GONE);

        // Each choice below picks the dark or light resource from darkTheme2; color ids are
        // resolved through ResourceUtils.getAppColor.
        int bgColor = darkTheme2 ? com.fenvatia.haoqing.rope.res.R.color.color_111111 : com.fenvatia.haoqing.resource.skin.R.color.white;
        rootView.setBackgroundColor(ResourceUtils.getAppColor(bgColor));

        int nextInfoBackgroundResource = darkTheme2 ? R.drawable.dralerex_combination_next_btn_bg_dark : R.drawable.dralerex_combination_next_btn_bg_light;
        nextInfoLayout.setBackgroundResource(nextInfoBackgroundResource);

        int primaryTextColor = darkTheme2 ? com.fenvatia.haoqing.resource.skin.R.color.white : com.fenvatia.haoqing.res.common.R.color.theme_text_color;
        int moreTextColor = darkTheme2 ? com.fenvatia.haoqing.base.view.R.color.white70 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_70;
        int tertiaryTextColor = darkTheme2 ? com.fenvatia.haoqing.base.view.R.color.white30 : com.fenvatia.haoqing.res.common.R.color.theme_text_color_30;
        nextTitleText.setTextColor(ResourceUtils.getAppColor(primaryTextColor));
        nextNameText.setTextColor(ResourceUtils.getAppColor(primaryTextColor));
        tipText.setTextColor(ResourceUtils.getAppColor(tertiaryTextColor));

        int addTimeBackground = darkTheme2 ? R.drawable.rope_train_rest_add_time_dark : R.drawable.rope_train_rest_add_time_light;
        int arrowIcon = darkTheme2 ? com.fenvatia.haoqing.rope.res.R.drawable.dralerex_small_arrow_light : com.fenvatia.haoqing.rope.res.R.drawable.dralerex_small_arrow;
        moreButton.setTextColor(ResourceUtils.getAppColor(moreTextColor));
        moreButton.setBackgroundResource(addTimeBackground);
        moreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);

        int circleBgColor = darkTheme2 ? com.fenvatia.haoqing.base.view.R.color.color_E9EBF2_30 : com.fenvatia.haoqing.base.view.R.color.color_E9EBF2;
        // Unlike the text colors, the circle background receives the resource id itself rather
        // than a color resolved by getAppColor.
        circularView.setBackColor(circleBgColor);
    }

}
