/*
 * Last page of the bind flow. When it is shown at position 5, it schedules the end of bind mode
 * and a user-info sync to the device, run 50 ms later through AppTaskManager. Its back button
 * closes the activity.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kotlin.Unit;

import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.ui.AppTaskManager;

public class BindSixSuccessFragment extends BaseBindFragment {

    @Override
    public void onShow(int showPosition) {
        // Other positions do nothing, so the sync runs only when the flow lands on this page; each
        // such show schedules it again.
        if (showPosition == 5) {
            AppTaskManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The bind is over: leave bind mode and send the user's data, which bind mode held back.
                    RopeLocalBluetoothInstance.Companion.setBindMode(false);
                    // The callback receives a loading flag and ignores it, returning Unit to
                    // satisfy the Kotlin function type.
                    RopeV2OrderApi.INSTANCE.syncUserInfo(loading -> Unit.INSTANCE);
                }
            }, 50);

        }
    }


    @OnClick({R.id.dralerex_search_ble_tips_back_btn, R.id.dralerex_search_ble_tips_btn})
    public void onClickEvent(View view) {
        // Only the back button has a case; the tips button is bound too but falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.dralerex_search_ble_tips_back_btn:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;

            default:
                break;
        }
    }

    private void init() {
        StatusBarUtil.applyStatusBarStyle(getActivity(), true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_dralerex_search_bindsuccess, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }
}
