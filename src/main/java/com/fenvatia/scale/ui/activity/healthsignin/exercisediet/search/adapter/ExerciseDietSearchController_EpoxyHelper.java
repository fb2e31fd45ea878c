/*
 * Before each model build, replaces the controller's two auto-model fields with fresh models and
 * fixed negative ids (history title at -1, hot title at -2), so their ids stay the same across
 * rebuilds.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import com.airbnb.epoxy.ControllerHelper;

public class ExerciseDietSearchController_EpoxyHelper extends ControllerHelper<ExerciseDietSearchController> {
  private final ExerciseDietSearchController controller;

  public ExerciseDietSearchController_EpoxyHelper(ExerciseDietSearchController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    controller.historyTitle = new HistoryTitleModel();
    controller.historyTitle.id(-1L);

    controller.hotTitle = new HotTitleModel();
    controller.hotTitle.id(-2L);

  }
}
