/*
 * Callback contract for reporting login and registration progress to a caller: state and countdown
 * updates, lock notices, verification and code-sending results, and the final login success,
 * failure or cancellation.
 */
package app.login;

import com.fenvatia.haoqing.common.EnumRegisterType;

public interface AccountCallback {
    void onStateChanged(int state);
    void onMessageShown(int code, String msg);
    void onCountdownTick(int sec);
    void onAccountLocked(int min);
    void onRegisterStep(EnumRegisterType type, String token, int userId);
    void onRegisterType(EnumRegisterType type);
    void onVerifyPassed(int next);
    void onVerifyFailed(int code, String reason);
    void onCodeSent(int nextStep);
    void onLoginSuccess(int userId, String phone, String token, String nextStep);
    void onLoginFailed(int code, String msg);
    void onCancel();
}
