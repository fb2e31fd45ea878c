package com.fenvatia.scale.logic.share;

/** What a picture is chosen for (older version, written from the friend circle): its ImageLoader.ImageType. */
public class ImageShareParams {

    private final ImageLoader.ImageType type;

    public ImageShareParams(ImageLoader.ImageType type) {
        this.type = type;
    }
}
