/*
 * Shows a found scale that the user can bind, and routes the bind click to the next step.
 * onCreateView reads the current device and wires the views. Only for a device whose id is not -1
 * does it fill the texts and run the entry animation, which also queues a resume command 200 ms
 * later. When from is 101 it asks BleWifiManager for the wifi state, and onResult stores the
 * parsed reply in wifiState for onClick to read. Each click first sends the pause command, then
 * navigates through buttonInterface with step code 7, 9 or 2 and getTagint as the caller.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.blesdk.bluetooh.BleDeviceUtil;
import com.fenvatia.blesdk.bluetooh.BleOrderParser;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.blesdk.core.BleResponseData;
import com.fenvatia.blesdk.wifi.WifiBasicInfo;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.device.WifiConnectState;
import com.fenvatia.scale.common.AnimationUtil;
import logging.Logger;
import com.fenvatia.scale.logic.wifi.BleWifiManager;
import com.fenvatia.scale.logic.account.AccountManager;
import com.fenvatia.scale.logic.stat.event.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.util.ArrayList;

/**
 * 发现以及有设备了，去绑定的提示。
 */
public class BindFindMutipleDeviceFragment extends AbstractBindDeviceFragment implements View.OnClickListener , BleWifiManager.SearchFlowCallback{

     private final String tag = "BindFindMutipleDeviceFragment";

     private HotgroupCardColorBlockLayout bindButton;

     private TextView notSharkText;
     private ConfirmDialog dialog;

     /**
      * Starts at 0 and changes only when a 1030 reply reaches onResult, so without that reply
      * onClick never sees state 2.
      */
     private int wifiState; //设备当前的wifi状态

     @Override
     public int getTagint() {
         return 102;
     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Inflated without a parent, so layout_ attributes on the layout's root are ignored.
         rootView = inflater.inflate( R.layout.bind_find_multiple_device, null);
         device = DeviceManager.getCurrentDevice();
         initView();
         EventTracker.onEvent("c_regist_noviceguide_search_success");
         // A missing device or an id of -1 leaves the views unfilled and unanimated, and no resume
         // command is queued, because that command is sent from startEntryAnimation.
         if (device != null && device.getDeviceId() != -1) {
             initData();
             startEntryAnimation();
         }

         // Registered here and unregistered in onDestroy, so the registration spans the fragment's
         // whole life.
         AccountManager.getInstance().registerListener(this);

         // The state is requested only for from code 101. For any other source wifiState stays 0,
         // so a bind click on a wifi device goes to step 7 whenever the bind state is not 2.
         if(getFrom() == 101){
             BleWifiManager.getInstance().requestWifiState(); //请求当前的wifi状态，回复在onResponse中处理
         }

         return rootView;
     }

     public void initView() {
         titleText = (TextView) rootView.findViewById(R.id.mutiple_bind_title);
         descText = (TextView) rootView.findViewById(R.id.mutiple_bind_desc);
         centerImage = (ImageDraweeView) rootView.findViewById(R.id.mutiple_bind_image_center);
         bindButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.mutiple_bind_button);
         notSharkText = (TextView) rootView.findViewById(R.id.search_not_shark_tv);
         bindButtonText = (TextView) rootView.findViewById(R.id.bind_button_text);

         bindButton.setOnClickListener(this);
         notSharkText.setOnClickListener(this);
     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

     @Override
     public void onDestroy() {
         super.onDestroy();

         AccountManager.getInstance().unregisterListener(this);
     }

     public void initData() {
         Logger.debug(tag, "tttt:inidtaattata:" + getFrom());
         // Default button text, replaced by the reset text when BleWifiManager reports bind state
         // 2.
         bindButtonText.setText(MainApplication.mContext.getString(R.string.bind_find_device_button));
         if(BleWifiManager.getInstance().getBindState() == 2){
             bindButtonText.setText(MainApplication.mContext.getString(R.string.bind_find_device_button_reset));
         }

         descText.setText(MainApplication.mContext.getString(R.string.bind_find_multiple_device_desc, device.getName()));
         // Mini2 wifi scales get their own picture, and every other device gets the BLE one.
         if(device.isMini2Wifi()){
             centerImage.setImageRes(R.drawable.bind_multiple_device_mini2wifi);
         }else{
             centerImage.setImageRes(R.drawable.bind_multiple_device_ble);
         }
     }

     private void startEntryAnimation() {
         // Once the activity is gone or finishing, this returns early and skips both the animation
         // and the resume command.
         if (getActivity() == null || getActivity().isFinishing()) {
             return;
         }

         AnimationUtil.enterTop(titleText, null, animOffset);
         AnimationUtil.enterTop(descText, null, animOffset);
         // The button and the not-shaking text slide in only after the image's animation ends, so
         // they appear after the title, description and image.
         AnimationUtil.enterBottom(centerImage, new AnimatorListenerAdapter() {
             @Override
             public void onAnimationEnd(Animator animation) {
                 AnimationUtil.enterBottom(bindButton, null, animOffset);
                 AnimationUtil.enterBottom(notSharkText, null, animOffset);
             }
         }, animOffset);

         // Queued right away rather than after the animations, and it runs about 200 ms later
         // through ActivityStack.
         sendWifiCommand(true, 200);
     }

     /**
      * Posted through ActivityStack. isResume true sends 1, false sends 0. getContext() is read
      * when the runnable runs, not when it is posted.
      */
     private void sendWifiCommand(final boolean isResume, int delay){
         ActivityStack.getInstance().postDelayed(new Runnable() {
             @Override
             public void run() {
                 int state = isResume ? 1 : 0;
                 BleDeviceUtil.sendCommand( getContext(), state, null);
             }
         },delay);
     }

