/*
 * Shows the current user's latest weight record in a flipping circle view, with BMI and body-fat
 * circles beneath it, and reacts to live scale readings, saved weights, popup input and user
 * changes. The constructors run init, which loads the user and their last stored record and
 * registers listeners. Inflation then runs bindViews, which finds the child views, wires the
 * flip-view handlers and posts a ChartSavedRunnable to redraw. During a reading, the flags
 * weightReading, flipEnabled, progressCallback and flipCount decide whether incoming strings are
 * parsed into the circle or start a single flip. The reading ends when onWeightSaved or onConflict
 * resets those flags.
 */
package com.fenvatia.scale.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.ListenerRegistry;
import com.fenvatia.scale.data.ProfileSettings;
import com.fenvatia.scale.data.WeightFlags;
import com.fenvatia.scale.logic.bean.BmiText;
import com.samsung.android.sdk.healthdata.HealthData;
import com.fenvatia.scale.logic.bean.HealthRecord;
import com.fenvatia.scale.logic.bean.ScoreReportBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.user.UserChangeNotifier;
import com.fenvatia.scale.logic.user.UserChangeNotifier.ChangeType;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.UserInfoFragment;
import com.fenvatia.scale.ui.basic.BaseActivityManager;
import com.fenvatia.scale.ui.popup.InputWeightPopupManager;
import com.fenvatia.scale.ui.view.customcircleview.CircleStaticView;
import com.fenvatia.scale.ui.view.customcircleview.FlipCircleView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.util.NumberFormatter;
import com.fenvatia.scale.util.PageStatistics;
import com.fenvatia.scale.util.PhoneUtils;
import app.date.PhotoUtil;
import share3.ShareHelper;
import com.fenvatia.scale.util.StringUtil;
import com.fenvatia.scale.util.UserManager;
import com.fenvatia.scale.util.Utils;
import com.fenvatia.scale.util.WeightUnit;
import logging.Logger;

import java.sql.SQLException;
import java.util.List;
import java.util.Random;

