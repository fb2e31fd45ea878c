/*
 * Shows a running session's live figures on a lock-style screen and reacts to presenter callbacks
 * to update them. Arguments stored by newInstance are read back in onViewCreated, then initView
 * binds the views and lays them out for free running (fromType 0) or for one of three goal types,
 * and then the presenter is initialised with the same values. The presenter then pushes the pace,
 * distance, calories, time, goal progress and GPS status to the view, which routes each value to a
 * different widget depending on the mode. Save failures and runs that are too short raise tip
 * dialogs that share one guard flag; their buttons resend, stop or finish the page, and finishing
 * posts EventBus events.
 */
package com.fenvatia.haoqing.running.activity.run.lock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.base.common.DeviceUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.databinding.RuningLockFragmentBinding;
import com.fenvatia.haoqing.running.db.RunDatabase;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DensityUtils;

import logging.Logger;
import timeutils.TimeFormatUtils;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * The view half of the lock-screen run page. Each update method chooses its target widget from
 * fromType and targetType, so both fields must be set before any presenter callback arrives.
 */
public class RunningLockFragment extends BaseMVPViewBindingFragment<RunningLockFPresenter, RuningLockFragmentBinding> implements RunningContract.View2 {
    private static final String TAG = "RunningLockFragment";
    /**
     * Chooses how the page closes: 100 (also the default when the argument is absent) just
     * finishes the activity, and 101 may open RunMainActivity before finishing. Other values
     * finish nothing.
     */
    private int sourceType;

    public static final int LOCK_TYPE_NORMAL_FINISH = 0;
    public static final int LOCK_TYPE_APP_MAIN_FINISH = 1;


    /**
     * Read with a default of -1. The value 0 leads to showResumeView in onViewCreated.
     */
    private int isRunning;

    private RunRecordBean runRecord;

    /**
     * 0 selects the free-run layout, and any other value selects the goal layout.
     */
    private int fromType;//运步类型
    /**
     * Only checked when fromType is not 0. A value outside 0 to 2 leaves the goal text and value
     * widgets at their layout defaults.
     */
    private int targetType;//目标类型 0-距离 1-时间 2-卡路里

    LinearLayout centerAllLayout;//中间布局


    ImageView freeModelImage;//自由
    RelativeLayout freeLayout;
    RelativeLayout targetLayout;
    ColorArcProgressBar arcProgressBar;
    ImageView trophyImage;

    TextView speedValue;
    TextView centerInfoTitle;
    TextView centerInfoValue;
    TextView rightInfoTitle;
    TextView rightInfoValue;
    TextView freeCenterInfoValue;

    TextView progressTargetValue;
    TextView progressTargetUnit;

    View shadeView;

    TextView targetStateText;

    ImageView gpsStatusImage;
    TextView gpsStatusDesc;

    /**
     * Starts at a value that none of the handled statuses use, so the first GPS callback always
     * passes the duplicate check and sets the icon.
     */
    private int lastGpsStatus = -5;

    /**
     * Set while the save-fail or too-short dialog is up, and cleared by that dialog's cancel
     * callback.
     */
    private boolean dialogShowing;

    private boolean isFirstLoad;

    private RunningLockFPresenter presenter;

    private boolean isStopRequested;

