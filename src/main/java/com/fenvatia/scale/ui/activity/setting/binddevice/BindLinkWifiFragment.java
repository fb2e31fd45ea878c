/*
 * Shows an animated waiting screen while a scale joins a WiFi network over BLE, then routes the
 * user on once the result is known. onCreateView reads the WiFi info from the arguments, registers
 * this fragment as a BLE listener and posts a timeout task on the shared ActivityStack handler.
 * onResult parses incoming order responses: one order type restarts the timeout, and another
 * carries a connection state that becomes a message sent back through ActivityStack. handleMessage
 * reacts to success, password-error and fail codes by animating out, then moving to another
 * fragment, finishing the activity or showing a dialog. onDestroy undoes the listener registration
 * and the pending timeout.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.blesdk.bluetooh.BleOrderParser;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.blesdk.core.BleResponseData;
import com.fenvatia.blesdk.wifi.WifiBasicInfo;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.WifiConnectState;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.common.AnimationUtil;
import app.date.DensityUtils;
import logging.Logger;
import com.fenvatia.scale.logic.wifi.BleWifiManager;
import com.fenvatia.scale.logic.account.AccountManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.ActivityHelper.BindStepListener;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

public class BindLinkWifiFragment extends AbstractBindDeviceFragment implements BindStepListener {

    /**
     * Callers must store a serializable WifiBasicInfo under this key in the fragment arguments,
     * since onCreateView casts whatever it finds there.
     */
    public static final String WIFI_BASIC_INFO_KEY = "link_wifi_basicinfo";

    private TextView titleView;
    private TextView contentView;
    private View centerLinkView;
    private ImageView circleView;
    private ImageView deviceImageView;
    private ButtonInterface buttonInterface2;
    /**
     * Slide distance in pixels for every enter and exit animation; 40dp converted with
     * DensityUtils in initView.
     */
    private int translateDistance;

    private final String logTag2 = "BindLinkWifiFragment";

    private WifiBasicInfo wifiBasicInfo;
    private YmDevicesBean devicesBean;

    private ConfirmDialog yesNoDialog;

    /**
     * Values for msg.what; handleMessage switches only on the success, password-error and fail
     * codes.
     */
    private final int connectingMsg = 0x10;
    private final int connectTimeoutMsg = 0x11;
    private final int connectSuccessMsg = 0x12;
    private final int passwordErrorMsg = 0x13;
    private final int connectFailMsg = 0x14;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_link_wifi, null);
        devicesBean = DeviceManager.getCurrentDevice();

        // getArguments() must be set before the view is created or this line throws; the stored
        // value itself may be null, which initData checks.
        wifiBasicInfo = (WifiBasicInfo) getArguments().getSerializable(WIFI_BASIC_INFO_KEY);

        BleWifiManager.getInstance().clearOldData();
        initView();
        // From here on onResult receives BLE responses; onDestroy removes this listener again.
        AccountManager.getInstance().addBleListener(this);
        // Connection timeout, longer for the Mini2 WiFi scale
        if (devicesBean.isMini2Wifi()) {
            // The timeout runs on the shared handler rather than on a view, so it outlives the
            // view unless onDestroy removes it; 60000 ms is 60 seconds against 30 seconds for
            // other devices.
            ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 60000);
        } else {
            ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 30000);
        }

        Logger.debug(logTag2, "tttt:from:" + from);
        initData();
        return rootView;
    }

    public void initView() {
        titleView = (TextView) rootView.findViewById(R.id.bind_wifi_title);
        contentView = (TextView) rootView.findViewById(R.id.bind_wifi_content);
        centerLinkView = rootView.findViewById(R.id.bind_wifi_center_link);
        circleView = (ImageView) rootView.findViewById(R.id.bind_wifi_circle);
        deviceImageView = (ImageView) rootView.findViewById(R.id.bind_wifi_device_image);

        // animateIn reads this value, so it must be computed before the call below.
        translateDistance = DensityUtils.dpToPx(40.0F);

        animateIn();
        // Spin the circle endlessly while connecting
        circleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the animation starts only once; the pivot uses
                // the laid-out size, so for a 48px-wide circle it rotates around x = 24px.
                circleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                        circleView.getWidth() / 2f, circleView.getHeight() / 2f);
                rotateAnimation.setRepeatMode(RotateAnimation.INFINITE);
                rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(800);
                circleView.startAnimation(rotateAnimation);
            }
        });
    }

    public void initData() {
        // Without a WiFi name the title keeps the text from the layout.
        if (wifiBasicInfo != null && wifiBasicInfo.getWifiName() != null) {
            titleView.setText(MainApplication.mContext.getString(R.string.bind_link_wifi_title, wifiBasicInfo.getWifiName()));
        }
        contentView.setText(getString(R.string.bind_link_wifi_content, devicesBean.getName()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void animateIn() {
        AnimationUtil.enterTop(titleView, null, translateDistance);
        AnimationUtil.enterTop(contentView, null, translateDistance);
        circleView.setVisibility(View.VISIBLE);
        AnimationUtil.enterBottom(centerLinkView, null, translateDistance);
        AnimationUtil.enterBottom(deviceImageView, null, translateDistance);
    }


    /**
     * The connected flag picks the target: step 11 with tag 110 on success, otherwise step 10 with
     * this fragment's tag 104; navigation waits for the device image's exit animation and is
     * skipped if no button interface was set.
     */
    private void animateOut(final boolean connected) {
        AnimationUtil.exitTop(titleView, null, translateDistance);
        AnimationUtil.exitTop(contentView, null, translateDistance);
        AnimationUtil.exitTop(centerLinkView, null, translateDistance);
        circleView.setVisibility(View.INVISIBLE);
        AnimationUtil.exitBottom(deviceImageView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (buttonInterface2 != null) {
                    if (connected) {
                        buttonInterface2.goNextFragment(11, 110, null);
                    } else {
                        buttonInterface2.goNextFragment(10, getTagint(), null);
                    }
                }
            }
        }, translateDistance);
    }


    /**
     * Fades the views out after the WiFi was bound, then closes the screen.
     */
    private void animateOutAndFinish() {
        AnimationUtil.exitTop(titleView, null, translateDistance);
        AnimationUtil.exitTop(contentView, null, translateDistance);
        AnimationUtil.exitTop(centerLinkView, null, translateDistance);
        // Unlike animateOut, the circle stays visible; the activity finishes 500 ms after the exit
        // ends, and only if the fragment is still attached by then.
        AnimationUtil.exitBottom(deviceImageView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The toast appears only in bind mode 2, the same mode in which handleMessage
                // chooses this method.
                if (BleWifiManager.getInstance().getBindMode() == 2) {
                    Toast.makeText(getContext(), MainApplication.mContext.getString(R.string.resetsuccess), Toast.LENGTH_SHORT).show();
                }
                ActivityStack.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 500);
            }
        }, translateDistance);
    }


    @Override
    public void handleMessage(Message msg) {
        // Messages arriving once the activity is gone or finishing, such as a late timeout, are
        // dropped so no animation runs on a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (msg.what) {
            case connectSuccessMsg:
                Logger.debug(logTag2, "eee: wifi\u8fde\u63a5\u6210\u529f connect succwss!" + from);
                // In bind mode 2 a success closes the whole activity instead of moving to the next
                // bind step.
                if (BleWifiManager.getInstance().getBindMode() == 2) {
                    animateOutAndFinish();
                } else {
                    animateOut(true);
                }
                break;
            case passwordErrorMsg:
                Logger.debug(logTag2, "eee: wifi\u5bc6\u7801\u9519\u8bef handlemessage password password error!");
                showYesNoDialog();
                break;
            case connectFailMsg:
                Logger.debug(logTag2, "eee: wifi\u8fde\u63a5\u9519\u8bef handlemessage unknow error!");
                animateOut(false);
                break;
        }
    }


    // Reports a failed connection when the scale does not answer in time
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The timeout reports the same code as a failed state response, so both end in
            // animateOut(false).
            Message msg = new Message();
            msg.what = connectFailMsg;
            ActivityStack.getInstance().sendMessage(msg, BindLinkWifiFragment.this);
        }
    };


    @Override
    public void preMessage(Message msg) {

    }


    @Override
    public void setButtonInterface(ButtonInterface buttonInterface) {
        buttonInterface2 = buttonInterface;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public int getTagint() {
        return 104;
    }


    /**
     * The dialog is built once and reused; it cannot be cancelled, so only its positive button
     * closes it, which sends the user to step 7.
     */
    public void showYesNoDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (null != yesNoDialog) {
            yesNoDialog.show();
            return;
        }

        // The message is empty and hidden below, so only the title text is shown.
        yesNoDialog = new ConfirmDialog(getContext(), MainApplication.mContext.getString(R.string.bind_search_wifi_password_error), "");
        TextView dialogTitleView = (TextView) yesNoDialog.getTitleView();
        if (yesNoDialog.getMessageView() != null) {
            yesNoDialog.getMessageView().setVisibility(View.GONE);
        }
        if (dialogTitleView != null) {
            dialogTitleView.setTextColor(getResources().getColor(R.color.black_dark));
        }

        yesNoDialog.cancelable(false).setPositiveButton(R.string.bind_search_wifi_input_password_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (buttonInterface2 != null) {
                    buttonInterface2.goNextFragment(7, getTagint(), null);
                }
            }
        });
        yesNoDialog.show();
    }


    /**
     * Handles the scale's responses while it connects to the WiFi.
     */
    @Override
    public void onResult(BleResponse response) {
        if (response == null) {
            return;
        }
        if (response.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            BleResponseData data = response.getData();
            if (data == null) {
                return;
            }
            String hexStrs = data.getHexData();
            if (hexStrs != null && hexStrs.length() > 0) {
                // Order type 1032 restarts the timeout, type 1033 carries the connection state,
                // and every other type is ignored.
                int orderType = BleOrderParser.getOrderType(hexStrs);
                Logger.print("orderType------------------------>" + orderType);
                Message msg = new Message();
                switch (orderType) {
                    case 1032:
                        // The scale got the password: wait at most 20 more seconds
                        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
                        ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 20000);
                        Logger.debug(logTag2, "tttt:WHAT_BLE_WIFI_RESP_RECEIVED_WIFIPASSWROD connect over!");
                        break;
                    case 1033:
                        int state = -1;
                        try {
                            // The state is the fifth byte, hex characters 8 and 9; for example
                            // "02" there gives 2, a success.
                            state = Integer.parseInt(hexStrs.substring(8, 10), 16);
                            // "FF" parses as 255 but stands for an error
                            if (state == 0xFF) {
                                state = 3;
                            }
                        } catch (java.lang.NumberFormatException e) {
                            // When the pair is not hex, state stays -1 unless it reads "FF".
                            if (hexStrs.substring(8, 10).equals("FF")) {
                                state = 3;
                            }
                        } finally {
                            // The finally block runs after both the try and the catch, so a state
                            // is always acted on.
                            Logger.debug(logTag2, "eee:onresponse connect over!" + (buttonInterface2) + " state----------->" + state);
                            // 0 and 1 mean the scale is still connecting
                            if (!(state == 1 || state == 0)) {
                                // Returning here before removeCallbacks leaves the timeout running
                                // while no button interface is set.
                                if (buttonInterface2 == null) {
                                    return;
                                }
                                ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
                                Logger.debug(logTag2, "eee:onresponse connect remove!");
                                // State 2 sends the success message and records the connection;
                                // state 3 sends the fail message.
                                if (state == 2) {
                                    msg.what = connectSuccessMsg;
                                    ActivityStack.getInstance().sendMessage(msg, this);
                                    WifiConnectState.setConnected(true);
                                } else if (state == 3) {
                                    msg.what = connectFailMsg;
                                    ActivityStack.getInstance().sendMessage(msg, this);
                                }
                            }
                        }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreateView: listener removed, listening stopped and the pending
        // timeout dropped so it cannot fire afterwards.
        AccountManager.getInstance().removeBleListener(this);
        BleWifiManager.getInstance().stopListening();
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
    }

}
