/*
 * Presenter for the mosaic screen that holds its view; onDestory, called from the activity's
 * onDestroy, has an empty body.
 */
package com.fenvatia.scale.ui.activity.community.publish.mosaic;

public class EditMosaicPresenter implements EditMosaicContract.Presenter {

    private static final String TAG = "EditMosaicPresenter";
    private EditMosaicContract.View view;

    public EditMosaicPresenter(EditMosaicContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestory() {

    }
}
