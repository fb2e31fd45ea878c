/*
 * Gives each AccountCallback method an empty body, so a listener for LoginRegisterPresenter can
 * extend it and override only the callbacks it cares about, while all other callbacks are quietly
 * ignored.
 */
package app.login;

import com.fenvatia.haoqing.common.EnumRegisterType;

/**
 * AccountCallback 的空实现
 * */
public class LoginViewAdapter implements AccountCallback {
    @Override
    public void onRegisterStep(EnumRegisterType registType, String message, int errorCode) {

    }

    @Override
    public void onRegisterType(EnumRegisterType registerType) {

    }

    @Override
    public void onCodeSent(int type) {

    }

    @Override
    public void onLoginSuccess(int uesrID, String accessToken, String refreshToken, String randomKey) {

    }

    @Override
    public void onLoginFailed(int type, String message) {

    }

    /**
     * The presenter passes a register type value here, not a number of seconds.
     */
    @Override
    public void onCountdownTick(int seconds) {

    }

    /**
     * The presenter calls this with a register type and a message text, despite the parameter
     * names.
     */
    @Override
    public void onMessageShown(int userId, String guestKey) {

    }

    @Override
    public void onVerifyPassed(int uid) {

    }

    @Override
    public void onVerifyFailed(int errorCode, String validCode) {

    }

    @Override
    public void onAccountLocked(int seconds) {

    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onStateChanged(int state) {

    }
}
