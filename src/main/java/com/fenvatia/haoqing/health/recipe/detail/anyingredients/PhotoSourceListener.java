/*
 * Callback with one method per photo source, each given a non-null View.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface PhotoSourceListener {
    void onCapture(@NotNull View view);

    void onGallery(@NotNull View view);
}
