/*
 * Shows the screen reached when a bind scan found no new scale, and stops the scan as soon as the
 * views are set up. The title and description slide in from the top and the image from the bottom,
 * with the button following only after the image has arrived. Tapping the button slides all views
 * out and, 1.5 seconds after the button's exit ends, asks the button interface for step 2 with
 * this fragment's tag 101.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.logic.account.AccountManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;

public class BindNotFindDeviceFragment extends AbstractBindDeviceFragment implements View.OnClickListener {

    private HotgroupCardColorBlockLayout nextButton;
    private ImageView centerImage2;

    private final String logTag3 = "BindNotFindDeviceFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_not_find_device, null);
        // device, titleText, descText, animOffset and buttonInterface are fields inherited from
        // AbstractBindDeviceFragment.
        device = DeviceManager.getCurrentDevice();

        initView();

        initData();

        animateIn();
        return rootView;
    }

    public void initView() {
        titleText = (TextView) rootView.findViewById(R.id.not_find_bind_title);
        descText = (TextView) rootView.findViewById(R.id.not_find_bind_desc);

        centerImage2 = (ImageView) rootView.findViewById(R.id.not_find_bind_image_center);
        nextButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.not_find__bind_button);

        // When the account already has a bound device, the title switches to the text for finding
        // no new device.
        if (titleText != null && AccountManager.getInstance().hasBoundDevice()) {
            titleText.setText(MainApplication.mContext.getString(R.string.no_found_newdevices));
        }

        nextButton.setOnClickListener(this);

        // The scan is stopped as soon as this screen is built.
        AccountManager.getInstance().stopScan();
    }

    public void initData() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void animateIn() {
        // Skipped when the fragment is detached or its activity is finishing, leaving the views
        // where the layout put them.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        AnimationUtil.enterTop(titleText, null, animOffset);
        AnimationUtil.enterTop(descText, null, animOffset);
        // Chaining the button's entry to the end of the image animation makes the button appear
        // last.
        AnimationUtil.enterBottom(centerImage2, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimationUtil.enterBottom(nextButton, null, animOffset);
            }
        }, animOffset);
    }


    public void goOutAnimation() {
        AnimationUtil.exitTop(titleText, null, animOffset);
        AnimationUtil.exitTop(descText, null, animOffset);
        AnimationUtil.exitBottom(centerImage2, null, animOffset);
        AnimationUtil.exitBottom(nextButton, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ActivityStack.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed step is dropped if no button interface has been set.
                        if (buttonInterface != null) {
                            buttonInterface.goNextFragment(2, getTagint(), null);
                        }
                    }
                }, 1500);
            }
        }, animOffset);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.not_find__bind_button) {
            goOutAnimation();
        }
    }

    @Override
    public int getTagint() {
        return 101;
    }
}