    @Override
    public void onRunReset() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate, so it is already in place
        // when the base class runs its own onCreate.
        presenter = new RunningLockFPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBarStyle(getLifecycleActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then is the presenter told to release its work.
        super.onDestroy();
        if (presenter != null) {
            Logger.error("tubage","RuningLockFragment onDestroy。。。。");
            presenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters here. initView branches on fromType and targetType, so the arguments
        // must be parsed first, and presenter.init must come after the view fields are bound
        // because its callbacks write to them.
        initArguments();
        initView();
        presenter.init(fromType, targetType, isRunning, runRecord);
        Logger.debug("runclient", "onCreateView....." + runRecord);

        hideShade(false);

        if (isRunning == 0) {
            showResumeView(runRecord);
        }

        Timber.e("tubage:RunningFragment oncreateView! isrunning:" + isRunning);

    }




    /**
     * Packs the values into the argument bundle under the same keys that initArguments reads. The
     * record must be Serializable, because it is stored with putSerializable.
     */
    public static RunningLockFragment newInstance(int type, int targetType, int isRunning, int sourceType, RunRecordBean bean) {
        Bundle args = new Bundle();
        args.putInt("KYTE_FROM_TYPE", type);
        args.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        args.putInt("KYTE_DATA_ISRUNNING", isRunning);
        args.putInt("KYTE_FROM_SOURCETYPE", sourceType);
        args.putSerializable("KYTE_DATA_RECORD", bean);
        RunningLockFragment fragment = new RunningLockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetScreenLayoutParams(boolean isOpen) {
        super.resetScreenLayoutParams(isOpen);
        // The state is checked both before and after the layout adjustment, so the binding is not
        // touched once the fragment is no longer usable.
        if (checkStateInvalid()) {
            return;
        }
        adjustLayoutHeight();
        // On a flip device the compact record view, the fold background and the tip are shown, and
        // the GPS text, the centre layout and the info row are hidden. Other devices get the
        // opposite.
        boolean isLiveFlipDevice = DeviceUtils.isFlipDevice(BaseApplication.mContext);
        if (checkStateInvalid()) {
            return;
        }
        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setVisibility(isLiveFlipDevice ? View.VISIBLE : View.GONE);
        ((RuningLockFragmentBinding) getBinding()).ivRunFlipFoldBg.setVisibility(isLiveFlipDevice ? View.VISIBLE : View.GONE);
        ((RuningLockFragmentBinding) getBinding()).tvRunTrackFlipTip.setVisibility(isLiveFlipDevice ? View.VISIBLE : View.GONE);
        ((RuningLockFragmentBinding) getBinding()).runGpsStatusDesc.setVisibility(isLiveFlipDevice ? View.GONE : View.VISIBLE);
        ((RuningLockFragmentBinding) getBinding()).runCenterAllLayout.setVisibility(isLiveFlipDevice ? View.GONE : View.VISIBLE);
        ((RuningLockFragmentBinding) getBinding()).runRunninginfoLayout.setVisibility(isLiveFlipDevice ? View.GONE : View.VISIBLE);
    }

    /**
     * Stretches the centre block to fill the space that is left, but only when that space is
     * larger than the 292dp default. For example, with a 2400px screen, a 72px status bar, and
     * dp2px giving 876, 288 and 687 for 292, 96 and 229, normalHeight is 2400-72-288-687 = 1353.
     * That is greater than 876, so the centre height becomes 1353px. When the space is smaller,
     * the layout keeps its own height.
     */
    private void adjustLayoutHeight() {
        if (getContext() == null) {
            return;
        }
        Point screenSize = DensityUtils.getScreenSize(getContext());

        updateSlideLayoutMargin(screenSize.y);

        int targetHeight = DensityUtils.dp2px(getContext(), 292);
        int barheight = StatusBarUtils.getStatusBarHeight(getContext());
        int margintopandBottom = DensityUtils.dp2px(getContext(), 96);
        int ohterHeight = DensityUtils.dp2px(getContext(), 229);
        int normalHeight = screenSize.y - barheight - margintopandBottom - ohterHeight;
        Timber.e("tubage:barheight " + barheight + " margintopandBottom" + margintopandBottom + " ohterHeight:" + ohterHeight);
        Timber.e("tubage:normalHeight " + normalHeight + " currentHeight:" + targetHeight);
        if (normalHeight > targetHeight) {
            Timber.e("tubage:normalHeight " + normalHeight);
            if (isDestroy()) {
                return;
            }
            ((RuningLockFragmentBinding) getBinding()).runCenterAllLayout.getLayoutParams().height = normalHeight;
        }
        updateSlideLayoutMargin(screenSize.y);

    }

    /**
     * Only screens taller than 2160px get the slide layout's bottom margin set to 4dp. Shorter
     * screens keep the margin from the layout file.
     */
    private void updateSlideLayoutMargin(int y) {
        if (y > 2160) {

            if (checkStateInvalid()) {
                return;
            }
            ConstraintLayout.LayoutParams slideLayoutParams = (ConstraintLayout.LayoutParams) ((RuningLockFragmentBinding) getBinding()).runSlideCenterLayout.getLayoutParams();
            slideLayoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 4);
            ((RuningLockFragmentBinding) getBinding()).runSlideCenterLayout.setLayoutParams(slideLayoutParams);

            Logger.debug("runclient", "handleLockSlideLayout.....");
        }
    }


    /**
     * Only makes the shade invisible, so it keeps its space in the layout. The flag does not
     * change how this is done.
     */
    private void hideShade(boolean immediately) {
        if (shadeView != null) {
            shadeView.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The GPS bar's top margin is increased by the status-bar height rather than set to it.
        // initView must therefore run only once per created view, or the offset would add up.
        ViewGroup.LayoutParams params = ((RuningLockFragmentBinding) getBinding()).gpsLayout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += StatusBarUtils.getStatusBarHeight(BaseApplication.mContext);
            ((RuningLockFragmentBinding) getBinding()).gpsLayout.setLayoutParams(params);
        }

        centerAllLayout = ((RuningLockFragmentBinding) getBinding()).runCenterAllLayout;
        freeModelImage = ((RuningLockFragmentBinding) getBinding()).runFreeModelImg;
        freeLayout = ((RuningLockFragmentBinding) getBinding()).runningFreeLayout;
        targetLayout = ((RuningLockFragmentBinding) getBinding()).runningTargetLayout;
        arcProgressBar = ((RuningLockFragmentBinding) getBinding()).runningArcPb;
        trophyImage = ((RuningLockFragmentBinding) getBinding()).runningTrophyImg;

        speedValue = ((RuningLockFragmentBinding) getBinding()).runSpeedValue;
        centerInfoValue = ((RuningLockFragmentBinding) getBinding()).runCenterInfoValue;
        centerInfoTitle = ((RuningLockFragmentBinding) getBinding()).runCenterInfoTitle;
        rightInfoValue = ((RuningLockFragmentBinding) getBinding()).runRightInfoValue;
        rightInfoTitle = ((RuningLockFragmentBinding) getBinding()).runRightInfoTitle;
        freeCenterInfoValue = ((RuningLockFragmentBinding) getBinding()).runFreeCenterInfoValue;

        progressTargetValue = ((RuningLockFragmentBinding) getBinding()).progressTargetValue;
        progressTargetUnit = ((RuningLockFragmentBinding) getBinding()).progressTargetUnit;

        shadeView = ((RuningLockFragmentBinding) getBinding()).runShadeView;

        targetStateText = ((RuningLockFragmentBinding) getBinding()).runningTargetStateTv;

        gpsStatusImage = ((RuningLockFragmentBinding) getBinding()).runGpsStatusImg;
        gpsStatusDesc = ((RuningLockFragmentBinding) getBinding()).runGpsStatusDesc;

        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setRunDistance("0.00");

        // In free mode the frame has no goal ring. The centre column is titled as time, and
        // updateRunData puts the distance in freeCenterInfoValue.
        if (fromType == 0) {
            freeLayout.setVisibility(View.VISIBLE);
            targetLayout.setVisibility(View.GONE);
            freeModelImage.setVisibility(View.VISIBLE);
            centerInfoTitle.setText(getString(com.fenvatia.haoqing.running.R.string.run_use_time));
        } else {
            freeLayout.setVisibility(View.GONE);
            targetLayout.setVisibility(View.VISIBLE);
            freeModelImage.setVisibility(View.INVISIBLE);
            // The goal ring starts empty. updateTargetProgress ignores values that are not
            // positive, so this is the only place it is reset to 0.
            arcProgressBar.setCurrentValues(0);


            targetStateText.setTextSize(16);

            int userId = UserManager.getInstance().getUserId();
            // The stored goal for this user and goal type. It must appear in the formatted
            // sentence for the colour spans to work, and for the time goal it must also parse as a
            // number.
            String targetValue = RunDatabase.RunTargetDao.getTargetValue(getContext(), userId, targetType);
            progressTargetValue.setText("0.00");
            DensityUtils.sp2px(getContext(), 16.0F);
            int yellowColor = getResources().getColor(R.color.run_btn_normal4);
            int whiteColor = getResources().getColor(R.color.white50);

            // Distance goal: the big number shows the distance covered in km, the centre shows
            // time and the right column shows calories.
            if (targetType == 0) {
                centerInfoTitle.setText(getString(com.fenvatia.haoqing.running.R.string.run_use_time));
                String unitStr = getString(R.string.km);
                rightInfoValue.setText("0");
                String targetStateStr = String.format(getString(com.fenvatia.haoqing.running.R.string.run_target_model_text), targetValue, unitStr);
                // The span boundaries come from the first place targetValue occurs. For example,
                // if the sentence is "Run 5 km" with targetValue "5", the text is white from 0 to
                // 4, yellow from 4 to 5 and white from 5 to the end.
                int firstWhiteColorStrIndex = targetStateStr.indexOf(targetValue);
                int secondColorStrIndex = firstWhiteColorStrIndex + targetValue.length();
                SpannableString spanStr = new SpannableString(targetStateStr);
                spanStr.setSpan(new ForegroundColorSpan(whiteColor), 0, firstWhiteColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(yellowColor), firstWhiteColorStrIndex, secondColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(whiteColor), secondColorStrIndex, targetStateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                targetStateText.setText(spanStr);
                progressTargetUnit.setText(getString(R.string.km));
            } else if (targetType == 1) {
                progressTargetValue.setTextSize(60);
                centerInfoTitle.setText(getString(R.string.km));
                centerInfoValue.setText("0.00");
                rightInfoValue.setText("0");

                // The value is converted to seconds before the cast, so "30.5" gives 1830 and the
                // fraction is kept. The result is shown as three parts joined by colons.
                String[] targetArray = TimeFormatUtils.toTimeParts((int) (Float.parseFloat(targetValue) * 60));
                targetValue = targetArray[0] + ":" + targetArray[1] + ":" + targetArray[2];
                // An empty unit is passed, and only the part before the value and the value itself
                // get colour spans. The rest of the sentence keeps the view's default text colour.
                String targetStateStr = String.format(getString(com.fenvatia.haoqing.running.R.string.run_target_model_text), targetValue, "");
                int firstWhiteColorStrIndex = targetStateStr.indexOf(targetValue);
                int secondColorStrIndex = firstWhiteColorStrIndex + targetValue.length();
                SpannableString spanStr = new SpannableString(targetStateStr);
                spanStr.setSpan(new ForegroundColorSpan(whiteColor), 0, firstWhiteColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(yellowColor), firstWhiteColorStrIndex, secondColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spanStr);
                // INVISIBLE rather than GONE, so the unit's space stays in place next to the time.
                progressTargetUnit.setVisibility(View.INVISIBLE);
            } else if (targetType == 2) {
                centerInfoTitle.setText(getString(R.string.run_use_time));
                rightInfoTitle.setText(getString(R.string.km));
                rightInfoValue.setText("0.00");
                String calory = getString(R.string.kilocalorie);
                String tips = String.format(getString(R.string.run_target_model_text), targetValue, calory);
                int firstWhiteColorStrIndex = tips.indexOf(targetValue);
                SpannableString spanStr = new SpannableString(tips);
                int secondWhiteColorStrIndex = firstWhiteColorStrIndex + targetValue.length();
                spanStr.setSpan(new ForegroundColorSpan(whiteColor), 0, firstWhiteColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(yellowColor), firstWhiteColorStrIndex, secondWhiteColorStrIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(whiteColor), secondWhiteColorStrIndex, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetStateText.setText(spanStr);
                progressTargetUnit.setText(getString(R.string.calory));
                progressTargetValue.setText("0");

            }

        }
        // The same custom typeface is applied to every numeric field, so the numbers render alike
        // in all modes.
        Typeface typeface = FontUtils.getTypeface(getContext());
        freeCenterInfoValue.setTypeface(typeface);
        speedValue.setTypeface(typeface);
        centerInfoValue.setTypeface(typeface);
        rightInfoValue.setTypeface(typeface);
        progressTargetValue.setTypeface(typeface);


        // Runs after a 400ms delay because the trophy is placed from arcProgressBar.getRight(),
        // which only has a real value after the view has been laid out.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Proceeds only when the activity exists and is not finishing.
                if ((getLifecycleActivity() != null
                        && !getLifecycleActivity().isFinishing())) {
                    // In free mode the ring is GONE but still bound, so this block also runs
                    // there.
                    if (arcProgressBar != null) {

                        int width = DensityUtils.dp2px(getContext(), 43);
                        int height = DensityUtils.dp2px(getContext(), 52);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        // The gap from the ring's right edge to the screen edge. For example, with
                        // a 1080px screen and the ring ending at 980, marginRight is 100. The
                        // trophy then sits that far in, plus the ring's own margin, plus 10dp.
                        int marginRight = DensityUtils.getScreenWidth(getContext()) - arcProgressBar.getRight();

                        layoutParams.rightMargin = marginRight + (int) arcProgressBar.getMargin() + DensityUtils.dp2px(getContext(), 10);
                        layoutParams.bottomMargin = (int) arcProgressBar.getMargin() + DensityUtils.dp2px(getContext(), 10);


                        trophyImage.setLayoutParams(layoutParams);
                    }
                }
            }
        }, 400);
    }

