package com.fenvatia.haoqing.ui.view.main.imagenumview;

/**
 * Callbacks of the weight number animation. Every callback does nothing by default, so an owner
 * overrides only those it needs.
 */
public abstract class ImageNumListener {

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationRepeat() {
    }
}
