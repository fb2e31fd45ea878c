/*
 * Renders one medal cell in the grid: name, level, received or locked artwork, an optional
 * progress bar, a "new" badge and an acquired/joined label. It then wires a click that opens the
 * detail screen and records an analytics event. viewType, fixed per holder, picks between the
 * progress layout (1) and the compact one (2), while listType arrives with each bind. A pulsing
 * scale animation runs only for medals waiting to be lit on the current user's own page, and the
 * AnimatorSet is kept in a field so a reused holder can cancel it before starting a new one or
 * dropping it.
 */
package com.fenvatia.haoqing.ui.activity.medal.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.medal.ui.MedalDetailActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import app.registry.ServiceRegistry;
import timber.log.Timber;

/**
 * 勋章
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final TextView levelText;
    private final TextView nameText;
    private final ImageDraweeView medalImage;
    private final TextView acquireText;
    /**
     * These nameCodeNum values change how progress is shown in bind: 12 replaces the medal's own
     * step with a synced-day count, and 15 forces the progress views visible.
     */
    public static final int CODE_COUNT_PROGRESS = 12;
    public static final int CODE_LEVEL_PROGRESS = 15;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final ImageView newBadge;
    private final int userId;
    private final int viewType;
    /**
     * Holds the running pulse for this holder, or null. Both bind and startScaleAnim cancel it
     * before replacing it, so one image never has two sets driving its scale.
     */
    private AnimatorSet scaleAnim;

    public ItemViewHolder(@NonNull View itemView, int viewType, int userId) {
        super(itemView);
        medalImage = itemView.findViewById(R.id.iv_medal);
        nameText = itemView.findViewById(R.id.tv_medal_name);
        levelText = itemView.findViewById(R.id.tv_medal_label);
        progressBar = itemView.findViewById(R.id.progress_bar);
        progressText = itemView.findViewById(R.id.progress_tv);
        newBadge = itemView.findViewById(R.id.iv_new);
        acquireText = itemView.findViewById(R.id.acquireTv);
        this.viewType = viewType;
        this.userId = userId;
        context = itemView.getContext();
    }

    /**
     * 开启缩放动画
     */
    private void startScaleAnim(View target) {
        // Each axis goes 1 → 1.05 → 1, a 5% swell and return. A repeat count of -1 is
        // ValueAnimator.INFINITE, so it loops until cancelled.
        ValueAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.05f, 1f);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.05f, 1f);
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);


        if (scaleAnim != null) {
            scaleAnim.cancel();
        }
        scaleAnim = new AnimatorSet();
        // Because it is set on the AnimatorSet, the 1000 ms duration applies to both children,
        // giving one pulse per second.
        scaleAnim.setDuration(1000L);
        scaleAnim.setInterpolator(new DecelerateInterpolator());

        scaleAnim.playTogether(scaleX, scaleY);
        scaleAnim.start();
    }

    /**
     * 点击 进入勋章详情
     */
    @SensorsDataInstrumented
    private void onItemClick(MedalBean medalBean, int listType, View view) {
        // Navigation happens before the tracking call, and trackViewOnClick reports the tapped
        // view to the Sensors Data SDK.
        openDetail(medalBean, listType);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openDetail(MedalBean medalBean, int listType) {
        MedalDetailActivity.start(context, medalBean, listType, userId, viewType);
        // This clears only a view Animation on the row; the scale AnimatorSet on the image is not
        // stopped by it.
        itemView.clearAnimation();
        if (medalBean != null) {
            // The click is tracked only for a non-null medal, with its name as the event label.
            SensorsTracker.getInstance().trackClick(medalBean.getName(), "勋章");
        }
    }


    public void bind(MedalBean data, int listType) {
        // Without context or data nothing is bound, so a reused holder keeps its previous
        // contents.
        if (context == null || data == null) {
            return;
        }
        String name = data.getName();
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }
        int level = data.getLevel();
        levelText.setTypeface(FontUtils.getTypeface(context));
        levelText.setText(String.valueOf(level));

        // isReceive == 1 loads the earned image and anything else loads the locked one, both
        // resized to 88 dp. An empty URL leaves the image as it was.
        if (data.getIsReceive() == 1) {
            //已获得
            Timber.e(ItemViewHolder.class.getSimpleName() + " initData() 勋章已获得:" + data.getName());
            String receive = data.getImg();
            if (!TextUtils.isEmpty(receive)) {
                medalImage.loadImageResized(receive, DensityUtils.dp2px(context, 88));
            }
        } else {
            //未获得
            Timber.e(ItemViewHolder.class.getSimpleName() + " initData() 勋章未获得:" + data.getName());
            String notReceive = data.getLockImg();
            if (!TextUtils.isEmpty(notReceive)) {
                medalImage.loadImageResized(notReceive, DensityUtils.dp2px(context, 88));
            }
        }

        // In the progress layout, the progress views follow listType (1 shows them) and are then
        // forced on for the two special name codes below. Any viewType other than 1 or 2 leaves
        // these views as the layout or a previous bind left them.
        if (viewType == 1) {
            if (listType == 1) {
                progressBar.setVisibility(View.VISIBLE);
                levelText.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }

            //现在的step
            int currentStep = data.getCurrentStep();
            int nextThreshold = data.getNextThreshold();
            // Max is set before progress so the new value is not clamped against the old max. For
            // example, step 4 with threshold 10 shows the bar at 4 of 10, and the progress string
            // is formatted from both numbers.
            progressBar.setMax(nextThreshold);
            progressBar.setProgress(currentStep);
            progressText.setText(String.format(context.getString(R.string.progress), currentStep, nextThreshold));

            if (data.getNameCodeNum() == CODE_LEVEL_PROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                levelText.setVisibility(View.VISIBLE);
            }

            if (data.getNameCodeNum() == CODE_COUNT_PROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
                levelText.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                // For code 12 the value comes from the medal service's continuous synced-day
                // count, not from the medal's step. With 12 days and a threshold of 30 the bar
                // reads 12 of 30.
                int medalProgress = ServiceRegistry.getInstance().getMedal().getContinueSyncDays();
                String progressStr = String.format(context.getString(R.string.progress), medalProgress, nextThreshold);
                progressText.setText(progressStr);
                progressBar.setProgress(medalProgress);
                //5级时显示满进度
                if (data.getLevel() == 5) {
                    progressText.setText(String.format(context.getString(R.string.progress), nextThreshold, nextThreshold));
                    progressBar.setProgress(nextThreshold);
                }
            }
        } else if (viewType == 2) {
            // The compact layout never shows progress, and its level label depends only on
            // listType.
            progressBar.setVisibility(View.GONE);

            if (listType == 1) {
                levelText.setVisibility(View.VISIBLE);
            } else {
                levelText.setVisibility(View.GONE);
            }
        }

        // The image pulses only when the medal is waiting to be lit and this page belongs to the
        // logged-in user. Otherwise any running pulse is cancelled and the scale is reset to 1, so
        // a recycled cell stopped mid-pulse does not stay enlarged.
        if (data.getWaitLightUp() == 1
                && UserManager.getInstance().getCurrentUser().getUserId() == userId) {
            startScaleAnim(medalImage);
        } else {
            if (scaleAnim != null) {
                scaleAnim.cancel();
                scaleAnim = null;
            }
            medalImage.setScaleX(1f);
            medalImage.setScaleY(1f);
            medalImage.clearAnimation();
        }

        if (data.getNewStatus() == 1) { //new标签
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.GONE);
        }

        // An acquired medal shows a white label. Otherwise the label appears only when the user
        // has joined the medal's activity, in the highlight color, and is hidden in every other
        // case.
        if (data.getIsAcquire() == 1) {
            acquireText.setTextColor(ContextCompat.getColor(context, R.color.white));
            acquireText.setText(context.getString(R.string.medal_has_get));
            acquireText.setVisibility(View.VISIBLE);
        } else {
            acquireText.setText(context.getString(R.string.medal_has_no_get));
            acquireText.setTextColor(ContextCompat.getColor(context, R.color.white50));

            //参加活动中
            if (data.getActivityJoined() == 1) {
                acquireText.setText(context.getString(R.string.medal_has_joined));
                acquireText.setTextColor(ContextCompat.getColor(context, R.color.colorFFE89C));
                acquireText.setVisibility(View.VISIBLE);
            } else {
                acquireText.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on each bind so it captures this bind's medal and listType.
        itemView.setOnClickListener(v -> onItemClick(data, listType, v));
    }
}
