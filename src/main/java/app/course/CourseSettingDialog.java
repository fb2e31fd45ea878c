/*
 * Shows a full-screen settings dialog for a course: three volume sliders (tip, count and
 * background music), a background-music switch with a track list, and heart-rate warning and burn
 * switches. Volume values are read from and written to CourseHelper, and every slider change also
 * posts an EventBus event, so onProgressChanged is the single path through which drags, the
 * min/max buttons and the initial setup persist values. onCreateView runs init, which loads the
 * course from the arguments and binds the controls, then binds the volume buttons and applies the
 * fold guideline while initializing stays true until onResume.
 */
package app.course;

import app.dialog.BaseDialogFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.databinding.CourseSettingDialogBinding;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.common2.BackgroundMusicPlayer;

import org.greenrobot.eventbus.EventBus;

import app.ui.ViewClickKt;

import course.download.CourseFilterModels;

import rope.settings.WheelPickerFactory;

import course.router.CourseHelper;

import app.rope.device.RopeDeviceApi;
import app.rope.device.ServiceAccessKt;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.registry.ServiceRegistry;

import train.settings.TrainSettings;

import app.logging.FileLogger;

import rope.ble.RopeValues;

public class CourseSettingDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {

    public CourseSettingDialogBinding binding;
    public ArrayList<String> stringList;
    public CourseInfoBean courseInfo;
    public boolean bgmEnabled = false;          // 已保存的 BGM 开关状态
    public CourseBgmAdapter bgmAdapter;
    public boolean firstBgmToggle = true;       // 标记首次 BGM 切换
    /**
     * Guideline offset passed to newInstance4; read in loadCourseData and used only while
     * initializing is true.
     */
    public int foldPosition;
    public int foldOffset = 0;
    public boolean initializing = false;