public class CustomWeightinfoProgressLayout extends RelativeLayout implements
        View.OnClickListener,
        PopupWindow.OnDismissListener, UserChangeNotifier.UserChangeListener,
        UserInfoFragment.WeightListener, UserInfoFragment.ConflictListener {

    /**
     * Log tag used by the Logger calls below.
     */
    static final String TAG = CustomWeightinfoProgressLayout.class
            .getSimpleName();

    private com.fenvatia.scale.component.CustomDialog dialog;
    FlipCircleView flipCircleView;
    private CircleStaticView bmiCircleView;
    private CircleStaticView fatCircleView;
    com.fenvatia.haoqing.logic.bean.UserBase user;
    com.fenvatia.scale.logic.bean.HealthData currentRecord;
    com.fenvatia.scale.logic.bean.HealthData latestRecord;
    com.fenvatia.scale.service.UserRepository weightService;
    com.fenvatia.scale.logic.bean.ScoreReportBean weightData;
    CustomTextView statusText;
    LinearLayout weightDesLayout;
    private CustomTextView weightDesText;
    RelativeLayout shareLayout;
    public static int layoutHeight;

    private Animation layoutInAnim;
    private Animation weightDesSlideUp;
    private Animation layoutOutAnim;
    private Animation weightDesSlideDown;
    private Button inputWeightBtn, shareBtn;

    /**
     * When false, taps on the flip circle do not open the weight detail; a live reading clears it,
     * and a conflict or a popup dismissal sets it again.
     */
    boolean flipEnabled = true;
    /**
     * Chooses the branch in onDataReceived: true parses each reading into the circle, false starts
     * a flip instead; showLatestRecord sets it back to true.
     */
    boolean progressCallback = true;
    boolean flipStarted = false;
    /**
     * Counts flips started during one reading so at most one is started; onWeightSaved resets it
     * to 0.
     */
    int flipCount = 0;
    /**
     * True from the first long data string until onWeightSaved or onConflict; finishFlipAnimation
     * only sets pendingAnimation while this is false.
     */
    boolean weightReading = false;
    boolean recordReady = false;
    boolean targetDialogShown = false;
    /**
     * Initial value is overwritten in init from the current user's unit.
     */
    int unitType = 3;
    int userAge = 0;
    private ValueAnimator numberAnimator;
    private boolean pendingAnimation = false;
    private boolean weightSynced = false;
    boolean flipRequested = false;
    private com.fenvatia.scale.logic.bean.HealthData lastRecord;
    boolean randomWeightMode = false;
    private com.fenvatia.scale.service.ScoreCalculator weightCalculator;
    private int stateFlag;

    private final int STATE_IDLE = 0, STATE_READING = 1, STATE_DONE = 2;

    /**
     * Each constructor runs init before the layout is inflated, so init must not touch child
     * views; they are only found later in onFinishInflate.
     */
    public CustomWeightinfoProgressLayout(Context context, AttributeSet attrs,
            int defaultStyle) {
        super(context, attrs, defaultStyle);
        init();
    }

    public CustomWeightinfoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWeightinfoProgressLayout(Context context) {
        super(context);
        init();
    }

    @Override
    public void onDataReceived(String data) {
        Logger.debug(TAG, "weightinfoReading");
        if (data.length() > 16) {
            weightReading = true;
            flipEnabled = false;

            if (progressCallback) {
                if (data.length() >= 20) {
                    parseWeightData(data);
                }
            } else {
                // Starts a flip only if the view is not already flipping and no flip has been
                // started during this reading.
                if (!flipCircleView.getIsFliping() && flipCount < 1) {
                    flipCircleView.startFlip();
                    flipStarted = true;
                    flipCount++;
                }
            }
        }
    }

    /**
     * 获取子view Circleview
     */
    public FlipCircleView getFlipCircleView() {
        return flipCircleView;
    }

    private void parseWeightData(String data) {
        // The WeightReadingRunnable is posted before parsing, so it is queued even if parsing
        // below throws.
        BaseActivityManager.getInstance().post(new WeightReadingRunnable(this));

        // Four hex digits in hundredths, for example "1F40" is 8000, giving 80.00; a non-hex
        // character makes Integer.parseInt throw NumberFormatException.
        float originalWeight = Integer.parseInt(data.substring(16, 20), 16) * 0.01f;
        // Converts to the user's unit with one decimal place.
        float weightValue = NumberFormatter.formatWeight(WeightUnit.get(user.getUnit()),
                originalWeight, 1);
        // Values above 300 leave the circle as it was, but the status text is still updated.
        if (weightValue <= 300) {
            flipCircleView.setIsTopTextHasSuffix(false);
            flipCircleView.setTopText(getContext().getString(R.string.now));
            flipCircleView.setMidText(String.valueOf(weightValue));
            flipCircleView.setBottomText(StringUtil.getUnitText(getContext()));
            flipCircleView.postInvalidate();
        }
        statusText.setText(getContext().getString(R.string.weights));
    }

    @Override
    public void onWeightSaved(HealthRecord result) {
        Logger.debug(TAG, "weightinfoReaded");
        if (weightReading) {
            flipCount = 0;
            lastRecord = result.toHealthData();
            weightReading = false;
            weightSynced = true;
            recordReady = true;

            ProfileSettings.getInstance(getContext())
                    .setWeightDetailShown(user.getUserId(), false);
        }
    }

    @Override
    public void onConflict() {
        Logger.debug(TAG, "weightinfoReadFail");
        if (user.getAge() >= 18) {
            statusText.setText(getContext().getString(R.string.failweighting));
            weightReading = false;
            flipEnabled = true;
            // 不显示读取状态
            BaseActivityManager.getInstance().postDelayed(new ReadFailRunnable(this), 1000);
        }
    }

    /**
     * Order matters here: weightService and user must be set before loadRecord uses them. A null
     * current user from UserManager would throw at getUnit.
     */
    private void init() {
        weightService = new com.fenvatia.scale.service.UserRepository(
                getContext());

        UserChangeNotifier.getInstance().addListener(this);

        user = UserManager.getInstance().getCurrentUser();
        unitType = user.getUnit();
        userAge = user.getAge();

        loadRecord(null);

        registerListeners();
    }

    /**
     * Both listeners are added to the ListenerRegistry singleton, and each one holds a reference
     * to this layout.
     */
    private void registerListeners() {
        OnTopListener onTop = new OnTopListener(this);
        OnBottomListener bottom = new OnBottomListener(this);

        ListenerRegistry.getInstance(getContext()).addListener(onTop);
        ListenerRegistry.getInstance(getContext()).addListener(bottom);
    }

    @Override
    public void onChartSaved(final com.fenvatia.scale.logic.bean.HealthData data,
            final boolean loadChart, final boolean isReader) {
        randomWeightMode = false;

        BaseActivityManager.getInstance().post(new ChartSavedRunnable(this, data, loadChart));
    }

    /**
     * A null source means the last stored record for the current user is fetched; if that is also
     * null, showScorePopup returns without doing anything.
     */
    private void loadRecord(com.fenvatia.scale.logic.bean.HealthData src) {
        if (src == null) {
            currentRecord = weightService.getLastHealthData(user.getUserId());
        } else {
            currentRecord = src;
        };

        showScorePopup(currentRecord);
    }

    private void bindViews() {

        // Animations are loaded first so that weightDesSlideDown already has its listener before
        // any visibility change.
        loadAnimations();

        flipCircleView = ((FlipCircleView) findViewById(R.id.flipcircleview));
        bmiCircleView = ((CircleStaticView) findViewById(R.id.bmistatus_circleview));
        fatCircleView = ((CircleStaticView) findViewById(R.id.fatstatus_circleview));
        statusText = ((CustomTextView) findViewById(R.id.weightingstatus_textview));
        weightDesLayout = ((LinearLayout) findViewById(R.id.weightdes_layout));
        weightDesText = ((CustomTextView) findViewById(R.id.weightdes_textview));
        shareLayout = (RelativeLayout) findViewById(R.id.llpersionshare);
        inputWeightBtn = (Button) findViewById(R.id.input_weight_btn);
        inputWeightBtn.setOnClickListener(this);

        shareBtn = (Button) findViewById(R.id.ivpersonshare);
        shareBtn.setOnClickListener(this);

        flipCircleView.setProgressAnimationListener(new ProgressAnimationHandler(this));

        flipCircleView.setFlipViewAnimationListener(new FlipAnimationHandler(this));

        flipCircleView.setOnStretchViewListener(new StretchViewHandler(this));

        flipCircleView.setOnCountingAnimationListener(new CountingAnimationHandler(this));

        flipCircleView.setOnClickListener(this);

        // Redraws the display with the record that init loaded, now that the child views exist.
        onChartSaved(currentRecord, true, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    /**
     * Builds a ScoreReportBean from the record and user and fills a ScoreDialog with weight,
     * score, BMI and fat statuses, title, type 0 and creation time. The weight uses the unit of
     * UserManager's current user rather than this.user. The dialog is given a null callback.
     */
    private void showScorePopup(com.fenvatia.scale.logic.bean.HealthData ri) {
        UserBase user = this.user;

        if (ri == null || user == null || getContext() == null) {
            return;
        }

        com.fenvatia.scale.service.ScoreCalculator wc = new com.fenvatia.scale.service.ScoreCalculator(
                getContext(), ri, user);

        ScoreReportBean wd = wc.getScoreReport();

        com.fenvatia.scale.component.ScoreDialog dlg = new com.fenvatia.scale.component.ScoreDialog(
                getContext());


        dlg.setWeight("" + NumberFormatter.formatWeight(WeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), ri.getWeight(), 1));// 传入体重
        dlg.setScore(String.valueOf(NumberFormatter.formatScore(wd.getScore())));
        dlg.setBmiStatus(wd.getBmiStatus());
        dlg.setFatStatus(wd.getFatStatus());
        dlg.setTitle(getContext().getString(R.string.examinitionscore));
        dlg.setType(0);
        dlg.setCreateTime(ri.getCreateTime());
        if (user != null) {
            dlg.setUser(user);
        }
        dlg.setCallback((com.fenvatia.scale.component.ScoreDialog.Callback) null);

    }

    /**
     * Resets the circle to the weighing state and fills all three circles from the record, or from
     * placeholders when it is null. It also recomputes weightData, which the share button and the
     * circle tap depend on.
     */
    final void showLatestRecord(com.fenvatia.scale.logic.bean.HealthData record) {
        setWeightDesVisible(false);
        flipCircleView.resetFlip();
        statusText.setText(getContext().getString(R.string.weights));
        latestRecord = record;
        progressCallback = true;

        String top = getContext().getString(R.string.now);

        if (record == null) {
            String neverWeighted = getContext().getString(
                    R.string.neverweighted);
            flipCircleView.setIsTopTextHasSuffix(false);
            flipCircleView.setTopText(neverWeighted);
            flipCircleView.setMidText("0.0");
            flipCircleView.setBottomText(StringUtil.getUnitText(getContext()));
            flipCircleView.postInvalidate();

            bmiCircleView.setTopText("0.0");
            bmiCircleView.setBottomText("-");
            bmiCircleView.postInvalidate();

            fatCircleView.setTopText("0.0");
            fatCircleView.setBottomText("-");
            // For users under 18, the fat circle shows the nonage label instead of "-".
            if (user.getAge() < 18) {
                // 体脂率无意义title---未成年
                fatCircleView.setBottomText(getResources().getString(
                        R.string.nonage));
            }
            fatCircleView.postInvalidate();
        } else {
            // The top text is the record's creation time in display form, except for user id
            // 88888888, which gets the "newly" string.
            String bottom = user.getUserId() == 88888888 ? getContext()
                    .getResources().getString(R.string.newly) : DateUtil
                    .getDisplayTime(
                            DateUtil.parseDate(record.getCreateTime(), null),
                            getContext());
            // In random-weight mode, with the flag enabled for this user, lastRecord's weight is
            // shown (or 0 if there is none); otherwise the record's weight is shown, in both cases
            // in the current unit with one decimal.
            String middle = String
                    .valueOf(randomWeightMode
                            && WeightFlags.isRandomWeightEnabled(user
                                    .getUserId()) ? (lastRecord != null ? NumberFormatter
                            .formatWeight(WeightUnit.get(UserManager
                                    .getInstance().getCurrentUser().getUnit()),
                                    lastRecord.getWeight(), 1) : 0) : NumberFormatter.formatWeight(
                            WeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()),
                            record.getWeight(), 1));

            flipCircleView.setIsTopTextHasSuffix(false);
            flipCircleView.setTopText(bottom);
            flipCircleView.setMidText(middle);
            flipCircleView.setBottomText(StringUtil.getUnitText(getContext()));
            flipCircleView.postInvalidate();

            weightCalculator = new com.fenvatia.scale.service.ScoreCalculator(
                    getContext(), record, user);
            weightData = weightCalculator.getScoreReport();

            // Publishes the new report into the ScoreReportHolder singleton so code outside this
            // view reads the same values.
            com.fenvatia.scale.logic.report.ScoreReportHolder.getInstance().setScoreReport(weightData);

            String bmi = NumberFormatter.formatDecimal(record.getBmi(), 1);
            bmiCircleView.setTopText(bmi);
            String bmiVal = (PhotoUtil.isEmpty(weightData.getBmiStatus())) ? "-"
                    : weightData.getBmiStatus();
            bmiCircleView.setBottomText(bmiVal);
            bmiCircleView.postInvalidate();

            if (user.getAge() >= 18) {
                // The advice is split on ';' and one trimmed piece is picked at random, for
                // example "Walk more; Sleep well" can yield "Sleep well"; advice without ';' is
                // shown whole.
                String[] arrAdvice = weightCalculator.getAdvice()
                        .split(";");
                int currentRandom = new Random().nextInt(arrAdvice.length);
                String sAdvice = arrAdvice[currentRandom];
                sAdvice = sAdvice.trim();
                weightDesText.setText("" + sAdvice);

                String fat = NumberFormatter.formatDecimal(record.getFat(), 1);
                fatCircleView.setTopText(fat);
                String fatVal = (PhotoUtil.isEmpty(weightData.getFatStatus())) ? "-"
                        : weightData.getFatStatus();
                fatCircleView.setBottomText(fatVal);
                // A stored fat value of 0 overrides any status text with the placeholders.
                if ((record.getFat() == 0)) {
                    fatCircleView.setTopText("0.0");
                    fatCircleView.setBottomText("-");
                }
                fatCircleView.postInvalidate();
            } else {
                fatCircleView.setTopText("0.0");
                fatCircleView.setBottomText(getResources().getString(
                        R.string.nonage));
                fatCircleView.postInvalidate();
            }
        }

    }

    private void loadAnimations() {
        layoutInAnim = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.newtarget_selectedlayout_in);
        layoutOutAnim = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.newtarget_selectedlayout_out);
        weightDesSlideUp = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.newmain_weightdes_slide_up);
        weightDesSlideDown = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.newmain_weightdes_slide_down);
        weightDesSlideDown.setAnimationListener(new SlideDownListener(this));

    }

    final void showWeightDes() {
        // 0 is View.VISIBLE.
        weightDesLayout.setVisibility(0);
        weightDesLayout.startAnimation(weightDesSlideUp);
    }

    final void showSharePanel() {
        shareLayout.setVisibility(0);
        shareLayout.startAnimation(layoutInAnim);
    }

    /**
     * True animates the description out, and the share panel too when the user's share flag is 0.
     * False hides both at once: the share panel becomes GONE and the description INVISIBLE, so its
     * space is kept.
     */
    private void setWeightDesVisible(boolean isBmi) {
        if (isBmi) {
            weightDesLayout.startAnimation(weightDesSlideDown);
            if ((UserManager.getInstance().getCurrentUser()).getShareFlag() == 0) {
                shareLayout.startAnimation(layoutOutAnim);
            }
        } else {
            shareLayout.setVisibility(View.GONE);
            weightDesLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates from one value to another over 1300 ms; each call creates and stores a new animator
     * with fresh listeners.
     */
    public void animateValue(float from, float to) {
        numberAnimator = ValueAnimator.ofFloat(from, to);
        numberAnimator.setDuration(1300);
        numberAnimator.addUpdateListener(new ValueUpdateListener(this));
        numberAnimator.addListener(new ValueAnimationListener(this));
        numberAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.input_weight_btn:
            // Rapid repeated taps are dropped before the popup opens.
            if (Utils.isFastClick()) {
                return;
            }
            // 输入体重
            InputWeightPopupManager.getInstance(getContext()).getPopup().show();
            // Registering this as the dismiss listener is what lets onDismiss restore the circles
            // afterwards.
            InputWeightPopupManager.getInstance(getContext()).getPopup().setOnDismissListener(this);
            if (currentRecord != null) {
                bmiCircleView.setTopText("0.0");
                bmiCircleView.setBottomText("-");
                bmiCircleView.postInvalidate();

                fatCircleView.setTopText("0.0");
                fatCircleView.setBottomText("-");
                fatCircleView.postInvalidate();

                // In progress mode, or when the record has no fat value, the shown number counts
                // down to 0. Float.valueOf needs the mid text to be numeric, as every shown setter
                // leaves it. Otherwise a flip is requested and started.
                if (progressCallback || currentRecord.getFat() <= 0) {
                    flipCircleView.setIsTopTextHasSuffix(false);
                    flipCircleView.setTopText(getContext()
                            .getString(R.string.now));
                    statusText.setText(getContext().getString(
                            R.string.weights));
                    flipCircleView.resetProgress();
                    animateValue(
                            Float.valueOf(flipCircleView.getMidText()), 0);
                } else {
                    flipCircleView.resetProgress();
                    flipCircleView.stopAnimation();
                    flipRequested = true;
                    flipCircleView.startFlip();
                    statusText.setText(getContext().getString(
                            R.string.weights));
                }

                PageStatistics.logEvent("c_home_setweight");
            }

            break;
        case R.id.ivpersonshare:
            // 分享
            ShareDialog shareDialog = new ShareDialog(this.getContext(), ShareHelper.getShareContent(), weightData);

            shareDialog.share(shareDialog.shareType);
            PageStatistics.logEvent("c_home_share");
            break;
        case R.id.flipcircleview:

            // Opening the detail needs both a shown record and its report, and is blocked while a
            // reading is in progress.
            if (latestRecord != null && weightData != null) {
                if (flipEnabled) {
                    ProfileSettings.getInstance(getContext())
                            .setWeightDetailShown(user.getUserId(), true);
                    showWeightDetail();
                    PageStatistics.logEvent("c_info");
                    PageStatistics.logEvent("c_home_weight");
                }
            }

            break;
        }

    }

    /**
     * Skipped for user id 88888888. The height is stored in the static layoutHeight, which is
     * shared by all instances, before the flip starts.
     */
    public void showWeightDetail() {

        if ((UserManager.getInstance().getCurrentUserId()) != 88888888) {

            layoutHeight = getHeight();

            startFlipAnimation();
        }
    }

    private void startFlipAnimation() {
        // Gated per view id by Utils.isClickAllowed, then run 10 ms later on the manager's
        // handler.
        if (Utils.isClickAllowed(R.id.flipcircleview)) {
            BaseActivityManager.getInstance().getHandler().postDelayed(flipRunnable, 10);
        }
    }

    /**
     * As a field initializer it is created before the constructor body, so it exists before init
     * runs.
     */
    Runnable flipRunnable = new FlipRunnable(this);

    @Override
    public void onWeightInfoChanged(com.fenvatia.scale.logic.bean.HealthRecord result) {
        int bmiStatus = 1, bmiIndex = 2;

        float weight = result.getWeight();

        if (currentRecord != null) {
            if (user.getUserId() != 88888888) {
                float difference = weight - currentRecord.getWeight();

                String difStr = String
                        .valueOf(
                                NumberFormatter.formatWeight(WeightUnit
                                        .get(user.getUnit()), difference, 1))
                        .trim().replace("-", "");

                StringBuilder weightChangeString = new StringBuilder();

                if (difference >= 0.1f) {
                    weightChangeString.append(
                            getContext().getString(R.string.compare_before))
                            .append("，");
                    weightChangeString.append(
                            getContext().getString(R.string.weightadd))
                            .append(" ");
                    weightChangeString.append(difStr).append(" ");
                    weightChangeString.append(StringUtil
                            .getUnitText(getContext()));
                } else if (difference <= -0.1f) {
                    weightChangeString.append(
                            getContext().getString(R.string.compare_before))
                            .append("，");
                    weightChangeString.append(
                            getContext().getString(R.string.weightre))
                            .append(" ");
                    weightChangeString.append(difStr).append(" ");
                    weightChangeString.append(StringUtil
                            .getUnitText(getContext()));
                    bmiStatus = 2;
                }

                // The report here is for the previous record; its BMI level gives bmiIndex, which
                // keeps the default 2 when the level's value is above 2 and becomes 0 when no
                // level is found.
                weightCalculator = new com.fenvatia.scale.service.ScoreCalculator(
                        getContext(), currentRecord, user);
                weightData = weightCalculator
                        .getScoreReport();

                // 获取BmiLevel
                if (PhoneUtils.getBmiLevel(weightData.getBmiStatus()) != null) {
                    if (PhoneUtils.getBmiLevel(weightData.getBmiStatus()).getVal() <= 2) {
                        bmiIndex = PhoneUtils.getBmiLevel(
                                weightData.getBmiStatus()).getVal();
                    }
                    Logger.error("weightChange", "bmiIndex=" + bmiIndex);
                } else {
                    bmiIndex = 0;
                }

                // 对比bmi值并得到bmiState
                int bmiState = PhoneUtils
                        .compareBmi(
                                weightData.getBmiStatus(),
                                new com.fenvatia.scale.service.ScoreCalculator(
                                        getContext(), result, user).getScoreReport().getBmiStatus());
                Logger.error("weightChange", "bmiState=" + bmiState);
                Boolean useBmiText = false;
                String bmiWeight = "";
                // useBmiText is fixed false here, so this branch is not taken and the weight-text
                // query below runs.
                if (bmiState != -1 && bmiState != 0 && useBmiText) {
                    Dao<BmiText, Integer> dao;
                    try {
                        dao = com.fenvatia.scale.data.DBManager.getInstance(getContext())
                                .getBmiTextDao();
                        QueryBuilder<BmiText, Integer> query = dao
                                .queryBuilder();
                        query.where().eq("Index", bmiIndex).and()
                                .eq("State", bmiState);
                        List<BmiText> queryForAll = dao
                                .query(query.prepare());
                        if (queryForAll != null && queryForAll.size() > 0) {
                            int size = (int) (Math.random() * queryForAll
                                    .size());
                            String[] bmiWeightText = (queryForAll.get(size)).getBmiText().split("；");
                            int bmiTextSize = (int) (Math
                                    .random() * bmiWeightText.length);

                            bmiWeight = bmiWeightText[bmiTextSize];

                            Logger.error("weightChange", "bmitext=" + bmiWeight);
                        } else {
                            bmiWeight = "";
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Picks a random BmiText row matching bmiIndex and bmiStatus, then a random
                    // segment of its weight text split on the full-width '；'. On no rows or an
                    // SQLException, bmiWeight stays "".
                    Dao<BmiText, Integer> dao;
                    try {
                        dao = com.fenvatia.scale.data.DBManager.getInstance(getContext())
                                .getBmiTextDao();
                        QueryBuilder<BmiText, Integer> query = dao
                                .queryBuilder();
                        query.where().eq("Index", bmiIndex).and()
                                .eq("State", bmiStatus);
                        List<BmiText> queryForAll = dao
                                .query(query.prepare());
                        if (queryForAll != null && queryForAll.size() > 0) {
                            int size = (int) (Math.random() * queryForAll
                                    .size());
                            String[] bmiWeightText = (queryForAll.get(size)).getWeightText().split("；");
                            int bmiTextSize = (int) (Math
                                    .random() * bmiWeightText.length);

                            bmiWeight = bmiWeightText[bmiTextSize];
                            Logger.error("weightChange", "bmitext=" + bmiWeight);

                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // Removing ".0" turns, for example, "2.0 kg" into "2 kg"; difStr is passed without
                // that change.
                onCompareInfoChange(weightChangeString.toString().replace(".0", ""), difStr,
                        bmiStatus, result, bmiWeight, PhoneUtils
                                .getCompareType(useBmiText, bmiIndex, bmiStatus));

            }
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    /**
     * The stateFlag parameter shadows the field of the same name. The report passed on is computed
     * from the new result, not the previous record.
     */
    private void onCompareInfoChange(String weightChangeText,
            String WeightChangeWeigth, int stateFlag, HealthRecord result,
            String bmiText, int bmiState) {
        weightCalculator = new com.fenvatia.scale.service.ScoreCalculator(
                getContext(), result, user);
        PhoneUtils.showCompareInfo(NewMainActivity.getMainActivity(),weightChangeText, WeightChangeWeigth,
                weightCalculator.getScoreReport(), user, stateFlag, bmiText, bmiState);

    }

    @Override
    public void onEvent(com.fenvatia.scale.logic.user.PropertyEvent propertyEvent) {
    }

    @Override
    public void onUserChanged(UserBase user, ChangeType type) {
        Logger.debug(TAG, "resetUser");
        if ((user.getUserId() != this.user.getUserId() && user.getType() != 3 && type == ChangeType.RESET)
                || ((type == ChangeType.RESETDATA) || (type == ChangeType.DELETE_WEIGHT_DATA))
                || (type == ChangeType.ADD && user.getUserId() == 88888888)) {
            BaseActivityManager.getInstance().post(new UserResetRunnable(this));
            this.user = UserManager.getInstance().getCurrentUser();
            unitType = this.user.getUnit();

            loadRecord(null);
            onChartSaved(currentRecord, true, false);
        }
    }

    /**
     * Stops the flip and, when a record is shown, fills the progress to 100; pendingAnimation is
     * only set when no reading is in progress.
     */
    final void finishFlipAnimation() {
        if (flipCircleView != null) {
            flipCircleView.setAnimating(false);

            flipCircleView.stopAnimation();

            if (latestRecord != null) {
                flipCircleView.setProgressValue(100);
                flipCircleView.startProgress();

                if (!weightReading) {
                    pendingAnimation = true;
                }
            }
        }
    }

    /**
     * Does nothing without a shown record, or unless random-weight mode and the per-user flag are
     * both on; isOnFocus is handed to the bottom-text handler.
     */
    private void startRandomWeight(boolean isOnFocus) {
        if (latestRecord == null) {
            return;
        }

        if (randomWeightMode && WeightFlags.isRandomWeightEnabled(user.getUserId())) {
            flipCircleView.showRandomWeight(latestRecord.getWeight());

            flipCircleView.setOnRandomWeightListener(new RandomWeightHandler(this));
            flipCircleView
                    .setOnBottomTextTranslationListener(new BottomTextTranslationHandler(this, isOnFocus));
        }
    }

    private void showTargetDialog() {
        new com.fenvatia.scale.component.Dialogs.DialogBuilder(getContext(),
                getContext().getString(R.string.settargetweight))
                .setPositiveButton(getContext().getString(R.string.btnYes),
                        new TargetConfirmListener(this))
                .setNegativeButton(getContext().getString(R.string.btnCancel),
                        new TargetCancelListener(this))
                .create()
                .show();
    }

    @Override
    public void onWeightUpdated(HealthRecord data) {
        if (currentRecord == null) {
            if ((user.getAge() < 18 || data.getFat() > 0) && user.getUserId() != 88888888) {

            }
        }
    }

    @Override
    public void onDismiss() {
        // PopupWindow取消时触发
        if (!InputWeightPopupManager.getInstance(getContext()).isWeightInputted()) {
            if (currentRecord != null) {
                onChartSaved(currentRecord, true, false);
                targetDialogShown = false;
                flipEnabled = true;
            }
        } else if (InputWeightPopupManager.getInstance(getContext()).isWeightInputted()) {
            onChartSaved(currentRecord, true, false);
            targetDialogShown = true;
            flipEnabled = true;

        }

    }

    @Override
    public void onChartChanged(HealthData data) {
        loadRecord(data);
    }

    @Override
    public void onRefresh() {
        recordReady = false;
    }
}