    @Override
    public void updateTargetProgress(float progress) {
        // Zero or negative progress is ignored, so a late or empty update cannot empty the ring.
        if (progress > 0) {
            if (arcProgressBar != null) {
                arcProgressBar.setCurrentValues(progress);
            }
        }
    }

    @Override
    public void updateRunData(String sizeStr, String currentDistance, String heatStr) {

        if ((getLifecycleActivity() == null
                || getLifecycleActivity().isFinishing())) {
            return;
        }

        if (fromType == 0) {
            speedValue.setText(sizeStr);
            rightInfoValue.setText(heatStr);
            freeCenterInfoValue.setText(currentDistance);
        } else {
            if (targetType == 1) {
                speedValue.setText(sizeStr);
                centerInfoValue.setText(currentDistance);
                rightInfoValue.setText(heatStr);
            } else if (targetType == 0) {
                if (progressTargetValue != null) {
                    progressTargetValue.setText(currentDistance);
                }
                if (speedValue != null) {
                    speedValue.setText(sizeStr);
                }

                if (rightInfoValue != null) {
                    rightInfoValue.setText(heatStr);
                }

            } else if (targetType == 2) {
                if (progressTargetValue != null) {
                    progressTargetValue.setText(heatStr);
                }
                if (speedValue != null) {
                    speedValue.setText(sizeStr);
                }

                if (rightInfoValue != null) {
                    rightInfoValue.setText(currentDistance);
                }
            }

        }
        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setRunDistance(currentDistance);
        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setRunPace(sizeStr);
        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setRunCalorie(heatStr);
    }

