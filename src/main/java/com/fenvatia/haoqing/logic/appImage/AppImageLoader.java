package com.fenvatia.haoqing.logic.appImage;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Loads an image URL into an ImageDraweeView with a placeholder and a failure image (0 = none);
 * with a width, the URL asks the server for an image resized to that width.
 */
public final class AppImageLoader {

    private static final AppImageLoader INSTANCE = new AppImageLoader();

    public static AppImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageDraweeView view, int width, int placeholderRes, int failureRes) {
        if (view == null) {
            return;
        }
        view.setPlaceholderRes(placeholderRes).setFailureImageRes(failureRes);
        view.loadImageResized(url, width);
    }

    public void loadImage(String url, ImageDraweeView view, int placeholderRes, int failureRes) {
        if (view == null) {
            return;
        }
        view.setPlaceholderRes(placeholderRes).setFailureImageRes(failureRes);
        view.loadImage(url);
    }

    public void displayImage(String url, ImageDraweeView view, int width, int placeholderRes, int failureRes) {
        loadImage(url, view, width, placeholderRes, failureRes);
    }

    public void display(String url, ImageDraweeView view, int width, int placeholderRes, int failureRes) {
        loadImage(url, view, width, placeholderRes, failureRes);
    }
}
