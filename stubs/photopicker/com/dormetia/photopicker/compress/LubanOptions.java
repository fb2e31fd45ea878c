// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the size and quality a picture is
// compressed to.
package com.dormetia.photopicker.compress;

public class LubanOptions {
    private final int maxWidth;
    private final int maxHeight;
    private final int quality;

    private LubanOptions(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getQuality() {
        return quality;
    }

    public static class Builder {
        private int maxWidth;
        private int maxHeight;
        private int quality = 100;

        /** Pixels; 0 for no limit. */
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** JPEG quality, 0 to 100. */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public LubanOptions build() {
            return new LubanOptions(this);
        }
    }
}