    private void showResumeView(RunRecordBean bean) {
        Timber.e("tubage: initRunningView init");
        Logger.debug("runclient", "initRunningView....showResumeLayout....." + bean);

    }


    @Override
    public int getType() {
        return fromType;
    }

    @Override
    public void setRunTime(String time) {

        // Returns early only when the activity exists and is finishing.
        if ((getLifecycleActivity() != null
                && getLifecycleActivity().isFinishing())) {
            return;
        }

        // Time goes in the centre value in free mode and for the distance and calorie goals. For
        // the time goal it replaces the big progress number.
        if (fromType == 0) {
            if (centerInfoValue != null)
                centerInfoValue.setText(time);
        } else {
            if (targetType == 1) {
                progressTargetValue.setText(time);
            } else if (targetType == 0 || targetType == 2) {
                centerInfoValue.setText(time);
            }
        }
        ((RuningLockFragmentBinding) getBinding()).runFlipRecordView.setRunTime(time);
    }

    @Override
    public void onRunStopped() {

    }

    /**
     * Tells the presenter the pause state is shown and clears the shade. showPauseLayoutOnResume
     * does the same, differing only in its log.
     */
    @Override
    public void showPauseLayout() {
        presenter.onPauseLayoutShown();
        Timber.e("tubage:showPauseLayout.....");
        hideShade(true);
    }

