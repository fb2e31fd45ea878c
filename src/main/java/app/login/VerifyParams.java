/*
 * Holds the user id, auth code and register type that LoginRegisterPresenter.onEvent passes on to
 * its switch-login verification call.
 */
package app.login;

import com.fenvatia.haoqing.common.EnumRegisterType;

public class VerifyParams {

    public int userId;
    public String authCode;
    /**
     * Labels every listener callback for that attempt; its value also goes to onCountdownTick.
     */
    public EnumRegisterType registerType;

    public String getAuthCode() {
        return authCode;
    }

    public EnumRegisterType getRegisterType() {
        return registerType;
    }

    public int getUserId() {
        return userId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setRegisterType(EnumRegisterType registerType) {
        this.registerType = registerType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
