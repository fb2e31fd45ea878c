/*
 * Runs a measuring screen that connects to a Bluetooth scale, shows live weight while someone
 * stands on it, and turns the final reading into a body report. Bluetooth events arrive in
 * onResponse: live frames go to the presenter through the shared handler, and final frames go to
 * one of two parsers, which build a WeightInfo and then show it, list it or open the choice
 * dialog. The fields lastData, seenDataKeys, weightInfo, weightChart and userBase are shared
 * between these paths. onCreate must run before onCreateView, and onCreateView must run before
 * onResume, because setupViews creates the presenter and infoLayout that the later steps use.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.blesdk.bluetooh.BleConnector;
import com.fenvatia.blesdk.bluetooh.BleDeviceUtil;
import com.fenvatia.blesdk.bluetooh.BleResponseListener;
import com.fenvatia.blesdk.bluetooh.bean.ConnType;
import com.fenvatia.blesdk.core.BleResponse;
import com.fenvatia.blesdk.core.BleResponseData;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BleNameUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumFormulaFromType;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.WeightDataParser;
import com.fenvatia.scale.common.WeightFormulaCalculator;
import com.fenvatia.scale.common.WeightResultCallback;
import com.fenvatia.scale.common.anim.AnimationUtils;
import logging.Logger;
import com.fenvatia.scale.data.HabitTaskManager;
import com.fenvatia.scale.logic.ble.AccountManager;
import com.fenvatia.scale.logic.bean.ScaleReading;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.stats.report.EventTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.ActivityHelper;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.VisitorActivity;
import com.fenvatia.scale.ui.activity.main.WeightInfoAdapter;
import com.fenvatia.scale.ui.dialog.BleChoiceDialog;
import com.fenvatia.scale.ui.view.CustomWeightInfoLayoutV2;
import com.fenvatia.scale.ui.view.VisibilityHelper;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/*
 * 游客模式
 */
public class VisitorFragment extends AbstractBaseFragment implements BleResponseListener, ActivityHelper.BindStepListener {

    private static final String TAG = "VisitorFragment";

    /**
     * Message code that handleMessage turns into a reload of the last saved weight; it is sent
     * from setupViews, resetUser and refreshUserData.
     */
    private final static int MSG_LOAD_DATA = 2;

    private Context context;

    /**
     * Set when the choice dialog was asked for while the fragment was hidden and autoShow was
     * false; onResume then shows it, unless the last device was the special named one.
     */
    private boolean showPending;

    private HabitTaskManager habitTaskManager;

    private WeightInfo weightInfo;

    private UserBase userBase;

    /**
     * Raw payload of the last final result handled, so an identical repeated payload is processed
     * only once; it is cleared in onDestroy.
     */
    private String lastData = "";

    private ListView listView;

    private WeightInfoAdapter adapter;

    private CustomWeightInfoLayoutV2 infoLayout;

    private BleChoiceDialog choiceDialog;

    private WeightChart weightChart;

    private ImageView backButton;

    private VisibilityHelper<ImageView> backButtonVisibility;

    private MeasurePresenter presenter;

    /**
     * Gate for bleStartTask: it stays 0 until a connect is issued, then blocks further connects
     * until a BLEON or BLEOFF response resets it to 0.
     */
    private int bleStartCount;

    /**
     * Time of the last CONNECTED response, or a time reset by countRetry; together with
     * reconnectCount it decides how retries are counted.
     */
    private long connectedTime = 0;

    private long reconnectCount = 0;

    private MeasureListener listener;

    /**
     * Recomputed from the device name on each SUCCESS response; when true, the notice dialog is
     * not shown.
     */
    private boolean isIsseDevice = false;

    /**
     * Addresses whose live readings are accepted. The first live frame locks in its sender, and a
     * final result empties the map again.
     */
    private HashMap<String, Boolean> seenDataKeys = null;

