/*
 * Drives the screen that binds a weighing scale to the current user: it takes scale packets from
 * WeightEventManager in onResult, shows live and final weights through a MeasurePresenter, and
 * sends the bind request when the bind button is tapped. Every state change goes as a Message
 * through ActivityStack to handleMessage, which plays the animation for the current state; a
 * StateSyncListener on that animation then commits pendingState and calls initData to set texts
 * and visibility. A one-second timeout returns the screen to its start if live readings stop. A
 * final reading is saved and the user's base weight updated before binding is possible, and a
 * successful bind finishes the activity.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.blesdk.bluetooh.BleCommandSender;
import com.fenvatia.blesdk.bluetooh.BleUserSync;
import com.fenvatia.blesdk.core.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.scales.CurrentScaleManager;
import com.fenvatia.scale.device.SyncStateHelper;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.scale.common.WeightDataParser;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.ScaleCalcHelper;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.scale.common.ViewAnimationUtils;
import com.fenvatia.scale.common.BleCodeParser;
import com.fenvatia.scale.common.WeightInfoFactory;
import logging.Logger;
import logging.DebugLogger;
import com.fenvatia.scale.common.event.model.BindStatusEvent;
import com.fenvatia.scale.common.event.model.BindFinishEvent;
import com.fenvatia.scale.common.event.model.BindSuccessEvent;
import com.fenvatia.scale.common.event.model.WeightChartEvent;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.logic.ble.WeightEventManager;
import com.fenvatia.scale.logic.bean.ScalesBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightBleData;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.record.ScaleStatusRecorder;
import com.fenvatia.scale.logic.weight.WeightDataSaver;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.service.UserSaveService;
import com.fenvatia.scale.service.ServiceCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.scale.ui.activity.main.measure.MeasurePresenter;
import com.fenvatia.scale.ui.activity.main.measure.WeightChartView;
import com.fenvatia.scale.ui.view.BindCustomWeightInfoLayoutV2;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.view.main.BindWeightProcessingView;
import com.fenvatia.scale.ui.view.main.imagenumview.AnimationCallback;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * 绑定体重秤的fragment：按状态展示界面，接收秤的称重数据并展示结果，点击按钮后把秤绑定到当前用户
 */
public class BindWeightFragment extends AbstractBindDeviceFragment implements View.OnClickListener, ActivityStack.MessageReceiver {
    /**
     * Used as the log tag and as the key passed to MeasurePresenter.attach.
     */
    private final String logTag = "BindWeightFragment";

    /**
     * STATE_UNBOUND表示还没开始称重，STATE_SEARCHING表示正在称重，STATE_ONLY表示只有体重数据，STATE_SUCCESS表示有体脂数据
     */
    private final int STATE_UNBOUND = 0;
    /**
     * Each state is one above the last, so the values run 0 to 3; initData, updateViewsForState
     * and animateStateIn all switch on these values.
     */
    private final int STATE_SEARCHING = STATE_UNBOUND + 1;
    private final int STATE_ONLY = STATE_SEARCHING + 1;
    private final int STATE_SUCCESS = STATE_ONLY + 1;

    /**
     * 切换状态的消息
     * <p>
     * MSG_RESET：回到初始状态
     * MSG_SUCCESS：进入有体脂数据的状态
     * MSG_ONLY：进入只有体重数据的状态
     */
    private final int MSG_RESET = 16;
    /**
     * Read only in handleMessage, where each code maps to one target state written into
     * pendingState.
     */
    private final int MSG_SUCCESS = 17;
    private final int MSG_ONLY = 18;

