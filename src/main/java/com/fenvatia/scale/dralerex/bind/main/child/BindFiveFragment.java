package com.fenvatia.scale.dralerex.bind.main.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvatia.scale.dralerex.RopeV2Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The bind flow's fifth page (written: RopeV2BindActivity names it only in new BindFiveFragment(),
 * its content stands nowhere). It sits between the accepted bind (the fourth page moves on when
 * the server has the bind) and the success page; shown at its position it moves on to the success
 * page. Its view is an empty page.
 */
public class BindFiveFragment extends BaseBindFragment {

    @Override
    public void onShow(int showPosition) {
        super.onShow(showPosition);
        if (showPosition == 4) {
            EventBus.getDefault().post(new RopeV2Event.GoForwardPageEvent());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = new FrameLayout(inflater.getContext());
        }
        return mainView;
    }
}