    /**
     * No-op task posted with a 60-second delay on pause and removed on resume; running it has no
     * effect.
     */
    public Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives the activity; onResponse ignores events while it is
        // null.
        context = getActivity().getApplicationContext();
        seenDataKeys = new HashMap<>();
        bleStartCount = 0;
        AccountManager.getInstance().addListener(this);
        userBase = UserManager.getInstance().getUserBase();
        // Passes the current user's Bluetooth profile to the device layer before any connect is
        // started by onResume.
        BleDeviceUtil.initUser(getActivity(), null, userBase.getBleUserbase());

        habitTaskManager = new HabitTaskManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visitor, container, false);
        setupViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserBase user = UserManager.getInstance().getCurrentUser();
        // Cancels the delayed task left by onPause, then starts connecting 10 ms later through
        // bleStartTask.
        ActivityHelper.getInstance().getHandler().removeCallbacks(emptyTask);
        ActivityHelper.getInstance().getHandler().postDelayed(bleStartTask, 10);
        Logger.info("ble", "visitorFragment onResume startble...");

        if (showPending && !isIsseDevice) {
            showNoticeDialog(true);
        }
        // infoLayout comes from setupViews, so this relies on onCreateView having already run.
        infoLayout.updateUser(user);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a connect that has not started yet, so pausing right after resuming issues no
        // connect.
        ActivityHelper.getInstance().getHandler().removeCallbacks(bleStartTask);
        ActivityHelper.getInstance().getHandler().removeCallbacks(emptyTask);
        ActivityHelper.getInstance().getHandler().postDelayed(emptyTask, 60 * 1000);
        Logger.info("VisitorFragment", "onPause.....");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("VisitorFragment", "onDestroy.....");
        lastData = "";
        // presenter and the AccountLogicManager listener come from setupViews, and the
        // AccountManager listener from onCreate; all three are released here.
        presenter.release();
        if (infoLayout != null) {
            infoLayout.release();
        }
        AccountLogicManager.getInstance().unregisterListener(this);
        AccountManager.getInstance().removeListener(this);
        AppOkHttpManager.getInstance().clear(255);
    }

    @Override
    public void resetUser(UserBase data, AccountLogicManager.USER_ACTION_TYPE type) {
        // Only these four action types trigger a reload; any other type leaves userBase unchanged.
        // The reload is delayed by 500 ms.
        if (type == AccountLogicManager.USER_ACTION_TYPE.RESET || type == AccountLogicManager.USER_ACTION_TYPE.ADD
                || type == AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA
                || type == AccountLogicManager.USER_ACTION_TYPE.RESETDATA) {
            userBase = data;
            Logger.info("VisitorFragment", "resetUser......");
            Message msg = new Message();
            msg.what = MSG_LOAD_DATA;

            ActivityHelper.getInstance().sendDelayedMessage(msg, 500, this);
        }
    }

    @Override
    public void resetWeightData(WeightType type) {
        Logger.info("VisitorFragment", "resetWeightData......");
    }

    private void setupViews() {
        if (getActivity() == null) {
            return;
        }
        Logger.info("VisitorFragment", "getdata start.....");
        // Casts the host to VisitorActivity, so this fragment must be hosted by that activity or
        // this line throws.
        backButton = ((VisitorActivity) getActivity()).btn_back;
        Logger.warn("gg", "mBackBtn - " + backButton);
        backButtonVisibility = new VisibilityHelper<>(backButton);

        adapter = new WeightInfoAdapter(getActivity());
        listView = (ListView) rootView.findViewById(R.id.weightinfo_basic_listview);
        listView.setAdapter(adapter);

        infoLayout = (CustomWeightInfoLayoutV2) rootView.findViewById(R.id.main_score);
        // The presenter reports through a wrapper around infoLayout, so the back button fades
        // before the layout itself updates.
        presenter = new MeasurePresenter(infoLayout.getContext(), createCallback(infoLayout));
        listener = infoLayout;

        setupDialog();

        // Loads the last weight right away. The refreshUser call that follows may call resetUser,
        // which queues a second, delayed reload.
        Message msg = new Message();
        msg.what = MSG_LOAD_DATA;
        ActivityHelper.getInstance().sendMessage(msg, this);

        AccountLogicManager.getInstance().registerListener(this);
        AccountLogicManager.getInstance().refreshUser();
    }

    @Override
    public void onResponse(BleResponse bleResponse) {
        if (context == null) {
            return;
        }
        if (bleResponse == null) {
            return;
        }
        // Bluetooth turning on or off resets the start gate, so the next bleStartTask connects
        // again.
        if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEON) {
            bleStartCount = 0;
        } else if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            bleStartCount = 0;
        } else if (bleResponse.getCode() == BleResponse.BleResponseCode.CONNECTED) {
            connectedTime = System.currentTimeMillis();
        } else if (bleResponse.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
            // Both a disconnect and a failure are counted through countRetry; neither one starts a
            // reconnect here.
            countRetry();
        } else if ((bleResponse.getCode() == BleResponse.BleResponseCode.FAIL)) {
            countRetry();
        } else if (bleResponse.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            final BleResponseData data = bleResponse.getData();
            if (data == null || presenter == null) return;
            // The device name is checked on every SUCCESS response, so the flag always reflects
            // the most recent sender.
            if (data.getName() != null && data.getName().contains("FENVATIA-ISSE")) {
                isIsseDevice = true;
            } else {
                isIsseDevice = false;
            }
            final String temp = data.getData();
            if (temp != null && temp.length() > 0) {
                final boolean isBinary = data.isBinary();
                /*
                 * typeCode 1013 称重中的实时数据
                 * typeCode 1014 测量结果
                 */
                int type = isBinary ? data.getTypeCode() : BleNameUtil.typeOf(temp);
                Logger.debug(TAG, "result data:" + temp + " type1014:" + type);
                switch (type) {
                    case 1013:
                        // Example: a first live frame from A stores A. A later live frame from B
                        // is dropped while the map is not empty, and a final result (1014) clears
                        // the map so any scale can lock in next.
                        if (seenDataKeys.size() > 0) {
                            if (!seenDataKeys.containsKey(data.getAddress())) {
                                return;
                            }
                        }else {
                          seenDataKeys.put(data.getAddress(),true);
                        }
                        // The weight is parsed inside the posted runnable, so a malformed payload
                        // fails there rather than in this callback.
                        ActivityHelper.getInstance().postRunnable(new Runnable() {
                            public void run() {
                                if (isBinary) {
                                    temp.substring(18, 30);
                                    // Four hex characters give hundredths of a unit. For example
                                    // "1A2B" is 6699, which becomes 66.99. Text frames read the
                                    // same kind of field from characters 16 to 19.
                                    float weight = Integer.parseInt(temp.substring(40, 44), 16) * 0.01f;
                                    presenter.showWeight(weight, data.getAddress());
                                } else {
                                    presenter.showWeight(Integer.parseInt(temp.substring(16, 20), 16) * 0.01f, "");
                                }
                            }
                        });

                        Logger.info(TAG, "result weightinfoReading:" + temp);
                        break;
                    case 1014:
                        // Ends the live session so that the next live frame may come from any
                        // address.
                        seenDataKeys.clear();
                        if (isBinary) {
                            handleWeightingData(data);
                        } else {
                            handleWeightingDataLegacy(data);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void handleWeightingData(BleResponseData data) {
        // Payloads shorter than 12 characters are ignored.
        if (data.getData().length() < 12) {
            return;
        } else {
            if (data.getData().equals(lastData)) {
                Logger.info(TAG, "weighting over same data return...");
                return;
            }
        }
        lastData = data.getData();
        Logger.info(TAG, "weighting over ,hand data...");

        // A null reading or a zero Bluetooth weight means there is nothing to show, so the method
        // returns before anything is sent to the scale.
        ScaleReading reading = WeightDataParser.parse(data.getData(), data.getName(), data.getAddress());

        if (reading == null || reading.getWeightBle() == 0) {
            return;
        }

        // State 0 marks a current measurement and sends command 6 back through a new BleConnector.
        // Any other state is treated as history and only logged.
        if (reading.getState() == 0) {
            Logger.info(TAG, "weighting over,send finish data....mWeightBle:" + reading.getWeightBle());
            new BleConnector(context).send(6, null, null);
        } else {
            Logger.info(TAG, "weighting over,send finish historydate ...............");
        }

        Date date = reading.getMeasureDate();
        long day = date != null ? date.getTime() : 0;

        // A current reading dated in the future is re-dated to now, and account data is refreshed.
        if (reading.getState() == 0 && day > System.currentTimeMillis()) {
            reading.setDate(new Date(System.currentTimeMillis()));
            AccountManager.getInstance().refreshData();
        }

        // A zero weight skips the calculation and asks the presenter to measure again by the
        // sender's address.
        if (reading.getWeight() != 0) {
            DensityUtil.reset();
            weightInfo = WeightFormulaCalculator.calculate(userBase, reading,
                    EnumFormulaFromType.FROM_VISITOR, true);
            // Readings of 150 or more are reported through EventTracker together with the raw
            // payload, but they are still processed normally.
            if (reading.getWeight() >= 150) {
                EventTracker.reportError("visitorfragment:" + data.getData() + " " + reading
                        + " bleName:" + data.getName()
                        + " bleAddress:" + data.getAddress(), reading.getWeight());
                Logger.info(TAG, "weighting over error report.....");
            }

            if (reading.getState() == 0) {

                if (weightInfo == null) {
                    return;
                }
                Logger.info(TAG, "weighting over,is new data,refresh....");
                // The runnable reads the weightInfo field when it runs, not when it is posted, so
                // a newer result can replace it first.
                ActivityHelper.getInstance().postRunnable(new Runnable() {
                    public void run() {
                        presenter.showResult(weightInfo, null);
                    }
                });

                userBase.setSyncBle(true);
                weightInfo.setWeight(reading.getWeight());
                weightChart = weightInfo.entityToWeightChart();
                // Only the user with this id gets the follow-up. If there is no fat value, the
                // user is an adult, and the device is not the special one, the choice dialog
                // opens; otherwise the list and the listener are updated.
                if (userBase.getUserId() == 88888888) {
                    if (weightInfo.getFat() <= 0 && userBase.getAge() >= 18 && !isIsseDevice) {
                        showNoticeDialog(true);
                    } else {
                        updateWeightView();
                        listener.onMeasured(weightInfo.entityToWeightChart(), true);
                    }
                }
            } else {
                // A history reading ends the presenter's measuring session.
                presenter.release();
            }
        } else {
            presenter.measureMac(data.getAddress());
        }
    }

    /**
     * Same flow as handleWeightingData, with three differences: it uses the legacy parser, it
     * keeps readings whose Bluetooth weight is zero, and it passes false to the calculator. It
     * also resets creation dates earlier than 2014 to now.
     */
    private void handleWeightingDataLegacy(BleResponseData data) {
        if (data.getData().length() < 12) {
            return;
        } else {
            if (data.getData().equals(lastData)) {
                Logger.info(TAG, "weighting over same data return...");
                return;
            }
        }
        lastData = data.getData();
        Logger.info(TAG, "weighting over ,hand data...");

        ScaleReading reading = WeightDataParser.parseLegacy(data.getData(), data.getName(), data.getAddress());

        if (reading == null) {
            return;
        }

        if (reading.getState() == 0) {
            Logger.info(TAG, "weighting over,send finish data....mWeightBle:" + reading.getWeightBle());
            new BleConnector(context).send(6, null, null);
        } else {
            Logger.info(TAG, "weighting over,send finish historydate ...............");
        }

        Date date = reading.getMeasureDate();
        long day = date != null ? date.getTime() : 0;

        if (reading.getState() == 0 && day > System.currentTimeMillis()) {
            reading.setDate(new Date(System.currentTimeMillis()));
            AccountManager.getInstance().refreshData();
        }

        if (reading.getWeight() != 0) {
            DensityUtil.reset();
            weightInfo = WeightFormulaCalculator.calculate(userBase, reading,
                    EnumFormulaFromType.FROM_VISITOR, false);
            if (reading.getWeight() >= 150) {
                EventTracker.reportError("visitorfragment:" + data.getData() + " " + reading
                        + " bleName:" + data.getName()
                        + " bleAddress:" + data.getAddress(), reading.getWeight());
                Logger.info(TAG, "weighting over error report.....");
            }
            if (weightInfo != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(weightInfo.getCreateTime());
                int year = cal.get(Calendar.YEAR);
                Logger.info(TAG, "taday.getTime()<cal.getTimeInMillis():" +
                        new Date(System.currentTimeMillis()).getTime()
                        + " " + cal.getTimeInMillis());
                // Creation dates before 2014 are replaced with the current time.
                if (year < 2014) {
                    weightInfo.setCreateTime(new Date());
                }
            }

            if (reading.getState() == 0) {

                if (weightInfo == null) {
                    return;
                }
                Logger.info(TAG, "weighting over,is new data,refresh....");
                ActivityHelper.getInstance().postRunnable(new Runnable() {
                    public void run() {
                        presenter.showResult(weightInfo, null);
                    }
                });

                userBase.setSyncBle(true);
                weightInfo.setWeight(reading.getWeight());
                weightChart = weightInfo.entityToWeightChart();
                if (userBase.getUserId() == 88888888) {
                    if (weightInfo.getFat() <= 0 && userBase.getAge() >= 18 && !isIsseDevice) {
                        showNoticeDialog(true);
                    } else {
                        updateWeightView();
                        listener.onMeasured(weightInfo.entityToWeightChart(), true);
                    }
                }
            } else {
                presenter.release();
            }
        } else {
            presenter.measureMac(data.getAddress());
        }
    }

    @Override
    public void refreshUserData() {
        userBase = UserManager.getInstance().getUserBase();
        Message msg = new Message();
        msg.what = MSG_LOAD_DATA;
        ActivityHelper.getInstance().sendDelayedMessage(msg, 500, this);
    }

    /**
     * Within 10 seconds of connectedTime, the counter and the time are both zeroed. Otherwise,
     * once the counter reaches 3 it is zeroed and the time restarts at now. Example: starting with
     * connectedTime 0, calls take the count 1, 2, 3; the fourth call resets it and then raises it
     * to 1.
     */
    private void countRetry() {
        if (System.currentTimeMillis() - connectedTime < 2 * 5 * 1000) {
            reconnectCount = 0;
            connectedTime = 0;
        } else {
            if (reconnectCount >= 3) {
                reconnectCount = 0;
                connectedTime = System.currentTimeMillis();
            }
        }
        reconnectCount++;
    }

    /**
     * Connects only while bleStartCount is 0, so repeated resumes issue one connect until
     * Bluetooth on or off resets the gate.
     */
    public Runnable bleStartTask = new Runnable() {
        @Override
        public void run() {
            if (bleStartCount == 0) {
                bleStartCount++;
                AccountManager.getInstance().connect(getActivity(), ConnType.BLESmartScale);
            }
        }
    };

    private void setupDialog() {
        choiceDialog = new BleChoiceDialog(getActivity());
        // Button 0 stops scanning and measures again against the MAC of the current weightInfo,
        // which must already be set when the dialog is shown.
        choiceDialog.setButton(0, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                choiceDialog.hideDialog();
                presenter.setScanning(false);
                presenter.measureMac(weightInfo.getMacNo());
            }
        });
        choiceDialog.setButton(1, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                choiceDialog.hideDialog();
            }
        });
    }

    private void showNoticeDialog(boolean autoShow) {
        // Does nothing while the dialog is already showing. autoShow true opens it even when the
        // fragment is hidden.
        if (!choiceDialog.isShowing()) {
            if (isVisible() || autoShow) {
                presenter.setScanning(true);
                choiceDialog.showDialog();
                showPending = false;
            } else {
                showPending = true;
            }
        }
    }

    private void updateWeightView() {
        // The last argument is true when the user is under 18 or the chart has no fat value, and
        // false when an adult has a fat value.
        if ((adapter == null) || weightChart == null) {
            return;
        }
        if (userBase.getAge() >= 18 && (weightChart == null || weightChart.getFat() != 0)) {
            adapter.setData(weightInfo, weightChart, false);
        } else {
            adapter.setData(weightInfo, weightChart, true);
        }
    }

    /*
     * 通知更新游客主页数据
     */
    private void loadLastWeight() {
        Logger.info(TAG, "getLastWeightData currentUserBase:" + userBase.toString());
        // Replaces weightChart with the stored chart. A null chart fills the list with empty data
        // in the child layout.
        habitTaskManager.queryLastWeight(userBase, new HabitTaskManager.Callback<WeightChart>() {
            @Override
            public void onLoaded(WeightChart data, boolean isSamePage) {
                weightChart = data;
                if (weightChart != null) {
                    WeightInfo currentWeightchartInfo = weightChart.toWeightInfo();
                    Logger.info(TAG, "show currentWeightchartInfo data:" + weightChart.toString());
                    // An adult with resistance above 0 gets the full layout; anyone else gets the
                    // reduced one.
                    if (userBase.getAge() >= 18 && currentWeightchartInfo.getResistance() > 0) {
                        adapter.setData(currentWeightchartInfo, currentWeightchartInfo.entityToWeightChart(), false);
                    } else {
                        adapter.setData(currentWeightchartInfo, currentWeightchartInfo.entityToWeightChart(), true);
                    }
                } else {
                    Logger.info(TAG, "show child data.....");
                    adapter.setData(null, null, true);
                }
            }
        });
    }

    @Override
    public void preMessage(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        // Only MSG_LOAD_DATA is handled; any other message code is ignored.
        if (msg.what == MSG_LOAD_DATA) {
            loadLastWeight();
        }
    }

    /**
     * Wraps a callback so the back button hides while the weight is shown and reappears on a
     * result or a dismiss. The address is forwarded as "" and the image view as null.
     */
    private WeightResultCallback createCallback(final WeightResultCallback callback) {
        return new WeightResultCallback() {
            @Override
            public void onWeightUpdate(float weight, String addr) {
                hideBackButton();
                if (callback != null) {
                    callback.onWeightUpdate(weight, "");
                }
            }

            @Override
            public void onResultUpdate(WeightInfo info, ImageNumView imageNum) {
                showBackButton();
                if (callback != null) {
                    callback.onResultUpdate(info, null);
                }
            }

            @Override
            public void onDismiss() {
                showBackButton();
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onStateChanged(boolean scalable) {
                if (callback != null) {
                    callback.onStateChanged(scalable);
                }
            }
        };
    }

    private void showBackButton() {
        // Starts only when the button is GONE and no fade is running. Visibility is set at the
        // start of the animation so the fade-in can be seen.
        if (!backButtonVisibility.isAnimating() && backButtonVisibility.getVisibility() == View.GONE) {
            AnimationUtils.animateAlpha(backButtonVisibility, 0, 1, 500, null, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    backButtonVisibility.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideBackButton() {
        // Starts only when the button is visible and no fade is running. The button is set to GONE
        // only after the fade-out ends.
        if (!backButtonVisibility.isAnimating() && backButtonVisibility.getVisibility() == View.VISIBLE) {
            AnimationUtils.animateAlpha(backButtonVisibility, 1, 0, 500, null, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    backButtonVisibility.setVisibility(View.GONE);
                }
            });
        }
    }
}
