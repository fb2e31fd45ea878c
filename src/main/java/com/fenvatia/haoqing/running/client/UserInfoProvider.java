package com.fenvatia.haoqing.running.client;

import com.fenvatia.haoqing.running.RunningUserInfo;

public interface UserInfoProvider {
    /**
     * Returns the running user's info when called.
     */
    RunningUserInfo get();
}
