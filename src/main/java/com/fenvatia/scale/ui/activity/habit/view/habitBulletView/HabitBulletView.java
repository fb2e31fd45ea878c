/*
 * Shows a row of avatars and a sign-up count, and every five seconds slides in the next avatar
 * from a list while the count goes up by one. setBarrages fills the row with up to four avatars
 * and posts a Runnable on a Handler that posts itself again; each run wraps the list index, calls
 * addBarrage and schedules the next run. addBarrage inserts the new avatar at the front and grows
 * it while the last one shrinks, then removes the last one so the row keeps its size. pause,
 * resume and release stop or restart the posting.
 */
package com.fenvatia.scale.ui.activity.habit.view.habitBulletView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.StringUtil;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 无限弹幕滚动容器
 */
public class HabitBulletView extends FrameLayout {

    /**
     * Created in the constructor, so it posts to the Looper of the thread that builds the view;
     * release sets it to null, after which pause and resume do nothing.
     */
    private Handler handler;

    @BindView(R.id.ll_avatar)
    LinearLayout mAvatarLayout; // 头像弹幕区域

    @BindView(R.id.tv_singin_people_num)
    TextView mSinginPeopleNumTv; // 报名人数

    /**
     * Count passed to setBarrages; the number shown is baseCount plus addedCount, and addBarrage
     * raises addedCount by one each time.
     */
    private int baseCount;
    private int addedCount = 0;
    /**
     * Index of the next barrage to show; it starts just past the avatars shown up front and wraps
     * to 0 at the end of the list.
     */
    private int barrageIndex = 0;
    private List<TaskDetailBean.BarragesBean> barrages;
    /**
     * Created in onFinishInflate, which runs after inflation from XML; setBarrages clears it
     * before filling it.
     */
    private List<TaskDetailBean.BarragesBean> visibleBarrages;

    private final  int intervalMs = 5000;

    /**
     * Side of each avatar in pixels, and also the end value of the grow and shrink animation.
     */
    private int avatarSize = DensityUtil.dip2px(28.0f);

    public HabitBulletView(@NonNull Context context) {
        this(context, null);
    }