    /**
     * Posted one second after each live reading and removed by the next reading, by a saved final
     * result and in onDestroy, so it runs only when live readings stop for a full second; it then
     * asks for the unbound state through the same message path as the weigh-again text.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = MSG_RESET;
            ActivityStack.getInstance().sendMessage(message, BindWeightFragment.this);
        }
    };

    private TextView mTitleTextView;//主标题
    private TextView mContentTextView;//大标题
    private HotgroupCardColorBlockLayout mBindButtonLayout;//底部button
    private TextView mButtonTextView;//底部button上的文字
    private TextView mWeightAgainTextView;//重新称重文字 button
    private ImageDraweeView mCenterImageView;//中间的图片
    private BindCustomWeightInfoLayoutV2 weightInfoLayout;//最下方的数字内容Layout
    private BindWeightProcessingView processingView;//称重中的动画视图
    private RotationLoadingView loadingView;//网络请求中的显示

    private MeasurePresenter measurePresenter; //管理最下方的体重显示屏的Presenter
    /**
     * Same object as weightInfoLayout, assigned in initView, used through its chart type to
     * receive chart data.
     */
    private WeightChartView weightChartView;

    private ScalesBean scalesBean;//当前秤的信息
    private UserBase userBase;//当前用户信息

    /**
     * Set only from a status-0 final result with nonzero weight that passed the match check; the
     * bind button does nothing while it is null.
     */
    private WeightBleData weightBleData;//接收到蓝牙传输的体重的包
    /**
     * Replaced by the device of every successful response; its name is sent with the bind request,
     * and a null device stops the request.
     */
    private BleDevice bleDevice;

