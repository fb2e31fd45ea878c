package com.fenvatia.imageselector.config;

/**
 * Cropping options handed to the image selector: the crop frame's aspect ratio (0 means free).
 */
public class UCropOptions {

    private float aspectRatioX;
    private float aspectRatioY;

    public UCropOptions withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