     /**
      * All five views slide out together, but navigation to step 2 is tied only to the end of the
      * button's exit, so it waits for that animation.
      */
     public void goOutAnimation(){
         AnimationUtil.exitTop(titleText, null, animOffset);
         AnimationUtil.exitTop(descText, null, animOffset);
         AnimationUtil.exitBottom(centerImage, null, animOffset);
         AnimationUtil.exitBottom(notSharkText, null, animOffset);
         AnimationUtil.exitBottom(bindButton, new AnimatorListenerAdapter() {
             @Override
             public void onAnimationEnd(Animator animation) {
                 if(buttonInterface!=null){
                     buttonInterface.goNextFragment(2,getTagint(),null);
                 }
             }
         }, animOffset);
     }

     /**
      * true slides the title and description back in, and false slides them out. onClick passes
      * false before leaving for step 7.
      */
     public void setTitleDesView(boolean isChangeClick){
         if(isChangeClick) {
             AnimationUtil.enterTop(titleText, null, animOffset);
             AnimationUtil.enterTop(descText, null, animOffset);
         }else{
             AnimationUtil.exitTop(titleText, null, animOffset);
             AnimationUtil.exitTop(descText, null, animOffset);
         }
     }

     /**
      * Enables or disables both clickable views together, so a second tap cannot fire while the
      * flow moves to the next step.
      */
     public void setButtonClickable(boolean isChangeClick){
         if(isChangeClick){
             bindButton.setEnabled(true);
             notSharkText.setEnabled(true);
         }else{
             bindButton.setEnabled(false);
             notSharkText.setEnabled(false);
         }
     }

    @Override
    public void onWifiListResult(ArrayList<WifiBasicInfo> wifiList, boolean isTimeOut) {

    }

    @Override
    @Instrumented
     public void onClick(View v) {
         // Reports the click to the analytics agent first, then sends the pause command for any
         // clicked view before the id checks.
         VdsAgent.onClick(this, v);
         sendWifiCommand(false, 0);
         // The bind branch also needs a device, so with a null device a bind click only sends the
         // pause command.
         if(v.getId() == R.id.mutiple_bind_button && device != null){
             Logger.debug(tag,"tttt:多台设备，点击绑定此设备....");
             Logger.info(tag, "tttt:此设备已被绑定，bean.isHaveWifi(" + device.isHaveWifi());

             // With bind state 2, the click goes to step 7 only when a listener is set and the
             // device has wifi. Otherwise it does nothing more.
             if (BleWifiManager.getInstance().getBindState() == 2) {
                 if (buttonInterface != null&&device.isHaveWifi()) {
                     setTitleDesView(false);
                     setButtonClickable(false);
                     buttonInterface.goNextFragment(7, getTagint(), null);
                 }
             } else {
                 if (buttonInterface != null&&device.isHaveWifi()) {
                     // Trace: wifiState 2, wifi connected and bind state 3 go to step 9 and leave
                     // the views as they are. Every other case for a wifi device goes to step 7
                     // after hiding the texts and disabling the buttons.
                     if (wifiState != -1 && wifiState == 2
                             ) {
                         Logger.info(tag, "tttt:此设备已被绑定，且设备wifi正常连接，跳转到称重页面 .........");
                         if (WifiConnectState.isConnected()) {
                             if(BleWifiManager.getInstance().getBindState() == 3){
                                 buttonInterface.goNextFragment(9,getTagint(),null);
                             }  else {
                                 setTitleDesView(false);
                                 setButtonClickable(false);
                                 buttonInterface.goNextFragment(7, getTagint(), null);
                             }

                         } else {
                             setTitleDesView(false);
                             setButtonClickable(false);
                             buttonInterface.goNextFragment(7, getTagint(), null);
                         }


                     } else {
                         setTitleDesView(false);
                         setButtonClickable(false);
                         buttonInterface.goNextFragment(7, getTagint(), null);
                     }
                 } else if (buttonInterface != null) {
                     buttonInterface.goNextFragment(9, getTagint(), null);
                 }
             }

             Logger.info(tag, "此设备已被绑定，关闭闪屏幕.........");
         }
         // This is checked on its own rather than with else, but the two ids differ, so at most
         // one branch runs per click.
         if(v.getId() == R.id.search_not_shark_tv){
             goOutAnimation();
         }
     }

     /*******************
     *
     * BleResponseListener
     */
     @Override
     public void onResult(BleResponse response) {
        if(response ==null){
            return;
        }
         // Only successful responses with non-empty hex data are parsed. Anything else is ignored,
         // and wifiState keeps its last value.
         if(response.getCode()== BleResponse.BleResponseCode.SUCCESS){
            BleResponseData data = response.getData();
             if(data ==null)
                 return;
             String orderString = data.getHexString();
             if(orderString !=null &&orderString.length()>0){
                 int responseCode = BleOrderParser.getOrderCode(orderString);
                 // 1030: wifi状态回复
                 if(responseCode == 1030){
                     // Expects at least 14 hex characters. Characters 10–11 (byte 5) hold the wifi
                     // state and characters 12–13 (byte 6) the command field, each parsed in base
                     // 16, so "02" gives 2.
                     String wifi_state = orderString.substring(10,12);
                     String wifi_cmd = orderString.substring(12,14);

                     //wifi状态 转为int型
                     wifiState = Integer.parseInt(wifi_state,16);
                     //wifi指令字段 转为int型
                     int wifi_cmd_int = Integer.parseInt(wifi_cmd,16);
                     Logger.debug(tag,"tttt:收到30当前wifi模块状态回复!"+wifiState);
                 }
             }
         }
     }

     @Override
     public void onPause() {
         super.onPause();
     }
 }
