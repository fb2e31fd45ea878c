package com.fenvatia.scale.ui.activity.zalvadex.detail.adapter;

import com.airbnb.epoxy.ControllerHelper;

public class WSDController_EpoxyHelper extends ControllerHelper<WSDController> {
    private final WSDController controller;

    public WSDController_EpoxyHelper(WSDController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        controller.mWSDLoadMoreModel = new WSDLoadMoreModel_();
        // A fixed id keeps the footer's identity the same across rebuilds.
        controller.mWSDLoadMoreModel.id(-1L);
    }
}
