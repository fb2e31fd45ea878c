/*
 * Shows a popup for one newly earned medal, built from the MedalBean passed under the intent key
 * "MEDALBEAN". It fills in the name, a level label and the image, then plays a flip and a Lottie
 * circle animation. Tapping the receive button opens MyMedalActivity and closes the popup, and
 * tapping the content area only closes it. The presenter made in createPresenter is kept in a
 * field so onDestroy can release it. Its getWaitReceive callback forwards a medal list to
 * MyMedalActivity.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.medal.databinding.ActivityReceiveMedalBinding;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.lib.application.BaseApplication;

import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.haoqing.ui.activity.medal.presenter.MedalPresenter;

import app.ui.ViewClickKt;

import analytics2.SensorsTracker;

import app.date.DensityUtils;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.ViewAnimationHelper;

public class ReceiveMedalActivity extends BaseMVPViewBindingActivity<MedalPresenter, ActivityReceiveMedalBinding> implements MedalContract.MedalView {
    /**
     * Assigned only by createPresenter, so it can still be null in onDestroy, which checks for
     * that.
     */
    public MedalPresenter presenter;
    /**
     * Created only when the medal has a non-empty image URL, which is why onDestroy checks it for
     * null before resetting it.
     */
    public LottieAnimPlayer circleAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        init();
        setupContentClick();
    }

    private void init() {
        // With no bean in the intent nothing is bound, and the receive button never gets a click
        // listener.
        MedalBean medalBean = (MedalBean) getIntent().getSerializableExtra("MEDALBEAN");

        if (medalBean != null) {
            String medalName = medalBean.getName();
            if (!TextUtils.isEmpty(medalName)) {
                binding.itemMedalInfo.tvMedalName.setTextSize(17f);
                binding.itemMedalInfo.tvMedalName.setText(medalName);
                // The popup view is tracked only when the medal has a name, and that name is what
                // gets reported.
                SensorsTracker.getInstance().trackPopWinView(medalName);
            }

            // Only category 1 shows the numeric level in a bold font; every other category hides
            // the label so it takes no space.
            if (medalBean.getCategory() == 1) {
                int level = medalBean.getLevel();
                binding.itemMedalInfo.tvMedalLabel.setTypeface(FontCache.getBoldTypeface(this));
                binding.itemMedalInfo.tvMedalLabel.setText(String.valueOf(level));
                binding.itemMedalInfo.tvMedalLabel.setVisibility(View.VISIBLE);
            } else {
                binding.itemMedalInfo.tvMedalLabel.setVisibility(View.GONE);
            }

            String url = medalBean.getImg();
            if (!TextUtils.isEmpty(url)) {
                // The target size is 220dp converted to pixels for the current screen density.
                binding.ivMedal.loadImageResized(url, DensityUtils.dpToPx(this, 220.0f));
                ViewAnimationHelper.flipCardY(binding.ivMedal);

                //勋章圈动画
                circleAnimator = new LottieAnimPlayer(binding.ivCircle);
                circleAnimator.playMedalGet().showAnimation();
            }

            binding.tvReceive.setOnClickListener(v -> {
                SensorsTracker.getInstance().trackMedalPageView("勋章弹窗");
                startActivity(new Intent(getContext(), MyMedalActivity.class));
                finish();
                // Reports the click to the analytics SDK; by this point the next screen is already
                // started and this one is finishing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void setupContentClick() {
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        binding.llContent,
                }, 1000, v -> {
                    // 统一处理，通过 v.getId() 区分
                    int id = v.getId();
                    // Only llContent is registered above, so any throttled tap on it closes the
                    // popup; taps within 1000 ms of the last one are dropped.
                    if (id == com.fenvatia.haoqing.medal.R.id.ll_content) {
                        finish();
                    }
                    // The listener is a Kotlin function returning Unit, so the Java lambda has to
                    // return null.
                    return null;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (circleAnimator != null) {
            circleAnimator.resetAnimation();
        }
    }

    @Override
    public MedalPresenter createPresenter() {
        return presenter = new MedalPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getWaitReceive(MedalListBean listBean) {
        Intent intent = new Intent(ReceiveMedalActivity.this, MyMedalActivity.class);
        intent.putExtra("MEDALLISTBEAN", listBean);
        startActivity(intent);
        SensorsTracker.getInstance().trackPersonMedalView("勋章弹窗");
        finish();
    }

    @Override
    public void resetScreenLayoutParams(boolean isFull) {
        super.resetScreenLayoutParams(isFull);
        ViewGroup.LayoutParams mLayoutParams = binding.ivCircle.getLayoutParams();
        // In full-screen mode the circle becomes 60% of the screen width, for example 648px on a
        // 1080px-wide screen; otherwise it fills its parent.
        mLayoutParams.width = isFull ? (int) ((float) DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.6f) : ViewGroup.LayoutParams.MATCH_PARENT;
        binding.ivCircle.setLayoutParams(mLayoutParams);

        ViewGroup.LayoutParams layoutParams = binding.tvNowReceive.getLayoutParams();
        layoutParams.width = isFull ? (int) ((float) DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.6f) : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
