/*
 * Shows the found BLE scale and lets the user bind it or say it is not theirs. onCreateView reads
 * the current device and wires the views. Only for a device whose id is not -1 does it fill the
 * texts and play the entry animation, while the search-success event is tracked either way. The
 * bind button tracks a click event and jumps to step 9. The not-this text plays the exit animation
 * and then goes to step 2, both through buttonInterface with 103 as the caller.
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
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.logic.wifi.BleWifiManager;
import com.fenvatia.scale.logic.stat.event.EventTracker;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * 发现以及有设备了，去绑定的提示。
 */
public class BindHaveFindBleDeviceFragment extends AbstractBindDeviceFragment implements View.OnClickListener{

     private final String tag = "BindFindMutipleDeviceFragment";

     private HotgroupCardColorBlockLayout bindButton;
     protected TextView notThisText;
     private ConfirmDialog dialog;
     /**
      * Set back to 1 on every onCreateView, so a rebuilt view starts from the entry state.
      */
     private int state =1; //进入界面时的状态


     @Override
     public int getTagint() {
         return 103;
     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate( R.layout.bind_have_find_ble_device, null);
         device = DeviceManager.getCurrentDevice();
         initView();
         // A missing device or an id of -1 leaves the texts unset and the views unanimated.
         if (device != null && device.getDeviceId() != -1) {
             initData();
             startEntryAnimation();
         }
         EventTracker.onEvent("c_regist_noviceguide_search_success");
         state =1; //设置state重新回到进入界面，状态

         return rootView;
     }

     public void initView() {
         titleText = (TextView) rootView.findViewById(R.id.find_ble_title);
         descText = (TextView) rootView.findViewById(R.id.find_ble_desc);
         centerImage = (ImageDraweeView) rootView.findViewById(R.id.find_ble_image_center);
         bindButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.find_ble_button);
         bindButtonText = (TextView) rootView.findViewById(R.id.find_ble_bind_button_text);
         notThisText = (TextView) rootView.findViewById(R.id.find_ble_not_this);

         bindButton.setOnClickListener(this);
         notThisText.setOnClickListener(this);
     }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

     @Override
     public void onDestroy() {
         super.onDestroy();
     }

     public void initData() {
         descText.setText(MainApplication.mContext.getString(R.string.bind_have_find_ble_desc));
         // The button keeps its layout text unless the bind state is 2, which swaps in the reset
         // text. The image is the same for every device.
         if (BleWifiManager.getInstance().getBindState()== 2) {
             bindButtonText.setText(getString(R.string.bind_have_find_ble_button_reset_text));
         }
         centerImage.setImageRes(R.drawable.bind_multiple_device_mini2wifi);
     }

     private void startEntryAnimation() {
         // Returns before animating once the activity is gone or finishing.
         if (getActivity() == null || getActivity().isFinishing()) {
             return;
         }

         AnimationUtil.enterTop(titleText, null, animOffset);
         AnimationUtil.enterTop(descText, null, animOffset);
         // Here the image slides in from the top. The button, its text and the not-this link
         // follow once that slide ends.
         AnimationUtil.enterTop(centerImage, new AnimatorListenerAdapter() {
             @Override
             public void onAnimationEnd(Animator animation) {
                 AnimationUtil.enterBottom(bindButton, null, animOffset);
                 AnimationUtil.enterBottom(bindButtonText, null, animOffset);
                 AnimationUtil.enterBottom(notThisText, null, animOffset);
             }
         }, animOffset);
     }

     /**
      * Navigation waits for the button's exit to end, then asks for step 2.
      */
     public void goOutAnimation(){
         AnimationUtil.exitTop(titleText, null, animOffset);
         AnimationUtil.exitTop(descText, null, animOffset);
         AnimationUtil.exitBottom(centerImage,null,animOffset);
         AnimationUtil.exitBottom(notThisText,null,animOffset);
         AnimationUtil.exitBottom(bindButton, new AnimatorListenerAdapter() {
             @Override
             public void onAnimationEnd(Animator animation) {
                 if(buttonInterface!=null){
                     buttonInterface.goNextFragment(2,getTagint(),null);
                 }
             }
         }, animOffset);
     }

     @Override
     @Instrumented
     public void onClick(View v) {
         VdsAgent.onClick(this, v);
         // Without a buttonInterface, the bind click neither tracks the event nor moves on.
         if(v.getId() == R.id.find_ble_button){
             if(buttonInterface!=null){
                 EventTracker.onEvent("c_regist_noviceguide_clickbangding");
                 buttonInterface.goNextFragment(9,getTagint(),null);
             }
         }else if(v.getId() == R.id.find_ble_not_this){
             goOutAnimation();
         }
     }

     @Override
     public void onPause() {
         super.onPause();
     }
 }
