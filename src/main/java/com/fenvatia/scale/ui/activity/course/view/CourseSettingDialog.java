/*
 * Bottom dialog where the user sets three course sound volumes, switches background music and
 * picks a track, and changes heart-rate warning and burn options. onCreateView inflates and binds
 * the layout, then init restores saved values and attaches listeners; each slider change is saved
 * through CourseUtils and posted on EventBus. onActivityCreated sizes and anchors the window.
 * onDestroyView unbinds, and while the rope main screen is in the activity stack it uploads the
 * settings and syncs user info after a successful response.
 */
package com.fenvatia.scale.ui.activity.course.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew;
import com.fenvatia.scale.dralerex.main.train.preference.RopeV2PreferenceModel;
import com.fenvatia.scale.dralerex.main.train.preference.RopeV2PreferenceWheelPickerManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.scale.ui.activity.course.play.CoursePlayManager;
import com.fenvatia.scale.ui.activity.target.DialogScrollView;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import app.registry.ServiceRegistry;
import unnamed.HeartRateSettings;
import logging.Logger;
import unnamed.OneArgFunction;

public class CourseSettingDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener{

    @BindView(R.id.scroll)
    DialogScrollView scroll;
    @BindView(R.id.seekbar_tip)
    SeekBar mTipsSeekbar;
    @BindView(R.id.seekbar_num)
    SeekBar mNumSeekbar;
    @BindView(R.id.seekbar_bgm)
    SeekBar mBgmSeekbar;
    @BindView(R.id.ll_action_num_volume_title)
    LinearLayout mLlActionNumVolume;
    @BindView(R.id.tv_action_num_volume_title)
    TextView mTvActionNumVolume;
    @BindView(R.id.tv_action_tip_volume_title)
    TextView mTvActionTipVolume;
    @BindView(R.id.switch_bgm)
    Switch mBgmSwitch;

    @BindView(R.id.layout_bgm_volume)
    LinearLayout mBgmVolumeLayout; // bgm 音量 UI容器

    @BindView(R.id.maxHeartRatLayout)
    LinearLayout maxHeartRatLayout;
    @BindView(R.id.maxHeartRateTv)
    TextView maxHeartRateTv;
    @BindView(R.id.heartRateWarnSwitch)
    Switch heartRateWarnSwitch;
    @BindView(R.id.heartRateBurnSwitch)
    Switch heartRateBurnSwitch;

    @BindView(R.id.rv_bgm_list)
    RecyclerView mRvBgmList; // bgm 列表
    @BindView(R.id.rope_v2_setting_layout)
    LinearLayout ropeV2SettingLayout;

    private View rootView;
    private CourseBgmAdapter bgmAdapter; //bgm列表
    private CourseInfoBean courseInfo;   // 课程实体
    /**
     * Saved music-on state, read once in init and not updated by the switch, so it only matters
     * for the first on-event.
     */
    private boolean bgmEnabled = false; // 是否开启背景音乐
    /**
     * Cleared after the first on-event while the saved state is on, so only that one event skips
     * playback.
     */
    private boolean firstBgmToggle = true; // 初始化开关时是否尚未跳过播放
    private Unbinder unbinder;

