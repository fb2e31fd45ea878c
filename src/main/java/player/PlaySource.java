/*
 * An immutable pair of video and audio URL sources, built through Builder. The video source is
 * required and the audio source may be absent. release clears the items of whichever sources are
 * present.
 */
package player;

import playback.AudioPlayUrlSource;
import playback.VideoPlayUrlSource;

public class PlaySource {

    public final VideoPlayUrlSource videoUrls;

    public final AudioPlayUrlSource mediaListener;

    public PlaySource(Builder builder) {
        this.videoUrls = builder.videoUrls;
        this.mediaListener = builder.mediaListener;
    }
    public void release() {
        if(videoUrls!=null) videoUrls.clearItems();
        if(mediaListener!=null) mediaListener.clearItems();
    }

    public static class Builder {

         public VideoPlayUrlSource videoUrls;

         public AudioPlayUrlSource mediaListener;

        public Builder() {
        }
        /**
         * Copies both sources from an existing PlaySource so it can be rebuilt with one part
         * changed.
         */
        public Builder(PlaySource config) {
            this.videoUrls = config.videoUrls;
            this.mediaListener = config.mediaListener;
        }

        public Builder videoUrls(VideoPlayUrlSource mediaList) {
            // Rejects null at once; build checks again in case this setter was never called.
            if (mediaList == null)
                throw new NullPointerException("videoUrls == null");
            this.videoUrls = mediaList;
            return this;
        }

        /**
         * No null check, so the audio source stays optional.
         */
        public Builder mediaListener(AudioPlayUrlSource mediaListener) {
            this.mediaListener = mediaListener;
            return this;
        }

        public PlaySource build() {
            // build() always rejects a builder with no video source, so every PlaySource it
            // returns has one.
            if (videoUrls == null)
                throw new IllegalStateException("videoUrls == null");
            return new PlaySource(this);
        }

    }
}
