/*
 * Shows one newly received medal, passed as a serialized MedalBean under MEDALBEAN. The page shows
 * its name, a level label for category 1, and its image with an animation and a Lottie ring. init
 * runs once from onCreate and does all the setup. The receive button and getWaitReceive both open
 * MyMedalActivity and close this page, while a tap on the content area just closes it. The
 * remaining MedalView callbacks go to MedalViewHelper.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.ViewAnimUtil;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalViewHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;

/**
 * 获得勋章页面
 */
public class ReceiveMedalActivity extends BaseMVPActivity implements MedalContract.MedalView {

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayoutContent;

    @BindView(R.id.iv_medal)
    ImageDraweeView mImageDraweeViewMedal;

    @BindView(R.id.tv_medal_name)
    TextView mTextViewName;

    @BindView(R.id.tv_medal_label)
    TextView mTextViewLabel;

    @BindView(R.id.tvReceive)
    TextView receiveTv;

    @BindView(R.id.ivCircle)
    CustomLottieView ivCircle;

    /**
     * Set by createPresenter, and null-checked before use in onDestroy.
     */
    private MedalPresenter medalPresenter;

    /**
     * Created only when the medal has an image URL, so it can stay null. onDestroy releases it
     * only when it is set.
     */
    private LottieAnimHelper lottieAnimation;


    private void init() {
        // With no bean nothing below runs: the texts keep their layout values and the receive
        // button gets no listener.
        MedalBean bean = (MedalBean) getIntent().getSerializableExtra("MEDALBEAN");
        if (bean != null) {
            String name = bean.getName();
            String imgUrl = bean.getImg();

            // An empty or null name leaves the name view as laid out and skips the popup-show
            // analytics event.
            if (!TextUtils.isEmpty(name)) {
                mTextViewName.setTextSize(17f);
                mTextViewName.setText(name);
                SensorsTracker.getInstance().trackMedalPopupShow(name);
            }

            // Only category 1 shows the level number, in the custom typeface. Every other category
            // hides the label.
            if (bean.getCategory() == 1) {
                int level = bean.getLevel();
                mTextViewLabel.setTypeface(FontUtils.getTypeface(this));
                mTextViewLabel.setText(String.valueOf(level));
                mTextViewLabel.setVisibility(View.VISIBLE);
            } else {
                mTextViewLabel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(imgUrl)) {
                // The image, its animation and the Lottie ring all depend on a non-empty URL.
                mImageDraweeViewMedal.loadImage(imgUrl, DensityUtil2.dpToPx(220f));

                ViewAnimUtil.startAnim(mImageDraweeViewMedal);

                // Lottie动画
                lottieAnimation = new LottieAnimHelper(ivCircle);
                lottieAnimation.prepare().play();
            }

            // Reports the click, opens the medal page, then finishes so that back does not return
            // to this popup.
            receiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsTracker.getInstance().trackPopupClick("勋章弹窗");
                    Intent intent = new Intent(getContext(), MyMedalActivity.class);
                    startActivity(intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are checked because either one may be unset by this point.
        if (null != medalPresenter) {
            medalPresenter.onDestroy();
        }
        if (null != lottieAnimation) {
            lottieAnimation.release();
        }
    }

    @Override
    public void finishPage() {
        MedalViewHelper.finishPage(this);
    }

    @Override
    public void showOthersUserName(String userName) {
        MedalViewHelper.showOthersUserName(this, userName);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        MedalViewHelper.showLoadingDialog(this, isShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_medal;
    }

    @Override
    public Context getContext() {
        return ReceiveMedalActivity.this;
    }

    @Override
    public BasePresenter createPresenter() {
        medalPresenter = new MedalPresenter(this);
        return medalPresenter;
    }

    /**
     * This class implements the untyped MedalView, so data arrives as Object and is handed on
     * unchanged.
     */
    @Override
    public void initData(Object data) {
        MedalViewHelper.initData(this, data);
    }

    @Override
    public void wearMedal(MedalBean bean, int position, boolean isSelected, String msg) {
        MedalViewHelper.wearMedal(this, bean, position, isSelected, msg);
    }

    @Override
    public void receiveAll(boolean isSuccess, String errorMessage) {
        MedalViewHelper.receiveAll(this, isSuccess, errorMessage);
    }

    /**
     * Unlike the other callbacks, this one does not use the helper. It forwards the waiting list
     * to MyMedalActivity under MEDALLISTBEAN, then closes this page.
     */
    @Override
    public void getWaitReceive(MedalListBean data) {
        Intent intent = new Intent(this, MyMedalActivity.class);
        intent.putExtra("MEDALLISTBEAN", data);
        startActivity(intent);
        SensorsTracker.getInstance().trackPopupJump("勋章弹窗");
        finish();
    }


    /**
     * Wired by the binding through a debounced click listener on ll_content.
     */
    @OnClick({R.id.ll_content})
    public void onClickEvent(View v) {
        if (v.getId() == R.id.ll_content) {
            finish();
        }
    }

}
