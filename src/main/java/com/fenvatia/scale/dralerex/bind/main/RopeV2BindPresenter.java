/*
 * Bridges page navigation events from the EventBus to the bind screen's view. It registers itself
 * on construction and unregisters in onDestroy. In either event, a page index of 0 means a
 * relative step, back through history or one page forward; any other index is passed on as an
 * absolute target.
 */
package com.fenvatia.scale.dralerex.bind.main;

import com.fenvatia.scale.dralerex.RopeV2Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RopeV2BindPresenter implements RopeV2BindContract.Presenter {

    private RopeV2BindContract.View2 view;

    /**
     * Registration in the constructor means events arrive as soon as the instance exists;
     * onDestroy must be called to stop them reaching the view it holds.
     */
    public RopeV2BindPresenter(RopeV2BindContract.View2 view) {
        this.view = view;
        registerEventBus();
    }

    private void registerEventBus() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBackPageEvent(RopeV2Event.GoBackPageEvent event) {
        if(event == null) {
            return;
        }
        // Example: index 0 pops the history, while index 2 selects page 2 directly; page 0 itself
        // can't be targeted by index.
        if (event.getPageIndex() == 0) {
            view.gotoBackPage();
        } else {
            view.gotoBackPageByIndex(event.getPageIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoForwardPageEvent(RopeV2Event.GoForwardPageEvent event) {
        if(event == null) {
            return;
        }
        if (event.getPageIndex() == 0) {
            view.gotoNextPage();
        } else {
            view.gotoNextPageByIndex(event.getPageIndex());
        }
    }
}
