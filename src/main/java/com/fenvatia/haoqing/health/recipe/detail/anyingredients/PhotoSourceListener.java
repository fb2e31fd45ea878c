package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import android.view.View;

import annotations2.k;

/**
 * Callback for choosing a photo, either from the camera or from the gallery.
 */
public interface PhotoSourceListener {
    void onCapture(@k View view);

    void onGallery(@k View view);
}