    @Override
    public void showSaveFailDialog(RunRecordBean runRecordBean) {
        Logger.debug("runclient", "doOnError showSaveFailDialog...");
        // One flag guards both this dialog and the too-short dialog. It is cleared by their
        // cancel callbacks or when no dialog is shown, so neither dialog can stack on the other.
        if (!dialogShowing) {
            Logger.debug("runclient", "doOnError show...");
            dialogShowing = true;
            // Resend calls presenter.resendRecord, and wait-send calls finishAfterSave to leave
            // the page. Cancelling only clears dialogShowing.
            BaseDialogFragment saveFailDialog = NewThemeTipDialog.newInstance(null, false, 0
                    , false, ResourceUtils.getString(R.string.run_data_savefail), null, ResourceUtils.getString(R.string.run_resend_tv), ResourceUtils.getString(R.string.run_waitsend_tv)
                    , Gravity.CENTER, true, true, false, true,
                    this::resumeRun,
                    this::finishAfterSave,
                    false,
                    this::onSaveDialogCancel
            );
            // The dialog is built before this check. If the activity is gone, the flag is reset so
            // a later call can show the dialog again.
            if ((getLifecycleActivity() == null
                    || getLifecycleActivity().isFinishing())) {
                dialogShowing = false;
                return;
            }
            Logger.error("owen", "showSaveFailToast。。。。");
            Logger.debug("runclient", "doOnError show...11111");
            saveFailDialog.show(this.getChildFragmentManager(), "showSaveFailToast");
        }
    }

