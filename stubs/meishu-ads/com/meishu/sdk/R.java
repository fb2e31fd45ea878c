// Stand-in for the resource class of the Meishu ad SDK (com.meishu.sdk.R): the app reads only a few
// of its ids, colours and strings, which are the app's own resources of the same names.
package com.meishu.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int content = com.fenvatia.scale.R.id.content;
        public static final int contentView = com.fenvatia.scale.R.id.contentView;
        public static final int progress_bar = com.fenvatia.scale.R.id.progress_bar;
    }

    public static final class color {
        public static final int white = com.fenvatia.scale.R.color.white;
    }

    public static final class string {
        public static final int monday = com.fenvatia.scale.R.string.monday;
        public static final int tuesday = com.fenvatia.scale.R.string.tuesday;
        public static final int wednesday = com.fenvatia.scale.R.string.wednesday;
        public static final int thursday = com.fenvatia.scale.R.string.thursday;
        public static final int friday = com.fenvatia.scale.R.string.friday;
        public static final int saturday = com.fenvatia.scale.R.string.saturday;
        public static final int sunday = com.fenvatia.scale.R.string.sunday;
        public static final int today = com.fenvatia.scale.R.string.today;
    }
}
