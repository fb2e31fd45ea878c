/*
 * Sends a login request carrying a user id to a fixed endpoint and passes the reply to the
 * caller's callback.
 */
package com.fenvatia.scale.app.youzan.model;

import com.fenvatia.scale.app.youzan.net.YouzanCallback;
import com.fenvatia.scale.app.youzan.net.YouzanRequest;
import logging.Logger;

public class YouzanModelImpl<T> {
    public static final String LOGIN_URL = "android/api/youzan/login.d";

    public <T> void login(int userId, YouzanCallback<T> callback) {
        YouzanRequest req = new YouzanRequest(105, "https://apisvr.scaleapp.example/android/api/youzan/login.d");
        req.setRequestType(1);
        Logger.print("dana 有赞 login" + userId);
        // The id is sent as a decimal string, so 42 goes out as "42".
        req.addParam("userId", userId + "");
        req.send(callback);
    }
}
