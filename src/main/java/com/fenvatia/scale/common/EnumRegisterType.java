/*
 * Login and registration methods, each with a short code and a display label. Codes are not
 * contiguous: 7, 8 and 12 are unused, and ELOGIN uses 99.
 */
package com.fenvatia.scale.common;

public enum  EnumRegisterType {
    PHONE_REGITSTER((short)1,"手机号"),
    EMAIL_REGITSTER((short)2,"电子邮箱"),
    USERNAME_REGITSTER((short)3,"用户名"),
    WEIBO_REGITSTER((short)4,"微博"),
    WEIXIN_REGITSTER((short)5,"微信"),
    QQ_REGITSTER((short)6,"QQ"),
    Baidu_REGISTER((short)9,"Baidu"),
    KEEP_AUTH((short)10,"KEEP"),
    SMS_LOGIN((short)11,"验证码"),
    ALISPORT_AUTH((short)13,"阿里体育"),
    ELOGIN((short) 99,"一键登录");

    EnumRegisterType(short v,String n){
        val = v;
        name =n;
    }

    /**
     * Stored as a short, while get takes an int, so a getVal() result widens without change when
     * passed back in.
     */
    private short val;
    private String name;


    /**
     * Only 1 to 6, 9, 10, 11, 13 and 99 map to a constant. Any other value throws
     * IllegalArgumentException, so callers must catch it or pass only mapped codes.
     */
    public static EnumRegisterType get(int registerVal){
        EnumRegisterType type;
        // Case order differs from declaration order. A new constant needs its own case here, or
        // get throws for its code.
        switch (registerVal){
            case 1:
                type = PHONE_REGITSTER;
                break;
            case 2:
                type = EMAIL_REGITSTER;
                break;
            case 3:
                type = USERNAME_REGITSTER;
                break;
            case 4:
                type = WEIBO_REGITSTER;
                break;
            case 5:
                type = WEIXIN_REGITSTER;
                break;
            case 6:
                type = QQ_REGITSTER;
                break;
            case 10:
                type = KEEP_AUTH;
                break;
            case 13:
                type = ALISPORT_AUTH;
                break;
            case 9:
                type = Baidu_REGISTER;
                break;
            case 11:
                type = SMS_LOGIN;
                break;
            case 99:
                type = ELOGIN;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return type;
    }


    public String getName() {
        return name;
    }

    public short getVal() {
        return val;
    }

}
