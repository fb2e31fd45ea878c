/*
 * Lists account sign-up and login kinds, each with a short code and a display label; get maps an
 * int code back to its constant.
 */
package com.fenvatia.haoqing.common;

public enum EnumRegisterType {

    /**
     * Codes are not contiguous: 7, 8 and 12 are unused, and the last constant uses 99.
     */
    PHONE_REGITSTER((short) 1, "手机号"),
    EMAIL_REGITSTER((short) 2, "电子邮箱"),
    USERNAME_REGITSTER((short) 3, "用户名"),
    WEIBO_REGITSTER((short) 4, "微博"),
    WEIXIN_REGITSTER((short) 5, "微信"),
    QQ_REGITSTER((short) 6, "QQ"),
    Baidu_REGISTER((short) 9, "Baidu"),
    KEEP_AUTH((short) 10, "KEEP"),
    SMS_LOGIN((short) 11, "验证码"),
    ALISPORT_AUTH((short) 13, "阿里体育"),
    ELOGIN((short) 99, "一键登录");

    private short val;
    private String name;

    /**
     * 构造方法
     */
    EnumRegisterType(short val, String name) {
        this.val = val;
        this.name = name;
    }

    /**
     * Only 1 to 6, 9, 10, 11, 13 and 99 are mapped. Any other value throws an
     * IllegalArgumentException without a message.
     */
    public static EnumRegisterType get(int val) {
        // Every constant's code has a case, so get(t.getVal()) returns t for each constant; the
        // cases need not follow declaration order.
        switch (val) {
            case 1:
                return PHONE_REGITSTER;
            case 2:
                return EMAIL_REGITSTER;
            case 3:
                return USERNAME_REGITSTER;
            case 4:
                return WEIBO_REGITSTER;
            case 5:
                return WEIXIN_REGITSTER;
            case 6:
                return QQ_REGITSTER;
            case 10:
                return KEEP_AUTH;
            case 13:
                return ALISPORT_AUTH;
            case 9:
                return Baidu_REGISTER;
            case 11:
                return SMS_LOGIN;
            case 99:
                return ELOGIN;
            default:
                throw new IllegalArgumentException();
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as a short; passing it to get widens it to int.
     */
    public short getVal() {
        return val;
    }

}
