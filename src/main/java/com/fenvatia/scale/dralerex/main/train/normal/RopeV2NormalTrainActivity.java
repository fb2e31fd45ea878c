/*
 * Hosts one rope-skipping training session: goActivity packs the training mode and its parameter
 * into an Intent, and onCreate reads them back to set the title and build the matching
 * RopeV2TrainBaseFragment. The RopeV2NormalTrainPresenter drives the screen through the View
 * methods: heart-rate warning animation, the firmware-button tips dialog, the challenge result
 * dialog, toasts and loading. When the presenter or the result dialog finishes, the screen closes.
 * initView must run before showFragment because showFragment uses titleLayout and fragmentManager,
 * which initView assigns. onDestroy forwards to the presenter so it stops receiving EventBus
 * events.
 */
package com.fenvatia.scale.dralerex.main.train.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.scale.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.scale.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.scale.dralerex.main.train.preference.RopeV2PreferenceActivityNew;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.util.Objects;

import app.registry.ServiceRegistry;
import unnamed.ChallengeResultDialog;
import logging.Logger;

/**
 * 智能跳绳训练
 */
public class RopeV2NormalTrainActivity extends BaseMVPActivity implements RopeV2NormalTrainContract.View {

    private MainTitleLayout titleLayout;

    private CustomLottieView heartRateWarningView;
    private LottieAnimHelper heartRateWarningController;

    private RopeV2NormalTrainPresenter presenter;

    private FragmentManager fragmentManager;
    private RopeV2TrainBaseFragment trainFragment;

    private ConfirmDialog firmwareTipsDialog;

    private ChallengeResultDialog challengeResultDialog = null;

    /**
     * Starts this activity for the given mode, and each mode expects a different value type. TIME
     * and COUNT unbox value as an int, so a non-Integer or null value throws. CHALLENGE casts it
     * to ChallengeTrainBean, and FREEDOM ignores it.
     */
    public static void goActivity(Context mContext, RopeV2Enums.TrainMode mode, Object value) {
        // 模式切换
        switch (mode) {
            case TIME:  // 计时模式
                mContext.startActivity(new Intent(mContext, RopeV2NormalTrainActivity.class)
                        .putExtra("key_train_mode", RopeV2Enums.TrainMode.TIME)
                        .putExtra("key_train_time", (int) value));
                break;
            case COUNT: // 计数模式
                mContext.startActivity(new Intent(mContext, RopeV2NormalTrainActivity.class)
                        .putExtra("key_train_mode", RopeV2Enums.TrainMode.COUNT)
                        .putExtra("key_train_count", (int) value));

                break;
            case FREEDOM:      // 自由模式
                mContext.startActivity(new Intent(mContext, RopeV2NormalTrainActivity.class)
                        .putExtra("key_train_mode", RopeV2Enums.TrainMode.FREEDOM));
                break;
            case CHALLENGE:  // 闯关模式
                mContext.startActivity(new Intent(mContext, RopeV2NormalTrainActivity.class)
                        .putExtra("key_train_mode", RopeV2Enums.TrainMode.CHALLENGE)
                        .putExtra("key_train_challenge_data", (ChallengeTrainBean) value));
                break;
            default:
                break;
        }

    }

    /**
     * Mode read from the launching Intent in showFragment; it is also passed to the preference
     * screen when the right icon is tapped.
     */
    private RopeV2Enums.TrainMode trainMode;

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showFragment needs titleLayout and fragmentManager from initView; in the other order it
        // would throw inside showFragment's try block and no fragment would be added.
        initView();
        showFragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showFragment() {
        try {
            trainMode = (RopeV2Enums.TrainMode) getIntent().getSerializableExtra("key_train_mode");
            // Stays 0 for FREEDOM, and for CHALLENGE when no challenge bean arrives, so the
            // fragment then gets 0 as its parameter.
            Object params = 0;
            // A missing mode extra throws here; the catch below logs it and the screen is left
            // without a training fragment.
            switch (Objects.requireNonNull(trainMode)) {
                case TIME:  // 计时模式
                    // 计时模式 倒计时
                    params = getIntent().getIntExtra("key_train_time", 180);
                    titleLayout.setTitleText(getString(R.string.dralerex_mode_time));
                    break;
                case COUNT: // 计数模式
                    // With no count extra, the target defaults to 50.
                    params = getIntent().getIntExtra("key_train_count", 50);
                    titleLayout.setTitleText(getString(R.string.dralerex_mode_count));
                    break;
                case FREEDOM:      // 自由模式
                    titleLayout.setTitleText(getString(R.string.dralerex_mode_free));
                    break;
                case CHALLENGE:  // 闯关模式
                    // Challenge mode hides both title icons, which removes both exits wired in
                    // onClickEvent.
                    titleLayout.setLeftImageVisibility(View.INVISIBLE);
                    titleLayout.setRightImageVisibility(View.INVISIBLE);
                    ChallengeTrainBean challengeBean =
                            (ChallengeTrainBean) getIntent().getSerializableExtra("key_train_challenge_data");

                    // Only a present bean sets the title, such as "Level 1 - Basic", built from
                    // the level and training names.
                    if (challengeBean != null) {
                        titleLayout.setTitleText(challengeBean.getLevelName() + " - " + challengeBean.getTrainName());
                        params = challengeBean;
                    }
                    break;
                default:
                    break;
            }

            trainFragment = RopeV2TrainBaseFragment.newInstance(trainMode, params, null);

            // commitNow attaches the fragment synchronously, so trainFragment is in place before
            // onCreate returns and before any setting click reaches it.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.dralerex_normal_train_fragment, trainFragment)
                    .commitNow();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure above, including a wrong extra type, is only logged, and the activity
            // stays open with no fragment.
            Logger.e(getTag(), "获取序列化值异常" + e.getMessage());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Keeps its own reference to the presenter so onDestroy can unregister it.
        presenter = new RopeV2NormalTrainPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dralerex_normal_train_layout;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);

        titleLayout = findViewById(R.id.id_title_layout);

        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        // The status bar is made translucent above, so the title is pushed down by the status bar
        // height to avoid drawing under it.
        titleLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);

