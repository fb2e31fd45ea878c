package com.fenvatia.scale.dralerex.bind.main.child;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.scale.dralerex.RopeV2Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The search result page's step after the chosen rope is connected (written from its caller,
 * BindThreeSearchResultFragment, which posts it 500 ms after BLEDISCOVERED): as the search page
 * does when it connects the one rope found, it sends the rope the bind command (type 1, the live
 * RopeV2OrderApi.bind) and moves the flow on to the check-connect page (page 3). Nothing happens
 * once the page is gone.
 */
public class ConnectDelayTask implements Runnable {

    private final Fragment page;

    public ConnectDelayTask(Fragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (!page.isAdded()) {
            return;
        }
        RopeV2OrderApi.INSTANCE.bind((byte) 1);
        EventBus.getDefault().post(new RopeV2Event.GoForwardPageEvent(3));
    }
}