    public HabitBulletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitBulletView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_habit_bullet, this);
        ButterKnife.bind(this);

        handler = new Handler();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initVisibleList();
    }

    private void initVisibleList() {
        visibleBarrages = new ArrayList<>();
    }

    /**
     * 设置初始报名人数和初始弹幕列表（会在addView上面自己去显示）
     */
    public void setBarrages(List<TaskDetailBean.BarragesBean> barrages, int baseCount) {
        if (barrages == null) return;
        this.barrages = barrages;
        this.baseCount = baseCount;
        this.addedCount = 0;
        visibleBarrages.clear();
        // Reset so a second call starts from an empty row and a count of baseCount.
        mAvatarLayout.removeAllViews();

        // Takes at most the first four entries: a list of 2 gives 2 avatars, and a list of 9 gives
        // 4.
        for (int i = 0, size = barrages.size() <= 4 ? barrages.size() : 4; i < size; i++) {
            visibleBarrages.add(barrages.get(i));
        }
        for (int i = 0; i < visibleBarrages.size(); i++) {
            View view = createAvatarView(visibleBarrages.get(i));
            mAvatarLayout.addView(view);
        }
        // The rolling feed continues from the first entry not already shown, e.g. index 4 for a
        // list of 9.
        barrageIndex = visibleBarrages.size();
        setPeopleNumText(baseCount);

        //防止重复post
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, intervalMs);
    }

    private Runnable  scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextBarrage();
        }
    };

    private void showNextBarrage() {

        // Returning here also skips the repost, so nothing runs again until setBarrages or resume
        // posts the task.
        if (mSinginPeopleNumTv == null || barrages == null || barrages.isEmpty()) {
            return;
        }

        // Wraps so the feed loops forever: with 6 entries, the order after the first four is 4, 5,
        // 0, 1 and so on.
        if (barrageIndex >= barrages.size()) {
            barrageIndex = 0;
        }
        addBarrage(barrages.get(barrageIndex));

        barrageIndex++;

        // 投递下一个弹幕
        handler.postDelayed(scrollTask, intervalMs);
    }

    // 设置人数
    private void setPeopleNumText(int count) {
        String numStr;
        if (count < 10000) {
            numStr = String.valueOf(count);
        } else {
            // From 10000 up, the count is shown in units of ten thousand with one decimal, e.g.
            // 12345 becomes 1.2345, formatted as "1.2", followed by the habit_ten_thousand string.
            numStr = new DecimalFormat("0.0").format(count / 10000f) + getResources().getString(R.string.habit_ten_thousand);
        }
        mSinginPeopleNumTv.setText(String.format(getResources().getString(R.string.habit_task_detail_singin_people), numStr));
    }

    /**
     * 滚动进来一条新数据
     */
    public void addBarrage(TaskDetailBean.BarragesBean bean) {
        addedCount++;
        setPeopleNumText(baseCount + addedCount);

        // Taken before the insert, so this is the avatar at the far end that will shrink away.
        final View oldAvatar = mAvatarLayout.getChildAt(mAvatarLayout.getChildCount() - 1);
        final View newAvatar = createAvatarView(bean);
        mAvatarLayout.addView(newAvatar, 0);
        // Kept hidden until the first animation frame sets its size, because it was created at the
        // full avatarSize.
        newAvatar.setVisibility(GONE);
        ValueAnimator animator = ValueAnimator.ofInt(0, avatarSize);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Both views are sized from one value: with avatarSize 84 and currentValue 42,
                // fraction is 0.5, both views are 42 px and both left margins are dip2px(-1.5).
                float fraction = currentValue / (float) avatarSize;
                LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) oldAvatar.getLayoutParams();
                oldParams.width = avatarSize - currentValue;
                oldParams.height = avatarSize - currentValue;
                // The leaving avatar's overlap eases from -3dp to 0 as it shrinks, while the new
                // one goes from 0 to -3dp, the margin that createAvatarView gives every avatar.
                oldParams.setMargins(DensityUtil.dip2px(-3f * (1f - fraction)), 0, 0, 0);

                oldAvatar.setLayoutParams(oldParams);
                LinearLayout.LayoutParams newParams = (LinearLayout.LayoutParams) newAvatar.getLayoutParams();
                newParams.width = currentValue;
                newParams.height = currentValue;
                newParams.setMargins(DensityUtil.dip2px(-3f * fraction), 0, 0, 0);

                newAvatar.setLayoutParams(newParams);
                newAvatar.setVisibility(VISIBLE);

                // Only the last frame reaches avatarSize, so the shrunk avatar is dropped there
                // and the child count returns to what it was before the insert.
                if (currentValue == avatarSize) {
                    mAvatarLayout.removeViewAt(mAvatarLayout.getChildCount() - 1);
                }
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    public View createAvatarView(TaskDetailBean.BarragesBean bean) {

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_habit_bullet_view, null);

        // Inflated with no parent, so the layout params for the LinearLayout row are set here.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        // A negative left margin makes neighbouring avatars overlap by 3dp.
        params.setMargins(DensityUtil.dip2px(-3f), 0, 0, 0);
        view.setLayoutParams(params);

        ImageDraweeView avatarView = view.findViewById(R.id.avatar);
        // Without an avatar URL, sex 1 gets the male placeholder and any other value gets the
        // female one.
        if (StringUtil.isNotEmpty(bean.getAvatarUrl())) {
            avatarView.setImageUrl(bean.getAvatarUrl());
        } else {
            if (bean.getSex() == 1) {
                avatarView.setImageResId(R.drawable.setting_male_bg);
            } else {
                avatarView.setImageResId(R.drawable.setting_female_bg);
            }
        }
        return view;
    }

    /**
     * 释放解除引用
     */
    public void release() {
        if (handler != null && scrollTask != null) {
            handler.removeCallbacks(scrollTask);
            // Both references are set to null, so after release neither pause nor resume can
            // restart the feed.
            handler = null;
            scrollTask = null;
        }
    }

    /**
     * 暂停任务
     */
    public void pause() {
        if (handler != null && scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
    }

    /**
     * 恢复任务
     */
    public void resume() {
        if (handler != null && scrollTask != null) {
            handler.removeCallbacks(scrollTask);
            // Removing first keeps at most one run pending, so repeated resume calls don't speed
            // up the feed.
            handler.postDelayed(scrollTask, intervalMs);
        }
    }
}
