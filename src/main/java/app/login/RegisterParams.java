/*
 * Carries the inputs of one login attempt to LoginRegisterPresenter.onEventReceived, which picks
 * SMS or account login from registerType. The fields are public and also have plain accessors, and
 * nothing is checked or validated here.
 */
package app.login;

import com.fenvatia.haoqing.common.EnumRegisterType;

public class RegisterParams {


    public String userName;
    /**
     * For SMS_LOGIN this holds the phone area code, not a password.
     */
    public String password;
    public EnumRegisterType registerType;
    /**
     * Read only on the SMS_LOGIN path, as the SMS code.
     */
    public String validCode;
    public String accessToken;
    /**
     * The presenter's third-party path sets this only for QQ and WeChat.
     */
    public String openUnionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenUnionId() {
        return openUnionId;
    }

    public String getPassword() {
        return password;
    }

    public EnumRegisterType getRegisterType() {
        return registerType;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenUnionId(String openUnionId) {
        this.openUnionId = openUnionId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterType(EnumRegisterType registerType) {
        this.registerType = registerType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
