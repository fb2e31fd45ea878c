// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): its resource class, whose
// names the picker screen reads; they are the app's own resources of the same names.
package com.dormetia.photopicker;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int __picker_activity_photo_picker = com.fenvatia.scale.R.layout.__picker_activity_photo_picker;
    }

    public static final class id {
        public static final int center_tv = com.fenvatia.scale.R.id.center_tv;
        public static final int back_tv = com.fenvatia.scale.R.id.back_tv;
        public static final int complete_tv = com.fenvatia.scale.R.id.complete_tv;
        public static final int arrow_iv = com.fenvatia.scale.R.id.arrow_iv;
        public static final int rv_photos = com.fenvatia.scale.R.id.rv_photos;
        public static final int title_rl = com.fenvatia.scale.R.id.title_rl;
    }

    public static final class dimen {
        public static final int __picker_item_directory_height = com.fenvatia.scale.R.dimen.__picker_item_directory_height;
    }

    public static final class drawable {
        public static final int lsq_style_default_arrow_down = com.fenvatia.scale.R.drawable.lsq_style_default_arrow_down;
        public static final int lsq_style_default_arrow_up = com.fenvatia.scale.R.drawable.lsq_style_default_arrow_up;
    }
}
