/*
 * First page of the bind flow, a guide screen. Its start button posts GoForwardPageEvent so the
 * flow moves to the next step, its back button closes the whole activity, and its tips button
 * shows the screen-off help dialog. It holds no Bluetooth state of its own.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.dralerex.RopeV2Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 绑定 1 流程前引导页
 */

public class BindOneSearchStartFlashFragment extends BaseBindFragment {


    @OnClick({R.id.dralerex_search_ble_tips_back_btn, R.id.dralerex_search_ble_tips_start_btn, R.id.dralerex_search_ble_tips_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.dralerex_search_ble_tips_back_btn:
                // getActivity returns null once the fragment is detached, so this check keeps a
                // late click from crashing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dralerex_search_ble_tips_start_btn:
                EventBus.getDefault().post(new RopeV2Event.GoForwardPageEvent());
                break;
            case R.id.dralerex_search_ble_tips_btn:
                showTipsDialog(getString(R.string.bindscreenoff), getString(R.string.bindscreenoff_desc));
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
        // Inflation and ButterKnife binding happen only once; later calls reuse mainView and only
        // reapply the status-bar style.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_dralerex_search_bletips, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
