/*
 * Shows the countdown page before each item of a grouped rope session. When the page becomes
 * visible and the arguments give a next-item count or duration, it slides in the next item's name,
 * plays voice prompts, then slides out and starts the numeric countdown. Without those arguments
 * it starts the countdown at once. countDownTask reposts itself once per second on the
 * ActivityStack handler until currentCount reaches the configured countdown number, and then
 * onCountDownFinish releases the audio. slideAnimator is shared: each new animation cancels the
 * previous one, and onDestroyView cancels it together with any pending tick.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.countdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import app.util7.ViewAnimationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import rope.train.TrainPresenter;
import com.fenvatia.haoqing.dralerex.main.train.voice.RopeV2BgmPlayManager;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.lang.ref.WeakReference;

import app.registry.ServiceRegistry;

public class GroupRopeV2TrainCountDownBaseFragment extends RopeV2TrainBaseFragment {

    /**
     * Holds the running GO slide animation so it can be cancelled when it is replaced or when the
     * view is destroyed.
     */
    private AnimatorSet slideAnimator = null;
    private RopeV2BgmPlayManager bgmManager;
    private TextView countDownText;
    private ConstraintLayout nameLayout;
    private TextView nameText;
    private TextView indexNameText;
    private View nextTrainInfoLayout;        // 下一个训练项信息布局
    private ImageView goGreenIcon, goOrangeIcon;    // GO 图标(绿色和橙色)

    /**
     * Counts the ticks already shown; countDownTask finishes once it equals the configured
     * countdown number.
     */
    private int currentCount = 0;
    /**
     * Passing zero for both count and duration makes the page skip the next-item intro and count
     * down directly.
     */
    public static GroupRopeV2TrainCountDownBaseFragment newInstance(int nextTrainCount, int nextTrainDuration, boolean isFirst) {
        Bundle args = new Bundle();
        args.putInt("key_next_train_count", nextTrainCount);
        args.putInt("key_next_train_duration", nextTrainDuration);
        args.putBoolean("key_next_train_is_first", isFirst);
        GroupRopeV2TrainCountDownBaseFragment fragment = new GroupRopeV2TrainCountDownBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        // Only runs on becoming visible, and it creates a fresh presenter each time.
        if (!isVisibleToUser) return;
        presenter2 = new TrainPresenter(this);
        setPresenter(presenter2);

        // Bundle.getInt returns 0 for a missing key, so the intro runs only when the count or the
        // duration is positive.
        if (getArguments() != null && (getArguments().getInt("key_next_train_count") > 0 || getArguments().getInt("key_next_train_duration") > 0)) {
            int nextTrainCount = getArguments().getInt("key_next_train_count");
            int nextTrainDuration = getArguments().getInt("key_next_train_duration");
            boolean isFirst = getArguments().getBoolean("key_next_train_is_first");

            countDownText.setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            animateIn();

            // 显示下一个训练项名称
            StringBuilder nameText_info = new StringBuilder();
            nameText_info.append(ResourceUtils.getString(R.string.rope));
            // The count takes priority over the duration: a count of 50 shows the rope label
            // followed by 50 and the unit, and a count of 0 shows the formatted duration instead.
            nameText_info.append(nextTrainCount > 0
                    ? nextTrainCount + ResourceUtils.getString(R.string.unit_ge)
                    : RopeTimeFormatter.formatDuration(nextTrainDuration));
            nameText.setText(nameText_info.toString());

            if (bgmManager != null) {
                // For the first item, the count voice is followed by animateOutAndTick, which
                // hides the intro and schedules the first tick 200 ms later.
                if (isFirst) {
                    bgmManager.playRopeCountVoice(nextTrainCount, nextTrainDuration, true, false,
                            this::animateOutAndTick); // 从NextTrainInfoLayout消失开始倒计时
                } else {
                    // The item after groupIndex is the final one when the index is
                    // trainTotal - 2. For example, with trainTotal 4 at index 2 the next item is
                    // index 3, the last.
                    boolean isLast = groupIndex == getPageCount() - 2;
                    indexNameText.setText(isLast ? ResourceUtils.getString(R.string.dralerex_train_combination_last)
                            : ResourceUtils.getString(R.string.dralerex_train_combination_next));

                    // Later items first play the rest-end sound, then the next-item voice, then
                    // the exit animation; returning null satisfies the Kotlin Unit callback.
                    bgmManager.playRestEnd(() -> {
                        onNextTrainReady(nextTrainCount, nextTrainDuration, isLast);
                        return null;
                    });
                }
            }
        } else {
            // 直接开始倒计时
            ActivityStack.getInstance().post(countDownTask);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData looks up views in rootView, so it has to run after the inflate.
        rootView = inflater.inflate(R.layout.fragment_dralerex_group_countdown, container, false);
        initData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initData() {
        countDownText = rootView.findViewById(R.id.dralerex_group_count_down_tv);
        countDownText.setTypeface(FontUtils.getTypeface(requireActivity()));
        nameLayout = rootView.findViewById(R.id.dralerex_group_count_down_name_layout);
        nameText = rootView.findViewById(R.id.dralerex_group_count_down_name_tv);
        indexNameText = rootView.findViewById(R.id.dralerex_group_count_down_index_name_tv);
        nextTrainInfoLayout = rootView.findViewById(R.id.layout_group_next_train_info);
        goGreenIcon = rootView.findViewById(R.id.iv_rope_go_g);
        goOrangeIcon = rootView.findViewById(R.id.iv_rope_go_o);

        // The context is held through a WeakReference.
        bgmManager = new RopeV2BgmPlayManager(new WeakReference<>(getContext()));
    }

    @Override
    public void onCountDownFinish() {
        // 取消所有任务
        ActivityStack.getInstance().getHandler().removeCallbacks(countDownTask);
        if (bgmManager != null) {
            bgmManager.release();
        }

        // 执行回调
        if (presenter2 != null) {
            // Vibration is switched back on only once the countdown has completed.
            presenter2.setVibrationEnabled(true);
        }
    }


    @Override
    public void onDestroyView() {
        // Listeners are removed before cancel, because cancelling ends the animation and would
        // otherwise run the exit callback on a destroyed view.
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
        }
        ActivityStack.getInstance().getHandler().removeCallbacks(countDownTask);
        if (bgmManager != null) {
            bgmManager.release();
            bgmManager = null;
        }
        super.onDestroyView();
    }

    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // The countdown number is read again on every tick. Example with 3: the runs show 3, 2
            // and 1 a second apart, playing dralerex/number/3 and so on, and the fourth run finds
            // currentCount equal to 3 and finishes.
            final int countDownTime = ServiceRegistry.getInstance().getDraleRex().getCountdownNum();
            if (currentCount == countDownTime) {
                onCountDownFinish();
                return;
            }

            if (bgmManager != null) {
                bgmManager.playDiy("dralerex/number/" + (countDownTime - currentCount));
            }

            countDownText.setText(String.valueOf(countDownTime - currentCount));
            ViewAnimationHelper.pulseView(countDownText);

            currentCount++;
            // The task reposts itself every 1000 ms until the finish branch returns without
            // reposting.
            ActivityStack.getInstance().postDelayed(countDownTask, 1000);
        }
    };

    private void animateIn() {        // 入场动画：GO图标从上下两侧滑入，下一个训练项信息从透明变为不透明
        if (goGreenIcon != null && !viewDestroyed) {
            // Posting waits for layout so the icon's measured height can serve as the slide
            // distance.
            goGreenIcon.post(() -> {
                int height = goGreenIcon.getHeight();
                slideAnimator = createSlideAnimator(height, true);
                if (slideAnimator != null) {
                    slideAnimator.start();
                }
            });
        }
    }

    private void animateOut(final Runnable onEnd) {
        if (viewDestroyed) return;
        // The icon height is read after layout, as in animateIn, so enter and exit use the same
        // distance.
        goGreenIcon.post(() -> {
            int height = goGreenIcon.getHeight();
            slideAnimator = createSlideAnimator(height, false);
            if (slideAnimator != null) {
                slideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        onEnd.run();
                    }
                });
                slideAnimator.start();
            }
        });
    }

    private AnimatorSet createSlideAnimator(float offset, boolean isEnter) {
        if (viewDestroyed) return null;
        // The local variable shadows the field; cancelling the old set and dropping its listeners
        // stops an earlier exit callback from firing.
        AnimatorSet slideAnimator = this.slideAnimator;

        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator.removeAllListeners();
        }

        // 确保GO图标设置了正确的初始位置
        if (isEnter) {
            // Entry starts the green icon above by its height, the orange icon below, and the info
            // invisible.
            goGreenIcon.setTranslationY(-offset);
            goOrangeIcon.setTranslationY(offset);
            nextTrainInfoLayout.setAlpha(0f);
        }

        // 创建动画集合
        AnimatorSet newAnimatorSet = new AnimatorSet();
        // Example with height 120: on entry green moves from -120 to 0 and orange from 120 to 0
        // while the info fades in; on exit the same values run in reverse and the info fades out.
        newAnimatorSet.playTogether(
                // GO图标动画
                ObjectAnimator.ofFloat(goGreenIcon, "translationY", isEnter ? -offset : 0, isEnter ? 0 : -offset),
                ObjectAnimator.ofFloat(goOrangeIcon, "translationY", isEnter ? offset : 0, isEnter ? 0 : offset),
                // 下一个训练项信息动画
                ObjectAnimator.ofFloat(nextTrainInfoLayout, "alpha", isEnter ? 0f : 1f, isEnter ? 1f : 0f)
        );
        newAnimatorSet.setDuration(350);
        newAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return newAnimatorSet;
    }

    /**
     * 显示倒计时文本
     */
    private void showCountDownText() {
        // Starts the countdown without delay, unlike scheduleCountDownTick, which waits 200 ms.
        countDownText.setVisibility(View.VISIBLE);
        nameLayout.setVisibility(View.GONE);
        ActivityStack.getInstance().post(countDownTask);
    }

    /**
     * 动画消失结束后开始倒计时
     * @return null
     */
    private kotlin.Unit dismissAfterAnimation() {
        animateOut(this::showCountDownText); // 从NextTrainInfoLayout消失开始倒计时
        return null;
    }

    /**
     * 播放下一个训练项倒计时
     * @param nextTrainCount 下一个训练项次数
     * @param nextTrainDuration 下一个训练项时长
     * @param isLast 是否是最后一个训练项
     */
    private void playNextTrainCountDown(int nextTrainCount, int nextTrainDuration, boolean isLast) {
        if (bgmManager != null) {
            // Passes false for the first-item flag, and isLast lets the voice announce the final
            // item.
            bgmManager.playRopeCountVoice(nextTrainCount, nextTrainDuration, false, isLast,
                    this::dismissAfterAnimation); // 从NextTrainInfoLayout消失开始倒计时
        }
    }

    /**
     * 启动倒计时
     * @return null
     */
    private kotlin.Unit scheduleCountDownTick() {
        countDownText.setVisibility(View.VISIBLE);
        nameLayout.setVisibility(View.GONE);
        // Waits 200 ms before the first tick.
        ActivityStack.getInstance().postDelayed(countDownTask, 200);
        return null;
    }

    /**
     * 动画消失后启动倒计时
     * @return null
     */
    private kotlin.Unit animateOutAndTick() {
        // Used as the callback after the first item's count voice.
        animateOut(this::scheduleCountDownTick);
        return null;
    }

    /**
     * 下一次训练准备就绪
     * @param nextTrainCount 下一个训练项次数
     * @param nextTrainDuration 下一个训练项时长
     * @param isLast 是否是最后一个训练项
     * @return null
     */
    private kotlin.Unit onNextTrainReady(int nextTrainCount, int nextTrainDuration, boolean isLast) {
        // Wraps playNextTrainCountDown so it can serve as the Kotlin callback of playRestEnd.
        playNextTrainCountDown(nextTrainCount, nextTrainDuration, isLast);
        return null;
    }
}
