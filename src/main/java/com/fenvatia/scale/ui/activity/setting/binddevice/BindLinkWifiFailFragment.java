/*
 * Shows that the scale could not join wifi and offers to retry or to go on without wifi.
 * onCreateView reads the current device, wires the views and starts the entry animation at once.
 * The texts and device image slide in while the wifi icon scales, and the buttons follow when the
 * icon finishes. Retry plays the exit animation and asks for step 7. Skipping opens a confirm
 * dialog: confirm leads to step 9 and cancel leads back to step 7. Every move goes through
 * goOutAnimation, which calls the listener only after the not-link text has slid out.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import app.date.DensityUtils;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.logic.wifi.BleWifiManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

/**
 * 秤连接wifi失败的提示页面
 */
public class BindLinkWifiFailFragment extends AbstractBindDeviceFragment implements View.OnClickListener {
    private final String logTag = "BindLinkWifiFailFragment";
    /**
     * The same 35 dp as the base animOffset, kept in a separate field that every animation here
     * uses.
     */
    private int animOffset2 = DensityUtils.dpToPx(35.0f); //动画位移距离

    /**
     * Filled by the override of setButtonInterface instead of the base buttonInterface, so all
     * navigation here reads this field.
     */
    private ButtonInterface listener;

    private TextView titleText2;
    private TextView contentText;
    private ImageView wifiImage;
    private ImageView deviceImage;
    private HotgroupCardColorBlockLayout linkAgainButton;
    private TextView notLinkText;
    private ConfirmDialog dialog;

    @Override
    public int getTagint() {
        return 105;
    }

    private YmDevicesBean device2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_link_wifi_fail, null);
        device2 = DeviceManager.getCurrentDevice();
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        titleText2 = (TextView) rootView.findViewById(R.id.link_fail_title);
        contentText = (TextView) rootView.findViewById(R.id.link_fail_content);
        wifiImage = (ImageView) rootView.findViewById(R.id.link_fial_wifi_img);
        deviceImage = (ImageView) rootView.findViewById(R.id.link_fail_device_img);
        linkAgainButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.bind_link_again);
        notLinkText = (TextView) rootView.findViewById(R.id.bind_not_link_temp);

        linkAgainButton.setOnClickListener(this);
        notLinkText.setOnClickListener(this);
    }

    public void initData() {
        startEntryAnimation();
        wifiImage.setScaleX(0);
        wifiImage.setScaleY(0);
    }

    private void startEntryAnimation() {
        AnimationUtil.enterTop(titleText2, null, animOffset2);
        AnimationUtil.enterTop(contentText, null, animOffset2);

        AnimationUtil.enterBottom(deviceImage, null, animOffset2);
        wifiImage.animate().scaleX(1).scaleY(1).setDuration(210).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                AnimationUtil.enterBottom(linkAgainButton, null, animOffset2);
                AnimationUtil.enterBottom(notLinkText, null, animOffset2);

                // The not-link option is hidden for bind state 1 or 2 and shown otherwise. This is
                // decided only once the wifi icon has finished growing.
                if(BleWifiManager.getInstance().getBindState()==2||BleWifiManager.getInstance().getBindState()==1){
                    notLinkText.setVisibility(View.GONE);
                }else{
                    notLinkText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * nextCode is captured for the exit callback: 7 to retry, 9 to carry on without wifi.
     */
    public void goOutAnimation(final int nextCode){

        AnimationUtil.exitTop(titleText2, null, animOffset2);
        AnimationUtil.exitTop(contentText, null, animOffset2);


        // The wifi icon shrinks over the same 210 ms as its entry, alongside the slides.
        wifiImage.animate().scaleX(0).scaleY(0).setDuration(210);
        AnimationUtil.exitBottom(deviceImage, null, animOffset2);
        AnimationUtil.exitBottom(linkAgainButton, null, animOffset2);
        AnimationUtil.exitBottom(notLinkText, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


                if (listener != null) {
                    listener.goNextFragment(nextCode, getTagint(), null);
                }
            }
        }, animOffset2);
    }

    /**
     * Overrides the base setter so the host's callback is stored in this class's own listener
     * field.
     */
    @Override
    public void setButtonInterface(ButtonInterface listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Retry needs a listener. Without one the click does nothing, not even the exit animation.
        if (v.getId() == linkAgainButton.getId()) {
            if (listener != null) {
                goOutAnimation(7);
            }
        }else if(v.getId() == notLinkText.getId()){
            showComfirmDialog();
        }
    }

    public void showComfirmDialog() {
        // Does nothing once the activity is gone or finishing, since the dialog is built on that
        // activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is built once and shown again on later taps, keeping the handlers it was
        // first given.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new ConfirmDialog(getActivity(), "", MainApplication.mContext.getString(R.string.bind_connect_not_link_wifi_tip));
            // Confirm dismisses the dialog and, if a listener is set, exits toward step 9. The
            // negative button exits toward step 7, the same step as retry.
            dialog.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    dialog.dismiss();

                    if (listener != null) {
                        goOutAnimation(9);
                    }
                }
            }).setNegativeButton(R.string.dialog_not_stop, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    dialog.dismiss();

                    if (listener != null) {
                        goOutAnimation(7);
                    }
                }
            });

            dialog.show();
        }

    }
}
