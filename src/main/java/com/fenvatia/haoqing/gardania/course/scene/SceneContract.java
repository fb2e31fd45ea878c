/*
 * Pairs a view that shows a possibly null list of scene beans with a presenter notified of scene
 * clicks, which carry no argument.
 */
package com.fenvatia.haoqing.gardania.course.scene;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean;

import java.util.List;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 1)
public final class SceneContract {

  public static final int $stable = 0;

  public interface SceneView {

    public void showSceneList(@Nullable List<? extends GardaNiaSceneListBean> scenes);
  }

  public interface ScenePresenter {

    public void onSceneClick();
  }
}
