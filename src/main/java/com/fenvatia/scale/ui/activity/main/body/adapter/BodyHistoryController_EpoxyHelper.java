/*
 * Epoxy helper for BodyHistoryController that, before each model build, replaces the controller's
 * load-more auto model with a new instance.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.WSDLoadMoreModel;

public class BodyHistoryController_EpoxyHelper extends ControllerHelper<BodyHistoryController> {
    private final BodyHistoryController controller;

    public BodyHistoryController_EpoxyHelper(BodyHistoryController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.mWSDLoadMoreModel = new WSDLoadMoreModel();
        // The fixed id -1 keeps the footer's identity stable across rebuilds.
        controller.mWSDLoadMoreModel.id(-1L);
    }
}
