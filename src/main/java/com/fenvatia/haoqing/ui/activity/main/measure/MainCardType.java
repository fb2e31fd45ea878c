/*
 * Holds the integer type codes for cards on the main screen as compile-time constants, so callers
 * can switch on the raw values; every code here is distinct.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

/**
 * Final and holding only static constants, it works as a namespace for the codes rather than as a
 * type to instantiate.
 */
public final class MainCardType {

    public static final int CARD_TYPE_1 = 1;

    public static final int CARD_TYPE_109 = 109;

    public static final int CARD_TYPE_119 = 119;
    public static final int CARD_TYPE_120 = 120;

    public static final int CARD_TYPE_99902 = 99902;
    public static final int CARD_TYPE_99903 = 99903;
    public static final int CARD_TYPE_888 = 888;

    public static final int CARD_TYPE_201 = 201;

    public static final int CARD_TYPE_202 = 202;

    public static final int CARD_TYPE_203 = 203;

    /**
     * TipsManagerInstance passes this code to FlyweightMainFactory and casts the returned card to
     * TipsCardHolder.
     */
    public static final int CARD_TYPE_204 = 204;       // 关于 Tips

    public static final int CARD_TYPE_205 = 205;

    public static final int CARD_TYPE_206 = 206;

    public static final int CARD_TYPE_207 = 207;

    public static final int CARD_TYPE_208 = 208;

    public static final int CARD_TYPE_209 = 209;

    public static final int CARD_TYPE_210 = 210;

    public static final int CARD_TYPE_211 = 211;

    public static final int CARD_TYPE_212 = 212;

    public static final int CARD_TYPE_213 = 213;

    public static final int CARD_TYPE_214 = 214;

    public static final int CARD_TYPE_215 = 215;

    public static final int CARD_TYPE_216 = 216;

    public static final int CARD_TYPE_217 = 217;

    public static final int CARD_TYPE_113 = 113;

    public static final int CARD_TYPE_115 = 115;

    public static final int CARD_TYPE_117 = 117;

}
