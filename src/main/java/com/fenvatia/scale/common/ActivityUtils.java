package com.fenvatia.scale.common;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;

/**
 * The older version's screen helper, written from its one caller (TaldalixGameChildActivity: a page
 * opened from the message flow asks that part to reload when it closes). A part of the given type
 * reloads on EventMessages.RefreshEvent, the event the older web pages subscribe to for that.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void notifyRefresh(Context context, int type) {
        EventBus.getDefault().post(new EventMessages.RefreshEvent(type));
    }
}
