package com.fenvatia.haoqing.online;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.storage.MainTabTipsControl;
import appcontext.AppContextHolder;

/**
 * The online parameters. The live app's API interfaces declare no endpoint for them, so this
 * applies the stored ones: the second main tab's tip is announced when it is due.
 */
public class OnlineParameterManager {

    public void initialize() {
        fetchOnlineParameters();
    }

    public void fetchOnlineParameters() {
        Context context = AppContextHolder.getContext();
        if (MainTabTipsControl.getTips(context) != null || MainTabTipsControl.isType1Active(context)) {
            EventBus.getDefault().postSticky(new OnlineEvents.OnlineTab2TipsEvent());
        }
    }
}