    // ========== 工厂方法 ==========
    public static CourseSettingDialog newInstance4(CourseInfoBean courseInfo, int foldPosition, Runnable dismissAction) {
        CourseSettingDialog dialog = new CourseSettingDialog();
        Bundle args = new Bundle();
        args.putSerializable("courses_model", courseInfo);
        args.putInt("fold_position", foldPosition);
        dialog.setArguments(args);
        dialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismissEvent() {
                if (dismissAction != null) {
                    dismissAction.run();
                }
            }
        });
        dialog.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme);
        return dialog;
    }

    // ========== 生命周期方法 ==========
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = CourseSettingDialogBinding.inflate(inflater, container, false);
        init();
        setFeatureNoTitle();
        bindVolumeClicks();
        // Set after init, which reads foldPosition, and before applyFoldGuideline, so the first
        // pass uses that position; onResume clears it.
        initializing = true;
        applyFoldGuideline();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initializing = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        // An offset of 0 puts the guideline end at the bottom edge of the root.
        foldOffset = 0;
        applyFoldGuideline();
    }

    @Override
    public void onFoldDisplayFold(int offset) {
        super.onFoldDisplayFold(offset);
        // The reported offset becomes the guideline end distance unless the dialog is still
        // initializing.
        foldOffset = offset;
        applyFoldGuideline();
    }

    // ========== 初始化方法 ==========
    private void init() {
        // 关闭按钮
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 下拉手势监听
        binding.scroll.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onPullReleased() {
                dismiss();
            }
        });

        // 设置 SeekBar 范围和监听
        binding.seekbarTip.setMax(100);
        binding.seekbarNum.setMax(100);
        binding.seekbarBgm.setMax(100);
        // The dialog itself listens to all three bars and tells them apart by view id in
        // onProgressChanged.
        binding.seekbarTip.setOnSeekBarChangeListener(this);
        binding.seekbarNum.setOnSeekBarChangeListener(this);
        binding.seekbarBgm.setOnSeekBarChangeListener(this);

        // 初始化三个滑块进度和 thumb 样式
        int progress = CourseHelper.getCourseVolumeTip();
        // The listener is already attached, so when the stored value differs from the bar's
        // current progress this call also runs onProgressChanged, which stores the same value back
        // and posts its event; the thumb is set here as well because no callback runs when the
        // value is unchanged.
        binding.seekbarTip.setProgress(progress);
        binding.seekbarTip.setThumb(getSeekBarThumb(binding.seekbarTip.getContext(), progress));

        progress = CourseHelper.getCourseVolumeNum();
        binding.seekbarNum.setProgress(progress);
        binding.seekbarNum.setThumb(getSeekBarThumb(binding.seekbarNum.getContext(), progress));

        progress = (CourseHelper.getCourseVolumeBgm());
        binding.seekbarBgm.setProgress(progress);
        binding.seekbarBgm.setThumb(getSeekBarThumb(binding.seekbarBgm.getContext(), progress));

        // Must run before the switch listener can fire, since playing a track reads courseInfo.
        loadCourseData();
        // Captures the saved state once; later toggles do not update it, so it stays the state the
        // dialog opened with.
        bgmEnabled = CourseHelper.isBgmEnable();
        // BGM 开关监听
        binding.switchBgm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The track list and BGM volume row are shown only while the switch is on, and the new
            // state is saved before playback is changed.
            int visible = isChecked ? View.VISIBLE : View.GONE;
            binding.rvBgmList.setVisibility(visible);
            binding.layoutBgmVolume.setVisibility(visible);
            CourseHelper.setBgmEnable(isChecked);
            if (!isChecked) {
                BackgroundMusicPlayer.stop();
            } else if (!bgmEnabled || !firstBgmToggle) {
                // 非初始化且允许开关时，播放当前选中 BGM
                BackgroundMusicPlayer.play(getContext(), courseInfo.getCourseNo());
            } else {
                // 首次由已保存状态触发时跳过播放
                firstBgmToggle = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Example: with saved state on, if this call turns the switch on, the listener sees
        // bgmEnabled and firstBgmToggle both true, skips playback and clears firstBgmToggle, so
        // only later turn-ons play the track. With saved state off, a later turn-on plays at once
        // because bgmEnabled is false.
        binding.switchBgm.setChecked(bgmEnabled);

        bindHeartRateSettings();
    }

    /**
     * Rope V2 settings count as enabled only when an activity registered under the name
     * RopeV2MainActivityNew is open in ActivityStack.
     */
    public final boolean isRopeV2Enabled() {
        return ActivityStack.getInstance().isActivityOpen("RopeV2MainActivityNew");
    }

    /**
     * Example: progress 0 gives the normal thumb drawable, while 1 through 100 give the selected
     * one, so a muted bar looks different.
     */
    public final Drawable getSeekBarThumb(Context context, int progress) {
        if (progress == 0) {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_normal_drawable);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_select_drawable);
        }
    }

    public final void loadCourseData() {
        // Without arguments courseInfo stays null and the track list, adapter and type-specific
        // titles are all left unset.
        if (getArguments() != null) {
            courseInfo = (CourseInfoBean) getArguments().getSerializable("courses_model");
            foldPosition = getArguments().getInt("fold_position");
        }
        if (courseInfo != null) {
            // Course type 3 uses a different title for the tip volume and hides the count volume
            // row.
            if (courseInfo.getType() == 3){
                binding.tvActionTipVolumeTitle.setText(R.string.fascia_course_action_tip_volume);
                binding.tvActionNumVolumeTitle.setVisibility(View.GONE);
                binding.llActionNumVolumeTitle.setVisibility(View.GONE);
            }
            bgmAdapter = new CourseBgmAdapter();
            // Seeds the adapter with the course number as its current path.
            bgmAdapter.setCurrentPath(courseInfo.getCourseNo());
            bgmAdapter.setOnBgmSelectedListener(new Function1<CourseNewBgmInfoBean, Unit>() {
                @Override
                public Unit invoke(CourseNewBgmInfoBean courseNewBgmInfoBean) {
                    return null;
                }
            });
            binding.rvBgmList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvBgmList.setAdapter(bgmAdapter);
            List<CourseNewBgmInfoBean> bgmList = CourseHelper.getBgmList();
            // A null list from CourseHelper leaves the adapter empty instead of failing.
            if (bgmList != null)
                bgmAdapter.setList(bgmList);
        }
    }

    // ========== 音量按钮绑定 ==========
    private void bindVolumeClicks() {
        // Clicks on the six buttons are throttled to one per 1000 ms; each sets its bar to 0 or
        // 100, and onProgressChanged then saves and broadcasts the value, so the buttons need no
        // storage code of their own.
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        binding.ivMinVolumeTip, binding.ivMaxVolumeTip,
                        binding.ivMinVolumeNum, binding.ivMaxVolumeNum,
                        binding.ivMinVolumeBgm, binding.ivMaxVolumeBgm
                },
                1000L,
                v -> {
                    int id = v.getId();
                    if (id == R.id.iv_min_volume_tip) {
                        binding.seekbarTip.setProgress(0);
                    } else if (id == R.id.iv_max_volume_tip) {
                        binding.seekbarTip.setProgress(100);
                    } else if (id == R.id.iv_min_volume_num) {
                        binding.seekbarNum.setProgress(0);
                    } else if (id == R.id.iv_max_volume_num) {
                        binding.seekbarNum.setProgress(100);
                    } else if (id == R.id.iv_min_volume_bgm) {
                        binding.seekbarBgm.setProgress(0);
                    } else if (id == R.id.iv_max_volume_bgm) {
                        binding.seekbarBgm.setProgress(100);
                    }
                    return null;
                }
        );
    }

    @SuppressLint("SetTextI18n")
    public final void bindHeartRateSettings() {
        // Returns early when called before onCreateView has created the binding.
        if (binding == null) return;

        if (!isRopeV2Enabled()) {
            binding.ropeV2SettingLayout.setVisibility(View.GONE);
        } else {
            binding.ropeV2SettingLayout.setVisibility(View.VISIBLE);
        }

        // getDraleRex supplies the TrainSettings object holding the heart-rate warning, top limit
        // and burn settings that are read and written below.
        final TrainSettings adapter = ServiceRegistry.getInstance().getDraleRex();
        final boolean heartRateWarn = adapter.isHeartRateWarningOn();
        // The initial checked state is set before the listener is attached, so loading the saved
        // value does not write it back or record a click.
        binding.heartRateWarnSwitch.setChecked(heartRateWarn);
        binding.maxHeartRatLayout.setVisibility(heartRateWarn ? View.VISIBLE : View.GONE);
        binding.maxHeartRateTv.setText(adapter.getHeartRateTopLimit() + " BPM");

        binding.heartRateWarnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.setHeartRateWarningOn(isChecked);
            binding.maxHeartRatLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.maxHeartRateTv.setText(adapter.getHeartRateTopLimit() + " BPM");

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // The picker callback stores the new limit, posts it as a RopeValues.IntValue and
        // refreshes the BPM label; an exception while building or showing the picker is logged and
        // the click is still recorded.
        binding.maxHeartRatLayout.setOnClickListener(v -> {
            try {
                WheelPickerFactory.createHeartRateWarnPicker(getContext(), maxHeartRate -> {
                    adapter.setHeartRateTopLimit(maxHeartRate);
                    EventBus.getDefault().post(new RopeValues.IntValue(maxHeartRate));
                    binding.maxHeartRateTv.setText(maxHeartRate + " BPM");
                    return null;
                }).showFromRoot(getDialog().getWindow().getDecorView().getRootView());
            }catch (Exception e){
                FileLogger.error(getTag(), "设置心率预警异常" + e.getMessage());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same order as the warning switch: saved state first, listener second.
        binding.heartRateBurnSwitch.setChecked(adapter.isHeartRateBurnOn());
        binding.heartRateBurnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.setHeartRateBurnOn(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    // ========== SeekBar 监听 ==========
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes from init and the min/max buttons are
        // saved and posted the same way as drags.
        if (seekBar.getId() == R.id.seekbar_tip) {
            CourseHelper.setCourseVolumeTip(progress);
            EventBus.getDefault().post(new CourseFilterModels.PriceRangeOption(progress));
        } else if (seekBar.getId() == R.id.seekbar_num) {
            CourseHelper.setCourseVolumeNum(progress);
            EventBus.getDefault().post(new CourseFilterModels.FilterRank(progress));
        } else if (seekBar.getId() == R.id.seekbar_bgm) {
            CourseHelper.setCourseVolumeBgm(progress);
            EventBus.getDefault().post(new CourseFilterModels.SortOption(progress));
        }
        // Runs for every bar, so moving between 0 and a non-zero value swaps the thumb drawable.
        seekBar.setThumb(getSeekBarThumb(seekBar.getContext(), progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The click is recorded once per drag, when the finger lifts, not on each progress step.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void resetScreenLayoutParams(boolean isLand) {
        // Returns early, before any window access, when the base class reports an invalid state.
        if (checkStateInvalid()) return;
        super.resetScreenLayoutParams(isLand);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    private void applyFoldGuideline() {
        // The guideline is applied for every instance once the binding exists; while initializing,
        // foldOffset is replaced by foldPosition, so foldPosition 240 puts the guideline 240 px
        // above the bottom even if a fold callback reported 0.
        if (checkStateInvalid() || binding == null) {
            return;
        }
        if (initializing) foldOffset = foldPosition;
        ConstraintLayout root = binding.getRoot();
        ConstraintSet set = new ConstraintSet();
        // Cloning then applying changes only the fold guideline and keeps the other constraints.
        set.clone(root);
        set.setGuidelineEnd(R.id.fold, foldOffset);
        set.applyTo(root);
    }
}
