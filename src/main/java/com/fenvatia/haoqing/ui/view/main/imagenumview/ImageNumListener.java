package com.fenvatia.haoqing.ui.view.main.imagenumview;

/**
 * Hears the weight number animation of an image number view. Every callback does nothing unless
 * overridden.
 */
public abstract class ImageNumListener {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationRepeat() {
    }
}