        heartRateWarningView = (CustomLottieView) findViewById(R.id.dralerex_train_heart_rate_warning_bg);
        // The warning animation is configured to loop, so it repeats until
        // setHeartRateWarning(false) stops it.
        heartRateWarningController = new LottieAnimHelper(heartRateWarningView).loop();

        fragmentManager = getSupportFragmentManager();

        // Sets the defaults: the back icon is hidden, the settings icon is visible (0 is
        // View.VISIBLE), and the title reads the time-mode text until showFragment replaces it.
        titleLayout.setRightTextVisibility(View.INVISIBLE)
                .setLeftImage(R.drawable.btn_title_b_back)
                .setRightImage(R.drawable.dralerex_train_setting)
                .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
                .setTitleRes(R.string.dralerex_mode_time)
                .setLeftImageVisibility(View.INVISIBLE)
                .setRightImageVisibility(0);

        // Built once here and reused by showRopeFirmwareButtonTipsDialog, which only shows or
        // dismisses it.
        firmwareTipsDialog = new ConfirmDialog(this);
        firmwareTipsDialog.setTitleText("不想跳了？你可以");
        firmwareTipsDialog.setCustomView(View.inflate(this, R.layout.layout_dralerex_firmware_button_tips, null));
        firmwareTipsDialog.setConfirmText(getString(R.string.i_know));
        firmwareTipsDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming records in the shared rope config that the firmware-button tip has
                // been shown; cancelling does nothing.
                ServiceRegistry.getInstance().getRopeV2Config().setFirmwareButtonTipsShown();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @OnClick({R.id.id_right_iv, R.id.id_left_iv})
    @SuppressLint("NonConstantResourceId")
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.id_left_iv:
                finish();
                break;
            // Opens settings for the current mode and also tells the fragment, which can react to
            // leaving for settings.
            case R.id.id_right_iv:
                RopeV2PreferenceActivityNew.Companion.start(getContext(), trainMode);
                if (trainFragment != null) {
                    trainFragment.onSettingClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty so the back key cannot end a session; leaving goes through finish, called from
     * the left icon, the presenter or the challenge result dialog.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from EventBus; without it, the presenter would keep receiving
        // events and calling this destroyed view.
        presenter.onDestroy();
    }

    /**
     * 设置心率状态
     *
     * @param isWarning 是否预警
     */
    @Override
    public void setHeartRateWarning(boolean isWarning) {
        // Warning shows the overlay and then plays the looping animation; clearing it stops the
        // animation before hiding the view, so it does not keep running while hidden.
        if (isWarning) {
            heartRateWarningView.setVisibility(View.VISIBLE);
            if (heartRateWarningController != null) {
                heartRateWarningController.play();
            }
        } else {
            if (heartRateWarningController != null) {
                heartRateWarningController.stop();
            }
            heartRateWarningView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示跳绳固件按键提示对话框
     *
     * @param isShow 是否显示
     */
    @Override
    public void showRopeFirmwareButtonTipsDialog(boolean isShow) {

        // Skipped while finishing so the dialog never opens on a closing window; show is guarded
        // so repeated show events do not show it again.
        if (firmwareTipsDialog != null && !isFinishing()) {
            if (isShow && !firmwareTipsDialog.isShowing()) {
                firmwareTipsDialog.show();
            } else if (!isShow) {
                firmwareTipsDialog.dismiss();
            }
        }
    }

    /**
     * 挑战结果弹框
     */
    @Override
    public void showChallengeResult(RopeV2RowDetailBean bean) {
        // Any earlier result dialog is dismissed first, so at most one result dialog is open.
        if (challengeResultDialog != null) {
            challengeResultDialog.dismiss();
            challengeResultDialog = null;
        }
        challengeResultDialog = new ChallengeResultDialog(this, bean);
        if (!isFinishing()) {
            challengeResultDialog.show();
            // Both confirming and closing the result dialog end the session, whatever the upload
            // outcome passed to onConfirm.
            challengeResultDialog.setListener(new ChallengeResultDialog.ChallengeResultListener() {

                @Override
                public void onConfirm(boolean isUploadSuccess) {
                    finish();
                }

                @Override
                public void onClose() {
                    finish();
                }
            });
        }

    }

    @Override
    public void showMsg(String msg) {
        // These three post their work through ActivityStack's runOnUiThread, so the presenter may
        // call them from an Rx callback as well as from the main thread.
        ActivityStack.getInstance().runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading() {
        ActivityStack.getInstance().runOnUiThread(() -> showLoadDialog(false));
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().runOnUiThread(this::hideLoadDialog);
    }
}
