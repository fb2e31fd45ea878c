/*
 * Shows a full-screen bottom dialog of course playback settings: three 0–100 volume bars (tips,
 * counts, background music), a background-music switch with a track list, and heart-rate warning
 * options that appear only when the rope home screen is in the activity stack. onCreateView
 * inflates the binding, init restores saved values and wires the listeners, and applyFoldGuideline
 * positions the fold guideline. Changes are written back through CourseBgmManager or
 * HeartRateSettings, and volume and max-heart-rate changes are also posted on the default
 * EventBus. The fold offset comes from the arguments until the first onResume, and after that from
 * the fold callbacks, with isRendered deciding which applies.
 */
package com.fenvatia.haoqing.course.view;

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
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.databinding.CourseSettingDialogBinding;
import com.fenvatia.haoqing.course.export.CourseBgmManager;
import com.fenvatia.haoqing.course.CourseEvents;
import com.fenvatia.haoqing.course.play.CourseAudioHelper;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.dralerex.export.RopeV2ManagerExtKt;
import com.fenvatia.haoqing.dralerex.export.RopeV2ManagerProvider;
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceWheelPickerManager;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.R;

import logging.Logger;
import kotlin.jvm.functions.Function1;
import app.registry.ServiceRegistry;
import settings.HeartRateSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the change listener for all three seek bars, which onProgressChanged tells apart by
 * view id.
 */
public class CourseSettingDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {

    private CourseBgmAdapter bgmAdapter;
    private ArrayList<String> names;
    private CourseInfoBean course;
    private CourseSettingDialogBinding binding;
    /**
     * Saved background-music state read in init; together with isBgmEnabledFirst it lets the first
     * switch callback skip restarting playback.
     */
    private boolean bgmEnabled= false;
    private boolean isBgmEnabledFirst = true;
    /**
     * Fold offset in pixels read from the arguments in initBgmList; it is applied only while
     * isRendered is true.
     */
    private int foldPosition;
    /**
     * Guideline end offset used by applyFoldGuideline; 0 puts the guideline on the layout's end
     * edge.
     */
    private int offsetPosition = 0;
    /**
     * True from onCreateView until the first onResume; while it is true, applyFoldGuideline uses
     * foldPosition instead of the offset set by fold callbacks.
     */
    private boolean isRendered = false;


    //跳绳V2主页是否在页面栈中
    private boolean isRopeV2Enabled() {
        // Matches by the activity name string; it gates both the heart-rate section and the
        // manager release in onDestroyView.
        return ActivityStack.getInstance().isActivityInStack("RopeV2MainActivityNew");
    }

