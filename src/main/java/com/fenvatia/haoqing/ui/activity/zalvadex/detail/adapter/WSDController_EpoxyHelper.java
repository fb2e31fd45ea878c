package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import com.airbnb.epoxy.ControllerHelper;

/**
 * Generated helper for {@link WSDController}, as Epoxy's annotation processor writes it: Epoxy
 * finds it by name and calls it before every build to give the controller fresh auto models.
 */
public class WSDController_EpoxyHelper extends ControllerHelper<WSDController> {
  private final WSDController controller;

  public WSDController_EpoxyHelper(WSDController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.mWSDLoadMoreModel = new WSDLoadMoreModel_();
    // Auto models take negative ids, so the footer never shares one with a row.
    controller.mWSDLoadMoreModel.id(-1L);
  }
}
