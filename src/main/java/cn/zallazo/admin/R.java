package cn.zallazo.admin;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int jz_anim_splash_shake = 0x7f01005d;
    }

    public static final class drawable {
        public static final int ad_sdk_icon_click_open = 0x7f080081;
        public static final int ad_sdk_icon_insert_close = 0x7f080082;
        public static final int ad_sdk_ic_back = 0x7f08007f;
        public static final int ad_sdk_icon = 0x7f080080;
        public static final int jz_bg_download_dialog = 0x7f080757;
        public static final int jz_bg_pop_bottom_close = 0x7f080758;
        public static final int jz_bg_pop_bottom_close_black = 0x7f080759;
        public static final int jz_float_ad_shape_corner = 0x7f08075a;
        public static final int jz_icon_splash_shake = 0x7f08075b;
        public static final int jz_icon_splash_shake_bg = 0x7f08075c;
        public static final int rc_ad_shape_corner = 0x7f080977;
        public static final int rc_ad_shape_corner_native = 0x7f080978;
        public static final int slide_lr_layout_select = 0x7f080daa;
    }

    public static final class id {
        public static final int ad_container = 0x7f090076;
        public static final int ad_sdk_h5_back_iv = 0x7f090077;
        public static final int ad_sdk_h5_title_tv = 0x7f090078;
        public static final int ad_sdk_h5_wv = 0x7f090079;

        public static final int btnClose = 0x7f090239;

        public static final int channel_banner_close_iv = 0x7f0902da;
        public static final int channel_banner_ic_iv = 0x7f0902db;
        public static final int channel_banner_iv = 0x7f0902dc;
        public static final int channel_insert_close_iv = 0x7f0902dd;
        public static final int channel_insert_pic_iv = 0x7f0902de;
        public static final int channel_native_ad_iv = 0x7f0902df;
        public static final int channel_native_close_iv = 0x7f0902e0;
        public static final int channel_native_desc_tv = 0x7f0902e1;
        public static final int channel_native_iv = 0x7f0902e2;
        public static final int channel_native_name_tv = 0x7f0902e3;
        public static final int channel_pic_iv = 0x7f0902e4;

        public static final int flShake = 0x7f090669;

        public static final int iv = 0x7f0909b0;

        public static final int ivAdIcon = 0x7f0909b3;

        public static final int ivCover = 0x7f0909b8;
        public static final int ivImg = 0x7f0909ba;
        public static final int ivLogo = 0x7f0909bb;

        public static final int ivShake = 0x7f0909be;

        public static final int iv_ad_icon = 0x7f0909c6;
        public static final int iv_voice = 0x7f090c38;

        public static final int layoutAd = 0x7f090c7c;

        public static final int layoutClick = 0x7f090c7d;
        public static final int layoutJump = 0x7f090c7e;

        public static final int layoutTop = 0x7f090c85;
        public static final int layout_auto_close = 0x7f090c96;
        public static final int layout_click = 0x7f090cac;
        public static final int layout_native_ad_pop_close_iv = 0x7f090d23;
        public static final int layout_native_ad_pop_close_iv_bottom = 0x7f090d24;
        public static final int layout_native_container = 0x7f090d25;
        public static final int layout_skip = 0x7f090d7c;
        public static final int layout_skip_temp = 0x7f090d7e;

        public static final int llPopClick = 0x7f090def;
        public static final int llRoot = 0x7f090df0;

        public static final int rc_glide_imageid = 0x7f091257;
        public static final int rootTouchGroup = 0x7f0912b7;
        public static final int rootView = 0x7f0912b8;

        public static final int roundedCornerLayout = 0x7f091392;


        public static final int tvCloseTime = 0x7f0918fc;

        public static final int tvSkip = 0x7f09190c;
        public static final int tv_close_time = 0x7f0919ec;
        public static final int videoView = 0x7f0921ac;
    }

    public static final class layout {
        public static final int jz_activity_ad_rc_videoplay = 0x7f0c04ec;

        public static final int jz_activity_ad_sdk_h5 = 0x7f0c04ed;

        public static final int jz_layout_channel_banner = 0x7f0c04ee;
        public static final int jz_layout_channel_insert = 0x7f0c04ef;
        public static final int jz_layout_channel_native = 0x7f0c04f0;
        public static final int jz_layout_channel_native_pop = 0x7f0c04f1;
        public static final int jz_layout_float_ad = 0x7f0c04f2;
        public static final int jz_layout_native_ad_pop = 0x7f0c04f3;
        public static final int jz_layout_splash_custom = 0x7f0c04f4;
    }

    public static final class mipmap {
        public static final int ad_sdk_icon_close = 0x7f0f0000;
        public static final int ad_sdk_volume_close = 0x7f0f0001;
        public static final int ad_sdk_volume_open = 0x7f0f0002;
    }

    public static final class style {
        public static final int JZ_Theme_H5Activity_Solid = 0x7f13017d;
        public static final int JZ_Theme_Translucent_NoTitleBar = 0x7f13017e;
        public static final int JZCustomButtonBarButton = 0x7f13017f;
        public static final int JZCustomDialogTitle = 0x7f130180;
        public static final int JZDownloadAlertDialogStyle = 0x7f130181;
        public static final int JZInsertDialogStyle = 0x7f130182;
    }

}