    /**
     * Builds the dialog, stores the course under courses_model and shows it right away; a runs
     * from the dismiss listener when it is non-null.
     */
    public static CourseSettingDialog show(FragmentActivity activity, CourseInfoBean courseInfo, Runnable a) {
        CourseSettingDialog dialog = new CourseSettingDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("courses_model", courseInfo);
        dialog.setArguments(arguments);
        dialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                if (a != null) {
                    a.run();
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CourseSettingDialog");
        return dialog;
    }

    /**
     * True when the rope main screen is anywhere in the activity stack; it decides both whether
     * the rope settings block is shown and whether settings are uploaded on close.
     */
    private boolean isRopeV2Showing() {
        return ActivityStack.getInstance().containsActivity(RopeV2MainActivityNew.class.getSimpleName());
    }

    /*
    * 设置seek
    * */
    private Drawable getSeekbarThumb(Context context, int volume) {
        if (volume == 0) {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_normal_drawable);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_select_drawable);
        }
    }

    // 初始化bgm列表
    private void initBgmList() {
        // courseInfo comes only from the arguments set by show or newInstance; without them it
        // stays null, and neither the adapter nor the list is set up.
        if (getArguments() != null) {
            courseInfo = ((CourseInfoBean) getArguments().getSerializable("courses_model"));
        }
        if (courseInfo != null) {
            // For type 3 courses the counter volume row is hidden and the tip title uses the
            // fascia text, so only the tip and music volumes are offered.
            if (courseInfo.getType() == 3) {
                mTvActionTipVolume.setText(R.string.fascia_course_action_tip_volume);
                mTvActionNumVolume.setVisibility(View.GONE);
                mLlActionNumVolume.setVisibility(View.GONE);
            }
            bgmAdapter = new CourseBgmAdapter();
            bgmAdapter.setSelectedFileName(courseInfo.getCourseNo());
            bgmAdapter.setSwitchBgmListener(new OneArgFunction<CourseNewBgmInfoBean, Unit>() {
                @Override
                public Unit invoke(CourseNewBgmInfoBean courseNewBgmInfoBean) {
                    return null;
                }
            });
            mRvBgmList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvBgmList.setAdapter(bgmAdapter);

            List<CourseNewBgmInfoBean> courseNewBgmInfoBeans = CourseUtils.getBgmList();
            // A null track list leaves the adapter attached but empty.
            if (courseNewBgmInfoBeans == null) {
                return;
            }
            bgmAdapter.setList(courseNewBgmInfoBeans);
        }
    }


    /**
     * Like show but does not display the dialog, and it also sets the full-screen dialog style;
     * the caller must show it.
     */
    public static CourseSettingDialog newInstance(CourseInfoBean courseInfo, Runnable a) {
        CourseSettingDialog dialog = new CourseSettingDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("courses_model", courseInfo);
        dialog.setArguments(arguments);
        dialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                if (a != null) {
                    a.run();
                }
            }
        });

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme);
        return dialog;
    }

    private void init(){

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        /*
        * 弹窗滑动 确定取消
        * */
        scroll.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onPullRelease() {
                dismiss();
            }
        });

        /*
        * 进度条设置
        * */
        mTipsSeekbar.setMax(100);
        mNumSeekbar.setMax(100);
        mBgmSeekbar.setMax(100);

        // Listeners are attached before saved values are restored, so a restore that moves the
        // progress goes through onProgressChanged, saving the value again and posting its event.
        mTipsSeekbar.setOnSeekBarChangeListener(this);
        mNumSeekbar.setOnSeekBarChangeListener(this);
        mBgmSeekbar.setOnSeekBarChangeListener(this);

        int tipsPropress = CourseUtils.getTipsVolume();
        mTipsSeekbar.setProgress(tipsPropress);
        // Set here as well because restoring a value equal to the current progress does not reach
        // onProgressChanged, and the thumb would not be updated.
        mTipsSeekbar.setThumb(getSeekbarThumb(mTipsSeekbar.getContext(), tipsPropress));

        int actionNum = CourseUtils.getActionNumVolume();
        mNumSeekbar.setProgress(actionNum);
        mNumSeekbar.setThumb(getSeekbarThumb(mNumSeekbar.getContext(), actionNum));

        int bgmNum = CourseUtils.getBgmVolume(); // bgm 音量
        mBgmSeekbar.setProgress(bgmNum);
        mBgmSeekbar.setThumb(getSeekbarThumb(mBgmSeekbar.getContext(), bgmNum));

        //初始化bgm列表
        initBgmList();

        // Read before the listener and setChecked below, because the listener consults it on the
        // first event.
        bgmEnabled = CourseUtils.isBgmEnabled();
        mBgmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> { //bgm开关点击事件
            // The track list and the volume row follow the switch on every event.
            mRvBgmList.setVisibility(isChecked ? View.VISIBLE : View.GONE); //bgm列表显示
            mBgmVolumeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            CourseUtils.setBgmEnabled(isChecked);


            if(!isChecked){ // 音乐关闭
                CoursePlayManager.pauseBgm();
            }else {
                // Trace: saved state on, and setChecked(true) below changes the switch; this runs
                // with isChecked true and both flags true, so playback is skipped and
                // firstBgmToggle becomes false. Every later turn-on plays. With the saved state
                // off, every turn-on plays.
                if(bgmEnabled && firstBgmToggle){ // 初始化 setChecked 触发时不播放
                    firstBgmToggle = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                // Plays the track for this course number, which relies on courseInfo set in
                // initBgmList.
                CoursePlayManager.playBgm(getContext(), courseInfo.getCourseNo());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Applied after the listener is attached, so if it changes the switch, visibility and the
        // stored flag follow the saved state.
        mBgmSwitch.setChecked(bgmEnabled);

        initHeartRateSetting();
    }

    /*
     * 心率配置
     */
    @SuppressLint("SetTextI18n")
    private void initHeartRateSetting() {

        if (rootView == null) {
            return;
        }

        // Matches the upload condition in onDestroyView: rope options only appear while the rope
        // main screen is in the stack.
        ropeV2SettingLayout.setVisibility(isRopeV2Showing() ? View.VISIBLE : View.GONE);

        HeartRateSettings heartRateSettings = ServiceRegistry.getInstance().getHeartRateSettings();
        boolean open = heartRateSettings.isHeartRateWarnOpen(); // 心率预警开关状态
        // Switch states are set before their listeners are attached, so restoring them writes
        // nothing back to the settings.
        heartRateWarnSwitch.setChecked(open);
        maxHeartRatLayout.setVisibility(!open ? View.GONE : View.VISIBLE);
        // Shown as the number followed by BPM, e.g. 180 becomes "180 BPM".
        maxHeartRateTv.setText(heartRateSettings.getMaxHeartRate() + " BPM");

        // 心率预警switch
        heartRateWarnSwitch.setOnCheckedChangeListener((heartRateSwitch, isChecked) -> {
            heartRateSettings.setHeartRateWarnOpen(isChecked);
            maxHeartRatLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Refreshed on every toggle so the row shows the current maximum when it reappears.
            maxHeartRateTv.setText(heartRateSettings.getMaxHeartRate() + " BPM");

            SensorsDataAutoTrackHelper.trackViewOnClick(heartRateSwitch);
        });

        //更改最大心率
        maxHeartRatLayout.setOnClickListener(v -> {

            // Any exception while building or showing the picker, including from getDialog() or
            // its window, is logged and dropped, so the tap then has no visible effect.
            try {
                RopeV2PreferenceWheelPickerManager
                        .getHeartRateWarnPicker(rootView.getContext(), integer -> {
                            // 转轮确认事件
                            heartRateSettings.setMaxHeartRate(integer);
                            // The picked value is stored first, then shown with the BPM suffix.
                            maxHeartRateTv.setText(integer + " BPM");
                            return null;
                        }).show(getDialog().getWindow().getDecorView().getRootView());
            } catch (Exception e) {
                Logger.e(getTag(), "设置心率预警异常" + e.getMessage());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same order as the warning switch: restore first, then listen.
        heartRateBurnSwitch.setChecked(heartRateSettings.isHeartRateBurnOpen());
        heartRateBurnSwitch.setOnCheckedChangeListener((burnSwitch, isChecked) -> {
            heartRateSettings.setHeartRateBurnOpen(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(burnSwitch);
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the size comes from the window attributes set in
        // onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_setting_dialog, null);
        // Bound before init, which uses the bound fields straight away.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title feature must be requested before super installs the content view; Android
        // rejects a feature request after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height leaves a gap above the dialog: 10 dp in landscape, 50 dp in portrait. E.g. a 2000
        // px screen where dip2px(50f) gives 150 gets 1850 px in portrait. Any other orientation
        // value leaves the height as it was.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = DensityUtil2.getScreenHeight() - DensityUtil2.dip2px(10f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = DensityUtil2.getScreenHeight() - DensityUtil2.dip2px(50f);
        }
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Settings are uploaded only while the rope main screen is in the stack, and the rope user
        // info sync runs only when the response passes checkIsAskSuccess.
        if (isRopeV2Showing()) {
            RopeV2PreferenceModel preferenceModel = new RopeV2PreferenceModel();
            preferenceModel.saveSettings().subscribe(new Observer<HttpResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResponse<String> data) {
                    if (data.checkIsAskSuccess(true)) {
                        RopeV2OrderApi.INSTANCE.syncUserInfo(s -> {
                            return null;
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatches by view id: each slider saves its own value and posts its own event, while
        // the thumb update below applies to all three.
        if (seekBar.getId() == R.id.seekbar_tip) {
            // 提示音
            CourseUtils.setTipsVolume(progress);
            EventBus.getDefault().post(new CourseEvents.TipVolumeEvent(progress));
        } else if (seekBar.getId() == R.id.seekbar_num) {
            // 计数器
            CourseUtils.setActionNumVolume(progress);
            EventBus.getDefault().post(new CourseEvents.NumVolumeEvent(progress));
        } else if (seekBar.getId() == R.id.seekbar_bgm) {
            // 背景音
            CourseUtils.setBgmVolume(progress);
            EventBus.getDefault().post(new CourseEvents.BgmVolumeEvent(progress));
        }
        // Re-chosen on every change, so crossing 0 swaps the thumb; moving within 1 to 100 keeps
        // the selected one.
        seekBar.setThumb(getSeekbarThumb(seekBar.getContext(), progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reported once when a drag ends, not on every progress step.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @OnClick({R.id.iv_max_volume_tip, R.id.iv_min_volume_tip})
    public void onTipVolumeQuickClickEvent(View view) {
        // Taps repeated quickly on the same button are ignored, keyed by its view id.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return; //快速点击无效
        }
        switch (view.getId()) {
            case R.id.iv_max_volume_tip:
                // setProgress reaches onProgressChanged only when the value changes, which saves
                // and announces it; pressing max at 100 does nothing more.
                mTipsSeekbar.setProgress(100);
                break;
            case R.id.iv_min_volume_tip:
                mTipsSeekbar.setProgress(0);
                break;
        }
    }

    @OnClick({R.id.iv_max_volume_num, R.id.iv_min_volume_num})
    public void onNumVolumeQuickClickEvent(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return; //快速点击无效
        }
        switch (view.getId()) {
            case R.id.iv_max_volume_num:
                // As with the tip buttons, the new value is saved and posted through
                // onProgressChanged.
                mNumSeekbar.setProgress(100);
                break;
            case R.id.iv_min_volume_num:
                mNumSeekbar.setProgress(0);
                break;
        }
    }

    @OnClick({R.id.iv_max_volume_bgm, R.id.iv_min_volume_bgm})
    public void onBgmVolumeQuickClickEvent(View view) {
        if(ClickUtils.isFastDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.iv_max_volume_bgm:
                // Same path as the other quick buttons: onProgressChanged saves the music volume
                // and posts BgmVolumeEvent.
                mBgmSeekbar.setProgress(100);
                break;
            case R.id.iv_min_volume_bgm:
                mBgmSeekbar.setProgress(0);
                break;
        }
    }
}
