/*
 * Builds a shareable summary card for one finished run. It inflates run_share_all_view into this
 * FrameLayout, binds its child views, and fills them from a RunRecordBean, the current user's
 * profile and an optional map image file. All of this happens once, in setupViews, which every
 * constructor calls. The record-taking constructor stores imagePath and runRecord before that
 * call; the XML constructors leave both null, so they set only the user header, the fonts and the
 * fixed visibilities. Chart data goes from the record to three chart views through showSpeedView,
 * showStepFreqCurve and showAltitudeCurve.
 */
package com.fenvatia.runningmodule.activity.share;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningInitializer;
import com.fenvatia.runningmodule.RunningUserInfo;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.runningmodule.bean.RunningPaceBean;
import com.fenvatia.runningmodule.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.scale.logic.appImage.oss.ImageLoader;
import app.date.FontUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.FileUtil;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class RunShareAllView extends FrameLayout {

    @BindView(R.id.map_img)
    ImageView mMapImg;
    @BindView(R.id.iv_privacy)
    ImageView privacyImg;

    @BindView(R.id.iv_avator)
    ImageDraweeView mAvatorIv;
    @BindView(R.id.tv_username)
    TextView mUserNameIv;
    @BindView(R.id.tv_creattime)
    TextView mCreatTimeIv;

    @BindView(R.id.tv_distance)
    TextView mDistanceTv;
    @BindView(R.id.tv_user_time)
    TextView mUserTimeTv;
    @BindView(R.id.tv_avg_speed)
    TextView mAvgSpeedTv;
    @BindView(R.id.tv_avg_step_freq)
    TextView mAvgStepFreqTv;
    @BindView(R.id.tv_calorie)
    TextView mCalorieTv;

    @BindView(R.id.ll_gps_weak)
    LinearLayout mGpsWeakLayout;
    @BindView(R.id.ll_mood)
    LinearLayout mMoodLayout;

    @BindView(R.id.speed_view)
    RunFinishSpeedView speedView;
    @BindView(R.id.step_freq_curve)
    RunFinishCurveView stepFeeqCurve;
    @BindView(R.id.altitute_curve)
    RunFinishCurveView altituteCurve;


    /**
     * Path of the map image file and the run to show. Only the four-argument constructor sets
     * them; otherwise they stay null, and setupViews then skips the map image and every run
     * figure.
     */
    private String imagePath;
    private RunRecordBean runRecord;

    public RunShareAllView(@NonNull Context context, String pageName, String imagePath, RunRecordBean runRecord) {
        super(context);
        // These are assigned before setupViews runs because setupViews reads both fields; moving
        // them after the call would leave the card without its map and run data.
        this.imagePath = imagePath;
        this.runRecord = runRecord;
        setupViews();
    }

    public RunShareAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public RunShareAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Inflates the layout with this view as root and binds the fields, which must happen first
     * because every later step uses them. It then hides the sections the share card does not use,
     * applies DIN fonts, and fills in the user info. When a record exists, it also fills in the
     * run figures and charts.
     */
    private void setupViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.run_share_all_view, this);
        ButterKnife.bind(view, this);

        mMapImg.setVisibility(VISIBLE);
        privacyImg.setVisibility(GONE);

        if (imagePath != null) {
            // The file path becomes a Uri through FileUtil, which is given the activity at the top
            // of ActivityStack rather than this view's own context.
            mMapImg.setImageURI(FileUtil.getUri(ActivityStack.getInstance().getTopActivity(), new File(imagePath)));
        }

        mGpsWeakLayout.setVisibility(GONE);
        mMoodLayout.setVisibility(GONE);

        Typeface mDinBoldFont = FontUtil.getDinBold(getContext());
        Typeface mDinRegular = FontUtil.getDinRegular(getContext());
        mDistanceTv.setTypeface(mDinBoldFont);
        mUserTimeTv.setTypeface(mDinBoldFont);
        mAvgSpeedTv.setTypeface(mDinRegular);
        mAvgStepFreqTv.setTypeface(mDinRegular);
        mCalorieTv.setTypeface(mDinRegular);

        // User info is bound before the null-record check, so the name and avatar appear even on a
        // card with no run data.
        bindUserInfo();

        if (runRecord == null) {
            return;
        }

        // The record timestamp is multiplied by 1000 for Date, which counts milliseconds; the
        // 1000L literal keeps the product in long arithmetic, so 1500 becomes 1500000.
        Date mDate = new Date(runRecord.getTimestamp() * 1000L);
        mCreatTimeIv.setText(DateUtil.format(mDate, EnumDateFormatter.DATE_DOT_YEAR) + " " + DateUtil.format(mDate, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR));
        // Distance is divided by 1000 before formatting with two digits; for example, 5234 becomes
        // 5.234, which is then formatted to two places.
        mDistanceTv.setText(NumberUtils.format(runRecord.getDistance() / 1000.0f, 2));
        mUserTimeTv.setText(DateUtil.formatDuration(runRecord.getDuration()));
        mAvgSpeedTv.setText(DateUtil.formatPace(runRecord.getAvgPace()));
        // Prefixing an empty string gives setText a CharSequence; an int argument would instead
        // select the TextView.setText overload that looks up a string resource id.
        mAvgStepFreqTv.setText("" + runRecord.getAvgStep());
        mCalorieTv.setText("" + NumberUtils.format(runRecord.getEnergy()));

        // The pace chart is drawn only when the record has a pace list. The step and altitude
        // curves below always receive their lists, null or not, and RunningInitializer builds
        // their holders.
        if (runRecord.getRunningPaceBeanList() != null) {
            showSpeedView(runRecord.getRunningPaceBeanList(), runRecord.getDuration());
        }

        showStepFreqCurve(runRecord.getDuration(), runRecord.getRunningStepList());
        showAltitudeCurve(runRecord.getDuration(), runRecord.getRunningAltitudeList());

    }

    /**
     * Reads the current user from UserManager and fills in the nickname and the avatar image.
     */
    private void bindUserInfo() {
        RunningUserInfo userInfo = UserManager.getUserInfo();
        mUserNameIv.setText(userInfo.getNickName());

        // When StringUtils reports the URL as empty, the empty string is passed to the loader
        // instead of the raw value.
        String userIcon = StringUtils.isEmpty(userInfo.getAvatarUrl()) ? "" : userInfo.getAvatarUrl();
        // Sex code 1 selects the male drawable; any other value, including 0, falls through to the
        // female one. Each branch uses the same drawable for both placeholder and error image.
        boolean isMen = userInfo.getSex() == Short.valueOf("1").shortValue() ? true : false;
        if (isMen) {
            ImageLoader.getInstance().load(userIcon, mAvatorIv, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            ImageLoader.getInstance().load(userIcon, mAvatorIv, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
    }


    //step curve
    private void showStepFreqCurve(int duration, final List<Integer> yStepList) {
        // Builds the step-frequency chart holder from the run duration and the per-sample step
        // values, then hands it to the curve view.
        RunFinishCurveView.ValueHolder mStepsPerMinValueHolder = RunningInitializer.createStepFreqValueHolder(getContext(), duration, yStepList);
        stepFeeqCurve.setValueHolder(mStepsPerMinValueHolder);
    }

    private void showSpeedView(List<RunningPaceBean> list, int duration) {
        List<Integer> paceList = new ArrayList<>();
        // Copies each pace value out of its bean in list order, so the speed view gets plain
        // integers plus the run duration; the true flag is passed through unchanged.
        for (RunningPaceBean speedBean : list) {
            paceList.add(speedBean.getPace());
        }
        Timber.d("kira showSpeedView = " + paceList);
        speedView.setData(paceList, true, duration);

    }

    //altitude curve
    private void showAltitudeCurve(int duration,List<Double> yAltitudeList) {
        // Builds the altitude chart holder from the duration and the altitude samples, the same
        // way the step curve is built.
        RunFinishCurveView.ValueHolder mAltitudeValueHolder = RunningInitializer.createAltitudeValueHolder(getContext(),duration,yAltitudeList);

        altituteCurve.setValueHolder( mAltitudeValueHolder);
    }
}
