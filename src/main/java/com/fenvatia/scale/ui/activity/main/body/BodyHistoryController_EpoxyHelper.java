/*
 * Recreates the controller's load-more model before each build and gives it the fixed id -1, so
 * buildModels always works with a fresh model under the same id.
 */
package com.fenvatia.scale.ui.activity.main.body;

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
    controller.mWSDLoadMoreModel.id(-1L);
  }
}
