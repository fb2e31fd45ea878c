// Stand-in for the Umeng Share SDK class com.umeng.socialize.media.UMWeb.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
