/*
 * Recreates the controller's two auto models before each model build, with id -1 for the circle
 * header and -2 for the bottom placeholder, so each keeps a stable id across builds.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

public class HSIController_EpoxyHelper extends com.airbnb.epoxy.ControllerHelper<HSIController> {

    private final HSIController controller;


    public HSIController_EpoxyHelper(HSIController controller) {
        this.controller = controller;

    }

    @Override
    public void resetAutoModels() {

        controller.mCircleHeader = new CircleHeaderEpoxyModel();
        controller.mCircleHeader.id(-1);
        controller.mBottomPlaceholder = new BottomPlaceholderEpoxyModel();
        controller.mBottomPlaceholder.id(-2);
    }
}