    private void resumeRun() {
        presenter.resendRecord();
    }

    /**
     * waitSend is called first, so the presenter handles the record before the activity is
     * finished.
     */
    private void finishAfterSave() {
        presenter.waitSend();
        if (sourceType == 100) {
            getLifecycleActivity().finish();
            Logger.debug("runclient", "normal finish!");
        } else if (sourceType == 101) {
            Logger.debug("runclient", "app_main finish!");

            // On a flip device RunMainActivity is not opened, and the activity is only finished.
            if (!DeviceUtils.isFlipDevice(BaseApplication.mContext)) {
                RunMainActivity.toActivity(getLifecycleActivity());
            }
            getLifecycleActivity().finish();
        }
        // Posted for every sourceType, including values that finish nothing.
        EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
    }

    private void onSaveDialogCancel() {
        dialogShowing = false;
    }


    /**
     * The icon and text are made visible on every call, even a duplicate one, so a hidden GPS row
     * comes back with the next update.
     */
    @Override
    public void onGpsStatusChanged(int statusValue, String statusString) {

        if ((getLifecycleActivity() != null
                && getLifecycleActivity().isFinishing())) {
            return;
        }
        if (gpsStatusImage == null)
            return;

        if (gpsStatusDesc == null)
            return;

        gpsStatusImage.setVisibility(View.VISIBLE);
        if (gpsStatusDesc.getVisibility() == View.INVISIBLE) {
            gpsStatusDesc.setVisibility(View.VISIBLE);
        }

        // Repeated statuses stop here, so the weak-signal toast shows once for each change and not
        // on every callback.
        if (lastGpsStatus == statusValue)
            return;

        // Any value is recorded, including one that matches no branch below. For such a value the
        // icon and text keep whatever they last showed.
        lastGpsStatus = statusValue;

        // Only statuses 0 and 4 also show a toast. Status 12 uses the same bad-signal icon but a
        // different text.
        if (statusValue == 0 || statusValue == 4) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusDesc.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (statusValue == -2) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_normal);
            gpsStatusDesc.setText(R.string.run_detail_gps_normal_desc);
        } else if (statusValue == 1) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_strong);
            gpsStatusDesc.setText(R.string.run_detail_gps_strong_desc);
        } else if (statusValue == 12) {
            gpsStatusImage.setImageResource(R.drawable.running_gps_status_bad);
            gpsStatusDesc.setText(R.string.run_detail_gps_close_desc);
        }
    }

    @Override
    public void showPauseLayoutOnResume() {
        presenter.onPauseLayoutShown();
        Timber.e("tubage:showPauseLayout eventbusResumeClick.....");
        hideShade(true);
    }

    @Override
    public void showTooShortDialog() {
        if (!dialogShowing) {
            dialogShowing = true;
            // Resume runs doNothing, so the run simply continues. Stop runs finishRunPage, and
            // cancel clears the guard flag.
            BaseDialogFragment saveFailDialog = NewThemeTipDialog.newInstance(null, false, 0
                    , false, ResourceUtils.getString(R.string.run_data_tooshort), null, ResourceUtils.getString(R.string.run_resume_tv), ResourceUtils.getString(R.string.run_stop_tv)
                    , Gravity.CENTER, true, true, false, true,
                    RunningLockFragment::doNothing,
                    this::finishRunPage,
                    false,
                    this::onTooShortDialogCancel
            );
            if ((getLifecycleActivity() == null
                    || getLifecycleActivity().isFinishing())) {
                dialogShowing = false;
                return;
            }
            Logger.error("owen", "showSaveFailToast。。。。");
            saveFailDialog.show(this.getChildFragmentManager(), "showSaveFailToast");
        }
    }

    private static void doNothing() {

    }

    /**
     * The stop event is posted at once. Closing the page waits 150ms, then follows the same
     * sourceType rules as finishAfterSave and posts the timeout event.
     */
    private void finishRunPage() {
        EventBus.getDefault().post(new RunningEventBusIds.RunStopEvent());
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment has already lost its activity, only the timeout event is posted
                // and nothing is finished.
                if (getLifecycleActivity() == null) {
                    EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
                    return;
                }
                if (sourceType == 100) {
                    getLifecycleActivity().finish();
                    Logger.debug("tubage", "normal finish!");
                } else if (sourceType == 101) {
                    Logger.debug("tubage", "app_main finish!");
                    if (!DeviceUtils.isFlipDevice(BaseApplication.mContext)) {
                        RunMainActivity.toActivity(getLifecycleActivity());

                    }
                    getLifecycleActivity().finish();
                }
                EventBus.getDefault().post(new RunningEventBusIds.RunTimeoutEvent());
            }
        }, 150);
    }


    private void onTooShortDialogCancel() {
        dialogShowing = false;
    }

    /**
     * Every getContext() call in this class returns the hosting activity. It can be null once the
     * fragment is detached, which is why the callers check the activity first.
     */
    @Override
    public Context getContext() {
        return getLifecycleActivity();
    }


    private void initArguments() {
        // A missing bundle leaves all fields at their Java defaults: 0 for the ints and null for
        // the record. In that case free mode is used and sourceType stays 0, not 100.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            // Missing keys fall back to 100 for sourceType and -1 for isRunning, while the two
            // type fields fall back to 0.
            sourceType = bundle.getInt("KYTE_FROM_SOURCETYPE", 100);
            runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
            isRunning = bundle.getInt("KYTE_DATA_ISRUNNING", -1);

            Logger.debug("runclient", "client tubage:RunningLockfragment bean initArguments ....." + runRecord);
            Timber.e("tubage: 跑步类型：" + (fromType == 0 ? "自由跑" : "目标跑") + " isRunning:" + isRunning + " ;;; " + fromType);
        }

    }



}
