// Stand-in for the resource class of the Doodle library (cn.hzw.doodle.R): the app reads only a few
// of its resources, which are the app's own resources of the same names.
package cn.hzw.doodle;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int bottom = com.fenvatia.scale.R.id.bottom;
        public static final int doodle_image = com.fenvatia.scale.R.id.doodle_image;
        public static final int doodle_image_selected = com.fenvatia.scale.R.id.doodle_image_selected;
        public static final int scrollView = com.fenvatia.scale.R.id.scrollView;
        public static final int title = com.fenvatia.scale.R.id.title;
    }

    public static final class drawable {
        public static final int doodle_imageselector_loading = com.fenvatia.scale.R.drawable.doodle_imageselector_loading;
    }

    public static final class layout {
        public static final int doodle_imageselector_item = com.fenvatia.scale.R.layout.doodle_imageselector_item;
    }
}
