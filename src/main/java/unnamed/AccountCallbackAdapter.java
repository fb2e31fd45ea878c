/*
 * Lets a login or register page extend one class and override only the callbacks it reacts to,
 * since every method here has an empty body. The AccountCallback overrides come first, followed by
 * further hooks in the same style, some of them overloads of the same name.
 */
package unnamed;

import com.fenvatia.scale.common.EnumRegisterType;

import app.login.AccountCallback;

/**
 * An AccountCallback that does nothing on each step, plus the old login pages' result callbacks,
 * also doing nothing: a page overrides the ones it handles.
 */
public abstract class AccountCallbackAdapter implements AccountCallback {

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onMessageShown(int code, String msg) {
    }

    @Override
    public void onCountdownTick(int sec) {
    }

    @Override
    public void onAccountLocked(int min) {
    }

    /**
     * The enum is written with its full name because the imported simple name EnumRegisterType is
     * a different class, which the hooks further down use.
     */
    @Override
    public void onRegisterStep(com.fenvatia.haoqing.common.EnumRegisterType type, String token, int userId) {
    }

    @Override
    public void onRegisterType(com.fenvatia.haoqing.common.EnumRegisterType type) {
    }

    @Override
    public void onVerifyPassed(int next) {
    }

    @Override
    public void onVerifyFailed(int code, String reason) {
    }

    @Override
    public void onCodeSent(int nextStep) {
    }

    @Override
    public void onLoginSuccess(int userId, String phone, String token, String nextStep) {
    }

    @Override
    public void onLoginFailed(int code, String msg) {
    }

    @Override
    public void onCancel() {
    }

    public void onLoginStart(int type) {
    }

    public void onLoginSuccess(int type) {
    }

    /**
     * Three onLoginSuccess overloads exist: by userId and token, by int type, and by register
     * type. The caller's argument types pick one, so a page overrides each one it expects to
     * receive.
     */
    public void onLoginSuccess(EnumRegisterType type) {
    }

    public void onLoginFailed(EnumRegisterType type, String msg, int code) {
    }

    public void onThirdPartyLoginSuccess(EnumRegisterType registerType) {
    }

    public void onThirdPartyLoginFailed(EnumRegisterType loginType, String msg, int msgId) {
    }

    public void onThirdPartyAccountMismatch(int responseCode) {
    }

    public void onRegisterSuccess(int type) {
    }

    public void onRegisterFailed(int type, String msg) {
    }

    public void onRequestFailed(int msgId, String errorString) {
    }

    public void onError(int code, String msg) {
    }

    public void onErrorCode(int errorCode) {
    }
}
