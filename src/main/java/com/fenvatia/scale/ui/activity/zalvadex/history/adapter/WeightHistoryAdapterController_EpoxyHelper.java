/*
 * Epoxy helper for the controller's @AutoModel field. Before each model build, resetAutoModels
 * replaces the load-more model with a new instance fixed at id -1, so buildModels can add it with
 * addIf.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.WSDLoadMoreModel_;

public class WeightHistoryAdapterController_EpoxyHelper extends ControllerHelper<WeightHistoryAdapterController> {
  private final WeightHistoryAdapterController controller;

  public WeightHistoryAdapterController_EpoxyHelper(WeightHistoryAdapterController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.mWSDLoadMoreModel = new WSDLoadMoreModel_();
    controller.mWSDLoadMoreModel.id(-1L);
  }
}
