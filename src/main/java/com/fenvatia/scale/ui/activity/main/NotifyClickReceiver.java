/*
 * Handles taps on a custom notification by reading the "type" extra, and acts only when it equals
 * "1". If the activity stack has a top activity, it opens the main screen with the FROM_ALISPORT
 * tab target and a fixed page address. If the stack has none, it starts the welcome screen with
 * the same extras.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.presenter.NewMainConstant;
import logging.Logger;
import app.date.StringUtil;
import com.fenvatia.scale.ui.WelcomeActivity;

/**
 * 自定义通知点击事件Receiver
 */
public class NotifyClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("trace1234", "NotifyClickReceiver .......");
        String type = intent.getStringExtra("type");
        Logger.debug("trace1234", "NotifyClickReceiver .......");
        // A missing or empty type returns here, and any type other than "1" falls through the
        // check below, so neither case launches anything.
        if (StringUtil.isEmpty(type)) {
            return;
        }
        if (type.equals("1")) {
            // A non-null top activity is used as the sign that the app's screens are already
            // running, so the main screen can be opened directly.
            if (ActivityStack.getInstance().getTopActivity() != null) {
                Intent cailiaoApp = new Intent(context, NewMainActivity.class);
                cailiaoApp.putExtra("tabTo", NewMainConstant.TabtoType.FROM_ALISPORT);
                cailiaoApp.putExtra("url",
                        "https://market.m.taobao.com/app/alisports-fe/page-helpers/routetoalipay.html?redirect=https%3A%2F%2Fhuodong.taobao" +
                                ".com%2Fwow%2Falisports%2Fact%2Fmoreusers-bodyfat");
                // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
                // clears any activities above an existing instance of the target in its task.
                cailiaoApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(cailiaoApp);
            } else {
                Intent cailiaoApp = new Intent(context, WelcomeActivity.class);
                cailiaoApp.putExtra("tabTo", NewMainConstant.TabtoType.FROM_ALISPORT);
                cailiaoApp.putExtra("url",
                        "https://market.m.taobao.com/app/alisports-fe/page-helpers/routetoalipay.html?redirect=https%3A%2F%2Fhuodong.taobao" +
                                ".com%2Fwow%2Falisports%2Fact%2Fmoreusers-bodyfat");
                cailiaoApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(cailiaoApp);
            }

        }
    }
}