    /**
     * Record id of the latest parsed final result and the first parameter of the bind request;
     * while it is null the request is not sent.
     */
    private String weightRecordId;
    /**
     * Built from each nonzero final reading; refreshData, the save methods and the result
     * animation all read this same object.
     */
    private WeightInfo weightInfo;
    /**
     * Set in onCreateView after registration with WeightEventManager; onResult ignores packets
     * while it is null.
     */
    private Context context;
    private int state = STATE_UNBOUND;//当前状态
    /**
     * Written only by handleMessage and by the first live reading in onResult; state takes this
     * value over only when the marked animation ends.
     */
    private int pendingState = STATE_UNBOUND;// 需要进入的将要状态state，在进行状态的动画之前，要指定这个值
    /**
     * Slide distance handed to the place and animate helpers, 40 dp converted to pixels in
     * initView.
     */
    private int marginPx;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_weight_device, null);
        // The current scale is read once here; the success text in initData and the no-fat branch
        // of the result both read its names.
        scalesBean = CurrentScaleManager.getCurrentScale();

        initView();


        // Registration routes scale packets to onResult; onDestroy undoes it.
        WeightEventManager.getInstance().register(this);

        context = getContext();
        userBase = UserManager.getInstance().getCurrentUser();
        // Announces that binding has started; onDestroy posts the matching event with false.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BindStatusEvent(true));

        return rootView;
    }

    public void initView() {
        // Always starts unbound, so initData below shows the first-step title, description and
        // center picture.
        state = STATE_UNBOUND;
        mTitleTextView = (TextView) rootView.findViewById(R.id.bind_weight_title);
        mContentTextView = (TextView) rootView.findViewById(R.id.bind_weight_content);
        mBindButtonLayout = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.bind_weight_button);
        mButtonTextView = (TextView) rootView.findViewById(R.id.bind_button_text);
        mWeightAgainTextView = (TextView) rootView.findViewById(R.id.weight_again_tv);
        mCenterImageView = (ImageDraweeView) rootView.findViewById(R.id.bind_weight_image_center);

        weightInfoLayout = (BindCustomWeightInfoLayoutV2) rootView.findViewById(R.id.bind_main_score);
        processingView = (BindWeightProcessingView) rootView.findViewById(R.id.bind_weight_processing_view);
        weightChartView = weightInfoLayout;
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.bind_weight_loadingview);

        marginPx = DensityUtils.dipToPx(40);


        mBindButtonLayout.setOnClickListener(this);
        mWeightAgainTextView.setOnClickListener(this);

        // init must run before initData, since initData's searching branch calls the presenter.
        init();

        initData();

        Logger.info(logTag, "eee:init view。。。。。");
    }

    /**
     * 底部体重显示的presenter
     */
    public void init() {
        // The presenter draws into weightInfoLayout and is attached under the fragment's log tag.
        measurePresenter = new MeasurePresenter(weightInfoLayout.getContext(), weightInfoLayout);
        measurePresenter.attach(logTag);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 按当前状态直接放置各元素，不带动画
     */
    private void updateViewsForState() {
        ViewAnimationUtils.placeOut(mTitleTextView, null, marginPx);
        // Puts each view at its end position for the current state without animation; no
        // StateSyncListener is used, so state is not changed here.
        switch (state) {
            case STATE_UNBOUND:
                ViewAnimationUtils.placeOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.placeOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.placeIn(mCenterImageView, null, marginPx);
                break;
            case STATE_SEARCHING:
                processingView.showProcessing();
                weightInfoLayout.showWeighing();
                ViewAnimationUtils.placeOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.placeOut(mContentTextView, null, marginPx);
                break;
            case STATE_ONLY:
                ViewAnimationUtils.placeOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.placeOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.placeIn(mBindButtonLayout, null, marginPx);
                ViewAnimationUtils.placeIn(mWeightAgainTextView, null, marginPx);
                break;
            case STATE_SUCCESS:
                ViewAnimationUtils.placeOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.placeOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.placeIn(mBindButtonLayout, null, marginPx);
                break;
            default:
                break;
        }
    }

    /**
     * 动画形式展示每个子elements
     */
    private void animateStateIn() {
        // The loading spinner is hidden before any state animation, so a spinner left from the
        // bind request does not stay over the new state.
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
        // Switches on the state being left, not on pendingState; in every case exactly one
        // animation carries a StateSyncListener, and when it ends the listener moves state to
        // pendingState. Example: the first live reading while unbound sets pendingState to
        // searching, the center image slides in, then state becomes 1 and initData shows the
        // weighing texts.
        switch (state) {
            case STATE_UNBOUND:
                ViewAnimationUtils.animateOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.animateOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.animateIn(mCenterImageView, new StateSyncListener(), marginPx);
                break;
            case STATE_SEARCHING:
                ViewAnimationUtils.animateOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.animateOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.animateOut(mContentTextView, new StateSyncListener(), marginPx);
                break;
            case STATE_ONLY:
                ViewAnimationUtils.animateOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.animateOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.animateIn(mBindButtonLayout, null, marginPx);
                ViewAnimationUtils.animateIn(mWeightAgainTextView, new StateSyncListener(), marginPx);
                break;
            case STATE_SUCCESS:
                ViewAnimationUtils.animateOut(mTitleTextView, null, marginPx);
                ViewAnimationUtils.animateOut(mContentTextView, null, marginPx);
                ViewAnimationUtils.animateIn(mBindButtonLayout, new StateSyncListener(), marginPx);
                break;
            default:
                break;
        }
    }


    /**
     * 接收 信息的handler，做状态切换的动画
     */
    @Override
    public void handleMessage(Message message) {
        // Each message only sets the target and starts an animation; state itself changes later in
        // StateSyncListener. A second message before the first animation ends overwrites
        // pendingState, so the last target wins.
        switch (message.what) {
            case MSG_RESET:
                pendingState = STATE_UNBOUND;
                animateStateIn();
                break;
            case MSG_SUCCESS:
                pendingState = STATE_SUCCESS;
                animateStateIn();
                break;
            case MSG_ONLY:
                pendingState = STATE_ONLY;
                animateStateIn();
                break;
            default:
                break;
        }
    }

    @Override
    public int getTagint() {
        // Fixed value 106 returned through the MessageReceiver interface.
        return 106;
    }

    @Override
    public void preMessage(Message message) {

    }

    /**
     * 按当前状态设置各视图的可见性和文字，不带动画
     */
    public void initData() {
        // The weigh-again text is hidden first, so it is visible only in the weight-only state.
        mWeightAgainTextView.setVisibility(View.GONE);
        switch (state) {
            case STATE_UNBOUND:
                weightInfoLayout.setVisibility(View.GONE);
                mContentTextView.setVisibility(View.VISIBLE);
                mCenterImageView.setVisibility(View.VISIBLE);
                mTitleTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_title));
                mContentTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_desc));
                break;
            case STATE_SEARCHING:
                // Searching shows the presenter's waiting display and swaps the center picture for
                // the weight layout.
                measurePresenter.showWaiting();
                weightInfoLayout.setVisibility(View.VISIBLE);
                mCenterImageView.setVisibility(View.GONE);
                mTitleTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_going_title));
                mContentTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_going_desc));

                break;
            case STATE_ONLY:
                mWeightAgainTextView.setVisibility(View.VISIBLE);
                mBindButtonLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_only_title));
                mContentTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_only_desc));
                break;
            case STATE_SUCCESS:
                mCenterImageView.setVisibility(View.GONE);
                weightInfoLayout.setVisibility(View.VISIBLE);
                mBindButtonLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_succ_title));
                // The success description formats in the scale name, so scalesBean must be set
                // before this state is reached.
                mContentTextView.setText(MainApplication.mContext.getString(R.string.bind_weight_succ_desc, scalesBean.getName()));

                break;
            default:
                break;
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Weigh-again acts only in the weight-only state and sends the same reset message as the
        // timeout.
        if (view.getId() == mWeightAgainTextView.getId()) {
            if (state == STATE_ONLY) {
                Message message = new Message();
                message.what = MSG_RESET;
                ActivityStack.getInstance().sendMessage(message, this);
            }
        } else if (view.getId() == mBindButtonLayout.getId()) {
            // Binding is allowed only from the two result states and only after a saved final
            // reading.
            if (state == STATE_ONLY || state == STATE_SUCCESS) {
                if (weightBleData == null) {
                    return;
                }

                // Built before the checks below; the request is sent only after they confirm that
                // the record id and device are not null.
                String[] params = new String[]
                        {
                                "" + weightRecordId, bleDevice == null ? null : bleDevice.getName()
                        };
                loadingView.setVisibility(View.VISIBLE);
                int networkType = NetworkUtil.getNetworkType(MainApplication.mContext);
                // For network type 0 or 5 from NetworkUtil the request is not sent; the spinner is
                // hidden again and the failure toast shows.
                if (networkType == 0 || networkType == 5) {
                    loadingView.setVisibility(View.GONE);
                    Toast toast = Toast.makeText(MainApplication.mContext, R.string.bind_weight_button_fail,
                            Toast.LENGTH_LONG);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                    return;
                }

                // A missing or finishing activity, or a missing record id or device, drops the tap
                // silently after hiding the spinner.
                if (getActivity() == null || getActivity().isFinishing() ||
                        weightRecordId == null || bleDevice == null) {
                    loadingView.setVisibility(View.GONE);
                    return;
                }

                // Request key 307 is the one onDestroy clears; params carry the record id then the
                // device name, and CacheType.forcenetwork is passed.
                AppOkHttpManager.getInstance().send(307, new HttpCallback() {
                    @Override
                    protected void onResponse(Object o, HttpResponse response) {
                        loadingView.setVisibility(View.GONE);
                        // Success needs both a Succeed code and a result of 0; otherwise the
                        // server message is shown if present, else the generic failure text.
                        if (response.getCode() == ResponseCode.Succeed && response.getResult() == 0) {
                            Toast toast = Toast.makeText(MainApplication.mContext, R.string.bindactivity_qqhealth_bind_success,
                                    Toast.LENGTH_LONG);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast((Toast) toast);
                            }
                            // Listeners are told to refresh home and to sync; SyncStateHelper gets
                            // type 1 and state false here, and the state becomes true only when
                            // the user save below reports success.
                            BindSuccessEvent event = new BindSuccessEvent();
                            event.setRefreshHome(true);
                            event.setNeedSync(true);
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                            SyncStateHelper.setSyncType(1);
                            SyncStateHelper.setSyncState(false);

                            UserBase user_base = UserManager.getInstance().getCurrentUser();
                            // The current user is flagged with exitDevice 1 and saved through
                            // UserSaveService.
                            user_base.setExitDevice((short) 1);
                            UserSaveService userSaveService = new UserSaveService(getContext());
                            userSaveService.saveUser(user_base, new ServiceCallback<HttpResponse>() {
                                @Override
                                public void onSuccess(Object o) {
                                    super.onSuccess(o);
                                    SyncStateHelper.setSyncState(true);
                                }
                            });

                            // The activity is finished and BindFinishEvent posted only while the
                            // activity is still alive, so a late response after closing skips this
                            // step.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().finish();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new BindFinishEvent());
                            }

                        } else if (StringUtils.isNotEmpty(response.getMessage())) {
                            Toast toast = Toast.makeText(MainApplication.mContext, response.getMessage(),
                                    Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast((Toast) toast);
                            }
                        } else {
                            Toast toast = Toast.makeText(MainApplication.mContext, R.string.bind_weight_button_fail,
                                    Toast.LENGTH_LONG);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast((Toast) toast);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(IOException e) {
                        // A transport failure hides the spinner and shows the generic failure
                        // toast before the base handling runs.
                        loadingView.setVisibility(View.GONE);
                        Toast toast = Toast.makeText(MainApplication.mContext, R.string.bind_weight_button_fail,
                                Toast.LENGTH_LONG);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast((Toast) toast);
                        }
                        super.onFailure(e);
                    }
                }, 802, params, CacheType.forcenetwork);

            }
        }
    }


    /**
     * 体重秤蓝牙链接返回数据回调
     */
    @Override
    public void onResult(BleResponse value) {
        //判断是否处于链接状态
        if (context != null && value != null &&
                value.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            // The device is kept from every successful response, even when the packet is then
            // ignored because of the state.
            bleDevice = value.getDevice();
            // Packets count only while unbound or searching, so later readings do not replace a
            // shown result.
            if (bleDevice != null && userBase != null && measurePresenter != null
                    && (state == STATE_UNBOUND || state == STATE_SEARCHING)) {
                String responseValue = bleDevice.getData();
                if (responseValue != null && responseValue.length() > 0) {
                    // 解析返回的数据
                    int iorder = BleCodeParser.parseCode(responseValue);
                    switch (iorder) {
                        case 1013:// 称重中的实时体重
                            // The first live reading only starts the move to searching; its value
                            // is not shown, and break leaves the case.
                            if (state == STATE_UNBOUND) {
                                pendingState = STATE_SEARCHING;
                                animateStateIn();
                                break;
                            }
                            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
                            // Characters 16 to 19 are read as four hex digits in hundredths:
                            // "1B58" is 7000, shown as 70.00. The packet must be at least 20
                            // characters long, or substring throws.
                            final float weightValue = Integer.parseInt(responseValue.substring(16,
                                    20), 16) * 0.01f;
                            Logger.info("BindWeightFragment", "tttt: bindweight result weightinfoReading:" + responseValue + " " + weightValue);
                            // The presenter is updated later through ActivityStack.post, not
                            // inside this callback.
                            ActivityStack.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    measurePresenter.updateWeight(weightValue);
                                }
                            });
                            // Re-arms the one-second timeout after each live reading.
                            ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 1000);

                            break;

                        case 1014:// 称重结果
                            WeightBleData wei = WeightDataParser.parse(responseValue, bleDevice.getName(), bleDevice.getAddress());
                            // An unparsable result packet is dropped with no state change.
                            if (wei == null) {
                                return;
                            }
                            weightRecordId = wei.getRecordId();

                            // A status-0 result sends command 6 back through BleCommandSender;
                            // other statuses are only logged.
                            if (wei.getStatus() == 0) {
                                Logger.info("BindWeightFragment", "tttt:weighting over,send finish data....mWeightBle:" + wei.getPayload());
                                BleCommandSender bleCommandSender = new BleCommandSender(context);
                                bleCommandSender.sendCommand(6, null, null);
                            } else {
                                Logger.info("BindWeightFragment", "tttt:weighting over,send finish historydate ...............");
                            }

                            Logger.info("BindWeightFragment", "tttt: bindweight weighting over,weightdata:" + wei.toString());

                            // 防止秤返回的时间晚于当前时间
                            Date bleTime = wei.getMeasureTime();
                            long bleTimeInMills = 0;
                            if (bleTime != null) {
                                bleTimeInMills = bleTime.getTime();
                            }
                            // A status-0 reading dated after the current time is stamped with the
                            // current time, and WeightEventManager.flushWeight is called.
                            if (wei.getStatus() == 0 && bleTimeInMills > System.currentTimeMillis()) {
                                wei.setMeasureTime(new Date(System.currentTimeMillis()));
                                WeightEventManager.getInstance().flushWeight();
                            }

                            // A zero weight keeps the presenter waiting, through the else at the
                            // end of this block.
                            if (wei.getWeight() != 0) {
                                // ScaleCalcHelper is reset before the WeightInfo is built for the
                                // current user with the FROM_MAIN formula type.
                                ScaleCalcHelper.reset();
                                weightInfo = WeightInfoFactory.create(userBase, wei, EnumFormulaFromType.FROM_MAIN);
                                // A match error drops the reading with no saving or state change,
                                // and any pending timeout stays armed.
                                if (weightInfo.ismatchError()) {
                                    break;
                                }

                                // Weights of 150 and above are logged to AnalyticsTracker with the
                                // raw packet and the device name and address.
                                if (wei.getWeight() >= 150) {
                                    AnalyticsTracker.logWeightEvent("bindWeight:" + responseValue + " " + wei + " "
                                            + "bleName:" + bleDevice.getName() + " bleAddress:" + bleDevice.getAddress(), wei.getWeight());
                                }

                                Calendar taday = Calendar.getInstance();
                                taday.setTime(weightInfo.getCreateTime());
                                int year = taday.get(Calendar.YEAR);

                                Logger.info("BindWeightFragment", "ttt taday.getTime()<cal.getTimeInMillis():"
                                        + new Date(System.currentTimeMillis()).getTime() + " " + taday.getTimeInMillis());
                                // Creation years before 2014 are replaced by the current time; a
                                // reading dated 2000 is stamped now.
                                if (year < 2014) {
                                    weightInfo.setCreateTime(new Date());
                                }

                                // Only status-0 readings are stored and shown; any other status
                                // stops the presenter.
                                if (wei.getStatus() == 0) {

                                    if (weightInfo == null) return;

                                    // Storing the packet here is what lets the bind button send
                                    // the request.
                                    weightBleData = wei;

                                    // 有体脂数据时才显示图表
                                    if (weightInfo.getFat() > 0 && state == STATE_SEARCHING) {
                                        weightChartView.setChartData(weightInfo.entityToWeightChart(), false);
                                        Logger.info("BindWeightFragment", "ttt entityToWeightChart:" + weightInfo.toString());
                                    }
                                    // Saving happens before the result animation, so the record
                                    // exists even if the user never binds.
                                    refreshData(weightBleData);
                                    // The timeout is cancelled so the screen does not reset during
                                    // the result animation.
                                    ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);

                                    ActivityStack.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // showResult animates the result first; the next state
                                            // is chosen only when that animation ends.
                                            measurePresenter.showResult(weightInfo, new AnimationCallback() {
                                                @Override
                                                public void onAnimationEnd() {
                                                    Message message = new Message();
                                                    // Fat above 0 leads to the success state. Without
                                                    // fat, a scale whose device name contains
                                                    // FENVATIA-ISSE still counts as success, and any other
                                                    // scale goes to the weight-only state.
                                                    if (weightInfo.getFat() > 0) {
                                                        weightInfoLayout.showBindSuccess();
                                                        message.what = MSG_SUCCESS;
                                                        ActivityStack.getInstance().sendMessage(message, BindWeightFragment.this);
                                                    } else {
                                                        if (scalesBean.getDeviceName().contains("FENVATIA-ISSE")) {
                                                            weightInfoLayout.showBindSuccess();
                                                            message.what = MSG_SUCCESS;
                                                        } else {
                                                            weightInfoLayout.showWeightOnly();
                                                            message.what = MSG_ONLY;
                                                        }
                                                        ActivityStack.getInstance().sendMessage(message, BindWeightFragment.this);
                                                    }
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    // A nonzero status stops the presenter and leaves the screen
                                    // in its current state.
                                    measurePresenter.stop();
                                }

                            } else {
                                measurePresenter.showWaiting();
                            }
                            break;

                        default:
                            break;
                    }
                }

            }
        }

    }

    private void refreshData(WeightBleData weightBleData) {
        // Returns without saving if either the packet or the user is missing; otherwise the user
        // is marked as synced to the scale and the packet weight copied into weightInfo before
        // saving.
        if (weightBleData == null || userBase == null) {
            return;
        }
        Logger.info(logTag, "refreshData .....");
        userBase.setSyncBle(true);

        weightInfo.setWeight(weightBleData.getWeight());
        saveWeightAndUpdateUser();
    }


    /**
     * 保存体重记录并保存用户数据
     */
    public void saveWeightAndUpdateUser() {
        UserSaveService userSaveService = new UserSaveService(MainApplication.mContext);
        float diffBasisWeight = weightInfo.getWeight() - userBase.getBasisWeight();
        boolean updateUserBase = false;
        // The base weight is replaced when unset or off by more than 2: base 60 with a reading of
        // 62.5 gives 2.5 and is replaced; 61.5 gives 1.5 and is kept. Replacing also sets first
        // weight and fat and clears the sync flag set in refreshData.
        if (diffBasisWeight < -2.0F || diffBasisWeight > 2.0F) {
            updateUserBase = true;
        }
        try {
            if (userBase.getBasisWeight() == 0 || updateUserBase) {
                userBase.setSyncBle(false);
                userBase.setBasisWeight(weightInfo.getWeight());
                userBase.setFirstWeight(weightInfo.getWeight());
                userBase.setFirstFat(weightInfo.getFat());
            }

            // When the user update completes, the user's BLE data is sent to the scale through
            // BleUserSync.
            userSaveService.updateUser(userBase, new ServiceCallback<String>() {
                @Override
                public void onComplete() {
                    BleUserSync.sync(getActivity(), null, userBase.getBleUserbase());
                    DebugLogger.Companion.debug(logTag, "user saveWeightAndUpdateUser ,sync userunit by ble");
                }
            });

            // Only positive weights are persisted.
            if (weightInfo.getWeight() > 0) {
                persistWeight();

            }
        } catch (Exception e) {
            // Any exception while updating or saving is only logged.
            Logger.error("e " + e.toString());
        }

    }

    /**
     * 持久化
     */
    private void persistWeight() {
        try {
            WeightDataSaver weightDataSaver = new WeightDataSaver(MainApplication.mContext);
            if (scalesBean != null && scalesBean.isHaveWifi()) {
                weightDataSaver.save(weightInfo, true);
            } else {
                weightDataSaver.save(weightInfo, true);
            }
            // After the save, a WeightChartEvent with refresh on is posted and ScaleStatusRecorder
            // records the weight.
            WeightChartEvent chartEvent = new WeightChartEvent(weightInfo.entityToWeightChart());
            chartEvent.setNeedRefresh(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(chartEvent);

            ScaleStatusRecorder.getInstance(context).recordWeight(weightInfo.getWeight());

        } catch (SQLException e) {
            // An SQLException from the save is printed, and the event and record above are
            // skipped.
            e.printStackTrace();
        }
    }


    /**
     * 销毁时停止measurePresenter并取消绑定请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's display before the remaining cleanup.
        measurePresenter.stop();
        // The timeout is removed so no reset message reaches a destroyed fragment.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
        // Clears request key 307 in AppOkHttpManager, the one the bind button uses.
        AppOkHttpManager.getInstance().clear(307);
        // Unregistering stops further packets reaching onResult.
        WeightEventManager.getInstance().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BindStatusEvent(false));
    }

    /**
     * Commits pendingState only when it differs from state and the activity is alive, then calls
     * initData to show that state's texts and views; while the activity is finishing, state stays
     * unchanged.
     */
    private class StateSyncListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (state != pendingState) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    state = pendingState;
                    initData();
                }
            }
        }
    }
}
