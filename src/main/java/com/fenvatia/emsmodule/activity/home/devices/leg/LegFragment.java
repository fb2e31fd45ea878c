/*
 * Shows the left and right leg devices as two child panels, plus a shared start/pause/continue
 * control and a hold-to-stop bar, and forwards taps to LegDevicesPresenter. The presenter calls
 * back through the View methods with a bind id, 4 for the left panel and 5 for the right.
 * Connection and run-state callbacks also feed the event to LayoutControl. LayoutControl keeps
 * sets of bound, running, paused and stopped ids, picks which shared-control layout to show and
 * reports it through onLayoutControlListener. Holding the stop bar drives a progress loop that
 * calls controlStopAll once it reaches 100.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.emsmodule.activity.home.view.DevicesChildLegView;
import com.fenvatia.emsmodule.databinding.EmsFragmentChildLegBinding;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;

import java.util.HashSet;

import timber.log.Timber;

public class LegFragment extends BasicDevicesFragment<LegDevicesPresenter, EmsFragmentChildLegBinding> implements LegDevicesContract.View {


    /**
     * Panels for bind ids 4 and 5. They are assigned in setDevicesInfoByType only when the
     * container holds exactly two children and are null until then, so every refresh method that
     * touches them needs that call to have run first.
     */
    private DevicesChildLegView leftControlView;
    private DevicesChildLegView rightControlView;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the stop bar. The startplay loop
     * reads it on each tick to decide whether to keep filling slowly, finish on its own or reset.
     */
    private boolean isClick;
    /**
     * Set while a startplay loop is posted, so a second press cannot start a second loop; it is
     * cleared when the loop resets or completes.
     */
    private boolean isPlaying;

    private ConfirmDialog checkDialog;

    private LegDevicesPresenter presenter;

    /**
     * Hold-to-stop progress, counted from 0 up to mTotalProgress (100); it is also the value shown
     * in the stop progress bar.
     */
    private int mCurrentProgress = 0;
    private int mTotalProgress = 100;


    /**
     * Created when the field is initialized so it exists before onViewCreated sets its listener.
     */
    LayoutControl layoutControl = new LayoutControl();


    /**
     * Restores the idle "start all" look: white label, active backgrounds, and the stop bar hidden
     * and reset to zero. Neither parameter is read.
     */
    private void checkMainControlStopLayout(int seconds, boolean showAnim) {
        getBinding().emsDevicesLegControlStartTv.setText(getString(R.string.ems_start_all));
        getBinding().emsDevicesLegControlStartTv.setTextColor(
                getResources().getColor(R.color.white));
        getBinding().emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        getBinding().emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
        getBinding().emsDevicesLegSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));
        getBinding().emsDevicesLegStopLayout.setVisibility(View.GONE);
        getBinding().emsDevicesLegStopPb.setProgress(0);
    }

    /**
     * Reads the device type from the arguments written by newInstance; without arguments, mType
     * keeps its previous value.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("KEY_DEVICE_TYPE");
        }
    }

    /**
     * Stores the type under the same key that initArguments reads.
     */
    public static LegFragment newInstance(int mType) {
        Bundle args = new Bundle();
        args.putInt("KEY_DEVICE_TYPE", mType);
        LegFragment fragment = new LegFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换到继续布局，显示一键停止的布局
     */
    private void startContnueControlRunLayout() {
        //继续全部
        getBinding().emsDevicesLegControlStartTv.setText(getString(R.string.ems_contune_all));
        getBinding().emsDevicesLegControlLayout
                .setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        // Shows the hold-to-stop bar with its progress reset, so an earlier partial hold is not
        // left on screen.
        getBinding().emsDevicesLegStopLayout.setVisibility(View.VISIBLE);
        getBinding().emsDevicesLegStopPb.setProgress(0);
    }

    /**
     * 切换到暂停布局
     */
    private void startPauseControlRunLayout() {
        //暂停全部
        getBinding().emsDevicesLegControlStartTv.setText(getString(R.string.ems_pause_all));
        getBinding().emsDevicesLegControlLayout
                .setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        getBinding().emsDevicesLegStopLayout.setVisibility(View.VISIBLE);
        getBinding().emsDevicesLegStopPb.setProgress(0);
    }

    /**
     * true gives the active "run all" look, with white text and a visible, reset progress bar.
     * false gives the dimmed "run" look with the stop bar hidden, which the default states use
     * when no device is bound.
     */
    private void startRunControlLayout(boolean showAnim) {
        if (showAnim) {
            //全部运动了
            getBinding().emsDevicesLegControlStartTv.setText(getString(R.string.ems_run_all));
            getBinding().emsDevicesLegControlStartTv.setTextColor(
                    getResources().getColor(R.color.white));
            getBinding().emsDevicesLegStopLayout.setVisibility(View.GONE);
            getBinding().emsDevicesLegStopPb.setVisibility(View.VISIBLE);
            getBinding().emsDevicesLegStopPb.setProgress(0);
            getBinding().emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
            getBinding().emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
            getBinding().emsDevicesLegSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));
            Timber.e("tubage:refreshConnected");
        } else {
            getBinding().emsDevicesLegControlStartTv.setText(getString(R.string.ems_run));
            getBinding().emsDevicesLegControlStartTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));
            getBinding().emsDevicesLegStopLayout.setVisibility(View.GONE);
            getBinding().emsDevicesLegControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg1));
            getBinding().emsDevicesLegSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name_b3));
            getBinding().emsDevicesLegSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and passed to setPresenter before super.onCreate. initArguments
        // runs before initData, so mType already holds the bundle's type when data loading starts.
        presenter = new LegDevicesPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        initArguments();
        presenter.initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment's own onDestroy runs.
        presenter.onDestroy();
        Timber.e("tubage:devices LegFragment ondestory()");
        super.onDestroy();
    }

    @SensorsDataInstrumented
    public void onViewClick(View view) {
        // A tap on the shared control goes to controlClickAll. A tap on the settings button opens
        // the settings dialog unless it is a fast repeat click.
        if (view.getId() == R.id.ems_devices_leg_control_layout) {
            presenter.controlClickAll();
        } else if (view.getId() == R.id.ems_devices_leg_setting_btn) {
            // A rejected repeat click is still recorded by the tracking helper before returning,
            // the same as on the normal path below.
            if (ClickUtils.isFastDoubleClick(R.id.ems_devices_setting_btn)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            presenter.gotoSettingDialog(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click listeners are attached here because the binding's views exist only once the view
        // has been created.
        getBinding().emsDevicesLegControlLayout.setOnClickListener(this::onViewClick);
        getBinding().emsDevicesLegSettingBtn.setOnClickListener(this::onViewClick);
        Timber.e("tubage:leg DevicesFragment onCreateView!" + mType);
        //添加一个 单独的提供给所有的 布局的控制
        layoutControl.setListener(new onLayoutControlListener() {
            @Override
            public void onLayoutState(int state) {
                // Each LayoutControl state selects one shared-control layout. Both default states
                // (103, and 104 from a fake unbind) fall back to the dimmed layout, and any other
                // value changes nothing.
                if (state == LayoutControl.state_all_start) {//同时启动
                    Timber.e("tubage1: 同时启动");
                    startRunControlLayout(true);
                } else if (state == LayoutControl.state_all_contnue) {//同时继续
                    Timber.e("tubage1: 同时继续");
                    startContnueControlRunLayout();
                } else if (state == LayoutControl.state_all_pause) {//同时暂停
                    Timber.e("tubage1: 同时暂停");
                    startPauseControlRunLayout();
                } else if (state == LayoutControl.state_all_default) {//初始状态
                    Timber.e("tubage1: 初始状态");
                    startRunControlLayout(false);
                }else if(state == LayoutControl.state_all_default_ONFAKE){
                    startRunControlLayout(false);
                }
            }
        });
        // Must run before refreshPremission, because it assigns the two panels that
        // refreshPremission calls into.
        setDevicesInfoByType();
        refreshPremission();
    }

    /**
     * 刷新电量
     *
     * @param batteryValue 电量值
     * @param bindId       绑定id（4 5 分别代表左腿右腿设备）
     */
    @Override
    public void refreshBattery(int batteryValue, int bindId) {
        // Ids other than 4 and 5 are ignored here and in the other per-panel refresh methods.
        if (bindId == 4) {
            leftControlView.refreshBattery(batteryValue);
        } else if (bindId == 5) {
            rightControlView.refreshBattery(batteryValue);
        }
    }

    @Override
    public void refreshConnected(int bindId) {
        // Ids below 4 belong to other device types and are dropped before LayoutControl sees them.
        // For 4 or 5, the panel is updated and the id is counted as bound.
        if (bindId < 4) {
            //不是要的数据
            return;
        }
        if (bindId == 4) {//左腿设备
            leftControlView.refreshConnected();
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshConnected();
        }
        layoutControl.onConnected(bindId);
    }

    @Override
    public void refreshCountdown(int bindId, int second) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshCountdown(second);
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshCountdown(second);
        }
    }

    @Override
    public void refreshCountdownOver(int bindId, int second) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshCountdownOver(second);
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshCountdownOver(second);
        }
    }

    @Override
    public void refreshFakedissConnect(int bindId) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewNoBind();
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewNoBind();
        }
        // Unlike refreshViewNoBind, the fake path only drops the id from the bound set. It leaves
        // size and the run, pause and stop sets unchanged.
        layoutControl.unBindOnFake(bindId);
    }

    @Override
    public void refreshPremission() {
        leftControlView.refreshPremission();
        rightControlView.refreshPremission();
    }

    @Override
    public void refreshViewNoBind(int bindId) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewNoBind();
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewNoBind();
        }
        // Removes the id from every LayoutControl set; when no id remains bound, the shared
        // control returns to its dimmed layout.
        layoutControl.unBind(bindId);
    }

    @Override
    public void refreshViewPause(int bindId) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewPause();
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewPause();
        }
        // The panel shows pause first, then LayoutControl chooses between the "run all" and
        // "continue all" shared layouts.
        layoutControl.onConnectedPause(bindId);
    }

    @Override
    public void refreshViewStart(int bindId) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewStart();
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewStart();
        }
        // Example with both devices bound: starting 4 shows "run all"; starting 5 then makes every
        // bound device run and switches to "pause all".
        layoutControl.onConnectedRun(bindId);
    }

    @Override
    public void refreshViewStop(int bindId, int command, boolean showAnim) {
        //停止跑步的入口
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewStop(command, showAnim);
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewStop(command, showAnim);
        }
        // Each stop puts the shared control back on the "run all" layout.
        layoutControl.onConnectedStop(bindId, showAnim);
    }

    @Override
    public void refreshViewStopInFake(int bindId, int command, boolean showAnim) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshViewStop(command, showAnim);
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshViewStop(command, showAnim);
        }
        // Uses the same panel call and the same LayoutControl stop handling as refreshViewStop.
        layoutControl.onConnectedStop(bindId, showAnim);
    }

    @Override
    public void refreshconfig(int bindId, EmsConfigBean emsConfigBean) {
        if (bindId == 4) {//左腿设备
            leftControlView.refreshconfig(emsConfigBean);
        } else if (bindId == 5) {//右腿设备
            rightControlView.refreshconfig(emsConfigBean);
        }
    }

    @Override
    public void refreshdissConnect(int bindId) {
        // A real disconnect is handled exactly like an unbind.
        refreshViewNoBind(bindId);
    }

    protected void setAllStoplayout() {
        // Returns without a listener when the binding has no stop layout.
        if (getBinding().emsDevicesLegStopLayout == null)
            return;
        getBinding().emsDevicesLegStopLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true for ACTION_DOWN keeps this view receiving the later UP and
                    // CANCEL events of the same gesture. Progress restarts from zero on each
                    // press.
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        mCurrentProgress = 0;
                        startplay();
                        return true;
                    case MotionEvent.ACTION_UP:
                    // Releasing or cancelling only clears isClick; the running loop then decides
                    // whether to finish or reset.
                    case MotionEvent.ACTION_CANCEL:
                        isClick = false;
                        break;
                }
                return false;
            }
        });
    }

    protected void setDevicesInfoByType() {
        String[] position = getResources().getStringArray(R.array.ems_device_position);
        // Child 0 becomes the left panel with id 4 and child 1 the right panel with id 5. The
        // casts require both children to be DevicesChildLegView.
        if (getBinding().emsDevicesChildControlAlllayout.getChildCount() == 2) {
            leftControlView = ((DevicesChildLegView) getBinding().emsDevicesChildControlAlllayout.getChildAt(0));
            leftControlView.setType(4);
            rightControlView = ((DevicesChildLegView) getBinding().emsDevicesChildControlAlllayout.getChildAt(1));
            rightControlView.setType(5);
        }
        Timber.e("tubage:leg controlView: " + leftControlView + " rightcontrolView:" + rightControlView);
        setAllStoplayout();
        // Connection state is requested only after the panels and stop bar are set up, so the
        // refresh callbacks it triggers have views to update.
        presenter.refreshConnState();
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void showNoCacheDataDialog(OneLegDevicesControler.OneDevicesControlerListener listener) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.ems_nocache_dialog_message));
        dialog.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                dialog.dismiss();
                // Confirm reports choice 1 to the listener and continue reports 0. Each button
                // dismisses the dialog first.
                listener.onChoiceWhat(1);
                SensorsDataAutoTrackHelper.trackDialog(di, which);
            }
        }).setNegativeButton(getString(R.string.ems_contune), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                dialog.dismiss();
                listener.onChoiceWhat(0);
                SensorsDataAutoTrackHelper.trackDialog(di, which);
            }
        });
        // The dialog is not shown once the hosting activity is finishing.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 没有电量弹窗
     */
    @Override
    public void showNoPowerDialog(int bindId, Runnable runnable) {
        String[] position = getResources().getStringArray(R.array.ems_device_position);
        int pos = bindId;
        // bindId is used as a 1-based index into the position names, and 0 or a value beyond the
        // array length falls back to 1. Example: bindId 4 reads position[3] when the array has at
        // least 4 entries, while bindId 0 reads position[0].
        if (pos > position.length || pos == 0) {
            pos = 1;
        }
        String message = String.format(getString(R.string.ems_ble_low_power), position[pos - 1]);
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), message);
        // Back and outside touches cannot dismiss the dialog, so the runnable runs only through
        // the confirm button.
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                dialog.dismiss();
                if (runnable != null) runnable.run();
                SensorsDataAutoTrackHelper.trackDialog(di, which);
            }
        }).setOutsideCancelable(false).show();
    }

    /**
     * 长按一键停止全部，未到一半就松开则取消全部的停止。
     */
    protected void startplay() {
        // A press while a loop is already posted is ignored here. The touch handler has already
        // reset mCurrentProgress, so the running loop continues from zero.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        // The runnable re-posts itself through ActivityStack after each step until it resets or
        // reaches mTotalProgress.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentProgress < mTotalProgress) {
                    // While the bar is held, progress rises by 1 every 30 ms, so a full hold from
                    // 0 to 100 takes about 3 seconds.
                    if (isClick) {
                        mCurrentProgress += 1;
                        ActivityStack.getInstance().postDelayed(this, 30);
                        getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                    } else {
                        // If the bar is released at 50 or more, it completes by itself at 1 step
                        // per 10 ms; a release at 60 needs 40 more steps, about 0.4 seconds, and
                        // then stops all. If it is released below 50, progress resets to zero and
                        // nothing is stopped.
                        if (mCurrentProgress >= 50) {
                            mCurrentProgress += 1;
                            ActivityStack.getInstance().postDelayed(this, 10);
                            getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                        } else {
                            mCurrentProgress = 0;
                            isPlaying = false;
                            getBinding().emsDevicesLegStopPb.setProgress(mCurrentProgress);
                        }

                    }
                } else {
                    Timber.e("tubage:leg mCurrentProgress 1000 0000" + mCurrentProgress);
                    // Reaching 100 resets the loop state, then asks the presenter to stop every
                    // device.
                    mCurrentProgress = 0;
                    isPlaying = false;
                    presenter.controlStopAll();
                }
            }
        });
    }

    /**
     * 对于布局的一个控制，所有状态的一个状态的控制。
     */
    static class LayoutControl {
        /**
         * 同时开始
         */
        public final static int state_all_start = 100;
        /**
         * 同时继续
         */
        public final static int state_all_contnue = 102;
        /**
         * 同时暂停
         */
        public final static int state_all_pause = 101;

        /**
         * State constants read only by the fragment's listener; unBindOnFake sends 104 where
         * unBind sends 103.
         */
        private final static int state_all_default = 103;
        private final static int state_all_default_ONFAKE = 104;

        /**
         * Must be set before any event method runs, since each of them calls it without a null
         * check.
         */
        onLayoutControlListener listener;

        //暂定三个参数，来表示是否可以进行修改布局了。
        private HashSet<Integer> bindType = new HashSet<>();
        /**
         * Ids currently running, stopped and paused. onConnectedRun and onConnectedStop move an id
         * between running and stopped, while pausing leaves the id in runType.
         */
        private HashSet<Integer> runType = new HashSet<>();
        private HashSet<Integer> stopType = new HashSet<>();

        private HashSet<Integer> pauseType = new HashSet<>();

        /**
         * Number of bound ids as of the last onConnected or unBind call; unBindOnFake does not
         * update it.
         */
        private int size;
        /**
         * 是否全部启动过。
         */
        private boolean isAllStart;

        /**
         * 当设备连接成功
         */
        public void onConnected(int bindType) {
            // The set ignores duplicates, so connecting the same id twice leaves size unchanged.
            // Size is at least 1 after the add, so each connect shows "run all".
            this.bindType.add(bindType);
            size = this.bindType.size();
            if (size >= 1) {
                listener.onLayoutState(state_all_start);
            }
        }

        public void onConnectedPause(int bindType) {
            this.pauseType.add(bindType);
            //处理一个逻辑，根据连接数进行判断。
            if (pauseType.size() <= size) {
                if (runType.size() < this.bindType.size()) {
                    //表明另外一个设备还在运行，那么全部暂停一定中为false
                    listener.onLayoutState(state_all_start);
                } else {
                    listener.onLayoutState(state_all_contnue);
                }
            }
        }

        /**
         * 当有位置开始运动
         *
         * @param location 4 左边，5 右边
         */
        public void onConnectedRun(int location) {
            // A running id is removed from the stopped and paused sets.
            runType.add(location);
            if (stopType.contains(location)) {
                stopType.remove(location);
            }
            if (pauseType.contains(location)) {
                pauseType.remove(location);
            }
            // While a bound device is not running, the layout is "continue all" if every bound
            // device had been running together since runType last emptied, and "run all"
            // otherwise. When runType size exceeds size, neither branch runs and no state is sent.
            if (runType.size() < size) {
                if (isAllStart) {//是继续
                    listener.onLayoutState(state_all_contnue);
                } else {//同时启动
                    listener.onLayoutState(state_all_start);
                }
            } else if (runType.size() == size) {
                isAllStart = true;
                listener.onLayoutState(state_all_pause);
            }
        }


        public void onConnectedStop(int location, boolean isStop) {
            stopType.add(location);
            if (runType.contains(location)) {
                runType.remove(location);
            }
            // isAllStart is cleared only when no id is running, so with two devices, stopping one
            // keeps the flag set while the other still runs.
            if (runType.isEmpty()) {
                isAllStart = false;
            }
            // stopType cannot be empty after the add, so each stop shows "run all".
            if (stopType.size() > 0) {
                listener.onLayoutState(state_all_start);
            }
        }


        /**
         * Same as onConnectedStop, except that isAllStart is left unchanged.
         */
        public void onConnectedStopOnFake(int location, boolean isStop) {
            stopType.add(location);
            if (runType.contains(location)) {
                runType.remove(location);
            }
            if (stopType.size() > 0) {
                listener.onLayoutState(state_all_start);
            }
        }

        public void setListener(onLayoutControlListener listener) {
            this.listener = listener;
        }

        /**
         * Removes the id from every set and recounts size; the default state is sent only when no
         * id remains bound.
         */
        public void unBind(int location) {
            if (bindType.contains(location))
                bindType.remove(location);
            size = bindType.size();
            runType.remove(location);
            pauseType.remove(location);
            stopType.remove(location);
            if (bindType.size() == 0) {
                Timber.e("tubage:unBind.....");
                listener.onLayoutState(state_all_default);
            }
        }

        /**
         * Removes the id from bindType only; when none remain, it sends the fake default state,
         * which the fragment draws like the normal default.
         */
        public void unBindOnFake(int location) {
            if (bindType.contains(location))
                bindType.remove(location);
            if (bindType.size() == 0) {
                listener.onLayoutState(state_all_default_ONFAKE);
            }
        }
    }

    /**
     * Receives one of the LayoutControl state constants whenever a device event changes which
     * shared layout should be shown.
     */
    interface onLayoutControlListener {
        void onLayoutState(int state);
    }
}
