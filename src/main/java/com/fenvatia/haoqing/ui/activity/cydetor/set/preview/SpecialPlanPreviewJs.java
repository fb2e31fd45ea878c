/*
 * Bridge object that exposes getExercisePlan to web page script under the name returned by jsName;
 * each call is logged and turned into a Wrappers.IntPair posted on the default EventBus for any
 * IntPair subscriber.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview;

import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;
import app.locator.Wrappers;
import logging.Logger;

import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;

import java.io.Serializable;

public class SpecialPlanPreviewJs implements JsNameProvider, Serializable {

    public static final String EMPTY_TEXT = "";

    @Override
    public String jsName() {
        return "fenvatia_activity";
    }

    /**
     * The JavascriptInterface annotation makes this callable from page script; the posted pair
     * holds trainType first and trainId second.
     */
    @JavascriptInterface
    public void getExercisePlan(int trainType, int trainId) {
        Logger.e("getExercisePlan() type=" + trainType + " ：trainId=" + trainId);
        Wrappers.IntPair intPair = new Wrappers.IntPair(trainType, trainId);
        EventBus.getDefault().post(intPair);
    }

}
