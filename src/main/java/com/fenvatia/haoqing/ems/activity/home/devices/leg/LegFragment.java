/*
 * Shows the left and right leg device panels and a shared control button, and turns presenter
 * callbacks into view updates. Each callback carries a device type: 4 goes to the left
 * DevicesChildLegView and 5 to the right. State callbacks also feed the nested LayoutControl,
 * which picks a state code; the listener set in onViewCreated maps that code to one of the layout
 * methods. Button taps go to the presenter, and a hold-to-stop bar runs the startplay progress
 * loop, which calls controlStopAll once it reaches 100. The refresh methods use leftControlView
 * and rightControlView, which only setDevicesInfoByType assigns, during onViewCreated.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.leg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesChildLegView;
import com.fenvatia.emsmodule.databinding.EmsFragmentChildLegBinding;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import logging.Logger;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;

import java.util.HashSet;

public class LegFragment extends BasicDevicesFragment<LegDevicesPresenter, EmsFragmentChildLegBinding> implements LegDevicesContract.View {
    /**
     * Same instance handed to setPresenter in onCreate; onDestroy, the click handler and startplay
     * call it directly.
     */
    private LegDevicesPresenter presenter;
    private YmDialogYesNo checkDialog;

    private DevicesChildLegView leftControlView;
    private DevicesChildLegView rightControlView;
    /**
     * True while a finger is down on the stop bar; each startplay tick reads it to choose between
     * filling and release handling.
     */
    private boolean isClick;
    /**
     * Guards startplay so only one progress loop is posted at a time; cleared when the loop ends.
     */
    private boolean isPlaying;
    /**
     * Fill level of the hold-to-stop bar, from 0 up to mTotalProgress; reaching 100 sends the
     * stop-all command.
     */
    private int mCurrentProgress = 0;
    private int mTotalProgress = 100;

    /**
     * Created with the fragment but only usable after onViewCreated sets its listener, since
     * LayoutControl calls the listener without a null check.
     */
    LayoutControl layoutControl = new LayoutControl();

    /**
     * Stores the device type under KEY_DEVICE_TYPE, which initArguments reads back into mType
     * during onCreate.
     */
    public static LegFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("KEY_DEVICE_TYPE", type);
        LegFragment fragment = new LegFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets the control button to the ems_start_all text and idle backgrounds, hides the stop bar
     * and empties its progress; both parameters are ignored.
     */
    private void checkMainControlStopLayout(int type, boolean isNaturefinish) {
        EmsFragmentChildLegBinding binding = getBinding();
        binding.emsDevicesLegControlStartTv.setText(getString(R.string.ems_start_all));
        binding.emsDevicesLegControlStartTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        binding.emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        binding.emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
        binding.emsDevicesLegSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));
        //全选时的 进度条
        binding.emsDevicesLegStopLayout.setVisibility(View.GONE);
        binding.emsDevicesLegStopPb.setProgress(0);
    }


    /**
     * 初始化数据
     */
    private void initArguments() {
        // mType is left unchanged when no arguments were set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("KEY_DEVICE_TYPE");
        }

    }

    /**
     * Layout for state_all_contnue: the stop bar is shown with its progress back at 0; text colour
     * and the setting button keep their current look.
     */
    private void startContnueControlRunLayout() {
        EmsFragmentChildLegBinding binding = getBinding();
        binding.emsDevicesLegControlStartTv.setText(getString(R.string.ems_contune_all));
        binding.emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        //全选时的 进度条
        binding.emsDevicesLegStopLayout.setVisibility(View.VISIBLE);
        binding.emsDevicesLegStopPb.setProgress(0);

    }

    /**
     * Layout for state_all_pause: same as the continue layout but with the ems_pause_all text.
     */
    private void startPauseControlRunLayout() {
        EmsFragmentChildLegBinding binding = getBinding();
        binding.emsDevicesLegControlStartTv.setText(getString(R.string.ems_pause_all));
        binding.emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        //全选时的 进度条
        binding.emsDevicesLegStopLayout.setVisibility(View.VISIBLE);
        binding.emsDevicesLegStopPb.setProgress(0);
    }

    /**
     * 全选时的暂停继续Layout 背景
     * true:全选时启动
     * false:全选时停止
     *
     * @param type 是否为启动状态
     */
    private void startRunControlLayout(boolean type) {
        EmsFragmentChildLegBinding binding = getBinding();
        if (type) {
            binding.emsDevicesLegControlStartTv.setText(getString(R.string.ems_run_all));
            binding.emsDevicesLegControlStartTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            //全选时的 进度条
            binding.emsDevicesLegStopLayout.setVisibility(View.GONE);
            // Only the stop bar container is hidden; the progress bar itself is made visible so it
            // appears again whenever the container is shown.
            binding.emsDevicesLegStopPb.setVisibility(View.VISIBLE);

            binding.emsDevicesLegStopPb.setProgress(0);
            binding.emsDevicesLegControlLayout.setBackground(ResourceUtils.getDrawable(R.drawable.ems_devices_control_shape_bg, null));
            binding.emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
            binding.emsDevicesLegSettingBtn.setBackground(ResourceUtils.getDrawable(R.drawable.ems_devices_setting_shape_bg1, null));
            Logger.e("tubage:refreshConnected");
        } else {
            // Used for both state_all_default and state_all_default_ONFAKE, that is, once no
            // device type is bound.
            binding.emsDevicesLegControlStartTv.setText(getString(R.string.ems_run));
            binding.emsDevicesLegControlStartTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));
            binding.emsDevicesLegStopLayout.setVisibility(View.GONE);
            binding.emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg1));
            binding.emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name_b3));
            binding.emsDevicesLegSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate, so it already exists
        // while the base class runs its own onCreate.
        presenter = new LegDevicesPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        // mType is read from the arguments before initData runs.
        initArguments();
        presenter.initData();
    }

    @Override
    public @Nullable
    android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base fragment is destroyed.
        presenter.onDestroy();
        Logger.e("tubage:devices LegFragment ondestory()");
        super.onDestroy();
    }


    @SensorsDataInstrumented
    public void onViewClick(View v) {
        // Taps on the control layout go straight to controlClickAll with no repeat check.
        if (v.getId() == com.fenvatia.scale.R.id.ems_devices_leg_control_layout) {
            presenter.controlClickAll();
        } else if (v.getId() == com.fenvatia.scale.R.id.ems_devices_leg_setting_btn) {
            // Rapid repeat taps on the setting button are dropped but still reported to the
            // tracker before returning, so each click is tracked exactly once.
            if (TouchAreaHelper.isRapidRepeat(com.fenvatia.scale.R.id.ems_devices_setting_btn)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                presenter.gotoSettingDialog(getLifecycleActivity());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share onViewClick, which tells them apart by view id.
        getBinding().emsDevicesLegControlLayout.setOnClickListener(this::onViewClick);
        getBinding().emsDevicesLegSettingBtn.setOnClickListener(this::onViewClick);

        Logger.e("tubage:leg DevicesFragment onCreateView!" + mType);

        // Maps each LayoutControl state code to a layout method; both default codes give the same
        // dimmed layout.
        layoutControl.setListener(new onLayoutControlListener() {
            @Override
            public void onLayoutState(int type) {
                if (type == LayoutControl.state_all_start) {
                    Logger.e("tubage1: 同时启动");
                    startRunControlLayout(true);
                } else if (type == LayoutControl.state_all_contnue) {
                    Logger.e("tubage1: 同时继续");
                    startContnueControlRunLayout();
                } else if (type == LayoutControl.state_all_pause) {
                    Logger.e("tubage1: 同时暂停");
                    startPauseControlRunLayout();
                } else if (type == LayoutControl.state_all_default) {
                    Logger.e("tubage1: 初始状态");
                    startRunControlLayout(false);
                } else if (type == LayoutControl.state_all_default_ONFAKE) {
                    startRunControlLayout(false);
                }
            }
        });

        // setDevicesInfoByType must run before refreshPremission, since it is what assigns
        // leftControlView and rightControlView.
        setDevicesInfoByType();
        refreshPremission();
    }

    @Override
    public void refreshBattery(int batValue, int type) {
        // Type 4 is the left device and 5 the right; any other type is ignored here and in the
        // other per-panel refreshes.
        if (type == 4) {
            leftControlView.refreshBattery(batValue);
        } else if (type == 5) {
            rightControlView.refreshBattery(batValue);
        }
    }

    @Override
    public void refreshConnected(int type) {
        // Types below 4 never reach LayoutControl, but a type above 5 still counts as bound there
        // even though no panel shows it.
        if (type < 4) {
            return;
        }

        if (type == 4) {
            leftControlView.refreshConnected();
        } else if (type == 5) {
            rightControlView.refreshConnected();
        }
        // Adding the type to the bound set always yields state_all_start, since the set then has
        // at least one entry.
        layoutControl.onConnected(type);
    }

    @Override
    public void refreshCountdown(int type, int time) {
        if (type == 4) {
            leftControlView.refreshCountdown(time);
        } else if (type == 5) {
            rightControlView.refreshCountdown(time);
        }
    }

    @Override
    public void refreshCountdownOver(int type, int time) {
        if (type == 4) {
            leftControlView.refreshCountdownOver(time);
        } else if (type == 5) {
            rightControlView.refreshCountdownOver(time);
        }
    }

    @Override
    public void refreshFakedissConnect(int type) {
        if (type == 4) {
            leftControlView.refreshViewNoBind();
        } else if (type == 5) {
            rightControlView.refreshViewNoBind();
        }
        // unBindOnFake only drops the type from the bound set; its run, pause and stop entries
        // stay, and the dimmed layout appears once no type is bound.
        layoutControl.unBindOnFake(type);
    }

    @Override
    public void refreshPremission() {
        // Both panels are updated without a null check, so this relies on setDevicesInfoByType
        // having found two children.
        leftControlView.refreshPremission();
        rightControlView.refreshPremission();
    }

    @Override
    public void refreshViewNoBind(int type) {
        if (type == 4) {
            leftControlView.refreshViewNoBind();
        } else if (type == 5) {
            rightControlView.refreshViewNoBind();
        }
        // unBind removes the type from every set and recounts size; the dimmed default layout
        // appears only when no type is left bound.
        layoutControl.unBind(type);
    }

    @Override
    public void refreshViewPause(int type) {
        if (type == 4) {
            leftControlView.refreshViewPause();
        } else if (type == 5) {
            rightControlView.refreshViewPause();
        }
        // LayoutControl picks state_all_contnue when every bound type is still in its run set,
        // otherwise state_all_start.
        layoutControl.onConnectedPause(type);
    }

    @Override
    public void refreshViewStart(int type) {
        if (type == 4) {
            leftControlView.refreshViewStart();
        } else if (type == 5) {
            rightControlView.refreshViewStart();
        }
        // Marks the type running; once as many types run as are bound, the button switches to
        // state_all_pause.
        layoutControl.onConnectedRun(type);
    }

    @Override
    public void refreshViewStop(int type, int value, boolean isNaturefinish) {
        if (type == 4) {
            leftControlView.refreshViewStop(value, isNaturefinish);
        } else if (type == 5) {
            rightControlView.refreshViewStop(value, isNaturefinish);
        }
        // Any stop returns the button to state_all_start, whether or not the session finished on
        // its own.
        layoutControl.onConnectedStop(type, isNaturefinish);
    }

    @Override
    public void refreshViewStopInFake(int type, int value, boolean isNaturefinish) {
        // Goes through onConnectedStop, which, unlike onConnectedStopOnFake, also clears
        // isAllStart when no type is running.
        if (type == 4) {
            leftControlView.refreshViewStop(value, isNaturefinish);
        } else if (type == 5) {
            rightControlView.refreshViewStop(value, isNaturefinish);
        }
        layoutControl.onConnectedStop(type, isNaturefinish);
    }

    @Override
    public void refreshconfig(int type, EmsConfigBean emsConfigBean) {
        if (type == 4) {
            leftControlView.refreshconfig(emsConfigBean);
        } else if (type == 5) {
            rightControlView.refreshconfig(emsConfigBean);
        }
    }

    @Override
    public void refreshdissConnect(int type) {
        // A disconnect is handled exactly like an unbind: the panel is blanked and LayoutControl
        // drops the type.
        refreshViewNoBind(type);
    }

    /**
     * 全选时长按停止
     */
    public void setAllStoplayout() {
        EmsFragmentChildLegBinding binding = getBinding();
        // The touch listener is only attached when the binding holds the stop layout.
        if (binding.emsDevicesLegStopLayout != null) {
            // Hold-to-stop. ACTION_DOWN returns true so that the later ACTION_UP reaches this
            // listener. Each press resets progress to 0 and starts a startplay loop, unless one
            // still runs and goes on from 0.
            binding.emsDevicesLegStopLayout.setOnTouchListener(new android.view.View.OnTouchListener() {
                @Override
                public boolean onTouch(android.view.View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            isClick = true;
                            mCurrentProgress = 0;
                            startplay();
                            return true;
                        case MotionEvent.ACTION_UP:
                        // Cancel is treated like a release, so startplay either finishes the bar
                        // or drops it back to 0.
                        case MotionEvent.ACTION_CANCEL:
                            isClick = false;
                            break;
                    }
                    // Other actions, such as moves, are not consumed.
                    return false;
                }
            });
        }
    }

    public void setDevicesInfoByType() {
        getResources().getStringArray(R.array.ems_device_position);
        // The panels are taken only when the container has exactly two children: child 0 becomes
        // the left device (type 4) and child 1 the right (type 5).
        if (getBinding().emsDevicesChildControlAlllayout.getChildCount() == 2) {
            leftControlView = (DevicesChildLegView) getBinding().emsDevicesChildControlAlllayout.getChildAt(0);
            leftControlView.setType(4);
            rightControlView = (DevicesChildLegView) getBinding().emsDevicesChildControlAlllayout.getChildAt(1);
            rightControlView.setType(5);
        }
        Logger.e("tubage:leg controlView: " + leftControlView + " rightcontrolView:" + rightControlView);
        // The touch listener is installed before the connection state is refreshed.
        setAllStoplayout();

        //刷新一次蓝牙连接的状态
        presenter.refreshConnState();
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    /**
     * 显示 未上传缓存数据的dialog
     * <p>
     * 确认 ：回调 1
     * 继续 ：回调 0
     */
    @Override
    public void showNoCacheDataDialog(OneLegDevicesControler.OneDevicesControlerListener listener) {
        YmDialogYesNo dialog1 = new YmDialogYesNo(getContext(), getString(R.string.ems_nocache_dialog_message));
        dialog1.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure),
                (dialog, which) -> {
                    dialog1.dismiss();
                    listener.onChoiceWhat(1);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setBtnNoText(getString(R.string.ems_contune),
                        (dialog, which) -> {
                            dialog1.dismiss();
                            listener.onChoiceWhat(0);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        });


        // When the activity is finishing, the dialog is never shown and the listener is never
        // called.
        if (!getLifecycleActivity().isFinishing()) {
            dialog1.show();//缓存日志 提示 弹框
        }
    }


    /**
     * 低电量弹框
     */
    @Override
    public void showNoPowerDialog(int type, Runnable runnable) {
        // type is a 1-based index into the position names; 0 or a value past the array length
        // falls back to the first name. Example: with five names, type 4 uses index 3 and type 7
        // uses index 0.
        String[] deviceTypeString = getResources().getStringArray(R.array.ems_device_position);
        if (type > deviceTypeString.length || type == 0) {
            type = 1;
        }

        String message = String.format(getString(R.string.ems_ble_low_power), deviceTypeString[type - 1]);
        YmDialogYesNo checkDialog = new YmDialogYesNo(getContext(), message);
        // The dialog cannot be cancelled and has only a confirm button, so runnable runs only on
        // confirm; a null runnable is skipped.
        checkDialog.setCancelable(false);
        checkDialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure),
                (dialog, which) -> {
                    checkDialog.dismiss();
                    if (runnable != null) {
                        runnable.run();
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setBtnNoVisible(false)
                .show();
    }

    public void startplay() {
        // A new press while the loop runs only resets mCurrentProgress through the touch listener;
        // the running loop carries on from 0.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        // Each tick reposts this same Runnable through ActivityStack until the bar either
        // completes or falls back.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentProgress < mTotalProgress) {
                    // While held, progress grows by 1 every 30 ms, so filling from 0 to 100 takes
                    // about 100 × 30 ms = 3 s.
                    if (isClick) {
                        mCurrentProgress++;
                        ActivityStack.getInstance().postDelayed(this, 30l);
                        getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                    } else {
                        // After release, a bar at 50 or more completes by itself at 10 ms per
                        // step. Released at 60, it needs 40 more steps, about 0.4 s, and then
                        // stops all devices. Below 50 the bar drops to 0 and nothing is sent.
                        if (mCurrentProgress >= 50) {
                            mCurrentProgress++;
                            ActivityStack.getInstance().postDelayed(this, 10l);
                            getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                        } else {
                            mCurrentProgress = 0;
                            isPlaying = false;
                            //设置进度
                            getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                        }
                    }
                } else {
                    // At 100 the loop ends even if the finger is still down, so stopping again
                    // needs a new press.
                    Logger.e("tubage:leg mCurrentProgress 1000 0000" + mCurrentProgress);
                    mCurrentProgress = 0;
                    isPlaying = false;
                    //进度归零发送停止指令
                    presenter.controlStopAll();
                }
            }
        });
    }

    /**
     * Tracks which device types are bound, running, paused or stopped, and picks one of the state
     * codes for the "all" button. size is updated in onConnected and unBind, so after unBindOnFake
     * it still holds the earlier bound count.
     */
    public static class LayoutControl {
        /**
         * Codes passed to onLayoutControlListener; onViewCreated maps each one to a layout method.
         */
        public static final int state_all_start = 100;
        public static final int state_all_contnue = 102;
        public static final int state_all_pause = 101;
        private static final int state_all_default = 103;//未连接

        private static final int state_all_default_ONFAKE = 104;//fake模式

        /**
         * Count of bound types as last set by onConnected or unBind; compared against the run and
         * pause counts.
         */
        private int size;
        /**
         * True once every bound type runs at the same time; while fewer run, onConnectedRun uses
         * it to choose state_all_contnue over state_all_start.
         */
        private boolean isAllStart;
        /**
         * Sets keyed by device type. A type enters runType on start and leaves it only on stop or
         * unbind, so pausing keeps it there.
         */
        private HashSet<Integer> runType = new HashSet<>();
        private HashSet<Integer> stopType = new HashSet<>();
        private HashSet<Integer> pauseType = new HashSet<>();
        private HashSet<Integer> bindType = new HashSet<>();

        onLayoutControlListener listener;

        public void onConnected(int type) {
            bindType.add(type);
            size = bindType.size();
            // Always true after the add, so every connect reports state_all_start; connecting the
            // same type again leaves size unchanged.
            if (size >= 1) {
                //设置 开始状态
                listener.onLayoutState(state_all_start);
            }
        }


        public void onConnectedPause(int type) {
            pauseType.add(type);
            // Example: left and right are bound and running, and left pauses. pauseType 1 ≤ size
            // 2, and runType 2 is not below 2, so the code reports state_all_contnue. If only left
            // had run, runType 1 < 2 would give state_all_start.
            if (pauseType.size() <= size) {
                if (runType.size() < bindType.size()) {
                    listener.onLayoutState(state_all_start);
                } else {
                    listener.onLayoutState(state_all_contnue);
                }
            }
        }

        public void onConnectedRun(int type) {
            runType.add(type);
            if (stopType.contains(type)) {
                stopType.remove(type);
            }
            if (pauseType.contains(type)) {
                pauseType.remove(type);
            }
            // Example with two bound: the first start gives runType 1 < 2 and, with isAllStart
            // false, state_all_start. The second start makes 2 == 2, sets isAllStart and reports
            // state_all_pause. A run count above size reports nothing.
            if (runType.size() < size) {
                if (isAllStart) {
                    //设置继续状态
                    listener.onLayoutState(state_all_contnue);
                } else {
                    //设置开始状态
                    listener.onLayoutState(state_all_start);
                }
            } else if (runType.size() == size) {
                // Set once all devices run, and cleared when no device runs any more.
                isAllStart = true;
                //全部在进行中， 设置 暂停状态
                listener.onLayoutState(state_all_pause);
            }
        }

        public void onConnectedStop(int type, boolean isNaturefinish) {
            stopType.add(type);
            if (runType.contains(type)) {
                runType.remove(type);
            }
            // isAllStart is cleared only when the last running type stops.
            if (runType.isEmpty()) {
                isAllStart = false;
            }
            // stopType has just been given an entry, so this always reports state_all_start.
            if (stopType.size() > 0) {
                listener.onLayoutState(state_all_start);
            }
        }

        /**
         * Same as onConnectedStop except that isAllStart is left as it was.
         */
        public void onConnectedStopOnFake(int type, boolean isNaturefinish) {
            stopType.add(type);
            if (runType.contains(type)) {
                runType.remove(type);
            }
            if (stopType.size() > 0) {
                listener.onLayoutState(state_all_start);
            }
        }

        public void setListener(onLayoutControlListener listener) {
            this.listener = listener;
        }

        public void unBind(int type) {
            if (bindType.contains(type)) {
                bindType.remove(type);
            }
            size = bindType.size();
            // The type is cleared from every state set, so a later reconnect starts with no run,
            // pause or stop record.
            runType.remove(type);
            pauseType.remove(type);
            stopType.remove(type);
            if (bindType.size() == 0) {
                Logger.e("tubage:unBind.....");
                listener.onLayoutState(state_all_default);
            }
        }

        /**
         * Unlike unBind, the run, pause and stop sets keep this type.
         */
        public void unBindOnFake(int type) {
            if (bindType.contains(type)) {
                bindType.remove(type);
            }
            if (bindType.size() == 0) {
                listener.onLayoutState(state_all_default_ONFAKE);
            }
        }
    }

    public interface onLayoutControlListener {
        void onLayoutState(int type);
    }
}
