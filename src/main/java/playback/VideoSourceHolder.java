/*
 * Groups a required video source with optional audio and subtitle sources, built through a nested
 * builder. The builder rejects a missing video source both in its setter and at build time. The
 * holder's fields are final, and release clears the items of the video and audio sources.
 */
package playback;

public class VideoSourceHolder {
    public final VideoPlayUrlSource videoUrls;
    public final AudioPlayUrlSource audioUrls;
    public final SegmentPlaylist subtitleUrls;

    public static class VideoSourceBuilder{
        public  VideoPlayUrlSource videoUrls;
        public  AudioPlayUrlSource audioUrls;
        public  SegmentPlaylist subtitleUrls;

    public VideoSourceBuilder() {
    }

    public VideoSourceBuilder setVideoUrls(VideoPlayUrlSource videoUrls) {
        if (videoUrls == null) {
            throw new NullPointerException("videoUrls == null");
        }
        this.videoUrls = videoUrls;
        return this;
    }

    public VideoSourceBuilder setAudioUrls(AudioPlayUrlSource audioUrls) {
        this.audioUrls = audioUrls;
        return this;
    }

    public VideoSourceBuilder setSubtitleUrls(SegmentPlaylist subtitleUrls) {
        this.subtitleUrls = subtitleUrls;
        return this;
    }

    /**
     * Starts from an existing holder's sources so that one part can be swapped and a new holder
     * built.
     */
    public VideoSourceBuilder(VideoSourceHolder video) {
        this.videoUrls= video.videoUrls;
        this.audioUrls = video.audioUrls;
        this.subtitleUrls = video.subtitleUrls;
    }

    public VideoSourceHolder build() {
        // Covers the case where setVideoUrls was never called, which the setter's own null check
        // cannot catch.
        if (videoUrls == null) {
            throw new IllegalStateException("videoUrls == null");
        }

        return new VideoSourceHolder(this);
    }

}

    public VideoSourceHolder(VideoSourceBuilder videoSourceBuilder) {
        this.videoUrls=videoSourceBuilder.videoUrls;
        this.audioUrls=videoSourceBuilder.audioUrls;
        this.subtitleUrls=videoSourceBuilder.subtitleUrls;
    }

    /**
     * Each source is skipped when null; only the video and audio sources have their items cleared.
     */
    public void release(){
        if (videoUrls!=null){
            videoUrls.clearItems();
        }

        if (audioUrls != null){
            audioUrls.clearItems();
        }
    }


}
