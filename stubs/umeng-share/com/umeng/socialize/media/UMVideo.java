// Stand-in for the Umeng Share SDK class com.umeng.socialize.media.UMVideo.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
