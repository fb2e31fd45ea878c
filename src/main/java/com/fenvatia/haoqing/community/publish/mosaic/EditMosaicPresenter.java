/*
 * Presenter for the mosaic screen that keeps the view it is given at construction. The activity
 * calls onDestory from its own onDestroy.
 */
package com.fenvatia.haoqing.community.publish.mosaic;

public class EditMosaicPresenter implements EditMosaicContract.Presenter {

    public static final String TAG = "EditMosaicPresenter";
    public EditMosaicContract.View2 view;

    public EditMosaicPresenter(EditMosaicContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onDestory() {

    }

}