    /**
     * Picks the thumb by volume: 0 gives the normal drawable, and any other value, e.g. 35, gives
     * the selected one, so a muted bar looks different.
     */
    private Drawable seekbarThumb(Context context, int progress) {
        if (progress == 0) {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_normal_drawable);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.exercise_seekbar_select_drawable);
        }
    }

    /**
     * Course and fold position go into the arguments bundle and are read back in initBgmList; the
     * runnable, when non-null, runs from the dismiss listener.
     */
    public static CourseSettingDialog newInstance9(CourseInfoBean course, int foldPosition,Runnable r) {
        CourseSettingDialog dialog = new CourseSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("courses_model", course);
        bundle.putInt("fold_position", foldPosition);
        dialog.setArguments(bundle);
        dialog.setDismissListener(new DismissListener() {
            @Override
            public void onDismissEvent() {
                if (r != null){
                    r.run();
                }
            }
        });
        // Uses the full-screen theme; resetScreenLayoutParams then pins the window to the bottom.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme);

        return dialog;
    }

    private void initBgmList() {
        // Arguments are read here during init, before applyFoldGuideline needs foldPosition; if
        // course stays null, all of the list setup below is skipped.
        if (getArguments() != null) {
            course = (CourseInfoBean) getArguments().getSerializable("courses_model");
            foldPosition = getArguments().getInt("fold_position");

        }
        if (course != null) {
            // Type 3 courses relabel the tip volume row and hide both count volume views.
            if (course.getType() == 3) {
                binding.tvActionTipVolumeTitle.setText(R.string.fascia_course_action_tip_volume);
                binding.tvActionNumVolumeTitle.setVisibility(View.GONE);
                binding.llActionNumVolumeTitle.setVisibility(View.GONE);
            }
            bgmAdapter = new CourseBgmAdapter();
            // The course number is passed as the selected path, so the adapter can mark the
            // current course's track.
            bgmAdapter.setSelectedBgmPath(course.getCourseNo());
            bgmAdapter.setSwitchBgmListener(new Function1<CourseNewBgmInfoBean, Unit>() {
                @Override
                public Unit invoke(CourseNewBgmInfoBean courseBgmInfoBean) {
                    return null;
                }
            });
            binding.rvBgmList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvBgmList.setAdapter(bgmAdapter);
            List<CourseNewBgmInfoBean> bgmList = CourseBgmManager.getBgmList();
            // With no track list, the adapter stays attached but empty.
            if (bgmList == null){
                return;
            }
            bgmAdapter.setBgmList(bgmList);
        }
    }


    private void bindVolumeButtons(){
        // Each icon snaps its bar to 0 or 100, and clicks within 1000 ms are throttled; a changed
        // progress reaches onProgressChanged, which stores and broadcasts it the same way a drag
        // does.
        ViewClickUtils.setThrottleClickListener(new View[]{
                binding.ivMinVolumeTip,
                binding.ivMaxVolumeTip,
                binding.ivMinVolumeNum,
                binding.ivMaxVolumeNum,
                binding.ivMinVolumeBgm,
                binding.ivMaxVolumeBgm
            }, 1000L, (view)->{
                int id = view.getId();
                if (id == R.id.iv_min_volume_tip){
                    binding.seekbarTip.setProgress(0);
                }else if (id == R.id.iv_max_volume_tip){
                    binding.seekbarTip.setProgress(100);
                }else if (id == R.id.iv_min_volume_num){
                    binding.seekbarNum.setProgress(0);
                }else if (id == R.id.iv_max_volume_num){
                    binding.seekbarNum.setProgress(100);
                }else if (id == R.id.iv_min_volume_bgm){
                    binding.seekbarBgm.setProgress(0);
                }else if (id == R.id.iv_max_volume_bgm){
                    binding.seekbarBgm.setProgress(100);
                }
                return null;
            });
    }

    @SensorsDataInstrumented
    private void onBgmSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        binding.rvBgmList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.layoutBgmVolume.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        CourseBgmManager.setBgmEnabled(isChecked);
        if (isChecked){
           // If init's setChecked(true) changes the switch, this runs with both flags true, so
           // that first call only clears isBgmEnabledFirst and leaves current playback alone;
           // every later check starts the course's track.
           if(bgmEnabled && isBgmEnabledFirst){
            isBgmEnabledFirst = false;
           }else{
               CourseAudioHelper.playBgm(getContext(),course.getCourseNo());
           }
        }else{
            CourseAudioHelper.stopBgm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }



    @SensorsDataInstrumented
    private void onHeartRateWarnChanged(HeartRateSettings hrConfig, CompoundButton buttonView, boolean isOpen) {

        hrConfig.setHeartRateWarnEnabled(isOpen);

        // 控制“最大心率”布局的显示/隐藏
        binding.maxHeartRatLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        // 刷新当前最大心率值
        binding.maxHeartRateTv.setText(hrConfig.getMaxHeartRate() + " BPM");
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

    }


    /**
     * Picker callback: saves the value, posts it as a HeartWarningRateEvent and shows it as e.g.
     * "180 BPM"; it returns null as the Function1 result.
     */
    private Unit onMaxHeartRateSelected(HeartRateSettings hrConfig, Integer value) {
        hrConfig.setMaxHeartRate(value);
        EventBus.getDefault().post(new RopeEvents.HeartWarningRateEvent(value));
        binding.maxHeartRateTv.setText(value + " BPM");
        return null;
    }

    @SensorsDataInstrumented
    private void showMaxHeartRatePicker(HeartRateSettings hrConfig, View view) {
        // Any exception while building or showing the picker is logged under the fragment tag, so
        // the click is still tracked below.
        try {

            RopeV2PreferenceWheelPickerManager.getHeartRateWarnPicker(getContext(), (value) -> {
                return onMaxHeartRateSelected(hrConfig, value);
            }).show(getDialog().getWindow().getDecorView().getRootView());
        } catch (Exception e) {
            Logger.e(getTag(), "设置心率预警异常" + e.getMessage());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void applyFoldGuideline() {
        // Does nothing once the state is invalid or before the binding exists.
        if (checkStateInvalid() || binding == null) return;

        // Between onCreateView and onResume the argument value wins, even over an offset just set
        // by onFoldDisplayFold.
        if(isRendered){
            offsetPosition = foldPosition;
        }
        // 创建一个 ConstraintSet
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the root's current constraints keeps every other constraint when the set is
        // applied back.
        constraintSet.clone(binding.getRoot()); // 复制当前布局

        // 重新设置 guideline_end 的偏移量
        constraintSet.setGuidelineEnd(R.id.fold, offsetPosition);


        // 应用新的约束
        constraintSet.applyTo(binding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    private void initHeartRateSettings() {

        if (binding == null) return;
        // 心率设置布局的显示逻辑
        binding.ropeV2SettingLayout.setVisibility(isRopeV2Enabled() ? View.VISIBLE : View.GONE);
        //初始化
        HeartRateSettings hrConfig = ServiceRegistry.getInstance().getUserConfig();
        // The switch state is set before its listener is attached, so restoring it does not write
        // the setting back or fire tracking.
        boolean isOpen = hrConfig.isHeartRateWarnEnabled();

        binding.heartRateWarnSwitch.setChecked(isOpen);
        binding.maxHeartRatLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        binding.maxHeartRateTv.setText(hrConfig.getMaxHeartRate() + " BPM");

        binding.heartRateWarnSwitch.setOnCheckedChangeListener(
                (buttonView, checked) -> onHeartRateWarnChanged(hrConfig, buttonView, checked));

        binding.maxHeartRatLayout.setOnClickListener(
                view -> showMaxHeartRatePicker(hrConfig, view));

        binding.heartRateBurnSwitch.setChecked(hrConfig.isHeartRateBurnEnabled());
    }

    private void init() {
        // The close icon and the scroll view's dismiss gesture both end in dismiss(), which runs
        // the dismiss listener set in newInstance9.
        binding.ivClose.setOnClickListener((view)-> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.scroll.setScrollListener(new DialogScrollView.ScrollListener() {
            @Override
            public void onScrollDismiss() {
                dismiss();
            }
        });

        // Listeners are attached before the saved volumes are restored, so a saved value that
        // differs from the bar's current progress also passes through onProgressChanged, which
        // stores and posts it again.
        binding.seekbarTip.setMax(100);
        binding.seekbarNum.setMax(100);
        binding.seekbarBgm.setMax(100);
        binding.seekbarTip.setOnSeekBarChangeListener(this);
        binding.seekbarNum.setOnSeekBarChangeListener(this);
        binding.seekbarBgm.setOnSeekBarChangeListener(this);
        int tipVolume = CourseBgmManager.getTipVolume();
        binding.seekbarTip.setProgress(tipVolume);
        binding.seekbarTip.setThumb(seekbarThumb(binding.seekbarTip.getContext(), tipVolume));
        int numVolume = CourseBgmManager.getNumVolume();
        binding.seekbarNum.setProgress(numVolume);
        binding.seekbarNum.setThumb(seekbarThumb(binding.seekbarNum.getContext(), numVolume));
        int musicVolume = CourseBgmManager.getBgmVolume();
        binding.seekbarBgm.setProgress(musicVolume);
        binding.seekbarBgm.setThumb(seekbarThumb(binding.seekbarBgm.getContext(), musicVolume));
        initBgmList();
        // The saved flag must be read before the listener and setChecked below, because the first
        // switch callback checks it.
        bgmEnabled = CourseBgmManager.isBgmEnabled();
        binding.switchBgm.setOnCheckedChangeListener(this::onBgmSwitchChanged);
        binding.switchBgm.setChecked(bgmEnabled);
        initHeartRateSettings();

    }


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Order matters: init needs the binding and reads the arguments, and isRendered is set
        // just before applyFoldGuideline so the first layout uses the argument fold position.
        binding = CourseSettingDialogBinding.inflate(inflater, container, false);
        init();
        setFeatureNoTitle();
        bindVolumeButtons();
        isRendered = true;

        applyFoldGuideline();
        return binding.getRoot();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面销毁时释放资源
        if (isRopeV2Enabled()) {
            RopeV2ManagerExtKt.getInstance(RopeV2ManagerProvider.INSTANCE).release();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void resetScreenLayoutParams(boolean isLand) {
        // Skipped when the state is invalid; otherwise the base layout is applied first and then
        // overridden to a transparent, bottom-aligned window that fills both dimensions.
        if (checkStateInvalid()) {
            return;
        }
        super.resetScreenLayoutParams(isLand);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each update is stored and broadcast whether it came from a drag or from setProgress; the
        // thumb is then swapped, e.g. dragging to 0 shows the normal thumb.
        if (seekBar.getId() == R.id.seekbar_tip) {
            CourseBgmManager.setTipVolume(progress);
            EventBus.getDefault().post(new CourseEvents.CourseTipVolumeEvent(progress));
        } else if (seekBar.getId() == R.id.seekbar_num) {
            CourseBgmManager.setNumVolume(progress);
            EventBus.getDefault().post(new CourseEvents.CourseNumVolumeEvent(progress));
        } else if (seekBar.getId() == R.id.seekbar_bgm) {
            CourseBgmManager.setBgmVolume(progress);
            EventBus.getDefault().post(new CourseEvents.CourseBgmVolumeEvent(progress));
        }
        seekBar.setThumb(seekbarThumb(seekBar.getContext(), progress));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Tracks a finished drag as a click; calls to setProgress do not reach this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void onFoldDisplayExpand() {
        super.onFoldDisplayExpand();
        // Expanding resets the guideline to the end edge.
        offsetPosition = 0;
        applyFoldGuideline();

    }

    @Override
    public void onFoldDisplayFold(int foldPosition) {
        super.onFoldDisplayFold(foldPosition);
        // Uses the callback's offset, unless isRendered still forces the argument value.
        offsetPosition = foldPosition;
        applyFoldGuideline();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, fold callbacks alone control the guideline.
        isRendered = false;
    }
}
