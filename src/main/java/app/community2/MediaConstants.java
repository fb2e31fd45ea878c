/*
 * Groups string keys and int codes as compile-time constants, which the compiler inlines into
 * using code, so changing a value here only takes effect once dependents are recompiled. Many int
 * constants share a value, for example CHOICE_5, CHOICE_7 and CHOICE_8 are all 0, so a value alone
 * cannot tell which constant produced it.
 */
package app.community2;

public class MediaConstants {
    /**
     * Keys match only by exact spelling, and some are snake_case while others are camelCase, so
     * extDataId must not be rewritten as ext_data_id.
     */
    public static final String EXTRA_ARTICLE_TAG_ID = "article_tag_id";
    public static final String EXTRA_EXT_DATA_ID = "extDataId";
    public static final String EXTRA_EXT_TYPE = "extType";
    public static final String EXTRA_KEY_VIDEO = "key_video";
    public static final String EXTRA_PHOTO_INDEX = "photo_index";
    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_PUBLISH_CONTENT = "publish_content";
    public static final String EXTRA_RAM_MODE = "ramMode";
    public static final String EXTRA_RECOMMEND = "recommend";
    public static final String EXTRA_SHARE_COURSE = "share_course";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_TIME_MS = "timeMs";
    public static final String EXTRA_VIDEO_URL = "videoUrl";
    public static final String FILE_URI_PREFIX = "file://";
    public static final int MEDIA_TYPE_9 = 9;
    public static final int CHOICE_5 = 0;
    public static final int CHOICE_6 = 1;
    public static final int CHOICE_7 = 0;
    public static final int CHOICE_8 = 0;
    public static final int CHOICE_9 = 1;
    public static final int CHOICE_10 = 2;
    public static final int CHOICE_11 = 0;
    public static final int CHOICE_12 = 1;
    public static final int FLAG_512 = 512;


    /**
     * The negative codes step down by 100, from -100 to -500, and none of them equals any positive
     * code in this class.
     */
    public static final int CODE_NEG_100 = -100;
    public static final int CHOICE_53 = 1;
    public static final int CODE_NEG_200 = -200;
    public static final int CHOICE_54 = 2;
    public static final int CODE_NEG_300 = -300;
    public static final int CHOICE_55 = 1;

    public static final int CODE_NEG_400 = -400;
    public static final int OPTION_2 = 2;

    public static final int CODE_NEG_500 = -500;
    public static final int OPTION_6 = 6;

    public static final int CHOICE_1 = 1;
    public static final int OPTION_5 = 5;

    public static final int CHOICE_2 = 2;

    public static final int CODE_101 = 101;

    public static final int CHOICE_3 = 3;
    public static final int CODE_102 = 102;
    public static final int CHOICE_4 = 1;

    public static final int SIZE_1024 = 1024;

    /**
     * CHOICE_13 through CHOICE_27 run from 0 to 14 with no gaps, so each value equals its offset
     * from CHOICE_13; CHOICE_28 starts again at 1.
     */
    public static final int CHOICE_13 = 0;
    public static final int CHOICE_14 = 1;
    public static final int CHOICE_15 = 2;
    public static final int CHOICE_16 = 3;
    public static final int CHOICE_17 = 4;
    public static final int CHOICE_18 = 5;
    public static final int CHOICE_19 = 6;
    public static final int CHOICE_20 = 7;
    public static final int CHOICE_21 = 8;
    public static final int CHOICE_22 = 9;
    public static final int CHOICE_23 = 10;
    public static final int CHOICE_24 = 11;
    public static final int CHOICE_25 = 12;
    public static final int CHOICE_26 = 13;
    public static final int CHOICE_27 = 14;
    public static final int CHOICE_28 = 1;
    public static final int CHOICE_29 = 2;
    public static final int CHOICE_30 = 3;
    public static final int CHOICE_31 = 4;
    public static final int CHOICE_32 = 0;
    public static final int CHOICE_33 = 1;
    public static final int CHOICE_34 = 2;
    public static final int CHOICE_35 = 3;
    public static final int CHOICE_36 = 1;
    public static final int CHOICE_37 = 2;
    public static final int CHOICE_38 = 2;
    public static final int CHOICE_39 = 3;
    public static final int CHOICE_40 = 1;
    public static final int CHOICE_41 = 2;
    /**
     * FLAG_768 equals FLAG_256 plus FLAG_512 (256 + 512 = 768), and since the two share no set
     * bits it is also their bitwise OR.
     */
    public static final int FLAG_256 = 256;
    public static final int FLAG_768 = 768;
    public static final int CHOICE_42 = 1;
    public static final int CHOICE_43 = 0;
    public static final int CHOICE_44 = 2;
    public static final int CHOICE_45 = 1;
    public static final int CHOICE_46 = 3;
    public static final int CHOICE_47 = 1;
    public static final int CHOICE_48 = 4;
    public static final int CHOICE_49 = 2;
    public static final int CHOICE_50 = 1;
    public static final int CHOICE_51 = 3;
    public static final int CHOICE_52 = 2;
}
