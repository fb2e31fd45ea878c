/*
 * Shows the last step of a device-binding flow and, when its button is tapped, confirms the
 * binding with a server request. On creation it reads a device bean, wires its views and plays an
 * entrance animation in which the button appears only after the centre image has scaled in. A tap
 * checks the network, the activity and the device's MAC number, then calls QqHealthApi.a with the
 * account's two values. A zero result code leads to a toast, a DeviceNameEvent, BindStateUtil
 * updates and an upload of the user record through UserApi. After that the fragment either
 * finishes the activity or plays an exit animation whose end hands control to the ButtonInterface
 * callback.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.a.BindStateUtil;
import com.fenvatia.scale.a.a.DeviceManager;
import com.fenvatia.scale.c.HttpCallback;
import com.fenvatia.scale.c.UserApi;
import com.fenvatia.scale.common.ApiSubscriber;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.NetworkUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.c.DeviceEvents;
import logging.Logger;
import com.fenvatia.scale.logic.a.BleWifiManager;
import com.fenvatia.scale.logic.b.AccountManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.QqHealthApi;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import org.greenrobot.eventbus.EventBus;

public class BindSuccessFragment extends AbstractBindDeviceFragment implements View.OnClickListener {
    public static final String TAG6 = "BindSuccessFragment";

    private HotgroupCardColorBlockLayout button;
    private ImageView centerImage3;
    private ImageView deviceImage;
    /**
     * Read once in onCreateView; bindDevice sends no request while its MAC number is null.
     */
    private YmDevicesBean devicesBean;
    private TextView tipText;
    private RotationLoadingView loadingView;
    /**
     * Set through setButtonInterface; while it is null, the exit animation ends without asking for
     * the next fragment.
     */
    private ButtonInterface callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_success, null);
        devicesBean = DeviceManager.b();
        initViews();
        initState();
        return rootView;
    }

    private void initViews() {
        centerImage3 = (ImageView) rootView.findViewById(R.id.bind_success_center_image);
        deviceImage = (ImageView) rootView.findViewById(R.id.bind_success_device_img);
        button = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.bind_success_button);
        tipText = (TextView) rootView.findViewById(R.id.bind_success_textview);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.bind_weight_loadingview);
        button.setOnClickListener(this);
    }

    private void initState() {
        startEnterAnimation();
        centerImage3.setScaleX(0f);
        centerImage3.setScaleY(0f);
        // The value from BleWifiManager.d().c() picks the label: 3 shows the literal text, any
        // other value shows the btnComplete string.
        if (BleWifiManager.d().c() == 3) {
            tipText.setText("开始称重");
        } else {
            tipText.setText(getString(R.string.btnComplete));
        }
    }

    @Override
    public void setButtonInterface(ButtonInterface back) {
        callback = back;
    }

    private void startEnterAnimation() {
        AnimationUtil.c(titleText, null, animOffset);
        AnimationUtil.c(descText, null, animOffset);
        AnimationUtil.d(deviceImage, null, animOffset);
        // The button's appear animation starts from this listener, so the button shows up only
        // after the centre image's 210 ms scale-up ends.
        centerImage3.animate().scaleX(1f).scaleY(1f).setDuration(210L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimationUtil.d(button, null, animOffset);
            }
        });
    }

    /**
     * nextType is passed unchanged to the callback; bindDevice passes 9.
     */
    public void goOutAnimation(final int nextType) {
        AnimationUtil.a(titleText, null, animOffset);
        AnimationUtil.a(descText, null, animOffset);
        // A ViewPropertyAnimator keeps its listener across animations, so clearing it stops the
        // entrance listener from replaying the button's appear animation when this scale-down
        // ends.
        centerImage3.animate().scaleX(0f).scaleY(0f).setDuration(210L).setListener(null);
        AnimationUtil.b(deviceImage, null, animOffset);
        // Navigation hangs on the end of the button's exit animation, so the next fragment is
        // requested only once the button is gone.
        AnimationUtil.b(button, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.goNextFragment(nextType, getTagint(), null);
                }
            }
        }, animOffset);
    }

    @Override
    public int getTagint() {
        // Fixed tag passed to goNextFragment to identify this fragment as the one leaving.
        return 111;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.bind_success_button) {
            bindDevice();
        }
    }

    private void bindDevice() {
        final String openId = AccountManager.f().i();
        final String accessToken = AccountManager.f().g();
        final String[] params = {openId, accessToken};
        // The spinner shows before the checks, and each early return below hides it again.
        loadingView.setVisibility(View.VISIBLE);
        int netState = NetworkUtils.e(MainApplication.mContext);
        // Network codes 0 and 5 stop the flow with a failure toast, and no request is sent.
        if (netState == 0 || netState == 5) {
            Toast toast = Toast.makeText(MainApplication.mContext, R.string.bind_weight_button_fail, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            loadingView.setVisibility(View.GONE);
            return;
        }
        // A missing or finishing activity, or a null MAC number, ends the attempt quietly, with no
        // toast.
        if (getActivity() == null || getActivity().isFinishing() || devicesBean.getMacNo() == null) {
            loadingView.setVisibility(View.GONE);
            return;
        }
        QqHealthApi qqHealthApi = new QqHealthApi();
        qqHealthApi.a(openId, accessToken).subscribe(new ApiSubscriber(getContext()) {

            @Override
            public void onNext(Object response) {
                handleResult((HttpResponse) response);
            }

            public void handleResult(HttpResponse response) {
                // The response goes to ApiSubscriber's own onNext first, before this method's
                // checks run.
                super.onNext(response);
                loadingView.setVisibility(View.GONE);
                // Only result code 0 counts as success; a null response, a null result or any
                // other code just hides the spinner.
                if (response == null || response.getResult() == null || response.getResult().getCode() != 0) {
                    return;
                }
                // qq 同步成功
                Toast toast = Toast.makeText(MainApplication.mContext, R.string.bindactivity_qqhealth_bind_success, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);

                DeviceEvents.DeviceNameEvent event = new DeviceEvents.DeviceNameEvent();
                event.c(true);
                event.b(true);
                EventBus.getDefault().post(event);

                // Both state updates happen before the upload; BindStateUtil.a(true) runs only
                // later, inside the upload callback.
                BindStateUtil.a(1);
                BindStateUtil.a(false);

                final UserBase userBase = UserManager.a().m();
                // The exit-device field is set to 1 on the current user record before that record
                // is uploaded.
                userBase.setExitDevice((short) 1);
                UserApi userApi = new UserApi(BindSuccessFragment.this.getContext());
                userApi.a(userBase, new HttpCallback<HttpResponse>() {
                    @Override
                    public void a(Object response) {
                        super.a(response);
                        BindStateUtil.a(true);
                    }
                });

                // Values 1 or 2 finish the activity and then post BindFinishEvent; any other value
                // plays the exit animation toward next type 9.
                if (BleWifiManager.d().c() == 1 || BleWifiManager.d().c() == 2) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                        EventBus.getDefault().post(new DeviceEvents.BindFinishEvent());
                    }
                } else {
                    goOutAnimation(9);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are only logged under the "tester" tag and the spinner is hidden; the
                // user sees no toast.
                Logger.f("tester", " bindDevice onError = " + e.toString());

                loadingView.setVisibility(View.GONE);
            }
        });

    }


}
