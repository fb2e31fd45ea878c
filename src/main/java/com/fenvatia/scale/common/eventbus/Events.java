package com.fenvatia.scale.common.eventbus;

/**
 * The older version's EventBus events (written from their subscribers). Nothing in the build posts PunchCardEvent:
 * the tag activities page answers it by asking for the camera and offering a video or a photo clock-in for the tag.
 */
public final class Events {

    private Events() {
    }

    /** A clock-in asked for on a tag: the tag's name, the photo's request code and the data handed on with it. */
    public static class PunchCardEvent {
        private final String tag;
        private final int requestCode;
        private final Object data;

        public PunchCardEvent(String tag, int requestCode, Object data) {
            this.tag = tag;
            this.requestCode = requestCode;
            this.data = data;
        }

        public String getTag() {
            return tag;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public Object getData() {
            return data;
        }
    }
}
